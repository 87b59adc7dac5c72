/*
 * Runs the main screen: a full-screen activity with a toolbar, a navigation drawer, a two-tab
 * pager (offline list and favorites), a banner ad and a version label. onCreate sets the layout,
 * binds the annotated views and click handlers through ButterKnife, then wires the toolbar and
 * drawer toggle and builds the pager, whose page changes request a popup ad. Drawer menu clicks
 * delegate to MenuUtil. The back key closes the drawer first, and otherwise either finishes or
 * shows a rating dialog depending on two stored preference flags.
 */
package com.brivebex.academia.wallpaper.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import angtrim.com.fivestarslibrary.FiveStarsDialog;
import angtrim.com.fivestarslibrary.NegativeReviewListener;
import angtrim.com.fivestarslibrary.NeverRateAppListener;
import angtrim.com.fivestarslibrary.NotNowListener;
import angtrim.com.fivestarslibrary.ReviewListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brivebex.academia.wallpaper.R;
import com.brivebex.academia.wallpaper.ads.AdsManager;
import com.brivebex.academia.wallpaper.ads.callback.PopupAdsListener;
import com.brivebex.academia.wallpaper.ui.adapter.MainPagerAdapter;
import com.brivebex.academia.wallpaper.ui.fragment.FavoriteListFragment;
import com.brivebex.academia.wallpaper.ui.fragment.OfflineListFragment;
import com.brivebex.academia.wallpaper.util.LogDebug;
import com.brivebex.academia.wallpaper.util.MenuUtil;
import com.brivebex.academia.wallpaper.util.SharedPreferenceFactory;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    /**
     * Taken from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = this.getClass().getSimpleName();

    @BindView(R.id.tab_bar)
    SmartTabLayout mTabBar;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.drawerlayout)
    DrawerLayout mDrawer;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Set to this in onCreate; the click handlers read it, and they can only fire after binding in
     * onCreate.
     */
    private Context mContext;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @OnClick(R.id.btn_fb)
    public void likeFb(){
        String url = mContext.getString(R.string.community);
        // Same test onCreate uses to show or hide btn_fb; a community string without "http" makes
        // the click do nothing.
        if (url != null && url.length() > 0 && url.contains("http"))
        {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
    @BindView(R.id.btn_fb)
    ImageView btnFb;

    /**
     * Needs mDrawer already bound, so it must run after ButterKnife.bind.
     */
    protected void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Turns on the home button that the drawer toggle below uses as its drawer indicator.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.app_name, R.string.app_name) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // The footer is hidden while the drawer is open and shown again once it closes.
                findViewById(R.id.footer).setVisibility(View.GONE);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                findViewById(R.id.footer).setVisibility(View.VISIBLE);
            }
        };
        actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
        mDrawer.addDrawerListener(actionBarDrawerToggle);
        // Matches the indicator to the drawer's current open or closed state right after the
        // listener is attached.
        actionBarDrawerToggle.syncState();
    }
    @OnClick(R.id.menu_action_share)
    public void onMenuShareClicked() {
        MenuUtil.getInstance(mContext).share();
    }
    @OnClick(R.id.menu_action_rate)
    public void onMenuRateClicked() {
        MenuUtil.getInstance(mContext).rate();
    }
    @OnClick(R.id.menu_action_privacy_policy)
    public void onMenuPolicyClicked() {
        MenuUtil.getInstance(mContext).privacyPolicy();
    }
    @OnClick(R.id.menu_action_moreapp)
    public void onMenuMoreAppClicked() {
        MenuUtil.getInstance(mContext).moreapp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Set before setContentView so the layout is inflated into a window already in full-screen
        // mode.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Binding has to precede setupToolbar and every use of mTabBar, mPager and tvVersion
        // below, since those fields are null until now.
        ButterKnife.bind(this);
        setupToolbar();
        Glide.with(this).load(R.drawable.logo).into((ImageView) findViewById(R.id.logo));
        AdsManager.getInstance().showBanner(findViewById(R.id.banner));

        String url = getString(R.string.community);
        if (url != null && url.length() > 0 && url.contains("http"))
        {
            findViewById(R.id.btn_fb).setVisibility(View.VISIBLE);
        }
        else
        {
            findViewById(R.id.btn_fb).setVisibility(View.GONE);
        }
        ArrayList<Fragment> tabs = new ArrayList<>();
        // Tab order follows this list: offline at position 0, favorites at position 1.
        tabs.add(new OfflineListFragment(getString(R.string.offline)));
        tabs.add(new FavoriteListFragment(getString(R.string.favorite)));
        PackageInfo pInfo = null;
        try {
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Label is the version string, a space, then versionName from the package info fetched
        // above.
        tvVersion.setText(getString(R.string.version) + " " + pInfo.versionName);
        LogDebug.i(TAG, "tabsize-: " + tabs.size());
        mPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), tabs));
        // Every page selection, whether by swipe or by tab tap, asks AdsManager for a popup ad;
        // both popup callbacks are empty, so a failed or closed ad changes nothing here.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogDebug.d(TAG, "onPageSelected: " + position);
                AdsManager.getInstance().showPopup(new PopupAdsListener() {
                    @Override
                    public void OnShowFail() {

                    }

                    @Override
                    public void OnClose() {

                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Attached after the adapter is set, so the tab bar builds its tabs from the pager's
        // pages.
        mTabBar.setViewPager(mPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // With the start drawer open, back only closes it and neither finishes nor shows the
        // rating dialog.
        if (mDrawer.isDrawerOpen(Gravity.START))
        {
            mDrawer.closeDrawer(Gravity.START);
        }
        else
        {
            // Once any rating callback has stored never_show_rate_app as true, back finishes
            // straight away.
            if(SharedPreferenceFactory.getInstance().getBoolean("never_show_rate_app", false)) {
                finish();
            }else if (!SharedPreferenceFactory.getInstance().getBoolean("first_launch", false)){
                // The review, negative-review and never-rate callbacks each store
                // never_show_rate_app, so later back presses finish directly; none of those three
                // calls finish, so the activity stays open after them, and only the not-now
                // callback finishes it.
                new FiveStarsDialog(this, getResources().getString(R.string.email))
                        .setRateText(getResources().getString(R.string.rate_dialog_content))
                        .setTitle(getResources().getString(R.string.rate_dialog_title))
                        .setForceMode(true)
                        .setStarColor(Color.parseColor("#FFD600"))
                        .setReviewListener(new ReviewListener() {
                            @Override
                            public void onReview(int rating) {
                                LogDebug.i(TAG, "onReview");
                                SharedPreferenceFactory.getInstance().putBoolean("never_show_rate_app", true);
                            }
                        })
                        .setNegativeReviewListener(new NegativeReviewListener() {
                            @Override
                            public void onNegativeReview(int rating) {
                                LogDebug.i(TAG, "onNegativeReview");
                                SharedPreferenceFactory.getInstance().putBoolean("never_show_rate_app", true);
                            }
                        })
                        .setNeverRateAppListener(new NeverRateAppListener() {
                            @Override
                            public void OnNeverRateApp() {
                                SharedPreferenceFactory.getInstance().putBoolean("never_show_rate_app", true);
                                LogDebug.i(TAG, "setNeverRateAppListener");
                            }
                        })
                        .setNotNowListener(new NotNowListener() {
                            @Override
                            public void OnNotNowReview() {
                                finish();
                            }
                        })
                        .setUpperBound(4)
                        .showAfter(0);
            }else {
                finish();
            }
        }
    }
}

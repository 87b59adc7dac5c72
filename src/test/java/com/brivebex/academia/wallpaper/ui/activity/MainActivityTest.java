/*
 * Robolectric tests of the main screen: tab titles, banner, favorite toggling and its persistence,
 * drawer links, the footer while the drawer is open, and each answer to the rating dialog that a
 * back press brings up. JUnit makes a new instance per test, so every test starts from a freshly
 * set-up activity. Within one test, the preference files carry over to a second activity built by
 * setupActivity, which is how the restart cases are checked.
 */
package com.brivebex.academia.wallpaper.ui.activity;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.brivebex.academia.wallpaper.R;
import com.brivebex.academia.wallpaper.util.SharedPreferenceFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Built per test method, because JUnit creates the test class anew for each test.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /**
     * Runs every task queued on the main looper, such as pager layout or dialog callbacks, before
     * anything is asserted.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the intent the click started, or null if it started none; each call takes that
     * intent off the queue.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Idles first so the pager has added its pages. Index 0 is the offline grid and 1 the favorite
     * grid, which relies on the pager's children being in tab order.
     */
    private static GridView grid(MainActivity activity, int page) {
        idle();
        return (GridView) activity.mPager.getChildAt(page);
    }

    /**
     * A back press with the drawer closed brings up the rating dialog. In the stub dialog, child 0
     * of the content is the text and child 1 the RatingBar, so the stars are set there before the
     * chosen button is pressed. The dialog must not be cancelable.
     */
    private MainActivity answerRateDialog(int stars, int button) {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        ((RatingBar) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(1)).setRating(stars);
        dialog.getButton(button).performClick();
        idle();
        return activity;
    }

    @Test
    public void startsOnMainScreen() {
        assertEquals("Offline", ((TextView) activity.mTabBar.getTabAt(0)).getText());
        assertEquals("Favorite", ((TextView) activity.mTabBar.getTabAt(1)).getText());
        assertEquals("Ad", ((TextView) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0)).getText());
        assertEquals("Version 1.0", activity.tvVersion.getText().toString());
        assertEquals(View.VISIBLE, activity.btnFb.getVisibility());
    }

    @Test
    public void offlineTabShowsShippedWallpapersAndTapTogglesMark() {
        GridView offline = grid(activity, 0);
        // Three wallpaper files ship in the assets.
        assertEquals(3, offline.getCount());
        // Same key format as OfflineListFragment.favoriteKey.
        String key = "favorite_" + offline.getItemAtPosition(0);
        // A null view is enough, because the tap listener reads only the position.
        offline.performItemClick(null, 0, 0);
        assertTrue(SharedPreferenceFactory.getInstance().getBoolean(key, false));
        offline.performItemClick(null, 0, 0);
        assertFalse(SharedPreferenceFactory.getInstance().getBoolean(key, false));
    }

    @Test
    public void favoriteTabShowsMarkedWallpapersAfterRestart() {
        grid(activity, 0).performItemClick(null, 0, 0);
        // The grid is fetched again because each tap installs a new adapter; the offline list
        // keeps every file, so positions 0 and 1 stay the same files.
        grid(activity, 0).performItemClick(null, 1, 1);
        activity.mTabBar.getTabAt(1).performClick();
        assertEquals(2, grid(activity, 1).getCount());
        grid(activity, 1).performItemClick(null, 0, 0);
        // Unmarking from the favorite tab refreshes that grid, so the file leaves it at once: 2
        // becomes 1.
        assertEquals(1, grid(activity, 1).getCount());
        // A second activity reads the same preference file and still shows the one remaining mark.
        assertEquals(1, grid(Robolectric.setupActivity(MainActivity.class), 1).getCount());
    }

    @Test
    public void drawerEntriesAndCommunityButtonOpenTheirLinks() {
        // The store link MenuUtil builds for this package name.
        String store = "https://play.google.com/store/apps/details?id=com.brivebex.academia.wallpaper";
        Intent share = click(R.id.menu_action_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Wallpaper " + store, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(store, click(R.id.menu_action_rate).getDataString());
        assertEquals(activity.getString(R.string.privacy_policy), click(R.id.menu_action_privacy_policy).getDataString());
        assertEquals(activity.getString(R.string.more_app), click(R.id.menu_action_moreapp).getDataString());
        assertEquals(activity.getString(R.string.community), click(R.id.btn_fb).getDataString());
    }

    @Test
    public void footerHidesWhileDrawerIsOpenAndBackClosesIt() {
        // The first idle lets the drawer lay out before it is opened without animation.
        idle();
        activity.mDrawer.openDrawer(Gravity.START, false);
        assertEquals(View.GONE, activity.findViewById(R.id.footer).getVisibility());
        // Here back only closes the open drawer, so no rating dialog may appear.
        activity.onBackPressed();
        // Robolectric draws no frames: run the drawer's closing slide as frames would.
        for (int i = 0; i < 50; i++) {
            // 50 steps of 20 ms simulate about a second of animation frames.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.mDrawer.computeScroll();
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.footer).getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void notNowLeaves() {
        // Not now ends the activity.
        assertTrue(answerRateDialog(0, BUTTON_NEUTRAL).isFinishing());
    }

    @Test
    public void ratingKeepsUserAndEveryLaterBackLeaves() {
        // Four stars reach the bound the activity sets, so the user stays. From then on back
        // leaves at once, even in a restarted activity, so the answer must persist.
        assertFalse(answerRateDialog(4, BUTTON_POSITIVE).isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        MainActivity restarted = Robolectric.setupActivity(MainActivity.class);
        restarted.onBackPressed();
        assertTrue(restarted.isFinishing());
    }

    @Test
    public void lowRatingMailsSupportAndKeepsUser() {
        // Three stars fall below that bound, so the stub dialog starts a mail intent to the
        // support address and the activity stays open.
        assertEquals("mailto:support@example.com", shadowOf(answerRateDialog(3, BUTTON_POSITIVE)).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void neverKeepsUser() {
        assertFalse(answerRateDialog(0, BUTTON_NEGATIVE).isFinishing());
    }
}

package com.brivebex.academia.wallpaper.ads;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivebex.academia.wallpaper.ads.callback.PopupAdsListener;

/**
 * Stand-in for the ad network, which can't be had here: the banner is a plain "Ad" placeholder and
 * there is never a popup ad to show.
 */
public class AdsManager {
    private static final AdsManager INSTANCE = new AdsManager();

    public static AdsManager getInstance() {
        return INSTANCE;
    }

    public void showBanner(ViewGroup container) {
        TextView banner = new TextView(container.getContext());
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.LTGRAY);
        container.addView(banner, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void showPopup(PopupAdsListener listener) {
        listener.OnShowFail();
    }
}

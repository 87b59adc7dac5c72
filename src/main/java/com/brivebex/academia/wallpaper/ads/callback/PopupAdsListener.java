/*
 * Callback for a popup ad: one call when the ad fails to show, another when it closes.
 */
package com.brivebex.academia.wallpaper.ads.callback;

public interface PopupAdsListener {
    void OnShowFail();

    void OnClose();
}

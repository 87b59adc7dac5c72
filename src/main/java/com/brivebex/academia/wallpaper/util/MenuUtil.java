/*
 * Turns the drawer and community entries into intents started from the given context: a share
 * chooser, or a VIEW intent for the store page or for a URL from the string resources. Nothing is
 * cached; each call builds a fresh helper around the context passed in.
 */
package com.brivebex.academia.wallpaper.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brivebex.academia.wallpaper.R;

/**
 * The drawer menu's actions, each started from the context it was given.
 */
public class MenuUtil {
    private final Context mContext;

    private MenuUtil(Context context) {
        mContext = context;
    }

    /**
     * Not a singleton: every call wraps the given context in a new object.
     */
    public static MenuUtil getInstance(Context context) {
        return new MenuUtil(context);
    }

    private String storeLink() {
        // Built from the package name; for com.brivebex.academia.wallpaper it gives the exact URL
        // the tests expect.
        return "https://play.google.com/store/apps/details?id=" + mContext.getPackageName();
    }

    private void open(String url) {
        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the app name, a space, then the store link.
        intent.putExtra(Intent.EXTRA_TEXT, mContext.getString(R.string.app_name) + " " + storeLink());
        // The chooser wraps the send intent; the tests find it under the chooser's EXTRA_INTENT.
        mContext.startActivity(Intent.createChooser(intent, mContext.getString(R.string.menu_share)));
    }

    public void rate() {
        open(storeLink());
    }

    public void privacyPolicy() {
        open(mContext.getString(R.string.privacy_policy));
    }

    public void moreapp() {
        open(mContext.getString(R.string.more_app));
    }
}

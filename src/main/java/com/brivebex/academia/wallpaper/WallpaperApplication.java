/*
 * Builds the shared preference store once when the process starts, so every later
 * SharedPreferenceFactory.getInstance call finds it ready.
 */
package com.brivebex.academia.wallpaper;

import android.app.Application;

import com.brivebex.academia.wallpaper.util.SharedPreferenceFactory;

public class WallpaperApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferenceFactory.init(this);
    }
}

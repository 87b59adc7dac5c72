/*
 * Holds one SharedPreferences file in a static field. init must run before the first getInstance
 * call, which is why WallpaperApplication calls it at start.
 */
package com.brivebex.academia.wallpaper.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preferences; WallpaperApplication inits it at start. */
public class SharedPreferenceFactory {
    /**
     * Null until init runs; callers that come earlier get a NullPointerException when they use it.
     */
    private static SharedPreferenceFactory instance;
    private final SharedPreferences mPreferences;

    private SharedPreferenceFactory(Context context) {
        // The file is named after the package and opened in private mode.
        mPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Only the application context is kept, so an activity passed in here is not held for the
        // life of the process.
        instance = new SharedPreferenceFactory(context.getApplicationContext());
    }

    public static SharedPreferenceFactory getInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply commits in memory at once and writes to disk later, so readers in the same process
        // see the value straight away.
        mPreferences.edit().putBoolean(key, value).apply();
    }
}

package com.dalritix;

import android.content.Context;

/**
 * Boolean flags kept in SharedPreferences. A key that was never set reads true.
 */
public class AppPreferences {

    private static final String PREFS_NAME = "AppPreferences";

    public static boolean getBooleanValue(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, true);
    }

    public static void setBooleanValue(Context context, String key, boolean value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}

/*
 * Static helpers over one private SharedPreferences file named idehelper, opened through AppUtils'
 * Context on every call. Writes use apply, which updates memory at once and writes to disk in the
 * background.
 */
package com.fenbevik.idehelperb.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenbevik.idehelperb.app.AppUtils;

/**
 * 应用的SharedPreferences
 */
public class Preferences {

    /**
     * The file is looked up on each call rather than cached; reads return the given default when
     * the key is absent.
     */
    private static SharedPreferences get() {
        return AppUtils.getContext().getSharedPreferences("idehelper", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return get().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        get().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return get().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        get().edit().putString(key, value).apply();
    }
}

/*
 * Reads and writes String and boolean values in the app's default SharedPreferences.
 */
package com.basic.framework.filemanager;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * 默认SharedPreferences的读写
 */
public class SharedPreferencesUtils {

    public static void putKeyValueApply(Context context, String key, String value) {
        // apply() commits in memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void putKeyValueApply(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getValueFromDefaultSP(Context context, String key, String defValue) {
        // Reading a key that was stored with a different type, such as a boolean, throws
        // ClassCastException.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    public static boolean getValueFromDefaultSP(Context context, String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }
}

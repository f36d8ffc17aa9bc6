/*
 * Reads and writes single typed values in one private SharedPreferences file. Each setter opens an
 * editor, writes one key and commits before returning.
 */
package com.eldelio.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储工具
 */
public class PreferenceUtil {
    /**
     * Every getter and setter uses this one file, so keys of all types share one namespace.
     */
    private static final String NAME = "xuemeiplayer";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getStringValue(String key, String defValue, Context context) {
        return preferences(context).getString(key, defValue);
    }

    public static void setStringValue(String key, String value, Context context) {
        // commit writes to disk before returning, so a call on the main thread waits for the
        // write.
        preferences(context).edit().putString(key, value).commit();
    }

    public static int getIntValue(String key, int defValue, Context context) {
        // Reading a key stored with another type throws ClassCastException instead of returning
        // defValue.
        return preferences(context).getInt(key, defValue);
    }

    public static void setIntValue(String key, int value, Context context) {
        preferences(context).edit().putInt(key, value).commit();
    }

    public static float getFloatValue(String key, float defValue, Context context) {
        return preferences(context).getFloat(key, defValue);
    }

    public static void setFloatValue(String key, float value, Context context) {
        preferences(context).edit().putFloat(key, value).commit();
    }

    public static boolean getBooleanValue(String key, boolean defValue, Context context) {
        return preferences(context).getBoolean(key, defValue);
    }

    public static void setBooleanValue(String key, boolean value, Context context) {
        preferences(context).edit().putBoolean(key, value).commit();
    }
}

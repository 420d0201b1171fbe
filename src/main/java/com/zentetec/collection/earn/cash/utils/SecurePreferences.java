/*
 * Static helpers over one private SharedPreferences file named by Constant.Package_Name. Reads
 * return null or false for a key that was never saved or has been removed. Each save or delete is
 * its own edit, applied with apply: memory changes at once and the disk write follows
 * asynchronously.
 */
package com.zentetec.collection.earn.cash.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values (the logged-in user and flags), in one SharedPreferences file.
 */
public class SecurePreferences {

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(Constant.Package_Name, Context.MODE_PRIVATE);
    }

    public static String getStringPreference(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    public static boolean getBooleanPreference(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static void savePreferences(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void savePreferences(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Stored as an int, so reading it back with getStringPreference or getBooleanPreference throws
     * ClassCastException.
     */
    public static void savePreferences(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static void deletePreferences(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }
}

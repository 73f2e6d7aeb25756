/*
 * Reads and writes strings in the private preferences file "ppms". put saves with apply, which
 * writes to disk in the background but updates memory at once, so a get right after sees the new
 * value.
 */
package com.elremex.ppms.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the app's SharedPreferences.
 */
public class SpUtil {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("ppms", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String get(Context context, String key, String defaultValue) {
        return sp(context).getString(key, defaultValue);
    }
}

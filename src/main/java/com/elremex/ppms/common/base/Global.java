/*
 * init(Context) sets the context, screen width and display density once, and dp2px and showToast
 * read them afterwards, so init must run first; PPMSApplication.onCreate calls it before anything
 * else. setData, getData and removeData pass values between screens by key through one HashMap
 * that lives as long as the process. It has no locking, so it is meant for use from one thread.
 */
package com.elremex.ppms.common.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * App-wide context, screen size, shared in-memory values and small view helpers.
 */
public class Global {

    public static Context mContext;
    public static int mScreenWidth;
    private static float sDensity;
    private static final Map<String, Object> sData = new HashMap<>();

    public static void init(Context context) {
        mContext = context;
        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        sDensity = context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5, so 28px.
        return (int) (dp * sDensity + 0.5f);
    }

    public static void showToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    public static void setData(String key, Object value) {
        sData.put(key, value);
    }

    public static Object getData(String key) {
        return sData.get(key);
    }

    public static void removeData(String key) {
        sData.remove(key);
    }

    public static int getStatusBarHeight(Context context) {
        // An id of 0 means the platform defines no such dimension, and the height then falls back
        // to 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Lays the activity out under a transparent status bar.
     */
    public static void setNoStatusBarFullMode(Activity activity) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * The lower-case extension after the last dot of a file name or path, "" without one.
     */
    public static String getFileType(String path) {
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        // A dot at or before the last slash is part of a folder name: "a.b/c" gives "",
        // "x/photo.JPG" gives "jpg", and "name." gives "".
        return dot <= slash ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}

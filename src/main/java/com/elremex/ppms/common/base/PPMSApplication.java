package com.elremex.ppms.common.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.elremex.ppms.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the logged-in user and the open activities for the whole app.
 */
public class PPMSApplication extends Application {

    /** The user of the last login or auto-login; null before it. */
    public static UserBean mUser;
    public static boolean isClean;
    public static List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        Global.init(this);
        JPushInterface.init(this);
        // Destroyed activities leave the list, so getActivityNum counts the open ones.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityList.remove(activity);
            }
        });
    }

    public static UserBean getUser_2() {
        return mUser;
    }

    /**
     * The Authorization header value: "Bearer " and the token the server issued at login.
     */
    public static String token() {
        return "Bearer " + mUser.getData().getToken();
    }

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public static int getActivityNum() {
        return activityList.size();
    }

    /**
     * Finishes every open activity.
     */
    public static void exit() {
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }
}

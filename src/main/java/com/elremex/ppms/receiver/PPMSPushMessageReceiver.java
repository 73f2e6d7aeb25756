/*
 * Brings the app forward when a push notification is tapped. If the application's activity count
 * is zero, it starts the package's launch activity. Otherwise it moves the task of each tracked
 * activity to the front.
 */
package com.elremex.ppms.receiver;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.elremex.ppms.common.base.PPMSApplication;

public class PPMSPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        if (PPMSApplication.getActivityNum() == 0) {
            String package_name = "com.elremex.ppms";
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(package_name);
            if (null != launchIntent) {
                // A receiver's context is not an activity, so starting one from it needs the
                // new-task flag. If the launch intent is null, nothing happens.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
            }
        } else {
            ActivityManager mAm = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            for (Activity activity : PPMSApplication.activityList) {
                mAm.moveTaskToFront(activity.getTaskId(),0);
            }
        }
    }
}

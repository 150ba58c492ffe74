package com.norbetro.educationapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by OnCourseActivity for ACTION_CLOSE_SYSTEM_DIALOGS. When the student leaves the live
 * class with the Home or recent-apps key, it reports the student offline ("2") through
 * MyOnCourseLineReceiver; coming back to the class reports "1" again.
 */
public class MyHomeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("reason");
        if ("homekey".equals(reason) || "recentapps".equals(reason)) {
            Intent status = new Intent("com.norbetro.educationapp.onlinestatus");
            status.putExtra("status", "2");
            status.setClassName(context, "com.norbetro.educationapp.MyOnCourseLineReceiver");
            context.sendBroadcast(status);
        }
    }
}

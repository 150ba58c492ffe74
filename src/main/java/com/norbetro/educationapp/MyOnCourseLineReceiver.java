package com.norbetro.educationapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norbetro.educationapp.Presenter.CommonPresenter;

/**
 * Receives "com.norbetro.educationapp.onlinestatus" (sent by EducationApplication and
 * OnCourseActivity with extra "status": "1" online, "2" offline) and records the student's
 * presence in the current live class on the server.
 */
public class MyOnCourseLineReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String status = intent.getStringExtra("status");
        if (status != null) {
            new CommonPresenter().saveOnlineStatus(status);
        }
    }
}

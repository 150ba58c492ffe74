/*
 * Lifecycle callbacks keep ACTIVITIES ordered by recent use. Creation, start and resume each move
 * the activity to the end, and destruction removes it. The last element is thus the activity most
 * recently created, started or resumed.
 */
package com.norbetro.educationapp.Utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * Holds the application and the stack of live activities for the other helpers in this package
 * (ActivityUtils, CleanUtils). init must run once in Application.onCreate.
 */
public final class Utils {

    private static Application sApp;
    /**
     * Package-private so other helpers here can read it; lifecycle callbacks update it on the main
     * thread.
     */
    static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();

    private Utils() {
    }

    public static void init(Application app) {
        sApp = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                setTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                setTop(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                setTop(activity);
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
                ACTIVITIES.remove(activity);
            }
        });
    }

    public static Application getApp() {
        // Throws instead of returning null, so a missing init call shows up at first use.
        if (sApp == null) throw new NullPointerException("Utils.init has not been called");
        return sApp;
    }

    private static void setTop(Activity activity) {
        // Removing and then appending keeps each activity in the list at most once, however many
        // events it gets.
        ACTIVITIES.remove(activity);
        ACTIVITIES.addLast(activity);
    }
}

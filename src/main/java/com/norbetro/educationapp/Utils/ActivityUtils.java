package com.norbetro.educationapp.Utils;

import android.app.Activity;

/**
 * Activity helpers, backed by the activity stack kept by Utils.init.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * The most recently created, started or resumed activity that is not destroyed, or null.
     */
    public static Activity getTopActivity() {
        return Utils.ACTIVITIES.isEmpty() ? null : Utils.ACTIVITIES.getLast();
    }
}

package com.norbetro.educationapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's usage statistics: event counts, page visits (start/end pairs with their time) and
 * error reports. No analytics SDK is in the build, so the figures are kept in this process and
 * written to the log under the tag "UMService".
 */
public final class UMService {

    private static final String TAG = "UMService";
    private static final Map<String, Integer> EVENTS = new HashMap<>();
    private static final Map<String, Long> PAGE_STARTS = new HashMap<>();

    private UMService() {
    }

    /** Starts the statistics for the application. */
    public static void initUmeng(Application application) {
        Log.i(TAG, "init " + application.getPackageName());
    }

    /** Counts one occurrence of the event eventId (a button, a feature). */
    public static synchronized void functionStats(Context context, String eventId) {
        Integer count = EVENTS.get(eventId);
        EVENTS.put(eventId, count == null ? 1 : count + 1);
        Log.d(TAG, "event " + eventId + " #" + EVENTS.get(eventId));
    }

    /** A page named pageName (an activity) comes into view; paired with statsEnd. */
    public static void statsStart(Context context, String pageName) {
        pageStart(pageName);
    }

    public static void statsEnd(Context context, String pageName) {
        pageEnd(pageName);
    }

    /** A fragment page comes into view; paired with statsEndInFragment. */
    public static void statsStartInFragment(String pageName) {
        pageStart(pageName);
    }

    public static void statsEndInFragment(String pageName) {
        pageEnd(pageName);
    }

    /** An activity hosting fragment pages is resumed; paired with statsEndInFragmentActivity. */
    public static void statsStartInFragmentActivity(Activity activity) {
        pageStart(activity.getClass().getSimpleName());
    }

    public static void statsEndInFragmentActivity(Activity activity) {
        pageEnd(activity.getClass().getSimpleName());
    }

    /** Reports an error message (e.g. a failed request). */
    public static void reportError(Context context, String error) {
        Log.w(TAG, "error " + error);
    }

    private static synchronized void pageStart(String pageName) {
        PAGE_STARTS.put(pageName, System.currentTimeMillis());
    }

    private static synchronized void pageEnd(String pageName) {
        Long start = PAGE_STARTS.remove(pageName);
        if (start != null) {
            Log.d(TAG, "page " + pageName + " " + (System.currentTimeMillis() - start) + " ms");
        }
    }
}

package com.norbetro.educationapp.Utils;

import android.util.Log;

import com.norbetro.educationapp.Http.Configs;

/**
 * Debug output; silent unless Configs.DEBUG.
 */
public final class PrintUtils {

    private static final String TAG = "Education";

    private PrintUtils() {
    }

    /** Logs msg at error level. */
    public static void E(Object msg) {
        if (Configs.DEBUG) Log.e(TAG, String.valueOf(msg));
    }

    /** Prints msg to standard output. */
    public static void Out(Object msg) {
        if (Configs.DEBUG) System.out.println(msg);
    }
}

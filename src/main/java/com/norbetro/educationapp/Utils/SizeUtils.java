package com.norbetro.educationapp.Utils;

import android.content.res.Resources;

public final class SizeUtils {

    private SizeUtils() {
    }

    /** dp to px with the screen's density, rounded. */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

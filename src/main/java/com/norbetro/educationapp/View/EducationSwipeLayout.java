package com.norbetro.educationapp.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The app's pull-to-refresh layout, a SwipeRefreshLayout whose spinner uses the app's green.
 */
public class EducationSwipeLayout extends SwipeRefreshLayout {

    public EducationSwipeLayout(Context context) {
        this(context, null);
    }

    public EducationSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeColors(0xFF00C2A0);
    }
}

package com.norbetro.educationapp.View;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The app's pull-to-refresh / load-more layout around the study lists.
 */
public class EducationRefreshLayout extends SmartRefreshLayout {

    public EducationRefreshLayout(Context context) {
        super(context);
    }

    public EducationRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the app-wide default refresh header and load-more footer, once at application start.
     * The SmartRefreshLayout in this build draws no header or footer views, so there is nothing
     * to set.
     */
    public static void init() {
    }

    /**
     * Ends whichever of refresh and load-more is running, once a page of data has arrived.
     */
    public void refreshComplete() {
        finishRefresh();
        finishLoadMore();
    }
}

/*
 * Stops a ViewPager from reacting to touch, so only code calling setCurrentItem moves it between
 * pages.
 */
package com.norbetro.educationapp.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose pages cannot be swiped; it changes page only through setCurrentItem (tabs).
 */
public class EducationNoScorllViewPager extends ViewPager {

    public EducationNoScorllViewPager(Context context) {
        super(context);
    }

    public EducationNoScorllViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves every touch with the page's own child views, so the pager
        // never starts a drag.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches the pages did not consume are not taken here either, so they go back up to the
        // parent instead of swiping.
        return false;
    }
}

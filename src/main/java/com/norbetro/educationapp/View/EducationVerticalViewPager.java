package com.norbetro.educationapp.View;

import android.content.Context;
import android.util.AttributeSet;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

/**
 * Pager of the lesson's slides, paged by swiping up and down.
 */
public class EducationVerticalViewPager extends VerticalViewPager {

    public EducationVerticalViewPager(Context context) {
        super(context);
    }

    public EducationVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.norbetro.educationapp.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid of the weekly timetable: one column per day of the week, rows filled in order. It does not
 * scroll itself; it measures to the full height of all rows, so the surrounding ScrollView scrolls.
 */
public class EducationNoScorllGridRecyclerView extends RecyclerView {

    private static final int DAYS_OF_WEEK = 7;

    public EducationNoScorllGridRecyclerView(Context context) {
        this(context, null);
    }

    public EducationNoScorllGridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, DAYS_OF_WEEK) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

/*
 * Wraps a RecyclerView around its own vertical GridLayoutManager, whose column count callers
 * change later through setmSpanCount.
 */
package com.norbetro.educationapp.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView with its own vertical grid; the number of columns is set with setmSpanCount.
 */
public class EducationGridRecyclerView extends RecyclerView {

    private final GridLayoutManager mLayoutManager;

    public EducationGridRecyclerView(Context context) {
        this(context, null);
    }

    public EducationGridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts with one column, so the grid lays out as a single-column list until setmSpanCount
        // is called.
        mLayoutManager = new GridLayoutManager(context, 1);
        setLayoutManager(mLayoutManager);
    }

    /**
     * GridLayoutManager throws IllegalArgumentException for a count below 1.
     */
    public void setmSpanCount(int spanCount) {
        mLayoutManager.setSpanCount(spanCount);
    }
}

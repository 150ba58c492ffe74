package com.norbetro.educationapp.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that lays its items out in a horizontal row by itself; callers only set the adapter.
 */
public class EducationLinearHorizontalRecyclerView extends RecyclerView {

    public EducationLinearHorizontalRecyclerView(Context context) {
        this(context, null);
    }

    public EducationLinearHorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}

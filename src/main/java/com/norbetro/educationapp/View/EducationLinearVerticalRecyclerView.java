package com.norbetro.educationapp.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that lays its items out in a vertical list by itself; callers only set the adapter.
 */
public class EducationLinearVerticalRecyclerView extends RecyclerView {

    public EducationLinearVerticalRecyclerView(Context context) {
        this(context, null);
    }

    public EducationLinearVerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }
}

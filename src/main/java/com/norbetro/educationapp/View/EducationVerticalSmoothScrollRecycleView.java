package com.norbetro.educationapp.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list for the chat screens, which scroll it smoothly to the newest (last) message.
 */
public class EducationVerticalSmoothScrollRecycleView extends RecyclerView {

    public EducationVerticalSmoothScrollRecycleView(Context context) {
        this(context, null);
    }

    public EducationVerticalSmoothScrollRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }
}

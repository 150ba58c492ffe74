package com.norbetro.educationapp.View;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical layout manager for a short list nested in a list row: the list takes the height of all
 * its items and does not scroll on its own, so the outer list scrolls.
 */
public class MyRecyclerAutoManager extends LinearLayoutManager {

    public MyRecyclerAutoManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

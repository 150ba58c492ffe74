package com.norbetro.educationapp.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Vertical list of slide thumbnails (loaded by Fresco) that pauses image loading while the list
 * is flung and resumes it when the list comes to rest, so scrolling stays smooth.
 */
public class EducaitonImageAutoLoadScrollRecyclerView extends RecyclerView {

    public EducaitonImageAutoLoadScrollRecyclerView(Context context) {
        this(context, null);
    }

    public EducaitonImageAutoLoadScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (!Fresco.hasBeenInitialized()) {
            return;
        }
        if (state == SCROLL_STATE_SETTLING) {
            Fresco.getImagePipeline().pause();
        } else if (state == SCROLL_STATE_IDLE) {
            Fresco.getImagePipeline().resume();
        }
    }
}

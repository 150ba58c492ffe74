package com.norbetro.educationapp.View;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * The app's zoomable image view (PhotoView), target of Glide and Picasso loads and of photo taps.
 */
public class EducationPhotoView extends PhotoView {

    public EducationPhotoView(Context context) {
        super(context);
    }

    public EducationPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.norbetro.educationapp.View;

import android.content.Context;
import android.widget.ImageView;

/**
 * Supplies the image views of an EducationNineGridImageView and loads one item into each.
 */
public abstract class EducationNineGridImageViewAdapter<T> {

    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}

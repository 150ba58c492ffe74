/*
 * Clips drawing to the largest circle centred in the view, draws the image normally, then restores
 * the canvas.
 */
package com.norbetro.educationapp.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shows its image clipped to a circle (avatars).
 */
public class CircleImg extends AppCompatImageView {

    private final Path mClip = new Path();

    public CircleImg(Context context) {
        this(context, null);
    }

    public CircleImg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mClip.reset();
        // The radius is the smaller half-side, so a 200x100 view gets a 50 px circle centred at
        // (100, 50) and nothing is drawn outside it.
        mClip.addCircle(cx, cy, Math.min(cx, cy), Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}

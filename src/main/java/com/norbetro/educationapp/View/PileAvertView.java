/*
 * Rebuilds a horizontal row of CircleImg avatars from a list of URLs on each setAvertImages call.
 * It loads each avatar with Glide, with a user placeholder shown until the image arrives.
 */
package com.norbetro.educationapp.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.norbetro.educationapp.R;

import java.util.List;

/**
 * A row of round avatars that overlap one another, each drawn over the previous one (e.g. the
 * members of a discussion). At most MAX_AVATARS are shown.
 */
public class PileAvertView extends LinearLayout {

    private static final int MAX_AVATARS = 5;

    public PileAvertView(Context context) {
        this(context, null);
    }

    public PileAvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAvertImages(List<String> urls) {
        // Clearing first makes each call replace the row rather than append to it. A null list
        // leaves the row empty.
        removeAllViews();
        if (urls == null) {
            return;
        }
        // Sizes are in dp and turned into pixels. At density 2.0 each avatar is 48 px and overlaps
        // the previous one by 16 px.
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (24 * density);
        int overlap = (int) (8 * density);
        // Stops at whichever comes first, the end of the list or the MAX_AVATARS cap. For example,
        // seven URLs show five avatars.
        for (int i = 0; i < urls.size() && i < MAX_AVATARS; i++) {
            CircleImg avatar = new CircleImg(getContext());
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams lp = new LayoutParams(size, size);
            if (i > 0) {
                // The negative margin pulls the avatar back over its left neighbour. Because
                // LinearLayout draws later children on top, each avatar covers the previous one.
                lp.leftMargin = -overlap;
            }
            addView(avatar, lp);
            Glide.with(getContext()).load(urls.get(i)).placeholder(R.drawable.iv_holder_user_header).into(avatar);
        }
    }
}

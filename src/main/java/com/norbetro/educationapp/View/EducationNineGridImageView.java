package com.norbetro.educationapp.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * A square block of up to nine images (e.g. the avatars of a group): one image fills it, two to
 * four make a 2x2 grid, five to nine a 3x3 grid. The images come from the adapter.
 */
public class EducationNineGridImageView<T> extends ViewGroup {

    private static final int MAX_IMAGES = 9;

    private EducationNineGridImageViewAdapter<T> mAdapter;
    private int mGap;
    private int mColumns = 1;

    public EducationNineGridImageView(Context context) {
        this(context, null);
    }

    public EducationNineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = (int) (2 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(EducationNineGridImageViewAdapter<T> adapter) {
        mAdapter = adapter;
    }

    public void setImagesData(List<T> list) {
        removeAllViews();
        if (list == null || mAdapter == null) {
            return;
        }
        int count = Math.min(list.size(), MAX_IMAGES);
        mColumns = count <= 1 ? 1 : (count <= 4 ? 2 : 3);
        for (int i = 0; i < count; i++) {
            ImageView imageView = mAdapter.generateImageView(getContext());
            addView(imageView);
            mAdapter.onDisplayImage(getContext(), imageView, list.get(i));
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = MeasureSpec.getSize(heightMeasureSpec);
        }
        int cell = (width - getPaddingLeft() - getPaddingRight() - mGap * (mColumns - 1)) / mColumns;
        int childSpec = MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int cell = getChildAt(0).getMeasuredWidth();
        int rows = (count + mColumns - 1) / mColumns;
        // Rows are centred vertically in the square, so five images (two rows of three) sit in the middle.
        int top = getPaddingTop() + (getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - rows * cell - (rows - 1) * mGap) / 2;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % mColumns) * (cell + mGap);
            int y = top + (i / mColumns) * (cell + mGap);
            child.layout(left, y, left + cell, y + cell);
        }
    }
}

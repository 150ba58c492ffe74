/*
 * Detects the soft keyboard through a global layout listener on the decor view, comparing the
 * visible frame height with the last height it accepted. The first layout only records a baseline.
 * After that, a drop of more than 200 px reports a show and a rise of more than 200 px reports a
 * hide, each with the size of the change. The new height then becomes the baseline.
 */
package com.norbetro.educationapp.Utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's visible height and reports the soft keyboard opening and closing.
 */
public class SoftKeyBoardListener {

    /** Height changes smaller than this (px) are not taken for the keyboard. */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // Zero means no baseline yet, so the first layout pass reports nothing.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // Example: with a baseline of 1800 and a visible height of 1000, diff is 800 and a
                // show of 800 px is reported; a later 1800 gives diff -800 and a hide of 800 px.
                int diff = rootViewVisibleHeight - visibleHeight;
                if (diff > MIN_KEYBOARD_HEIGHT) {
                    if (listener != null) listener.keyBoardShow(diff);
                    // The baseline moves only on a reported change, so small drifts under the
                    // threshold are measured against the old height.
                    rootViewVisibleHeight = visibleHeight;
                } else if (-diff > MIN_KEYBOARD_HEIGHT) {
                    if (listener != null) listener.keyBoardHide(-diff);
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Starts watching activity and reports to listener.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The instance is not returned, so its layout listener stays registered on the decor view.
        new SoftKeyBoardListener(activity).setOnSoftKeyBoardChangeListener(listener);
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}

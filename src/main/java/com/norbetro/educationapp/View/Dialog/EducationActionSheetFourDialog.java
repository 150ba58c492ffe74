/*
 * Builds the sheet in onCreate from the four labels kept since construction. It reuses
 * EducationActionSheetDialog.placeAtBottom for the window's position and width, so both sheets are
 * placed the same way. Each click handler reads mListener at the moment it fires. A listener set
 * or replaced any time before a click is therefore the one that is called.
 */
package com.norbetro.educationapp.View.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norbetro.educationapp.R;

/**
 * Bottom sheet with three choices and a separate cancel button. Each button closes the sheet and
 * then calls one(), two(), three() or cancel() on the listener.
 */
public class EducationActionSheetFourDialog extends Dialog {

    private final Activity mActivity;
    private final String mOne;
    private final String mTwo;
    private final String mThree;
    private final String mCancel;
    private OnFourClickListener mListener;

    /**
     * context supplies the dialog theme; activity is used only for the display width when placing
     * the window.
     */
    public EducationActionSheetFourDialog(Context context, Activity activity, String one, String two, String three, String cancel) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mActivity = activity;
        this.mOne = one;
        this.mTwo = two;
        this.mThree = three;
        this.mCancel = cancel;
    }

    /**
     * Optional: each handler checks for null, so without a listener the buttons only close the
     * sheet.
     */
    public void setmListener(OnFourClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold the four text views looked up below, or findViewById returns null
        // and setText throws.
        setContentView(R.layout.dialog_action_sheet_four);
        TextView tvOne = findViewById(R.id.tv_action_sheet_one);
        TextView tvTwo = findViewById(R.id.tv_action_sheet_two);
        TextView tvThree = findViewById(R.id.tv_action_sheet_three);
        TextView tvCancel = findViewById(R.id.tv_action_sheet_cancel);
        tvOne.setText(mOne);
        tvTwo.setText(mTwo);
        tvThree.setText(mThree);
        tvCancel.setText(mCancel);
        tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the sheet is already closing when the callback runs, so
                // the callback can show another dialog or leave the activity.
                dismiss();
                if (mListener != null) {
                    mListener.one();
                }
            }
        });
        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.two();
                }
            }
        });
        tvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.three();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.cancel();
                }
            }
        });
        // Runs in onCreate, when the dialog's window exists, so bottom gravity and full width
        // apply from the first show.
        EducationActionSheetDialog.placeAtBottom(this, mActivity);
    }

    /**
     * One method per button; exactly one of them runs per click, after the dismiss.
     */
    public interface OnFourClickListener {
        void one();

        void two();

        void three();

        void cancel();
    }
}

/*
 * Shows a bottom action sheet with three labelled buttons, taking their texts at construction and
 * filling them into the layout's TextViews in onCreate. onCreate then places the window at the
 * bottom through EducationActionSheetDialog.placeAtBottom. The listener can be set at any time
 * before a tap, since each click handler reads the field when it runs.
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
 * Bottom sheet with two choices and a third, separate button (usually cancel). Each button closes
 * the sheet and then calls one(), two() or cancel() on the listener.
 */
public class EducationActionSheetThreeeDialog extends Dialog {

    /**
     * Used only to place the window at the bottom at the end of onCreate.
     */
    private final Activity mActivity;
    private final String mOne;
    private final String mTwo;
    private final String mCancel;
    private OnButtonClickListener listener;

    /**
     * The context's dialog is themed with ActionSheetDialogStyleNew. The three labels are final,
     * so changing them needs a new dialog.
     */
    public EducationActionSheetThreeeDialog(Context context, Activity activity, String one, String two, String cancel) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mActivity = activity;
        this.mOne = one;
        this.mTwo = two;
        this.mCancel = cancel;
    }

    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, which would otherwise find no views.
        setContentView(R.layout.dialog_action_sheet_three);
        TextView tvOne = findViewById(R.id.tv_action_sheet_one);
        TextView tvTwo = findViewById(R.id.tv_action_sheet_two);
        TextView tvCancel = findViewById(R.id.tv_action_sheet_cancel);
        tvOne.setText(mOne);
        tvTwo.setText(mTwo);
        tvCancel.setText(mCancel);
        tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss request comes before the callback, so a listener that shows another
                // dialog does so after this sheet was asked to close.
                dismiss();
                // With no listener set, a tap only closes the sheet.
                if (listener != null) {
                    listener.one();
                }
            }
        });
        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.two();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        // Runs last, once the content view is set.
        EducationActionSheetDialog.placeAtBottom(this, mActivity);
    }

    public interface OnButtonClickListener {
        void one();

        void two();

        void cancel();
    }
}

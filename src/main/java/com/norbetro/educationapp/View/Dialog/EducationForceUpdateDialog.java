/*
 * Shows a centered dialog with a message and one button; tapping the button calls the optional
 * okClick listener and then dismisses the dialog. The text and the cancel behavior are fixed at
 * construction and applied in onCreate.
 */
package com.norbetro.educationapp.View.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norbetro.educationapp.R;

public class EducationForceUpdateDialog extends Dialog {

    private String sContent;
    private String sOk;
    private TextView tvContent, tvYes;
    private Activity mActivity;
    /**
     * Passed to both setCancelable and setCanceledOnTouchOutside: true lets back press and outside
     * taps close the dialog, and false leaves the button as the only way out.
     */
    private boolean mIsforce;

    public onButtonClickListener getListener() {
        return listener;
    }

    public void setListener(onButtonClickListener listener) {
        this.listener = listener;
    }

    private onButtonClickListener listener;

    /**
     * isforce is a boxed Boolean that is unboxed into the field, so passing null throws a
     * NullPointerException here.
     */
    public EducationForceUpdateDialog(Context context, Activity activity, String content, String sOkBotton, Boolean isforce) {
        super(context, R.style.PremissionDialog);
        this.mActivity = activity;
        this.sContent = content;
        this.sOk = sOkBotton;
        this.mIsforce = isforce;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        tvYes = findViewById(R.id.tv_ok);
        tvContent = findViewById(R.id.tv_content);
        tvContent.setText(sContent);
        tvYes.setText(sOk);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; the dialog dismisses whether or not one is set.
                if (listener != null) {
                    listener.okClick();
                }
                dismiss();
            }
        });

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        this.setCanceledOnTouchOutside(mIsforce);
        this.setCancelable(mIsforce);
        window.setAttributes(lp);
    }

    public interface onButtonClickListener {
        void okClick();
    }
}

/*
 * Shows a centered confirm dialog with a title, a message and two buttons whose texts come from
 * the constructor. The strings are stored when the dialog is constructed and only written into the
 * layout's views in onCreate, so they must be given before the dialog is first shown. Either
 * button first reports to the optional listener and then closes the dialog.
 */
package com.norbetro.educationapp.View.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norbetro.educationapp.R;

/**
 * 选择是否需要执行操作
 */
public class EducationCheckWithTitleDialog extends Dialog {

    /**
     * Optional; when null, both buttons still close the dialog without reporting anything.
     */
    private onButtonClickListener listener;

    private String sTitle;
    private TextView tvTitle;
    private String sContent;
    private TextView tvContent;
    private String sOk;
    private TextView tvYes;
    private String sCancel;
    private TextView tvNo;

    private Activity mActivity;

    public onButtonClickListener getListener() {
        return listener;
    }

    public void setListener(onButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * The context goes to the base Dialog together with the dialog style, and the activity is kept
     * for its window manager in onCreate. Note the argument order: content comes before title.
     */
    public EducationCheckWithTitleDialog(Context context, Activity activity, String sContent, String sTitle, String sOk, String sCancel) {
        super(context, R.style.PremissionDialog);
        this.mActivity=activity;
        this.sContent=sContent;
        this.sTitle=sTitle;
        this.sOk=sOk;
        this.sCancel=sCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_check_with_title_dialog);

        tvYes = findViewById(R.id.tv_ok);
        tvNo = findViewById(R.id.tv_cancel);
        tvContent = findViewById(R.id.tv_content);
        tvTitle = findViewById(R.id.tv_title);
        tvContent.setText(sContent);
        tvTitle.setText(sTitle);

        tvYes.setText(sOk);
        tvNo.setText(sCancel);

        tvYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the listener still sees the dialog open.
                if(listener!=null) listener.okClick();
                dismiss();
            }
        });

        tvNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(listener!=null) listener.cancelClick();
                dismiss();
            }
        });

        // Centers the window; the attributes are read and set back without change, so the size
        // stays as the style and layout give it.
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams wl = window.getAttributes();

        mActivity.getWindowManager().getDefaultDisplay();

        //将属性设置给窗体
        window.setAttributes(wl);

    }


    public interface onButtonClickListener{
        void okClick();
        void cancelClick();
    }
}

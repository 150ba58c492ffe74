/*
 * Shows a title and a scrollable body text in a centered dialog that is 85 percent of the screen
 * width, and closes it when the toast container is tapped. The constructor only stores the text;
 * onCreate applies it.
 */
package com.norbetro.educationapp.View.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbetro.educationapp.R;

public class EducationShowToastDialog extends Dialog {
    private TextView tv_title;
    private TextView tv_content;
    private String titleString, contentString;
    private LinearLayout ll_toast;
    private Activity mActivity;

    /**
     * Note the order: the content comes before the title.
     */
    public EducationShowToastDialog(Context context, Activity activity, String content, String title) {
        super(context, R.style.PremissionDialog);
        this.contentString = content;
        this.titleString = title;
        this.mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.education_show_toast);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        ll_toast = findViewById(R.id.ll_toast);
        ll_toast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_title.setText(titleString);
        tv_content.setText(contentString);
        // Long content scrolls inside the text view, so the dialog does not grow past the screen.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager m = mActivity.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
        // The product is truncated to int; for example, a 1080 px display gives a 918 px wide
        // dialog.
        lp.width = (int) (d.getWidth() * 0.85); //宽度为屏幕宽度的0.85
        dialogWindow.setAttributes(lp);
    }
}

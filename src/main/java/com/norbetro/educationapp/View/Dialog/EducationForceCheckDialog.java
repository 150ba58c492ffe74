/*
 * Asks a user, shown with their name and school, to enter an identifying number, and its button
 * closes it only once a non-blank number is entered. A fixed prompt explains why the number is
 * needed. On confirm, the trimmed number goes to the optional listener and the dialog closes.
 * There is no cancel button, and touches outside the window do not close it.
 */
package com.norbetro.educationapp.View.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.norbetro.educationapp.R;

/**
 * 强制要求输入信息
 */
public class EducationForceCheckDialog extends Dialog {

    private Activity mActivity;
    /**
     * Prompt shown in tvContent; the embedded newlines split it into lines in the text view.
     */
    private static final String content="检测到您还没有录入过学号或者编号，\n" +
            "为了您在学生端良好的用户体验，\n" +
            "请输入您的学号或者编号。\n" +
            "\n提示：请输入能够唯一标示您在本学校身份\n的编号";

    private onButtonClickListener listener;

    private String mStudentName;
    private String mSchoolName;
    private EditText mEditText;

    public onButtonClickListener getListener() {
        return listener;
    }

    public void setListener(onButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Name and school are only displayed; the activity provides the toast context and the display
     * width.
     */
    public EducationForceCheckDialog(Context context, Activity mActivity,String mStudentName,String mSchoolName) {
        super(context, R.style.PremissionDialog);
        this.mActivity=mActivity;
        this.mSchoolName=mSchoolName;
        this.mStudentName=mStudentName;
    }

    private TextView tvYes;
    private TextView tvContent;
    private TextView tvStudentName;
    private TextView tvSchoolName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_teacher_login);

        tvYes= findViewById(R.id.tv_ok);
        tvContent=findViewById(R.id.tv_content);
        tvStudentName=findViewById(R.id.tv_student_name);
        tvSchoolName=findViewById(R.id.tv_school_name);
        mEditText=findViewById(R.id.et_no);
        tvContent.setText(content);
        tvStudentName.setText(mStudentName);
        tvSchoolName.setText(mSchoolName);


        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed before the check, so spaces alone bring up the empty-number
                // toast and keep the dialog open.
                if (TextUtils.isEmpty(mEditText.getText().toString().trim())){
                    Toast.makeText(mActivity,"编号不能为空，请确认。",Toast.LENGTH_SHORT).show();
                }else {
                    // The same trimmed text is passed on, so " A12 " arrives as "A12".
                    if (listener!=null) listener.okClick(mEditText.getText().toString().trim());
                    EducationForceCheckDialog.this.dismiss();
                }
            }
        });

        Window window = this.getWindow();

        window.setGravity(Gravity.CENTER);

        Display display=mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wl=window.getAttributes();
        // Width is 85 percent of the display, truncated to int: a 1080-pixel screen gives 918.
        wl.width=(int)(display.getWidth()*0.85);

        // Stops taps outside the window from closing it.
        this.setCanceledOnTouchOutside(false);
        window.setAttributes(wl);

    }


    /**
     * okClick receives the trimmed, non-empty number.
     */
    public interface onButtonClickListener{
        void okClick(String number);
    }
}

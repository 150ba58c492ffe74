/*
 * Lets a teacher grade a student with one of four levels, A to D, and write a reason. The chosen
 * level is kept in mChoose: it starts from the constructor value and is updated by the radio
 * group. The text box reports each edit to the listener through JudgeContent. Confirm requires a
 * level, and cancel reports to the listener and closes.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.norbetro.educationapp.R;

/**
 * 评价 学生名牌 动作
 */
public class EducationEvaluationJudgeActionDialog extends Dialog {

    private Activity mActivity;
    private String mContent;
    private String mChoose;

    /**
     * mContent is the text prefilled in the box and mChoose is the level to preselect; either may
     * be empty. The activity supplies the display width in initResource.
     */
    public EducationEvaluationJudgeActionDialog(final Context context, String mContent, String mChoose, Activity mActivity) {
        super(context, R.style.ActionSheetDialogStyleNew);
        this.mContent=mContent;
        this.mChoose=mChoose;
        this.mActivity=mActivity;
    }

    private OnButtonClickListener listener;
    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }
    /**
     * JudgeContent receives the trimmed box text after every change, OkClick receives the chosen
     * level letter, and CancelClick reports the cancel tap.
     */
    public interface OnButtonClickListener {
        void JudgeContent(String content);

        void OkClick(String mchoose);

        void CancelClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evaluation_judge_action_dialog);

        initResource();
    }

    private TextView tv_cancel,tv_ok;
    private RadioGroup rg;
    private RadioButton rb_a,rb_b,rb_c,rb_d;
    private EditText et_judge;
    /**
     * Called from onCreate after setContentView, so the ids resolve in the inflated layout.
     */
    private void initResource() {
        tv_cancel=findViewById(R.id.tv_cancel);
        tv_ok=findViewById(R.id.tv_ok);
        rg=findViewById(R.id.rg);
        rb_a=findViewById(R.id.rb_a);
        rb_b=findViewById(R.id.rb_b);
        rb_c=findViewById(R.id.rb_c);
        rb_d=findViewById(R.id.rb_d);
        et_judge=findViewById(R.id.input_et);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.CancelClick();
                }
                EducationEvaluationJudgeActionDialog.this.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no level chosen, a toast asks for one and the dialog stays open.
                if (TextUtils.isEmpty(mChoose)){
                    Toast.makeText(getContext(),"请选择评价等级。",Toast.LENGTH_SHORT).show();
                }else {
                    // When a listener is set, the dialog is not closed here and the listener is
                    // left to dismiss it. Confirm closes the dialog only when no listener is set.
                    if (listener!=null) {
                        listener.OkClick(mChoose);
                    }else {
                        EducationEvaluationJudgeActionDialog.this.dismiss();
                    }
                }
            }
        });

        et_judge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener!=null) {
                    listener.JudgeContent(et_judge.getText().toString().trim());
                }
            }
        });

        // Preselects the radio button and hint from the given level before the group listener is
        // attached. Any value other than A to D selects nothing and leaves the hint as the layout
        // set it.
        if (!TextUtils.isEmpty(mChoose)){
            if (mChoose.equals("A")){
                rb_a.setChecked(true);
                et_judge.setHint("推理发挥（请给出评价理由）");
            }else if (mChoose.equals("B")){
                rb_b.setChecked(true);
                et_judge.setHint("正确运用（请给出评价理由）");
            }else if (mChoose.equals("C")){
                rb_c.setChecked(true);
                et_judge.setHint("理解掌握");
            }else if (mChoose.equals("D")){
                rb_d.setChecked(true);
                et_judge.setHint("未理解（请给出评价理由）");
            }
        }
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each level maps to its letter and a hint, and only C's hint does not ask for a
                // reason. An id outside the four leaves mChoose unchanged.
                switch (checkedId){
                    case R.id.rb_a:
                        mChoose="A";
                        et_judge.setHint("推理发挥（请给出评价理由）");
                        break;
                    case R.id.rb_b:
                        mChoose="B";
                        et_judge.setHint("正确运用（请给出评价理由）");
                        break;
                    case R.id.rb_c:
                        mChoose="C";
                        et_judge.setHint("理解掌握");
                        break;
                    case R.id.rb_d:
                        mChoose="D";
                        et_judge.setHint("未理解（请给出评价理由）");
                        break;
                }
            }
        });
        // This is set after the watcher is attached, so a listener registered before the dialog is
        // shown receives the prefilled text once through JudgeContent.
        et_judge.setText(mContent);

        Window window=this.getWindow();
        window.setGravity(Gravity.CENTER);

        Display display=mActivity.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams wl=window.getAttributes();
        // The window is centered and made as wide as the display; the factor 1 keeps the width
        // equal to it, for example 1080 pixels.
        wl.width=(int)(display.getWidth()*1);
        window.setAttributes(wl);
    }

}

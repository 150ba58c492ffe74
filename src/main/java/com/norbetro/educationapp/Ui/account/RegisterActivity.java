/*
 * Collects a student's school, student number, name, phone and password, checks them locally, and
 * asks the presenter to verify them against the server. The school is chosen on
 * SelectSchoolActivity and returned through onActivityResult, which fills schoolid, schoolName and
 * the school label. A valid submit first runs the application-wide setup calls and then hands the
 * phone, number and school id to RegisterPresenter. The presenter answers through the
 * IRegisterView callbacks. The confirm dialog leads to the SMS step, and the "already registered"
 * dialog leads to the appeal screen, each getting the form values as intent extras.
 */
package com.norbetro.educationapp.Ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.bugly.crashreport.CrashReport;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Presenter.accountPresenter.RegisterPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.Select.SelectSchoolActivity;
import com.norbetro.educationapp.Ui.account.accountView.IRegisterView;
import com.norbetro.educationapp.Utils.RegexUtils;
import com.norbetro.educationapp.View.Dialog.EducationActionSheetDialog;

public class RegisterActivity extends BaseActivity implements IRegisterView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_colse)
    ImageView ivClose;
    @BindView(R.id.iv_pwd_eye)
    ImageView ivPwdEye;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.register_school_name)
    TextView registerSchoolName;
    @BindView(R.id.register_et_student_no)
    EditText registerEtStudentNo;
    @BindView(R.id.register_et_studentname)
    EditText registerEtStudentname;
    @BindView(R.id.register_et_student_phone)
    EditText registerEtStudentPhone;
    @BindView(R.id.register_et_student_pwd)
    EditText registerEtStudentPwd;

    /**
     * Set only from the school picker's result, and 0 when that result has no "school_code" extra;
     * sent as an int to the SMS step and as a String to the appeal screen.
     */
    private int schoolid;
    private String schoolName;
    @BindView(R.id.register_tv_go_next)
    TextView registerTvGoNext;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ck_agree)
    CheckBox ckAgree;

    private RegisterPresenter mPresenter;
    /**
     * Tracks which transformation the password field has now, so each eye tap flips to the other
     * one.
     */
    private boolean showPwd = false;


    /**
     * Fade-in and fade-out for the offline banner llTitle, built once in initAnimation and reused
     * on every network change.
     */
    private AlphaAnimation mShowBottomAction;
    private AlphaAnimation mHiddenBottomAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initResource();

        Log.e("devlog activity", "RegisterActivity");
    }

    /**
     * 初始化接入
     */
    private void initResource() {
        // The presenter gets this activity as its view, so its results arrive through the
        // IRegisterView overrides further down.
        mPresenter = new RegisterPresenter(this);

        // The three editor listeners chain number, name, phone and password in that order when the
        // keyboard's Next key is pressed; returning false lets the default IME handling run as
        // well.
        registerEtStudentNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    registerEtStudentNo.clearFocus();
                    registerEtStudentname.requestFocus();
                }
                return false;
            }
        });

        registerEtStudentname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    registerEtStudentname.clearFocus();
                    registerEtStudentPhone.requestFocus();
                }
                return false;
            }
        });

        registerEtStudentPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    registerEtStudentPhone.clearFocus();
                    registerEtStudentPwd.requestFocus();
                }
                return false;
            }
        });
        initAnimation();
    }


    @OnClick({R.id.iv_pwd_eye, R.id.btn_close, R.id.btn_back, R.id.register_school_name, R.id.register_tv_go_next, R.id.tv_secret})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pwd_eye:
                // Switches between PasswordTransformationMethod (masked, eye_close icon) and
                // HideReturnsTransformationMethod (plain text, eye icon).
                if (showPwd) {
                    ivPwdEye.setImageResource(R.mipmap.eye_close);
                    PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                    registerEtStudentPwd.setTransformationMethod(method);
                    showPwd = false;
                } else {
                    ivPwdEye.setImageResource(R.mipmap.eye);
                    HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
                    registerEtStudentPwd.setTransformationMethod(method1);
                    showPwd = true;
                }

                // Puts the caret back at the end of the text, because swapping the transformation
                // method does not keep it there.
                int pos = registerEtStudentPwd.getText().toString().length();
                registerEtStudentPwd.setSelection(pos);
                break;
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_back:
                finish();
                break;

            case R.id.register_school_name:
                Intent intent = new Intent(RegisterActivity.this, SelectSchoolActivity.class);
                // The same request code is matched in onActivityResult; only a RESULT_OK reply
                // under it updates the school.
                startActivityForResult(intent, 0x7d1);
                break;

            case R.id.register_tv_go_next:
                // The school label is filled only by onActivityResult in this class, so picking a
                // school is needed before this check can pass.
                if (TextUtils.isEmpty(registerSchoolName.getText().toString()) || TextUtils.isEmpty(registerEtStudentNo.getText().toString())
                        || TextUtils.isEmpty(registerEtStudentname.getText().toString()) || TextUtils.isEmpty(registerEtStudentPhone.getText().toString())
                        || TextUtils.isEmpty(registerEtStudentPwd.getText().toString())) {

                    showToast(R.string.registor_student_info_null);
                    return;
                }

                // The checks run in order and each stops at its first failure with a toast: a name
                // that contains a digit, a phone that fails isMobileExact, a bad password, then an
                // unticked agreement box.
                if (RegexUtils.isContainsNumber(registerEtStudentname.getText().toString())) {
                    showToast(R.string.registor_student_name_illegal);
                    return;
                }

                if (!RegexUtils.isMobileExact(registerEtStudentPhone.getText().toString())) {
                    showToast(R.string.login_phone_illegal);
                    return;
                }

                // The pattern allows 8 to 18 word or CJK characters and forbids a trailing
                // underscore, so "abcd1234" passes while "abcd123_" and "abc123" fail.
                if (!RegexUtils.isLetterDigit(registerEtStudentPwd.getText().toString(), "^[\\w\\u4e00-\\u9fa5]{8,18}(?<!_)$")) {
                    showToast(R.string.login_pwd_illegal);
                    return;
                }
                if(!ckAgree.isChecked()){
                    showToast(R.string.login_phone_no_check);
                    return;
                }

                // These application-wide setup calls (user auth flag, Realm, ZXing, Bugly, Umeng,
                // OkGo, screen metrics) run only after every local check has passed and before the
                // server check.
                EducationApplication.getUserInfo().setUSER_AUTH(2);
                EducationApplication.getInstance().initRealm();
                ZXingLibrary.initDisplayOpinion(EducationApplication.getInstance());
                CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                /**
                 * 友盟统计
                 */
                EducationApplication.getInstance().initUmeng();

                /**
                 * 初始化okgo
                 */
                EducationApplication.getInstance().initOkGo();

                /**
                 * 获取屏幕
                 */
                EducationApplication.getInstance().getAndroiodScreenProperty();

                // The school id goes to the presenter as a String. For example, schoolid 12 is
                // sent as "12".
                mPresenter.registerChcek(registerEtStudentPhone.getText().toString(), registerEtStudentNo.getText().toString(), schoolid + "");

                break;

            case R.id.tv_secret:
                Intent secretIntent = new Intent(RegisterActivity.this, SecretWebActivity.class);
                startActivity(secretIntent);
                break;
        }
    }

    /**
     * Sends the values to the SMS step untrimmed and passes schoolid as an int, which matches
     * RegisterSendSmsActivity's getIntExtra("schoolid", 0).
     */
    private void goNext() {
        Intent intent = new Intent(RegisterActivity.this, RegisterSendSmsActivity.class);
        intent.putExtra("schoolid", schoolid);
        intent.putExtra("schoolName", schoolName);
        intent.putExtra("studentNo", registerEtStudentNo.getText().toString());
        intent.putExtra("studentName", registerEtStudentname.getText().toString());
        intent.putExtra("studentPhone", registerEtStudentPhone.getText().toString());
        intent.putExtra("studentPwd", registerEtStudentPwd.getText().toString());
        startActivity(intent);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x7d1 && resultCode == RESULT_OK) {
            schoolid = data.getIntExtra("school_code", 0);
            schoolName = data.getStringExtra("school_name");
            registerSchoolName.setText(schoolName);
        }

    }

    @Override
    public void checkSuccess() {
        try {
            String desc = "当前学校：" + schoolName + "\n" + "当前学号：" + registerEtStudentNo.getText().toString().trim() + "\n" + "\n请确认您的个人信息，一经确认不允许随意修改。";
            EducationActionSheetDialog dialog = new EducationActionSheetDialog(RegisterActivity.this, desc, "确认信息", "取消", false, this);
            dialog.setListener(new EducationActionSheetDialog.OnButtonClickListener() {
                @Override
                public void ok() {
                    goNext();
                }

                @Override
                public void cancel() {
                }
            });
            dialog.show();
        } catch (Exception e) {

        }
    }

    @Override
    public void phoneAlreadyRegister() {
        showToast("该手机号已经注册，请直接登录。");
    }

    @Override
    public void infoExit() {
        try {
            String desc = "当前学校：" + schoolName + "\n" + "当前学号：" + registerEtStudentNo.getText().toString().trim() + "\n" + "\n已被注册，如果不是您本人操作，您可以选择申诉。";
            EducationActionSheetDialog dialog = new EducationActionSheetDialog(RegisterActivity.this, desc, "去申诉", "取消", false, this);
            dialog.setListener(new EducationActionSheetDialog.OnButtonClickListener() {
                @Override
                public void ok() {
                    goAppeal();
                }

                @Override
                public void cancel() {
                }
            });
            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Unlike goNext, trims every text field and sends schoolid as a String, and it adds type
     * "register" for the appeal screen.
     */
    private void goAppeal() {
        try {
            Intent intent = new Intent(RegisterActivity.this, AppealActivity.class);
            intent.putExtra("schoolName", schoolName);
            intent.putExtra("schoolid", schoolid + "");
            intent.putExtra("studentNo", registerEtStudentNo.getText().toString().trim());
            intent.putExtra("studentName", registerEtStudentname.getText().toString().trim());
            intent.putExtra("studentPhone", registerEtStudentPhone.getText().toString().trim());
            intent.putExtra("studentPwd", registerEtStudentPwd.getText().toString().trim());
            intent.putExtra("type", "register");
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    @Override
    public void showProgress() {
        // Skipped while the activity is finishing, so a late presenter callback does not open or
        // close a dialog on a closing screen.
        if (!isFinishing()) {
            showProgressDialog("");
        }
    }

    @Override
    public void hideProgress() {
        if (!isFinishing()) {
            hideProgressDialog();
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {

    }

    private void initAnimation() {
        // Both fades last 1000 ms. The show animation goes from alpha 0 to 1, and the hide
        // animation from 1 to 0.
        mShowBottomAction = new AlphaAnimation(0, 1);
        mShowBottomAction.setDuration(1000);
        mHiddenBottomAction = new AlphaAnimation(1, 0);
        mHiddenBottomAction.setDuration(1000);
    }

    @Override
    public void onNetChange(boolean isConnect) {
        super.onNetChange(isConnect);
        // Only a lost connection is handled: the banner fades in at once and fades out and becomes
        // GONE 5000 ms later. Each disconnect event posts its own delayed hide.
        if (!isConnect) {
            llTitle.startAnimation(mShowBottomAction);
            llTitle.setVisibility(View.VISIBLE);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    llTitle.startAnimation(mHiddenBottomAction);
                    llTitle.setVisibility(View.GONE);
                }
            }, 5000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick(R.id.tv_desc)
    public void onViewClicked() {
        // 协议
        Intent intent = new Intent(RegisterActivity.this, WebActivity.class);
        startActivity(intent);
    }
}

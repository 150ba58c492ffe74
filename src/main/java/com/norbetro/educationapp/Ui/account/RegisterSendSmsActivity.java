/*
 * Second registration step: it reads the form values from its intent, sends an SMS code to the
 * phone, and lets the user submit that code with an optional invite code. Opening the screen
 * starts a 60-second countdown and a sendSmsCode call together. The countdown keeps the resend
 * button disabled until it finishes. Submitting checks the code locally and then passes all stored
 * values to RegisterSendSmsPresenter.register. On success the presenter's callback opens
 * MainActivity in a fresh task.
 */
package com.norbetro.educationapp.Ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Presenter.accountPresenter.RegisterSendSmsPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.MainActivity;
import com.norbetro.educationapp.Ui.account.accountView.IRegisterSmsView;

public class RegisterSendSmsActivity extends BaseActivity implements IRegisterSmsView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.register_send_sms_tv_title)
    TextView registerSendSmsTvTitle;
    @BindView(R.id.register_send_et_sms_code)
    EditText registerSendEtSmsCode;
    @BindView(R.id.register_tv_send_code)
    TextView registerTvSendCode;
    @BindView(R.id.register_send_et_invite_code)
    EditText registerSendEtInviteCode;
    @BindView(R.id.register_tv_ok)
    TextView registerTvOk;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_close)
    Button btnClose;

    /**
     * Copied once from the intent in initResource and reused by both sendSmsCode and register.
     */
    private int schoolid;
    private String schoolName;
    private String studentNo;
    private String studentPwd;
    private String studentName;
    private String studentPhone;
    private RegisterSendSmsPresenter mPrensenter;
    /**
     * Created in initResource, so a resend tap normally goes to the else branch below and restarts
     * the same timer.
     */
    private CodeCountDownTimer mCountDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_send_sms);
        ButterKnife.bind(this);
        initResource();

        Log.e("devlog activity", "RegisterSendSmsActivity");
    }

    /**
     * 初始化接入
     */
    private void initResource() {
        mPrensenter = new RegisterSendSmsPresenter(this);

        // Read as an int with default 0, matching the int extra that RegisterActivity.goNext puts.
        schoolid = getIntent().getIntExtra("schoolid", 0);
        schoolName = getIntent().getStringExtra("schoolName");
        studentNo = getIntent().getStringExtra("studentNo");
        studentName = getIntent().getStringExtra("studentName");
        studentPhone = getIntent().getStringExtra("studentPhone");
        studentPwd = getIntent().getStringExtra("studentPwd");
        registerSendSmsTvTitle.setText("动态手机验证码已经发送至“" + studentPhone + "”");

        //1分钟倒计时
        mCountDown = new CodeCountDownTimer();
        // The timer starts together with the first send, so the resend button is disabled right
        // after the screen opens.
        mCountDown.start();
        /**
         * 发送短信验证码
         */
        mPrensenter.sendSmsCode(studentPhone);

    }


    @OnClick({R.id.btn_back, R.id.register_tv_ok, R.id.register_tv_send_code, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_close:
                finish();
                break;
            case R.id.register_tv_ok:
                if (TextUtils.isEmpty(registerSendEtSmsCode.getText().toString())) {
                    showToast(R.string.registor_sms_code_null);
                    return;
                }

                // The code must be exactly six characters after the non-empty check. For example,
                // "12345" is rejected with the illegal-code toast.
                if (registerSendEtSmsCode.getText().toString().length() != 6) {
                    showToast(R.string.registor_sms_code_illegal);
                    return;
                }


                /**
                 *      友盟统计
                 */
                UMService.functionStats(RegisterSendSmsActivity.this, "register_register");
                // The school id is sent as a String. The invite and SMS codes are trimmed here,
                // and an empty invite code is passed as "".
                mPrensenter.register(studentPhone, studentPwd, studentName, schoolid + "", studentNo, registerSendEtInviteCode.getText().toString().trim(), registerSendEtSmsCode.getText().toString().trim());

                break;
            case R.id.register_tv_send_code:
                //1分钟倒计时
                if (mCountDown == null) {
                    mCountDown = new CodeCountDownTimer();
                    mCountDown.start();
                } else {
                    mCountDown.start();
                }
                mPrensenter.sendSmsCode(studentPhone);
                break;
        }
    }


    @Override
    public void showProgress() {
        if (!isFinishing()) {
            showProgressDialog("注册中...");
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
    public void checkSms(String phone) {

    }

    @Override
    public void registerSuccess() {
        try {
            showMsg("注册成功。");
            Intent intent = new Intent(RegisterSendSmsActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    @Override
    public void goLogin() {

    }

    /**
     * Counts down 60 seconds, ticking each second, and drives the resend button's enabled state
     * and label.
     */
    private class CodeCountDownTimer extends CountDownTimer {
        private CodeCountDownTimer() {
            super(60 * 1000L, 1000L);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            registerTvSendCode.setEnabled(false);
            // Integer division rounds the remaining milliseconds down. For example, 59,990 ms
            // shows as "(59)".
            registerTvSendCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            registerTvSendCode.setEnabled(true);
            registerTvSendCode.setText("重新发送");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // statsStart and statsEnd are paired across onResume and onPause under the same class
        // name.
        UMService.statsStart(RegisterSendSmsActivity.this, this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(RegisterSendSmsActivity.this, this.getClass().getName());
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops further ticks from updating the button after the
        // activity is gone.
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        super.onDestroy();
    }
}

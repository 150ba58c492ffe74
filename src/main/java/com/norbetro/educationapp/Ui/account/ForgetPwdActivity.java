/*
 * Runs the forgotten-password screen as three round trips through ForgetPresenter: sendSmsCode for
 * a valid phone, checkSms once phone, code and password pass local checks, and modifyPwd when the
 * check reply reports a valid code. The phone and password are kept in fields at confirm time,
 * because the check reply arrives later in checkSMsSuccess and modifyPwd needs them. After each
 * send, a 60-second CodeCountDownTimer locks the send button, and onDestroy cancels it.
 */
package com.norbetro.educationapp.Ui.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Presenter.accountPresenter.ForgetPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.account.accountView.IForgetView;
import com.norbetro.educationapp.Utils.RegexUtils;

/**
 * Forgotten password: the phone gets an SMS code; a valid code lets the new password be saved,
 * then the user logs in again. Opened from LoginActivity with no extras.
 */
public class ForgetPwdActivity extends BaseActivity implements IForgetView, View.OnClickListener {

    private EditText etPhone;
    private EditText etCode;
    private EditText etPwd;
    private TextView tvSendCode;
    private ForgetPresenter mPresenter;
    /**
     * Created on the first valid send and reused for every later send.
     */
    private CodeCountDownTimer mCountDown;
    /** The phone and password the code was checked for, so a later edit can't change them. */
    private String phone;
    private String pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ((TextView) findViewById(R.id.tv_title_main)).setText("忘记密码");
        etPhone = findViewById(R.id.forget_et_phone);
        etCode = findViewById(R.id.forget_et_sms_code);
        etPwd = findViewById(R.id.forget_et_pwd);
        tvSendCode = findViewById(R.id.forget_tv_send_code);
        tvSendCode.setOnClickListener(this);
        findViewById(R.id.forget_tv_ok).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        mPresenter = new ForgetPresenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.forget_tv_send_code:
                // The format check runs before the timer starts, so a bad number neither locks the
                // button nor reaches the presenter.
                if (!RegexUtils.isMobileExact(etPhone.getText().toString().trim())) {
                    showToast(R.string.login_phone_illegal);
                    return;
                }
                if (mCountDown == null) {
                    mCountDown = new CodeCountDownTimer();
                }
                // The timer starts before the request, so the button stays locked even if sending
                // fails; it is disabled from the first tick, so the timer is not restarted while
                // it runs.
                mCountDown.start();
                mPresenter.sendSmsCode(etPhone.getText().toString().trim());
                break;
            case R.id.forget_tv_ok:
                // Stored before the checks, so every tap of confirm overwrites them, even a tap
                // that fails a check.
                phone = etPhone.getText().toString().trim();
                pwd = etPwd.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (!RegexUtils.isMobileExact(phone)) {
                    showToast(R.string.login_phone_illegal);
                } else if (TextUtils.isEmpty(code)) {
                    showToast(R.string.registor_sms_code_null);
                } else if (code.length() != 6) {
                    showToast(R.string.registor_sms_code_illegal);
                } else if (!RegexUtils.isLetterDigit(pwd, "^[\\w\\u4e00-\\u9fa5]{8,18}(?<!_)$")) {
                    showToast(R.string.login_pwd_illegal);
                } else {
                    mPresenter.checkSms(phone, code);
                }
                break;
        }
    }

    /**
     * "2" means the code is valid, "0" that it has expired (as in AppealActivity).
     */
    @Override
    public void checkSMsSuccess(String data) {
        if ("2".equals(data)) {
            // Uses the values saved at confirm time, not the fields, which may have been edited
            // while the check was pending.
            mPresenter.modifyPwd(phone, pwd);
        } else if ("0".equals(data)) {
            showToast("验证码过期。");
        } else {
            showToast("验证码错误。");
        }
    }

    /** The presenter has shown "修改成功，请重新登陆"; back to the login screen. */
    @Override
    public void modifyPwdSuccess() {
        finish();
    }

    @Override
    public void showProgress() {
        // No dialog is shown or hidden once the activity is finishing, since its window is going
        // away.
        if (!isFinishing()) {
            showProgressDialog("提交中...");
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
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mCountDown != null) {
            // Stops the ticks, which would otherwise keep changing tvSendCode after the activity
            // is gone.
            mCountDown.cancel();
        }
        super.onDestroy();
    }

    /** 60 s before the code can be sent again. */
    private class CodeCountDownTimer extends CountDownTimer {
        private CodeCountDownTimer() {
            super(60 * 1000L, 1000L);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvSendCode.setEnabled(false);
            // Whole seconds by integer division, e.g. 42500 ms left shows 42 in the brackets.
            tvSendCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            tvSendCode.setEnabled(true);
            tvSendCode.setText("重新发送");
        }
    }
}

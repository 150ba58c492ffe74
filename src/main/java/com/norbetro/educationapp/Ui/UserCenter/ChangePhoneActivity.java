/*
 * Binds a new phone number to the account by sending an SMS code to the entered number and then
 * submitting the number with that code. onViewClicked checks the input and hands valid requests to
 * the presenter, which is given this activity as its view; the progress, message, success and
 * expired-login methods below are that view's callbacks. Each code request starts a 60-second
 * countdown that locks the phone field and the send button, and onDestroy cancels it. On success
 * the cached user record takes the number from the field and the screen closes.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Presenter.userPresenter.SettingChangePasswordPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.RegexUtils;

/**
 * 绑定手机号页面
 */

public class ChangePhoneActivity extends BaseActivity implements ISettingChangePwdView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.bind_et_phone)
    EditText bindEtPhone;
    @BindView(R.id.bind_tv_send_code)
    TextView bindTvSendCode;
    @BindView(R.id.bind_et_check_code)
    EditText bindEtCheckCode;
    @BindView(R.id.bind_tv_go_done)
    TextView bindTvGoDone;

    /**
     * Created on the first code request and reused afterwards; each later request calls start() on
     * the same instance again.
     */
    private CodeCountDownTimer mCountDown;
    /**
     * Built in initResource with this activity passed in as its view.
     */
    private SettingChangePasswordPresenter mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because tvTitleMain is still null until binding fills
        // it.
        initResource();
    }

    private void initResource() {
        tvTitleMain.setText("手机绑定");
        mPresenter = new SettingChangePasswordPresenter(this);
    }


    @OnClick({R.id.btn_back, R.id.bind_tv_send_code, R.id.bind_tv_go_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.bind_tv_send_code:
                // Empty input is checked first, then the exact mobile format, so only a
                // well-formed number reaches the presenter.
                if (TextUtils.isEmpty(bindEtPhone.getText().toString())) {
                    showToast(R.string.phone_null);
                } else if (!RegexUtils.isMobileExact(bindEtPhone.getText().toString())) {
                    showToast(R.string.login_phone_illegal);
                } else {
                    // The countdown starts as soon as sendSmsCode returns, whatever the request
                    // later reports, so the send button stays locked for the full 60 seconds
                    // either way.
                    mPresenter.sendSmsCode(bindEtPhone.getText().toString());
                    if (mCountDown == null) {
                        mCountDown = new CodeCountDownTimer();
                        mCountDown.start();
                    } else {
                        mCountDown.start();
                    }
                }
                break;
            case R.id.bind_tv_go_done:
                if (TextUtils.isEmpty(bindEtPhone.getText().toString())) {
                    showToast(R.string.phone_null);
                } else if (!RegexUtils.isMobileExact(bindEtPhone.getText().toString())) {
                    showToast(R.string.login_phone_illegal);
                } else if (bindEtCheckCode.getText().toString().length() != 6) {
                    showToast(R.string.registor_sms_code_illegal);
                } else {
                    // The stats event is recorded before the change request is made.
                    UMService.functionStats(this, "setting_change_phone");
                    mPresenter.changePhone(bindEtPhone.getText().toString(), bindEtCheckCode.getText().toString());
                }
                break;
        }
    }

    /**
     * Left empty because this screen only ever calls changePhone.
     */
    @Override
    public void changePwdSuccess() {
    }

    @Override
    public void changePhoneSuccess() {
        try {
            // The number is read from the field when the callback runs, not kept from the moment
            // of submission.
            EducationApplication.getUserInfo().setUSER_PHONE(bindEtPhone.getText().toString());
            showToast("修改成功");
            this.finish();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks that would otherwise keep updating views after the
        // activity is gone.
        if (mCountDown != null) {
            mCountDown.cancel();
            mCountDown = null;
        }
    }

    @Override
    public void showProgress() {
        // The isFinishing check avoids showing or hiding a dialog while the activity is closing.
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

    //过期去登录
    @Override
    public void goLogin() {
        // Both the stored user and the cached user info are cleared before the redirect;
        // CLEAR_TASK together with NEW_TASK starts LoginActivity as the root of a fresh task,
        // which removes this screen and everything behind it.
        EducationApplication.clearUser();
        EducationApplication.getUserInfo().clearUserInfo();
        showToast("登录信息过期，请重新登录。");
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 自定义计时器，每隔一秒更新一次UI
     */
    private class CodeCountDownTimer extends CountDownTimer {
        /**
         * 总倒计时 60 秒，间隔 1 秒
         */
        private CodeCountDownTimer() {
            // 60,000 ms in total, with a tick every 1,000 ms.
            super(60 * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling the phone field for the whole countdown stops the number from being edited
            // while a code is pending.
            bindEtPhone.setEnabled(false);
            bindTvSendCode.setEnabled(false);
            // Integer division truncates, so 59,400 ms remaining shows as 59.
            bindTvSendCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            // Re-enables both views and drops the number from the label, so a new code can be
            // requested.
            bindEtPhone.setEnabled(true);
            bindTvSendCode.setEnabled(true);
            bindTvSendCode.setText("重新发送");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // statsStart here is paired with statsEnd in onPause, and both use the class name as the
        // key.
        UMService.statsStart(this, this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, this.getClass().getName());
    }
}

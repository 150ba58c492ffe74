/*
 * Collects a new password twice and submits it through SettingChangePasswordPresenter, with this
 * activity acting as the presenter's ISettingChangePwdView. Two eye icons each toggle one field
 * between masked and plain text, tracked by their own boolean. The done button checks, in order,
 * that both fields are non-empty, that the first matches the password pattern, and that the two
 * are identical; only then does it record a UMService event and call changePwd. Results arrive
 * through the view callbacks: success, progress, messages, or an expired-login redirect.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.norbetro.educationapp.Utils.EncryptUtils;
import com.norbetro.educationapp.Utils.RegexUtils;

public class ChangeNewPwdActivity extends BaseActivity implements ISettingChangePwdView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_pwd_eye1)
    ImageView ivPwdEye1;
    @BindView(R.id.iv_pwd_eye2)
    ImageView ivPwdEye2;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.check_et_pwd)
    EditText checkEtPwd;
    @BindView(R.id.check_et_pwd_twice)
    EditText checkEtPwdTwice;
    @BindView(R.id.check_tv_go_done)
    TextView checkTvGoDone;

    /**
     * Built once in initResource after binding, so any click handler can rely on it being
     * non-null.
     */
    private SettingChangePasswordPresenter mPresenter;
    /**
     * Each flag records whether its field is currently shown in plain text; a tap on the matching
     * eye flips it.
     */
    private boolean showPwd1 = false;
    private boolean showPwd2 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_new_pwd);
        ButterKnife.bind(this);

        initResource();
    }

    private void initResource() {
        // The presenter is handed this activity as its view and reports back through the
        // ISettingChangePwdView methods below.
        mPresenter = new SettingChangePasswordPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.btn_close, R.id.iv_pwd_eye1, R.id.iv_pwd_eye2, R.id.check_tv_go_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_close:
                finish();
                break;
            case R.id.iv_pwd_eye1:
                if (showPwd1) {
                    // While the text is shown, a tap re-masks it and switches the icon to the
                    // closed eye.
                    ivPwdEye1.setImageResource(R.mipmap.eye_close);
                    PasswordTransformationMethod invisible = PasswordTransformationMethod.getInstance();
                    checkEtPwd.setTransformationMethod(invisible);
                    showPwd1 = false;
                } else {
                    ivPwdEye1.setImageResource(R.mipmap.eye);
                    HideReturnsTransformationMethod visible = HideReturnsTransformationMethod.getInstance();
                    checkEtPwd.setTransformationMethod(visible);
                    showPwd1 = true;
                }
                // Changing the transformation method resets the cursor to the start, so it is
                // moved back to the end of the text.
                int length = checkEtPwd.getText().toString().length();
                checkEtPwd.setSelection(length);
                break;
            case R.id.iv_pwd_eye2:
                if (showPwd2) {
                    ivPwdEye2.setImageResource(R.mipmap.eye_close);
                    PasswordTransformationMethod invisible = PasswordTransformationMethod.getInstance();
                    checkEtPwdTwice.setTransformationMethod(invisible);
                    showPwd2 = false;
                } else {
                    ivPwdEye2.setImageResource(R.mipmap.eye);
                    HideReturnsTransformationMethod visible = HideReturnsTransformationMethod.getInstance();
                    checkEtPwdTwice.setTransformationMethod(visible);
                    showPwd2 = true;
                }
                // Same cursor restore as for the first field, applied to the confirmation field.
                int length2 = checkEtPwdTwice.getText().toString().length();
                checkEtPwdTwice.setSelection(length2);
                break;
            case R.id.check_tv_go_done:
                // Only this emptiness test trims. The later checks and the submitted value use the
                // raw text.
                if (TextUtils.isEmpty(checkEtPwd.getText().toString().trim())
                        || TextUtils.isEmpty(checkEtPwdTwice.getText().toString().trim())) {
                    showToast(R.string.forget_two_pwd_null);
                } else {
                    // 8 to 18 word or CJK characters, not ending with an underscore
                    if (!RegexUtils.isLetterDigit(checkEtPwd.getText().toString(), "^[\\w\\u4e00-\\u9fa5]{8,18}(?<!_)$")) {
                        // Taking the pattern as a full match: "abcd1234" passes, while "abcd123"
                        // (7 characters), "abcd1234_" (ends in an underscore) and "abcd 1234" (a
                        // space is not a word character) all fail here. Only the first field is
                        // pattern-checked; the second just has to equal it.
                        showToast(R.string.login_pwd_illegal);
                    } else {
                        // The comparison is exact and untrimmed, so "abcd1234" and "abcd1234 "
                        // count as different.
                        if (!checkEtPwd.getText().toString().equals(checkEtPwdTwice.getText().toString())) {
                            showToast(R.string.forget_two_pwd_check);
                        } else {
                            // Recorded before the request is sent, so the event counts
                            // submissions, not successful changes.
                            UMService.functionStats(this, "setting_change_pwd");
                            // Sends the untrimmed first field; the outcome comes back
                            // asynchronously through the view callbacks.
                            mPresenter.changePwd(checkEtPwd.getText().toString());
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void changePwdSuccess() {
        // Stores the lowercase hex MD5 of the new password in the shared user info. It reads
        // checkEtPwd again, so the field must still hold the submitted text when this callback
        // runs.
        EducationApplication.getUserInfo().setUSER_PWD(EncryptUtils.encryptMD5ToString(checkEtPwd.getText().toString()).toLowerCase());
        showToast("修改成功");
        finish();
    }

    @Override
    public void changePhoneSuccess() {

    }

    @Override
    public void showProgress() {
        // The finishing check stops a late callback from opening a progress dialog on a window
        // that is closing.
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
        // Both the stored user and the user info object are cleared before the login screen opens.
        EducationApplication.clearUser();
        EducationApplication.getUserInfo().clearUserInfo();
        showToast("登录信息过期，请重新登录。");
        Intent intent = new Intent(this, LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK.
        // Together they empty the whole task before LoginActivity starts, so this screen goes away
        // without a finish call.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens a UMService page record under this class's name; onPause closes it with the same
        // key.
        UMService.statsStart(this, getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, getClass().getName());
    }

}

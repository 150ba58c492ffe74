/*
 * Shows the login screen and hands a checked phone number and password to AccountPresenter, which
 * answers through the ILoginView callbacks below. A tap on the login button checks the inputs and
 * the agreement box, sets USER_AUTH to 2, starts several app-wide services, then calls doLogin.
 * The presenter then calls loginSuccess, loginConflict, loginWithoutUserno, changeSuccess or an
 * error callback. The no-number path keeps the response in teacherresp and the typed number in
 * teacherno, and changeSuccess reads both, so saveUserno must only follow loginWithoutUserno. In
 * debug builds a long press on the logo switches server addresses and clears the stored user.
 */
package com.norbetro.educationapp.Ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.bugly.crashreport.CrashReport;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Dialog.DialogFactory;
import com.norbetro.educationapp.Http.Configs;
import com.norbetro.educationapp.Model.UserInfo;
import com.norbetro.educationapp.Model.resp.accountResp.LoginResp;
import com.norbetro.educationapp.Model.resp.infoResp.ChangeCoreResp;
import com.norbetro.educationapp.Presenter.accountPresenter.AccountPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.MainActivity;
import com.norbetro.educationapp.Ui.account.accountView.ILoginView;
import com.norbetro.educationapp.Utils.AppUtils;
import com.norbetro.educationapp.Utils.RegexUtils;
import com.norbetro.educationapp.Utils.ScreenUtils;
import com.norbetro.educationapp.Utils.SoftKeyBoardListener;
import com.norbetro.educationapp.View.Dialog.EducationActionSheetDialog;
import com.norbetro.educationapp.View.Dialog.EducationActionSheetThreeeDialog;
import com.norbetro.educationapp.View.Dialog.EducationForceCheckDialog;

/**
 * 登录界面。
 */
public class LoginActivity extends BaseActivity implements ILoginView {


    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.login_et_pwd)
    EditText loginEtPwd;
    @BindView(R.id.login_tv_go)
    TextView loginTvGo;
    @BindView(R.id.login_tv_reg)
    TextView loginTvReg;
    @BindView(R.id.login_tv_forget)
    TextView loginTvForget;
    @BindView(R.id.login_tv_version)
    TextView loginTvVersion;
    @BindView(R.id.login_logo)
    ImageView loginLogo;

    /**
     * Created in initResource with this activity as its view; doLogin and saveUserno go through
     * it, and its results come back as the ILoginView callbacks below.
     */
    private AccountPresenter mPresenter;

    /**
     * Reports keyboard show and hide; only the hide event is acted on.
     */
    private SoftKeyBoardListener mSoftListenner;

    private AlphaAnimation mShowAlph;
    private AlphaAnimation mHideAlph;

    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_pwd_eye)
    ImageView ivPwdEye;
    @BindView(R.id.ck_agree)
    CheckBox ckAgree;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must run before initResource, which reads loginTvVersion and loginLogo straight
        // away.
        ButterKnife.bind(this);
        ScreenUtils.setWindowStatusBarColor(this,R.color.color_white);

        initResource();

        Log.e("edu.example activity","LoginActivity");

    }


    /**
     * Sets up the presenter, animations, keyboard listener, version label and debug long press,
     * and runs checkAuth last so its dialog opens over a fully prepared screen.
     */
    private void initResource() {
        mPresenter = new AccountPresenter(this);

        mShowAlph = new AlphaAnimation(0.0F, 1.0F);
        mShowAlph.setDuration(300);
        mHideAlph = new AlphaAnimation(1.0F, 0.0F);
        mHideAlph.setDuration(300);



        mSoftListenner = new SoftKeyBoardListener(this);
        mSoftListenner.setListener(this,new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Clearing focus on both inputs when the keyboard closes leaves no field with a
                // cursor.
                loginEtPhone.clearFocus();
                loginEtPwd.clearFocus();
            }
        });

        //设置版本名字
        loginTvVersion.setText("V " + AppUtils.getAppVersionName(this));

        // Returning false leaves the long press unconsumed, so the release can still reach the
        // login_logo click binding, which onViewClicked ignores.
        loginLogo.setOnLongClickListener(view -> {

            // Only in debug builds: the first button points all three base URLs at one host and
            // the second at another. Both clear the stored user so the next login runs against the
            // chosen host.
            if(Configs.DEBUG){
                EducationActionSheetThreeeDialog educationActionSheetThreeeDialog =  new EducationActionSheetThreeeDialog(this,this,"正式","测试","取消");
                educationActionSheetThreeeDialog.setListener(new EducationActionSheetThreeeDialog.OnButtonClickListener() {
                    @Override
                    public void one() {
                        Configs.SERVER_URL = "http://api.edu.example/";
                        Configs.HJ_URL = "http://api.edu.example/";
                        Configs.HJ_URL_TWO = "http://api.edu.example/";
                        EducationApplication.clearUser();
                        EducationApplication.getUserInfo().clearUserInfo();
                        showToast("正式");
                    }

                    @Override
                    public void two() {
                        Configs.SERVER_URL = "http://172.16.0.250/";
                        Configs.HJ_URL = "http://172.16.0.250/";
                        Configs.HJ_URL_TWO = "http://172.16.0.250/";
                        EducationApplication.clearUser();
                        EducationApplication.getUserInfo().clearUserInfo();
                        showToast("测试");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                educationActionSheetThreeeDialog.show();
            }

            return false;
        });


        checkAuth();

    }



    /**
     * Any USER_AUTH value other than 2 opens the authorization dialog; the login button writes 2
     * before logging in.
     */
    private void checkAuth() {
        if (EducationApplication.getUserInfo().getUSER_AUTH() != 2) {
            DialogFactory.showUserAuthDialog(LoginActivity.this);
        }
    }

    /**
     * login_logo is listed here but falls to default, so a plain tap on the logo does nothing.
     */
    @OnClick({R.id.login_tv_go, R.id.login_tv_reg, R.id.login_tv_forget,R.id.iv_pwd_eye,R.id.tv_secret,R.id.login_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_tv_go://登录
                // Checks run in order: both fields filled, phone format, password format,
                // agreement box. Each failure shows a toast and returns before any service starts
                // or request goes out.
                if (!TextUtils.isEmpty(loginEtPhone.getText().toString()) && !TextUtils.isEmpty(loginEtPwd.getText().toString())) {

                    if(!RegexUtils.isMobileExact(loginEtPhone.getText().toString())){
                        showToast(R.string.login_phone_illegal);
                        return;
                    }

                    // The pattern passed allows 8 to 18 characters, each a letter, digit,
                    // underscore or CJK ideograph in U+4E00–U+9FA5, and the lookbehind rejects a
                    // trailing underscore: "abc12345" passes, "abc1234_" fails.
                    if(!RegexUtils.isLetterDigit(loginEtPwd.getText().toString(), "^[\\w\\u4e00-\\u9fa5]{8,18}(?<!_)$")){
                        showToast(R.string.login_pwd_illegal);
                        return;
                    }

                    if(!ckAgree.isChecked()){
                        showToast(R.string.login_phone_no_check);
                        return;
                    }

                    //登录
                    EducationApplication.getUserInfo().setUSER_AUTH(2);
                    EducationApplication.getInstance().initRealm();
                    // 初始化二维码扫描库资源，切记调用此方法
                    ZXingLibrary.initDisplayOpinion(EducationApplication.getInstance());
                    CrashReport.initCrashReport(getApplicationContext(),"YOUR_BUGLY_APP_ID",false);
                    //-- 初始化友盟
                    EducationApplication.getInstance().initUmeng();
                    EducationApplication.getInstance().initOkGo();

                    //-- 初始化的时候 获取 一下解析度 存起来
                    EducationApplication.getInstance().getAndroiodScreenProperty();

                    // Values are trimmed here, but validation used the raw text, so a password
                    // with a leading or trailing space already failed the pattern above.
                    mPresenter.doLogin(loginEtPhone.getText().toString().trim(), loginEtPwd.getText().toString().trim());
                    UMService.functionStats(this,"login_login");
                }else {
                    showToast(R.string.login_phone_pwd_null);
                }
                break;
            case R.id.login_tv_reg://注册
                UMService.functionStats(this,"login_register");
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.login_tv_forget://忘记密码
                UMService.functionStats(this,"login_forget");
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.iv_pwd_eye:

                // showPwd true means the text is shown in clear; each tap flips it and swaps the
                // icon to match.
                if(showPwd){

                    ivPwdEye.setImageResource(R.mipmap.eye_close);

                    PasswordTransformationMethod pwdOrigin = PasswordTransformationMethod.getInstance();// 将显示的字符换成*
                    loginEtPwd.setTransformationMethod(pwdOrigin);
                    showPwd = false;
                }else{
                    ivPwdEye.setImageResource(R.mipmap.eye);

                    HideReturnsTransformationMethod pwdHide = HideReturnsTransformationMethod.getInstance();// 将隐藏的字符显示出来
                    loginEtPwd.setTransformationMethod(pwdHide);
                    showPwd = true;
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the password.
                int index = loginEtPwd.getText().toString().length();
                loginEtPwd.setSelection(index);

                break;
            case R.id.tv_secret:
                startActivity(new Intent(this,SecretWebActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * False means masked; only the eye button changes it.
     */
    private boolean showPwd = false; //默认不显示密码



    /**
     * Bound only to tv_desc, separate from the overload that takes a View.
     */
    @OnClick(R.id.tv_desc)
    public void onViewClicked() {
        startActivity(new Intent(this,WebActivity.class));
    }

    @Override
    public void goLogin() {
    }

    /**
     * Finishing removes the login screen, so Back from MainActivity does not return here.
     */
    @Override
    public void loginSuccess() {
        startActivity(new Intent(this, MainActivity.class));
        this.finish();
    }

    @Override
    public void loginFailed() {
        showToast("服务器内部错误。");
    }

    @Override
    public void loginError() {
        showToast("请求报错。");
    }

    @Override
    public void loginTokenFailed() {

    }
    private LoginResp teacherresp ;
    @Override
    public void loginConflict( LoginResp teacherresp) {
        try {
            Intent intent = new Intent(this,AccountConflictActivity.class);
            intent.putExtra("resp",teacherresp);
            startActivity(intent);
        } catch (Exception e) {
            loginError();
        }

    }

    @Override
    public void loginWithoutUserno(LoginResp teacherresp) {//无工号 登陆
        try {
            this.teacherresp = teacherresp;
            EducationForceCheckDialog educationForceCheckDialog = new EducationForceCheckDialog(this,this,teacherresp.getData().getUser().getUsername(),teacherresp.getData().getUser().getSchool().getSchoolname());
            educationForceCheckDialog.setListener(new EducationForceCheckDialog.onButtonClickListener() {
                @Override
                public void okClick(String userno) {
                    // Kept for changeSuccess, which shows it in the conflict message and writes it
                    // into the user before saving.
                    teacherno = userno;
                    //保存学号
                    mPresenter.saveUserno(LoginActivity.this.teacherresp.getData().getUser().getUserid(),LoginActivity.this.teacherresp.getData().getUser().getToken(),userno,LoginActivity.this.teacherresp.getData().getUser().getSchool().getSchoolid());
                }

            });
            educationForceCheckDialog.show();
        } catch (Exception e) {
            loginError();
        }
    }
    /**
     * Stays empty until the number dialog's okClick sets it.
     */
    private String teacherno = "";
    @Override
    public void changeSuccess(ChangeCoreResp changeCoreResp) {//保存成功返回的数据

        try {
            // A conflict value of 1 means the number is already registered: the user may go to
            // AppealActivity with school, number and account details as extras. Any other value
            // saves the user with the new number and opens MainActivity. If no earlier
            // loginWithoutUserno set teacherresp, the null access is caught and shown as a request
            // error.
            if(changeCoreResp.getData().getConflict() == 1){
                EducationActionSheetDialog educationActionSheetDialog = new EducationActionSheetDialog(this,"当前学校："+teacherresp.getData().getUser().getSchool().getSchoolname()+"\n当前学号："+teacherno+"\n\n已被注册，如果不是您本人操作，您可以选择申诉。",  "去申诉","取消",false,this);
                educationActionSheetDialog.setListener(new EducationActionSheetDialog.OnButtonClickListener() {
                    @Override
                    public void ok() {
                        //申诉
                        Intent intent = new Intent(LoginActivity.this,AppealActivity.class);
                        intent.putExtra("schoolName",teacherresp.getData().getUser().getSchool().getSchoolname());
                        intent.putExtra("schoolid",teacherresp.getData().getUser().getSchool().getSchoolid()+"");
                        intent.putExtra("studentNo",teacherno);
                        intent.putExtra("studentName",teacherresp.getData().getUser().getUsername());
                        intent.putExtra("studentPhone",teacherresp.getData().getUser().getPhone());
                        intent.putExtra("studentPwd",teacherresp.getData().getUser().getPassword());

                        intent.putExtra("type","");
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {
                    }
                });
                educationActionSheetDialog.show();
            }else{
                showToast("保存成功");
                // The number is set before saving so the stored record includes it.
                teacherresp.getData().getUser().setUserno(teacherno);
                //保存用户信息
                UserInfo.saveUserInfo(teacherresp);
                startActivity(new Intent(this, MainActivity.class));
                this.finish();
            }

        } catch (Exception e) {
            loginError();
        }

    }



    @Override
    public void showProgress() {
        // The isFinishing guards skip dialog work on a closing activity, e.g. a hideProgress that
        // arrives after loginSuccess has finished it.
        if (!isFinishing()) {
            showProgressDialog("登录中...");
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
        // Only an exact match of this server message opens the register dialog; any other text
        // becomes a toast. msg must be non-null, since equals is called on it.
        if(msg.equals("手机号不存在")){
            EducationActionSheetDialog educationActionSheetDialog = new EducationActionSheetDialog(this,  "当前手机号未注册，请前往注册！","确定","取消",true,this);
            educationActionSheetDialog.setListener(new EducationActionSheetDialog.OnButtonClickListener() {
                @Override
                public void ok() {
                    startActivity(new Intent(LoginActivity.this,RegisterActivity.class));
                }

                @Override
                public void cancel() {
                }
            });
            educationActionSheetDialog.show();
        }else{
            showToast(msg);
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


}

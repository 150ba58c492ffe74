/*
 * Screen where a student types a reason for leaving a class and submits it. The class id arrives
 * as the intent extra "classid". On commit the text is checked for emptiness and passed with that
 * id to ClassInfoPresenter.uploadExitMSG, which reports back through the IClassInfoView callbacks.
 * A successful submission shows a toast and closes the screen. An expired login clears the stored
 * user and restarts at LoginActivity.
 */
package com.norbetro.educationapp.Ui.JoinClass;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.classResp.ClassInfoResp;
import com.norbetro.educationapp.Model.resp.classResp.ExitInfoResp;
import com.norbetro.educationapp.Presenter.classPresenter.ClassInfoPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;

public class ApplyExitActivity extends BaseActivity implements IClassInfoView {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.apply_exit_et)
    EditText applyExitEt;
    /**
     * Class id from the launching intent. It stays null if the extra was not supplied and is
     * passed to the presenter as it is.
     */
    private String classid;
    private ClassInfoPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_exit);
        ButterKnife.bind(this);
        initView();
        Log.e("dev.example activity", "ApplyExitActivity");

    }

    private void initView() {
        classid = getIntent().getStringExtra("classid");
        mPresenter = new ClassInfoPresenter(this);
        // Lets a long reason scroll inside the text box.
        applyExitEt.setMovementMethod(ScrollingMovementMethod.getInstance());
    }


    @OnClick({R.id.btn_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_commit:
                // An empty reason shows a prompt asking for one and sends nothing. Text made only
                // of spaces is not empty, so it is submitted.
                if (TextUtils.isEmpty(applyExitEt.getText().toString())) {
                    showToast("请输入退课理由。");
                } else {
                    UMService.functionStats(this, "class_commit_appeal");
                    mPresenter.uploadExitMSG(classid, applyExitEt.getText().toString());
                }
                break;
        }
    }

    /**
     * Class details and exit info are not needed on this screen, so these callbacks do nothing.
     */
    @Override
    public void classInfoSuccess(ClassInfoResp classInfoResp) {

    }

    @Override
    public void exitInfo(ExitInfoResp exitInfoResp) {

    }

    @Override
    public void appealExitSuccess() {
        showToast("提交成功");
        finish();
    }

    @Override
    public void showProgress() {
        // The dialog is skipped once the activity is finishing, so a late presenter callback does
        // not show or dismiss a dialog on a closing window.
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
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent i = new Intent(this, LoginActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the task, so pressing back on the login
            // screen cannot return to this screen or any earlier one.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);   //Intent.FLAG_ACTIVITY_CLEAR_TASK一定要和Intent.FLAG_ACTIVITY_NEW_TASK一起使用
            startActivity(i);
        } catch (Exception e) {

        }

    }

    /**
     * 埋点服务
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Start and end calls are paired in onResume and onPause, with the class name as the page
        // key.
        UMService.statsStart(this, this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, this.getClass().getName());
    }


}

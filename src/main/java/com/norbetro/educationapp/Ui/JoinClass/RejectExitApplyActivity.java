/*
 * Shows the state of a student's request to leave a class. onCreate reads the status and class id
 * from the Intent, sets the status text, shows the re-apply link only for a rejected request and
 * asks ClassInfoPresenter for the request details. The presenter answers through exitInfo, which
 * fills in the student's and the teacher's times and reasons. Re-applying opens ApplyExitActivity
 * with the same class id and closes this screen, and goLogin clears the stored user and restarts
 * the task at LoginActivity.
 */
package com.norbetro.educationapp.Ui.JoinClass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.classResp.ClassInfoResp;
import com.norbetro.educationapp.Model.resp.classResp.ExitInfoResp;
import com.norbetro.educationapp.Presenter.classPresenter.ClassInfoPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.account.LoginActivity;

/**
 * Shows the student's request to leave a class: pending (status 1) or rejected (status 3, which
 * may be sent again through ApplyExitActivity). Extras: "status" (int) and "classid".
 */
public class RejectExitApplyActivity extends BaseActivity implements IClassInfoView, View.OnClickListener {

    private String classid;
    private int status;
    private ClassInfoPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reject_exit_apply);
        ((TextView) findViewById(R.id.tv_title_main)).setText("退课申请");
        classid = getIntent().getStringExtra("classid");
        // Defaults to 0 when the extra is missing. Then the status text is empty and the re-apply
        // link is hidden; for example, status 3 gives the rejected text and a visible link.
        status = getIntent().getIntExtra("status", 0);
        ((TextView) findViewById(R.id.reject_tv_status)).setText(status == 3 ? "审核未通过" : status == 1 ? "退出审核中" : "");
        findViewById(R.id.reject_tv_reapply).setVisibility(status == 3 ? View.VISIBLE : View.GONE);
        // The listener is attached even when the link is hidden. A GONE view receives no clicks,
        // so it only fires for status 3.
        findViewById(R.id.reject_tv_reapply).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        mPresenter = new ClassInfoPresenter(this);
        // Needs the presenter from the line above. The result arrives later in exitInfo, and
        // progress and errors arrive through the view callbacks.
        mPresenter.getExitInfo(classid);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.reject_tv_reapply:
                Intent intent = new Intent(this, ApplyExitActivity.class);
                intent.putExtra("classid", classid);
                startActivity(intent);
                // Finishing here means that pressing back from ApplyExitActivity does not return
                // to the old request.
                finish();
                break;
        }
    }

    @Override
    public void exitInfo(ExitInfoResp resp) {
        // With no data, the four detail fields keep whatever the layout shows.
        if (resp.getData() == null) {
            return;
        }
        ((TextView) findViewById(R.id.reject_tv_mine_time)).setText(resp.getData().getCreatetime());
        ((TextView) findViewById(R.id.reject_tv_mine_reason)).setText(resp.getData().getReason());
        ((TextView) findViewById(R.id.reject_tv_teacher_time)).setText(resp.getData().getAudittime());
        ((TextView) findViewById(R.id.reject_tv_teacher_reason)).setText(resp.getData().getReply());
    }

    /**
     * IClassInfoView requires this callback, but this screen requests only the exit details, so it
     * does nothing here.
     */
    @Override
    public void classInfoSuccess(ClassInfoResp resp) {
    }

    @Override
    public void appealExitSuccess() {
    }

    @Override
    public void showProgress() {
        // Skipping the dialog while the activity is finishing avoids showing a window on an
        // activity that is going away.
        if (!isFinishing()) {
            showProgressDialog("加载中...");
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
        // Clears both the stored user and the user info before going to login, so no old session
        // data is left behind.
        EducationApplication.clearUser();
        EducationApplication.getUserInfo().clearUserInfo();
        showToast("登录信息过期，请重新登录。");
        Intent i = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the back stack, so back from the login screen
        // does not return to this screen.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }
}

/*
 * Shows the details of one class-exit request: the student's reason and time, and the teacher's
 * reply, audit time and result. initResource reads the notice id from the intent and asks
 * UserAppealExitMessagePresenter for the details. The presenter calls back into messageDetail,
 * showProgress, hideProgress, showMsg or goLogin. messageDetail also stores the class id that the
 * re-appeal button passes on to ApplyExitActivity.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.UserAppealExitMessageResp;
import com.norbetro.educationapp.Presenter.userPresenter.UserAppealExitMessagePresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.JoinClass.ApplyExitActivity;
import com.norbetro.educationapp.Ui.account.LoginActivity;

public class AppealExitMessageActivity extends BaseActivity implements IAppealExitMessageView {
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
    @BindView(R.id.appeal_exit_mine_time)
    TextView appealExitMineTime;
    @BindView(R.id.appeal_exit_tv_mine_reason)
    TextView appealExitTvMineReason;
    @BindView(R.id.appeal_exit_tv_pass_tips)
    TextView appealExitTvPassTips;
    @BindView(R.id.appeal_exit_teacher_time)
    TextView appealExitTeacherTime;
    @BindView(R.id.appeal_exit_tv_teacher_reason)
    TextView appealExitTvTeacherReason;
    @BindView(R.id.appeal_exit_tv_reappeal)
    TextView appealExitTvReappeal;
    private UserAppealExitMessagePresenter mPresenter;
    /**
     * Notice id taken from the intent, 0 when the extra is absent.
     */
    private int noticeid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal_exit_message);
        ButterKnife.bind(this);
        initResource();
    }

    /**
     * Filled in from the details reply; it stays 0 until messageDetail has run.
     */
    private int classid;
    private int passType;

    private void initResource() {
        tvTitleMain.setText("退课详情");
        noticeid = getIntent().getIntExtra("noticeid", 0);
        mPresenter = new UserAppealExitMessagePresenter(this);
        // The id is sent as a string with the second argument "2". The re-appeal button starts
        // hidden until the reply is known.
        mPresenter.getDetails(noticeid + "", "2");
        appealExitTvReappeal.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with statsEnd in onPause under the same class name, so each visible period is
        // recorded as one span.
        UMService.statsStart(this, getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, getClass().getName());
    }

    @OnClick({R.id.btn_back, R.id.appeal_exit_tv_reappeal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.appeal_exit_tv_reappeal:
                Intent intent = new Intent(this, ApplyExitActivity.class);
                // The class id is passed as a string, for example 0 becomes "0" when no reply has
                // arrived yet.
                intent.putExtra("classid", classid + "");
                startActivity(intent);
                // This screen is closed, so returning from the exit form goes past it.
                finish();
                break;
        }
    }

    @Override
    public void showProgress() {
        // The progress dialog is not shown or hidden once the activity is finishing, since a late
        // presenter callback could arrive then.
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
        // Clears the stored user and starts login in a fresh task. The CLEAR_TASK and NEW_TASK
        // flags remove every screen behind it.
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception ex) {
        }
    }

    @Override
    public void messageDetail(UserAppealExitMessageResp resp) {
        try {
            // Any exception while filling the fields is caught and ignored, leaving whatever was
            // already shown.
            classid = resp.getData().getClassid();
            appealExitMineTime.setText(resp.getData().getCreatetime());
            appealExitTvMineReason.setText(resp.getData().getReason());
            appealExitTeacherTime.setText(resp.getData().getAudittime());
            appealExitTvTeacherReason.setText(resp.getData().getReply());
            //审核状态 1为已通过，其余显示为已驳回
            if (resp.getData().getAuditstatus()==1){
                appealExitTvPassTips.setText("已通过");
                appealExitTvReappeal.setVisibility(View.GONE);
                appealExitTvPassTips.setVisibility(View.VISIBLE);
                appealExitTvPassTips.setBackgroundResource(R.drawable.shape_common_green_radius_11);
            }else {
                appealExitTvPassTips.setText("已驳回");
                appealExitTvReappeal.setVisibility(View.GONE);
                appealExitTvPassTips.setVisibility(View.VISIBLE);
                appealExitTvPassTips.setBackgroundResource(R.drawable.shape_common_red_radius_11);
            }
        } catch (Exception ex) {
        }
    }
}

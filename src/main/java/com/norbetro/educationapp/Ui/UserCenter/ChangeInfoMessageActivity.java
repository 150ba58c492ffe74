/*
 * Shows the details of one appeal notice. onCreate binds the views, sets the title and asks
 * UserAppealExitMessagePresenter for the notice whose id arrives in the intent. The presenter
 * reports back through the IAppealExitMessageView callbacks. messageDetail fills the old and
 * appealed school and number, the reply and a status badge. showProgress and hideProgress drive
 * the base class's progress dialog, and goLogin resets the session on expiry. The back button
 * finishes the screen.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import android.content.Intent;
import android.os.Bundle;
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
import com.norbetro.educationapp.Ui.account.LoginActivity;

public class ChangeInfoMessageActivity extends BaseActivity implements IAppealExitMessageView {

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
    @BindView(R.id.change_info_title)
    TextView changeInfoTitle;
    @BindView(R.id.change_info_tv_mine_time)
    TextView changeInfoTvMineTime;
    @BindView(R.id.change_info_old_school_name)
    TextView changeInfoOldSchoolName;
    @BindView(R.id.change_info_old_student_no)
    TextView changeInfoOldStudentNo;
    @BindView(R.id.change_info_tv_content)
    TextView changeInfoTvContent;
    @BindView(R.id.change_info_appeal_school_name)
    TextView changeInfoAppealSchoolName;
    @BindView(R.id.change_info_appeal_student_no)
    TextView changeInfoAppealStudentNo;
    @BindView(R.id.change_info_tv_pass_tips)
    TextView changeInfoTvPassTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_info_message);
        ButterKnife.bind(this);
        initResource();
    }

    private void initResource() {
        tvTitleMain.setText("申诉详情");
        // The presenter is not stored; a missing noticeid extra becomes "0", and "4" is passed
        // unchanged as the second argument.
        new UserAppealExitMessagePresenter(this).getDetails(getIntent().getIntExtra("noticeid", 0) + "", "4");
    }

    @Override
    public void messageDetail(UserAppealExitMessageResp resp) {
        // Old and appealed values go into paired views, so the user sees the previous school and
        // number beside the requested ones.
        changeInfoTitle.setText(resp.getData().getTitle());
        changeInfoTvMineTime.setText(resp.getData().getCreatetime());
        changeInfoOldSchoolName.setText(resp.getData().getOldschoolname());
        changeInfoOldStudentNo.setText(resp.getData().getOlduserno());
        changeInfoAppealSchoolName.setText(resp.getData().getSchoolname());
        changeInfoAppealStudentNo.setText(resp.getData().getUserno());
        changeInfoTvContent.setText(resp.getData().getReply());
        //审核状态 1为已通过，其余显示为已驳回
        if (resp.getData().getAuditstatus() == 1) {
            changeInfoTvPassTips.setText("已通过");
            changeInfoTvPassTips.setBackgroundResource(R.drawable.shape_common_green_radius_11);
        } else {
            changeInfoTvPassTips.setText("已驳回");
            changeInfoTvPassTips.setBackgroundResource(R.drawable.shape_common_red_radius_11);
        }
    }

    @Override
    public void showProgress() {
        // Skipping the dialog while finishing avoids showing or hiding it on a screen that is
        // being torn down.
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
        // Presenter messages appear as toasts, unlike ChangeCoreActivity, which discards them.
        showToast(msg);
    }

    @Override
    public void goLogin() {
        // Clears the stored user before starting the login screen, with no exception guard here.
        EducationApplication.clearUser();
        EducationApplication.getUserInfo().clearUserInfo();
        showToast("登录信息过期，请重新登录。");
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK replaces the task, so back cannot reach this screen after
        // login.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 按钮点击事件
     */
    @OnClick({R.id.btn_back})
    public void onViewClicked() {
        // The binding calls this without a view, since the back button is the only clickable view
        // handled.
        ChangeInfoMessageActivity.this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with statsEnd in onPause under the same class name.
        UMService.statsStart(this, this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, this.getClass().getName());
    }
}

/*
 * Shows the school name and student number carried by a LoginResp passed under the "resp" extra,
 * and offers three ways out: back, reset base info, or file an appeal. onCreate binds the views,
 * then initResource reads the extra and fills the labels. Every button except back reads resp
 * again, so the extra must be present before any click. Each of those buttons forwards the same
 * data fields to ResetBaseInfoActivity or AppealActivity as string-keyed extras. onResume and
 * onPause bracket the visible period with UMService stats calls, and onNetChange briefly shows an
 * offline banner.
 */
package com.norbetro.educationapp.Ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.accountResp.LoginResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;

public class AccountConflictActivity extends BaseActivity {
    private LoginResp resp;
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
    @BindView(R.id.account_conflict_school_name)
    TextView accountConflictSchoolName;
    @BindView(R.id.account_conflict_student_no)
    TextView accountConflictStudentNo;
    @BindView(R.id.account_conflict_tv_reset)
    TextView accountConflictTvReset;
    @BindView(R.id.account_conflict_tv_appeal)
    TextView accountConflictTvAppeal;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    private AlphaAnimation mHiddenBottomAction;
    private AlphaAnimation mShowBottomAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_conflict);
        // Binding must come before initResource, which writes to tvTitleMain and the other
        // annotated fields; they stay null until this call.
        ButterKnife.bind(this);
        initResource();
        Log.e("tracer.example activity","AccountConflictActivity");
    }

    private void initResource() {
        // resp is kept for onViewClicked. If the intent has no "resp" extra, or its data is null,
        // the setText calls below throw.
        resp = (LoginResp) getIntent().getSerializableExtra("resp");
        tvTitleMain.setText("账号冲突");
        accountConflictSchoolName.setText("学校："+resp.getData().getDuplicateschoolname());
        accountConflictStudentNo.setText("学号："+resp.getData().getNo());
        // Both animations must exist before onNetChange can run, because it starts them without a
        // null check.
        initAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with statsEnd in onPause. Both use the class name as the page key, so the two
        // calls match.
        UMService.statsStart(AccountConflictActivity.this,this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(AccountConflictActivity.this,this.getClass().getName());
    }

    /**
     * One handler serves three view ids, and the switch on the clicked id picks the action.
     */
    @OnClick({R.id.account_conflict_tv_reset, R.id.account_conflict_tv_appeal, R.id.btn_back})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.account_conflict_tv_reset:
                intent = new Intent(this, ResetBaseInfoActivity.class);
                intent.putExtra("schoolName", resp.getData().getDuplicateschoolname());
                intent.putExtra("schoolid", resp.getData().getSid());
                intent.putExtra("studentNo", resp.getData().getNo());
                intent.putExtra("studentName", resp.getData().getName());
                intent.putExtra("studentPhone", resp.getData().getTel());
                // Only the reset path passes studentId. The appeal form gets school, number, name
                // and phone only.
                intent.putExtra("studentId", resp.getData().getId());
                startActivity(intent);
                break;
            case R.id.account_conflict_tv_appeal:
                intent = new Intent(this, AppealActivity.class);
                intent.putExtra("schoolName", resp.getData().getDuplicateschoolname());
                // Appending "" turns the school id into a String, because AppealActivity reads it
                // with getStringExtra("schoolid").
                intent.putExtra("schoolid", resp.getData().getSid() + "");
                intent.putExtra("studentNo", resp.getData().getNo());
                intent.putExtra("studentName", resp.getData().getName());
                intent.putExtra("studentPhone", resp.getData().getTel());
                startActivity(intent);
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /**
     * 初始化动画
     */
    private void initAnimation() {
        // Both fades last 1000 ms: show goes from alpha 0 to 1, hide from 1 to 0.
        mShowBottomAction = new AlphaAnimation(0f, 1f);
        mShowBottomAction.setDuration(1000);
        mHiddenBottomAction = new AlphaAnimation(1f, 0f);
        mHiddenBottomAction.setDuration(1000);
    }

    /**
     * 判断网络
     */
    @Override
    public void onNetChange(boolean netWorkState) {
        super.onNetChange(netWorkState);
        // Only a lost connection shows the banner; a restored connection leaves it unchanged.
        if(!netWorkState){
            llTitle.startAnimation(mShowBottomAction);
            llTitle.setVisibility(View.VISIBLE);
            // Each offline event posts its own hide 5000 ms later. Two events 2 s apart therefore
            // hide the banner 5 s after the first and again 5 s after the second.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                //在runnable里更新ui
                @Override
                public void run() {
                    llTitle.startAnimation(mHiddenBottomAction);
                    llTitle.setVisibility(View.GONE);
                }
            }, 5000);//设置计时时间 5秒
        }
    }
}

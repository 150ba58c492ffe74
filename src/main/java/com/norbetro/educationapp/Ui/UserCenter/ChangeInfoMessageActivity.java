package com.norbetro.educationapp.Ui.UserCenter;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;

public class ChangeInfoMessageActivity extends BaseActivity {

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
    }

    /**
     * 按钮点击事件
     */
    @OnClick({R.id.btn_back})
    public void onViewClicked() {
        ChangeInfoMessageActivity.this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMService.statsStart(this, this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, this.getClass().getName());
    }
}

/*
 * Shows one message's title, time and body, all passed in as string extras named "title", "time"
 * and "message", under a fixed screen title. The only action is the back button, which closes the
 * screen. onResume and onPause report the start and end of the visit to UMService.
 */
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

public class AppealJoinClassMessageActivity extends BaseActivity {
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
    @BindView(R.id.system_message_tv_title)
    TextView systemMessageTvTitle;
    @BindView(R.id.system_message_start_date)
    TextView systemMessageStartDate;
    @BindView(R.id.system_message_details_content)
    TextView systemMessageDetailsContent;
    private String title;
    private String time;
    private String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal_join_class_message);
        ButterKnife.bind(this);
        initResource();
    }

    private void initResource() {
        // A missing extra gives null. TextView.setText shows null as empty text, so an absent
        // field leaves its line blank rather than failing.
        title = getIntent().getStringExtra("title");
        time = getIntent().getStringExtra("time");
        message = getIntent().getStringExtra("message");
        tvTitleMain.setText("消息详情");
        systemMessageTvTitle.setText(title);
        systemMessageStartDate.setText(time);
        systemMessageDetailsContent.setText(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with statsEnd in onPause under the same class name so each visit is recorded as
        // one span.
        UMService.statsStart(this, getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, getClass().getName());
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Shows one notice supplied by the caller: its title, publish date, content and a pinned tip, all
 * read from the launching intent once in onCreate. Nothing is fetched here. The back button
 * finishes the screen, and onResume and onPause report screen time through UMService.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.infoResp.NoticeResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;

public class NoticeDetailsActivity extends BaseActivity {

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
    @BindView(R.id.notice_details_title)
    TextView noticeDetailsTitle;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_is_top_tips)
    TextView tvIsTopTips;
    @BindView(R.id.notice_details_content)
    TextView noticeDetailsContent;

    private NoticeResp.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_details);
        ButterKnife.bind(this);
        initResource();
    }

    private void initResource() {
        tvTitleMain.setText("公告详情");
        // The launching intent must carry a NoticeResp.DataBean under "bean"; without it bean is
        // null and the next line throws.
        bean = (NoticeResp.DataBean) getIntent().getSerializableExtra("bean");
        noticeDetailsTitle.setText(bean.getTitle());
        tvStartDate.setText(bean.getPublishdate());
        // An Istop value of 2 shows the pinned tip; any other value hides it.
        if (bean.getIstop() == 2) {
            tvIsTopTips.setVisibility(View.VISIBLE);
        } else {
            tvIsTopTips.setVisibility(View.GONE);
        }
        noticeDetailsContent.setText(bean.getContent());
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with statsEnd in onPause, keyed by this class's name, to mark the time the notice
        // is in front.
        UMService.statsStart(NoticeDetailsActivity.this, getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(NoticeDetailsActivity.this, getClass().getName());
    }
}

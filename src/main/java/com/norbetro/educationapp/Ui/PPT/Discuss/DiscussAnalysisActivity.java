/*
 * Shows a summary of one discussion group's activity. It reads the group and forum ids from the
 * launching intent and asks the presenter for analysis data each time the screen resumes. When
 * getData is called back, it fills in the title, a status banner, the dates, the counts and the
 * red-dot tips. The stored response and status then decide where four tappable panels lead, and
 * the ids and status are passed on to those detail screens. Until the first response arrives, only
 * the back button and the ranking panel react to taps.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussAnalysisResp;
import com.norbetro.educationapp.Presenter.discuss.DiscussAnalysisPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Discuss.View.IDiscussAnalysisView;
import com.norbetro.educationapp.Ui.account.LoginActivity;

public class DiscussAnalysisActivity extends BaseActivity implements IDiscussAnalysisView {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private DiscussAnalysisPresenter mPresenter;
    /**
     * Both ids come from intent extras and are null if the launcher did not supply them; each
     * request and each detail screen reuses them.
     */
    private String groupid;
    private String forumid;
    /**
     * Null until the first getData; onViewClicked relies on this to block panels that read from
     * the response.
     */
    private DiscussAnalysisResp mResp;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.tv_onornot)
    TextView tvOnornot;
    @BindView(R.id.tv_discuss_main_more)
    TextView tvDiscussMainMore;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.discuss_tv_start_time)
    TextView discussTvStartTime;
    @BindView(R.id.discuss_tv_end_time)
    TextView discussTvEndTime;
    @BindView(R.id.discuss_member_count)
    TextView discussMemberCount;
    @BindView(R.id.tv_chat_count)
    TextView tvChatCount;
    @BindView(R.id.tv_all_zan_count)
    TextView tvAllZanCount;
    @BindView(R.id.tv_replay_count)
    TextView tvReplayCount;
    @BindView(R.id.tv_replay_no_deal_count)
    TextView tvReplayNoDealCount;
    @BindView(R.id.tv_send_count)
    TextView tvSendCount;
    @BindView(R.id.tv_zan_count)
    TextView tvZanCount;
    @BindView(R.id.tv_long_time_count)
    TextView tvLongTimeCount;
    @BindView(R.id.tv_attent_count)
    TextView tvAttentCount;
    @BindView(R.id.tv_not_attend_count)
    TextView tvNotAttendCount;
    @BindView(R.id.tv_rank_more)
    TextView tvRankMore;
    @BindView(R.id.tv_expression_more)
    TextView tvExpressionMore;
    @BindView(R.id.iv_expression_tips)
    ImageView ivExpressionTips;
    @BindView(R.id.tv_replay_more)
    TextView tvReplayMore;
    @BindView(R.id.iv_replay_tips)
    ImageView ivReplayTips;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.iv_discuss_main_tips)
    ImageView ivDiscussMainTips;
    @BindView(R.id.btn_back)
    Button btnBack;

    private String themename;
    /**
     * Copied from the response in getData and forwarded to detail screens. It stays 0 until data
     * arrives.
     */
    private int status;
    private String membercount;
    private String startdate;
    private String enddate;
    @BindView(R.id.ll_discuss_main)
    LinearLayout llDiscussMain;//讨论详情
    @BindView(R.id.ll_expression_main)
    LinearLayout llExpressionMain;//我的表达详情
    @BindView(R.id.ll_rank_main)
    LinearLayout llRankMain;//排行详情
    @BindView(R.id.ll_replay_main)
    LinearLayout llReplayMain;//回复详情


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_analysis);
        // Views are bound here, before onResume requests data, so getData always finds its
        // TextViews set.
        ButterKnife.bind(this);
        initResource();
        Log.e("trace activity", "DiscussAnalysisActivity");
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // getIntent still returns the original intent here, so a new intent does not change
        // groupid or forumid.
        super.onNewIntent(intent);
    }

    private void initResource() {
        mPresenter = new DiscussAnalysisPresenter(this);
        groupid = getIntent().getStringExtra("groupid");
        forumid = getIntent().getStringExtra("forumid");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting in onResume rather than onCreate refreshes the counts each time the user
        // returns from a detail screen.
        if (mPresenter != null) {
            mPresenter.getDiscussAnalysis(groupid, forumid);
        } else {
            // Rebuilds the presenter if it was lost, so the request is always made.
            mPresenter = new DiscussAnalysisPresenter(this);
            mPresenter.getDiscussAnalysis(groupid, forumid);
        }

    }

    @Override
    public void getData(DiscussAnalysisResp resp) {
        mResp = resp;
        DiscussAnalysisResp.DataBean data = resp.getData();
        tvTitleMain.setText(data.getForumtitle());
        status = mResp.getData().getStatus();
        // A status of 2 shows the in-progress background and text. Any other value, for example 1,
        // shows the ended background and text.
        if (status == 2) {
            tvDiscussMainMore.setText("");
            llTitle.setBackgroundResource(R.mipmap.bg_on_course);
            tvOnornot.setText("讨论正在进行中");
        } else {
            tvDiscussMainMore.setText("");
            llTitle.setBackgroundResource(R.mipmap.bg_close_course);
            tvOnornot.setText("讨论已结束");
        }
        discussTvStartTime.setText("讨论开始时间：" + data.getStartdate());
        discussTvEndTime.setText("讨论结束时间：" + data.getPlanenddate());
        discussMemberCount.setText("本组人数：" + data.getUsercount() + "人");
        tvChatCount.setText(data.getDetailcount());
        tvAllZanCount.setText(data.getLightcount());
        tvReplayCount.setText(data.getReplycount());
        tvReplayNoDealCount.setText(data.getNotseereplycount());
        tvSendCount.setText(data.getMydetailcount());
        tvZanCount.setText(data.getMylightcount());
        tvLongTimeCount.setText(data.getLasttime());
        tvAttentCount.setText(data.getAttendcount());
        tvNotAttendCount.setText(data.getNotattendcount());

        // A null or empty unread-reply count hides the tip. Otherwise the text is parsed: "3"
        // shows the tip and "0" hides it. Text that is not a number makes Integer.valueOf throw.
        if (data.getNotseereplycount() == null || TextUtils.isEmpty(data.getNotseereplycount())) {
            ivReplayTips.setVisibility(View.GONE);
        } else {
            int replyCount = Integer.valueOf(data.getNotseereplycount());
            if (replyCount > 0) {
                ivReplayTips.setVisibility(View.VISIBLE);
            } else {
                ivReplayTips.setVisibility(View.GONE);
            }
        }

        // Only a flag value of exactly 1 shows the main red dot; any other value hides it. The
        // expression dot below follows the same rule.
        if (data.getMainredpoint() == 1) {
            ivDiscussMainTips.setVisibility(View.VISIBLE);
        } else {
            ivDiscussMainTips.setVisibility(View.GONE);
        }

        if (data.getPerformanceredpoint() == 1) {
            ivExpressionTips.setVisibility(View.VISIBLE);
        } else {
            ivExpressionTips.setVisibility(View.GONE);
        }

    }


    @Override
    public void showProgress() {
        // Progress calls are skipped while the activity is finishing, so no dialog is shown on or
        // dismissed from a closing window.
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
        // The two flags clear the current task and start login in a fresh one, so back cannot
        // return to this screen. Any exception in these steps is caught and ignored.
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    @OnClick({R.id.btn_back, R.id.ll_discuss_main, R.id.ll_expression_main, R.id.ll_rank_main, R.id.ll_replay_main})
    public void onViewClicked(View view) {
        // Without a response, only back and ranking go ahead, because the other cases read mResp.
        // Ranking then sends the default status of 0.
        if (mResp == null && view.getId() != R.id.btn_back && view.getId() != R.id.ll_rank_main) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_discuss_main:
                // 讨论详情
                Intent intent = new Intent(DiscussAnalysisActivity.this, DiscussChatMainBaseActivity.class);
                // The discussion detail screen gets the title from the response, along with both
                // ids and the status.
                intent.putExtra("discussTheme",mResp.getData().getForumtitle());
                intent.putExtra("groupid", groupid);
                intent.putExtra("forumid", forumid);
                intent.putExtra("status",status);
                startActivity(intent);
                break;
            // A count equal to the string "0" shows a toast instead of opening the screen. Any
            // other text, including null, opens it.
            case R.id.ll_expression_main:
                // 我的表达详情
                if ("0".equals(mResp.getData().getMydetailcount())) {
                    showToast("暂未发表言论");
                } else {
                    Intent expressionIntent = new Intent(DiscussAnalysisActivity.this, DiscussChatMineActivity.class);
                    expressionIntent.putExtra("groupid", groupid);
                    expressionIntent.putExtra("status",status);
                    expressionIntent.putExtra("forumid",forumid);
                    startActivity(expressionIntent);
                }
                break;
            // Follows the same rule as the expression panel, but uses the reply count.
            case R.id.ll_replay_main:
                // 回复详情
                if ("0".equals(mResp.getData().getReplycount())) {
                    showToast("暂无回复");
                } else {
                    Intent mineEntent = new Intent(DiscussAnalysisActivity.this, DiscussChatReplayActivity.class);
                    mineEntent.putExtra("groupid", groupid);
                    mineEntent.putExtra("status",status);
                    mineEntent.putExtra("forumid",forumid);
                    startActivity(mineEntent);
                }
                break;
            // Ranking is keyed by forum only; no group id is passed.
            case R.id.ll_rank_main:
                // 排行详情
                Intent mineEntent = new Intent(DiscussAnalysisActivity.this, DiscussRankActivity.class);
                mineEntent.putExtra("forumid",forumid);
                mineEntent.putExtra("status",status);
                startActivity(mineEntent);
                break;
        }
    }
}

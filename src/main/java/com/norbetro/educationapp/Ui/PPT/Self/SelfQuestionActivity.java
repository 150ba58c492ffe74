/*
 * Shows an analysis screen for one self-study question set. Intent extras select the set and
 * class, the presenter fetches its questions and summary on every resume, and the success callback
 * fills the score header and a sortable list. Tapping either of two header cells sorts by question
 * number or by score, and both cells share one direction flag that flips on each tap. Time on
 * screen is measured from onResume to onPause and reported through the presenter when istemp is 1.
 * A banner fades in for five seconds whenever connectivity is lost.
 */
package com.norbetro.educationapp.Ui.PPT.Self;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Adapter.studyAdapter.self.SelfQuestionAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfQuesitonAnalysisResp;
import com.norbetro.educationapp.Presenter.Self.SelfQuestionAnalysisPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class SelfQuestionActivity extends BaseActivity implements ISelfQuestionAnalysisView {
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
    @BindView(R.id.self_tv_score_all)
    TextView selfTvScoreAll;
    @BindView(R.id.self_tv_answer_count)
    TextView selfTvAnswerCount;
    @BindView(R.id.self_tv_current_score)
    TextView selfTvCurrentScore;
    @BindView(R.id.self_tv_check)
    TextView selfTvCheck;
    @BindView(R.id.tv_questint_count_filter)
    TextView tvQuestintCountFilter;
    @BindView(R.id.view_index)
    View viewIndex;
    @BindView(R.id.iv_index)
    ImageView ivIndex;
    @BindView(R.id.rl_filter_index)
    RelativeLayout rlFilterIndex;
    @BindView(R.id.tv_score_precent_filter)
    TextView tvScorePrecentFilter;
    @BindView(R.id.view_score)
    View viewScore;
    @BindView(R.id.iv_score)
    ImageView ivScore;
    @BindView(R.id.rl_filter_score_precent)
    RelativeLayout rlFilterScorePrecent;
    @BindView(R.id.self_quesiton_lv)
    ListView selfQuesitonLv;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    private SelfQuestionAnalysisPresenter mPresenter;
    /**
     * Replaced wholesale by the list in each successful response, so the adapter only sees new
     * data through setNewData in sortbyCondition.
     */
    private List<SelfQuesitonAnalysisResp.DataBean.ListBean> mQuestionList;
    private SelfQuestionAdapter mAdapter;
    private int selftaughtid;
    private int classid;
    /**
     * Defaults to 1 when the extra is absent, so time reporting in onPause stays on unless the
     * caller passes another value.
     */
    private int istemp;
    /**
     * Shown as-is in the header; a value starting with "0" also makes the check status show "--".
     */
    private String answercount;
    /**
     * Reset on every onResume so each visible period is timed on its own.
     */
    private String startdate;
    /**
     * Current sort key and direction, both read by sortbyCondition; order is a single flag shared
     * by both sort keys.
     */
    private String sortby = "QuestionIndex";
    private String order = "ASC";

    private AlphaAnimation mShowBottomAction;//底部动画
    private AlphaAnimation mHiddenBottomAction;//底部动画

    public SelfQuestionActivity() {
        // Starts empty so the adapter built in initResource has a non-null list before the first
        // response arrives.
        mQuestionList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_question);
        // Binding must come before initResource, which writes to tvTitleMain and selfQuesitonLv.
        ButterKnife.bind(this);

        initResource();
        Log.e("appdev activity", "SelfQuestionActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        startdate = TimeUtils.date2String(new Date());
        // Refetches on each resume, so returning to this screen reloads the list and re-sorts it
        // with the sort settings already chosen.
        mPresenter.getQuestionAnalysis(selftaughtid + "", classid + "");
        UMService.statsStart(SelfQuestionActivity.this, getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(SelfQuestionActivity.this, this.getClass().getName());
        //添加上课点击
        if (istemp == 1) {
            String endDate = TimeUtils.date2String(new Date());
            // Both times go through their string form, so the duration matches exactly the start
            // and end strings sent with it.
            long dur = TimeUtils.string2Millis(endDate) - TimeUtils.string2Millis(startdate);
            mPresenter.saveClick(startdate, endDate, selftaughtid + "", dur + "", "3");
        }
    }

    private void initResource() {
        selftaughtid = getIntent().getIntExtra("selftaughtid", 0);
        classid = getIntent().getIntExtra("classid", 0);
        istemp = getIntent().getIntExtra("istemp", 1);
        answercount = getIntent().getStringExtra("answercount");

        // Created in onCreate so it exists before onResume first calls it.
        mPresenter = new SelfQuestionAnalysisPresenter(this);
        tvTitleMain.setText("思考题分析");
        mAdapter = new SelfQuestionAdapter(mQuestionList, SelfQuestionActivity.this, this);
        selfQuesitonLv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        initAnimation();
    }

    @OnClick({R.id.btn_back, R.id.rl_filter_index, R.id.rl_filter_score_precent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.rl_filter_index:
                sortby = "QuestionIndex";
                tvQuestintCountFilter.setTextColor(getResources().getColor(R.color.color_green_deep));
                tvScorePrecentFilter.setTextColor(getResources().getColor(R.color.text_color_common));
                viewIndex.setVisibility(View.VISIBLE);
                viewScore.setVisibility(View.GONE);
                ivScore.setVisibility(View.GONE);
                ivIndex.setVisibility(View.VISIBLE);
                // order flips on every tap, starting from ASC, so the first tap on either header
                // sorts descending; switching headers keeps the shared flag and flips it, e.g.
                // score DESC followed by a tap on index gives index ASC.
                if ("ASC".equals(order)) {
                    ivIndex.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow_new));
                    order = "DESC";
                } else {
                    ivIndex.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow_new));
                    order = "ASC";
                }
                sortbyCondition();
                break;
            case R.id.rl_filter_score_precent:
                sortby = "ExamScores";
                tvQuestintCountFilter.setTextColor(getResources().getColor(R.color.text_color_common));
                tvScorePrecentFilter.setTextColor(getResources().getColor(R.color.color_green_deep));
                viewIndex.setVisibility(View.GONE);
                viewScore.setVisibility(View.VISIBLE);
                ivScore.setVisibility(View.VISIBLE);
                ivIndex.setVisibility(View.GONE);
                if ("ASC".equals(order)) {
                    ivScore.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow_new));
                    order = "DESC";
                } else {
                    ivScore.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow_new));
                    order = "ASC";
                }
                sortbyCondition();
                break;
        }
    }

    @Override
    public void getQuestionListSuccess(SelfQuesitonAnalysisResp SelfQuesitonAnalysisResp) {
                // Indices are 1-based in server order, so index ascending restores the order the
                // response arrived in; three questions get 1, 2 and 3.
                mQuestionList = SelfQuesitonAnalysisResp.getData().getList();
                for (int i = 0; i < mQuestionList.size(); i++) {
                    mQuestionList.get(i).setIndex(i + 1);
                }
        selfTvScoreAll.setText(SelfQuesitonAnalysisResp.getData().getVo().getTotalscore() + "");
        selfTvAnswerCount.setText(answercount);
        selfTvCurrentScore.setText(SelfQuesitonAnalysisResp.getData().getVo().getExamscores() + "");
        // Any answer count starting with "0" hides the check status; otherwise status 2 is shown
        // as checked and every other value as unchecked.
        if (answercount.startsWith("0")) {
            selfTvCheck.setText("--");
        } else {
            if (SelfQuesitonAnalysisResp.getData().getVo().getCheckstatus() == 2) {
                selfTvCheck.setText("已批");
            } else {
                selfTvCheck.setText("未批");
            }
        }
        // Applies the current sort key and direction to the fresh list and hands it to the
        // adapter.
        sortbyCondition();
    }

    @Override
    public void showProgress() {
        // Skips dialog work once the activity is finishing.
        if (!this.isFinishing()) {
            showProgressDialog("");
        }
    }

    @Override
    public void hideProgress() {
        if (!this.isFinishing()) {
            hideProgressDialog();
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        // Clears stored user data, then opens the login screen; CLEAR_TASK together with NEW_TASK
        // makes it the only activity in a fresh task. Any exception here is caught and dropped, so
        // the method never throws.
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(SelfQuestionActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * 排序
     */
    private void sortbyCondition() {
        // 排序
        if (sortby.equals("QuestionIndex")) {
            // Index comparators subtract the 1-based indices, which gives ascending or descending
            // order directly.
            if (order.equals("ASC")) {// 按照题号 升序
                Collections.sort(mQuestionList, new Comparator<SelfQuesitonAnalysisResp.DataBean.ListBean>() {
                    @Override
                    public int compare(SelfQuesitonAnalysisResp.DataBean.ListBean lhs,
                                       SelfQuesitonAnalysisResp.DataBean.ListBean rhs) {

                        return lhs.getIndex() - rhs.getIndex();
                    }
                });
            } else {// 按照题号降序
                Collections.sort(mQuestionList, new Comparator<SelfQuesitonAnalysisResp.DataBean.ListBean>() {
                    @Override
                    public int compare(SelfQuesitonAnalysisResp.DataBean.ListBean lhs,
                                       SelfQuesitonAnalysisResp.DataBean.ListBean rhs) {

                        return rhs.getIndex() - lhs.getIndex();
                    }
                });
            }
        } else {
            if (order.equals("ASC")) {// 按照得分 升序
                Collections.sort(mQuestionList, new Comparator<SelfQuesitonAnalysisResp.DataBean.ListBean>() {
                    @Override
                    public int compare(SelfQuesitonAnalysisResp.DataBean.ListBean lhs,
                                       SelfQuesitonAnalysisResp.DataBean.ListBean rhs) {
                        // Maps the score difference to -1, 0 or 1 instead of returning it; for
                        // example 3 against 5 gives -1, so lower scores come first.
                        return lhs.getExamscores() - rhs.getExamscores() == 0 ? 0 : (lhs.getExamscores() - rhs.getExamscores() > 0 ? 1 : -1);

                    }
                });

            } else {// 按照得分降序
                Collections.sort(mQuestionList, new Comparator<SelfQuesitonAnalysisResp.DataBean.ListBean>() {
                    @Override
                    public int compare(SelfQuesitonAnalysisResp.DataBean.ListBean lhs,
                                       SelfQuesitonAnalysisResp.DataBean.ListBean rhs) {
                        // Same mapping with the operands swapped, so 5 against 3 gives -1 and
                        // higher scores come first.
                        return rhs.getExamscores() - lhs.getExamscores() == 0 ? 0 : (rhs.getExamscores() - lhs.getExamscores() > 0 ? 1 : -1);

                    }
                });
            }
        }

        // Pushes the sorted list and jumps to the first row, so a new order is always viewed from
        // the top.
        mAdapter.setNewData(mQuestionList);
        selfQuesitonLv.setSelection(0);

    }

    private void initAnimation() {
//        底部显示动画
        mShowBottomAction = new AlphaAnimation(0.0f, 1.0f);
        // Both fades last one second and are reused for every disconnect.
        mShowBottomAction.setDuration(1000);

//       底部隐藏动画
        mHiddenBottomAction = new AlphaAnimation(1.0f, 0.0f);
        mHiddenBottomAction.setDuration(1000);
    }

    /**
     * 网络监听
     *
     * @param isConnected
     */
    @Override
    public void onNetChange(boolean isConnected) {

        super.onNetChange(isConnected);

        // Only a lost connection reacts; regaining it leaves the banner to its scheduled hide.
        if (!isConnected) {

            llTitle.startAnimation(mShowBottomAction);
            llTitle.setVisibility(View.VISIBLE);

            // Hides the banner five seconds after it starts fading in; each disconnect schedules
            // its own hide.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    llTitle.startAnimation(mHiddenBottomAction);
                    llTitle.setVisibility(View.GONE);
                }
            }, 5000);
        }

    }
}

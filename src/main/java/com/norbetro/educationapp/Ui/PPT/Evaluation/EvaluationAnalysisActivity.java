/*
 * Shows one learner's evaluation results for a sub-activity and routes to detail screens. The
 * sub-activity id and name come from the launching intent. Every onResume asks
 * EvaluationAnalysisPresenter for the analysis, and the presenter answers through the
 * IEvaluationAnalysisView callbacks. The main one, getAnalysisSuccess, caches the data in mResp
 * and fills the views. Clicks on the question and judge-others rows read mResp to decide whether
 * to open a detail screen or, for level "E", to record the attempt through saveRecord and show a
 * toast instead. Progress, message and expired-login callbacks complete the view contract.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.content.Intent;
import android.os.Bundle;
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
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationAnalysisResp;
import com.norbetro.educationapp.Presenter.evaluation.EvaluationAnalysisPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.TimeUtils;

public class EvaluationAnalysisActivity extends BaseActivity implements IEvaluationAnalysisView {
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
    @BindView(R.id.tv_join_or_not)
    TextView tvJoinOrNot;
    @BindView(R.id.evaluation_tv_my_show)
    TextView evaluationTvMyShow;
    @BindView(R.id.evaluation_tv_teacher_status)
    TextView evaluationTvTeacherStatus;
    @BindView(R.id.evaluation_tv_end_time)
    TextView evaluationTvEndTime;
    @BindView(R.id.evaluation_ll_title)
    LinearLayout evaluationLlTitle;
    @BindView(R.id.evaluation_tv_judge_percent)
    TextView evaluationTvJudgePercent;
    @BindView(R.id.evaluation_question_more)
    TextView evaluationQuestionMore;
    @BindView(R.id.evaluation_tv_judge_level)
    TextView evaluationTvJudgeLevel;
    @BindView(R.id.ll_question)
    LinearLayout llQuestion;
    @BindView(R.id.tv_judge_others_percent)
    TextView tvJudgeOthersPercent;
    @BindView(R.id.evaluation_judge_others_more)
    TextView evaluationJudgeOthersMore;
    @BindView(R.id.evaluation_tv_judge_others_level)
    TextView evaluationTvJudgeOthersLevel;
    @BindView(R.id.tv_judge_count)
    TextView tvJudgeCount;
    @BindView(R.id.ll_judge_count)
    LinearLayout llJudgeCount;
    @BindView(R.id.ll_judged_others)
    LinearLayout llJudgedOthers;
    @BindView(R.id.evaluation_rank_more)
    TextView evaluationRankMore;
    @BindView(R.id.evaluation_tv_judged_count)
    TextView evaluationTvJudgedCount;
    @BindView(R.id.evaluation_tv_not_judged_count)
    TextView evaluationTvNotJudgedCount;
    @BindView(R.id.ll_rank)
    LinearLayout llRank;

    /**
     * Created in initResource and kept for the activity's life; all loading and record saving go
     * through it.
     */
    private EvaluationAnalysisPresenter mPresenter;

    /**
     * Read once from the launching intent, passed to every presenter call and forwarded to each
     * detail screen; stays null if the extra is absent.
     */
    private String subactivityid;
    private String subactivityname;
    private long starttime;
    /**
     * Latest analysis data, null until getAnalysisSuccess first runs; the question and
     * judge-others click branches read it, so they rely on a load having completed.
     */
    private EvaluationAnalysisResp.DataBean mResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound view in it
        // and throws if one is missing.
        setContentView(R.layout.activity_evaluation_analysis);

        ButterKnife.bind(this);

        // Runs after binding because it writes the title into tvTitleMain.
        initResource();

        Log.e("devtag.example activity", "EvaluationAnalysisActivity");
    }

    private void initResource() {

        mPresenter = new EvaluationAnalysisPresenter(this);
        // A missing extra leaves the id null, and a missing name leaves the title empty.
        subactivityid = getIntent().getStringExtra("subactivityid");
        subactivityname = getIntent().getStringExtra("subactivityname");
        tvTitleMain.setText(subactivityname);
    }

    @Override
    protected void onResume() {
        super.onResume();
        starttime = TimeUtils.getNowTimeMills();
        // Reloading on every resume, not only in onCreate, refreshes the figures when the user
        // comes back from a detail screen.
        mPresenter.getEvaluationAnalysis(subactivityid);
        // Paired with statsEnd in onPause so each visible period of this screen is counted under
        // its class name.
        UMService.statsStart(this, this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, this.getClass().getName());
    }

    /**
     * Each destination has two triggers, a "more" text and its enclosing row, and both cases run
     * the same steps, so a change to one case should be mirrored in its twin.
     */
    @OnClick({R.id.btn_back, R.id.evaluation_question_more, R.id.ll_question, R.id.evaluation_judge_others_more,
    R.id.ll_judged_others, R.id.evaluation_rank_more, R.id.ll_rank})
    public void onViewClicked(View view) {
        // One Intent is filled in by whichever branch navigates; the back branch leaves it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.evaluation_question_more:
                UMService.functionStats(this, "evaluation_me_judge");
                // "E".equals is null-safe: a null question level is not treated as "E" and falls
                // through to navigation.
                if("E".equals(mResp.getQuestionlevel())){
                    showToast("未参与答题无法进入。");
                    // Level "E" blocks entry: the attempt is recorded with type "1", a toast says
                    // answering was not joined, and the break skips the navigation below.
                    mPresenter.saveRecord(subactivityid, "", "", "1");
                    break;
                }

                intent.setClass(this, EvaluationAnalysisMyQuestionActivity.class);
                intent.putExtra("level", mResp.getQuestionlevel());
                intent.putExtra("subactivityid", subactivityid);
                startActivity(intent);

                break;
            case R.id.ll_question:
                UMService.functionStats(this, "evaluation_me_judge");
                if("E".equals(mResp.getQuestionlevel())){
                    mPresenter.saveRecord(subactivityid, "", "", "1");
                    showToast("未参与答题无法进入。");
                    break;
                }

                intent.setClass(this, EvaluationAnalysisMyQuestionActivity.class);
                intent.putExtra("level", mResp.getQuestionlevel());
                intent.putExtra("subactivityid", subactivityid);
                startActivity(intent);
                break;
            case R.id.evaluation_judge_others_more:
                UMService.functionStats(this, "evaluation_my_expression");
                // Same gate, this time on the peer-evaluation level; a blocked attempt is recorded
                // with type "2" instead of "1".
                if("E".equals(mResp.getEvalutionlevel())){
                    mPresenter.saveRecord(subactivityid, "", "", "2");
                    showToast("未参与互评无法进入。");
                    break;
                }

                intent.setClass(this, EvaluationJudgeOthersListActivity.class);
                intent.putExtra("level", mResp.getEvalutionlevel());
                // The quantity is passed as a String built by concatenation, so a quantity of 3
                // arrives as "3".
                intent.putExtra("count", mResp.getEvalutequantity() + "");
                intent.putExtra("subactivityid", subactivityid);
                startActivity(intent);
                break;
            case R.id.ll_judged_others:
                UMService.functionStats(this, "evaluation_my_expression");
                if("E".equals(mResp.getEvalutionlevel())){
                    mPresenter.saveRecord(subactivityid, "", "", "2");
                    showToast("未参与互评无法进入。");
                    break;
                }

                intent.setClass(this, EvaluationJudgeOthersListActivity.class);
                intent.putExtra("level", mResp.getEvalutionlevel());
                intent.putExtra("count", mResp.getEvalutequantity() + "");
                intent.putExtra("subactivityid", subactivityid);
                startActivity(intent);
                break;
            // Ranking is not gated and reads nothing from mResp, so it opens even before the
            // analysis has loaded.
            case R.id.evaluation_rank_more:
                UMService.functionStats(this, "evaluation_rank");
                intent.putExtra("subactivityid", subactivityid);
                intent.setClass(this, EvaluationRankActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_rank:
                UMService.functionStats(this, "evaluation_rank");
                intent.putExtra("subactivityid", subactivityid);
                intent.setClass(this, EvaluationRankActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Fills the screen from the analysis response inside a try, so a malformed response is logged
     * rather than crashing the activity.
     */
    @Override
    public void getAnalysisSuccess(EvaluationAnalysisResp resp) {
        try {
            // mResp is assigned before any view is touched, so a response with null data leaves
            // mResp null and the first getter call throws into the catch.
            mResp = resp.getData();

            // The header shows "not joined" with the closed background only when the total level
            // is "E" and isforce is null or 1. Any other combination shows "joined" with the open
            // background; for example, level "E" with isforce 0 shows "joined".
            if("E".equals(mResp.getTotallevel())){

                // The null check must come first: comparing the boxed value with 1 unboxes it,
                // which would throw on null.
                if(mResp.getIsforce() == null || mResp.getIsforce() == 1) {
                    tvJoinOrNot.setText("未参与本次题目互评");
                    evaluationLlTitle.setBackgroundResource(R.mipmap.bg_close_course);

                }else {
                    tvJoinOrNot.setText("已参与本次题目互评");
                    evaluationLlTitle.setBackgroundResource(R.mipmap.bg_on_course);
                }
            }else{
                tvJoinOrNot.setText("已参与本次题目互评");
                evaluationLlTitle.setBackgroundResource(R.mipmap.bg_on_course);
            }

            evaluationTvMyShow.setText("我的整体表现:" + mResp.getTotallevel());
                // Teacher-status visibility depends on isforce alone, not on the total level: it
                // is hidden for null or 1 and shown otherwise.
                if(mResp.getIsforce() == null || mResp.getIsforce() == 1) {
                evaluationTvTeacherStatus.setVisibility(View.GONE);
            }else {

                    evaluationTvTeacherStatus.setVisibility(View.VISIBLE);
                }

            evaluationTvEndTime.setText("互评结束时间：" + mResp.getOverdate());
            // The rate is multiplied by 100 and concatenated with no rounding or formatting, so
            // the text is Java's plain string form of the product inside "(" and "%)".
            evaluationTvJudgePercent.setText("(" + (mResp.getQuestionrate() * 100) + "%)");
            evaluationTvJudgeLevel.setText(mResp.getQuestionlevel());

            tvJudgeOthersPercent.setText("(" + (mResp.getEvalutionrate() * 100) + "%)");
            evaluationTvJudgeOthersLevel.setText(mResp.getEvalutionlevel());
            tvJudgeCount.setText(mResp.getEvalutequantity()+"");
            evaluationTvJudgedCount.setText(mResp.getEvaluteusercount() + "");
            // Not-judged count is the class size minus the users who judged: 30 and 24 give 6. No
            // clamping is applied, so the text is whatever that subtraction yields.
            evaluationTvNotJudgedCount.setText((mResp.getClassusercount() - mResp.getEvaluteusercount()) + "");
        }catch (Exception e){
            Log.e("devtag.example activity", "getAnalysisSuccess failed", e);
        }
    }

    @Override
    public void showProgress() {
        // The dialog is skipped once the activity is finishing, so no dialog window is shown or
        // dismissed for an activity being torn down.
        if(!isFinishing()) {
            showProgressDialog("");
        }
    }

    @Override
    public void hideProgress() {
        if(!isFinishing())
            hideProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        // Both the cached user and the user-info holder are cleared before the login screen opens.
        EducationApplication.clearUser();
        EducationApplication.getUserInfo().clearUserInfo();
        showToast("登录信息过期，请重新登录。");
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task, so this screen and those
        // beneath it are removed and back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}

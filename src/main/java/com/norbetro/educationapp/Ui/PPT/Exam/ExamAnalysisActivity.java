/*
 * Shows one test's analysis: participation, score, review state and participant counts, plus
 * ranking and answer-analysis entry points. Each onResume asks ExamAnalysisPresenter to load the
 * analysis for the intent's testid, and getExamAnalysis, the view callback for the result, fills
 * the views. If the test is unsubmitted and unreviewed with status 2, and still within its time
 * limit plus 15 minutes of server time, it reads this user's saved answers from Realm and offers
 * to resubmit them. A successful commit deletes those local rows and reloads. The Realm instance
 * opened in initResource is shared by getExamAnalysis and deleteDB and closed in onDestroy.
 */
package com.norbetro.educationapp.Ui.PPT.Exam;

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

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.data.ExamAnswerBean;
import com.norbetro.educationapp.Model.data.ExamAnswerDB;
import com.norbetro.educationapp.Model.resp.studyResp.exam.ExamAnalysisResp;
import com.norbetro.educationapp.Presenter.exam.ExamAnalysisPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.Convert;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationCheckWithoutTitleDiaolg;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamAnalysisActivity extends BaseActivity implements IExamAnalysisView{

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;

    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    @BindView(R.id.tv_onornot)
    TextView tvOnornot;
    @BindView(R.id.exam_ll_title)
    LinearLayout examLlTitle;
    @BindView(R.id.exam_tv_start_time)
    TextView examTvStartTime;
    @BindView(R.id.exam_tv_stay_time)
    TextView examTvStayTime;
    @BindView(R.id.exam_tv_question_count)
    TextView examTvQuestionCount;
    @BindView(R.id.exam_tv_score_all)
    TextView examTvScoreAll;
    @BindView(R.id.exam_tv_answer_count)
    TextView examTvAnswerCount;
    @BindView(R.id.exam_tv_current_score)
    TextView examTvCurrentScore;
    @BindView(R.id.exam_tv_judged_count_not)
    TextView examTvJudgedCountNot;
    @BindView(R.id.exam_tv_participate_count)
    TextView examTvParticipateCount;
    @BindView(R.id.exam_tv_not_participate_count)
    TextView examTvNotParticipateCount;
    @BindView(R.id.exam_tv_rank_more)
    TextView examTvRankMore;
    @BindView(R.id.ll_Rank)
    LinearLayout llRank;
    @BindView(R.id.exam_tv_student_type)
    TextView examTvStudentType;
    @BindView(R.id.exam_ll_rank)
    LinearLayout examLlRank;
    @BindView(R.id.iv_answer_question_tips)
    ImageView ivAnswerQuestionTips;
    @BindView(R.id.tv_answer_question_more)
    TextView tvAnswerQuestionMore;
    @BindView(R.id.tv_answer_question_title)
    TextView tvAnswerQuestionTitle;
    @BindView(R.id.ll_answer_question_analysis)
    LinearLayout llAnswerQuestionAnalysis;


    private ExamAnalysisPresenter mPresenter;
    /**
     * Starts as an empty response object so the field is not null before the first load;
     * getExamAnalysis replaces it, and the click handlers and onPause read mResp.getData()
     * directly.
     */
    private ExamAnalysisResp mResp = new ExamAnalysisResp();
    /**
     * Read from the "testid" extra; it keys the analysis load, both Realm queries, the click
     * records and every screen opened from here.
     */
    private String testid;
    /**
     * Stamped on each onResume and paired with an end time in onPause to report how long the page
     * was viewed.
     */
    private String startdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_analysis);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because initResource writes to the bound title view.
        initResource();

        Log.e("trace activity", "ExamAnalysisActivity");
    }

    private void initResource() {
        mPresenter = new ExamAnalysisPresenter(this);

        tvTitleMain.setText("测验分析");
        testid = getIntent().getStringExtra("testid");
        // Only used as the class argument when resubmitting saved answers.
        classid = getIntent().getStringExtra("classid");

        initAnimation();

        // A failure here is swallowed and realm stays null, which onDestroy tolerates by checking
        // for null before closing.
        try {
            realm = Realm.getDefaultInstance();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent() calls see the new extras; the
        // onResume that follows then reloads the analysis for the new testid.
        setIntent(intent);
        tvTitleMain.setText("测验分析");
        testid = getIntent().getStringExtra("testid");
        classid = getIntent().getStringExtra("classid");
    }
    /**
     * Keyed by question id, so a later record with the same id replaces the earlier one. The map
     * is cleared before each load.
     */
    private Map<String, ExamAnswerBean> mAnswerMap = new HashMap<>();
    private String classid;
    private Realm realm;

    /**
     * Both rank targets open ExamRankActivity the same way, and both answer-analysis targets share
     * the same logic. When resultflag is 1 the click is only recorded through saveClick; otherwise
     * the question screen opens with testid and istemp.
     */
    @OnClick({R.id.btn_back, R.id.ll_answer_question_analysis, R.id.exam_ll_rank,
              R.id.exam_tv_rank_more, R.id.tv_answer_question_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_answer_question_more:  //答题分析  查看更多
                UMService.functionStats(ExamAnalysisActivity.this, "exam_question_analysis");
                if (mResp.getData().getResultflag() == 1) {
                    mPresenter.saveClick(testid, "", "", "EXAM_ANALYSIS_QUSETION");
                } else {
                    //点击完后，小红点消失
                    if (mResp.getData().getRedstatus() == 1 &&  mResp.getData().getCheckstatus() == 1) {
                        mPresenter.insertRed(testid);
                    }
                    Intent intent = new Intent(ExamAnalysisActivity.this, ExamQuestionActivity.class);
                    intent.putExtra("testid", testid);
                    intent.putExtra("istemp", mResp.getData().getIstemp());
                    startActivity(intent);
                }
                break;
            case R.id.exam_tv_rank_more:  //测验排行
                UMService.functionStats(ExamAnalysisActivity.this, "exam_rank");
                Intent intent = new Intent(ExamAnalysisActivity.this, ExamRankActivity.class);
                intent.putExtra("testid", testid);
                intent.putExtra("istemp", mResp.getData().getIstemp());
                startActivity(intent);
                break;
            case R.id.exam_ll_rank:  //测验排行
                UMService.functionStats(ExamAnalysisActivity.this, "exam_rank");
                Intent intent2 = new Intent(ExamAnalysisActivity.this, ExamRankActivity.class);
                intent2.putExtra("testid", testid);
                intent2.putExtra("istemp", mResp.getData().getIstemp());
                startActivity(intent2);
                break;
            case R.id.ll_answer_question_analysis:  //答题分析
                UMService.functionStats(ExamAnalysisActivity.this, "exam_question_analysis");
                if (mResp.getData().getResultflag() == 1) {
                    mPresenter.saveClick(testid, "", "", "EXAM_ANALYSIS_QUSETION");
                } else {
                    //点击完后，小红点消失
                    if (mResp.getData().getRedstatus() == 1 &&  mResp.getData().getCheckstatus() == 1) {
                        mPresenter.insertRed(testid);
                    }
                    Intent intent1 = new Intent(ExamAnalysisActivity.this, ExamQuestionActivity.class);
                    intent1.putExtra("testid", testid);
                    intent1.putExtra("istemp", mResp.getData().getIstemp());
                    startActivity(intent1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getExamAnalysis(ExamAnalysisResp resp) {
        try {
            mResp = resp;
            int joinstatus = mResp.getData().getJoinstatus(); //0未参与, 1已参与
            if (joinstatus == 1) {
                examLlTitle.setBackgroundResource(R.mipmap.bg_on_course);
                tvOnornot.setText("已参与本次测验");
            } else {
                examLlTitle.setBackgroundResource(R.mipmap.bg_close_course);
                tvOnornot.setText("未参与本次测验");
            }
            examTvStartTime.setText("测验开始时间：" + mResp.getData().getStartdate());
            examTvStayTime.setText("测验时长：" + mResp.getData().getTimelimit()+"分钟");
            examTvQuestionCount.setText("题目数量：" + mResp.getData().getQuestioncount()+"个");
            examTvScoreAll.setText("测验总分：" + mResp.getData().getTotalscore() +"分");
            // Shown as answered over total, e.g. 3 answered of 10 questions gives "3/10".
            examTvAnswerCount.setText(mResp.getData().getAnswercount() + "/" + mResp.getData().getQuestioncount());
            // A student who answered nothing gets "--" rather than a score of zero.
            if (mResp.getData().getAnswercount() == 0) {
                examTvCurrentScore.setText("--");
            } else {
                examTvCurrentScore.setText(mResp.getData().getExamscores()+"");
            }
            // The reviewed or unreviewed label appears only when the user joined and answered at
            // least one question; every other case shows "--".
            if (mResp.getData().getJoinstatus() == 1) {
                if (mResp.getData().getAnswercount() == 0) {  //答题数量
                    examTvJudgedCountNot.setText("--");
                } else {
                    if (mResp.getData().getCheckstatus() == 1) {  //批阅状态 0=未批阅 1=已批阅
                        examTvJudgedCountNot.setText("已批");
                    } else {
                        examTvJudgedCountNot.setText("未批");
                    }
                }
            } else {
                examTvJudgedCountNot.setText("--");
            }
            examTvParticipateCount.setText(mResp.getData().getJoincount() + "");
            // Non-participants are derived rather than sent, e.g. usercount 40 and joincount 32
            // show 8.
            examTvNotParticipateCount.setText((mResp.getData().getUsercount() - mResp.getData().getJoincount()) + "");

            // With istemp 1 the ranking row is shown and the student-type label is hidden; the red
            // dot then needs redstatus 1, resultflag not 1 and checkstatus 1. Any other istemp
            // hides both the ranking row and the dot.
            if (mResp.getData().getIstemp() == 1) {
                examTvStudentType.setVisibility(View.GONE);
                llRank.setVisibility(View.VISIBLE);
                //小红点  0=不显示 1=显示
                if (mResp.getData().getRedstatus() == 1) {
                    if (mResp.getData().getResultflag() == 1) {
                        ivAnswerQuestionTips.setVisibility(View.GONE);
                    } else {  //答题点评结果是否查看 1=已查看 0=未查看
                        if (mResp.getData().getCheckstatus() == 1) {  //批阅状态 0=未批阅 1=已批阅
                            ivAnswerQuestionTips.setVisibility(View.VISIBLE);
                        } else {
                            ivAnswerQuestionTips.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ivAnswerQuestionTips.setVisibility(View.GONE);
                }

            } else {
                examTvStudentType.setVisibility(View.VISIBLE);
                llRank.setVisibility(View.GONE);
                ivAnswerQuestionTips.setVisibility(View.GONE);
            }
            if (mResp.getData().getResultflag() == 1) { //答题点评结果是否查看 1=已查看 0=未查看
                // Once resultflag is 1 the "more" link is hidden, which matches the click handlers
                // only recording a click in that state.
                tvAnswerQuestionMore.setVisibility(View.GONE);
            } else {
                tvAnswerQuestionMore.setVisibility(View.VISIBLE);
            }

            examTvStartTime.setText("测验开始时间：" + mResp.getData().getStartdate());
            examTvStayTime.setText("测验时长：" + mResp.getData().getTimelimit()+"分钟");

            //未提交且未批阅时，询问是否提交本地保存的答案
            if (mResp.getData().getSubmitstatus() == 0
                    && mResp.getData().getCheckstatus() != 1
                    && mResp.getData().getStatus() == 2) {

                long servertime = mResp.getServertime();
                // The resubmission window ends 15 minutes after the time limit, measured from the
                // start date, e.g. a 30-minute test allows 45 × 60 × 1000 = 2,700,000 ms after its
                // start.
                long enddate = TimeUtils.string2Millis(mResp.getData().getStartdate()) + ((mResp.getData().getTimelimit() + 15) * 60 * 1000);
                // Outside the window nothing is prompted and the local rows are left as they are,
                // since the delete happens only in the outer else branch.
                if (enddate > servertime) {

                    // Rows are filtered by both the logged-in user and this test, so another
                    // account's answers on the same device are never picked up.
                    final RealmResults<ExamAnswerDB> pptExamAnswerDbs = realm.where(ExamAnswerDB.class)
                            .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                            .equalTo("TestId", testid)
                            .findAll();
                    if (!pptExamAnswerDbs.isEmpty()) {
                        // Emptied before refilling so that entries from an earlier load are not
                        // submitted again.
                        mAnswerMap.clear();
                        for (int i = 0; i < pptExamAnswerDbs.size(); i++) {
                            ExamAnswerDB examAnswerDB = pptExamAnswerDbs.get(i);
                            ExamAnswerBean bean = new ExamAnswerBean();
                            bean.setAnswerContent(examAnswerDB.getAnswerContent());
                            bean.setLastTime(examAnswerDB.getLastTime());
                            // The path list is stored as a JSON string and parsed back into an
                            // untyped List.
                            bean.setPathList(Convert.fromJson(examAnswerDB.getPathList(), List.class));
                            bean.setExamScores(examAnswerDB.getExamScores());
                            bean.setIfAnswer(examAnswerDB.getIfAnswer());
                            bean.setQuestionType(examAnswerDB.getQuestionType());
                            bean.setQuestionId(examAnswerDB.getQuestionId());
                            bean.setWronganswer(examAnswerDB.getWronganswer());
                            mAnswerMap.put(examAnswerDB.getQuestionId(), bean);
                        }
                        // The dialog appears only when at least one saved answer exists; with no
                        // rows there is nothing to offer.
                        final EducationCheckWithoutTitleDiaolg dialog = new EducationCheckWithoutTitleDiaolg(this, ExamAnalysisActivity.this, "发现当前测验尚未提交，是否再次提交？", "提交答案", "取消");
                        dialog.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                            @Override
                            public void okClick() {
                                // The dialog is not dismissed here; the outcome is reported
                                // through commitSuccess or commitFailed, which this view
                                // implements.
                                mPresenter.saveAnswer(testid, mResp.getData().getAnswerflag()+"", classid, mAnswerMap, ExamAnalysisActivity.this);
                            }

                            @Override
                            public void cancelClick() {
                                // Cancelling discards the local answers, so the prompt does not
                                // return on the next resume.
                                deleteDB();
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }

            } else {
                deleteDB();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void commitSuccess() {
        // The local copy is deleted before reloading, so the refreshed analysis no longer finds
        // rows to offer for resubmission.
        deleteDB();
        showToast("提交成功");
        // Reloading refreshes the score and review labels after the submission.
        mPresenter.getExamAnalysis(testid);
    }

    @Override
    public void commitFailed(String msg) {
        showToast("提交失败，" + msg);
    }

    @Override
    public void showProgress() {
        // The isFinishing check keeps the dialog from being shown or hidden on an activity that is
        // going away.
        if (!isFinishing())
            showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        if (!isFinishing())
            hideProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        try {
            // Both the stored user and the user info are cleared before opening login.
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(ExamAnalysisActivity.this, LoginActivity.class);
            // CLEAR_TASK together with NEW_TASK drops the whole back stack, so Back cannot return
            // to this screen after logging in again.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analysis is reloaded on every resume, so coming back from the question screen
        // refreshes the red dot and the counts.
        startdate = TimeUtils.date2String(new Date());
        mPresenter.getExamAnalysis(testid);
        UMService.statsStart(ExamAnalysisActivity.this, getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page visit, with its start and end times, is recorded only for istemp 1. This line
        // reads mResp.getData() even when no load has finished yet.
        if (mResp.getData().getIstemp() == 1) {
            String enddate = TimeUtils.date2String(new Date());
            mPresenter.saveClick(testid, startdate, enddate, "EXAM_ANALYSIS_PAGE");
        }
        UMService.statsEnd(ExamAnalysisActivity.this, getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // realm can be null if opening failed in initResource, and closing an already-closed
        // instance is skipped.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Fade-in and fade-out of the title banner, each lasting 1000 ms, built once in initAnimation
     * and reused on every network change.
     */
    private AlphaAnimation mShowBottomAction;
    private AlphaAnimation mHiddenBottomAction;

    private void initAnimation() {
        mShowBottomAction = new AlphaAnimation(0f, 1.0f);
        mShowBottomAction.setDuration(1000);
        mHiddenBottomAction = new AlphaAnimation(1.0f, 0f);
        mHiddenBottomAction.setDuration(1000);
    }

    @Override
    public void onNetChange(boolean netMobile) {
        super.onNetChange(netMobile);
        // When the flag is false, the banner fades in and then fades out and is hidden 5000 ms
        // later; a true value leaves the banner alone.
        if (!netMobile) {
            llTitle.startAnimation(mShowBottomAction);
            llTitle.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    llTitle.startAnimation(mHiddenBottomAction);
                    llTitle.setVisibility(View.GONE);
                }
            }, 5000);
        }
    }

    private void deleteDB() {
        // Uses the same user and test filter as the load in getExamAnalysis, so it removes exactly
        // the rows that would have been offered for resubmission.
        final RealmResults<ExamAnswerDB> pptExamAnswerDbs = realm.where(ExamAnswerDB.class)
                .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                .equalTo("TestId", testid)
                .findAll();
        // Skips opening a write transaction when there is nothing to delete; Realm requires
        // deletes to run inside a transaction.
        if (!pptExamAnswerDbs.isEmpty()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    pptExamAnswerDbs.deleteAllFromRealm();
                }
            });
        }
    }
}

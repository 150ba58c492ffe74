/*
 * Shows a student's per-lesson summary (attendance, duration, slide following, questions asked,
 * answers, scores, classmates present) and routes taps to the detail screens. The screen asks the
 * presenter for the analysis on every resume; the presenter calls back into getCourseAnalysis,
 * which stores the response in mResp and the istemp flag that the click handlers and onPause read
 * later. When istemp is 1, each pause sends a record with the resume and pause times. Tapping
 * continue asks the presenter for remaining questions, and getQuesitonList opens the answering
 * screen with them.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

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

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.courseResp.CourseAnalysisResp;
import com.norbetro.educationapp.Model.resp.studyResp.course.CourseContinueQuestionResp;
import com.norbetro.educationapp.Presenter.course.CourseAnalysisPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationShowMsgDialog;

import java.util.Date;

/**
 * Acts as the view side of CourseAnalysisPresenter: the presenter drives network calls and answers
 * through the ICourseAnalysisView callbacks implemented below.
 */
public class CourseAnalysisActivity extends BaseActivity implements ICourseAnalysisView {

    /**
     * Each annotated view is filled by ButterKnife.bind in onCreate, so none of them can be used
     * before that call.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_onornot)
    TextView tvOnornot;
    @BindView(R.id.course_tv_start_time)
    TextView courseTvStartTime;
    @BindView(R.id.course_tv_stay_time)
    TextView courseTvStayTime;
    @BindView(R.id.course_tv_follow_time)
    TextView courseTvFollowTime;
    @BindView(R.id.course_tv_follow_precent)
    TextView courseTvFollowPrecent;
    @BindView(R.id.course_ll_rank)
    LinearLayout courseLlRank;
    @BindView(R.id.course_ll_title)
    LinearLayout courseLlTitle;
    @BindView(R.id.course_tv_solved)
    TextView courseTvSolved;
    @BindView(R.id.course_tv_unsolved)
    TextView courseTvUnsolved;
    @BindView(R.id.course_tv_ask_count)
    TextView courseTvAskCount;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.exam_tv_student_type)
    TextView examTvStudentType;
    @BindView(R.id.tv_continue)
    TextView tvContinue;
    @BindView(R.id.course_cv_rank)
    CardView courseCvRank;
    @BindView(R.id.cv_ask)
    CardView cvAsk;
    @BindView(R.id.cv_question_analysis)
    CardView cvQuestionAnalysis;
    @BindView(R.id.ll_ask)
    LinearLayout llAsk;
    @BindView(R.id.course_tv_play_count)
    TextView courseTvPlayCount;
    @BindView(R.id.course_tv_score_all)
    TextView courseTvScoreAll;
    @BindView(R.id.course_answer_count)
    TextView courseAnswerCount;
    @BindView(R.id.course_tv_current_score)
    TextView courseTvCurrentScore;
    @BindView(R.id.course_chcke)
    TextView courseChcke;
    @BindView(R.id.course_tv_out)
    TextView courseTvOut;
    @BindView(R.id.course_tv_on)
    TextView courseTvOn;
    @BindView(R.id.course_ll_go_rank)
    LinearLayout courseLlGoRank;
    @BindView(R.id.course_ll_go_ask)
    LinearLayout courseLlGoAsk;
    @BindView(R.id.course_ll_question)
    LinearLayout courseLlQuestion;
    @BindView(R.id.course_question_more)
    TextView courseQuestionMore;
    @BindView(R.id.course_ask_question_more)
    TextView courseAskQuestionMore;
    @BindView(R.id.course_ask_rank_more)
    TextView courseAskRankMore;
    @BindView(R.id.iv_question_tips)
    ImageView ivQuestionTips;
    @BindView(R.id.iv_ask_tips)
    ImageView ivAskTips;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.iv_tips)
    ImageView ivTips;

    //数据
    private String title;
    /**
     * Holds the int extra as a string; a missing extra yields "0", which is then sent to every
     * presenter call.
     */
    private String teachingId;
    private String classid;
    /**
     * Created in initResource; onResume checks it for null before loading, but onPause and the
     * click handlers use it directly.
     */
    private CourseAnalysisPresenter mPresenter;
    //开始时间
    private String startdata;
    //是否课上
    private int istemp;
    private EducationShowMsgDialog educationCheckWithoutTitleDiaolg;

    /**
     * Null until the first successful load; the question, ask and rank taps return early while it
     * is null.
     */
    private CourseAnalysisResp mResp;
    /**
     * Fade-in and fade-out used by the offline banner in onNetChange.
     */
    private AlphaAnimation mShowBottomAction, mHiddenBottomAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound views would not be found.
        setContentView(R.layout.activity_course_analysis);
        ButterKnife.bind(this);
        // Runs after binding because it writes the title into tvTitleMain.
        initResource();
        Log.e("yinle.cc activity", "CourseAnalysisActivity");
    }

    private void initResource() {
        mPresenter = new CourseAnalysisPresenter(this);
        title = getIntent().getStringExtra("fileName");
        teachingId = String.valueOf(getIntent().getIntExtra("teachingId", 0));
        classid = getIntent().getStringExtra("classid");
        tvTitleMain.setText(title);
        initAnimation();
    }

    /**
     * Replaces the intent so later getIntent calls see the new extras; title and teachingId are
     * re-read here, and the onResume that follows reloads the analysis for the new id.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        title = getIntent().getStringExtra("fileName");
        teachingId = String.valueOf(getIntent().getIntExtra("teachingId", 0));
        tvTitleMain.setText(title);
    }

    /**
     * One handler serves paired ids (a row and its "more" link) that lead to the same screen.
     */
    @OnClick({R.id.btn_back, R.id.iv_tips, R.id.course_ask_question_more, R.id.course_ll_go_ask, R.id.course_question_more, R.id.course_ll_question, R.id.course_ask_rank_more, R.id.course_ll_go_rank, R.id.tv_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            //题目解析
            case R.id.course_ll_question:
            case R.id.course_question_more:
                UMService.functionStats(CourseAnalysisActivity.this, "course_question_analysis");
                // Taps before the first response has loaded do nothing beyond the stats event.
                if (mResp == null) {
                    break;
                }
                // With no questions in the lesson a toast replaces navigation, and a record with
                // code "3" and empty times is sent only when istemp is 1.
                if (mResp.getData().getAllquestioncount() == 0) {
                    showToast("本次授课没有小题。");
                    TimeUtils.date2String(new Date());
                    if (istemp == 1) {
                        mPresenter.saveRecord(teachingId, "", "", "3");
                    }
                } else {
                    Intent intent = new Intent(CourseAnalysisActivity.this, CourseQuestionActivity.class);
                    intent.putExtra("teachingid", teachingId);
                    intent.putExtra("istemp", istemp);
                    // The score, answer-count and review-status values are passed as the text
                    // already shown on screen, not as raw numbers from mResp.
                    intent.putExtra("scoreall", courseTvScoreAll.getText().toString());
                    intent.putExtra("answercount", courseAnswerCount.getText().toString());
                    intent.putExtra("currentscore", courseTvCurrentScore.getText().toString());
                    intent.putExtra("checkstatus", courseChcke.getText().toString());
                    startActivity(intent);

                }
                break;
            case R.id.course_ask_question_more:
            case R.id.course_ll_go_ask:
                //提问详情
                UMService.functionStats(CourseAnalysisActivity.this, "course_problem_list");
                if (mResp == null) {
                    break;
                }
                // Mirrors the question branch: zero asks shows a toast and, when istemp is 1,
                // sends a record with code "2" and empty times instead of opening the ask list.
                if (mResp.getData().getChatcount() == 0) {
                    showToast("本次授课您没有提问。");
                    TimeUtils.date2String(new Date());
                    if (istemp == 1) {
                        mPresenter.saveRecord(teachingId, "", "", "2");
                    }
                } else {
                    Intent intent = new Intent(CourseAnalysisActivity.this, CourseAskActivity.class);
                    intent.putExtra("teachingid", teachingId);
                    intent.putExtra("istemp", istemp);
                    startActivity(intent);
                }

                break;
            case R.id.course_ask_rank_more:
            case R.id.course_ll_go_rank:
                UMService.functionStats(CourseAnalysisActivity.this, "course_rank");
                if (mResp == null) {
                    break;
                }
                // Unlike the other two, the rank screen opens even when counts are zero; it
                // receives the lesson's question count so it can tell whether questions exist.
                Intent intent2 = new Intent(CourseAnalysisActivity.this, CourseRankActivity.class);
                intent2.putExtra("teachingid", teachingId);
                //使用问题标识
                intent2.putExtra("haveQuestion", mResp.getData().getAllquestioncount());
                startActivity(intent2);
                break;
            case R.id.iv_tips:
                // A new dialog is built on each tap rather than reusing the field.
                educationCheckWithoutTitleDiaolg = new EducationShowMsgDialog();
                educationCheckWithoutTitleDiaolg.title("课堂跟随指数，指的是在教师上课的过程中，学生停留的PPT页与教师即时讲解的PPT页的时间重合度。");
                educationCheckWithoutTitleDiaolg.show(getSupportFragmentManager());
                break;
            case R.id.tv_continue:
                // The result arrives asynchronously in getQuesitonList.
                mPresenter.getCourseContinueQuestion(teachingId);
                break;
        }
    }

    @Override
    public void getQuesitonList(CourseContinueQuestionResp mResp) {
        try {
            // Stores the server's time in application-wide state before launching the answering
            // screen, which receives the whole response as an extra along with the lesson and
            // class ids.
            EducationApplication.setServertime(mResp.getServertime());
            Intent intentQuestion = new Intent(CourseAnalysisActivity.this, CourseBaseContinueActivity.class);
            intentQuestion.putExtra("COURSE_QUESITON", mResp);
            intentQuestion.putExtra("teachingId", teachingId);
            intentQuestion.putExtra("classid", classid);
            startActivity(intentQuestion);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Marks the start of this visible stretch; onPause pairs it with its own end time.
        startdata = TimeUtils.date2String(new Date()) + "";
        if (mPresenter != null) {
            // Reloads on every resume, so returning from a detail screen refreshes counts and
            // badges.
            mPresenter.getCourseAnalysis(teachingId);
        }
        UMService.statsStart(this, getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Start and end come from this resume/pause pair, so each visible stretch is sent as one
        // record with code "1" when istemp is 1.
        String enddata = TimeUtils.date2String(new Date()) + "";
        if (istemp == 1) {
            mPresenter.saveRecord(teachingId, startdata, enddata, "1");
        }
        UMService.statsEnd(this, getClass().getName());
    }

    @Override
    public void getCourseAnalysis(CourseAnalysisResp mResp) {
        try {
            this.mResp = mResp;
            // Cached so onPause and the click handlers know whether to send records, without
            // reading mResp again.
            istemp = this.mResp.getData().getIstemp();
            if (this.mResp.getData().getIsattend() == 1) {
                courseLlTitle.setBackgroundResource(R.mipmap.bg_on_course);
                tvOnornot.setText("已参与本次授课");
            } else {
                courseLlTitle.setBackgroundResource(R.mipmap.bg_close_course);
                tvOnornot.setText("未参与本次授课");
            }
            courseTvStartTime.setText("课堂开始时间：" + this.mResp.getData().getStartdate());
            // A duration of "0" is shown as one minute; any other string is shown unchanged with
            // the minute suffix.
            if ("0".equals(this.mResp.getData().getLasttime())) {
                courseTvStayTime.setText("持续时长：1分钟");
            } else {
                courseTvStayTime.setText("持续时长：" + this.mResp.getData().getLasttime() + "分钟");
            }
            //播放页数
            courseTvPlayCount.setText("播数页数：" + this.mResp.getData().getSlidecount() + "页");
            //跟随分钟
            if (this.mResp.getData().getFollowtime() == 0) {
                courseTvFollowTime.setText("0");
            } else {
                courseTvFollowTime.setText(this.mResp.getData().getFollowtime() + "");
            }
            //跟随占比
            if (this.mResp.getData().getFollowrate() > 100) {
                courseTvFollowPrecent.setText("99");
            } else {
                courseTvFollowPrecent.setText(this.mResp.getData().getFollowrate() + "");
            }
            // When istemp is 1 the rank and ask sections are shown and the student-type label
            // hidden; any other value reverses all five views.
            if (this.mResp.getData().getIstemp() == 1) {
                courseLlRank.setVisibility(View.VISIBLE);
                courseCvRank.setVisibility(View.VISIBLE);
                examTvStudentType.setVisibility(View.GONE);
                llAsk.setVisibility(View.VISIBLE);
                cvAsk.setVisibility(View.VISIBLE);
            } else {
                //不是本班
                courseLlRank.setVisibility(View.GONE);
                courseCvRank.setVisibility(View.GONE);
                examTvStudentType.setVisibility(View.VISIBLE);
                llAsk.setVisibility(View.GONE);
                cvAsk.setVisibility(View.GONE);
            }
            //提问是否可见
            if (this.mResp.getData().getNotseecount() != 0) {
                ivAskTips.setVisibility(View.VISIBLE);
            } else {
                ivAskTips.setVisibility(View.GONE);
            }

            //提问次数
            courseTvAskCount.setText(this.mResp.getData().getChatcount() + "");
            //已解决
            courseTvSolved.setText(this.mResp.getData().getDealchatcount() + "");
            //未解决
            courseTvUnsolved.setText((this.mResp.getData().getChatcount() - this.mResp.getData().getDealchatcount()) + "");
            //总分
            courseTvScoreAll.setText(this.mResp.getData().getTotalscore() + "");
            //答题数
            courseAnswerCount.setText(this.mResp.getData().getAnswercount() + "/"
                    + this.mResp.getData().getAllquestioncount());
            //当前得分
            courseTvCurrentScore.setText(this.mResp.getData().getExamscores() + "");
            //批阅状态
            if (this.mResp.getData().getAnswercount() == 0) {
                courseChcke.setText("--");
            } else {
                if (this.mResp.getData().getCheckstatus() == 2) {
                    courseChcke.setText("已批");
                } else {
                    courseChcke.setText("未批");
                }
            }

            //小题解析是否可见
            if (this.mResp.getData().getCheckstatus() == 2) {
                //小题解析，已批阅且有新内容时显示标志
                if (this.mResp.getData().getIsnew() == 1) {
                    ivQuestionTips.setVisibility(View.VISIBLE);
                } else {
                    ivQuestionTips.setVisibility(View.GONE);
                }
            } else {
                ivQuestionTips.setVisibility(View.GONE);
            }

            //课上课下
            courseTvOn.setText(this.mResp.getData().getTeachingstudentcount() + "");
            // Students outside the lesson are class size minus those present, for example 40 in
            // class and 32 present gives "8".
            courseTvOut.setText((this.mResp.getData().getClassstudentcount()
                    - this.mResp.getData().getTeachingstudentcount()) + "");
            //未参与不显示标志
            if (this.mResp.getData().getIsattend() != 1) {
                courseTvFollowTime.setText("0");
                ivQuestionTips.setVisibility(View.GONE);
                ivAskTips.setVisibility(View.GONE);
            }
            //继续答题入口
            if (this.mResp.getData().getUnansweredcount() > 0 && this.mResp.getData().getIsattend() == 1) {
                //继续学习
                tvContinue.setVisibility(View.VISIBLE);

                cvQuestionAnalysis.setVisibility(View.GONE);
            } else {
                //继续学习
                tvContinue.setVisibility(View.GONE);

                cvQuestionAnalysis.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {

        }

    }

    @Override
    public void showProgress() {
        // Skips the dialog once the activity is finishing, since a callback can arrive after the
        // user has left.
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

    /**
     * Called by the presenter on an expired login; user data is cleared before the login screen
     * starts.
     */
    @Override
    public void goLogin() {
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent2 = new Intent(CourseAnalysisActivity.this, LoginActivity.class);
            // Both flags together start login in a fresh task and remove this screen and the rest
            // of the back stack.
            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent2);
        } catch (Exception e) {

        }
    }

    private void initAnimation() {
        //百分之百显示动画
        mShowBottomAction = new AlphaAnimation(0f, 1.0f);
        // Both fades last 1000 ms.
        mShowBottomAction.setDuration(1000);
        //百分之百隐藏动画
        mHiddenBottomAction = new AlphaAnimation(1.0f, 0f);
        mHiddenBottomAction.setDuration(1000);
    }

    @Override
    public void onNetChange(boolean netWorkState) {
        super.onNetChange(netWorkState);
        // Only a lost connection acts: the banner fades in, and a delayed task fades it out and
        // hides it 5000 ms later.
        if (!netWorkState) {
            llTitle.startAnimation(mShowBottomAction);
            llTitle.setVisibility(View.VISIBLE);
            // Each offline event posts its own delayed hide, so repeated events within five
            // seconds each schedule a hide.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    llTitle.startAnimation(mHiddenBottomAction);
                    llTitle.setVisibility(View.GONE);
                }
            }, 5000);

        }
    }
}

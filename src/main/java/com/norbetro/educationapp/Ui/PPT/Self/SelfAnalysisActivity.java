/*
 * Shows a student's summary of one self-study session and routes the student from it to the
 * detail, reading and printing screens. The launching Intent supplies the ids and labels, and each
 * onResume asks SelfAnalysisPresenter for fresh data. The presenter answers through the
 * ISelfAnalysisView callbacks: getAnalysisSuccess fills the views and stores mResp, and getPdfInfo
 * and uploadSuccess continue the reading and printing flows. Click handling reads mResp, so most
 * buttons do nothing until the first analysis arrives. onResume records the start time that
 * onPause later uses to report how long the screen was open.
 */
package com.norbetro.educationapp.Ui.PPT.Self;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfAnalysisResp;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfPdfInfoResp;
import com.norbetro.educationapp.Presenter.Self.SelfAnalysisPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationShowMsgDialog;

import java.util.Date;

public class SelfAnalysisActivity extends BaseActivity implements ISelfAnalysisView {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;

    @BindView(R.id.ll_title_red)
    LinearLayout llTitleRed;
    @BindView(R.id.tv_onornot)
    TextView tvOnornot;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;

    @BindView(R.id.iv_tips)
    ImageView ivTips;
    @BindView(R.id.self_tv_student_type)
    TextView selfTvStudentType;
    @BindView(R.id.self_tv_start_time)
    TextView selfTvStartTime;
    @BindView(R.id.self_tv_end_time)
    TextView selfTvEndTime;
    @BindView(R.id.self_tv_page_all)
    TextView selfTvPageAll;
    @BindView(R.id.tv_learn_time)
    TextView tvLearnTime;
    @BindView(R.id.tv_learn_page_count)
    TextView tvLearnPageCount;

    @BindView(R.id.cv_rank)
    CardView cvRank;
    @BindView(R.id.ll_rank)
    LinearLayout llRank;
    @BindView(R.id.tv_rank_more)
    TextView tvRankMore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_correct)
    TextView tvCorrect;
    @BindView(R.id.tv_inclass_count)
    TextView tvInclassCount;
    @BindView(R.id.tv_out_of_class_count)
    TextView tvOutOfClassCount;

    @BindView(R.id.cv_question_analysis)
    CardView cvQuestionAnalysis;
    @BindView(R.id.tv_question_more)
    TextView tvQuestionMore;
    @BindView(R.id.ll_question_analysis)
    LinearLayout llQuestionAnalysis;
    @BindView(R.id.ll_question)
    LinearLayout llQuestion;
    @BindView(R.id.ll_answer_question_analysis)
    LinearLayout llAnswerQuestionAnalysis;
    @BindView(R.id.iv_question_tips)
    ImageView ivQuestionTips;
    @BindView(R.id.tv_question_count)
    TextView tvQuestionCount;
    @BindView(R.id.tv_solved_count)
    TextView tvSolvedCount;
    @BindView(R.id.tv_judged_count_not)
    TextView tvJudgedCountNot;
    @BindView(R.id.tv_answer_question_more)
    TextView tvAnswerQuestionMore;
    @BindView(R.id.iv_answer_question_tips)
    ImageView ivAnswerQuestionTips;
    @BindView(R.id.tv_answer_count)
    TextView tvAnswerCount;

    @BindView(R.id.ll_ask)
    LinearLayout llAsk;
    @BindView(R.id.btn_go_self)
    TextView btnGoSelf;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_expression_analysis)
    LinearLayout llExpressionAnalysis;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    private SelfAnalysisPresenter mPresenter;
    /**
     * Session ids read from the Intent extras, defaulting to 0. They are sent to the presenter as
     * decimal strings and forwarded to every child screen.
     */
    private int classid;
    private int selftaughtid;
    /**
     * Read with a default of 1. A value of 1 shows the rank card, hides the student-type label and
     * makes onPause report the time spent on this screen.
     */
    private int istemp;
    /**
     * Compared against the literal "是" in getAnalysisSuccess to decide whether the print button is
     * shown.
     */
    private String canbeprint;
    /**
     * Stays null until the first getAnalysisSuccess arrives, and is replaced on every later
     * refresh. onViewClicked checks it before any branch that reads it.
     */
    private SelfAnalysisResp.DataBean mResp;
    /**
     * Set in every onResume and read in the following onPause, so the reported interval covers a
     * single visible period.
     */
    private String startdate;
    private String teachername;
    private String fileName;
    private String classname;
    /**
     * Extra key under which jump2Print hands the logged-in user's phone number to the print app.
     */
    private static final String XUEXI_PHONE = "LoginPhoneForStudy";
    /**
     * Fade-in and fade-out used by onNetChange for the offline banner. They are built once in
     * initAnimation.
     */
    private AlphaAnimation mShowBottomAction;
    private AlphaAnimation mHiddenBottomAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_analysis);
        ButterKnife.bind(this);
        initResource();

        // debug
        Log.e("dev.example activity", "SelfAnalysisActivity");
    }

    /**
     * Creates the presenter and copies the launch extras into fields before any callback can use
     * them. initAnimation must run here because onNetChange relies on the animations being
     * non-null.
     */
    private void initResource() {
        mPresenter = new SelfAnalysisPresenter(this);
        classid = getIntent().getIntExtra("classid", 0);
        selftaughtid = getIntent().getIntExtra("selftaughtid", 0);
        // The default of 1 means a launch without "istemp" is treated the same as istemp == 1.
        istemp = getIntent().getIntExtra("istemp", 1);
        canbeprint = getIntent().getStringExtra("canbeprint");
        fileName = getIntent().getStringExtra("fileName");
        classname = getIntent().getStringExtra("classname");
        teachername = getIntent().getStringExtra("teachername");
        tvTitleMain.setText(fileName);
        initAnimation();
    }

    /**
     * Re-reads the same extras as initResource when the activity is reused. The presenter and
     * animations are kept. setIntent must come first so that getIntent() returns the new extras.
     * The data reload happens in the onResume that follows.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        classid = getIntent().getIntExtra("classid", 0);
        selftaughtid = getIntent().getIntExtra("selftaughtid", 0);
        istemp = getIntent().getIntExtra("istemp", 1);
        canbeprint = getIntent().getStringExtra("canbeprint");
        fileName = getIntent().getStringExtra("fileName");
        classname = getIntent().getStringExtra("classname");
        teachername = getIntent().getStringExtra("teachername");
        tvTitleMain.setText(fileName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stored in TimeUtils' string form rather than as millis, so onPause parses it back. Any
        // precision the string format drops applies equally to both ends of the interval.
        startdate = TimeUtils.date2String(new Date());
        // Ids are passed as strings built by concatenation, for example selftaughtid 12 becomes
        // "12". The answer comes back through getAnalysisSuccess.
        mPresenter.getAnalysis(selftaughtid + "", classid + "");
        UMService.statsStart(this, this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, this.getClass().getName());
        // Time spent on this screen is reported only when istemp is 1.
        if (istemp == 1) {
            String nowDate = TimeUtils.date2String(new Date());
            // Elapsed millis between resume and pause. For example, if the two strings parse to
            // times 150000 ms apart, the presenter receives "150000" as the duration.
            long temp = TimeUtils.string2Millis(nowDate) - TimeUtils.string2Millis(startdate);
            mPresenter.saveClick(startdate, nowDate, selftaughtid + "", temp + "", "1");
        }
    }

    /**
     * When the network is lost, fades in the llTitle banner and schedules its fade-out 5 seconds
     * later. The Handler is bound to the calling thread's Looper. Each offline event schedules its
     * own hide, so repeated events each start a separate 5-second timer.
     */
    @Override
    public void onNetChange(boolean netState) {
        super.onNetChange(netState);
        if (!netState) {
            llTitle.startAnimation(mShowBottomAction);
            llTitle.setVisibility(View.VISIBLE);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    llTitle.startAnimation(mHiddenBottomAction);
                    llTitle.setVisibility(View.GONE);
                }
            }, 5 * 1000);
        }
    }

    /**
     * One handler serves all ten bound views and dispatches on the view id. The upload/print,
     * reading, back, tips and asked-question entries are not blocked by the null check that
     * follows.
     */
    @OnClick({R.id.btn_back, R.id.btn_title_any_event, R.id.btn_go_self, R.id.tv_answer_question_more, R.id.ll_answer_question_analysis, R.id.tv_question_more, R.id.ll_question, R.id.tv_rank_more, R.id.ll_rank, R.id.iv_tips})
    public void onViewClicked(View view) {
        Intent intent;
        int id = view.getId();
        // These five ids read mResp directly, so they return silently until the first analysis has
        // loaded.
        if (mResp == null && (id == R.id.ll_question || id == R.id.tv_question_more
                || id == R.id.btn_title_any_event || id == R.id.ll_rank || id == R.id.tv_rank_more)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_question:
                UMService.functionStats(SelfAnalysisActivity.this, "self_question_analysis");
                // With zero questions the student gets a toast instead of the question screen. The
                // tv_question_more branch below applies the same rule.
                if (mResp.getQuestioncount() == 0) {
                    showToast("当前自学没有思考题。");
                } else {
                    intent = new Intent(this, SelfQuestionActivity.class);
                    intent.putExtra("selftaughtid", selftaughtid);
                    intent.putExtra("classid", classid);
                    intent.putExtra("istemp", istemp);
                    // Passes the displayed text, for example "3/5", rather than the raw numbers.
                    // It is therefore whatever getAnalysisSuccess last wrote into tvAnswerCount.
                    intent.putExtra("answercount", tvAnswerCount.getText().toString());
                    startActivity(intent);
                }
                break;
            case R.id.ll_answer_question_analysis:
                UMService.functionStats(SelfAnalysisActivity.this, "self_problem_analysis");
                intent = new Intent(this, SelfAskQuestionActivity.class);
                intent.putExtra("selftaughtid", selftaughtid);
                intent.putExtra("classid", classid);
                intent.putExtra("istemp", istemp);
                startActivity(intent);
                break;
            case R.id.btn_go_self:
                /**进入自学*/
                UMService.functionStats(SelfAnalysisActivity.this, "self_go_learn");
                // Only starts the request. Navigation to PdfActivity happens later in the
                // getPdfInfo callback.
                mPresenter.getpdfInfo(selftaughtid + "");
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_title_any_event:
                UMService.functionStats(SelfAnalysisActivity.this, "study_self_item_click");
                // An already uploaded document goes straight to the print app. Otherwise the
                // upload runs first, and uploadSuccess then calls jump2Print.
                if (mResp.getIsuploded() == 1) {
                    jump2Print();
                } else {
                    mPresenter.upload(selftaughtid + "");
                }
                break;
            case R.id.ll_rank:
                UMService.functionStats(SelfAnalysisActivity.this, "self_rank");
                intent = new Intent(this, SelfRankActivity.class);
                intent.putExtra("selftaughtid", selftaughtid);
                intent.putExtra("classid", classid);
                // The "type" extra carries the question count; tv_rank_more sends the same extras
                // in a different order.
                intent.putExtra("type", mResp.getQuestioncount());
                intent.putExtra("istemp", istemp);
                startActivity(intent);
                break;
            case R.id.tv_rank_more:
                UMService.functionStats(SelfAnalysisActivity.this, "self_rank");
                intent = new Intent(this, SelfRankActivity.class);
                intent.putExtra("selftaughtid", selftaughtid);
                intent.putExtra("classid", classid);
                intent.putExtra("istemp", istemp);
                intent.putExtra("type", mResp.getQuestioncount());
                startActivity(intent);
                break;
            case R.id.tv_question_more:
                UMService.functionStats(SelfAnalysisActivity.this, "self_question_analysis");
                if (mResp.getQuestioncount() == 0) {
                    showToast("当前自学没有思考题。");
                } else {
                    intent = new Intent(this, SelfQuestionActivity.class);
                    intent.putExtra("selftaughtid", selftaughtid);
                    intent.putExtra("classid", classid);
                    intent.putExtra("istemp", istemp);
                    intent.putExtra("answercount", tvAnswerCount.getText().toString());
                    startActivity(intent);
                }
                break;
            case R.id.tv_answer_question_more:
                UMService.functionStats(SelfAnalysisActivity.this, "self_problem_analysis");
                intent = new Intent(this, SelfAskQuestionActivity.class);
                intent.putExtra("selftaughtid", selftaughtid);
                intent.putExtra("classid", classid);
                intent.putExtra("istemp", istemp);
                startActivity(intent);
                break;
            case R.id.iv_tips:
                EducationShowMsgDialog msgDialog = new EducationShowMsgDialog();
                msgDialog.title("当前即时自学数据可能会有延迟，\n可能造成数据不准确，敬请谅解。");
                msgDialog.show(getSupportFragmentManager());
                break;
        }
    }

    /**
     * Launches the print app's LaunchActivity by explicit component, passing the user's phone
     * under XUEXI_PHONE. After a successful start it finishes and ends the process with
     * System.exit(0), so code after a successful call is not reached. A missing package or a
     * thrown exception produces a toast instead.
     */
    private void jump2Print() {
        if (true == isPkgInstalled("com.norbetro.print.activities")) {
            Intent jumpIntent;
            try {
                jumpIntent = new Intent("android.intent.action.MAIN");
                jumpIntent.addCategory("android.intent.category.LAUNCHER");
                ComponentName cn = new ComponentName("com.norbetro.print.activities", "com.norbetro.print.activities.LaunchActivity");
                jumpIntent.putExtra(XUEXI_PHONE, EducationApplication.getUserInfo().getUSER_PHONE());
                jumpIntent.setComponent(cn);
                startActivity(jumpIntent);
                finish();
                System.exit(0);
            } catch (Exception e) {
                Log.e("SelfAnalysisActivity", "jump2Print failed", e);
                showToast("无法打开打印应用。");
            }
        } else {
            showToast("当前设备没有安装“以为”应用，请自行安装以便打印。");
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which leaves packageInfo
     * null. The method therefore returns true only when the lookup succeeds.
     */
    private boolean isPkgInstalled(String pkgName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Applies a fresh analysis to the screen. Status 1 means the session is still running and
     * shows the "go study" button. Any other status means it has ended, and attend == 1 picks the
     * attended banner over the missed one. Everything is inside one try block, so an exception
     * leaves the remaining views as they were.
     */
    @Override
    public void getAnalysisSuccess(SelfAnalysisResp resp) {
        try {
            // Stored before any view update, so the click guards pass even if a later line throws.
            mResp = resp.getData();
            if (mResp.getStatus() == 1) {
                llTitleRed.setBackgroundResource(R.mipmap.bg_on_course);
                tvOnornot.setText("自学正在进行中");
                btnGoSelf.setVisibility(View.VISIBLE);
                llQuestionAnalysis.setVisibility(View.GONE);
                cvQuestionAnalysis.setVisibility(View.GONE);
            } else {
                // The question-analysis card appears only for an ended session that has at least
                // one question.
                if (mResp.getQuestioncount() == 0) {
                    cvQuestionAnalysis.setVisibility(View.GONE);
                    llQuestionAnalysis.setVisibility(View.GONE);
                } else {
                    cvQuestionAnalysis.setVisibility(View.VISIBLE);
                    llQuestionAnalysis.setVisibility(View.VISIBLE);
                }
                btnGoSelf.setVisibility(View.GONE);
                if (1 == mResp.getAttend()) {
                    llTitleRed.setBackgroundResource(R.mipmap.bg_success_course);
                    tvOnornot.setText("本次自学已结束，我已参与");
                } else {
                    llTitleRed.setBackgroundResource(R.mipmap.bg_close_course);
                    tvOnornot.setText("本次自学已结束，我未参与");
                }
            }
            // istemp == 1 shows the rank card and hides the student-type label, and any other
            // value does the reverse.
            if (istemp == 1) {
                selfTvStudentType.setVisibility(View.GONE);
                llRank.setVisibility(View.VISIBLE);
                cvRank.setVisibility(View.VISIBLE);
            } else {
                selfTvStudentType.setVisibility(View.VISIBLE);
                llRank.setVisibility(View.GONE);
                cvRank.setVisibility(View.GONE);
            }
            selfTvStartTime.setText("开始时间:" + mResp.getStartdate());
            selfTvEndTime.setText("截止时间:" + mResp.getEnddate());
            selfTvPageAll.setText("总页数:" + mResp.getSlidecount() + "页");
            tvLearnTime.setText(mResp.getLasttime() + "");
            tvLearnPageCount.setText(mResp.getStuslidecount() + "");
            // The unread marker for asked questions appears only when there is at least one chat
            // and isasknew is 1.
            if (mResp.getAllchatcount() == 0) {
                ivAnswerQuestionTips.setVisibility(View.GONE);
            } else {
                if (mResp.getIsasknew() == 1) {
                    /**未读*/
                    ivAnswerQuestionTips.setVisibility(View.VISIBLE);
                } else {
                    ivAnswerQuestionTips.setVisibility(View.GONE);
                }
            }
            // The same rule applies to the question marker, using questioncount and isquestionnew.
            if (mResp.getQuestioncount() == 0) {
                ivQuestionTips.setVisibility(View.GONE);
            } else {
                if (mResp.getIsquestionnew() == 1) {
                    /**未读*/
                    ivQuestionTips.setVisibility(View.VISIBLE);
                } else {
                    ivQuestionTips.setVisibility(View.GONE);
                }
            }
            tvQuestionCount.setText(mResp.getAllchatcount() + "");
            tvSolvedCount.setText(mResp.getYoudealcount() + "");
            tvJudgedCountNot.setText(mResp.getNotdealcount() + "");
            // Shown as answered/total, for example 3 answers to 5 questions gives "3/5". This text
            // is later forwarded to SelfQuestionActivity.
            tvAnswerCount.setText(mResp.getAnswercount() + "/" + mResp.getQuestioncount());
            tvScore.setText(mResp.getExamscores() + "");
            // If there are no questions or no answers the label shows "--". Otherwise checkstatus
            // 1 selects the unmarked label and any other value selects the marked one.
            if (mResp.getQuestioncount() == 0 || mResp.getAnswercount() == 0) {
                /**未答题*/
                tvCorrect.setText("--");
            } else if (mResp.getCheckstatus() == 1) {
                /**未批*/
                tvCorrect.setText("未批");
            } else {
                /**已批*/
                tvCorrect.setText("已批");
            }
            tvInclassCount.setText(mResp.getInstucount() + "");
            // Derived as the class size minus the in-class count, for example 40 − 35 gives "5".
            tvOutOfClassCount.setText((mResp.getClasscount() - mResp.getInstucount()) + "");
            // The button text follows isuploded: 1 gives the direct-print label and anything else
            // gives the upload label, matching the branch in onViewClicked.
            if (canbeprint.equals("是")) {
                btnTitleAnyEvent.setVisibility(View.VISIBLE);
                if (mResp.getIsuploded() == 1) {
                    btnTitleAnyEvent.setText("去打印");
                } else {
                    btnTitleAnyEvent.setText("上传打印");
                }
                btnTitleAnyEvent.setTextColor(getResources().getColor(R.color.color_blue_light));
            } else {
                btnTitleAnyEvent.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Combines the stored analysis (page count) with the reply's last viewed slide and question
     * count, plus the launch labels, into the PdfActivity extras. Any exception, including a
     * missing mResp, ends the call without navigating.
     */
    @Override
    public void getPdfInfo(SelfPdfInfoResp resp) {
        try {
            Intent intent = new Intent(this, PdfActivity.class);
            intent.putExtra("selftaughtid", selftaughtid);
            intent.putExtra("pageCount", mResp.getSlidecount());
            intent.putExtra("lastindex", resp.getData().getOldslideid());
            intent.putExtra("fileName", fileName);
            intent.putExtra("classId", classid);
            intent.putExtra("classname", classname);
            intent.putExtra("teachername", teachername);
            intent.putExtra("topicQuantity", resp.getData().getQuestioncount());
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Runs after the presenter's upload completes and goes directly to the print app.
     */
    @Override
    public void uploadSuccess() {
        try {
            jump2Print();
            // These updates take effect only when jump2Print returns, which means the print app is
            // missing or its launch threw.
            btnTitleAnyEvent.setText("去打印");
            // Marking the local copy as uploaded makes the next button press skip the upload.
            mResp.setIsuploded(1);
        } catch (Exception e) {

        }
    }

    /**
     * Skips the dialog while the activity is finishing. hideProgress applies the same check.
     */
    @Override
    public void showProgress() {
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
     * Clears the stored user both at application level and in the user-info object. It then opens
     * LoginActivity with CLEAR_TASK plus NEW_TASK, which removes the existing back stack.
     */
    @Override
    public void goLogin() {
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

    /**
     * Both fades last 1000 ms. With the 5000 ms delay in onNetChange, the banner takes about 1 s
     * to appear and begins fading out 5 s after it started appearing.
     */
    private void initAnimation() {
        mShowBottomAction = new AlphaAnimation(0, 1.0f);
        mShowBottomAction.setDuration(1000);
        mHiddenBottomAction = new AlphaAnimation(1.0f, 0);
        mHiddenBottomAction.setDuration(1000);
    }
}

/*
 * Shows a student's summary page for one peer-review discussion and keeps it in step with the
 * server through ReplyAnalysisPresenter. On resume or pull-to-refresh, getReplyItemLastState is
 * called first. Both getLastState and getLastStateerror then call getReplyAnalysis.
 * getAnalysisSuccess stores the data in mResp and uses the status code to fill the header texts
 * and show or hide each card. The report and thesis PDFs are cached under a per-user,
 * per-discussion, per-group folder on external storage. A downstatus.edu marker file, written
 * after a finished download, separates a complete copy from a partial one, and the handler shows
 * download progress on the overlay.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.model.Progress;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Http.Api.ReplyApi;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyAnalysisResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Presenter.Reply.ReplyAnalysisPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyAnalysisView;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.CleanUtils;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.EducationCountDown;
import com.norbetro.educationapp.View.EducationSwipeLayout;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Date;
import java.util.List;

/**
 * 互评主页面
 */
public class ReplyAnalysisActivity extends BaseActivity implements IReplyAnalysisView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    /**
     * The three header lines change meaning by stage: remaining time, required count and group
     * count in stage 2, and start or end dates and scores in the later stages.
     */
    @BindView(R.id.tv_time_one)
    TextView tvTimeOne;
    @BindView(R.id.tv_time_two)
    TextView tvTimeTwo;
    @BindView(R.id.tv_time_three)
    TextView tvTimeThree;

    /**
     * Each section has a LinearLayout and a CardView that getAnalysisSuccess always shows or hides
     * together.
     */
    @BindView(R.id.ll_judge_detail)
    LinearLayout llJudgeDetail;
    @BindView(R.id.cv_judge_detail)
    CardView cvJudgeDetail;

    @BindView(R.id.ll_my_ask)
    LinearLayout llMyAsk;
    @BindView(R.id.cv_my_ask)
    CardView cvMyAsk;

    @BindView(R.id.ll_group_ask)
    LinearLayout llGroupAsk;
    @BindView(R.id.cv_group_ask)
    CardView cvGroupAsk;

    @BindView(R.id.ll_report)
    LinearLayout llReport;
    @BindView(R.id.cv_report)
    CardView cvReport;

    @BindView(R.id.ll_thesis)
    LinearLayout llThesis;
    @BindView(R.id.cv_thesis)
    CardView cvThesis;

    @BindView(R.id.ll_teammate_expression_analysis)
    LinearLayout llTeammateExpressionAnalysis;
    @BindView(R.id.cv_teammate_expression_analysis)
    CardView cvTeammateExpressionAnalysis;

    @BindView(R.id.ll_rank)
    LinearLayout llRank;
    @BindView(R.id.cv_rank)
    CardView cvRank;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.tv_judge_rate)
    TextView tvJudgeRate;

    @BindView(R.id.tv_leader_score)
    TextView tvLeaderScore;

    @BindView(R.id.tv_teacher_score)
    TextView tvTeacherScore;


    /**
     * Filled with the comprehensive score in stages 3, 4 and 6; stage 2 never sets it.
     */
    @BindView(R.id.tv_avg_score)
    TextView tvAvgScore;

    @BindView(R.id.tv_questions_count)
    TextView tvQuestionsCount;
    @BindView(R.id.tv_question_solved_count)
    TextView tvQuestionSolvedCount;

    /**
     * Despite its name, getAnalysisSuccess fills this with the processed count from the response,
     * in every stage.
     */
    @BindView(R.id.tv_each_judge_avg_score)
    TextView tvEachJudgeAvgScore;
    @BindView(R.id.tv_not_solve_count)
    TextView tvNotSolveCount;

    @BindView(R.id.tv_question_more)
    TextView tvQuestionMore;

    /**
     * Title text set in initResource and passed on as the file name to several child screens.
     */
    private String fileName;

    /**
     * Discussion and group ids appear in every request, child-screen intent and cache folder path
     * below, so they must be set before initResource or any click runs.
     */
    private String discussid;
    private String groupid;
    /**
     * Stage code read by getAnalysisSuccess and the judge-detail click; it defaults to 2 and is
     * overwritten by getLastState on each refresh.
     */
    private int status;
    /**
     * Defaults to 1; in stage 3 a value of 1 hides the leader-scoring button and any other value
     * shows it.
     */
    private int isleader;

    private ReplyAnalysisPresenter mPresenter;
    /**
     * Null until the first analysis response arrives; the judge-detail, group-ask, report and
     * thesis clicks do nothing while it is null, because they read file ids and limits from it.
     */
    private ReplyAnalysisResp.DataBean mResp;

    @BindView(R.id.tv_read_count)
    TextView tvReadCount;
    @BindView(R.id.tv_inclass_count)
    TextView tvInclassCount;
    @BindView(R.id.tv_out_of_class_count)
    TextView tvOutOfClassCount;
    @BindView(R.id.tv_go_judge)
    TextView tvGoJudge;
    @BindView(R.id.rl_go_judge)
    RelativeLayout rlGoJudge;
    @BindView(R.id.tv_report_name)
    TextView tvReportName;
    @BindView(R.id.tv_thesis_name)
    TextView tvThesisName;
    @BindView(R.id.iv_mine_expression_tips)
    ImageView ivMineExpressionTips;
    @BindView(R.id.iv_answer_question_tips)
    ImageView ivAnswerQuestionTips;
    @BindView(R.id.ll_ask_question)
    LinearLayout llAskQuestion;
    @BindView(R.id.tv_rank_more)
    TextView tvRankMore;
    @BindView(R.id.tv_go_thesis)
    TextView tvGoThesis;
    @BindView(R.id.tv_go_report)
    TextView tvGoReport;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_teammate_expression_more)
    TextView tvTeammateExpressionMore;
    @BindView(R.id.tv_group_expression_more)
    TextView tvGroupExpressionMore;

    /**
     * Full-screen download overlay, made visible just before a download starts and hidden again in
     * downloadSuccess.
     */
    @BindView(R.id.ll_progress)
    RelativeLayout llProgress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progress)
    SpinKitView progress;

    /**
     * Percent formatter with at least two decimals, so a progress fraction of 0.4567 is shown as
     * 45.67% in an English locale; it is created in initResource before any download can start.
     */
    private NumberFormat numberFormat = null;
    /**
     * Latest Progress object taken from a download message; it is replaced on every progress
     * update.
     */
    private Progress progressPrecent = null;

    @BindView(R.id.tv_stay_time)
    TextView tvStayTime;

    /**
     * Total size in bytes and its formatted form, both overwritten on every progress message.
     */
    private long length;
    private String filelength;

    @BindView(R.id.swipe)
    EducationSwipeLayout swipe;

    @BindView(R.id.ll_go_judge)
    LinearLayout llGoJudge;


    /**
     * Created at most once per activity; because of the null check, later refreshes in stage 2
     * keep the first countdown running instead of starting a new one with the newer remaining
     * time.
     */
    private EducationCountDown mCountDown;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_analysis);
        ButterKnife.bind(this);
        // A saved state takes priority over the launching intent, so the ids survive process death
        // and recreation; both paths use the same defaults of 2 for status and 1 for isleader.
        if (savedInstanceState != null) {
            fileName = savedInstanceState.getString("fileName");
            discussid = savedInstanceState.getString("discussid");
            groupid = savedInstanceState.getString("groupid");
            status = savedInstanceState.getInt("status", 2);
            isleader = savedInstanceState.getInt("isleader", 1);
        } else {
            fileName = getIntent().getStringExtra("fileName");
            discussid = getIntent().getStringExtra("discussid");
            groupid = getIntent().getStringExtra("groupid");
            status = getIntent().getIntExtra("status", 2);
            isleader = getIntent().getIntExtra("isleader", 1);
        }
        initResource();
        Log.e("devtag.cc activity", "ReplyAnalysisActivity");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the same five keys that onCreate reads back, so the two methods must stay in step
        // when a key is added.
        super.onSaveInstanceState(outState);
        outState.putString("fileName", fileName);
        outState.putString("discussid", discussid);
        outState.putString("groupid", groupid);
        outState.putInt("status", status);
        outState.putInt("isleader", isleader);
    }

    /**
     * Must run after ButterKnife.bind, because it writes to bound views (the title and the swipe
     * layout).
     */
    private void initResource() {
        mPresenter = new ReplyAnalysisPresenter(this);
        tvTitleMain.setText(fileName);
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        swipe.setOnRefreshListener(this);
    }

    /**
     * Runs each time the screen returns to the front, so results changed in child screens
     * (judging, scoring, questions) are reloaded: the status first, then the analysis.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.getReplyItemLastState(discussid);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Dispatches all card clicks; ids in the annotation with no case in the switch simply do
     * nothing.
     */
    @OnClick({R.id.btn_back, R.id.rl_go_judge, R.id.ll_judge_detail, R.id.ll_my_ask, R.id.ll_group_ask, R.id.ll_teammate_expression_analysis, R.id.ll_title, R.id.ll_thesis, R.id.ll_report, R.id.ll_rank})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_judge_detail:
                if (mResp == null) break;
                // Stage 2 opens the judge list with the leader-evaluation start date as its time
                // limit; every other stage opens the other list screen without that date.
                if (status == 2) {
                    intent = new Intent(ReplyAnalysisActivity.this, ReplyJudgeListActivity.class);
                    intent.putExtra("discussid", discussid);
                    intent.putExtra("fileName", fileName);
                    intent.putExtra("maxcount", mResp.getEvalutelimit());
                    intent.putExtra("time", mResp.getLeaderevalutestartdate());
                    startActivity(intent);
                } else {
                    intent = new Intent(ReplyAnalysisActivity.this, ReplyJudgeListExceptStatusTwoActivity.class);
                    intent.putExtra("discussid", discussid);
                    intent.putExtra("fileName", fileName);
                    intent.putExtra("maxcount", mResp.getEvalutelimit());
                    startActivity(intent);
                }
                break;
            case R.id.ll_my_ask:
                // Needs only the ids, so unlike the judge-detail and group-ask cases it works
                // before any data has loaded.
                intent = new Intent(ReplyAnalysisActivity.this, ReplyMineQuestionActivity.class);
                intent.putExtra("discussid", discussid);
                intent.putExtra("fileName", fileName);
                intent.putExtra("groupid", groupid);
                startActivity(intent);
                break;
            case R.id.ll_group_ask:
                if (mResp == null) break;
                intent = new Intent(ReplyAnalysisActivity.this, ReplyGroupReceiveQuestionActivity.class);
                intent.putExtra("discussid", discussid);
                // The group-ask screen gets the thesis file name as its title rather than the
                // discussion name.
                intent.putExtra("fileName", mResp.getThsisfilename());
                intent.putExtra("groupid", groupid);
                startActivity(intent);
                break;
            case R.id.ll_report:
                if (mResp == null) break;
                // Type 1 selects the report, and any other value selects the thesis; both require
                // the storage permissions first.
                checkAPPReadStoragePermission(1);
                break;
            case R.id.ll_thesis:
                if (mResp == null) break;
                checkAPPReadStoragePermission(2);
                break;
            case R.id.ll_teammate_expression_analysis:
                intent = new Intent(ReplyAnalysisActivity.this, ReplyTeammatesAnalysisActivity.class);
                intent.putExtra("discussid", discussid);
                intent.putExtra("groupid", groupid);
                intent.putExtra("fileName", fileName);
                startActivity(intent);
                break;
            case R.id.ll_rank:
                intent = new Intent(ReplyAnalysisActivity.this, ReplyRankBaseActivity.class);
                intent.putExtra("discussid", discussid);
                startActivity(intent);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_go_judge:
                intent = new Intent(ReplyAnalysisActivity.this, ReplyLeaderDevideScoreActivity.class);
                intent.putExtra("discussid", discussid);
                intent.putExtra("groupid", groupid);
                startActivity(intent);
                break;
        }
    }

    /**
     * 下载或打开论文pdf
     */
    private void gotoThsis() {

        // Cache folder layout: external storage root, then EDU/Reply/<user
        // id>/<discussid>/<groupid>/<thesis file id>, so each user and group has its own copy.
        File filePath = new File(Environment.getExternalStorageDirectory().getPath()
                + "/EDU/" + "Reply" + "/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + discussid + "/" + groupid + "/" + mResp.getThsisfileid());

        // An existing folder counts as success; if mkdirs fails, the method ends with no download
        // and no message.
        boolean mkdirs;
        if (!filePath.exists()) {
            mkdirs = filePath.mkdirs();
        } else {
            mkdirs = true;
        }

        if (mkdirs) {

            File file = new File(Environment.getExternalStorageDirectory().getPath()
                    + "/EDU/" + "Reply" + "/" +
                    EducationApplication.getUserInfo().getUSER_ID() +
                    "/" + discussid + "/" + groupid + "/" + mResp.getThsisfileid() + "/" + mResp.getThsisfileid() + "_" + EducationApplication.getUserInfo().getUSER_ID() + ".cache");

            // The marker file sits next to the PDF and is created by wiriteFile only after
            // downloadSuccess.
            File statusFile = new File(Environment.getExternalStorageDirectory().getPath()
                    + "/EDU/" + "Reply" + "/" +
                    EducationApplication.getUserInfo().getUSER_ID() +
                    "/" + discussid + "/" + groupid + "/" + mResp.getThsisfileid() + "/", "downstatus.edu");

            // The cached copy is opened only when both the PDF and the marker exist, so a PDF left
            // by an interrupted download is not trusted.
            if (file.exists() && file.isFile() && statusFile.exists() && statusFile.isFile()) {
                Intent intent = new Intent(ReplyAnalysisActivity.this, ReplyThesisPdfActivity.class);
                intent.putExtra("path", file.getPath());
                intent.putExtra("filename", mResp.getThsisfilename());
                intent.putExtra("status", 1);
                intent.putExtra("discussid", discussid);
                intent.putExtra("groupid", groupid);
                startActivity(intent);
            } else {

                // A PDF without a marker is a partial download and is deleted before fetching
                // again.
                if (file.exists() && file.isFile()) {
                    //删除此路径下的缓存
                    String filepath = file.getPath();
                    CleanUtils.cleanCustomCache(filepath);
                }

                // The overlay stays up until downloadSuccess; progress text arrives through
                // handler, and the "thesis" tag comes back as the type argument of
                // downloadSuccess.
                llProgress.setVisibility(View.VISIBLE);
                mPresenter.downLoadFile(ReplyApi.downThesis(mResp.getThsisfileid()),
                        filePath.getPath(), mResp.getThsisfileid() + "_" + EducationApplication.getUserInfo().getUSER_ID() + ".cache", handler, "thesis");
            }

        }
    }

    /**
     * 下载或打开报告pdf
     */
    private void gotoReport() {

        // Same folder layout as the thesis, keyed by the report file id.
        File filePath = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/" + "Reply" + "/" +
                EducationApplication.getUserInfo().getUSER_ID() + "/" +
                discussid + "/" + groupid + "/" + mResp.getReportfileid());

        // As with the thesis, a failed folder creation quietly cancels the action.
        boolean mkdirs;
        if (!filePath.exists()) {
            mkdirs = filePath.mkdirs();
        } else {
            mkdirs = true;
        }

        if (mkdirs) {
            File file = new File(Environment.getExternalStorageDirectory().getPath()
                    + "/EDU/" + "Reply" + "/" +
                    EducationApplication.getUserInfo().getUSER_ID() +
                    "/" + discussid + "/" + groupid + "/" + mResp.getReportfileid() + "/" + mResp.getReportfileid() + "_" + EducationApplication.getUserInfo().getUSER_ID() + ".cache");

            File statusFile = new File(Environment.getExternalStorageDirectory().getPath()
                    + "/EDU/" + "Reply" + "/" +
                    EducationApplication.getUserInfo().getUSER_ID() +
                    "/" + discussid + "/" + groupid + "/" + mResp.getReportfileid() + "/", "downstatus.edu");

            // The report viewer gets only the path and display name, unlike the thesis viewer,
            // which also gets status and ids.
            if (file.exists() && file.isFile() && statusFile.exists() && statusFile.isFile()) {
                Intent intent = new Intent(ReplyAnalysisActivity.this, ReplyReportPdfActivity.class);
                intent.putExtra("path", file.getPath());
                intent.putExtra("filename", mResp.getReportfilename());
                startActivity(intent);
            } else {

                // Removes a partial report left without a marker before downloading it again.
                if (file.exists() && file.isFile()) {
                    //删除此路径下的缓存
                    String filepath = file.getPath();
                    CleanUtils.cleanCustomCache(filepath);
                }

                // The "report" tag is the only value downloadSuccess treats as a report.
                llProgress.setVisibility(View.VISIBLE);
                mPresenter.downLoadFile(ReplyApi.downReport(mResp.getReportfileid()),
                        filePath.getPath(), mResp.getReportfileid() + "_" + EducationApplication.getUserInfo().getUSER_ID() + ".cache", handler, "report");
            }

        }
    }


    //动态获取系统文件读取权限
    private void checkAPPReadStoragePermission(int type) {
        //进行权限请求
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    // Continues only when every requested permission was granted; a partial grant
                    // is logged and the tap has no visible effect.
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            Log.e("devtag.cc all", "已获取权限");
                            if (type == 1) {
                                gotoReport();
                            } else {
                                gotoThsis();
                            }
                        } else {
                            Log.e("devtag.cc uri", "未获取权限无法使用");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            Log.e("devtag.cc uri", "请手动授予存储权限");
                            XXPermissions.startPermissionActivity(ReplyAnalysisActivity.this, permissions);
                        } else {
                            Log.e("devtag.cc uri", "获取存储权限失败");
                        }
                    }
                });
    }

    /**
     * 得到互评数据后，更新UI
     */
    @Override
    public void getAnalysisSuccess(ReplyAnalysisResp resp) {
        // The new response replaces the old one before any view is touched, so click handlers read
        // the latest file ids and limits even if the switch below matches no case.
        mResp = resp.getData();

        // 2 is peer review in progress, 3 leader evaluation, 4 teacher evaluation and 6 fully
        // finished; any other code leaves the views as they were.
        switch (status) {
            case 2://学生互评中
                // Without a leader-evaluation start date, no remaining time can be computed and
                // "none" is shown.
                if (mResp.getLeaderevalutestartdate() != null && !TextUtils.isEmpty(mResp.getLeaderevalutestartdate())) {
                    // Time left is measured from the response's server time to the
                    // leader-evaluation start date, so the device clock does not affect it.
                    String timeBanlance = TimeUtils.timeBalance(TimeUtils.string2Millis(mResp.getLeaderevalutestartdate()), resp.getServertime());
                    // A result containing the day character shows static text, and an empty result
                    // means the review has ended; otherwise the string is converted back to
                    // milliseconds to drive a live countdown.
                    if (timeBanlance.contains("天")) {//还有几天就停止了
                        tvTimeOne.setText("学生互评剩余时间：" + timeBanlance);
                    } else {
                        if (TextUtils.isEmpty(timeBanlance)) {
                            tvTimeOne.setText("学生互评剩余时间：已结束");
                        } else {
                            if (mCountDown == null) {

                                mCountDown = new EducationCountDown(TimeUtils.string2Millis(timeBanlance));
                                mCountDown.setListener(new EducationCountDown.CountDownListener() {
                                    @Override
                                    public void onTick(String result) {
                                        // The countdown keeps running after a refresh moves the
                                        // stage past 2, so this check stops it from overwriting
                                        // the header line that later stages use.
                                        if (status == 2) {
                                            tvTimeOne.setText("学生互评剩余时间：" + result);
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        if (status == 2) {
                                            tvTimeOne.setText("学生互评剩余时间：已结束");
                                        }
                                    }
                                });
                                mCountDown.start();

                            }
                        }
                    }
                } else {
                    tvTimeOne.setText("学生互评剩余时间：暂无");
                }
                tvTimeTwo.setText("个人必评数：" + mResp.getEvalutelimit() + "个");
                tvTimeThree.setText("小组总数：" + mResp.getGroupquantity() + "组");
                tvStatus.setText("学生互评正在进行中");
                llTitle.setBackgroundResource(R.mipmap.bg_on_course);
                tvGoJudge.setText("");
                // Stage 2 has no leader-scoring step, so the button is hidden.
                rlGoJudge.setVisibility(View.GONE);//没有组长评分按钮

                // Shown as done over required, for example 3 evaluated of 5 required gives "3/5".
                tvJudgeRate.setText(mResp.getEvaluated() + "/" + mResp.getHavetoevaluate());

                tvQuestionsCount.setText(mResp.getAsked() + "");
                // The reply dot on my questions shows only when at least one question was asked
                // and some replies are unread.
                if (mResp.getAsked() == 0) {
                    ivMineExpressionTips.setVisibility(View.GONE);
                } else {
                    if (mResp.getUnreadreplies() > 0) {
                        ivMineExpressionTips.setVisibility(View.VISIBLE);
                    } else {
                        ivMineExpressionTips.setVisibility(View.GONE);
                    }
                }

                tvInclassCount.setText(mResp.getParticipants() + "");
                tvOutOfClassCount.setText(mResp.getNonparticipants() + "");

                tvStayTime.setText(mResp.getReadminutes() + "");
                tvReadCount.setText(mResp.getReadpages() + "");

                tvQuestionSolvedCount.setText(mResp.getReceivedissues() + "");
                tvEachJudgeAvgScore.setText(mResp.getProcessed() + "");
                tvNotSolveCount.setText(mResp.getUntreated() + "");
                // The dot on received questions shows while any remain unhandled.
                if (mResp.getUntreated() > 0) {
                    ivAnswerQuestionTips.setVisibility(View.VISIBLE);
                } else {
                    ivAnswerQuestionTips.setVisibility(View.GONE);
                }

                // The report card appears only when the report rate is above zero; the thesis card
                // is always shown in this stage.
                if (mResp.getReportrate() > 0.0) {
                    tvReportName.setText(mResp.getReportfilename());
                    llReport.setVisibility(View.VISIBLE);//报告
                    cvReport.setVisibility(View.VISIBLE);
                } else {
                    llReport.setVisibility(View.GONE);
                    cvReport.setVisibility(View.GONE);
                }
                tvThesisName.setText(mResp.getThsisfilename());

                llTitle.setVisibility(View.VISIBLE);//上方的滚动信息
                llJudgeDetail.setVisibility(View.VISIBLE);//个人互评详情
                cvJudgeDetail.setVisibility(View.VISIBLE);
                llMyAsk.setVisibility(View.VISIBLE);//我的提问
                cvMyAsk.setVisibility(View.VISIBLE);

                llGroupAsk.setVisibility(View.VISIBLE);//小组收问
                cvGroupAsk.setVisibility(View.VISIBLE);

                llThesis.setVisibility(View.VISIBLE);//论文
                cvThesis.setVisibility(View.VISIBLE);

                // Teammate analysis is hidden during peer review and shown in stages 3, 4 and 6.
                llTeammateExpressionAnalysis.setVisibility(View.GONE);//同组人表情
                cvTeammateExpressionAnalysis.setVisibility(View.GONE);

                llRank.setVisibility(View.VISIBLE);//小组排名
                cvRank.setVisibility(View.VISIBLE);

                break;
            case 3://组长评价中
                tvTimeOne.setText("组长评价开始时间：" + mResp.getLeaderevalutestartdate());
                tvTimeTwo.setText("本组总得分：" + mResp.getGroupscore() + "分");

                // The leader's score is shown only when the leader flag is 1; otherwise a
                // placeholder appears.
                if (mResp.getIfleaderevalute() == 1) {
                    tvTimeThree.setText("组长对我的评价：" + mResp.getLeaderscore() + "分");
                } else {
                    tvTimeThree.setText("组长对我的评价：-- ");
                }
                tvStatus.setText("组长评价正在进行中");
                llTitle.setBackgroundResource(R.mipmap.bg_on_course);
                tvGoJudge.setText("");
                if (isleader == 1) {
                    rlGoJudge.setVisibility(View.GONE);
                } else {
                    rlGoJudge.setVisibility(View.VISIBLE);//显示组长评分按钮
                }

                tvJudgeRate.setText(mResp.getEvaluated() + "/" + mResp.getHavetoevaluate());
                tvQuestionsCount.setText(mResp.getAsked() + "");
                if (mResp.getAsked() == 0) {
                    ivMineExpressionTips.setVisibility(View.GONE);
                } else {
                    if (mResp.getUnreadreplies() > 0) {
                        ivMineExpressionTips.setVisibility(View.VISIBLE);
                    } else {
                        ivMineExpressionTips.setVisibility(View.GONE);
                    }
                }

                tvStayTime.setText(mResp.getReadminutes() + "");
                tvReadCount.setText(mResp.getReadpages() + "");

                tvQuestionSolvedCount.setText(mResp.getReceivedissues() + "");
                tvEachJudgeAvgScore.setText(mResp.getProcessed() + "");
                tvNotSolveCount.setText(mResp.getUntreated() + "");
                if (mResp.getUntreated() > 0) {
                    ivAnswerQuestionTips.setVisibility(View.VISIBLE);
                } else {
                    ivAnswerQuestionTips.setVisibility(View.GONE);
                }

                tvAvgScore.setText(mResp.getComprehensivescore() + "");
                if (mResp.getIfleaderevalute() == 1) {
                    tvLeaderScore.setText(mResp.getLeaderscore() + "");
                } else {
                    tvLeaderScore.setText("--");
                }

                // No teacher score exists yet in stage 3, so a placeholder is shown.
                tvTeacherScore.setText("--");

                tvInclassCount.setText(mResp.getParticipants() + "");
                tvOutOfClassCount.setText(mResp.getNonparticipants() + "");

                llTitle.setVisibility(View.VISIBLE);//上方的滚动信息
                llJudgeDetail.setVisibility(View.VISIBLE);//个人互评详情
                cvJudgeDetail.setVisibility(View.VISIBLE);
                llMyAsk.setVisibility(View.VISIBLE);//我的提问
                cvMyAsk.setVisibility(View.VISIBLE);

                llGroupAsk.setVisibility(View.VISIBLE);//小组收问
                cvGroupAsk.setVisibility(View.VISIBLE);

                // From stage 3 on, the report and thesis cards are hidden, so the download paths
                // can be reached only in stage 2.
                llReport.setVisibility(View.GONE);//报告
                cvReport.setVisibility(View.GONE);

                llThesis.setVisibility(View.GONE);//论文
                cvThesis.setVisibility(View.GONE);

                llTeammateExpressionAnalysis.setVisibility(View.VISIBLE);//同组人表情
                cvTeammateExpressionAnalysis.setVisibility(View.VISIBLE);

                llRank.setVisibility(View.VISIBLE);//小组排名
                cvRank.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvTimeOne.setText("教师评价开始时间：" + mResp.getTeacherevalutestartdate());
                // The header treats flag 0 as "not yet evaluated", while the score cell further
                // down shows the teacher score only for flag 1.
                if (mResp.getIfleaderevalute() == 0) {
                    tvTimeTwo.setText("组长对我的评价：-- ");
                } else {
                    tvTimeTwo.setText("组长对我的评价：" + mResp.getLeaderscore() + "分");
                }
                if (mResp.getIfteacherevalute() == 0) {
                    tvTimeThree.setText("教师对我的评价：暂未评价");
                } else {
                    tvTimeThree.setText("教师对我的评价：" + mResp.getTeacherscore() + "分");
                }

                tvStatus.setText("教师评价正在进行中");
                llTitle.setBackgroundResource(R.mipmap.bg_on_course);
                tvGoJudge.setText("");
                // Padding and background of the judge label are cleared in stages 4 and 6 only;
                // the button row is hidden in either case.
                tvGoJudge.setPadding(0, 0, 0, 0);
                tvGoJudge.setBackground(null);
                rlGoJudge.setVisibility(View.GONE);

                tvJudgeRate.setText(mResp.getEvaluated() + "/" + mResp.getHavetoevaluate());
                tvQuestionsCount.setText(mResp.getAsked() + "");
                if (mResp.getAsked() == 0) {
                    ivMineExpressionTips.setVisibility(View.GONE);
                } else {
                    if (mResp.getUnreadreplies() > 0) {
                        ivMineExpressionTips.setVisibility(View.VISIBLE);
                    } else {
                        ivMineExpressionTips.setVisibility(View.GONE);
                    }
                }

                tvStayTime.setText(mResp.getReadminutes() + "");
                tvReadCount.setText(mResp.getReadpages() + "");

                tvQuestionSolvedCount.setText(mResp.getReceivedissues() + "");
                tvEachJudgeAvgScore.setText(mResp.getProcessed() + "");
                tvNotSolveCount.setText(mResp.getUntreated() + "");
                if (mResp.getUntreated() > 0) {
                    ivAnswerQuestionTips.setVisibility(View.VISIBLE);
                } else {
                    ivAnswerQuestionTips.setVisibility(View.GONE);
                }

                tvAvgScore.setText(mResp.getComprehensivescore() + "");
                if (mResp.getIfleaderevalute() == 0) {
                    tvLeaderScore.setText("--");
                } else {
                    tvLeaderScore.setText(mResp.getLeaderscore() + "");
                }

                if (mResp.getIfteacherevalute() == 1) {
                    tvTeacherScore.setText(mResp.getTeacherscore() + "");
                } else {
                    tvTeacherScore.setText("--");
                }


                tvInclassCount.setText(mResp.getParticipants() + "");
                tvOutOfClassCount.setText(mResp.getNonparticipants() + "");

                llTitle.setVisibility(View.VISIBLE);//上方的滚动信息
                llJudgeDetail.setVisibility(View.VISIBLE);//个人互评详情
                cvJudgeDetail.setVisibility(View.VISIBLE);
                llMyAsk.setVisibility(View.VISIBLE);//我的提问
                cvMyAsk.setVisibility(View.VISIBLE);

                llGroupAsk.setVisibility(View.VISIBLE);//小组收问
                cvGroupAsk.setVisibility(View.VISIBLE);

                llReport.setVisibility(View.GONE);//报告
                cvReport.setVisibility(View.GONE);

                llThesis.setVisibility(View.GONE);//论文
                cvThesis.setVisibility(View.GONE);

                llTeammateExpressionAnalysis.setVisibility(View.VISIBLE);//同组人表情
                cvTeammateExpressionAnalysis.setVisibility(View.VISIBLE);

                llRank.setVisibility(View.VISIBLE);//小组排名
                cvRank.setVisibility(View.VISIBLE);
                break;
            case 6:
                // In the finished stage, both scores are shown without checking the evaluation
                // flags, and the header switches to the closed background.
                tvTimeOne.setText("结束时间：" + mResp.getEnddate());
                tvTimeTwo.setText("组长对我的评价：" + mResp.getLeaderscore() + "分");
                tvTimeThree.setText("教师对我的评价：" + mResp.getTeacherscore() + "分");

                tvStatus.setText("评价完全结束");
                llTitle.setBackgroundResource(R.mipmap.bg_close_course);
                tvGoJudge.setText("");
                tvGoJudge.setPadding(0, 0, 0, 0);
                tvGoJudge.setBackground(null);
                rlGoJudge.setVisibility(View.GONE);

                tvJudgeRate.setText(mResp.getEvaluated() + "/" + mResp.getHavetoevaluate());
                tvQuestionsCount.setText(mResp.getAsked() + "");
                if (mResp.getAsked() == 0) {
                    ivMineExpressionTips.setVisibility(View.GONE);
                } else {
                    if (mResp.getUnreadreplies() > 0) {
                        ivMineExpressionTips.setVisibility(View.VISIBLE);
                    } else {
                        ivMineExpressionTips.setVisibility(View.GONE);
                    }
                }

                tvStayTime.setText(mResp.getReadminutes() + "");
                tvReadCount.setText(mResp.getReadpages() + "");

                tvQuestionSolvedCount.setText(mResp.getReceivedissues() + "");
                tvEachJudgeAvgScore.setText(mResp.getProcessed() + "");
                tvNotSolveCount.setText(mResp.getUntreated() + "");
                if (mResp.getUntreated() > 0) {
                    ivAnswerQuestionTips.setVisibility(View.VISIBLE);
                } else {
                    ivAnswerQuestionTips.setVisibility(View.GONE);
                }

                tvAvgScore.setText(mResp.getComprehensivescore() + "");
                tvLeaderScore.setText(mResp.getLeaderscore() + "");
                tvTeacherScore.setText(mResp.getTeacherscore() + "");

                tvInclassCount.setText(mResp.getParticipants() + "");
                tvOutOfClassCount.setText(mResp.getNonparticipants() + "");

                llTitle.setVisibility(View.VISIBLE);//上方的滚动信息
                llJudgeDetail.setVisibility(View.VISIBLE);//个人互评详情
                cvJudgeDetail.setVisibility(View.VISIBLE);
                llMyAsk.setVisibility(View.VISIBLE);//我的提问
                cvMyAsk.setVisibility(View.VISIBLE);
                llGroupAsk.setVisibility(View.VISIBLE);//小组收问
                cvGroupAsk.setVisibility(View.VISIBLE);

                llReport.setVisibility(View.GONE);//报告
                cvReport.setVisibility(View.GONE);

                llThesis.setVisibility(View.GONE);//论文
                cvThesis.setVisibility(View.GONE);

                llTeammateExpressionAnalysis.setVisibility(View.VISIBLE);//同组人表情
                cvTeammateExpressionAnalysis.setVisibility(View.VISIBLE);

                llRank.setVisibility(View.VISIBLE);//小组排名
                cvRank.setVisibility(View.VISIBLE);
                break;

        }

    }

    /**
     * 下载完成后的回调，根据类型去打开报告或者论文
     */
    @Override
    public void downloadSuccess(String path, String type) {
        // The overlay is hidden first so the screen is usable again when the viewer returns.
        llProgress.setVisibility(View.GONE);
        if ("report".equals(type)) {//报告
            // Writing the marker into the report folder lets gotoReport open the cached copy next
            // time instead of downloading it again.
            wiriteFile(Environment.getExternalStorageDirectory().getPath()
                    + "/EDU/" + "Reply" + "/" +
                    EducationApplication.getUserInfo().getUSER_ID() +
                    "/" + discussid + "/" + groupid + "/" + mResp.getReportfileid());

            // Opens the file at the path reported by the download rather than rebuilding it from
            // the ids.
            Intent intent = new Intent(ReplyAnalysisActivity.this, ReplyReportPdfActivity.class);
            intent.putExtra("path", path);
            intent.putExtra("filename", mResp.getReportfilename());
            startActivity(intent);
        } else {//论文

            // Marks the thesis folder as complete before the viewer opens.
            wiriteFile(Environment.getExternalStorageDirectory().getPath()
                    + "/EDU/" + "Reply" + "/" +
                    EducationApplication.getUserInfo().getUSER_ID() +
                    "/" + discussid + "/" + groupid + "/" + mResp.getThsisfileid());

            Intent intent = new Intent(ReplyAnalysisActivity.this, ReplyThesisPdfActivity.class);
            intent.putExtra("path", path);
            intent.putExtra("filename", mResp.getThsisfilename());
            intent.putExtra("status", 1);
            intent.putExtra("discussid", discussid);
            intent.putExtra("groupid", groupid);
            startActivity(intent);
        }
    }

    /**
     * 获取到最新状态后，重新加载互评数据
     */
    @Override
    public void getLastState(int status) {
        // The new status must be stored before the analysis request, because getAnalysisSuccess
        // switches on this field.
        this.status = status;
        if (mPresenter != null) {
            mPresenter.getReplyAnalysis(discussid, groupid);
        }
    }

    /**
     * If the status lookup fails, the analysis is still loaded, and the previous status value is
     * used to lay it out.
     */
    @Override
    public void getLastStateerror() {
        if (mPresenter != null) {
            mPresenter.getReplyAnalysis(discussid, groupid);
        }
    }

    /**
     * Skipped while the activity is finishing, so a late callback does not touch a closing screen.
     */
    @Override
    public void showProgress() {
        if (!isFinishing()) {
            if (swipe != null) {
                swipe.setRefreshing(true);
            }
        }
    }

    @Override
    public void hideProgress() {
        if (!isFinishing()) {
            if (swipe != null) {
                swipe.setRefreshing(false);
            }
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    /**
     * Clears the stored user and starts the login screen with CLEAR_TASK and NEW_TASK, which
     * removes every screen of the current task; any exception here is swallowed.
     */
    @Override
    public void goLogin() {
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(ReplyAnalysisActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception ex) {

        }

    }

    /**
     * 向文件中写入具体创建该文件的时间戳
     *
     * @param filePath 文件路径
     */
    private void wiriteFile(String filePath) {
        // The marker is opened in append mode, so each completed download adds one more writeUTF
        // record (a two-byte length followed by the timestamp text); the code here only checks
        // whether the file exists.
        DataOutputStream dos = null;
        try {
            // If the folder is missing, opening the stream throws; the trace is printed and no
            // marker is written, so the next tap downloads again.
            File txt = new File(filePath, "downstatus.edu");
            dos = new DataOutputStream(new FileOutputStream(txt, true));
            dos.writeUTF(TimeUtils.date2String(new Date()));
            dos.flush();
            dos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {

        } finally {
            try {
                if (dos != null) {
                    dos.flush();
                    dos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取下载状态
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only download messages are handled; arg1 0 means the download started and 1 carries
            // a progress update.
            if (msg.what == BasePresenter.DOWN_WHAT) {
                switch (msg.arg1) {
                    case 0:
                        try {
                            tvProgress.setText("开始下载...");
                        } catch (Exception e) {
                        }
                        break;

                    case 1:

                        try {
                            Bundle bundle = msg.getData();
                            // The progress object travels in the message bundle under the
                            // "progress" key.
                            progressPrecent = (Progress) bundle.getSerializable("progress");

                            String currentSize = Formatter.formatFileSize(ReplyAnalysisActivity.this, progressPrecent.currentSize);//当前字节数
                            String totalSize = Formatter.formatFileSize(ReplyAnalysisActivity.this, progressPrecent.totalSize);//总字节数
                            length = progressPrecent.totalSize;
                            filelength = totalSize;
                            String speed = Formatter.formatFileSize(ReplyAnalysisActivity.this, progressPrecent.speed);//速度

                            // For example, a fraction of 0.5 with 1 MB of 2 MB done shows 50.00%,
                            // the speed per second and "1.00 MB/2.00 MB"; any failure is swallowed
                            // and the previous text stays.
                            tvProgress.setText("下载中，请勿退出..." + numberFormat.format(progressPrecent.fraction) + "\n下载速度" + String.format("%s/s", speed) + "\n下载大小" + currentSize + "/" + totalSize);

                        } catch (Exception ex) {
                        }
                        break;
                }
            }
        }
    };

    /**
     * 刷新当前页面数据
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads in the same order as onResume: status first, then the analysis.
        if (mPresenter != null) {
            mPresenter.getReplyItemLastState(discussid);
        }
    }
}

/*
 * Shows a student's per-question results for one evaluation sub-activity and lets them sort the
 * list, view question pictures or GIFs, open a PDF for an answer, and open a classmate's
 * judgement. On every resume the presenter is asked for the data, which returns through
 * getQuestionList; there the questions are numbered and then sorted by the shared sortby and order
 * fields before they reach the adapter. On every pause a study record covering the time from
 * resume to pause is saved. Opening an answer PDF first asks for storage permission and then
 * checks a per-question cache folder. A cached file counts as complete only when a downstatus.edu
 * marker sits beside it; otherwise a download starts, its progress arrives on the handler, and
 * downOthersSuccess writes the marker and opens the file.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.model.Progress;
import com.norbetro.educationapp.Adapter.studyAdapter.evaluation.EvaluationMyQuestionAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationMyQuestionListResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Presenter.evaluation.EvaluationMyQuestionPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Utils.CleanUtils;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationShowLargePicDialog;
import com.norbetro.educationapp.View.EducationVerticalSmoothScrollRecycleView;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Acts as the view for EvaluationMyQuestionPresenter, which onCreate builds with this activity and
 * which calls back through the IEvaluationMyQuestionListView methods below.
 */
public class EvaluationAnalysisMyQuestionActivity extends BaseActivity implements IEvaluationMyQuestionListView {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.iv_score)
    ImageView ivScore;
    @BindView(R.id.iv_index)
    ImageView ivIndex;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_filter_score_precent)
    RelativeLayout rlFilterScorePrecent;
    @BindView(R.id.rl_filter_index)
    RelativeLayout rlFilterIndex;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.evaluation_level)
    TextView evaluationLevel;
    @BindView(R.id.evaluation_quesiton_lv)
    EducationVerticalSmoothScrollRecycleView evaluationQuesitonLv;
    @BindView(R.id.progress)
    SpinKitView progress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.ll_progress)
    RelativeLayout llProgress;

    /**
     * Read from the "level" intent extra and shown as text; it is not used after that.
     */
    private String evaluationlevel;
    @BindView(R.id.tv_questint_count_filter)
    TextView tvQuestintCountFilter;
    @BindView(R.id.tv_score_precent_filter)
    TextView tvScorePrecentFilter;
    /**
     * Holds "QuestionIndex" or "ExamScores". Any value other than "QuestionIndex" makes
     * sortbyCondition sort by teacher evaluation score.
     */
    private String sortby = "QuestionIndex";//排序条件 默认按照题目顺序
    /**
     * Shared by both sort keys and flipped on every filter tap, so switching keys keeps
     * alternating one common direction.
     */
    private String order = "ASC";//排序规则 默认为正序
    private EvaluationMyQuestionAdapter mAdapter;
    /**
     * Starts as the empty list handed to the adapter. getQuestionList replaces it with the list
     * from the response.
     */
    private List<EvaluationMyQuestionListResp.DataBean.questionlistBean> mQuesitonList = new ArrayList<>();
    /**
     * Indexed by the position the student dialog reports, so it must stay the list the dialog was
     * built from.
     */
    private List<EvaluationMyQuestionListResp.DataBean.studentBean> mStudentList = new ArrayList<>();
    private EvaluationMyQuestionPresenter mPresenter;
    /**
     * Taken from the intent. It keys the data fetch, the saved study record and the cache folder
     * path.
     */
    private String subactivityid;
    /**
     * Set on each resume and paired with the end time in onPause, so each record covers one
     * visible stretch.
     */
    private String starttime;//开始学习时间

    /**
     * Latest download progress snapshot, replaced on each progress message.
     */
    private Progress progressPrecent;
    /**
     * Percent formatter with at least two fraction digits; in an English locale a fraction of 0.5
     * shows as 50.00%.
     */
    private NumberFormat numberFormat;
    /**
     * Written from the latest progress message as the total size in bytes, together with its
     * formatted text below.
     */
    private long length;
    private String filelength;

    /**
     * Stored when storage permission is granted, so the cache path is built for the question that
     * was tapped.
     */
    private String questionid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_analysis_my_question);
        // Binding has to follow setContentView so the views exist, and has to precede
        // initResource, which uses the bound views.
        ButterKnife.bind(this);
        initResource();
        Log.e("dev.cc activity", "EvaluationAnalysisMyQuestionActivity");
    }

    /**
     * 检测应用是否有读写SD卡权限
     */
    private void checkAPPReadStoragePermission(int position){
        //检测是否有读写内存权限
        XXPermissions.with(this)
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    // all is true only when both storage permissions were granted; only then is
                    // the PDF opened or downloaded.
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            Log.e("dev.cc all", "已获取权限");
                            // Kept in a field for the path checks below. downOthersSuccess
                            // takes the marker directory from the downloaded file's own path.
                            questionid = mAdapter.getData().get(position).getQuestionid();
                            //校验文件夹是否已存在
                            String othersPdfPath = Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" +
                                    EducationApplication.getUserInfo().getUSER_ID() + "/" +
                                    subactivityid + "/" +
                                    questionid + "_" + EducationApplication.getUserInfo().getUSER_ID() + "_others";
                            // For user 7, sub-activity 3 and question 12 this folder is
                            // <storage>/EDU/Evaluation/7/3/12_7_others, and the cache file inside
                            // it is 12_7_others.cache.
                            File othersFile = new File(othersPdfPath);
                            // Work goes on only if the folder already exists or can be created; if
                            // mkdirs fails, the tap does nothing and shows no message.
                            if (othersFile.exists() || othersFile.mkdirs()) {
                                //文件夹已存在，校验文件是否已经下载
                                String othersPdf = Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" +
                                        EducationApplication.getUserInfo().getUSER_ID() + "/" +
                                        subactivityid + "/" +
                                        questionid + "_" + EducationApplication.getUserInfo().getUSER_ID() + "_others" + "/" +
                                        questionid + "_" + EducationApplication.getUserInfo().getUSER_ID() + "_others" + ".cache";
                                //下载信息标记
                                String infoPath = Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" +
                                        EducationApplication.getUserInfo().getUSER_ID() + "/" +
                                        subactivityid + "/" +
                                        questionid + "_" + EducationApplication.getUserInfo().getUSER_ID() + "_others" + "/";
                                File pdf = new File(othersPdf);
                                File infoFile = new File(infoPath, "downstatus.edu");
                                // Both files are required. Only a finished download writes the
                                // marker, so a cache file with no marker is treated as a partial
                                // download.
                                if (pdf.exists() && pdf.isFile() && infoFile.exists() && infoFile.isFile()) {
                                    //PDF已下载 直接打开
                                    Intent intent = new Intent(EvaluationAnalysisMyQuestionActivity.this, EvaluationOthersPdfActivity.class);
                                    intent.putExtra("path", pdf.getPath());
                                    // Uses the same request code as the open that follows a
                                    // finished download.
                                    startActivityForResult(intent, 1026);
                                } else {
                                    //PDF未下载 已存在不完整残留文件，先清除文件
                                    if (pdf.exists() && pdf.isFile()) {
                                        // Removes the leftover partial file so the new download
                                        // starts from an empty path.
                                        CleanUtils.cleanCustomCache(pdf.getPath());
                                    }
                                    //开始下载
                                    llProgress.setVisibility(View.VISIBLE);
                                    // The file name passed here matches the name checked above, so
                                    // the next tap finds the cached copy. The handler receives the
                                    // progress messages.
                                    mPresenter.downLoad(mAdapter.getData().get(position).getPdf(), othersFile.getPath(), mAdapter.getData().get(position).getQuestionid() + "_" + EducationApplication.getUserInfo().getUSER_ID() + "_others" + ".cache", handler);
                                }
                            }
                        } else {
                            Log.e("dev.cc uri", "未获取权限无法使用");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the user has denied permanently; only in that case is
                        // the system settings page opened.
                        if (never) {
                            Log.e("dev.cc uri", "请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(EvaluationAnalysisMyQuestionActivity.this, permissions);
                        } else {
                            Log.e("dev.cc uri", "获取存储权限失败");
                        }
                    }
                });
    }

    /**
     * 初始化资源
     */
    private void initResource() {
        // Created here, before onResume, because onResume calls the presenter.
        mPresenter = new EvaluationMyQuestionPresenter(this);

        tvTitleMain.setText("我的答题表现");

        evaluationlevel = getIntent().getStringExtra("level");
        // A missing extra leaves this null, and the null then flows into the fetch, the record and
        // the cache path.
        subactivityid = getIntent().getStringExtra("subactivityid");
        evaluationLevel.setText(evaluationlevel);
        btnTitleAnyEvent.setText("他人评价我");
        btnTitleAnyEvent.setTextColor(getResources().getColor(R.color.color_green_deep));
        //设置适配器
        mAdapter = new EvaluationMyQuestionAdapter(mQuesitonList);
        evaluationQuesitonLv.setAdapter(mAdapter);
        // Each callback gets an adapter position and looks it up in mAdapter.getData(), which
        // holds the items in their current sorted order.
        mAdapter.setListener(new EvaluationMyQuestionAdapter.MyQuestionListener() {
            @Override
            public void myAnswerClick(int position) {
                checkAPPReadStoragePermission(position);
            }

            @Override
            public void showPic(int position) {
                PrintUtils.Out("小题图片  " + position);
                // The same havepic value serves as the large-picture URL here and as the path
                // passed to the GIF screen.
                String url = mAdapter.getData().get(position).getHavepic();
                EducationShowLargePicDialog mDialog = new EducationShowLargePicDialog(EvaluationAnalysisMyQuestionActivity.this, EvaluationAnalysisMyQuestionActivity.this, url, null);
                mDialog.show();
            }

            @Override
            public void gifClick(int position) {
                Intent intent = new Intent(EvaluationAnalysisMyQuestionActivity.this, EvaluationShowGifActivity.class);
                intent.putExtra("path", mAdapter.getData().get(position).getHavepic());
                // The cast lets the list go through putExtra as a Serializable, so the list object
                // must in fact be serializable.
                intent.putExtra("gif", (Serializable) mAdapter.getData().get(position).getGifs());
                startActivity(intent);
            }
        });
        mAdapter.notifyDataSetChanged();

        numberFormat = NumberFormat.getPercentInstance();
        //设置百分比小数位为2位数
        numberFormat.setMinimumFractionDigits(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, so time spent on other screens is not counted in this screen's
        // record.
        starttime = TimeUtils.date2String(new Date());
        if (mPresenter != null) {
            // Fetching on every resume refreshes the list when the user comes back from the PDF or
            // judgement screens.
            mPresenter.getMyExpression(subactivityid);
        }
        UMService.statsStart(this, this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, this.getClass().getName());
        String endTime = TimeUtils.date2String(new Date());
        if (mPresenter != null) {
            // Sends the visible stretch from resume to pause with the fixed flag "1".
            mPresenter.saveRecord(subactivityid, starttime, endTime, "1");
        }
    }

    @OnClick({R.id.btn_back, R.id.rl_filter_score_precent, R.id.rl_filter_index, R.id.btn_title_any_event})
    public void onViewClicked(View view) {
        switch (view.getId()) {
         case R.id.btn_back: //返回
                this.finish();
                break;
            case R.id.rl_filter_index:    //按照题目顺序排序
                sortby = "QuestionIndex";
                tvQuestintCountFilter.setTextColor(getResources().getColor(R.color.color_white));
                tvScorePrecentFilter.setTextColor(getResources().getColor(R.color.text_color_common));
                rlFilterIndex.setBackground(getResources().getDrawable(R.drawable.shape_green_radius_15));
                rlFilterScorePrecent.setBackground(getResources().getDrawable(R.drawable.shape_transparent_radius_15));
                ivScore.setVisibility(View.INVISIBLE);
                ivIndex.setVisibility(View.VISIBLE);
                // From the default ASC, the first tap sets DESC and shows the down arrow. If a
                // score sort had left order at DESC, tapping here sets ASC and shows the up arrow.
                if ("ASC".equals(order)) {
                    ivIndex.setImageDrawable(getResources().getDrawable(R.drawable.iv_arrow_down_new));
                    order = "DESC";
                } else {
                    ivIndex.setImageDrawable(getResources().getDrawable(R.drawable.iv_arrow_up_new));
                    order = "ASC";
                }
                sortbyCondition();
                break;
            case R.id.rl_filter_score_precent:    //按照得分率排序
                sortby = "ExamScores";
                tvQuestintCountFilter.setTextColor(getResources().getColor(R.color.text_color_common));
                tvScorePrecentFilter.setTextColor(getResources().getColor(R.color.color_white));
                rlFilterScorePrecent.setBackground(getResources().getDrawable(R.drawable.shape_green_radius_15));
                rlFilterIndex.setBackground(getResources().getDrawable(R.drawable.shape_transparent_radius_15));
                ivScore.setVisibility(View.VISIBLE);
                ivIndex.setVisibility(View.INVISIBLE);
                if ("ASC".equals(order)) {
                    ivScore.setImageDrawable(getResources().getDrawable(R.drawable.iv_arrow_down_new));
                    order = "DESC";
                } else {
                    ivScore.setImageDrawable(getResources().getDrawable(R.drawable.iv_arrow_up_new));
                    order = "ASC";
                }
                sortbyCondition();
                break;
            case R.id.btn_title_any_event:
                // The dialog gets the current student list; a later refresh replaces the field,
                // not the list this dialog holds.
                EvaluationQuestionAnalysisStudentDialog studentDialog = new EvaluationQuestionAnalysisStudentDialog(this, this, mStudentList);
                studentDialog.setListener(new EvaluationQuestionAnalysisStudentDialog.chooseListener() {
                    @Override
                    public void choose(int position) {
                        Intent intent = new Intent(EvaluationAnalysisMyQuestionActivity.this, EvaluationOthersJudgeMeActivity.class);
                        // This is the sequential label that getQuestionList assigned, not a name
                        // from the server.
                        intent.putExtra("studentname", mStudentList.get(position).getUsername());
                        intent.putExtra("studentid", mStudentList.get(position).getUserid());
                        intent.putExtra("judgelevel", mStudentList.get(position).getLevelname());
                        intent.putExtra("subactivityid", subactivityid);
                        startActivity(intent);
                    }
                });
                studentDialog.show();
                break;
        }
    }

    /**
     * 获取答题情况列表
     *
     * @param resp
     */
    @Override
    public void getQuestionList(EvaluationMyQuestionListResp resp) {
        try {
            // If the data or either list is null, the exception is caught below, a failure message
            // is shown, and the current list stays on screen.
            List<EvaluationMyQuestionListResp.DataBean.questionlistBean> questionList = resp.getData().getQuestionlist();
            List<EvaluationMyQuestionListResp.DataBean.studentBean> studentList = resp.getData().getOthersjudgemelist();
            for (int i = 0; i < studentList.size(); i++) {
                // The first student becomes "学生 1", the second "学生 2", and so on, in the order the
                // server sent them.
                studentList.get(i).setUsername("学生 " + (i + 1));
            }

            for (int i = 0; i < questionList.size(); i++) {
                // Numbers start at 1 in server order, so an ascending QuestionIndex sort restores
                // the order the server sent.
                questionList.get(i).setIndex(i + 1);
            }

            mQuesitonList.clear();
            // From here the fields refer to the lists inside the response. The renaming and
            // numbering above, and later sorts, change those lists in place.
            mQuesitonList = questionList;
            mStudentList.clear();
            mStudentList = studentList;

            if (mStudentList.isEmpty()) {
                // Hides the button when no one has judged this student, because the dialog would
                // have nothing to show.
                btnTitleAnyEvent.setVisibility(View.GONE);
            } else {
                btnTitleAnyEvent.setVisibility(View.VISIBLE);
            }

            // Applies the sort the user already chose, so a refresh on resume keeps that order.
            sortbyCondition();
        } catch (Exception e) {
            showMsg("获取答题情况失败");
        }
    }

    @Override
    public void downOthersSuccess(String path) {
        //下载成功 打开PDF
        llProgress.setVisibility(View.GONE);
        //记录下载完成时间
        String saveControlInfoPath = new File(path).getParent() + "/";
        // Writing the marker before the PDF opens means the next tap finds a complete file and
        // skips the download.
        wiriteFile(saveControlInfoPath);

        Intent intent = new Intent(this, EvaluationOthersPdfActivity.class);
        intent.putExtra("path", path);
        startActivityForResult(intent, 1026);
    }

    @Override
    public void showProgress() {
        // Skips the dialog when the activity is finishing, because a dialog shown then would
        // belong to a closing window.
        if (!EvaluationAnalysisMyQuestionActivity.this.isFinishing()) {
            showProgressDialog("");
        }
    }

    @Override
    public void hideProgress() {
        if (!EvaluationAnalysisMyQuestionActivity.this.isFinishing()) {
            hideProgressDialog();
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        EducationApplication.clearUser();
        EducationApplication.getUserInfo().clearUserInfo();
        showToast("登录信息过期，请重新登录。");
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the task, so the login screen becomes its only
        // activity and Back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 排序条件
     */
    private void sortbyCondition() {
        // Every branch sorts mQuesitonList in place, and that list is the one taken from the
        // response.
        if (sortby.equals("QuestionIndex")) {
            if (order.equals("ASC")) {
                Collections.sort(mQuesitonList, new Comparator<EvaluationMyQuestionListResp.DataBean.questionlistBean>() {
                    @Override
                    public int compare(EvaluationMyQuestionListResp.DataBean.questionlistBean o1,
                                       EvaluationMyQuestionListResp.DataBean.questionlistBean o2) {
                        // Compares the 1-based positions that getQuestionList assigned.
                        return o1.getIndex() - o2.getIndex();
                    }
                });
            } else {
                Collections.sort(mQuesitonList, new Comparator<EvaluationMyQuestionListResp.DataBean.questionlistBean>() {
                    @Override
                    public int compare(EvaluationMyQuestionListResp.DataBean.questionlistBean o1,
                                       EvaluationMyQuestionListResp.DataBean.questionlistBean o2) {
                        return o2.getIndex() - o1.getIndex();
                    }
                });
            }
        } else {
            if (order.equals("ASC")) {
                Collections.sort(mQuesitonList, new Comparator<EvaluationMyQuestionListResp.DataBean.questionlistBean>() {
                    @Override
                    public int compare(EvaluationMyQuestionListResp.DataBean.questionlistBean o1,
                                       EvaluationMyQuestionListResp.DataBean.questionlistBean o2) {
                        // Turns the score difference into 1, 0 or -1. For scores 8 and 5 it
                        // returns 1, so 8 sorts after 5 in ascending order.
                        return o1.getTeacherevalutescore() - o2.getTeacherevalutescore() == 0 ? 0 :
                                o1.getTeacherevalutescore() - o2.getTeacherevalutescore() > 0 ? 1 : -1;
                    }
                });
            } else {
                Collections.sort(mQuesitonList, new Comparator<EvaluationMyQuestionListResp.DataBean.questionlistBean>() {
                    @Override
                    public int compare(EvaluationMyQuestionListResp.DataBean.questionlistBean o1,
                                       EvaluationMyQuestionListResp.DataBean.questionlistBean o2) {
                        // Swapping the operands reverses the order: for 8 and 5 it returns -1, so
                        // 8 comes first.
                        return o2.getTeacherevalutescore() - o1.getTeacherevalutescore() == 0 ? 0 :
                                o2.getTeacherevalutescore() - o1.getTeacherevalutescore() > 0 ? 1 : -1;
                    }
                });
            }
        }
        // Hands the sorted list to the adapter and scrolls to the top, so the new first item is
        // visible after every sort or refresh.
        mAdapter.setNewData(mQuesitonList);
        evaluationQuesitonLv.scrollToPosition(0);
    }


    /**
     * 写操作记录到控制文件
     */
    private void wiriteFile(String path) {
        DataOutputStream out = null;
        try {
            //追加写入方式
            File infoFile = new File(path, "downstatus.edu");//文件不存在则创建文件
            // Opens in append mode, so each finished download adds one more entry. The permission
            // callback checks only that the file exists.
            out = new DataOutputStream(new FileOutputStream(infoFile, true));
            // writeUTF writes a two-byte length followed by the time string in modified UTF-8.
            out.writeUTF(TimeUtils.date2String(new Date()));
            out.flush();
            out.close();
            // Clearing the reference after the close keeps the finally block from closing the
            // stream a second time.
            out = null;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {

        } finally {
            try {
                // Closes the stream only when an exception left it open.
                if (out != null) {
                    out.flush();
                    out.close();
                    out = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 子线程分步下载尝试更新ui
     */
    private Handler handler = new Handler() {
        // Runs on the thread whose looper this handler was created on. Here that is the UI thread,
        // so it can update the progress views.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 is 0 when the download starts and 1 for each progress update; other values are
            // ignored.
            if (msg.what == BasePresenter.DOWN_WHAT) {
                switch (msg.arg1) {
                    case 1://下载中
                        try {
                            // The progress arrives in the message bundle under the key "progress".
                            progressPrecent = (Progress) msg.getData().getSerializable("progress");
                            PrintUtils.Out(progressPrecent);

                            String current = Formatter.formatFileSize(EvaluationAnalysisMyQuestionActivity.this, progressPrecent.currentSize);
                            String total = Formatter.formatFileSize(EvaluationAnalysisMyQuestionActivity.this, progressPrecent.totalSize);
                            length = progressPrecent.totalSize;//文件大小
                            filelength = total;
                            String speed = Formatter.formatFileSize(EvaluationAnalysisMyQuestionActivity.this, progressPrecent.speed);
                            // A fraction of 0.25 with 1 MB of 4 MB done shows 25.00%, the speed
                            // per second and the sizes as the system formats them.
                            tvProgress.setText("下载中,请勿退出..." + numberFormat.format(progressPrecent.fraction) +
                                    "\n下载速度" + String.format("%s/s", speed) +
                                    "\n下载大小" + current + "/" + total);
                        } catch (Exception e) {
                        }
                        break;
                    case 0://开始下载
                        try {
                            // Shows the starting text until the first progress message replaces
                            // it.
                            tvProgress.setText("开始下载...");
                        } catch (Exception e) {

                        }

                        break;
                    default:
                        break;
                }
            }
        }
    };
}

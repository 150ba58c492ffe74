/*
 * Shows one reply group's scores and member list, and opens its thesis and report files. onCreate
 * restores the discussion and group ids, and initResource asks the presenter for data. The
 * presenter answers through the view callbacks: getInit fills the page, getChaptersAvgScore fills
 * the chapter-average dialog, and downSuccess opens a viewer once a download finishes. File clicks
 * build cache paths under external storage and read mResp, which only getInit sets. While a
 * download runs, the presenter posts progress messages to the handler, which updates the overlay
 * text.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.ybq.android.spinkit.SpinKitView;
import com.lzy.okgo.model.Progress;
import com.norbetro.educationapp.Adapter.studyAdapter.reply.ReplyTeammatesMemberAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Http.Api.ReplyApi;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyLeaderDevideScoreChaptersAvgScoreResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyTeammatesAnalysisResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Presenter.Reply.ReplyTeammatesAnalysisPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyTeammatesAnalysisView;
import com.norbetro.educationapp.Utils.CleanUtils;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationShowToastDialog;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the view interface, so the presenter drives the screen through getInit,
 * getChaptersAvgScore, downSuccess, showMsg and the progress callbacks.
 */
public class ReplyTeammatesAnalysisActivity extends BaseActivity implements IReplyTeammatesAnalysisView {


    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_thesis)
    LinearLayout llThesis;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.i_line)
    View iLine;
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    @BindView(R.id.ll_report_score)
    LinearLayout llReportScore;
    @BindView(R.id.ll_each_score)
    LinearLayout llEachScore;
    @BindView(R.id.ll_avg_score)
    LinearLayout llAvgScore;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.ll_group_judge)
    LinearLayout llGroupJudge;
    @BindView(R.id.ll_group_member)
    LinearLayout llGroupMember;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_thesis_name)
    TextView tvThesisName;
    @BindView(R.id.ll_go_thesis)
    LinearLayout llGoThesis;
    @BindView(R.id.tv_report_name)
    TextView tvReportName;
    @BindView(R.id.ll_go_report)
    LinearLayout llGoReport;
    @BindView(R.id.tv_report_score)
    TextView tvReportScore;
    @BindView(R.id.tv_each_score)
    TextView tvEachScore;
    @BindView(R.id.tv_all_desc)
    TextView tvAllDesc;
    @BindView(R.id.tv_avg_score)
    TextView tvAvgScore;
    @BindView(R.id.rv_member)
    EducationNoScorllLinearVerticalRecyclerView rvMember;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.progress)
    SpinKitView progress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.ll_progress)
    RelativeLayout llProgress;

    /**
     * Created in initResource with this activity as its view; every data request and download goes
     * through it.
     */
    private ReplyTeammatesAnalysisPresenter mPresenter;
    /**
     * Starts empty and is replaced by the server's member list in getInit, then handed to the
     * adapter.
     */
    private List<ReplyTeammatesAnalysisResp.DataBean.GroupmemberBean> groupmemberBeanList = new ArrayList<>();
    private String discussid;
    private String fileName;
    private String groupid;
    private ReplyTeammatesMemberAdapter mAdapter;
    /**
     * Data from the last getInit response; the file and report-score clicks read ids, names and
     * scores from it.
     */
    private ReplyTeammatesAnalysisResp.DataBean mResp;
    /**
     * Latest progress snapshot read from a handler message.
     */
    private Progress progressPrecent;
    private long length;
    private String filelength;
    /**
     * An empty list means chapter averages have not been fetched yet; getChaptersAvgScore replaces
     * it with the server list.
     */
    private List<ReplyLeaderDevideScoreChaptersAvgScoreResp.DataBean> mChaptersList = new ArrayList<>();
    /**
     * Dialog text built from mChaptersList so later clicks can show it without a new request.
     */
    private String chapterString = "";
    /**
     * Formats a fraction as a percentage, e.g. a progress fraction of 0.25 prints as 25%.
     */
    private NumberFormat numberFormat = NumberFormat.getPercentInstance();
    private String teacherDesc = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_teammates_analysis);
        ButterKnife.bind(this);
        // After recreation the ids come from the saved bundle, otherwise from the launching
        // intent; every request and cache path depends on them.
        if (savedInstanceState != null) {
            discussid = savedInstanceState.getString("discussid");
            fileName = savedInstanceState.getString("fileName");
            groupid = savedInstanceState.getString("groupid");
        } else {
            discussid = getIntent().getStringExtra("discussid");
            fileName = getIntent().getStringExtra("fileName");
            groupid = getIntent().getStringExtra("groupid");
        }
        initResource();
        Log.e("tracer activity","ReplyTeammatesAnalysisActivity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("discussid", discussid);
        outState.putString("fileName", fileName);
        outState.putString("groupid", groupid);
    }

    private void initResource() {
        mPresenter = new ReplyTeammatesAnalysisPresenter(this);
        // The adapter starts on the empty list; getInit later swaps in the real members with
        // setNewData.
        mAdapter = new ReplyTeammatesMemberAdapter(groupmemberBeanList);
        rvMember.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // Asynchronous; the result comes back through getInit, which also makes the hidden
        // sections visible.
        mPresenter.getInit(discussid, groupid);
        tvTitleMain.setText("本组分数及成员表现");
        // A tap opens the member detail screen for the member at that position; appending an empty
        // string turns the id and name into strings, so a null value becomes the text null.
        rvMember.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ReplyTeammatesAnalysisActivity.this, ReplyMemberAnalysisActivity.class);
                intent.putExtra("discussid", discussid);
                intent.putExtra("groupid", groupid);
                intent.putExtra("studentid", mAdapter.getData().get(position).getUserid() + "");
                intent.putExtra("studentname", mAdapter.getData().get(position).getUsername() + "");
                startActivity(intent);
            }
        });
    }

    @Override
    public void goLogin() {

    }

    @Override
    public void getInit(ReplyTeammatesAnalysisResp reply) {
        mResp = reply.getData();
        // Clearing first empties the list the adapter still holds before the reference moves to
        // the new list.
        groupmemberBeanList.clear();
        groupmemberBeanList = mResp.getGroupmember();
        tvThesisName.setText(mResp.getThsisfilename());
        tvReportName.setText(mResp.getReportfilename());
        // The teacher's report score is shown only when the evaluation flag is 1; otherwise a
        // placeholder is shown.
        if (mResp.getIfteacherreportevalute() == 1) {
            tvReportScore.setText(mResp.getReportscore() + "分");
        } else {
            tvReportScore.setText("--分");
        }
        teacherDesc = mResp.getReportteacherevalutetext();
        tvEachScore.setText(mResp.getThsisscore() + "分");
        // A report rate of 0 means the total is all peer review; otherwise both rates are scaled
        // from fractions to percentages for the label.
        if (mResp.getReportrate() == 0) {
            tvAllDesc.setText("(100%互评)");
        } else {
            tvAllDesc.setText("(" + mResp.getReportrate() * 100 + "%报告书+" + mResp.getThsisrate() * 100 + "%互评)");
        }
        tvAvgScore.setText(mResp.getTotlescore() + "分");
        mAdapter.setNewData(groupmemberBeanList);

        llThesis.setVisibility(View.VISIBLE);
        // The same zero report rate hides the report row, its score row and the divider, because
        // no report counts toward the score.
        if (mResp.getReportrate() == 0) {
            iLine.setVisibility(View.GONE);
            llReportScore.setVisibility(View.GONE);
            llReport.setVisibility(View.GONE);
        } else {
            iLine.setVisibility(View.VISIBLE);
            llReportScore.setVisibility(View.VISIBLE);
            llReport.setVisibility(View.VISIBLE);
        }
        llEachScore.setVisibility(View.VISIBLE);
        llAvgScore.setVisibility(View.VISIBLE);
        llGroupJudge.setVisibility(View.VISIBLE);
        llGroupMember.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        // Skips the dialog when the activity is already finishing, since a callback may arrive
        // after the user has left.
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

    @OnClick({R.id.btn_back, R.id.ll_each_score, R.id.ll_go_thesis, R.id.ll_go_report, R.id.ll_report_score, R.id.ll_progress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_each_score:
                // The first click fetches the averages and the callback shows the dialog; later
                // clicks reuse chapterString. An empty server list leaves mChaptersList empty, so
                // the next click fetches again.
                if (mChaptersList.isEmpty()) {
                    mPresenter.getChaptersAvgScore(discussid, groupid);
                } else {
                    new EducationShowToastDialog(this, this, chapterString, "学生互评每章平均分").show();
                }
                break;
            case R.id.ll_go_thesis:
                // The directory is external storage, then EDU/Reply, then the user id, discussion
                // id, group id and thesis file id; this keeps each user's and group's files apart.
                File thesisfile = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU" + "/Reply"
                        + "/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + discussid + "/" + groupid + "/"
                        + mResp.getThsisfileid());
                if (!thesisfile.exists()) {//判断文件是否存在 不存在则创建
                    // If the directory cannot be created, the click is dropped with no message.
                    if (!thesisfile.mkdirs()) {
                        break;
                    }
                }
                // Cached file name is the file id, an underscore, the user id and .cache, in that
                // directory.
                File ppt = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU" + "/Reply"
                        + "/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + discussid + "/" + groupid + "/"
                        + mResp.getThsisfileid() + "/" + mResp.getThsisfileid() + "_"
                        + EducationApplication.getUserInfo().getUSER_ID() + ".cache");
                // Marker file written by wiriteFile only after a download succeeds; its presence
                // is what marks the cache as complete.
                File mdowndetail = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU" + "/Reply"
                        + "/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + discussid + "/" + groupid + "/"
                        + mResp.getThsisfileid() + "/", "downstatus.edu");
                // The cached file is opened only when both the file and the marker exist. A cache
                // file without a marker counts as an unfinished download, so it is deleted and
                // fetched again.
                if (ppt.exists() && ppt.isFile() && mdowndetail.exists() && mdowndetail.isFile()) {
                    Intent intent = new Intent(this, ReplyThesisPdfActivity.class);
                    intent.putExtra("path", ppt.getPath());
                    intent.putExtra("filename", mResp.getThsisfilename());
                    intent.putExtra("status", 1);
                    intent.putExtra("discussid", discussid);
                    intent.putExtra("groupid", groupid);
                    startActivity(intent);
                } else {
                    if (ppt.exists() && ppt.isFile()) {//删除原文件
                        CleanUtils.cleanCustomCache(ppt.getPath());
                    }
                    llProgress.setVisibility(View.VISIBLE);
                    // Passes the directory and file name separately, the handler for progress
                    // updates, and the tag thesis, which downSuccess uses to pick the viewer.
                    mPresenter.downLoadFile(ReplyApi.downThesis(mResp.getThsisfileid()), thesisfile.getPath(), mResp.getThsisfileid() + "_" + EducationApplication.getUserInfo().getUSER_ID() + ".cache", handler, "thesis");
                }
                break;
            case R.id.ll_go_report:
                // Same cache-or-download flow as the thesis, under the report file id; the report
                // viewer gets only the path and file name.
                File reportfile = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU" + "/Reply"
                        + "/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + discussid + "/" + groupid + "/"
                        + mResp.getReportfileid());
                if (!reportfile.exists()) {//判断文件是否存在 不存在则创建
                    if (!reportfile.mkdirs()) {
                        break;
                    }
                }
                File report = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU" + "/Reply"
                        + "/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + discussid + "/" + groupid + "/"
                        + mResp.getReportfileid() + "/" + mResp.getReportfileid() + "_"
                        + EducationApplication.getUserInfo().getUSER_ID() + ".cache");
                File mreportdetail = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU" + "/Reply"
                        + "/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + discussid + "/" + groupid + "/"
                        + mResp.getReportfileid() + "/", "downstatus.edu");
                if (report.exists() && report.isFile() && mreportdetail.exists() && mreportdetail.isFile()) {
                    Intent intent = new Intent(this, ReplyReportPdfActivity.class);
                    intent.putExtra("path", report.getPath());
                    intent.putExtra("filename", mResp.getReportfilename());
                    startActivity(intent);
                } else {
                    if (report.exists() && report.isFile()) {//删除原文件
                        CleanUtils.cleanCustomCache(report.getPath());
                    }
                    llProgress.setVisibility(View.VISIBLE);
                    mPresenter.downLoadFile(ReplyApi.downReport(mResp.getReportfileid()), reportfile.getPath(), mResp.getReportfileid() + "_" + EducationApplication.getUserInfo().getUSER_ID() + ".cache", handler, "report");
                }
                break;
            case R.id.ll_report_score:
                // The teacher's comment dialog opens only when there is comment text; an empty
                // comment makes the row do nothing.
                if (!TextUtils.isEmpty(mResp.getReportteacherevalutetext())) {
                    new EducationShowToastDialog(this, this, mResp.getReportteacherevalutetext(), "教师评价：" + mResp.getReportscore() + "分").show();
                }
                break;
        }
    }

    @Override
    public void downSuccess(String path, String downType) {
        llProgress.setVisibility(View.GONE);
        if ("report".equals(downType)) {
            wiriteFile(Environment.getExternalStorageDirectory().getPath() + "/EDU" + "/Reply"
                    + "/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + discussid + "/" + groupid + "/"
                    + mResp.getReportfileid());
            Intent intent = new Intent(this, ReplyReportPdfActivity.class);
            intent.putExtra("path", path);
            intent.putExtra("filename", mResp.getReportfilename());
            startActivity(intent);
        } else {
            wiriteFile(Environment.getExternalStorageDirectory().getPath() + "/EDU" + "/Reply"
                    + "/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + discussid + "/" + groupid + "/"
                    + mResp.getThsisfileid());
            Intent intent = new Intent(this, ReplyThesisPdfActivity.class);
            intent.putExtra("path", path);
            intent.putExtra("filename", mResp.getThsisfilename());
            intent.putExtra("status", 1);
            intent.putExtra("discussid", discussid);
            intent.putExtra("groupid", groupid);
            startActivity(intent);
        }

    }

    // Appends a timestamp to the marker file that flags a completed download
    private void wiriteFile(String path) {
        // The stream is opened in append mode, so each completed download adds another timestamp
        // rather than replacing the file. writeUTF writes a two-byte length before the text.
        DataOutputStream outputStream = null;
        try {
            File writename = new File(path, "downstatus.edu");
            outputStream = new DataOutputStream(new FileOutputStream(writename, true));
            outputStream.writeUTF(TimeUtils.date2String(new Date()));
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // ignored
        } finally {
            // Runs on every path so the stream is closed even when the write throws.
            try {
                if (null != outputStream) {
                    outputStream.flush();
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getChaptersAvgScore(ReplyLeaderDevideScoreChaptersAvgScoreResp response) {
        mChaptersList.clear();
        mChaptersList = response.getData();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mChaptersList.size(); i++) {
            stringBuilder.append(mChaptersList.get(i).getChaptername() + "：" + mChaptersList.get(i).getEvalutevagscore() + "分\n");
        }
        chapterString = stringBuilder.toString();
        new EducationShowToastDialog(this, this, chapterString, "学生互评每章平均分").show();
    }

    /**
     * Created while the activity is constructed, so it handles messages on that thread's looper
     * and can update views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only download messages are handled; arg1 selects between start and progress.
            if (msg.what == BasePresenter.DOWN_WHAT) {
                String totalSizeText = "";
                String speedText = "";
                String currentSizeText = "";
                // arg1: 0 = download started, 1 = progress update
                switch (msg.arg1) {
                    case 1:
                        try {
                            // Reads the Progress object saved under the key progress. The fraction
                            // is shown as a percentage, and speed and sizes are shown in readable
                            // units, e.g. a fraction of 0.5 shows 50%.
                            Bundle mBundle = msg.getData();
                            progressPrecent = (Progress) mBundle.getSerializable("progress");
                            currentSizeText = Formatter.formatFileSize(ReplyTeammatesAnalysisActivity.this, progressPrecent.currentSize);
                            totalSizeText = Formatter.formatFileSize(ReplyTeammatesAnalysisActivity.this, progressPrecent.totalSize);
                            // Keeps the total size in bytes and as formatted text.
                            length = progressPrecent.totalSize;
                            filelength = totalSizeText;
                            speedText = Formatter.formatFileSize(ReplyTeammatesAnalysisActivity.this, progressPrecent.speed);
                            tvProgress.setText("下载中,请勿退出..." + numberFormat.format(progressPrecent.fraction)
                                    + "\n下载速度" + String.format("%s/s", speedText) + "\n下载大小" + currentSizeText + "/" + totalSizeText);
                        } catch (Exception e) {
                        }
                        break;
                    case 0:
                        try {
                            // Shows the start text until the first progress message replaces it.
                            tvProgress.setText("开始下载...");
                        } catch (Exception e) {
                        }

                        break;
                }
            }
        }
    };
}

/*
 * Shows the evaluations another student wrote about the current user for one sub-activity, and
 * opens each answer's PDF either from a local cache or after downloading it. onCreate binds the
 * views and builds the adapter; onResume asks the presenter for the list, and getList fills the
 * adapter with the result. Tapping an answer checks the cache directory. The cache counts as
 * complete only when both the .cache file and the downstatus.edu marker exist; otherwise the
 * presenter downloads the PDF and posts progress to handler, and then downOthersSuccess writes the
 * marker and opens the viewer.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.lzy.okgo.model.Progress;
import com.norbetro.educationapp.Adapter.studyAdapter.evaluation.EvaluationOtherJudgeMeAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationOtherJudgeListResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Presenter.evaluation.EvaluationOthersJudgeMePresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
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
import java.util.Date;
import java.util.List;

/**
 * 他对我的评价列表
 */
public class EvaluationOthersJudgeMeActivity extends BaseActivity implements IEvaluationOtherJudgeMeView {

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
    @BindView(R.id.tv_judge_level)
    TextView tvJudgeLevel;
    @BindView(R.id.evaluation_quesiton_lv)
    EducationVerticalSmoothScrollRecycleView evaluationQuesitonLv;
    @BindView(R.id.progress)
    SpinKitView progress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.ll_progress)
    RelativeLayout llProgress;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    /**
     * Created in initResource, which runs from onCreate, so it is normally set by the first
     * onResume; the null check there guards the case where it is not.
     */
    private EvaluationOthersJudgeMePresenter mPresenter;

    //list相关
    private List<EvaluationOtherJudgeListResp.DataBean> mQuestionList = new ArrayList<>();
    private EvaluationOtherJudgeMeAdapter mAdapter;
    //上一个页面传来的参数
    private String studentname, studentid, judgelevel, subactivityid;
    //问题ID
    private String questionid;
    /**
     * Percent formatter with at least two fraction digits, used for download progress; for
     * example, a fraction of 0.4567 formats as 45.67% in an English locale.
     */
    private NumberFormat numberFormat;
    /**
     * Latest progress snapshot taken from a handler message; it is replaced on every update.
     */
    private Progress progressPrecent;


    /**
     * Total byte count of the current download, overwritten by each progress message; filelength
     * holds the same size as formatted text.
     */
    private long length;
    private String filelength;
    private String evalutorid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_others_judge_me);
        // Binding must happen before initResource, because initResource writes straight into the
        // bound views.
        ButterKnife.bind(this);
        initResource();

        Log.e("logtag.example activity", "EvaluationOthersJudgeMeActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mPresenter) {
            // Runs on every resume, so the list is fetched again after returning from the PDF
            // viewer, the GIF screen or the chat, not only on first display.
            mPresenter.getJudgeMeList(studentid, subactivityid);
        }
        // Paired with statsEnd in onPause under the same class-name key, so each visible period is
        // timed.
        UMService.statsStart(this, this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, this.getClass().getName());
    }

    private void initResource() {
        mPresenter = new EvaluationOthersJudgeMePresenter(this);
        studentname = getIntent().getStringExtra("studentname");
        studentid = getIntent().getStringExtra("studentid");
        judgelevel = getIntent().getStringExtra("judgelevel");
        subactivityid = getIntent().getStringExtra("subactivityid");

        // The four extras are plain strings; a missing extra is null, and Java string
        // concatenation then prints it as "null".
        tvTitleMain.setText(studentname + "的评价");
        tvJudgeLevel.setText("他对我的总评:" + judgelevel);

        mAdapter = new EvaluationOtherJudgeMeAdapter(mQuestionList, studentname);
        evaluationQuesitonLv.setAdapter(mAdapter);
        ivRightScan.setVisibility(View.VISIBLE);
        ivRightScan.setBackground(getResources().getDrawable(R.drawable.iv_chat));

        mAdapter.setListener(new EvaluationOtherJudgeMeAdapter.MyQuestionListener() {
            @Override
            public void myAnswerClick(int position) {
                //创建缓存文件夹（questionid_userid_others）
                questionid = mAdapter.getData().get(position).getQuestionid();
                // Cache layout is <external storage>/EDU/Evaluation/<user
                // id>/<subactivityid>/<questionid>_<user id>_others. For example, user 7,
                // subactivity 3 and question 12 give
                // .../EDU/Evaluation/7/3/12_7_others/12_7_others.cache. downOthersSuccess writes
                // its marker next to the downloaded file, in this same directory.
                File otherTop = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + subactivityid + "/" + questionid + "_" + EducationApplication.getUserInfo().getUSER_ID() + "_others");
                // When the directory neither exists nor can be created, the tap does nothing at
                // all: no download starts and no message is shown.
                if (otherTop.exists() || otherTop.mkdirs()) {
                    //判断是否有缓存，以及能否打开
                    File othersCache = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + subactivityid + "/" + questionid + "_" + EducationApplication.getUserInfo().getUSER_ID() + "_others/" + questionid + "_" + EducationApplication.getUserInfo().getUSER_ID() + "_others.cache");
                    File downStatus = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + subactivityid + "/" + questionid + "_" + EducationApplication.getUserInfo().getUSER_ID() + "_others/", "downstatus.edu");
                    // A leftover .cache without the marker means an earlier download never reached
                    // downOthersSuccess, so it is not trusted and is downloaded again.
                    if (othersCache.exists() && othersCache.isFile() && downStatus.exists() && downStatus.isFile()) {
                        //有缓存，并且文件夹中是有downstatus.edu的
                        Intent intent = new Intent(EvaluationOthersJudgeMeActivity.this, EvaluationOthersPdfActivity.class);
                        intent.putExtra("path", othersCache.getPath());
                        startActivityForResult(intent, 1026);
                    } else {
                        //没有完整缓存，要下载文件，先检查有没有缓存
                        if (othersCache.exists() && othersCache.isFile()) {
                            //有但不能打开，则清除缓存
                            CleanUtils.cleanCustomCache(othersCache.getPath());
                        }
                        //then下载文件
                        llProgress.setVisibility(View.VISIBLE);
                        // Saves into otherTop under the same file name that othersCache checks, so
                        // the next tap finds it; the overlay shown just before is hidden again in
                        // downOthersSuccess.
                        mPresenter.downLoad(mAdapter.getData().get(position).getPdf(), otherTop.getPath(), questionid + "_" + EducationApplication.getUserInfo().getUSER_ID() + "_others.cache", handler);
                    }
                }
            }

            @Override
            public void gifClick(int position) {
                PrintUtils.Out("Gif " + position);
                Intent intent = new Intent(EvaluationOthersJudgeMeActivity.this, EvaluationShowGifActivity.class);
                intent.putExtra("path", mAdapter.getData().get(position).getHavepic());
                // The cast succeeds only if the list returned by getGifs is itself Serializable;
                // otherwise it throws a ClassCastException here.
                intent.putExtra("gif", (Serializable) mAdapter.getData().get(position).getGifs());
                startActivity(intent);
            }

            @Override
            public void showPic(int position) {
                //展开图片，大图显示
                String havepic = mAdapter.getData().get(position).getHavepic();
                new EducationShowLargePicDialog(EvaluationOthersJudgeMeActivity.this, EvaluationOthersJudgeMeActivity.this, havepic, null).show();
            }
        });
        mAdapter.notifyDataSetChanged();

        //百分比格式
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.btn_back, R.id.btn_title_any_event})
    public void onViewClicked(View view) {
        // Only the back button and the title action button route here, as wired in the view
        // binding.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_title_any_event:
                Intent intent = new Intent(this, EvaluationChatActivity.class);
                intent.putExtra("studentname", studentname);
                // The roles are swapped for the chat screen: the current user goes in as studentid
                // and the student whose evaluation this is goes in as evalutorid, with messaging
                // marked as cantsendmsg.
                intent.putExtra("studentid", EducationApplication.getUserInfo().getUSER_ID());
                intent.putExtra("evalutorid", studentid);
                intent.putExtra("subactivityid", subactivityid);
                intent.putExtra("cansendmsg", "cantsendmsg");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getList(EvaluationOtherJudgeListResp bean) {
        try {
            // Empties the previous list object before the field is pointed at the new data; a null
            // data list becomes an empty list so the loop and the adapter still work.
            mQuestionList.clear();
            mQuestionList = bean.getData();
            if (mQuestionList == null) mQuestionList = new ArrayList<>();
            for (int i = 0; i < mQuestionList.size(); ++i) {
                // Numbering is 1-based, so the first item gets index 1, the second index 2, and so
                // on.
                mQuestionList.get(i).setIndex(i + 1);
            }
            mAdapter.setNewData(mQuestionList);
            // Skipped while the activity is finishing, so no empty view is attached to a layout
            // that is being torn down.
            if (!this.isFinishing())
                mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) evaluationQuesitonLv.getParent());
        } catch (Exception e) {
        }
    }

    @Override
    public void downOthersSuccess(String path) {
        try {
            //下载完成,关闭进度框
            llProgress.setVisibility(View.GONE);
            //下载成功，写入文件downstatus.edu,一是标志下载完成，二是记录下载时间
            wiriteFile(new File(path).getParent());
            //下载完成,打开
            Intent intent = new Intent(this, EvaluationOthersPdfActivity.class);
            // path is the full .cache file path, and its parent is the directory that wiriteFile
            // puts the marker in, which is the same directory the click handler checks.
            intent.putExtra("path", path);
            startActivityForResult(intent, 1026);
        } catch (Exception e) {

        }
    }

    /**
     * 下载文件时的句柄
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            // Only DOWN_WHAT messages are handled; within them, arg1 0 means the connection
            // started and arg1 1 carries a progress update, and every other value is ignored.
            switch (msg.what) {
                case BasePresenter.DOWN_WHAT:
                    Bundle bundle;
                    switch (msg.arg1) {
                        case 0:
                        /*开始网络连接*/
                            try {
                                tvProgress.setText("开始下载...");
                            } catch (Exception e) {
                            }
                            break;
                        case 1:
                        /*下载中的更新进度*/
                            try {
                                bundle = msg.getData();
                                //获取进度值，进行相应的显示
                                progressPrecent = (Progress) bundle.getSerializable("progress");
                                PrintUtils.Out(progressPrecent);
                                String currentSize = Formatter.formatFileSize(EvaluationOthersJudgeMeActivity.this, progressPrecent.currentSize);
                                String totalSize = Formatter.formatFileSize(EvaluationOthersJudgeMeActivity.this, progressPrecent.totalSize);
                                length = progressPrecent.totalSize;
                                filelength = totalSize;
                                String speed = Formatter.formatFileSize(EvaluationOthersJudgeMeActivity.this, progressPrecent.speed);
                                // Example: with 1,048,576 of 4,194,304 bytes done at 262,144
                                // bytes/s, this shows 25.00%, a speed of about 256 kB/s, and a
                                // size line of about 1.0 MB/4.2 MB; the exact units depend on
                                // Formatter and the locale.
                                tvProgress.setText("下载中,请勿退出..." + numberFormat.format(progressPrecent.fraction) + "\n下载速度" + String.format("%s/s", speed) + "\n下载大小" + currentSize + "/" + totalSize);
                                break;
                            } catch (Exception e) {
                                break;
                            }
                    }
                // The inner switch falls through to this default, which only breaks, so nothing
                // else runs.
                default:
                    break;
            }
        }
    };


    @Override
    public void showProgress() {
        // The progress dialog is neither shown nor hidden while the activity is finishing.
        if (!this.isFinishing())
            showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        if (!this.isFinishing())
            hideProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }


    @Override
    public void goLogin() {
        // Clears the stored user before opening login. The CLEAR_TASK and NEW_TASK flags together
        // make LoginActivity the only activity in a fresh task, which removes this screen as well.
        EducationApplication.clearUser();
        EducationApplication.getUserInfo().clearUserInfo();
        showToast("登录信息过期，请重新登录。");
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 下载成功，写入文件downstatus.edu,一是标志下载完成，二是记录下载时间
     *
     * @param Path
     */

    private void wiriteFile(String Path) {
        DataOutputStream danwenbenOut = null;
        try {
            File myFile = new File(Path, "downstatus.edu");
            // Opens the file in append mode, so each successful download adds another timestamp
            // entry instead of replacing the file.
            danwenbenOut = new DataOutputStream(new FileOutputStream(myFile, true));
            //写入当前时间
            String time = TimeUtils.date2String(new Date());
            // writeUTF stores a two-byte length followed by modified UTF-8 text, so reading the
            // file back needs DataInputStream.readUTF.
            danwenbenOut.writeUTF(time);
            danwenbenOut.flush();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
        } finally {
            // 关闭流
            try {
                // Flushing and closing are done here so the stream is released whether or not the
                // write succeeded.
                if (danwenbenOut != null) {
                    danwenbenOut.flush();
                    danwenbenOut.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}

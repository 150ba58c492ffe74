/*
 * Shows one student's evaluation, question by question, and lets the user open each question's
 * answer PDF, GIFs, picture and the teacher's or the student's text comments. Intent extras set
 * the title and the three summary texts, and each onResume asks the presenter for the question
 * list again, which arrives through getList and replaces the adapter data. Tapping an answer
 * checks a per-question directory on external storage. A PDF counts as cached only when both its
 * .cache file and a downstatus.edu marker exist there. Otherwise it is downloaded through the
 * presenter, `handler` shows the progress, and downOthersSuccess writes the marker and opens the
 * viewer.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.norbetro.educationapp.Adapter.studyAdapter.evaluation.EvaluationJudgeOthersItemAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationJudgeOthersItemResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Presenter.evaluation.EvaluationJudgeOtherItemPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.CleanUtils;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationShowLargePicDialog;
import com.norbetro.educationapp.View.Dialog.EducationShowMsgDialog;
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

public class EvaluationJudgeOthersItemActivity extends BaseActivity implements IEvaluationJudgeOthersItemView{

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
    @BindView(R.id.tv_all_judge)
    TextView tvAllJudge;
    @BindView(R.id.tv_teacher_judge)
    TextView tvTeacherJudge;
    @BindView(R.id.tv_me_judge)
    TextView tvMeJudge;
    @BindView(R.id.ll_judge)
    LinearLayout llJudge;
    @BindView(R.id.evaluation_quesiton_lv)
    EducationVerticalSmoothScrollRecycleView evaluationQuesitonLv;

    /**
     * Backing list for the adapter; getList clears it and then points it at the response data, so
     * after the first load the field and the adapter share whatever list was last passed to
     * setNewData.
     */
    private List<EvaluationJudgeOthersItemResp.DataBean> mList = new ArrayList<>();

    private EvaluationJudgeOthersItemAdapter mAdapter;

    private EvaluationJudgeOtherItemPresenter mPresenter;

    private String studentname;
    private String alljudge;
    private String teacherjudge;
    private String mejudge;

    private String resultid;
    @BindView(R.id.progress)
    SpinKitView progress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.ll_progress)
    RelativeLayout llProgress;

    /**
     * Percent formatter with two decimals, set up at the end of iniResource; a progress fraction
     * of 0.4567 prints as "45.67%".
     */
    private NumberFormat numberFormat;
    /**
     * Latest progress snapshot taken from a download message; only the handler's case 1 sets it.
     */
    private Progress progressPrecent;

    private String studentid;
    private String subactivityid;
    private String evalutorid;
    private String questionid;
    /**
     * Human-readable total size from the latest progress message, set together with `length`,
     * which keeps the same total in bytes.
     */
    private String filelength;
    private long length;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_judge_others_item);
        // Binding must happen before iniResource, which writes to the bound title, summary and
        // list views right away.
        ButterKnife.bind(this);
        iniResource();
        Log.e("devuser.cc activity", "EvaluationJudgeOthersItemActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Runs on every resume, not only the first, so the list is fetched again after
            // returning from the PDF viewer, the GIF screen or the chat screen.
            mPresenter.getEvaluationJudgeOtherItem(studentid, subactivityid);
        }
        UMService.statsStart(this, this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, getClass().getName());
    }

    /**
     * A missing extra comes back as null, and string concatenation then puts the text "null" into
     * the title.
     */
    private void iniResource() {
        mPresenter = new EvaluationJudgeOtherItemPresenter(this);
        studentname = getIntent().getStringExtra("studentname");
        alljudge = getIntent().getStringExtra("alljudge");
        teacherjudge = getIntent().getStringExtra("teacherjudge");
        mejudge = getIntent().getStringExtra("mejudge");
        resultid = getIntent().getStringExtra("resultid");
        studentid = getIntent().getStringExtra("studentid");
        subactivityid = getIntent().getStringExtra("subactivityid");
        evalutorid = getIntent().getStringExtra("evalutorid");
        tvTitleMain.setText("对" + studentname + "的评价");
        tvAllJudge.setText(alljudge);
        tvTeacherJudge.setText(teacherjudge);
        tvMeJudge.setText(mejudge);
        // The adapter starts with the still-empty list; rows appear only after getList supplies
        // data.
        mAdapter = new EvaluationJudgeOthersItemAdapter(mList, studentname);
        ivRightScan.setVisibility(View.VISIBLE);
        ivRightScan.setBackground(getResources().getDrawable(R.drawable.iv_chat));
        evaluationQuesitonLv.setAdapter(mAdapter);
        mAdapter.setListener(new EvaluationJudgeOthersItemAdapter.MyQuestionListener() {
            @Override
            public void myAnswerClick(int position) {
                // Stored in a field and used below to build this question's cache paths.
                questionid = mAdapter.getData().get(position).getQuestionid();

                // Per-question directory: <external storage>/EDU/Evaluation/<user
                // id>/<subactivityid>/<questionid>_<studentid>_others. For question q1 and student
                // s2 it ends in "/q1_s2_others". If mkdirs fails, the tap does nothing at all.
                String path = Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + subactivityid
                        + "/" + questionid + "_" + studentid + "_others";
                File file = new File(path);
                boolean isSuccess = true;
                if (!file.exists()) {
                    isSuccess = file.mkdirs();
                }
                if (isSuccess) {
                    // The cache file sits inside that directory under the same base name, e.g.
                    // ".../q1_s2_others/q1_s2_others.cache".
                    String cachePath = Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + subactivityid
                            + "/" + questionid + "_" + studentid + "_others/" + questionid + "_" + studentid + "_others.cache";
                    File cacheFile = new File(cachePath);
                    String readpath = Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + subactivityid
                            + "/" + questionid + "_" + studentid + "_others/";
                    File readFine = new File(readpath, "downstatus.edu");
                    // A download starts unless both the cache file and the marker exist. A cache
                    // file without a marker, for example from an interrupted download, is deleted
                    // first, and a marker without a cache file also triggers a new download.
                    if (!(cacheFile.exists() && cacheFile.isFile()) || !(readFine.exists() && readFine.isFile())) {

                        if (cacheFile.exists() && cacheFile.isFile()) {
                            CleanUtils.cleanCustomCache(cacheFile.getPath());
                        }
                        llProgress.setVisibility(View.VISIBLE);
                        // The file name passed here must match the last segment of cachePath, or
                        // the next tap won't find the downloaded file. `handler` is passed so
                        // progress can be shown on the UI thread.
                        mPresenter.downLoad(mAdapter.getData().get(position).getPdf(), file.getPath(), mAdapter.getData().get(position).getQuestionid() + "_" + studentid + "_others.cache", handler);
                    } else {
                        Intent intent = new Intent(EvaluationJudgeOthersItemActivity.this,EvaluationOthersPdfActivity.class);
                        intent.putExtra("path", cacheFile.getPath());
                        intent.putExtra("studentname",studentname);
                        startActivityForResult(intent,1026);
                    }
                }
            }

            @Override
            public void gifClick(int position) {
                PrintUtils.Out("Gif " + position);
                Intent intent = new Intent(EvaluationJudgeOthersItemActivity.this, EvaluationShowGifActivity.class);
                intent.putExtra("path", mAdapter.getData().get(position).getHavepic());
                // Cast so the GIF list can be passed through the Serializable overload of
                // putExtra.
                intent.putExtra("gif",(Serializable) mAdapter.getData().get(position).getGifs());
                startActivity(intent);
            }

            @Override
            public void showPic(int position) {
                PrintUtils.Out("小题图片  " + position);
                String urlstring = mAdapter.getData().get(position).getHavepic();
                new EducationShowLargePicDialog(EvaluationJudgeOthersItemActivity.this,EvaluationJudgeOthersItemActivity.this, urlstring, null).show();
            }

            @Override
            public void showTeacherNotice(int position) {
                UMService.functionStats(EvaluationJudgeOthersItemActivity.this, "evaluation_teacher_notice");
                // A null comment and an empty one both lead to the toast instead of the dialog.
                if (mAdapter.getData().get(position).getTeachertextevalution() != null && !TextUtils.isEmpty(mAdapter.getData().get(position).getTeachertextevalution())) {

                    EducationShowMsgDialog notice = new EducationShowMsgDialog();
                    notice.title(mAdapter.getData().get(position).getTeachertextevalution());
                    notice.show(getSupportFragmentManager());

                } else {
                    showToast("教师对该题没有评价信息");
                }


            }

            @Override
            public void showMeNotice(int position) {

                UMService.functionStats(EvaluationJudgeOthersItemActivity.this, "evaluation_me_notice");
                // Same check as showTeacherNotice, using the student's own comment instead of the
                // teacher's.
                if ((mAdapter.getData().get(position).getStudenttextevalution() != null) && (!TextUtils.isEmpty(mAdapter.getData().get(position).getStudenttextevalution()))) {
                    EducationShowMsgDialog notice = new EducationShowMsgDialog();
                    notice.title(mAdapter.getData().get(position).getStudenttextevalution());
                    notice.show(getSupportFragmentManager());
                } else {
                    showToast("我对该题没有评价信息");
                }
            }
        });
        mAdapter.notifyDataSetChanged();
        // Configured after the listener because it is only needed once progress messages arrive.
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
    }


    /**
     * Wired to both title buttons by the generated binding class; any other view id falls through
     * and does nothing.
     */
    @OnClick({R.id.btn_back, R.id.btn_title_any_event})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_title_any_event:
                UMService.functionStats(EvaluationJudgeOthersItemActivity.this, "evaluation_judged_me");
                //跳转到评阅我的聊天界面
                Intent intent = new Intent(this, EvaluationChatActivity.class);
                intent.putExtra("studentname", studentname);
                // The chat screen is opened with the "cantsendmsg" flag and the evaluator id taken
                // from this screen's extras.
                intent.putExtra("cansendmsg", "cantsendmsg");
                intent.putExtra("studentid", studentid);
                intent.putExtra("subactivityid", subactivityid);
                intent.putExtra("evalutorid", evalutorid);
                startActivity(intent);
                break;
        }
    }

    /**
     * Created while the activity is being constructed on the main thread, so it runs on the main
     * looper and may touch views. Only BasePresenter.DOWN_WHAT messages are handled: arg1 0 means
     * the download started and 1 carries progress, and any other arg1 is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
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
                            // Progress arrives in the message Bundle under "progress". If it is
                            // missing, the null dereference is caught and the update is skipped.
                            progressPrecent = (com.lzy.okgo.model.Progress) msg.getData().getSerializable("progress");
                            String curr = Formatter.formatFileSize(EvaluationJudgeOthersItemActivity.this, progressPrecent.currentSize);
                            String totalSizeText = Formatter.formatFileSize(EvaluationJudgeOthersItemActivity.this, progressPrecent.totalSize);
                            length = progressPrecent.totalSize;
                            filelength = totalSizeText;
                            String speed = Formatter.formatFileSize(EvaluationJudgeOthersItemActivity.this, progressPrecent.speed);
                            // For example, with 1 MB of 4 MB done this shows "25.00%", the speed
                            // per second and the sizes as formatted by Formatter.formatFileSize.
                            tvProgress.setText("下载中,请勿退出..." + numberFormat.format(progressPrecent.fraction) + "\n下载速度" + String.format("%s/s", speed) + "\n下载大小" + curr + "/" + totalSizeText);
                        } catch (Exception e) {

                        }
                        break;
                }
            }
        }
    };


    @Override
    public void getList(EvaluationJudgeOthersItemResp resp) {
        try {
            // Clearing comes first because the old list is the one the adapter currently holds; a
            // null getData() leaves an empty list in its place.
            mList.clear();
            mList = resp.getData();
            if (mList == null) mList = new ArrayList<>();
            mAdapter.setNewData(mList);
            // The empty-state view is skipped once the activity is finishing, so it is never
            // attached to a screen that is being torn down.
            if (!isFinishing()) {
                mAdapter.setEmptyView(R.layout.layout_no_data, ((ViewGroup) evaluationQuesitonLv.getParent()));
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void downOthersSuccess(String path) {
        try {
            // The progress overlay that myAnswerClick made visible is hidden before the viewer
            // opens.
            llProgress.setVisibility(View.GONE);
            // The marker goes next to the downloaded file, the same directory as readpath in
            // myAnswerClick, or the marker lands where the check never looks.
            String readpath = new File(path).getParent();
            wiriteFile(readpath);
            Intent intent = new Intent(this,EvaluationOthersPdfActivity.class);
            intent.putExtra("path", path);
            intent.putExtra("studentname",studentname);
            // `path` is the full cache file path, the same value the cached branch of
            // myAnswerClick passes.
            startActivityForResult(intent,1026);
        }catch (Exception e){

        }

    }

    @Override
    public void showProgress() {
        // Guarded so no dialog is shown or dismissed on an activity that is already finishing.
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
        // Clears the user data before the new task starts, so the login screen begins with no
        // user.
        EducationApplication.clearUser();
        EducationApplication.getUserInfo().clearUserInfo();
        showToast("登录信息过期，请重新登录。");
        Intent intent_login = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the current back stack, so back from login
        // cannot return here.
        intent_login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent_login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent_login);
    }

    // Marks the download in this directory as complete
    private void wiriteFile(String path){
        DataOutputStream reading = null;
        try {
            File f = new File(path,"downstatus.edu");
            // Opened in append mode, so each completed download adds another timestamp.
            // myAnswerClick only checks that the file exists, not what it contains.
            FileOutputStream fos = new FileOutputStream(f,true);
            reading = new DataOutputStream(fos);
            String a = TimeUtils.date2String(new Date());
            // writeUTF writes a two-byte length followed by the string in modified UTF-8.
            reading.writeUTF(a);
            reading.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }catch (Exception e){

        } finally {
            try {
                // Closing the DataOutputStream also closes the wrapped FileOutputStream. It is
                // null only if opening the file failed, and then nothing needs closing.
                if(reading != null) {
                    reading.flush();
                    reading.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
}

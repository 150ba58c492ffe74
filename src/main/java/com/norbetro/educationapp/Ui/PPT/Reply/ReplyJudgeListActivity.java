/*
 * Shows the defense items of one discussion, decides whether the user may open each one, and hands
 * the chosen item's slide file to ReplySlideActivity. onResume asks the presenter for the list,
 * and getJudgeList fills the adapter and starts a countdown from the deadline and the server time.
 * Tapping a row copies that row's values into shared fields and asks the presenter for slide info.
 * getSlideListInfo then requests storage permissions and either opens a cached file, when both the
 * cache file and its status marker exist, or downloads it, with progress shown through the
 * handler. downloadSuccess writes the marker and opens the slide screen from those same shared
 * fields.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.ybq.android.spinkit.SpinKitView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.model.Progress;
import com.norbetro.educationapp.Adapter.studyAdapter.reply.ReplyJudgeListAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Http.Api.ReplyApi;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyJudgeListResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyJudgeSlideResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyJudgeStandards;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Presenter.Reply.ReplyJudgeListPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyJudgeListView;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.CleanUtils;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationStandardDiaolog;
import com.norbetro.educationapp.View.EducationCountDown;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReplyJudgeListActivity extends BaseActivity implements IReplyJudgeListView {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_judge_list)
    EducationLinearVerticalRecyclerView rvJudgeList;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progress)
    SpinKitView progress;
    @BindView(R.id.ll_progress)
    RelativeLayout llProgress;

    private ReplyJudgeListPresenter mPresenter;
    /**
     * Replaced by the response's list on each load rather than refilled, so after the first load
     * it is the list passed to the adapter through setNewData.
     */
    private List<ReplyJudgeListResp.DataBean> mDataList = new ArrayList<>();
    private ReplyJudgeListAdapter mAdapter;
    private String discussid; //答辩ID
    private EducationCountDown mCountDown;
    /**
     * Deadline string; when it is null or empty the countdown row is hidden.
     */
    private String time;
    /**
     * groupid, score, levelname, thesisid, thesisname, ismust and isEvaluation are set from the
     * tapped row and read later by the permission callback and by downloadSuccess, carrying the
     * selection across those asynchronous steps.
     */
    private String groupid;
    private String score;  //评分分数
    private String levelname; //评分等级
    /**
     * Number of leading rows treated as required; read from the intent or saved state and
     * defaulting to 0. With 0 the gating count is 0 and so equals maxCount, which leaves every row
     * open.
     */
    private int maxCount;
    private int ismust;  //是否必评
    private int isEvaluation; //是否评价
    private String thesisid;
    private String thesisname;
    /**
     * Updated on each progress message handled by the handler.
     */
    private Progress progressPrecent;
    private String filelength;
    private long length;
    private String fileName;
    /**
     * Percent formatter with two fraction digits, used for the download fraction; for example 0.5
     * formats as 50.00% (layout depends on locale).
     */
    private NumberFormat numberFormat = null;
    /**
     * Slide response stored when permissions are granted and passed to ReplySlideActivity as
     * slide_Resp.
     */
    private ReplyJudgeSlideResp mResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_judge_list);
        ButterKnife.bind(this);
        // Only these four values survive recreation; the row selection fields start empty again.
        if (savedInstanceState != null) {
            discussid = savedInstanceState.getString("discussid");
            fileName = savedInstanceState.getString("fileName");
            time = savedInstanceState.getString("time");
            maxCount = savedInstanceState.getInt("maxcount", 0);
        } else {
            discussid = getIntent().getStringExtra("discussid");
            fileName = getIntent().getStringExtra("fileName");
            time = getIntent().getStringExtra("time");
            maxCount = getIntent().getIntExtra("maxcount", 0);
        }
        // Must run after ButterKnife.bind because it uses the bound views.
        initResource();
        Log.e("dev.example activity", "ReplyJudgeListActivity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("discussid", discussid);
        outState.putString("fileName", fileName);
        outState.putString("time", time);
        outState.putInt("maxcount", maxCount);
    }

    private void initResource() {
        // Created here; onResume checks it for null before loading.
        mPresenter = new ReplyJudgeListPresenter(this);
        tvTitleMain.setText("答辩列表");
        btnTitleAnyEvent.setText("评价标准");
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        btnTitleAnyEvent.setTextColor(getResources().getColor(R.color.color_green_deep));
        PrintUtils.E(time);
        // The adapter starts empty with whichShow 0; real rows and the real whichShow arrive in
        // getJudgeList.
        mAdapter = new ReplyJudgeListAdapter(mDataList, 0);
        rvJudgeList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        rvJudgeList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                //判断是否是必答点评等级 如果是必答点评等级可以直接进：
                if (((ReplyJudgeListResp.DataBean) adapter.getData().get(position)).getIsmust() == 1) {
                    // The row's values are kept in fields because the slide request, the cache
                    // lookup and the download callbacks read them from there rather than from the
                    // row.
                    score = "" + ((ReplyJudgeListResp.DataBean) adapter.getData().get(position)).getEvalutescore();
                    levelname = ((ReplyJudgeListResp.DataBean) adapter.getData().get(position)).getEvalutelevel();
                    groupid = ((ReplyJudgeListResp.DataBean) adapter.getData().get(position)).getGroupid();
                    thesisid = ((ReplyJudgeListResp.DataBean) adapter.getData().get(position)).getThsisfileid();
                    thesisname = ((ReplyJudgeListResp.DataBean) adapter.getData().get(position)).getThsisfilename();
                    ismust = ((ReplyJudgeListResp.DataBean) adapter.getData().get(position)).getIsmust();
                    isEvaluation = ((ReplyJudgeListResp.DataBean) adapter.getData().get(position)).getIsevalute();
                    // The answer comes back through getSlideListInfo.
                    mPresenter.getReplyJudgeListSlide(discussid, groupid);
                } else {
                    // The loop is bounded by the list size, so a list shorter than maxCount can
                    // never reach the count. Example: maxCount 3 with isevalute values 1, 1, 0
                    // gives a = 2, so the toast is shown.
                    int a = 0;
                    for (int i = 0; i < Integer.valueOf(maxCount) && i < mAdapter.getData().size(); i++) {
                        if (mAdapter.getData().get(i).getIsevalute() == 1) {
                            a = a + 1;
                        }
                    }
                    if (a == Integer.valueOf(maxCount)) {
                        score = "" + ((ReplyJudgeListResp.DataBean) adapter.getData().get(position)).getEvalutescore();
                        levelname = ((ReplyJudgeListResp.DataBean) adapter.getData().get(position)).getEvalutelevel();
                        groupid = ((ReplyJudgeListResp.DataBean) adapter.getData().get(position)).getGroupid();
                        thesisid = ((ReplyJudgeListResp.DataBean) adapter.getData().get(position)).getThsisfileid();
                        thesisname = ((ReplyJudgeListResp.DataBean) adapter.getData().get(position)).getThsisfilename();
                        ismust = ((ReplyJudgeListResp.DataBean) adapter.getData().get(position)).getIsmust();
                        isEvaluation = ((ReplyJudgeListResp.DataBean) adapter.getData().get(position)).getIsevalute();
                        mPresenter.getReplyJudgeListSlide(discussid, groupid);
                    } else {
                        showToast("必评答辩课件没有评分完成，不能进入选评");
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again every time the screen returns, for example from
        // ReplySlideActivity, so the evaluated states in the list are refreshed.
        if (mPresenter != null) {
            mPresenter.getReplyJudgeList(discussid);
        }
    }

    @Override
    public void hideSmartRefresh() {

    }

    @Override
    public void getJudgeList(ReplyJudgeListResp resp) {
        // A null data field becomes an empty list, so the empty view is shown instead of failing.
        mDataList.clear();
        mDataList = resp.getData() != null ? resp.getData() : new ArrayList<ReplyJudgeListResp.DataBean>();
        int a = 0;
        // Same count as in the click handler. For example, with maxCount 2 and isevalute values 1,
        // 1, the result is whichShow 0.
        for (int i = 0; i < Integer.valueOf(maxCount) && i < mDataList.size(); i++) {
            if (mDataList.get(i).getIsevalute() == 1) {
                a = a + 1;
            }
        }
        // 必评项全部评完时为0，否则为1
        int whichShow;
        if (a == Integer.valueOf(maxCount)) {
            whichShow = 0;
        } else {
            whichShow = 1;
        }
        mAdapter.setWhichShow(whichShow);
        mAdapter.setNewData(mDataList);
        if (rvJudgeList != null) {
            // The empty view is attached to the recycler's parent on every load.
            mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvJudgeList.getParent());
        }
        if (time != null && !TextUtils.isEmpty(time)) {
            rlTime.setVisibility(View.VISIBLE);
            // The remaining time is worked out from the deadline in millis and the server time.
            // Text containing 天 (days) is shown as fixed text, empty text means the deadline has
            // passed, and anything else is parsed back to millis to drive a countdown.
            String timeMillis = TimeUtils.timeBalance(TimeUtils.string2Millis(time), resp.getServertime());
            if (timeMillis.contains("天")) {
                tvTime.setText("学生互评剩余时间：" + timeMillis);
                return;
            }
            if (TextUtils.isEmpty(timeMillis)) {
                tvTime.setText("学生互评剩余时间：已结束");
                return;
            }
            // The countdown is created only once, so later reloads from onResume leave a running
            // timer alone.
            if (mCountDown == null) {
                mCountDown = new EducationCountDown(TimeUtils.string2Millis(timeMillis));
                mCountDown.setListener(new EducationCountDown.CountDownListener() {
                    @Override
                    public void onTick(String s) {
                        tvTime.setText("学生互评剩余时间：" + s);
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends, the whole time row is hidden.
                        rlTime.setVisibility(View.GONE);
                    }
                });
                mCountDown.start();
            }
        } else {
            rlTime.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_title_any_event, R.id.ll_progress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_title_any_event:
                // The result arrives in getStandards, which shows the standards dialog together
                // with maxCount.
                mPresenter.getJudgeStandards(discussid);
                break;
        }
    }

    @Override
    public void getStandards(ReplyJudgeStandards resp) {
        EducationStandardDiaolog dlg = new EducationStandardDiaolog(this, resp.getData(), this, maxCount);
        dlg.show();
    }

    @Override
    public void showProgress() {
        // Skipped while the activity is finishing, so the dialog is not shown or dismissed on a
        // closing window.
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
        // Clears the stored user and starts the login screen with CLEAR_TASK and NEW_TASK, which
        // replaces the whole back stack; any exception is ignored.
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception ex) {

        }
    }

    @Override
    public void downloadSuccess(String path) {
        // The marker is written to the same directory that the permission callback checks, so the
        // next tap on this item opens the cache without downloading. Both paths must stay built
        // the same way.
        llProgress.setVisibility(View.GONE);
        String filePath = Environment.getExternalStorageDirectory().getPath() + "/EDU/Reply/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + discussid + "/" + groupid + "/" + thesisid;
        wiriteFile(filePath);
        Intent intent = new Intent(this, ReplySlideActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("filename", thesisname);
        intent.putExtra("thesisid", thesisid);
        intent.putExtra("discussid", discussid);
        intent.putExtra("groupid", groupid);
        intent.putExtra("score", score);
        intent.putExtra("levelname", levelname);
        intent.putExtra("maxcount", maxCount);
        intent.putExtra("ismust", ismust);
        intent.putExtra("isEvaluation", isEvaluation);
        intent.putExtra("slide_Resp", mResp);
        startActivity(intent);
    }

    /**
     * Does nothing further unless every requested permission is granted.
     */
    private void checkAPPReadStoragePermission(final ReplyJudgeSlideResp resp) {
        XXPermissions.with(this)
                // 申请多个权限
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            Log.e("dev.example all", "已获取权限");
                            // Stored before either branch so that both the cached path and
                            // downloadSuccess can pass it on.
                            mResp = resp;
                            //缓存到固定目录，已下载完成的文件不再重复下载
                            String filePath = Environment.getExternalStorageDirectory().getPath() + "/EDU/Reply/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + discussid + "/" + groupid + "/" + thesisid;
                            final File file = new File(filePath);
                            // If the directory neither exists nor can be created, nothing happens
                            // and no message is shown.
                            if (file.exists() || file.mkdirs()) {
                                final File cacheFile = new File(filePath + "/" + thesisid + "_" + EducationApplication.getUserInfo().getUSER_ID() + ".cache");
                                File statusFile = new File(filePath + "/", "downstatus.edu");
                                // Both files must exist. A cache file without the marker counts as
                                // an unfinished download and is deleted before downloading again.
                                if (cacheFile.exists() && cacheFile.isFile() && statusFile.exists() && statusFile.isFile()) {
                                    Intent intent = new Intent(ReplyJudgeListActivity.this, ReplySlideActivity.class);
                                    intent.putExtra("path", cacheFile.getPath());
                                    intent.putExtra("filename", thesisname);
                                    intent.putExtra("thesisid", thesisid);
                                    intent.putExtra("discussid", discussid);
                                    intent.putExtra("groupid", groupid);
                                    intent.putExtra("score", score);
                                    intent.putExtra("levelname", levelname);
                                    intent.putExtra("maxcount", maxCount);
                                    intent.putExtra("ismust", ismust);
                                    intent.putExtra("isEvaluation", isEvaluation);
                                    intent.putExtra("slide_Resp", mResp);
                                    startActivity(intent);
                                } else {
                                    if (cacheFile.exists() && cacheFile.isFile()) {
                                        CleanUtils.cleanCustomCache(cacheFile.getPath());
                                    }
                                    llProgress.setVisibility(View.VISIBLE);
                                    // The file is saved into this directory under the same name
                                    // the cache check looks for, and download progress is posted
                                    // to the handler.
                                    mPresenter.downLoadFile(ReplyApi.downThesis(thesisid), file.getPath(), thesisid + "_" + EducationApplication.getUserInfo().getUSER_ID() + ".cache", handler);
                                }
                            }
                        } else {
                            Log.e("dev.example uri", "未获取权限无法使用");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means permission was denied permanently, so the system settings
                        // page for the app is opened instead.
                        if (never) {
                            Log.e("dev.example uri", "请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(ReplyJudgeListActivity.this, permissions);
                        } else {
                            Log.e("dev.example uri", "获取存储权限失败");
                        }
                    }
                });
    }

    @Override
    public void getSlideListInfo(ReplyJudgeSlideResp resp) {
        checkAPPReadStoragePermission(resp);
    }

    /**
     * Built with no Looper argument, so it uses the Looper of the thread that creates the
     * activity, the main thread, which allows the progress text to be updated here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Only DOWN_WHAT is handled. arg1 0 marks the start, and arg1 1 carries a Progress
                // object in the bundle under the key progress.
                case BasePresenter.DOWN_WHAT:
                    switch (msg.arg1) {
                        case 0:
                            try {
                                tvProgress.setText("开始下载...");
                            } catch (Exception ex) {
                            }
                            break;
                        case 1:
                            try {
                                progressPrecent = (Progress) msg.getData().getSerializable("progress");
                                String currentSize = Formatter.formatFileSize(ReplyJudgeListActivity.this, progressPrecent.currentSize);
                                String totalSize = Formatter.formatFileSize(ReplyJudgeListActivity.this, progressPrecent.totalSize);
                                length = progressPrecent.totalSize;
                                filelength = totalSize;
                                String speed = Formatter.formatFileSize(ReplyJudgeListActivity.this, progressPrecent.speed);
                                // Example: a fraction of 0.4567 shows as 45.67%, followed by the
                                // speed per second and the current and total sizes.
                                tvProgress.setText("下载中,请勿退出..." + numberFormat.format(progressPrecent.fraction) + "\n下载速度" + String.format("%s/s", speed) + "\n下载大小" + currentSize + "/" + totalSize);
                            } catch (Exception ex) {
                            }
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Appends a timestamp to downstatus.edu; the cache check only looks at whether this file
     * exists, not at what it contains.
     */
    private void wiriteFile(String filePath) {
        DataOutputStream dof = null;
        try {
            File file = new File(filePath, "downstatus.edu");
            // Append mode, so each new download adds another entry. If the directory is missing
            // the stream throws, no marker is written, and the next open downloads again.
            dof = new DataOutputStream(new FileOutputStream(file, true));
            // writeUTF writes a two-byte length followed by modified UTF-8 bytes.
            dof.writeUTF(TimeUtils.date2String(new Date()));
            dof.flush();
            dof.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
        } finally {
            if (dof != null) {
                try {
                    dof.flush();
                    dof.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}

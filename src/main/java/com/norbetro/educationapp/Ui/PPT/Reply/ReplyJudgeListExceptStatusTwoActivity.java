/*
 * Shows the judged reply entries for one discussion and opens the chosen thesis file in
 * ReplySlideExceptTwoActivity, downloading it first when no complete local copy exists. The
 * presenter fetches the list on every resume and calls back into the view methods here with
 * results, progress and errors. Tapping a row asks for storage permission, copies that row's
 * fields into activity fields, then either opens the cached file at once or starts a download
 * whose progress arrives through the handler. When the download finishes, downloadSuccess writes a
 * marker file next to the download and opens the slide screen with the fields saved at tap time.
 * The title button loads the judging standards and shows them in a dialog.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.Manifest;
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
import com.norbetro.educationapp.Adapter.studyAdapter.reply.ReplyJudgeListExceptStatusTwoAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Http.Api.ReplyApi;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyJudgeListExceptStatusTwoResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyJudgeStandards;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Presenter.Reply.ReplyJudgeListExceptStatusTwoPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyJudgeListExceptStatusTwoView;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.CleanUtils;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationStandardDiaolog;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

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
 * Acts as the view for ReplyJudgeListExceptStatusTwoPresenter: it only issues requests, and the
 * presenter answers through getJudgeList, getStandards, downloadSuccess and the progress, message
 * and login callbacks.
 */
public class ReplyJudgeListExceptStatusTwoActivity extends BaseActivity implements IReplyJudgeListExceptStatusTwoView {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    /**
     * Download overlay; while it is visible, row taps are ignored, so only one download runs at a
     * time.
     */
    @BindView(R.id.ll_progress)
    RelativeLayout llProgress;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.rv_judge_list)
    EducationLinearVerticalRecyclerView rvJudgeList;

    @BindView(R.id.progress)
    SpinKitView progress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    private ReplyJudgeListExceptStatusTwoAdapter mAdapter;
    private ReplyJudgeListExceptStatusTwoPresenter mPresenter;
    private String discussid;
    private String fileName;
    /**
     * Percent formatter with two fraction digits, so a progress fraction of 0.4567 is shown as
     * 45.67%.
     */
    private NumberFormat numberFormat = null;
    private Progress progressPrecent;
    private List<ReplyJudgeListExceptStatusTwoResp.DataBean> mDataList = new ArrayList<>();
    /**
     * Set from each progress message to the formatted total size; length below holds the same
     * total in raw bytes.
     */
    private String filelength;//文件大小
    private long length;
    /**
     * Maximum count taken from the launching intent (0 when absent) and passed on to both the
     * standards dialog and the slide screen.
     */
    private int maxCount;
    /**
     * From here to mChapterBean the fields hold a copy of the last tapped row, so downloadSuccess
     * can build the same path and intent once the download ends.
     */
    private String score;
    private String levelname;
    private String groupid;
    private String thesisname;
    private String thesisid;
    private int ismust;
    private List<ReplyJudgeListExceptStatusTwoResp.DataBean.ChaptersBean> mChapterBean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_judge_list_except_status_two);
        ButterKnife.bind(this);
        // After recreation the saved bundle supplies the three values; on first launch they come
        // from the intent, and a missing maxcount becomes 0.
        if(savedInstanceState != null){
            this.discussid = savedInstanceState.getString("discussid");
            this.fileName = savedInstanceState.getString("fileName");
            this.maxCount = savedInstanceState.getInt("maxcount", 0);
        }else{
            this.discussid = getIntent().getStringExtra("discussid");
            this.fileName = getIntent().getStringExtra("fileName");
            this.maxCount = getIntent().getIntExtra("maxcount",0);
        }
        // Must run after ButterKnife.bind, because it sets text and adapters on the bound views.
        initResource();
        Log.e("yinle.cc activity","ReplyJudgeListExceptStatusTwoActivity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only these three values are saved; the list itself is fetched again in onResume.
        super.onSaveInstanceState(outState);
        outState.putString("discussid", discussid);
        outState.putString("fileName", fileName);
        outState.putInt("maxcount", maxCount);
    }

    /**
     * Requests both external storage permissions and acts on the row at position only when all of
     * them are granted.
     */
    private void checkAPPReadStoragePermission(final BaseQuickAdapter adapter, final View view, final int position){
        XXPermissions.with(this).
                permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).
                request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if(all){
                            Log.e("yinle.cc all","已获取权限");

                            // These fields hold the most recently tapped row. downloadSuccess
                            // reads them later to build its path and intent, so taps are ignored
                            // while a download is still running.
                            if (llProgress.getVisibility() == View.VISIBLE) {
                                return;
                            }
                            // The score is turned into a string by concatenation before it is
                            // passed on as an extra.
                            score = mAdapter.getData().get(position).getEvalutescore()+"";
                            levelname = mAdapter.getData().get(position).getEvalutelevel();
                            groupid = mAdapter.getData().get(position).getGroupid();
                            thesisid = mAdapter.getData().get(position).getThsisfileid();
                            thesisname = mAdapter.getData().get(position).getThsisfilename();
                            ismust = mAdapter.getData().get(position).getIsmust();
                            mChapterBean = mAdapter.getData().get(position).getChapters();

                            File f = Environment.getExternalStorageDirectory();
                            // Folder layout is storage root/EDU/Reply/user
                            // id/discussid/groupid/thesisid, e.g. user u, discussion d1, group g2,
                            // thesis t3 gives .../EDU/Reply/u/d1/g2/t3.
                            String GroupPath = f.getPath() + "/EDU/Reply/"+EducationApplication.getUserInfo().getUSER_ID()+"/"+discussid+"/"+groupid+"/"+thesisid;
                            File GroupDirs = new File(GroupPath);
                            // If the folder is missing and cannot be created, GroupDirs becomes
                            // null and the tap does nothing.
                            if (!(GroupDirs.exists()) && !(GroupDirs.mkdirs())) {
                                GroupDirs = null;
                            }

                            if (GroupDirs != null) {
                                // The download is stored as thesisid_userid.cache inside that
                                // folder, e.g. t3_u.cache.
                                String filePath = f.getPath() + "/EDU/Reply/"+EducationApplication.getUserInfo().getUSER_ID()+"/"+discussid+"/"+groupid+"/"+thesisid+"/"+thesisid+"_"+EducationApplication.getUserInfo().getUSER_ID()+".cache";
                                File filenew = new File(filePath);
                                String stateFilePath = f.getPath() + "/EDU/Reply/"+EducationApplication.getUserInfo().getUSER_ID()+"/"+discussid+"/"+groupid+"/"+thesisid+"/" ;
                                // downstatus.edu is the marker written by wiriteFile after a
                                // finished download; its presence separates a complete file from a
                                // partial one.
                                File fileStateNew = new File(stateFilePath,"downstatus.edu");
                                // Both the file and the marker exist, so the cached copy is opened
                                // without downloading.
                                if(filenew.exists() && filenew.isFile() && fileStateNew.exists() && fileStateNew.isFile()){

                                    Intent intent = new Intent(ReplyJudgeListExceptStatusTwoActivity.this, ReplySlideExceptTwoActivity.class);
                                    intent.putExtra("path", filenew.getPath());
                                    intent.putExtra("filename", thesisname);
                                    intent.putExtra("thesisid", thesisid);
                                    intent.putExtra("discussid", discussid);
                                    intent.putExtra("groupid", groupid);
                                    intent.putExtra("score", score);
                                    intent.putExtra("levelname", levelname);
                                    intent.putExtra("maxcount", maxCount);
                                    intent.putExtra("ismust", ismust);
                                    intent.putExtra("chapter_score", (Serializable) mChapterBean);
                                    startActivity(intent);
                                }else if(filenew.exists() && filenew.isFile()){
                                    CleanUtils.cleanCustomCache(filenew.getPath());
                                    // Showing the overlay here blocks further taps until
                                    // downloadSuccess hides it.
                                    llProgress.setVisibility(View.VISIBLE);
                                    //这里可以去下载文件
                                    //下载文件
                                    mPresenter.downLoadFile(ReplyApi.downThesis(thesisid), GroupDirs.getPath(), thesisid + "_" + EducationApplication.getUserInfo().getUSER_ID() + ".cache", handler);
                                } else {
                                    // No cache file yet, so the download starts straight away; the
                                    // handler receives its progress messages.
                                    llProgress.setVisibility(View.VISIBLE);
                                    //这里可以去下载文件
                                    //下载文件
                                    mPresenter.downLoadFile(ReplyApi.downThesis(thesisid), GroupDirs.getPath(), thesisid + "_" + EducationApplication.getUserInfo().getUSER_ID() + ".cache", handler);
                                }
                            }
                        }else{
                            Log.e("yinle.cc uri","未获取权限无法使用");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the permission was permanently denied, so the system
                        // permission page is opened for the user to grant it by hand.
                        if(never){
                            Log.e("yinle.cc uri","请手动授予存储权限");
                            XXPermissions.startPermissionActivity(ReplyJudgeListExceptStatusTwoActivity.this,permissions);
                        }else{
                            Log.e("yinle.cc uri","获取存储权限失败");
                        }
                    }
                });
    }

    private void initResource() {
        mPresenter = new ReplyJudgeListExceptStatusTwoPresenter(this);
        tvTitleMain.setText("答辩列表");
        btnTitleAnyEvent.setText("评价标准");
        /**下载的百分比**/
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);//保留2位小数
        btnTitleAnyEvent.setTextColor(getResources().getColor(R.color.color_green_deep));
        mAdapter = new ReplyJudgeListExceptStatusTwoAdapter(mDataList);
        rvJudgeList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // Every row tap goes through the permission check before any file access.
        rvJudgeList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //这里面可以获取文件的地址 从而打开
                checkAPPReadStoragePermission(adapter,view,position);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume keeps the list current after returning from the slide screen;
        // the null check guards against a call before initResource.
        if(mPresenter != null)
            mPresenter.getReplyJudgeList(discussid);
    }
    /**
     * ll_progress is registered but has no case, so clicks on the overlay do nothing; having a
     * click listener makes it consume touches that would otherwise reach the list.
     */
    @OnClick({R.id.btn_back, R.id.btn_title_any_event, R.id.ll_progress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_title_any_event:
                mPresenter.getJudgeStandards(discussid);
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }
    @Override
    public void getJudgeList(ReplyJudgeListExceptStatusTwoResp resp) {
        mDataList.clear();
        // A null data field is replaced with an empty list, so the adapter never receives null and
        // the empty view appears instead.
        mDataList = resp.getData() != null ? resp.getData() : new ArrayList<ReplyJudgeListExceptStatusTwoResp.DataBean>();
        mAdapter.setNewData(mDataList);
        // The no-data layout is attached to the recycler's parent and is shown when the list is
        // empty.
        if(rvJudgeList != null)
            mAdapter.setEmptyView(R.layout.layout_no_data,(ViewGroup) rvJudgeList.getParent());
    }
    @Override
    public void getStandards(ReplyJudgeStandards replyJudgeStandards) {
        // The dialog gets the standards data together with maxCount.
        EducationStandardDiaolog educationStandardDiaolog  = new EducationStandardDiaolog(ReplyJudgeListExceptStatusTwoActivity.this,replyJudgeStandards.getData(), ReplyJudgeListExceptStatusTwoActivity.this,maxCount);
        educationStandardDiaolog.show();
    }

    @Override
    public void downloadSuccess(String filepath) {
        // Hides the overlay so rows can be tapped again.
        llProgress.setVisibility(View.GONE);
        File f = Environment.getExternalStorageDirectory();
        // The marker is written into the folder built from the tap-time fields, so the next tap on
        // this row takes the direct-open branch.
        wiriteFile(f.getPath() + "/EDU/Reply/"+EducationApplication.getUserInfo().getUSER_ID()+"/"+discussid+"/"+groupid+"/"+thesisid);
        Intent intent = new Intent(ReplyJudgeListExceptStatusTwoActivity.this,
                ReplySlideExceptTwoActivity.class);
        // The path comes from the presenter, while the other extras come from the row saved at tap
        // time.
        intent.putExtra("path", filepath);
        intent.putExtra("filename",thesisname);
        intent.putExtra("thesisid",thesisid);
        intent.putExtra("discussid",discussid);
        intent.putExtra("groupid",groupid);
        intent.putExtra("score", score);
        intent.putExtra("levelname", levelname);
        intent.putExtra("maxcount", maxCount);
        intent.putExtra("ismust", ismust);
        intent.putExtra("chapter_score", (Serializable) mChapterBean);
        startActivity(intent);
    }

    @Override
    public void showProgress() {
        if(!isFinishing())
            showProgressDialog("");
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
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(ReplyJudgeListExceptStatusTwoActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }catch (Exception ex){}
    }

    /**
     * 接受peresent 层进度的消息
     */
    private Handler handler = new Handler() {
        // Only DOWN_WHAT messages are handled: arg1 0 marks the start, 1 carries a Progress under
        // the key "progress", and other values are ignored.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == BasePresenter.DOWN_WHAT) {
                    switch (msg.arg1) {
                        case 0:
                            tvProgress.setText("开始下载...");
                            break;
                        case 1:
                            progressPrecent = (Progress) msg.getData().getSerializable("progress");
                            String currentSize = Formatter.formatFileSize(ReplyJudgeListExceptStatusTwoActivity.this, progressPrecent.currentSize);
                            String totalSize = Formatter.formatFileSize(ReplyJudgeListExceptStatusTwoActivity.this, progressPrecent.totalSize);
                            // Stores the total size in both raw and formatted form on every
                            // progress update.
                            length = progressPrecent.totalSize;
                            filelength = totalSize;
                            String speed = Formatter.formatFileSize(ReplyJudgeListExceptStatusTwoActivity.this, progressPrecent.speed);
                            // Example text for fraction 0.25: the percentage 25.00%, then the
                            // speed per second and current/total size, each on its own line.
                            tvProgress.setText("下载中,请勿退出..." + numberFormat.format(progressPrecent.fraction) + "\n下载速度" + String.format("%s/s", speed) +
                                    "\n下载大小" + currentSize + "/" + totalSize);
                            break;
                    }
                }
            } catch (Exception ex) {

            }
        }
    };
    /**
     * 记录下载文件的状态
     *
     * @param folderPath 文件夹路径
     */
    private void wiriteFile(String folderPath) {
        DataOutputStream out = null;
        try {
            File f = new File(folderPath, "downstatus.edu");
            out = new DataOutputStream(new FileOutputStream(f, true));
            // writeUTF writes a two-byte length followed by modified UTF-8 bytes.
            out.writeUTF(TimeUtils.date2String(new Date()));
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception Ex) {

        } finally {
            // Closes the stream again when an exception happened before the close in the try
            // block.
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

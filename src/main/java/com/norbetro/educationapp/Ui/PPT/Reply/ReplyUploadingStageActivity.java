/*
 * Shows whether a defence thesis and a report have been uploaded for one discussion and group, and
 * opens either one in a PDF viewer, downloading it into a per-user folder on external storage
 * first when needed. onCreate reads fileName, discussid and groupid from saved state or the
 * intent, and initView asks the presenter for the upload stage. getUploadingStageSuccess stores
 * the response in mResp and styles the tiles. A tile click looks for the cached file plus a
 * downstatus.edu marker; if either is absent it starts a download whose progress arrives through
 * handler, and downSuccess then writes the marker and opens the viewer. Until the first response
 * arrives, mResp is null and taps on the thesis or report tile do nothing.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyUploadingStageResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Presenter.Reply.ReplyUploadingStagePresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyUploadingView;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.CleanUtils;
import com.norbetro.educationapp.Utils.TimeUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Date;
import java.util.List;

/**
 * Acts as the view for ReplyUploadingStagePresenter, which calls back into
 * getUploadingStageSuccess, downSuccess, progress, message and login methods.
 */
public class ReplyUploadingStageActivity extends BaseActivity implements IReplyUploadingView {

    /**
     * Set in onCreate and written back out in onSaveInstanceState; discussid and groupid become
     * path segments of the download folder and parameters of every stage request.
     */
    private String fileName, discussid, groupid;
    private ReplyUploadingStagePresenter mPresenter;
    /**
     * Replaced on every successful stage response, including the title-button refresh; every click
     * path that reads it is reached only after a null check.
     */
    private ReplyUploadingStageResp.DataBean mResp;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_chapter_status)
    TextView tvChapterStatus;
    @BindView(R.id.rl_chapter_distribution)
    RelativeLayout rlDistribution;
    @BindView(R.id.rl_pdf)
    RelativeLayout rlPdf;
    @BindView(R.id.rl_word)
    RelativeLayout rlWord;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.tv_pdf_name)
    TextView tvPdfName;
    @BindView(R.id.tv_word_name)
    TextView tvWordName;
    @BindView(R.id.rl_upload_desc)
    RelativeLayout rlUploadDesc;

    @BindView(R.id.progress)
    SpinKitView progress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.ll_progress)
    RelativeLayout llProgress;

    /**
     * Updated on each progress message in handler and holds the latest download snapshot and total
     * size.
     */
    private Progress progressPrecent;
    private long length;
    private String filelength;
    /**
     * Built in initView as a percent format with at least two decimals, so a fraction of 0.4567
     * shows as 45.67% in an English locale.
     */
    private NumberFormat numberFormat = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply__uploading_stage);
        ButterKnife.bind(this);
        // Saved values win over the intent so the identifiers survive the activity being
        // recreated, for example on rotation.
        if(savedInstanceState != null) {
            fileName = savedInstanceState.getString("fileName");
            discussid = savedInstanceState.getString("discussid");
            groupid = savedInstanceState.getString("groupid");
        } else {
            fileName = getIntent().getStringExtra("fileName");
            discussid = getIntent().getStringExtra("discussid");
            groupid = getIntent().getStringExtra("groupid");
        }
        initView();
        Log.e("reply.debug activity","ReplyUploadingStageActivity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fileName",fileName);
        outState.putString("discussid",discussid);
        outState.putString("groupid",groupid);
    }

    private void initView() {
        // The presenter must exist before the stage request on the next lines, and it is the
        // object every later click uses to download or refresh.
        mPresenter = new ReplyUploadingStagePresenter(this);
        tvTitleMain.setText(fileName);
        btnTitleAnyEvent.setText("刷新");
        mPresenter.getReplyUploadingStage(discussid,groupid);
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
    }

    @Override
    public void getUploadingStageSuccess(ReplyUploadingStageResp resp) {
        mResp = resp.getData();
        // A report rate above zero shows the report tile; zero or a negative rate hides it
        // completely.
        if(mResp.getReportrate() > 0){
            rlWord.setVisibility(View.VISIBLE);
        } else {
            rlWord.setVisibility(View.GONE);
        }

        // Upload flag 1 means the thesis exists: orange with an unassigned label when the chapter
        // count is 0, otherwise green with the count shown in white. Any other flag value turns
        // the tile red.
        if(mResp.getIsuploadthesis() == 1){
            tvChapterStatus.setVisibility(View.VISIBLE);
            if(mResp.getChaptercount() == 0){
                rlPdf.setBackgroundResource(R.drawable.shape_orange_6);
                tvChapterStatus.setText("未分配章节");
                tvChapterStatus.setBackgroundResource(R.drawable.shape_white_6);
                tvPdfName.setText("当前文件："+mResp.getThsisfilename());
            } else {
                rlPdf.setBackgroundResource(R.drawable.shape_common_green_radius_6);
                tvChapterStatus.setText("共"+mResp.getChaptercount()+"章");
                tvChapterStatus.setTextColor(getResources().getColor(R.color.color_white));
                tvChapterStatus.setBackground(null);
                tvPdfName.setText("当前文件："+mResp.getThsisfilename());
            }
        } else {
            rlPdf.setBackgroundResource(R.drawable.shape_red_6);
            tvPdfName.setText("当前文件：暂未上传");
        }

        // Styles the report tile independently of its visibility, so a hidden tile still gets the
        // correct colour for when a later refresh shows it.
        if(mResp.getIsuploadreport() == 1){
            rlWord.setBackgroundResource(R.drawable.shape_common_green_radius_6);
            tvWordName.setText("当前文件："+mResp.getReportfilename());
        } else {
            rlWord.setBackgroundResource(R.drawable.shape_red_6);
            tvWordName.setText("当前文件：暂未上传");
        }
    }

    @Override
    public void downSuccess(String path ,String type) {
        llProgress.setVisibility(View.GONE);
        if("report".equals(type)){
            // Writes the marker into the folder named by the report file id, the same folder the
            // click path checks, so the next tap opens the cached copy without downloading again.
            wiriteFile(Environment.getExternalStorageDirectory().getPath() + "/EDU/Reply/"+ EducationApplication.getUserInfo().getUSER_ID() +"/"+ discussid +"/"+ groupid +"/"+mResp.getReportfileid());
            Intent intent = new Intent(this,ReplyReportPdfActivity.class);
            intent.putExtra("path",path);
            intent.putExtra("filename",mResp.getReportfilename());
            startActivity(intent);
        } else {
            // Same marker step for the thesis folder; the viewer also receives the chapter count
            // and the identifiers so it can work with chapters.
            wiriteFile(Environment.getExternalStorageDirectory().getPath() + "/EDU/Reply/"+ EducationApplication.getUserInfo().getUSER_ID() +"/"+ discussid +"/"+ groupid +"/"+mResp.getThsisfileid());
            Intent intent = new Intent(this,ReplyThesisPdfActivity.class);
            intent.putExtra("path",path);
            intent.putExtra("filename",mResp.getThsisfilename());
            intent.putExtra("status",mResp.getChaptercount());
            intent.putExtra("discussid",discussid);
            intent.putExtra("groupid",groupid);
            startActivity(intent);
        }
    }

    @Override
    public void showProgress() {
        // Skips dialog changes once the activity is finishing, since showing a dialog on a closing
        // window can fail.
        if (!this.isFinishing()) {
            showProgressDialog("");
        }
    }

    @Override
    public void hideProgress() {
        if (!this.isFinishing()) {
            hideProgressDialog();
        }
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
            Intent intent = new Intent(this,LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {}
    }

    /**
     * The report path requests storage permission before touching external storage, while the
     * thesis path opens files directly.
     */
    private void checkAPPReadStoragePermission() {
        XXPermissions.with(this)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // Proceeds only when every requested permission was granted; partial
                            // grants just log.
                            if (all) {
                                Log.e("reply.debug all","已获取权限");
                                if(mResp == null){
                                    return;
                                }
                                // Report flag 0 means nothing to open, so the user is told to
                                // upload and refresh.
                                if(mResp.getIsuploadreport() == 0){
                                    showToast("暂未上传报告书，请上传之后刷新页面点击查看");
                                } else {
                                    File file = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Reply/"+ EducationApplication.getUserInfo().getUSER_ID() +"/"+ discussid +"/"+ groupid +"/"+mResp.getReportfileid());
                                    if(!file.exists()){
                                        // If the folder cannot be created the tap silently does
                                        // nothing.
                                        if(!file.mkdirs()){
                                            return;
                                        }
                                    }

                                    // The cache file is named after the file id and user id inside
                                    // the id folder, for example report id 42 and user 7 give
                                    // .../42/42_7.cache.
                                    File checkFile = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Reply/"+ EducationApplication.getUserInfo().getUSER_ID() +"/"+ discussid +"/"+ groupid +"/"+mResp.getReportfileid() + "/" +mResp.getReportfileid()+"_"+EducationApplication.getUserInfo().getUSER_ID()+".cache");
                                    File statusMarker = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Reply/"+ EducationApplication.getUserInfo().getUSER_ID() +"/"+ discussid +"/"+ groupid +"/"+mResp.getReportfileid() +"/","downstatus.edu");
                                    // Both files must exist: within this class the marker is
                                    // written only in downSuccess, so a cache file without a
                                    // marker means an earlier download never finished.
                                    if(checkFile.exists() && checkFile.isFile() && statusMarker.exists() && statusMarker.isFile()){
                                        Intent intent = new Intent(ReplyUploadingStageActivity.this,ReplyReportPdfActivity.class);
                                        intent.putExtra("path",checkFile.getPath());
                                        intent.putExtra("filename",mResp.getReportfilename());
                                        startActivity(intent);
                                    } else {
                                        // A leftover partial cache is handed to CleanUtils before
                                        // downloading again into the same name.
                                        if(checkFile.exists() && checkFile.isFile()){
                                            CleanUtils.cleanCustomCache(checkFile.getPath());
                                        }
                                        llProgress.setVisibility(View.VISIBLE);
                                        // The report tag comes back through downSuccess to pick
                                        // the report viewer; handler receives progress updates
                                        // while the overlay is visible.
                                        mPresenter.downLoadFile(ReplyApi.downReport(mResp.getReportfileid()),file.getPath(),mResp.getReportfileid()+"_"+EducationApplication.getUserInfo().getUSER_ID()+".cache",handler,"report");
                                    }
                                }
                            } else {
                                Log.e("reply.debug uri","未获取权限无法使用");
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // When the user has permanently denied the request, the app settings
                            // page is opened so the permission can be granted by hand.
                            if (never) {
                                Log.e("reply.debug uri","请手动授予存储权限");
                                XXPermissions.startPermissionActivity(ReplyUploadingStageActivity.this, permissions);
                            } else {
                                Log.e("reply.debug uri","获取存储权限失败");
                            }
                        }
                    });
    }

    /**
     * Created without a Looper argument while the activity is being constructed on the main
     * thread, so messages run on the UI thread and may update views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only download messages are handled; arg1 0 marks the start and arg1 1 carries a
            // Progress object under the progress key. Other arg1 values are ignored.
            if (msg.what == BasePresenter.DOWN_WHAT) {
                switch (msg.arg1) {
                    case 0:
                        try{
                            tvProgress.setText("开始下载...");
                        }catch (Exception e){}
                        break;
                    case 1:
                        try{
                            progressPrecent = (Progress)msg.getData().getSerializable("progress");
                            // formatFileSize turns byte counts into readable text such as kB or
                            // MB, using the activity for locale.
                            String currentSize = Formatter.formatFileSize(ReplyUploadingStageActivity.this, progressPrecent.currentSize);
                            String totalSize = Formatter.formatFileSize(ReplyUploadingStageActivity.this, progressPrecent.totalSize);
                            length = progressPrecent.totalSize;
                            filelength = totalSize;
                            String speeds = Formatter.formatFileSize(ReplyUploadingStageActivity.this, progressPrecent.speed);
                            // Shows percent, speed per second and downloaded/total size on three
                            // lines; any exception, for example views gone after the activity
                            // closed, is swallowed.
                            tvProgress.setText("下载中,请勿退出..." + numberFormat.format(progressPrecent.fraction)
                                    + "\n下载速度" + String.format("%s/s", speeds)
                                    + "\n下载大小" + currentSize + "/" + totalSize);
                        }catch (Exception e){}
                        break;
                }
            }
        }
    };

    /**
     * One dispatcher for all bound click targets; the id decides the action.
     */
    @OnClick({R.id.btn_back, R.id.rl_chapter_distribution, R.id.rl_pdf, R.id.rl_word, R.id.rl_upload_desc, R.id.btn_title_any_event, R.id.ll_progress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_upload_desc:
                startActivity(new Intent(this,ReplyUploadRuleActivity.class));
                break;
            case R.id.rl_chapter_distribution:
                Intent intent = new Intent(this,ReplyChapterActivity.class);
                intent.putExtra("discussid",discussid);
                intent.putExtra("groupid",groupid);
                startActivity(intent);
                break;
            // The thesis path mirrors the report path but skips the permission request.
            case R.id.rl_pdf:
                if(mResp == null){
                    break;
                }
                // Thesis flag 0 means no file has been uploaded yet, so only a hint is shown.
                if(mResp.getIsuploadthesis() == 0){
                    showToast("暂未上传答辩文件，请上传之后刷新页面点击查看");
                } else {
                    File file = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Reply/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + discussid + "/" + groupid + "/" + mResp.getThsisfileid());
                    if (!file.exists()) {
                        if (!file.mkdirs()) {
                            return;
                        }
                    }

                    // Uses the same id_userid.cache naming as the report, inside the thesis id
                    // folder.
                    File checkFile = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Reply/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + discussid + "/" + groupid + "/" + mResp.getThsisfileid() + "/" + mResp.getThsisfileid() + "_" + EducationApplication.getUserInfo().getUSER_ID() + ".cache");
                    File statusMarker = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Reply/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + discussid + "/" + groupid + "/" + mResp.getThsisfileid() + "/", "downstatus.edu");
                    // Opens the cached thesis directly when both the file and the completion
                    // marker are present.
                    if (checkFile.exists() && checkFile.isFile() && statusMarker.exists() && statusMarker.isFile()) {
                        Intent it = new Intent(this, ReplyThesisPdfActivity.class);
                        it.putExtra("path", checkFile.getPath());
                        it.putExtra("filename", mResp.getThsisfilename());
                        it.putExtra("status", mResp.getChaptercount());
                        it.putExtra("discussid", discussid);
                        it.putExtra("groupid", groupid);
                        startActivity(it);
                    } else {
                        if (checkFile.exists() && checkFile.isFile()) {
                            CleanUtils.cleanCustomCache(checkFile.getPath());
                        }
                        llProgress.setVisibility(View.VISIBLE);
                        // Tagged thesis so downSuccess writes the marker into this folder and
                        // opens the thesis viewer.
                        mPresenter.downLoadFile(ReplyApi.downThesis(mResp.getThsisfileid()), file.getPath(), mResp.getThsisfileid() + "_" + EducationApplication.getUserInfo().getUSER_ID() + ".cache", handler, "thesis");
                    }
                }
                break;
            case R.id.rl_word:
                checkAPPReadStoragePermission();
                break;
            case R.id.btn_title_any_event:
                // Refresh repeats the stage request, so tiles reflect uploads made elsewhere after
                // returning here.
                mPresenter.getReplyUploadingStage(discussid,groupid);
                break;
            // Binding a listener makes the overlay clickable, so taps on it are consumed with no
            // action instead of reaching the tiles behind it.
            case R.id.ll_progress:
                break;
        }
    }

    /**
     * Appends a UTF-encoded timestamp to downstatus.edu inside the given folder; only the marker's
     * existence is checked elsewhere, and the timestamp text comes from TimeUtils.
     */
    private void wiriteFile(String downFilePath){
        DataOutputStream dataOutputStream = null;
        try {
            File statusMarker = new File(downFilePath, "downstatus.edu");
            // Opens in append mode, so a repeated download adds another timestamp instead of
            // truncating the marker.
            dataOutputStream = new DataOutputStream(new FileOutputStream(statusMarker, true));
            dataOutputStream.writeUTF(TimeUtils.date2String(new Date()));
            dataOutputStream.flush();
            dataOutputStream.close();
        } catch (IOException e){
            e.printStackTrace();
        } catch (Exception e) {
        } finally {
            // Closes the stream here too when an exception stopped the try block before its own
            // close.
            try{
                if(dataOutputStream != null){
                    dataOutputStream.flush();
                    dataOutputStream.close();
                }
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }
}

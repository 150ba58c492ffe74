/*
 * Shows the full detail of a quoted discussion post whose author avatar, name, time, text and
 * attached file list all arrive as Intent extras. Tapping a file chooses an action by its
 * filetype: types 1 and 2 open a large-picture dialog, type 3 flags the item and redraws the list,
 * and type 4 is a document that is cached on external storage. For type 4, a folder keyed by user,
 * forum, group and file id is checked for both the cached file and a downstatus.edu marker; with
 * both present DiscussPdfActivity opens at once, otherwise the presenter downloads the file.
 * Download progress comes back as Messages to handler, and on success the presenter calls
 * downOthersSuccess, which writes the marker and opens the PDF screen. The folder and file names
 * built in the click handler must match what downOthersSuccess receives, or a finished download is
 * never found again.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.lzy.okgo.model.Progress;
import com.norbetro.educationapp.Adapter.studyAdapter.discuss.DiscussFileChildAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussChatOthersResp;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussChatThemeResp;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussMineChatAllResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Presenter.discuss.DiscussChatMainPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Discuss.View.IDiscussMineView;
import com.norbetro.educationapp.Utils.CleanUtils;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationShowLargePicDialog;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Date;
import java.util.List;

public class DiscussQuoteAllActivity extends BaseActivity implements IDiscussMineView {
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
    @BindView(R.id.user_head)
    SimpleDraweeView userHead;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_user_content)
    TextView tvUserContent;
    @BindView(R.id.rv_teacher_file)
    EducationNoScorllLinearVerticalRecyclerView rvTeacherFile;
    @BindView(R.id.progress)
    SpinKitView progress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.ll_progress)
    RelativeLayout llProgress;
    /**
     * Copied from the Intent extras in initResource and shown once; nothing updates them
     * afterwards.
     */
    private String userhead, username, createtime, content;
    private List<DiscussMineChatAllResp.DataBean.FileBean> fileBean;
    private DiscussChatMainPresenter mPresenter;
    private DiscussFileChildAdapter mAdapter;
    private String fileid;
    /**
     * Percent format with two decimals, so a progress fraction of 0.4567 is shown as 45.67%.
     */
    private NumberFormat numberFormat;
    /**
     * The three fields below are overwritten by every progress message, so they hold the values
     * from the most recent one.
     */
    private Progress progressPrecent;
    private long length;
    private String filelength;
    private String forumid;
    private String groupid;
    /**
     * Created with no Looper argument while the activity is being built on the main thread, so
     * handleMessage runs there and may touch views directly. Only messages whose what is
     * BasePresenter.DOWN_WHAT are read: arg1 0 means the download started, arg1 1 carries a
     * serialized Progress under the key "progress".
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == BasePresenter.DOWN_WHAT) {
                switch (msg.arg1) {
                    case 0:
                        // Any exception is dropped, so a bad message leaves the progress text as
                        // it was instead of crashing the main thread.
                        try {
                            tvProgress.setText("开始下载...");
                        } catch (Exception e) {
                        }

                        break;
                    case 1:
                        try {
                            // If the bundle holds no Progress this is null, the next lines throw,
                            // and the catch below drops the update.
                            progressPrecent = (Progress) msg.getData().getSerializable("progress");
                            PrintUtils.Out(progressPrecent);
                            // formatFileSize turns raw byte counts into a short human-readable
                            // size string for display.
                            String currentSize = Formatter.formatFileSize(DiscussQuoteAllActivity.this, progressPrecent.currentSize);
                            String totalSize = Formatter.formatFileSize(DiscussQuoteAllActivity.this, progressPrecent.totalSize);
                            length = progressPrecent.totalSize;
                            filelength = totalSize;
                            String speed = Formatter.formatFileSize(DiscussQuoteAllActivity.this, progressPrecent.speed);
                            // Example: fraction 0.5 gives "50.00%", followed by the speed per
                            // second and the current/total sizes on separate lines.
                            tvProgress.setText("下载中,请勿退出..." + numberFormat.format(progressPrecent.fraction) + "\n" + "下载速度" + String.format("%s/s", speed) + "\n" + "下载大小" + currentSize + "/" + totalSize);
                        } catch (Exception e) {
                        }
                        break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_quote_all);
        ButterKnife.bind(this);
        // initResource writes to the bound views, so it must run after ButterKnife.bind.
        initResource();
        Log.e("quote.debug activity", "DiscussQuoteAllActivity");
    }


    private void initResource() {
        mPresenter = new DiscussChatMainPresenter(this);
        tvTitleMain.setText("查看详情");
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        userhead = getIntent().getStringExtra("userhead");
        username = getIntent().getStringExtra("username");
        createtime = getIntent().getStringExtra("createtime");
        content = getIntent().getStringExtra("content");
        forumid = getIntent().getStringExtra("forumid");
        groupid = getIntent().getStringExtra("groupid");
        // Unchecked cast of the serialized list; it is null when no "file" extra was sent, which
        // the check below handles.
        fileBean = (List<DiscussMineChatAllResp.DataBean.FileBean>) getIntent().getSerializableExtra("file");


        userHead.setImageURI(userhead);
        tvTeacherName.setText(username);
        tvStartDate.setText(createtime);
        // A null or empty text hides the content view instead of leaving a blank gap.
        if (TextUtils.isEmpty(content)) {
            tvUserContent.setVisibility(View.GONE);
        } else {
            tvUserContent.setVisibility(View.VISIBLE);
            tvUserContent.setText(content);
        }
        // With no files the list is hidden and no adapter is created, so no click handling is
        // installed.
        if (fileBean == null || fileBean.isEmpty()) {
            rvTeacherFile.setVisibility(View.GONE);
        } else {
            rvTeacherFile.setVisibility(View.VISIBLE);
            mAdapter = new DiscussFileChildAdapter(fileBean, this);
            rvTeacherFile.setAdapter(mAdapter);
            mAdapter.setmItemClick(new DiscussFileChildAdapter.itemClickListener() {
                @Override
                public void onItemClick(final int position) {
                    // Filetype values other than 1 to 4 fall through the switch and do nothing.
                    switch (fileBean.get(position).getFiletype()) {
                        case 1:
                            String fileurl1 = fileBean.get(position).getFileurl();
                            new EducationShowLargePicDialog(DiscussQuoteAllActivity.this, DiscussQuoteAllActivity.this, fileurl1, null).show();
                            break;
                        case 2:
                            String fileurl2 = fileBean.get(position).getFileurl();
                            new EducationShowLargePicDialog(DiscussQuoteAllActivity.this, DiscussQuoteAllActivity.this, fileurl2, null).show();
                            break;
                        case 3:
                            // Sets the item's isgifclick flag to 1 and refreshes the whole list so
                            // the item is rebound with the new flag.
                            fileBean.get(position).setIsgifclick(1);
                            mAdapter.notifyDataSetChanged();
                            break;
                        case 4:
                            fileid = fileBean.get(position).getFileid();
                            // One folder per user, forum, group and file; for example, user 7,
                            // forum 3, group 5 and file 9 give <external
                            // storage>/EDU/Discuss/7/3/5/9.
                            String path = Environment.getExternalStorageDirectory().getPath() + "/EDU/Discuss/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + forumid + "/" + groupid + "/" + fileid;
                            File parent = new File(path);
                            if (parent.exists() || parent.mkdirs()) {//父目录已存在，或创建父目录成功。
                                //2.判断本地是否存储文件
                                String path3 = Environment.getExternalStorageDirectory().getPath() + "/EDU/Discuss/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + forumid + "/" + groupid + "/" + fileid + "/" + fileid + "_" + EducationApplication.getUserInfo().getUSER_ID() + ".cache";
                                File file = new File(path3);
                                //3.判断当前目录是否存在状态文件
                                String path2 = Environment.getExternalStorageDirectory().getPath() + "/EDU/Discuss/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + forumid + "/" + groupid + "/" + fileid + "/";
                                File file2 = new File(path2, "downstatus.edu");
                                // Both checks are needed: the marker is written only after a
                                // successful download, so a cache file without it may be partial.
                                if (file.exists() && file.isFile()//本地下载完成
                                        && file2.exists() && file2.isFile()//有存在下载完成的状态文件
                                        ) {
                                    //跳转pdf页面
                                    Intent intent = new Intent(DiscussQuoteAllActivity.this, DiscussPdfActivity.class);
                                    intent.putExtra("path", file.getPath());
                                    startActivity(intent);
                                } else {
                                    //4.允许下载
                                    if (file.exists() && file.isFile()) {
                                        // A leftover cache without the marker is treated as
                                        // incomplete and deleted before downloading again.
                                        CleanUtils.cleanCustomCache(file.getPath());
                                        //删除重新下载
                                    }
                                    // The progress panel stays visible until downOthersSuccess
                                    // hides it.
                                    llProgress.setVisibility(View.VISIBLE);
                                    // The saved name must match path3 (fileid_userid.cache), or
                                    // the check above never finds the file. Progress goes to
                                    // handler. On success, downOthersSuccess writes the marker
                                    // next to the downloaded file.
                                    mPresenter.downLoad(fileBean.get(position).getFileurl(), parent.getPath(), fileBean.get(position).getFileid() + "_" + EducationApplication.getUserInfo().getUSER_ID() + ".cache", handler);

                                }
                            }
                            break;
                    }
                }
            });


            // Refreshes the list once after the adapter and click listener are attached.
            mAdapter.notifyDataSetChanged();
        }

    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showMsg(String message) {

    }

    @Override
    public void goLogin() {

    }


    /**
     * Appends the current time as a UTF string to downstatus.edu in the given folder; the click
     * handler checks only that this file exists. IOExceptions are printed and other exceptions
     * dropped, so a failed write leaves no marker and the next tap downloads again.
     */
    private void wiriteFile(String path) {
        File statusFile = new File(path, "downstatus.edu");
        DataOutputStream outStream = null;
        try {
            // Opened in append mode, so each successful download of the same file adds another
            // timestamp.
            outStream = new DataOutputStream(new FileOutputStream(statusFile, true));
            Date date = (new Date());
            String s = TimeUtils.date2String(date);
            outStream.writeUTF(s);
            outStream.flush();
            outStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
        } finally {
            if (outStream != null)
                try {
                    outStream.flush();
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public void getThemeAndLight(DiscussChatThemeResp respond) {

    }

    @Override
    public void getChatList(DiscussChatOthersResp respond) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void downOthersSuccess(String path) {
        llProgress.setVisibility(View.GONE);
        //wiriteFile保存状态文件
        wiriteFile(new File(path).getParent());
        //跳转pdf页面
        Intent intent = new Intent(this, DiscussPdfActivity.class);
        // The PDF screen gets the same path the cache check builds, so later taps skip the
        // download.
        intent.putExtra("path", path);
        startActivity(intent);

    }

}

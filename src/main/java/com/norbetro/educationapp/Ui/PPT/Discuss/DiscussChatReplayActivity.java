/*
 * Shows a paged list of replies received in one discussion forum and lets each reply open a reply
 * screen, its quoted message, a large picture or an attached file. The presenter fetches data and
 * calls back into the view methods here. Pull-to-refresh resets the shared page counter to 1 and
 * load-more increments it, and getList reads that counter to decide whether to replace or append
 * and whether more pages can exist. Attachments are cached in a per-user, per-forum, per-group,
 * per-file directory on external storage, and a cached file only counts as complete once a
 * downstatus.edu marker has been written beside it after the presenter reports success. Download
 * progress arrives through a Handler, and onPause asks the presenter to clear the forum's unread
 * marker.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss;

import android.annotation.SuppressLint;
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.lzy.okgo.model.Progress;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norbetro.educationapp.Adapter.studyAdapter.discuss.DiscussChatReplayAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussChatReplayResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Presenter.discuss.DiscussChatReplayPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Discuss.View.IDiscussChatReplayView;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.CleanUtils;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationShowLargePicDialog;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationRefreshLayout;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DiscussChatReplayActivity extends BaseActivity implements IDiscussChatReplayView{

    /**
     * Both ids come from the launching Intent in initResource and are passed on to child screens
     * and used as cache path segments; forumid also keys the list requests and the unread clear.
     */
    private String groupid;
    private String forumid;
    /**
     * Defaults to 2 when the Intent has no "status" extra; it is only handed to the adapter.
     */
    private int status ;
    /**
     * Backing list shared with the adapter; getList clears it for page 1 and appends to it for
     * later pages.
     */
    private List<DiscussChatReplayResp.DataBean> mDataList = new ArrayList<>();
    private DiscussChatReplayAdapter mAdapter ;
    private DiscussChatReplayPresenter mPresenter ;
    /**
     * 1-based page number, reset by refresh and incremented by load-more before each request is
     * sent, so getList sees the page that produced the response.
     */
    private int page = 1 ;
    /**
     * Id of the attachment most recently tapped, set in showPdf and used to build its cache
     * directory.
     */
    private String fileid;
    /**
     * Latest progress snapshot and total size, raw and formatted, recorded by the download
     * handler.
     */
    private Progress progressPrecent;
    private long length;
    private String filelength;
    /**
     * Created in initResource with two fraction digits; the handler's progress branch depends on
     * it, e.g. a fraction of 0.25 is shown as 25.00% in an English locale.
     */
    private NumberFormat numberFormat = null;

    /**
     * The view fields below are assigned by the binding class when ButterKnife.bind runs in
     * onCreate.
     */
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
    @BindView(R.id.rv_replay)
    EducationNoScorllLinearVerticalRecyclerView rvReplay;
    @BindView(R.id.smart_layout)
    EducationRefreshLayout smartLayout;
    @BindView(R.id.progress)
    SpinKitView progress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    /**
     * Progress overlay, made visible when a download starts and hidden in downOthersSuccess;
     * tvProgress holds its status text.
     */
    @BindView(R.id.ll_progress)
    RelativeLayout llProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_chat_replay);
        // Binding must come after setContentView and before initResource, which reads the bound
        // views.
        ButterKnife.bind(this);
        initResource();
        Log.e("sample.example activity", "DiscussChatReplayActivity");
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each time the screen leaves the foreground, the presenter is asked to clear the forum's
        // unread marker; this is skipped while no presenter exists.
        if(null!=mPresenter){
            mPresenter.clearRed(forumid,"2");
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case BasePresenter.DOWN_WHAT:
                    if(msg.arg1==0){
                        try{
                            tvProgress.setText("开始下载...");
                        }catch (Exception e){
                        }
                    }else if(msg.arg1==1){
                        try {
                            // Sizes go through Formatter.formatFileSize, e.g. 1.2 MB of 4.8 MB at
                            // 300 kB/s with fraction 0.25 is shown as 25.00% with speed 300 kB/s
                            // and size 1.2 MB/4.8 MB.
                            progressPrecent = (Progress) msg.getData().getSerializable("progress");
                            PrintUtils.Out(progressPrecent);
                            String nowLength = Formatter.formatFileSize(DiscussChatReplayActivity.this, progressPrecent.currentSize);
                            String allLength = Formatter.formatFileSize(DiscussChatReplayActivity.this, progressPrecent.totalSize);
                            length = progressPrecent.totalSize;
                            filelength = allLength;
                            float precent = progressPrecent.fraction;
                            String speed = Formatter.formatFileSize(DiscussChatReplayActivity.this, progressPrecent.speed);
                            String percent = numberFormat.format(precent);
                            tvProgress.setText("下载中,请勿退出..." + percent + "\n下载速度" + String.format("%s/s", speed)+"\n下载大小"+nowLength +"/"+allLength);
                        }catch (Exception e){
                        }


                    }

                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Sets up the presenter, adapter callbacks and refresh listeners, then triggers the first
     * load. The order matters: autoRefresh fires onRefresh, which needs mPresenter and forumid to
     * be assigned already.
     */
    private void initResource() {
        mPresenter = new DiscussChatReplayPresenter(this);
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);

        groupid = getIntent().getStringExtra("groupid");
        forumid = getIntent().getStringExtra("forumid");
        status = getIntent().getIntExtra("status",2);
        tvTitleMain.setText("我收到的回复");

        // The adapter is given the same list instance that getList fills.
        mAdapter = new DiscussChatReplayAdapter(mDataList,this,status);
        rvReplay.setAdapter(mAdapter);
        mAdapter.setmListener(new DiscussChatReplayAdapter.itemListener() {
            @Override
            public void replay(int index) {
                Intent discussFeedActivity = new Intent(DiscussChatReplayActivity.this, DiscussFeedActivity.class);
                discussFeedActivity.putExtra("floor",""+mAdapter.getData().get(index).getFloor());
                discussFeedActivity.putExtra("name",""+mAdapter.getData().get(index).getUsername());
                discussFeedActivity.putExtra("content",mAdapter.getData().get(index).getContent());
                discussFeedActivity.putExtra("file", (Serializable) mAdapter.getData().get(index).getFiles());
                discussFeedActivity.putExtra("userhead",mAdapter.getData().get(index).getAvatar());
                discussFeedActivity.putExtra("createtime",mAdapter.getData().get(index).getCreatetime());
                discussFeedActivity.putExtra("forumid",forumid);
                discussFeedActivity.putExtra("groupid",groupid);
                discussFeedActivity.putExtra("referdetailid",mAdapter.getData().get(index).getDetailid());
                startActivity(discussFeedActivity);
            }

            @Override
            public void showQuoteMessage(int index) {
                Intent discussQuoteAllActivity = new Intent(DiscussChatReplayActivity.this, DiscussQuoteAllActivity.class);
                discussQuoteAllActivity.putExtra("userhead",mAdapter.getData().get(index).getReferdetail().getAvatar());
                discussQuoteAllActivity.putExtra("username",mAdapter.getData().get(index).getReferdetail().getUsername());
                discussQuoteAllActivity.putExtra("createtime",mAdapter.getData().get(index).getReferdetail().getCreatetime());
                discussQuoteAllActivity.putExtra("content",mAdapter.getData().get(index).getReferdetail().getContent());
                discussQuoteAllActivity.putExtra("forumid",forumid);
                discussQuoteAllActivity.putExtra("groupid",groupid);
                discussQuoteAllActivity.putExtra("file", (Serializable) mAdapter.getData().get(index).getReferdetail().getFiles());

                startActivity(discussQuoteAllActivity);

            }

            @Override
            public void showPic(String url) {
                new EducationShowLargePicDialog(DiscussChatReplayActivity.this,DiscussChatReplayActivity.this,url,null).show();
            }

            @Override
            public void showGif(String url) {

            }

            @Override
            public void showPdf(int index, int indexFile) {
                // The cache directory is <external
                // storage>/EDU/Discuss/<userId>/<forumid>/<groupid>/<fileid> and the file is
                // <fileid>_<userId>.cache, e.g. user 7, forum 3, group 5 and file 9 give
                // .../EDU/Discuss/7/3/5/9/9_7.cache.
                fileid = mAdapter.getData().get(index).getFiles().get(indexFile).getFileid();

                File pdfPath = new File(Environment.getExternalStorageDirectory().getPath()+"/EDU/Discuss/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + forumid + "/" + groupid+"/"+fileid);
                // Continues only if the directory exists or can be created; otherwise the tap does
                // nothing.
                if (pdfPath.exists() || pdfPath.mkdirs()) {
                    File statu = new File(Environment.getExternalStorageDirectory().getPath()+"/EDU/Discuss/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + forumid + "/" + groupid+"/"+fileid+"/"+fileid+"_"+EducationApplication.getUserInfo().getUSER_ID()+".cache");
                    File status = new File(Environment.getExternalStorageDirectory().getPath()+"/EDU/Discuss/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + forumid + "/" + groupid+"/"+fileid+"/","downstatus.edu");
                    // The cached copy is opened only when both the cache file and its
                    // downstatus.edu marker exist. A cache file without a marker is treated as a
                    // partial download, deleted, and fetched again.
                    if (statu.exists() && statu.isFile() && status.exists() && status.isFile()) {
                        //打开文件
                        Intent discussPdfActivity = new Intent(DiscussChatReplayActivity.this, DiscussPdfActivity.class);
                        discussPdfActivity.putExtra("path",statu.getPath());
                        startActivity(discussPdfActivity);
                    }else{
                        if (statu.exists() && statu.isFile()) {
                            //删除错误文件
                            CleanUtils.cleanCustomCache(statu.getPath());
                        }

                        llProgress.setVisibility(View.VISIBLE);
                        // Downloads into pdfPath under the same name checked above, reports
                        // progress to handler and completion to downOthersSuccess.
                        mPresenter.downLoad(mAdapter.getData().get(index).getFiles().get(indexFile).getFileurl(), pdfPath.getPath(), mAdapter.getData().get(index).getFiles().get(indexFile).getFileid()+"_"+EducationApplication.getUserInfo().getUSER_ID() + ".cache",handler);
                    }
                }
            }
        });
        mAdapter.notifyDataSetChanged();

        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and re-enables load-more before requesting 10
                // items.
                page = 1;
                refreshLayout.setNoMoreData(false);
                mPresenter.getChatReplayList(forumid,page+"","10");
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = page +1;
                mPresenter.getChatReplayList(forumid,page+"","10");
            }
        });
        if(smartLayout!=null&& mPresenter !=null){
            // autoRefresh runs the refresh listener above, which loads page 1.
            smartLayout.autoRefresh();
            smartLayout.setNoMoreData(false);
        }

    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // The refresh layout is left alone while the activity is finishing.
        if(!isFinishing()){
            smartLayout.refreshComplete();
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        // Clears the stored user, then opens login with CLEAR_TASK and NEW_TASK, which together
        // empty the back stack so no earlier screen remains behind it.
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent loginActivity = new Intent(DiscussChatReplayActivity.this, LoginActivity.class);
            loginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(loginActivity);
        }catch (Exception e){
        }

    }


    @Override
    public void getList(DiscussChatReplayResp data) {
        try{
            // page still holds the number sent with the request that produced this response, so
            // page 1 replaces the list and later pages append to it.
            if(page==1){
                mDataList.clear();
            }
            // A page shorter than the 10 items requested means the server has nothing further.
            if(data.getData().size()<10){
                smartLayout.finishLoadMoreWithNoMoreData();
            }
            mDataList.addAll(data.getData());
            mAdapter.setNewData(mDataList);
            mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvReplay.getParent());
            // With fewer than 10 items in total, load-more stays off. From 10 items upward it is
            // turned back on when this page was full.
            if(mDataList.size()==0){
                smartLayout.setNoMoreData(true);
            }
            else if(mDataList.size()<10){
                smartLayout.setNoMoreData(true);
            }else if(data.getData().size()>=10){
                smartLayout.setNoMoreData(false);
            }

        }catch (Exception e){

        }
    }

    @Override
    public void downOthersSuccess(String path) {
        // path is the downloaded file, so its parent is the per-file directory that showPdf
        // checks. The marker written there makes later taps open the file directly.
        llProgress.setVisibility(View.GONE);
        //写入一个状态文件表名  已经下载完了
        wiriteFile(new File(path).getParent());
        Intent discussPdfActivity = new Intent(DiscussChatReplayActivity.this, DiscussPdfActivity.class);
        discussPdfActivity.putExtra("path",path);
        startActivity(discussPdfActivity);
    }
    /**
     * Appends the current time as a UTF string to downstatus.edu in the given directory. showPdf
     * only checks that the file exists, and append mode means repeated downloads add entries
     * instead of overwriting.
     */
    private void wiriteFile(String path) {
        DataOutputStream out = null;
        try
        {
            File file=new File(path,"downstatus.edu");

            out = new DataOutputStream(new FileOutputStream(file,true));

            out.writeUTF(TimeUtils.date2String(new Date()));
            out.flush();
        } catch (IOException e)
        {
            e.printStackTrace();
        } catch (Exception e)
        {
        }finally{
            // Flushes and closes the stream whenever it was opened, including after a failed
            // write.
            try {
                if(null!=out){
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


}

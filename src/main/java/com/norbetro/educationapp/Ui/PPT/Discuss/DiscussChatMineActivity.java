/*
 * Shows the signed-in user's own posts in one discussion forum as two lists: a paged list of all
 * their posts, and a second section filled through getChatList. initResource reads forumid,
 * groupid and status from the launching intent, builds the presenter and both list hookups, then
 * calls autoRefresh, whose listener asks the presenter for page 1; results come back through the
 * IDiscussChatMineView callbacks. Attachments open as PDFs from a per-user cache folder on
 * external storage. A missing or unfinished copy is downloaded through the presenter, which
 * reports progress to the handler; on success downOthersSuccess writes a downstatus.edu marker and
 * opens the viewer.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss;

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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norbetro.educationapp.Adapter.studyAdapter.discuss.DiscussChatMineAdapter;
import com.norbetro.educationapp.Adapter.studyAdapter.discuss.DiscussZanAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussMineChatAllResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Presenter.discuss.DiscussMineChatPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Discuss.View.IDiscussChatMineView;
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

public class DiscussChatMineActivity extends BaseActivity implements IDiscussChatMineView {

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
    @BindView(R.id.ll_chat_all)
    LinearLayout llChatAll;
    @BindView(R.id.rv_all)
    EducationNoScorllLinearVerticalRecyclerView rvAll;
    @BindView(R.id.ll_mine_zan_part)
    LinearLayout llMineZanPart;
    @BindView(R.id.rl_zan)
    RelativeLayout rlZan;
    @BindView(R.id.rv_zan)
    EducationNoScorllLinearVerticalRecyclerView rvZan;
    @BindView(R.id.smart_layout)
    EducationRefreshLayout smartLayout;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;

    /**
     * Created in initResource; the null checks in onPause and before autoRefresh guard against use
     * before that point.
     */
    private DiscussMineChatPresenter mPresenter;

    /**
     * Grows with each loaded page and is the same list object handed to mAllAdapter through
     * setNewData.
     */
    private List<DiscussMineChatAllResp.DataBean> mFirstList = new ArrayList<>();
    private DiscussChatMineAdapter mAllAdapter;
    /**
     * Replaced by the data of each getChatList response.
     */
    private List<DiscussMineChatAllResp.DataBean> mZanList = new ArrayList<>();
    private DiscussZanAdapter mZanAdapter;

    /**
     * One-based page number shared by the refresh and load-more listeners and read by
     * getMineChatAll to decide between replacing and appending.
     */
    private int page = 1;

    private String forumid;
    private String groupid;
    /**
     * Id of the attachment most recently opened in showPdf; both adapters' showPdf callbacks
     * overwrite it and use it to build the cache paths.
     */
    private String fileid;


    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progress)
    SpinKitView progress;
    @BindView(R.id.ll_progress)
    RelativeLayout llProgress;

    /**
     * Percent formatter with two fraction digits, set in initResource; a fraction of 0.25 is shown
     * as 25.00%.
     */
    private NumberFormat numberFormat = null;
    /**
     * Holds the latest download progress and its total size as written by the handler's progress
     * case.
     */
    private Progress progressPrecent;
    private String filelength;
    private long length;
    /**
     * Taken from the intent with a default of 2 and passed unchanged to both adapters.
     */
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_chat_mine);
        ButterKnife.bind(this);
        initResource();

        Log.e("sample.example activity","DiscussChatMineActivity");
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mPresenter != null) {
            // Runs on every pause, so the presenter's clearRed call for this forum is repeated
            // each time the screen leaves the foreground.
            mPresenter.clearRed(forumid, "3");
        }
    }

    /**
     * Must run after ButterKnife.bind, because it touches bound views such as tvTitleMain and
     * rvAll.
     */
    private void initResource() {

        mPresenter = new DiscussMineChatPresenter(this);
        tvTitleMain.setText("我发表的言论");
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        forumid = getIntent().getStringExtra("forumid");
        groupid = getIntent().getStringExtra("groupid");
        status = getIntent().getIntExtra("status", 2);

        mAllAdapter = new DiscussChatMineAdapter(mFirstList, this, status);
        rvAll.setAdapter(mAllAdapter);
        mAllAdapter.setmListener(new DiscussChatMineAdapter.itemListener() {
            @Override
            public void replay(int postion) {
                //回复
                Intent intent = new Intent(DiscussChatMineActivity.this, DiscussFeedActivity.class);
                // Concatenating with an empty string makes the extra a String; a null floor would
                // become the text null.
                intent.putExtra("floor", mAllAdapter.getData().get(postion).getFloor() + "");
                intent.putExtra("name", mAllAdapter.getData().get(postion).getUsername() + "");
                intent.putExtra("content", mAllAdapter.getData().get(postion).getContent());
                // The cast lets putExtra take the list as Serializable; it throws
                // ClassCastException if the list's runtime type does not implement Serializable.
                intent.putExtra("file", (Serializable) mAllAdapter.getData().get(postion).getFiles());
                intent.putExtra("userhead", mAllAdapter.getData().get(postion).getAvatar());
                intent.putExtra("createtime", mAllAdapter.getData().get(postion).getCreatetime());
                intent.putExtra("forumid", forumid);
                intent.putExtra("groupid", groupid);
                intent.putExtra("referdetailid", mAllAdapter.getData().get(postion).getDetailid());
                startActivity(intent);
            }

            @Override
            public void showQuoteMessage(int postion) {
                Intent intent = new Intent(DiscussChatMineActivity.this, DiscussQuoteAllActivity.class);
                // Reads the quoted post through getReferdetail, so this callback expects the
                // tapped post to carry a quoted post.
                intent.putExtra("userhead", mAllAdapter.getData().get(postion).getReferdetail().getAvatar());
                intent.putExtra("forumid", forumid);
                intent.putExtra("groupid", groupid);
                intent.putExtra("username", mAllAdapter.getData().get(postion).getReferdetail().getUsername());
                intent.putExtra("createtime", mAllAdapter.getData().get(postion).getReferdetail().getCreatetime());
                intent.putExtra("content", mAllAdapter.getData().get(postion).getReferdetail().getContent());
                intent.putExtra("file", (Serializable) mAllAdapter.getData().get(postion).getReferdetail().getFiles());
                startActivity(intent);
            }

            @Override
            public void showPic(String url) {
                //图片
                new EducationShowLargePicDialog(DiscussChatMineActivity.this, DiscussChatMineActivity.this, url, null).show();
            }

            @Override
            public void showPdf(final int postion, final int index) {
                //文件
                fileid = mAllAdapter.getData().get(postion).getFiles().get(index).getFileid();
                // The folder is external storage plus /EDU/Discuss/<user
                // id>/<forumid>/<groupid>/<fileid>, so each user, forum, group and attachment gets
                // its own folder.
                File filedir1 = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Discuss/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + forumid + "/" + groupid + "/" + fileid);
                // If the folder neither exists nor can be created, the tap does nothing and shows
                // no message.
                if (filedir1.exists() || filedir1.mkdirs()) {
                    //如果文件夹已经存在
                    File cacheFile = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Discuss/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + forumid + "/" + groupid + "/" + fileid + "/" + fileid + "_" + EducationApplication.getUserInfo().getUSER_ID() + ".cache");
                    File statusMarker = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Discuss/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + forumid + "/" + groupid + "/" + fileid + "/", "downstatus.edu");
                    // The cache file alone is not enough: the marker is written only in
                    // downOthersSuccess after a download finishes, so a cache file without a
                    // marker counts as incomplete.
                    if (cacheFile.exists() && cacheFile.isFile() && statusMarker.exists() && statusMarker.isFile()) {
                        //如果缓存文件夹中存在文件
                        File file = new File(cacheFile.getPath());
                        Intent intent = new Intent(DiscussChatMineActivity.this, DiscussPdfActivity.class);
                        intent.putExtra("path", file.getPath());
                        startActivity(intent);
                    } else {
                        if (cacheFile.exists() && cacheFile.isFile()) {
                            // A leftover cache file from an unfinished download is removed before
                            // downloading it again.
                            CleanUtils.cleanCustomCache(cacheFile.getPath());
                        }
                        // Shows the progress overlay; downOthersSuccess hides it again.
                        llProgress.setVisibility(View.VISIBLE);
                        // The file name passed here must match the name used for cacheFile above
                        // (fileid + "_" + user id + ".cache"). Otherwise the cache check never
                        // finds the downloaded file.
                        mPresenter.downLoad(mAllAdapter.getData().get(postion).getFiles().get(index).getFileurl(), filedir1.getPath(), mAllAdapter.getData().get(postion).getFiles().get(index).getFileid() + "_" + EducationApplication.getUserInfo().getUSER_ID() + ".cache", handler);
                    }
                }
            }

            @Override
            public void showGif(String url) {
                //动画
            }
        });
        mAllAdapter.notifyDataSetChanged();


        // A pull to refresh goes back to page 1, reopens load-more, and requests both the first
        // ten posts and the second section's data.
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                page = 1;
                refreshLayout.setNoMoreData(false);
                mPresenter.getMineChatAll(forumid, page + "", "10");
                mPresenter.getMineChatLight(forumid);
            }
        });
        // Load-more only advances the page for the main list; the second section is not reloaded
        // here.
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                page += 1;
                mPresenter.getMineChatAll(forumid, page + "", "10");
            }
        });

        if (smartLayout != null && mPresenter != null) {
            // autoRefresh fires the refresh listener set above, so the first load takes the same
            // path as a manual pull; the listeners must be set before this call.
            smartLayout.autoRefresh();
            smartLayout.setNoMoreData(false);
        }
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getChatList(DiscussMineChatAllResp list) {
        // The old list is emptied and then replaced by the response's list, so the second section
        // always shows only the latest response.
        mZanList.clear();
        mZanList = list.getData();
        // An empty response hides both the section header and its container instead of showing an
        // empty list.
        if (mZanList.isEmpty()) {
            rlZan.setVisibility(View.GONE);
            llMineZanPart.setVisibility(View.GONE);
        } else {
            rlZan.setVisibility(View.VISIBLE);
            llMineZanPart.setVisibility(View.VISIBLE);
            // The adapter and its click handlers are built only for the first non-empty response;
            // later responses just swap the data with setNewData.
            if (mZanAdapter == null) {
                mZanAdapter = new DiscussZanAdapter(mZanList, this, status);
                rvZan.setAdapter(mZanAdapter);
                mZanAdapter.setmListener(new DiscussZanAdapter.itemListener() {
                    @Override
                    public void replay(int postion) {
                        //回复
                        Intent intent = new Intent(DiscussChatMineActivity.this, DiscussFeedActivity.class);
                        intent.putExtra("floor", mZanAdapter.getData().get(postion).getFloor() + "");
                        intent.putExtra("name", mZanAdapter.getData().get(postion).getUsername() + "");
                        intent.putExtra("content", mZanAdapter.getData().get(postion).getContent());
                        intent.putExtra("file", (Serializable) mZanAdapter.getData().get(postion).getFiles());
                        intent.putExtra("userhead", mZanAdapter.getData().get(postion).getAvatar());
                        intent.putExtra("createtime", mZanAdapter.getData().get(postion).getCreatetime());
                        intent.putExtra("forumid", forumid);
                        intent.putExtra("groupid", groupid);
                        intent.putExtra("referdetailid", mZanAdapter.getData().get(postion).getDetailid());
                        startActivity(intent);
                    }

                    @Override
                    public void showQuoteMessage(int postion) {
                        // Same screen as the main list's quote action, but reads the tapped post
                        // from mZanAdapter's data.
                        Intent intent = new Intent(DiscussChatMineActivity.this, DiscussQuoteAllActivity.class);
                        intent.putExtra("userhead", mZanAdapter.getData().get(postion).getReferdetail().getAvatar());
                        intent.putExtra("username", mZanAdapter.getData().get(postion).getReferdetail().getUsername());
                        intent.putExtra("createtime", mZanAdapter.getData().get(postion).getReferdetail().getCreatetime());
                        intent.putExtra("content", mZanAdapter.getData().get(postion).getReferdetail().getContent());
                        intent.putExtra("file", (Serializable) mZanAdapter.getData().get(postion).getReferdetail().getFiles());
                        intent.putExtra("forumid", forumid);
                        intent.putExtra("groupid", groupid);
                        startActivity(intent);
                    }

                    @Override
                    public void showPic(String url) {
                        //图片
                        new EducationShowLargePicDialog(DiscussChatMineActivity.this, DiscussChatMineActivity.this, url, null).show();
                    }

                    @Override
                    public void showPdf(final int postion, final int index) {
                        //文件
                        fileid = mZanAdapter.getData().get(postion).getFiles().get(index).getFileid();
                        // Uses the same folder scheme as the main list, so an attachment
                        // downloaded from either list is found by both.
                        File filedir1 = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Discuss/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + forumid + "/" + groupid + "/" + fileid);
                        if (filedir1.exists() || filedir1.mkdirs()) {
                            //如果文件夹已经存在(文件 -- 文件路径)
                            File cacheFile = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Discuss/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + forumid + "/" + groupid + "/" + fileid + "/" + fileid + "_" + EducationApplication.getUserInfo().getUSER_ID() + ".cache");
                            //下载完成标志 文件
                            File statusMarker = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Discuss/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + forumid + "/" + groupid + "/" + fileid + "/", "downstatus.edu");
                            if (cacheFile.exists() && cacheFile.isFile() && statusMarker.exists() && statusMarker.isFile()) {
                                //如果缓存文件夹中存在文件
                                File file = new File(cacheFile.getPath());
                                Intent intent = new Intent(DiscussChatMineActivity.this, DiscussPdfActivity.class);
                                intent.putExtra("path", file.getPath());
                                startActivity(intent);
                            } else {
                                if (cacheFile.exists() && cacheFile.isFile()) {
                                    CleanUtils.cleanCustomCache(cacheFile.getPath());
                                }
                                llProgress.setVisibility(View.VISIBLE);
                                mPresenter.downLoad(mZanAdapter.getData().get(postion).getFiles().get(index).getFileurl(), filedir1.getPath(), mZanAdapter.getData().get(postion).getFiles().get(index).getFileid() + "_" + EducationApplication.getUserInfo().getUSER_ID() + ".cache", handler);
                            }
                        }
                    }

                    @Override
                    public void showGif(String url) {
                        //动画
                    }
                });
                mZanAdapter.notifyDataSetChanged();
            } else {
                mZanAdapter.setNewData(mZanList);
            }
        }
    }

    @Override
    public void getMineChatAll(DiscussMineChatAllResp list) {
        try {
            // A first-page result replaces what is shown; any later page is appended to
            // mFirstList.
            if (page == 1) {
                mFirstList.clear();
            }
            rlAll.setVisibility(View.VISIBLE);
            // A page with fewer than ten posts is taken as the last one; for example, page 3
            // returning 4 posts ends load-more.
            if (list.getData().size() < 10) {
                smartLayout.finishLoadMoreWithNoMoreData();
            }
            mFirstList.addAll(list.getData());
            mAllAdapter.setNewData(mFirstList);
            mAllAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvAll.getParent());
            //底部内容较少,无法上拉
            if (mFirstList.size() == 0) {
                smartLayout.setNoMoreData(true);
            } else if (mFirstList.size() < 10) {
                smartLayout.setNoMoreData(true);
            } else if (list.getData().size() >= 10) {
                smartLayout.setNoMoreData(false);
            }
        } catch (Exception e) {
            Log.e("DiscussChatMineActivity", "getMineChatAll failed", e);
            smartLayout.finishLoadMore(false);
        }
    }

    @Override
    public void hideProgress() {
        // Skips ending the refresh animation when the activity is already finishing and its views
        // may be gone.
        if (!isFinishing()) {
            smartLayout.refreshComplete();
        }
    }

    @Override
    public void showProgress() {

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
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    //下载完成回调
    @Override
    public void downOthersSuccess(String path) {
        llProgress.setVisibility(View.GONE);
        //写内容的记录
        wiriteFile(new File(path).getParent());
        // The marker is written before the viewer opens, so tapping the same attachment later
        // opens the cached copy directly.
        Intent intent = new Intent(this, DiscussPdfActivity.class);
        intent.putExtra("path", path);
        startActivity(intent);
    }

    /**
     * Created as a field, so it is bound to the main thread's looper and its UI updates run there.
     * Only DOWN_WHAT messages are handled: arg1 0 means the download started, 1 carries a Progress
     * object under the key progress, and other values are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == BasePresenter.DOWN_WHAT) {
                try {
                    switch (msg.arg1) {
                        case 0:
                            tvProgress.setText("开始下载...");
                            break;
                        case 1:
                            // Any exception while reading or formatting the progress, such as a
                            // missing Progress object, is caught and ignored below, so a bad
                            // message leaves the text unchanged.
                            progressPrecent = (Progress) msg.getData().getSerializable("progress");
                            PrintUtils.Out(progressPrecent);
                            // formatFileSize turns the byte counts into short, locale-aware size
                            // text; the speed below is formatted the same way and shown per
                            // second.
                            String currentSize = Formatter.formatFileSize(DiscussChatMineActivity.this, progressPrecent.currentSize);//当前大小
                            String totalSize = Formatter.formatFileSize(DiscussChatMineActivity.this, progressPrecent.totalSize);//总大小
                            length = progressPrecent.totalSize;
                            filelength = totalSize;
                            String speed = Formatter.formatFileSize(DiscussChatMineActivity.this, progressPrecent.speed);//速度
                            // fraction is the completed share from 0 to 1, shown through
                            // numberFormat; 0.5 becomes 50.00%.
                            String fraction = numberFormat.format(progressPrecent.fraction);//整体进度
                            tvProgress.setText("下载中,请勿退出..." + fraction + "\n" +
                                    "下载速度" + String.format("%s/s", speed) + "\n" +
                                    "下载大小" + currentSize + "/" + totalSize);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {

                }

            }
        }
    };

    /**
     * 写一个文件记录已经下载过了这个pdf
     */
    private void wiriteFile(String url) {
        DataOutputStream out = null;
        try {
            // Writes downstatus.edu inside the given folder, the same marker name that showPdf
            // checks.
            File file = new File(url, "downstatus.edu");
            // Append mode adds one more record for each completed download instead of replacing
            // the file; only the file's existence matters to showPdf.
            out = new DataOutputStream(new FileOutputStream(file, true));
            String mesg = TimeUtils.date2String(new Date());
            // writeUTF stores a two-byte length followed by the text in modified UTF-8, so the
            // marker holds the completion time in binary form rather than plain text.
            out.writeUTF(mesg);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {

        } finally {
            // Closes the stream if an exception occurred after it was opened but before the close
            // in the try block.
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

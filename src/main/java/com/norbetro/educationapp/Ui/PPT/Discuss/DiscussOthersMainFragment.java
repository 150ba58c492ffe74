/*
 * Shows one page of a discussion's posts inside DiscussChatMainBaseActivity and lets the user page
 * through them, reply, quote and open attachments. The zero-based page index comes from the
 * arguments or from saved state. onResume and the host's refresh button ask
 * DiscussChatMainPresenter for page index+1, and the presenter answers through getChatList, which
 * rebuilds the adapter, updates the host's page total and paging controls, and wires the row
 * actions. Paging never reloads this list in place: goNext swaps in a new fragment for the target
 * page, and uses this class for every page except index 0. PDF attachments are cached on external
 * storage; the handler shows download progress, and downOthersSuccess writes a marker file so
 * later taps open the cached copy.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.github.ybq.android.spinkit.SpinKitView;
import com.lzy.okgo.model.Progress;
import com.norbetro.educationapp.Adapter.studyAdapter.discuss.DiscussChatAllAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseChatFragment;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussChatOthersResp;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussChatThemeResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Presenter.discuss.DiscussChatMainPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Discuss.View.IDiscussMineView;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.CleanUtils;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.Utils.SizeUtils;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationShowLargePicDialog;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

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
 * 主讨论 他人发言
 */
public class DiscussOthersMainFragment extends BaseChatFragment implements IDiscussMineView {


    @BindView(R.id.rv_all)
    EducationNoScorllLinearVerticalRecyclerView rvAll;
    @BindView(R.id.progress)
    SpinKitView progress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.ll_progress)
    RelativeLayout llProgress;
    @BindView(R.id.rl_send)
    RelativeLayout rlSend;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    private DiscussChatMainPresenter mPresenter;
    /**
     * Zero-based page number. The server request sends index + 1, and the page labels show index +
     * 1 over pageAll.
     */
    private int index = 0;
    Unbinder unbinder;
    /**
     * Page labels for the picker, one per page. They are rebuilt by initpage only after a
     * non-empty list response, so their count follows the latest server total.
     */
    private ArrayList<String> PageList = new ArrayList<>();
    /**
     * Total page count, first read from the host activity and then replaced by each non-empty
     * response's total.
     */
    private int pageAll;
    private OptionsPickerView pvCustomOptions;
    private DiscussChatAllAdapter mChatAdapter;
    private TextView tv_page_choose;
    private DiscussChatMainBaseActivity parentActivity;
    /**
     * Posts of the current page. Each response replaces the list, and a new adapter is built over
     * it.
     */
    private List<DiscussChatOthersResp.DataBean> mChatList = new ArrayList<>();
    private String filelength;
    private long length;
    private String fileid;
    private Progress progressPrecent;
    private NumberFormat numberFormat = null;
    /**
     * Raw screen position of the previous touch event, so each ACTION_MOVE shifts the button only
     * by the movement since the last event.
     */
    private int lastX;
    private int lastY;
    /**
     * Raw screen position where the current touch started. ACTION_UP compares against it to tell a
     * drag from a tap.
     */
    private int StartX;
    private int StartY;
    /**
     * Returned from the touch listener. It is true only after a gesture that moved 100 px or more,
     * which consumes ACTION_UP.
     */
    private boolean isclick;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discuss_others;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initResource runs, because initResource touches rlSend and
        // rvAll straight away.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        if (savedInstanceState != null) {
            // Restoring from saved state first keeps the page the user reached after recreation.
            // On a fresh start the arguments must be present; goNext always sets them.
            index = savedInstanceState.getInt("index", 0);
        } else {
            index = getArguments().getInt("index", 0);
        }
        initResource();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Keeps the page index across recreation. onCreateView reads it back under the same key.
        bundle.putInt("index", index);
    }

    private void initResource() {
        // The presenter must exist before the refresh listener and onResume use it, and before any
        // row action starts a download.
        mPresenter = new DiscussChatMainPresenter(this);
        numberFormat = NumberFormat.getPercentInstance();
        // Percent format with two decimals. A download fraction of 0.4567 is shown as "45.67%".
        numberFormat.setMinimumFractionDigits(2);
        //页码总值
        parentActivity = (DiscussChatMainBaseActivity) getHoldingActivity();
        // The page total is read before the next-button visibility check below, which compares
        // index with pageAll - 1.
        pageAll = parentActivity.getPageAll();
        rvAll.setNestedScrollingEnabled(false);
        // The draggable send button is shown and made movable only when the host's status is 2. In
        // every other case it is hidden.
        if (parentActivity.getStatus()==2){
            rlSend.setVisibility(View.VISIBLE);
            //移动的监听
            rlSend.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            isclick = false;
                            lastX = (int) event.getRawX();
                            lastY = (int) event.getRawY();
                            StartX = (int) event.getRawX();
                            StartY = (int) event.getRawY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            int dx = (int) event.getRawX() - lastX;
                            int dy = (int) event.getRawY() - lastY;

                            // Every edge moves by the same delta, so the button keeps its width
                            // and height while it is dragged.
                            int left = v.getLeft() + dx;
                            int top = v.getTop() + dy;
                            int right = v.getRight() + dx;
                            int bottom = v.getBottom() + dy;

                            // Each clamp pins one edge and recomputes the opposite one from the
                            // view size. For example, left = -15 becomes left = 0 and right =
                            // width.
                            if (left < 0) {
                                left = 0;
                                right = left + v.getWidth();
                            }

                            if (right > EducationApplication.getScreenWidth()) {
                                right = EducationApplication.getScreenWidth();
                                left = right - v.getWidth();
                            }

                            if (top < 0) {
                                top = 0;
                                bottom = top + v.getHeight();
                            }

                            // The bottom limit sits 120 dp above the screen height, so the button
                            // cannot be dragged into that bottom strip.
                            if (bottom > EducationApplication.getScreenHeight() - SizeUtils.dp2px(120)) {
                                bottom = EducationApplication.getScreenHeight() - SizeUtils.dp2px(120);
                                top = bottom - v.getHeight();
                            }
                            // Moves the view by setting its layout bounds directly. The next
                            // layout pass of the parent may put it back.
                            v.layout(left, top, right, bottom);
                            lastX = (int) event.getRawX();
                            lastY = (int) event.getRawY();
                            v.invalidate();
                            break;
                        case MotionEvent.ACTION_UP:
                            int dxStart = (int) event.getRawX() - StartX;
                            int dyStart = (int) event.getRawY() - StartY;
                            // A gesture that moved less than 100 px on both axes counts as a tap.
                            // The listener then returns false, and the view's own click handling
                            // runs onViewClicked. A larger drag returns true, which consumes
                            // ACTION_UP so no click fires.
                            if (100 > Math.abs(dxStart) && 100 > Math.abs(dyStart)) {
                                isclick = false;
                            } else {
                                isclick = true;
                            }
                            break;
                    }
                    return isclick;
                }
            });
        }else {
            rlSend.setVisibility(View.GONE);
        }
        parentActivity.getIvRefresh().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reloads the current page. The page number is sent as the 1-based string
                        // index + 1, together with the fixed arguments "20" and "1".
                        mPresenter.getChatList(
                                parentActivity.getForumid(),
                                parentActivity.getGroupid(),
                                index + 1 + "",
                                "20",
                                "1"
                        );
                    }
                }
        );
        // All three paging controls start hidden and are shown again in getChatList once a
        // response arrives. The next button is set right after, from the page total known at this
        // point.
        parentActivity.getTvNext().setVisibility(View.GONE);
        parentActivity.getRlChangePage().setVisibility(View.GONE);
        parentActivity.getTvPrevious().setVisibility(View.GONE);
        if ((index) == (pageAll - 1)) {
            // INVISIBLE rather than GONE keeps the button's space, so the rest of the paging bar
            // does not shift on the last page.
            parentActivity.getTvNext().setVisibility(View.INVISIBLE);
        } else {
            parentActivity.getTvNext().setVisibility(View.VISIBLE);

        }

        parentActivity.getTvNext().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field is increased before the jump. goNext then replaces this
                        // fragment with a new one built for the new index.
                        index++;
                        goNext(index);
                    }
                }
        );
        parentActivity.getTvPrevious().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index field is left unchanged here because this fragment is being
                        // replaced. An index of 1 leads to page 0, which goNext hands to
                        // DiscussFirstMainFragment.
                        goNext(index - 1);
                    }
                }
        );
        parentActivity.getRlChangePage().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new picker is built on each tap, so its preselected row and its header
                        // come from the current index and pageAll.
                        initCustomOptionPicker();
                        pvCustomOptions.show();
                    }
                }
        );


    }

    /**
     * Builds labels numbered from 1. With pageAll = 3 the list becomes "第1页", "第2页", "第3页".
     */
    private void initpage() {
        PageList.clear();
        for (int i = 0; i < pageAll; i++) {
            PageList.add("第" + (i + 1) + "页");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    private void initCustomOptionPicker() {

        pvCustomOptions = new OptionsPickerView.Builder(getHoldingActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the zero-based row. Picking "第3页" gives index 2, which goNext then
                // opens.
                index = options1;
                String tx = PageList.get(options1);
                // Strips the first and last character of the label. "第3页" becomes "3页" and then
                // "3", so the header reads "3/pageAll".
                String txt = tx.substring(1, tx.length());
                tx = txt.substring(0, txt.length() - 1);
                tv_page_choose.setText(tx + "/" + pageAll);
                goNext(index);
            }
        })
                .setLayoutRes(R.layout.layout_pick_view, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The header label is kept in a field so the select callback and the wheel
                        // listener can update it.
                        tv_page_choose = v.findViewById(R.id.tv_page_choose);
                        tv_page_choose.setText((index + 1) + "/" + pageAll);
                        Button btnCancel = v.findViewById(R.id.btn_cancel);
                        Button btnOk = v.findViewById(R.id.btn_ok);
                        WheelView wh = v.findViewById(R.id.options1);
                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires the select listener above with the wheel's
                                // current row. Dismissing afterwards closes the picker, whether or
                                // not a new page was chosen.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                        wh.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                // This parameter shadows the index field; it is the wheel's row,
                                // and the header only previews that row's page number.
                                tv_page_choose.setText((index + 1) + "/" + pageAll);
                            }
                        });
                    }
                })
                .setTextColorOut(Color.parseColor("#bababa"))//设置外部文字颜色
                .setTextColorCenter(getResources().getColor(R.color.text_color_common))
                .setDividerColor(getResources().getColor(R.color.color_white))
                .setLineSpacingMultiplier(1.2f)
                .setOutSideCancelable(true)
                .setSelectOptions(index)
                .isDialog(false)
                .build();
        pvCustomOptions.setPicker(PageList);//添加数据源
    }


    /**
     * Each page is its own fragment instance. Page 0 uses DiscussFirstMainFragment and any other
     * index uses this class, with the index passed in the arguments that onCreateView reads back.
     */
    private void goNext(int index) {
        if (index == 0) {
            DiscussFirstMainFragment mainFragment = new DiscussFirstMainFragment();
            Bundle args1 = new Bundle();
            args1.putInt("index", index);
            mainFragment.setArguments(args1);
            removeAndAddFragment(mainFragment);
        } else {
            DiscussOthersMainFragment mainFragment = new DiscussOthersMainFragment();
            Bundle args = new Bundle();
            args.putInt("index", index);
            mainFragment.setArguments(args);
            removeAndAddFragment(mainFragment);
        }


    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the page on each resume, which also reloads it on return from the reply screens.
        // The null check covers a resume before initResource has created the presenter.
        if (mPresenter != null) {
            mPresenter.getChatList(
                    parentActivity.getForumid(),
                    parentActivity.getGroupid(),
                    index + 1 + "",
                    "20",
                    "1"
            );
        }

    }

    @OnClick(R.id.rl_send)
    public void onViewClicked() {
        // Opens the reply screen for the host's current forum and group.
        Intent intent = new Intent(getHoldingActivity(), DiscussSendReplayActivity.class);
        intent.putExtra("groupid", parentActivity.getGroupid());
        intent.putExtra("forumid", parentActivity.getForumid());
        startActivity(intent);
    }

    @Override
    public void getChatList(DiscussChatOthersResp resp) {
        // The paging controls hidden in initResource are shown again as soon as any response
        // arrives, even an empty one.
        parentActivity.getTvNext().setVisibility(View.VISIBLE);
        parentActivity.getRlChangePage().setVisibility(View.VISIBLE);
        parentActivity.getTvPrevious().setVisibility(View.VISIBLE);
        if (mChatList != null) {
            mChatList.clear();
        }
        mChatList = resp.getData();
        // An empty or missing list leaves the old adapter, the title and the page total as they
        // were.
        if (mChatList != null && !mChatList.isEmpty()) {
            rlTitle.setVisibility(View.VISIBLE);
            // The server's total page count replaces the host's value, and the label shows, for
            // example, "2/5" for index 1 of 5 pages.
            parentActivity.setPageAll(resp.getTotalpage());
            pageAll = parentActivity.getPageAll();
            parentActivity.getTvChangePage().setText((index + 1) + "/" + pageAll);
            // A new adapter is created for each response, so the row callbacks below are attached
            // to the adapter that is shown.
            mChatAdapter = new DiscussChatAllAdapter(mChatList, getHoldingActivity(), parentActivity.getStatus());
            rvAll.setAdapter(mChatAdapter);
            mChatAdapter.notifyDataSetChanged();
            // Page labels are rebuilt after pageAll is updated, so the picker lists the server's
            // current number of pages.
            initpage();
            if ((index) == (pageAll - 1)) {
                parentActivity.getTvNext().setVisibility(View.INVISIBLE);
            } else {
                parentActivity.getTvNext().setVisibility(View.VISIBLE);
            }
            //点击回复的监听
            mChatAdapter.setmListener(new DiscussChatAllAdapter.itemListener() {
                @Override
                public void replay(int position) {
                    Intent intent = new Intent(getHoldingActivity(), DiscussFeedActivity.class);
                    // Every field is read from the adapter's data at the tapped row. The post's
                    // detailid is forwarded as referdetailid for the reply screen.
                    intent.putExtra("floor", mChatAdapter.getData().get(position).getFloor() + "");
                    intent.putExtra("name", mChatAdapter.getData().get(position).getUsername() + "");
                    intent.putExtra("content", mChatAdapter.getData().get(position).getContent());
                    intent.putExtra("file", (Serializable) mChatAdapter.getData().get(position).getFiles());
                    intent.putExtra("userhead", mChatAdapter.getData().get(position).getAvatar());
                    intent.putExtra("createtime", mChatAdapter.getData().get(position).getCreatetime());
                    intent.putExtra("forumid", parentActivity.getForumid());
                    intent.putExtra("groupid", parentActivity.getGroupid());
                    intent.putExtra("referdetailid", mChatAdapter.getData().get(position).getDetailid());
                    startActivity(intent);
                }

                @Override
                public void showPdf(int position, int pos) {
                    // fileid names the directory of this file. downOthersSuccess places the marker
                    // next to the downloaded file's path.
                    fileid = mChatAdapter.getData().get(position).getFiles().get(pos).getFileid();
                    Log.e("mform: fileid", fileid + "$$" + mChatAdapter.getData().get(position).getFiles().get(pos).getFileurl());

                    // Directory layout: external storage /EDU/Discuss/<user
                    // id>/<forumid>/<groupid>/<fileid>. The cache file and the marker both live
                    // inside it.
                    File pdfFile = new File(Environment.getExternalStorageDirectory().getPath()
                            + "/EDU/Discuss/" + EducationApplication.getUserInfo().getUSER_ID() + "/"
                            + parentActivity.getForumid() + "/"
                            + parentActivity.getGroupid() + "/"
                            + fileid);

                    //判断文件夹是否存在

                    if (!pdfFile.exists()) {

                        //不存在则创建文件夹

                        if (!pdfFile.mkdirs()) {
                            //创建文件夹失败
                            return;
                        }
                    }

                    // The same name, <fileid>_<user id>.cache, is passed to the presenter's
                    // download below, so a finished download lands on this path.
                    File cacheFile = new File(Environment.getExternalStorageDirectory().getPath()
                            + "/EDU/Discuss/" + EducationApplication.getUserInfo().getUSER_ID() + "/"
                            + parentActivity.getForumid() + "/"
                            + parentActivity.getGroupid() + "/"
                            + fileid + "/"
                            + fileid + "_"
                            + EducationApplication.getUserInfo().getUSER_ID() + ".cache");
                    File downStatueFile = new File(Environment.getExternalStorageDirectory().getPath()
                            + "/EDU/Discuss/" + EducationApplication.getUserInfo().getUSER_ID() + "/"
                            + parentActivity.getForumid() + "/"
                            + parentActivity.getGroupid() + "/"
                            + fileid + "/", "downstatus.edu");

                    //判断缓存文件和下载状态文件是否都存在
                    if (cacheFile.exists() && cacheFile.isFile() && downStatueFile.exists() && downStatueFile.isFile()) {
                        //已下载完成,直接打开
                        Intent intent = new Intent(getHoldingActivity(), DiscussPdfActivity.class);
                        intent.putExtra("path", cacheFile.getPath());
                        startActivity(intent);
                        return;
                    }
                    //否则清除未完成的缓存并重新下载
                    if (cacheFile.exists() && cacheFile.isFile()) {
                        // The partial file is removed before downloading again, so the new
                        // download does not start from the old bytes.
                        CleanUtils.cleanCustomCache(cacheFile.getPath());
                    }
                    llProgress.setVisibility(View.VISIBLE);
                    // The download gets the directory, the file name and the handler. Progress
                    // arrives in the handler, and completion arrives in downOthersSuccess.
                    mPresenter.downLoad(
                            mChatAdapter.getData().get(position).getFiles().get(pos).getFileurl(),

                            pdfFile.getPath(),
                            mChatAdapter.getData().get(position).getFiles().get(pos).getFileid() + "_" +
                                    EducationApplication.getUserInfo().getUSER_ID() + ".cache",
                            handler
                    );
                }

                @Override
                public void showPic(String url) {
                    // Opens the tapped image in a full-size dialog.
                    EducationShowLargePicDialog dialog = new EducationShowLargePicDialog(getHoldingActivity(),
                            getHoldingActivity(), url, null);
                    dialog.show();
                }

                @Override
                public void showGif(String url) {
                }

                @Override
                public void showQuoteMessage(int pos) {
                    Intent intent = new Intent(getHoldingActivity(), DiscussQuoteAllActivity.class);
                    // Passes the quoted post's fields, taken from the row's referdetail, to the
                    // quote screen.
                    intent.putExtra("userhead", mChatAdapter.getData().get(pos).getReferdetail().getAvatar());
                    intent.putExtra("username", mChatAdapter.getData().get(pos).getReferdetail().getUsername());
                    intent.putExtra("createtime", mChatAdapter.getData().get(pos).getReferdetail().getCreatetime());
                    intent.putExtra("content", mChatAdapter.getData().get(pos).getReferdetail().getContent());
                    intent.putExtra("file", (Serializable) mChatAdapter.getData().get(pos).getReferdetail().getFiles());
                    intent.putExtra("forumid", parentActivity.getForumid());
                    intent.putExtra("groupid", parentActivity.getGroupid());
                    startActivity(intent);


                }

            });

        }

    }

    @Override
    public void getThemeAndLight(DiscussChatThemeResp resp) {

    }

    /**
     * Created on the thread that builds the fragment, so progress messages are handled on that
     * thread, where the text view is updated.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            // Only download messages are handled, and arg1 gives the phase: 0 means the download
            // is starting, and 1 carries a Progress object under the "progress" key.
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
                            progressPrecent = (Progress) msg.getData().getSerializable("progress");
                            PrintUtils.Out(progressPrecent);
                            // Sizes are turned into readable strings with the platform formatter.
                            // The fraction uses the two-decimal percent format set up in
                            // initResource.
                            String currentSize = Formatter.formatFileSize(getHoldingActivity(), progressPrecent.currentSize);
                            String totalSize = Formatter.formatFileSize(getHoldingActivity(), progressPrecent.totalSize);
                            length = progressPrecent.totalSize;
                            filelength = totalSize;
                            String speed = Formatter.formatFileSize(getHoldingActivity(), progressPrecent.speed);
                            // Any exception thrown while updating is discarded, so a bad progress
                            // message never stops the handler.
                            tvProgress.setText("下载中,请勿退出..." + numberFormat.format(progressPrecent.fraction) + "\n" +
                                    "下载速度" + String.format("%s/s", speed) + "\n" +
                                    "下载大小" + currentSize + "/" + totalSize);
                        } catch (Exception e) {
                        }
                        break;
                }

            }
        }
    };

    @Override
    public void downOthersSuccess(String path) {
        // The marker is written into the directory that holds the downloaded file before the
        // viewer opens, so the next tap on the same attachment opens it directly.
        llProgress.setVisibility(View.GONE);

        wiriteFile(new File(path).getParent());


        //弹出阅读页面
        Intent intent = new Intent(getHoldingActivity(), DiscussPdfActivity.class);
        intent.putExtra("path", path);
        startActivity(intent);


    }

    @Override
    public void showProgress() {
        // Skips the dialog while the host activity is finishing, so no dialog is shown over a
        // screen that is closing.
        if (!getHoldingActivity().isFinishing()) {
            showProgressDialog();
        }
    }

    @Override
    public void hideProgress() {
        if (!getHoldingActivity().isFinishing()) {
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
            //退出登录
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();

            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(getHoldingActivity(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception ignored) {

        }
    }

    /**
     * 写入下载状态文件
     */
    private void wiriteFile(String pathname) {

        DataOutputStream bwWriter = null;
        try {
            // Only the existence of this marker is checked in showPdf. Its content is not read
            // here.
            File file = new File(pathname, "downstatus.edu");

            // Opens in append mode, so each completed download adds another timestamp entry.
            // writeUTF writes a two-byte length followed by the encoded string.
            bwWriter = new DataOutputStream(new FileOutputStream(file, true));
            bwWriter.writeUTF(TimeUtils.date2String(new Date()));
            bwWriter.flush();
            bwWriter.close();

        } catch (IOException e) {

            e.printStackTrace();
        } catch (Exception e) {

        } finally {

            // The stream is flushed and closed again here, which also covers the case where the
            // write above failed before reaching its own close.
            if (null != bwWriter) {
                try {
                    bwWriter.flush();
                    bwWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


        }
    }


}

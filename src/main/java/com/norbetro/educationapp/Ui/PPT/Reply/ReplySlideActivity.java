/*
 * Shows a local PDF defense file one page at a time, records how long each page was viewed, lets
 * the user send a question tied to the current slide, and opens a judging screen. Launch
 * parameters come from the saved bundle or the Intent; initResource then requests storage
 * permission, and preview loads the file into the PDF view. The page-change listener does most of
 * the work: it builds the page list on its first call, reports view time for the page being left,
 * moves currentposition, and sets the previous/next buttons. currentposition indexes both the PDF
 * pages and slideMap's data list, so the slide records must line up with the pages. startTime is
 * reset at every measurement, even when nothing is sent, so intervals under two seconds are
 * dropped rather than carried forward.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyJudgeSlideResp;
import com.norbetro.educationapp.Presenter.Reply.ReplySlidePresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplySlideView;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.CleanUtils;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationActionSheetDialog;
import com.norbetro.educationapp.View.Dialog.EducationFeedBackDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements IReplySlideView so the presenter can call back into it: progress, messages, expired
 * login (goLogin) and the chat id of a sent question (sendQueiston).
 */
public class ReplySlideActivity extends BaseActivity implements IReplySlideView {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_change_page)
    TextView tvChangePage;
    @BindView(R.id.rl_change)
    RelativeLayout rlChange;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tv_go_judge)
    TextView tvGoJudge;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_previous)
    TextView tvPrevious;
    @BindView(R.id.rl_change_page)
    RelativeLayout rlChangePage;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    //第一次加载读取总页数
    private int mPageCount;//总页数
    //进入时间
    private long startTime;
    //当前选择
    private int currentposition = 0;
    //页码列表
    private List<String> PageList = new ArrayList<>();
    //页码选择
    private TextView tv_page_choose;
    /**
     * Built again by initCustomOptionPicker on each tap of the page chip, so the wheel and label
     * always start from the current page.
     */
    private OptionsPickerView pvCustomOptions;
    private File mFile;
    private ReplySlidePresenter mPresenter;
    private String name = "";
    /**
     * Filled in onCreate from the saved bundle or the Intent, and written back in
     * onSaveInstanceState; the keys must match in all three places.
     */
    private String pdfPath, filename, discussid, groupid, score, levelname, thesisid;
    /**
     * Its data list is read with get(currentposition) or get(questionPosition), so it must hold an
     * entry for every zero-based page index the viewer can reach.
     */
    private ReplyJudgeSlideResp slideMap;
    /**
     * Updated on each keystroke through textChange and kept between dialog openings until
     * sendQueiston clears it after a send.
     */
    private String feedText = "";
    //提问所在页
    private int questionPosition;
    /**
     * Only passed on to the judging screen.
     */
    private int maxCount;
    /**
     * Skips the report on the first onPageChanged call, which has no earlier page to account for.
     */
    private boolean isFirst = true;
    private boolean isSend = true;
    /**
     * Sent as a string with every view record and question, and passed on to the judging screen.
     */
    private int ismust;
    /**
     * In onActivityResult, 0 means the file has not been evaluated yet.
     */
    private int isEvaluation;
    @BindView(R.id.ll_feed_back)
    LinearLayout llFeedBack;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_slide);
        ButterKnife.bind(this);
        // A saved bundle means the activity is being recreated; the Intent values are used only on
        // a fresh start. currentposition is not saved, so after recreation the viewer reopens at
        // the first page.
        if (savedInstanceState != null) {
            maxCount = savedInstanceState.getInt("maxcount", 0);
            isEvaluation = savedInstanceState.getInt("isEvaluation", 0);
            ismust = savedInstanceState.getInt("ismust", 0);
            pdfPath = savedInstanceState.getString("path");
            filename = savedInstanceState.getString("filename");
            thesisid = savedInstanceState.getString("thesisid");
            discussid = savedInstanceState.getString("discussid");
            groupid = savedInstanceState.getString("groupid");
            score = savedInstanceState.getString("score");
            levelname = savedInstanceState.getString("levelname");
            slideMap = (ReplyJudgeSlideResp) savedInstanceState.getSerializable("slide_Resp");
        } else {
            maxCount = getIntent().getIntExtra("maxcount", 0);
            ismust = getIntent().getIntExtra("ismust", 0);
            pdfPath = getIntent().getStringExtra("path");
            filename = getIntent().getStringExtra("filename");
            thesisid = getIntent().getStringExtra("thesisid");
            discussid = getIntent().getStringExtra("discussid");
            groupid = getIntent().getStringExtra("groupid");
            score = getIntent().getStringExtra("score");
            levelname = getIntent().getStringExtra("levelname");
            isEvaluation = getIntent().getIntExtra("isEvaluation", 0);
            slideMap = (ReplyJudgeSlideResp) getIntent().getSerializableExtra("slide_Resp");
        }
        // Must run after the fields above are set, because it reads filename, levelname, score and
        // pdfPath.
        initResource();
        Log.e("devlog.example activity", "ReplySlideActivity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("isEvaluation", isEvaluation);
        outState.putInt("maxcount", maxCount);
        outState.putInt("ismust", ismust);
        outState.putString("path", pdfPath);
        outState.putString("filename", filename);
        outState.putString("thesisid", thesisid);
        outState.putString("discussid", discussid);
        outState.putString("groupid", groupid);
        outState.putString("score", score);
        outState.putString("levelname", levelname);
        outState.putSerializable("slide_Resp", slideMap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarting the clock here keeps time spent in the background out of the next report.
        startTime = TimeUtils.getNowTimeMills();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //保存当前浏览记录
        long now = TimeUtils.getNowTimeMills();
        long dis = now - startTime;
        startTime = now;
        // Whole seconds, truncated: resumed at 10,000 ms and paused at 14,500 ms gives 4500 / 1000
        // = 4, so page currentposition + 1 is reported with 4 seconds; 1,999 ms gives 1 and is not
        // sent.
        long l = dis / 1000;
        //如果大于2s调用接口上报
        if (l >= 2) {
            mPresenter.saveRecord("" + discussid, "" + groupid, "" + slideMap.getData().get(currentposition).getSlideid(), "" + (currentposition + 1), "" + l, "" + ismust);
        }
    }

    private void initResource() {
        mPresenter = new ReplySlidePresenter(this);
        tvTitleMain.setText(filename);
        // No level name means not yet judged, so the button shows a plain red prompt; otherwise it
        // shows the score and level in green.
        if (levelname == null || TextUtils.isEmpty(levelname)) {
            tvGoJudge.setText("评价");
            tvGoJudge.setBackgroundResource(R.drawable.shape_red_16);
        } else {
            tvGoJudge.setText("当前评价：" + score + "分(" + levelname + ")");
            tvGoJudge.setBackgroundResource(R.drawable.shape_green_radius_15);
        }
        rlChange.setVisibility(View.VISIBLE);
        mFile = new File(pdfPath);
        // Any exception from the permission request is only printed, which leaves the viewer
        // empty.
        try {
            checkAPPReadStoragePermission();
        } catch (Exception e) {
            PrintUtils.Out(e.getMessage());
        }

    }

    /**
     * Both permissions must be granted before preview runs.
     */
    private void checkAPPReadStoragePermission() {
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false on a partial grant; nothing is loaded and only a log line
                        // is written.
                        if (all) {
                            Log.e("devlog.example all", "已获取权限");
                            preview();
                        } else {
                            Log.e("devlog.example uri", "未获取权限无法使用");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never marks a permanent denial; the library's permission settings screen
                        // is opened so the user can grant storage access by hand.
                        if (never) {
                            Log.e("devlog.example uri", "请手动授予存储权限");
                            XXPermissions.startPermissionActivity(ReplySlideActivity.this, permissions);
                        } else {
                            Log.e("devlog.example uri", "获取存储权限失败");
                        }
                    }
                });
    }

    private void preview() {

        // A missing path or a directory shows nothing and gives no message.
        if (mFile.exists() && mFile.isFile()) {
            pdfView.fromFile(mFile)
                    .defaultPage(currentposition)
                    .swipeHorizontal(true)
                    .onPageChange(new FilePageChangeListener())
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            showToast("文件解析失败，请确认文件是否为PDF。");
                            // A file that fails to parse has its cached copy removed and the
                            // screen closes.
                            CleanUtils.cleanCustomCache(mFile.getPath());
                            Log.e("devlog.example m5", t.getMessage());
                            finish();
                        }
                    })
                    .load();
        }
    }

    @Override
    public void showProgress() {
        // Skips the progress dialog while the activity is finishing, so nothing is shown on a
        // window that is going away.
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
        // Clears both user stores, then starts login as a new task with the back stack cleared;
        // any exception is swallowed.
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

    class FilePageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageChanged(int page, int pageCount) {

            // Set before initData, which builds one list entry per page from this count.
            mPageCount = pageCount;

            // PageList is empty only before the first callback, so the list is built once.
            if (PageList.isEmpty()) {
                initData();
            }

            if (isFirst) {
                isFirst = false;
            } else {

                long now = TimeUtils.getNowTimeMills();
                long dis = now - startTime;
                startTime = now;
                long l = dis / 1000;

                //如果大于2s调用接口上报
                if (l >= 2) {
                    // currentposition still holds the page being left: index 2 viewed for 5 s,
                    // then a swipe to index 3, reports the slide at index 2 as page "3" with "5"
                    // seconds.
                    mPresenter.saveRecord("" + discussid, "" + groupid, "" + slideMap.getData().get(currentposition).getSlideid(), "" + (currentposition + 1), "" + l, "" + ismust);
                }
            }

            // Updated only after the report, so the next report is charged to this page.
            currentposition = page;
            tvChangePage.setText((currentposition + 1) + "/" + pageCount);

            // A single page hides both arrows. Otherwise, with 5 pages on index 4, previous is
            // visible and next is hidden.
            if (mPageCount == 1) {
                tvPrevious.setVisibility(View.INVISIBLE);
                tvNext.setVisibility(View.INVISIBLE);
            } else {
                tvPrevious.setVisibility(View.INVISIBLE);
                tvNext.setVisibility(View.VISIBLE);
                if (currentposition == 0) {
                    tvPrevious.setVisibility(View.INVISIBLE);
                } else {
                    tvPrevious.setVisibility(View.VISIBLE);
                }
                if (currentposition == mPageCount - 1) {
                    tvNext.setVisibility(View.INVISIBLE);
                } else {
                    tvNext.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @OnClick({R.id.btn_back, R.id.rl_change_page, R.id.tv_next, R.id.tv_previous, R.id.tv_go_judge, R.id.ll_feed_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Asks before leaving only when there is no level name; the choice rests on
                // levelname, not on isEvaluation.
                if (levelname == null || TextUtils.isEmpty(levelname)) {
                    EducationActionSheetDialog dialog = new EducationActionSheetDialog(this, "您还未评价当前答辩文件，是否继续退出？", "退出", "取消", true, this);
                    dialog.setListener(new EducationActionSheetDialog.OnButtonClickListener() {
                        @Override
                        public void ok() {
                            finish();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                    dialog.show();
                } else {
                    finish();
                }
                break;
            case R.id.ll_feed_back:
                // Passes the page shown when the dialog opens; the question is bound to that page
                // even if the viewer moves afterwards.
                showFeedBackDialog(currentposition);
                break;
            case R.id.rl_change_page:
                initCustomOptionPicker();
                pvCustomOptions.show();
                break;
            case R.id.tv_go_judge:
                Intent intent = new Intent(this, ReplyUserJudgeActivity.class);
                intent.putExtra("filename", filename);
                intent.putExtra("discussid", discussid);
                intent.putExtra("groupid", groupid);
                intent.putExtra("maxcount", maxCount);
                intent.putExtra("score", score);
                intent.putExtra("levelname", levelname);
                intent.putExtra("ismust", ismust);
                intent.putExtra("isEvaluation", isEvaluation);
                // Request code 1231 is checked in onActivityResult to read back the new score.
                startActivityForResult(intent, 1231);
                break;
            case R.id.tv_next:

                // jumpTo leads to the page listener, which sets currentposition and both arrows
                // itself; the check below reads currentposition as it stands at this moment.
                pdfView.jumpTo(currentposition + 1);

                if (currentposition == mPageCount - 1) {
                    tvNext.setVisibility(View.INVISIBLE);
                } else {
                    tvNext.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_previous:

                pdfView.jumpTo(currentposition - 1);

                if (currentposition == 0) {
                    tvPrevious.setVisibility(View.INVISIBLE);
                } else {
                    tvPrevious.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * The parameter hides the field, so onSend uses the page captured when the dialog was opened.
     */
    private void showFeedBackDialog(int currentposition) {

        EducationFeedBackDialog dialog = new EducationFeedBackDialog(this, this, feedText);
        dialog.setListener(new EducationFeedBackDialog.onSendListener() {
            @Override
            public void onSend() {
                // Remembered so that sendQueiston stores the returned chat id on the slide the
                // question came from.
                questionPosition = currentposition;
                mPresenter.saveQuestion("" + discussid, "" + groupid, "" + slideMap.getData().get(currentposition).getSlideid(),
                        "" + (currentposition + 1), feedText, "" + slideMap.getData().get(currentposition).getChatid(), "" + ismust);
            }

            @Override
            public void showNull() {
                showToast("信息不能为空");
            }

            @Override
            public void textChange(String s) {
                feedText = s;
            }
        });
        dialog.show();
        // The soft input mode and the toggle together bring up the keyboard as the dialog opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void sendQueiston(String chatid) {
        // Cleared after a send so the next dialog opens empty.
        feedText = "";
        // This uses the page the question was sent from, not the page showing when the reply
        // arrives. Later questions about that slide send this chat id with them.
        slideMap.getData().get(questionPosition).setChatid(chatid);
    }

    /**
     * 条件选择器初始化，自定义布局
     */
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局

        // Each entry reads like "第12页". Dropping the first character gives "12页", dropping the
        // last gives "12", and the viewer jumps to index 11.
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (PageList.isEmpty()) {
                    return;
                }
                String tx = PageList.get(options1);
                String pager = tx.substring(1, tx.length());
                pager = pager.substring(0, pager.length() - 1);
                tv_page_choose.setText(pager + "/" + mPageCount);

                pdfView.jumpTo((Integer.valueOf(pager) - 1));
            }
        })
                .setLayoutRes(R.layout.layout_pick_view, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        tv_page_choose = v.findViewById(R.id.tv_page_choose);
                        // The label starts at the current page, one-based.
                        tv_page_choose.setText((currentposition + 1) + "/" + mPageCount);

                        Button btnCancel = v.findViewById(R.id.btn_cancel);
                        Button btnSubmit = v.findViewById(R.id.btn_ok);
                        WheelView rvBook = v.findViewById(R.id.options1);

                        //确定
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheel's current item to onOptionsSelect
                                // above, which moves the viewer.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        //取消
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });

                        rvBook.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                // Updates the label while the wheel scrolls; index is zero-based.
                                tv_page_choose.setText((index + 1) + "/" + mPageCount);
                            }
                        });

                    }
                }).setTextColorOut(Color.parseColor("#bababa"))
                .setTextColorCenter(getResources().getColor(R.color.text_color_common))
                .setDividerColor(getResources().getColor(R.color.color_white))
                .setLineSpacingMultiplier(1.2f)
                .setOutSideCancelable(true)
                .setSelectOptions(currentposition)
                .isDialog(false)
                .build();
        pvCustomOptions.setPicker(PageList);//条件选择器

    }


    /**
     * 页码选择列表
     */
    private void initData() {
        // One label per page, numbered from 1.
        for (int i = 0; i < mPageCount; i++) {
            PageList.add("第" + (i + 1) + "页");
        }
        // Same arrow rules as the page listener, applied while the list is first built.
        if (mPageCount == 1) {
            tvPrevious.setVisibility(View.INVISIBLE);
            tvNext.setVisibility(View.INVISIBLE);
        } else {
            tvPrevious.setVisibility(View.INVISIBLE);
            tvNext.setVisibility(View.VISIBLE);
            if (currentposition == 0) {
                tvPrevious.setVisibility(View.INVISIBLE);
            } else {
                tvPrevious.setVisibility(View.VISIBLE);
            }
            if (currentposition == mPageCount - 1) {
                tvNext.setVisibility(View.INVISIBLE);
            } else {
                tvNext.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply from the judging screen changes the label. Here the label is
        // chosen by isEvaluation, while initResource chooses it by levelname.
        if (requestCode == 1231) {
            if (resultCode == RESULT_OK) {
                score = data.getStringExtra("score");
                levelname = data.getStringExtra("levelname");
                isEvaluation = data.getIntExtra("isEvaluation", 0);
                if (isEvaluation == 0) {
                    tvGoJudge.setText("评价");
                    tvGoJudge.setBackgroundResource(R.drawable.shape_red_16);
                } else {
                    tvGoJudge.setText("当前评价：" + score + "分(" + levelname + ")");
                    tvGoJudge.setBackgroundResource(R.drawable.shape_green_radius_15);
                }
            }
        }
    }
}

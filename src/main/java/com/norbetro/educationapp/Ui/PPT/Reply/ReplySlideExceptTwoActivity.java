/*
 * Shows a local PDF as swipeable slides, with a title bar, a badge that sums up the user's own
 * evaluation and a bottom bar for previous, next and jump-to-page. Input comes from intent extras,
 * or on recreation from the saved state that onSaveInstanceState writes under the same keys.
 * initResource fills the title and badge and requests storage permissions, and preview loads the
 * file only when all of them are granted. The PDF view's page-change callback keeps
 * currentposition and mPageCount current. On its first call it also builds the page-label list,
 * and it sets the arrow visibility that the click handler and page picker then rely on.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyJudgeListExceptStatusTwoResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.CleanUtils;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.View.Dialog.EducationShowToastDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReplySlideExceptTwoActivity extends BaseActivity {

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
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tv_go_judge)
    TextView tvGoJudge;
    @BindView(R.id.tv_previous)
    TextView tvPrevious;
    @BindView(R.id.tv_change_page)
    TextView tvChangePage;
    @BindView(R.id.rl_change_page)
    RelativeLayout rlChangePage;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_change)
    RelativeLayout rlChange;


    /**
     * Built from pdfPath in initResource; preview and its error handler both use it.
     */
    private File mFile;
    private int maxCount;
    private int ismust;
    private String pdfPath;
    private String filename;
    private String thesisid;
    private String discussid;
    private String groupid;
    private String score;
    private String levelname;


    private OptionsPickerView pvCustomOptions;
    /**
     * Holds labels of the form 第N页, one per page, filled once by initData; the picker shows them
     * and onOptionsSelect parses the number back out of them.
     */
    private List<String> PageList = new ArrayList<String>();
    /**
     * Assigned only when the picker builds its custom layout, so it is null until the page picker
     * has been opened once.
     */
    private TextView tv_page_choose;

    /**
     * Zero-based page index shared by the page-change listener, the arrow buttons and the picker;
     * it also sets the page opened when preview loads.
     */
    private int currentposition = 0;
    /**
     * Total pages as reported by the PDF view; stays 0 until the first page-change callback.
     */
    private int mPageCount;
    /**
     * Per-chapter scores listed in the evaluation dialog.
     */
    private List<ReplyJudgeListExceptStatusTwoResp.DataBean.ChaptersBean> mChapterBean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_slide_except_two);
        ButterKnife.bind(this);

        // A non-null bundle means the activity is being recreated, so the values saved in
        // onSaveInstanceState are used instead of the launching intent's extras.
        if (savedInstanceState != null) {
            maxCount = savedInstanceState.getInt("maxcount", 0);
            ismust = savedInstanceState.getInt("ismust", 0);
            pdfPath = savedInstanceState.getString("path");
            filename = savedInstanceState.getString("filename");
            thesisid = savedInstanceState.getString("thesisid");
            discussid = savedInstanceState.getString("discussid");
            groupid = savedInstanceState.getString("groupid");
            score = savedInstanceState.getString("score");
            levelname = savedInstanceState.getString("levelname");
            mChapterBean = (List<ReplyJudgeListExceptStatusTwoResp.DataBean.ChaptersBean>) savedInstanceState.getSerializable("chapter_score");
        } else {
            // Missing integer extras default to 0; missing string extras come back as null.
            maxCount = getIntent().getIntExtra("maxcount", 0);
            ismust = getIntent().getIntExtra("ismust", 0);
            pdfPath = getIntent().getStringExtra("path");
            filename = getIntent().getStringExtra("filename");
            thesisid = getIntent().getStringExtra("thesisid");
            discussid = getIntent().getStringExtra("discussid");
            groupid = getIntent().getStringExtra("groupid");
            score = getIntent().getStringExtra("score");
            levelname = getIntent().getStringExtra("levelname");
            mChapterBean = (List<ReplyJudgeListExceptStatusTwoResp.DataBean.ChaptersBean>) getIntent().getSerializableExtra("chapter_score");
        }

        // Must run after ButterKnife.bind, since it writes to the bound views.
        initResource();

        Log.e("yinle.cc activity", "ReplySlideExceptTwoActivity");

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("maxcount", maxCount);
        outState.putInt("ismust", ismust);
        outState.putString("path", pdfPath);
        outState.putString("filename", filename);
        outState.putString("thesisid", thesisid);

        outState.putString("discussid", discussid);
        outState.putString("groupid", groupid);
        outState.putString("score", score);
        outState.putString("levelname", levelname);
        // The list is stored under the same key that onCreate reads back on recreation.
        outState.putSerializable("chapter_score", (Serializable) mChapterBean);

    }

    private void initResource() {

        tvTitleMain.setText(filename);/*给控件设置参数*/

        // Only builds the path object; whether the file exists is checked later in preview.
        mFile = new File(pdfPath);

        // A non-empty level name means an evaluation exists: the badge shows score and level on
        // green, e.g. score 85 and level A give 我的评价：85分(A); otherwise a red 我未评价 badge is shown.
        if (levelname != null && !TextUtils.isEmpty(levelname)) {
            tvGoJudge.setText("我的评价：" + score + "分(" + levelname + ")");
            tvGoJudge.setBackgroundResource(R.drawable.shape_green_radius_15);
        } else {
            tvGoJudge.setText("我未评价");
            tvGoJudge.setBackgroundResource(R.drawable.shape_red_16);
        }

        // Any exception from the permission request is only printed, leaving the PDF unloaded.
        try {
            checkAPPReadStoragePermission();/*检查存储权限*/
        } catch (Exception e) {
            PrintUtils.Out(e.getMessage());
        }

        // The page bar is shown before the PDF has loaded; its page label is first set by the
        // page-change callback.
        rlChange.setVisibility(View.VISIBLE);/*显示页数部分*/

    }

    /**
     * 申请权限
     */
    private void checkAPPReadStoragePermission() {
        // Both storage permissions are requested together, and the result arrives later in the
        // callback below.
        XXPermissions.with(this)
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only some permissions were granted; then the PDF is
                        // not loaded and only a log line is written.
                        if (all) {
                            Log.e("yinle.cc all", "已获取权限");
                            preview();
                        } else {
                            Log.e("yinle.cc uri", "未获取权限无法使用");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the user chose not to be asked again; the app's
                        // permission settings screen is opened so the user can grant access by
                        // hand.
                        if (never) {
                            Log.e("yinle.cc uri", "请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(ReplySlideExceptTwoActivity.this, permissions);
                        } else {
                            Log.e("yinle.cc uri", "获取存储权限失败");
                        }
                    }
                });
    }

    /**
     * 加载pdf
     */
    private void preview() {
        // A missing path or a directory loads nothing and leaves the view empty, with no message
        // to the user.
        if (mFile.exists() && mFile.isFile()) {
            // Opens at currentposition, which is 0 on first load.
            pdfView.fromFile(mFile)
                    .defaultPage(currentposition)
                    .swipeHorizontal(true)/*是左右滑动翻页*/
                    .onPageChange(new FilePageChangeListener())
                    .onError(new OnErrorListener() {
                        // On a parse failure the user sees a toast, the file's path is passed to
                        // CleanUtils.cleanCustomCache and the screen closes.
                        @Override
                        public void onError(Throwable m) {
                            showToast("文件解析失败，请确认文件是否为PDF。");
                            CleanUtils.cleanCustomCache(mFile.getPath());
                            Log.e("yinle.cc m6", m.getMessage());
                            finish();
                        }
                    })
                    .load();
        }
    }

    /**
     * Called by the PDF view on each page change, whether from a swipe, an arrow or the picker; it
     * is the main place where currentposition and mPageCount are kept up to date.
     */
    class FilePageChangeListener implements OnPageChangeListener {

        @Override
        public void onPageChanged(int page, int pageCount) {
            currentposition = page;
            mPageCount = pageCount;
            // PageList is filled only on the first callback, once the page count is known, so
            // later calls do not append duplicate labels.
            if (PageList.isEmpty()) {
                initData();
            }
            tvChangePage.setText((currentposition + 1) + "/" + pageCount);/*PDFView位置从0开始，显示页数从1开始，因此+1*/

            // A one-page document hides both arrows. Otherwise previous is hidden on index 0 and
            // next on the last index: with 5 pages, index 0 shows 1/5 with only next, and index 4
            // shows 5/5 with only previous.
            if (mPageCount == 1) {
                tvPrevious.setVisibility(View.INVISIBLE);
                tvNext.setVisibility(View.INVISIBLE);
            } else {
                // These two defaults are overwritten by the checks that follow.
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

    @OnClick({R.id.btn_back, R.id.rl_change_page, R.id.tv_go_judge, R.id.tv_previous, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_change_page:
                // A new picker is built on every tap so its starting selection matches the current
                // page.
                initCustomOptionPicker();
                pvCustomOptions.show();
                break;
            case R.id.tv_go_judge:
                // Tapping the badge does nothing until an evaluation exists.
                if (levelname != null && !TextUtils.isEmpty(levelname)) {
                    StringBuilder sb = new StringBuilder();
                    // Builds one line per chapter in the form name：score分, each ending in a
                    // newline, as the dialog body.
                    for (int i = 0; i < mChapterBean.size(); i++) {
                        sb.append(mChapterBean.get(i).getChaptername() + "：" + mChapterBean.get(i).getEvalutescore() + "分\n");
                    }
                    String suggests = sb.toString();
                    EducationShowToastDialog dialog = new EducationShowToastDialog(ReplySlideExceptTwoActivity.this, this, suggests, "我的评价：" + score + " (" + levelname + ")");
                    dialog.show();
                }
                break;
            case R.id.tv_previous:
                // This branch updates only the previous arrow; when the PDF view reports the page
                // change, the listener sets both arrows again.
                currentposition = currentposition - 1;
                pdfView.jumpTo(currentposition);/*点击“上一页”按钮进行页面跳转*/
                if (currentposition == 0) {
                    tvPrevious.setVisibility(View.INVISIBLE);
                } else {
                    tvPrevious.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_next:
                currentposition = currentposition + 1;
                pdfView.jumpTo(currentposition);/*点击“下一页”按钮进行页面跳转*/
                // E.g. with 5 pages, moving from index 3 to 4 hides next.
                if (currentposition == (mPageCount - 1)) {/*pdf页面从0开始起计，点击最后一页，下一页的按钮消失*/
                    tvNext.setVisibility(View.INVISIBLE);
                } else {
                    tvNext.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void initCustomOptionPicker() {
        pvCustomOptions = new OptionsPickerView.Builder(ReplySlideExceptTwoActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Confirming before the first page-change callback has filled the list does
                // nothing.
                if (PageList.isEmpty()) {
                    return;
                }
                currentposition = options1;
                // The page number is recovered from the label by dropping its first and last
                // characters: 第12页 becomes 12页 and then 12, and the jump goes to index 11.
                String info = PageList.get(options1);
                String key = info.substring(1, info.length());
                String transfer = key.substring(0, key.length() - 1);
                tv_page_choose.setText(transfer + "/" + mPageCount);
                pdfView.jumpTo(Integer.valueOf(transfer) - 1);
            }
        })
                .setLayoutRes(R.layout.layout_pick_view, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own confirm and cancel buttons, so they
                        // are wired here.
                        tv_page_choose = v.findViewById(R.id.tv_page_choose);
                        tv_page_choose.setText((currentposition + 1) + "/" + mPageCount);
                        Button btnCancel = v.findViewById(R.id.btn_cancel);
                        Button btnSubmit = v.findViewById(R.id.btn_ok);
                        WheelView wv = v.findViewById(R.id.options1);

                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData reports the wheel's current index to onOptionsSelect
                                // above before the picker closes.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.dismiss();
                            }
                        });
                        wv.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                // While the wheel scrolls, only the label changes; the document
                                // moves on confirm.
                                tv_page_choose.setText((index + 1) + "/" + mPageCount);
                            }
                        });
                    }
                })
                .setTextColorOut(Color.parseColor("#bababa"))
                .setTextColorCenter(getResources().getColor(R.color.text_color_common))
                .setDividerColor(getResources().getColor(R.color.color_white))
                .setLineSpacingMultiplier(1.2f)
                .setOutSideCancelable(true)
                .setSelectOptions(currentposition)
                .isDialog(false)//是否显示为对话框样式
                .build();
        // If PageList is still empty because no page-change callback has run, the wheel has no
        // items and confirming does nothing.
        pvCustomOptions.setPicker(PageList);
    }

    /**
     * Builds one label per page, 第1页 to 第N页, then sets the arrows with the same rules as the
     * page-change listener.
     */
    private void initData() {
        for (int i = 0; i < mPageCount; i++) {
            PageList.add("第" + (i + 1) + "页");
        }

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

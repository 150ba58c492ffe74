/*
 * Shows a local PDF whose path and optional title come from intent extras, with previous and next
 * links and a wheel picker for paging. Once every storage permission is granted, preview loads the
 * file into the viewer. The viewer's page-change callback then keeps currentposition and
 * mPageCount current, fills the picker labels once, and updates the page label and arrows. The
 * arrows step one page from currentposition, and the picker jumps straight to the chosen page. A
 * load error shows a message, cleans the file's path and closes the screen.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.CleanUtils;
import com.norbetro.educationapp.Utils.PrintUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DiscussPdfActivity extends BaseActivity {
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
    @BindView(R.id.tv_previous)
    TextView tvPrevious;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Built once from the path extra; preview reads it only if it exists and is a regular file.
     */
    private File mFile;
    private String path;
    private int mPageCount;//总页数
    /**
     * Zero-based page index shared by the arrows, the picker and the page label, which shows it
     * plus one.
     */
    private int currentposition = 0;//当前页码
    private OptionsPickerView pvCustomOptions;
    private TextView tv_page_choose;
    /**
     * One label per page, filled once by initData; a picker index maps directly to a zero-based
     * page.
     */
    private List<String> PageList = new ArrayList<>();
    private String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_pdf);
        ButterKnife.bind(this);
        initResource();
        Log.e("debug.example activity", "DiscussPdfActivity");

    }

    private void initResource() {
        path = getIntent().getStringExtra("path");
        name = getIntent().getStringExtra("name");
        // A missing or empty name falls back to a fixed default title.
        if (TextUtils.isEmpty(name)) {
            tvTitleMain.setText("查看附件");
        } else {
            tvTitleMain.setText(name);
        }
        mFile = new File(path);

        // Errors thrown while setting up the permission request are printed and swallowed, leaving
        // the screen open with nothing loaded.
        try {
            checkAPPReadStoragePermission();
        } catch (Exception e) {
            PrintUtils.Out(e.getMessage());
        }
    }

    private void checkAPPReadStoragePermission() {

        XXPermissions.with(this)
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The file is loaded only when every requested permission is granted; a
                        // partial grant just logs, so the viewer stays empty.
                        if (all) {
                            Log.e("debug.example all", "已获取权限");
                            preview();
                        } else {
                            Log.e("debug.example uri", "未获取权限无法使用");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent refusal sends the user to the app's permission settings;
                        // otherwise only a log line is written and nothing retries the request.
                        if (never) {
                            Log.e("debug.example uri", "请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(DiscussPdfActivity.this, permissions);
                        } else {
                            Log.e("debug.example uri", "获取存储权限失败");
                        }
                    }
                });
    }

    @OnClick({R.id.btn_back, R.id.tv_previous, R.id.tv_page, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_previous:
                // Pre-decrement moves the counter and the viewer back one page together; the
                // button is then hidden on page 0, where there is no earlier page.
                pdfView.jumpTo(--currentposition);
                if (currentposition == 0) {
                    tvPrevious.setVisibility(View.GONE);
                } else {
                    tvPrevious.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_next:
                // Pre-increment moves forward one page; with 5 pages, reaching index 4 equals
                // mPageCount - 1, so the button is hidden.
                pdfView.jumpTo(++currentposition);
                if (currentposition == mPageCount - 1) {
                    tvNext.setVisibility(View.GONE);
                } else {
                    tvNext.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_page:
                // A fresh picker is built on every tap so it opens on the current page with the
                // current page count.
                initCustomOptionPicker();
                pvCustomOptions.show();
                break;
        }
    }

    private void preview() {
        // A missing path or a directory is skipped without a message, so the screen just stays
        // blank.
        if (mFile.exists() && mFile.isFile()) {
            pdfView.fromFile(mFile)
                    .defaultPage(currentposition) //默认打开第几页
                    .swipeHorizontal(true)//是否横向滑动
                    .onPageChange(new FilePageChangeListener())
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            showToast("文件解析失败，请确认文件是否为PDF。");
                            CleanUtils.cleanCustomCache(mFile.getPath());
                            Log.e("debug.example m2", t.getMessage());
                            // Any load failure closes the activity rather than leaving an empty
                            // viewer open.
                            finish();
                        }
                    })
                    .load();
        }
    }

    /**
     * Receives the viewer's zero-based page and total count on each change and copies them into
     * the fields, the label and the arrows; for page index 2 of 10 the label reads 3/10.
     */
    class FilePageChangeListener implements OnPageChangeListener {

        @Override
        public void onPageChanged(int page, int pageCount) {
            currentposition = page;
            mPageCount = pageCount;
            // PageList is empty only before the first callback, so the labels are built once from
            // the total known then; a zero total leaves the list empty and it is retried on the
            // next call.
            if (PageList.isEmpty()) {
                initData();
            }
            tvPage.setText(currentposition + 1 + "/" + pageCount);
            // A one-page file hides both arrows; otherwise previous shows from index 1 on and next
            // shows until index mPageCount - 1.
            if (mPageCount == 1) {
                tvPrevious.setVisibility(View.GONE);
                tvNext.setVisibility(View.GONE);
            } else {
                tvPrevious.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                if (currentposition == 0) {
                    tvPrevious.setVisibility(View.GONE);
                } else {
                    tvPrevious.setVisibility(View.VISIBLE);
                }
                if (currentposition == mPageCount - 1) {
                    tvNext.setVisibility(View.GONE);
                } else {
                    tvNext.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void initCustomOptionPicker() {
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the zero-based wheel index. The tenth label is trimmed to its digits
                // 10, its one prefix and one suffix character stripped, and the viewer jumps to
                // index 9, which equals options1.
                currentposition = options1;
                String page = PageList.get(options1);
                page = page.substring(1, page.length());
                page = page.substring(0, page.length()-1);
                tv_page_choose.setText(page + "/" + mPageCount);
                pdfView.jumpTo(Integer.valueOf(page) - 1);
            }
        })
                .setLayoutRes(R.layout.layout_pick_view, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // This header label is updated both by the wheel callback below and by the
                        // select listener above.
                        tv_page_choose = v.findViewById(R.id.tv_page_choose);
                        tv_page_choose.setText(currentposition + 1 + "/" + mPageCount);

                        final Button btn_cancel = v.findViewById(R.id.btn_cancel);
                        final Button btn_ok = v.findViewById(R.id.btn_ok);
                        final WheelView wheelView = v.findViewById(R.id.options1);

                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData passes the wheel's current index to the select
                                // listener above; cancel closes without it, leaving the page as it
                                // was.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.dismiss();
                            }
                        });
                        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                // Only previews the highlighted page in the header; the viewer
                                // moves only once the choice is confirmed.
                                tv_page_choose.setText(index + 1 + "/" + mPageCount);
                            }
                        });
                    }
                })
                .setTextColorOut(Color.parseColor("#bababa"))
                .setTextColorCenter(getResources().getColor(R.color.text_color_common)) //设置选中项文字颜色
                .setDividerColor(getResources().getColor(R.color.color_white))
                .setLineSpacingMultiplier(1.2f)
                .setOutSideCancelable(true)
                .setSelectOptions(currentposition)
                .isDialog(false)
                .build();

        // The labels are attached after build, and their count follows mPageCount as set by the
        // first page-change callback.
        pvCustomOptions.setPicker(PageList);//添加数据
    }

    /**
     * Called once from the page-change listener after mPageCount is set; its arrow rules match the
     * listener's, so both paths leave the same visibility.
     */
    private void initData() {
        for (int i = 0; i < mPageCount; i++) {
            PageList.add("第" + (i + 1) + "页");
        }
        if (mPageCount == 1) {
            tvPrevious.setVisibility(View.GONE);
            tvNext.setVisibility(View.GONE);
        } else {
            tvPrevious.setVisibility(View.GONE);
            tvNext.setVisibility(View.VISIBLE);
            if (currentposition == 0) {
                tvPrevious.setVisibility(View.GONE);
            } else {
                tvPrevious.setVisibility(View.VISIBLE);
            }
            if (currentposition == mPageCount - 1) {
                tvNext.setVisibility(View.GONE);
            } else {
                tvNext.setVisibility(View.VISIBLE);
            }
        }
    }
}

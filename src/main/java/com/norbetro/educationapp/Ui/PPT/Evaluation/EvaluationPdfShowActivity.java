/*
 * Shows a local PDF whose path arrives in the "path" intent extra, one page at a time with
 * horizontal swiping, once the user grants both external storage permissions. The PDF view's
 * page-change callback is the only place that learns the current page and the page count. Those
 * two fields then drive the previous/next buttons, the "n/total" label and the page-picker list,
 * which is built once. Previous/next taps and picker choices jump the view, which fires the
 * callback again. Replacing the attachment opens a chooser; a chosen file path and name are passed
 * back to this screen's caller, and the screen closes.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Utils.CleanUtils;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.View.Dialog.EducationActionSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EvaluationPdfShowActivity extends BaseActivity {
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
     * Built from the "path" extra; preview reads it only after permission is granted.
     */
    private File mFile;
    /**
     * Zero-based index of the page being shown; the label adds one for display.
     */
    private int currentposition = 0;
    /**
     * Stays 0 until the first page-change callback, so the buttons and picker have no real count
     * before the PDF has loaded.
     */
    private int mPageCount;
    private String path;
    /**
     * Picker labels of the form "第N页", filled only once, on the first page-change callback.
     */
    private List<String> PageList = new ArrayList<>();
    private OptionsPickerView pvCustomOptions;
    /**
     * Set inside the picker's custom layout; holds the "n/total" text for the page the wheel is
     * on.
     */
    private TextView tv_page_choose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_pdf_show);
        ButterKnife.bind(this);
        initResource();
        Log.e("dev.log activity", "EvaluationPdfShowActivity");
    }

    /**
     * The permission request is the only step that can lead to preview, and the try only guards
     * starting that request.
     */
    private void initResource() {

        tvTitleMain.setText("附件查看");
        btnTitleAnyEvent.setText("修改附件");
        btnTitleAnyEvent.setTextColor(getResources().getColor(R.color.color_green_deep));
        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        Log.e("dev.log path", path);
        mFile = new File(path);
        try {
            checkAPPReadStoragePermission();
        } catch (Exception e) {
            PrintUtils.Out(e.getMessage());
        }
    }

    /**
     * The PDF loads only when every requested permission is granted; a partial grant only logs. A
     * permanent denial opens the system permission settings, and nothing here reloads when the
     * user comes back.
     */
    private void checkAPPReadStoragePermission() {
        XXPermissions.with(EvaluationPdfShowActivity.this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            Log.e("dev.log all", "已获取权限");
                            preview();
                        } else {
                            Log.e("dev.log uri", "未获取权限无法使用");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                        if (never) {
                            Log.e("dev.log uri", "请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(EvaluationPdfShowActivity.this, permissions);
                        } else {
                            Log.e("dev.log uri", "获取存储权限失败");
                        }
                    }
                });

    }


    /**
     * Handles the back button, the replace-attachment button and the three page controls at the
     * bottom.
     */
    @OnClick({R.id.btn_back, R.id.btn_title_any_event,R.id.tv_previous, R.id.tv_next, R.id.tv_page})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_title_any_event:
                EducationActionSheetDialog educationActionSheetDialog = new EducationActionSheetDialog(this, "确认重新选择附件吗？", "确定", "取消", true, this);
                educationActionSheetDialog.setListener(new EducationActionSheetDialog.OnButtonClickListener() {
                    @Override
                    public void ok() {
                        // Request code 1025 is matched in onActivityResult.
                        startActivityForResult(new Intent(EvaluationPdfShowActivity.this, EvaluationChoosePdfActivity.class), 1025);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                educationActionSheetDialog.show();
                break;
            // The index is decremented before the jump. From index 1 this jumps to 0 and hides the
            // button; the page-change callback then sets visibility again.
            case R.id.tv_previous:
                pdfView.jumpTo(--currentposition);
                if (currentposition == 0) {
                    tvPrevious.setVisibility(View.GONE);
                } else {
                    tvPrevious.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_next:
                // Incremented before the jump; with 5 pages, going from index 3 to 4 hides the
                // next button.
                pdfView.jumpTo(++currentposition);
                if (currentposition == mPageCount - 1) {
                    tvNext.setVisibility(View.GONE);
                } else {
                    tvNext.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_page:
                // The picker is rebuilt on every tap so that setSelectOptions starts the wheel on
                // the current page.
                initCustomOptionPicker();
                pvCustomOptions.show();
                break;
        }
    }

    /**
     * If the file is missing or is a directory, nothing is loaded and the view stays blank.
     */
    private void preview() {
        if (mFile.exists() && mFile.isFile()) {
            // Opens on currentposition, which is 0 on first load; pages change by horizontal
            // swipe.
            pdfView.fromFile(mFile)
                    .defaultPage(currentposition)
                    .swipeHorizontal(true)
                    .onPageChange(new FilePageChangeListener())
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            showToast("文件解析失败，请确认文件是否为PDF。");
                            CleanUtils.cleanCustomCache(mFile.getPath());
                            Log.e("dev.log m3", String.valueOf(t.getMessage()));
                            finish();
                        }
                    }).load();
        }
    }

    /**
     * Runs on every page change, whether it comes from a swipe, a button or the picker.
     */
    class FilePageChangeListener implements OnPageChangeListener {

        @Override
        public void onPageChanged(int page, int pageCount) {
            currentposition = page;
            mPageCount = pageCount;
            // The labels need the page count, which is first known here.
            if (PageList.isEmpty()) {
                initData();
            }
            // The page is zero-based, so page 2 of 5 shows "3/5" and both buttons are visible.
            tvPage.setText((currentposition + 1) + "/" + pageCount);
            // A single-page PDF hides both buttons. Otherwise previous is hidden on the first page
            // and next on the last.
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
        // Receives the wheel index when the confirm button calls returnData.
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Ignores an index outside the label list, for example when the list is still
                // empty.
                if (options1 < 0 || options1 >= PageList.size()) {
                    return;
                }
                currentposition = options1;
                String sSelectPage = PageList.get(options1);
                // Cuts the first and last characters of the label: "第3页" becomes "3", which parses
                // to 3 and jumps to index 2.
                sSelectPage = sSelectPage.substring(1, sSelectPage.length());
                sSelectPage = sSelectPage.substring(0, sSelectPage.length() - 1);
                tv_page_choose.setText(sSelectPage + "/" + mPageCount);
                int iSelectPage = Integer.valueOf(sSelectPage);
                pdfView.jumpTo(iSelectPage - 1);
            }
        })
                .setLayoutRes(R.layout.layout_pick_view, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The text starts on the current page and follows the wheel as it scrolls,
                        // before the user confirms.
                        tv_page_choose = v.findViewById(R.id.tv_page_choose);
                        tv_page_choose.setText((currentposition + 1) + "/" + mPageCount);
                        final Button btnCancle = v.findViewById(R.id.btn_cancel);
                        final Button btnSubmit = v.findViewById(R.id.btn_ok);

                        final WheelView options1 = v.findViewById(R.id.options1);
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheel's selection to the select listener
                                // above, then the picker closes.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        btnCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                        // Updates only the label; the view does not move until confirm.
                        options1.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                int sPage = index;
                                tv_page_choose.setText((sPage + 1) + "/" + mPageCount);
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
                .isDialog(false).build();
        pvCustomOptions.setPicker(PageList);
    }

    /**
     * Adds one label per page (3 pages give 第1页, 第2页, 第3页) and applies the same button visibility
     * rules as the page-change callback.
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

    /**
     * Only a RESULT_OK from the 1025 chooser forwards its "filePath" and "fileName" extras and
     * closes this screen; a cancel leaves the viewer open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1025) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent();
                intent.putExtra("filePath", data.getStringExtra("filePath"));
                intent.putExtra("fileName", data.getStringExtra("fileName"));
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with statsEnd in onPause, both keyed by this class name.
        UMService.statsStart(this, this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, this.getClass().getName());
    }
}

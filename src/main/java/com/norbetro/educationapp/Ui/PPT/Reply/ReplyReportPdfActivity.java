/*
 * Shows a local PDF file, with page-by-page navigation; its path and title come from intent
 * extras, or from saved state after recreation. onCreate reads the path, and initResource sets the
 * title and asks for storage permissions. Only when every requested permission is granted does
 * preview load the file into PDFView. PDFView then drives FilePageChangeListener, which records
 * the current page and the page count, fills PageList once and toggles the previous and next
 * arrows. The arrows move the viewer one page at a time, and the page label opens a wheel picker
 * built from PageList, all sharing currentposition and mPageCount.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.Manifest;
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

public class ReplyReportPdfActivity extends BaseActivity {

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
     * Total pages as reported by PDFView; it stays 0 until the first page-change callback, so
     * arrow bounds and picker labels depend on the document having loaded.
     */
    private int mPageCount;
    private File mFile;
    /**
     * Zero-based index of the shown page; the arrows, the picker and every page-change callback
     * write it, and preview passes it as the default page.
     */
    private int currentposition = 0;
    private OptionsPickerView pvCustomOptions;
    /**
     * Label inside the picker layout; it is assigned only when customLayout runs, so it is null
     * until the picker is first built.
     */
    private TextView tv_page_choose;
    /**
     * One label per page in the form 第N页, filled by initData; the picker's select handler parses
     * the number back out of these strings, so the two must keep the same format.
     */
    private List<String> PageList = new ArrayList<>();
    private String name = "";
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_report_pdf);
        ButterKnife.bind(this);

        //得到路径
        if(savedInstanceState != null){
            path = savedInstanceState.getString("path");
            name = savedInstanceState.getString("filename");
        } else {
            path = getIntent().getStringExtra("path");
            name = getIntent().getStringExtra("filename");
        }

        initResource();
        Log.e("demo.log activity", "ReplyReportPdfActivity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("path", path);
        outState.putString("filename", name);
    }

    private void initResource(){
        // TextUtils.isEmpty also catches a null extra, so a missing title falls back to the
        // generic 查看附件 caption.
        if(TextUtils.isEmpty(name)) {
            tvTitleMain.setText("查看附件");
        }else{
            tvTitleMain.setText(name);
        }

        //查看本地pdf
        mFile = new File(path);
        try {
            checkAPPReadStoragePermission();
        }catch (Exception e){
            PrintUtils.Out(e.getMessage());
        }
    }

    //检查存储权限
    private void checkAPPReadStoragePermission() {
        // Both storage permissions must be granted together; a partial grant only logs, and the
        // PDF is then not shown.
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            Log.e("demo.log all","已获取权限");
                            preview();
                        } else {
                            Log.e("demo.log uri", "未获取权限无法使用");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true for a permanent denial, and in that case the app's system
                        // permission settings page is opened for the user to grant access by hand.
                        if (never) {
                            Log.e("demo.log uri", "请手动授予存储权限");

                            // 如果是被永久拒绝的，那么就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(ReplyReportPdfActivity.this, permissions);
                        } else {
                            Log.e("demo.log uri", "获取存储权限失败");
                        }
                    }
                });
    }

    @OnClick({R.id.btn_back, R.id.tv_previous, R.id.tv_next, R.id.tv_page})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_previous:
                // Moves back one page and hides the arrow on page 0; PDFView's page-change
                // callback for the jump recomputes both arrows as well.
                currentposition--;
                pdfView.jumpTo(currentposition);
                //第一页
                if(currentposition == 0){
                    tvPrevious.setVisibility(View.GONE);
                }else{
                    tvPrevious.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_next:
                // Example with 5 pages: from index 3 a tap goes to 4, which equals mPageCount - 1,
                // so the next arrow is hidden.
                currentposition++;
                pdfView.jumpTo(currentposition);
                //最后一页
                if(currentposition == mPageCount - 1){
                    tvNext.setVisibility(View.GONE);
                }else{
                    tvNext.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_page:
                // The picker is rebuilt on every tap, so its preselected item and label start at
                // the current page.
                initCustomOptionPicker();
                pvCustomOptions.show();
                break;
            default:
                break;
        }
    }

    private void preview() {
        // A missing path or a directory shows nothing, while the title stays visible.
        if(mFile.exists() && mFile.isFile()){
            pdfView.fromFile(mFile)
                    .defaultPage(currentposition)
                    .swipeHorizontal(true)
                    .onPageChange(new FilePageChangeListener())
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            // 加载失败解析不了就删除本地缓存文件
                            showToast("文件解析失败，请确认文件是否为PDF。");
                            CleanUtils.cleanCustomCache(mFile.getPath());
                            Log.e("demo.log m4", t.getMessage());
                            finish();
                        }
                    })
                    .load();
        }
    }

    private void initCustomOptionPicker() {
        pvCustomOptions = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Confirming before the document has loaded finds no pages, and the
                        // handler returns without moving.
                        if (PageList.isEmpty()) {
                            return;
                        }
                        currentposition = options1;
                        // Strips the first and last characters of the label: 第12页 becomes 12页 and
                        // then 12, which jumps to zero-based page 11, the same value as options1.
                        String PageNow = PageList.get(options1);
                        String pages = PageNow.substring(1,PageNow.length());
                        String page = pages.substring(0,pages.length()-1);
                        tv_page_choose.setText(page+"/"+mPageCount);
                        pdfView.jumpTo(Integer.valueOf(page)-1);
                    }
                })
                .setLayoutRes(R.layout.layout_pick_view, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The label starts as the one-based current page over the total, e.g. 3/10
                        // for index 2, and onOptionsSelect updates it later.
                        tv_page_choose = v.findViewById(R.id.tv_page_choose);
                        tv_page_choose.setText((currentposition + 1)+"/"+mPageCount);
                        Button btnCancel = v.findViewById(R.id.btn_cancel);
                        Button btnOk = v.findViewById(R.id.btn_ok);
                        WheelView pageChoose = v.findViewById(R.id.options1);
                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect with the wheel's current index
                                // before the dialog closes; Cancel skips this, leaving the page
                                // unchanged.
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
                        pageChoose.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                // Live preview only: the label follows the wheel, but the PDF
                                // moves only after OK.
                                tv_page_choose.setText((index + 1)+"/"+mPageCount);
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
                .isDialog(false)
                .build();
        // Items are set after build; an empty PageList gives an empty wheel, which the guard in
        // onOptionsSelect handles.
        pvCustomOptions.setPicker(PageList);
    }

    /**
     * Called from the page-change callback only while PageList is empty, i.e. once the page count
     * is first known, so the labels are not appended twice.
     */
    private void initData() {
        //页面信息
        for(int i = 0; i < mPageCount; i++){
            PageList.add("第"+(i+1)+"页");
        }

        //判断是否为一页
        if(mPageCount == 1){
            tvPrevious.setVisibility(View.GONE);
            tvNext.setVisibility(View.GONE);
        }else{
            tvPrevious.setVisibility(View.GONE);
            tvNext.setVisibility(View.VISIBLE);

            if(currentposition == 0){
                tvPrevious.setVisibility(View.GONE);
            }else{
                tvPrevious.setVisibility(View.VISIBLE);
            }

            if(currentposition == mPageCount - 1){
                tvNext.setVisibility(View.GONE);
            }else{
                tvNext.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * PDFView's page-change hook, and the only place mPageCount is set; it keeps the page label
     * and the arrows in step with whatever moved the page.
     */
    class FilePageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageChanged(int page, int pageCount) {
            currentposition = page;
            mPageCount = pageCount;
            if(PageList.isEmpty()){
                initData();
            }

            // The label is one-based: zero-based page 0 of 8 shows 1/8.
            tvPage.setText((currentposition + 1) + "/" + pageCount);

            if(mPageCount == 1){
                tvPrevious.setVisibility(View.GONE);
                tvNext.setVisibility(View.GONE);
            }else{
                tvPrevious.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);

                if(currentposition == 0){
                    tvPrevious.setVisibility(View.GONE);
                }else{
                    tvPrevious.setVisibility(View.VISIBLE);
                }

                if(currentposition == mPageCount - 1){
                    tvNext.setVisibility(View.GONE);
                }else{
                    tvNext.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}

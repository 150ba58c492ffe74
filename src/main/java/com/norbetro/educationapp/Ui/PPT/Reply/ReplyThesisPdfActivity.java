/*
 * Shows a local PDF file one page at a time, with previous/next controls and a wheel picker for
 * jumping to a page, and can open a chapter screen. onCreate reads the path, title, ids and
 * chapter count from saved state or from the launching intent. initResource then fills the title
 * bar and requests storage permissions, and preview loads the file only after every permission is
 * granted. From then on the page-change listener keeps currentposition, mPageCount and the
 * page-label list in step with the viewer. The arrow buttons and the picker read that shared state
 * to move the viewer.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.Manifest;
import android.content.Intent;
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

public class ReplyThesisPdfActivity extends BaseActivity {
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
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    private String path,discussid,groupid;
    private String name = "";
    private File mFile;
    private OptionsPickerView pvCustomOptions;
    /**
     * Zero-based index of the page the viewer shows. It is also the start page passed to load and
     * the picker's initial selection.
     */
    private int currentposition = 0;
    /**
     * Picker labels, one per page, filled once by initData on the first page change.
     */
    private List<String> PageList = new ArrayList<>();
    /**
     * Page count reported by the viewer. It stays 0 until the first page-change callback.
     */
    private int mPageCount;
    /**
     * Label inside the picker layout, assigned only when the picker's custom layout is built.
     */
    private TextView tv_page_choose;
    /**
     * Read from the "status" extra. Any positive value shows the chapter button text and enables
     * its click.
     */
    private int chaptercount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_thesis_pdf);
        ButterKnife.bind(this);
        // Saved state takes priority over the intent, so a recreated activity reopens the same
        // document. Both sources use the keys that onSaveInstanceState writes.
        if(savedInstanceState!=null){
            path=savedInstanceState.getString("path");
            name=savedInstanceState.getString("filename");
            discussid=savedInstanceState.getString("discussid");
            groupid=savedInstanceState.getString("groupid");
            chaptercount=savedInstanceState.getInt("status",0);
        }else {
            path=getIntent().getStringExtra("path");
            name=getIntent().getStringExtra("filename");
            discussid=getIntent().getStringExtra("discussid");
            groupid=getIntent().getStringExtra("groupid");
            chaptercount=getIntent().getIntExtra("status",0);
        }
        initResource();
        Log.e("tracer activity","ReplyThesisPdfActivity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path",path);
        outState.putString("filename",name);
        outState.putString("discussid",discussid);
        outState.putString("groupid",groupid);
        outState.putInt("status",chaptercount);

    }

    private void initResource() {
        // An empty or missing name falls back to a fixed title.
        if(TextUtils.isEmpty(name)){
            tvTitleMain.setText("查看附件");
        }else {
            tvTitleMain.setText(name);
        }
        if(chaptercount>0){
            btnTitleAnyEvent.setText("章节人员");
        }else {
            // With no chapters the button text is blanked, and onViewClicked ignores its click.
            btnTitleAnyEvent.setText("");
        }
        // A null path throws here, outside the try, because File rejects a null pathname.
        mFile = new File(path);
        try {
            // The document loads later, inside the permission callback. A failure to start the
            // request is only printed.
            checkAPPReadStoragePermission();
        } catch (Exception e) {
            PrintUtils.Out(e.getMessage());
        }
    }
    private void checkAPPReadStoragePermission() {
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // preview runs only when every requested permission was granted. A partial
                        // grant leaves the viewer empty.
                        if (all) {
                            Log.e("tracer all", "已获取权限");
                            preview();
                        } else {
                            Log.e("tracer uri", "未获取权限无法使用");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            Log.e("tracer uri", "请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(ReplyThesisPdfActivity.this, permissions);
                        } else {
                            // A denial that is not permanent only logs, so the viewer stays empty.
                            Log.e("tracer uri", "获取存储权限失败");
                        }
                    }
                });
    }

    /**
     * ButterKnife binds clicks on these ids to this one handler, which tells them apart by view
     * id.
     */
    @OnClick({R.id.btn_back, R.id.tv_previous, R.id.tv_page, R.id.tv_next, R.id.btn_title_any_event})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_title_any_event:
                if(chaptercount>0){
                    Intent i=new Intent(this,ReplyChapterActivity.class);
                    i.putExtra("discussid",discussid);
                    i.putExtra("groupid",groupid);
                    startActivity(i);
                }
                break;
            // Steps back one page from the tracked index; the viewer's page callback then resets
            // the shared state. Previous hides on reaching index 0, for example when moving from
            // index 1 back to 0.
            case R.id.tv_previous:
                currentposition--;
                pdfView.jumpTo(currentposition);
                if (currentposition==0){
                    tvPrevious.setVisibility(View.GONE);
                }else {
                    tvPrevious.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_page:
                // The picker is rebuilt on every tap, so its preselected row and label match the
                // current page.
                initCustomOptionPicker();
                pvCustomOptions.show();
                break;
            case R.id.tv_next:
                // Next hides on the last index. With 5 pages, moving from index 3 to 4 equals
                // mPageCount - 1, so Next is hidden.
                currentposition++;
                pdfView.jumpTo(currentposition);
                if (currentposition==mPageCount - 1){
                    tvNext.setVisibility(View.GONE);
                }else {
                    tvNext.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
    private void preview(){
        // If the path is not an existing regular file, nothing loads. No page callback then
        // arrives, and the page list stays empty.
        if (!mFile.exists() || !mFile.isFile()) {
            return;
        }

        // Pages swipe horizontally and open at currentposition, and each page change goes to
        // FilePageChangeListener.
        pdfView.fromFile(mFile)
                .defaultPage(currentposition)
                .swipeHorizontal(true)
                .onPageChange(new FilePageChangeListener())
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable m1) {
                        // On a load error the file's path is passed to CleanUtils.cleanCustomCache
                        // before the screen closes.
                        showToast("文件解析失败，请确认文件是否为PDF。");
                        CleanUtils.cleanCustomCache(mFile.getPath());
                        Log.e("tracer m1",m1.getMessage());
                        finish();
                    }
                })
                .load();
    }

    /**
     * Copies the viewer's page and count into the shared state. The first call builds the picker
     * labels from that count.
     */
    class FilePageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageChanged(int page, int pageCount) {
            currentposition = page;
            mPageCount = pageCount;
            // The labels are built only once, from the page count given in this call.
            if (PageList.isEmpty()) {
                initData();
            }

            // Shown one-based, so index 0 of 12 pages reads 1/12.
            tvPage.setText((currentposition + 1) + "/" + pageCount);
            // A single page hides both arrows. Otherwise Previous shows except on index 0, and
            // Next shows except on the last index.
            if (mPageCount == 1) {
                tvPrevious.setVisibility(View.GONE);
                tvNext.setVisibility(View.GONE);
            } else {
                //跳转的第一页，不需要看到上一页
                tvPrevious.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                if (currentposition == 0) {
                    tvPrevious.setVisibility(View.GONE);
                } else {
                    tvPrevious.setVisibility(View.VISIBLE);
                }
                if (currentposition == mPageCount - 1) {
                    tvNext.setVisibility(View.GONE);
                } else{
                    tvNext.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Builds a wheel picker over PageList with its own layout, preselecting currentposition. Its
     * OK button returns the selection and its cancel button only dismisses the picker.
     */
    private void initCustomOptionPicker() {

        //条件选择器
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // If the document never loaded there are no labels, and confirming does nothing.
                if (PageList.isEmpty()) {
                    return;
                }
                // The page number is parsed back out of the label by dropping its first and last
                // characters. For example, the label "第3页" becomes "3", and the viewer jumps to
                // index 2.
                currentposition = options1;
                String content = PageList.get(options1);
                String page = content.substring(1, content.length());
                page = page.substring(0, page.length() - 1);
                tv_page_choose.setText(page + "/" + mPageCount);
                pdfView.jumpTo(Integer.valueOf(page) - 1);

            }
        })
                .setLayoutRes(R.layout.layout_pick_view, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Kept in a field because the selection callback and the wheel listener
                        // update this label later.
                        tv_page_choose = v.findViewById(R.id.tv_page_choose);
                        tv_page_choose.setText((currentposition + 1) + "/" + mPageCount);
                        final Button btnCancel = v.findViewById(R.id.btn_cancel);
                        final Button btnSubmit = v.findViewById(R.id.btn_ok);
                        WheelView wvOption = v.findViewById(R.id.options1);
                        // OK passes the wheel's selection to onOptionsSelect through returnData
                        // and then dismisses the picker.
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //返回的分别是三个级别的选中位置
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
                        // Only updates the preview label while the wheel scrolls. The viewer moves
                        // only when OK is pressed.
                        wvOption.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                tv_page_choose.setText((index + 1) + "/" + mPageCount);
                            }
                        });
                    }
                })
                .setTextColorOut(Color.parseColor("#bababa"))
                .setTextColorCenter(this.getResources().getColor(R.color.text_color_common))
                .setDividerColor(this.getResources().getColor(R.color.color_white))
                .setLineSpacingMultiplier(1.2f)
                .setOutSideCancelable(true)
                //设置默认选中的三级项目
                .setSelectOptions(currentposition)
                .isDialog(false)
                .build();
        // An empty PageList gives an empty wheel.
        pvCustomOptions.setPicker(PageList);
    }

    /**
     * Appends one label per page, so it must run only once, which the isEmpty check in the page
     * listener ensures. It then applies the same arrow-visibility rules as the listener.
     */
    private void initData() {
        for (int i = 0; i < mPageCount; i++) {
            PageList.add("第" + (i + 1) + "页");
        }
        if (mPageCount==1){
            tvPrevious.setVisibility(View.GONE);
            tvNext.setVisibility(View.GONE);
        }else {
            tvPrevious.setVisibility(View.GONE);
            tvNext.setVisibility(View.VISIBLE);
            if (currentposition == 0) {
                tvPrevious.setVisibility(View.GONE);
            } else {
                tvPrevious.setVisibility(View.VISIBLE);
            }
            if (currentposition == mPageCount - 1) {
                tvNext.setVisibility(View.GONE);
            } else{
                tvNext.setVisibility(View.VISIBLE);
            }
        }
    }
}

/*
 * Shows a student's answer PDF from a local file path passed in the launching Intent, with
 * previous and next arrows, a page counter and a wheel picker for jumping to a page. The PDF
 * view's page-change callback keeps the page state: it stores the current page and page count,
 * builds the picker labels on its first call, and sets which arrows are shown. The arrow handlers
 * and the picker only ask the view to jump. Leaving by the back button or the back key returns the
 * milliseconds spent on screen as the "time" result extra.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Utils.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EvaluationOthersPdfActivity extends BaseActivity {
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
     * Zero-based page index, overwritten by each page-change callback; also used as the first page
     * to load and as the picker's initial selection.
     */
    private int currentposition = 0;
    private File mFile;
    private OptionsPickerView pvCustomOptions;
    private TextView tv_page_choose;
    /**
     * One label per page, filled once; a picker index equals the zero-based page index.
     */
    private List<String> PageList = new ArrayList<>();
    /**
     * Total pages, 0 until the first page-change callback arrives.
     */
    private int mPageCount;
    /**
     * Set when the screen is built and subtracted on exit to get the time spent viewing.
     */
    private long starttime;
    private String studentname = "";
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_others_pdf);
        ButterKnife.bind(this);
        initResource();

        Log.e("devtag.example activity", "EvaluationOthersPdfActivity");

    }

    private void initResource() {
        starttime = TimeUtils.getNowTimeMills();
        studentname = getIntent().getStringExtra("studentname");
        path = getIntent().getStringExtra("path");
        // A missing or empty name gives a generic title for the user's own answers; otherwise the
        // name is put before the answers suffix.
        if (TextUtils.isEmpty(studentname)){
            tvTitleMain.setText("我的答案");
        }else{
            tvTitleMain.setText(studentname + "的答案");
        }
        // The "path" extra is required, because File's constructor throws NullPointerException on
        // null and this call sits outside the try below.
        mFile = new File(path);

        // Any exception while starting the load is swallowed, so the screen stays open with an
        // empty viewer.
        try {
            preview();
        } catch (Exception e) {

        }
    }

    @OnClick({R.id.btn_back, R.id.tv_previous, R.id.tv_page, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Elapsed milliseconds since initResource, reported the same way as the back key
                // in onKeyDown.
                long endtime = TimeUtils.getNowTimeMills();
                long time = endtime - starttime;
                Intent intent = new Intent();
                intent.putExtra("time", time);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_previous:
                // There is no lower bound check here; the arrow is hidden on page 0, which keeps
                // the index from going negative.
                currentposition = currentposition - 1;
                pdfView.jumpTo(currentposition);
                if (currentposition == 0) {
                    tvPrevious.setVisibility(View.GONE);
                } else {
                    tvPrevious.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_page:
                // The picker is rebuilt on each tap, so its label and initial selection follow the
                // current page.
                initCustomOptionPicker();
                pvCustomOptions.show();
                break;
            case R.id.tv_next:
                // The arrow is hidden on the last page, which keeps the index below mPageCount.
                currentposition = currentposition + 1;
                pdfView.jumpTo(currentposition);
                if (currentposition == mPageCount - 1) {
                    tvNext.setVisibility(View.GONE);
                } else {
                    tvNext.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void preview() {
        // If the path is missing or names a directory, nothing loads, no page callback fires and
        // mPageCount stays 0.
        if (mFile.exists() && mFile.isFile()) {
            pdfView.fromFile(mFile)
                    .defaultPage(currentposition)
                    .swipeHorizontal(true)
                    .onPageChange(new FilePageChangeListener())
                    .load();
        }
    }


    /**
     * Receives zero-based page numbers and the total count from the PDF view after each page
     * change.
     */
    class FilePageChangeListener implements OnPageChangeListener {

        @Override
        public void onPageChanged(int page, int pageCount) {

            currentposition = page;
            mPageCount = pageCount;
            // The labels wait for the first callback because the page count is unknown until the
            // document is loaded.
            if (PageList.isEmpty()) {
                initData();
            }
            // For example, page 0 of 5 shows "1/5".
            tvPage.setText(currentposition + 1 + "/" + pageCount);
            if (mPageCount == 1) {
                tvPrevious.setVisibility(View.GONE);
                tvNext.setVisibility(View.GONE);
            } else {
                // Both arrows get defaults and are then set by position; with 5 pages on page 4,
                // previous is shown and next is hidden.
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

    /**
     * Builds a single-column wheel of page labels. The wheel only previews the choice in its own
     * label; the PDF moves when the confirm button passes the selection to onOptionsSelect.
     */
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局

        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Rejects an index outside the label list, for example when the PDF never loaded
                // and the list is empty.
                if (options1 < 0 || options1 >= PageList.size()) {
                    return;
                }
                currentposition = options1;
                String substring = PageList.get(options1);
                // The one-character prefix and suffix are removed to recover the 1-based number:
                // "第12页" becomes "12页", then "12", and the view jumps to index 11.
                String substring1 = substring.substring(1, substring.length());
                String substring2 = substring1.substring(0, substring1.length() - 1);
                tv_page_choose.setText(substring2 + "/" + mPageCount);
                // This handler does not update the bottom counter and arrows;
                // FilePageChangeListener does that.
                pdfView.jumpTo(Integer.valueOf(substring2) - 1);
            }
        })

                .setLayoutRes(R.layout.layout_pick_view, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        tv_page_choose = v.findViewById(R.id.tv_page_choose);
                        // The picker's header starts at the current page, such as "3/10" for index
                        // 2.
                        tv_page_choose.setText(currentposition + 1 + "/" + mPageCount);
                        Button btnCancel = v.findViewById(R.id.btn_cancel);
                        Button btnSubmit = v.findViewById(R.id.btn_ok);
                        WheelView wheelView = v.findViewById(R.id.options1);
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel's current index to onOptionsSelect
                                // before the picker closes.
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

                        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                // Updates only the header while scrolling; the document does not
                                // move until confirm.
                                tv_page_choose.setText(index + 1 + "/" + mPageCount);
                            }
                        });

                    }
                })


                .setTextColorOut(Color.parseColor("#bababa"))
                .setTextColorCenter(this.getResources().getColor(R.color.text_color_common))
                .setDividerColor(this.getResources().getColor(R.color.color_white))
                .setLineSpacingMultiplier(1.2f)
                .setOutSideCancelable(true)
                .setSelectOptions(currentposition)
                .isDialog(false)
                .build();

        // Labels are set after build; the wheel entry at index i stands for page i+1.
        pvCustomOptions.setPicker(PageList);//添加数据
    }


    /**
     * Called once, from the first page callback. It fills the labels and sets the arrows with the
     * same rules as onPageChanged.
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


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The hardware back key returns the same elapsed-time result as the back button, so either
        // exit reports the time.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            long endtime = TimeUtils.getNowTimeMills();
            long time = endtime - starttime;
            Intent intent = new Intent();
            intent.putExtra("time", time);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    //友盟统计
    @Override
    protected void onResume() {
        super.onResume();
        // Statistics tracking starts here and is closed in onPause, with the class name as the
        // page key.
        UMService.statsStart(this, getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the tracking period opened in onResume.
        UMService.statsEnd(this, getClass().getName());
    }
}

/*
 * Shows one self-study PDF, downloading it first when no complete local copy exists. Work starts
 * only after both storage permissions are granted: initResource reads the intent extras, builds
 * the presenter and page list, and calls preview. preview then either opens the cached file or
 * asks PdfPresenter to download it. Download progress arrives as Handler messages, and completion
 * arrives through onDownLoadSuccess, which also appends a record to common.edu. Reading time per
 * page is saved through the presenter when the page changes and in onPause. The feedback, question
 * and page-picker actions all go through the same presenter and current page.
 */
package com.norbetro.educationapp.Ui.PPT.Self;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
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
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.ybq.android.spinkit.SpinKitView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.model.Progress;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Http.Api.SelfApi;
import com.norbetro.educationapp.Model.data.DownloadData;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfQuestionsResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Presenter.Self.PdfPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.CleanUtils;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationFeedBackDialog;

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
 * Acts as the IPdfView the presenter calls back into. mPresenter and the other state are set only
 * in initResource, which runs after permission is granted.
 */
public class PdfActivity extends BaseActivity implements IPdfView {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.cv_page)
    RelativeLayout cvPage;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.iv_tipsss)
    ImageView ivTipsss;
    @BindView(R.id.tv_go_question)
    TextView tvGoQuestion;
    @BindView(R.id.rl_feed)
    RelativeLayout rlFeed;
    @BindView(R.id.ll_pdf)
    LinearLayout llPdf;
    @BindView(R.id.progress)
    SpinKitView progress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.ll_progress)
    RelativeLayout llProgress;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;


    /**
     * Built from selftaughtid in initResource; it is only the download source and is never used to
     * open the file directly.
     */
    private String pdfUrl = "";
    private String fileName;
    private int selftaughtid;
    private int pageCount;
    private int topicQuantity;
    /**
     * Zero-based index of the page on screen. Labels, saved records and feedback add 1 to show and
     * send it one-based.
     */
    private int currentPosition;

    private int classid;

    private PdfPresenter mPresenter;

    private String feedText = "";

    private OptionsPickerView pvCustomOptions;

    private TextView tv_page_choose;

    /**
     * Percent formatter with two fraction digits, created in initResource. For example, a fraction
     * of 0.4567 formats as 45.67% in an English locale.
     */
    private NumberFormat numberFormat = null;

    /**
     * Last Progress object received by the handler, kept between messages.
     */
    private Progress progressPrecent;

    /**
     * Created on the main thread, so the presenter's download messages are handled there and can
     * touch views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only DOWN_WHAT messages are handled. arg1 0 means the download started and 1 is a
            // progress update; other arg1 values are ignored here.
            if (msg.what == BasePresenter.DOWN_WHAT)//下载信息
            {
                switch (msg.arg1) {
                    case 0://开始下载
                        try {
                            tvProgress.setText("开始下载...");
                        } catch (Exception e) {

                        }
                        break;
                    case 1://正在下载
                        try {
                            // The presenter packs the Progress object into the message data as a
                            // Serializable under the key "progress".
                            progressPrecent = (Progress) msg.getData().getSerializable("progress");

                            String inPutSize = Formatter.formatFileSize(getApplicationContext(), progressPrecent.currentSize);
                            String outSize = Formatter.formatFileSize(getApplicationContext(), progressPrecent.totalSize);
                            // Keeps the raw and formatted total size from the latest update,
                            // because onDownLoadSuccess copies them into the common.edu record.
                            length = progressPrecent.totalSize;
                            filelength = outSize;
                            String speed = Formatter.formatFileSize(getApplicationContext(), progressPrecent.speed);
                            tvProgress.setText("下载中,请勿退出..." + numberFormat.format(progressPrecent.fraction)
                                    + "\n下载速度" + String.format("%s/s", speed)
                                    + "\n下载大小" + inPutSize + "/" + outSize);

                        } catch (Exception e) {

                        }
                        break;
                }
            }
        }
    };
    private String filelength;
    /**
     * Raw total size in bytes from the last progress message; it is saved as text in the record.
     */
    private long length;
    /**
     * Start, in milliseconds, of the current timing window, which covers one page view or one
     * resume.
     */
    private long starttime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_);
        ButterKnife.bind(this);
        // Nothing else is initialised until both permissions are granted, so views stay empty
        // while the request is pending.
        checkAPPReadStoragePermission();

        Log.e("appdev activity", "PdfActivity");

    }

    private void checkAPPReadStoragePermission() {
        XXPermissions.with(this)
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant closes the activity instead of loading a document it
                        // could not store.
                        if (all) {
                            Log.e("appdev all", "已获取权限");
                            initResource();
                        } else {
                            finish();
                            Log.e("appdev uri", "未获取权限无法使用");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial opens the system permission settings, and this
                        // activity stays open without loading.
                        if (never) {
                            Log.e("appdev uri", "请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(PdfActivity.this, permissions);
                        } else {
                            Log.e("appdev uri", "获取存储权限失败");
                        }
                    }
                });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Each resume opens a new timing window, which onPause or the next page change closes.
        starttime = TimeUtils.date2Millis(new Date());
        UMService.statsStart(this,this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();

        long endTime = TimeUtils.date2Millis(new Date());
        // More than 1999 ms means at least two seconds; a 1500 ms visit is not saved. The page
        // sent is currentPosition + 1.
        long duration = endTime - starttime;
        // the presenter only exists once the storage permission was granted
        if (duration > 1999 && mPresenter != null) {
            mPresenter.saveRecord("" + selftaughtid, "" + (currentPosition + 1),
                    TimeUtils.millis2String(starttime), TimeUtils.millis2String(endTime),
                    "" + duration);
        }

        UMService.statsEnd(this,this.getClass().getName());
    }

    private void initResource() {

        selftaughtid = getIntent().getIntExtra("selftaughtid", 0);
        pageCount = getIntent().getIntExtra("pageCount", 0);
        // lastindex is one-based, and both 0 and 1 map to the first page. For example, lastindex 5
        // gives index 4 and the label "5/pageCount".
        currentPosition = getIntent().getIntExtra("lastindex", 0);
        if (currentPosition != 0) {
            currentPosition -= 1;
        }
        classid = getIntent().getIntExtra("classId", 0);
        topicQuantity = getIntent().getIntExtra("topicQuantity", 0);
        fileName = getIntent().getStringExtra("fileName");
        // Appends ".pdf" unless the name already ends in ".pdf" or ".PDF"; null and empty names
        // are left alone. "Notes.Pdf" becomes "Notes.Pdf.pdf".
        if (fileName != null && !TextUtils.isEmpty(fileName) && !fileName.endsWith(".pdf") && !fileName.endsWith(".PDF")) {
            fileName = fileName + ".pdf";
        }

        classname = getIntent().getStringExtra("classname");
        teachername = getIntent().getStringExtra("teachername");

        pdfUrl = SelfApi.getPdfFileUrl("" + selftaughtid);
        tvTitleMain.setText(fileName);
        mPresenter = new PdfPresenter(this);
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        // Evaluated left to right, so the addition happens before the concatenation. With
        // currentPosition 4 this gives 4 + 1 = 5, then "5/" plus pageCount.
        tvPage.setText(currentPosition + 1 + "/" + pageCount);
        // Must run before any picker is built, because the picker takes PageList as its data.
        initData();
        try {
            // Any exception from building paths or starting the download is swallowed, leaving the
            // layout as it was.
            preview(pdfUrl);
        } catch (Exception e) {

        }

        initAnimation();
    }

    private void preview(String url) {
        // The storage folder is unique per user id and per selftaughtid under EDU/Download on
        // external storage. The PDF and common.edu are both kept there.
        final File file = new File(android.os.Environment.getExternalStorageDirectory().getPath() + "/EDU/Download/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + selftaughtid + "/");
        // If the folder neither exists nor can be created, nothing is shown or downloaded.
        if (file.exists() || file.mkdirs()) {
            File file2 = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Download/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + selftaughtid + "/" + fileName);

            File file3 = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Download/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + selftaughtid + "/", "common.edu");

            // The cached PDF is used only when common.edu also exists. common.edu is written only
            // after a successful download, so a PDF without it counts as incomplete.
            if (file2.exists() && file2.isFile() && file3.exists() && file3.isFile()) {
                pdfView.fromFile(file2)
                        .defaultPage(currentPosition)
                        .swipeHorizontal(true)
                        .onPageChange(new FilePageChangeListener())
                        .load();

                llPdf.setVisibility(View.VISIBLE);
                llProgress.setVisibility(View.GONE);

                if (topicQuantity == 0) {
                    tvGoQuestion.setVisibility(View.GONE);
                } else {
                    tvGoQuestion.setVisibility(View.VISIBLE);
                    tvGoQuestion.setText("思考题(" + topicQuantity + ")");
                }

            } else {
                if (file2.exists() && file2.isFile()) {
                    // A leftover PDF without a record is passed to CleanUtils.cleanCustomCache
                    // before the download starts again.
                    CleanUtils.cleanCustomCache(file2.getPath());
                }

                llPdf.setVisibility(View.GONE);
                llProgress.setVisibility(View.VISIBLE);

                // The handler receives start and progress messages; the finished path comes back
                // through onDownLoadSuccess.
                mPresenter.downLoad(url, file.getPath(), fileName, handler);
            }
        }
    }

    /**
     * Both loading paths attach a new instance, but all instances share the single isFirst field.
     * The first callback only clears that flag. Each later callback saves the time spent on the
     * old page, then restarts the timer and moves to the new page.
     */
    class FilePageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageChanged(int page, int pageCount) {
            UMService.functionStats(PdfActivity.this,"self_change_page");
            if (isFirst) {
                isFirst = false;
            } else {

                long endTime = TimeUtils.date2Millis(new Date());
                long duration = endTime - starttime;

                // The record must be saved before currentPosition changes, because it reports the
                // page just left, not the new one.
                if (duration > 1999) {
                    mPresenter.saveRecord("" + selftaughtid, "" + (currentPosition + 1),
                            TimeUtils.millis2String(starttime), TimeUtils.millis2String(endTime),
                            "" + duration);
                }
                starttime = TimeUtils.date2Millis(new Date());
                currentPosition = page;
                // pageCount here is the listener parameter, which hides the field of the same
                // name.
                tvPage.setText(currentPosition + 1 + "/" + pageCount);
            }
        }
    }

    /**
     * Makes the first page-change callback after loading skip the timing logic.
     */
    private boolean isFirst = true;


    @Override
    public void onDownLoadSuccess(String path) {
        try {
            // Repeats the question-button setup from preview for the download path.
            if (topicQuantity == 0) {
                tvGoQuestion.setVisibility(View.GONE);
            } else {
                tvGoQuestion.setVisibility(View.VISIBLE);
                tvGoQuestion.setText("思考题(" + topicQuantity + ")");
            }

            tvProgress.setText("下载成功");
            File file = new File(path);
            pdfView.fromFile(file)
                    .defaultPage(currentPosition)
                    .swipeHorizontal(true)
                    .onPageChange(new FilePageChangeListener())
                    .load();

            llPdf.setVisibility(View.VISIBLE);
            llProgress.setVisibility(View.GONE);

            DownloadData downloadData = new DownloadData();
            downloadData.setFileName(fileName);
            // Stores the folder, not the full file path; wiriteFile puts common.edu into that
            // folder.
            downloadData.setFilePath(Environment.getExternalStorageDirectory().getPath() + "/EDU/Download/" + EducationApplication.getUserInfo().getUSER_ID() + "/" + selftaughtid + "/");
            downloadData.setClassName(classname);
            downloadData.setTeacherName(teachername);
            downloadData.setFileSizeShow(filelength);
            downloadData.setFileSize("" + length);


            // Writing this record is what makes preview treat the folder as complete on the next
            // visit.
            wiriteFile(downloadData);
        } catch (Exception e) {

        }
    }

    /**
     * Picker items, one per page, filled once in initData. Item i stands for page i + 1, and the
     * list is empty when pageCount is 0.
     */
    private ArrayList<String> PageList = new ArrayList<>();

    @Override
    public void getQuestionSuccess(SelfQuestionsResp questionsResp) {
        try {
            Intent intentQuestion = new Intent(PdfActivity.this, SelfBaseActivity.class);
            // The response data is cast to Serializable so it can travel as an intent extra to the
            // question screen.
            intentQuestion.putExtra("questioninfo", (Serializable) questionsResp.getData());
            intentQuestion.putExtra("selftaughtid", selftaughtid);
            intentQuestion.putExtra("classid", classid);
            intentQuestion.putExtra("filename", fileName);
            startActivity(intentQuestion);
        } catch (Exception e) {

        }
    }

    @Override
    public void sendSuccess() {
        // Clears the draft only after the presenter reports a successful send, so a failed send
        // keeps the text for the next dialog.
        feedText = "";
    }


    @OnClick({R.id.btn_back, R.id.rl_feed, R.id.tv_go_question, R.id.cv_page})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_feed:
                showFeedBackDialog();
                break;
            case R.id.tv_go_question:
                // Opens nothing itself; SelfBaseActivity starts from getQuestionSuccess once the
                // presenter returns the questions.
                mPresenter.getQuesiton("" + selftaughtid);
                break;

            case R.id.cv_page:
                // The picker is rebuilt on every tap so its first selection and label reflect the
                // current page.
                initCustomOptionPicker();
                pvCustomOptions.show();
                break;
        }
    }

    private void showFeedBackDialog() {
        // The dialog is seeded with feedText, so an unsent draft reappears. textChange keeps
        // feedText in step while typing.
        EducationFeedBackDialog educationFeedBackDialog = new EducationFeedBackDialog(this, this, feedText);
        educationFeedBackDialog.setListener(new EducationFeedBackDialog.onSendListener() {
            @Override
            public void onSend() {
                UMService.functionStats(PdfActivity.this,"self_send_feed");
                // The one-based page number is passed twice, as two separate arguments to
                // saveFeed.
                mPresenter.saveFeed("" + selftaughtid, "" + (currentPosition + 1), feedText, "" + (currentPosition + 1));
            }

            @Override
            public void showNull() {
                showToast("信息不能为空");
            }

            @Override
            public void textChange(String text) {
                feedText = text;
            }
        });
        educationFeedBackDialog.show();
        // Asks for the keyboard on the dialog window and toggles the input method so it appears at
        // once.
        educationFeedBackDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局

        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                // Items look like "第12页": dropping the first and last character leaves "12", and
                // the jump goes to index 11. This depends on the item format built in initData.
                if (PageList.isEmpty()) {
                    return;
                }
                String page = PageList.get(options1);
                String pg = page.substring(1, page.length());
                String pg2 = pg.substring(0, pg.length() - 1);
                tv_page_choose.setText(pg2 + "/" + pageCount);

                // Converts back to the zero-based index that jumpTo expects; "12" jumps to index
                // 11.
                pdfView.jumpTo(Integer.valueOf(pg2) - 1);
            }
        })
                .setLayoutRes(R.layout.layout_pick_view, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        tv_page_choose = v.findViewById(R.id.tv_page_choose);
                        tv_page_choose.setText(currentPosition + 1 + "/" + pageCount);
                        final Button btnCancel = v.findViewById(R.id.btn_cancel);
                        final Button btnOk = v.findViewById(R.id.btn_ok);
                        final WheelView wvPage = v.findViewById(R.id.options1);

                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheel's current index to the select
                                // listener above, which performs the jump.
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


                        wvPage.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                // Only previews the choice in the label; the document moves when
                                // OK is pressed.
                                tv_page_choose.setText(index + 1 + "/" + pageCount);
                            }
                        });
                    }
                })
                .setTextColorOut(Color.parseColor("#bababa"))
                .setTextColorCenter(getResources().getColor(R.color.text_color_common))
                .setDividerColor(getResources().getColor(R.color.color_white))
                .setLineSpacingMultiplier(1.2f)
                .setOutSideCancelable(true)
                .setSelectOptions(currentPosition)
                .isDialog(false)
                .build();

        pvCustomOptions.setPicker(PageList);//添加数据源

    }

    private void initData() {
        for (int i = 0; i < pageCount; i++) {
            // The item text must keep one character before and one after the number for the
            // substring parsing in the picker listener.
            PageList.add("第" + (i + 1) + "页");
        }

    }

    @Override
    public void showProgress() {
        // Skips dialogs while the activity is finishing.
        if (!this.isFinishing()) {
            showProgressDialog("");
        }
    }

    @Override
    public void hideProgress() {
        if (!this.isFinishing()) {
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
            // Clears the stored session before sending the user to log in again.
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");

            Intent intentLogin = new Intent(this, LoginActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the back stack, leaving LoginActivity as
            // the only screen.
            intentLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentLogin);
        } catch (Exception e) {

        }
    }

    private String classname;
    private String teachername;

    /**
     * Appends one record of seven writeUTF strings in a fixed order: name, folder, teacher, class,
     * shown size, byte size and time. A reader must read them back in that same order. A null
     * field throws inside writeUTF, and that exception is swallowed by the generic catch.
     */
    private void wiriteFile(DownloadData data) {
        DataOutputStream out = null;
        try {
            File file = new File(data.getFilePath(), "common.edu");

            // Opened in append mode, so every completed download adds another record instead of
            // replacing the file.
            out = new DataOutputStream(new FileOutputStream(file, true));

            out.writeUTF(data.getFileName());
            out.writeUTF(data.getFilePath());
            out.writeUTF(data.getTeacherName());
            out.writeUTF(data.getClassName());
            out.writeUTF(data.getFileSizeShow());
            out.writeUTF(data.getFileSize());
            out.writeUTF(TimeUtils.date2String(new Date()));

            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {

        } finally {
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false when the path is missing or checking it throws; otherwise it returns true.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    private AlphaAnimation mShowBottomAction;
    private AlphaAnimation mHiddenBottomAction;

    /**
     * Both fades last one second; onNetChange uses them on the title bar.
     */
    private void initAnimation() {
        mShowBottomAction = new AlphaAnimation(0.0f, 1.0f);
        mShowBottomAction.setDuration(1000);

        mHiddenBottomAction = new AlphaAnimation(1.0f, 0.0f);
        mHiddenBottomAction.setDuration(1000);
    }

    @Override
    public void onNetChange(boolean netMobile) {
        super.onNetChange(netMobile);
        // When netMobile is false, the title bar fades in and a delayed task hides it again 5000
        // ms later.
        if (!netMobile) {
            llTitle.startAnimation(mShowBottomAction);
            llTitle.setVisibility(View.VISIBLE);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PdfActivity.this.llTitle.startAnimation(PdfActivity.this.mHiddenBottomAction);
                    PdfActivity.this.llTitle.setVisibility(View.GONE);
                }
            }, 5000);
        }
    }
}

/*
 * Shows a PDF file page by page inside a full-screen dialog, with previous/next arrows, a page
 * label that opens a page picker, and a delete action. The PDF loads only after read and write
 * storage permissions are granted; preview then opens the file. Its load callback sets mPageCount
 * and rebuilds PageList, and the page-change listener keeps currentposition, the label and the
 * arrows in step. The arrows, the picker and the viewer all share currentposition as a zero-based
 * page index. The dialog never deletes anything itself; it only reports a confirmed delete through
 * DeleteListener.
 */
package com.norbetro.educationapp.View.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.norbetro.educationapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 用来显示pdf文件的界面
 */
public class EducationShowPdfDialog extends Dialog {
    private Button btn_back;
    private TextView tv_title_main;
    private Button btn_title_any_event;
    private PDFView pdfView;
    /**
     * Optional; when it is null, confirming a delete just closes both dialogs.
     */
    private DeleteListener mListener;
    private String mQuestionid;

    public DeleteListener getmListener() {
        return mListener;
    }

    public void setmListener(DeleteListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Called after the user confirms in the action sheet, just before both dialogs close; removing
     * the attachment is left to the implementer.
     */
    public interface DeleteListener {
        void deleteclick();
    }

    private File mFile;
    private TextView tv_previous;
    private TextView tv_next;
    private TextView tv_page;

    /**
     * Zero-based page index, written by the arrows, the picker and FilePageChangeListener; it is
     * also the start page passed to the viewer.
     */
    private int currentposition = 0;
    private Activity mActivity;
    private OptionsPickerView pvCustomOptions;
    /**
     * One label per page, such as "第3页"; the picker's wheel index matches the zero-based page
     * index.
     */
    private List<String> PageList = new ArrayList<>();
    private TextView tv_page_choose;
    /**
     * Stays 0 until the viewer's load callback reports the real page count.
     */
    private int mPageCount;

    /**
     * The file is not read here; it is opened only after storage permission is granted in
     * onCreate.
     */
    public EducationShowPdfDialog(Context context, Activity activity, String id, File file) {
        super(context, R.style.PremissionDialog);
        this.mActivity = activity;
        this.mFile = file;
        this.mQuestionid = id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evaluation_show_pdf_dialog);

        btn_back = findViewById(R.id.btn_back);
        tv_title_main = findViewById(R.id.tv_title_main);
        btn_title_any_event = findViewById(R.id.btn_title_any_event);
        pdfView = findViewById(R.id.pdfView);
        tv_previous = findViewById(R.id.tv_previous);
        tv_next = findViewById(R.id.tv_next);
        tv_page = findViewById(R.id.tv_page);
        // Any exception raised while starting the permission request is caught and ignored, so the
        // listeners and window sizing below still get set up.
        try {
            checkAPPReadStoragePermission();
        } catch (Exception e) {

        }
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until the document has loaded and PageList is filled, tapping the page label
                // does nothing.
                if (PageList.isEmpty()) return;
                initCustomOptionPicker();
                pvCustomOptions.show();
            }
        });

        // mPageCount is assigned only by the load callback in preview; while it is still 0, this
        // takes the else branch, which hides previous and shows next.
        if (mPageCount == 1) {
            tv_previous.setVisibility(View.GONE);
            tv_next.setVisibility(View.GONE);
        } else {
            tv_previous.setVisibility(View.GONE);
            tv_next.setVisibility(View.VISIBLE);
            tv_previous.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Previous hides itself once it reaches the first page; next is not re-shown
                    // here but by the page-change listener.
                    currentposition -= 1;
                    if (currentposition == 0) {
                        tv_previous.setVisibility(View.GONE);
                    } else {
                        tv_previous.setVisibility(View.VISIBLE);
                    }
                    pdfView.jumpTo(currentposition);
                }
            });
            tv_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentposition += 1;
                    // Example: with 5 pages the indexes are 0 to 4; stepping to 4 gives 4 >= 4, so
                    // next is hidden.
                    if (currentposition >= mPageCount - 1) {
                        tv_next.setVisibility(View.GONE);
                    } else {
                        tv_next.setVisibility(View.VISIBLE);
                    }
                    pdfView.jumpTo(currentposition);
                }
            });
        }
        btn_title_any_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation first; cancel leaves both dialogs open.
                EducationActionSheetDialog dialog = new EducationActionSheetDialog(mActivity, "确认删除当前附件吗？", "确定", "取消", true, mActivity);
                dialog.setListener(new EducationActionSheetDialog.OnButtonClickListener() {
                    @Override
                    public void ok() {
                        if (null != mListener) {
                            mListener.deleteclick();
                        }
                        // The confirmation sheet is closed before this dialog, after the listener
                        // has run.
                        dialog.dismiss();
                        dismiss();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.show();
            }
        });

        tv_title_main.setText("附件查看");
        btn_title_any_event.setText("删除附件");
        btn_title_any_event.setTextColor(mActivity.getResources().getColor(R.color.color_green_deep));
        // Adds one label for each page counted so far; with mPageCount still 0 it adds none, and
        // loadComplete clears and refills the list later.
        initData();
        Window dialogWindow = this.getWindow();
        // Sizes the dialog window to the default display's full width and height.
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager m = mActivity.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
        lp.width = d.getWidth();
        lp.height = d.getHeight();
        dialogWindow.setAttributes(lp);
    }

    /**
     * Requests read and write storage together; the PDF preview runs only from the granted
     * callback.
     */
    private void checkAPPReadStoragePermission() {
        XXPermissions.with(mActivity)
                .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // When not every requested permission was granted, the preview is not
                        // loaded; only a log line is written.
                        if (all) {
                            Log.e("yinle.cc all", "已获取权限");
                            preview();
                        } else {
                            Log.e("yinle.cc uri", "未获取权限无法使用");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial sends the user to the app's system permission page;
                        // an ordinary denial only logs.
                        if (never) {
                            Log.e("yinle.cc uri", "请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(mActivity, permissions);
                        } else {
                            Log.e("yinle.cc uri", "获取存储权限失败");
                        }
                    }
                });
    }

    /**
     * The picker is rebuilt on every tap so setSelectOptions starts on the current page. Its items
     * come from PageList, which initData fills when the document has loaded.
     */
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        // Example: options1 2 selects "第3页"; stripping the first and last characters leaves "3",
        // the label becomes "3/N", and jumpTo receives 3 - 1 = 2, the same zero-based index as
        // options1.
        pvCustomOptions = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                currentposition = options1;
                String tx = PageList.get(options1);
                String substring = tx.substring(1, tx.length());
                String replace = substring.substring(0, substring.length() - 1);
                tv_page_choose.setText(replace + "/" + mPageCount);
                pdfView.jumpTo(Integer.valueOf(replace) - 1);
            }
        }).setLayoutRes(R.layout.layout_pick_view, new CustomListener() {
            @Override
            public void customLayout(View v) {
                tv_page_choose = v.findViewById(R.id.tv_page_choose);
                // Starts the label at the current page, for example index 0 of 4 pages shows
                // "1/4".
                tv_page_choose.setText((currentposition + 1) + "/" + mPageCount);
                final Button btnCancel = v.findViewById(R.id.btn_cancel);
                final Button btnOk = v.findViewById(R.id.btn_ok);
                final WheelView wheelView = v.findViewById(R.id.options1);
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData passes the wheel's current position to the onOptionsSelect
                        // callback above, and only then does the picker close.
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

                wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Scrolling the wheel only updates the label; the viewer jumps only when
                        // OK is pressed.
                        tv_page_choose.setText((index + 1) + "/" + mPageCount);
                    }
                });
            }
        })
                .setTextColorOut(Color.parseColor("#bababa"))
                .setTextColorCenter(mActivity.getResources().getColor(R.color.text_color_common))
                .setDividerColor(mActivity.getResources().getColor(R.color.color_white))
                .setLineSpacingMultiplier(1.2f)
                .setOutSideCancelable(true)
                .setSelectOptions(currentposition)
                .isDialog(false)
                .build();
        // The data source is attached after build; the wheel shows one row per PageList entry.
        pvCustomOptions.setPicker(PageList);//添加数据源
    }

    /**
     * Builds one 1-based label per page from mPageCount at call time. This method does not clear
     * the list, so each call appends.
     */
    private void initData() {
        for (int i = 0; i < mPageCount; i++) {
            PageList.add("第" + (i + 1) + "页");
        }
    }

    /**
     * When the file is missing or is not a regular file, nothing loads, mPageCount stays 0 and the
     * page picker never opens.
     */
    private void preview() {
        if (mFile.exists() && mFile.isFile()) {
            // Opens at currentposition and turns pages by swiping sideways.
            pdfView.fromFile(mFile)
                    .defaultPage(currentposition)
                    .swipeHorizontal(true)
                    .onPageChange(new FilePageChangeListener())
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {
                            mPageCount = nbPages;
                            // The list is cleared first because initData only appends, so loading
                            // again does not duplicate labels.
                            PageList.clear();
                            initData();
                        }
                    })
                    .load();
        }
    }

    /**
     * Keeps currentposition equal to the viewer's page, however the page changed, and recomputes
     * the label and arrow visibility from the total the viewer reports. Example: page 0 of 3 shows
     * "1/3", hides previous and shows next; page 2 shows "3/3" and hides next.
     */
    class FilePageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageChanged(int page, int total) {
            currentposition = page;
            tv_page.setText((currentposition + 1) + "/" + total);
            tv_previous.setVisibility(currentposition == 0 ? View.GONE : View.VISIBLE);
            tv_next.setVisibility(currentposition >= total - 1 ? View.GONE : View.VISIBLE);
        }
    }
}

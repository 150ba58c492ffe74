/*
 * Lets the user choose a local PDF as a question's answer and returns its path and name to the
 * caller through setResult. The list first comes from a cache file. If that file is absent or
 * unreadable, or the refresh button is tapped, storage permission is requested and external
 * storage is scanned on a thread pool. A separate waiting thread turns the found files into beans,
 * publishes them to fileBean on the UI thread and rewrites the cache. It then messages
 * FilterHandler, which puts the list into the adapter and stops the spinner. isRefresh stops that
 * final UI update once the activity is destroyed.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.norbetro.educationapp.Adapter.studyAdapter.evaluation.EvaluationPdfListAdapter;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.data.EvaluationChoosePdfBean;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Utils.FileUtils;
import com.norbetro.educationapp.Utils.InputUtil;
import com.norbetro.educationapp.Utils.OutputUtil;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationActionSheetDialog;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationSwipeLayout;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EvaluationChoosePdfActivity extends BaseActivity {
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
    @BindView(R.id.rv_pdf)
    EducationLinearVerticalRecyclerView rvPdf;
    @BindView(R.id.swipe)
    EducationSwipeLayout swipe;

    /**
     * Backing list for the adapter; it is replaced whole by the cache read or by publishFileBean,
     * never edited in place.
     */
    private List<EvaluationChoosePdfBean> fileBean = new ArrayList<>();
    private EvaluationPdfListAdapter mAdapter;
    /**
     * Collects scan results from pool threads; a new list is made for each scan.
     */
    private List<File> mFiles;
    private String chooseFilePath;
    private String chooseFileName;
    /**
     * Cleared in onDestroy so a scan that finishes late leaves the adapter and views alone.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_choose_pdf);
        ButterKnife.bind(this);
        //选择文件
        initResource();
        Log.e("dev.cc activity","EvaluationChoosePdfActivity");
    }

    private void initResource() {
        tvTitleMain.setText("选择文件");
        btnTitleAnyEvent.setText("刷新文件");
        btnTitleAnyEvent.setTextColor(getResources().getColor(R.color.color_green_deep));
        // Pull-to-refresh is off; the spinner is only set and cleared in code around a scan.
        swipe.setEnabled(false);
        mAdapter = new EvaluationPdfListAdapter(fileBean);
        rvPdf.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        File cacheFile = new File(OutputUtil.CACHE_PATH, "LocalPDF.cache");
        // A readable cache skips the storage scan entirely; only the refresh button forces a
        // rescan.
        if (cacheFile.exists() && cacheFile.isFile()) {
            loadFileFromCache();
        } else {
            fileBean = new ArrayList<>();
            loadData();
        }

        rvPdf.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Cached entries can point at files that have since moved or been deleted, so
                // existence is checked before offering the file.
                if (FileUtils.isFileExists(fileBean.get(position).getFilePath())) {
                    chooseFilePath = fileBean.get(position).getFilePath();
                    chooseFileName = fileBean.get(position).getFileName();
                    String message = "确认选择" + chooseFileName + "文件作为题目答案？";

                    // Confirming sends filePath and fileName back with RESULT_OK; cancelling
                    // leaves the screen open.
                    EducationActionSheetDialog educationActionSheetDialog = new EducationActionSheetDialog(EvaluationChoosePdfActivity.this, message, "确认", "取消", true, EvaluationChoosePdfActivity.this);
                    educationActionSheetDialog.setListener(new EducationActionSheetDialog.OnButtonClickListener() {
                        @Override
                        public void ok() {
                            Intent intentBack = new Intent();
                            intentBack.putExtra("filePath",chooseFilePath);
                            intentBack.putExtra("fileName",chooseFileName);
                            setResult(RESULT_OK,intentBack);
                            finish();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    educationActionSheetDialog.show();
                } else {
                    showToast("选中文件不存在，请点击右上角刷新本地文件列表。");
                }
            }
        });

    }

    private void checkAPPReadStoragePermission() {
        XXPermissions.with(this).permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant only logs; no scan runs, so the list stays as it was.
                        if (all) {
                            Log.e("dev.cc all", "已获取权限");
                            //读取全部文件 筛选选项
                            loadLocalFiles(new FilterHandler());
                        } else {
                            Log.e("dev.cc uri", "未获取权限无法使用");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the user has blocked the request for good, the system permission
                        // page for this app is opened instead.
                        if (never) {
                            Log.e("dev.cc uri", "请手动授予存储权限");
                            XXPermissions.startPermissionActivity(EvaluationChoosePdfActivity.this, permissions);
                        } else {
                            Log.e("dev.cc uri", "获取存储权限失败");
                        }
                    }
                });
    }

    private void loadFileFromCache() {
        List<EvaluationChoosePdfBean> result = new InputUtil<EvaluationChoosePdfBean>().readListFromSdCard("LocalPDF.cache");
        fileBean = result;
        // A null read (missing or unreadable cache) falls back to a full scan.
        if (fileBean == null) {
            fileBean = new ArrayList<>();
            loadData();
        } else {
            mAdapter.setNewData(result);
            mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvPdf.getParent());
        }
    }

    private void loadData() {
        checkAPPReadStoragePermission();
    }


    private void loadLocalFiles(Handler handler) {
        swipe.setRefreshing(true);
        // One thread per available processor, e.g. 8 threads on an 8-core device.
        final ExecutorService fixedThreadPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        mFiles = new ArrayList<>();
        String sdPath = Environment.getExternalStorageDirectory().toString();
        // The storage root itself is scanned without recursion, picking up only PDFs lying
        // directly in it.
        filterFiles(sdPath, false, fixedThreadPool);
        List<File> filesInDir = FileUtils.listFilesInDir(sdPath, false);
        for (File childFile : filesInDir) {
            // Hidden directories and those whose names contain an excluded word are not scanned
            // recursively. The contains checks are case-sensitive, so both spellings are listed.
            // The fixed receive folders below are scanned instead.
            if (childFile.isDirectory() && !childFile.getName().contains("tencent")
                    && !childFile.getName().contains("Tencent")
                    && !childFile.getName().contains("alipay")
                    && !childFile.getName().startsWith(".")) {
                filterFiles(childFile.getAbsolutePath(), true, fixedThreadPool);
            }
        }

        filterFiles(sdPath + "/tencent/QQfile_recv", true, fixedThreadPool);
        filterFiles(sdPath + "/Tencent/QQfile_recv", true, fixedThreadPool);
        filterFiles(sdPath + "/tencent/TIMfile_recv", true, fixedThreadPool);
        filterFiles(sdPath + "/tencent/MicroMsg/Download", true, fixedThreadPool);
        filterFiles(sdPath + "/com.tencent.mm/MicroMsg/Download", true, fixedThreadPool);
        // No new tasks are accepted after this, and the pool reports terminated once every queued
        // scan finishes.
        fixedThreadPool.shutdown();
        // Captures this scan's list, so a later scan that replaces mFiles does not mix results.
        final List<File> scanned = mFiles;

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Loops without sleeping until all scan tasks have finished, so conversion sees
                // the complete list.
                while (!fixedThreadPool.isTerminated()) {

                }
                try {
                    convertToLocalFileBean(scanned);
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("加载失败了，重试一下吧。");
                        }
                    });
                }
                // Sent even after a failure, so the spinner stops and the list shows whatever
                // fileBean holds.
                handler.sendEmptyMessage(1);
            }
        }).start();

    }

    private void convertToLocalFileBean(List<File> filesInDir) throws Exception {
        // A new list is built and handed to fileBean on the UI thread, and each completed run
        // overwrites the whole cache file.
        final List<EvaluationChoosePdfBean> beans = new ArrayList<>();
        // Each name is checked again for a case-insensitive .pdf suffix, e.g. "Report.PDF" is kept
        // and "notes.txt" is dropped.
        for (File childFile: filesInDir) {
            if (childFile == null) {
                // A null entry ends the pass early: the beans built so far are published, and the
                // cache is not rewritten.
                publishFileBean(beans);
                return;
            }

            String filename = childFile.getName();
            String filepath = childFile.getPath();
            String modifytime  = TimeUtils.convertTimeToStr(childFile.lastModified());

            if((filename).toLowerCase().endsWith(".pdf")) {
                EvaluationChoosePdfBean bean = new EvaluationChoosePdfBean();
                bean.setFileName(filename);
                bean.setFilePath(filepath);
                bean.setModifyTime(modifytime);
                beans.add(bean);
            }
        }
        // publishFileBean's post is queued before the handler message sent after this method
        // returns. With both on the main looper, handleMessage therefore sees the new list.
        publishFileBean(beans);
        new OutputUtil<EvaluationChoosePdfBean>().writeListIntoSDcard("LocalPDF.cache", beans);
    }

    private void publishFileBean(final List<EvaluationChoosePdfBean> beans) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Assigning on the UI thread keeps fileBean written and read on one thread,
                // alongside the adapter and item clicks.
                fileBean = beans;
            }
        });
    }

    /**
     * Queues one pool task that lists matching files under filePath, recursing when isRecursive is
     * true.
     */
    private void filterFiles(final String filePath, final boolean isRecursive, ExecutorService fixedThreadPool) {
        // Taken when the task is queued, not when it runs, so the task adds to the scan that
        // queued it.
        final List<File> target = mFiles;
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                List<File> files = FileUtils.listFilesInDirWithFilter(filePath, new YDFileNameFilter(), isRecursive);
                // A null listing adds nothing to the result.
                if (files != null) {
                    // several pool threads add to the same list
                    synchronized (target) {
                        target.addAll(files);
                    }
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_title_any_event})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_title_any_event:
                // Refresh always rescans, even when a cache file exists.
                loadData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isRefresh = false;
    }

    private class FilterHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // After onDestroy this skips the adapter and views, but the cache file has still been
            // rewritten by the finished scan.
            if (isRefresh) {
                mAdapter.setNewData(fileBean);
                mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvPdf.getParent());
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
            }
        }
    }

    private class YDFileNameFilter implements FilenameFilter {

        @Override
        public boolean accept(File dir, String filename) {
            // Case-insensitive, matching both ".pdf" and ".PDF".
            return filename.toLowerCase().endsWith(".pdf");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with statsEnd in onPause, keyed by the class name.
        UMService.statsStart(this, this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, this.getClass().getName());
    }
}

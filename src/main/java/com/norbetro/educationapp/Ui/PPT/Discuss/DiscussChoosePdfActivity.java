/*
 * Lets the user pick a local PDF and returns its path and name to the caller as the activity
 * result. On start it shows the list saved in the LocalPDF.cache file when that file exists and
 * reads back non-null. Otherwise, and whenever the title button is pressed, it requests both
 * storage permissions and then scans external storage. The scan queues directory listings on a
 * thread pool, and every task adds to one synchronized list; a separate thread waits for the pool
 * to terminate, turns the PDFs into beans, hands them to the main thread, writes them to the
 * cache, and then messages FilterHandler, which gives the list to the adapter and stops the
 * spinner. Tapping a row returns that entry only if its file still exists.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss;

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
import com.norbetro.educationapp.Utils.Convert;
import com.norbetro.educationapp.Utils.FileUtils;
import com.norbetro.educationapp.Utils.InputUtil;
import com.norbetro.educationapp.Utils.OutputUtil;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationSwipeLayout;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DiscussChoosePdfActivity extends BaseActivity {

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
     * Backs the adapter; replaced when the cache is read and by each scan's new list.
     */
    private List<EvaluationChoosePdfBean> fileBean = new ArrayList<>();

    /**
     * Collects the files found by the current scan; each scan replaces it with a new synchronized
     * list, while tasks already queued keep the list they captured.
     */
    private List<File> mFiles;

    private EvaluationPdfListAdapter mAdapter;

    private String chooseFilePath;

    private String chooseFileName;

    /**
     * Cleared in onDestroy so that a scan finishing after the activity is gone leaves the adapter
     * and the swipe layout alone.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_choose_pdf);
        ButterKnife.bind(this);
        initResource();
        Log.e("choose.pdf activity", "DiscussChoosePdfActivity");
    }

    private void initResource() {
        tvTitleMain.setText("选择文件");//设置主标题
        btnTitleAnyEvent.setText("刷新文件");
        btnTitleAnyEvent.setTextColor(getResources().getColor(R.color.color_green_deep));//设置文字颜色
        // Pull-to-refresh is off; the layout is used only for its spinner, which loadLocalFiles
        // starts and FilterHandler stops.
        swipe.setEnabled(false);
        mAdapter = new EvaluationPdfListAdapter(fileBean);
        rvPdf.setAdapter(mAdapter);
        File file = new File(OutputUtil.CACHE_PATH, "LocalPDF.cache");
        // Only the file's presence is tested here; if it exists but reads back null,
        // loadFileFromCache falls back to a scan.
        if (file.exists() && file.isFile()) {
            Log.e("choose.pdf", file.exists() + "");
            loadFileFromCache();
        } else {
            Log.e("choose.pdf", file.exists() + " not");
            // The adapter keeps the list it was built with until FilterHandler passes it the new
            // one through setNewData.
            fileBean = new ArrayList<>();
            loadData();
        }
        /**
         * 设置文件列表的点击事件
         */
        rvPdf.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list may be stale, so the path is checked first; a missing file keeps the
                // activity open and asks for a refresh instead of returning a dead path.
                if (FileUtils.isFileExists(fileBean.get(position).getFilePath())) {
                    chooseFilePath = fileBean.get(position).getFilePath();
                    chooseFileName = fileBean.get(position).getFileName();
                    Intent data = new Intent();
                    data.putExtra("filePath", chooseFilePath);
                    data.putExtra("fileName", chooseFileName);
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    showToast("选中文件不存在，请点击右上角刷新本地文件列表。");
                }
            }
        });
    }

    private void loadFileFromCache() {
        InputUtil input = new InputUtil();
        // A null result counts as no usable cache and leads to a fresh scan.
        List<EvaluationChoosePdfBean> tempList = input.readListFromSdCard("LocalPDF.cache");
        Log.e("choose.pdf loadCache", Convert.toJson(tempList));
        if (tempList == null) {
            fileBean = new ArrayList<>();
            loadData();
        } else {
            fileBean = tempList;
            // Drops null entries in place; k is stepped back after each removal so the element
            // that shifts into slot k is checked too, e.g. [A, null, null, B] loses both nulls and
            // ends as [A, B].
            for (int k = 0; k < fileBean.size(); k++) {
                if (fileBean.get(k) == null) {
                    fileBean.remove(k--);
                    continue;
                }
                Log.e("choose.pdf fileName", fileBean.get(k).getFileName());
            }
            mAdapter.setNewData(fileBean);
            // The adapter shows this empty layout whenever the list has no entries.
            mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvPdf.getParent());
        }
    }

    private void loadData() {
        Log.e("choose.pdf loadData", fileBean.size() + "");

        // Every scan goes through the permission request, so nothing is scanned until both storage
        // permissions are granted.
        checkAPPReadStoragePermission();
    }

    private void checkAPPReadStoragePermission() {
        //申请多个权限
        XXPermissions.with(this)
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant starts no scan and leaves the current list as it is.
                        if (all) {
                            Log.e("choose.pdf all", "已获取权限");
                            loadLocalFiles(new FilterHandler());//每次开启加载PDF文件的service时，输入一个handler，在filter结束后进行处理，通知adapter获取到了文件。
                        } else {
                            Log.e("choose.pdf uri", "未获取权限无法使用");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            Log.e("choose.pdf uri", "请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(DiscussChoosePdfActivity.this, permissions);
                        } else {
                            Log.e("choose.pdf uri", "获取存储权限失败");
                        }
                    }
                });
    }

    /**
     * 加载本地PDF文件
     */
    private void loadLocalFiles(final Handler handler) {
        // The spinner stays on until FilterHandler gets the message, which the waiting thread
        // sends even when conversion fails.
        swipe.setRefreshing(true);
        // One pool per scan, sized to the processor count, e.g. 8 workers on an 8-core device;
        // each filterFiles call is one task.
        final ExecutorService fixedThreadPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());//获取到核心数 多线程
        // 多个线程同时写入，使用同步列表
        mFiles = Collections.synchronizedList(new ArrayList<File>());
        // Root of external storage; every scanned path below is built from it.
        String storagePath = Environment.getExternalStorageDirectory().toString();
        // 过滤外置内存卡根目录下的文件
        filterFiles(storagePath, false, fixedThreadPool);
        // 过滤外置内存卡下二级文件夹的文件，tencent、alipay文件夹除外
        List<File> files = FileUtils.listFilesInDir(storagePath, false);
        // Each top-level directory whose name doesn't contain tencent or alipay gets its own
        // recursive task; the root itself is listed non-recursively above, so its subfolders
        // aren't covered twice.
        for (File file : files) {
            if (file.isDirectory()
                    && !file.getName().contains("tencent")
                    && !file.getName().contains("alipay")) {
                filterFiles(file.getAbsolutePath(), true, fixedThreadPool);
            }
        }
        // 添加QQ文件夹下的文件
        filterFiles(storagePath + "/tencent/QQfile_recv", true, fixedThreadPool);
        // 添加TIM文件夹下的文件
        filterFiles(storagePath + "/tencent/TIMfile_recv", true, fixedThreadPool);
        // 添加微信文件夹下的文件
        filterFiles(storagePath + "/tencent/MicroMsg/Download", true, fixedThreadPool);
        // shutdown accepts no new tasks but lets queued ones run; isTerminated turns true only
        // after all of them finish.
        fixedThreadPool.shutdown();
        // Captured so that a later scan replacing mFiles can't change the list this conversion
        // reads.
        final List<File> scanned = mFiles;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Spins until the pool is terminated, that is, until every listing task has added
                // its files.
                while(true){
                    if(fixedThreadPool.isTerminated()){
                        break;
                    }
                }
                // If conversion throws, a toast is shown on the main thread and fileBean keeps its
                // previous list.
                try {
                    convertToLocalFileBean(scanned);
                }catch (Exception e){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("加载失败了，重试一下吧。");
                        }
                    });
                }
                // Sent after publishFileBean has posted its runnable to the same main looper, so
                // fileBean is assigned before FilterHandler reads it.
                handler.sendEmptyMessage(1);
            }
        }).start();
    }


    /**
     * 将文件中的PDF转化为EvaluationChoosePdfBean对象，并写入缓存
     *
     * @param files FILE对象列表
     */
    private void convertToLocalFileBean(List<File> files) throws Exception {
        // Built apart and handed over on the main thread, because the adapter holds the current list.
        final List<EvaluationChoosePdfBean> beans = new ArrayList<>();
        // A null entry ends the loop early: what was built so far is published and the cache write
        // is skipped.
        for (File file : files) {
            if (file == null) {
                publishFileBean(beans);
                return;
            }
            String fileName = file.getName();
            String filePath = file.getPath();
            String fileModifyTime = TimeUtils.convertTimeToStr(file.lastModified());
            // Names are tested for .pdf again in any letter case, e.g. Notes.PDF is kept.
            if (fileName.toLowerCase().endsWith(".pdf")) {
                EvaluationChoosePdfBean temp_bean = new EvaluationChoosePdfBean();
                temp_bean.setFileName(fileName);
                temp_bean.setFilePath(filePath);
                temp_bean.setModifyTime(fileModifyTime);
                beans.add(temp_bean);
            }
        }
        publishFileBean(beans);
        //写入缓存
        OutputUtil<EvaluationChoosePdfBean> output=new OutputUtil<>();
        output.writeListIntoSDcard("LocalPDF.cache",beans);
    }

    /**
     * Assigns fileBean on the main thread, where the click listener and FilterHandler read it, so
     * a reader never sees it change in the middle of a handler.
     */
    private void publishFileBean(final List<EvaluationChoosePdfBean> beans) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fileBean = beans;
            }
        });
    }


    /**
     * The back button finishes without setting a result; the title action button starts a rescan.
     */
    @OnClick({R.id.btn_back, R.id.btn_title_any_event})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_title_any_event:
                loadData();
                break;
        }
    }

    /**
     * {@link Handler} 处理消息使用
     */
    private class FilterHandler extends Handler {
        /**
         * The message's what value is ignored; any message hands fileBean to the adapter and stops
         * the spinner unless the activity has been destroyed.
         */
        @Override
        public void handleMessage(Message msg) {
            if (isRefresh) {
                //更新适配器
                mAdapter.setNewData(fileBean);
                mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvPdf.getParent());
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, scan results that arrive later are dropped in FilterHandler.
        isRefresh = false;
    }

    /**
     * The case-insensitive .pdf name test that every listing task passes to FileUtils.
     */
    private class YDFileNameFilter implements FilenameFilter {
        @Override
        public boolean accept(File dir, String name) {
            return name.toLowerCase().endsWith(".pdf");
        }
    }

    /**
     * 过滤指定路径下的文件，并添加到列表中
     *
     * @param path        指定路径
     * @param isRecursive 是否递归过滤
     */
    private void filterFiles(final String path, final boolean isRecursive,
                             ExecutorService executorService) {
        // Each task adds to the list of the scan that queued it, even if a later scan replaces mFiles.
        final List<File> target = mFiles;
        // The listing runs on a pool worker; a null listing adds nothing.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                List<File> files = FileUtils.listFilesInDirWithFilter(path, new YDFileNameFilter(),
                        isRecursive);
                if (files != null) {
                    target.addAll(files);
                }
            }
        });
    }

}

/*
 * Shows the user settings screen. It sets the title and version labels, routes taps on five views
 * to going back, opening the password or phone change screen, opening feedback, or clearing
 * caches, and displays the total cache size. The size is the sum of four fixed folders under
 * external storage, each folder under EDU/Download whose name differs from the current user's ID,
 * and Fresco's main disk cache. Clearing empties those same places, the app's cache, files and
 * database directories, and Fresco's caches, then recomputes the size so the label shows what
 * remains.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Utils.AppUtils;
import com.norbetro.educationapp.Utils.CleanUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserSettingActivity extends BaseActivity {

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
    @BindView(R.id.setting_change_pwd)
    RelativeLayout settingChangePwd;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.setting_change_phone)
    RelativeLayout settingChangePhone;
    @BindView(R.id.tv_feed)
    TextView tvFeed;
    @BindView(R.id.setting_feed_back)
    RelativeLayout settingFeedBack;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.setting_clear_cache)
    RelativeLayout settingClearCache;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        // Binding must happen before initResource, because the view fields stay null until then
        // and setText would throw.
        ButterKnife.bind(this);
        initResource();
    }

    private void initResource() {
        tvTitleMain.setText("设置");
        // The version name is prefixed with "V", so a version name of 2.3.1 shows as V2.3.1 after
        // the label text.
        tvVersion.setText("版本号: V" + AppUtils.getAppVersionName(this));
        //计算缓存大小
        calculateCacheSize();
    }

    /**
     * One handler serves all five clickable views and picks the action by view id; adding a row
     * needs both its id here and a matching case.
     */
    @OnClick({R.id.btn_back, R.id.setting_change_pwd, R.id.setting_change_phone, R.id.setting_feed_back, R.id.setting_clear_cache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // The password and phone rows open the same activity and differ only in the "type"
            // extra, 1 here and 2 below.
            case R.id.setting_change_pwd:
                Intent intent = new Intent(this, ChangePwdActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.setting_change_phone:
                Intent intent1 = new Intent(this, ChangePwdActivity.class);
                intent1.putExtra("type",2);
                startActivity(intent1);
                break;
            case R.id.setting_feed_back:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.setting_clear_cache:
                // Deletion runs before calculateCacheSize at the end of this case, so the label
                // reflects the emptied folders.
                UMService.functionStats(this, "setting_clear");
                //清除缓存
                CleanUtils.cleanExternalCache();
                CleanUtils.cleanInternalCache();
                CleanUtils.cleanInternalFiles();
                CleanUtils.cleanInternalDbs();
                //清自定义路径下的文件，使用时请小心 使用过程 清空评估板块缓存
                CleanUtils.cleanCustomCache(Environment.getExternalStorageDirectory().getPath()+"/EDU/Evaluation/");
                //清空论坛板块缓存
                CleanUtils.cleanCustomCache(Environment.getExternalStorageDirectory().getPath()+"/EDU/Discuss/");
                //清空缓存详情板块的文件夹下面文件
                CleanUtils.cleanCustomCache(Environment.getExternalStorageDirectory().getPath()+"/EDU/cache/");
                //清空回复详情板块下文件夹下面的缓存
                CleanUtils.cleanCustomCache(Environment.getExternalStorageDirectory().getPath()+"/EDU/Reply/");
                //清空存有文件其他用户的文件夹的缓存
                File[] files = new File(Environment.getExternalStorageDirectory().getPath()+"/EDU/Download").listFiles();
                // listFiles returns null when the Download folder is missing or unreadable, so the
                // loop is skipped. A folder named with the current user's ID is left alone, which
                // requires getUserInfo() to return a user.
                if (files != null){
                    for (File file :files){
                        if (!EducationApplication.getUserInfo().getUSER_ID().equals(file.getName())){
                            CleanUtils.cleanCustomCache(file.getPath());
                        }
                    }
                }

                //清楚Fresco的缓存的Bitmap
                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                // Fresco's in-memory and on-disk image caches are emptied along with the files
                // above.
                imagePipeline.clearMemoryCaches();
                imagePipeline.clearDiskCaches();
                imagePipeline.clearCaches();

                //提示清除成功
                showToast("清除成功");
                //重新计算缓存
                calculateCacheSize();
                break;
        }
    }

    /**
     * 计算缓存大小
     */
    private void calculateCacheSize() {
        // The same four folders are emptied by the clear-cache case, so the total counts what a
        // clear would remove.
        File evaluationFile = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Evaluation/");
        File discussFile = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Discuss/");
        File cacheFile = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/cache/");
        File replyFile = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Reply/");
        File[] fileEvaluation = evaluationFile.listFiles();
        File[] fileCache = cacheFile.listFiles();
        File[] fileDiscuss = discussFile.listFiles();
        File[] fileReply = replyFile.listFiles();

        List<File> listFiles = new ArrayList<>();

        // Only direct children are collected here, and null or empty listings add nothing; nested
        // content is summed later by the recursive helper.
        if (fileEvaluation != null && fileEvaluation.length != 0) {
            listFiles.addAll(Arrays.asList(fileEvaluation));
        }
        if (fileCache != null && fileCache.length != 0) {
            listFiles.addAll(Arrays.asList(fileCache));

        }
        if (fileDiscuss != null && fileDiscuss.length != 0) {
            listFiles.addAll(Arrays.asList(fileDiscuss));

        }
        if (fileReply != null && fileReply.length != 0) {
            listFiles.addAll(Arrays.asList(fileReply));
        }
        // Per-user folders are counted with the same name rule as clearing. With folders 1001 and
        // 2002 and user ID 1001, only the children of 2002 are added.
        File[] files = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU/Download").listFiles();
        if (files != null && files.length != 0) {
            for (File f: files){
                //计算非自己文件夹下面的文件大小
                if (!EducationApplication.getUserInfo().getUSER_ID().equals(f.getName())){
                    File dirFile = new File(f.getPath());
                    File[] dirFiles = dirFile.listFiles();
                    if (dirFiles != null && dirFiles.length != 0){
                        listFiles.addAll(Arrays.asList(dirFiles));
                    }
                }
            }
        }


        // Each collected entry is summed recursively. A folder holding files of 300 and 200 bytes,
        // plus a loose 500-byte file, gives 1000.
        long totalSize = 0;
        for (int i = 0; i < listFiles.size(); i++) {
            File childFile = listFiles.get(i);
            totalSize += getTotalSizeOfFilesInDir(childFile);
        }

        // The main disk cache is trimmed before its size is read, so the reported figure is the
        // trimmed size.
        Fresco.getImagePipelineFactory().getMainFileCache().trimToMinimum();

        long frescoCacheSize = Fresco.getImagePipelineFactory().getMainFileCache().getSize();

        // Formatter turns the byte total into a short human-readable string in units such as KB or
        // MB.
        tvCacheSize.setText(Formatter.formatFileSize(this, (totalSize + frescoCacheSize)));

    }

    //递归计算文件大小
    private long getTotalSizeOfFilesInDir(final File file) {
        // A regular file contributes its length. A path that does not exist is not a file, and
        // listFiles returns null for it, so it contributes 0.
        if (file.isFile())
            return file.length();
        final File[] children = file.listFiles();
        long total = 0;
        // Each child directory is descended into in turn. There is no depth limit, so very deep
        // trees grow the call stack.
        if (children != null)
            for (final File child : children)
                total += getTotalSizeOfFilesInDir(child);
        return total;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The start call here is paired with the end call in onPause under the same class name, so
        // each visible period is reported once.
        UMService.statsStart(this, this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, this.getClass().getName());
    }
}

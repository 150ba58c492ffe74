/*
 * Lists the current user's downloaded courses and lets them be searched and deleted. readFile
 * scans one folder per download under the user's download directory and reads each folder's
 * common.edu into a DownloadData. It fills mFileList, which the adapter shows and which drives the
 * used-space line. Typing in the search field swaps the adapter to a list built from mFileList and
 * the query, and clearing the field swaps back. In edit mode, row taps and select-all collect
 * paths in deletePath; delete removes those folders from disk and then rescans, so the screen is
 * rebuilt from what is left.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.educationapp.Adapter.infoAdapter.DownloadAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.data.DownloadData;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.Utils.SoftKeyBoardListener;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationLinkedList;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserDownloadActivity extends BaseActivity {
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
    @BindView(R.id.seacher_et)
    EditText seacherEt;
    @BindView(R.id.download_rv)
    EducationLinearVerticalRecyclerView downloadRv;
    @BindView(R.id.download_tv)
    TextView downloadTv;
    @BindView(R.id.download_tv_all)
    TextView downloadTvAll;
    @BindView(R.id.download_tv_delete)
    TextView downloadTvDelete;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    /**
     * readFile calls into this adapter, so it must exist before the first scan.
     */
    private DownloadAdapter mAdapter;
    /**
     * The full loaded list. The adapter is built on this same list object, and readFile clears and
     * refills it in place, so search and select-all work from whatever the last scan found.
     */
    private List<DownloadData> mFileList = new ArrayList<>();
    @BindView(R.id.ivc)
    ImageView ivc;
    /**
     * Paths of checked entries, as read from each entry's common.edu. Being a set, a path checked
     * twice, e.g. by single taps and then select-all, is still counted once in the delete label.
     */
    private Set<String> deletePath = new HashSet<>();
    /**
     * Rebuilt from scratch on every non-empty query, so it never carries entries over from an
     * earlier query.
     */
    private EducationLinkedList<DownloadData>  mSortList = new EducationLinkedList<>("");
    private SoftKeyBoardListener softKeyBoardListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_download);
        // Views are bound here, so initResource, which touches them, must come after.
        ButterKnife.bind(this);
        initResource();
    }

    private void initResource() {
        btnTitleAnyEvent.setText("编辑");
        btnTitleAnyEvent.setTextColor(getResources().getColor(R.color.color_green_deep));
        tvTitleMain.setText("下载中心");
        // Hiding the soft keyboard drops focus from the search field; showing it needs no action.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                seacherEt.clearFocus();
            }
        });
        // The adapter is attached before readFile so the scan can hand it data and edit state.
        mAdapter = new DownloadAdapter(mFileList, false);
        downloadRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // Downloads sit under the external storage root in EDU/Download/<user id>/, one subfolder
        // per download.
        readFile(Environment.getExternalStorageDirectory().getPath() + "/EDU/Download/" + EducationApplication.getUserInfo().getUSER_ID() + "/");

        downloadRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps mark rows only in edit mode; outside it they do nothing here.
                if (mAdapter.isEditor()) {
                    // isCheck is 0 or 1. deletePath is kept in step with it, so the delete count
                    // always matches the checked rows.
                    // The row is the shown one, which during a search is an entry of the filtered list.
                    if (mAdapter.getData().get(position).getIsCheck() == 0) {
                        mAdapter.getData().get(position).setIsCheck(1);
                        deletePath.add(mAdapter.getData().get(position).getFilePath());
                    } else {
                        mAdapter.getData().get(position).setIsCheck(0);
                        deletePath.remove(mAdapter.getData().get(position).getFilePath());
                    }

                    // The label shows the set size, e.g. three checked rows give 删除(3).
                    downloadTvDelete.setText("删除" + "(" + deletePath.size() + ")");
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        seacherEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query hides the clear icon and shows the unfiltered list again.
                if (TextUtils.isEmpty(seacherEt.getText().toString().trim())) {
                    ivc.setVisibility(View.GONE);
                    mAdapter.setNewData(mFileList);
                } else {
                    ivc.setVisibility(View.VISIBLE);
                    // With nothing loaded, the clear icon still appears but the shown list is left
                    // as it is.
                    if (mFileList == null || mFileList.isEmpty()) {
                        return;
                    }
                    // The query is trimmed and lower-cased, and every loaded entry is handed to
                    // the new list, which the adapter then shows in place of mFileList.
                    mSortList = new EducationLinkedList<>(seacherEt.getText().toString().trim().toLowerCase());
                    for (int i = 0; i < mFileList.size(); i++) {
                        mSortList.add(mFileList.get(i));
                    }
                    mAdapter.setNewData(mSortList);
                    // Jumps back to the top so the start of the new list is visible.
                    downloadRv.scrollToPosition(0);
                }
            }
        });
    }

    //定义读文件的方法
    private void readFile(String filepath) {
        // Each call starts from an empty mFileList and ends in one of two states: the empty view
        // with the edit button hidden, or the list with the edit button and the used/free line.
        // Other exceptions are printed and leave the screen as far as it got.
        File file = new File(filepath);
        DataInputStream dis = null;
        try {
            mFileList.clear();
            // listFiles gives null when the path is missing or not a directory, so a user who has
            // never downloaded also lands in the empty branch.
            File[] list = file.listFiles();
            if (list == null || list.length == 0) {           //如果没有文件下载目录
                for (int i = 0; i < mFileList.size(); i++) {
                    mFileList.get(i).setIsCheck(0);
                }
                PrintUtils.Out("不存在");
                //隐藏掉公共的东西
                deletePath.clear();
                btnTitleAnyEvent.setText("");
                btnTitleAnyEvent.setVisibility(View.GONE);
                downloadTv.setVisibility(View.VISIBLE);
                downloadTvAll.setVisibility(View.GONE);
                downloadTvDelete.setVisibility(View.GONE);

                // Edit mode is turned off, since there is nothing to edit.
                mAdapter.setEditor(false);
                mAdapter.notifyDataSetChanged();

                //显示缺省图
                llSearch.setVisibility(View.GONE);
                mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) downloadRv.getParent());
                // With nothing downloaded, the used figure is fixed at 0M and only the free space
                // is computed.
                downloadTv.setText("已下载0M,剩余" + getRomAvailableSize());
                return;
            } else {
                PrintUtils.Out("存在");
                // demo counts subfolders that yield no entry: those without common.edu and those
                // whose common.edu failed to read.
                int demo = 0;

                for (int i = 0; i < list.length; i++) {
                    String filespath = list[i].getAbsolutePath();
                    File common = new File(filespath, "common.edu");
                    if (common.exists()) {                          //如果common文件存在
                        DownloadData downloadData = new DownloadData();

                        // common.edu holds seven UTF strings in this fixed order: name, path,
                        // teacher, class, display size, byte size, date. A short or malformed file
                        // is skipped like a folder without common.edu, and the scan goes on.
                        dis = new DataInputStream(new FileInputStream(new File(filespath, "common.edu")));
                        //初始化数据
                        try {
                            downloadData.setFileName(dis.readUTF());
                            downloadData.setFilePath(dis.readUTF());
                            downloadData.setTeacherName(dis.readUTF());
                            downloadData.setClassName(dis.readUTF());
                            downloadData.setFileSizeShow(dis.readUTF());
                            downloadData.setFileSize(dis.readUTF());
                            downloadData.setDownloadDate(dis.readUTF());
                        } catch (IOException e) {
                            e.printStackTrace();
                            demo++;
                            // continue still runs the finally block, so the stream is closed
                            // before the next folder.
                            continue;
                        } finally {
                            // Each folder's stream is closed before moving on, so at most one is
                            // open at a time.
                            dis.close();
                        }
                        mFileList.add(downloadData);
                    } else {
                        demo++;
                    }
                }
                // Example: three subfolders, one without common.edu and two readable, give demo 1
                // and two entries, so the list is shown; if all three were skipped, demo would be
                // 3 and the empty view follows.
                if (list.length == demo) {
                    //隐藏掉公共的东西
                    llSearch.setVisibility(View.GONE);
                    deletePath.clear();
                    btnTitleAnyEvent.setText("");
                    btnTitleAnyEvent.setVisibility(View.GONE);
                    downloadTv.setVisibility(View.VISIBLE);
                    downloadTvAll.setVisibility(View.GONE);
                    downloadTvDelete.setVisibility(View.GONE);

                    mAdapter.setEditor(false);
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) downloadRv.getParent());
                    downloadTv.setText("已下载0M,剩余" + getRomAvailableSize());
                    return;
                } else {
                    llSearch.setVisibility(View.VISIBLE);
                }
                // Every folder is either added or counted in demo, so this holds once the loop
                // ends.
                if (mFileList.size() + demo == list.length) {
                    btnTitleAnyEvent.setText("编辑");
                    btnTitleAnyEvent.setVisibility(View.VISIBLE);
                    downloadRv.setVisibility(View.VISIBLE);

                    mAdapter.setNewData(mFileList);
                    long fileSize = 0;
                    for (int j = 0; j < mFileList.size(); j++) {
                        // The byte size is stored as a decimal string; a non-numeric one throws,
                        // is caught below, and leaves the used/free line unchanged although the
                        // new list is already shown.
                        fileSize += Long.valueOf(mFileList.get(j).getFileSize());
                    }
                    // E.g. entries of 1048576 and 524288 bytes sum to 1572864, which Formatter
                    // turns into a readable size.
                    downloadTv.setText("已下载" + Formatter.formatFileSize(this, fileSize) + "，剩余" + getRomAvailableSize());
                }
                return;
            }
        } catch (Exception e) {        //捕获异常信息
            e.printStackTrace();
        } finally {              //清理工作
            if (dis != null) {
                try {
                    dis.close();
                } catch (IOException ie) {
                    ie.printStackTrace();
                }
            }
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_title_any_event, R.id.download_tv_all, R.id.download_tv_delete, R.id.ivc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_title_any_event:
                if (mAdapter != null) {
                    // Leaving edit mode unchecks every loaded entry and empties deletePath, so the
                    // next edit session starts with nothing selected.
                    if (mAdapter.isEditor()) {
                        for (int i = 0; i < mFileList.size(); i++) {
                            mFileList.get(i).setIsCheck(0);
                        }
                        deletePath.clear();
                        btnTitleAnyEvent.setText("编辑");
                        downloadTv.setVisibility(View.VISIBLE);
                        downloadTvAll.setVisibility(View.GONE);
                        downloadTvDelete.setVisibility(View.GONE);
                        mAdapter.setEditor(false);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Entering edit mode only swaps the bottom bar to select-all and delete;
                        // nothing is checked yet.
                        btnTitleAnyEvent.setText("取消");
                        downloadTv.setVisibility(View.GONE);
                        downloadTvAll.setVisibility(View.VISIBLE);
                        downloadTvDelete.setVisibility(View.VISIBLE);
                        mAdapter.setEditor(true);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.download_tv_all:
                // Select-all walks mFileList, not the shown list, so during a search it also
                // checks entries the search hides.
                for (int i = 0; i < mFileList.size(); i++) {
                    mFileList.get(i).setIsCheck(1);
                    deletePath.add(mFileList.get(i).getFilePath());
                }
                mAdapter.notifyDataSetChanged();
                downloadTvDelete.setText("删除" + "(" + deletePath.size() + ")");
                break;
            case R.id.download_tv_delete:
                //多项删除
                for (String value : deletePath) {
                    delFolder(value);
                }
                deletePath.clear();
                mAdapter.setEditor(false);
                downloadTv.setVisibility(View.VISIBLE);
                downloadTvAll.setVisibility(View.GONE);
                downloadTvDelete.setVisibility(View.GONE);
                // Rescanning rebuilds mFileList and the adapter from what is left on disk, and
                // shows the empty view if nothing remains.
                readFile(Environment.getExternalStorageDirectory().getPath() + "/EDU/Download/" + EducationApplication.getUserInfo().getUSER_ID() + "/");
                // Reset for the next edit session, since deletePath is now empty.
                downloadTvDelete.setText("删除");
                break;
            case R.id.ivc:
                //删除EditText上的内容
                seacherEt.setText("");
                seacherEt.clearFocus();
                ivc.setVisibility(View.GONE);
                mAdapter.setNewData(mFileList);
                break;
        }
    }

    /**
     * 获取内部存储可用空间大小
     */
    private String getRomAvailableSize() {
        // Measures the data partition returned by Environment.getDataDirectory, not external
        // storage.
        File path = Environment.getDataDirectory();
        android.os.StatFs stat = new android.os.StatFs(path.getPath());
        int blockSize = stat.getBlockSize();
        int availableBlocks = stat.getAvailableBlocks();
        // The cast comes before the multiply: 4096-byte blocks times 1,000,000 free blocks is
        // 4,096,000,000, past the int limit of 2,147,483,647.
        long romAvailableSize = (long) blockSize * availableBlocks;

        return Formatter.formatFileSize(this, romAvailableSize);
    }

    /**
     * 删除文件夹以及目录下的文件
     *
     * @param folderPath 被删除目录的文件路径
     */
    private static void delFolder(String folderPath) {
        // A directory can only be deleted once it is empty, so its contents go first; a false
        // result from delete is ignored and any exception is printed.
        try {
            //删除完里面所有内容
            delAllFile(folderPath);
            String filePath = folderPath;
            filePath = filePath.toString();
            java.io.File myFilePath = new java.io.File(filePath);
            //删除空文件夹
            myFilePath.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除指定文件夹下所有文件
     *
     * @param path 文件夹完整绝对路径
     */
    private static boolean delAllFile(String path) {
        // Returns false for a missing path or a plain file, and true only if at least one
        // subdirectory was met; file deletions are not checked.
        boolean flag = false;
        File file = new File(path);
        if (!file.exists()) {
            return flag;
        }
        if (!file.isDirectory()) {
            return flag;
        }
        String[] tempList = file.list();
        File temp = null;
        for (int i = 0; i < tempList.length; i++) {
            // The separator is added only when the path lacks one, so both "a/b" and "a/b/" yield
            // "a/b/x".
            if (path.endsWith(File.separator)) {
                temp = new File(path + tempList[i]);
            } else {
                temp = new File(path + File.separator + tempList[i]);
            }
            if (temp.isFile()) {
                temp.delete();
            }
            if (temp.isDirectory()) {
                // Subdirectories are emptied recursively and then removed through delFolder, which
                // empties them again before deleting.
                delAllFile(path + "/" + tempList[i]);//先删除文件夹里面的文件
                delFolder(path + "/" + tempList[i]);//再删除空文件夹
                flag = true;
            }
        }
        return flag;
    }

    @Override
    protected void onResume() {
        // Page statistics start here and end in onPause, both keyed by the class name, so the two
        // calls pair up for each time the screen is in front.
        super.onResume();
        //友盟统计
        UMService.statsStart(this, this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        UMService.statsEnd(this, this.getClass().getName());
    }
}

/*
 * Runs a screen for writing a discussion post made of text plus up to three attachments, which can
 * be compressed photos, GIFs or PDFs, shown as tiles in a three-column grid. mDataList backs the
 * grid adapter, and filePath holds the attached paths. While filePath has fewer than three
 * entries, the last tile is a type-3 "add" tile. Tapping the add tile opens an action sheet that
 * leads to the camera, a Matisse gallery picker or a PDF chooser activity. Their results come back
 * through onActivityResult, and non-GIF images pass through asynchronous Luban compression before
 * a tile is appended. The publish button hands the text, the ids and mDataList to
 * DiscussSendPresenter, which reports back through the IDiscussSendReplayView callbacks.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Adapter.studyAdapter.discuss.DiscussSendFileAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.data.DiscussSendDataBean;
import com.norbetro.educationapp.Presenter.discuss.DiscussSendPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Discuss.View.IDiscussSendReplayView;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.Convert;
import com.norbetro.educationapp.Utils.PermissionUtil;
import com.norbetro.educationapp.Utils.SizeUtils;
import com.norbetro.educationapp.View.Dialog.EducationActionSheetFourDialog;
import com.norbetro.educationapp.View.Dialog.EducationGifDialog;
import com.norbetro.educationapp.View.Dialog.EducationShowLargePicDialog;
import com.norbetro.educationapp.View.MyGlideEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements the view interface so DiscussSendPresenter can drive the progress dialog, toasts,
 * closing on success and the redirect to login.
 */
public class DiscussSendReplayActivity extends BaseActivity implements IDiscussSendReplayView {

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

    @BindView(R.id.input_et)
    EditText inputEt;

    @BindView(R.id.input_tv_length)
    TextView inputTvLength;

    @BindView(R.id.file_grid)
    RecyclerView fileGrid;


    /**
     * Rebuilt on every tap of the add tile, so its listener always refers to the current activity
     * state.
     */
    private EducationActionSheetFourDialog mFourActionDialog;
    private DiscussSendFileAdapter mFileAdapter;

    /**
     * Backs the adapter. Besides types 0 to 2, type 3 marks the add tile, which must stay last
     * whenever fewer than three files are attached, because each append path removes the last
     * entry first.
     */
    private LinkedList<DiscussSendDataBean> mDataList;
    //带文件类型的path
    //0 图
    //1 gif
    //2 pdf

    private String groupid;
    /**
     * Both ids come from intent extras and are passed unchanged to the presenter; either may be
     * null if the caller omitted it.
     */
    private String forumid;

    private DiscussSendPresenter mPresenter;

    /**
     * Fixed output name in the public DCIM folder, used only below API 24; onActivityResult
     * rebuilds the same path to find the photo.
     */
    private static final String IMAGE_FILE_NAME = "image.jpg";
    /**
     * Request codes that let onActivityResult tell the camera, gallery and PDF results apart.
     */
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int FILE_REQUEST_CODE = 2;
    private static final int PDF_REQUEST_CODE = 3;
    /**
     * Kept in the saved instance state so the camera result can still find its output file if the
     * activity is recreated while the camera app is in front.
     */
    private File photoFile = null;

    private String pdfname = "";

    /**
     * Paths of the attached files, 0 to 3 of them. Its size decides whether the add tile is
     * re-appended and how many more images the gallery may pick.
     */
    private LinkedList<String> filePath = new LinkedList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_send_replay);
        ButterKnife.bind(this);
        initResource();
        // Restores the pending camera output path written by onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }

        Log.e("dev.example activity","DiscussSendReplayActivity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }



    /**
     * Wires up the presenter, intent ids, title texts and the attachment grid. It must run after
     * ButterKnife.bind, because it uses the bound views.
     */
    private void initResource() {
        mPresenter = new DiscussSendPresenter(this);
        groupid = getIntent().getStringExtra("groupid");
        forumid = getIntent().getStringExtra("forumid");

        mDataList = new LinkedList<>();

        tvTitleMain.setText("发表言论");
        btnTitleAnyEvent.setText("发表");


        // Three columns match the three-attachment limit, so a full set fits on one row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        fileGrid.setLayoutManager(manager);

        //初始化的时候默认先添加一个
        mDataList.add(new DiscussSendDataBean("", 3,""));
        // The adapter receives the same list object that the handlers below mutate before calling
        // setNewData.
        mFileAdapter = new DiscussSendFileAdapter(mDataList, this);
        fileGrid.setAdapter(mFileAdapter);
        mFileAdapter.setmListener(new DiscussSendFileAdapter.itemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Dispatches on the tapped tile's type: 0 shows a large image, 1 plays the GIF, 2
                // opens the PDF viewer, and 3 offers ways to add a file.
                switch (mFileAdapter.getData().get(position).getType()) {
                    case 0:
                        String bitmappath = mFileAdapter.getData().get(position).getUrl();
                        EducationShowLargePicDialog mDialog = new EducationShowLargePicDialog(DiscussSendReplayActivity.this,
                                DiscussSendReplayActivity.this, bitmappath,null);
                        mDialog.show();
                        break;
                    case 1:
                        //本地加载到dialog然后显示
                        String gifpath = mFileAdapter.getData().get(position).getUrl();
                        EducationGifDialog mGifDialog = new EducationGifDialog(DiscussSendReplayActivity.this, DiscussSendReplayActivity.this,gifpath);
                        mGifDialog.show();
                        break;
                    case 2:
                        Intent intent = new Intent(DiscussSendReplayActivity.this, DiscussPdfActivity.class);
                        intent.putExtra("path", mDataList.get(position).getUrl());
                        intent.putExtra("name", mDataList.get(position).getName());
                        startActivity(intent);
                        break;

                    case 3:

                        // The four labels map, in order, to the one, two, three and cancel
                        // callbacks.
                        mFourActionDialog = new EducationActionSheetFourDialog(DiscussSendReplayActivity.this,
                                DiscussSendReplayActivity.this, "拍照", "从相册选择", "从文件中选择", "取消");
                        mFourActionDialog.setmListener(new EducationActionSheetFourDialog.OnFourClickListener() {
                            @Override
                            public void one() {
                                //拍照
                                //判断权限
                                if (PermissionUtil.checkPhotoPermission(DiscussSendReplayActivity.this))
                                    takePhoto();
                            }

                            @Override
                            public void two() {
                                //从相册选择
                                if (PermissionUtil.checkPhotoPermission(DiscussSendReplayActivity.this)){
                                    // Allows JPEG, PNG and GIF. maxSelectable keeps the total at
                                    // three; for example, with one file attached, at most 3 - 1 =
                                    // 2 can be picked.
                                    Matisse
                                            .from(DiscussSendReplayActivity.this)
                                            .choose(MimeType.of(MimeType.JPEG, MimeType.PNG ,MimeType.GIF))
                                            .countable(true)
                                            .maxSelectable(3-filePath.size())
                                            .gridExpectedSize(SizeUtils.dp2px(120))
                                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                            .thumbnailScale(0.85f)
                                            .imageEngine(new MyGlideEngine())
                                            .forResult(FILE_REQUEST_CODE);
                                }

                            }

                            @Override
                            public void three() {
                                // DiscussChoosePdfActivity is expected to return "filePath" and
                                // "fileName" extras, which the PDF_REQUEST_CODE case reads.
                                Intent intent = new Intent(DiscussSendReplayActivity.this, DiscussChoosePdfActivity.class);
                                startActivityForResult(intent, PDF_REQUEST_CODE);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        mFourActionDialog.show();
                        break;
                }
            }

            @Override
            public void deleteClicl(int position) {
                // Removes the path by value, which removes the first equal entry, and then removes
                // the tile by position. The add tile is re-appended only when the count drops from
                // three to two, because only a full set lacks it. Example: tiles [a,b,c] become
                // [a,c,+] after deleting b. With tiles [a,b,+], deleting a gives [b,+] with no
                // extra tile.
                filePath.remove(mFileAdapter.getData().get(position).getUrl());
                mDataList.remove(position);
                //检查是否有3个
                if(filePath.size()==2){
                    mDataList.addLast(new DiscussSendDataBean("", 3, ""));
                }
                mFileAdapter.setNewData(mDataList);
            }
        });


        // Lets long text scroll inside the input box.
        inputEt.setMovementMethod(ScrollingMovementMethod.getInstance());


    }


    @OnClick({R.id.btn_back, R.id.btn_title_any_event})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_title_any_event:
                // Sending needs either non-blank text or at least one attachment; the text is
                // trimmed before it is sent.
                if (TextUtils.isEmpty(inputEt.getText().toString().trim()) && filePath.isEmpty()) {
                    showToast("请输入您的想法");
                } else {
                    mPresenter.sendDiscuss(forumid, groupid, inputEt.getText().toString().trim(), mDataList, this);
                }
                break;
        }


    }

    //拍照
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String state = Environment.getExternalStorageState();
        int version = Build.VERSION.SDK_INT;
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM);
            photoFile = new File(path, IMAGE_FILE_NAME);
            if (version < 24) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile));
            } else {
                try {
                    // On API 24 and above, the DCIM file set above is replaced by the temp file.
                    photoFile = createImageFile();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                if (photoFile != null) {
                    // The authority, package name plus ".provider", has to match the FileProvider
                    // authority the app declares.
                    Uri photoURI = FileProvider.getUriForFile(this, getApplicationContext()
                            .getPackageName() + ".provider", photoFile);
                    // 添加Uri读取权限
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                }
            }
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * Creates a file named "JPEG_" + yyyyMMdd_HHmmss + "_" plus random digits + ".jpg".
     * createTempFile makes the file right away, so two shots in the same second get distinct
     * names.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this request code is handled. A cancelled request has empty arrays, so the
        // camera's current state is checked instead of an index; a grant retries takePhoto.
        if (requestCode == PermissionUtil.PERMISSION_SCAN_REQUEST_CODE) {
            if (grantResults.length > 0
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                showToast("拍照需要相机权限，不开启将无法正常工作。");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //从相机
            case CAMERA_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if (android.os.Environment.getExternalStorageState().equals(
                            android.os.Environment.MEDIA_MOUNTED)) {
                        // Reads the photo back from the same place takePhoto chose: the fixed DCIM
                        // file below API 24, otherwise photoFile, which may have been restored
                        // from saved state.
                        if (Build.VERSION.SDK_INT < 24) {
                            File path = Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DCIM);
                            File tempFile = new File(path, IMAGE_FILE_NAME);
                            compressWithLuban(tempFile.getPath());
                        } else if (photoFile != null) {
                            compressWithLuban(photoFile.getAbsolutePath());
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), "未找到存储卡，无法存储照片！",
                                Toast.LENGTH_SHORT).show();
                    }

                }
                break;

            case FILE_REQUEST_CODE: {
                if (resultCode == Activity.RESULT_OK) {
                    List<String> list = new ArrayList<>();

                    // Each pick goes through compressWithLuban one by one, so each one takes a slot and
                    // updates the tiles separately.
                    List<Uri> pathList = Matisse.obtainResult(data);
                    // Each picked content Uri is turned into a file path before it is handed on.
                    for (int i = 0; i < pathList.size(); i++) {
                        compressWithLuban(Convert.getRealPathFromUri(this, pathList.get(i)));
                    }

                }
            }
            break;

            case PDF_REQUEST_CODE: {
                if (resultCode == Activity.RESULT_OK) {
                    // Both extras come from DiscussChoosePdfActivity; the name is stored on the
                    // tile for the PDF viewer.
                    String path = data.getStringExtra("filePath");
                    String originalContent = data.getStringExtra("fileName");
                    Log.e("mform:", originalContent);
                    // Same tile update as in compressWithLuban: replace the add tile with the file, and
                    // re-append the add tile unless 3 files are now attached.
                    filePath.add(path);
                    //条目2个 直接替换最后一个
                    //3个 直接替换原有
                    if (filePath.size() == 3) {
                        mDataList.removeLast();
                        mDataList.addLast(new DiscussSendDataBean(path, 2, originalContent));
                    } else {
                        mDataList.removeLast();
                        mDataList.addLast(new DiscussSendDataBean(path, 2, originalContent));
                        mDataList.addLast(new DiscussSendDataBean("", 3, ""));
                    }
                    mFileAdapter.setNewData(mDataList);
                }
            }

        }

    }


    @Override
    public void sendSuccess(String msg) {
        // The presenter's message is not shown; a fixed toast is shown and the screen closes.
        showToast("发送成功");
        finish();
    }

    @Override
    public void showProgress() {
        // Skips dialog work once the activity is finishing, so no dialog is attached to a window
        // that is going away.
        if (!isFinishing())
            showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        if (!isFinishing())
            hideProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    /**
     * Clears the stored user. CLEAR_TASK together with NEW_TASK then removes the whole back stack,
     * this screen included, before login opens. Exceptions are caught and dropped.
     */
    @Override
    public void goLogin() {
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {

        }
    }


    /**
     * GIFs are attached right away as type 1 without compression. Other images go through Luban on
     * a background run, and ignoreBy(200) leaves files of 200 KB or less uncompressed. Both paths
     * assume the last tile is the add tile: they remove it, append the file tile, and re-append
     * the add tile unless three files are now attached. Example: with [a,b,+] attached, adding c
     * gives filePath size 3 and tiles [a,b,c].
     */
    private void compressWithLuban(String picPath) {
        if(picPath.endsWith(".gif")){
            filePath.add(picPath);
            if(filePath.size()==3){
                mDataList.removeLast();
                mDataList.addLast(new DiscussSendDataBean(picPath, 1,""));
            }else{
                mDataList.removeLast();
                mDataList.addLast(new DiscussSendDataBean(picPath, 1,""));
                mDataList.addLast(new DiscussSendDataBean("", 3,""));
            }
            mFileAdapter.setNewData(mDataList);
        }
        //压缩
       else{
            Luban.with(this)
                    .ignoreBy(200)
                    .load(new File(picPath))
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            //显示dialog
                            showProgress();
                        }

                        @Override
                        public void onSuccess(File file) {

                            hideProgress();

                            // Records the compressed output path, not the picked original, so the
                            // send and delete steps use the compressed file.
                            filePath.add(file.getAbsolutePath());
                            if(filePath.size()==3){
                                mDataList.removeLast();
                                mDataList.addLast(new DiscussSendDataBean(file.getAbsolutePath(), 0,""));
                            }else{
                                mDataList.removeLast();
                                mDataList.addLast(new DiscussSendDataBean(file.getAbsolutePath(), 0,""));
                                mDataList.addLast(new DiscussSendDataBean("", 3,""));
                            }
                            mFileAdapter.setNewData(mDataList);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure, nothing is attached and the picked image is dropped.
                            hideProgress();
                        }
                    }).launch();
        }


    }
}

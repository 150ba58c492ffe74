/*
 * Collects a feedback text and up to three images and hands them to UserFeedPresenter, which is
 * given this activity as its IFeedBackView. Images come from the camera or from the Matisse album
 * picker. Each result passes through compressWithLuban, whose success callback appends the
 * compressed path to imagePath and rebuilds mDataList, the list the FeedBackAdapter grid shows.
 * The two lists are kept in step: mDataList holds one image entry per path in imagePath, plus a
 * trailing add slot while fewer than three images exist. photoFile carries the camera target from
 * takePhoto to onActivityResult and survives activity recreation through the saved state.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Adapter.infoAdapter.FeedBackAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.data.FeedBackImageData;
import com.norbetro.educationapp.Presenter.userPresenter.UserFeedPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.Convert;
import com.norbetro.educationapp.Utils.PermissionUtil;
import com.norbetro.educationapp.Utils.SizeUtils;
import com.norbetro.educationapp.View.Dialog.EducationActionSheetThreeeDialog;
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
 * 反馈意见
 */
public class FeedBackActivity extends BaseActivity implements IFeedBackView {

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
    @BindView(R.id.feed_back_et)
    EditText feedBackEt;
    @BindView(R.id.feed_tv_length)
    TextView feedTvLength;
    @BindView(R.id.feed_grid)
    RecyclerView feedGrid;
    @BindView(R.id.feed_tv_commit)
    TextView feedTvCommit;

    /**
     * Absolute paths of the compressed images chosen so far, in order of arrival; its size limits
     * the album picker and decides whether the grid shows an add slot.
     */
    private LinkedList<String> imagePath = new LinkedList<>();
    private final static int CAMERA_REQUEST_CODE = 1;
    private final static int FILE_REQUEST_CODE = 2;
    private static final String IMAGE_FILE_NAME = "image.jpg";

    private FeedBackAdapter mAdapter;
    /**
     * Backing list of the grid: entries of type 1 carry an image path, and the entry with an empty
     * url and type 0 is the add slot, kept last; it starts as the add slot alone.
     */
    private LinkedList<FeedBackImageData> mDataList = new LinkedList<>();
    private UserFeedPresenter mPresenter;
    /**
     * File the camera app writes to; set in takePhoto and read in onActivityResult on API 24 and
     * above, which is why it is written to the saved state.
     */
    private File photoFile = null;
    private EducationActionSheetThreeeDialog actionSheetThree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        initResource();
        // Restores the pending camera target when the activity was recreated while the camera app
        // was in front; without it photoFile would be null when the result arrives.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    private void initResource() {
        // Three columns; imagePath and the add slot together never exceed three items, so the grid
        // fits on one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        tvTitleMain.setText("反馈意见");
        mPresenter = new UserFeedPresenter(this);
        feedGrid.setLayoutManager(gridLayoutManager);
        mDataList.add(new FeedBackImageData("", 0));
        mAdapter = new FeedBackAdapter(mDataList);
        feedGrid.setAdapter(mAdapter);

        mAdapter.setListener(new FeedBackAdapter.onImageAndDeleteClickListener() {
            @Override
            public void deleteClick(int position) {
                // Removes the tapped entry's path from imagePath by value, then removes the entry
                // itself from mDataList.
                imagePath.remove(mAdapter.getData().get(position).getUrl());
                mDataList.remove(position);
                // With three images there is no add slot, so deleting one leaves two paths and the
                // slot must come back; for example, with paths a, b, c, deleting b leaves size 2
                // and the slot is appended after c. With fewer images the slot already exists.
                if (imagePath.size() == 2) {
                    mDataList.addLast(new FeedBackImageData("", 0));
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void imageClik(int position) {
                String url = mAdapter.getData().get(position).getUrl();
                EducationShowLargePicDialog picDialog = new EducationShowLargePicDialog(FeedBackActivity.this, FeedBackActivity.this, url, null);
                picDialog.show();
            }

            @Override
            public void choosePic(int position) {
                // The first button takes a photo, the second opens the album, and the third does
                // nothing.
                actionSheetThree = new EducationActionSheetThreeeDialog(FeedBackActivity.this, FeedBackActivity.this, "拍照", "相册", "取消");
                actionSheetThree.setListener(new EducationActionSheetThreeeDialog.OnButtonClickListener() {
                    @Override
                    public void one() {
                        // Nothing starts here when the permission check fails.
                        if (PermissionUtil.checkPhotoPermission(FeedBackActivity.this)) {
                            takePhoto();
                        }
                    }

                    @Override
                    public void two() {
                        if (PermissionUtil.checkPhotoPermission(FeedBackActivity.this)) {
                            // Album picker limited to JPEG and PNG and to the slots still free;
                            // with one image already chosen, 3 - 1 allows two more, so the total
                            // stays at three. The result arrives under FILE_REQUEST_CODE.
                            Matisse.from(FeedBackActivity.this)
                                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                    .countable(true)
                                    .maxSelectable(3 - imagePath.size())
                                    .gridExpectedSize(SizeUtils.dp2px(120))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new MyGlideEngine())
                                    .forResult(FILE_REQUEST_CODE);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                actionSheetThree.show();
            }
        });

        feedBackEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the trimmed length against 255, so leading and trailing spaces are not
                // counted.
                feedTvLength.setText(feedBackEt.getText().toString().trim().length() + "/255");
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.feed_tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.feed_tv_commit:
                // Blank or whitespace-only text is refused with a toast, even when images are
                // attached.
                if (TextUtils.isEmpty(feedBackEt.getText().toString().trim())) {
                    showToast(R.string.feed_back_null);
                } else {
                    UMService.functionStats(FeedBackActivity.this, "setting_send_feed");
                    // Sends the trimmed text and a new ArrayList built from imagePath, so the list
                    // handed over is a separate object from the one the grid keeps editing.
                    mPresenter.sendFeedBace(feedBackEt.getText().toString().trim(), new ArrayList<>(imagePath), this);
                }
                break;
        }
    }

    //点击拍照按钮事件
    private void takePhoto() {
        // Below API 24 the output target is a file Uri for image.jpg in the public DCIM folder.
        // From 24 on it is a FileProvider content Uri, with authority package name plus
        // ".provider", for a temp file, and read access is granted. If external storage is not
        // mounted, the camera starts without EXTRA_OUTPUT.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String storageState = Environment
                .getExternalStorageState();// 判断sd卡是否有效
        int ver = Build.VERSION.SDK_INT;

        if (storageState.equals(Environment.MEDIA_MOUNTED)) {//检查是否有SD卡
            File file = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            //将存放的照片存放在公共目录, 创建imgfile,放在公共目录
            photoFile = new File(file, IMAGE_FILE_NAME);

            if (ver < 24) { // 版本小于24
                /**
                 * 为intent对象指定数据源，即SD卡对应的路径，
                 * IMAGE_FILE_NAME为要显示图片的名称
                 */
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            } else {
                try {
                    // Replaces the DCIM target with an app-specific file; on IOException photoFile
                    // stays null and no output Uri is set.
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (photoFile != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".provider", photoFile));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * Creates an empty file in the app's external Pictures folder, named "JPEG_" plus a
     * yyyyMMdd_HHmmss stamp, "_", a random part added by createTempFile, and ".jpg", so successive
     * captures do not overwrite each other.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    //判断内存卡是否可用，可用的话就进行存储
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        // Below API 24 the path is rebuilt from DCIM and IMAGE_FILE_NAME, matching
                        // where takePhoto pointed the camera; from 24 on photoFile holds it.
                        if (Build.VERSION.SDK_INT < 24) {
                            File sdCardDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                            File sdRoot = new File(sdCardDir, IMAGE_FILE_NAME);
                            String path = sdRoot.getPath();
                            compressWithLuban(path);

                        } else {
                            compressWithLuban(photoFile.getAbsolutePath());
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case FILE_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    List<String> mSelected = new ArrayList<>();
                    // Each picked Uri is resolved to a file path through Convert and compressed on
                    // its own, so each adds its own entry in onSuccess.
                    List<Uri> mSelectImgUris = Matisse.obtainResult(data);
                    for (int i = 0; i < mSelectImgUris.size(); i++) {
                        String paths = Convert.getRealPathFromUri(this, mSelectImgUris.get(i));
                        compressWithLuban(paths);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only this request code is handled. When the first permission in the result is CAMERA and
        // it was granted, capture starts; any other outcome shows a toast saying the camera is
        // needed.
        if (requestCode == PermissionUtil.PERMISSION_SCAN_REQUEST_CODE) {
            if (permissions.length > 0 && grantResults.length > 0 && permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                showToast("拍照需要相机权限，不开启将无法正常工作。");
            }
        }
    }

    @Override
    public void sendSuccess() {
        try {
            showToast("谢谢您的反馈。");
            finish();
        } catch (Exception e) {
        }
    }

    @Override
    public void showProgress() {
        // Skips showing or dismissing the dialog once the activity is finishing, since compression
        // callbacks may arrive after finish.
        if (!isFinishing()) {
            showProgressDialog("");
        }
    }

    @Override
    public void hideProgress() {
        if (!isFinishing()) {
            hideProgressDialog();
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        // Clears stored user data and opens LoginActivity; CLEAR_TASK together with NEW_TASK
        // removes the current task's activities, so back cannot return here.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with statsEnd in onPause to mark the time this screen is in front, keyed by class
        // name.
        UMService.statsStart(FeedBackActivity.this, getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(FeedBackActivity.this, getClass().getName());
    }

    /**
     * Compresses one image with Luban. On success the image is appended to imagePath and
     * mDataList; on error only the progress dialog is hidden, so that image is dropped.
     */
    private void compressWithLuban(String paths) {
        Luban.with(this)
                .ignoreBy(200)
                .load(new File(paths))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(File file) {
                        hideProgress();
                        imagePath.add(file.getAbsolutePath());
                        // The last entry is the add slot: it is replaced by the new image and
                        // added again only while fewer than three images exist. For example, with
                        // two images the third makes size 3, and the grid ends with three images
                        // and no slot.
                        if (imagePath.size() == 3) {
                            mDataList.removeLast();
                            mDataList.addLast(new FeedBackImageData(file.getAbsolutePath(), 1));
                        } else {
                            mDataList.removeLast();
                            mDataList.addLast(new FeedBackImageData(file.getAbsolutePath(), 1));
                            mDataList.addLast(new FeedBackImageData("", 0));
                        }
                        // Hands the rebuilt list back to the adapter so the grid redraws.
                        mAdapter.setNewData(mDataList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                    }
                }).launch();
    }
}

/*
 * Collects a photo for an account appeal and submits it through AppealPresenter, together with the
 * student details, SMS code and invite code passed in the starting Intent. The picture from the
 * picUrl extra is previewed first, and the user can replace it from the camera or the Matisse
 * gallery. Both sources pass through PermissionUtil and, when permission is asked, through
 * onRequestPermissionsResult. Their results return in onActivityResult, which rewrites url and the
 * preview. The presenter answers through the IAppealView methods. photoFile is saved and restored
 * across recreation so a camera result can still be found.
 */
package com.norbetro.educationapp.Ui.account;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Presenter.accountPresenter.AppealPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.accountView.IAppealView;
import com.norbetro.educationapp.Utils.Convert;
import com.norbetro.educationapp.Utils.PermissionUtil;
import com.norbetro.educationapp.Utils.SizeUtils;
import com.norbetro.educationapp.View.Dialog.EducationActionSheetThreeeDialog;
import com.norbetro.educationapp.View.Dialog.EducationShowMsgDialog;
import com.norbetro.educationapp.View.MyGlideEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppealUploadActivity extends BaseActivity implements IAppealView {

    @BindView(R.id.iv_back)
    ImageView ivBack;        //返回图标
    @BindView(R.id.btn_back)
    Button btnBack;      //返回
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;        //标题
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;      //右边扫描
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.appeal_upload_sdv)
    SimpleDraweeView appealUploadSdv;
    @BindView(R.id.appeal_upload_tv_change_pic)
    TextView appealUploadTvChangePic;
    @BindView(R.id.appeal_upload_tv_commit)
    TextView appealUploadTvCommit;
    private Dialog dialog;
    private View view;

    private String schoolName;  //学校名称
    private String schoolid;  //学校id
    private String studentNo;  //学生学号
    private String studentName;  //学生姓名
    private String studentPhone;  //学生手机号
    private String code;  //验证码
    private String inviteCode;  //邀请码
    /**
     * Target of the current camera capture. takePhoto sets it, onActivityResult reads it on API 24
     * and above, and it is written to the saved state so it survives recreation while the camera
     * app is in front.
     */
    private File photoFile = null;
    /**
     * Filesystem path of the picture that is previewed and submitted; it starts as the picUrl
     * extra and is replaced by each successful camera or gallery result.
     */
    private String url;
    private AppealPresenter mPresenter;
    /**
     * Remembers which action-sheet button started the permission check, because a permission
     * answer arrives later in onRequestPermissionsResult and must open the matching source.
     */
    private boolean pickFromAlbum = false;

    /**
     * Fixed capture name in the public DCIM folder, used below API 24; onActivityResult rebuilds
     * the same path instead of reading photoFile.
     */
    private static final String IMAGE_FILE_NAME = "image.jpg";
    private static final int CAMERA_REQUEST_CODE = 1;
    /**
     * The gallery picker is started with this code, and onActivityResult checks for it.
     */
    private static final int FILE_REQUEST_CODE = 2;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * Fade-in and fade-out for the offline banner in onNetChange, built once in initAnimation.
     */
    private AlphaAnimation mShowBottomAction;
    private AlphaAnimation mHiddenBottomAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal_upload);
        ButterKnife.bind(this);
        // initResource touches the bound views, so it must run after ButterKnife.bind.
        initResource();
        // Restores the camera target saved in onSaveInstanceState, so a capture started before
        // recreation can still be resolved in onActivityResult.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }

        Log.e("appdev.example activity","AppealUploadActivity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    private void initResource() {
        mPresenter = new AppealPresenter(this);
        tvTitleMain.setText("申诉账号");
        schoolName = getIntent().getStringExtra("schoolName");
        schoolid = getIntent().getStringExtra("schoolid");
        studentNo = getIntent().getStringExtra("studentNo");
        studentName = getIntent().getStringExtra("studentName");
        studentPhone = getIntent().getStringExtra("studentPhone");
        inviteCode = getIntent().getStringExtra("inviteCode");
        code = getIntent().getStringExtra("code");
        url = getIntent().getStringExtra("picUrl");

        appealUploadSdv.setImageURI(Uri.parse("file://" + url));

        initAnimation();
    }

    @OnClick({R.id.btn_back, R.id.appeal_upload_tv_change_pic, R.id.appeal_upload_tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.appeal_upload_tv_change_pic:
                EducationActionSheetThreeeDialog dialog = new EducationActionSheetThreeeDialog(this, this, "拍照", "从相册选取", "取消");
                dialog.setListener(new EducationActionSheetThreeeDialog.OnButtonClickListener() {
                    @Override
                    public void one() {
                        // The flag is set before the check so that, if a permission answer comes
                        // back later, onRequestPermissionsResult takes the camera path rather than
                        // the album.
                        pickFromAlbum = false;
                        // When checkPhotoPermission returns false nothing is started here; only
                        // onRequestPermissionsResult can continue the capture.
                        if (PermissionUtil.checkPhotoPermission(AppealUploadActivity.this)) {
                            takePhoto();
                        }
                    }

                    @Override
                    public void two() {
                        pickFromAlbum = true;
                        if (PermissionUtil.checkPhotoPermission(AppealUploadActivity.this)) {
                            openAlbum();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.show();
                break;
            case R.id.appeal_upload_tv_commit:
                // Sends the values from the Intent together with the current url and the literal
                // type "pic"; schoolid + "" turns a missing id into the text "null".
                mPresenter.appealUpload(studentPhone, studentName, schoolid + "", studentNo, code, inviteCode, "", url, "pic", this);
                break;
        }
    }

    private void openAlbum() {
        // Gallery limited to JPEG and PNG with one selectable item, grid cells sized from 120 dp
        // and a Glide-based image engine; the result returns under FILE_REQUEST_CODE.
        Matisse.from(AppealUploadActivity.this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(true)
                .maxSelectable(1)
                .gridExpectedSize(SizeUtils.dp2px(120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new MyGlideEngine())
                .forResult(FILE_REQUEST_CODE);
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String storageState = Environment.getExternalStorageState();
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // If external storage is not mounted the camera is still started, but with no
        // EXTRA_OUTPUT, and photoFile keeps its earlier value.
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            // Set on every API level first; from API 24 on it is replaced by createImageFile.
            photoFile = new File(file, IMAGE_FILE_NAME);

            if (currentapiVersion < 24) {
                // 从文件中创建uri
                Uri uri = Uri.fromFile(photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                try {
                    // If createTempFile throws, photoFile still holds the DCIM path set above, so
                    // the null check below passes and that path is offered to FileProvider.
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    // The authority is the package name plus ".provider" and must equal the
                    // authority of a FileProvider declared for this app, or getUriForFile throws.
                    Uri photoUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", photoFile);

                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * 创建用于保存拍照后照片的文件，Android 7.0以后使用
     */
    private File createImageFile() throws IOException {
        // The prefix is JPEG_, a yyyyMMdd_HHmmss timestamp and an underscore; createTempFile adds
        // a unique part and .jpg, so two captures in the same second still get separate files in
        // the app's own Pictures folder.
        String imageName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + "_";
        File file = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageName, ".jpg", file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery result is handled before the resultCode check and matches no case in the
        // switch below; only the first URI is used, in line with maxSelectable(1).
        List<Uri> mSelected = new ArrayList<>();
        if (requestCode==FILE_REQUEST_CODE&&resultCode==RESULT_OK){
            mSelected = Matisse.obtainResult(data);
            url = Convert.getRealPathFromUri(AppealUploadActivity.this,mSelected.get(0));
            appealUploadSdv.setImageURI(Uri.parse("file://" + url));
        }
        // A cancelled camera or gallery result leaves url and the preview unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                String storageState = Environment.getExternalStorageState();
                if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    // Below API 24 the path is rebuilt from DCIM and IMAGE_FILE_NAME, the same
                    // file takePhoto handed to the camera; from API 24 photoFile is read, which
                    // depends on the restore in onCreate when the activity was recreated.
                    if (currentapiVersion < 24) {
                        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        File temp = new File(file, IMAGE_FILE_NAME);

                        url = temp.getPath();

                        appealUploadSdv.setImageURI(Uri.parse("file://" + url));
                    } else {
                        url = photoFile.getAbsolutePath();

                        appealUploadSdv.setImageURI(Uri.parse("file://" + url));
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1001 is handled. For the album only storage (asked first) is checked
        // and a grant opens the picker. Otherwise only the camera (asked second) is checked:
        // granting CAMERA starts the camera directly; anything else shows a toast.
        if (requestCode == PermissionUtil.PERMISSION_SCAN_REQUEST_CODE) {
            if (pickFromAlbum) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                }
            } else if (permissions.length > 1 && grantResults.length > 1 && permissions[1].equals(Manifest.permission.CAMERA) && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                showToast("拍照需要相机权限，不开启将无法正常工作。");
            }
        }
    }

    @Override
    public void appealSuccess() {
        EducationShowMsgDialog dialog = new EducationShowMsgDialog();
        dialog.title("申诉提交成功！\n申诉结果会在1~2个工作日通过短信\n发送到您的手机上。\n请注意查收！\n");
        dialog.setOnDialogClickListener(new EducationShowMsgDialog.DialogClickListener() {
            @Override
            public void ok() {
                Intent i = new Intent(AppealUploadActivity.this, LoginActivity.class);
                // CLEAR_TASK together with NEW_TASK empties the task before LoginActivity starts,
                // so Back cannot return to the appeal screens.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                AppealUploadActivity.this.finish();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void goLogin() {

        try {
            // Stored user data is cleared before the login screen opens; any exception in this
            // block is caught and ignored, which leaves the user on this screen.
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

    private void initAnimation() {
        // Alpha goes from 0 to 1 and from 1 to 0, each over 1000 ms.
        mShowBottomAction = new AlphaAnimation(0, 1);
        mShowBottomAction.setDuration(1000);

        mHiddenBottomAction = new AlphaAnimation(1, 0);
        mHiddenBottomAction.setDuration(1000);
    }

    @Override
    public void onNetChange(boolean netWorkState) {
        super.onNetChange(netWorkState);
        // Only a loss of network shows the banner; regaining the network does not hide it early.
        if (!netWorkState) {//没网
            llTitle.startAnimation(mShowBottomAction);
            llTitle.setVisibility(View.VISIBLE);
            // The banner stays 5000 ms from the event, fading in during the first 1000 ms, and
            // then fades out and is set GONE; several losses in a row each schedule their own
            // hide.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    llTitle.startAnimation(mHiddenBottomAction);
                    llTitle.setVisibility(View.GONE);
                }
            }, 5000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each statsStart here is paired with statsEnd in onPause, both keyed by the class name.
        UMService.statsStart(this,this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this,this.getClass().getName());
    }
}

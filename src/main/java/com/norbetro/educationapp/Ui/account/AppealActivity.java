/*
 * Collects an account appeal. It shows the school, student number and name received as extras,
 * sends and checks an SMS code, then lets the user take or pick one photo and hands everything to
 * AppealUploadActivity. A send-code click calls the presenter and starts a 60 s countdown. A
 * choose-picture click checks the code length and asks the presenter to verify it; the answer
 * arrives through checkSms, which on "2" opens a camera/album sheet. A permission result under
 * PermissionUtil.PERMISSION_SCAN_REQUEST_CODE resumes the chosen action using the pickFromAlbum
 * flag. Camera and album results come back in onActivityResult, which passes a file path to
 * jumpToUpload.
 */
package com.norbetro.educationapp.Ui.account;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Presenter.accountPresenter.RegisterSendSmsPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.accountView.IRegisterSmsView;
import com.norbetro.educationapp.Utils.Convert;
import com.norbetro.educationapp.Utils.PermissionUtil;
import com.norbetro.educationapp.Utils.SizeUtils;
import com.norbetro.educationapp.View.Dialog.EducationActionSheetThreeeDialog;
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

public class AppealActivity extends BaseActivity implements IRegisterSmsView {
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
    @BindView(R.id.appeal_school_name)
    TextView appealSchoolName;
    @BindView(R.id.appeal_student_no)
    TextView appealStudentNo;
    @BindView(R.id.appeal_student_name)
    TextView appealStudentName;
    @BindView(R.id.appeal_student_et_phone)
    EditText appealStudentEtPhone;
    @BindView(R.id.appeal_send_et_sms_code)
    EditText appealSendEtSmsCode;
    @BindView(R.id.aooeal_tv_send_code)
    TextView aooealTvSendCode;
    @BindView(R.id.appeal_tv_choose_pic)
    TextView appealTvChoosePic;
    @BindView(R.id.appeal_ll_invite_code)
    LinearLayout appealLlInviteCode;
    @BindView(R.id.appeal_invite_code)
    EditText appealInviteCode;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    /**
     * Built with this activity as its IRegisterSmsView, so results come back through checkSms,
     * showMsg and goLogin.
     */
    private RegisterSendSmsPresenter mPresenter;
    /**
     * Created on the first send and reused afterwards. onDestroy cancels it so later ticks don't
     * touch views of a finished activity.
     */
    private CodeCountDownTimer mCountDown;
    private String schoolName;
    private String schoolid;
    private String studentNo;
    private String studentName;
    private String studentPhone;
    private String studentPwd;
    /**
     * Any non-empty "type" extra shows the invite-code row. A missing extra yields null, which
     * TextUtils.isEmpty also treats as empty.
     */
    private String type = "";
    private View view;
    private Dialog dialog;

    private static final int FILE_REQUEST_CODE = 2;
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final String IMAGE_FILE_NAME = "image.jpg";
    /**
     * Where the camera writes its picture. onActivityResult reads it, and onSaveInstanceState
     * keeps it across recreation.
     */
    private File photoFile = null;
    /**
     * Set by the sheet before permissions are checked. It tells the permission callback which
     * action to resume and which permission decides it.
     */
    private boolean pickFromAlbum = false;

    private AlphaAnimation mHiddenBottomAction;
    private AlphaAnimation mShowBottomAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal);
        ButterKnife.bind(this);
        initResource();
        // Restores the camera output path when the activity is rebuilt, for example after the
        // system killed it while the camera app was in front.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
        Log.e("tracer.example activity","AppealActivity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is written only once a path exists, which is why onCreate checks for it before
        // use.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    private void initResource() {
        tvTitleMain.setText("申诉账号");
        mPresenter = new RegisterSendSmsPresenter(this);
        schoolName = getIntent().getStringExtra("schoolName");
        schoolid = getIntent().getStringExtra("schoolid");
        studentNo = getIntent().getStringExtra("studentNo");
        studentName = getIntent().getStringExtra("studentName");
        studentPhone = getIntent().getStringExtra("studentPhone");
        studentPwd = getIntent().getStringExtra("studentPwd");
        type = getIntent().getStringExtra("type");
        appealSchoolName.setText(schoolName);
        appealStudentNo.setText(studentNo);
        appealStudentName.setText(studentName);
        if (TextUtils.isEmpty(studentPhone)) {
            appealStudentEtPhone.setText("");
        } else {
            appealStudentEtPhone.setText(studentPhone);
        }
        if (TextUtils.isEmpty(type)) {
            appealLlInviteCode.setVisibility(View.GONE);
        } else {
            appealLlInviteCode.setVisibility(View.VISIBLE);
        }
        initAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMService.statsStart(AppealActivity.this,this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(AppealActivity.this,this.getClass().getName());
    }

    @Override
    protected void onDestroy() {
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_back, R.id.appeal_tv_choose_pic, R.id.aooeal_tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.appeal_tv_choose_pic:
                // The trimmed code must have exactly six characters. For example, " 12345 " trims
                // to five, so the format toast shows and no network call is made.
                if (TextUtils.isEmpty(appealSendEtSmsCode.getText().toString().trim())) {
                    showToast("验证码不能为空。");
                } else if (appealSendEtSmsCode.getText().toString().trim().length() != 6) {
                    showToast("验证码格式错误。");
                } else {
                    // The phone is re-read from the field, and this value is the one jumpToUpload
                    // later forwards.
                    studentPhone = appealStudentEtPhone.getText().toString().trim();
                    mPresenter.checkSmsCode(studentPhone, appealSendEtSmsCode.getText().toString().trim());
                }
                break;

            case R.id.aooeal_tv_send_code:
                studentPhone = appealStudentEtPhone.getText().toString().trim();
                // The countdown starts whatever the presenter's outcome. Calling start on the
                // reused timer begins a fresh 60 s count.
                mPresenter.sendSmsCode(studentPhone);
                if (mCountDown == null) {
                    mCountDown = new CodeCountDownTimer();
                    mCountDown.start();
                } else {
                    mCountDown.start();
                }
                break;
        }
    }

    /**
     * camera
     */
    private void takePhoto() {
        // With storage mounted, the output goes to DCIM/image.jpg through a file Uri below API 24.
        // From API 24 it goes to an app-specific temp file shared through FileProvider, since file
        // Uris can't be passed to other apps there. Without mounted storage, no output Uri is set.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //判断是否挂在了SD卡
        String storageState = Environment.getExternalStorageState();
        int nowVersion = Build.VERSION.SDK_INT;
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            File savedir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            photoFile = new File(savedir, IMAGE_FILE_NAME);
            if (nowVersion < 24) {
                Uri imageUri = Uri.fromFile(photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                try {
                    photoFile = createImageFile();

                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    // The authority is the package name plus ".provider", and it must match a
                    // FileProvider declared in the manifest.
                    Uri imageUri2 = FileProvider.getUriForFile(AppealActivity.this, getApplicationContext().getPackageName() + ".provider", photoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri2);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * Opens the Matisse picker for one JPEG or PNG; the choice returns under FILE_REQUEST_CODE.
     */
    private void openAlbum() {
        Matisse.from(AppealActivity.this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))//图片类型
                .countable(true)//true:选中后显示数字;false:选中后显示对号
                .maxSelectable(1)//可选的最大数
                .gridExpectedSize(SizeUtils.dp2px(120))//图片显示表格的大小
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//图像选择和预览活动所需的方向
                .thumbnailScale(0.85f)//缩放比example:0.85f
                .imageEngine(new MyGlideEngine())//Glide图片加载引擎
                .forResult(FILE_REQUEST_CODE);
    }

    private File createImageFile() throws IOException {
        // createTempFile adds a unique part and ".jpg" after the prefix "JPEG_<yyyyMMdd_HHmmss>_",
        // so repeated shots don't overwrite each other.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Uri> imageResult = new ArrayList<>();
        // Only the first Uri is used, which matches maxSelectable(1). Convert turns it into a file
        // path.
        if (requestCode == FILE_REQUEST_CODE && resultCode == RESULT_OK) {
            imageResult = Matisse.obtainResult(data);
            String picUrl = Convert.getRealPathFromUri(this, imageResult.get(0));
            jumpToUpload(picUrl);
        }
        // Below API 24 the path is rebuilt from DCIM and IMAGE_FILE_NAME, the same file takePhoto
        // targeted. From API 24 it comes from photoFile, which onCreate restores if the activity
        // was recreated.
        if (resultCode == RESULT_OK && requestCode == CAMERA_REQUEST_CODE) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String savePath = "";
                if (Build.VERSION.SDK_INT < 24) {
                    File savedir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    File file = new File(savedir, IMAGE_FILE_NAME);
                    savePath = file.getPath();
                    jumpToUpload(savePath);
                } else {
                    savePath = photoFile.getAbsolutePath();
                    jumpToUpload(savePath);

                }
            } else {
                Toast.makeText(getApplicationContext(), "未找到存储卡，无法存储照片！",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionUtil.PERMISSION_SCAN_REQUEST_CODE) {
            // PermissionUtil asks for storage and the camera; each result is matched by name.
            boolean granted = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                        && (pickFromAlbum ? Manifest.permission.WRITE_EXTERNAL_STORAGE : Manifest.permission.CAMERA).equals(permissions[i])) {
                    granted = false;
                }
            }
            if (granted && pickFromAlbum) {
                openAlbum();
            } else if (granted) {
                takePhoto();
            } else if (pickFromAlbum) {
                showToast("选取图片需要存储权限，不开启将无法正常工作。");
            } else {
                showToast("拍照需要相机权限，不开启将无法正常工作。");
            }
            return;
        }
    }

    /**
     * Every extra is a String. The code is taken as typed in the field, and the picture path comes
     * from the camera or the album.
     */
    private void jumpToUpload(String url) {
        Intent intent = new Intent(this, AppealUploadActivity.class);
        intent.putExtra("schoolName", schoolName);
        intent.putExtra("schoolid", schoolid);
        intent.putExtra("studentNo", studentNo);
        intent.putExtra("studentName", studentName);
        intent.putExtra("studentPhone", studentPhone);
        intent.putExtra("code", appealSendEtSmsCode.getText().toString());
        intent.putExtra("inviteCode", appealInviteCode.getText().toString());
        intent.putExtra("picUrl", url);
        startActivity(intent);
    }

    @Override
    public void registerSuccess() {

    }

    private class CodeCountDownTimer extends CountDownTimer {
        private CodeCountDownTimer() {
            // Counts 60000 ms in 1000 ms ticks. The label shows whole seconds left by integer
            // division, so 59500 ms reads "(59)".
            super(60000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The phone field stays locked while the count runs, so the number can't change while
            // a code is pending.
            appealStudentEtPhone.setEnabled(false);
            aooealTvSendCode.setEnabled(false);
            aooealTvSendCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            // When the count ends, both controls unlock and the label drops the seconds.
            appealStudentEtPhone.setEnabled(true);
            aooealTvSendCode.setEnabled(true);
            aooealTvSendCode.setText("重新发送");

        }
    }

    @Override
    public void checkSms(String type) {
        // "2" means the code passed and opens the sheet, "0" means it expired, and any other value
        // counts as a wrong code.
        if (type.equals("2")) {
            EducationActionSheetThreeeDialog dialog = new EducationActionSheetThreeeDialog(this, this, "拍照", "从相册选取", "取消");
            dialog.setListener(new EducationActionSheetThreeeDialog.OnButtonClickListener() {
                @Override
                public void one() {
                    pickFromAlbum = false;
                    // If checkPhotoPermission returns false, nothing starts here; the action can
                    // only resume from onRequestPermissionsResult.
                    if (PermissionUtil.checkPhotoPermission(AppealActivity.this)) {
                        takePhoto();
                    }
                }

                @Override
                public void two() {
                    pickFromAlbum = true;
                    if (PermissionUtil.checkPhotoPermission(AppealActivity.this)) {
                        openAlbum();
                    }
                }

                @Override
                public void cancel() {

                }
            });
            dialog.show();
        } else if (type.equals("0")) {
            showMsg("验证码过期。");
        } else {
            showMsg("验证码错误。");
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        try {
            // 清空所有用户信息
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(this, LoginActivity.class);
            //清空任务栈后在新任务中启动登录页
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 初始化动画
     */
    private void initAnimation() {
        mShowBottomAction = new AlphaAnimation(0f, 1f);
        mShowBottomAction.setDuration(1000);
        mHiddenBottomAction = new AlphaAnimation(1f, 0f);
        mHiddenBottomAction.setDuration(1000);
    }

    /**
     * 判断网络
     */
    @Override
    public void onNetChange(boolean netWorkState) {
        super.onNetChange(netWorkState);
        // Behaves like the account-conflict screen: the banner fades in on loss and is hidden
        // after 5000 ms.
        if(!netWorkState){
            llTitle.startAnimation(mShowBottomAction);
            llTitle.setVisibility(View.VISIBLE);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                //在runnable里更新ui
                @Override
                public void run() {
                    llTitle.startAnimation(mHiddenBottomAction);
                    llTitle.setVisibility(View.GONE);
                }
            }, 5000);//设置计时时间 5秒
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}

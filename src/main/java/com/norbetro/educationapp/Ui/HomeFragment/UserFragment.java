/*
 * Runs the user-center tab. It opens the settings, profile, download, message, notice and class
 * screens, shows the agreement and privacy pages, confirms logout, and lets the user change the
 * avatar. An avatar change goes from camera or gallery to a 1:1 crop capped at 200×200, then to
 * UserPresenter.uploadAvatar. updateSuccess then stores the server URL on the shared user info and
 * reloads the image. photoFile is shared between takePhoto and the camera result and is kept
 * across recreation through the saved instance state, while galleryChosen lets a permission grant
 * resume the chosen source.
 */
package com.norbetro.educationapp.Ui.HomeFragment;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.yalantis.ucrop.UCrop;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseFragment;
import com.norbetro.educationapp.GlideApp;
import com.norbetro.educationapp.Http.Configs;
import com.norbetro.educationapp.Model.resp.UserRedTipsResp;
import com.norbetro.educationapp.Presenter.userPresenter.UserPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.UserCenter.UserClassListActivity;
import com.norbetro.educationapp.Ui.UserCenter.UserDownloadActivity;
import com.norbetro.educationapp.Ui.UserCenter.UserInfoActivity;
import com.norbetro.educationapp.Ui.UserCenter.UserMessageActivity;
import com.norbetro.educationapp.Ui.UserCenter.UserNoticeActivity;
import com.norbetro.educationapp.Ui.UserCenter.UserSettingActivity;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Ui.account.SecretWebActivity;
import com.norbetro.educationapp.Ui.account.WebActivity;
import com.norbetro.educationapp.Utils.Convert;
import com.norbetro.educationapp.Utils.PermissionUtil;
import com.norbetro.educationapp.Utils.SizeUtils;
import com.norbetro.educationapp.View.CircleImg;
import com.norbetro.educationapp.View.Dialog.EducationActionSheetDialog;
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

/**
 * Implements IUserView so that UserPresenter can call back with red-tip counts, a finished upload
 * or an expired login.
 */
public class UserFragment extends BaseFragment implements IUserView {
    @BindView(R.id.iv_avatar)
    CircleImg avatar;
    @BindView(R.id.user_tv_name)
    TextView userTvName;
    @BindView(R.id.user_iv_notice_tips)
    ImageView userIvNoticeTips;
    @BindView(R.id.user_iv_message_tips)
    ImageView userIvMessageTips;
    @BindView(R.id.user_rl_user_download)
    LinearLayout userRlUserDownload;
    @BindView(R.id.user_rl_user_message)
    LinearLayout userRlUserMessage;
    @BindView(R.id.user_rl_user_notice)
    LinearLayout userRlUserNotice;
    @BindView(R.id.user_rl_user_class)
    LinearLayout userRlUserClass;
    @BindView(R.id.user_rl_user_exit)
    LinearLayout userRlUserExit;
    /**
     * Created in onCreateView through initResource and used for red tips and the avatar upload. A
     * call before onCreateView would find it null.
     */
    private UserPresenter mPresenter;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * onActivityResult checks this code first, then UCrop.REQUEST_CROP, and treats any other
     * request code as a gallery result.
     */
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int FILE_REQUEST_CODE = 2;
    private static final String IMAGE_FILE_NAME = "image.jpg";
    /**
     * Target file of the camera capture. On API 24 and later onActivityResult reads it back to
     * find the photo.
     */
    private File photoFile = null;
    /**
     * Which avatar option was chosen last, so a permission grant opens the matching screen.
     */
    private boolean galleryChosen = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds to this view, so it must contain every @BindView id or binding fails.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initResource();
        // Restores the capture path after the fragment is recreated, so a camera result that
        // arrives afterwards can still locate the file.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the absolute path is saved. A null photoFile writes nothing, and onCreateView then
        // leaves the field null.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    private void initResource() {
        mPresenter = new UserPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. The red-tip handlers wrap their view access in try/catch, so a
        // late presenter callback there is swallowed.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_setting,
            R.id.tv_edit_profile,
            R.id.iv_avatar,
            R.id.rl_agreement,
            R.id.rl_privacyPolicy,
            R.id.user_rl_user_download,
            R.id.user_rl_user_message,
            R.id.user_rl_user_notice,
            R.id.user_rl_user_class,
            R.id.user_rl_user_exit})
    public void onViewClicked(View v) {
        // Most entries report a fixed event name to UMService before opening a screen. The avatar,
        // agreement and privacy entries send no event.
        switch (v.getId()) {
            case R.id.iv_setting:
                UMService.functionStats(getHoldingActivity(), "user_setting");
                startActivity(new Intent(getHoldingActivity(), UserSettingActivity.class));
                break;
            case R.id.tv_edit_profile:
                UMService.functionStats(getHoldingActivity(), "user_info");
                startActivity(new Intent(getHoldingActivity(), UserInfoActivity.class));
                break;
            case R.id.iv_avatar:
                // The three options are take photo, album and cancel. Each source option sets
                // galleryChosen before the permission check, so a later grant in
                // onRequestPermissionsResult opens the same source.
                EducationActionSheetThreeeDialog educationActionSheetThreeeDialog = new EducationActionSheetThreeeDialog(getHoldingActivity(), getHoldingActivity(),
                        "拍照", "相册", "取消");
                educationActionSheetThreeeDialog.setListener(new EducationActionSheetThreeeDialog.OnButtonClickListener() {
                    @Override
                    public void one() {
                        galleryChosen = false;
                        if (PermissionUtil.checkPhotoPermission(getHoldingActivity())) {
                            takePhoto();
                        }
                    }

                    @Override
                    public void two() {
                        galleryChosen = true;
                        if (PermissionUtil.checkPhotoPermission(getHoldingActivity())) {
                            openGallery();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                educationActionSheetThreeeDialog.show();
                break;
            case R.id.user_rl_user_download:
                UMService.functionStats(getHoldingActivity(), "user_download");
                startActivity(new Intent(getHoldingActivity(), UserDownloadActivity.class));
                break;
            case R.id.user_rl_user_message:
                UMService.functionStats(getHoldingActivity(), "user_message");
                startActivity(new Intent(getHoldingActivity(), UserMessageActivity.class));
                break;
            case R.id.user_rl_user_notice:
                UMService.functionStats(getHoldingActivity(), "user_notice");
                startActivity(new Intent(getHoldingActivity(), UserNoticeActivity.class));
                break;
            case R.id.user_rl_user_class:
                UMService.functionStats(getHoldingActivity(), "user_class");
                startActivity(new Intent(getHoldingActivity(), UserClassListActivity.class));
                break;
            case R.id.rl_agreement:// 服务协议
                Intent intent = new Intent();
                intent.setClass(getHoldingActivity(), WebActivity.class);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.rl_privacyPolicy:// 隐私政策
                Intent intent2 = new Intent();
                intent2.setClass(getHoldingActivity(), SecretWebActivity.class);
                ActivityUtils.startActivity(intent2);
                break;
            case R.id.user_rl_user_exit:
                UMService.functionStats(getHoldingActivity(), "user_exit");
                EducationActionSheetDialog educationActionSheetDialog = new EducationActionSheetDialog(getHoldingActivity(),
                        "是否确认退出贝尔智慧教育？", "无情退出", "暂不退出", true,
                        getHoldingActivity());
                educationActionSheetDialog.setListener(new EducationActionSheetDialog.OnButtonClickListener() {
                    @Override
                    public void ok() {
                        // Logout clears the stored user and starts login with NEW_TASK|CLEAR_TASK,
                        // which removes the existing activities in the task so Back cannot return
                        // here.
                        EducationApplication.getUserInfo().clearUserInfo();
                        Intent intent = new Intent(getHoldingActivity(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);

                    }

                    @Override
                    public void cancel() {

                    }
                });
                educationActionSheetDialog.show();
                break;
        }
    }

    /**
     * The progress and message callbacks are empty, so presenter messages are not shown on this
     * screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void goLogin() {
        // Called when the session has expired. It clears both the application's user and the
        // stored user info, then restarts at login in a fresh task. Any exception is swallowed.
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent in = new Intent(getHoldingActivity(), LoginActivity.class);
            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(in);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void redTipsS(UserRedTipsResp userRedTipsResp) {
        try {
            // A count above zero shows the dot, and zero or less hides it. bulletin drives the
            // notice dot and notice drives the message dot; for example, bulletin 3 with notice 0
            // shows only userIvNoticeTips.
            if (userRedTipsResp.getData().getBulletin() > 0) {
                userIvNoticeTips.setVisibility(View.VISIBLE);
            } else {
                userIvNoticeTips.setVisibility(View.GONE);
            }
            if (userRedTipsResp.getData().getNotice() > 0) {
                userIvMessageTips.setVisibility(View.VISIBLE);
            } else {
                userIvMessageTips.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void redTipsF() {
        try {
            // On failure both dots are hidden rather than left as they were.
            userIvMessageTips.setVisibility(View.GONE);
            userIvNoticeTips.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST_CODE) {
            // -1 is Activity.RESULT_OK, so a cancelled capture does nothing.
            if (resultCode == -1) {
                Uri imageUri;
                String filePath;
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // Below API 24 the camera wrote to DCIM/image.jpg through a file URI, so that
                    // path is rebuilt here. From API 24 on, the photo is in photoFile as chosen by
                    // takePhoto.
                    if (Build.VERSION.SDK_INT < 24) {
                        File imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        File newFile = new File(imagePath, IMAGE_FILE_NAME);
                        // The avatar shows the uncropped photo at once. After a successful upload,
                        // updateSuccess replaces it with the server image.
                        imageUri = Uri.parse("file://" + newFile.getPath());
                        //用于展示
                        avatar.setImageURI(imageUri);
                        //路径
                        filePath = newFile.getPath();
                        // 裁剪处理
                        startUCrop(getHoldingActivity(), filePath, UCrop.REQUEST_CROP);
                    } else {
                        String path = photoFile.getAbsolutePath();
                        imageUri = Uri.parse("file://" + path);
                        //用于展示
                        avatar.setImageURI(imageUri);
                        //路径
                        filePath = path;
                        // 裁剪处理
                        startUCrop(getHoldingActivity(), filePath, UCrop.REQUEST_CROP);
                    }
                } else {
                    Toast.makeText(getHoldingActivity(), "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == (-1)) {
                // UCrop.getOutput returns the destination URI set in startUCrop. Its file path is
                // uploaded, and the view is refreshed later by updateSuccess.
                final Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    UMService.functionStats(getHoldingActivity(), "user_info_change_avatar");
                    mPresenter.uploadAvatar(resultUri.getPath(), getHoldingActivity());
                }
            }
        } else {
            // This branch handles the Matisse gallery result (FILE_REQUEST_CODE). Since
            // maxSelectable is 1, only the first URI is used. It is turned into a file path
            // because startUCrop builds a file URI from a path.
            if (resultCode == (-1)) {
                List<Uri> list = new ArrayList<>();
                list = Matisse.obtainResult(data);
                String filePath = Convert.getRealPathFromUri(getHoldingActivity(), list.get(0));
                avatar.setImageURI(Uri.parse("file://" + filePath));
                // 裁剪处理
                startUCrop(getHoldingActivity(), filePath, UCrop.REQUEST_CROP);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only PermissionUtil's scan code (1001) is handled. Only the first permission entry is
        // checked, and it has to be CAMERA.
        if (requestCode == PermissionUtil.PERMISSION_SCAN_REQUEST_CODE) {
            // 请求被中断时两个数组为空
            if (permissions.length > 0 && grantResults.length > 0
                    && permissions[0].equals(Manifest.permission.CAMERA)
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // galleryChosen, set from the avatar dialog, decides whether the grant opens the
                // gallery or the camera.
                if (galleryChosen) {
                    openGallery();
                } else {
                    takePhoto();
                }
            } else {
                // Any denial, or an interrupted request with empty arrays, ends here with a toast.
                showToast("拍照需要相机权限，不开启将无法正常工作。");
            }
        }
    }

    @Override
    public void updateSuccess(String avatarUri) {
        showToast("上传成功");
        // The returned path is relative and gets Configs.SERVER_URL in front; "/a.png" becomes
        // SERVER_URL + "/a.png". It is stored on the user info so onResume shows the same image
        // later.
        EducationApplication.getUserInfo().setUSER_AVATAR(Configs.SERVER_URL + avatarUri);
        GlideApp.with(getHoldingActivity()).load(Uri.parse(EducationApplication.getUserInfo().getUSER_AVATAR())).placeholder(R.drawable.iv_holder_user_header).into(avatar);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Name and avatar are reloaded on every resume so that changes to the stored user info
        // show on return, and the red tips are fetched again each time.
        userTvName.setText(EducationApplication.getUserInfo().getUSER_NAME());
        GlideApp.with(getHoldingActivity()).load(Uri.parse(EducationApplication.getUserInfo().getUSER_AVATAR())).placeholder(R.drawable.iv_holder_user_header).into(avatar);
        mPresenter.getRedTips();
        // Together with onPause and setUserVisibleHint, this sends page start and end events only
        // while the fragment is both resumed and the visible page. For example, swiping to this
        // tab while resumed starts tracking through setUserVisibleHint, and onPause ends it.
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(false, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser, true);
        }
    }

    private void onVisibilityChangedToUser(boolean isVisibleToUser, boolean isHappenedInSetUserVisibleHintMethod) {
        // Start and end events use the fixed page name "UserFragment". Each start from onResume or
        // setUserVisibleHint is matched by an end from onPause or a later hint change.
        String noClickFragmentName = getClass().getSimpleName();
        if (isVisibleToUser) {
            if (noClickFragmentName != null) {
                UMService.statsStartInFragment("UserFragment");
            }
        } else {
            if (noClickFragmentName != null) {
                UMService.statsEndInFragment("UserFragment");
            }
        }
    }

    private void takePhoto() {
        //调用相机拍照
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        //判断内存卡是否可用，可用的话就进行存储
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File newFile = new File(imagePath, IMAGE_FILE_NAME);
            photoFile = newFile;
            // Below API 24 the DCIM file is passed as a file URI. From API 24 on, photoFile is
            // replaced by a unique file in app-specific storage and shared through FileProvider,
            // because passing file URIs to other apps throws FileUriExposedException there.
            if (Build.VERSION.SDK_INT < 24) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(newFile));
            } else {
                // 需要调用起相机时先为其指定文件
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                if (photoFile != null) {
                    // The authority is the package name plus ".provider", which must match a
                    // FileProvider declared in the manifest.
                    Uri photoURI = FileProvider.getUriForFile(getHoldingActivity(),
                            getHoldingActivity().getPackageName() + ".provider",
                            photoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
        }
        //启动相机程序
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    private void openGallery() {
        // Matisse is started from getHoldingActivity().getVisibleFragment(). When that is this
        // fragment, the single JPEG or PNG chosen comes back in the final branch of
        // onActivityResult.
        Matisse.from(getHoldingActivity().getVisibleFragment())
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(true)
                .maxSelectable(1)
                .gridExpectedSize(SizeUtils.dp2px(120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new MyGlideEngine())
                .forResult(FILE_REQUEST_CODE);
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // getExternalFilesDir can return null when storage is unavailable. createTempFile then
        // falls back to the default temporary directory.
        File storageDir = getHoldingActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * 启动图片剪裁
     * @param activity
     * @param imagePath
     * @param requestCode
     * @return 裁剪后图片路径
     */
    private static String startUCrop(Activity activity, String imagePath, int requestCode) {
        // The source is a file URI built from the path, so callers must pass a real file path and
        // not a content URI string.
        Uri imageUri = Uri.fromFile(new File(imagePath));
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        // The output name is the current time in milliseconds, so each crop writes a new PNG in
        // the public Pictures folder and earlier ones stay.
        File dest = new File(directory, System.currentTimeMillis() + ".png");
        String path = dest.getAbsolutePath();
        UCrop uCrop = UCrop.of(imageUri, Uri.fromFile(dest));

        UCrop.Options options = new UCrop.Options();
        //显示底部工具
        options.setHideBottomControls(false);
        //设置顶部 ToolBar 颜色
        options.setToolbarColor(ActivityCompat.getColor(activity,R.color.color_green_deep));
        //设置状态栏颜色
        options.setStatusBarColor(ActivityCompat.getColor(activity,R.color.color_green_deep));

        uCrop.withOptions(options);
        //设置宽高比例
        uCrop.withAspectRatio(1f, 1f);
        //设置输出图片大小
        uCrop.withMaxResultSize(200, 200);
        //调用带参方法，设置 Activity
        uCrop.start(activity, requestCode);
        // The destination path is returned, while onActivityResult takes the output location from
        // UCrop.getOutput.
        return path;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

}

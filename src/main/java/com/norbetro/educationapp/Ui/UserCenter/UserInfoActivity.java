/*
 * Shows the signed-in user's profile and lets the user change the avatar, name, sex, entry year,
 * degree, major, constellation and signature, or go to the school and number check screen.
 * initResource copies each value from the shared EducationApplication user object into the views
 * on every resume. Each edit runs through a dialog or a picker screen, and its result lands in
 * onActivityResult. That method updates the view, writes the same value back into the shared user
 * object and sends it through UserInfoPresenter.updateUserInfo. Avatar changes take their own
 * path: a camera or gallery image, then a square UCrop, then uploadAvatar, whose success comes
 * back through updateSuccess.
 */
package com.norbetro.educationapp.Ui.UserCenter;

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
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yalantis.ucrop.UCrop;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Http.Configs;
import com.norbetro.educationapp.Presenter.userPresenter.UserInfoPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.Select.SelectSpecilityActivity;
import com.norbetro.educationapp.Ui.Select.SelectYearDegreeCoActivity;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.Convert;
import com.norbetro.educationapp.Utils.PermissionUtil;
import com.norbetro.educationapp.Utils.SizeUtils;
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
 * Implements IUserInfoView so that UserInfoPresenter can report upload success, messages, progress
 * and loss of login back to this screen.
 */
public class UserInfoActivity extends BaseActivity implements IUserInfoView {


    /**
     * Camera output file for the current capture. From Android N on it holds the temp file from
     * createImageFile, which onActivityResult reads after the camera returns. It is saved in the
     * instance state because the activity can be recreated while the camera app is in front.
     */
    private File photoFile = null;
    /**
     * Fixed name used below Android N, so each capture overwrites the same DCIM file;
     * onActivityResult rebuilds this same path instead of reading photoFile.
     */
    private final static String IMAGE_FILE_NAME = "image.jpg";

    /**
     * Request codes told apart in onActivityResult; they must differ from UCrop.REQUEST_CROP, 5001
     * and the picker activities' codes, since the switch matches on them.
     */
    private final static int CAMERA_REQUEST_CODE = 1;
    private final static int FILE_REQUEST_CODE = 2;
    @BindView(R.id.user_info_sdv_header)
    SimpleDraweeView userInfoSdvHeader;
    @BindView(R.id.user_info_name)
    TextView userInfoName;
    @BindView(R.id.user_info_school_name)
    TextView userInfoSchoolName;
    @BindView(R.id.user_info_user_no)
    TextView userInfoUserNo;
    @BindView(R.id.user_info_tv_change_name)
    TextView userInfoTvChangeName;
    @BindView(R.id.user_info_tv_change_school)
    TextView userInfoTvChangeSchool;
    @BindView(R.id.user_info_tv_change_sex)
    TextView userInfoTvChangeSex;
    @BindView(R.id.user_info_tv_change_year)
    TextView userInfoTvChangeYear;
    @BindView(R.id.user_info_tv_change_constellation)
    TextView userInfoTvChangeConstellation;
    @BindView(R.id.user_info_ll_change_signature)
    LinearLayout userInfoLlChangeSignature;
    @BindView(R.id.user_info_tv_constellation)
    TextView userInfoTvConstellation;
    @BindView(R.id.user_info_tv_signature)
    TextView userInfoTvSignature;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_change_name)
    LinearLayout rlChangeName;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.iv_name)
    ImageView ivName;
    @BindView(R.id.iv_school)
    ImageView ivSchool;
    @BindView(R.id.iv_signature)
    ImageView ivSignature;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.iv_year)
    ImageView ivYear;
    @BindView(R.id.iv_degree)
    ImageView ivDegree;
    @BindView(R.id.iv_constellation)
    ImageView ivConstellation;
    @BindView(R.id.iv_specility)
    ImageView ivSpecility;

    /**
     * Created in onCreate and again on every initResource call, so each resume replaces it with a
     * fresh presenter bound to this view.
     */
    private UserInfoPresenter mPresenter;

    /**
     * Every click on a row builds a new dialog and overwrites these references.
     */
    private EducationActionSheetDialog actionSheet;
    private EducationActionSheetThreeeDialog actionSheetThree;
    @BindView(R.id.user_info_tv_change_no)
    TextView userInfoTvChangeNo;
    @BindView(R.id.user_info_tv_name)
    TextView userInfoTvName;
    @BindView(R.id.user_info_tv_school)
    TextView userInfoTvSchool;
    @BindView(R.id.user_info_tv_no)
    TextView userInfoTvNo;
    @BindView(R.id.user_info_tv_sex)
    TextView userInfoTvSex;
    @BindView(R.id.user_info_tv_specility)
    TextView userInfoTvSpecility;
    @BindView(R.id.user_info_tv_degree)
    TextView userInfoTvDegree;
    @BindView(R.id.user_info_tv_change_degree)
    TextView userInfoTvChangeDegree;
    @BindView(R.id.user_info_tv_change_specility)
    TextView userInfoTvChangeSpecility;
    @BindView(R.id.user_info_tv_year)
    TextView userInfoTvYear;
    @BindView(R.id.user_info_name_new)
    TextView userInfoNameNew;

    /**
     * Last major picked in SelectSpecilityActivity; the id is what is sent to the server, while
     * the name is shown and stored locally.
     */
    private String specilityName;
    private int specilityId;
    private String schoolCode, schoolName;

    /**
     * Binds the views before the presenter is made, and restores the camera file path saved by
     * onSaveInstanceState so that a camera result arriving after recreation still finds its image.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        mPresenter = new UserInfoPresenter(this);
        if (savedInstanceState != null && savedInstanceState.getString("photo_file") != null) {
            photoFile = new File(savedInstanceState.getString("photo_file"));
        }
    }

    /**
     * Keeps only the absolute path of photoFile; the key photo_file must match the one read in
     * onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photo_file", photoFile.getAbsolutePath());
        }
    }

    /**
     * Refreshes every field from the shared user object each time the screen returns, so values
     * changed while it was hidden show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initResource();
        UMService.statsStart(this, "UserInfoActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // statsStart and statsEnd are paired on resume and pause under the same page name.
        UMService.statsEnd(this, "UserInfoActivity");
    }

    /**
     * Reads every value from EducationApplication.getUserInfo() rather than from local fields, so
     * the shared object decides what is shown. The name goes into three views, and the school name
     * and number into two each. The header loads the avatar string as stored, which after an
     * upload is the server URL plus the path.
     */
    private void initResource() {
        mPresenter = new UserInfoPresenter(this);
        tvTitleMain.setText("个人信息");
        userInfoName.setText(EducationApplication.getUserInfo().getUSER_NAME());
        userInfoSchoolName.setText(EducationApplication.getUserInfo().getUSER_SCHOOL_NAME());
        userInfoUserNo.setText(EducationApplication.getUserInfo().getUSER_NO());
        userInfoSdvHeader.setImageURI(EducationApplication.getUserInfo().getUSER_AVATAR());
        userInfoTvName.setText(EducationApplication.getUserInfo().getUSER_NAME());
        userInfoTvSchool.setText(EducationApplication.getUserInfo().getUSER_SCHOOL_NAME());
        userInfoTvNo.setText(EducationApplication.getUserInfo().getUSER_NO());
        userInfoTvSex.setText(EducationApplication.getUserInfo().getUSER_SEX());
        userInfoTvYear.setText(EducationApplication.getUserInfo().getUSER_GO_TO_SCHOOL_YEAR());
        userInfoTvSpecility.setText(EducationApplication.getUserInfo().getUSER_SPECILITY());
        userInfoTvDegree.setText(EducationApplication.getUserInfo().getUSER_DEGREE());
        userInfoTvConstellation.setText(EducationApplication.getUserInfo().getUSER_CONSTELLATION());
        userInfoTvSignature.setText(EducationApplication.getUserInfo().getUSER_SIGNATURE());
        userInfoNameNew.setText(EducationApplication.getUserInfo().getUSER_NAME());
    }

    /**
     * Routes each profile row to its editor. The number, school and name rows first ask for
     * confirmation, sex uses an inline three-choice sheet, and the rest open picker activities
     * whose results come back through onActivityResult. Both user_info_tv_change_name and
     * rl_change_name lead to the same name flow.
     */
    @OnClick({R.id.btn_back, R.id.user_info_tv_change_name, R.id.user_info_tv_change_school, R.id.user_info_tv_change_sex,
            R.id.user_info_tv_change_year, R.id.user_info_tv_change_constellation, R.id.user_info_ll_change_signature,
            R.id.user_info_sdv_header, R.id.user_info_tv_change_no, R.id.user_info_tv_change_specility, R.id.user_info_tv_change_degree,
            R.id.rl_change_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.user_info_sdv_header:
                // Avatar sheet: the first button takes a photo and the second opens the gallery.
                // Each button first checks photo permission and launches nothing when the check
                // fails; the camera path can still resume from onRequestPermissionsResult once
                // camera permission is granted.
                actionSheetThree = new EducationActionSheetThreeeDialog(this, this, "拍照", "相册", "取消");
                actionSheetThree.setListener(new EducationActionSheetThreeeDialog.OnButtonClickListener() {
                    @Override
                    public void one() {
                        if(PermissionUtil.checkPhotoPermission(UserInfoActivity.this)) {
                            takePhoto();
                        }
                    }

                    @Override
                    public void two() {
                        if(PermissionUtil.checkPhotoPermission(UserInfoActivity.this)) {
                            // The gallery picker allows one JPEG or PNG, so onActivityResult can
                            // take the first returned Uri.
                            Matisse.from(UserInfoActivity.this)
                                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                    .countable(true)
                                    .maxSelectable(1)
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
                break;
            case R.id.user_info_tv_change_no:
                // Both the number and the school rows lead to ChangSchoolNoCheckActivity without a
                // request code, so nothing comes back to onActivityResult; this screen only picks
                // up changes through initResource on the next resume.
                actionSheet = new EducationActionSheetDialog(this, R.string.action_sheet_change_no, "确认修改", "放弃修改", false, this);
                actionSheet.setListener(new EducationActionSheetDialog.OnButtonClickListener() {
                    @Override
                    public void ok() {
                        startActivity(new Intent(UserInfoActivity.this, ChangSchoolNoCheckActivity.class));
                    }

                    @Override
                    public void cancel() {
                    }
                });
                actionSheet.show();
                break;
            case R.id.user_info_tv_change_school:
                actionSheet = new EducationActionSheetDialog(this, R.string.action_sheet_change_school, "确认修改", "放弃修改", false, this);
                actionSheet.setListener(new EducationActionSheetDialog.OnButtonClickListener() {
                    @Override
                    public void ok() {
                        startActivity(new Intent(UserInfoActivity.this, ChangSchoolNoCheckActivity.class));
                    }

                    @Override
                    public void cancel() {
                    }
                });
                actionSheet.show();
                break;
            case R.id.user_info_tv_change_name:
            case R.id.rl_change_name:
                actionSheet = new EducationActionSheetDialog(this, R.string.action_sheet_change_name, "确认修改", "放弃修改", false, this);
                actionSheet.setListener(new EducationActionSheetDialog.OnButtonClickListener() {
                    @Override
                    public void ok() {
                        // Started for a result so that the new name returns under
                        // ChangeNameActivity.REQUEST_CODE.
                        startActivityForResult(new Intent(UserInfoActivity.this, ChangeNameActivity.class), ChangeNameActivity.REQUEST_CODE);
                    }

                    @Override
                    public void cancel() {
                    }
                });
                actionSheet.show();
                break;
            case R.id.user_info_ll_change_signature:
                // 5001 is the request code that onActivityResult matches for the returned
                // signature text.
                startActivityForResult(new Intent(this, SignatureActivity.class), 5001);
                break;
            case R.id.user_info_tv_change_sex:
                // The third slot of this sheet is wired to cancel(), which here still saves the
                // third choice rather than closing without a change.
                actionSheetThree = new EducationActionSheetThreeeDialog(this, this, "男", "女", "保密");
                actionSheetThree.setListener(new EducationActionSheetThreeeDialog.OnButtonClickListener() {
                    @Override
                    public void one() {
                        userInfoTvSex.setText("男");
                        EducationApplication.getUserInfo().setUSER_SEX("男");
                        // updateUserInfo takes seven positional strings, as the calls in this
                        // class show: name, sex, year, major id, degree id, constellation and
                        // signature. Only the changed slot is filled and the rest are empty. Sex
                        // is sent as code 1, 2 or 3 for the three choices, while the label is what
                        // is shown and stored.
                        mPresenter.updateUserInfo("", "1", "", "", "", "", "");
                    }

                    @Override
                    public void two() {
                        userInfoTvSex.setText("女");
                        EducationApplication.getUserInfo().setUSER_SEX("女");
                        mPresenter.updateUserInfo("", "2", "", "", "", "", "");
                    }

                    @Override
                    public void cancel() {
                        userInfoTvSex.setText("保密");
                        EducationApplication.getUserInfo().setUSER_SEX("保密");
                        mPresenter.updateUserInfo("", "3", "", "", "", "", "");
                    }
                });
                actionSheetThree.show();
                break;
            case R.id.user_info_tv_change_specility:
                startActivityForResult(new Intent(this, SelectSpecilityActivity.class), SelectSpecilityActivity.SELECT_SPECILITY_REQUEST_CODE);
                break;
            case R.id.user_info_tv_change_degree:
                // SelectYearDegreeCoActivity serves three lists chosen by the type extra: 1 for
                // entry year, 2 for degree and 3 for constellation. Its result repeats the choice
                // in select_type.
                Intent intent = new Intent(this, SelectYearDegreeCoActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, SelectYearDegreeCoActivity.SELECT_REQUEST_CODE);
                break;
            case R.id.user_info_tv_change_year:
                Intent intent2 = new Intent(this, SelectYearDegreeCoActivity.class);
                intent2.putExtra("type", 1);
                startActivityForResult(intent2, SelectYearDegreeCoActivity.SELECT_REQUEST_CODE);
                break;
            case R.id.user_info_tv_change_constellation:
                Intent intent3 = new Intent(this, SelectYearDegreeCoActivity.class);
                intent3.putExtra("type", 3);
                startActivityForResult(intent3, SelectYearDegreeCoActivity.SELECT_REQUEST_CODE);
                break;
        }
    }

    /**
     * Builds an image-capture intent whose output file depends on storage and API level. With
     * storage mounted, below Android N the camera writes to DCIM/image.jpg through a file Uri.
     * From N on, photoFile is replaced by a temp file from createImageFile and shared through the
     * FileProvider authority, which is the package name plus .provider. If storage is not mounted,
     * the intent is sent without EXTRA_OUTPUT.
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String state = Environment.getExternalStorageState();
        // Holds the API level the device is running.
        int targetSDKVersion = Build.VERSION.SDK_INT;
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            // Set before the API check, so below N the stored path matches the one
            // onActivityResult rebuilds.
            photoFile = new File(path, IMAGE_FILE_NAME);
            if (targetSDKVersion < Build.VERSION_CODES.N) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            } else {
                // From Android N on, the camera gets the file through the FileProvider
                try {
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,
                            this.getApplicationContext().getPackageName() + ".provider", photoFile));
                    // Grants the camera app read access to the content Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * Names the file JPEG_ plus a yyyyMMdd_HHmmss stamp and an underscore. createTempFile adds
     * random characters and .jpg, so two captures in the same second still get distinct files. The
     * folder is the app-specific Pictures directory from getExternalFilesDir.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * Single entry point for every result this screen asks for. Each branch acts only on
     * RESULT_OK. The edit branches update the view, write the shared user object, send the change
     * through the presenter and log a stats event. Avatar results chain: a camera or gallery image
     * leads to startUCrop, and the crop output arrives under UCrop.REQUEST_CROP and is uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        // Below N the path is rebuilt from DCIM and IMAGE_FILE_NAME, matching
                        // where takePhoto pointed the camera. From N on the temp file kept in
                        // photoFile is used, which is why that path is saved across recreation.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                            File file = new File(path, IMAGE_FILE_NAME);
                            // Shows the raw photo at once as a preview before cropping.
                            userInfoSdvHeader.setImageURI(Uri.parse("file://" + file.getPath()));
                            startUCrop(this, file.getPath(), UCrop.REQUEST_CROP);
                        } else {
                            userInfoSdvHeader.setImageURI(Uri.parse("file://" + photoFile.getAbsolutePath()));
                            startUCrop(this, photoFile.getAbsolutePath(), UCrop.REQUEST_CROP);
                        }
                    } else
                        Toast.makeText(getApplicationContext(), "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
                }
                break;
            case FILE_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    List<String> mSelected = new ArrayList<>();
                    // Because of maxSelectable(1) the first Uri is the only one. Convert turns it
                    // into a file path, because startUCrop builds a file Uri from a path.
                    List<Uri> uriList = Matisse.obtainResult(data);
                    String path = Convert.getRealPathFromUri(this, uriList.get(0));
                    userInfoSdvHeader.setImageURI(Uri.parse("file://" + path));
                    startUCrop(this, path, UCrop.REQUEST_CROP);
                }
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    // Uploads the cropped local file path; the header switches to the server copy
                    // in updateSuccess, not here.
                    Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        UMService.functionStats(this, "user_info_change_avatar");
                        mPresenter.uploadAvatar(resultUri.getPath(), this);
                    }
                }
                break;
            case 5001:
                if (resultCode == RESULT_OK) {
                    userInfoTvSignature.setText(data.getStringExtra("signature_text"));
                    EducationApplication.getUserInfo().setUSER_SIGNATURE(data.getStringExtra("signature_text"));
                    mPresenter.updateUserInfo("", "", "", "", "", "", data.getStringExtra("signature_text"));
                    UMService.functionStats(this, "user_info_change_signature");
                }
                break;
            case SelectYearDegreeCoActivity.SELECT_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // A missing select_type falls back to 1, the entry-year branch.
                    switch (data.getIntExtra("select_type", 1)) {
                        case 1:
                            userInfoTvYear.setText(data.getStringExtra("select_message"));
                            EducationApplication.getUserInfo().setUSER_GO_TO_SCHOOL_YEAR(data.getStringExtra("select_message"));
                            mPresenter.updateUserInfo("", "", data.getStringExtra("select_message"), "", "", "", "");
                            UMService.functionStats(this, "user_infp_change_year");
                            break;
                        case 2:
                            userInfoTvDegree.setText(data.getStringExtra("select_message"));
                            EducationApplication.getUserInfo().setUSER_DEGREE(data.getStringExtra("select_message"));
                            // Maps the degree label to its id: the five known labels give 1 to 5,
                            // and any other text keeps the default 1. Example: 硕士 is sent as "3".
                            // The label itself is what is shown and stored.
                            int degree_id = 1;
                            if (data.getStringExtra("select_message").equals("专科")) {
                                degree_id = 1;
                            } else if (data.getStringExtra("select_message").equals("本科")) {
                                degree_id = 2;
                            } else if (data.getStringExtra("select_message").equals("硕士")) {
                                degree_id = 3;
                            } else if (data.getStringExtra("select_message").equals("博士")) {
                                degree_id = 4;
                            } else if (data.getStringExtra("select_message").equals("其他")) {
                                degree_id = 5;
                            }
                            mPresenter.updateUserInfo("", "", "", "", degree_id + "", "", "");
                            UMService.functionStats(this, "user_info_change_degree");
                            break;
                        case 3:
                            userInfoTvConstellation.setText(data.getStringExtra("select_message"));
                            EducationApplication.getUserInfo().setUSER_CONSTELLATION(data.getStringExtra("select_message"));
                            mPresenter.updateUserInfo("", "", "", "", "", data.getStringExtra("select_message"), "");
                            UMService.functionStats(this, "user_info_change_constellation");
                            break;
                    }
                }
                break;
            case SelectSpecilityActivity.SELECT_SPECILITY_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    specilityName = data.getStringExtra("specility_name");
                    // A missing id falls back to 0, which is then sent as "0".
                    specilityId = data.getIntExtra("specility_id", 0);
                    userInfoTvSpecility.setText(specilityName);
                    EducationApplication.getUserInfo().setUSER_SPECILITY(specilityName);
                    mPresenter.updateUserInfo("", "", "", specilityId + "", "", "", "");
                    UMService.functionStats(this, "user_info_change_specility");
                }
                break;
            case ChangeNameActivity.REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    userInfoTvName.setText(data.getStringExtra("new_name"));
                    EducationApplication.getUserInfo().setUSER_NAME(data.getStringExtra("new_name"));
                    // The new name goes in the first presenter slot, the one the other calls leave
                    // empty.
                    mPresenter.updateUserInfo(data.getStringExtra("new_name"), "", "", "", "", "", "");
                    UMService.functionStats(this, "user_info_change_name");
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionUtil.PERMISSION_SCAN_REQUEST_CODE) {
            if (permissions.length > 0 && grantResults.length > 0
                    && permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                showToast("拍照需要相机权限，不开启将无法正常工作。");
            }
        }
    }

    /**
     * Opens UCrop on the file at url and writes the crop to a new PNG in the public Pictures
     * directory, named by the current milliseconds. The crop is locked to a 1:1 ratio and at most
     * 200 by 200 pixels, with bottom controls shown and the toolbar and status bar in
     * color_green_deep. The result returns to the activity under requestCode; the method returns
     * the planned output path.
     */
    private static String startUCrop(Activity activity, String url, int requestCode) {
        Uri sourceUri = Uri.fromFile(new File(url));
        File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs makes sure the output file's parent directory exists before UCrop writes there.
        if(!root.exists()) {
            root.mkdirs();
        }
        File file = new File(root,System.currentTimeMillis()+".png");
        String outPath = file.getAbsolutePath();
        UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(file));
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        options.setToolbarColor(ActivityCompat.getColor(activity, R.color.color_green_deep));
        options.setStatusBarColor(ActivityCompat.getColor(activity, R.color.color_green_deep));

        uCrop.withOptions(options);
        uCrop.withAspectRatio(1, 1);
        uCrop.withMaxResultSize(200,200);
        uCrop.start(activity, requestCode);
        return outPath;
    }

    @Override
    public void updateSuccess(String avatarPath) {
        try {
            showToast("上传成功");
            EducationApplication.getUserInfo().setUSER_AVATAR(Configs.SERVER_URL + avatarPath);
            userInfoSdvHeader.setImageURI(EducationApplication.getUserInfo().getUSER_AVATAR());
        } catch (Exception e) {
        }
    }

    /**
     * The progress callbacks are part of IUserInfoView but show nothing on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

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

    @OnClick(R.id.rl_change_name)
    public void onViewClicked() {

    }
}

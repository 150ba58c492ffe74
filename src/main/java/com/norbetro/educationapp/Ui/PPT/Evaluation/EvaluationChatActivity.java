/*
 * Shows one chat thread between an evaluator and a student for a sub-activity, and sends text or
 * image messages into it through EvaluationChatPresenter. The intent extras read in initResource
 * supply the ids that every presenter call uses. onResume reloads the thread, the presenter hands
 * it back through getChatList, and after a send, sendMsg clears the input and reloads again.
 * Images come from the camera or a Matisse picker and pass through Luban compression in
 * compressWithLuban before being sent as image messages. Leaving by the back key or the back
 * button returns the time spent on the screen in the "time" result extra.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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

import com.norbetro.educationapp.Adapter.studyAdapter.evaluation.EvaluationChatAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationChatMsgResp;
import com.norbetro.educationapp.Presenter.evaluation.EvaluationChatPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.Convert;
import com.norbetro.educationapp.Utils.PermissionUtil;
import com.norbetro.educationapp.Utils.SizeUtils;
import com.norbetro.educationapp.Utils.SoftKeyBoardListener;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationActionSheetThreeeDialog;
import com.norbetro.educationapp.View.Dialog.EducationShowGalleryDialog;
import com.norbetro.educationapp.View.EducationVerticalSmoothScrollRecycleView;
import com.norbetro.educationapp.View.MyGlideEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class EvaluationChatActivity extends BaseActivity implements IEvaluationChatView {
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
    @BindView(R.id.et_notes)
    EditText etNotes;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.iv_file)
    ImageView ivFile;
    @BindView(R.id.rv)
    EducationVerticalSmoothScrollRecycleView rv;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    /**
     * Built in initResource, and every load and send goes through it with the studentid,
     * subactivityid and evalutorid extras.
     */
    private EvaluationChatPresenter mPresenter;
    /**
     * Created in the constructor so the adapter and the scroll calls have a non-null list before
     * the first load; getChatList later points it at the list from the response.
     */
    private List<EvaluationChatMsgResp.DataBean> mMsgList;
    private EvaluationChatAdapter mAdapter;

    /**
     * All read from intent extras in initResource; a cansendmsg value of exactly "cantsendmsg"
     * hides the send bar.
     */
    private String studentname, studentid, cansendmsg, evalutorid, subactivityid;

    /**
     * 相机拍照
     */
    private static final int CAMERA_REQUEST_CODE = 1;
    /**
     * 相册选择文件
     */
    private static final int FILE_REQUEST_CODE = 2;
    /**
     * 图片名称
     */
    private static final String IMAGE_FILE_NAME = "image.jpg";
    /**
     * Where the camera writes the photo; it is kept in the saved instance state so the path
     * survives the activity being recreated while the camera app is in front.
     */
    private File photoFile = null;

    /**
     * True when the last attachment choice was the album, so a later permission grant opens it.
     */
    private boolean albumRequested = false;

    /**
     * Set once in initResource; on exit it is subtracted from the current time to give the
     * milliseconds spent here.
     */
    private long starttime;

    private SoftKeyBoardListener listener;
    /**
     * An empty or null value makes sends pass "1" as the fifth sendmsg argument, and any other
     * value passes "2".
     */
    private String type = "";

    public EvaluationChatActivity() {
        mMsgList = new ArrayList<>();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getChatList(EvaluationChatMsgResp object) {
        // Swaps in the response's list, hands that same list to the adapter and scrolls to the
        // bottom so the newest message is visible.
        try {
            mMsgList.clear();
            mMsgList = object.getData();
            mAdapter.setNewData(mMsgList);
            rv.smoothScrollToPosition(mMsgList.size());
        } catch (Exception e) {

        }
    }

    @Override
    public void sendMsg() {
        // Clears the input, which also swaps the send text back to the attachment icon, then
        // reloads the thread so the new message comes back from the server's list.
        try {
            etNotes.setText("");
            mPresenter.getMsgList(studentid, subactivityid, evalutorid);
        } catch (Exception e) {

        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        // Drops the stored user before opening login; CLEAR_TASK with NEW_TASK removes the whole
        // existing task, this screen included, so back cannot return here.
        EducationApplication.clearUser();
        EducationApplication.getUserInfo().clearUserInfo();
        showToast("登录信息过期，请重新登录。");
        Intent intent = new Intent(EvaluationChatActivity.this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_chat);
        ButterKnife.bind(this);
        // Restores the camera output path saved by onSaveInstanceState, so onActivityResult can
        // still find the photo after a recreate.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }

        initResource();
        Log.e("dev.example activity", "EvaluationChatActivity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the camera or picker, so the thread is
        // fetched fresh each time the screen shows.
        mPresenter.getMsgList(studentid, subactivityid, evalutorid);

        // Paired with statsEnd in onPause under the same class name to time the visible period.
        UMService.statsStart(this, this.getClass().getName());
    }

    private void initResource() {
        mPresenter = new EvaluationChatPresenter(this);
        studentname = getIntent().getStringExtra("studentname");
        studentid = getIntent().getStringExtra("studentid");
        evalutorid = getIntent().getStringExtra("evalutorid");
        subactivityid = getIntent().getStringExtra("subactivityid");
        cansendmsg = getIntent().getStringExtra("cansendmsg");
        // Only the exact string "cantsendmsg" hides the bar; any other value, null included,
        // leaves sending available.
        if ("cantsendmsg".equals(cansendmsg)) {
            llSend.setVisibility(View.GONE);
        } else {
            llSend.setVisibility(View.VISIBLE);
        }

        type = getIntent().getStringExtra("type");

        tvTitleMain.setText(studentname);
        starttime = TimeUtils.getNowTimeMills();

        // When the keyboard opens, the list is refreshed and scrolled so the last message stays
        // visible above it; when it closes, the list only scrolls.
        SoftKeyBoardListener.setListener(EvaluationChatActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                mAdapter.notifyDataSetChanged();
                rv.smoothScrollToPosition(mMsgList.size());
            }

            @Override
            public void keyBoardHide(int height) {
                rv.smoothScrollToPosition(mMsgList.size());
            }
        });

        etNotes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Exactly one of the two controls is visible: the attachment icon while the input
                // is empty, the send text once anything is typed.
                if (TextUtils.isEmpty(s)) {
                    tvSend.setVisibility(View.GONE);
                    ivFile.setVisibility(View.VISIBLE);
                } else {
                    tvSend.setVisibility(View.VISIBLE);
                    ivFile.setVisibility(View.GONE);
                }
                rv.smoothScrollToPosition(mMsgList.size());
            }
        });

        mAdapter = new EvaluationChatAdapter(mMsgList, this);
        rv.setAdapter(mAdapter);
        // Tapping an image in a message opens a gallery dialog over the adapter's map of images,
        // starting at the given index.
        mAdapter.setListener(new EvaluationChatAdapter.clickImageListener() {
            @Override
            public void imageClick(LinkedHashMap<Integer, String> hashMap, int name) {
                EducationShowGalleryDialog dialog = new EducationShowGalleryDialog(EvaluationChatActivity.this, EvaluationChatActivity.this, hashMap, name);
                dialog.show();
            }
        });
        mAdapter.notifyDataSetChanged();
        rv.smoothScrollToPosition(mMsgList.size());
    }

    /**
     * 重写返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the time spent here before finishing; for example, entering at 10,000 ms and
        // pressing back at 70,000 ms returns a "time" of 60,000.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            long duringtime = TimeUtils.getNowTimeMills() - starttime;
            Intent back = new Intent();
            back.putExtra("time", duringtime);
            setResult(RESULT_OK, back);

            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btn_back, R.id.tv_send, R.id.iv_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // Trimming first means input of only spaces counts as empty and is not sent.
                if (TextUtils.isEmpty(etNotes.getText().toString().trim())) {
                    showToast("请输入问题详情");
                } else {
                    // 第四个参数：1是文字，2是图片
                    if (TextUtils.isEmpty(type)) {
                        UMService.functionStats(this,"evaluation_send_chat");
                        // A text message passes the trimmed input, "1" as the message kind and an
                        // empty image list.
                        mPresenter.sendmsg(studentid, subactivityid, etNotes.getText().toString().trim(), "1", "1", new ArrayList<>(), EvaluationChatActivity.this, evalutorid);
                    } else {
                        UMService.functionStats(this,"evaluation_send_chat");
                        mPresenter.sendmsg(studentid, subactivityid, etNotes.getText().toString().trim(), "1", "2", new ArrayList<>(), EvaluationChatActivity.this, evalutorid);
                    }

                }
                break;
            case R.id.btn_back:
                // Same result as the back key, so both exits report the elapsed time.
                long duringtime = TimeUtils.getNowTimeMills() - starttime;
                Intent back = new Intent();
                back.putExtra("time", duringtime);
                setResult(RESULT_OK, back);

                finish();
                break;
            case R.id.iv_file:
                EducationActionSheetThreeeDialog dialog = new EducationActionSheetThreeeDialog(this, this, "拍照", "从相册选取", "取消");
                dialog.setListener(new EducationActionSheetThreeeDialog.OnButtonClickListener() {
                    @Override
                    public void one() {
                        // The choice is recorded before the permission check, so if the check
                        // fails, onRequestPermissionsResult later knows whether to open the camera
                        // or the album.
                        albumRequested = false;
                        if (PermissionUtil.checkPhotoPermission(EvaluationChatActivity.this))
                            takePhoto();
                    }

                    @Override
                    public void two() {
                        albumRequested = true;
                        if (PermissionUtil.checkPhotoPermission(EvaluationChatActivity.this))
                            openAlbum();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CAMERA_REQUEST_CODE://拍照完成回调
                if (resultCode == RESULT_OK) {
                    // On API 24 and up the photo is at photoFile, set by takePhoto or restored in
                    // onCreate; below that it is the fixed DCIM/image.jpg path that takePhoto
                    // passed as a file URI.
                    String state = Environment.getExternalStorageState();
                    if (state.equals(Environment.MEDIA_MOUNTED)) {
                        // 7.0及以上系统获取图片的方法
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            List<String> strings = new ArrayList<>();
                            strings.add(photoFile.getAbsolutePath());
                            compressWithLuban(strings);
                        } else {
                            File sdCardDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                            File file = new File(sdCardDir, IMAGE_FILE_NAME);
                            List<String> strings = new ArrayList<>();
                            strings.add(file.getPath());
                            compressWithLuban(strings);
                        }
                    } else {
                        Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case FILE_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    List<Uri> string = new ArrayList<>();
                    // The picker returns content URIs, which are turned into file paths because
                    // the compressor is given paths.
                    string = Matisse.obtainResult(data);
                    compressWithLuban(Convert.getRealPathFromUri(this, string));
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PermissionUtil.PERMISSION_SCAN_REQUEST_CODE:
                // The request holds WRITE_EXTERNAL_STORAGE before CAMERA, so the camera entry is
                // looked up by name.
                int camera = java.util.Arrays.asList(permissions).indexOf(Manifest.permission.CAMERA);
                // Only the camera grant decides; the storage entry is not checked, and the bounds
                // test covers a grantResults array shorter than permissions, such as an empty one
                // when the request is cancelled.
                if (camera >= 0 && camera < grantResults.length
                        && grantResults[camera] == PackageManager.PERMISSION_GRANTED) {
                    if (albumRequested) {
                        openAlbum();
                    } else {
                        takePhoto();
                    }
                } else {
                    showToast("拍照需要相机权限，不开启将无法正常工作。");
                }
                break;
        }
    }

    /**
     * 照片拍摄
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // Below API 24 each photo goes to DCIM/image.jpg as a file URI and overwrites the last
            // one; from 24 on, a new file is created and shared through FileProvider because file
            // URIs may not be handed to other apps there.
            File sdCardDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            photoFile = new File(sdCardDir, IMAGE_FILE_NAME);
            if (Build.VERSION.SDK_INT < 24) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            } else {
                try {
                    // If creating the file throws, photoFile is left null and no output location
                    // is put on the intent.
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }//创建用来保存照片的文件
                if (photoFile != null) {
                    //将File对象转换为Uri
                    //三个参数：1.Context;2.authority，字符串，随意，只要manifest里provider里authorities和其一致即可;3.File对象
                    Uri photoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);//指定图片输出地址
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//临时文件需要临时授权
                }
            }
        }
        // The camera is started even when storage is not mounted, just without an output location.
        startActivityForResult(intent, CAMERA_REQUEST_CODE);//启动相机
    }

    private File createImageFile() throws IOException {
        // createTempFile adds its own random part after this prefix, so two photos taken in the
        // same second still get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        return File.createTempFile(imageFileName, ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    private void openAlbum() {
        // Lets the user pick up to 9 JPEG or PNG images; the URIs come back to onActivityResult
        // under FILE_REQUEST_CODE.
        Matisse.from(EvaluationChatActivity.this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))//只显示JPEG和PNG图片
                .countable(true)//true:选中后显示数字;false:选中后显示对号
                .maxSelectable(9)//最大选择数量为9
                .gridExpectedSize(SizeUtils.dp2px(120f))//图片显示表格的大小
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//图像选择和预览活动所需的方向
                .thumbnailScale(0.85f)//缩放比例
                .imageEngine(new MyGlideEngine())//图片加载引擎
                .forResult(FILE_REQUEST_CODE);//请求码
    }

    private void compressWithLuban(List<String> path) {
        // Files of 100 KB or less are left as they are; onSuccess sends the file it receives as an
        // image message with empty text and "2" as the kind.
        Luban.with(this)
                .ignoreBy(100)//设置图片不被压缩的大小。单位是 KB
                .load(path)//加载图片集合或者图片
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        //压缩开始前调用此方法
                    }

                    @Override
                    public void onSuccess(File file) {
                        List<String> strings = new ArrayList<>();
                        strings.add(file.getAbsolutePath());
                        if (TextUtils.isEmpty(type)) {
                            UMService.functionStats(EvaluationChatActivity.this,"evaluation_send_chat");
                            mPresenter.sendmsg(studentid, subactivityid, "", "2", "1", strings, EvaluationChatActivity.this, evalutorid);
                        } else {
                            UMService.functionStats(EvaluationChatActivity.this,"evaluation_send_chat");
                            mPresenter.sendmsg(studentid, subactivityid, "", "2", "2", strings, EvaluationChatActivity.this, evalutorid);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reports the failure only; nothing is sent for that image.
                        showToast("图片处理失败，请重试");
                    }
                })
                .launch();//启动压缩
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, this.getClass().getName());
    }
}

/*
 * Lets the user write a reply that quotes an earlier discussion post, attach up to three files,
 * and send it through DiscussFeedPresenter. onCreate binds the views and calls initResource, which
 * reads the quoted post from the Intent extras, fills the quote header and sets up a three-column
 * grid backed by mDataList. Attachments come from the camera, the Matisse picker or
 * DiscussChoosePdfActivity, and onActivityResult sends images through compressWithLuban and adds
 * PDFs directly. filePath and mDataList are kept in step: filePath holds the attached paths, while
 * mDataList holds one grid item per attachment plus a trailing type-3 add slot while fewer than
 * three are attached. The presenter reports back through the IDiscussFeedView callbacks.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss;

import android.Manifest;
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

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Adapter.studyAdapter.discuss.DiscussSendFileAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.data.DiscussSendDataBean;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussMineChatAllResp;
import com.norbetro.educationapp.Presenter.discuss.DiscussFeedPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Discuss.View.IDiscussFeedView;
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
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class DiscussFeedActivity extends BaseActivity implements IDiscussFeedView {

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
    @BindView(R.id.tv_quote_name)
    TextView tvQuoteName;
    @BindView(R.id.tv_quote_context)
    TextView tvQuoteContext;
    @BindView(R.id.input_et)
    EditText inputEt;
    @BindView(R.id.input_tv_length)
    TextView inputTvLength;
    @BindView(R.id.file_grid)
    RecyclerView fileGrid;
    /**
     * Rebuilt each time the add slot is tapped; its four buttons map to one() through three() and
     * cancel().
     */
    private EducationActionSheetFourDialog mFourActionDialog;

    /**
     * Where the camera is told to write the photo; it is saved and restored across activity
     * recreation so onActivityResult can still find it on API 24 and up.
     */
    private File photoFile = null;
    /**
     * Request codes 1, 2 and 3 are what onActivityResult switches on, so each must stay distinct.
     */
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final String IMAGE_FILE_NAME = "image.jpg";

    private static final int FILE_REQUEST_CODE = 2;

    private static final int PDF_REQUEST_CODE = 3;
    private String pdfname = "";

    /**
     * Quoted post details from the launching Intent; forumid, groupid and referdetailid go to
     * saveFeed, and the rest are shown or forwarded to DiscussQuoteAllActivity.
     */
    private String index, userhead, createtime, name, context, forumid, referdetailid, groupid;

    /**
     * Paths of the files attached so far; its size (0 to 3) decides whether mDataList keeps its
     * add slot and how many more images the picker may offer.
     */
    private LinkedList<String> filePath = new LinkedList<>();
    private DiscussSendFileAdapter mFileAdapter;
    /**
     * Grid items in attach order, followed by one type-3 add slot while fewer than three files are
     * attached, e.g. two files give [file, file, slot] and three give [file, file, file].
     */
    private LinkedList<DiscussSendDataBean> mDataList = new LinkedList<>();
    private DiscussFeedPresenter mPresenter;
    /**
     * Files of the quoted post, read from the "file" extra; used to summarise a text-less quote
     * and passed on unchanged to DiscussQuoteAllActivity.
     */
    private List<DiscussMineChatAllResp.DataBean.FileBean> fileBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_feed);

        ButterKnife.bind(this);
        initResource();
        // The activity can be recreated while the camera app is in front, so the capture path
        // saved by onSaveInstanceState is put back here for onActivityResult.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
        Log.e("tracer.example activity", DiscussFeedActivity.class.getSimpleName());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    private void initResource() {
        mPresenter = new DiscussFeedPresenter(this);
        tvTitleMain.setText("回复评论");
        btnTitleAnyEvent.setText("发表");
        index = getIntent().getStringExtra("floor");
        userhead = getIntent().getStringExtra("userhead");
        createtime = getIntent().getStringExtra("createtime");
        name = getIntent().getStringExtra("name");
        context = getIntent().getStringExtra("content");
        forumid = getIntent().getStringExtra("forumid");
        referdetailid = getIntent().getStringExtra("referdetailid");
        groupid = getIntent().getStringExtra("groupid");
        fileBeans = (List<DiscussMineChatAllResp.DataBean.FileBean>) getIntent().getSerializableExtra("file");
        tvQuoteName.setText("引用#" + index + "楼" + name + "发表的");
        // A quoted post with no text is summarised by its files, one tag per file, e.g. two images
        // and a PDF give "[ 图片 ][ 图片 ][ PDF ]"; filetypes 1 and 2 share the image tag and any
        // other type adds nothing.
        if (TextUtils.isEmpty(context)) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < fileBeans.size(); i++) {
                switch (fileBeans.get(i).getFiletype()) {
                    case 1:
                        builder.append("[ 图片 ]");
                        break;
                    case 2:
                        builder.append("[ 图片 ]");
                        break;
                    case 3:
                        builder.append("[ GIF ]");
                        break;
                    case 4:
                        builder.append("[ PDF ]");
                        break;
                    default:
                        break;
                }
            }
            tvQuoteContext.setText(builder.toString());
        } else {
            tvQuoteContext.setText(context);
        }
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(OrientationHelper.VERTICAL);
        fileGrid.setLayoutManager(manager);
        // Seeds the grid with the add slot alone, so it starts with one tappable tile.
        mDataList.add(new DiscussSendDataBean("", 3, ""));

        mFileAdapter = new DiscussSendFileAdapter(mDataList, this);
        fileGrid.setAdapter(mFileAdapter);
        mFileAdapter.setmListener(new DiscussSendFileAdapter.itemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The item type picks the action: 0 shows a compressed image full size, 1 shows a
                // GIF, 2 opens the PDF in DiscussPdfActivity, and 3 is the add slot, which opens
                // the source chooser.
                switch (mFileAdapter.getData().get(position).getType()) {
                    case 0:
                        String url0 = mFileAdapter.getData().get(position).getUrl();
                        EducationShowLargePicDialog largePicDialog = new EducationShowLargePicDialog(DiscussFeedActivity.this, DiscussFeedActivity.this, url0, null);
                        largePicDialog.show();
                        break;
                    case 1:
                        String url = mFileAdapter.getData().get(position).getUrl();
                        EducationGifDialog gifDialog = new EducationGifDialog(DiscussFeedActivity.this, DiscussFeedActivity.this, url);
                        gifDialog.show();
                        break;
                    case 2:
                        Intent pdfIntent = new Intent(DiscussFeedActivity.this, DiscussPdfActivity.class);
                        pdfIntent.putExtra("path", mDataList.get(position).getUrl());
                        pdfIntent.putExtra("name", mDataList.get(position).getName());
                        startActivity(pdfIntent);
                        break;
                    case 3:
                        mFourActionDialog = new EducationActionSheetFourDialog(DiscussFeedActivity.this, DiscussFeedActivity.this, "拍照", "从相册选择", "从文件中选择", "取消");
                        mFourActionDialog.setmListener(new EducationActionSheetFourDialog.OnFourClickListener() {
                            @Override
                            public void one() {
                                // When checkPhotoPermission returns false nothing starts here;
                                // onRequestPermissionsResult starts the capture once the camera
                                // permission is granted.
                                if (PermissionUtil.checkPhotoPermission(DiscussFeedActivity.this)) {
                                    takePhoto();
                                }
                            }

                            @Override
                            public void two() {
                                // Caps the selection at the free slots, e.g. one attachment
                                // already present allows two more; the chosen URIs come back in
                                // onActivityResult under FILE_REQUEST_CODE.
                                Matisse.from(DiscussFeedActivity.this).choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF)).countable(true).maxSelectable(3 - filePath.size()).gridExpectedSize(SizeUtils.dp2px(120)).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).thumbnailScale(0.85f).imageEngine(new MyGlideEngine()).forResult(FILE_REQUEST_CODE);
                            }

                            @Override
                            public void three() {
                                // The chooser returns the PDF's "filePath" and "fileName" extras
                                // under PDF_REQUEST_CODE.
                                Intent pdfIntent = new Intent(DiscussFeedActivity.this, DiscussChoosePdfActivity.class);
                                startActivityForResult(pdfIntent, PDF_REQUEST_CODE);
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
                // Removes the path by value and the tile by position; if the count drops from
                // three to two, the add slot dropped when the third file came in is appended
                // again, while at lower counts the slot is still present and nothing is added.
                filePath.remove(mFileAdapter.getData().get(position).getUrl());
                mDataList.remove(position);
                if (filePath.size() == 2) {
                    mDataList.addLast(new DiscussSendDataBean("", 3, ""));
                }
                mFileAdapter.setNewData(mDataList);
            }
        });
        // Lets long replies scroll inside the input field.
        inputEt.setMovementMethod(ScrollingMovementMethod.getInstance());
    }


    @OnClick({R.id.btn_back, R.id.btn_title_any_event, R.id.tv_quote_context})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_title_any_event:
                // Sending needs non-blank text or at least one attachment; saveFeed receives
                // mDataList as it stands, add slot included when fewer than three files are
                // attached.
                if (TextUtils.isEmpty(inputEt.getText().toString().trim()) && filePath.isEmpty()) {
                    showToast("请输入您的想法");
                } else {
                    mPresenter.saveFeed(forumid, groupid, inputEt.getText().toString().trim(), referdetailid, mDataList, this);
                }
                break;
            case R.id.tv_quote_context:
                // Opens the full quoted post, forwarding the same details this screen received.
                Intent intent = new Intent(this, DiscussQuoteAllActivity.class);
                intent.putExtra("forumid", forumid);
                intent.putExtra("groupid", groupid);
                intent.putExtra("userhead", userhead);
                intent.putExtra("username", name);
                intent.putExtra("createtime", createtime);
                intent.putExtra("content", context);
                intent.putExtra("file", (Serializable) fileBeans);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void takePhoto() {
        // If external storage is not mounted no output location is set, and the camera is still
        // launched with the bare intent.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String state = Environment.getExternalStorageState(); //获取sd状态
        final int version = Build.VERSION.SDK_INT;
        if (state.equals(Environment.MEDIA_MOUNTED)) { //如果状态正常 那么创建File 路径为DCIM目录 文件名为image.jpg
            photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), IMAGE_FILE_NAME);
            // Below API 24 the camera gets a plain file URI to the fixed DCIM/image.jpg; from 24 a
            // temporary file in the app's pictures folder is shared instead through FileProvider,
            // under the package name plus ".provider".
            if (version < 24) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile)); //生成Uri
            } else {
                try {
                    // If creating the file fails, photoFile keeps the DCIM path assigned above.
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    Uri imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", photoFile);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
        }
        startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE); //启动意图
    }

    /**
     * 创建图片地址uri,用于保存拍照后的照片 Android 7.0以后直接使用本地真实路径的Uri被认为是不安全的，会抛出FileUriExposedException异常。
     * 而FileProvider是一种特殊的内容提供者，它使用了和内容提供者类似的机制来对数据进行保护，可以选择性的将封装过的Uri共享给外部，
     * 从而提高了应用的安全性
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        DateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        // The timestamp changes only once a second, while createTempFile adds its own random part
        // before ".jpg", so names stay distinct.
        String time = df.format(new Date());
        return File.createTempFile(
                "JPEG_" + time + "_",
                ".jpg",
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        );
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1001 is the request code handled here for the camera permission, the second of the pair
        // PermissionUtil asks for; on grant the capture starts at once.
        if (requestCode == PermissionUtil.PERMISSION_SCAN_REQUEST_CODE) {
            if (permissions.length > 1 && grantResults.length > 1 && permissions[1].equals(Manifest.permission.CAMERA) && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                showToast("拍照需要相机权限，不开启将无法正常工作。");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any resultCode other than RESULT_OK are ignored for every request code.
        super.onActivityResult(requestCode, resultCode, data); //resultCode为回传的标记，如果是-1,证明拍照正确，
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                if (resultCode == RESULT_OK) { //resultCode为回传的标记，如果是-1,证明拍照正确，
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        // Below API 24 the photo went to the fixed DCIM path, so the path is
                        // rebuilt here; from 24 it exists only in the photoFile field.
                        if (Build.VERSION.SDK_INT < 24) {
                            File photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), IMAGE_FILE_NAME);
                            compressWithLuban(photoFile.getPath());
                        } else if (photoFile != null) {
                            compressWithLuban(photoFile.getAbsolutePath());
                        } else {
                            showToast("拍照失败，请重试。");
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case FILE_REQUEST_CODE:
                if (resultCode == RESULT_OK) {

                    List<String> tempList = new ArrayList<>();
                    // Each picked URI is turned into a file path and handed to compressWithLuban
                    // in turn; compression runs asynchronously, so tiles appear as each job
                    // finishes.
                    List<Uri> uriList = Matisse.obtainResult(data);
                    for (int i = 0; i < uriList.size(); i++) {
                        String realPath = Convert.getRealPathFromUri(this, uriList.get(i));
                        compressWithLuban(realPath);
                    }
                }
                break;
            case PDF_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    String filec = data.getStringExtra("filePath");
                    String fileName = data.getStringExtra("fileName");
                    Log.e("mform feed:", fileName);

                    // Unlike images, PDFs are added with no size check or compression.
                    filePath.add(filec);
                    // Same slot rule as in compressWithLuban, with a type-2 item that also carries the
                    // display name.
                    if (filePath.size() == 3) {
                        mDataList.removeLast();
                        mDataList.addLast(new DiscussSendDataBean(filec, 2, fileName));
                    } else {
                        mDataList.removeLast();
                        mDataList.addLast(new DiscussSendDataBean(filec, 2, fileName));
                        mDataList.addLast(new DiscussSendDataBean("", 3, ""));
                    }
                    mFileAdapter.setNewData(mDataList);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void feedSuccess() {
        showToast("发送成功");
        finish();
    }

    @Override
    public void showProgress() {
        // Skips the dialog once the activity is finishing, so it is not shown or dismissed while
        // the screen is being torn down.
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
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            this.showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Single entry point for adding an image. GIFs skip compression and are refused above 5 * 1025
     * * 1025 bytes, then added as type 1; other images go through Luban first and are added as
     * type 0.
     */
    private void compressWithLuban(String filepath) {
        if (filepath.endsWith(".gif")) {
            File gifFile = new File(filepath);
            if (gifFile.length() > (5 * 1025 * 1025)) {
                showToast("GIF文件过大，小于5M。");
            } else {
                filePath.add(filepath);
                // Slot rule: the new item takes the add slot's place, and the slot is appended
                // again unless this was the third file, e.g. [a, slot] becomes [a, b, slot] and
                // [a, b, slot] becomes [a, b, c].
                if (filePath.size() == 3) {
                    mDataList.removeLast();
                    mDataList.addLast(new DiscussSendDataBean(filepath, 1, ""));
                } else {
                    mDataList.removeLast();
                    mDataList.addLast(new DiscussSendDataBean(filepath, 1, ""));
                    mDataList.addLast(new DiscussSendDataBean("", 3, ""));
                }
                mFileAdapter.setNewData(mDataList);
            }
        } else {
            // ignoreBy(200) tells Luban to leave images under 200 KB uncompressed; the listener
            // below receives the result file.
            Luban.with(this).ignoreBy(200).load(new File(filepath)).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                    showProgress();
                }

                @Override
                public void onSuccess(File file) {
                    hideProgress();
                    // The compressed file's path is stored, not the original, and the same path
                    // goes into the grid item, so deleteClicl can remove it by URL.
                    filePath.add(file.getAbsolutePath());
                    if (filePath.size() == 3) {
                        mDataList.removeLast();
                        mDataList.addLast(new DiscussSendDataBean(file.getAbsolutePath(), 0, ""));
                    } else {
                        mDataList.removeLast();
                        mDataList.addLast(new DiscussSendDataBean(file.getAbsolutePath(), 0, ""));
                        mDataList.addLast(new DiscussSendDataBean("", 3, ""));
                    }
                    mFileAdapter.setNewData(mDataList);
                }

                @Override
                public void onError(Throwable e) {
                    // On failure nothing is added and both lists stay unchanged.
                    hideProgress();
                    showToast("图片压缩失败，请重试。");
                }
            }).launch();
        }
    }
}

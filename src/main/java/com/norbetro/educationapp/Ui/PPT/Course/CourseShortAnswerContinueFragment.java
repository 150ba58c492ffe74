/*
 * Shows one short-answer question from a slide's question list, lets the user type an answer and
 * attach a photo or gallery image, and submits both through CourseQuestionContinuePresenter. The
 * question list, slide data, teaching id and navigation views come from the hosting
 * CourseBaseContinueActivity, and the question at the "index" argument is the one shown and
 * edited. Images move through the camera or Matisse picker, then Luban compression, into filePath
 * and the grid rows in mDataList. The presenter reports back through commitAnswer, deleteSuccess
 * and saveStartTime, which update the same question object, lists and views.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.Adapter.AnswerQuestionPicAdapter;
import com.norbetro.educationapp.Adapter.studyAdapter.course.CourseQuestionContinueItemAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseQuestionContinueFragment;
import com.norbetro.educationapp.Model.data.DiscussSendDataBean;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseCommitResp;
import com.norbetro.educationapp.Model.resp.studyResp.course.CourseContinueQuestionResp;
import com.norbetro.educationapp.Presenter.course.CourseQuestionContinuePresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.ContentTextUtil;
import com.norbetro.educationapp.Utils.Convert;
import com.norbetro.educationapp.Utils.PermissionUtil;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.Utils.SizeUtils;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationActionSheetThreeeDialog;
import com.norbetro.educationapp.View.Dialog.EducationCheckWithTitleDialog;
import com.norbetro.educationapp.View.Dialog.EducationCoursePicDialog;
import com.norbetro.educationapp.View.Dialog.EducationShowLargePicDialog;
import com.norbetro.educationapp.View.EducationClickableMovementMethod;
import com.norbetro.educationapp.View.EducationLinearHorizontalRecyclerView;
import com.norbetro.educationapp.View.MyGlideEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CourseShortAnswerContinueFragment extends BaseQuestionContinueFragment implements ICourseContinueQuesitonView {
    private boolean isRefreshing;
    @BindView(R.id.course_short_answer_tv_type_desc)
    TextView courseShortAnswerTvTypeDesc;
    @BindView(R.id.course_short_answer_tv_score)
    TextView courseShortAnswerTvScore;
    @BindView(R.id.course_short_answer_tv_content)
    TextView courseShortAnswerTvContent;
    Unbinder unbinder;
    @BindView(R.id.course_question_item_rv)
    EducationLinearHorizontalRecyclerView courseQuestionItemRv;
    private CourseQuestionContinueItemAdapter mQuestionItemAdapter;
    /**
     * Data of the current slide, read from the parent activity; supplies the page number, slide
     * image and slide id.
     */
    private CourseContinueQuestionResp.DataBean slideBean;
    private String pageIndex;
    private CourseBaseContinueActivity parentActivity;
    private CourseContinueQuestionResp.DataBean.QuestionBean firstQuestion;
    @BindView(R.id.answer_et)
    EditText answerEt;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.tv_slide_index)
    TextView tvSlideIndex;
    /**
     * Slide picture location, parsed as a Uri for the header image and passed to the enlarge
     * dialog on tap.
     */
    private String slideImage;
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.layout_analysis)
    LinearLayout layoutAnalysis;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    /**
     * The start date is reset in onResume and after each successful commit, and answer duration is
     * measured from it.
     */
    private String slideId;
    private String startdate, teachingId;
    EducationCheckWithTitleDialog dialog;

    private CourseQuestionContinuePresenter mPresenter;
    private List<CourseContinueQuestionResp.DataBean.QuestionBean> mQuestionList;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_grid)
    RelativeLayout rlGrid;
    /**
     * Comma-separated image URLs already saved for this answer; split into filePath and mDataList,
     * and rebuilt after a remote delete.
     */
    private String picurl = "";
    private AnswerQuestionPicAdapter chooseAdapter;
    private EducationActionSheetThreeeDialog choosePicDialog;
    private static final String IMAGE_FILE_NAME = "image.jpg";
    private File photoFile = null;
    /**
     * Request codes passed to startActivityForResult and Matisse; onActivityResult switches on
     * them to tell a camera shot from a gallery pick.
     */
    private static final int CAMERA_REQUEST_CODE = 0x01;
    private static final int FILE_REQUEST_CODE = 2;
    /**
     * Paths of the attached images, either remote URLs from picurl or absolute paths of compressed
     * local files; its size decides how grid rows are added or removed.
     */
    private LinkedList<String> filePath = new LinkedList<>();
    /**
     * Rows shown by chooseAdapter: type 0 entries are images, and an empty type 3 entry is kept at
     * the end as the trailing slot whenever the rules below add it.
     */
    private LinkedList<DiscussSendDataBean> mDataList = new LinkedList<>();
    private EducationShowLargePicDialog showPicDialog;
    /**
     * Position of this fragment's question in mQuestionList; set from the "index" argument that
     * changeFragment always supplies.
     */
    private int index;
    @BindView(R.id.file_grid)
    RecyclerView fileGrid;
    private boolean isImage = false;

    /**
     * Binds the ButterKnife views before initView runs, because initView writes into them; a
     * missing "index" argument falls back to 0.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        index = getArguments().getInt("index", 0);
        Log.e("edu.com index",index+"");
        initView();
        return view;
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    /**
     * Fills every view from the question at index, wires the navigation, grid and text listeners,
     * then switches to read-only mode if the question already has an answer id.
     */
    private void initView() {
        mPresenter = new CourseQuestionContinuePresenter(this);
        parentActivity = (CourseBaseContinueActivity) getHoldingActivity();
        mQuestionList = parentActivity.getmQuestionList();
        teachingId = parentActivity.getTeachingId();
        slideBean = parentActivity.getSlideData();
        pageIndex = slideBean.getSlideindex() + "";
        slideImage = slideBean.getHavepic();
        slideId = slideBean.getSlideid() + "";
        // Requires index to lie within mQuestionList; the field is the live question object that
        // the text watcher and presenter callbacks modify.
        firstQuestion = mQuestionList.get(index);
        isImage = false;
        // The start time is requested from the server only once per question; saveStartTime stores
        // the reply on the same object, so revisiting the question skips the call.
        if (firstQuestion.getStarttime() == null) {
            mPresenter.saveStartTime(teachingId, firstQuestion.getQuestionid() + "");
        }
        parentActivity.getTvCountDown().setVisibility(View.VISIBLE);
        sdvImage.setImageURI(Uri.parse(slideImage));
        tvSlideIndex.setText("第" + pageIndex + "页");
        // Label is 1-based: index 2 in a list of 5 shows "3/5".
        courseShortAnswerTvTypeDesc.setText("问答题" + (index + 1) + "/" + mQuestionList.size());
        courseShortAnswerTvScore.setText("(" + firstQuestion.getScore() + "分)");
        ContentTextUtil contentTextUtil = new ContentTextUtil();
        contentTextUtil.changeText(courseShortAnswerTvContent, firstQuestion.getQuestioncontent(), getHoldingActivity(), "course");
        courseShortAnswerTvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());
        // Tapping an inline image in the question text opens all images of that text in a pager
        // dialog at the tapped position.
        contentTextUtil.setmListener(new ContentTextUtil.contextImageClickListener() {
            @Override
            public void ImageClick(Map<Integer, String> mDataList, int position) {
                isImage = true;
                EducationCoursePicDialog dialog = new EducationCoursePicDialog(getHoldingActivity(), getHoldingActivity(), (HashMap<Integer, String>) mDataList, position);
                dialog.show();
            }
        });
        mQuestionItemAdapter = new CourseQuestionContinueItemAdapter(mQuestionList, index);
        courseQuestionItemRv.setAdapter(mQuestionItemAdapter);
        mQuestionItemAdapter.notifyDataSetChanged();
        // Scrolls to index + 1 so the next question's chip is also visible; for index 2 the strip
        // moves toward item 3.
        courseQuestionItemRv.smoothScrollToPosition(index + 1);
        // Moving back is always allowed, but moving forward requires that the question just before
        // the target has an answer id. Example: from index 1, tapping 3 works only if question 2
        // is answered.
        courseQuestionItemRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < mQuestionList.size() - 1)
                    courseQuestionItemRv.smoothScrollToPosition(position + 1);
                if (position != index) {
                    if (position < index) {
                        changeFragment(position);
                    } else if (mQuestionList.get(position - 1).getAnswerid() == null) {
                        showToast("请作答之前的题目。");
                    } else {
                        changeFragment(position);
                    }
                }
            }
        });

        // The first question hides the activity's previous button and the last hides next; the
        // listeners below are replaced each time a question fragment initialises.
        if (index == 0) {
            parentActivity.getTvPrevious().setVisibility(View.GONE);
        } else {
            parentActivity.getTvPrevious().setVisibility(View.VISIBLE);
        }
        if (index == mQuestionList.size() - 1) {
            parentActivity.getTvNext().setVisibility(View.GONE);
        } else {
            parentActivity.getTvNext().setVisibility(View.VISIBLE);
        }
        parentActivity.getTvNext().setOnClickListener(view -> {
            if (firstQuestion.getAnswerid() == null)
                showToast("完成当前题目才能进入下一题。");
            else
                changeFragment(index + 1);
        });
        parentActivity.getTvPrevious().setOnClickListener(view -> {
            removeFragment();
        });
        // The right-answer block is shown only when the server sent a non-empty right answer; the
        // analysis text is always filled but stays hidden until the answer is submitted.
        if (TextUtils.isEmpty(firstQuestion.getRightanswer())) {
            llRight.setVisibility(View.GONE);
        } else {
            new ContentTextUtil().changeText(tvRightAnswer, firstQuestion.getRightanswer(), getHoldingActivity(),"");
            tvRightAnswer.setMovementMethod(EducationClickableMovementMethod.getInstance());
            llRight.setVisibility(View.VISIBLE);
        }
        new ContentTextUtil().changeText(tvAnalysis, firstQuestion.getAnalysis(), getHoldingActivity(),"");
        tvAnalysis.setMovementMethod(EducationClickableMovementMethod.getInstance());
        picurl = firstQuestion.getHavepic();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getHoldingActivity(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        fileGrid.setLayoutManager(gridLayoutManager);
        chooseAdapter = new AnswerQuestionPicAdapter(mDataList, getHoldingActivity(), 1);
        fileGrid.setAdapter(chooseAdapter);
        mDataList.clear();
        filePath.clear();
        // With no saved images the grid holds just the trailing type 3 entry. Saved URLs become
        // type 0 rows, and a URL containing "fileid" keeps the text after its last "=" as the file
        // id, so one ending in "fileid=42" yields "42".
        if (TextUtils.isEmpty(picurl)) {
            mDataList.add(new DiscussSendDataBean("", 3, "", ""));
            chooseAdapter.setNewData(mDataList);
        } else {
            String[] urls = picurl.split(",");
            for (int i = 0; i < urls.length; i++) {
                filePath.add(urls[i]);
                if (urls[i].contains("fileid")) {
                    String[] files = urls[i].split("=");
                    String fileids = files[files.length - 1];
                    mDataList.add(new DiscussSendDataBean(urls[i], 0, "", fileids));
                } else {
                    mDataList.add(new DiscussSendDataBean(urls[i], 0, "", ""));
                }
            }
            // The trailing type 3 entry is appended only when the saved list holds other than
            // exactly one URL, so a single saved image fills the grid on its own.
            if (urls.length != 1) {
                mDataList.addLast(new DiscussSendDataBean("", 3, "", ""));
            }
            chooseAdapter.setNewData(mDataList);
        }
        chooseAdapter.setmListener(new AnswerQuestionPicAdapter.itemClickListenner() {
            @Override
            public void addClick(int postion) {
                choosePicDialog = new EducationActionSheetThreeeDialog(getHoldingActivity(), getHoldingActivity(), "拍照", "从相册选取", "取消");
                choosePicDialog.setListener(new EducationActionSheetThreeeDialog.OnButtonClickListener() {
                    @Override
                    public void one() {
                        if (PermissionUtil.checkPhotoPermission(getHoldingActivity())) {
                            takePhoto();
                        }
                    }

                    @Override
                    public void two() {
                        if (PermissionUtil.checkPhotoPermission(getHoldingActivity())) {
                            // maxSelectable is 1 minus the number of attached images: 1 with none
                            // attached, 0 with one.
                            Matisse.from(getHoldingActivity().getVisibleFragment())
                                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                    .countable(true)
                                    .maxSelectable(1 - filePath.size())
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
                choosePicDialog.show();
            }

            // Entries without a file id are deleted remotely through deleteFile, and those with
            // one through deleteFileNew; both report back through deleteSuccess. Local files are
            // removed here at once.
            @Override
            public void deleteClicl(int postion) {
                if (mDataList.get(postion).getFileid() == null || TextUtils.isEmpty(mDataList.get(postion).getFileid())) {
                    if (mDataList.get(postion).getUrl().startsWith("http")) {
                        // 包含http 是远程
                        mPresenter.deleteFile(firstQuestion.getQuestionid() + "", postion);
                    } else {
                        // With one attached path, the tapped row is dropped and a trailing type 3
                        // entry appended. Otherwise the existing trailing entry is removed first,
                        // so the tapped position is looked up before the new one is added.
                        if (filePath.size() == 1) {
                            filePath.remove(mDataList.get(postion).getUrl());
                            mDataList.remove(postion);
                            mDataList.addLast(new DiscussSendDataBean("", 3, "", ""));
                        } else {
                            mDataList.removeLast();
                            filePath.remove(mDataList.get(postion).getUrl());
                            mDataList.remove(postion);
                            mDataList.addLast(new DiscussSendDataBean("", 3, "", ""));
                        }
                        chooseAdapter.setNewData(mDataList);
                    }

                } else {
                    if (mDataList.get(postion).getUrl().startsWith("http")) {
                        // 包含http 是远程
                        mPresenter.deleteFileNew(firstQuestion.getQuestionid() + "", mDataList.get(postion).getFileid(), postion);
                    } else {
                        if (filePath.size() == 1) {
                            filePath.remove(mDataList.get(postion).getUrl());
                            mDataList.remove(postion);
                            mDataList.addLast(new DiscussSendDataBean("", 3, "", ""));
                        } else {
                            mDataList.removeLast();
                            filePath.remove(mDataList.get(postion).getUrl());
                            mDataList.remove(postion);
                            mDataList.addLast(new DiscussSendDataBean("", 3, "", ""));
                        }
                        chooseAdapter.setNewData(mDataList);
                    }
                }
            }

            @Override
            public void onItemClick(int position) {
                showPicDialog = new EducationShowLargePicDialog(getHoldingActivity(), getHoldingActivity(), mDataList.get(position).getUrl(), null);
                showPicDialog.show();
            }
        });

        // Restores any earlier draft from the question object; the watcher writes each trimmed
        // edit back, so the text survives when another question fragment is shown.
        answerEt.setText(firstQuestion.getAnswercontent());
        answerEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                firstQuestion.setAnswercontent(answerEt.getText().toString().trim());
            }
        });


        // For an answered question the grid is hidden when nothing is attached, the trailing type
        // 3 entry is dropped unless exactly one path exists, and input, commit and analysis switch
        // to read-only view.
        if (firstQuestion.getAnswerid() != null) {
            if (filePath == null || filePath.isEmpty()) {
                rlGrid.setVisibility(View.GONE);
            } else {
                rlGrid.setVisibility(View.VISIBLE);
            }
            // Example: two saved URLs give three rows, and removing the last leaves the two
            // images; with none saved, the lone trailing entry is removed, leaving an empty list.
            if (filePath.size() == 1) {
                chooseAdapter.setStatus(0);
            } else {
                if (!mDataList.isEmpty()) {
                    mDataList.removeLast();
                }
                chooseAdapter.setStatus(0);
            }
            chooseAdapter.setNewData(mDataList);
            answerEt.setEnabled(false);
            llCommit.setVisibility(View.GONE);
            layoutAnalysis.setVisibility(View.VISIBLE);
            parentActivity.getTvCountDown().setText("已提交");
        } else {
            parentActivity.getTvCountDown().setText("");
        }
    }

    /**
     * Maps the question type to its fragment: 1 single choice, 2 multiple choice, 3 fill-in and 4
     * short answer, each given the target position as "index". Any other type does nothing.
     */
    private void changeFragment(int position) {
        if (mQuestionList.get(position).getQuestiontype() == 1) {
            // 单选
            CourseSingleChoiceContinueFragment f = new CourseSingleChoiceContinueFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            f.setArguments(bundle);
            addFragment(f);
        } else if (mQuestionList.get(position).getQuestiontype() == 2) {
            // 多选
            CourseMultChoiceContinueFragment f = new CourseMultChoiceContinueFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            f.setArguments(bundle);
            addFragment(f);
        } else if (mQuestionList.get(position).getQuestiontype() == 3) {
            // 填空
            CourseInputContinueFragment f = new CourseInputContinueFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            f.setArguments(bundle);
            addFragment(f);
        } else if (mQuestionList.get(position).getQuestiontype() == 4) {
            // 问答
            CourseShortAnswerContinueFragment f = new CourseShortAnswerContinueFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            f.setArguments(bundle);
            addFragment(f);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        isRefreshing = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_short_answer_fragment;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The slide image opens the enlarge dialog with a one-entry map at key 0. Commit proceeds only
     * if an image is attached or the trimmed text is non-empty.
     */
    @OnClick({R.id.sdv_image, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sdv_image:
                isImage = true;
                HashMap<Integer, String> map = new HashMap<>();
                map.put(0, slideImage);
                EducationCoursePicDialog dialog = new EducationCoursePicDialog(getHoldingActivity(), getHoldingActivity(), map, 0);
                dialog.show();
                break;
            case R.id.tv_commit:
                if (!filePath.isEmpty() || !TextUtils.isEmpty(answerEt.getText().toString().trim())) {
                    UMService.functionStats(getHoldingActivity(), "course_commit_answer");
                    commitcourseAnswer();
                } else {
                    showToast("请输入答案");
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Below API 24 the photo is read from DCIM/image.jpg, the path given to the camera via
            // Uri.fromFile. From 24 it is read from photoFile, which takePhoto set to the
            // temporary file exposed through FileProvider.
            case CAMERA_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        int phoneVersion = Build.VERSION.SDK_INT;
                        //获取文件
                        if (phoneVersion < 24) {
                            File tempFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                            File file = new File(tempFile, IMAGE_FILE_NAME);
                            compressWithLuban(file.getPath());
                        } else {
                            compressWithLuban(photoFile.getAbsolutePath());
                        }
                    } else {
                        Toast.makeText(getHoldingActivity(), "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Each picked Uri is turned into a file path and compressed; results are added to the
            // grid one by one in onSuccess.
            case FILE_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    List<String> mSelected = new ArrayList<>();
                    List<Uri> mm = Matisse.obtainResult(data);
                    for (int i = 0; i < mm.size(); i++) {
                        compressWithLuban(Convert.getRealPathFromUri(getHoldingActivity(), mm.get(i)));
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Opens the camera only when the first permission result is CAMERA and granted; empty
            // result arrays are treated as denial.
            case PermissionUtil.PERMISSION_SCAN_REQUEST_CODE:
                if (permissions.length == 0 || grantResults.length == 0 || !permissions[0].equals(Manifest.permission.CAMERA) || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showToast("拍照需要相机权限，不开启将无法正常工作。");
                } else {
                    takePhoto();
                }
                break;
        }

    }

    /**
     * Chooses where the camera writes its output: the DCIM file through a file Uri before API 24,
     * otherwise a new app-specific temp file through FileProvider, whose authority is the package
     * name plus ".provider".
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String state = Environment.getExternalStorageState();
        int phoneVersion = Build.VERSION.SDK_INT;
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            //获取文件
            File tempFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            photoFile = new File(tempFile, IMAGE_FILE_NAME);

            if (phoneVersion < 24) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            } else {
                try {
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If creating the temp file throws, photoFile stays null, no output extra is set
                // and the camera still starts.
                if (photoFile != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(getHoldingActivity(), getHoldingActivity().getPackageName() + ".provider", photoFile));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
        }

        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * Names the file with a JPEG_ prefix, a timestamp and a random part added by createTempFile,
     * inside the app's external Pictures directory.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());// 时间戳
        String imageFileName = "JPEG_" + timeStamp + "_";// 根据时间戳创建文件名
        // 应用专属的图片目录
        File image = getHoldingActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* 前缀 */
                ".jpg",         /* 后缀 */
                image      /* 路径 */
        );
    }


    /**
     * Compresses one image asynchronously, showing the progress dialog meanwhile; Luban leaves
     * files under 100 KB uncompressed.
     */
    private void compressWithLuban(String url) {
        Luban.with(getHoldingActivity()).ignoreBy(100)
                .load(new File(url))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(File file) {
                        hideProgress();
                        filePath.add(file.getAbsolutePath());
                        // The first attached image replaces the trailing type 3 entry. Later
                        // images replace it and then re-append it, so the new image sits just
                        // before the slot.
                        if (filePath.size() == 1) {
                            mDataList.removeLast();
                            mDataList.addLast(new DiscussSendDataBean(file.getAbsolutePath(), 0, "", ""));
                        } else {
                            mDataList.removeLast();
                            mDataList.addLast(new DiscussSendDataBean(file.getAbsolutePath(), 0, "", ""));
                            mDataList.addLast(new DiscussSendDataBean("", 3, "", ""));
                        }
                        chooseAdapter.setNewData(mDataList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        showToast("图片处理失败，请重试。");
                    }
                }).launch();
    }

    /**
     * Applies a successful commit: stores the answer id, locks the input, restarts startdate and
     * rebuilds filePath and mDataList from the server's image list. An exception at any step skips
     * the remaining steps without a message.
     */
    @Override
    public void commitAnswer(OnCourseCommitResp resp) {
        try {
            firstQuestion.setAnswerid(resp.getData().getAnswerid());
            answerEt.setEnabled(false);
            startdate = TimeUtils.date2String(new Date());
            firstQuestion.setHavepic(resp.getData().getHavepic() == null ? "" : resp.getData().getHavepic());
            showToast("提交成功");
            picurl = resp.getData().getHavepic();
            llCommit.setVisibility(View.GONE);
            layoutAnalysis.setVisibility(View.VISIBLE);
            parentActivity.getTvCountDown().setText("已提交");
            mQuestionItemAdapter.notifyDataSetChanged();
            courseQuestionItemRv.smoothScrollToPosition(index + 1);
            filePath.clear();
            mDataList.clear();
            // After submission the grid holds only the returned images, with no trailing type 3
            // entry, or is hidden when none came back.
            if (TextUtils.isEmpty(picurl)) {
                rlGrid.setVisibility(View.GONE);
            } else {
                rlGrid.setVisibility(View.VISIBLE);
                String[] urls = picurl.split(",");
                for (int i = 0; i < urls.length; i++) {
                    filePath.add(urls[i]);
                    if (urls[i].contains("fileid")) {
                        String[] files = urls[i].split("=");
                        String fileids = files[files.length - 1];
                        mDataList.add(new DiscussSendDataBean(urls[i], 0, "", fileids));
                    } else {
                        mDataList.add(new DiscussSendDataBean(urls[i], 0, "", ""));
                    }
                }
                chooseAdapter.setStatus(0);
                chooseAdapter.setNewData(mDataList);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Rebuilds picurl without the deleted URL and stores it on the question. Example: picurl "a,b"
     * after deleting "a" becomes "b", and deleting the only URL leaves "". Grid rows are then
     * updated as in the local delete case.
     */
    @Override
    public void deleteSuccess(int position) {
        try {
            showToast("删除成功");
            String[] urls = picurl.split(",");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < urls.length; i++) {
                if (!mDataList.get(position).getUrl().equals(urls[i])) {
                    builder.append(urls[i]);
                    builder.append(",");
                }
                if (TextUtils.isEmpty(builder.toString().trim())) {
                    picurl = "";
                } else {
                    picurl = builder.substring(0, builder.length() - 1).toString();
                }
            }
            firstQuestion.setHavepic(picurl);
            if (filePath.size() == 1) {
                filePath.remove(mDataList.get(position).getUrl());
                mDataList.remove(position);
                mDataList.addLast(new DiscussSendDataBean("", 3, "", ""));
            } else {
                mDataList.removeLast();
                filePath.remove(mDataList.get(position).getUrl());
                mDataList.remove(position);
                mDataList.addLast(new DiscussSendDataBean("", 3, "", ""));
            }
            chooseAdapter.setNewData(mDataList);
        } catch (Exception e) {
            PrintUtils.E(e.getMessage());
        }

    }

    /**
     * A reply that is not a number falls back to the current time, so the question always gets a
     * start time once the call returns.
     */
    @Override
    public void saveStartTime(String resp) {
        try {
            firstQuestion.setStarttime(Long.valueOf(resp));
        } catch (Exception e) {
            firstQuestion.setStarttime(TimeUtils.getNowTimeMills());
        }
    }

    @Override
    public void showProgress() {
        if (getHoldingActivity() != null) {
            showProgressDialog();
        }
    }

    @Override
    public void hideProgress() {
        if (getHoldingActivity() != null) {
            hideProgressDialog();
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    /**
     * Clears stored user data and opens LoginActivity with CLEAR_TASK and NEW_TASK, which drops
     * the existing activity stack.
     */
    @Override
    public void goLogin() {
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(getHoldingActivity(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Sends the trimmed text with type "4" and the local image paths. Remote URLs starting with
     * http are skipped. When no local images and no text remain, only a success toast is shown and
     * nothing is sent.
     */
    private void commitcourseAnswer() {
        isRefreshing = false;
        List<String> mDataList = new ArrayList<>();
        if (filePath.isEmpty()) {
            if (TextUtils.isEmpty(answerEt.getText().toString().trim())) {
                showToast("提交成功");
            } else {
                String endDate = TimeUtils.date2String(new Date());
                // Duration in milliseconds is the time from startdate to now, both passed through
                // TimeUtils string conversion.
                long diffTime = TimeUtils.string2Millis(endDate) - TimeUtils.string2Millis(startdate);
                mPresenter.courseCommitAnswer(firstQuestion.getQuestionid() + "", answerEt.getText().toString().trim(), "4", "0", mDataList, diffTime + "", startdate, endDate, getHoldingActivity(), parentActivity.getClassid(), "");
            }
        } else {
            for (int i = 0; i < filePath.size(); i++) {
                if (filePath.get(i).startsWith("http")) {
                    continue;
                } else {
                    mDataList.add(filePath.get(i));
                }
            }

            if (mDataList.isEmpty()) {
                if (TextUtils.isEmpty(answerEt.getText().toString().trim())) {
                    showToast("提交成功");
                } else {
                    String endDate = TimeUtils.date2String(new Date());
                    long diffTime = TimeUtils.string2Millis(endDate) - TimeUtils.string2Millis(startdate);
                    mPresenter.courseCommitAnswer(firstQuestion.getQuestionid() + "", answerEt.getText().toString().trim(), "4", "0", mDataList, diffTime + "", startdate, endDate, getHoldingActivity(), parentActivity.getClassid(), "");
                }
            } else {
                String endDate = TimeUtils.date2String(new Date());
                long diffTime = TimeUtils.string2Millis(endDate) - TimeUtils.string2Millis(startdate);
                mPresenter.courseCommitAnswer(firstQuestion.getQuestionid() + "", answerEt.getText().toString().trim(), "4", "0", mDataList, diffTime + "", startdate, endDate, getHoldingActivity(), parentActivity.getClassid(), "");
            }
        }
    }

    /**
     * Each resume restarts the answer timer by resetting startdate.
     */
    @Override
    public void onResume() {
        super.onResume();
        isRefreshing = true;
        String tag = this.getClass().getSimpleName();
        UMService.statsStartInFragment("CourseShortAnswerFragment");
        startdate = TimeUtils.date2String(new Date());
    }

    @Override
    public void onPause() {
        super.onPause();
        PrintUtils.E("onPause===" + this.getClass().getSimpleName());
        // Hides the soft keyboard using the activity window's token, so it does not stay open
        // after the question leaves the screen.
        InputMethodManager manager = (InputMethodManager) getHoldingActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(getHoldingActivity().getWindow().getDecorView().getWindowToken(), 0);
        UMService.statsEndInFragment("CourseShortAnswerFragment");
    }
}

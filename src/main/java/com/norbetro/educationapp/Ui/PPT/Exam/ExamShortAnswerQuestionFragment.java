/*
 * Displays one short-answer exam question, taken from the question list held by ExamBaseActivity,
 * and records the student's typed answer and an attached image. Answer text, image paths, answered
 * state and time spent are written into the activity's shared answer map and mirrored into the
 * matching ExamAnswerDB row in Realm, which is found by user id, test id and question id. Images
 * come from the camera or the Matisse picker and are compressed with Luban before they reach the
 * RecyclerView, whose list ends with an add placeholder while a slot is free. ExamPresenter
 * performs server-side image deletion and final submission, and it reports back through the
 * IExamView callbacks. The activity's next, previous and submit buttons are given new listeners
 * each time this view is built.
 */
package com.norbetro.educationapp.Ui.PPT.Exam;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbetro.educationapp.Adapter.AnswerQuestionPicAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseQuestionFragment;
import com.norbetro.educationapp.Model.data.DiscussSendDataBean;
import com.norbetro.educationapp.Model.data.ExamAnswerBean;
import com.norbetro.educationapp.Model.data.ExamAnswerDB;
import com.norbetro.educationapp.Model.resp.studyResp.exam.ExamQuesitonResp;
import com.norbetro.educationapp.Presenter.exam.ExamPresenter;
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
import com.norbetro.educationapp.View.Dialog.EducationCheckWithoutTitleDiaolg;
import com.norbetro.educationapp.View.Dialog.EducationShowLargePicDialog;
import com.norbetro.educationapp.View.EducationClickableMovementMethod;
import com.norbetro.educationapp.View.MyGlideEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements IExamView so that ExamPresenter can report commit, delete, message and login-expiry
 * results back to this fragment; the layout id comes from getLayoutId and is inflated by the base
 * class in onCreateView.
 */
public class ExamShortAnswerQuestionFragment extends BaseQuestionFragment implements IExamView {

    @BindView(R.id.exam_answer_tv_type_desc)
    TextView examAnswerTvTypeDesc;
    @BindView(R.id.exam_answer_tv_score)
    TextView examAnswerTvScore;
    @BindView(R.id.exam_answer_tv_content)
    TextView examAnswerTvContent;
    @BindView(R.id.file_grid)
    RecyclerView fileGrid;
    @BindView(R.id.answer_et)
    EditText answerEt;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_grid)
    RelativeLayout rlGrid;
    /**
     * Holds the ButterKnife binding made in onCreateView. onDestroyView releases it before its
     * timing code runs, so that code must not touch the bound views.
     */
    Unbinder unbinder;
    /**
     * Set by casting the holding activity in initView, so this fragment only works when hosted by
     * an ExamBaseActivity; any other host makes the cast throw.
     */
    private ExamBaseActivity parentActivity;
    /**
     * Supplies the question at index for this screen. Entry 0's istimeout value alone decides
     * whether every question is shown read-only.
     */
    private List<ExamQuesitonResp.DataBean> mExamQuestionList;
    private ExamQuesitonResp.DataBean currentQuestion;
    /**
     * Keyed by question id. Every lookup in this class dereferences the result directly, so the
     * activity must hold an entry for the current question's id before initView runs.
     */
    private Map<String, ExamAnswerBean> mAnswerMap;
    private ExamPresenter mPresenter;
    private int isanswer;//0可以回答   1不可回答
    /**
     * Position of the current question in mExamQuestionList, read from the "index" argument or
     * from saved state, defaulting to 0. It is unboxed when saved and when compared, so it must be
     * set before those steps.
     */
    private Integer index;
    private EducationActionSheetThreeeDialog choosePicDialog;
    private EducationShowLargePicDialog showPicDialog;
    private EducationCheckWithoutTitleDiaolg checkWithoutTitleDiaolg;
    private static final String IMAGE_FILE_NAME = "image.jpg";
    /**
     * 请求相机码
     */
    private static final int CAMERA_REQUEST_CODE = 1;

    /**
     * Request code for the Matisse picker result, kept distinct from CAMERA_REQUEST_CODE so that
     * onActivityResult can tell the two sources apart.
     */
    private static final int FILE_REQUEST_CODE = 2;
    /**
     * Target file for the camera picture. onSaveInstanceState stores its path so that
     * onActivityResult can still find the picture after the fragment has been recreated while the
     * camera was open.
     */
    private File photoFile = null;
    private AnswerQuestionPicAdapter chooseAdapter;
    /**
     * Paths of the images currently attached. Its size sets the picker limit (1 minus the size)
     * and decides whether the add placeholder is appended.
     */
    private LinkedList<String> filePath = new LinkedList<>();
    /**
     * Backing list for the adapter: image entries of type 0, followed by an entry of type 3 with
     * an empty url that serves as the add placeholder while another image may be added. With no
     * images the list is [placeholder]; with one image it is [image].
     */
    private LinkedList<DiscussSendDataBean> mDataList = new LinkedList<>();
    /**
     * Millisecond timestamp from which time on this question is counted. The span since this
     * moment is added to the answer's lastTime on submit and in onDestroyView.
     */
    private long startTime;
    /**
     * Copied from the current question in initView and used as the QuestionId key in the timing
     * transactions.
     */
    private String questionId;
    private String picUrl;


    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * Restores index and any pending camera file from saved state; otherwise it reads index from
     * the arguments, which must then be present. Views are bound before initView because initView
     * writes to them at once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt("index",0);
            String savedPhotoPath = savedInstanceState.getString("photoFile");
            if (savedPhotoPath != null) {
                photoFile = new File(savedPhotoPath);
            }
        }else {
            index = getArguments().getInt("index",0);
        }
        initView();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Index is saved so that a recreated fragment shows the same question rather than
        // re-reading its arguments.
        outState.putInt("index",index);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    // 初始化
    private void initView() {
        // startTime is reset here, so time counting restarts each time the view is rebuilt, for
        // example on returning to this question.
        mPresenter = new ExamPresenter(this);
        startTime = TimeUtils.getNowTimeMills();
        // Pulls the question list, the answerability flag and the answer map from the host
        // activity. Every change to the map is afterwards handed back with setmAnswerMap.
        parentActivity = (ExamBaseActivity) getHoldingActivity();
        mExamQuestionList = parentActivity.getmExamQuestionList();
        isanswer = parentActivity.getIsanswer();
        mAnswerMap = parentActivity.getmAnswerMap();

        PrintUtils.E("父类获取数据 init===" + index);
        currentQuestion = mExamQuestionList.get(index);
        // Builds the header from the zero-based index. Index 2 of a 10-question list shows
        // "问答题3/10", and a score of 5 shows "(5分)".
        examAnswerTvTypeDesc.setText("问答题" + (index+1) + "/" + mExamQuestionList.size());
        examAnswerTvScore.setText("(" + currentQuestion.getScore() + "分)");
        // changeText renders the question content into the TextView. The clickable movement method
        // lets its spans react to taps, and an image tap opens ExamImageFragment at that image.
        ContentTextUtil util = new ContentTextUtil();
        util.changeText(examAnswerTvContent, currentQuestion.getQuestioncontent(), getHoldingActivity(), "test");
        examAnswerTvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());
        //设置点击图片放大查看
        util.setmListener(new ContentTextUtil.contextImageClickListener() {
            @Override
            public void ImageClick(Map<Integer,String> imageMap, int position) {
                // Passes the tapped position and the map of content images to the viewer. The map
                // is cast to Serializable, so the map supplied by ContentTextUtil must implement
                // it or the cast throws.
                ExamImageFragment fragment = new ExamImageFragment();
                Bundle bundler = new Bundle();
                bundler.putInt("position",position);
                bundler.putSerializable("map", (Serializable) imageMap);
                fragment.setArguments(bundler);
                addFragment(fragment);
            }
        });
        questionId = currentQuestion.getQuestionid();
        // A one-column vertical grid, so attachments stack as a single list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getHoldingActivity(), 1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        fileGrid.setLayoutManager(gridLayoutManager);
        chooseAdapter = new AnswerQuestionPicAdapter(mDataList, getHoldingActivity(), 1);
        fileGrid.setAdapter(chooseAdapter);
        // The adapter reports taps on the add placeholder, on an image's delete control and on an
        // image itself.
        chooseAdapter.setmListener(new AnswerQuestionPicAdapter.itemClickListenner() {
            @Override
            public void addClick(int position) {
                // Offers a choice between taking a photo, picking from the album and cancelling.
                // Each option checks photo permission first. A camera grant that arrives later is
                // handled in onRequestPermissionsResult, which then calls takePhoto; the album
                // option has no such follow-up here.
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
                            // Launched from the visible fragment with FILE_REQUEST_CODE, so the
                            // picked URIs arrive in onActivityResult. maxSelectable is 1 minus the
                            // attached count; with nothing attached it is 1.
                            Matisse.from(getHoldingActivity().getVisibleFragment())
                                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                    .countable(true)
                                    .maxSelectable(1 - filePath.size())  // 张数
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

            @Override
            public void deleteClicl(int position) {
                // The delete route depends on the entry. With no file id and an http url,
                // deleteFile is called with the question id; with a file id and an http url,
                // deleteFilenew is called with the file id and answer id. Both remote routes
                // remove the entry only in deleteSuccess, using the same position. A local path is
                // removed immediately.
                if (mDataList.get(position).getFileid() == null || TextUtils.isEmpty(mDataList.get(position).getFileid())) {
                    if (mDataList.get(position).getUrl().startsWith("http")) {
                        //网络
						mPresenter.deleteFile(currentQuestion.getQuestionid() + "", position);//删除图片
					} else {
                        //本地
						mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().remove(position);
                        // Answered state is 2 when there is neither text nor any image left, and 1
                        // otherwise. The text watcher and deleteSuccess apply the same rule.
                        if (TextUtils.isEmpty(mAnswerMap.get(currentQuestion.getQuestionid()).getAnswerContent()) && mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().isEmpty()) {
                            mAnswerMap.get(currentQuestion.getQuestionid()).setIfAnswer(2);
                        } else {
                            mAnswerMap.get(currentQuestion.getQuestionid()).setIfAnswer(1);
                        }
                        // Writes the remaining path list as JSON into the matching Realm row. If
                        // no row matches, only the in-memory map changes.
                        parentActivity.getRealm().executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                ExamAnswerDB unique = parentActivity.getRealm().where(ExamAnswerDB.class)
                                        .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                                        .equalTo("TestId", currentQuestion.getTestid())
                                        .equalTo("QuestionId", currentQuestion.getQuestionid())
                                        .findFirst();
                                if (unique != null && unique.isValid()) {
                                    unique.setPathList(Convert.toJson(mAnswerMap.get(currentQuestion.getQuestionid()).getPathList()).toString());
                                }
                            }
                        });
                        parentActivity.setmAnswerMap(mAnswerMap);
						// When exactly one image is attached, mDataList holds only that image with
						// no placeholder, so [a] becomes [placeholder]. Otherwise the trailing
						// placeholder is removed first so that position still points at the image:
						// [a, b, placeholder] with position 0 becomes [b, placeholder]. Removal by
						// position assumes that pathList and mDataList list images in the same
						// order.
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
					}
				}else{
				    // A stored http entry that already has a file id on the server is deleted
				    // through deleteFilenew, together with the question's answer id.
				    if (mDataList.get(position).getUrl().startsWith("http")) {
                        //已经添加到网络
						mPresenter.deleteFilenew(mDataList.get(position).getFileid() + "",currentQuestion.getAnswerid(), position);//删除图片
					} else {
                        //本地
						mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().remove(position);
						if (TextUtils.isEmpty(mAnswerMap.get(currentQuestion.getQuestionid()).getAnswerContent()) && mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().isEmpty()) {
							mAnswerMap.get(currentQuestion.getQuestionid()).setIfAnswer(2);
                        } else {
							mAnswerMap.get(currentQuestion.getQuestionid()).setIfAnswer(1);
                        }
						parentActivity.getRealm().executeTransaction(new Realm.Transaction() {
							@Override
							public void execute(Realm realm) {
								ExamAnswerDB unique = parentActivity.getRealm().where(ExamAnswerDB.class)
										.equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
										.equalTo("TestId", currentQuestion.getTestid())
										.equalTo("QuestionId", currentQuestion.getQuestionid())
										.findFirst();
								if (unique != null && unique.isValid()) {
									unique.setPathList(Convert.toJson(mAnswerMap.get(currentQuestion.getQuestionid()).getPathList()).toString());
								}
                            }
                        });
						parentActivity.setmAnswerMap(mAnswerMap);
                        // Applies the same list update as in the branch without a file id, keeping
                        // the placeholder last.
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
					}
				}
            }

            // Tapping an entry opens its url in the large-picture dialog.
            @Override
            public void onItemClick(int position) {
                showPicDialog = new EducationShowLargePicDialog(getHoldingActivity(), getHoldingActivity(), mDataList.get(position).getUrl(), null);
                showPicDialog.show();
            }
        });
        // Both lists are cleared because initView runs again whenever this fragment instance
        // rebuilds its view. Without the clear, the stored images would be appended a second time.
        filePath.clear();
        mDataList.clear();
        // Editability is decided in steps. If the first question's istimeout is not 0, the screen
        // is read-only. Otherwise an answered question (answerflag 1) is editable, an unanswered
        // one is read-only when isanswer is 1, and it is editable in all other cases.
        if (mExamQuestionList.get(0).getIstimeout() == 0) {   //未过时
            // An already answered question stays editable, and its stored images are reloaded with
            // file names.
            if (currentQuestion.getAnswerflag() == 1) {//已答题
                if (mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().isEmpty()) {
                    mDataList.add(new DiscussSendDataBean("", 3, "", ""));
                    chooseAdapter.setNewData(mDataList);
                } else {
                    // Rebuilds the display list from the stored paths. A path containing "time"
                    // gets no file name. Any other path uses the text after its last "=", so
                    // "x?name=a.png" gives "a.png", and a path without "=" is used whole.
                    for (int i = 0; i < mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().size(); i++) {
                        filePath.add(mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().get(i));
                        if(mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().get(i).contains("time")){
                            mDataList.add(new DiscussSendDataBean(mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().get(i), 0,"",""));
                        }else{
                            String string = mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().get(i);
                            String[] split = string.split("=");
                            String fileName = split[split.length-1];
                            mDataList.add(new DiscussSendDataBean(mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().get(i), 0,"",fileName));
                        }
                    }
                    // The placeholder is appended unless exactly one path is stored, which matches
                    // the one-image picker limit.
                    if(mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().size()!=1){
                        mDataList.addLast(new DiscussSendDataBean("", 3, "", ""));
                    }
					chooseAdapter.setNewData(mDataList);
				}
				answerEt.setEnabled(true);
            } else {
                // In read-only mode the text box is disabled and the adapter status is set to 0.
                // The grid is hidden when no image is stored; otherwise the images are listed
                // without file names and without a placeholder.
                if(isanswer==1){//不可回答
                    answerEt.setEnabled(false);
                    chooseAdapter.setStatus(0);
					if (mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().isEmpty()) {
						rlGrid.setVisibility(View.GONE);
					} else {
						rlGrid.setVisibility(View.VISIBLE);
						for (int i = 0; i < mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().size(); i++) {
							filePath.add(mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().get(i));
							mDataList.add(new DiscussSendDataBean(mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().get(i), 0,"",""));
						}
						chooseAdapter.setNewData(mDataList);
					}
				}else{//可回答
                    answerEt.setEnabled(true);
                    if(mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().isEmpty()){
                        mDataList.add(new DiscussSendDataBean("", 3, "", ""));
                        chooseAdapter.setNewData(mDataList);
                    }else{
                        for (int i = 0; i < mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().size(); i++) {
                            filePath.add(mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().get(i));
                            if(mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().get(i).contains("time")){
                                mDataList.add(new DiscussSendDataBean(mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().get(i), 0,"",""));
                            }else{
                                String string = mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().get(i);
                                String[] split = string.split("=");
                                String fileName = split[split.length-1];
                                mDataList.add(new DiscussSendDataBean(mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().get(i), 0,"",fileName));
                            }
                        }
                        if(mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().size()!=1){
                            mDataList.addLast(new DiscussSendDataBean("", 3, "", ""));
                        }
					    chooseAdapter.setNewData(mDataList);
                    }
                }
            }
        } else {//已过时
            // When the exam has timed out, the same read-only display is used whatever the answer
            // state.
            answerEt.setEnabled(false);
            chooseAdapter.setStatus(0);
            if (mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().isEmpty()) {
                rlGrid.setVisibility(View.GONE);
            } else {
                rlGrid.setVisibility(View.VISIBLE);
                for (int i = 0; i < mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().size(); i++) {
                    filePath.add(mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().get(i));
                    mDataList.add(new DiscussSendDataBean(mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().get(i), 0,"",""));
                }
                chooseAdapter.setNewData(mDataList);
            }
        }
        // Previous is hidden on the first question and Next on the last, so goNext is only
        // reachable when index + 1 is inside the list.
        if (index == 0) {
            parentActivity.getTvPrevious().setVisibility(View.GONE);
        } else {
            parentActivity.getTvPrevious().setVisibility(View.VISIBLE);
        }
        if (index == mExamQuestionList.size() - 1) {
            parentActivity.getTvNext().setVisibility(View.GONE);
        } else {
            parentActivity.getTvNext().setVisibility(View.VISIBLE);
        }
        // setOnClickListener replaces any earlier listener on the activity's shared buttons, so
        // the buttons always act for the most recently built question fragment.
        parentActivity.getTvNext().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext();
            }
        });
        // Going back removes this fragment rather than building the previous question's fragment.
        parentActivity.getTvPrevious().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        parentActivity.getBtnTitleAnyEvent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds the elapsed span to lastTime and stores it. startTime is then reset so that
                // onDestroyView does not count the same span again. For example, a lastTime of
                // 30000 ms after 10000 ms on screen becomes 40000 ms.
                long nowTimeMills = TimeUtils.getNowTimeMills();
                mAnswerMap.get(currentQuestion.getQuestionid()).setLastTime(mAnswerMap.get(currentQuestion.getQuestionid()).getLastTime() + (nowTimeMills - startTime));
                parentActivity.getRealm().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        ExamAnswerDB unique = realm.where(ExamAnswerDB.class)
                                .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                                .equalTo("TestId", currentQuestion.getTestid())
                                .equalTo("QuestionId", questionId)
								.findFirst();
						if (unique != null && unique.isValid()) {
							unique.setLastTime(mAnswerMap.get(questionId).getLastTime());
						}
                    }
                });
                parentActivity.setmAnswerMap(mAnswerMap);
                startTime = TimeUtils.getNowTimeMills();

                //检查是否所有题目都有答案
                boolean noAnswer = false;
                // Scans every stored answer. The warning prompt is chosen if any entry has both
                // empty answer content and an empty single path string.
                for (Map.Entry<String, ExamAnswerBean> stringExamAnswerBeanEntry : mAnswerMap.entrySet()) {
                    if (TextUtils.isEmpty(stringExamAnswerBeanEntry.getValue().getAnswerContent()) && TextUtils.isEmpty(stringExamAnswerBeanEntry.getValue().getPath())) {
                        noAnswer = true;
                        break;
                    }
                }
                if (noAnswer) {
                    checkWithoutTitleDiaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到您当前还有题目未完成，是否确认交卷？", "确认交卷", "取消");
                    checkWithoutTitleDiaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {

                        @Override
                        public void okClick() {
                            UMService.functionStats(getHoldingActivity(), "exam_commit_answer");
							// The uploading check keeps a second saveAnswer from starting while
							// one is still running; a successful save ends in commitSuccess.
							if (!parentActivity.isUploading()) {
								mPresenter.saveAnswer(currentQuestion.getTestid(), currentQuestion.getAnswerflag() + "", parentActivity.getClassid(), mAnswerMap, getHoldingActivity());
							}
						}

                        @Override
                        public void cancelClick() {

                        }
                    });
                    checkWithoutTitleDiaolg.show();
                } else {
                    checkWithoutTitleDiaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "是否确认交卷？", "确认交卷", "取消");
                    checkWithoutTitleDiaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                        @Override
                        public void okClick() {
                            UMService.functionStats(getHoldingActivity(), "exam_commit_answer");
							if (!parentActivity.isUploading()) {
								mPresenter.saveAnswer(currentQuestion.getTestid(), currentQuestion.getAnswerflag() + "", parentActivity.getClassid(), mAnswerMap, getHoldingActivity());
							}
						}

                        @Override
                        public void cancelClick() {

                        }
                    });
                    checkWithoutTitleDiaolg.show();
                }
            }
        });

		// The stored answer is set before the watcher is attached, so restoring the text does not
		// trigger a save.
		answerEt.setText(mAnswerMap.get(currentQuestion.getQuestionid()).getAnswerContent());
		answerEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit writes the text, a score of 0.0 and the answered state into both the map
            // and the Realm row. For example, clearing the text while no image is attached stores
            // ifAnswer 2.
            @Override
            public void afterTextChanged(Editable s) {
                int ifAnswer;
				if (TextUtils.isEmpty(answerEt.getText().toString()) && mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().isEmpty()) {
					ifAnswer = 2;
                } else {
                    ifAnswer = 1;
                }
				mAnswerMap.get(currentQuestion.getQuestionid()).setAnswerContent(answerEt.getText().toString());
				mAnswerMap.get(currentQuestion.getQuestionid()).setExamScores(0.0);
				mAnswerMap.get(currentQuestion.getQuestionid()).setIfAnswer(ifAnswer);

				parentActivity.setmAnswerMap(mAnswerMap);
                parentActivity.getRealm().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        ExamAnswerDB unique = parentActivity.getRealm().where(ExamAnswerDB.class)
                                .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                                .equalTo("TestId", currentQuestion.getTestid())
                                .equalTo("QuestionId", currentQuestion.getQuestionid())
                                .findFirst();
                        if (unique != null && unique.isValid()) {
                            unique.setAnswerContent(answerEt.getText().toString());
							unique.setIfAnswer(ifAnswer);
							unique.setExamScores(0.0);
						}
                    }
                });
            }
        });
    }

    /**
     * Builds the fragment for the next question from its type: 1 single choice, 2 multiple choice,
     * 3 input, 4 short answer and 6 enumeration. Any other type does nothing. It relies on the
     * Next button being hidden on the last question, since index + 1 would otherwise fall outside
     * the list.
     */
    private void goNext() {
        ExamQuesitonResp.DataBean nextQuestion = mExamQuestionList.get(index + 1);
        if (nextQuestion.getQuestiontype() == 1) {
            ExamSingleChoiceQuestionFragment fragment = new ExamSingleChoiceQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index + 1);
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (nextQuestion.getQuestiontype() == 2) {
            ExamMultChoiceQuestionFragment fragment = new ExamMultChoiceQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index + 1);
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (nextQuestion.getQuestiontype() == 3) {
            ExamInputQuestionFragment fragment = new ExamInputQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index + 1);
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (nextQuestion.getQuestiontype() == 4) {
            ExamShortAnswerQuestionFragment fragment = new ExamShortAnswerQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index + 1);
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (nextQuestion.getQuestiontype() == 6) {
            ExamEnumQuestionFragment fragment = new ExamEnumQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index + 1);
            fragment.setArguments(bundle);
            addFragment(fragment);
        }
    }

    /**
     * Runs when this question's view is torn down, for example on moving to another question. It
     * folds the time since startTime into lastTime in both the map and the Realm row.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        long nowTimeMills = TimeUtils.getNowTimeMills();
        mAnswerMap.get(currentQuestion.getQuestionid()).setLastTime(mAnswerMap.get(currentQuestion.getQuestionid()).getLastTime() + (nowTimeMills - startTime));
        parentActivity.setmAnswerMap(mAnswerMap);
        parentActivity.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ExamAnswerDB unique = realm.where(ExamAnswerDB.class)
                        .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                        .equalTo("TestId", currentQuestion.getTestid())
                        .equalTo("QuestionId", questionId)
                        .findFirst();
                if (unique != null && unique.isValid()) {
                    unique.setLastTime(mAnswerMap.get(questionId).getLastTime());
                }
            }
        });
    }

    /**
     * For the camera, devices below API 24 read DCIM/image.jpg, the file takePhoto passed as a
     * file URI, while newer devices read photoFile, which may have been restored from saved state.
     * If storage is not mounted, only a toast is shown. For the picker, each returned URI is
     * turned into a file path and compressed separately.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Uri> result;
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if (Environment.getExternalStorageState().equals(Environment.
                            MEDIA_MOUNTED)) {
                        if (Build.VERSION.SDK_INT < 24) {
                            File catFile = Environment.getExternalStoragePublicDirectory(Environment.
                                    DIRECTORY_DCIM);
							File cacheFile = new File(catFile, IMAGE_FILE_NAME);
							compressWithLuban(cacheFile.getPath());
						} else {
							compressWithLuban(photoFile.getAbsolutePath());
						}
					} else {
                        Toast.makeText(getHoldingActivity(), "未找到存储卡，无法存储照片！",
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case FILE_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    result = new ArrayList<>();
                    result = Matisse.obtainResult(data);
                    for (int i = 0; i < result.size(); i++) {
                        String realPathFromUri = Convert.getRealPathFromUri(getHoldingActivity(), result.get(i));
                        compressWithLuban(realPathFromUri);
                    }
                }
                break;

        }
    }

    /**
     * Only PERMISSION_SCAN_REQUEST_CODE is handled. The first permission must be CAMERA and
     * granted for takePhoto to run; otherwise a toast explains that the camera permission is
     * needed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PermissionUtil.PERMISSION_SCAN_REQUEST_CODE:
                if (permissions.length > 0 && grantResults.length > 0 && permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    showToast("拍照需要相机权限，不开启将无法正常工作。");
                }
                break;
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // Sets the capture target only when external storage is mounted. From API 24 on, the
        // picture goes into a file from createImageFile shared through the FileProvider authority
        // "<package>.provider", with a read grant. If createImageFile throws, photoFile keeps the
        // DCIM file chosen earlier.
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String storageState = Environment.getExternalStorageState();
        int sdk = Build.VERSION.SDK_INT;
        //判断是否装有SD卡
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            File catFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            photoFile = new File(catFile, IMAGE_FILE_NAME);
            if (sdk < 24) {
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            } else {
                try {
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getHoldingActivity(), getHoldingActivity().getPackageName() + ".provider", photoFile));
                    imageCaptureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
        }
        startActivityForResult(imageCaptureIntent, CAMERA_REQUEST_CODE);
    }

    /**
     * Creates an empty file whose name starts with "JPEG_", the timestamp and "_". createTempFile
     * adds a unique part and ".jpg", and the file sits in the app's external pictures directory.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getHoldingActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * Compresses one image into EDU_Exam_Cache under the external storage root, creating that
     * single directory if it is missing. Files below the ignoreBy size of 100 are not compressed.
     * The result arrives in onSuccess, where the attachment is actually recorded.
     */
    private void compressWithLuban(String PATH) {
		List<File> compressedFiles = new ArrayList<>();
		File mCacheFile = new File(Environment.getExternalStorageDirectory().getPath() + "/EDU_Exam_Cache/");
		if (!mCacheFile.exists() && !mCacheFile.isDirectory()) {
			mCacheFile.mkdir();
		}
		Luban.with(getHoldingActivity())
                .ignoreBy(100)
                .setTargetDir(mCacheFile.getAbsolutePath())
				.load(new File(PATH))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(File file) {
                        hideProgress();
                        filePath.add(file.getAbsolutePath());
                        // With nothing attached, [placeholder] becomes [a] because the limit is
                        // reached. With more than one path, the old placeholder is replaced by the
                        // image and appended again, so [a, placeholder] becomes [a, b,
                        // placeholder].
                        if(filePath.size()==1){
                            mDataList.removeLast();
                            mDataList.addLast(new DiscussSendDataBean(file.getAbsolutePath(), 0, "", ""));
                        }else{
                            mDataList.removeLast();
                            mDataList.addLast(new DiscussSendDataBean(file.getAbsolutePath(), 0, "", ""));
                            mDataList.addLast(new DiscussSendDataBean("", 3, "", ""));
                        }
                        chooseAdapter.setNewData(mDataList);
						// The new path also goes into the answer's path list, the question counts
						// as answered (1), and the list is stored as JSON in the Realm row before
						// the map is handed back.
						mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().add(file.getAbsolutePath());
						mAnswerMap.get(currentQuestion.getQuestionid()).setIfAnswer(1);
                        parentActivity.getRealm().executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                ExamAnswerDB unique = parentActivity.getRealm().where(ExamAnswerDB.class)
                                        .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                                        .equalTo("TestId", currentQuestion.getTestid())
                                        .equalTo("QuestionId", currentQuestion.getQuestionid())
                                        .findFirst();
                                if (unique != null && unique.isValid()) {
                                    unique.setPathList(Convert.toJson(mAnswerMap.get(currentQuestion.getQuestionid()).getPathList()).toString());
                                }
                            }
                        });
                        parentActivity.setmAnswerMap(mAnswerMap);
                    }

                    // On failure nothing is attached and both lists stay unchanged.
                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                    }
                }).launch();
    }

    /**
     * Finishing the activity closes the whole exam screen after a successful submission.
     */
    @Override
    public void commitSuccess() {
        showToast("提交成功");
        getHoldingActivity().finish();
    }

    @Override
    public void commitFailed(String error) {
        showToast("提交失败，" + error);
    }

    /**
     * Called after a server-side delete with the position given to the presenter. It applies the
     * same removal, answered-state rule, list update and Realm write as a local delete.
     */
    @Override
    public void deleteSuccess(int position) {
        showToast("删除成功");
        mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().remove(position);
        if (TextUtils.isEmpty(mAnswerMap.get(currentQuestion.getQuestionid()).getAnswerContent()) && mAnswerMap.get(currentQuestion.getQuestionid()).getPathList().isEmpty()) {
            mAnswerMap.get(currentQuestion.getQuestionid()).setIfAnswer(2);
        } else {
            mAnswerMap.get(currentQuestion.getQuestionid()).setIfAnswer(1);
        }
        // When one image is attached, [a] becomes [placeholder]; otherwise the placeholder is
        // removed first so that position still points at the image.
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
        parentActivity.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ExamAnswerDB unique = parentActivity.getRealm().where(ExamAnswerDB.class)
                        .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                        .equalTo("TestId", currentQuestion.getTestid())
                        .equalTo("QuestionId", currentQuestion.getQuestionid())
                        .findFirst();
                if (unique != null && unique.isValid()) {
                    unique.setPathList(Convert.toJson(mAnswerMap.get(currentQuestion.getQuestionid()).getPathList()).toString());
                }
            }
        });
        parentActivity.setmAnswerMap(mAnswerMap);
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }
    /**
     * 跳转登录页
     */
    @Override
    public void goLogin() {
        // Clears the stored user and opens LoginActivity in a new task that replaces the current
        // one. Any exception thrown along the way is ignored.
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

    @Override
    protected int getLayoutId() {
        return R.layout.exam_short_answer_quesiton_fragment;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Reports the start of this page to UMService under a fixed name, paired with the end report
     * in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        String className = this.getClass().getSimpleName();
        UMService.statsStartInFragment("ExamShortAnswerQuestionFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        String className = this.getClass().getSimpleName();
        UMService.statsEndInFragment("ExamShortAnswerQuestionFragment");
        // Hides the soft keyboard when the question leaves the foreground so that it does not stay
        // open over the next screen.
        InputMethodManager imm = (InputMethodManager) getHoldingActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getHoldingActivity().getWindow().getDecorView().getWindowToken(), 0);
    }
}

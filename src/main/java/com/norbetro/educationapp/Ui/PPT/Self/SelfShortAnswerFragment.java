/*
 * Shows one short-answer question from the list held by the hosting SelfBaseActivity, at the
 * position given by index. The student types an answer and can attach up to three pictures from
 * the camera or the gallery, and each picture is compressed by Luban before it is added to a
 * three-column grid. filePath holds one path or URL per attached picture. mPicList feeds the grid
 * adapter with the same pictures plus a trailing "add" cell whenever fewer than three are
 * attached. Answers go through SelfQuestionPresenter, whose callbacks commitAnswer and
 * deleteSuccess rebuild both lists from the server's comma-separated picture string. The
 * activity's previous and next buttons are rebound here so that unsent changes are checked before
 * leaving, and time spent is added to the activity's shared timeMap in onPause and on each submit.
 */
package com.norbetro.educationapp.Ui.PPT.Self;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norbetro.educationapp.Adapter.AnswerQuestionPicAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseQuestionFragment;
import com.norbetro.educationapp.Model.data.DiscussSendDataBean;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfQuestionsResp;
import com.norbetro.educationapp.Presenter.Self.SelfQuestionPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.ContentTextUtil;
import com.norbetro.educationapp.Utils.Convert;
import com.norbetro.educationapp.Utils.PermissionUtil;
import com.norbetro.educationapp.Utils.SizeUtils;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationActionSheetThreeeDialog;
import com.norbetro.educationapp.View.Dialog.EducationCheckWithoutTitleDiaolg;
import com.norbetro.educationapp.View.Dialog.EducationShowLargePicDialog;
import com.norbetro.educationapp.View.EducationClickableMovementMethod;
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
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the presenter's view: commitAnswer, deleteSuccess, goLogin and the progress methods are
 * called back after server requests.
 */
public class SelfShortAnswerFragment extends BaseQuestionFragment implements ISelfQuestionView {

    /**
     * Request code for the camera intent started in takePhoto and matched in onActivityResult.
     */
    private static final int CAMERA_REQUEST_CODE = 1;
    /**
     * Request code for the Matisse gallery picker and its result in onActivityResult.
     */
    private static final int FILE_REQUEST_CODE = 2;//相册选择图片
    /**
     * Name of the camera output file in the public DCIM folder below API 24. On newer devices
     * createImageFile replaces it with a unique temp file.
     */
    private static final String IMAGE_FILE_NAME = "image.jpg";
    /**
     * Host activity that owns the question list, the shared timeMap, the ids sent with each answer
     * and the previous and next buttons.
     */
    private SelfBaseActivity activity;
    /**
     * The question at index. This is the list element itself, so the setters called here change
     * the entry the activity handed out, and any later fragment that reads that element sees those
     * changes.
     */
    private SelfQuestionsResp.DataBean firstQueistonBean;
    @BindView(R.id.self_answer_tv_type_desc)
    TextView selfAnswerTvTypeDesc;
    @BindView(R.id.self_answer_tv_score)
    TextView selfAnswerTvScore;
    @BindView(R.id.self_answer_tv_content)
    TextView selfAnswerTvContent;
    private SelfQuestionPresenter mPresenter;
    private EducationActionSheetThreeeDialog choosePicDialog;
    @BindView(R.id.file_grid)
    RecyclerView fileGrid;
    /**
     * Camera output target set in takePhoto. onActivityResult reads it back on API 24 and above.
     */
    private File photoFile = null;
    @BindView(R.id.answer_et)
    EditText answerEt;
    Unbinder unbinder;
    private List<SelfQuestionsResp.DataBean> mDataList;
    @BindView(R.id.rl_grid)
    RelativeLayout rlGrid;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private AnswerQuestionPicAdapter chooseAdapter;
    /**
     * Shared map from question id to accumulated answer time in milliseconds. Each question's id
     * must already have an entry, because the values are unboxed when added to.
     */
    private Map<Integer, Long> timeMap;
    /**
     * Start of the current timing interval. It is reset in onResume, after each submit and after a
     * successful commit, so that no interval is counted twice.
     */
    private long startTime;//开始答题的时间
    private EducationShowLargePicDialog showPicDialog;
    /**
     * Comma-separated picture string last known to be saved for this question. deleteSuccess
     * rebuilds it from this value.
     */
    private String picUrl;
    /**
     * Position of this question in mDataList. It comes from the arguments on first creation and
     * from saved state afterwards.
     */
    private int index;
    /**
     * Trimmed answer text last known to be saved. The navigation handlers compare it with the edit
     * box to detect changes.
     */
    private String lastAnswer = "";
    /**
     * Kept in step with picUrl whenever the saved picture string changes.
     */
    private String lastPath = "";
    /**
     * One entry per attached picture, with no placeholder: server URLs for saved pictures and
     * absolute local paths for newly compressed ones. The navigation handlers and uploadAnswer
     * treat any entry not starting with "http" as still needing upload.
     */
    private LinkedList<String> filePath = new LinkedList<>();
    /**
     * Adapter data. Picture entries (type 0) come first, followed by at most one trailing add cell
     * (type 3, empty URL) when fewer than three pictures exist.
     */
    private LinkedList<DiscussSendDataBean> mPicList = new LinkedList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before initResource, which writes to them right away.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Saved state wins over the arguments, so a recreated fragment reopens the same question.
        // Without saved state, the arguments must carry "index".
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt("index", 0);
        } else {
            index = getArguments().getInt("index", 0);
        }
        initResource();
        return view;
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only the index. Everything else is rebuilt from the question entry in
        // initResource.
        outState.putInt("index", index);
    }

    /**
     * Builds the whole screen from the question entry: the header, the picture grid rebuilt from
     * the saved picture string, the prefilled answer and the navigation buttons with their change
     * checks.
     */
    private void initResource() {
        activity = (SelfBaseActivity) getHoldingActivity();
        mDataList = activity.getmDataList();
        // index must be a valid position in the activity's list, or get throws.
        firstQueistonBean = mDataList.get(index);
        mPresenter = new SelfQuestionPresenter(this);

        ContentTextUtil util = new ContentTextUtil();
        // Renders the question content into the text view. The custom movement method is set after
        // the text so that the rendered content reacts to taps.
        util.changeText(selfAnswerTvContent, firstQueistonBean.getQuestioncontent(), getHoldingActivity(), "");
        selfAnswerTvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());
        timeMap = activity.getTimeMap();
        // Header counts from 1. For index 2 in a list of 5 it reads "问答题3/5".
        selfAnswerTvTypeDesc.setText("问答题" + (index + 1) + "/" + mDataList.size());
        selfAnswerTvScore.setText("(" + firstQueistonBean.getScore() + "分)");
        timeMap = activity.getTimeMap();
        // The saved state is snapshotted here. The navigation handlers compare it with what is on
        // screen, and the grid is rebuilt from it below.
        picUrl = firstQueistonBean.getHavepic();
        lastAnswer = firstQueistonBean.getAnswercontent();
        lastPath = firstQueistonBean.getHavepic();

        // Three columns, matching the three-picture limit, so a full set fills one row.
        GridLayoutManager layoutManager = new GridLayoutManager(getHoldingActivity(), 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        fileGrid.setLayoutManager(layoutManager);
        chooseAdapter = new AnswerQuestionPicAdapter(mPicList, getHoldingActivity(), 1);
        fileGrid.setAdapter(chooseAdapter);

        // Both lists are cleared before parsing so that they stay parallel. commitAnswer repeats
        // this same rebuild after a submit.
        filePath.clear();
        mPicList.clear();
        // No saved pictures, so the grid shows only the add cell.
        if (TextUtils.isEmpty(picUrl)) {
            mPicList.add(new DiscussSendDataBean("", 3, "", ""));
            chooseAdapter.setNewData(mPicList);
        } else {
            // Splits on commas and trims, so "u1, u2" gives "u1" and "u2". An entry containing
            // "fileid" keeps the text after its last "=" as the file id; for example "x?fileid=42"
            // gives "42". deleteClicl uses that id to choose a delete call.
            String[] picSplit = picUrl.split(",");
            for (int i = 0; i < picSplit.length; i++) {
                filePath.add(picSplit[i].trim());
                if (picSplit[i].trim().contains("fileid")) {
                    String[] split = picSplit[i].split("=");
                    String fileid = split[split.length - 1];
                    mPicList.add(new DiscussSendDataBean(picSplit[i].trim(), 0, "", fileid));
                } else {
                    mPicList.add(new DiscussSendDataBean(picSplit[i].trim(), 0, "", ""));
                }
            }
            // The add cell is appended unless exactly three pictures were parsed.
            if (picSplit.length != 3) {
                mPicList.addLast(new DiscussSendDataBean("", 3, "", ""));
            }
            chooseAdapter.setNewData(mPicList);
        }

        chooseAdapter.setmListener(new AnswerQuestionPicAdapter.itemClickListenner() {
            @Override
            public void addClick(int position) {
                // Action sheet with three buttons: take a photo, pick from the album, or cancel.
                choosePicDialog = new EducationActionSheetThreeeDialog(getHoldingActivity(), getHoldingActivity(), "拍照", "从相册选取", "取消");
                choosePicDialog.setListener(new EducationActionSheetThreeeDialog.OnButtonClickListener() {
                    @Override
                    public void one() {
                        // When the check fails here, the photo is taken only later, from
                        // onRequestPermissionsResult, once the camera is granted.
                        if (PermissionUtil.checkPhotoPermission(SelfShortAnswerFragment.this)) {
                            takePhoto();
                        }
                    }

                    @Override
                    public void two() {
                        if (PermissionUtil.checkPhotoPermission(getHoldingActivity())) {
                            // The picker limit is what is left of the three slots. With one
                            // picture attached, up to two more can be picked. Results arrive in
                            // onActivityResult under FILE_REQUEST_CODE, and each picked picture is
                            // compressed and appended there.
                            Matisse.from(getHoldingActivity().getVisibleFragment())
                                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                    .countable(true)
                                    .maxSelectable(3 - filePath.size())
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

            // Pictures with an "http" URL are deleted on the server, through deleteFile2 when a
            // file id was parsed and through deleteFile otherwise. The lists are fixed only
            // afterwards, in deleteSuccess. Local pictures are removed from the lists right away.
            @Override
            public void deleteClicl(int position) {
                if (mPicList.get(position).getFileid() != null && !TextUtils.isEmpty(mPicList.get(position).getFileid())) {
                    if (mPicList.get(position).getUrl().startsWith("http")) {
                        mPresenter.deleteFile2(firstQueistonBean.getQuestionid() + "", mPicList.get(position).getFileid(), position);
                    } else {
                        // With three pictures there is no add cell, so the entry is removed and
                        // one add cell is appended. The path is removed from filePath before
                        // mPicList.remove, because that lookup reads the entry at position.
                        if (filePath.size() == 3) {
                            filePath.remove(mPicList.get(position).getUrl());
                            mPicList.remove(position);
                            mPicList.addLast(new DiscussSendDataBean("", 3, "", ""));
                        } else {
                            // The add cell is dropped first and re-appended last. Because it sits
                            // after every picture, position still points at the same entry. For
                            // example, [a, b, +] deleting 0 becomes [a, b], then [b], then [b, +].
                            mPicList.removeLast();
                            filePath.remove(mPicList.get(position).getUrl());
                            mPicList.remove(position);
                            mPicList.addLast(new DiscussSendDataBean("", 3, "", ""));
                        }
                        chooseAdapter.setNewData(mPicList);
                    }
                } else {
                    if (mPicList.get(position).getUrl().startsWith("http")) {
                        mPresenter.deleteFile(firstQueistonBean.getQuestionid() + "", position);
                    } else {
                        if (filePath.size() == 3) {
                            filePath.remove(mPicList.get(position).getUrl());
                            mPicList.remove(position);
                            mPicList.addLast(new DiscussSendDataBean("", 3, "", ""));
                        } else {
                            mPicList.removeLast();
                            filePath.remove(mPicList.get(position).getUrl());
                            mPicList.remove(position);
                            mPicList.addLast(new DiscussSendDataBean("", 3, "", ""));
                        }
                        chooseAdapter.setNewData(mPicList);
                    }
                }

            }


            @Override
            public void onItemClick(int position) {
                // Opens the tapped entry's URL or local path in a large preview dialog.
                showPicDialog = new EducationShowLargePicDialog(getHoldingActivity(), getHoldingActivity(),
                        mPicList.get(position).getUrl(), null);
                showPicDialog.show();
            }
        });


        // Prefills the saved answer. The watcher has no behaviour, so edits are only detected by
        // comparing with lastAnswer.
        answerEt.setText(firstQueistonBean.getAnswercontent());
        answerEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The previous button is hidden on the first question and the next button on the last one.
        if (index == 0) {
            activity.getTvPrevious().setVisibility(View.GONE);
        } else {
            activity.getTvPrevious().setVisibility(View.VISIBLE);
        }

        if (index == mDataList.size() - 1) {
            activity.getTvNext().setVisibility(View.GONE);
        } else {
            activity.getTvNext().setVisibility(View.VISIBLE);
        }

        // Three cases decide how "next" behaves. If the question was never submitted, a warning
        // dialog appears. If it was submitted but nothing was saved, a "not answered" dialog
        // appears. Otherwise the question counts as changed when any picture is local or the
        // trimmed text differs from lastAnswer, and a changed question offers submit or switch. An
        // unchanged question moves on directly.
        activity.getTvNext().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (firstQueistonBean.isIscomplete()) {
                    //判断是否做出了修改
                    if (filePath.isEmpty() && TextUtils.isEmpty(lastAnswer)) {
                        // okClick is empty, so "继续答题" only closes the dialog and keeps the user on
                        // this question.
                        EducationCheckWithoutTitleDiaolg diaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到当前小题没有作答，是否继续答题？", "继续答题", "切换题目");
                        diaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                            @Override
                            public void okClick() {

                            }

                            @Override
                            public void cancelClick() {
                                // Before leaving, the current pictures are written back into the
                                // question entry. When the user returns, initResource rebuilds
                                // from getHavepic, and any unsent local paths come back still
                                // counted as needing upload.
                                if (filePath == null || filePath.isEmpty()) {
                                    firstQueistonBean.setHavepic("");
                                } else {
                                    // LinkedList.toString gives "[a, b]". Stripping the brackets
                                    // leaves "a, b", which initResource splits on "," and trims
                                    // back to the same entries.
                                    String pic = filePath.toString().substring(1, filePath.toString().length() - 1);
                                    firstQueistonBean.setHavepic(pic);
                                }
                                gonext();
                            }
                        });
                        diaolg.show();
                    } else {
                        // A single local path is enough to treat the answer as changed, because
                        // that picture is not on the server yet.
                        boolean isNeedCommit = false;
                        for (int i = 0; i < filePath.size(); i++) {
                            if (!filePath.get(i).startsWith("http")) {
                                isNeedCommit = true;
                                break;
                            }
                        }
                        if (!isNeedCommit) {
                            // With only server pictures, only the text decides whether anything
                            // changed. Matching text moves on without asking.
                            if (lastAnswer.equals(answerEt.getText().toString().trim())) {
                                if (filePath == null || filePath.isEmpty()) {
                                    firstQueistonBean.setHavepic("");
                                } else {
                                    String pic = filePath.toString().substring(1, filePath.toString().length() - 1);
                                    firstQueistonBean.setHavepic(pic);
                                }
                                gonext();
                            } else {
                                EducationCheckWithoutTitleDiaolg diaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到当前题答案有修改，是否提交当前答案？", "提交答案", "切换题目");
                                diaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                                    @Override
                                    public void okClick() {
                                        // Submitting does not switch questions. The user stays
                                        // here, and commitAnswer refreshes the screen.
                                        uploadAnswer();
                                    }

                                    @Override
                                    public void cancelClick() {
                                        if (filePath == null || filePath.isEmpty()) {
                                            firstQueistonBean.setHavepic("");
                                        } else {
                                            String pic = filePath.toString().substring(1, filePath.toString().length() - 1);
                                            firstQueistonBean.setHavepic(pic);
                                        }
                                        gonext();
                                    }
                                });
                                diaolg.show();
                            }
                        } else {
                            EducationCheckWithoutTitleDiaolg diaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到当前题答案有修改，是否提交当前答案？", "提交答案", "切换题目");
                            diaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                                @Override
                                public void okClick() {
                                    uploadAnswer();
                                }

                                @Override
                                public void cancelClick() {
                                    if (filePath == null || filePath.isEmpty()) {
                                        firstQueistonBean.setHavepic("");
                                    } else {
                                        String pic = filePath.toString().substring(1, filePath.toString().length() - 1);
                                        firstQueistonBean.setHavepic(pic);
                                    }
                                    gonext();
                                }
                            });
                            diaolg.show();

                        }
                    }
                } else {
                    EducationCheckWithoutTitleDiaolg diaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到当前小题没有提交答案，是否继续答题？", "继续答题", "切换题目");
                    diaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                        @Override
                        public void okClick() {

                        }

                        @Override
                        public void cancelClick() {
                            if (filePath == null || filePath.isEmpty()) {
                                firstQueistonBean.setHavepic("");
                            } else {
                                String pic = filePath.toString().substring(1, filePath.toString().length() - 1);
                                firstQueistonBean.setHavepic(pic);
                            }
                            gonext();
                        }
                    });
                    diaolg.show();
                }
            }
        });

        // Same checks as the next button, but each path that leaves this question calls
        // removeFragment instead of gonext.
        activity.getTvPrevious().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (firstQueistonBean.isIscomplete()) {
                    if (filePath.isEmpty() && TextUtils.isEmpty(lastAnswer)) {
                        EducationCheckWithoutTitleDiaolg diaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到当前小题没有作答，是否继续答题？", "继续答题", "切换题目");
                        diaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                            @Override
                            public void okClick() {
                            }

                            @Override
                            public void cancelClick() {
                                if (filePath == null || filePath.isEmpty()) {
                                    firstQueistonBean.setHavepic("");
                                } else {
                                    String pic = filePath.toString().substring(1, filePath.toString().length() - 1);
                                    firstQueistonBean.setHavepic(pic);
                                }
                                removeFragment();
                            }
                        });
                        diaolg.show();
                    } else {
                        boolean isNeedCommit = false;
                        for (int i = 0; i < filePath.size(); i++) {
                            // Any path not starting with "http" is a picture compressed locally
                            // and not yet uploaded.
                            if (!filePath.get(i).startsWith("http")) {
                                isNeedCommit = true;
                                break;
                            }
                        }

                        if (!isNeedCommit) {
                            if (lastAnswer.equals(answerEt.getText().toString().trim())) {
                                if (filePath == null || filePath.isEmpty()) {
                                    firstQueistonBean.setHavepic("");
                                } else {
                                    String pic = filePath.toString().substring(1, filePath.toString().length() - 1);
                                    firstQueistonBean.setHavepic(pic);
                                }
                                removeFragment();
                            } else {
                                EducationCheckWithoutTitleDiaolg diaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到当前题答案有修改，是否提交当前答案？", "提交答案", "切换题目");
                                diaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                                    @Override
                                    public void okClick() {
                                        uploadAnswer();
                                    }

                                    @Override
                                    public void cancelClick() {
                                        if (filePath == null || filePath.isEmpty()) {
                                            firstQueistonBean.setHavepic("");
                                        } else {
                                            String pic = filePath.toString().substring(1, filePath.toString().length() - 1);
                                            firstQueistonBean.setHavepic(pic);
                                        }
                                        removeFragment();
                                    }
                                });
                                diaolg.show();
                            }
                        } else {
                            EducationCheckWithoutTitleDiaolg diaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到当前题答案有修改，是否提交当前答案？", "提交答案", "切换题目");
                            diaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                                @Override
                                public void okClick() {
                                    uploadAnswer();
                                }

                                @Override
                                public void cancelClick() {
                                    if (filePath == null || filePath.isEmpty()) {
                                        firstQueistonBean.setHavepic("");
                                    } else {
                                        String pic = filePath.toString().substring(1, filePath.toString().length() - 1);
                                        firstQueistonBean.setHavepic(pic);
                                    }
                                    removeFragment();
                                }
                            });
                            diaolg.show();
                        }

                    }
                } else {
                    EducationCheckWithoutTitleDiaolg diaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到当前小题没有提交答案，是否继续答题？", "继续答题", "切换题目");
                    diaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                        @Override
                        public void okClick() {
                        }

                        @Override
                        public void cancelClick() {
                            if (filePath == null || filePath.isEmpty()) {
                                firstQueistonBean.setHavepic("");
                            } else {
                                String pic = filePath.toString().substring(1, filePath.toString().length() - 1);
                                firstQueistonBean.setHavepic(pic);
                            }
                            removeFragment();
                        }
                    });
                    diaolg.show();
                }
            }
        });


    }

    /**
     * Opens the question after this one, with index + 1 in its arguments, using the fragment that
     * matches its question type (1, 2, 3, 4 or 6). Any other type shows "题型错误" and closes the
     * activity. On the last question, for example index 3 of 4, the activity is simply finished.
     */
    private void gonext() {
        if (index + 1 == mDataList.size()) {
            activity.finish();
        } else {
            int questiontype = mDataList.get(index + 1).getQuestiontype();
            switch (questiontype) {
                case 1:
                    //单选
                    SelfSingleChoiceQuestionFragment singleFragment = new SelfSingleChoiceQuestionFragment();
                    Bundle singleBundle = new Bundle();
                    singleBundle.putInt("index", index + 1);
                    singleFragment.setArguments(singleBundle);
                    addFragment(singleFragment);
                    break;
                case 2:
                    //多选
                    SelfMultChoiceQuestionFragment multFragment = new SelfMultChoiceQuestionFragment();
                    Bundle multBundle = new Bundle();
                    multBundle.putInt("index", index + 1);
                    multFragment.setArguments(multBundle);
                    addFragment(multFragment);

                    break;
                case 3:
                    //填空题
                    SelfInputQuestionFragment inputFragment = new SelfInputQuestionFragment();
                    Bundle inputBundle = new Bundle();
                    inputBundle.putInt("index", index + 1);
                    inputFragment.setArguments(inputBundle);
                    addFragment(inputFragment);
                    break;
                case 4:
                    //问答题
                    SelfShortAnswerFragment shortAnswerFragment = new SelfShortAnswerFragment();
                    Bundle shortAnswerBundle = new Bundle();
                    shortAnswerBundle.putInt("index", index + 1);
                    shortAnswerFragment.setArguments(shortAnswerBundle);
                    addFragment(shortAnswerFragment);
                    break;
                case 6:
                    //枚举题
                    SelfEnumQuestionFragment enumQuestionFragment = new SelfEnumQuestionFragment();
                    Bundle enumBundle = new Bundle();
                    enumBundle.putInt("index", index + 1);
                    enumQuestionFragment.setArguments(enumBundle);
                    addFragment(enumQuestionFragment);
                    break;
                default:
                    showToast("题型错误");
                    activity.finish();
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // The commit button submits directly, with no change check.
                uploadAnswer();
                break;
        }
    }

    /**
     * Sends the trimmed text together with the local pictures only, because pictures with "http"
     * URLs are already on the server. Nothing is sent when there are neither pictures nor text.
     * With only server pictures and empty text, an empty answer string is sent. Each branch that
     * submits first closes the open time interval, so that the stored time is current.
     */
    private void uploadAnswer() {
        List<String> uploadPic = new ArrayList<>();
        if (filePath.isEmpty()) {
            if (TextUtils.isEmpty(answerEt.getText().toString().trim())) {
                showToast("请输入答案");
            } else {
                // Adds the open interval to the stored time. For example, 30000 stored plus 12000
                // since startTime gives 42000, which is stored and sent. startTime is then reset
                // so that onPause does not add the same 12000 again.
                long nowTimeMills = timeMap.get(firstQueistonBean.getQuestionid()) + (TimeUtils.getNowTimeMills() - startTime);
                timeMap.put(firstQueistonBean.getQuestionid(), nowTimeMills);
                startTime = TimeUtils.getNowTimeMills();

                mPresenter.commitAnswer("" + activity.getSelftaughtid(), "" + firstQueistonBean.getQuestionid(),
                        "" + activity.getClassid(), answerEt.getText().toString().trim(), "4", "0", "4", "" + timeMap.get(firstQueistonBean.getQuestionid()),
                        new ArrayList<>(), activity, "");
            }

        } else {
            for (int i = 0; i < filePath.size(); i++) {
                if (!filePath.get(i).startsWith("http")) {
                    uploadPic.add(filePath.get(i));
                }
            }
            if (uploadPic.isEmpty()) {
                if (TextUtils.isEmpty(answerEt.getText().toString().trim())) {
                    long nowTimeMills = timeMap.get(firstQueistonBean.getQuestionid()) + (TimeUtils.getNowTimeMills() - startTime);
                    timeMap.put(firstQueistonBean.getQuestionid(), nowTimeMills);
                    startTime = TimeUtils.getNowTimeMills();

                    mPresenter.commitAnswer("" + activity.getSelftaughtid(), "" + firstQueistonBean.getQuestionid(),
                            "" + activity.getClassid(), "", "4", "0", "4", "" + timeMap.get(firstQueistonBean.getQuestionid()),
                            uploadPic, activity, "");
                } else {
                    long nowTimeMills = timeMap.get(firstQueistonBean.getQuestionid()) + (TimeUtils.getNowTimeMills() - startTime);
                    timeMap.put(firstQueistonBean.getQuestionid(), nowTimeMills);
                    startTime = TimeUtils.getNowTimeMills();

                    mPresenter.commitAnswer("" + activity.getSelftaughtid(), "" + firstQueistonBean.getQuestionid(),
                            "" + activity.getClassid(), answerEt.getText().toString().trim(), "4", "0", "4", "" + timeMap.get(firstQueistonBean.getQuestionid()),
                            uploadPic, activity, "");
                }

            } else {
                long nowTimeMills = timeMap.get(firstQueistonBean.getQuestionid()) + (TimeUtils.getNowTimeMills() - startTime);
                timeMap.put(firstQueistonBean.getQuestionid(), nowTimeMills);
                startTime = TimeUtils.getNowTimeMills();

                mPresenter.commitAnswer("" + activity.getSelftaughtid(), "" + firstQueistonBean.getQuestionid(),
                        "" + activity.getClassid(), answerEt.getText().toString().trim(), "4", "0", "4", "" + timeMap.get(firstQueistonBean.getQuestionid()),
                        uploadPic, activity, "");
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Below API 24 the camera wrote to DCIM/image.jpg. From API 24 it wrote to photoFile,
        // which takePhoto set. Both paths go through the same compression step.
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    if (Build.VERSION.SDK_INT < 24) {
                        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        String img = new File(path, IMAGE_FILE_NAME).getPath();
                        compressWithLuban(img);
                    } else {
                        compressWithLuban(photoFile.getAbsolutePath());
                    }


                } else {
                    // The toast is shown when external storage is not mounted at result time, and
                    // no picture is added.
                    Toast.makeText(getHoldingActivity(), "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == FILE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                List<String> pathList = new ArrayList<>();
                List<Uri> uris = Matisse.obtainResult(data);
                // Each picked image is compressed separately, and each successful compression
                // appends one picture in compressWithLuban.
                for (int i = 0; i < uris.size(); i++) {
                    // Each picked URI is turned into a file path for Luban.
                    String realPathFromUri = Convert.getRealPathFromUri(getHoldingActivity(), uris.get(i));
                    compressWithLuban(realPathFromUri);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1001 is handled. PermissionUtil asks for storage, then the camera, so
        // the camera is the second permission and result.
        if (requestCode == PermissionUtil.PERMISSION_SCAN_REQUEST_CODE) {
            // Reads index 1 of both arrays, so the request must have asked for at least two
            // permissions.
            if (permissions[1].equals(Manifest.permission.CAMERA) && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                showToast("拍照需要相机权限，不开启将无法正常工作");
            }
        }
    }

    /**
     * Chooses where the camera writes. Below API 24 it uses a file URI into public DCIM. From API
     * 24 it uses a FileProvider content URI (authority: package name plus ".provider") to a temp
     * file in app storage, granting the camera app read access. Without mounted storage, the
     * intent is launched without EXTRA_OUTPUT.
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String status = Environment.getExternalStorageState();
        int deviceVersion = Build.VERSION.SDK_INT;
        if (status.equals(Environment.MEDIA_MOUNTED)) {//判断是否有SD卡
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            photoFile = new File(path, IMAGE_FILE_NAME);
            if (deviceVersion < 24) {
                Uri uri = Uri.fromFile(photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                try {
                    // If creating the temp file fails, photoFile is left null, and the intent gets
                    // no output URI.
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    Uri imageUri = FileProvider.getUriForFile(
                            getHoldingActivity(),
                            getHoldingActivity().getPackageName() + ".provider", photoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);

    }

    /**
     * 生成文件名
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        // createTempFile inserts a random part between this prefix and ".jpg", so photos taken
        // within the same second still get distinct files.
        String fileName = "JPEG_" + timeStamp + "_";
        // App-specific external pictures folder. This is where the FileProvider URI built in
        // takePhoto points.
        File storageDir = getHoldingActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(fileName, ".jpg", storageDir);
    }


    /**
     * 压缩图片
     */
    private void compressWithLuban(String path) {
        final List<File> files = new ArrayList<>();
        // Files of 100 KB or less are not compressed. Luban runs the work in the background and
        // reports through the listener. Each call handles one image and appends at most one
        // picture.
        Luban.with(getHoldingActivity())
                .ignoreBy(100)
                .load(new File(path))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showProgress();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Appends the compressed file. When this makes three pictures, the add
                        // cell is replaced by the new picture. Otherwise the picture is inserted
                        // before a fresh add cell. For example, [a, +] plus b becomes [a, b, +],
                        // and then plus c becomes [a, b, c].
                        hideProgress();
                        filePath.add(file.getAbsolutePath());
                        if (filePath.size() == 3) {
                            mPicList.removeLast();
                            mPicList.addLast(new DiscussSendDataBean(file.getAbsolutePath(), 0, "", ""));
                        } else {
                            mPicList.removeLast();
                            mPicList.addLast(new DiscussSendDataBean(file.getAbsolutePath(), 0, "", ""));
                            mPicList.addLast(new DiscussSendDataBean("", 3, "", ""));
                        }
                        chooseAdapter.setNewData(mPicList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a compression error only the progress dialog is hidden, and nothing
                        // is added.
                        hideProgress();
                    }
                }).launch();
    }


    /**
     * Called after a successful submit, with respData as the saved picture string. The question is
     * marked complete. The stored time is reset to 0 because it has already been sent, and the
     * timer restarts. The trimmed text becomes lastAnswer. Both lists are rebuilt from the server
     * string, so local paths are replaced by server URLs and no longer count as needing upload.
     */
    @Override
    public void commitAnswer(String respData, String respInfo) {
        try {
            firstQueistonBean.setIscomplete(true);
            showToast("提交成功");
            picUrl = respData;
            firstQueistonBean.setHavepic(picUrl);
            startTime = TimeUtils.getNowTimeMills();
            timeMap.put(firstQueistonBean.getQuestionid(), 0L);
            lastAnswer = answerEt.getText().toString().trim();
            lastPath = picUrl;
            firstQueistonBean.setHavepic(picUrl);
            firstQueistonBean.setAnswercontent(answerEt.getText().toString().trim());

            filePath.clear();
            mPicList.clear();
            if (TextUtils.isEmpty(picUrl)) {
                mPicList.add(new DiscussSendDataBean("", 3, "", ""));
                chooseAdapter.setNewData(mPicList);
            } else {
                String[] picSplit = picUrl.split(",");
                for (int i = 0; i < picSplit.length; i++) {
                    filePath.add(picSplit[i].trim());
                    if (picSplit[i].trim().contains("fileid")) {
                        String[] split = picSplit[i].split("=");
                        String fileid = split[split.length - 1];
                        mPicList.add(new DiscussSendDataBean(picSplit[i].trim(), 0, "", fileid));
                    } else {
                        mPicList.add(new DiscussSendDataBean(picSplit[i].trim(), 0, "", ""));
                    }
                }
                if (picSplit.length != 3) {
                    mPicList.addLast(new DiscussSendDataBean("", 3, "", ""));
                }
                chooseAdapter.setNewData(mPicList);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Called after the server deletes the picture at position. The stored list is rebuilt without
     * that entry, so "a,b,c" minus b gives "a,c", and deleting the only picture gives "". Entries
     * are compared trimmed.
     */
    @Override
    public void deleteSuccess(int position) {
        try {
            showToast("删除成功");
            // The rebuilt string is recomputed on each loop pass, so only the value after the last
            // entry counts.
            String[] picSplit = picUrl.split(",");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < picSplit.length; i++) {
                if (mPicList.get(position).getUrl().equals(picSplit[i].trim())) {

                } else {
                    sb.append(picSplit[i]);
                    sb.append(",");
                }
                if (TextUtils.isEmpty(sb.toString().trim())) {
                    picUrl = "";
                    lastPath = "";
                } else {
                    picUrl = sb.substring(0, sb.length() - 1).toString();
                    lastPath = sb.substring(0, sb.length() - 1).toString();
                }
            }
            firstQueistonBean.setHavepic(picUrl);
            // Applies the same add-cell fix-up as deleteClicl uses for local pictures. The path is
            // looked up before mPicList.remove, because that lookup reads the entry at position.
            if (filePath.size() == 3) {
                filePath.remove(mPicList.get(position).getUrl());
                mPicList.remove(position);
                mPicList.addLast(new DiscussSendDataBean("", 3, "", ""));
            } else {
                mPicList.removeLast();
                filePath.remove(mPicList.get(position).getUrl());
                mPicList.remove(position);
                mPicList.addLast(new DiscussSendDataBean("", 3, "", ""));
            }
            chooseAdapter.setNewData(mPicList);
        } catch (Exception e) {

        }


    }


    @Override
    public void showProgress() {
        // Skips the dialog while the activity is finishing, because its window is closing.
        if (!getHoldingActivity().isFinishing()) {
            showProgressDialog();
        }
    }

    @Override
    public void hideProgress() {
        if (!getHoldingActivity().isFinishing()) {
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
            // Clears the stored user, then starts the login screen in a new task. CLEAR_TASK
            // together with NEW_TASK clears the existing back stack.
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
        return R.layout.self_short_answer_quesiton_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens a new timing interval each time the question becomes visible. onPause closes it.
        startTime = TimeUtils.getNowTimeMills();
        UMService.statsStartInFragment("SelfShortAnswerFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Adds the time on screen to the shared map, hides the keyboard and ends the page
        // statistics.
        long nowTimeMills = timeMap.get(firstQueistonBean.getQuestionid()) + (TimeUtils.getNowTimeMills() - startTime);
        timeMap.put(firstQueistonBean.getQuestionid(), nowTimeMills);
        InputMethodManager imm = (InputMethodManager) getHoldingActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getHoldingActivity().getWindow().getDecorView().getWindowToken(), 0);
        UMService.statsEndInFragment("SelfShortAnswerFragment");
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}

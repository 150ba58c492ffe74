/*
 * Shows one short-answer question of a course slide and lets the student answer it with text and
 * picture attachments. The UI switches between editable, timed, submitted, timed-out and
 * answer-pushed states. initView reads the shared question list and slide data from the holding
 * CourseBaseActivity and picks the question at the saved or passed index. It then builds the
 * picture grid from the question's comma-separated picture list and chooses a state from the
 * send-answer flag, the activity's answer flag, the time limit and the answer id. Submitting,
 * deleting and polling go through OnCourseQuestionPresenter, whose results arrive in the view
 * callbacks here and rewrite the question bean, the grid and the countdown text. Timers started in
 * onResume poll every minute until onPause cancels them, and filePath and mDataList must be edited
 * in step.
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
import com.norbetro.educationapp.Adapter.studyAdapter.course.CourseQuestionItemAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseQuestionFragment;
import com.norbetro.educationapp.Model.data.DiscussSendDataBean;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseAnalysisResp;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseCommitResp;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseResp;
import com.norbetro.educationapp.Presenter.course.OnCourseQuestionPresenter;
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
import com.norbetro.educationapp.View.EducationCountDown;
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
import java.util.Timer;
import java.util.TimerTask;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the presenter's view: the IOnCourseQuesitonView callbacks below receive commit, delete,
 * polling and start-time results and redraw this question's state.
 */
public class CourseShortAnswerFragment extends BaseQuestionFragment implements IOnCourseQuesitonView{

    @BindView(R.id.course_question_item_rv)
    EducationLinearHorizontalRecyclerView courseQuestionItemRv;
    @BindView(R.id.course_short_answer_tv_content)
    TextView courseShortAnswerTvContent;
    @BindView(R.id.course_short_answer_tv_type_desc)
    TextView courseShortAnswerTvTypeDesc;
    @BindView(R.id.course_short_answer_tv_score)
    TextView courseShortAnswerTvScore;
    @BindView(R.id.answer_et)
    EditText answerEt;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    Unbinder unbinder;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.file_grid)
    RecyclerView fileGrid;
    @BindView(R.id.rl_grid)
    RelativeLayout rlGrid;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;

    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;

    EducationCheckWithTitleDialog dialog;

    /**
     * Comma-separated picture list of the current answer as last known from the question bean or
     * the server; commit, delete and push results rewrite it, and it is split again to rebuild
     * filePath and mDataList.
     */
    private String picurl = "";
    private OnCourseQuestionPresenter mPresenter;
    /**
     * Holding activity, which owns the shared countdown label, the previous and next buttons, the
     * slide data and the answer flag that all question fragments use.
     */
    private CourseBaseActivity  parentActivity;
    /**
     * Countdown for a timed question. initView creates it, onPause cancels it unless a picture
     * viewer was opened, onResume starts it again, and navigation, submission or a pushed answer
     * cancel it and set it to null.
     */
    private EducationCountDown mCountdown;
    /**
     * Question list taken from the activity; the timer thread reads it and pollingQuestionsSuccess
     * appends to it, both inside synchronized blocks on the list itself.
     */
    private List<OnCourseResp.DataBean> mQuestionList;
    /**
     * The bean at position index, not necessarily the first question; answer text, answer id,
     * start time, picture list and item description are written back to it in place.
     */
    private OnCourseResp.DataBean firstQuestion;
    private CourseQuestionItemAdapter mQuestionItemAdapter;
    private String slideImage;
    private String pageIndex;

    private String teachingId;
    private String slideId;
    @BindView(R.id.tv_slide_index)
    TextView tvSlideIndex;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.layout_analysis)
    LinearLayout layoutAnalysis;

    private static final int CAMERA_REQUEST_CODE = 1;      //拍照的请求码
    private static final String IMAGE_FILE_NAME = "image.jpg";    //图片名称
    /**
     * File the camera app writes to; takePhoto sets it, and onActivityResult reads it back on API
     * 24 and later.
     */
    private File photoFile = null;
    private static  final  int FILE_REQUEST_CODE = 2;  //选择文件的请求码
    /**
     * One entry per attached picture: a server URL for a stored picture or a local path for a
     * newly compressed one. commitcourseAnswer uploads only the entries that do not start with
     * http.
     */
    private LinkedList<String> filePath = new LinkedList<String>();
    private EducationActionSheetThreeeDialog choosePicDialog ;//选择图片的弹窗
    private AnswerQuestionPicAdapter chooseAdapter;
    /**
     * Grid items for chooseAdapter: kind 0 items hold pictures and a kind 3 item is the add tile,
     * which the code keeps at the end. Many edits below remove or append at the tail on that
     * assumption.
     */
    private LinkedList<DiscussSendDataBean> mDataList = new LinkedList<>();
    private EducationShowLargePicDialog showPicDialog;

    /**
     * Position of this question in mQuestionList; it comes from saved state or the "index"
     * argument and selects firstQuestion, the header text and the navigation limits.
     */
    private int index;


    /**
     * Polls every minute whether the answer has been pushed; only started while the question's
     * send-answer flag is 1.
     */
    private Timer pollingAnalysisTimer;
    /**
     * Polls every minute for a changed slide image and for questions added to the slide.
     */
    private Timer pollingImageAndQuestionTimer;

    /**
     * Start of the answering interval as formatted text; set in onResume and after each successful
     * commit, then subtracted from the end time in commitcourseAnswer.
     */
    private String startdate;
    /**
     * True from onResume until a commit or onDestroyView. In the mode where answers stay editable,
     * a countdown finishing on entered content auto-commits only while this is true.
     */
    private boolean isRefreshing;

    /**
     * Set before a picture dialog opens so the next onPause leaves the countdown running; onPause
     * clears it again.
     */
    private boolean isImage = false; //是否为查看题干图片逻辑

    /**
     * The fragment must carry an arguments Bundle with "index" (changeFragment supplies one)
     * unless it is being recreated, in which case the saved index wins. initView runs only after
     * ButterKnife has bound the views.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
         unbinder = ButterKnife.bind(this, view);
        if(savedInstanceState != null){
            index = savedInstanceState.getInt("index",0);
        }else{
            Bundle bundle =this.getArguments();//得到传入的参数
            index = bundle.getInt("index",0);
        }
        initView();
        return  view;
    }

    /**
     * Saves index so a recreated fragment shows the same question instead of the default 0.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("index",index);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_short_answer_fragment;
    }

    /**
     * Builds the whole screen for the question at index. Order matters: the question must be
     * picked before any view is filled, and filePath and mDataList are rebuilt before the state
     * branch at the end trims the add tile or locks the grid.
     */
    private void initView() {
        mPresenter = new OnCourseQuestionPresenter(this);

        mQuestionList = ((CourseBaseActivity)getHoldingActivity()).getmQuestionList();
        parentActivity  =  (CourseBaseActivity)getHoldingActivity();
        slideImage = parentActivity.getSlideImage();
        teachingId  = parentActivity.getTeachingId();
        slideId  = parentActivity.getSlideId();
        pageIndex  =  parentActivity.getPageIndex();
        firstQuestion =  mQuestionList.get(index);
        isImage = false;
        // No start time means the question is opened for the first time; the presenter records
        // one, and the saveStartTime callback stores the parsed value on the bean, falling back to
        // the local clock if parsing fails.
        if(firstQuestion.getStarttime() == null)
            mPresenter.saveStartTime(teachingId,""+firstQuestion.getQuestionid());
       ((CourseBaseActivity)getHoldingActivity()).getTvCountDown().setVisibility(View.VISIBLE);

        sdvImage.setImageURI(Uri.parse(slideImage));
        tvSlideIndex.setText("第"+pageIndex+"页");
        // The header shows the 1-based position over the list size; for example, index 2 in a list
        // of 5 questions gives 3/5 after the question-type label.
        courseShortAnswerTvTypeDesc.setText("问答题"+(index+1) +"/" + mQuestionList.size());
        courseShortAnswerTvScore.setText("("+firstQuestion.getScore()+"分"+")");

        ContentTextUtil util = new ContentTextUtil();
        // ContentTextUtil renders the question content into the TextView; the clickable movement
        // method lets embedded images receive taps.
        util.changeText(courseShortAnswerTvContent,firstQuestion.getQuestioncontent(),getHoldingActivity(),"course");
        courseShortAnswerTvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());

        //点击显示图片
        util.setmListener(new ContentTextUtil.contextImageClickListener() {
            @Override
            public void ImageClick(Map<Integer, String> stringMap, int currentIndex) {
                // Marks that a picture viewer is opening so the following onPause does not cancel
                // the countdown.
                isImage = true;
                EducationCoursePicDialog educationCoursePicDialog = new EducationCoursePicDialog(getHoldingActivity(),getHoldingActivity(),(HashMap<Integer, String>) stringMap,currentIndex);
                educationCoursePicDialog.show();
            }
        });

        // The strip of question items at the top uses the same list and index;
        // notifyDataSetChanged is called again whenever a bean's item description or answer id
        // changes.
        mQuestionItemAdapter = new CourseQuestionItemAdapter(mQuestionList,index);
        courseQuestionItemRv.setAdapter(mQuestionItemAdapter);

        mQuestionItemAdapter.notifyDataSetChanged();
        // Scrolls to the item after the current one so that it is also in view.
        courseQuestionItemRv.smoothScrollToPosition(index+1);
        // Tapping an earlier question opens it freely. A later question opens only if the question
        // right before it has a non-null answer id, and -1 from a timeout or pushed answer counts.
        // For example, from index 1 a tap on position 3 checks the question at position 2.
        courseQuestionItemRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The strip scrolls one item past the tapped one, except for the last item, which
                // has nothing after it.
                if (position < mQuestionList.size() - 1) {
                    courseQuestionItemRv.smoothScrollToPosition(position + 1);
                }

                if( position != index ){
                    if( position < index )
                        changeFragment(position);
                    else if(mQuestionList.get(position-1).getAnswerid() == null ){
                        showToast("请作答之前的题目。");

                    }else{
                        changeFragment(position);
                    }
                }

            }
        });

        // There is no previous question on the first index and no next one on the last, so those
        // activity buttons are hidden.
        if( index== 0 ){
            ((CourseBaseActivity)getHoldingActivity()).getTvPrevious().setVisibility(View.GONE);
        }else {
            ((CourseBaseActivity)getHoldingActivity()).getTvPrevious().setVisibility(View.VISIBLE);
        }

        if( index == mQuestionList.size() -1 ){
            ((CourseBaseActivity)getHoldingActivity()).getTvNext().setVisibility(View.GONE);
        }else {
            ((CourseBaseActivity)getHoldingActivity()).getTvNext().setVisibility(View.VISIBLE);
        }

        ((CourseBaseActivity)getHoldingActivity()).getTvNext().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving forward needs an answer id on the current question; -1 set by a timeout
                // or a pushed answer also passes.
                if( firstQuestion.getAnswerid() == null ){
                    showToast("完成当前题目才能进入下一题。");
                }else{
                    // The countdown is cancelled before leaving so it no longer writes into the
                    // shared countdown label that the next fragment uses.
                    if( mCountdown != null ){
                        mCountdown.cancel();
                        mCountdown = null;
                    }
                    changeFragment(index+1);
                }


            }
        });

        ((CourseBaseActivity)getHoldingActivity()).getTvPrevious().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( mCountdown != null ){
                    mCountdown.cancel();
                    mCountdown = null;
                }
                // Going back removes this fragment, while going forward adds a new one through
                // changeFragment.
                removeFragment();

            }
        });
        //right
        //解析
        if (TextUtils.isEmpty(firstQuestion.getRightanswer())) {
            // The right-answer row is hidden when the question has no right answer;
            // layoutAnalysis, which holds the analysis, gets its visibility from the state
            // branches further down.
            llRight.setVisibility(View.GONE);
        } else {
            new ContentTextUtil().changeText(tvRightAnswer, firstQuestion.getRightanswer(),getHoldingActivity(),"");
            tvRightAnswer.setMovementMethod(EducationClickableMovementMethod.getInstance());
            llRight.setVisibility(View.VISIBLE);
        }

        new ContentTextUtil().changeText(tvAnalysis,firstQuestion.getAnalysis(),getHoldingActivity(),"");
        tvAnalysis.setMovementMethod(EducationClickableMovementMethod.getInstance());
        // Seed the picture list from the question bean, which holds the server's comma-separated
        // URLs or an empty value.
        picurl = firstQuestion.getHavepic();

        // Pictures are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getHoldingActivity(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        fileGrid.setLayoutManager(gridLayoutManager);
        // The adapter is built over mDataList, and every later setNewData call passes that same
        // list after it has been edited.
        chooseAdapter = new AnswerQuestionPicAdapter(mDataList, getHoldingActivity(), 1);
        fileGrid.setAdapter(chooseAdapter);

        // Fields survive when the view is rebuilt from the back stack, so both lists are cleared
        // before being filled from picurl again.
        mDataList.clear();
        filePath.clear();
        if (TextUtils.isEmpty(picurl)) {
            // Without pictures the grid holds just the add tile.
            mDataList.add(new DiscussSendDataBean("", 3,"",""));
            chooseAdapter.setNewData(mDataList);
        } else {
            // Each URL becomes a picture item. A URL containing "fileid" also gets the text after
            // its last "=" as the file id; for example, a URL ending in fileid=42 gets file id 42,
            // which deleteClicl uses to choose deleteFileNew.
            String[] urls = picurl.split(",");
            for (int i = 0; i < urls.length; i++) {
                filePath.add(urls[i]);
                if(urls[i].contains("fileid")){
                    String[] split = urls[i].split("=");
                    String fileId = split[split.length - 1];
                    mDataList.add(new DiscussSendDataBean(urls[i], 0,"",fileId));
                }else{
                    mDataList.add(new DiscussSendDataBean(urls[i], 0,"",""));
                }

            }
            // With exactly one picture no add tile is appended, so that picture alone fills the
            // grid; with two or more pictures an add tile follows them.
            if(urls.length !=1){
                mDataList.addLast(new DiscussSendDataBean("", 3,"",""));
            }

            chooseAdapter.setNewData(mDataList);

        }


        //选择图片集合
        chooseAdapter.setmListener(new AnswerQuestionPicAdapter.itemClickListenner() {
            @Override
            public void addClick(int position) {

                // Action sheet with take photo, choose from album and cancel.
                choosePicDialog = new EducationActionSheetThreeeDialog(getHoldingActivity(), getHoldingActivity(), "拍照", "从相册选取", "取消");
                choosePicDialog.setListener(new EducationActionSheetThreeeDialog.OnButtonClickListener() {
                    @Override
                    public void one() {
                        //拍照
                        if (!PermissionUtil.checkPhotoPermission(getHoldingActivity())) {
                            // When the permission check fails nothing opens here;
                            // onRequestPermissionsResult calls takePhoto if a camera request under
                            // PERMISSION_SCAN_REQUEST_CODE is later granted.
                            return;
                        }
                        takePhoto();

                    }

                    @Override
                    public void two() {

                        //从相册选取
                        if (!PermissionUtil.checkPhotoPermission(getHoldingActivity())) {
                            return;
                        }
                        // Matisse opens from the visible fragment, so the result reaches
                        // onActivityResult with FILE_REQUEST_CODE. Only JPEG and PNG are offered,
                        // and the selectable count is 1 minus the pictures held, so with none held
                        // one image can be picked.
                        Matisse.from(getHoldingActivity().getVisibleFragment()).choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                .countable(true)
                                .maxSelectable(1 - filePath.size())
                                .gridExpectedSize(SizeUtils.dp2px(120)).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .imageEngine(new MyGlideEngine()).forResult(FILE_REQUEST_CODE);


                    }

                    @Override
                    public void cancel() {


                    }
                });
                choosePicDialog.show();


            }


            @Override
            public void deleteClicl(int position) {
                // Items with a file id are deleted by deleteFileNew and items without one by
                // deleteFile. In both cases a server picture, whose URL starts with http, leaves
                // the lists only when deleteSuccess runs, while a local one is removed here at
                // once.
                if(mDataList.get(position).getFileid() != null && !TextUtils.isEmpty(mDataList.get(position).getFileid())){
                    //调用新事件删除
                    if(    mDataList.get(position).getUrl().startsWith("http")){ //证明是接口返回的图片
                        mPresenter.deleteFileNew(""+firstQuestion.getQuestionid(),mDataList.get(position).getFileid(),position);
                    }else{
                        // With one picture its item is removed and an add tile appended. With
                        // more, the trailing add tile goes first, then the item, then a fresh add
                        // tile goes on the end; position stays valid because the removed tail lies
                        // after it.
                        if (filePath.size() == 1) {
                            filePath.remove(mDataList.get(position).getUrl());
                            mDataList.remove(position);
                            mDataList.addLast(new DiscussSendDataBean("", 3,"",""));
                        } else {
                            mDataList.removeLast();
                            filePath.remove(mDataList.get(position).getUrl());
                            mDataList.remove(position);
                            mDataList.addLast(new DiscussSendDataBean("", 3,"",""));
                        }

                        chooseAdapter.setNewData(mDataList);
                    }
                }else{
                    if(    mDataList.get(position).getUrl().startsWith("http")){ //证明是接口返回的图片
                        mPresenter.deleteFile(""+firstQuestion.getQuestionid(),position);
                    }else{
                        // Same local removal as above for items without a file id: drop the item
                        // and put an add tile at the end.
                        if (filePath.size() == 1) {
                            filePath.remove(mDataList.get(position).getUrl());
                            mDataList.remove(position);
                            mDataList.addLast(new DiscussSendDataBean("", 3,"",""));
                        } else {
                            mDataList.removeLast();
                            filePath.remove(mDataList.get(position).getUrl());
                            mDataList.remove(position);
                            mDataList.addLast(new DiscussSendDataBean("", 3,"",""));
                        }

                        chooseAdapter.setNewData(mDataList);
                    }

                }


            }

            @Override
            public void onItemClick(int position) {

                // Tapping a picture opens it full size from its URL or local path.
                showPicDialog = new EducationShowLargePicDialog(getHoldingActivity(),getHoldingActivity(),mDataList.get(position).getUrl(),null);
                showPicDialog.show();
            }
        });


        // Restores text kept on the bean, so an answer typed earlier reappears after navigating
        // away and back.
        answerEt.setText(firstQuestion.getAnswercontent());
        answerEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit copies the trimmed text into the bean, which keeps it when this
                // fragment is replaced.
                firstQuestion.setAnswercontent(answerEt.getText().toString().trim());

            }
        });

        // Only flag value 1 leads to the answerable branches; any other value goes to the
        // read-only branch at the end, the only place in initView that shows the analysis.
        if(firstQuestion.getSendanswerflag() == 1){ //答案未推送
            // In this mode the editor stays open after a submission until time runs out; the else
            // branch locks the question once it has an answer id.
            if( parentActivity.getAnswerflag() == 1 ){//提交后答案可修改
                // A limit of 0 means no countdown; the label shows that the question has no time
                // limit.
                if(firstQuestion.getAnswertimelimit()==0){//无时间限制
                    ((CourseBaseActivity)getHoldingActivity()).getTvCountDown().setText("无限时");
                }else{
                    // The remaining time is the limit in seconds times 1000 minus the milliseconds
                    // since the start; for example, a 120 s limit started 30000 ms ago leaves
                    // 120000 - 30000 = 90000 ms.
                    long startTime;
                    // A missing start time is set to now and stored on the bean, so later openings
                    // count from this first one.
                    if(firstQuestion.getStarttime()  == null){
                        startTime = TimeUtils.getNowTimeMills();
                        firstQuestion.setStarttime(startTime);
                    }else{
                        startTime =firstQuestion.getStarttime();
                    }

                    // Server time is used when the application has one, which keeps the deadline
                    // consistent with the server's start time; otherwise the local clock is used.
                    long nowTimeMills = EducationApplication.getServertime()==null?TimeUtils.getNowTimeMills():EducationApplication.getServertime();
                    long diff = nowTimeMills - startTime ;
                    long leftTime = firstQuestion.getAnswertimelimit() * 1000 - diff;
                    // Zero or negative remaining time means the deadline has passed before the
                    // screen opened.
                    if(leftTime <=0  ){ //已经超时
                        //不可编辑  状态设置为已经超时
                        if(firstQuestion.getAnswerid() == null || firstQuestion.getAnswerid() == -1 ){ //未作答
                            // -1 marks an unanswered question that timed out; navigation treats it
                            // as answered so later questions become reachable.
                            firstQuestion.setAnswerid((long) -1);
                            // The grid is shown only when pictures exist; without pictures there
                            // is nothing to display once editing is off.
                            if(filePath == null || filePath.isEmpty() ){
                                rlGrid.setVisibility(View.GONE);
                            }else{
                                rlGrid.setVisibility(View.VISIBLE);
                            }

                            // With exactly one picture the builds above leave no add tile, so
                            // nothing is removed. Otherwise the last item is dropped, which is the
                            // add tile after the pictures or the lone add tile when there are
                            // none. setStatus(0) is the mode every read-only branch in this class
                            // uses.
                            if (filePath.size() == 1) {
                                chooseAdapter.setStatus(0);
                            } else {
                                if( !mDataList.isEmpty())
                                    mDataList.removeLast();

                                chooseAdapter.setStatus(0);
                            }
                            // Text and submit button are locked because the deadline has passed.
                            answerEt.setEnabled(false);
                            llCommit.setVisibility(View.GONE);
                            ((CourseBaseActivity)getHoldingActivity()).getTvCountDown().setText("已超时");

                            // The question strip marks this item as timed out.
                            firstQuestion.setItemdesc("已超时");
                            mQuestionItemAdapter.notifyDataSetChanged();
                            courseQuestionItemRv.smoothScrollToPosition(index+1);


                        }else{ //已提交
                            // The answer was submitted before the deadline; the same read-only
                            // setup is applied, labelled as submitted and with no item
                            // description.
                            if(filePath == null || filePath.isEmpty() ){
                                rlGrid.setVisibility(View.GONE);
                            }else{
                                rlGrid.setVisibility(View.VISIBLE);
                            }

                            if (filePath.size() == 1) {
                                chooseAdapter.setStatus(0);
                            } else {
                                if( !mDataList.isEmpty())
                                    mDataList.removeLast();

                                chooseAdapter.setStatus(0);
                            }
                            answerEt.setEnabled(false);
                            llCommit.setVisibility(View.GONE);
                            ((CourseBaseActivity)getHoldingActivity()).getTvCountDown().setText("已提交");
                            firstQuestion.setItemdesc("");
                            mQuestionItemAdapter.notifyDataSetChanged();
                            courseQuestionItemRv.smoothScrollToPosition(index+1);

                        }

                    }else{
                        // A countdown is created only when none exists; onDestroyView sets it to
                        // null, so each new view gets a fresh one.
                        if(mCountdown == null ){
                            mCountdown = new EducationCountDown(leftTime);
                            mCountdown.setListener(new EducationCountDown.CountDownListener() {
                                @Override
                                public void onTick(String time) {
                                    // Each tick writes the formatted remaining time into the
                                    // activity's shared label.
                                    parentActivity.getTvCountDown().setText(time);
                                }

                                @Override
                                public void onFinish() {
                                    // At the deadline there are three outcomes: nothing entered
                                    // becomes timed out, a submitted answer becomes submitted, and
                                    // unsubmitted content is locked and possibly sent.
                                    try {
                                        //判断选择了答案没有
                                        if(filePath.isEmpty() && TextUtils.isEmpty(answerEt.getText().toString().trim())){ //未作答，时间到标记为超时
                                                // No pictures and blank text count as unanswered, so
                                                // the answer id becomes -1 and the item is marked
                                                // timed out.
                                                firstQuestion.setAnswerid((long) -1);
                                                if(filePath == null || filePath.isEmpty() ){
                                                    rlGrid.setVisibility(View.GONE);
                                                }else{
                                                    rlGrid.setVisibility(View.VISIBLE);
                                                }

                                                if (filePath.size() == 1) {
                                                    chooseAdapter.setStatus(0);
                                                } else {
                                                    if( !mDataList.isEmpty())
                                                        mDataList.removeLast();

                                                    chooseAdapter.setStatus(0);
                                                }
                                                // setNewData is needed here because the grid is
                                                // already on screen when the list is trimmed.
                                                chooseAdapter.setNewData(mDataList);
                                                answerEt.setEnabled(false);
                                                llCommit.setVisibility(View.GONE);
                                                parentActivity.getTvCountDown().setText("已超时");

                                                firstQuestion.setItemdesc("已超时");
                                                mQuestionItemAdapter.notifyDataSetChanged();
                                                courseQuestionItemRv.smoothScrollToPosition(index+1);
                                        }else if(firstQuestion.getAnswerid() != null && firstQuestion.getAnswerid() != -1 ){

                                            // The answer was already submitted in this editable
                                            // mode, so the question only locks and shows the
                                            // submitted label.
                                            if(filePath == null || filePath.isEmpty() ){
                                                rlGrid.setVisibility(View.GONE);
                                            }else{
                                                rlGrid.setVisibility(View.VISIBLE);
                                            }

                                            if (filePath.size() == 1) {
                                                chooseAdapter.setStatus(0);
                                            } else {
                                                if( !mDataList.isEmpty())
                                                    mDataList.removeLast();

                                                chooseAdapter.setStatus(0);
                                            }
                                            chooseAdapter.setNewData(mDataList);
                                            answerEt.setEnabled(false);
                                            llCommit.setVisibility(View.GONE);
                                            parentActivity.getTvCountDown().setText("已提交");
                                            firstQuestion.setItemdesc("");
                                            mQuestionItemAdapter.notifyDataSetChanged();
                                            courseQuestionItemRv.smoothScrollToPosition(index+1);

                                        }else{
                                            // Content was entered but never submitted: the editor
                                            // is locked and, while the fragment is resumed, the
                                            // content is sent automatically.
                                            if(filePath == null || filePath.isEmpty() ){
                                                rlGrid.setVisibility(View.GONE);
                                            }else{
                                                rlGrid.setVisibility(View.VISIBLE);
                                            }

                                            if (filePath.size() == 1) {
                                                chooseAdapter.setStatus(0);
                                            } else {
                                                if( !mDataList.isEmpty())
                                                    mDataList.removeLast();

                                                chooseAdapter.setStatus(0);
                                            }
                                            chooseAdapter.setNewData(mDataList);
                                            answerEt.setEnabled(false);

                                            llCommit.setVisibility(View.GONE);
                                            // isRefreshing is true only between onResume and a
                                            // commit or view destruction, so a countdown finishing
                                            // in the background does not submit.
                                            if(isRefreshing){
                                                commitcourseAnswer();
                                            }

                                                // The label is emptied; a successful commit later
                                                // sets it to submitted in commitAnswer.
                                                parentActivity.getTvCountDown().setText("");

                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            });
                            mCountdown.start();
                        }



                    }

                }
            }else{ // 提交后答案不可修改
                // A null answer id means nothing has been submitted yet. -1 counts as answered
                // here, so a question already timed out or pushed goes to the read-only else
                // branch.
                if(firstQuestion.getAnswerid() == null ){ //是否已经作答答
                    if(firstQuestion.getAnswertimelimit()==0){//无时间限制
                        ((CourseBaseActivity)getHoldingActivity()).getTvCountDown().setText("无限时");
                    }else{
                        long startTime;
                        if(firstQuestion.getStarttime()  == null){
                            startTime = TimeUtils.getNowTimeMills();
                            firstQuestion.setStarttime(startTime);
                        }else{
                            startTime =firstQuestion.getStarttime();
                        }

                        long nowTimeMills = EducationApplication.getServertime()==null?TimeUtils.getNowTimeMills():EducationApplication.getServertime();
                        long diff = nowTimeMills - startTime ;
                        long leftTime = firstQuestion.getAnswertimelimit() * 1000 - diff;
                        if(leftTime <=0  ){ //已经超时
                            // The deadline has passed without a submission, so the question is
                            // marked with -1 and locked as timed out.
                            firstQuestion.setAnswerid((long) -1);
                            if(filePath == null || filePath.isEmpty() ){//根据选择的图片数量进行展示
                                rlGrid.setVisibility(View.GONE);
                            }else{
                                rlGrid.setVisibility(View.VISIBLE);
                            }

                            if (filePath.size() == 1) {
                                chooseAdapter.setStatus(0);
                            } else {
                                if( !mDataList.isEmpty())
                                    mDataList.removeLast();

                                chooseAdapter.setStatus(0);
                            }
                            chooseAdapter.setNewData(mDataList);
                            answerEt.setEnabled(false);
                            llCommit.setVisibility(View.GONE);
                            ((CourseBaseActivity)getHoldingActivity()).getTvCountDown().setText("已超时");

                            firstQuestion.setItemdesc("已超时");
                            mQuestionItemAdapter.notifyDataSetChanged();
                            courseQuestionItemRv.smoothScrollToPosition(index+1);

                        }else{
                            if(mCountdown == null ){
                                mCountdown = new EducationCountDown(leftTime);
                                mCountdown.setListener(new EducationCountDown.CountDownListener() {
                                    @Override
                                    public void onTick(String time) {
                                        parentActivity.getTvCountDown().setText(time);
                                    }

                                    @Override
                                    public void onFinish() {
                                        try {
                                            // Blank text and no pictures at the deadline mean
                                            // timed out, as in the editable mode.
                                            if(filePath.isEmpty() && TextUtils.isEmpty(answerEt.getText().toString().trim())){ //未作答，时间到标记为超时

                                                firstQuestion.setAnswerid((long) -1);
                                                if(filePath == null || filePath.isEmpty() ){
                                                    rlGrid.setVisibility(View.GONE);
                                                }else{
                                                    rlGrid.setVisibility(View.VISIBLE);
                                                }

                                                if (filePath.size() == 1) {
                                                    chooseAdapter.setStatus(0);
                                                } else {
                                                    if( !mDataList.isEmpty())
                                                        mDataList.removeLast();

                                                    chooseAdapter.setStatus(0);
                                                }
                                                chooseAdapter.setNewData(mDataList);
                                                answerEt.setEnabled(false);
                                                llCommit.setVisibility(View.GONE);
                                                parentActivity.getTvCountDown().setText("已超时");

                                                firstQuestion.setItemdesc("已超时");
                                                mQuestionItemAdapter.notifyDataSetChanged();
                                                courseQuestionItemRv.smoothScrollToPosition(index+1);
                                            }else if(firstQuestion.getAnswerid() != null ){

                                                // An answer id exists, so the question was submitted
                                                // before the deadline and is only locked.
                                                if(filePath == null || filePath.isEmpty() ){//根据选择的图片数量进行展示
                                                    rlGrid.setVisibility(View.GONE);
                                                }else{
                                                    rlGrid.setVisibility(View.VISIBLE);
                                                }

                                                if (filePath.size() == 1) {
                                                    chooseAdapter.setStatus(0);
                                                } else {
                                                    if( !mDataList.isEmpty())
                                                        mDataList.removeLast();

                                                    chooseAdapter.setStatus(0);
                                                }
                                                chooseAdapter.setNewData(mDataList);
                                                answerEt.setEnabled(false);
                                                llCommit.setVisibility(View.GONE);
                                                parentActivity.getTvCountDown().setText("已提交");
                                                firstQuestion.setItemdesc("");
                                                mQuestionItemAdapter.notifyDataSetChanged();
                                                courseQuestionItemRv.smoothScrollToPosition(index+1);

                                            }else{
                                                // Content entered but not submitted is always
                                                // committed here, unlike the editable mode, which
                                                // checks isRefreshing first.
                                                answerEt.setEnabled(false);

                                                if(filePath == null || filePath.isEmpty() ){
                                                    rlGrid.setVisibility(View.GONE);
                                                }else{
                                                    rlGrid.setVisibility(View.VISIBLE);
                                                }

                                                if (filePath.size() == 1) {
                                                    chooseAdapter.setStatus(0);
                                                } else {
                                                    if( !mDataList.isEmpty())
                                                        mDataList.removeLast();

                                                    chooseAdapter.setStatus(0);
                                                }
                                                chooseAdapter.setNewData(mDataList);

                                                llCommit.setVisibility(View.GONE);
                                                commitcourseAnswer();
                                                parentActivity.getTvCountDown().setText("");

                                            }
                                        }catch (Exception e){

                                        }
                                    }
                                });
                                mCountdown.start();
                            }


                        }

                    }
                }else{ //已经作答过
                    // A submission already exists and answers cannot change, so the grid and
                    // editor are locked and labelled as submitted.
                    if(filePath == null || filePath.isEmpty() ){
                        rlGrid.setVisibility(View.GONE);
                    }else{
                        rlGrid.setVisibility(View.VISIBLE);
                    }

                    if (filePath.size() == 1) {
                        chooseAdapter.setStatus(0);
                    } else {
                        if( !mDataList.isEmpty())
                            mDataList.removeLast();

                        chooseAdapter.setStatus(0);
                    }
                    chooseAdapter.setNewData(mDataList);
                    answerEt.setEnabled(false);
                    llCommit.setVisibility(View.GONE);
                    ((CourseBaseActivity)getHoldingActivity()).getTvCountDown().setText("已提交");
                }

            }
        }else{  //不允许发送
            //移除添加
            if(filePath == null || filePath.isEmpty() ){
                // The answer has been pushed, so answering is over: the grid shows only existing
                // pictures, editing is locked and the analysis becomes visible.
                rlGrid.setVisibility(View.GONE);
            }else{
                rlGrid.setVisibility(View.VISIBLE);
            }

            if (filePath.size() == 1) {
                chooseAdapter.setStatus(0);
            } else {
                if( !mDataList.isEmpty())
                    mDataList.removeLast();

                chooseAdapter.setStatus(0);
            }
            chooseAdapter.setNewData(mDataList);
            answerEt.setEnabled(false);

            llCommit.setVisibility(View.GONE);
            layoutAnalysis.setVisibility(View.VISIBLE);
            // An unanswered or timed-out question gets -1 and the answer-pushed label; a real
            // answer id keeps the submitted label.
            if(firstQuestion.getAnswerid() == null || firstQuestion.getAnswerid() == -1  ){
                firstQuestion.setAnswerid((long) -1);
                ((CourseBaseActivity)getHoldingActivity()).getTvCountDown().setText("已推送答案");

            }else{

                ((CourseBaseActivity)getHoldingActivity()).getTvCountDown().setText("已提交");
            }


        }


    }



    /**
     * Opens the fragment for the question at the given position by its type: 1
     * CourseSingleChoiceFragment, 2 CourseMultChoiceFragment, 3 CourseInputFragment, 4
     * CourseShortAnswerFragment and 6 CourseEnumFragment. For any other type nothing is added. The
     * index goes in the "index" argument that each fragment reads back.
     */
    private void changeFragment(int index) {

        if( mQuestionList.get(index).getQuestiontype() == 1){
            CourseSingleChoiceFragment fragment = new CourseSingleChoiceFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            fragment.setArguments(bundle);

            addFragment(fragment);

        }else if(mQuestionList.get(index).getQuestiontype() == 2){
            CourseMultChoiceFragment fragment = new CourseMultChoiceFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            fragment.setArguments(bundle);

            addFragment(fragment);

        }else if(mQuestionList.get(index).getQuestiontype() == 3){
            CourseInputFragment fragment = new CourseInputFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            fragment.setArguments(bundle);
            addFragment(fragment);
        }else if(mQuestionList.get(index).getQuestiontype() == 4){
            CourseShortAnswerFragment fragment = new CourseShortAnswerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            fragment.setArguments(bundle);
            addFragment(fragment);

        }else if(mQuestionList.get(index).getQuestiontype() == 6){
            CourseEnumFragment fragment = new CourseEnumFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            fragment.setArguments(bundle);
            addFragment(fragment);

        }

    }

    @Override
    public void onDestroyView() {
        // After the views are unbound, isRefreshing is cleared and the countdown cancelled, so a
        // later onFinish cannot try to commit or write into views that are gone.
        super.onDestroyView();

        unbinder.unbind();
        isRefreshing = false;
        if( mCountdown != null ){
            mCountdown.cancel();
            mCountdown = null;
        }
    }

    @OnClick({R.id.tv_commit, R.id.sdv_image})
    public void onViewClicked(View view) {
        // Submit needs typed text or at least one picture; tapping the slide image opens it in the
        // picture dialog with the countdown kept running.
        switch (view.getId()) {
            case R.id.tv_commit:
                //图片和输入的答案不能同时为空
                if(filePath.isEmpty() && TextUtils.isEmpty(answerEt.getText().toString().trim())   ){
                    showToast("请输入答案");
                }else{
                    // The event name is reported to UMService before the answer is sent.
                    UMService.functionStats(getHoldingActivity(),"course_commit_answer");
                    commitcourseAnswer();
                }

                break;
            case R.id.sdv_image:
                isImage = true;
                HashMap<Integer,String> hashMap  = new HashMap<>();
                hashMap.put(0,slideImage);
                EducationCoursePicDialog educationCoursePicDialog = new EducationCoursePicDialog(getHoldingActivity(),getHoldingActivity(),hashMap,0);
                educationCoursePicDialog.show();
                break;
        }
    }

    //回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera results are read from the file takePhoto chose, because that intent carries an
        // output location. Gallery results are content URIs that are turned into file paths, and
        // each picture then goes through compressWithLuban, which adds it to the grid.
        switch (requestCode) {
            case CAMERA_REQUEST_CODE://照相机的回调
                if (resultCode == Activity.RESULT_OK) {
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        //1.设置路径 2.文件
                        if (Build.VERSION.SDK_INT < 24) {
                            // Below API 24 the camera was given DCIM/image.jpg, so the picture is
                            // read from that fixed path.
                            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                            File file = new File(path, IMAGE_FILE_NAME);
                            //鲁班压缩
                            compressWithLuban(file.getPath());
                        } else {

                            // From API 24 on, the picture is in the unique file that
                            // createImageFile made for this shot.
                            File file = photoFile;
                            compressWithLuban(file.getAbsolutePath());

                        }

                    } else {
                        // Without mounted storage the picture cannot be read, so only a toast is
                        // shown.
                        Toast.makeText(getHoldingActivity(), "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
                    }
                }

                break;

            case FILE_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {

                    List<String> mSelectedPath = new ArrayList<>();
                    // Matisse returns the chosen content URIs; Convert maps each to a real path
                    // because Luban loads a File.
                    List<Uri> mSelected = Matisse.obtainResult(data);
                    for (int i = 0; i < mSelected.size(); i++) {
                        String realPathFromUri = Convert.getRealPathFromUri(getHoldingActivity(), mSelected.get(i));
                        compressWithLuban(realPathFromUri);

                    }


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
                // A photo is taken only when the first permission in the result is the camera
                // permission and it was granted; any other outcome shows a toast saying the camera
                // permission is needed.
                if (permissions.length > 0 && grantResults.length > 0 && permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //拍照
                    takePhoto();
                } else {
                    showToast("拍照需要相机权限，不开启将无法正常工作。");
                }

                break;

        }
    }

    /**
     * Below API 24 the camera app gets a file Uri for DCIM/image.jpg. From API 24 on, a file Uri
     * may not be passed to another app, so a unique file in the app's pictures directory is shared
     * through the FileProvider authority packageName.provider.
     */
    private void takePhoto() {

        //指定照相机拍照的意图
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The intent is launched in every case; when storage is not mounted it carries no output
        // location.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //设置路径  新建文件夹
            int sdkInt = Build.VERSION.SDK_INT;
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            photoFile = new File(path, IMAGE_FILE_NAME);
            if (sdkInt < 24) {
                //为什么要file转Uri 为什么要转 因为intent.putExtra(MediaStore.EXTRA_OUTPUT,XX); 参数要求是一个uri
                Uri uri = Uri.fromFile(photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                try {
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {


                    //为什么要file转Uri 为什么要转 因为intent.putExtra(MediaStore.EXTRA_OUTPUT,XX); 参数要求是一个uri
                    Uri uri = FileProvider.getUriForFile(getHoldingActivity(), getHoldingActivity().getPackageName() + ".provider", photoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    // The read grant lets the camera app open the FileProvider Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                }


            }
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);


    }

    //安卓图片处理兼容方法
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        // The prefix is JPEG_ followed by the yyyyMMdd_HHmmss time and an underscore;
        // createTempFile adds a unique part and .jpg, so two shots in the same second still get
        // different files.
        String imageFileName = "JPEG_" + timeStamp + "_";
        // App-specific external pictures directory, reachable through the FileProvider path used
        // in takePhoto.
        File storageDir = this.getHoldingActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    private void compressWithLuban(String path) {

        // Luban compresses in the background; ignoreBy(100) leaves files of up to 100 KB as they
        // are, and the listener adds the result to the grid or reports failure.
        Luban.with(getHoldingActivity())
                .ignoreBy(100)
                .load(new File(path))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // The progress dialog stays up until onSuccess or onError hides it.
                        showProgress();
                    }

                    @Override
                    public void onSuccess(File file) {
                        hideProgress();
                        //添加图片 设置值
                        filePath.add(file.getAbsolutePath());
                        // When this is the first picture, the lone add tile is replaced, which
                        // leaves one picture and no tile. Otherwise the trailing tile is replaced
                        // by the picture and a new tile appended; for example, two pictures and a
                        // tile become three pictures and a tile.
                        if (filePath.size() == 1) {
                            mDataList.removeLast();
                            mDataList.addLast(new DiscussSendDataBean(file.getAbsolutePath(), 0,"",""));

                        } else {// 移除添加按钮，加入图片后再补上添加按钮
                            mDataList.removeLast();

                            mDataList.addLast(new DiscussSendDataBean(file.getAbsolutePath(), 0,"",""));
                            mDataList.addLast(new DiscussSendDataBean("", 3,"",""));
                        }
                        chooseAdapter.setNewData(mDataList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // On failure nothing is added to filePath or the grid.
                        showToast("图片处理失败，请重试。");

                    }
                }).launch();

    }


    @Override
    public void commitAnswer(OnCourseCommitResp data) {
        // Stores the returned answer id and picture list on the bean and rebuilds the grid from
        // the server's list, so local paths become URLs. Only the editable mode with an unpushed
        // answer keeps editing open; every other case locks the question.
        try {
            if( parentActivity.getAnswerflag() == 1 ){ //提交后答案可修改
                // startdate restarts so the next edit's duration counts from this submission.
                startdate = TimeUtils.date2String(new Date());
                firstQuestion.setAnswerid(data.getData().getAnswerid());
                // A null picture list is kept on the bean as an empty string; picurl keeps the raw
                // value, which TextUtils.isEmpty below treats as empty.
                firstQuestion.setHavepic(data.getData().getHavepic() == null ? "" : data.getData().getHavepic());
                picurl =  data.getData().getHavepic();
                showToast("提交成功");
                firstQuestion.setItemdesc("");
                mQuestionItemAdapter.notifyDataSetChanged();
                courseQuestionItemRv.smoothScrollToPosition(index+1);
                // The answer is not pushed yet, so the grid is rebuilt with its add tile and the
                // analysis stays hidden while editing goes on.
                if(firstQuestion.getSendanswerflag() == 1 ){
                    layoutAnalysis.setVisibility(View.GONE);
                    //可编辑
                    filePath.clear();
                    mDataList.clear();
                    if (TextUtils.isEmpty(picurl)) {
                        mDataList.add(new DiscussSendDataBean("", 3,"",""));
                        chooseAdapter.setNewData(mDataList);
                    } else {
                        String[] urls = picurl.split(",");
                        for (int i = 0; i < urls.length; i++) {
                            filePath.add(urls[i]);
                            if(urls[i].contains("fileid")){
                                String[] split = urls[i].split("=");
                                String fileId = split[split.length - 1];
                                mDataList.add(new DiscussSendDataBean(urls[i], 0,"",fileId));
                            }else{
                                mDataList.add(new DiscussSendDataBean(urls[i], 0,"",""));
                            }

                        }

                        if(urls.length !=1){
                            mDataList.addLast(new DiscussSendDataBean("", 3,"",""));
                        }


                        chooseAdapter.setNewData(mDataList);

                    }


                }else{
                    //不可编辑
                    filePath.clear();
                    // The answer is already pushed: the grid is rebuilt read-only without an add
                    // tile, the analysis is shown and the countdown stops.
                    mDataList.clear();
                    if (TextUtils.isEmpty(picurl)) {
                        rlGrid.setVisibility(View.GONE);


                    } else {
                        rlGrid.setVisibility(View.VISIBLE);
                        String[] urls = picurl.split(",");
                        for (int i = 0; i < urls.length; i++) {
                            filePath.add(urls[i]);
                            if(urls[i].contains("fileid")){
                                String[] split = urls[i].split("=");
                                String fileId = split[split.length - 1];
                                mDataList.add(new DiscussSendDataBean(urls[i], 0,"",fileId));
                            }else{
                                mDataList.add(new DiscussSendDataBean(urls[i], 0,"",""));
                            }

                        }

                        chooseAdapter.setStatus(0);
                        chooseAdapter.setNewData(mDataList);

                    }
                    answerEt.setEnabled(false);
                    layoutAnalysis.setVisibility(View.VISIBLE);
                    llCommit.setVisibility(View.GONE);
                    parentActivity.getTvCountDown().setText("已提交");
                    if( mCountdown != null ){
                        mCountdown.cancel();
                        mCountdown = null;
                    }
                }
            }else{ //提交后答案不可修改
                //提交
                answerEt.setEnabled(false);
                startdate = TimeUtils.date2String(new Date());
                firstQuestion.setAnswerid(data.getData().getAnswerid());
                firstQuestion.setHavepic(data.getData().getHavepic() == null ? "" : data.getData().getHavepic());
                showToast("提交成功");
                picurl =  data.getData().getHavepic();
                llCommit.setVisibility(View.GONE);
                if(firstQuestion.getSendanswerflag() == 1 )
                    layoutAnalysis.setVisibility(View.GONE);
                else
                    layoutAnalysis.setVisibility(View.VISIBLE);
                parentActivity.getTvCountDown().setText("已提交");
                firstQuestion.setItemdesc("");
                mQuestionItemAdapter.notifyDataSetChanged();
                courseQuestionItemRv.smoothScrollToPosition(index+1);
                if( mCountdown != null ){
                    mCountdown.cancel();
                    mCountdown = null;
                }

                //不可编辑
                filePath.clear();
                // The server's picture list replaces local paths, and the grid becomes read-only
                // with no add tile.
                mDataList.clear();
                if (TextUtils.isEmpty(picurl)) {
                    rlGrid.setVisibility(View.GONE);


                } else {
                    rlGrid.setVisibility(View.VISIBLE);
                    String[] urls = picurl.split(",");
                    for (int i = 0; i < urls.length; i++) {
                        filePath.add(urls[i]);
                        if(urls[i].contains("fileid")){
                            String[] split = urls[i].split("=");
                            String fileId = split[split.length - 1];
                            mDataList.add(new DiscussSendDataBean(urls[i], 0,"",fileId));
                        }else{
                            mDataList.add(new DiscussSendDataBean(urls[i], 0,"",""));
                        }
                    }

                    chooseAdapter.setStatus(0);
                    chooseAdapter.setNewData(mDataList);

                }
            }
        }catch (Exception e){

        }
    }

    @Override
    public void deleteSuccess(int status) {
        // status is the grid position that deleteClicl passed to the presenter. The deleted URL is
        // dropped from picurl before the lists change, because it is read from mDataList at that
        // position. For example, picurl "a,b,c" with "b" deleted becomes "a,c".
        try{
            showToast("删除成功");

            String[] deleteStrings =    picurl.split(",");
            StringBuilder stringBuilder = new StringBuilder();
            for(int i=0; i<deleteStrings.length;i++){
                if(!mDataList.get(status).getUrl().equals(deleteStrings[i])){
                    stringBuilder.append(deleteStrings[i]).append(",");
                }
                if(TextUtils.isEmpty(stringBuilder.toString().trim())){
                    picurl = "";
                }else{
                    picurl = stringBuilder.substring(0, stringBuilder.length() - 1).toString();
                }
            }
            // The bean gets the shortened list, so reopening the question does not show the
            // deleted picture.
            firstQuestion.setHavepic(picurl);
            // Same list update as a local deletion: remove the item, remove the trailing tile
            // first when there are several pictures, then append a fresh add tile.
            if (filePath.size() == 1) {
                filePath.remove(mDataList.get(status).getUrl());
                mDataList.remove(status);
                mDataList.addLast(new DiscussSendDataBean("", 3,"",""));
            } else {
                mDataList.removeLast();
                filePath.remove(mDataList.get(status).getUrl());
                mDataList.remove(status);
                mDataList.addLast(new DiscussSendDataBean("", 3,"",""));
            }
            chooseAdapter.setNewData(mDataList);


        }catch (Exception e){
            // Failures are only logged; the lists stay as they were.
            PrintUtils.E(e.getMessage());
        }
    }

    @Override
    public void pollingAnalysisSuccess(OnCourseAnalysisResp data) {
       // Acts only once the polled flag differs from 1, which means the answer has been pushed.
       // Polling then stops, the flag and picture list are copied to the bean, the grid and editor
       // are locked, the analysis is shown and the countdown stops.
       try {
           if(data.getData().getSendanswerflag() != 1){
               if(pollingAnalysisTimer != null ){
                   pollingAnalysisTimer.cancel();
                   pollingAnalysisTimer = null;
               }

               firstQuestion.setSendanswerflag(data.getData().getSendanswerflag());

               firstQuestion.setHavepic(data.getData().getHavepic());
               picurl = data.getData().getHavepic();
               filePath.clear();
               mDataList.clear();
               if (TextUtils.isEmpty(picurl)) {
                   rlGrid.setVisibility(View.GONE);
               } else {
                   rlGrid.setVisibility(View.VISIBLE);
                   String[] urls = picurl.split(",");
                   for (int i = 0; i < urls.length; i++) {
                       filePath.add(urls[i]);
                       if(urls[i].contains("fileid")){
                           String[] split = urls[i].split("=");
                           String fileId = split[split.length - 1];
                           mDataList.add(new DiscussSendDataBean(urls[i], 0,"",fileId));
                       }else{
                           mDataList.add(new DiscussSendDataBean(urls[i], 0,"",""));
                       }
                   }
                   chooseAdapter.setStatus(0);
                   chooseAdapter.setNewData(mDataList);
               }

               answerEt.setEnabled(false);
               llCommit.setVisibility(View.GONE);
               layoutAnalysis.setVisibility(View.VISIBLE);
               if( mCountdown != null ){
                   mCountdown.cancel();
                   mCountdown = null;
               }

               // A real answer id keeps the submitted label; an unanswered or timed-out question
               // gets -1 and the pushed item description.
               if(firstQuestion.getAnswerid() != null && firstQuestion.getAnswerid() != -1){
                   firstQuestion.setItemdesc("");
                   mQuestionItemAdapter.notifyDataSetChanged();
                   courseQuestionItemRv.smoothScrollToPosition(index+1);
                   parentActivity.getTvCountDown().setText("已提交");
               }else{
                   firstQuestion.setAnswerid((long)-1);
                   firstQuestion.setItemdesc("已推送");
                   mQuestionItemAdapter.notifyDataSetChanged();
                   courseQuestionItemRv.smoothScrollToPosition(index+1);
                   parentActivity.getTvCountDown().setText("已推送答案");
               }
           }


       }catch (Exception e){

       }

    }

    @Override
    public void pollingQuestionsSuccess(OnCourseResp data) {
        // New questions are appended under the list lock because the polling timer task reads the
        // same list. The header count is updated, and the next button is shown because a question
        // now follows this one.
        try {
            if(data.getData().size() !=0){
                synchronized (mQuestionList) {
                    mQuestionList.addAll(data.getData());
                }
                mQuestionItemAdapter.setNewData(mQuestionList);
                courseShortAnswerTvTypeDesc.setText("问答题"+(index+1) +"/" + mQuestionList.size());
                parentActivity.getTvNext().setVisibility(View.VISIBLE);
            }
        }catch (Exception e){

        }
    }

    @Override
    public void pollingQuestionImageSuccess(String data) {
        try {
            // The new slide image is also stored on the activity, so fragments that open later use
            // it instead of the old one.
            slideImage = data;
            parentActivity.setSlideImage(data);
            sdvImage.setImageURI(Uri.parse(data));
        }catch (Exception e){

        }


    }

    @Override
    public void saveStartTime(String startTime) {
        // A start time that cannot be parsed, such as null or non-numeric text, falls back to the
        // local clock so the countdown still has a start.
        try {
            firstQuestion.setStarttime(Long.valueOf(startTime));
        }catch (Exception e){
            firstQuestion.setStarttime( TimeUtils.getNowTimeMills());
        }

    }

    @Override
    public void showProgress() {
        // A fragment that is no longer attached to an activity skips the dialog.
        if(getHoldingActivity() != null )
            showProgressDialog();
    }

    @Override
    public void hideProgress() {
        if(getHoldingActivity() != null )
            hideProgressDialog();

    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        // Clears the stored user and opens the login screen in a new task that replaces the old
        // one, so back does not return to this question.
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(getHoldingActivity(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }catch (Exception e){

        }

    }

    @Override
    public boolean onBackPressed() {

        return false;
    }

    private void commitcourseAnswer() {
        // Cleared first so a countdown finishing afterwards does not send the same answer again.
        isRefreshing = false;
        String endDate ;
        List<String> answerFiles = new ArrayList<>();

        // Blank text and no pictures send nothing; only the success toast is shown.
        if(filePath.isEmpty()){
            if(TextUtils.isEmpty(answerEt.getText().toString().trim())  ){
                showToast("提交成功");
            }else{
                endDate =   TimeUtils.date2String(new Date());
                // The duration in milliseconds is the end time minus startdate; for example, a
                // start 90 seconds before the end gives 90000.
                long diffTime =   TimeUtils.string2Millis(endDate) - TimeUtils.string2Millis(startdate) ;
                mPresenter.courseCommitAnswer(""+firstQuestion.getQuestionid(),answerEt.getText().toString().trim(), "4", "0", answerFiles, ""+diffTime, startdate, endDate, getHoldingActivity(),parentActivity.getClassid(),"");

            }
        }else{
            // Only local paths are uploaded; URLs starting with http are already stored on the
            // server.
            for (int i = 0 ; i < filePath.size(); i ++){
                if(!filePath.get(i).startsWith("http")){
                    answerFiles.add(filePath.get(i));
                }

            }
            if(answerFiles.isEmpty()){
                // The pictures are already stored on the server, so the current text is sent even
                // when it is empty.
                endDate =   TimeUtils.date2String(new Date());
                long diffTime =   TimeUtils.string2Millis(endDate) - TimeUtils.string2Millis(startdate) ;
                mPresenter.courseCommitAnswer(""+firstQuestion.getQuestionid(),answerEt.getText().toString().trim(), "4", "0", answerFiles, ""+diffTime, startdate, endDate, getHoldingActivity(),parentActivity.getClassid(),"");
            }else{
                endDate =   TimeUtils.date2String(new Date());
                long diffTime =   TimeUtils.string2Millis(endDate) - TimeUtils.string2Millis(startdate) ;
                mPresenter.courseCommitAnswer(""+firstQuestion.getQuestionid(),answerEt.getText().toString().trim(), "4", "0", answerFiles, ""+diffTime, startdate, endDate, getHoldingActivity(),parentActivity.getClassid(),"");

            }

        }



    }

    @Override
    public void onResume() {
        super.onResume();
        // isRefreshing allows an automatic commit when the countdown finishes while the fragment
        // is resumed.
        isRefreshing = true;
        getClass().getSimpleName();
        UMService.statsStartInFragment("CourseShortAnswerFragment");
        // Time spent answering is measured from the latest resume.
        startdate  = TimeUtils.date2String(new Date());
        // The null check keeps repeated resumes from starting a second timer; onPause cancels the
        // timer and sets it to null, and a cancelled Timer cannot be scheduled again.
        if(pollingImageAndQuestionTimer == null ){
            pollingImageAndQuestionTimer = new Timer();
            pollingImageAndQuestionTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread: first after 60 s, then every 60 s.
                    mPresenter.pollingImage(teachingId,slideId);

                    // The ids are joined with commas and the trailing comma cut off; for example,
                    // ids 7, 8 and 9 give "7,8,9".
                    StringBuffer stringBuffer = new StringBuffer();
                    // Locked on the list because pollingQuestionsSuccess may append to it at the
                    // same time.
                    synchronized (mQuestionList) {
                        for(int i = 0; i<mQuestionList.size(); i++){
                            stringBuffer.append(""+mQuestionList.get(i).getQuestionid()).append(",");
                        }
                    }
                    String questionIds =stringBuffer.substring(0,stringBuffer.length()-1).toString();
                        mPresenter.pollingQuestion(slideId,questionIds);

                }
            },60 * 1000,60 * 1000);
        }
        //轮询   有回执
        if(firstQuestion.getSendanswerflag() == 1 && pollingAnalysisTimer == null ){
            // Pushed-answer polling is needed only while the answer has not been pushed;
            // pollingAnalysisSuccess cancels it once the flag changes.
            pollingAnalysisTimer = new Timer();
            pollingAnalysisTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    //调用解析接口
                    mPresenter.pollingAnalysis(""+firstQuestion.getQuestionid());
                }
            },60 * 1000,60 * 1000);
        }

        // Calls start again on the countdown that onPause may have cancelled.
        if( mCountdown != null ){
            mCountdown.start();
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        PrintUtils.E("onPause==="+getClass().getSimpleName());

        // Hides the soft keyboard so it does not stay over the next screen.
        InputMethodManager inputMethodManager = (InputMethodManager) getHoldingActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getHoldingActivity().getWindow().getDecorView()
                .getWindowToken(),0);
        UMService.statsEndInFragment("CourseShortAnswerFragment");

        // Both timers stop while paused, so no polling runs in the background; onResume creates
        // new ones.
        if(  pollingAnalysisTimer !=null){
            pollingAnalysisTimer.cancel();
            pollingAnalysisTimer = null;
        }

        if( pollingImageAndQuestionTimer  !=null ){
            pollingImageAndQuestionTimer.cancel();
            pollingImageAndQuestionTimer = null;
        }

        // The countdown is cancelled on pause except when the pause comes from opening a picture
        // viewer; the flag is then reset for the next pause.
        if( ! isImage ){
            if( mCountdown != null ){
                mCountdown.cancel();
            }
        }
        isImage = false;

    }
}

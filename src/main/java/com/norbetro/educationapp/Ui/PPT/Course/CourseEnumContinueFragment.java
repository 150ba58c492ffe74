/*
 * Shows one enumeration question from the parent course activity's shared question list, with one
 * text field per expected answer, and grades and submits the answer through the presenter.
 * initView reads the shared state from CourseBaseActivity, rebuilds the answer slots from the
 * stored answer JSON, wires the activity's previous/next buttons and sets up the countdown
 * according to sendanswerflag and the activity's answerflag. Presenter callbacks update the shared
 * question bean, so other question fragments built from the same list see its answerid, starttime,
 * answercontent and itemdesc. onResume starts 60-second polling timers for the slide image, new
 * questions and pushed analysis, and onPause cancels them together with the countdown.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.Adapter.studyAdapter.course.CourseQuestionItemAdapter;
import com.norbetro.educationapp.Adapter.studyAdapter.exam.ExamInputAnswerAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseQuestionFragment;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseAnalysisResp;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseCommitResp;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseResp;
import com.norbetro.educationapp.Presenter.course.OnCourseQuestionPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.ContentTextUtil;
import com.norbetro.educationapp.Utils.Convert;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationCheckWithTitleDialog;
import com.norbetro.educationapp.View.Dialog.EducationCoursePicDialog;
import com.norbetro.educationapp.View.EducationClickableMovementMethod;
import com.norbetro.educationapp.View.EducationCountDown;
import com.norbetro.educationapp.View.EducationLinearHorizontalRecyclerView;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the presenter's view interface, so commit, polling, start-time and login callbacks
 * land in the methods below and mutate this fragment's question and views.
 */
public class CourseEnumContinueFragment extends BaseQuestionFragment implements IOnCourseQuesitonView{
    @Override
    protected int getLayoutId() {
        return R.layout.course_enum_fragment;
    }

    @BindView(R.id.course_input_tv_type_desc)
    TextView courseInputTvTypeDesc;
    @BindView(R.id.course_input_tv_score)
    TextView courseInputTvScore;
    @BindView(R.id.course_input_tv_content)
    TextView courseInputTvContent;
    @BindView(R.id.course_input_rv)
    EducationNoScorllLinearVerticalRecyclerView courseInputRv;
    /**
     * Kept so onDestroyView can release the ButterKnife bindings made in onCreateView.
     */
    Unbinder unbinder;

    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.tv_slide_index)
    TextView tvSlideIndex;
    @BindView(R.id.course_question_item_rv)
    EducationLinearHorizontalRecyclerView courseQuestionItemRv;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;
    @BindView(R.id.layout_analysis)
    LinearLayout layoutAnalysis;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;

    /**
     * Position of this question in the shared list, taken from saved state when present and
     * otherwise from the arguments that changeFragment writes.
     */
    private int index;

    /**
     * The same list object the parent activity holds, so questions appended by
     * pollingQuestionsSuccess are visible to every question fragment.
     */
    private List<OnCourseResp.DataBean> mQuestionList;

    /**
     * The question shown here. Its answerid is read as: null means not answered yet, -1 means
     * locked without an answer (timed out or answer pushed), and any other value is the id
     * returned by a commit.
     */
    private OnCourseResp.DataBean firstQuestion;

    private ExamInputAnswerAdapter mAnswerAdapter;
    /**
     * One entry per answer field, edited in place by the adapter's saveText callback and graded by
     * commitcourseAnswer.
     */
    private LinkedList<String> mAnswerList = new LinkedList<>();
    private CourseQuestionItemAdapter mQuestionItemAdapter;

    private String slideImage;
    private String slideId;
    private String teachingId;
    private String pageIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen before initView, which writes to the bound views.
        View view=super.onCreateView(inflater, container, savedInstanceState);
        unbinder=ButterKnife.bind(this,view);
        // Saved state wins over the arguments so a recreated fragment reopens the same question.
        if (null != savedInstanceState){
            index=savedInstanceState.getInt("index",0);
        }else {
            index=getArguments().getInt("index",0);
        }
        initView();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persisted so onCreateView can restore the question position after recreation.
        outState.putInt("index",index);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    EducationCheckWithTitleDialog dialog;

    /**
     * Expected answers parsed from the question's JSON; an empty list when the JSON gives null.
     * Its size decides how many fields are shown and how the score is split.
     */
    private List<String> rightAnswer;

    /**
     * At most one countdown per fragment: every path that leaves, locks or commits the question
     * cancels it and sets it to null so the null check in initView can create a fresh one.
     */
    private EducationCountDown mCountdown;

    private int blankCount;
    /**
     * Per-answer score kept as a one-decimal string so commitcourseAnswer can multiply it with
     * BigDecimal for partial credit.
     */
    private String blankScore;

    private CourseBaseActivity parentActivity;

    /**
     * Set when an image dialog opens, so onPause leaves the countdown running while the student
     * looks at a picture.
     */
    private boolean isImage=false;

    private void initView(){
        mPresenter=new OnCourseQuestionPresenter(this);
        // The holding activity must be a CourseBaseActivity; the cast fails for any other host.
        parentActivity= (CourseBaseActivity) getHoldingActivity();
        mQuestionList=parentActivity.getmQuestionList();
        slideImage=parentActivity.getSlideImage();
        teachingId=parentActivity.getTeachingId();
        slideId=parentActivity.getSlideId();
        pageIndex=parentActivity.getPageIndex();
        firstQuestion = mQuestionList.get(index);
        // With no recorded start time the server is asked to record one; the saveStartTime
        // callback stores the value it returns.
        if(firstQuestion.getStarttime()==null){
            mPresenter.saveStartTime(teachingId, ""+firstQuestion.getQuestionid());
        }
        isImage=false;
        // The countdown text belongs to the activity and is shared by all question fragments, so
        // each fragment sets its own text on it.
        parentActivity.getTvCountDown().setVisibility(View.VISIBLE);
        sdvImage.setImageURI(Uri.parse(slideImage));
        tvSlideIndex.setText("第"+pageIndex+"页");
        // The header counts from one: index 2 in a list of 5 shows 3/5.
        courseInputTvTypeDesc.setText("列举题"+(index+1)+"/"+mQuestionList.size());
        courseInputTvScore.setText("("+firstQuestion.getScore()+"分)");
        ContentTextUtil contentTextUtil = new ContentTextUtil();
        contentTextUtil.changeText(courseInputTvContent, firstQuestion.getQuestioncontent(),getHoldingActivity(),"course");
        courseInputTvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());

        // Images inside the question text open the picture dialog; isImage is set first so the
        // pause caused by the dialog keeps the countdown.
        contentTextUtil.setmListener(new ContentTextUtil.contextImageClickListener() {
            @Override
            public void ImageClick(Map<Integer, String> headerImages, int position) {
                isImage=true;
                new EducationCoursePicDialog(getHoldingActivity(), getHoldingActivity(), (HashMap<Integer, String>) headerImages, position).show();
            }
        });

        // The horizontal strip lists every question; scrolling to index+1 keeps the item after the
        // current one in view.
        mQuestionItemAdapter = new CourseQuestionItemAdapter(mQuestionList,index);
        courseQuestionItemRv.setAdapter(mQuestionItemAdapter);
        mQuestionItemAdapter.notifyDataSetChanged();
        courseQuestionItemRv.smoothScrollToPosition(index+1);
        courseQuestionItemRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Scrolls one item past the tapped one, except for the last item, which has no
                // position after it.
                if(position<mQuestionList.size()-1) {
                    courseQuestionItemRv.smoothScrollToPosition(position+1);
                }
                // Moving back is always allowed; moving forward requires the question just before
                // the target to have a non-null answerid, which includes the -1 of a timed-out
                // question. From index 1, tapping item 3 checks only item 2.
                if(position!=index) {
                    if (position < index) {
                        changeFragment(position);
                    } else {
                        if (mQuestionList.get(position - 1).getAnswerid() == null) {
                            showToast("请作答之前的题目。");
                        } else {
                            changeFragment(position);
                        }
                    }
                }
            }
        });

        // The first question has no previous and the last has no next, so those activity buttons
        // are hidden.
        if(index == 0){
            parentActivity.getTvPrevious().setVisibility(View.GONE);
        }else {
            parentActivity.getTvPrevious().setVisibility(View.VISIBLE);
        }
        if(index == mQuestionList.size() - 1){
            parentActivity.getTvNext().setVisibility(View.GONE);
        }else {
            parentActivity.getTvNext().setVisibility(View.VISIBLE);
        }
        // The activity's buttons are shared, so each question fragment replaces their listeners
        // with its own; Next requires this question to have any answerid, including -1.
        parentActivity.getTvNext().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(firstQuestion.getAnswerid()==null){
                    showToast("完成当前题目才能进入下一题。");
                }else {
                    changeFragment(index+1);
                    if (mCountdown != null) {
                        mCountdown.cancel();
                        mCountdown = null;
                    }
                }
            }
        });
        // Going back removes this fragment through removeFragment and stops this question's
        // countdown.
        parentActivity.getTvPrevious().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeFragment();
                if (mCountdown != null) {
                    mCountdown.cancel();
                    mCountdown = null;
                }
            }
        });

        // The expected answers are joined with commas and the trailing comma is cut off: ["a","b"]
        // becomes a,b.
        if(TextUtils.isEmpty(firstQuestion.getRightanswer())){
            llRight.setVisibility(View.GONE);
        }else {
            llRight.setVisibility(View.VISIBLE);
            List<String> rightAnswer = Convert.fromJson(firstQuestion.getRightanswer(), List.class);
            StringBuffer rightAnswerSb=new StringBuffer();
            for(int i=0;i<rightAnswer.size();i++){
                rightAnswerSb.append(rightAnswer.get(i));
                rightAnswerSb.append(",");
            }
            tvRightAnswer.setText(rightAnswerSb.substring(0,rightAnswerSb.length()-1).toString());
        }
        new ContentTextUtil().changeText(tvAnalysis, firstQuestion.getAnalysis(),getHoldingActivity(),"");
        tvAnalysis.setMovementMethod(EducationClickableMovementMethod.getInstance());

        // The expected-answer list is parsed a second time into the field so commitcourseAnswer
        // can grade against it.
        rightAnswer = Convert.fromJson(firstQuestion.getRightanswer(), List.class);
        if (rightAnswer == null) {
            rightAnswer = new ArrayList<>();
        }
        // Locale.US keeps the decimal point a dot, which the BigDecimal parse in
        // commitcourseAnswer depends on. A 10-point question with 2 expected answers gives
        // blankScore 5.0.
        DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        blankCount = rightAnswer.size();
        blankScore = df.format(firstQuestion.getScore() / blankCount);
        // Answer slots are built from the stored answer JSON: no stored answer gives one empty
        // field per expected answer; a stored answer of the right length is copied trimmed; a
        // stored answer of a different length is copied up to the number of expected answers and
        // padded with empty strings.
        List<String> list = Convert.fromJson(firstQuestion.getAnswercontent(), List.class);
        if(list==null&&mAnswerList.isEmpty()){
            for(int i=0 ; i<rightAnswer.size(); i++){
                mAnswerList.add("");
            }
        }else if(mAnswerList.isEmpty()&&rightAnswer.size()==list.size()){
            for(int i=0 ; i<list.size(); i++) {
                mAnswerList.add(list.get(i).trim());
            }
        }else if(mAnswerList.size()!=rightAnswer.size()){
            for(int i=0 ; i<rightAnswer.size(); i++){
                if(i<list.size()){
                    mAnswerList.add(list.get(i).trim());
                }else {
                    mAnswerList.add("");
                }
            }
        }

        mAnswerAdapter = new ExamInputAnswerAdapter(mAnswerList);
        courseInputRv.setAdapter(mAnswerAdapter);
        mAnswerAdapter.setListener(new ExamInputAnswerAdapter.inputTextListener() {
            @Override
            public void saveText(int position, String s) {
                // Full-width slashes become ASCII slashes and the text is trimmed, matching the
                // normalisation applied to the expected answers during grading. The whole list is
                // written back as JSON so revisiting the question restores the fields.
                mAnswerList.set(position,s.replaceAll("／","/").trim());
                firstQuestion.setAnswercontent(Convert.toJson(mAnswerList));
            }
        });
        courseInputRv.setNestedScrollingEnabled(false);

        mAnswerAdapter.notifyDataSetChanged();
        // A sendanswerflag of 1 keeps the question open for answering; any other value means the
        // answer has been pushed, so the else branch locks input and shows the analysis.
        if(firstQuestion.getSendanswerflag()==1) {
            // With answerflag 1 the countdown runs even after the question has been answered; in
            // the other mode an answered question is locked at once and only unanswered ones get a
            // countdown.
            if (parentActivity.getAnswerflag() == 1) {
                // A time limit of 0 means the question has no countdown.
                if (firstQuestion.getAnswertimelimit() == 0) {
                    parentActivity.getTvCountDown().setText("无限时");
                } else {
                    //设置倒计时
                    long start;
                    // A missing start time falls back to the device clock and is stored on the
                    // question, so later visits measure from the same moment.
                    if (firstQuestion.getStarttime() == null) {
                        start = TimeUtils.getNowTimeMills();
                        firstQuestion.setStarttime(start);
                    }else{
                        start=firstQuestion.getStarttime();
                    }
                    long serverTime;
                    // Elapsed time is measured against the server time when the application has
                    // one, otherwise against the device clock.
                    if (EducationApplication.getServertime() == null) {
                        serverTime = TimeUtils.getNowTimeMills();
                    } else {
                        serverTime = EducationApplication.getServertime();
                    }
                    // The limit is in seconds and the times are in milliseconds: a 60-second limit
                    // started 45000 ms ago leaves 15000 ms.
                    long timeCost = firstQuestion.getAnswertimelimit() * 1000 - (serverTime - start);
                    // Time already ran out: an answered question shows submitted; an unanswered
                    // one gets answerid -1 so Next lets the student move on, and input is locked
                    // either way.
                    if (timeCost <= 0) {
                        if(firstQuestion.getAnswerid()!=null&&firstQuestion.getAnswerid()!=-1){
                            mAnswerAdapter.setCanbefocus(false);
                            llCommit.setVisibility(View.GONE);
                            parentActivity.getTvCountDown().setText("已提交");
                        }else {
                            firstQuestion.setAnswerid((long) -1);
                            mAnswerAdapter.setCanbefocus(false);
                            llCommit.setVisibility(View.GONE);
                            parentActivity.getTvCountDown().setText("已超时");
                        }
                    } else {
                        if (mCountdown == null) {
                            mCountdown = new EducationCountDown(timeCost);
                            mCountdown.setListener(new EducationCountDown.CountDownListener() {
                                @Override
                                public void onTick(String time) {
                                    parentActivity.getTvCountDown().setText(time);
                                }

                                @Override
                                public void onFinish() {
                                    try {
                                        int count = 0;
                                        for (int i = 0; i < mAnswerList.size(); i++) {
                                            if (TextUtils.isEmpty(mAnswerList.get(i))) {
                                                count++;
                                            }
                                        }
                                        if(count==mAnswerList.size()){
                                            firstQuestion.setAnswerid((long) -1);
                                            mAnswerAdapter.setCanbefocus(false);
                                            llCommit.setVisibility(View.GONE);
                                            parentActivity.getTvCountDown().setText("已超时");
                                            firstQuestion.setItemdesc("已超时");
                                            mQuestionItemAdapter.notifyDataSetChanged();
                                            courseQuestionItemRv.smoothScrollToPosition(index + 1);
                                        }else if (firstQuestion.getAnswerid() != null) {
                                            mAnswerAdapter.setCanbefocus(false);
                                            llCommit.setVisibility(View.GONE);
                                            parentActivity.getTvCountDown().setText("已提交");
                                            firstQuestion.setItemdesc("");
                                            mQuestionItemAdapter.notifyDataSetChanged();
                                            courseQuestionItemRv.smoothScrollToPosition(index + 1);
                                        } else {
                                            mAnswerAdapter.setCanbefocus(false);
                                            llCommit.setVisibility(View.GONE);
                                            commitcourseAnswer(true);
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
            }else{
                // In this mode the countdown only applies while the question is unanswered.
                if (firstQuestion.getAnswerid() == null) {
                    if (firstQuestion.getAnswertimelimit() == 0) {
                        parentActivity.getTvCountDown().setText("无限时");
                    } else {
                        //设置倒计时
                        long start;
                        if (firstQuestion.getStarttime() == null) {
                            start = TimeUtils.getNowTimeMills();
                            firstQuestion.setStarttime(start);
                        }else{
                            start=firstQuestion.getStarttime();
                        }
                        long serverTime;
                        if (EducationApplication.getServertime() == null) {
                            serverTime = TimeUtils.getNowTimeMills();
                        } else {
                            serverTime = EducationApplication.getServertime();
                        }
                        long timeCost = firstQuestion.getAnswertimelimit() * 1000 - (serverTime - start);
                        // Expired before the view opened: the question is marked -1 and locked
                        // without submitting anything.
                        if (timeCost <= 0) {
                            firstQuestion.setAnswerid((long) -1);
                            mAnswerAdapter.setCanbefocus(false);
                            llCommit.setVisibility(View.GONE);
                            parentActivity.getTvCountDown().setText("已超时");
                        } else {
                            if (mCountdown == null) {
                                mCountdown = new EducationCountDown(timeCost);
                                mCountdown.setListener(new EducationCountDown.CountDownListener() {
                                    @Override
                                    public void onTick(String time) {
                                        parentActivity.getTvCountDown().setText(time);
                                    }

                                    @Override
                                    public void onFinish() {
                                        try {
                                            //处理超时之后的题目
                                            int count = 0;
                                            for (int i = 0; i < mAnswerList.size(); i++) {
                                                if (TextUtils.isEmpty(mAnswerList.get(i))) {
                                                    count++;
                                                }
                                            }
                                            if(count==mAnswerList.size()){
                                                firstQuestion.setAnswerid((long) -1);
                                                mAnswerAdapter.setCanbefocus(false);
                                                llCommit.setVisibility(View.GONE);
                                                parentActivity.getTvCountDown().setText("已超时");
                                                firstQuestion.setItemdesc("已超时");
                                                mQuestionItemAdapter.notifyDataSetChanged();
                                                courseQuestionItemRv.smoothScrollToPosition(index + 1);
                                            }else if (firstQuestion.getAnswerid() != null) {
                                                mAnswerAdapter.setCanbefocus(false);
                                                llCommit.setVisibility(View.GONE);
                                                parentActivity.getTvCountDown().setText("已提交");
                                                firstQuestion.setItemdesc("");
                                                mQuestionItemAdapter.notifyDataSetChanged();
                                                courseQuestionItemRv.smoothScrollToPosition(index + 1);
                                            } else {
                                                mAnswerAdapter.setCanbefocus(false);
                                                llCommit.setVisibility(View.GONE);
                                                // The automatic submit only happens while
                                                // isRefreshing is true, that is after onResume and
                                                // before a commit or onDestroyView clears it, which
                                                // keeps a finish during teardown or after a commit
                                                // from submitting again.
                                                if (isRefreshing) {
                                                    commitcourseAnswer(false);
                                                }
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
                } else {
                    // An answered question in this mode is shown read-only.
                    mAnswerAdapter.setCanbefocus(false);
                    llCommit.setVisibility(View.GONE);
                    parentActivity.getTvCountDown().setText("已提交");
                }
            }
        }else {
            // After the answer is pushed input is locked and the analysis shown; an unanswered
            // question gets answerid -1 so navigation past it is allowed.
            mAnswerAdapter.setCanbefocus(false);
            llCommit.setVisibility(View.GONE);
            layoutAnalysis.setVisibility(View.VISIBLE);
            if(firstQuestion.getAnswerid()==null||firstQuestion.getAnswerid()==-1){
                firstQuestion.setAnswerid((long) -1);
                parentActivity.getTvCountDown().setText("已推送答案");
            }else {
                parentActivity.getTvCountDown().setText("已提交");
            }
        }
    }

    /**
     * 提交
     */
    //判断对错
    private void commitcourseAnswer(boolean isAutoFinish) {
        // Grades locally before sending. Entries are deduplicated in input order, each distinct
        // non-empty entry counts once if it equals a normalised expected answer, and non-empty
        // misses are collected as error answers. All expected answers found gives result 2 with
        // the full score, none gives 1 with 0, otherwise 3 with blankScore times the count.
        // Example: 3 expected answers worth 6 points (blankScore 2.0) and input a, a, x with only
        // a correct gives the set {a, x}, count 1, result 3 and 2.0 points.
        boolean flag = true;
        // Cleared first so a countdown finishing in the second mode cannot trigger a second
        // submit.
        isRefreshing=false;
        LinkedHashSet<String> set = new LinkedHashSet<>(mAnswerList);
        double totalScore = 0;
        String result = "";
        LinkedHashSet<String> errorSet = new LinkedHashSet<>();
        int count = 0;
        Iterator<String> iterator = set.iterator();
        while(iterator.hasNext()) {
            String s = iterator.next();
            flag = false;
            for(int i=0;i<rightAnswer.size();i++) {
                String str=rightAnswer.get(i).replaceAll("／","/").trim();
                if (str.equals(s.trim())&&!"".equals(s.trim())) {
                    flag = true;
                    count++;
                    break;
                }
            }
            if(!flag&&!TextUtils.isEmpty(s)) {
                errorSet.add(s);
            }
        }
        // With no expected answers the count 0 equals the size 0, so result 2 is chosen.
        if(count==rightAnswer.size()){
            result = "2";
            totalScore = firstQuestion.getScore();
        }else if(count==0){
            result = "1";
            totalScore = 0;
        }else {
            result = "3";
            totalScore = new BigDecimal(blankScore).multiply(new BigDecimal(count)).doubleValue();
        }
        // Deduplication can shrink the answers, so the submitted list is padded back to the
        // expected length: a set of 2 against 3 expected answers gets one empty string appended.
        int size=set.size();
        LinkedList<String> resultList = new LinkedList<>(set);
        if(size != rightAnswer.size()){
            for(int i = 0;i < rightAnswer.size();i++) {

                if(i >= size) {
                    resultList.add("");
                }
            }
        }
        String answercontent=Convert.toJson(resultList);
        // Sends an empty string rather than an empty JSON array when every non-empty entry was
        // correct.
        String erroranswer=!errorSet.isEmpty()?Convert.toJson(errorSet):"";

        //作答用时
        String enddate = TimeUtils.date2String(new Date());
        long enddateLong = TimeUtils.string2Millis(enddate);
        long startdateLong = TimeUtils.string2Millis(startdate);
        long taketime = enddateLong - startdateLong;

        // This question type has no image answers, so an empty list is sent in that slot.
        List<String> empty=new ArrayList<>();
        mPresenter.courseCommitAnswer(""+firstQuestion.getQuestionid(), answercontent, result, ""+totalScore, empty, ""+taketime, startdate,enddate, getHoldingActivity(), parentActivity.getClassid(),erroranswer);
    }

    /**
     * Picks the fragment class for the target question's type: 1 single choice, 2 multiple choice,
     * 3 input, 4 short answer, 6 enumeration. Any other type leaves the screen unchanged. The
     * target position travels in the bundle under "index", which onCreateView reads.
     */
    private void changeFragment(int i) {
        if(mQuestionList.get(i).getQuestiontype()==1){
            CourseSingleChoiceFragment singleChoiceFragment = new CourseSingleChoiceFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            singleChoiceFragment.setArguments(bundle);
            addFragment(singleChoiceFragment);
        }else if(mQuestionList.get(i).getQuestiontype()==2){
            CourseMultChoiceFragment multStudentFragment = new CourseMultChoiceFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            multStudentFragment.setArguments(bundle);
            addFragment(multStudentFragment);
        }else if(mQuestionList.get(i).getQuestiontype()==3){
            CourseInputFragment inputFragment = new CourseInputFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            inputFragment.setArguments(bundle);
            addFragment(inputFragment);
        }else if(mQuestionList.get(i).getQuestiontype()==4){
            CourseShortAnswerFragment shortAnswerFragment = new CourseShortAnswerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            shortAnswerFragment.setArguments(bundle);
            addFragment(shortAnswerFragment);
        }else if(mQuestionList.get(i).getQuestiontype()==6){
            CourseEnumContinueFragment enumFragment = new CourseEnumContinueFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            enumFragment.setArguments(bundle);
            addFragment(enumFragment);
        }
    }


    @OnClick({R.id.tv_commit, R.id.sdv_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                //直接提交
                int count=0;
                for(int i=0 ; i<mAnswerList.size(); i++) {
                    if(TextUtils.isEmpty(mAnswerList.get(i))) {
                        count++;
                    }
                }
                if(count==mAnswerList.size()) {
                    showToast("请填写答案");
                }else {
                    UMService.functionStats(getHoldingActivity(), "course_commit_answer");
                    commitcourseAnswer(false);
                }
                break;
            case R.id.sdv_image:
                // The slide image opens in the same picture dialog as a one-entry map, and isImage
                // keeps the countdown alive through the pause.
                isImage=true;
                HashMap<Integer, String> headerImages = new HashMap<>();
                headerImages.put(0, slideImage);
                new EducationCoursePicDialog(getHoldingActivity(), getHoldingActivity(), headerImages, 0).show();
                break;
        }
    }

    /**
     * 提交答案
     */
    @Override
    public void commitAnswer(OnCourseCommitResp commitResp) {
        // Handles a successful submit: the returned answerid is stored on the shared question, the
        // strip is refreshed and startdate is reset for the next timing.
        try {
            // With answerflag 1 and the answer not yet pushed, the fields, commit button and
            // countdown stay live; otherwise input is locked, the analysis shown and the countdown
            // stopped.
            if (parentActivity.getAnswerflag() == 1) {
                startdate = TimeUtils.date2String(new Date());
                firstQuestion.setAnswerid(commitResp.getData().getAnswerid());
                showToast("提交成功");
                firstQuestion.setItemdesc("");
                mQuestionItemAdapter.notifyDataSetChanged();
                courseQuestionItemRv.smoothScrollToPosition(index + 1);
                if(firstQuestion.getSendanswerflag()==1){
                    layoutAnalysis.setVisibility(View.GONE);
                }else {
                    mAnswerAdapter.setCanbefocus(false);
                    layoutAnalysis.setVisibility(View.VISIBLE);
                    llCommit.setVisibility(View.GONE);
                    parentActivity.getTvCountDown().setText("已提交");
                    if (mCountdown != null) {
                        mCountdown.cancel();
                        mCountdown = null;
                    }
                }
            } else {
                mAnswerAdapter.setCanbefocus(false);
                startdate = TimeUtils.date2String(new Date());
                firstQuestion.setAnswerid(commitResp.getData().getAnswerid());
                showToast("提交成功");
                llCommit.setVisibility(View.GONE);
                if(firstQuestion.getSendanswerflag()==1){
                    layoutAnalysis.setVisibility(View.GONE);
                }else {
                    layoutAnalysis.setVisibility(View.VISIBLE);
                }
                parentActivity.getTvCountDown().setText("已提交");
                firstQuestion.setItemdesc("");
                mQuestionItemAdapter.notifyDataSetChanged();
                courseQuestionItemRv.smoothScrollToPosition(index + 1);
                if (mCountdown != null) {
                    mCountdown.cancel();
                    mCountdown = null;
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 查看解析轮询
     */
    private Timer pollingAnalysisTimer;
    /**
     * Both timers run their tasks on java.util.Timer background threads, so the presenter polling
     * calls start off the main thread.
     */
    private Timer pollingImageAndQuestionTimer;
    @Override
    public void pollingAnalysisSuccess(OnCourseAnalysisResp resp) {
        // Polling stops once the server reports a sendanswerflag other than 1; the question then
        // takes the new flag, input is locked, the analysis shown and the countdown stopped. An
        // unanswered question is marked -1 with the pushed label in the strip.
        try {
            if (resp.getData().getSendanswerflag()!=1) {
                if(pollingAnalysisTimer!=null) {
                    pollingAnalysisTimer.cancel();
                    pollingAnalysisTimer = null;
                }
                firstQuestion.setSendanswerflag(resp.getData().getSendanswerflag());
                mAnswerAdapter.setCanbefocus(false);
                llCommit.setVisibility(View.GONE);
                layoutAnalysis.setVisibility(View.VISIBLE);
                if (mCountdown != null) {
                    mCountdown.cancel();
                    mCountdown = null;
                }
                if (firstQuestion.getAnswerid() == null || firstQuestion.getAnswerid() == -1) {
                    firstQuestion.setAnswerid((long) -1);
                    firstQuestion.setItemdesc("已推送");
                    mQuestionItemAdapter.notifyDataSetChanged();
                    courseQuestionItemRv.smoothScrollToPosition(index + 1);
                    parentActivity.getTvCountDown().setText("已推送答案");
                } else {
                    firstQuestion.setItemdesc("");
                    mQuestionItemAdapter.notifyDataSetChanged();
                    courseQuestionItemRv.smoothScrollToPosition(index + 1);
                    parentActivity.getTvCountDown().setText("已提交");
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 轮询题目列表
     */
    @Override
    public void pollingQuestionsSuccess(OnCourseResp resp) {
        // New questions from the server are appended to the shared list, the header total is
        // updated and Next is shown, because the current question is no longer the last one.
        try {
            if (resp.getData().size() != 0) {
                mQuestionList.addAll(resp.getData());
                mQuestionItemAdapter.setNewData(mQuestionList);
                courseInputTvTypeDesc.setText("列举题" + (index + 1) + "/" + mQuestionList.size());
                parentActivity.getTvNext().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 轮询照片
     */
    @Override
    public void pollingQuestionImageSuccess(String imageUrl) {
        try {
            // Updating slideImage as well makes a later tap on the slide open the new image.
            slideImage=imageUrl;
            sdvImage.setImageURI(Uri.parse(imageUrl));
        } catch (Exception e) {

        }
    }

    @Override
    public void deleteSuccess(int removePosition) {

    }

    /**
     * Created in initView, so any callback or timer that uses it needs the view to have been built
     * first.
     */
    private OnCourseQuestionPresenter mPresenter;
    /**
     * Start of the current answering period in TimeUtils string form, read by commitcourseAnswer
     * to compute time taken.
     */
    private String startdate;

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        // Clears the stored user and opens the login screen; CLEAR_TASK together with NEW_TASK
        // drops the existing back stack so the student cannot navigate back into the course.
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent=new Intent(getHoldingActivity(), LoginActivity.class);
            //清除任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            //在新任务栈中启动
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    @Override
    public void saveStartTime(String startTime) {
        // The server returns the start time as a millisecond string; if it cannot be parsed, the
        // device's current time is used instead.
        try {
            firstQuestion.setStarttime(Long.valueOf(startTime));
        }catch (Exception e){
            firstQuestion.setStarttime(TimeUtils.getNowTimeMills());
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinds the views, clears isRefreshing and stops the countdown so no timer callback
        // keeps writing to released views or auto-submits.
        super.onDestroyView();
        unbinder.unbind();
        isRefreshing=false;
        if (mCountdown != null) {
            mCountdown.cancel();
            mCountdown = null;
        }
    }

    /**
     * True between onResume and either a commit or onDestroyView; gates the automatic submit in
     * the second countdown mode.
     */
    private boolean isRefreshing;

    @Override
    public void onResume() {
        // Each resume restarts the answering clock and, if not already running, a timer that polls
        // the current slide image and new questions every 60000 ms after a first 60000 ms delay.
        // Known question ids are sent comma-joined: ids 11 and 12 become 11,12.
        super.onResume();
        String simpleName = getClass().getSimpleName();
        UMService.statsStartInFragment("CourseEnumFragment");
        startdate = TimeUtils.date2String(new Date());
        isRefreshing=true;
        if(pollingImageAndQuestionTimer==null){
            pollingImageAndQuestionTimer =new Timer();
            pollingImageAndQuestionTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    //获取当前老师正在讲解课件
                    mPresenter.pollingImage(teachingId, slideId);
                    StringBuffer sb=new StringBuffer();
                    for(int i=0;i<mQuestionList.size();i++){
                        sb.append(mQuestionList.get(i).getQuestionid()+"");
                        sb.append(",");
                    }
                    String substring = sb.substring(0, sb.length() - 1).toString();
                    mPresenter.pollingQuestion(slideId,substring);
                }
            },60000,60000);
        }
        // Analysis polling only runs while the answer has not been pushed; pollingAnalysisSuccess
        // cancels it once the flag changes.
        if(firstQuestion.getSendanswerflag()==1){
            if(pollingAnalysisTimer==null) {
                pollingAnalysisTimer = new Timer();
                pollingAnalysisTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mPresenter.pollingAnalysis(firstQuestion.getQuestionid() + "");
                    }
                }, 60000, 60000);
            }
        }
    }

    @Override
    public void onPause() {
        // Hides the soft keyboard, ends the page statistics and cancels both polling timers so
        // they are rebuilt on the next resume. The countdown is cancelled too unless an image
        // dialog caused the pause.
        super.onPause();
        String simpleName = getClass().getSimpleName();
        InputMethodManager imm = (InputMethodManager) getHoldingActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getHoldingActivity().getWindow().getDecorView().getWindowToken(), 0);
        PrintUtils.E("onPause===" + simpleName);
        UMService.statsEndInFragment("CourseEnumFragment");
        if(pollingAnalysisTimer!=null) {
            pollingAnalysisTimer.cancel();
            pollingAnalysisTimer=null;
        }
        if(pollingImageAndQuestionTimer!=null) {
            pollingImageAndQuestionTimer.cancel();
            pollingImageAndQuestionTimer=null;
        }
        if(!isImage) {
            if (mCountdown != null) {
                mCountdown.cancel();
                mCountdown = null;
            }
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}

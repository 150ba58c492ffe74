/*
 * Shows one single-choice question from the course activity's shared question list and handles
 * answering, timing and submission for it. On view creation it reads the question at the saved or
 * argument `index`, builds the slide header, the option list and a question-strip adapter. It then
 * decides from the push and answer flags, the time limit and server time whether the question is
 * still open, timed out, submitted or already has its analysis pushed. Answers go through
 * `OnCourseQuestionPresenter`, whose callbacks update the same question bean the activity holds,
 * so sibling fragments see the new state. While resumed, timers poll every minute for a new slide
 * image, new questions and the analysis push.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.Adapter.studyAdapter.course.CourseChoiceItemAdapter;
import com.norbetro.educationapp.Adapter.studyAdapter.course.CourseQuestionItemAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseQuestionFragment;
import com.norbetro.educationapp.Model.data.CommonChoiceBean;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseAnalysisResp;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseCommitResp;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseResp;
import com.norbetro.educationapp.Presenter.course.OnCourseQuestionPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.ContentTextUtil;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationCheckWithTitleDialog;
import com.norbetro.educationapp.View.Dialog.EducationCoursePicDialog;
import com.norbetro.educationapp.View.EducationClickableMovementMethod;
import com.norbetro.educationapp.View.EducationCountDown;
import com.norbetro.educationapp.View.EducationLinearHorizontalRecyclerView;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every presenter callback that touches views is wrapped in a try/catch that ignores exceptions. A
 * response that arrives after the view is gone therefore does nothing instead of crashing.
 */
public class CourseSingleChoiceFragment extends BaseQuestionFragment implements IOnCourseQuesitonView {

  @BindView(R.id.sdv_image) SimpleDraweeView sdvImage;
  @BindView(R.id.tv_slide_index) TextView tvSlideIndex;
  @BindView(R.id.course_single_choice_tv_type_desc) TextView courseSingleChoiceTvTypeDesc;
  @BindView(R.id.course_single_choice_tv_score) TextView courseSingleChoiceTvScore;
  @BindView(R.id.course_single_choice_tv_content) TextView courseSingleChoiceTvContent;
  @BindView(R.id.course_input_rv) EducationNoScorllLinearVerticalRecyclerView courseInputRv;
  @BindView(R.id.course_question_item_rv) EducationLinearHorizontalRecyclerView courseQuestionItemRv;
  @BindView(R.id.tv_right_answer) TextView tvRightAnswer;
  @BindView(R.id.tv_analysis) TextView tvAnalysis;
  @BindView(R.id.layout_analysis) LinearLayout layoutAnalysis;
  @BindView(R.id.ll_right) LinearLayout llRight;
  @BindView(R.id.ll_commit)
  LinearLayout llCommit;
  @BindView(R.id.tv_commit)
  TextView tvCommit;
  /**
   * Returned by `ButterKnife.bind` in `onCreateView` and released in `onDestroyView`. The bound
   * views must not be touched after that.
   */
  Unbinder unbinder;
    private OnCourseQuestionPresenter mPresenter;

    /**
     * The same list object the parent activity holds. Setting answer id, start time or item text
     * on its beans, and appending polled questions to it, is visible to every question fragment of
     * the activity.
     */
    private List<OnCourseResp.DataBean> mQuestionList;

    private String slideId;

    private String teachingId;

    /**
     * The list entry at `index`. All state for this screen is read from and written to this bean.
     */
    private OnCourseResp.DataBean firstQuestion;

    /**
     * Start of the answering interval that `commitcourseAnswer` measures from. It is set on each
     * resume and again after each successful commit.
     */
    private String startdate;


    EducationCheckWithTitleDialog dialog;

    private CourseQuestionItemAdapter mQuestionItemAdapter;

    private CourseChoiceItemAdapter mCourseChoiceAdapter;

    private EducationCountDown mCountdown;

    private CourseBaseActivity parentActivity;

    private String slideImage;

    /**
     * Rows for the option list. `isCheck` 0 marks the selected option and 1 marks an unselected
     * one.
     */
    private List<CommonChoiceBean> mChoiceContent =new ArrayList<>();

    /**
     * `optionindex` of the chosen option, or empty when nothing is chosen. Both the commit button
     * check and the countdown's end handling test it for emptiness.
     */
    private String choiceItem="";
    /**
     * Option taps are ignored once this is false. It is cleared whenever the question locks: on
     * time-out, on commit or when the analysis is pushed.
     */
    private boolean rvcanclick=true;
    /**
     * Position of this question in `mQuestionList`. It comes from the arguments, or from the saved
     * state after recreation.
     */
    private int index;

    private String pageIndex;
    /**
     * True from `onResume` until `onDestroyView` or a commit. In the branch where the answer flag
     * is not 1, an expiring countdown auto-submits only while this is true.
     */
    private boolean isRefreshing;
    private Timer pollingImageAndQuestionTimer;
    private Timer pollingAnalysisTimer;

    /**
     * Set when a picture dialog opens, so that `onPause` leaves the countdown running. It is reset
     * in `onResume` and at the start of `initView`.
     */
    private boolean isImage=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView =super.onCreateView(inflater,container,savedInstanceState);
        // Binding has to happen before `initView`, because `initView` reads and writes the bound
        // views right away.
        unbinder=ButterKnife.bind(this,mView);
        // The index must be known before `initView`, since it selects which list entry becomes
        // `firstQuestion`.
        if (savedInstanceState != null) {//意外销毁时，重新恢复赋值
            index = savedInstanceState.getInt("index", 0);
        } else {
            //正常情况下，启动时获得赋值
            index = getArguments().getInt("index", 0);
        }
        initView();
        return mView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_single_choice_fragment;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the index lets a recreated fragment reopen the same question instead of
        // defaulting to 0.
        outState.putInt("index",index);
    }

    /**
     * Builds the whole screen from the parent activity's state and decides whether the question is
     * answerable. Call it only after binding, because it writes to the bound views. Its final
     * branch chooses among: unlimited, running countdown, timed out, submitted, or analysis
     * pushed.
     */
    private void initView() {
        mPresenter=new OnCourseQuestionPresenter(this);
        parentActivity= (CourseBaseActivity) getHoldingActivity();
        mQuestionList =parentActivity.getmQuestionList();
        slideImage=parentActivity.getSlideImage();
        teachingId=parentActivity.getTeachingId();
        slideId=parentActivity.getSlideId();
        pageIndex=parentActivity.getPageIndex();
        firstQuestion=mQuestionList.get(index);
        isImage=false;

        // With no start time yet, the presenter is asked to record one. Its `saveStartTime`
        // callback stores the returned value, or the device time if parsing fails. The timer code
        // below may already have set a local start time before that callback arrives.
        if (firstQuestion.getStarttime() == null){
            mPresenter.saveStartTime(teachingId,""+firstQuestion.getQuestionid());
        }
        parentActivity.getTvCountDown().setVisibility(View.VISIBLE);
        sdvImage.setImageURI(Uri.parse(slideImage));
        tvSlideIndex.setText("第"+pageIndex+"页");
        // The position label is one-based: index 2 in a list of 5 shows 3/5.
        courseSingleChoiceTvTypeDesc.setText("单选题"+(index+1)+"/"+mQuestionList.size());
        courseSingleChoiceTvScore.setText("("+firstQuestion.getScore()+"分)");
        ContentTextUtil util1 = new ContentTextUtil();
        util1.changeText(courseSingleChoiceTvContent, firstQuestion.getQuestioncontent(), getHoldingActivity(), "course");
        courseSingleChoiceTvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());
        // Tapping an image inside the question text opens the picture dialog. It also sets
        // `isImage`, so the pause caused by the dialog keeps the countdown alive.
        util1.setmListener(new ContentTextUtil.contextImageClickListener() {
            @Override
            public void ImageClick(Map<Integer, String> map, int pos) {
                isImage=true;
                new EducationCoursePicDialog(getHoldingActivity(), getHoldingActivity(), (HashMap<Integer, String>) map, pos).show();
            }
        });

        mQuestionItemAdapter = new CourseQuestionItemAdapter(mQuestionList,index);
        courseQuestionItemRv.setAdapter(mQuestionItemAdapter);
        mQuestionItemAdapter.notifyDataSetChanged();
        courseQuestionItemRv.smoothScrollToPosition(index+1);

        // Strip navigation rule. Earlier questions are always reachable. A later position is
        // reachable only if the question just before it has an answer id, which is either a
        // committed id or -1 for timed out. Example: on index 1, tapping 3 works only if question
        // 2 has an answer id.
        courseQuestionItemRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (position!=index) {
                    if (position < index) {
                        changeFragment(position);
                    } else {
                        if (mQuestionList.get(position-1).getAnswerid()==null){
                            showToast("请作答之前的题目");
                        }else {
                            changeFragment(position);
                        }
                    }
                }
            }
        });


        // Cleared first because a view rebuilt on the same fragment instance would otherwise
        // append the options a second time.
        mChoiceContent.clear();
        for (int i=0;i<firstQuestion.getOptionlist().size();i++){

                CommonChoiceBean bean = new CommonChoiceBean();
                // Restores a previous choice. Only the option whose `optionindex` equals the
                // stored `answercontent` gets `isCheck` 0 and refills `choiceItem`. Example: with
                // stored "C", only the "C" row is marked; with no stored answer, all rows start
                // unselected.
                if (TextUtils.isEmpty(firstQuestion.getAnswercontent())){
                    bean.setIsCheck(1);
                }else {
                    if (firstQuestion.getAnswercontent().equals(firstQuestion.getOptionlist().get(i).getOptionindex())){
                        bean.setIsCheck(0);
                        choiceItem=firstQuestion.getOptionlist().get(i).getOptionindex();
                    }else {
                        bean.setIsCheck(1);
                    }
                }

                bean.setContent(firstQuestion.getOptionlist().get(i).getOptioncontent());
                bean.setIndex(firstQuestion.getOptionlist().get(i).getOptionindex());
                mChoiceContent.add(bean);

        }

        mCourseChoiceAdapter = new CourseChoiceItemAdapter(mChoiceContent);
        courseInputRv.setAdapter(mCourseChoiceAdapter);
        courseInputRv.setNestedScrollingEnabled(false);
        mCourseChoiceAdapter.notifyDataSetChanged();
        courseInputRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A tap first unmarks every row and then marks the tapped one, so exactly one
                // option stays selected. The choice is also written into the shared bean so that
                // returning to this question restores it.
                if (rvcanclick) {
                    for (int i = 0; i < mChoiceContent.size(); i++) {
                        mChoiceContent.get(i).setIsCheck(1);
                    }

                    mChoiceContent.get(position).setIsCheck(0);

                    choiceItem = mChoiceContent.get(position).getIndex();
                    firstQuestion.setAnswercontent(choiceItem);
                    mCourseChoiceAdapter.notifyDataSetChanged();

                }
            }
        });

        // Previous is hidden on the first question and Next on the last. `pollingQuestionsSuccess`
        // shows Next again once more questions arrive.
        if (index==0){
            parentActivity.getTvPrevious().setVisibility(View.GONE);
        }else {
            parentActivity.getTvPrevious().setVisibility(View.VISIBLE);
        }

        if (index==mQuestionList.size()-1){
            parentActivity.getTvNext().setVisibility(View.GONE);
        }else {
            parentActivity.getTvNext().setVisibility(View.VISIBLE);
        }

        // Next is allowed only when the current question has an answer id, either committed or -1
        // for timed out. The countdown is cancelled before switching because the next fragment
        // starts its own.
        parentActivity.getTvNext().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstQuestion.getAnswerid()==null){
                    showToast("完成当前题目才能进入下一题。");
                }else {
                    if (mCountdown != null) {
                        mCountdown.cancel();
                        mCountdown = null;
                    }
                    changeFragment(index+1);
                }
            }
        });

        // Previous does not build a new fragment; it removes this one through `removeFragment`.
        // The countdown is cancelled first so it cannot fire for a question that is no longer
        // shown.
        parentActivity.getTvPrevious().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCountdown != null) {
                    mCountdown.cancel();
                    mCountdown = null;
                }
                removeFragment();
            }
        });

        // The correct-answer row is shown only when the bean carries a right answer. The analysis
        // text is filled either way, but its layout stays hidden until the analysis is pushed or a
        // commit reveals it.
        if (TextUtils.isEmpty(firstQuestion.getRightanswer())){
            llRight.setVisibility(View.GONE);
        }else {
            llRight.setVisibility(View.VISIBLE);
            ContentTextUtil util2 = new ContentTextUtil();
            util2.changeText(tvRightAnswer, firstQuestion.getRightanswer(), getHoldingActivity(), "");
            tvRightAnswer.setMovementMethod(EducationClickableMovementMethod.getInstance());
        }
        ContentTextUtil util3=new ContentTextUtil();
        util3.changeText(tvAnalysis,firstQuestion.getAnalysis(),getHoldingActivity(),"");
        tvAnalysis.setMovementMethod(EducationClickableMovementMethod.getInstance());
        // Flag value 1 means the analysis has not been pushed. Inside that case, the activity's
        // answer flag picks between two timing branches. Any other value locks the question and
        // shows the analysis.
        if (firstQuestion.getSendanswerflag() == 1) {//未推送解析
            if (parentActivity.getAnswerflag()==1) {

                // A time limit of 0 disables the countdown entirely.
                if (firstQuestion.getAnswertimelimit() == 0) {//没有时间限制
                    parentActivity.getTvCountDown().setText("无限时");
                } else {//有时间限制
                    long startTime, nowTime;
                    // Without a start time, the device clock is used and stored on the bean, so
                    // later openings of this question count from the same moment.
                    if (firstQuestion.getStarttime() == null) {
                        nowTime = TimeUtils.getNowTimeMills();
                        startTime=nowTime;
                        firstQuestion.setStarttime(startTime);
                        startTime = firstQuestion.getStarttime();
                    } else {
                        startTime = firstQuestion.getStarttime();
                        PrintUtils.E(TimeUtils.millis2String(startTime));
                    }

                    // Server time is preferred for "now". The device clock is the fallback when
                    // the application holds none.
                    if (EducationApplication.getServertime() == null) {
                        nowTime = TimeUtils.getNowTimeMills();
                    } else {
                        nowTime = EducationApplication.getServertime();
                        PrintUtils.E(nowTime);
                        PrintUtils.E(TimeUtils.millis2String(nowTime));
                    }

                    // Remaining milliseconds equal the limit in seconds times 1000, minus the
                    // elapsed time. Example: a 60 s limit, start 1,000,000 and now 1,045,000 gives
                    // 60000 − 45000 = 15000 ms left. A value of 0 or less means the time is up.
                    long diff = firstQuestion.getAnswertimelimit() * 1000 - (nowTime - startTime);
                    PrintUtils.E(firstQuestion.getAnswertimelimit());
                    PrintUtils.E(diff);
                    // Time is up. A question with no answer id, or with -1, is marked -1 and
                    // labelled as timed out in the strip. A question with a real answer id is
                    // shown as submitted with an empty strip label. Both cases lock the options
                    // and hide the commit bar.
                    if (diff <= 0) {//已超时
                        if (firstQuestion.getAnswerid()==null||firstQuestion.getAnswerid()==-1) {
                            firstQuestion.setAnswerid(-1L);
                            //不能答题
                            courseInputRv.setEnabled(false);

                            rvcanclick=false;
                            llCommit.setVisibility(View.GONE);
                            parentActivity.getTvCountDown().setText("已超时");
                            firstQuestion.setItemdesc("已超时");
                            mQuestionItemAdapter.notifyDataSetChanged();
                            courseQuestionItemRv.smoothScrollToPosition(index+1);
                        }else {
                            //不能答题
                            courseInputRv.setEnabled(false);
                            rvcanclick=false;
                            llCommit.setVisibility(View.GONE);
                            parentActivity.getTvCountDown().setText("已提交");
                            firstQuestion.setItemdesc("");
                            mQuestionItemAdapter.notifyDataSetChanged();
                            courseQuestionItemRv.smoothScrollToPosition(index+1);
                        }
                    } else {//未超时
                        // The countdown is created only when none exists, so a second pass through
                        // this code does not start a parallel timer.
                        if (mCountdown == null) {
                            //课堂测试正常作答倒计时
                            mCountdown = new EducationCountDown(diff);
                            mCountdown.setListener(new EducationCountDown.CountDownListener() {
                                @Override
                                public void onTick(String time) {
                                    parentActivity.getTvCountDown().setText(time);
                                }

                                @Override
                                public void onFinish() {
                                    // At expiry there are three cases. With nothing chosen, the
                                    // question is marked -1 and timed out. With a choice but no
                                    // answer id, the choice is submitted automatically. With an
                                    // answer id already present, the question is simply shown as
                                    // submitted.
                                    try {
                                        if (TextUtils.isEmpty(choiceItem)) {//正常情况下倒计时结束，未作答置为已超时
                                            firstQuestion.setAnswerid(-1L);
                                            courseInputRv.setEnabled(false);
                                            rvcanclick=false;
                                            llCommit.setVisibility(View.GONE);
                                            parentActivity.getTvCountDown().setText("已超时");
                                            firstQuestion.setItemdesc("已超时");
                                            mQuestionItemAdapter.notifyDataSetChanged();
                                            courseQuestionItemRv.smoothScrollToPosition(index+1);
                                        } else {
                                            if (firstQuestion.getAnswerid()==null) {
                                                //倒计时结束，已选答案但未提交，自动提交
                                                rvcanclick=false;
                                                courseInputRv.setEnabled(false);
                                                llCommit.setVisibility(View.GONE);
                                                // The auto-submit sends whatever `choiceItem` holds.
                                                // That is the last tapped option, or the one
                                                // restored from `answercontent`.
                                                commitcourseAnswer();
                                                parentActivity.getTvCountDown().setText("");
                                            }else {
                                                //倒计时结束，有答案，不能选择答案
                                                rvcanclick=false;
                                                courseInputRv.setEnabled(false);
                                                llCommit.setVisibility(View.GONE);
                                                parentActivity.getTvCountDown().setText("已提交");
                                                firstQuestion.setItemdesc("");
                                                mQuestionItemAdapter.notifyDataSetChanged();
                                                courseQuestionItemRv.smoothScrollToPosition(index+1);
                                            }
                                        }
                                    }catch (Exception ignore){}
                                }
                            });
                            mCountdown.start();
                        }
                    }
                }
            } else {
                // In this branch the timing logic runs only while the question has no answer id.
                // An existing answer id goes straight to the submitted state at the end of the
                // branch.
                if (firstQuestion.getAnswerid()==null) {
                    if (firstQuestion.getAnswertimelimit() == 0) {//没有时间限制
                        parentActivity.getTvCountDown().setText("无限时");
                    } else {//有时间限制
                        long startTime, nowTime;
                        if (firstQuestion.getStarttime() == null) {
                            nowTime = TimeUtils.getNowTimeMills();
                            firstQuestion.setStarttime(nowTime);
                            startTime = firstQuestion.getStarttime();
                        } else {
                            startTime = firstQuestion.getStarttime();
                        }

                        if (EducationApplication.getServertime() == null) {
                            nowTime = TimeUtils.getNowTimeMills();
                        } else {
                            nowTime = EducationApplication.getServertime();
                        }
                        long diff = firstQuestion.getAnswertimelimit() * 1000 - (nowTime - startTime);
                        // Time is up before any answer. The question is marked -1 and locked, but
                        // the strip label and adapter are left unchanged here.
                        if (diff <= 0) {//超时未作答
                            //不能答题
                            firstQuestion.setAnswerid(-1L);
                            courseInputRv.setEnabled(false);
                            rvcanclick=false;
                            llCommit.setVisibility(View.GONE);
                            parentActivity.getTvCountDown().setText("已超时");
                        } else {//未超时
                            if (mCountdown == null) {
                                //课堂测试正常作答倒计时
                                mCountdown = new EducationCountDown(diff);
                                mCountdown.setListener(new EducationCountDown.CountDownListener() {
                                    @Override
                                    public void onTick(String time) {
                                        parentActivity.getTvCountDown().setText(time);
                                    }

                                    @Override
                                    public void onFinish() {
                                        try {
                                            if (TextUtils.isEmpty(choiceItem)) {//正常情况下倒计时结束，未作答置为已超时
                                                firstQuestion.setAnswerid(-1L);
                                                courseInputRv.setEnabled(false);
                                                rvcanclick=false;
                                                llCommit.setVisibility(View.GONE);
                                                parentActivity.getTvCountDown().setText("已超时");
                                                firstQuestion.setItemdesc("已超时");
                                                mQuestionItemAdapter.notifyDataSetChanged();
                                                courseQuestionItemRv.smoothScrollToPosition(index+1);
                                            } else {
                                                if (firstQuestion.getAnswerid()==null) {
                                                    //倒计时结束，已选答案但未提交，页面可见时自动提交
                                                    rvcanclick=false;
                                                    courseInputRv.setEnabled(false);
                                                    llCommit.setVisibility(View.GONE);
                                                    // The auto-submit happens only while `isRefreshing`
                                                    // is true, meaning the fragment is resumed and has
                                                    // not committed since. Otherwise the options are
                                                    // locked without sending anything.
                                                    if (isRefreshing) {
                                                        commitcourseAnswer();
                                                    }
                                                    parentActivity.getTvCountDown().setText("");
                                                }else {
                                                    //倒计时结束，有答案，不能选择答案
                                                    rvcanclick=false;
                                                    courseInputRv.setEnabled(false);
                                                    llCommit.setVisibility(View.GONE);
                                                    parentActivity.getTvCountDown().setText("已提交");
                                                    firstQuestion.setItemdesc("");
                                                    mQuestionItemAdapter.notifyDataSetChanged();
                                                    courseQuestionItemRv.smoothScrollToPosition(index+1);
                                                }
                                            }
                                        }catch (Exception ignore){}
                                    }
                                });
                                mCountdown.start();
                            }
                        }
                    }
                }else {
                    //未推送，已提交答案
                    courseInputRv.setEnabled(false);
                    rvcanclick=false;
                    llCommit.setVisibility(View.GONE);
                    parentActivity.getTvCountDown().setText("已提交");
                }
            }
        } else {//已推送解析
            // The analysis is already pushed, so answering is closed for good and the analysis is
            // shown. An unanswered question is marked -1, which also lets the Next button and the
            // strip move past it.
            courseInputRv.setEnabled(false);
            rvcanclick=false;
            llCommit.setVisibility(View.GONE);
            layoutAnalysis.setVisibility(View.VISIBLE);
            if (firstQuestion.getAnswerid()==null||firstQuestion.getAnswerid()==-1){
                firstQuestion.setAnswerid(-1L);
                parentActivity.getTvCountDown().setText("已推送答案");
            }else {
                parentActivity.getTvCountDown().setText("已提交");
            }
        }

    }

    /**
       * @Description: 切换到指定题目
    **/
    private void changeFragment(int position) {

        // Picks the fragment class by `questiontype`: 1 single choice, 2 multiple choice, 3 input,
        // 4 short answer, 6 enum. Any other type leaves the screen unchanged. Each new fragment
        // receives only the target position under the "index" key and reads everything else from
        // the parent activity.
        if (mQuestionList.get(position).getQuestiontype() == 1) {
            CourseSingleChoiceFragment fragService = new CourseSingleChoiceFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            fragService.setArguments(bundle);
            addFragment(fragService);
        } else if (mQuestionList.get(position).getQuestiontype() == 2) {
            CourseMultChoiceFragment fragService = new CourseMultChoiceFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            fragService.setArguments(bundle);
            addFragment(fragService);
        } else if (mQuestionList.get(position).getQuestiontype() == 3) {
            CourseInputFragment fragService = new CourseInputFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            fragService.setArguments(bundle);
            addFragment(fragService);
        }else if (mQuestionList.get(position).getQuestiontype()==4){
            CourseShortAnswerFragment fragService=new CourseShortAnswerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            fragService.setArguments(bundle);
            addFragment(fragService);
        }else if (mQuestionList.get(position).getQuestiontype()==6){
            CourseEnumFragment fragService=new CourseEnumFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            fragService.setArguments(bundle);
            addFragment(fragService);

        }
    }

    @Override
    public void onDestroyView() {
        // Clearing `isRefreshing` stops a late countdown expiry from auto-submitting. Cancelling
        // the countdown stops it from writing to views that are no longer bound.
        super.onDestroyView();
        unbinder.unbind();
        isRefreshing=false;
        if (mCountdown != null) {
            mCountdown.cancel();
            mCountdown = null;
        }
    }

    /**
     * The commit button needs a chosen option before it submits. Tapping the slide image opens it
     * enlarged.
     */
    @OnClick({R.id.sdv_image, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit://提交
                if (TextUtils.isEmpty(choiceItem)) {
                    showToast("请选择答案");
                } else {
                    UMService.functionStats(getHoldingActivity(), "course_commit_answer");
                    commitcourseAnswer();
                }
                break;
            case R.id.sdv_image://查看大图
                // Setting `isImage` before the dialog opens makes the pause it triggers keep the
                // countdown running.
                isImage=true;
                HashMap<Integer, String> img = new HashMap<>();
                img.put(0, slideImage);
                EducationCoursePicDialog dialog = new EducationCoursePicDialog(getHoldingActivity(), getHoldingActivity(), img, 0);
                dialog.show();
                break;
        }
    }

    @Override
    public void deleteSuccess(int position) {

    }

    @Override
    public void commitAnswer(OnCourseCommitResp onCourseCommitResp) {
        try {
            if (parentActivity.getAnswerflag()==1) {
                // Resetting `startdate` means a later resubmission measures its duration from this
                // commit, not from the resume.
                startdate = TimeUtils.date2String(new Date());
                firstQuestion.setAnswerid(onCourseCommitResp.getData().getAnswerid());
                showToast("提交成功");
                firstQuestion.setItemdesc("");
                mQuestionItemAdapter.notifyDataSetChanged();
                courseQuestionItemRv.smoothScrollToPosition(index+1);
                if (firstQuestion.getSendanswerflag() == 1) {
                    layoutAnalysis.setVisibility(View.GONE);
                } else {
                    courseInputRv.setEnabled(false);
                    rvcanclick=false;
                    layoutAnalysis.setVisibility(View.VISIBLE);
                    //不能答题
                    llCommit.setVisibility(View.GONE);
                    parentActivity.getTvCountDown().setText("已提交");
                    if (mCountdown != null) {
                        mCountdown.cancel();
                        mCountdown = null;
                    }
                }
            } else {
                courseInputRv.setEnabled(false);
                rvcanclick=false;
                startdate = TimeUtils.date2String(new Date());
                firstQuestion.setAnswerid(onCourseCommitResp.getData().getAnswerid());
                showToast("提交成功");
                llCommit.setVisibility(View.GONE);
                if (firstQuestion.getSendanswerflag() == 1) {
                    layoutAnalysis.setVisibility(View.GONE);
                } else {
                    layoutAnalysis.setVisibility(View.VISIBLE);
                }
                //不能答题
                parentActivity.getTvCountDown().setText("已提交");
                firstQuestion.setItemdesc("");
                mQuestionItemAdapter.notifyDataSetChanged();
                courseQuestionItemRv.smoothScrollToPosition(index+1);
                if (mCountdown != null) {
                    mCountdown.cancel();
                    mCountdown = null;
                }
            }

        } catch (Exception ignore) {

        }
    }

    @Override
    public void pollingAnalysisSuccess(OnCourseAnalysisResp onCourseAnalysisResp) {
        try {
            if (onCourseAnalysisResp.getData().getSendanswerflag() != 1) {
                if (pollingAnalysisTimer!=null) {
                    pollingAnalysisTimer.cancel();
                    pollingAnalysisTimer=null;
                }
                firstQuestion.setSendanswerflag(onCourseAnalysisResp.getData().getSendanswerflag());
                rvcanclick=false;
                llCommit.setVisibility(View.GONE);
                layoutAnalysis.setVisibility(View.VISIBLE);
                if (mCountdown != null) {
                    mCountdown.cancel();
                    mCountdown = null;
                }
                if (firstQuestion.getAnswerid()!=null&&firstQuestion.getAnswerid()!=-1) {
                    firstQuestion.setItemdesc("");
                    mQuestionItemAdapter.notifyDataSetChanged();
                    courseQuestionItemRv.smoothScrollToPosition(index+1);
                    parentActivity.getTvCountDown().setText("已提交");
                }else {
                    firstQuestion.setAnswerid(-1L);
                    firstQuestion.setItemdesc("已推送");
                    mQuestionItemAdapter.notifyDataSetChanged();
                    courseQuestionItemRv.smoothScrollToPosition(index+1);
                    parentActivity.getTvCountDown().setText("已推送答案");
                }
            }
        } catch (Exception ignore) {

        }
    }

    @Override
    public void pollingQuestionImageSuccess(String imgUrl) {
        try {
            slideImage=imgUrl;
            sdvImage.setImageURI(Uri.parse(imgUrl));
        } catch (Exception ignore) {

        }
    }

    @Override
    public void pollingQuestionsSuccess(OnCourseResp onCourseResp) {
        try {
            if (onCourseResp.getData().size()!=0) {
                mQuestionList.addAll(onCourseResp.getData());
                mQuestionItemAdapter.setNewData(mQuestionList);
                courseSingleChoiceTvTypeDesc.setText("单选题"+(index+1)+"/"+mQuestionList.size());
                parentActivity.getTvNext().setVisibility(View.VISIBLE);
            }
        } catch (Exception ignore) {

        }
    }

    @Override
    public void saveStartTime(String startTime) {
        try {
            firstQuestion.setStarttime(Long.valueOf(startTime));
        }catch (Exception e){
            firstQuestion.setStarttime(TimeUtils.getNowTimeMills());
        }
    }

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
            Intent intent = new Intent(getHoldingActivity(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);//清除之前的任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//需要在新任务中启动到登陆界面
            startActivity(intent);
        } catch (Exception ignore) {

        }
    }
    /**
     * Grades the answer locally by comparing `choiceItem` with the bean's right answer. Example:
     * choice "B", right answer "B" and score 5 send score "5" with grade "2"; any other choice
     * sends score "0" with grade "1". The duration sent is `endDate` minus `startdate` in
     * milliseconds. The result arrives in `commitAnswer` or `showMsg`.
     */
    private void commitcourseAnswer(){

        // Cleared so that an expiring countdown in the branch where the answer flag is not 1 does
        // not submit again before the next resume.
        isRefreshing=false;
        String score, grade;
        if (choiceItem.equals(firstQuestion.getRightanswer())) {
            score = firstQuestion.getScore() + "";//学生得分
            grade = "2";//满分
        } else {
            score = 0 + "";
            grade = "1";//零分
        }
        String endDate = TimeUtils.date2String(new Date());

        long diff = TimeUtils.string2Millis(endDate)-TimeUtils.string2Millis(startdate);
        mPresenter.courseCommitAnswer(firstQuestion.getQuestionid() + "", choiceItem, grade, score, new ArrayList<>(),diff+"",
                startdate, endDate, getHoldingActivity(), parentActivity.getClassid(), "");
    }

    @Override
    public void onResume() {
        super.onResume();
        isRefreshing=true;
        isImage=false;
        String SimpleName = this.getClass().getSimpleName();
        UMService.statsStartInFragment(SimpleName);
        mQuestionList=parentActivity.getmQuestionList();
        startdate=TimeUtils.date2String(new Date());
        //每分钟轮询一次课件图片和新题目
        if (pollingImageAndQuestionTimer== null) {
            pollingImageAndQuestionTimer= new Timer();
            // The first run comes after 60000 ms and then repeats every 60000 ms on the `Timer`'s
            // own thread, not the UI thread.
            pollingImageAndQuestionTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mPresenter.pollingImage(teachingId,slideId);
                    // The known question ids are joined with commas and the trailing comma is cut
                    // off. Example: ids 12 and 15 give "12,15,", which is sent as "12,15".
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i< mQuestionList.size(); i++){
                        sb.append(""+(mQuestionList.get(i).getQuestionid()));
                        sb.append(",");
                    }
                    String xml = sb.substring(0, sb.length() - 1).toString();
                    mPresenter.pollingQuestion(slideId,xml);
                }
            },60000L, 60000L);
        }

        //轮询作答解析，每分钟一次
        if (firstQuestion.getSendanswerflag()==1&&pollingAnalysisTimer== null){
            pollingAnalysisTimer=new Timer();
            pollingAnalysisTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mPresenter.pollingAnalysis(""+firstQuestion.getQuestionid());
                }
            },60000L, 60000L);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PrintUtils.E("onPause===" + this.getClass().getSimpleName());
        UMService.statsEndInFragment(this.getClass().getSimpleName());
        if (pollingAnalysisTimer!=null){
            pollingAnalysisTimer.cancel();
            pollingAnalysisTimer=null;
        }
        if (pollingImageAndQuestionTimer!=null){
            pollingImageAndQuestionTimer.cancel();
            pollingImageAndQuestionTimer=null;
        }
        if (!isImage) {
            if (mCountdown != null) {
                mCountdown.cancel();
                mCountdown = null;
            }
        }
    }
}

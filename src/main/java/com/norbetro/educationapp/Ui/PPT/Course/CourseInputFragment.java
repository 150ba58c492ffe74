/*
 * Shows one fill-in-the-blank question from the question list held by the hosting
 * CourseBaseActivity. The student types one answer per blank, the blanks are graded locally, and
 * the result is sent through OnCourseQuestionPresenter. initView reads the shared list and the
 * question at index, restores earlier answers, and wires the activity's previous/next buttons and
 * a tab strip. The tab strip opens the fragment that matches each question's type. The screen then
 * chooses an untimed, counting-down, timed-out, submitted or answer-published state from
 * sendanswerflag, the activity's answerflag and the question's start time. While resumed, Timers
 * poll every minute for a new slide image and new questions, and, until answers are published, for
 * the analysis; the presenter callbacks update the same question object and views, and onPause and
 * onDestroyView stop the countdown and timers.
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
import com.norbetro.educationapp.Model.data.InputWrongAnswerBean;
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
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CourseInputFragment extends BaseQuestionFragment implements IOnCourseQuesitonView {

    /**
     * ButterKnife-bound views; they are usable only between ButterKnife.bind in onCreateView and
     * unbind in onDestroyView.
     */
    @BindView(R.id.course_input_tv_type_desc)
    TextView courseInputTvTypeDesc;
    @BindView(R.id.course_input_tv_score)
    TextView courseInputTvScore;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.course_input_rv)
    EducationNoScorllLinearVerticalRecyclerView courseInputRv;
    @BindView(R.id.course_input_tv_content)
    TextView courseInputTvContent;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.course_question_item_rv)
    EducationLinearHorizontalRecyclerView courseQuestionItemRv;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.layout_analysis)
    LinearLayout layoutAnalysis;
    @BindView(R.id.tv_slide_index)
    TextView tvSlideIndex;
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;
    /**
     * Handle returned by ButterKnife.bind, released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * One string per blank, in blank order. It is shared with ExamInputAnswerAdapter, which writes
     * edits back through saveText, and commitcourseAnswer compares it position by position with
     * rightAnswer. Because it is a field, it keeps its contents while this fragment instance
     * lives, so initView only refills it when it is empty or its size differs from the blank
     * count.
     */
    private LinkedList<String> mAnswerList = new LinkedList<>();
    private ExamInputAnswerAdapter mAnswerAdapter;
    private CourseQuestionItemAdapter mQuestionItemAdapter;
    private CourseBaseActivity parentActivity;
    /**
     * List obtained from the activity; pollingQuestionsSuccess appends to it, and the tab strip
     * adapter is built on it.
     */
    private List<OnCourseResp.DataBean> mQuestionList;
    /**
     * The question at position index that this fragment shows. Answer id, start time, answer
     * content, item text and sendanswerflag are written straight into it, so the tab strip adapter
     * built on the same list reflects them.
     */
    private OnCourseResp.DataBean firstQuestion;
    /**
     * Expected answers parsed from the question's rightanswer JSON; after initView it is never
     * null, only empty when there are none.
     */
    private List<String> rightAnswer;
    /**
     * Score per blank as a one-decimal string; for example, a score of 6 with 3 blanks gives
     * "2.0".
     */
    private String blankScore;
    private int blankCount;
    /**
     * Formatted timestamp set in onResume and after each successful commit; commitcourseAnswer
     * measures the time used from it.
     */
    private String startdate;
    private String slideImage; //幻灯片图片地址
    private String teachingId; //教学id
    private String slideId; //幻灯片id
    private String pageIndex; //当前是第几页
    private OnCourseQuestionPresenter mPresenter;
    //计时器，相隔一段时间轮询图片和题目
    private Timer pollingImageAndQuestionTimer;
    /**
     * Created only when sendanswerflag is 1 at onResume; it is cancelled once the analysis poll
     * reports the answers published, or in onPause.
     */
    private Timer pollingAnalysisTimer;
    /**
     * Position of this question in mQuestionList, passed in by changeFragment under the "index"
     * key.
     */
    private int index; //fragment下标
    /**
     * Null means no countdown is running. Every place that cancels it also nulls it, so the null
     * checks in initView and the click handlers see that it is gone.
     */
    private EducationCountDown mCountdown;
    /**
     * True from onResume until a commit or onDestroyView; it gates the automatic submit in the
     * countdown path used when answerflag is not 1.
     */
    private boolean isRefreshing;
    /**
     * Set when an image preview dialog is opened; while true, onPause leaves the countdown
     * running. It is only reset in initView.
     */
    private boolean isImage = false;
    EducationCheckWithTitleDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initView runs, because initView touches all of them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // A saved index takes priority over the arguments, so a recreated fragment shows the same
        // question.
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt("index", 0);
        } else {
            index = getArguments().getInt("index", 0);
        }
        initView();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that onCreateView reads back on recreation.
        outState.putInt("index", index);
    }

    private void initView() {
        mPresenter = new OnCourseQuestionPresenter(this);
        parentActivity = (CourseBaseActivity) getHoldingActivity();
        // The list must contain position index, otherwise the get below throws.
        mQuestionList = parentActivity.getmQuestionList();
        slideImage = parentActivity.getSlideImage();
        teachingId = parentActivity.getTeachingId();
        slideId = parentActivity.getSlideId();
        pageIndex = parentActivity.getPageIndex();
        firstQuestion = mQuestionList.get(index);
        //开始时间为空时向服务器获取
        if (firstQuestion.getStarttime() == null) {
            mPresenter.saveStartTime(teachingId, firstQuestion.getQuestionid() + "");
        }
        isImage = false;
        parentActivity.getTvCountDown().setVisibility(View.VISIBLE);
        sdvImage.setImageURI(Uri.parse(slideImage));
        // Header shows position out of total; for example, index 2 of five questions gives 3/5.
        tvSlideIndex.setText("第" + pageIndex + "页");
        courseInputTvTypeDesc.setText("填空题" + (index + 1) + "/" + (mQuestionList.size()));
        courseInputTvScore.setText("(" + firstQuestion.getScore() + "分)");
        ContentTextUtil contentTextUtil = new ContentTextUtil();
        contentTextUtil.changeText(courseInputTvContent, firstQuestion.getQuestioncontent(), getHoldingActivity(), "course");
        courseInputTvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());
        // Tapping an image inside the question text opens a preview of that image. isImage is set
        // so that the countdown survives onPause.
        contentTextUtil.setmListener(new ContentTextUtil.contextImageClickListener() {
            @Override
            public void ImageClick(final Map<Integer, String> imageMap, final int currrentIndex) {
                isImage = true;
                EducationCoursePicDialog picDialog = new EducationCoursePicDialog(getHoldingActivity(), getHoldingActivity(), (HashMap<Integer, String>) imageMap, currrentIndex);
                picDialog.show();
            }
        });
        // Tab strip over the whole question list with the current index marked.
        mQuestionItemAdapter = new CourseQuestionItemAdapter(mQuestionList, index);
        courseQuestionItemRv.setAdapter(mQuestionItemAdapter);
        mQuestionItemAdapter.notifyDataSetChanged();
        // Scrolls to the tab after the current one so the next question is visible in the strip.
        courseQuestionItemRv.smoothScrollToPosition(index + 1);
        // Earlier tabs always open. A later tab opens only when the question just before it has an
        // answer id, and that includes -1 from a timeout or from published answers. For example,
        // from index 1, tapping tab 3 checks question 2.
        courseQuestionItemRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps the scroll target inside the list on the last tab.
                if (position < mQuestionList.size() - 1) {
                    courseQuestionItemRv.smoothScrollToPosition(position + 1);
                }
                if (position != index) {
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
        // 第一题隐藏上一题按钮，最后一题隐藏下一题按钮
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
        // The buttons belong to the activity, so each question fragment replaces their listeners
        // in its own initView. Moving forward needs an answer id on the current question, and -1
        // counts.
        parentActivity.getTvNext().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstQuestion.getAnswerid() == null) {
                    showToast("完成当前题目才能进入下一题。");
                } else {
                    changeFragment(index + 1);
                    if (mCountdown != null) {
                        mCountdown.cancel();
                        mCountdown = null;
                    }
                }
            }
        });
        parentActivity.getTvPrevious().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back through the base class's removeFragment, then stops this question's
                // countdown.
                removeFragment();
                if (mCountdown != null) {
                    mCountdown.cancel();
                    mCountdown = null;
                }
            }
        });
        // The right answer is stored as a JSON array and shown comma-joined: ["a","b"] becomes
        // "a,b" once the trailing comma is cut off.
        if (TextUtils.isEmpty(firstQuestion.getRightanswer())) {
            llRight.setVisibility(View.GONE);
        } else {
            llRight.setVisibility(View.VISIBLE);
            List<String> rightanswers = Convert.fromJson(firstQuestion.getRightanswer(), List.class);
            StringBuffer answers = new StringBuffer();
            for (int i = 0; i < rightanswers.size(); i++) {
                answers.append(rightanswers.get(i));
                answers.append(",");
            }
            tvRightAnswer.setText(answers.substring(0, answers.length() - 1).toString());
        }
        new ContentTextUtil().changeText(tvAnalysis, firstQuestion.getAnalysis(), getHoldingActivity(), "");
        tvAnalysis.setMovementMethod(EducationClickableMovementMethod.getInstance());
        // Parsed again for grading; a missing value becomes an empty list so the size-based logic
        // below works.
        rightAnswer = Convert.fromJson(firstQuestion.getRightanswer(), List.class);
        if (rightAnswer == null) {
            rightAnswer = new ArrayList<>();
        }
        // Locale.US forces '.' as the decimal separator, so blankScore can later be parsed by
        // BigDecimal whatever the device locale is.
        DecimalFormat dFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        blankCount = rightAnswer.size();
        // A question with no blanks gets "0.0" instead of dividing by zero.
        blankScore = blankCount == 0 ? "0.0" : dFormat.format(firstQuestion.getScore() / blankCount); // 算出每空的分数
        // Answers saved earlier on the question as JSON by saveText, or null if none.
        List<String> answerCotent = Convert.fromJson(firstQuestion.getAnswercontent(), List.class);
        // Restore rules: with nothing saved and an empty list, add one empty string per blank.
        // With an empty list and a saved count equal to the blank count, copy the trimmed saved
        // answers. Otherwise, when the sizes differ, fill blank by blank from the saved answers
        // and pad with empty strings. For example, 3 blanks with saved ["x"] give "x", "", "". A
        // list that already matches the blank count is left alone, so unsaved edits survive.
        if (answerCotent == null && mAnswerList.isEmpty()) { // 默认
            for (int i = 0; i < rightAnswer.size(); i++) {
                mAnswerList.add("");
            }
        } else {
            if (mAnswerList.isEmpty() && rightAnswer.size() == answerCotent.size()) {
                for (int i = 0; i < answerCotent.size(); i++) {
                    mAnswerList.add(answerCotent.get(i).trim());
                }
            } else if (mAnswerList.size() != rightAnswer.size()) {
                for (int i = 0; i < rightAnswer.size(); i++) {
                    if (i < answerCotent.size()) {
                        mAnswerList.add(answerCotent.get(i).trim());
                    } else {
                        mAnswerList.add("");
                    }
                }
            }
        }
        mAnswerAdapter = new ExamInputAnswerAdapter(mAnswerList);
        courseInputRv.setAdapter(mAnswerAdapter);
        // Each edit turns the full-width slash into an ASCII slash and trims the text. It then
        // writes the whole list back to the question as JSON, so the answers survive moving to
        // another question.
        mAnswerAdapter.setListener(new ExamInputAnswerAdapter.inputTextListener() {
            @Override
            public void saveText(int position, String s) {
                mAnswerList.set(position, s.replaceAll("／", "/").trim());
                firstQuestion.setAnswercontent(Convert.toJson(mAnswerList));
            }
        });
        courseInputRv.setNestedScrollingEnabled(false);
        mAnswerAdapter.notifyDataSetChanged();
        //sendanswerflag 1 表示答案尚未推送；answertimelimit 为答题时限（秒），0 为无限时
        if (firstQuestion.getSendanswerflag() == 1) {
            if (parentActivity.getAnswerflag() == 1) {
                if (firstQuestion.getAnswertimelimit() == 0) { //时间无限制
                    parentActivity.getTvCountDown().setText("无限时");
                } else {
                    // Remaining time is limit×1000 minus (now − start), preferring server time
                    // over the device clock. For example, a 60 s limit started 20000 ms ago leaves
                    // 40000 ms.
                    long starttimemillis;
                    //获取开始时间毫秒数
                    if (firstQuestion.getStarttime() == null) {
                        starttimemillis = TimeUtils.getNowTimeMills();
                        firstQuestion.setStarttime(starttimemillis);
                    } else {
                        starttimemillis = firstQuestion.getStarttime();
                    }
                    long nowtimemillis;
                    if (EducationApplication.getServertime() == null) {
                        nowtimemillis = TimeUtils.getNowTimeMills();
                    } else {
                        nowtimemillis = EducationApplication.getServertime();
                    }
                    long offsettimemillis = nowtimemillis - starttimemillis;
                    long remaintotime = firstQuestion.getAnswertimelimit() * 1000 - offsettimemillis;
                    // Time is already up: an unanswered question, or one already marked -1, is
                    // marked -1 as timed out; otherwise it shows submitted. Either way, input is
                    // locked and the commit row is hidden.
                    if (remaintotime <= 0) { // 不再倒计时
                        if (firstQuestion.getAnswerid() == null || firstQuestion.getAnswerid() == -1) {
                            firstQuestion.setAnswerid(-1L);
                            mAnswerAdapter.setCanbefocus(false);
                            llCommit.setVisibility(View.GONE);
                            parentActivity.getTvCountDown().setText("已超时");
                        } else {
                            mAnswerAdapter.setCanbefocus(false);
                            llCommit.setVisibility(View.GONE);
                            parentActivity.getTvCountDown().setText("已提交");
                        }
                    } else {//倒计时未结束
                        // At most one countdown per fragment instance; a new one starts only after
                        // the old one was cancelled and nulled.
                        if (mCountdown == null) {
                            mCountdown = new EducationCountDown(remaintotime);
                            mCountdown.setListener(new EducationCountDown.CountDownListener() {
                                @Override
                                public void onTick(String time) {
                                    parentActivity.getTvCountDown().setText(time);
                                }

                                @Override
                                public void onFinish() {
                                    try {
                                        int emptyCount = 0;
                                        for (int i = 0; i < mAnswerList.size(); i++) {
                                            if (TextUtils.isEmpty(mAnswerList.get(i))) {
                                                emptyCount++;
                                            }
                                        }
                                        if (emptyCount == mAnswerList.size()) {
                                            firstQuestion.setAnswerid(-1L);
                                            mAnswerAdapter.setCanbefocus(false);
                                            llCommit.setVisibility(View.GONE);
                                            parentActivity.getTvCountDown().setText("已超时");
                                            firstQuestion.setItemdesc("已超时");
                                            mQuestionItemAdapter.notifyDataSetChanged();
                                            courseQuestionItemRv.smoothScrollToPosition(index + 1);
                                        } else {
                                            if (firstQuestion.getAnswerid() == null) {
                                                mAnswerAdapter.setCanbefocus(false);
                                                llCommit.setVisibility(View.GONE);
                                                // In this branch the automatic submit happens
                                                // regardless of isRefreshing.
                                                commitcourseAnswer();
                                                parentActivity.getTvCountDown().setText("");
                                            } else {
                                                mAnswerAdapter.setCanbefocus(false);
                                                llCommit.setVisibility(View.GONE);
                                                parentActivity.getTvCountDown().setText("已提交");
                                                firstQuestion.setItemdesc("");
                                                mQuestionItemAdapter.notifyDataSetChanged();
                                                courseQuestionItemRv.smoothScrollToPosition(index + 1);
                                            }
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
                // When answerflag is not 1, a question that already has an answer id skips the
                // countdown entirely and just shows submitted.
                if (firstQuestion.getAnswerid() == null) {
                    if (firstQuestion.getAnswertimelimit() == 0) { //时间无限制
                        parentActivity.getTvCountDown().setText("无限时");
                    } else {
                        long starttimemillis;
                        //获取开始时间毫秒数
                        if (firstQuestion.getStarttime() == null) {
                            starttimemillis = TimeUtils.getNowTimeMills();
                            firstQuestion.setStarttime(starttimemillis);
                        } else {
                            starttimemillis = firstQuestion.getStarttime();
                        }
                        long nowtimemillis;
                        if (EducationApplication.getServertime() == null) {
                            nowtimemillis = TimeUtils.getNowTimeMills();
                        } else {
                            nowtimemillis = EducationApplication.getServertime();
                        }
                        long offsettimemillis = nowtimemillis - starttimemillis;
                        long remaintotime = firstQuestion.getAnswertimelimit() * 1000 - offsettimemillis;
                        if (remaintotime <= 0) { // 标记超时
                            firstQuestion.setAnswerid(-1L);
                            mAnswerAdapter.setCanbefocus(false);
                            llCommit.setVisibility(View.GONE);
                            parentActivity.getTvCountDown().setText("已超时");
                        } else {//已开始倒计时未结束
                            if (mCountdown == null) {
                                mCountdown = new EducationCountDown(remaintotime);
                                mCountdown.setListener(new EducationCountDown.CountDownListener() {
                                    @Override
                                    public void onTick(String time) {
                                        parentActivity.getTvCountDown().setText(time);
                                    }

                                    @Override
                                    public void onFinish() {
                                        try {
                                            int emptyCount = 0;
                                            for (int i = 0; i < mAnswerList.size(); i++) {
                                                if (TextUtils.isEmpty(mAnswerList.get(i))) {
                                                    emptyCount++;
                                                }
                                            }
                                            if (emptyCount == mAnswerList.size()) {
                                                firstQuestion.setAnswerid(-1L);
                                                mAnswerAdapter.setCanbefocus(false);
                                                llCommit.setVisibility(View.GONE);
                                                parentActivity.getTvCountDown().setText("已超时");
                                                firstQuestion.setItemdesc("已超时");
                                                mQuestionItemAdapter.notifyDataSetChanged();
                                                courseQuestionItemRv.smoothScrollToPosition(index + 1);
                                            } else {
                                                if (firstQuestion.getAnswerid() == null) {
                                                    mAnswerAdapter.setCanbefocus(false);
                                                    llCommit.setVisibility(View.GONE);
                                                    // The automatic submit happens only while
                                                    // isRefreshing is true, that is, after onResume and
                                                    // before a commit or onDestroyView.
                                                    if (isRefreshing) {
                                                        commitcourseAnswer();
                                                    }
                                                    parentActivity.getTvCountDown().setText("");
                                                } else {
                                                    mAnswerAdapter.setCanbefocus(false);
                                                    llCommit.setVisibility(View.GONE);
                                                    parentActivity.getTvCountDown().setText("已提交");
                                                    firstQuestion.setItemdesc("");
                                                    mQuestionItemAdapter.notifyDataSetChanged();
                                                    courseQuestionItemRv.smoothScrollToPosition(index + 1);
                                                }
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
                    mAnswerAdapter.setCanbefocus(false);
                    llCommit.setVisibility(View.GONE);
                    parentActivity.getTvCountDown().setText("已提交");
                }
            }
        } else { //答案已推送
            // Answers are already published: input is locked and the analysis is shown. An
            // unanswered question gets -1, so the next-button and tab checks treat it as done.
            mAnswerAdapter.setCanbefocus(false);
            llCommit.setVisibility(View.GONE);
            layoutAnalysis.setVisibility(View.VISIBLE);
            if (firstQuestion.getAnswerid() == null || firstQuestion.getAnswerid() == -1) {
                firstQuestion.setAnswerid(-1L); //标识已推送
                parentActivity.getTvCountDown().setText("已推送答案");
            } else {
                parentActivity.getTvCountDown().setText("已提交");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once views are unbound, the countdown is cancelled so its callbacks stop touching them.
        unbinder.unbind();
        isRefreshing = false;
        if (mCountdown != null) {
            mCountdown.cancel();
            mCountdown = null;
        }
    }

    /**
     * Question type picks the fragment: 1 single choice, 2 multiple choice, 3 fill-in-the-blank
     * (this class), 4 short answer, 6 enum. Any other type does nothing. Each fragment receives
     * the position under "index", which onCreateView reads.
     */
    private void changeFragment(int pos) {
        if (mQuestionList.get(pos).getQuestiontype() == 1) {
            CourseSingleChoiceFragment singleChoiceFragment = new CourseSingleChoiceFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", pos);
            singleChoiceFragment.setArguments(bundle);
            addFragment(singleChoiceFragment);
        } else if (mQuestionList.get(pos).getQuestiontype() == 2) {
            CourseMultChoiceFragment multChoiceFragment = new CourseMultChoiceFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", pos);
            multChoiceFragment.setArguments(bundle);
            addFragment(multChoiceFragment);
        } else if (mQuestionList.get(pos).getQuestiontype() == 3) {
            CourseInputFragment inputFragment = new CourseInputFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", pos);
            inputFragment.setArguments(bundle);
            addFragment(inputFragment);
        } else if (mQuestionList.get(pos).getQuestiontype() == 4) {
            CourseShortAnswerFragment shortAnswerFragment = new CourseShortAnswerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", pos);
            shortAnswerFragment.setArguments(bundle);
            addFragment(shortAnswerFragment);
        } else if (mQuestionList.get(pos).getQuestiontype() == 6) {
            CourseEnumFragment enumFragment = new CourseEnumFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", pos);
            enumFragment.setArguments(bundle);
            addFragment(enumFragment);
        }
    }

    @OnClick({R.id.tv_commit, R.id.sdv_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Submitting needs at least one filled blank. With 3 blanks all empty, a toast is
            // shown; with one filled, the commit goes ahead and the empty blanks are graded as not
            // right.
            case R.id.tv_commit: {
                int emptyCount = 0;
                for (int i = 0; i < mAnswerList.size(); i++) {
                    if (TextUtils.isEmpty(mAnswerList.get(i))) {
                        emptyCount++;
                    }
                }
                if (emptyCount == mAnswerList.size()) {
                    showToast("请填写答案");
                } else {
                    // Records a usage event through UMService before sending.
                    UMService.functionStats(getHoldingActivity(), "course_commit_answer");
                    commitcourseAnswer();
                }
                break;
            }
            // Tapping the slide opens a preview holding only the current slide image at position
            // 0, and sets isImage like the in-text image click.
            case R.id.sdv_image: {
                isImage = true;
                HashMap<Integer, String> imageMap = new HashMap<>();
                imageMap.put(0, slideImage);
                EducationCoursePicDialog picDialog = new EducationCoursePicDialog(getHoldingActivity(), getHoldingActivity(), imageMap, 0);
                picDialog.show();
                break;
            }
        }
    }

    /**
     * Presenter success callback for a commit. The returned answer id is stored on the question,
     * and startdate is reset so the time used for a later submission counts from now.
     */
    @Override
    public void commitAnswer(OnCourseCommitResp onCourseCommitResp) {
        try {
            if (parentActivity.getAnswerflag() == 1) {
                startdate = TimeUtils.date2String(new Date());
                firstQuestion.setAnswerid(onCourseCommitResp.getData().getAnswerid());
                showToast("提交成功");
                firstQuestion.setItemdesc("");
                mQuestionItemAdapter.notifyDataSetChanged();
                courseQuestionItemRv.smoothScrollToPosition(index + 1);
                // In the answerflag 1 path, while answers are unpublished (flag 1), the input, the
                // commit row and the countdown stay as they were and only the analysis is hidden.
                // Once the answers are published, everything is locked.
                if (firstQuestion.getSendanswerflag() == 1) {
                    layoutAnalysis.setVisibility(View.GONE);
                } else {
                    mAnswerAdapter.setCanbefocus(false);
                    llCommit.setVisibility(View.GONE);
                    layoutAnalysis.setVisibility(View.VISIBLE);
                    parentActivity.getTvCountDown().setText("已提交");
                    if (mCountdown != null) {
                        mCountdown.cancel();
                        mCountdown = null;
                    }
                }
            } else {
                // Outside answerflag 1, a successful commit always locks input, hides the commit
                // row and stops the countdown.
                mAnswerAdapter.setCanbefocus(false);
                startdate = TimeUtils.date2String(new Date());
                firstQuestion.setAnswerid(onCourseCommitResp.getData().getAnswerid());
                showToast("提交成功");
                llCommit.setVisibility(View.GONE);
                if (firstQuestion.getSendanswerflag() == 1) {
                    layoutAnalysis.setVisibility(View.GONE);
                } else {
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
     * 轮询题目解析成功
     */
    @Override
    public void pollingAnalysisSuccess(OnCourseAnalysisResp onCourseAnalysisResp) {
        try {
            // Acts only once the server's sendanswerflag is no longer 1. It stops its own timer
            // and stores the new flag, so onResume will not restart polling, then locks input,
            // stops the countdown and shows the analysis.
            if (onCourseAnalysisResp.getData().getSendanswerflag() != 1) {
                if (pollingAnalysisTimer != null) {
                    pollingAnalysisTimer.cancel();
                    pollingAnalysisTimer = null;
                }
                firstQuestion.setSendanswerflag(onCourseAnalysisResp.getData().getSendanswerflag());
                mAnswerAdapter.setCanbefocus(false);
                llCommit.setVisibility(View.GONE);
                layoutAnalysis.setVisibility(View.VISIBLE);
                if (mCountdown != null) {
                    mCountdown.cancel();
                    mCountdown = null;
                }
                // An unanswered question, or one marked -1, is marked -1 and its tab is labeled as
                // published; an answered one keeps submitted.
                if (firstQuestion.getAnswerid() == null || firstQuestion.getAnswerid() == -1) {
                    firstQuestion.setAnswerid(-1L);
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
     * 轮询题目成功
     */
    @Override
    public void pollingQuestionsSuccess(OnCourseResp onCourseResp) {
        try {
            if (onCourseResp.getData().size() != 0) {
                // Returned questions are appended to the shared list. The tab strip and the header
                // total are refreshed, and the next button is shown because there is now a later
                // question.
                mQuestionList.addAll(onCourseResp.getData());
                mQuestionItemAdapter.setNewData(mQuestionList);
                courseInputTvTypeDesc.setText("填空题" + (index + 1) + "/" + (mQuestionList.size()));
                parentActivity.getTvNext().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 轮询图片成功
     */
    @Override
    public void pollingQuestionImageSuccess(String slideImage) {
        try {
            // The new URL is also stored so that tapping the slide previews the new image.
            this.slideImage = slideImage;
            sdvImage.setImageURI(Uri.parse(slideImage));
        } catch (Exception e) {

        }
    }

    /**
     * 保存开始时间成功
     */
    @Override
    public void saveStartTime(String resp) {
        try {
            // The server returns the start time in milliseconds as a string; if it cannot be
            // parsed, the device time is used.
            long startTime = Long.valueOf(resp);
            firstQuestion.setStarttime(startTime);
        } catch (Exception e) {
            firstQuestion.setStarttime(TimeUtils.getNowTimeMills());
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void goLogin() {
        // Clears the stored user, then starts login with CLEAR_TASK and NEW_TASK so the existing
        // activities are dropped and back does not return here.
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

    private void commitcourseAnswer() {
        // Clearing the flag first stops a countdown expiry in the non-answerflag branch from
        // submitting again.
        isRefreshing = false;
        String questionScore; //评分
        String Questionstatus; // 错误状态
        List<InputWrongAnswerBean> wrongReasonList = new ArrayList<>();
        int rightCount = 0;
        // Blank i is right when the expected answer, after slash normalization and trimming,
        // equals the typed text exactly; an empty match does not count. A wrong non-empty answer
        // is recorded with its blank index, while a wrong empty blank is not recorded.
        for (int i = 0; i < rightAnswer.size(); i++) {
            if (rightAnswer.get(i).replaceAll("／", "/").trim().equals(mAnswerList.get(i))) {
                if (!"".equals(mAnswerList.get(i).trim())) {
                    rightCount++;
                }
            } else {
                if (!TextUtils.isEmpty(mAnswerList.get(i).trim())) {
                    wrongReasonList.add(new InputWrongAnswerBean(i, mAnswerList.get(i).trim()));
                }
            }
        }
        // Status "2" gives the full score, "1" gives 0.0, and "3" gives blankScore×rightCount
        // through BigDecimal, avoiding float drift. For example, 3 blanks on a 6-point question
        // with two right give "4.0". With zero blanks, rightCount 0 equals the size, so the
        // question counts as fully right.
        if (rightCount == rightAnswer.size()) {
            Questionstatus = "2"; // 全对
            questionScore = "" + (double) firstQuestion.getScore();
        } else if (rightCount == 0) {
            Questionstatus = "1"; // 全错
            questionScore = "0.0";
        } else {
            Questionstatus = "3"; // 部分正确
            BigDecimal bigDecimal = new BigDecimal(blankScore).multiply(new BigDecimal(rightCount));
            questionScore = bigDecimal.doubleValue() + ""; // 分数
        }
        String answerJsonArray = Convert.toJson(mAnswerList);
        String reasonJsonArray;
        // With no wrong answers, the reasons are sent as an empty string instead of a JSON array.
        if (wrongReasonList.isEmpty()) {
            reasonJsonArray = "";
        } else {
            reasonJsonArray = Convert.toJson(wrongReasonList);
        }
        String enddate = TimeUtils.date2String(new Date());
        // Time used is the difference in milliseconds between now and startdate, both passed
        // through the same formatted-string form. It counts from the last onResume or the previous
        // successful commit.
        long usetime = (TimeUtils.string2Millis(enddate)) - (TimeUtils.string2Millis(startdate));
        mPresenter.courseCommitAnswer(firstQuestion.getQuestionid() + "",
                answerJsonArray, Questionstatus, questionScore, new ArrayList<>(), usetime + "", startdate, enddate, getHoldingActivity(), parentActivity.getClassid(), reasonJsonArray);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_input_fragment;
    }

    @Override
    public void deleteSuccess(int value) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onResume() {
        // Each resume restarts the time measured for a submission and re-enables the automatic
        // submit.
        super.onResume();
        String pageName = getClass().getSimpleName();
        UMService.statsStartInFragment(CourseInputFragment.class.getSimpleName());
        startdate = TimeUtils.date2String(new Date());
        isRefreshing = true;
        // First run after 60 s, then every 60 s, on the Timer's own thread. Question ids are
        // comma-joined; for example, ids 11 and 12 give "11,12".
        if (pollingImageAndQuestionTimer == null) {
            pollingImageAndQuestionTimer = new Timer();
            pollingImageAndQuestionTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mPresenter.pollingImage(teachingId, slideId);
                    StringBuffer questionids = new StringBuffer();
                    for (int i = 0; i < mQuestionList.size(); i++) {
                        questionids.append(mQuestionList.get(i).getQuestionid() + "");
                        questionids.append(",");
                    }
                    String questionsids = questionids.substring(0, questionids.length() - 1).toString();
                    mPresenter.pollingQuestion(slideId, questionsids);
                }
            }, 60 * 1000, 60 * 1000);
        }
        // The analysis is polled only while the answers are unpublished for this question.
        if (firstQuestion.getSendanswerflag() == 1) {
            if (pollingAnalysisTimer == null) {
                pollingAnalysisTimer = new Timer();
                pollingAnalysisTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mPresenter.pollingAnalysis(firstQuestion.getQuestionid() + "");
                    }
                }, 60 * 1000, 60 * 1000);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        String pageName = getClass().getSimpleName();
        // Hides the soft keyboard left open by the blank inputs.
        InputMethodManager inputMethodManager = (InputMethodManager) getHoldingActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getHoldingActivity().getWindow().getDecorView().getWindowToken(), 0);
        PrintUtils.E("onPause===" + pageName);
        UMService.statsEndInFragment(CourseInputFragment.class.getSimpleName());
        // A cancelled Timer cannot be scheduled again, so both are nulled and onResume creates
        // fresh ones.
        if (pollingAnalysisTimer != null) {
            pollingAnalysisTimer.cancel();
            pollingAnalysisTimer = null;
        }
        if (pollingImageAndQuestionTimer != null) {
            pollingImageAndQuestionTimer.cancel();
            pollingImageAndQuestionTimer = null;
        }
        // After an image preview has been opened, pauses leave the countdown running; otherwise it
        // is cancelled and nulled.
        if (!isImage) {
            if (mCountdown != null) {
                mCountdown.cancel();
                mCountdown = null;
            }
        }
    }

}

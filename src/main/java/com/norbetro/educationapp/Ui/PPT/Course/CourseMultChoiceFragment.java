/*
 * Shows one multiple-choice question of an in-class course slide and handles answering it, timing
 * it, submitting it and grading it. The question list, slide image and ids come from the hosting
 * CourseBaseActivity, and the fragment edits entries of that list in place. initView fills the
 * views, restores earlier selections and picks a lock/countdown state from the question's flags.
 * The presenter posts the grade that commitcourseAnswer computes, then calls back commitAnswer.
 * onResume starts two one-minute polling timers and onPause stops them, and the polling results
 * arrive through the other view callbacks.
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
import com.norbetro.educationapp.Utils.Convert;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationCoursePicDialog;
import com.norbetro.educationapp.View.EducationClickableMovementMethod;
import com.norbetro.educationapp.View.EducationCountDown;
import com.norbetro.educationapp.View.EducationLinearHorizontalRecyclerView;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The host must be a CourseBaseActivity, because initView casts to it and reads shared question
 * data and the countdown and previous/next views from it.
 */
public class CourseMultChoiceFragment extends BaseQuestionFragment implements IOnCourseQuesitonView {
    @BindView(R.id.tv_slide_index)
    TextView tvSlideIndex;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.course_single_choice_tv_type_desc)
    TextView courseSingleChoiceTvTypeDesc;
    @BindView(R.id.course_single_choice_tv_score)
    TextView courseSingleChoiceTvScore;
    @BindView(R.id.course_single_choice_tv_content)
    TextView courseSingleChoiceTvContent;
    @BindView(R.id.course_question_item_rv)
    EducationLinearHorizontalRecyclerView courseQuestionItemRv;
    @BindView(R.id.course_input_rv)
    EducationNoScorllLinearVerticalRecyclerView courseInputRv;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.layout_analysis)
    LinearLayout layoutAnalysis;

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it so the bound
     * views are not used after the view is gone.
     */
    Unbinder unbinder;
    private OnCourseQuestionPresenter mPresenter;
    /**
     * Drives the horizontal strip of question numbers. Each tap there goes to changeFragment, and
     * its items show each question's itemdesc text.
     */
    private CourseQuestionItemAdapter mQuestionItemAdapter;
    /**
     * Renders mChoiceContent, where isCheck 0 means an option is selected and 1 means it is not.
     */
    private CourseChoiceItemAdapter mCourseChoiceAdapter;
    /**
     * Shared with the activity by reference: answer ids, start times, item descriptions and polled
     * new questions written here are seen by the sibling question fragments.
     */
    private List<OnCourseResp.DataBean> mQuestionList;
    private List<CommonChoiceBean> mChoiceContent = new ArrayList<>();
    private CourseBaseActivity parentActivity;
    /**
     * The question at position index in mQuestionList, which this fragment shows and mutates. An
     * answerid of null means not yet answered, -1 means closed without an answer, and any other
     * value is the id returned on submit.
     */
    private OnCourseResp.DataBean firstQuestion;
    private int index;
    /**
     * Option indexes the student has currently selected. It is seeded from the saved answercontent
     * and toggled by option taps, and commitcourseAnswer grades and submits it.
     */
    private Set<String> choiceAnswer = new HashSet<>();
    /**
     * startdate is the timestamp string used as the start of answertime. onResume sets it, and so
     * does each successful submit.
     */
    private String teachingId, pageIndex, startdate;
    /**
     * 判断选项是否可以点击
     */
    private boolean rvcanclick = true;
    /**
     * 思考时间
     */
    private EducationCountDown mCountdown;
    /**
     * Both timers fire every 60 seconds after a 60 second delay. They exist only between onResume
     * and onPause.
     */
    private Timer pollingImageAndQuestionTimer, pollingAnalysisTimer;
    private String slideImage;
    private String slideId;
    /**
     * Set true in onResume and false once a commit starts or the view is destroyed. In one timeout
     * path it decides whether an automatic submit is sent.
     */
    private boolean isRefreshing;

    /**
     * 是否是点击图片放大操作
     */
    private boolean isImage = false;

    /**
     * Gets the question index from saved state when the fragment is being recreated, otherwise
     * from its arguments, and only then builds the UI, because initView reads mQuestionList at
     * that index.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt("index", 0);
            PrintUtils.E("重新进===" + index);

        } else {
            index = getArguments().getInt("index", 0);
            PrintUtils.E("初始化===" + index);
        }
        initView();
        return view;
    }

    /**
     * Keeps the index across recreation so onCreateView can show the same question again.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("index", index);
        PrintUtils.E("存数据===" + index);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_mult_choice_fragment;
    }

    /**
     * Fills every view for the current question and wires the option, question-strip and
     * previous/next listeners. It then picks one of several states from sendanswerflag, the
     * activity's answerflag, answerid and the time limit: counting down, already timed out,
     * already submitted, or answer published.
     */
    private void initView() {
        mPresenter = new OnCourseQuestionPresenter(this);
        parentActivity = (CourseBaseActivity) getHoldingActivity();
        mQuestionList = parentActivity.getmQuestionList();
        slideImage = parentActivity.getSlideImage();
        teachingId = parentActivity.getTeachingId();
        slideId = parentActivity.getSlideId();
        pageIndex = parentActivity.getPageIndex();

        // The index is assumed valid for the shared list; an out-of-range index throws here before
        // any view is filled.
        firstQuestion = mQuestionList.get(index);
        //保存开始时间
        if (firstQuestion.getStarttime() == null) {
            mPresenter.saveStartTime(teachingId, "" + firstQuestion.getQuestionid());
        }
        // Cleared on every rebuild; set again when the user opens an image dialog, so that onPause
        // leaves the countdown running.
        isImage = false;
        parentActivity.getTvCountDown().setVisibility(View.VISIBLE);
        sdvImage.setImageURI(Uri.parse(slideImage));
        tvSlideIndex.setText("第" + pageIndex + "页");
        // Header text with the 1-based position and the total. For example, index 2 in a list of 5
        // reads as question 3/5.
        courseSingleChoiceTvTypeDesc.setText("多选题" + (index + 1) + "/" + mQuestionList.size());
        courseSingleChoiceTvScore.setText("(" + firstQuestion.getScore() + "分)");
        ContentTextUtil textUtil = new ContentTextUtil();
        textUtil.changeText(courseSingleChoiceTvContent, firstQuestion.getQuestioncontent(), getHoldingActivity(), "course");
        courseSingleChoiceTvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());
        textUtil.setmListener(new ContentTextUtil.contextImageClickListener() {
            @Override
            public void ImageClick(Map<Integer, String> mUrlList, int position) {
                isImage = true;
                EducationCoursePicDialog dialog = new EducationCoursePicDialog(getHoldingActivity(), getHoldingActivity(), (HashMap<Integer, String>) mUrlList, position);
                dialog.show();
            }
        });
        mQuestionItemAdapter = new CourseQuestionItemAdapter(mQuestionList, index);
        courseQuestionItemRv.setAdapter(mQuestionItemAdapter);

        mQuestionItemAdapter.notifyDataSetChanged();
        // Scrolls to one past the current item so that the next question number is also in view.
        courseQuestionItemRv.smoothScrollToPosition(index + 1);
        courseQuestionItemRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position+1 scroll is done only when a later item exists, so the last item
                // does not scroll past the end.
                if (position < mQuestionList.size() - 1) {
                    courseQuestionItemRv.smoothScrollToPosition(position + 1);
                }
                // Earlier questions can always be opened. A later question opens only if the one
                // directly before it has an answerid, which includes -1 for timed-out ones, so the
                // student cannot skip ahead of unanswered work.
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

        // Rebuilds the option rows from scratch and marks an option as selected when the saved
        // answercontent text contains its option index. For example, saved ["A","C"] selects A and
        // C and puts both into choiceAnswer.
        mChoiceContent.clear();
        for (int i = 0; i < firstQuestion.getOptionlist().size(); i++) {
            CommonChoiceBean bean = new CommonChoiceBean();
            if (TextUtils.isEmpty(firstQuestion.getAnswercontent())) {
                bean.setIsCheck(1);
            } else {
                if (firstQuestion.getAnswercontent().contains(firstQuestion.getOptionlist().get(i).getOptionindex())) {
                    bean.setIsCheck(0);
                    choiceAnswer.add(firstQuestion.getOptionlist().get(i).getOptionindex());
                } else {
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
        // Option taps are ignored once rvcanclick is false. Each tap toggles the option, updates
        // choiceAnswer, and writes the whole set as JSON into answercontent so the choice survives
        // rebuilding this fragment.
        courseInputRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (rvcanclick) {
                    if (mChoiceContent.get(position).getIsCheck() == 0) {
                        mChoiceContent.get(position).setIsCheck(1);
                        choiceAnswer.remove(mChoiceContent.get(position).getIndex());
                    } else {
                        mChoiceContent.get(position).setIsCheck(0);
                        choiceAnswer.add(mChoiceContent.get(position).getIndex());
                    }
                    String answercontent = Convert.toJson(choiceAnswer);
                    firstQuestion.setAnswercontent(answercontent);
                    mCourseChoiceAdapter.notifyDataSetChanged();
                }
            }
        });
        // Previous is hidden on the first question and Next on the last. pollingQuestionsSuccess
        // shows Next again when new questions arrive.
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
        // These listeners replace any that another question fragment set on the shared activity
        // buttons. Next needs the current question to have an answerid, and both buttons cancel
        // this fragment's countdown before leaving.
        parentActivity.getTvNext().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstQuestion.getAnswerid() == null) {
                    showToast("完成当前题目才能进入下一题。");
                } else {
                    if (mCountdown != null) {
                        mCountdown.cancel();
                        mCountdown = null;
                    }

                    changeFragment(index + 1);
                }
            }
        });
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

        // The right answer is a JSON list joined with commas for display. For example, ["A","C"]
        // is shown as A,C.
        if (TextUtils.isEmpty(firstQuestion.getRightanswer())) {
            llRight.setVisibility(View.GONE);
        } else {
            List<String> answerList = Convert.fromJson(firstQuestion.getRightanswer(), List.class);
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < answerList.size(); i++) {
                stringBuffer.append(answerList.get(i));
                stringBuffer.append(",");
            }
            tvRightAnswer.setText(stringBuffer.substring(0, stringBuffer.length() - 1).toString());
            llRight.setVisibility(View.VISIBLE);
        }
        ContentTextUtil util = new ContentTextUtil();
        util.changeText(tvAnalysis, firstQuestion.getAnalysis(), getHoldingActivity(), "");
        tvAnalysis.setMovementMethod(EducationClickableMovementMethod.getInstance());
        // A sendanswerflag of 1 means the answer has not been published yet, so the question stays
        // answerable and the analysis stays hidden. Any other value goes to the final else branch,
        // which locks the question and shows the analysis.
        if (firstQuestion.getSendanswerflag() == 1) {
            // With the activity's answerflag at 1, the countdown runs even if the question was
            // already answered, and the options stay selectable. A submitted answer can therefore
            // be changed and sent again until time runs out.
            if (parentActivity.getAnswerflag() == 1) {
                // A time limit of 0 means no limit, so no countdown is created and the options
                // stay open.
                if (firstQuestion.getAnswertimelimit() == 0) {
                    parentActivity.getTvCountDown().setText("无限时");
                } else {

                    // Uses the recorded start time, or the local clock when none exists. Storing
                    // that start time on the question keeps the remaining time from resetting when
                    // this fragment is rebuilt.
                    long startTime = 0;
                    if (firstQuestion.getStarttime() == null) {
                        //自己生成开始时间
                        long nowTime = TimeUtils.getNowTimeMills();
                        firstQuestion.setStarttime(nowTime);
                        startTime = nowTime;
                    } else {
                        startTime = firstQuestion.getStarttime();
                    }
                    //计算差值
                    long nowTime;
                    // Server time is preferred as "now" when the application has one, so the
                    // elapsed time is measured against the same clock as a server-recorded start
                    // time.
                    if (EducationApplication.getServertime() == null) {
                        nowTime = TimeUtils.getNowTimeMills();
                    } else {
                        nowTime = EducationApplication.getServertime();
                    }

                    // Remaining milliseconds equal the limit minus the time already elapsed. For
                    // example, a 60 s limit with a start 20,000 ms ago leaves 60000 - 20000 =
                    // 40000 ms, and a start 75,000 ms ago gives -15000, which is handled as
                    // expired.
                    long countDownTime = (firstQuestion.getAnswertimelimit() * 1000) - (nowTime - startTime);


                    // Time is already up. A question with no real answer is closed as timed out
                    // with answerid -1. A question with a real answerid is shown as submitted. In
                    // both cases the options and the commit button are disabled.
                    if (countDownTime <= 0) {
                        if (firstQuestion.getAnswerid() == null || firstQuestion.getAnswerid() == -1) {
                            firstQuestion.setAnswerid((long) -1);
                            courseInputRv.setEnabled(false);
                            rvcanclick = false;
                            llCommit.setVisibility(View.GONE);
                            parentActivity.getTvCountDown().setText("已超时");
                            firstQuestion.setItemdesc("已超时");
                            mQuestionItemAdapter.notifyDataSetChanged();
                            courseQuestionItemRv.smoothScrollToPosition(index + 1);
                        } else {
                            courseInputRv.setEnabled(false);
                            rvcanclick = false;
                            llCommit.setVisibility(View.GONE);
                            parentActivity.getTvCountDown().setText("已提交");
                            firstQuestion.setItemdesc("");
                            mQuestionItemAdapter.notifyDataSetChanged();
                            courseQuestionItemRv.smoothScrollToPosition(index + 1);
                        }

                    } else {
                        // Only one countdown is created per fragment. onTick writes the remaining
                        // time into the activity's shared countdown text.
                        if (mCountdown == null) {
                            mCountdown = new EducationCountDown(countDownTime);
                            mCountdown.setListener(new EducationCountDown.CountDownListener() {
                                @Override
                                public void onTick(String time) {
                                    parentActivity.getTvCountDown().setText(time);
                                }

                                // When time expires, an empty selection is closed as timed out. An
                                // already-submitted question is shown as submitted. A selection
                                // that was never submitted is graded and sent automatically.
                                @Override
                                public void onFinish() {
                                    try {
                                        if (choiceAnswer.isEmpty()) {
                                            firstQuestion.setAnswerid((long) -1);
                                            courseInputRv.setEnabled(false);
                                            llCommit.setVisibility(View.GONE);
                                            rvcanclick = false;
                                            parentActivity.getTvCountDown().setText("已超时");
                                            firstQuestion.setItemdesc("已超时");
                                            mQuestionItemAdapter.notifyDataSetChanged();
                                            courseQuestionItemRv.smoothScrollToPosition(index + 1);

                                        } else {
                                            if (firstQuestion.getAnswerid() != null) {
                                                courseInputRv.setEnabled(false);
                                                rvcanclick = false;
                                                llCommit.setVisibility(View.GONE);
                                                parentActivity.getTvCountDown().setText("已提交");
                                                firstQuestion.setItemdesc("");
                                                mQuestionItemAdapter.notifyDataSetChanged();
                                                courseQuestionItemRv.smoothScrollToPosition(index + 1);
                                            } else {
                                                courseInputRv.setEnabled(false);
                                                rvcanclick = false;
                                                llCommit.setVisibility(View.GONE);

                                                commitcourseAnswer();
                                                parentActivity.getTvCountDown().setText("");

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
                // With answerflag not 1, a question that already has an answerid is locked as
                // submitted right away, and only unanswered questions get a countdown.
                if (firstQuestion.getAnswerid() == null) {
                    if (firstQuestion.getAnswertimelimit() == 0) {
                        parentActivity.getTvCountDown().setText("无限时");
                    } else {

                        long startTime = 0;
                        if (firstQuestion.getStarttime() == null) {
                            //自己生成开始时间
                            long nowTime = TimeUtils.getNowTimeMills();
                            firstQuestion.setStarttime(nowTime);
                            startTime = nowTime;
                        } else {
                            startTime = firstQuestion.getStarttime();
                        }
                        //计算差值
                        long nowTime;
                        if (EducationApplication.getServertime() == null) {
                            nowTime = TimeUtils.getNowTimeMills();
                        } else {
                            nowTime = EducationApplication.getServertime();
                        }

                        // Same remaining-time formula as above: limit×1000 minus the milliseconds
                        // elapsed since the start time.
                        long countDownTime = (firstQuestion.getAnswertimelimit() * 1000) - (nowTime - startTime);


                        if (countDownTime <= 0) {
                            firstQuestion.setAnswerid((long) -1);
                            courseInputRv.setEnabled(false);
                            rvcanclick = false;
                            llCommit.setVisibility(View.GONE);
                            parentActivity.getTvCountDown().setText("已超时");
                            firstQuestion.setItemdesc("已超时");
                            mQuestionItemAdapter.notifyDataSetChanged();
                            courseQuestionItemRv.smoothScrollToPosition(index + 1);

                        } else {
                            if (mCountdown == null) {
                                mCountdown = new EducationCountDown(countDownTime);
                                mCountdown.setListener(new EducationCountDown.CountDownListener() {
                                    @Override
                                    public void onTick(String time) {
                                        parentActivity.getTvCountDown().setText(time);
                                    }

                                    @Override
                                    public void onFinish() {
                                        try {
                                            if (choiceAnswer.isEmpty()) {
                                                firstQuestion.setAnswerid((long) -1);
                                                courseInputRv.setEnabled(false);
                                                llCommit.setVisibility(View.GONE);
                                                rvcanclick = false;
                                                parentActivity.getTvCountDown().setText("已超时");
                                                firstQuestion.setItemdesc("已超时");
                                                mQuestionItemAdapter.notifyDataSetChanged();
                                                courseQuestionItemRv.smoothScrollToPosition(index + 1);

                                            } else {
                                                if (firstQuestion.getAnswerid() != null) {
                                                    rvcanclick = false;
                                                    courseInputRv.setEnabled(false);
                                                    llCommit.setVisibility(View.GONE);
                                                    parentActivity.getTvCountDown().setText("已提交");
                                                    firstQuestion.setItemdesc("");
                                                    mQuestionItemAdapter.notifyDataSetChanged();
                                                    courseQuestionItemRv.smoothScrollToPosition(index + 1);
                                                } else {
                                                    rvcanclick = false;
                                                    courseInputRv.setEnabled(false);
                                                    llCommit.setVisibility(View.GONE);
                                                    // In this branch the automatic submit on expiry is
                                                    // sent only while isRefreshing is true, that is
                                                    // after onResume and before any commit or
                                                    // onDestroyView.
                                                    if (isRefreshing) {
                                                        commitcourseAnswer();
                                                    }
                                                    parentActivity.getTvCountDown().setText("");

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
                    courseInputRv.setEnabled(false);
                    rvcanclick = false;
                    llCommit.setVisibility(View.GONE);
                    parentActivity.getTvCountDown().setText("已提交");
                }
            }
        } else {
            courseInputRv.setEnabled(false);
            rvcanclick = false;
            llCommit.setVisibility(View.GONE);
            layoutAnalysis.setVisibility(View.VISIBLE);
            if (firstQuestion.getAnswerid() != null && firstQuestion.getAnswerid() != -1) {
                parentActivity.getTvCountDown().setText("已提交");
            } else {
                firstQuestion.setAnswerid((long) -1);
                parentActivity.getTvCountDown().setText("已推送答案");
            }
        }

    }

    /**
     * Grades the current selection against the right answer and hands the result to the presenter.
     * Status "2" with the full score is an exact match, "3" with half the score means every chosen
     * option is in the right answer but some are missing, and "1" with zero means a wrong option
     * was chosen.
     */
    private void commitcourseAnswer() {
        // Cleared first, so an expiry that follows this call in the non-answerflag branch does not
        // submit a second time.
        isRefreshing = false;
        List<String> answer = new ArrayList<>();
        answer = Convert.fromJson(firstQuestion.getRightanswer(), List.class);
        String status = "";
        double totalMark = 0;
        //判断正确答案和学生答案得分并处理
        String[] studentKey = new String[choiceAnswer.size()];
        choiceAnswer.toArray(studentKey);
        int result = 0;
        String[] rightKey = new String[answer.size()];
        answer.toArray(rightKey);
        // Both arrays are sorted in natural string order so that Arrays.equals compares them as
        // sets. For example, a selection {C, A} becomes [A, C] and matches a right answer
        // ["C","A"] sorted the same way.
        Arrays.sort(studentKey, new Comparator<String>() {
            @Override
            public int compare(String a1, String a2) {
                //return上下顺序不能改换
                return a1.compareTo(a2);
            }
        });
        Arrays.sort(rightKey, new Comparator<String>() {
            @Override
            public int compare(String a1, String a2) {
                return a1.compareTo(a2);
            }
        });
        // The submitted answer is the sorted selection as JSON. For example, [A, C] is sent as
        // ["A","C"].
        String json = Convert.toJson(studentKey);
        if (Arrays.equals(studentKey, rightKey)) {
            status = "2";
            totalMark = firstQuestion.getScore();
        } else {

            // Each chosen index is looked up in the text of the right-answer list, and the loop
            // stops at the first one not found. For example, with right answer [A, C], choosing
            // [A] gives result 1 and choosing [A, B] gives result -1.
            for (int i = 0; i < studentKey.length; i++) {
                if (!answer.toString().contains(studentKey[i])) {
                    result = -1;
                    break;
                } else {
                    result = 1;
                }
            }

            if (result == -1) {
                totalMark = 0;
                status = "1";
            } else {
                // Half marks, rounded to one decimal place with mode 4, which is
                // BigDecimal.ROUND_HALF_UP. For example, a score of 5 gives 2.5 and a score of 3
                // gives 1.5.
                BigDecimal bigDecimal = new BigDecimal(firstQuestion.getScore() / 2.0);
                totalMark = bigDecimal.setScale(1, 4).doubleValue();
                status = "3";
            }
        }
        String enddate = TimeUtils.date2String(new Date());
        // Answer time is the milliseconds between startdate and now, both converted through the
        // same date-string format.
        long answertime = TimeUtils.string2Millis(enddate) - TimeUtils.string2Millis(startdate);
        mPresenter.courseCommitAnswer(firstQuestion.getQuestionid() + "", json, status, totalMark + "", new ArrayList<String>(), answertime + "", startdate, enddate, getHoldingActivity(), parentActivity.getClassid(), "");
    }

    /**
     * Besides unbinding, this stops the countdown, so its callbacks no longer write to the views
     * of a fragment that is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        isRefreshing = false;
        if (mCountdown != null) {
            mCountdown.cancel();
            mCountdown = null;
        }
        PrintUtils.E("onDestroyView");
    }

    /**
     * 跳转fragment
     */
    private void changeFragment(int position) {
        if (mQuestionList.get(position).getQuestiontype() == 1) {
            CourseSingleChoiceFragment courseSingleChoiceFragment = new CourseSingleChoiceFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putInt("index", position);
            courseSingleChoiceFragment.setArguments(bundle1);
            addFragment(courseSingleChoiceFragment);
        } else if (mQuestionList.get(position).getQuestiontype() == 2) {
            CourseMultChoiceFragment courseMultChoiceFragment = new CourseMultChoiceFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("index", position);
            courseMultChoiceFragment.setArguments(bundle2);
            addFragment(courseMultChoiceFragment);
        } else if (mQuestionList.get(position).getQuestiontype() == 3) {
            CourseInputFragment courseInputFragment = new CourseInputFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putInt("index", position);
            courseInputFragment.setArguments(bundle3);
            addFragment(courseInputFragment);
        } else if (mQuestionList.get(position).getQuestiontype() == 4) {
            CourseShortAnswerFragment courseShortAnswerFragment = new CourseShortAnswerFragment();
            Bundle bundle4 = new Bundle();
            bundle4.putInt("index", position);
            courseShortAnswerFragment.setArguments(bundle4);
            addFragment(courseShortAnswerFragment);
        } else if (mQuestionList.get(position).getQuestiontype() == 6) {
            CourseEnumFragment courseEnumFragment = new CourseEnumFragment();
            Bundle bundle6 = new Bundle();
            bundle6.putInt("index", position);
            courseEnumFragment.setArguments(bundle6);
            addFragment(courseEnumFragment);
        }

    }

    /**
     * Tapping the slide image opens it full-screen. isImage is set first so that the onPause it
     * causes keeps the countdown running. Commit needs at least one selected option.
     */
    @OnClick({R.id.tv_commit, R.id.sdv_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sdv_image:
                isImage = true;
                HashMap<Integer, String> urlList = new HashMap<>();
                urlList.put(0, slideImage);
                EducationCoursePicDialog educationCoursePicDialog = new EducationCoursePicDialog(getHoldingActivity(), getHoldingActivity(), urlList, 0);
                educationCoursePicDialog.show();
                break;
            case R.id.tv_commit:
                if (choiceAnswer.isEmpty()) {
                    showToast("请选择答案");

                } else {
                    UMService.functionStats(getHoldingActivity(), "course_commit_answer");
                    commitcourseAnswer();
                }
                break;
        }
    }


    //************************************************************请求返回***********************************************************

    @Override
    public void commitAnswer(OnCourseCommitResp bean) {
        try {
            // In answerflag 1 mode with the answer not yet published, the options and countdown
            // stay active so the student can submit again. Otherwise the question is locked as
            // submitted.
            if (parentActivity.getAnswerflag() == 1) {
                startdate = TimeUtils.date2String(new Date());
                firstQuestion.setAnswerid(bean.getData().getAnswerid());
                showToast("提交成功");
                firstQuestion.setItemdesc("");
                mQuestionItemAdapter.notifyDataSetChanged();
                courseQuestionItemRv.smoothScrollToPosition(index + 1);
                if (firstQuestion.getSendanswerflag() == 1) {
                    layoutAnalysis.setVisibility(View.GONE);
                } else {
                    rvcanclick = false;
                    courseInputRv.setEnabled(false);
                    layoutAnalysis.setVisibility(View.VISIBLE);
                    llCommit.setVisibility(View.GONE);
                    parentActivity.getTvCountDown().setText("已提交");
                    if (mCountdown != null) {
                        mCountdown.cancel();
                        mCountdown = null;
                    }

                }
            } else {
                courseInputRv.setEnabled(false);
                rvcanclick = false;
                startdate = TimeUtils.date2String(new Date());
                firstQuestion.setAnswerid(bean.getData().getAnswerid());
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

    @Override
    public void deleteSuccess(int flag) {

    }

    /**
     * Called by the analysis poll. Once the server's sendanswerflag is no longer 1, it stops
     * polling, locks the question and shows the analysis. A question that was never truly answered
     * is marked with answerid -1 and labelled as answer pushed.
     */
    @Override
    public void pollingAnalysisSuccess(OnCourseAnalysisResp bean) {
        try {
            if (bean.getData().getSendanswerflag() != 1) {
                if (pollingAnalysisTimer != null) {
                    pollingAnalysisTimer.cancel();
                    pollingAnalysisTimer = null;
                }
                firstQuestion.setSendanswerflag(bean.getData().getSendanswerflag());
                rvcanclick = false;
                llCommit.setVisibility(View.GONE);
                layoutAnalysis.setVisibility(View.VISIBLE);
                if (mCountdown != null) {
                    mCountdown.cancel();
                    mCountdown = null;
                }
                if (firstQuestion.getAnswerid() != null && firstQuestion.getAnswerid() != -1) {
                    firstQuestion.setItemdesc("");
                    mQuestionItemAdapter.notifyDataSetChanged();
                    courseQuestionItemRv.smoothScrollToPosition(index + 1);
                    parentActivity.getTvCountDown().setText("已提交");
                } else {
                    firstQuestion.setAnswerid((long) -1);
                    firstQuestion.setItemdesc("已推送");
                    mQuestionItemAdapter.notifyDataSetChanged();
                    courseQuestionItemRv.smoothScrollToPosition(index + 1);
                    parentActivity.getTvCountDown().setText("已推送答案");
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The poll returns only questions that are not yet in the list, judging by the ids sent in
     * onResume. They are appended to the shared list and the header total is updated; an empty
     * result changes nothing.
     */
    @Override
    public void pollingQuestionsSuccess(OnCourseResp bean) {
        if (bean.getData().size() != 0) {
            mQuestionList.addAll(bean.getData());
            mQuestionItemAdapter.setNewData(mQuestionList);
            courseSingleChoiceTvTypeDesc.setText("多选题" + (index + 1) + "/" + mQuestionList.size());
            parentActivity.getTvNext().setVisibility(View.VISIBLE);
        }


    }

    /**
     * Keeps slideImage current so that the enlarge dialog in onViewClicked shows the latest image.
     */
    @Override
    public void pollingQuestionImageSuccess(String image) {
        slideImage = image;
        sdvImage.setImageURI(Uri.parse(image));
    }

    /**
     * The server start time is expected as a millisecond number. If parsing fails, the local clock
     * is used, so the countdown always has a start time.
     */
    @Override
    public void saveStartTime(String starttime) {
        try {
            firstQuestion.setStarttime(Long.valueOf(starttime));
        } catch (Exception e) {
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

    /**
     * When the session has expired, the stored user is cleared and the login screen opens in a new
     * task that replaces the current one.
     */
    @Override
    public void goLogin() {
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent mIntent = new Intent(getHoldingActivity(), LoginActivity.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mIntent);
        } catch (Exception e) {

        }
    }

    /**
     * Returning false leaves back handling to the caller.
     */
    @Override
    public boolean onBackPressed() {

        return false;
    }

    /**
     * Marks the fragment active, restarts the answer-time baseline, and creates each polling timer
     * only if none is running.
     */
    @Override
    public void onResume() {
        super.onResume();
        isRefreshing = true;
        String fragmentName = getClass().getSimpleName();
        UMService.statsStartInFragment("CourseMultChoiceFragment");
        startdate = TimeUtils.date2String(new Date());
        if (pollingImageAndQuestionTimer == null) {
            pollingImageAndQuestionTimer = new Timer();
            TimerTask timerTask = new TimerTask() {

                @Override
                public void run() {
                    mPresenter.pollingImage(teachingId, slideId);
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < mQuestionList.size(); i++) {
                        stringBuffer.append(mQuestionList.get(i).getQuestionid() + "");
                        stringBuffer.append(",");
                    }
                    String s = stringBuffer.substring(0, stringBuffer.length() - 1).toString();
                    mPresenter.pollingQuestion(slideId, s);
                }
            };
            pollingImageAndQuestionTimer.schedule(timerTask, 1000 * 60, 1000 * 60);
        }

        // Analysis polling is needed only while the answer is unpublished. pollingAnalysisSuccess
        // cancels it once the answer is published.
        if (firstQuestion.getSendanswerflag() == 1 && pollingAnalysisTimer == null) {
            pollingAnalysisTimer = new Timer();
            TimerTask timerTask = new TimerTask() {

                @Override
                public void run() {
                    mPresenter.pollingAnalysis(firstQuestion.getQuestionid() + "");
                }
            };
            pollingAnalysisTimer.schedule(timerTask, 1000 * 60, 1000 * 60);
        }
    }

    /**
     * Both polling timers are stopped here and rebuilt by onResume. The countdown is cancelled as
     * well unless the pause came from opening an image dialog, and initView creates it again from
     * the stored start time.
     */
    @Override
    public void onPause() {
        super.onPause();
        String fragmentName = getClass().getSimpleName();
        UMService.statsEndInFragment("CourseMultChoiceFragment");
        if (pollingAnalysisTimer != null) {
            pollingAnalysisTimer.cancel();
            pollingAnalysisTimer = null;
        }
        if (pollingImageAndQuestionTimer != null) {
            pollingImageAndQuestionTimer.cancel();
            pollingImageAndQuestionTimer = null;
        }
        //这是点击图片放大操作
        if (!isImage) {
            PrintUtils.E("mCountdown===" + fragmentName);
            if (mCountdown != null) {
                mCountdown.cancel();
                mCountdown = null;
            }
        }
    }
}

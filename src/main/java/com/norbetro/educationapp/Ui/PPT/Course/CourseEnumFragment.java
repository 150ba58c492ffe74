/*
 * Shows one list-answer question from the question list held by the parent CourseBaseActivity,
 * with a text box for each expected answer, and handles commit, timing and moving between
 * questions. initView reads the shared list, the slide data and the current index from the
 * activity, then fills the inputs from answers saved earlier, sets the commit, answer and analysis
 * state from sendanswerflag and the activity's answerflag, and starts an EducationCountDown when
 * time is limited. Typed answers are written back into the question as JSON, so they survive
 * moving to another question. commitcourseAnswer grades the inputs on the device and passes the
 * result to OnCourseQuestionPresenter. The presenter reports back through the view callbacks.
 * While the fragment is resumed, two Timers poll every minute for a new slide image, added
 * questions and a pushed analysis.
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
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Receives the presenter's results through the IOnCourseQuesitonView callbacks, and uses the
 * parent activity's shared views (countdown text, previous and next buttons) as well as its own
 * layout.
 */
public class CourseEnumFragment extends BaseQuestionFragment implements IOnCourseQuesitonView {
    @Override
    protected int getLayoutId() {
        return R.layout.course_enum_fragment;
    }
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.course_input_tv_content)
    TextView courseInputTvContent;
    @BindView(R.id.tv_slide_index)
    TextView tvSlideIndex;
    @BindView(R.id.course_input_tv_type_desc)
    TextView courseInputTvTypeDesc;
    @BindView(R.id.course_input_tv_score)
    TextView courseInputTvScore;
    /**
     * Set in onCreateView and released in onDestroyView. The views bound through it must not be
     * touched after that.
     */
    Unbinder unbinder;
    @BindView(R.id.course_input_rv)
    EducationNoScorllLinearVerticalRecyclerView courseInputRv;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.course_question_item_rv)
    EducationLinearHorizontalRecyclerView courseQuestionItemRv;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.layout_analysis)
    LinearLayout layoutAnalysis;
    EducationCheckWithTitleDialog dialog;

    /**
     * Obtained from the parent activity in initView. The polling callback appends new questions to
     * it, and the navigation rules read answerid on its entries.
     */
    private List<OnCourseResp.DataBean> mQuestionList;
    /**
     * The entry at index, which is the question this fragment shows. Setting answerid, starttime,
     * answercontent or itemdesc on it changes the shared entry, which the question-item strip and
     * other fragments read.
     */
    private OnCourseResp.DataBean firstQuestion;
    private CourseBaseActivity parentActivity;
    /**
     * Position of this question in mQuestionList. It comes from the "index" argument or the saved
     * state, and is also the selected position for the question-item strip.
     */
    private int index;
    /**
     * One string per input box, in order. It is a field and not built in initView, so the isEmpty
     * checks there keep a second initView on the same instance from adding the entries again.
     */
    private LinkedList<String> mAnswerList = new LinkedList<>();
    private ExamInputAnswerAdapter mAnswerAdapter;
    private CourseQuestionItemAdapter mQuestionItemAdapter;

    private String pageIndex;
    private String slideId;
    private String slideImage;
    private String teachingId;
    private OnCourseQuestionPresenter mPresenter;
    /**
     * True from onResume until a commit starts or the view is destroyed. The countdown's
     * auto-commit in the non-answerflag branch only runs while it is true.
     */
    private boolean isRefreshing;
    /**
     * Start of the current answering period as a TimeUtils date string. It is reset in onResume
     * and after each successful commit, and commitcourseAnswer subtracts it from the end time.
     */
    private String startdate;
    /**
     * Expected answers parsed from the question's rightanswer JSON, or an empty list. Its size
     * sets the number of input boxes and the per-answer score.
     */
    private List<String> rightAnswer;
    private EducationCountDown mCountdown;//倒计时
    /**
     * Score for one correct answer, formatted with one decimal and a US locale so the decimal
     * separator is always a dot, which new BigDecimal in commitcourseAnswer can parse.
     */
    private String blankScore;
    private int blankCount;
    /**
     * Set to true when an image dialog opens, so onPause, which fires while the dialog is shown,
     * leaves the running countdown alone.
     */
    private boolean isImage = false;
    /**
     * Created in onResume only while sendanswerflag is 1, and cancelled either in onPause or once
     * the analysis is pushed.
     */
    private Timer pollingAnalysisTimer;//解析轮询
    /**
     * Polls for the slide image and for added questions. It is set to null after cancel because a
     * cancelled Timer cannot be scheduled again, so onResume must build a new one.
     */
    private Timer pollingImageAndQuestionTimer;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view, and ButterKnife must bind it before initView, because
        // initView reads every bound view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // A saved index comes first, so a recreated fragment shows the same question even if its
        // arguments were not kept.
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
        // Kept so onCreateView can restore the same question after the fragment is recreated.
        outState.putInt("index", index);
    }


    private void initView() {
        mPresenter = new OnCourseQuestionPresenter(this);
        // The cast assumes the holding activity is a CourseBaseActivity. The fragment takes its
        // list, slide and ids from it and drives its countdown text and previous/next buttons.
        parentActivity = (CourseBaseActivity) getHoldingActivity();
        mQuestionList = parentActivity.getmQuestionList();
        slideImage = parentActivity.getSlideImage();
        teachingId = parentActivity.getTeachingId();
        slideId = parentActivity.getSlideId();
        pageIndex = parentActivity.getPageIndex();
        // An index past the end of the list throws here, so callers must pass a position that
        // exists in the list.
        firstQuestion = mQuestionList.get(index);
        //保存开始时间
        if (firstQuestion.getStarttime() == null) {
            // The server's start time comes back through saveStartTime, which stores it on the
            // question. Until that happens, the timed branch below uses the device clock.
            mPresenter.saveStartTime(teachingId, firstQuestion.getQuestionid() + "");
        }
        // Reset for each new view. The image click handlers set it to true again.
        isImage = false;
        //设置上下布局的内容
        parentActivity.getTvCountDown().setVisibility(View.VISIBLE);
        sdvImage.setImageURI(Uri.parse(slideImage));
        tvSlideIndex.setText("第" + pageIndex + "页");
        // The label shows position and total, for example "列举题3/5" for index 2 in a five-question
        // list. pollingQuestionsSuccess refreshes it when questions are added.
        courseInputTvTypeDesc.setText("列举题" + (index + 1) + "/" + mQuestionList.size());
        courseInputTvScore.setText("(" + firstQuestion.getScore() + "分)");
        ContentTextUtil contentTextUtil = new ContentTextUtil();
        // Images inside the question text become clickable through the listener below. The
        // movement method lets the TextView deliver those link clicks.
        contentTextUtil.changeText(courseInputTvContent, firstQuestion.getQuestioncontent(), getHoldingActivity(), "course");
        courseInputTvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());
        contentTextUtil.setmListener(new ContentTextUtil.contextImageClickListener() {
            @Override
            public void ImageClick(Map<Integer, String> urlList, int currentIndex) {
                // Marks the dialog as open so the countdown keeps running through the onPause it
                // causes.
                isImage = true;
                new EducationCoursePicDialog(getHoldingActivity(), getHoldingActivity(), (HashMap) urlList, currentIndex).show();
            }
        });
        //初始化下方题目数字item
        mQuestionItemAdapter = new CourseQuestionItemAdapter(mQuestionList, index);
        // The adapter is given the current index, so the strip marks this question. Changes to
        // itemdesc show up after notifyDataSetChanged.
        courseQuestionItemRv.setAdapter(mQuestionItemAdapter);
        mQuestionItemAdapter.notifyDataSetChanged();
        // Scrolls to the item after the current one, so the next question's item is also in view.
        courseQuestionItemRv.smoothScrollToPosition(index + 1);
        courseQuestionItemRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到题目
                if (position < mQuestionList.size() - 1) {
                    // On the last item there is no item after it, so the scroll is skipped there.
                    courseQuestionItemRv.smoothScrollToPosition(position + 1);
                }
                if (position != index) {
                    if (position < index) {
                        changeFragment(position);
                    } else {
                        //如果答案已经回答就允许调用下一页
                        if (mQuestionList.get(position - 1).getAnswerid() == null) {
                            // Moving backward is always allowed. Moving forward needs the question
                            // just before the target to have an answerid. For example, from index
                            // 1, tapping 3 needs question 2 answered. An answerid of -1 (timed out
                            // or pushed) also counts.
                            showToast("请作答之前的题目。");
                        } else {
                            changeFragment(position);
                        }
                    }
                }
            }
        });
        //如果index是0就隐藏上一页的button
        if (index == 0) {
            // The first question has no previous one, so that button is hidden.
            parentActivity.getTvPrevious().setVisibility(View.GONE);
        } else {
            parentActivity.getTvPrevious().setVisibility(View.VISIBLE);
        }
        //如果是最后一题就隐藏下一页的button
        if (index == mQuestionList.size() - 1) {
            // On the last question the next button is hidden. pollingQuestionsSuccess shows it
            // again if more questions arrive.
            parentActivity.getTvNext().setVisibility(View.GONE);
        } else {
            parentActivity.getTvNext().setVisibility(View.VISIBLE);
        }


        //下一页的button的点击事件
        parentActivity.getTvNext().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any non-null answerid lets the user go on, including the -1 set on timeout or
                // push. The countdown is cancelled so it cannot keep writing to the shared
                // countdown text after leaving.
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

        //上一页的button的点击事件
        parentActivity.getTvPrevious().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back removes this fragment instead of adding one, and also stops the
                // timer.
                removeFragment();
                if (mCountdown != null) {
                    mCountdown.cancel();
                    mCountdown = null;
                }
            }
        });

        //答案布局
        if (TextUtils.isEmpty(firstQuestion.getRightanswer())){
            llRight.setVisibility(View.GONE);
        }else {
            llRight.setVisibility(View.VISIBLE);
            // rightanswer is a JSON array of strings.
            List<String> rightAnswerList = Convert.fromJson(firstQuestion.getRightanswer(), List.class);
            StringBuffer stringBuffer=new StringBuffer();
            for (int i = 0; i < rightAnswerList.size(); i++) {
                stringBuffer.append(rightAnswerList.get(i));
                stringBuffer.append(",");
            }
            // Drops the last comma. For example, ["A","B"] is shown as "A,B".
            String s = stringBuffer.substring(0, stringBuffer.length() - 1);
            tvRightAnswer.setText(s.toString());
        }

        ContentTextUtil analysisUtil = new ContentTextUtil();
        analysisUtil.changeText(tvAnalysis, firstQuestion.getAnalysis(), getHoldingActivity(), "");
        tvAnalysis.setMovementMethod(EducationClickableMovementMethod.getInstance());
        // Parsed again separately from the display list. A null result becomes an empty list, so
        // the size checks below never see null.
        rightAnswer = Convert.fromJson(firstQuestion.getRightanswer(), List.class);
        if (rightAnswer == null) {
            rightAnswer = new ArrayList<>();
        }

        // 分数
        DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        // With an empty answer list, 0 is formatted rather than dividing by zero. With score 6 and
        // three expected answers, blankScore is "2.0".
        this.blankCount = rightAnswer.size();
        this.blankScore = blankCount == 0 ? df.format(0) : df.format(firstQuestion.getScore()/blankCount);

        // Answers saved earlier, as JSON. This is null when nothing has been typed yet.
        List<String> answerContent = Convert.fromJson(firstQuestion.getAnswercontent(), List.class);
        //把已存的答案添加到输入框中
        if (answerContent == null && mAnswerList.isEmpty()) {
            // Nothing saved: one empty box per expected answer.
            for (int i = 0; i < rightAnswer.size(); i++) {
                mAnswerList.add("");
            }
        } else if (mAnswerList.isEmpty() && rightAnswer.size() == answerContent.size()) {
            // Saved answers with the same count as expected answers are used as they are, after
            // trimming.
            for (int i = 0; i < answerContent.size(); i++) {
                mAnswerList.add(answerContent.get(i).trim());
            }
        } else if (mAnswerList.size() != rightAnswer.size()) {
            // Otherwise the saved answers are fitted to the expected count, with missing entries
            // padded. For example, three expected answers and a saved ["A"] give "A", "", "".
            for (int i = 0; i < rightAnswer.size(); i++) {
                if (i < answerContent.size()) {
                    mAnswerList.add(answerContent.get(i).trim());
                } else {
                    mAnswerList.add("");
                }
            }
        }
        mAnswerAdapter = new ExamInputAnswerAdapter(mAnswerList);
        courseInputRv.setAdapter(mAnswerAdapter);
        mAnswerAdapter.setListener(new ExamInputAnswerAdapter.inputTextListener() {
            @Override
            public void saveText(int position, String content) {
                // Full-width slashes become ASCII slashes and the text is trimmed. This matches
                // the normalising applied to the right answers in commitcourseAnswer.
                mAnswerList.set(position, content.replaceAll("／", "/").trim());
                // Writing the whole list back as JSON keeps the typed answers on the shared
                // question, so a later initView restores them.
                firstQuestion.setAnswercontent(Convert.toJson(mAnswerList));
            }
        });
        // Nested scrolling is turned off for this list.
        courseInputRv.setNestedScrollingEnabled(false);
        mAnswerAdapter.notifyDataSetChanged();
        // sendanswerflag等于0的时候，提交后显示解析
        // sendanswerflag等于1的时候，显示是否提交答案
        if (firstQuestion.getSendanswerflag() == 1) {
            // answerflag 1 runs the countdown whether or not an answer was already sent. The other
            // branch only times questions that have no answerid yet.
            if (parentActivity.getAnswerflag() == 1) {
                // A limit of 0 means no time limit, so no countdown is created.
                if (firstQuestion.getAnswertimelimit() == 0) {
                    parentActivity.getTvCountDown().setText("无限时");
                } else {
                    long startTime;
                    // The start time set here is kept on the shared question, so returning to the
                    // question continues the same deadline instead of starting a new one.
                    if (firstQuestion.getStarttime() == null) {
                        startTime = TimeUtils.getNowTimeMills();
                        firstQuestion.setStarttime(startTime);
                    } else {
                        startTime = firstQuestion.getStarttime();
                    }
                    long nowTime;
                    // Server time is used when the application has it, so the remaining time does
                    // not depend on the device clock.
                    if (EducationApplication.getServertime() == null) {
                        nowTime = TimeUtils.getNowTimeMills();
                    } else {
                        nowTime = EducationApplication.getServertime();
                    }
                    // The limit is in seconds and the times in milliseconds. For example, a 60 s
                    // limit started 20000 ms ago leaves 40000 ms.
                    long leftTime = firstQuestion.getAnswertimelimit() * 1000 - (nowTime - startTime);
                    //小于0时，表示超时
                    if (leftTime <= 0) {
                        // No answer, or an earlier timeout, gets marked as -1 and locked. A real
                        // answerid is shown as submitted.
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
                    } else {
                        // Only one countdown per fragment. The countdown is cancelled and set to
                        // null wherever the question is left or locked.
                        if (mCountdown == null) {
                            mCountdown = new EducationCountDown(leftTime);
                            mCountdown.setListener(new EducationCountDown.CountDownListener() {
                                @Override
                                public void onTick(String time) {
                                    parentActivity.getTvCountDown().setText(time);
                                }

                                @Override
                                public void onFinish() {
                                    // When time runs out, the result depends on the inputs and the
                                    // answer state.
                                    try {
                                        int nullCount = 0;
                                        for (int i = 0; i < mAnswerList.size(); i++) {
                                            if (TextUtils.isEmpty(mAnswerList.get(i))) {
                                                nullCount++;
                                            }
                                        }
                                        //内容都为空，状态改为超时
                                        if (nullCount == mAnswerList.size()) {
                                            // All boxes empty counts as a timeout: answerid -1,
                                            // inputs locked and the strip item text updated.
                                            firstQuestion.setAnswerid(-1L);
                                            mAnswerAdapter.setCanbefocus(false);
                                            llCommit.setVisibility(View.GONE);
                                            parentActivity.getTvCountDown().setText("已超时");
                                            firstQuestion.setItemdesc("已超时");
                                            mQuestionItemAdapter.notifyDataSetChanged();
                                            courseQuestionItemRv.smoothScrollToPosition(index + 1);
                                        } else {
                                            // Already submitted: lock the inputs and show the
                                            // submitted text.
                                            if (firstQuestion.getAnswerid() != null) {
                                                mAnswerAdapter.setCanbefocus(false);
                                                llCommit.setVisibility(View.GONE);
                                                parentActivity.getTvCountDown().setText("已提交");
                                                firstQuestion.setItemdesc("");
                                                mQuestionItemAdapter.notifyDataSetChanged();
                                                courseQuestionItemRv.smoothScrollToPosition(index + 1);
                                            } else {
                                                mAnswerAdapter.setCanbefocus(false);
                                                llCommit.setVisibility(View.GONE);
                                                // Answers typed but not sent are committed
                                                // automatically once the inputs are locked.
                                                commitcourseAnswer(true);
                                                parentActivity.getTvCountDown().setText("");
                                            }
                                        }
                                    } catch (Exception ignored) {

                                    }
                                }
                            });
                            // Ticks update the parent activity's countdown text through onTick.
                            mCountdown.start();
                        }
                    }
                }
            } else {
                // Without answerflag 1, an answered question shows as submitted and no timer runs.
                if (firstQuestion.getAnswerid() == null) {
                    if (firstQuestion.getAnswertimelimit() == 0) {
                        parentActivity.getTvCountDown().setText("无限时");
                    } else {
                        long startTime;
                        if (firstQuestion.getStarttime() == null) {
                            startTime = TimeUtils.getNowTimeMills();
                            firstQuestion.setStarttime(startTime);
                        } else {
                            startTime = firstQuestion.getStarttime();
                        }
                        long nowTime;
                        if (EducationApplication.getServertime() == null) {
                            nowTime = TimeUtils.getNowTimeMills();
                        } else {
                            nowTime = EducationApplication.getServertime();
                        }
                        // Same deadline calculation as above: limit in seconds times 1000, minus
                        // the time passed since the start.
                        long leftTime = firstQuestion.getAnswertimelimit() * 1000 - (nowTime - startTime);
                        //小于0时，表示超时
                        if (leftTime <= 0) {
                            // Past the deadline with no answer, the question is marked -1 at once,
                            // which also unlocks the next button.
                            firstQuestion.setAnswerid(-1L);
                            mAnswerAdapter.setCanbefocus(false);
                            llCommit.setVisibility(View.GONE);
                            parentActivity.getTvCountDown().setText("已超时");
                        } else {
                            // Same finish handling as the answerflag branch, except the
                            // auto-commit only runs while isRefreshing is set.
                            if (mCountdown == null) {
                                mCountdown = new EducationCountDown(leftTime);
                                mCountdown.setListener(new EducationCountDown.CountDownListener() {
                                    @Override
                                    public void onTick(String time) {
                                        parentActivity.getTvCountDown().setText(time);
                                    }

                                    @Override
                                    public void onFinish() {
                                        try {
                                            int nullCount = 0;
                                            for (int i = 0; i < mAnswerList.size(); i++) {
                                                if (TextUtils.isEmpty(mAnswerList.get(i))) {
                                                    nullCount++;
                                                }
                                            }
                                            //内容都为空，状态改为超时
                                            if (nullCount == mAnswerList.size()) {
                                                firstQuestion.setAnswerid(-1L);
                                                mAnswerAdapter.setCanbefocus(false);
                                                llCommit.setVisibility(View.GONE);
                                                parentActivity.getTvCountDown().setText("已超时");
                                                firstQuestion.setItemdesc("已超时");
                                                mQuestionItemAdapter.notifyDataSetChanged();
                                                courseQuestionItemRv.smoothScrollToPosition(index + 1);
                                            } else {
                                                if (firstQuestion.getAnswerid() != null) {
                                                    mAnswerAdapter.setCanbefocus(false);
                                                    llCommit.setVisibility(View.GONE);
                                                    parentActivity.getTvCountDown().setText("已提交");
                                                    firstQuestion.setItemdesc("");
                                                    mQuestionItemAdapter.notifyDataSetChanged();
                                                    courseQuestionItemRv.smoothScrollToPosition(index + 1);
                                                } else {
                                                    mAnswerAdapter.setCanbefocus(false);
                                                    llCommit.setVisibility(View.GONE);
                                                    // isRefreshing is false once a commit has started or
                                                    // the view is destroyed, so the auto-commit is
                                                    // skipped in those cases.
                                                    if (isRefreshing) {
                                                        commitcourseAnswer(false);
                                                    }
                                                    parentActivity.getTvCountDown().setText("");
                                                }
                                            }
                                        } catch (Exception ignored) {

                                        }
                                    }
                                });
                                mCountdown.start();
                            }
                        }
                    }
                } else {
                    // An answer already exists, so the inputs stay read-only and no countdown
                    // runs.
                    mAnswerAdapter.setCanbefocus(false);
                    llCommit.setVisibility(View.GONE);
                    parentActivity.getTvCountDown().setText("已提交");
                }
            }
        } else {
            // sendanswerflag other than 1: answering is closed and the analysis is shown.
            mAnswerAdapter.setCanbefocus(false);
            llCommit.setVisibility(View.GONE);
            layoutAnalysis.setVisibility(View.VISIBLE);
            // A real answerid is shown as submitted. Null or -1 is stored as -1, which lets
            // navigation go past this question.
            if (firstQuestion.getAnswerid() != null && firstQuestion.getAnswerid() != -1) {
                parentActivity.getTvCountDown().setText("已提交");
            } else {
                firstQuestion.setAnswerid(-1L);
                parentActivity.getTvCountDown().setText("已推送答案");
            }
        }
    }

    //提交答案
    private void commitcourseAnswer(boolean isLogicClose) {
        // Cleared first, so a countdown finishing after a manual commit does not send a second
        // one.
        isRefreshing = false;
        // Duplicates are merged while keeping the typed order, so the same correct answer typed
        // twice is counted once.
        Set<String> answerSet = new LinkedHashSet<>(mAnswerList);
        Set<String> blankAnswerSet = new LinkedHashSet<>();
        int correctNum = 0;
        for (String answer : answerSet) {
            boolean flag = false;
            for (int i = 0; i < rightAnswer.size(); i++) {
                // An answer is correct if it matches any expected answer after the expected one
                // has its full-width slashes replaced and is trimmed. Empty answers never count.
                if (rightAnswer.get(i).replaceAll("／","/").trim().equals(answer.trim())&&!"".equals(answer.trim())) {
                    correctNum++;
                    flag = true;
                    break;
                }
            }
            // Non-empty answers that match nothing are collected and sent as a separate JSON list.
            if (!flag) {
                if (!TextUtils.isEmpty(answer)) {
                    blankAnswerSet.add(answer);
                }
            }
        }
        String anwserType;
        double rightscore;
        // Type "2" means all expected answers were found (full score), "1" means none (0), and "3"
        // means some, scored at blankScore times the count.
        if (correctNum == rightAnswer.size()) {
            anwserType = "2";
            rightscore = firstQuestion.getScore();
        } else if (correctNum == 0) {
            anwserType = "1";
            rightscore = 0;
        } else {
            anwserType = "3";
            // BigDecimal works from the formatted string, so the per-answer score is the
            // one-decimal value. For example, "2.0" times 2 correct gives 4.0.
            BigDecimal score = new BigDecimal(blankScore);
            BigDecimal correctNumber = new BigDecimal(correctNum);
            rightscore = score.multiply(correctNumber).doubleValue();
        }

        int listSize = answerSet.size();
        List<String> answerList = new LinkedList<>(answerSet);
        // If duplicates were removed, the list is padded with empty strings back up to the
        // expected count. For example, [A,A,X] against three expected answers is sent as [A,X,""]
        // with correctNum 1.
        if (listSize != rightAnswer.size()) {
            for (int i = 0; i < rightAnswer.size(); i++) {
                if (i >= listSize) {
                    answerList.add("");
                }
            }
        }
        String answerContent = Convert.toJson(answerList);
        String nullAnswerText = "";
        // The unmatched list is sent as an empty string when every non-empty answer matched.
        if (!blankAnswerSet.isEmpty()) {
            nullAnswerText = Convert.toJson(blankAnswerSet);
        }

        String endDate = TimeUtils.date2String(new Date());
        // Time spent runs from startdate to now, both converted through TimeUtils date strings, so
        // it relies on startdate having been set in onResume or after a commit.
        long timeUseLong = TimeUtils.string2Millis(endDate) - TimeUtils.string2Millis(startdate);
        // The server's reply comes back through commitAnswer. The empty list is passed in the
        // position after the score.
        mPresenter.courseCommitAnswer(""+firstQuestion.getQuestionid(),answerContent,anwserType,""+rightscore,new ArrayList<>(),""+timeUseLong,startdate,endDate, getHoldingActivity(), parentActivity.getClassid(),nullAnswerText);
    }

    //切换fragment
    private void changeFragment(int index) {
        //单选题
        if (mQuestionList.get(index).getQuestiontype() == 1) {
            // Each supported questiontype gets its matching fragment with the target index as its
            // argument: 1, 2, 3, 4 and 6. Other types do nothing.
            CourseSingleChoiceFragment singleChoiceFragment = new CourseSingleChoiceFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            singleChoiceFragment.setArguments(bundle);
            addFragment(singleChoiceFragment);
        }
        //多选题
        else if (mQuestionList.get(index).getQuestiontype() == 2) {
            CourseMultChoiceFragment multChoiceFragment = new CourseMultChoiceFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            multChoiceFragment.setArguments(bundle);
            addFragment(multChoiceFragment);
        }
        //填空题
        else if (mQuestionList.get(index).getQuestiontype() == 3) {
            CourseInputFragment inputFragment = new CourseInputFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            inputFragment.setArguments(bundle);
            addFragment(inputFragment);
        }
        // 简答
        else if (mQuestionList.get(index).getQuestiontype() == 4) {
            CourseShortAnswerFragment shortAnswerFragment = new CourseShortAnswerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            shortAnswerFragment.setArguments(bundle);
            addFragment(shortAnswerFragment);
        }
        // 枚举题
        else if (mQuestionList.get(index).getQuestiontype() == 6) {
            CourseEnumFragment courseEnumFragment = new CourseEnumFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            courseEnumFragment.setArguments(bundle);
            addFragment(courseEnumFragment);
        }
    }

    /**
     * Handles taps on the slide image and on the commit button.
     */
    @OnClick({R.id.sdv_image, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sdv_image:
                // Shows the current slide image in the dialog. The slide image may have been
                // replaced by polling.
                isImage = true;
                HashMap<Integer, String> urlList = new HashMap<>();
                urlList.put(0, slideImage);
                EducationCoursePicDialog pic = new EducationCoursePicDialog(getHoldingActivity(), getHoldingActivity(), urlList, 0);
                pic.show();
                break;
            case R.id.tv_commit:
                // The commit is refused only when every box is empty. A single filled box is
                // enough to submit.
                int nullCount = 0;
                for (int i = 0; i < mAnswerList.size(); i++) {
                    if (TextUtils.isEmpty(mAnswerList.get(i))) {
                        nullCount++;
                    }
                }
                if (nullCount == mAnswerList.size()) {
                    showToast("请填写答案");
                } else {
                    // Records a usage event before the answer is sent.
                    UMService.functionStats(getHoldingActivity(),"course_commit_answer");
                    commitcourseAnswer(false);
                }
                break;
        }
    }

    /**
     * The presenter's progress callbacks do nothing here.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Runs after a successful commit. It stores the returned answerid, which opens forward
     * navigation, and resets startdate so a later resubmission measures time from this point.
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
                // With answerflag 1 and answers still open, the inputs, commit button and
                // countdown stay active, so the answer can be sent again.
                if (firstQuestion.getSendanswerflag() == 1) {
                    layoutAnalysis.setVisibility(View.GONE);
                } else {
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
                // Without answerflag 1, a single commit locks the question and stops the
                // countdown.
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
        } catch (Exception ignored) {

        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        // Clears the stored user and opens LoginActivity in a fresh task.
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent Login_Intent = new Intent(getHoldingActivity(), LoginActivity.class);
            // CLEAR_TASK together with NEW_TASK removes the current activities, so back cannot
            // return to the course.
            Login_Intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Login_Intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Login_Intent);
        } catch (Exception ignored) {

        }
    }

    /**
     * Unbinds the views and stops the timer, so no countdown callback runs after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Stops any pending countdown auto-commit in the non-answerflag branch.
        isRefreshing = false;
        if (mCountdown != null) {
            mCountdown.cancel();
            mCountdown = null;
        }
    }

    /**
     * Starts the time measurement and the minute-by-minute polling. onPause stops them again.
     */
    @Override
    public void onResume() {
        super.onResume();
        UMService.statsStartInFragment("CourseEnumFragment");
        // The answering period starts over on each resume, so time spent paused is not counted.
        startdate = TimeUtils.date2String(new Date());
        isRefreshing = true;
        // The task first runs one minute after onResume, then every minute, on the Timer's
        // background thread.
        if (pollingImageAndQuestionTimer == null) {
            pollingImageAndQuestionTimer = new Timer();
            pollingImageAndQuestionTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread. Results arrive through pollingQuestionImageSuccess
                    // and pollingQuestionsSuccess.
                    mPresenter.pollingImage(teachingId, slideId);
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < mQuestionList.size(); i++) {
                        stringBuffer.append(mQuestionList.get(i).getQuestionid() + "");
                        stringBuffer.append(",");
                    }
                    // Builds the id list the presenter is given. For ids 11, 12 and 13 it is
                    // "11,12,13".
                    String questionIds = stringBuffer.substring(0, stringBuffer.length() - 1).toString();
                    mPresenter.pollingQuestion(slideId, questionIds);
                }
            }, 60 * 1000, 60 * 1000);
        }
        // Analysis polling is only needed while the answer has not been pushed.
        // pollingAnalysisSuccess cancels it once that happens.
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

    /**
     * Hides the keyboard and stops the polling timers, which onResume creates again.
     */
    @Override
    public void onPause() {
        super.onPause();
        String simpleName = getClass().getSimpleName();
        // Closes the soft keyboard from any focused input box before leaving.
        InputMethodManager imm =(InputMethodManager)getHoldingActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getHoldingActivity().getWindow().getDecorView().getWindowToken(), 0);
        PrintUtils.E("onPause===" + simpleName);
        UMService.statsEndInFragment("CourseEnumFragment");
        if (pollingAnalysisTimer != null) {
            pollingAnalysisTimer.cancel();
            pollingAnalysisTimer = null;
        }
        if (pollingImageAndQuestionTimer != null) {
            pollingImageAndQuestionTimer.cancel();
            pollingImageAndQuestionTimer = null;
        }
        // The countdown keeps running only when the pause came from opening an image dialog.
        if (!isImage) {
            if (mCountdown != null) {
                mCountdown.cancel();
                mCountdown = null;
            }
        }
    }

    /**
     * New questions from polling are appended to the shared list. The strip is given the list
     * again and the total in the label is updated.
     */
    @Override
    public void pollingQuestionsSuccess(OnCourseResp onCourseResp) {
        try {
            if(onCourseResp.getData().size()!=0){
                mQuestionList.addAll(onCourseResp.getData());
                mQuestionItemAdapter.setNewData(mQuestionList);
                courseInputTvTypeDesc.setText("列举题" + (index + 1) + "/" + mQuestionList.size());
                // There is now at least one question after this one, so the hidden next button is
                // shown.
                parentActivity.getTvNext().setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Acts only when the server reports a sendanswerflag other than 1. It then closes answering
     * the same way initView does for an already pushed question.
     */
    @Override
    public void pollingAnalysisSuccess(OnCourseAnalysisResp onCourseAnalysisResp) {
        try {
            // Stops polling and saves the new flag, so later views of this question start in the
            // closed state.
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
                // An existing answer is kept and shown as submitted.
                if (firstQuestion.getAnswerid() != null && firstQuestion.getAnswerid() != -1) {
                    firstQuestion.setItemdesc("");
                    mQuestionItemAdapter.notifyDataSetChanged();
                    courseQuestionItemRv.smoothScrollToPosition(index + 1);
                    parentActivity.getTvCountDown().setText("已提交");
                } else {
                    // An unanswered question is marked -1 with the pushed text on its strip item,
                    // which also lets navigation move past it.
                    firstQuestion.setAnswerid(-1L);
                    firstQuestion.setItemdesc("已推送");
                    mQuestionItemAdapter.notifyDataSetChanged();
                    courseQuestionItemRv.smoothScrollToPosition(index + 1);
                    parentActivity.getTvCountDown().setText("已推送答案");
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Called from polling with the latest slide image.
     */
    @Override
    public void pollingQuestionImageSuccess(String imageUrl) {
        try {
            // Stored so a later tap on the image opens the new slide in the dialog.
            slideImage = imageUrl;
            sdvImage.setImageURI(Uri.parse(imageUrl));
        } catch (Exception ignored) {

        }
    }

    /**
     * Stores the server's start time. The question deadline is measured from it.
     */
    @Override
    public void saveStartTime(String startTime) {
        try {
            firstQuestion.setStarttime(Long.valueOf(startTime));
        }catch (Exception e){
            // Text that cannot be parsed falls back to the device's current time, so starttime is
            // never left null by this callback.
            firstQuestion.setStarttime(TimeUtils.getNowTimeMills());
        }
    }

    /**
     * Deletion results need no handling here.
     */
    @Override
    public void deleteSuccess(int currentFragmentIndex) {
    }

    /**
     * Returns false for every back press.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}

/*
 * Shows one fill-in-the-blank question beside its slide image, picking the question from the
 * parent activity's list by the "index" argument. initView reads the question list and slide data
 * from CourseBaseContinueActivity, builds one input per expected answer, and wires the activity's
 * Next, Previous and question-strip controls to open other question fragments. Each edit is kept
 * in mAnswerList and written back as JSON onto the question bean. On commit, commitcourseAnswer
 * grades each blank locally and sends score, status and elapsed time to the presenter, whose
 * callback commitAnswer stores the answer id that unlocks moving forward.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.norbetro.educationapp.Adapter.studyAdapter.course.CourseQuestionContinueItemAdapter;
import com.norbetro.educationapp.Adapter.studyAdapter.exam.ExamInputAnswerAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseQuestionContinueFragment;
import com.norbetro.educationapp.Model.data.InputWrongAnswerBean;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseCommitResp;
import com.norbetro.educationapp.Model.resp.studyResp.course.CourseContinueQuestionResp;
import com.norbetro.educationapp.Presenter.course.CourseQuestionContinuePresenter;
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

public class CourseInputContinueFragment extends BaseQuestionContinueFragment implements ICourseContinueQuesitonView {

    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.tv_slide_index)
    TextView tvSlideIndex;
    @BindView(R.id.course_question_item_rv)
    EducationLinearHorizontalRecyclerView courseQuestionItemRv;
    @BindView(R.id.course_input_tv_type_desc)
    TextView courseInputTvTypeDesc;
    @BindView(R.id.course_input_tv_score)
    TextView courseInputTvScore;
    @BindView(R.id.course_input_tv_content)
    TextView courseInputTvContent;
    @BindView(R.id.course_input_rv)
    EducationNoScorllLinearVerticalRecyclerView courseInputRv;
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.layout_analysis)
    LinearLayout layoutAnalysis;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;


    Unbinder unbinder;
    private CourseBaseContinueActivity parentActivity;
    /**
     * Number of blanks, equal to the size of the parsed right-answer list.
     */
    private int blankCount;
    /**
     * Per-blank score as text with one decimal, later read back by BigDecimal for partial credit.
     */
    private String blankScore;
    private ExamInputAnswerAdapter mAnswerAdapter;
    private CourseQuestionContinueItemAdapter mQuestionItemAdapter;
    /**
     * Expected answers, one per blank; never null once initView has run.
     */
    private List<String> rightAnswer;
    private String slideId;
    private String pageIndex;
    private CourseContinueQuestionResp.DataBean slideBean;
    /**
     * Start of the timing window for the elapsed time that is sent with a commit; set in onResume
     * and again after a successful commit.
     */
    private String startdate;
    EducationCheckWithTitleDialog dialog;
    private boolean isRefreshing;
    private CourseQuestionContinuePresenter mPresenter;
    private List<CourseContinueQuestionResp.DataBean.QuestionBean> mQuestionList;
    private String teachingId;
    /**
     * The question at index, not necessarily the first in the list; its answer content, answer id
     * and start time are set directly on this bean.
     */
    private CourseContinueQuestionResp.DataBean.QuestionBean firstQuestion;

    /**
     * User's text per blank, in blank order; kept on the instance, so a recreated view reuses it
     * instead of reloading from the bean.
     */
    private LinkedList<String> mAnswerList = new LinkedList<>();
    private int index;
    private String slideImage;
    private boolean isImage=false;

    @Override
    protected int getLayoutId() {
        return R.layout.course_input_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Position of this fragment's question in the list; changeFragment always supplies it, and
        // a missing key falls back to 0.
        index = getArguments().getInt("index", 0);
        Log.e("edu.com index", "" + index);
        // initView needs the views bound on the line above, so it must run after ButterKnife.bind.
        initView();
        return view;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void initView() {
        mPresenter = new CourseQuestionContinuePresenter(this);
        parentActivity = (CourseBaseContinueActivity) getHoldingActivity();
        mQuestionList = parentActivity.getmQuestionList();
        slideBean = parentActivity.getSlideData();
        slideImage = slideBean.getHavepic();
        teachingId = parentActivity.getTeachingId();
        slideId = String.valueOf(slideBean.getSlideid());
        pageIndex = String.valueOf(slideBean.getSlideindex());
        firstQuestion = mQuestionList.get(index);
        // The start time is requested from the server only when none is stored; the reply arrives
        // in saveStartTime.
        if (firstQuestion.getStarttime() == null) {
            mPresenter.saveStartTime(teachingId, String.valueOf(firstQuestion.getQuestionid()));
        }
        isImage=false;
        parentActivity.getTvCountDown().setVisibility(View.VISIBLE);
        sdvImage.setImageURI(Uri.parse(slideImage));
        tvSlideIndex.setText("第" + pageIndex + "页");
        // Shows a 1-based position, e.g. index 2 of a 5-question list shows 3/5 after the label.
        courseInputTvTypeDesc.setText("填空题" + (index + 1) + "/" + mQuestionList.size());    //填空题1/5
        courseInputTvScore.setText("(" + firstQuestion.getScore() + "分)");
        ContentTextUtil contentTextUtil = new ContentTextUtil();
        contentTextUtil.changeText(courseInputTvContent, firstQuestion.getQuestioncontent(), getHoldingActivity(), "course");
        courseInputTvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());
        // Tapping an image inside the question text opens the picture dialog with that text's
        // image map and the tapped entry.
        contentTextUtil.setmListener((map, index1) -> {
            isImage=true;
            new EducationCoursePicDialog(getHoldingActivity(), getHoldingActivity(), (HashMap) map, index1).show();
        });
        mQuestionItemAdapter = new CourseQuestionContinueItemAdapter(mQuestionList,index);
        courseQuestionItemRv.setAdapter(mQuestionItemAdapter);
        mQuestionItemAdapter.notifyDataSetChanged();
        courseQuestionItemRv.smoothScrollToPosition(index + 1);
        // Strip taps follow these rules: the current item does nothing, earlier items always open,
        // and a later item opens only if the question just before it has an answer id. Example:
        // from index 1, tapping 3 needs question 2 answered. Because position is greater than
        // index here, position - 1 is never negative.
        courseQuestionItemRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Scrolls one item further only while a later item exists, keeping the next
                // question in view.
                if (position < mQuestionList.size() - 1) {
                    courseQuestionItemRv.smoothScrollToPosition(position + 1);
                }
                if (position == index) {
                    return;
                } else if (position < index) {
                    changeFragment(position);
                    return;
                }
                if (mQuestionList.get(position - 1).getAnswerid() == null) {
                    showToast("请作答之前的题目。");
                } else {
                    changeFragment(position);
                }
            }
        });

        // Previous is hidden on the first question and Next on the last, so neither can step
        // outside the list.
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
        // Next is refused until this question has an answer id, which commitAnswer or earlier
        // loaded data provides.
        parentActivity.getTvNext().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstQuestion.getAnswerid() == null) {
                    showToast("完成当前题目才能进入下一题。");
                } else {
                    changeFragment(index + 1);
                }
            }
        });
        // Previous calls removeFragment instead of building a fragment for index - 1.
        parentActivity.getTvPrevious().setOnClickListener(v -> {
            removeFragment();
        });

        if (TextUtils.isEmpty(firstQuestion.getRightanswer())) {
            llRight.setVisibility(View.GONE);
        } else {
            llRight.setVisibility(View.VISIBLE);
            // Joins the expected answers with commas and drops the trailing one, so ["a","b"]
            // shows as a,b.
            List<String> rightAnswer = Convert.fromJson(firstQuestion.getRightanswer(), List.class);
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < rightAnswer.size(); i++) {
                stringBuffer.append(rightAnswer.get(i));
                stringBuffer.append(",");
            }
            tvRightAnswer.setText(stringBuffer.substring(0, stringBuffer.length() - 1));
        }
        new ContentTextUtil().changeText(tvAnalysis, firstQuestion.getAnalysis(), getHoldingActivity(), "");
        tvAnalysis.setMovementMethod(EducationClickableMovementMethod.getInstance());
        // 参考答案
        rightAnswer = Convert.fromJson(firstQuestion.getRightanswer(), List.class);
        if (rightAnswer == null) {
            rightAnswer = new ArrayList<>();
        }
        // Locale.US forces a '.' decimal separator, which the BigDecimal parse of blankScore in
        // commitcourseAnswer requires.
        DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        blankCount = rightAnswer.size();
        // Zero blanks yields "0" and avoids dividing by zero; e.g. a score of 6 over 3 blanks
        // gives "2.0".
        blankScore = blankCount == 0 ? "0" : decimalFormat.format(firstQuestion.getScore() / blankCount);

        // 考生答案
        List<String> temp = Convert.fromJson(firstQuestion.getAnswercontent(), List.class);
        // Fills mAnswerList only when needed. With no saved answers and an empty list, it adds one
        // empty string per blank. If the saved count matches the blank count, it copies the saved
        // answers trimmed. Otherwise, when the sizes differ, it pads or cuts to the blank count.
        // Example: 3 blanks and saved [a, b] give [a, b, ""].
        if (temp == null && mAnswerList.isEmpty()) {
            for (int i = 0; i < rightAnswer.size(); i++) {
                mAnswerList.add("");
            }
        } else if (mAnswerList.isEmpty() && rightAnswer.size() == temp.size()) {
            for (int i = 0; i < temp.size(); i++) {
                mAnswerList.add(temp.get(i).trim());
            }
        } else if (mAnswerList.size() != rightAnswer.size()) {
            for (int i = 0; i < rightAnswer.size(); i++) {
                if (i < temp.size())
                    mAnswerList.add(temp.get(i).trim());
                else
                    mAnswerList.add("");
            }
        }

        mAnswerAdapter = new ExamInputAnswerAdapter(mAnswerList);
        courseInputRv.setAdapter(mAnswerAdapter);
        // The lambda's index is the blank position and shadows the field. Full-width slashes
        // become ASCII and text is trimmed, matching the normalisation applied to right answers
        // when grading; the whole list is then stored back on the bean as JSON.
        mAnswerAdapter.setListener((index, answerStr) -> {
            mAnswerList.set(index, answerStr.replaceAll("／","/").trim());
            firstQuestion.setAnswercontent(Convert.toJson(mAnswerList));
        });
        // An answered question is shown read-only, with the analysis shown and the commit row
        // hidden.
        if (firstQuestion.getAnswerid() != null) {
            courseInputRv.setNestedScrollingEnabled(false);
            mAnswerAdapter.notifyDataSetChanged();
            mAnswerAdapter.setCanbefocus(false);
            layoutAnalysis.setVisibility(View.VISIBLE);
            llCommit.setVisibility(View.GONE);
            parentActivity.getTvCountDown().setText("已提交");
        } else {
            parentActivity.getTvCountDown().setText("");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        isRefreshing = false;
    }

    /**
     * Chooses the fragment class by question type 1 to 4; any other type leaves the screen
     * unchanged. The new fragment receives only its index and reads everything else from the
     * parent activity.
     */
    private void changeFragment(int position) {
        if (mQuestionList.get(position).getQuestiontype() == 1) {
            CourseSingleChoiceContinueFragment fragment=new CourseSingleChoiceContinueFragment();
            Bundle bundle=new Bundle();
            bundle.putInt("index",position);
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (mQuestionList.get(position).getQuestiontype() == 2) {

            CourseMultChoiceContinueFragment fragment=new CourseMultChoiceContinueFragment();
            Bundle bundle=new Bundle();
            bundle.putInt("index",position);
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (mQuestionList.get(position).getQuestiontype() == 3) {
            CourseInputContinueFragment fragment=new CourseInputContinueFragment();
            Bundle bundle=new Bundle();
            bundle.putInt("index",position);
            fragment.setArguments(bundle);
            addFragment(fragment);

        } else if (mQuestionList.get(position).getQuestiontype() == 4) {
            CourseShortAnswerContinueFragment fragment=new CourseShortAnswerContinueFragment();
            Bundle bundle=new Bundle();
            bundle.putInt("index",position);
            fragment.setArguments(bundle);
            addFragment(fragment);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void deleteSuccess(int position) {

    }

    @OnClick({R.id.sdv_image, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the slide image alone in the picture dialog as a one-entry map at position 0.
            case R.id.sdv_image:
                isImage=true;
                HashMap<Integer, String> hashMap = new HashMap<>();
                hashMap.put(0, slideImage);
                new EducationCoursePicDialog(getHoldingActivity(), getHoldingActivity(), hashMap, 0).show();
                break;
            case R.id.tv_commit:
                // Commit is refused only when every blank is empty, so partially filled answers
                // can be submitted.
                int count = 0;
                for (int i = 0; i < mAnswerList.size(); i++) {
                    if (TextUtils.isEmpty(mAnswerList.get(i)))
                        count++;
                }
                if (count == mAnswerList.size()) {
                    showToast("请填写答案");
                    return;
                }
                UMService.functionStats(getHoldingActivity(), "course_commit_answer");
                commitcourseAnswer();
                break;
        }
    }


    /**
     * Called after a successful submit. Storing the answer id unlocks Next and later strip items,
     * and startdate is reset to time the next question. Any exception is swallowed, so a missing
     * response field leaves the view as it was.
     */
    @Override
    public void commitAnswer(OnCourseCommitResp resp) {
        try {
            mAnswerAdapter.setCanbefocus(false); //设置不可再作答
            startdate = TimeUtils.date2String(new Date());     //设置下一道题目的开始时间
            firstQuestion.setAnswerid(resp.getData().getAnswerid());
            showToast("提交成功");
            llCommit.setVisibility(View.GONE);
            layoutAnalysis.setVisibility(View.VISIBLE);
            parentActivity.getTvCountDown().setText("已提交");
            mQuestionItemAdapter.notifyDataSetChanged();
            courseQuestionItemRv.smoothScrollToPosition(index + 1);
        }catch (Exception e){

        }
    }

    @Override
    public void saveStartTime(String startTime) {
        try {
            // Falls back to the local current time if the reply is null or not a number.
            firstQuestion.setStarttime(Long.valueOf(startTime));
        } catch (Exception e) {
            firstQuestion.setStarttime(TimeUtils.getNowTimeMills());
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    /**
     * Clears stored user data and starts LoginActivity with NEW_TASK and CLEAR_TASK, so the
     * activities already in the task are removed.
     */
    @Override
    public void goLogin() {
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent loginIntent = new Intent(getHoldingActivity(), LoginActivity.class);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(loginIntent);
        }catch (Exception e){

        }
    }

    /**
     * A blank counts as correct only when its normalised right answer equals the stored answer and
     * is non-empty. Non-empty mismatches are collected with their blank index, and empty blanks
     * are counted in neither group. All correct sends status "2" with the full score, none sends
     * "1" with 0, and otherwise "3" sends blankScore times the correct count. Example: 4 blanks,
     * blankScore "2.5" and 3 correct give 7.5 with status "3". With no right answers, both counts
     * are 0, so the first branch applies.
     */
    private void commitcourseAnswer() {
        isRefreshing = false;
        int correct_count = 0;
        ArrayList<InputWrongAnswerBean> wrongAnswers = new ArrayList<>();
        for (int i = 0; i < rightAnswer.size(); i++) {
            if (rightAnswer.get(i).replaceAll("／","/").trim().equals(mAnswerList.get(i))) {
                if (!"".equals(mAnswerList.get(i).trim())) {
                    correct_count++;
                }
            } else {
                if (!TextUtils.isEmpty(mAnswerList.get(i).trim())) {
                    wrongAnswers.add(new InputWrongAnswerBean(i, mAnswerList.get(i).trim()));
                }
            }
        }
        double score;
        String status;
        if (correct_count == rightAnswer.size()) {  //全部正确
            score = firstQuestion.getScore();
            status = "2";
        } else if (correct_count == 0) {
            score = 0;
            status = "1";
        } else {
            // BigDecimal multiplies the decimal text exactly, e.g. "0.1" times 3 gives 0.3 before
            // it is turned into a double.
            score = new BigDecimal(blankScore).multiply(new BigDecimal(correct_count)).doubleValue();
            status = "3";
        }
        String answerContent = Convert.toJson(mAnswerList);
        String wrongAnswersStr = "";
        // Sent as an empty string when no wrong non-empty answers exist.
        if (!wrongAnswers.isEmpty()) {
            wrongAnswersStr = Convert.toJson(wrongAnswers);
        }
        // 获取当前时间
        String endDate = TimeUtils.date2String(new Date());
        // 做题用时
        long time = TimeUtils.string2Millis(endDate) - TimeUtils.string2Millis(startdate);
        mPresenter.courseCommitAnswer(String.valueOf(firstQuestion.getQuestionid()),
                answerContent, status, score + "",
                new ArrayList<>(),
                time + "",
                startdate,
                endDate,
                getHoldingActivity(), parentActivity.getClassid(), wrongAnswersStr);
    }

    @Override
    public void onResume() {
        super.onResume();
        String simpleName = getClass().getSimpleName();
        UMService.statsStartInFragment("CourseInputFragment");
        // Timing restarts on every resume, so time spent away from the fragment is not counted.
        startdate = TimeUtils.date2String(new Date());
        isRefreshing = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        String simpleName = getClass().getSimpleName();
        // Hides the soft keyboard left open by the blank inputs when the fragment pauses.
        InputMethodManager imm = (InputMethodManager) getHoldingActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getHoldingActivity().getWindow().getDecorView().getWindowToken(), 0);
        PrintUtils.E("onPause===" + simpleName);
        UMService.statsEndInFragment("CourseInputFragment");

    }
}

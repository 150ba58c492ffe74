/*
 * Shows one single-choice question from the question list held by the hosting
 * CourseBaseContinueActivity, lets the learner pick one option, submits it through
 * CourseQuestionContinuePresenter and then reveals the right answer and analysis. initView reads
 * the slide and the list from the activity and picks the question at the "index" argument. It then
 * wires the question strip, the option list and the activity's previous/next buttons, and
 * changeFragment opens the fragment that matches the target question's type. The presenter calls
 * back into commitAnswer, saveStartTime, showMsg and goLogin through ICourseContinueQuesitonView.
 * choiceItem, rvcanclick and startdate carry state from selection and resume through to
 * submission.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.norbetro.educationapp.Adapter.studyAdapter.course.CourseQuestionContinueItemAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseQuestionContinueFragment;
import com.norbetro.educationapp.Model.data.CommonChoiceBean;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseCommitResp;
import com.norbetro.educationapp.Model.resp.studyResp.course.CourseContinueQuestionResp;
import com.norbetro.educationapp.Presenter.course.CourseQuestionContinuePresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.ContentTextUtil;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationCheckWithTitleDialog;
import com.norbetro.educationapp.View.Dialog.EducationCoursePicDialog;
import com.norbetro.educationapp.View.EducationClickableMovementMethod;
import com.norbetro.educationapp.View.EducationLinearHorizontalRecyclerView;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CourseSingleChoiceContinueFragment extends BaseQuestionContinueFragment implements ICourseContinueQuesitonView {


    @BindView(R.id.tv_slide_index)
    TextView tvSlideIndex;
    @BindView(R.id.course_single_choice_tv_type_desc)
    TextView courseSingleChoiceTvTypeDesc;
    @BindView(R.id.course_single_choice_tv_score)
    TextView courseSingleChoiceTvScore;
    @BindView(R.id.course_single_choice_tv_content)
    TextView courseSingleChoiceTvContent;
    @BindView(R.id.course_input_rv)
    EducationNoScorllLinearVerticalRecyclerView courseInputRv;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.course_question_item_rv)
    EducationLinearHorizontalRecyclerView courseQuestionItemRv;
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;

    private CourseChoiceItemAdapter mCourseChoiceAdapter;
    /**
     * The question at index in mQuestionList. Selection and submission results are written back
     * onto this object, and initView reads answercontent and answerid from it to restore a
     * previously chosen or submitted state.
     */
    private CourseContinueQuestionResp.DataBean.QuestionBean firstQuestion;
    private CourseContinueQuestionResp.DataBean slideBean;
    private CourseQuestionContinuePresenter mPresenter;
    private List<CourseContinueQuestionResp.DataBean.QuestionBean> mQuestionList;
    /**
     * One CommonChoiceBean per option of firstQuestion, rebuilt in initView; isCheck 0 marks the
     * selected option and 1 marks every other one.
     */
    private List<CommonChoiceBean> mChoiceContent = new ArrayList<>();
    private CourseQuestionContinueItemAdapter mQuestionItemAdapter;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    /**
     * choiceItem holds the optionindex of the selected option and stays empty until one is chosen
     * or restored, which the commit button checks. startdate is the start time string used for the
     * elapsed time sent on commit.
     */
    private String slideImage, choiceItem = "", teachingId, slideId, pageIndex, startdate;
    EducationCheckWithTitleDialog dialog;
    private int index;
    /**
     * rvcanclick gates option taps and is turned off once the question has an answerid, so a
     * submitted answer cannot be changed.
     */
    private boolean rvcanclick = true, isImage = false;
    private boolean isRefreshing;
    @BindView(R.id.layout_analysis)
    LinearLayout layoutAnalysis;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    private CourseBaseContinueActivity parentActivity;
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.course_single_choice_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Reads this question's position in the activity's list. getArguments() must be non-null,
        // and a missing key yields 0, the first question.
        index = getArguments().getInt("index", 0);
        Log.e("edu.com index", index + "");
        initView();
        return view;
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Fills every view from the activity's data. It runs from onCreateView after ButterKnife.bind
     * because it uses the bound views, and the parent must already hold the question list and
     * slide data.
     */
    private void initView() {
        mPresenter = new CourseQuestionContinuePresenter(this);
        parentActivity = (CourseBaseContinueActivity) getHoldingActivity();
        mQuestionList = parentActivity.getmQuestionList();
        slideBean = parentActivity.getSlideData();
        slideImage = slideBean.getHavepic();
        teachingId = parentActivity.getTeachingId();
        slideId = slideBean.getSlideid() + "";
        pageIndex = slideBean.getSlideindex() + "";
        firstQuestion = mQuestionList.get(index);
        isImage = false;
        // Asks the presenter to record a start time only the first time the question is shown; the
        // reply arrives in saveStartTime.
        if (firstQuestion.getStarttime() == null){
            mPresenter.saveStartTime(teachingId,firstQuestion.getQuestionid()+"");
        }
        parentActivity.getTvCountDown().setVisibility(View.VISIBLE);
        sdvImage.setImageURI(Uri.parse(slideImage));
        tvSlideIndex.setText("第" + pageIndex + "页");
        courseSingleChoiceTvTypeDesc.setText("单选题" + (index + 1) + "/" + mQuestionList.size());
        courseSingleChoiceTvScore.setText("(" + firstQuestion.getScore() + "分)");

        ContentTextUtil contentTextUtil = new ContentTextUtil();
        contentTextUtil.changeText(courseSingleChoiceTvContent, firstQuestion.getQuestioncontent(), getHoldingActivity(), "course");
        courseSingleChoiceTvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());
        contentTextUtil.setmListener((map, picindex) -> {
            isImage = true;
            new EducationCoursePicDialog(getHoldingActivity(), getHoldingActivity(), (HashMap<Integer, String>) map, picindex).show();
        });
        // The horizontal strip lists all questions with the current index passed to its adapter,
        // and scrolls to index + 1 so the neighbouring item is in view.
        mQuestionItemAdapter = new CourseQuestionContinueItemAdapter(mQuestionList, index);
        courseQuestionItemRv.setAdapter(mQuestionItemAdapter);

        mQuestionItemAdapter.notifyDataSetChanged();
        courseQuestionItemRv.smoothScrollToPosition(index + 1);
        courseQuestionItemRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Tapping the current item does nothing, earlier items always open, and a later
                // item i opens only when question i - 1 has an answerid. For example, at index 1 a
                // tap on 3 needs question 2 to be submitted.
                if (i == index) {
                    return;
                }
                if (i < index) {
                    changeFragment(i);
                } else {
                    if (mQuestionList.get(i - 1).getAnswerid() == null) {
                        showToast("请作答之前的题目");
                    } else {
                        changeFragment(i);
                    }
                }
            }
        });

        // The list is cleared first so repeated calls do not append duplicates. With options A, B,
        // C and a saved answercontent of "B", only B gets isCheck 0 and choiceItem becomes "B".
        // With no saved answer, every option gets 1 and choiceItem is left unchanged.
        mChoiceContent.clear();
        for (int i = 0; i < firstQuestion.getOptionlist().size(); i++) {
            CommonChoiceBean bean = new CommonChoiceBean();
            if (TextUtils.isEmpty(firstQuestion.getAnswercontent())) {
                bean.setIsCheck(1);
            } else if (firstQuestion.getAnswercontent().equals(firstQuestion.getOptionlist().get(i).getOptionindex())) {
                bean.setIsCheck(0);
                choiceItem = firstQuestion.getOptionlist().get(i).getOptionindex();
            } else {
                bean.setIsCheck(1);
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
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Single choice: every option is reset to 1 before the tapped one is set to 0. The
                // choice is also stored on firstQuestion so that reopening this question before
                // submission shows it again.
                if (rvcanclick) {
                    for (int a = 0; a < mChoiceContent.size(); a++) {
                        mChoiceContent.get(a).setIsCheck(1);
                    }
                    mChoiceContent.get(i).setIsCheck(0);
                    choiceItem = mChoiceContent.get(i).getIndex();
                    firstQuestion.setAnswercontent(choiceItem);
                    mCourseChoiceAdapter.notifyDataSetChanged();
                }
            }
        });
        // Hides Previous on the first question and Next on the last, so index - 1 and index + 1
        // stay inside the list when the buttons are used.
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

        // setOnClickListener replaces whatever listener the activity's buttons had, so they act
        // for the fragment that ran initView last. Next requires the current question to be
        // submitted, while Previous hands over to removeFragment.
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

        parentActivity.getTvPrevious().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });

        // The right-answer row is shown only when rightanswer is non-empty. The analysis text is
        // always filled, but layoutAnalysis is made visible only below or in commitAnswer, once
        // the question has an answerid.
        if (TextUtils.isEmpty(firstQuestion.getRightanswer())) {
            llRight.setVisibility(View.GONE);
        } else {
            llRight.setVisibility(View.VISIBLE);
            new ContentTextUtil().changeText(tvRightAnswer, firstQuestion.getRightanswer(), getHoldingActivity(), "");
            tvRightAnswer.setMovementMethod(EducationClickableMovementMethod.getInstance());
        }
        new ContentTextUtil().changeText(tvAnalysis, firstQuestion.getAnalysis(), getHoldingActivity(), "");
        tvAnalysis.setMovementMethod(EducationClickableMovementMethod.getInstance());

        // An answerid means the answer was already submitted, so input is locked, the commit row
        // is hidden and the analysis is shown, matching what commitAnswer does after a fresh
        // submission.
        if (firstQuestion.getAnswerid() != null) {
            courseInputRv.setEnabled(false);
            rvcanclick = false;
            llCommit.setVisibility(View.GONE);
            layoutAnalysis.setVisibility(View.VISIBLE);
            parentActivity.getTvCountDown().setText("已提交");
        } else {
            parentActivity.getTvCountDown().setText("");
        }
    }

    /**
     * Picks the fragment by questiontype: 1 opens this class, 2 CourseMultChoiceContinueFragment,
     * 3 CourseInputContinueFragment and 4 CourseShortAnswerContinueFragment, each given position
     * as "index". Any other type opens nothing.
     */
    private void changeFragment(int position) {
        if (mQuestionList.get(position).getQuestiontype() == 1) {
            CourseSingleChoiceContinueFragment singleChoiceFragment = new CourseSingleChoiceContinueFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            singleChoiceFragment.setArguments(bundle);
            addFragment(singleChoiceFragment);
        } else if (mQuestionList.get(position).getQuestiontype() == 2) {
            CourseMultChoiceContinueFragment multChoiceFragment = new CourseMultChoiceContinueFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            multChoiceFragment.setArguments(bundle);
            addFragment(multChoiceFragment);
        } else if (mQuestionList.get(position).getQuestiontype() == 3) {
            CourseInputContinueFragment InputContinueFragment = new CourseInputContinueFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            InputContinueFragment.setArguments(bundle);
            addFragment(InputContinueFragment);

        } else if (mQuestionList.get(position).getQuestiontype() == 4) {
            CourseShortAnswerContinueFragment shortAnswerContinueFragment = new CourseShortAnswerContinueFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            shortAnswerContinueFragment.setArguments(bundle);
            addFragment(shortAnswerContinueFragment);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, after which the bound view
        // fields are null.
        unbinder.unbind();
        isRefreshing = false;
    }

    /**
     * The slide image opens in a picture dialog as a one-entry map at key 0. Commit requires a
     * chosen option before it reports the stats event and submits.
     */
    @OnClick({R.id.sdv_image, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sdv_image:
                isImage = true;
                HashMap<Integer, String> imageMap = new HashMap<>();
                imageMap.put(0, slideImage);
                new EducationCoursePicDialog(getHoldingActivity(), getHoldingActivity(), imageMap, 0).show();
                break;
            case R.id.tv_commit:
                if (TextUtils.isEmpty(choiceItem)) {
                    showToast("请选择答案");
                } else {
                    UMService.functionStats(getHoldingActivity(), "course_commit_answer");
                    commitcourseAnswer();
                }
                break;
        }
    }

    /**
     * Presenter success callback. Storing the returned answerid marks the question as submitted,
     * which the Next button, the strip's forward check and initView all test. If resp or its data
     * is missing, the exception is caught, and the failure toast shows only when no answerid was
     * stored before.
     */
    @Override
    public void commitAnswer(OnCourseCommitResp resp) {
        try {
            firstQuestion.setAnswerid(resp.getData().getAnswerid());
            courseInputRv.setEnabled(false);
            rvcanclick = false;
            startdate = TimeUtils.date2String(new Date());
            showToast("提交成功");
            llCommit.setVisibility(View.GONE);
            layoutAnalysis.setVisibility(View.VISIBLE);
            parentActivity.getTvCountDown().setText("已提交");
            mQuestionItemAdapter.notifyDataSetChanged();
            courseQuestionItemRv.smoothScrollToPosition(index + 1);
        } catch (Exception e) {
            if (firstQuestion.getAnswerid() == null) {
                showToast("提交失败，请重试");
            }
        }

    }

    @Override
    public void deleteSuccess(int resp) {
    }

    /**
     * Stores the server's start time as a long. If resp is null or not numeric, Long.valueOf
     * throws and the current time in milliseconds is used instead.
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
            // CLEAR_TASK combined with NEW_TASK starts LoginActivity in a fresh task and removes
            // the existing activities, so back does not return to the course.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * Grading is done here: a choiceItem equal to rightanswer sends the question's full score with
     * status "2", and anything else sends "0" with status "1". For a correctly answered 5-point
     * question, score is "5".
     */
    private void commitcourseAnswer() {
        isRefreshing = false;
        String score = "0", status = "1";
        if (choiceItem.equals(firstQuestion.getRightanswer())) {
            score = firstQuestion.getScore() + "";
            status = "2";
        } else {
            score = "0";
            status = "1";
        }
        String endDate = TimeUtils.date2String(new Date());

        // Elapsed time is endDate minus startdate in milliseconds, both converted back from
        // strings. startdate was set in onResume or by the last successful commit; if the two
        // parse to 1000 and 46000, time is "45000".
        long time = TimeUtils.string2Millis(endDate) - TimeUtils.string2Millis(startdate);
        mPresenter.courseCommitAnswer(firstQuestion.getQuestionid() + "", choiceItem, status, score, new ArrayList<>(), time + "", startdate, endDate, getHoldingActivity(), parentActivity.getClassid(), "");

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isRefreshing = true;
        getClass().getSimpleName();
        // Stats start here and end in onPause under the same fragment name, so each visible period
        // is counted once.
        UMService.statsStartInFragment("CourseSingleChoiceFragment");
        // Re-reads the list from the activity and restarts the timer each time the fragment
        // resumes, so the time sent on commit counts from the latest resume.
        mQuestionList = parentActivity.getmQuestionList();
        startdate = TimeUtils.date2String(new Date());
    }

    @Override
    public void onPause() {
        super.onPause();
        PrintUtils.E("onPause===" + getClass().getSimpleName());
        UMService.statsEndInFragment("CourseSingleChoiceFragment");

    }
}

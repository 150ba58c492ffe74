/*
 * Shows one multiple-choice question, picked from the parent activity's question list by the
 * "index" argument, and lets the user toggle options and submit. On submit it grades the choice
 * locally, then reveals the right answer and the analysis. initView reads all question and slide
 * data from CourseBaseContinueActivity, so the activity must hold them before this view is built.
 * The chosen options live in choiceAnswer and are copied as JSON into the question's
 * answercontent. The presenter's callbacks, commitAnswer and saveStartTime, write back into the
 * current question object. Moving between questions adds a new fragment for the target index,
 * chosen by question type; going back removes this one.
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
import com.norbetro.educationapp.Utils.Convert;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationCoursePicDialog;
import com.norbetro.educationapp.View.EducationClickableMovementMethod;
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
import java.util.Set;

public class CourseMultChoiceContinueFragment extends BaseQuestionContinueFragment implements ICourseContinueQuesitonView {

    /**
     * Kept so that onDestroyView can release the ButterKnife bindings.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_slide_index)
    TextView tvSlideIndex;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.course_question_item_rv)
    EducationLinearHorizontalRecyclerView courseQuestionItemRv;
    @BindView(R.id.course_single_choice_tv_type_desc)
    TextView courseSingleChoiceTvTypeDesc;
    @BindView(R.id.course_single_choice_tv_score)
    TextView courseSingleChoiceTvScore;
    @BindView(R.id.course_single_choice_tv_content)
    TextView courseSingleChoiceTvContent;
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
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private CourseQuestionContinuePresenter mPresenter;
    private CourseQuestionContinueItemAdapter mQuestionItemAdapter;
    private CourseChoiceItemAdapter mCourseChoiceAdapter;
    /**
     * One entry per option of the current question; isCheck 0 means selected and 1 means not
     * selected.
     */
    private List<CommonChoiceBean> mChoiceContent = new ArrayList<>();

    private CourseBaseContinueActivity parentActivity;
    private List<CourseContinueQuestionResp.DataBean.QuestionBean> mQuestionList;
    private CourseContinueQuestionResp.DataBean.QuestionBean firstQuestion;
    private CourseContinueQuestionResp.DataBean slideBean;
    private String slideImage;
    private String teachingId;
    private String slideId;
    private String pageIndex;
    /**
     * Option indexes the user has currently chosen; it is sent on commit and also serialized into
     * answercontent on each toggle.
     */
    private Set<String> choiceAnswer = new HashSet<>();
    /**
     * Start time of the attempt, set on each resume and after a successful commit;
     * commitcourseAnswer measures duration from it.
     */
    private String startdate;

    /**
     * Turned off once the question is answered, so later taps on options change nothing.
     */
    private boolean rvcanclick = true;
    /**
     * Set when a picture dialog opens; onPause reads it to decide whether to log.
     */
    private boolean isImage = false;//是否查看图片

    private int index;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // A missing "index" argument defaults to 0, but getArguments itself must not return null.
        index = getArguments().getInt("index", 0);
        Log.e("edu.com index", index + "");
        initView();

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_mult_choice_fragment;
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
        slideId = slideBean.getSlideid() + "";
        pageIndex = slideBean.getSlideindex() + "";
        // Despite its name, this is the question at index. Answer id, answer content and start
        // time are later written to this object.
        firstQuestion = mQuestionList.get(index);
        // The start time is requested only when none is stored; the presenter's reply arrives in
        // saveStartTime.
        if (firstQuestion.getStarttime() == null) {
            mPresenter.saveStartTime(teachingId, firstQuestion.getQuestionid() + "");
        }
        isImage = false;//不从图片进入
        parentActivity.getTvCountDown().setVisibility(View.VISIBLE);
        sdvImage.setImageURI(Uri.parse(slideImage));
        tvSlideIndex.setText("第" + pageIndex + "页");
        // For example, index 1 in a list of 5 shows "多选题2/5".
        courseSingleChoiceTvTypeDesc.setText("多选题" + (index + 1) + "/" + mQuestionList.size());
        courseSingleChoiceTvScore.setText("(" + firstQuestion.getScore() + "分)");
        ContentTextUtil util = new ContentTextUtil();
        util.changeText(courseSingleChoiceTvContent, firstQuestion.getQuestioncontent(), getHoldingActivity(), "course");
        courseSingleChoiceTvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());
        // Tapping an image inside the question text opens the picture dialog at that image and
        // sets isImage.
        util.setmListener((hm, pos) -> {
            isImage = true;//从图片进入
            new EducationCoursePicDialog(getHoldingActivity(), getHoldingActivity(), (HashMap) hm, pos).show();
        });

        //列表展示题目类型
        mQuestionItemAdapter = new CourseQuestionContinueItemAdapter(mQuestionList, index);
        courseQuestionItemRv.setAdapter(mQuestionItemAdapter);
        mQuestionItemAdapter.notifyDataSetChanged();
        // Scrolls to the item after the current one, so the next question's marker is brought into
        // view.
        courseQuestionItemRv.smoothScrollToPosition(index + 1);
        //头部题目列表item监听
        courseQuestionItemRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any earlier question can be opened. A later one opens only if the question just
                // before it has an answer id; for example, from index 1, tapping 3 needs question
                // 2 answered.
                if (position < mQuestionList.size() - 1)
                    courseQuestionItemRv.smoothScrollToPosition(position + 1);
                if (position != index) {
                    if (position < index) {
                        changeFragment(position);
                    } else if (mQuestionList.get(position - 1).getAnswerid() == null) {
                        showToast("请作答之前的题目。");
                        return;
                    } else {
                        changeFragment(position);
                    }
                }
            }
        });

        //设置多选内容
        mChoiceContent.clear();
        for (int i = 0; i < firstQuestion.getOptionlist().size(); i++) {
            CommonChoiceBean bean = new CommonChoiceBean();
            // With no saved answer, every option starts unselected. Otherwise an option is
            // selected when its optionindex occurs as a substring of answercontent, and it is put
            // back into choiceAnswer. For example, saved ["A","C"] restores A and C.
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
        courseInputRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (rvcanclick) {
                    // Each tap flips the option and updates the set. The whole set is then stored
                    // as JSON in answercontent, so revisiting the question restores the selection
                    // before it is committed.
                    if (mChoiceContent.get(position).getIsCheck() == 0) {
                        mChoiceContent.get(position).setIsCheck(1);
                        choiceAnswer.remove(mChoiceContent.get(position).getIndex());
                    } else {
                        mChoiceContent.get(position).setIsCheck(0);
                        choiceAnswer.add(mChoiceContent.get(position).getIndex());
                    }
                    String userAnswer = Convert.toJson(choiceAnswer);
                    firstQuestion.setAnswercontent(userAnswer);
                    mCourseChoiceAdapter.notifyDataSetChanged();
                }
            }
        });

        // Previous is hidden on the first question and Next on the last.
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
        // These listeners replace whatever the shared activity buttons had before; Next only
        // advances when this question has an answer id from a commit.
        parentActivity.getTvNext().setOnClickListener(view -> {
            if (firstQuestion.getAnswerid() != null) {
                changeFragment(index + 1);
            } else {
                showToast("完成当前题目才能进入下一题。");
            }

        });
        // Going back removes this fragment, showing the one added before it.
        parentActivity.getTvPrevious().setOnClickListener(view -> {
            removeFragment();
        });

        if (TextUtils.isEmpty(firstQuestion.getRightanswer())) {
            llRight.setVisibility(View.GONE);
        } else {
            // rightanswer holds a JSON list that is joined with commas, dropping the final comma;
            // ["A","C"] displays as "A,C".
            List<String> rightList = Convert.fromJson(firstQuestion.getRightanswer(), List.class);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < rightList.size(); i++) {
                sb.append(rightList.get(i));
                sb.append(",");
            }
            String rightstr = sb.substring(0, sb.length() - 1).toString() + "";
            tvRightAnswer.setText(rightstr);
            llRight.setVisibility(View.VISIBLE);
        }

        // A question already answered opens locked, with its analysis shown and the commit bar
        // hidden.
        if (firstQuestion.getAnswerid() != null) {
            new ContentTextUtil().changeText(tvAnalysis, firstQuestion.getAnalysis(), getHoldingActivity(), "");
            tvAnalysis.setMovementMethod(EducationClickableMovementMethod.getInstance());
            courseInputRv.setEnabled(false);
            rvcanclick = false;
            llCommit.setVisibility(View.GONE);
            layoutAnalysis.setVisibility(View.VISIBLE);
            parentActivity.getTvCountDown().setText("已提交");
        } else {
            parentActivity.getTvCountDown().setText("");
        }

    }

    @OnClick({R.id.sdv_image, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sdv_image:
                isImage = true;//从图片进入
                // The slide image is passed as a one-entry map at key 0 and opened at position 0.
                HashMap<Integer, String> imgList = new HashMap<>();
                imgList.put(0, slideImage);
                new EducationCoursePicDialog(getHoldingActivity(),
                        getHoldingActivity(), imgList, 0).show();
                break;
            case R.id.tv_commit:
                // Committing needs at least one selected option, so commitcourseAnswer never
                // grades an empty choice.
                if (choiceAnswer.isEmpty()) {
                    showToast("请选择答案");
                } else {
                    UMService.functionStats(getHoldingActivity(), "course_commit_answer");
                    commitcourseAnswer();
                }
                break;
        }
    }


    /**
     * Called after the presenter's commit succeeds.
     */
    @Override
    public void commitAnswer(OnCourseCommitResp commitResp) {
        try {
            // The stored answer id is what the Next button and the header list check before
            // allowing a later question.
            firstQuestion.setAnswerid(commitResp.getData().getAnswerid());
            courseInputRv.setEnabled(false);
            rvcanclick = false;
            // Resetting the start time means a further commit measures duration from this point.
            startdate = TimeUtils.date2String(new Date());
            new ContentTextUtil().changeText(tvAnalysis, firstQuestion.getAnalysis(), getHoldingActivity(), "");
            tvAnalysis.setMovementMethod(EducationClickableMovementMethod.getInstance());
            showToast("提交成功");
            llCommit.setVisibility(View.GONE);
            layoutAnalysis.setVisibility(View.VISIBLE);
            parentActivity.getTvCountDown().setText("已提交");
            // Redraws the header list so it reflects that this question is now answered.
            mQuestionItemAdapter.notifyDataSetChanged();
            courseQuestionItemRv.smoothScrollToPosition(index + 1);
        } catch (Exception mE) {

        }

    }

    @Override
    public void saveStartTime(String startTime) {
        // The server's start time is parsed as milliseconds; if it cannot be parsed, the current
        // device time is stored instead.
        try {
            firstQuestion.setStarttime(Long.valueOf(startTime));
        } catch (Exception e) {
            firstQuestion.setStarttime(TimeUtils.getNowTimeMills());
        }
    }

    @Override
    public void deleteSuccess(int position) {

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
        try {
            // Clears stored user data, then opens the login screen with CLEAR_TASK and NEW_TASK so
            // the existing activity stack is discarded.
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

    /**
     * Grades the selection. Both the chosen and the right options are sorted, so order does not
     * matter. An exact match gives isright "2" and full score. If every chosen option appears in
     * the right list's string form, the result is "3" and half the score, rounded to one decimal;
     * for example, score 5 gives 2.5. Any other choice gives "1" and 0. For instance, right
     * ["A","C"] with chosen ["A"] gives "3".
     */
    private void commitcourseAnswer() {
        String userAnswer;
        List<String> rightList = Convert.fromJson(firstQuestion.getRightanswer(), List.class);
        int userlen = choiceAnswer.size();
        String[] userAnswerArray = new String[userlen];
        choiceAnswer.toArray(userAnswerArray);
        String[] rightAnswerArray = new String[rightList.size()];
        rightList.toArray(rightAnswerArray);
        Arrays.sort(userAnswerArray, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        Arrays.sort(rightAnswerArray, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        // The answer sent to the presenter is the sorted array as JSON, not the unsorted set.
        userAnswer = Convert.toJson(userAnswerArray);
        double score;
        String isright = "1";
        if (!Arrays.equals(userAnswerArray, rightAnswerArray)) {
            Boolean isCheckRight = true;
            lp:
            for (int i = 0; i < userlen; i++) {
                if (rightList.toString().contains(userAnswerArray[i])) {
                } else {
                    isCheckRight = false;
                    break lp;
                }
            }
            if (isCheckRight) {
                isright = "3";
                score = new BigDecimal((double) firstQuestion.getScore() / 2).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            } else {
                isright = "1";
                score = 0;
            }
        } else {
            isright = "2";
            score = firstQuestion.getScore();
        }
        String enddate = TimeUtils.date2String(new Date());
        // Duration is in milliseconds from startdate to now, after both pass through the string
        // date format.
        long duration = TimeUtils.string2Millis(enddate) - TimeUtils.string2Millis(startdate);
        mPresenter.courseCommitAnswer(firstQuestion.getQuestionid() + "", userAnswer, isright, score + "",
                new ArrayList<String>(), duration + "", startdate, enddate, getHoldingActivity(), parentActivity.getClassid(), "");
    }

    @Override
    public void onResume() {
        super.onResume();
        //事件统计
        UMService.statsStartInFragment("CourseMultChoiceFragment");
        // Every resume restarts the timer, so time spent away from the fragment is not counted.
        startdate = TimeUtils.date2String(new Date());//答题开始时间
    }

    @Override
    public void onPause() {
        super.onPause();
        String action = getClass().getSimpleName();
        //事件统计
        UMService.statsEndInFragment("CourseMultChoiceFragment");
        // Leaving for a picture dialog does not log; other pauses do.
        if (!isImage) {
            PrintUtils.E("mCountdown===" + action);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; they must not be used after this.
        unbinder.unbind();
        PrintUtils.E("onDestroyView");
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back-press handling to the caller.
        return false;
    }

    /**
     * Opens the question at the given index, which shadows the field. Question types 1 to 4 map to
     * the single-choice, multiple-choice, input and short-answer fragments, each given the index
     * as its "index" argument. Any other type opens nothing.
     */
    private void changeFragment(int index) {
        if (mQuestionList.get(index).getQuestiontype() == 1) {
            CourseSingleChoiceContinueFragment fragment = new CourseSingleChoiceContinueFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (mQuestionList.get(index).getQuestiontype() == 2) {
            CourseMultChoiceContinueFragment fragment = new CourseMultChoiceContinueFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (mQuestionList.get(index).getQuestiontype() == 3) {
            CourseInputContinueFragment fragment = new CourseInputContinueFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (mQuestionList.get(index).getQuestiontype() == 4) {
            CourseShortAnswerContinueFragment fragment = new CourseShortAnswerContinueFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            fragment.setArguments(bundle);
            addFragment(fragment);
        }
    }
}

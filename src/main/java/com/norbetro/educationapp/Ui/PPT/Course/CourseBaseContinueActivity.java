/*
 * Runs a "continue answering" session over the course response passed in the launching Intent. The
 * response's data list is a list of slides, each with its own question list, and the activity
 * shows one slide at a time. getFirstFragment calls initResource to read the extras, load slide 0
 * and wire the next, previous and back controls, then builds the fragment that matches the first
 * question's type. Next and previous clicks move slideIndex, reload slideData, mQuestionList and
 * firstQuestion, and call refreshFragment to swap the fragment. setSelectedContinueFragment
 * records which fragment gets the first chance at back presses.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.norbetro.educationapp.Base.BaseFragmentForExamContinueActivity;
import com.norbetro.educationapp.Base.BaseQuestionContinueFragment;
import com.norbetro.educationapp.Base.ContinueSelectInterface;
import com.norbetro.educationapp.Model.resp.studyResp.course.CourseContinueQuestionResp;
import com.norbetro.educationapp.Model.resp.studyResp.course.CourseContinueQuestionResp.DataBean;
import com.norbetro.educationapp.Model.resp.studyResp.course.CourseContinueQuestionResp.DataBean.QuestionBean;
import com.norbetro.educationapp.UMService;

import java.util.List;

public class CourseBaseContinueActivity extends BaseFragmentForExamContinueActivity implements ContinueSelectInterface {
    /**
     * Whole response read from the "COURSE_QUESITON" extra; getData() is the slide list that
     * slideIndex indexes into.
     */
    private CourseContinueQuestionResp mQuestionResp;
    /**
     * First question of the current slide; its question type alone decides which fragment class is
     * shown, and it is replaced every time the slide changes.
     */
    private QuestionBean firstQuestion;
    /**
     * Fragment consulted first by onBackPressed; stays null until setSelectedContinueFragment is
     * called.
     */
    private BaseQuestionContinueFragment mBackHandedFragment;
    //题目类型
    //单选
    public static final int TYPE_SINGLE_CHOICE = 1;
    //多选
    public static final int TYPE_MULTI_CHOICE = 2;
    //输入题
    public static final int TYPE_INPUT = 3;
    //主观题
    public static final int TYPE_SHORT_ANSWER = 4;
    //枚举题
    public static final int TYPE_ENUM = 6;


    /**
     * Zero-based position of the shown slide; the next and previous handlers reassign slideData,
     * mQuestionList and firstQuestion every time they change it, so the four stay in step.
     */
    private int slideIndex = 0;

    public int getSlideIndex() {
        return slideIndex;
    }

    public void setSlideIndex(int slideIndex) {
        this.slideIndex = slideIndex;
    }

    public DataBean getSlideData() {
        return slideData;
    }

    public void setSlideData(DataBean slideData) {
        this.slideData = slideData;
    }

    /**
     * Slide at slideIndex, whose question list is mirrored into mQuestionList.
     */
    private DataBean slideData;
    private List<QuestionBean> mQuestionList;

    public List<QuestionBean> getmQuestionList() {
        return mQuestionList;
    }

    public void setmQuestionList(List<QuestionBean> mQuestionList) {
        this.mQuestionList = mQuestionList;
    }

    public String getTeachingId() {
        return teachingId;
    }

    public void setTeachingId(String teachingId) {
        this.teachingId = teachingId;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    /**
     * Read unchanged from the "teachingId" and "classid" Intent extras in initResource and only
     * exposed through the getters.
     */
    private String teachingId;
    private String classid;

    @Override
    protected BaseQuestionContinueFragment getFirstFragment() {
        // initResource must run before the switch because it is what assigns firstQuestion.
        initResource();
        // Each handled type gets a fresh fragment with argument "index" 0, meaning the slide's
        // first question.
        switch (firstQuestion.getQuestiontype()) {
            case TYPE_SINGLE_CHOICE:
                CourseSingleChoiceContinueFragment fragment = new CourseSingleChoiceContinueFragment();
                Bundle b = new Bundle();
                b.putInt("index", 0);
                fragment.setArguments(b);
                return fragment;

            case TYPE_MULTI_CHOICE:
                CourseMultChoiceContinueFragment fragment2 = new CourseMultChoiceContinueFragment();
                Bundle b2 = new Bundle();
                b2.putInt("index", 0);
                fragment2.setArguments(b2);
                return fragment2;

            case TYPE_INPUT:
                CourseInputContinueFragment fragment3 = new CourseInputContinueFragment();
                Bundle b3 = new Bundle();
                b3.putInt("index", 0);
                fragment3.setArguments(b3);

                return fragment3;

            case TYPE_SHORT_ANSWER:
                CourseShortAnswerContinueFragment fragment4 = new CourseShortAnswerContinueFragment();
                Bundle b4 = new Bundle();
                b4.putInt("index", 0);
                fragment4.setArguments(b4);
                return fragment4;

            // Any type outside the four cases, TYPE_ENUM included, shows an error toast, closes
            // the activity and returns null.
            default:
                showToast("题型错误");
                finish();
                return null;
        }
    }

    /**
     * Reads the extras, sets the title, loads slide slideIndex (0 on the first call) and its first
     * question, sets arrow visibility, then installs the next, previous, back-button and back-key
     * handlers.
     */
    private void initResource() {


        mQuestionResp = (CourseContinueQuestionResp) getIntent().getSerializableExtra("COURSE_QUESITON");
        teachingId = getIntent().getStringExtra("teachingId");
        classid = getIntent().getStringExtra("classid");
        getTvTitleMain().setText("继续答题");
        slideData = mQuestionResp.getData().get(slideIndex);
        mQuestionList = slideData.getQuestions();

        if (mQuestionResp == null) {
            return;
        }
        if (mQuestionList == null) {
            return;
        }
        // firstQuestion is only set when the slide's question list is non-null, and it needs at
        // least one element.
        firstQuestion = mQuestionList.get(0);
        Log.e("edu.com", firstQuestion.getQuestiontype() + "/" + classid + "/" + teachingId + "/" + mQuestionList.size());
        // With a single slide there is nothing to advance to, so next is hidden. Previous is
        // always hidden on slide 0.
        if (mQuestionResp.getData().size() == 1) {
            getIvNext().setVisibility(View.GONE);
        }
        getIvPrev().setVisibility(View.GONE);

        getIvNext().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example with 3 slides: from index 0 a click moves to 1 and keeps next visible (1
                // < 2). From 1 it moves to 2 and hides next, so the arrow is gone on the last
                // slide.
                if (slideIndex < mQuestionResp.getData().size()) {
                    slideIndex++;

                    // 全局刷新parentActivity,所有属性设为对应的slide
                    slideData = mQuestionResp.getData().get(slideIndex);
                    mQuestionList = slideData.getQuestions();
                    firstQuestion = mQuestionList.get(0);
                    // 刷新fragment
                    refreshFragment();

                    if (slideIndex < mQuestionResp.getData().size() - 1) {
                        getIvNext().setVisibility(View.VISIBLE);
                    } else {
                        getIvNext().setVisibility(View.GONE);
                    }
                    getIvPrev().setVisibility(View.VISIBLE);
                }
            }
        });

        getIvPrev().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the next handler. From index 1 a click moves to 0 and hides previous,
                // and next is shown again because a later slide now exists.
                if (slideIndex > 0) {
                    slideIndex--;

                    // 全局刷新parentActivity,所有属性设为对应的slide
                    slideData = mQuestionResp.getData().get(slideIndex);
                    mQuestionList = slideData.getQuestions();
                    firstQuestion = mQuestionList.get(0);
                    // 刷新fragment
                    refreshFragment();

                    if (slideIndex > 0) {
                        getIvPrev().setVisibility(View.VISIBLE);
                    } else {
                        getIvPrev().setVisibility(View.GONE);
                    }
                    getIvNext().setVisibility(View.VISIBLE);
                }
            }
        });

        // The on-screen back button and the back key both close the whole activity, whatever slide
        // is shown.
        getBtnBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        setOnKeyDownListener(new OnKeyDownListener() {
            @Override
            public void onActivityKeyBack() {
                finish();
            }
        });
    }

    /**
     * Clears the current fragment, then adds one built for the new firstQuestion's type.
     */
    private void refreshFragment() {
        // The old slide's fragment is removed before the new one is added, so fragments of two
        // slides are not stacked.
        clearFragment();

        Log.e("edu.com", firstQuestion.getQuestiontype() + "");

        switch (firstQuestion.getQuestiontype()) {
            case TYPE_SINGLE_CHOICE:
                CourseSingleChoiceContinueFragment fragment = new CourseSingleChoiceContinueFragment();
                Bundle b = new Bundle();
                b.putInt("index", 0);
                fragment.setArguments(b);
                addFragment(fragment);
                break;

            case TYPE_MULTI_CHOICE:
                CourseMultChoiceContinueFragment fragment2 = new CourseMultChoiceContinueFragment();
                Bundle b2 = new Bundle();
                b2.putInt("index", 0);
                fragment2.setArguments(b2);
                addFragment(fragment2);
                break;

            case TYPE_INPUT:
                CourseInputContinueFragment fragment3 = new CourseInputContinueFragment();
                Bundle b3 = new Bundle();
                b3.putInt("index", 0);
                fragment3.setArguments(b3);
                addFragment(fragment3);
                break;

            case TYPE_SHORT_ANSWER:
                CourseShortAnswerContinueFragment fragment4 = new CourseShortAnswerContinueFragment();
                Bundle b4 = new Bundle();
                b4.putInt("index", 0);
                fragment4.setArguments(b4);
                addFragment(fragment4);
                break;
            // Unlike getFirstFragment, an unknown type here only shows the toast and does not
            // finish the activity.
            default:
                showToast("题型错误");
                break;
        }
    }


    @Override
    public void setSelectedContinueFragment(BaseQuestionContinueFragment fragment) {
        mBackHandedFragment = fragment;
    }

    @Override
    public void onBackPressed() {
        // If the selected fragment's onBackPressed returns true, the press is consumed. Otherwise
        // the activity pops a back-stack fragment if any exist, and falls through to the default
        // back behaviour only when the back stack is empty.
        if (mBackHandedFragment == null || !mBackHandedFragment.onBackPressed()) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                super.onBackPressed();
            } else {
                removeFragment();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the end call in onPause so UMService sees balanced start/end events for this
        // activity.
        UMService.statsStartInFragmentActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEndInFragmentActivity(this);
    }

}

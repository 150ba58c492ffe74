package com.norbetro.educationapp.Ui.PPT.Course;

import android.os.Bundle;
import android.view.View;

import com.norbetro.educationapp.Base.BackHandledInterface;
import com.norbetro.educationapp.Base.BaseFragmentForExamActivity;
import com.norbetro.educationapp.Base.BaseQuestionFragment;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseResp;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.View.Dialog.EducationCheckWithoutTitleDiaolg;

import java.util.List;

/**
 * Hosts the questions of one slide during a live class, one fragment per question. Started from
 * OnCourseActivity with the slide's question list ("COURSE_QUESITON"), the slide image, the page
 * number ("index"), the teaching and slide ids, the answerflag and the class id. The fragments read
 * these through the getters and share the question beans, in which they keep each answer.
 */
public class CourseBaseActivity extends BaseFragmentForExamActivity implements BackHandledInterface {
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

    private BaseQuestionFragment mBackHandedFragment;
    private OnCourseResp mQuestionResp;
    private List<OnCourseResp.DataBean> mQuestionList;
    private String slideImage;
    /**
     * The slide's page number, passed as the "index" extra; the fragments' own "index" argument is
     * the question position instead.
     */
    private String pageIndex;
    private String teachingId;
    private String slideId;
    /**
     * 1 keeps a submitted answer editable until the teacher pushes the answer.
     */
    private int answerflag;
    private String classid;

    public List<OnCourseResp.DataBean> getmQuestionList() {
        return mQuestionList;
    }

    public String getSlideImage() {
        return slideImage;
    }

    public void setSlideImage(String slideImage) {
        this.slideImage = slideImage;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public String getTeachingId() {
        return teachingId;
    }

    public String getSlideId() {
        return slideId;
    }

    public int getAnswerflag() {
        return answerflag;
    }

    public String getClassid() {
        return classid;
    }

    /**
     * Called by the base onCreate once the layout is bound. Null when there is no question.
     */
    @Override
    protected BaseQuestionFragment getFirstFragment() {
        initResource();
        if (mQuestionList == null || mQuestionList.isEmpty()) {
            return null;
        }
        BaseQuestionFragment fragment;
        switch (mQuestionList.get(0).getQuestiontype()) {
            case TYPE_SINGLE_CHOICE:
                fragment = new CourseSingleChoiceFragment();
                break;
            case TYPE_MULTI_CHOICE:
                fragment = new CourseMultChoiceFragment();
                break;
            case TYPE_INPUT:
                fragment = new CourseInputFragment();
                break;
            case TYPE_SHORT_ANSWER:
                fragment = new CourseShortAnswerFragment();
                break;
            case TYPE_ENUM:
                fragment = new CourseEnumFragment();
                break;
            default:
                showToast("题型错误");
                return null;
        }
        Bundle b = new Bundle();
        b.putInt("index", 0);
        fragment.setArguments(b);
        return fragment;
    }

    private void initResource() {
        mQuestionResp = (OnCourseResp) getIntent().getSerializableExtra("COURSE_QUESITON");
        slideImage = getIntent().getStringExtra("slideImage");
        pageIndex = getIntent().getStringExtra("index");
        teachingId = getIntent().getStringExtra("teachingId");
        slideId = getIntent().getStringExtra("slideId");
        answerflag = getIntent().getIntExtra("answerflag", 1);
        classid = getIntent().getStringExtra("classid");
        if (mQuestionResp != null) {
            mQuestionList = mQuestionResp.getData();
        }
        getTvTitleMain().setText("课堂答题");

        // The title-bar back and the back key ask before leaving unfinished questions.
        getBtnBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quit();
            }
        });
        setOnKeyDownListener(new OnKeyDownListener() {
            @Override
            public void onActivityKeyBack() {
                quit();
            }
        });
    }

    /**
     * A question without an answer id is not finished: then a dialog asks first, and only its
     * "无情退出" button leaves. Otherwise the screen closes at once.
     */
    private void quit() {
        boolean isFinish = false;
        if (mQuestionList != null) {
            for (int i = 0; i < mQuestionList.size(); i++) {
                if (mQuestionList.get(i).getAnswerid() == null) {
                    isFinish = true;
                    break;
                }
            }
        }
        if (isFinish) {
            EducationCheckWithoutTitleDiaolg quitDialog = new EducationCheckWithoutTitleDiaolg(
                    this, this, "有题目未完成是否确认退出答题？", "继续答题", "无情退出");
            quitDialog.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                @Override
                public void okClick() {

                }

                @Override
                public void cancelClick() {
                    finish();
                }
            });
            quitDialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void setSelectedFragment(BaseQuestionFragment fragment) {
        this.mBackHandedFragment = fragment;
    }

    @Override
    public void onBackPressed() {
        if (mBackHandedFragment == null || !mBackHandedFragment.onBackPressed()) {
            quit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMService.statsStartInFragmentActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEndInFragmentActivity(this);
    }
}

/*
 * Shows one single-choice exam question from the list held by the hosting ExamBaseActivity, at the
 * position given by the "index" argument or saved state. It rebuilds the option rows from the
 * activity's shared answer map, so an option chosen earlier appears selected again. A tap records
 * the chosen option and the score earned in the map and in the matching Realm row. Time on the
 * question is added to the entry's last time when the submit button is pressed and again when the
 * view is destroyed. The activity's previous, next and submit buttons are rewired to open the next
 * question's fragment by type, remove this one, or confirm and send all answers through
 * ExamPresenter, whose callbacks show toasts, finish the activity or go to login.
 */
package com.norbetro.educationapp.Ui.PPT.Exam;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.educationapp.Adapter.studyAdapter.exam.ExamSingleChoiceItemAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseQuestionFragment;
import com.norbetro.educationapp.Model.data.CommonChoiceBean;
import com.norbetro.educationapp.Model.data.ExamAnswerBean;
import com.norbetro.educationapp.Model.data.ExamAnswerDB;
import com.norbetro.educationapp.Model.resp.studyResp.exam.ExamQuesitonResp;
import com.norbetro.educationapp.Presenter.exam.ExamPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.ContentTextUtil;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationCheckWithoutTitleDiaolg;
import com.norbetro.educationapp.View.EducationClickableMovementMethod;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExamSingleChoiceQuestionFragment extends BaseQuestionFragment implements IExamView {
    @BindView(R.id.exam_single_choice_tv_type_desc)
    TextView examSingleChoiceTvTypeDesc;
    @BindView(R.id.exam_single_choice_tv_score)
    TextView examSingleChoiceTvScore;
    @BindView(R.id.exam_single_choice_tv_content)
    TextView examSingleChoiceTvContent;
    Unbinder unbinder;


    @BindView(R.id.exam_input_rv)
    EducationNoScorllLinearVerticalRecyclerView examInputRv;


    private ExamPresenter mPresenter;


    /**
     * One entry per option of the current question, in option-list order; the adapter displays it,
     * and the tap handler reads it by adapter position.
     */
    private List<CommonChoiceBean> mChoiceContent = new ArrayList<>();
    private ExamSingleChoiceItemAdapter mExamsingleChoiceItemAdapter;

    /**
     * Taps change the answer only while this is true; it is set together with the list's enabled
     * state in initView.
     */
    private boolean rvcanclick = true;
    /**
     * Option index of the last tapped option; it is also read inside the Realm transaction that
     * stores the answer.
     */
    private String choiceItem;
    /**
     * Answer entries keyed by question id, taken from the activity; every use here calls methods
     * on the entry for the current question, so that entry must already exist.
     */
    private Map<String, ExamAnswerBean> mAnswerMap;

    /**
     * Millisecond timestamp at which timing of the current visit began; the time since then is
     * added to the entry's last time.
     */
    private long startTime;
    private String questionId;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    private ExamBaseActivity parentActivity;
    private List<ExamQuesitonResp.DataBean> mExamQuestionList;
    private ExamQuesitonResp.DataBean currentQuestion;
    /**
     * Zero-based position of this question in mExamQuestionList.
     */
    private Integer index;
    /**
     * Copied from the activity; when it is 1, each question's answerflag decides whether its
     * options can still be changed.
     */
    private int isanswer;

    private EducationCheckWithoutTitleDiaolg checkWithoutTitleDiaolg;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views must be bound before initView, because initView writes to them straight away.
        unbinder = ButterKnife.bind(this, view);
        // Saved state takes precedence, so a recreated fragment shows the same question; otherwise
        // the arguments supply the index, with 0 as the default.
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
        outState.putInt("index", index);
    }

    private void initView() {
        mPresenter = new ExamPresenter(this);
        startTime = TimeUtils.getNowTimeMills();
        // The holding activity must be an ExamBaseActivity; the question list, answer map and
        // isanswer flag all come from it.
        parentActivity = (ExamBaseActivity) getHoldingActivity();
        mExamQuestionList = parentActivity.getmExamQuestionList();
        isanswer = parentActivity.getIsanswer();
        mAnswerMap = parentActivity.getmAnswerMap();
        PrintUtils.E("父类获取数据 init====" + index);
        // get throws if index is outside the list, so the caller must pass a valid position.
        currentQuestion = mExamQuestionList.get(index);
        questionId = currentQuestion.getQuestionid();
        // Shows the 1-based position out of the total, e.g. index 2 in a list of 10 questions
        // shows 3/10.
        examSingleChoiceTvTypeDesc.setText("单选题" + (index + 1) + "/" + mExamQuestionList.size());
        examSingleChoiceTvScore.setText("(" + currentQuestion.getScore() + "分)");
        ContentTextUtil textUtil = new ContentTextUtil();
        textUtil.changeText(examSingleChoiceTvContent, currentQuestion.getQuestioncontent(), getHoldingActivity(), "test");
        examSingleChoiceTvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());
        // Tapping an image inside the question text opens ExamImageFragment with the tapped
        // position and the map of images passed as arguments.
        textUtil.setmListener(new ContentTextUtil.contextImageClickListener() {
            @Override
            public void ImageClick(Map<Integer, String> map, int position) {
                ExamImageFragment imageFragment = new ExamImageFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putSerializable("map", (Serializable) map);
                imageFragment.setArguments(bundle);
                addFragment(imageFragment);
            }
        });
        // The list is cleared first so that running initView again does not append duplicate
        // options.
        mChoiceContent.clear();
        for (int i = 0; i < currentQuestion.getOptionlist().size(); i++) {
            CommonChoiceBean choiceContent = new CommonChoiceBean();
            // An isCheck of 0 marks the option whose index equals the saved answer and 1 marks
            // every other option; an empty saved answer leaves all at 1. For a saved answer "B"
            // with options A, B and C, this gives 1, 0, 1.
            if (TextUtils.isEmpty(mAnswerMap.get(currentQuestion.getQuestionid()).getAnswerContent())) {
                choiceContent.setIsCheck(1);
            } else if (mAnswerMap.get(currentQuestion.getQuestionid()).getAnswerContent().equals(currentQuestion.getOptionlist().get(i).getOptionindex())) {
                choiceContent.setIsCheck(0);
            } else {
                choiceContent.setIsCheck(1);
            }
            choiceContent.setContent(currentQuestion.getOptionlist().get(i).getOptioncontent());
            choiceContent.setIndex(currentQuestion.getOptionlist().get(i).getOptionindex());
            mChoiceContent.add(choiceContent);
        }
        mExamsingleChoiceItemAdapter = new ExamSingleChoiceItemAdapter(mChoiceContent);
        examInputRv.setAdapter(mExamsingleChoiceItemAdapter);
        mExamsingleChoiceItemAdapter.notifyDataSetChanged();
        // The timeout flag is read only from the first question. If it is not 0, answering is
        // locked. Otherwise answering is open when isanswer is not 1, and when it is 1 it is open
        // only if this question's answerflag is 1.
        if (mExamQuestionList.get(0).getIstimeout() == 0) {
            if (isanswer == 1) {
                if (currentQuestion.getAnswerflag() == 1) {
                    examInputRv.setEnabled(true);
                    rvcanclick = true;
                } else {
                    examInputRv.setEnabled(false);
                    rvcanclick = false;
                }
            } else {
                examInputRv.setEnabled(true);
                rvcanclick = true;
            }
        } else {
            examInputRv.setEnabled(false);
            rvcanclick = false;
        }


        examInputRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (rvcanclick) {
                    // All options are cleared before the tapped one is set to 0, so at most one
                    // option is ever selected.
                    for (int j = 0; j < mChoiceContent.size(); j++) {
                        mChoiceContent.get(j).setIsCheck(1);
                    }
                    choiceItem = mChoiceContent.get(i).getIndex();
                    mAnswerMap.get(currentQuestion.getQuestionid()).setAnswerContent(choiceItem);
                    mAnswerMap.get(currentQuestion.getQuestionid()).setIfAnswer(1);
                    mChoiceContent.get(i).setIsCheck(0);
                    mExamsingleChoiceItemAdapter.notifyDataSetChanged();
                    // The score is the question's full score when the tapped option index equals
                    // the right answer, and 0 otherwise. With right answer "C" worth 5 points,
                    // tapping C stores 5 and tapping A stores 0.
                    double score = 0;
                    if (choiceItem.equals(currentQuestion.getRightanswer())) {//正确
                        score = currentQuestion.getScore();
                        mAnswerMap.get(currentQuestion.getQuestionid()).setExamScores(currentQuestion.getScore());
                    } else {
                        mAnswerMap.get(currentQuestion.getQuestionid()).setExamScores(0);
                    }
                    // Copied into a final local so that the anonymous transaction can read it.
                    final double finalScore = score;

                    // Only an existing row matching user, test and question is updated; if no row
                    // is found, nothing is written to Realm and the answer is kept only in the
                    // map.
                    parentActivity.getRealm().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            ExamAnswerDB examAnswerDB = parentActivity.getRealm().where(ExamAnswerDB.class)
                                    .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                                    .equalTo("TestId", currentQuestion.getTestid())
                                    .equalTo("QuestionId", currentQuestion.getQuestionid())
                                    .findFirst();
                            if (examAnswerDB != null && examAnswerDB.isValid()) {
                                examAnswerDB.setAnswerContent(choiceItem);
                                examAnswerDB.setIfAnswer(1);
                                examAnswerDB.setExamScores(finalScore);
                            }
                        }
                    });
                    // Hands the updated map back to the activity so that later question fragments
                    // and the submit step read this answer.
                    parentActivity.setmAnswerMap(mAnswerMap);
                }
            }
        });

        // Previous is hidden on the first question and Next on the last, so goNext's index + 1
        // lookup is only reachable when a next question exists.
        if (index == 0) {
            parentActivity.getTvPrevious().setVisibility(View.GONE);
        } else {
            parentActivity.getTvPrevious().setVisibility(View.VISIBLE);
        }
        if (index == mExamQuestionList.size() - 1) {
            parentActivity.getTvNext().setVisibility(View.GONE);
        } else {
            parentActivity.getTvNext().setVisibility(View.VISIBLE);
        }
        // These buttons belong to the activity, so setting listeners here replaces the ones
        // installed by whichever question fragment ran initView before.
        parentActivity.getTvNext().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext();
            }
        });
        parentActivity.getTvPrevious().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });

        // Submit first adds the elapsed time to this question, then checks for unanswered
        // questions and asks for confirmation.
        parentActivity.getBtnTitleAnyEvent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = TimeUtils.getNowTimeMills();
                // The last time accumulates across visits: a stored 30000 with startTime 1000 and
                // now 16000 becomes 45000.
                mAnswerMap.get(currentQuestion.getQuestionid()).setLastTime(
                        mAnswerMap.get(currentQuestion.getQuestionid()).getLastTime() + (currentTime - startTime)
                );
                parentActivity.setmAnswerMap(mAnswerMap);
                parentActivity.getRealm().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        ExamAnswerDB examAnswerDB = realm.where(ExamAnswerDB.class)
                                .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                                .equalTo("TestId", currentQuestion.getTestid())
                                .equalTo("QuestionId", questionId)
                                .findFirst();
                        if (examAnswerDB != null && examAnswerDB.isValid()) {
                            examAnswerDB.setLastTime(mAnswerMap.get(questionId).getLastTime());
                        }
                    }
                });
                // Timing restarts here so that onDestroyView adds only the time after submit, not
                // the same span again.
                startTime = TimeUtils.getNowTimeMills();
                boolean hasUnanswered = false;
                // An entry counts as unanswered only when both its answer content and its path are
                // empty; the first such entry ends the scan.
                for (Map.Entry<String, ExamAnswerBean> entry : mAnswerMap.entrySet()) {
                    if (TextUtils.isEmpty(entry.getValue().getAnswerContent()) && TextUtils.isEmpty(entry.getValue().getPath())) {
                        hasUnanswered = true;
                        break;
                    }
                }

                // The two branches differ only in the prompt text; confirming either one triggers
                // the same submit.
                if (hasUnanswered) {
                    //跳出窗口提示没有做完试题是否提交
                    checkWithoutTitleDiaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(),
                            "检测到您当前还有题目未完成，是否确认交卷？", "确认交卷", "取消");
                    checkWithoutTitleDiaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                        @Override
                        public void okClick() {
                            // The save request is skipped while the activity reports an upload in
                            // progress, but the stats event is still logged.
                            if (!parentActivity.isUploading()) {
                                // This question's answerflag is sent as a string together with the
                                // whole answer map.
                                mPresenter.saveAnswer(currentQuestion.getTestid(), currentQuestion.getAnswerflag() + "",
                                        parentActivity.getClassid(), mAnswerMap, getHoldingActivity());
                            }
                            UMService.functionStats(getHoldingActivity(), "exam_commit_answer");
                        }

                        @Override
                        public void cancelClick() {

                        }
                    });
                    checkWithoutTitleDiaolg.show();
                } else {
                    checkWithoutTitleDiaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(),
                            "是否确认交卷？", "确认交卷", "取消");
                    checkWithoutTitleDiaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                        @Override
                        public void okClick() {
                            if (!parentActivity.isUploading()) {
                                mPresenter.saveAnswer(currentQuestion.getTestid(), currentQuestion.getAnswerflag() + "",
                                        parentActivity.getClassid(), mAnswerMap, getHoldingActivity());
                            }
                            UMService.functionStats(getHoldingActivity(), "exam_commit_answer");
                        }

                        @Override
                        public void cancelClick() {

                        }
                    });
                    checkWithoutTitleDiaolg.show();
                }
            }
        });

    }

    /**
     * Opens a fragment for the next question by its type: 1 single choice, 2 multiple choice, 3
     * input, 4 short answer, 6 enum. Any other type opens nothing. Each new fragment receives
     * index + 1 as its argument.
     */
    private void goNext() {
        ExamQuesitonResp.DataBean currentQuestion = mExamQuestionList.get(index + 1);
        if (currentQuestion.getQuestiontype() == 1) {
            ExamSingleChoiceQuestionFragment singleChoiceQuestionFragment = new ExamSingleChoiceQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index + 1);
            singleChoiceQuestionFragment.setArguments(bundle);
            addFragment(singleChoiceQuestionFragment);
        } else if (currentQuestion.getQuestiontype() == 2) {
            ExamMultChoiceQuestionFragment multChoiceQuestionFragment = new ExamMultChoiceQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index + 1);
            multChoiceQuestionFragment.setArguments(bundle);
            addFragment(multChoiceQuestionFragment);
        } else if (currentQuestion.getQuestiontype() == 3) {
            ExamInputQuestionFragment inputQuestionFragment = new ExamInputQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index + 1);
            inputQuestionFragment.setArguments(bundle);
            addFragment(inputQuestionFragment);
        } else if (currentQuestion.getQuestiontype() == 4) {
            ExamShortAnswerQuestionFragment shortAnswerQuestionFragment = new ExamShortAnswerQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index + 1);
            shortAnswerQuestionFragment.setArguments(bundle);
            addFragment(shortAnswerQuestionFragment);
        }else if(currentQuestion.getQuestiontype() == 6){
            ExamEnumQuestionFragment enumQuestionFragment = new ExamEnumQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index",index +1);
            enumQuestionFragment.setArguments(bundle);
            addFragment(enumQuestionFragment);
        }
    }

    @Override
    public boolean onBackPressed() {

        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.exam_single_choice_question_fragment;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onDestroyView() {
        // Views are unbound first; the timing update that follows uses only fields and the
        // activity, not the views.
        super.onDestroyView();
        unbinder.unbind();

        // Same accumulation as on submit: the elapsed time since startTime is added to the map
        // entry and copied into the matching Realm row, if one exists.
        long currentTime = TimeUtils.getNowTimeMills();
        mAnswerMap.get(currentQuestion.getQuestionid()).setLastTime(
                mAnswerMap.get(currentQuestion.getQuestionid()).getLastTime() + (currentTime - startTime)
        );
        parentActivity.setmAnswerMap(mAnswerMap);
        parentActivity.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ExamAnswerDB examAnswerDB = realm.where(ExamAnswerDB.class)
                        .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                        .equalTo("TestId", currentQuestion.getTestid())
                        .equalTo("QuestionId", questionId)
                        .findFirst();
                if (examAnswerDB != null && examAnswerDB.isValid()) {
                    examAnswerDB.setLastTime(mAnswerMap.get(questionId).getLastTime());
                }
            }
        });
    }

    /**
     * After a successful submit, the holding activity is finished, which closes the exam screen.
     */
    @Override
    public void commitSuccess() {
        showToast("提交成功");
        getHoldingActivity().finish();
    }

    @Override
    public void commitFailed(String msg) {
        showToast("提交失败，" + msg);
    }

    @Override
    public void showMsg(String msg) {
        showToast("" + msg);
    }

    @Override
    public void deleteSuccess(int position) {

    }

    /**
     * Clears the stored user, then starts LoginActivity with NEW_TASK and CLEAR_TASK so it
     * replaces the current task; any exception thrown along the way is caught and ignored.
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
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The start is paired with the end in onPause under the same page name, so the analytics
        // service can time the page.
        UMService.statsStartInFragment("ExamSingleChoiceQuestionFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        UMService.statsEndInFragment("ExamSingleChoiceQuestionFragment");
    }
}

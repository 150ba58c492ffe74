/*
 * Shows one multiple-choice exam question from the exam list held by the host ExamBaseActivity,
 * restores any earlier selection from the shared answer map, and lets the user toggle options.
 * Each toggle rebuilds the answer as a sorted JSON array of option indexes and scores it under the
 * question's deduction rule. It then writes the answer, the answered flag and the score to the
 * shared map and to the matching Realm record. The fragment also takes over the host's previous,
 * next and submit buttons, and stacks a fragment for the next question chosen by its type. Time
 * spent on the question is added to the stored elapsed time when the view is destroyed or when the
 * user taps submit.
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
import com.norbetro.educationapp.Utils.Convert;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationCheckWithoutTitleDiaolg;
import com.norbetro.educationapp.View.EducationClickableMovementMethod;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

import io.realm.Realm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 考试主界面 -- 多选题
 */
public class ExamMultChoiceQuestionFragment extends BaseQuestionFragment implements IExamView {

    /**
     * Holds the ButterKnife binding made in onCreateView; it is released in onDestroyView before
     * the elapsed time is saved.
     */
    Unbinder unbinder;

    @BindView(R.id.exam_input_rv)
    EducationNoScorllLinearVerticalRecyclerView examInputRv;
    @BindView(R.id.exam_single_choice_tv_type_desc)
    TextView examSingleChoiceTvTypeDesc;
    @BindView(R.id.exam_single_choice_tv_score)
    TextView examSingleChoiceTvScore;
    @BindView(R.id.exam_single_choice_tv_content)
    TextView examSingleChoiceTvContent;

    /**
     * The host activity, set in initView; it owns the question list, the answer map, the Realm
     * instance, the upload state and the navigation and submit buttons this fragment uses.
     */
    private ExamBaseActivity parentActivity;
    /**
     * One entry per option of the current question, in option-list order; isCheck 0 means selected
     * and 1 means unselected, and the adapter renders this list, so every change is followed by
     * notifyDataSetChanged.
     */
    private List<CommonChoiceBean> mChoiceContent = new ArrayList<>();
    private ExamSingleChoiceItemAdapter mExamsingleChoiceItemAdapter;
    private List<ExamQuesitonResp.DataBean> mExamQuestionList;
    /**
     * Copied from the host; when it is 1, only questions whose answerflag is 1 stay editable.
     */
    private int isanswer;
    /**
     * Shared with the host and keyed by question id; initView and the handlers read the current
     * question's entry without a null check, so the host must supply an entry for every question.
     */
    private Map<String, ExamAnswerBean> mAnswerMap;
    /**
     * Position of this question in the list, restored from saved state or arguments; it drives the
     * counter text, the visibility of the navigation buttons and goNext.
     */
    private Integer index;
    private ExamPresenter mPresenter;
    /**
     * Option indexes currently selected; a set, so repeated toggles never duplicate an index, and
     * it is seeded from the stored answer so the first click builds on earlier choices.
     */
    private Set<String> choiceAnswer = new HashSet<>();
    private List<String> answer;
    /**
     * False when the question is locked; the item click handler ignores taps while it is false, on
     * top of the RecyclerView being disabled.
     */
    private boolean rvcanclick = true;   //rv默认可点击
    /**
     * Parsed from the question's right-answer JSON, then copied and sorted before each comparison.
     */
    private List<String> rightAnswer;
    private double score;
    private ExamQuesitonResp.DataBean currentQuestion;
    /**
     * Moment the current timing span began, either when the view was built or after the submit
     * button last flushed the elapsed time; now minus this value is added to the stored lastTime.
     */
    private long startTime;
    /**
     * Key used in the elapsed-time transactions to find both the Realm row and the map entry.
     */
    private String questionId;
    private EducationCheckWithoutTitleDiaolg checkWithoutTitleDiaolg;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void showMsg(String msg) {
        // Concatenating with an empty string turns a null message into the text "null" before it
        // is shown.
        showToast("" + msg);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void commitSuccess() {
        // Called by the presenter after saveAnswer succeeds; finishing the host closes the exam
        // screen.
        showToast("提交成功");
        getHoldingActivity().finish();
    }

    @Override
    public void deleteSuccess(int position) {

    }

    @Override
    public void commitFailed(String cause) {
        showToast("提交失败，" + cause);
    }

    @Override
    public void goLogin() {
        // Clears the stored user, then opens login with CLEAR_TASK and NEW_TASK so the exam
        // screens leave the back stack; any exception on this path is ignored.
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent it = new Intent(getHoldingActivity(), LoginActivity.class);
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(it);
        } catch (Exception e) {

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.exam_mutil_choice_question_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow the base class inflating the view and precede initView, which reads
        // the bound views.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        // Saved state wins over arguments, so a recreated fragment shows the same question; both
        // default to 0.
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt("index", 0);
        } else {
            index = getArguments().getInt("index", 0);
        }
        initView();
        return contentView;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the question position across recreation; onCreateView reads it back.
        outState.putInt("index", index);
    }

    private void initView() {

        mPresenter = new ExamPresenter(this);

        // Starts timing this visit to the question.
        startTime = TimeUtils.getNowTimeMills();

        parentActivity = (ExamBaseActivity) getHoldingActivity();

        mExamQuestionList = parentActivity.getmExamQuestionList();
        isanswer = parentActivity.getIsanswer();

        mAnswerMap = parentActivity.getmAnswerMap();

        //此题
        currentQuestion = mExamQuestionList.get(index);

        // 题型、分值
        examSingleChoiceTvTypeDesc.setText("多选题" + (index + 1) + "/" + mExamQuestionList.size());
        // Shows the question's point value in parentheses next to the type and counter text, e.g.
        // question 3 of 10 reads "多选题3/10".
        examSingleChoiceTvScore.setText("(" + currentQuestion.getScore() + "分)");
        // 标题
        ContentTextUtil contentTextUtil = new ContentTextUtil();
        // Renders the question content through ContentTextUtil; the clickable movement method is
        // needed for taps on spans inside the text to reach the listener.
        contentTextUtil.changeText(examSingleChoiceTvContent, currentQuestion.getQuestioncontent(), getHoldingActivity(), "test");
        examSingleChoiceTvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());
        // A tapped image in the content opens ExamImageFragment with the tapped position and the
        // whole image map as arguments.
        contentTextUtil.setmListener(new ContentTextUtil.contextImageClickListener() {
            @Override
            public void ImageClick(Map<Integer, String> imageMap, int clickIndex) {
                ExamImageFragment examImageFragment = new ExamImageFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", clickIndex);
                bundle.putSerializable("map", (Serializable) imageMap);
                examImageFragment.setArguments(bundle);
                addFragment(examImageFragment);
            }
        });
        // 答案
        mChoiceContent.clear();
        // Caches the id, the parsed right answer and the score for use by the click and
        // time-saving handlers.
        questionId = currentQuestion.getQuestionid();
        rightAnswer = Convert.fromJson(currentQuestion.getRightanswer(), List.class);
        score = currentQuestion.getScore();
        // Marks each option by searching the stored answer's JSON text for its index, e.g. a
        // stored ["A","C"] selects A and C and leaves B and D unselected; an empty stored answer
        // leaves every option unselected.
        for (int i = 0; i < currentQuestion.getOptionlist().size(); i++) {
            CommonChoiceBean choiceBean = new CommonChoiceBean();
            if (TextUtils.isEmpty(mAnswerMap.get(currentQuestion.getQuestionid()).getAnswerContent())) {// 还没作答
                choiceBean.setIsCheck(1);// 未选中
            } else {
                if (mAnswerMap.get(currentQuestion.getQuestionid()).getAnswerContent().contains(currentQuestion.getOptionlist().get(i).getOptionindex())) {
                    choiceBean.setIsCheck(0);// 选中
                } else {
                    choiceBean.setIsCheck(1);// 未选中
                }
            }
            choiceBean.setContent(currentQuestion.getOptionlist().get(i).getOptioncontent());
            choiceBean.setIndex(currentQuestion.getOptionlist().get(i).getOptionindex());
            mChoiceContent.add(choiceBean);
        }
        // The stored answer parses to null when nothing has been saved, hence the guard before
        // seeding the selection set.
        answer = Convert.fromJson(mAnswerMap.get(currentQuestion.getQuestionid()).getAnswerContent(), List.class);
        // 初始化recycler
        if (answer != null) {
            choiceAnswer.addAll(answer);
        }
        mExamsingleChoiceItemAdapter = new ExamSingleChoiceItemAdapter(mChoiceContent);
        examInputRv.setAdapter(mExamsingleChoiceItemAdapter);
        mExamsingleChoiceItemAdapter.notifyDataSetChanged();

        // The timeout flag is taken from the first question in the list: when it is nonzero the
        // question is locked; otherwise, with isanswer 1, only questions whose answerflag is 1
        // stay editable, and any other isanswer value keeps it editable.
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

        // The click helper is attached as a touch listener on the RecyclerView, so taps still
        // arrive while it is disabled; rvcanclick is what blocks them.
        examInputRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (rvcanclick) {
                    // Toggles the tapped option between selected and unselected and adds or
                    // removes its index in the selection set accordingly.
                    if (mChoiceContent.get(i).getIsCheck() == 0) { // 选中状态
                        mChoiceContent.get(i).setIsCheck(1);
                        choiceAnswer.remove(mChoiceContent.get(i).getIndex());
                    } else {// 未选中状态
                        mChoiceContent.get(i).setIsCheck(0);
                        choiceAnswer.add(mChoiceContent.get(i).getIndex());
                    }
                    // Ends as 1 when at least one option is selected and 2 when none is; the same
                    // value goes to the map here and to Realm below.
                    int ifAnswer = 2; // 题目回答状态 1 已回答；2 未回答
                    if (choiceAnswer.isEmpty()) {
                        mAnswerMap.get(currentQuestion.getQuestionid()).setIfAnswer(2);
                        ifAnswer = 2;
                    } else {
                        mAnswerMap.get(currentQuestion.getQuestionid()).setIfAnswer(1);
                        ifAnswer = 1;
                    }
                    // Both arrays are sorted in natural string order so Arrays.equals compares
                    // them regardless of click order: picking C then A gives [A, C], which equals
                    // a right answer ["C","A"] once sorted.
                    int cnt = choiceAnswer.size();
                    final String[] str = new String[cnt];
                    choiceAnswer.toArray(str);
                    String[] str1 = new String[rightAnswer.size()];
                    rightAnswer.toArray(str1);
                    Arrays.sort(str, new Comparator<String>() {
                        @Override
                        public int compare(String o1, String o2) {
                            return o1.compareTo(o2);
                        }
                    });
                    Arrays.sort(str1, new Comparator<String>() {
                        @Override
                        public int compare(String o1, String o2) {
                            return o1.compareTo(o2);
                        }
                    });
                    // This local holds the sorted selection as JSON; it, not the answer field, is
                    // what gets written to the map and Realm.
                    final String answer = Convert.toJson(str);
                    double finalScore = 0;
                    //      倒扣分方式：1 按半数；其他 不全对不得分
                    if (currentQuestion.getScoreflag() == 1) {
                        // Under rule 1, an exact match earns the full score; otherwise half the
                        // score is given only when at least one option is picked and every pick is
                        // in the right answer, e.g. right [A, B, C] and picks [A, B] gives half,
                        // while picks [A, D] or no picks give 0.
                        if (!Arrays.equals(str, str1)) {
                            int flag = cnt == 0 ? -1 : 0;
                            for (int j = 0; j < cnt; j++) {
                                // Each pick is searched for in the right-answer list's toString
                                // text, such as "[A, B, C]".
                                if (!rightAnswer.toString().contains(str[j])) {
                                    flag = -1;   //选中选项不在正确答案中，则本题不得分
                                    break;
                                }
                            }
                            if (flag == -1) {
                                mAnswerMap.get(currentQuestion.getQuestionid()).setExamScores(0);
                            } else {

                                // Half the score, rounded half-up to one decimal: 5 gives 2.5, 3
                                // gives 1.5 and 0.5 gives 0.25, which becomes 0.3.
                                double s1 = currentQuestion.getScore() / 2.0;
                                BigDecimal bg1 = new BigDecimal(s1);
                                double f2 = bg1.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                                finalScore = f2;
                                mAnswerMap.get(currentQuestion.getQuestionid()).setExamScores(f2);
                            }

                        } else {
                            finalScore = currentQuestion.getScore();
                            mAnswerMap.get(currentQuestion.getQuestionid()).setExamScores(currentQuestion.getScore());
                        }
                    } else {  //不全对不得分
                        // Any other scoring flag is all-or-nothing: full score on an exact match,
                        // otherwise 0.
                        if (!Arrays.equals(str, str1)) {
                            finalScore = 0;
                            mAnswerMap.get(currentQuestion.getQuestionid()).setExamScores(0);
                        } else {
                            finalScore = currentQuestion.getScore();
                            mAnswerMap.get(currentQuestion.getQuestionid()).setExamScores(currentQuestion.getScore());
                        }
                    }

                    // The answer is written only after scoring, and the redraw then shows the
                    // toggled option's new state.
                    mAnswerMap.get(currentQuestion.getQuestionid()).setAnswerContent(answer);
                    mExamsingleChoiceItemAdapter.notifyDataSetChanged();
                    //region 保存答案
                    int finalIfAnswer1 = ifAnswer;
                    double finalScore1 = finalScore;
                    // Writes answer, flag and score into the existing Realm row for this user,
                    // test and question; no row is created when none matches, so only the map
                    // changes then. The values are copied into effectively final locals for the
                    // anonymous transaction.
                    parentActivity.getRealm().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            ExamAnswerDB examAnswerDB = parentActivity.getRealm().where(ExamAnswerDB.class)
                                    .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                                    .equalTo("TestId", currentQuestion.getTestid())
                                    .equalTo("QuestionId", currentQuestion.getQuestionid())
                                    .findFirst();

                            if (examAnswerDB != null && examAnswerDB.isValid()) {
                                examAnswerDB.setAnswerContent(answer);
                                examAnswerDB.setIfAnswer(finalIfAnswer1);
                                examAnswerDB.setExamScores(finalScore1);
                            }
                        }
                    });
                    //endregion
                    parentActivity.setmAnswerMap(mAnswerMap);
                }
            }
        });

        // Previous is hidden on the first question and next on the last; goNext reads index + 1,
        // so the last question relies on its next button being hidden.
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

        // parentactivity点击事件
        parentActivity.getTvNext().setOnClickListener(new View.OnClickListener() {
            // The host's buttons are shared, so each fragment that runs initView replaces these
            // listeners with its own.
            @Override
            public void onClick(View v) {
                goNext();
            }
        });

        parentActivity.getTvPrevious().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes this fragment through removeFragment instead of building a fragment for
                // index - 1.
                removeFragment();
            }
        });


        parentActivity.getBtnTitleAnyEvent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit first flushes the elapsed time to the map and Realm, then asks for
                // confirmation.
                long now = TimeUtils.getNowTimeMills();
                // Adds the time since startTime to the stored total, e.g. a stored 40000 ms plus
                // 15000 ms on this visit gives 55000 ms.
                mAnswerMap.get(currentQuestion.getQuestionid()).setLastTime(mAnswerMap.get(currentQuestion.getQuestionid()).getLastTime() + (now - startTime));
                parentActivity.setmAnswerMap(mAnswerMap);
                parentActivity.getRealm().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        ExamAnswerDB examAnswerDB = realm.where(ExamAnswerDB.class)
                                .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                                .equalTo("TestId", currentQuestion.getTestid())
                                .equalTo("QuestionId", questionId)
                                .findFirst();

                        if (examAnswerDB != null && examAnswerDB.isValid()){
                            examAnswerDB.setLastTime(mAnswerMap.get(questionId).getLastTime());
                        }
                    }
                });
                // Restarting the timer keeps onDestroyView from counting the time already flushed
                // here a second time.
                startTime = TimeUtils.getNowTimeMills();
                // The exam counts as unfinished when any question has neither answer content nor a
                // path; one such entry switches the dialog to the warning text.
                Iterator<Map.Entry<String, ExamAnswerBean>> iterator = mAnswerMap.entrySet().iterator();
                boolean flag = false;
                while (iterator.hasNext()) {
                    Map.Entry<String, ExamAnswerBean> answerBeanMap = iterator.next();
                    if (TextUtils.isEmpty(answerBeanMap.getValue().getAnswerContent())&&TextUtils.isEmpty(answerBeanMap.getValue().getPath()) ){
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    checkWithoutTitleDiaolg =
                            new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(),
                                    "检测到您当前还有题目未完成，是否确认交卷？", "确认交卷", "取消");
                    checkWithoutTitleDiaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                        @Override
                        public void okClick() {
                            UMService.functionStats(getHoldingActivity(), "exam_commit_answer");
                            // Confirming calls saveAnswer only while the host is not uploading;
                            // during an upload the tap does nothing. The whole answer map is sent,
                            // with answerflag passed as a string.
                            if (parentActivity.isUploading()){

                            }else {
                                mPresenter.saveAnswer(currentQuestion.getTestid(), currentQuestion.getAnswerflag() + "", parentActivity.getClassid(), mAnswerMap, getHoldingActivity());
                            }

                        }

                        @Override
                        public void cancelClick() {
                        }
                    });
                    checkWithoutTitleDiaolg.show();
                    return;
                } else {
                    checkWithoutTitleDiaolg =
                            new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(),
                                    "是否确认交卷？", "确认交卷", "取消");
                    checkWithoutTitleDiaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                        @Override
                        public void okClick() {
                            UMService.functionStats(getHoldingActivity(), "exam_commit_answer");
                            if (parentActivity.isUploading()){

                            }else {
                                // Same submission as in the warning dialog; only the prompt text
                                // differs.
                                mPresenter.saveAnswer(currentQuestion.getTestid(), currentQuestion.getAnswerflag() + "", parentActivity.getClassid(), mAnswerMap, getHoldingActivity());
                            }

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
     * Builds the fragment for index + 1 from its question type: 1
     * ExamSingleChoiceQuestionFragment, 2 this class, 3 ExamInputQuestionFragment, 4
     * ExamShortAnswerQuestionFragment, 6 ExamEnumQuestionFragment; any other type adds nothing, so
     * tapping next has no effect.
     */
    private void goNext() {
        ExamQuesitonResp.DataBean examQuesitonBean = mExamQuestionList.get(index + 1);
        if (examQuesitonBean.getQuestiontype() == 1) {
            ExamSingleChoiceQuestionFragment examSingleChoiceQuestionFragment = new ExamSingleChoiceQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index + 1);
            examSingleChoiceQuestionFragment.setArguments(bundle);
            addFragment(examSingleChoiceQuestionFragment);
        } else if (examQuesitonBean.getQuestiontype() == 2) {
            ExamMultChoiceQuestionFragment examMultChoiceQuestionFragment = new ExamMultChoiceQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index + 1);
            examMultChoiceQuestionFragment.setArguments(bundle);
            addFragment(examMultChoiceQuestionFragment);
        } else if (examQuesitonBean.getQuestiontype() == 3) {
            ExamInputQuestionFragment examInputQuestionFragment = new ExamInputQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index + 1);
            examInputQuestionFragment.setArguments(bundle);
            addFragment(examInputQuestionFragment);
        } else if (examQuesitonBean.getQuestiontype() == 4) {
            ExamShortAnswerQuestionFragment examShortAnswerQuestionFragment = new ExamShortAnswerQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index + 1);
            examShortAnswerQuestionFragment.setArguments(bundle);
            addFragment(examShortAnswerQuestionFragment);
        } else if (examQuesitonBean.getQuestiontype() == 6) {
            ExamEnumQuestionFragment examEnumQuestionFragment = new ExamEnumQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index + 1);
            examEnumQuestionFragment.setArguments(bundle);
            addFragment(examEnumQuestionFragment);
        }
    }

    /**
     * Leaving the question flushes the elapsed time the same way as submit, counting from the
     * latest startTime.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        long now = TimeUtils.getNowTimeMills();
        mAnswerMap.get(currentQuestion.getQuestionid()).setLastTime(mAnswerMap.get(currentQuestion.getQuestionid()).getLastTime() + (now - startTime));
        parentActivity.setmAnswerMap(mAnswerMap);
        parentActivity.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ExamAnswerDB examAnswerDB = realm.where(ExamAnswerDB.class)
                        .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                        .equalTo("TestId", currentQuestion.getTestid())
                        .equalTo("QuestionId", questionId)
                        .findFirst();

                // As with the answer transaction, only an existing Realm row is updated; a missing
                // row leaves the time in the map alone.
                if (examAnswerDB != null && examAnswerDB.isValid()){
                    examAnswerDB.setLastTime(mAnswerMap.get(questionId).getLastTime());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        String mPageName = getClass().getSimpleName();
        // Reports the page start to UMService under a fixed name; onPause reports the matching
        // end.
        UMService.statsStartInFragment("ExamMultChoiceQuestionFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        String mPageName = getClass().getSimpleName();
        UMService.statsEndInFragment("ExamMultChoiceQuestionFragment");
    }
}

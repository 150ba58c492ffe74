/*
 * Shows one enumeration question of an exam, lets the student fill one text field per expected
 * answer, and grades and stores each edit as it happens. The question list, the answer map and the
 * Realm instance are all owned by the holding ExamBaseActivity and shared with the sibling
 * question fragments, so this fragment reads its question by position and writes results back into
 * that shared map. Every edit rescores the whole question, updates the map entry and mirrors it
 * into the matching ExamAnswerDB row. Time spent on the question is added up between startTime and
 * the moment the view is destroyed or the exam is submitted, and the submit button hands the whole
 * map to ExamPresenter, whose callbacks arrive through IExamView.
 */
package com.norbetro.educationapp.Ui.PPT.Exam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbetro.educationapp.Adapter.studyAdapter.exam.ExamInputAnswerAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseQuestionFragment;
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
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the IExamView for its own ExamPresenter, so submit results, messages and expired-login
 * handling come back into this fragment.
 */
public class ExamEnumQuestionFragment extends BaseQuestionFragment implements IExamView {

    @BindView(R.id.exam_input_tv_type_desc)
    TextView examInputTvTypeDesc;
    @BindView(R.id.exam_input_tv_score)
    TextView examInputTvScore;
    @BindView(R.id.exam_input_tv_content)
    TextView examInputTvContent;
    @BindView(R.id.exam_input_rv)
    EducationNoScorllLinearVerticalRecyclerView examInputRv;
    Unbinder unbinder;
    /**
     * Position of this question in the parent's question list; it picks the question, drives the
     * "n/total" label and decides whether previous and next are shown.
     */
    private Integer index;
    private List<ExamQuesitonResp.DataBean> mExamQuestionList;
    private Integer isanswer;
    private Map<String, ExamAnswerBean> mAnswerMap;
    private ExamInputAnswerAdapter mAnswerAdapter;
    /**
     * One entry per blank, in display order, holding the trimmed text typed so far; the adapter
     * edits it through saveText, and it is built only when empty or when its size no longer
     * matches the blank count.
     */
    private LinkedList<String> mAnswerList = new LinkedList<>();
    private ExamPresenter mPresenter;
    private EducationCheckWithoutTitleDiaolg checkWithoutTitleDiaolg;
    private ExamQuesitonResp.DataBean currentQuestion;
    /**
     * Accepted answers parsed from the question's JSON; its size is the number of blanks and the
     * number of fields shown.
     */
    private List<String> rightAnswer = new ArrayList<>();
    private int blankCount;
    /**
     * Points for one correct entry, kept as a string with one decimal place so it can be fed
     * straight into BigDecimal.
     */
    private String blankScore;

    /**
     * Start of the current timing period in milliseconds; it is reset after each submit press so
     * elapsed time is not counted twice.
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

    @Override
    protected int getLayoutId() {
        return R.layout.exam_enum_question_fragment;
    }

    /**
     * The index comes from the saved state after recreation and from the arguments on first
     * creation, and it must be known before initView reads the question list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);

        if (savedInstanceState != null) {
            index = savedInstanceState.getInt("index", 0);
        } else {
            index = getArguments().getInt("index", 0);
        }
        initView();
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("index", index);
    }

    /**
     * Wires everything against state held by the parent activity, so it must run after binding and
     * after index is set; it reads the question, restores saved entries, decides editability,
     * attaches the grading listener and sets up the shared navigation and submit buttons.
     */
    private void initView() {

        mPresenter = new ExamPresenter(this);

        startTime = TimeUtils.getNowTimeMills();

        // The holding activity must be an ExamBaseActivity, otherwise the cast fails; the list and
        // map read below are its own objects, not copies made here.
        parentActivity = (ExamBaseActivity) getHoldingActivity();
        mExamQuestionList = parentActivity.getmExamQuestionList();
        isanswer = parentActivity.getIsanswer();
        mAnswerMap = parentActivity.getmAnswerMap();
        currentQuestion = mExamQuestionList.get(index);
        Log.e("test", currentQuestion.toString());

        examInputTvTypeDesc.setText("列举题" + (index + 1) + "/" + mExamQuestionList.size());
        examInputTvScore.setText("(" + currentQuestion.getScore() + "分)");

        ContentTextUtil contentTextUtil = new ContentTextUtil();
        contentTextUtil.changeText(examInputTvContent, currentQuestion.getQuestioncontent(), getHoldingActivity(), "test");

        examInputTvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());
        // Tapping an image inside the question text opens an image viewer fragment with the tapped
        // position and the whole position-to-image map.
        contentTextUtil.setmListener(new ContentTextUtil.contextImageClickListener() {
            @Override
            public void ImageClick(Map<Integer, String> imageMap, int index) {
                ExamImageFragment examImageFragment = new ExamImageFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", index);
                bundle.putSerializable("map", (Serializable) imageMap);
                examImageFragment.setArguments(bundle);
                addFragment(examImageFragment);
            }
        });

        questionId = currentQuestion.getQuestionid();
        rightAnswer = Convert.fromJson(currentQuestion.getRightanswer(), List.class);

        // Locale.US keeps the decimal separator as a dot so BigDecimal can parse blankScore later;
        // for example a 6-point question with 3 blanks gives "2.0".
        DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
        blankCount = rightAnswer.size();
        blankScore = decimalFormat.format(currentQuestion.getScore() / blankCount);


        // The stored answer is a JSON list of strings; the map must already hold an entry for this
        // question id or this call fails.
        List<String> answer = Convert.fromJson(mAnswerMap.get(currentQuestion.getQuestionid()).getAnswerContent(), List.class);

        //说明是首次进入
        if (answer == null && mAnswerList.isEmpty()) {

            for (int i = 0; i < rightAnswer.size(); i++) {

                mAnswerList.add("");
            }
        } else if (mAnswerList.isEmpty() && rightAnswer.size() == answer.size()) {

            for (int i = 0; i < answer.size(); i++) {

                mAnswerList.add(answer.get(i).trim());
            }
        } else if (mAnswerList.size() != rightAnswer.size()) {
            for (int i = 0; i < rightAnswer.size(); i++) {


                if (i < answer.size()) {

                    mAnswerList.add(answer.get(i).trim());
                } else {
                    mAnswerList.add("");
                }
            }
        }

        mAnswerAdapter = new ExamInputAnswerAdapter(mAnswerList);
        examInputRv.setAdapter(mAnswerAdapter);

        // The timeout flag of the first question stands for the whole exam; once the exam is
        // handed in no field can take focus.
        if (mExamQuestionList.get(0).getIstimeout() == 0) {//未交卷


            // When answers may be viewed, only questions whose answerflag is 1 stay editable.
            if (isanswer == 1) {//可以查看答案


                if (currentQuestion.getAnswerflag() == 1) {//可编辑


                    mAnswerAdapter.setCanbefocus(true);
                } else {
                    mAnswerAdapter.setCanbefocus(false);
                }
            } else {//允许编辑
                mAnswerAdapter.setCanbefocus(true);
            }


        } else {//已交卷，不允许编辑
            mAnswerAdapter.setCanbefocus(false);
        }


        // Runs on each edit: stores the text, regrades the whole question, and writes content,
        // answered flag, score and wrong entries to both the shared map and Realm.
        mAnswerAdapter.setListener(new ExamInputAnswerAdapter.inputTextListener() {

            @Override
            public void saveText(int position, String text) {
                // A full-width slash is turned into an ASCII slash so either form matches an
                // accepted answer, which gets the same replacement below.
                mAnswerList.set(position, text.replaceAll("／", "/").trim());

                // 1 marks the question as attempted and 2 as untouched; a single non-empty field
                // is enough to count as attempted.
                int ifAnswer = 2;
                //有任何一个输入，说明有答题现象
                for (int i = 0; i < mAnswerList.size(); i++) {
                    if (!TextUtils.isEmpty(mAnswerList.get(i))) {
                        ifAnswer = 1;
                        break;
                    }
                }
                // Duplicates are dropped before grading so typing the same correct answer in two
                // fields scores it only once; insertion order is kept.
                LinkedHashSet<String> noSame = new LinkedHashSet<>(mAnswerList);//先去重之后的答案

                //是否为对的 错误的
                LinkedHashSet<String> wrong = new LinkedHashSet<>();
                // Number of distinct entered values that match some accepted answer; it drives the
                // partial score.
                int flag = 0;//记录对的答案数量
                boolean isRight = false;

                // Disorder flag 1 and the other value run the same matching below: each distinct
                // entry is compared with every accepted answer regardless of position.
                if (currentQuestion.getDisorderflag() == 1) {//无序
                    if (currentQuestion.getCaseflag() == 1) {//区分大小写

                        for (String item : noSame) {//去重之后的答案

                            isRight = false;

                            for (int i = 0; i < rightAnswer.size(); i++) {

                                if (rightAnswer.get(i).replaceAll("／", "/").trim().equals(item.trim())) {

                                    // An empty entry that happens to match an empty accepted
                                    // answer is neither counted as right nor, because it is empty,
                                    // recorded as wrong.
                                    if ("".equals(item.trim())) {

                                        break;
                                    }

                                    flag++;
                                    isRight = true;
                                    break;
                                }
                            }
                            if (!isRight && !TextUtils.isEmpty(item)) {
                                wrong.add(item);
                            }

                        }
                    } else {
                        // With case ignored, entries that differ only by case or surrounding
                        // spaces are graded once; for "Apple" then "apple" the second is skipped.
                        LinkedHashSet<String> counted = new LinkedHashSet<>();
                        for (String item : noSame) {//去重之后的答案
                            if (!counted.add(item.toLowerCase().trim())) {
                                continue;
                            }

                            isRight = false;

                            for (int i = 0; i < rightAnswer.size(); i++) {

                                if (rightAnswer.get(i).replaceAll("／", "/").toLowerCase().trim().equals(item.toLowerCase().trim())) {

                                    if ("".equals(item.trim())) {

                                        break;
                                    }
                                    flag++;
                                    isRight = true;
                                    break;
                                }
                            }
                            if (!isRight && !TextUtils.isEmpty(item)) {
                                wrong.add(item);
                            }

                        }
                    }
                } else {
                    if (currentQuestion.getCaseflag() == 1) {//区分大小写

                        for (String item : noSame) {//去重之后的答案

                            isRight = false;

                            for (int i = 0; i < rightAnswer.size(); i++) {

                                if (rightAnswer.get(i).replaceAll("／", "/").trim().equals(item.trim())) {

                                    if ("".equals(item.trim())) {

                                        break;
                                    }
                                    flag++;
                                    isRight = true;
                                    break;
                                }
                            }
                            if (!isRight && !TextUtils.isEmpty(item)) {
                                wrong.add(item);
                            }
                        }
                    } else {
                        LinkedHashSet<String> counted = new LinkedHashSet<>();
                        for (String item : noSame) {//去重之后的答案
                            if (!counted.add(item.toLowerCase().trim())) {
                                continue;
                            }

                            isRight = false;

                            for (int i = 0; i < rightAnswer.size(); i++) {

                                if (rightAnswer.get(i).replaceAll("／", "/").toLowerCase().trim().equals(item.toLowerCase().trim())) {

                                    if ("".equals(item.trim())) {

                                        break;
                                    }
                                    flag++;
                                    isRight = true;
                                    break;
                                }
                            }
                            if (!isRight && !TextUtils.isEmpty(item)) {
                                wrong.add(item);
                            }

                        }
                    }
                }


                // Untouched questions score 0; a full match gives the question's whole score
                // rather than blankScore times the count, so rounding of blankScore never costs
                // points on a fully correct answer.
                double finalScore = 0;
                if (ifAnswer == 2) {
                    finalScore = 0;
                } else {
                    if (flag == rightAnswer.size()) {
                        finalScore = currentQuestion.getScore();//完全正确时，
                    } else {
                        // Partial credit is blankScore times the number of matches; with
                        // blankScore "2.0" and 2 matches this gives 4.0.
                        finalScore = new BigDecimal(blankScore).multiply(new BigDecimal(flag)).doubleValue();

                    }
                }


                // The stored answer is the deduplicated list padded with empty strings up to the
                // blank count, so ["a", "a", ""] for 3 blanks is saved as ["a", "", ""]; the saved
                // positions can differ from the fields on screen.
                int size = noSame.size();
                LinkedList<String> withOutSame = new LinkedList<>(noSame);
                //用空答案补齐到正确答案的数量
                if (size != rightAnswer.size()) {
                    for (int i = 0; i < rightAnswer.size(); i++) {

                        if (i >= size) {

                            withOutSame.add("");
                        }
                    }
                }


                final String answerStatu = Convert.toJson(withOutSame);

                // Wrong stays an empty string when every non-empty entry matched, and otherwise
                // holds the JSON of the distinct unmatched entries.
                String mWrongString = "";
                if (!wrong.isEmpty()) {
                    //存储错误的答案
                    mWrongString = Convert.toJson(wrong);
                }


                final String finalwrongString = mWrongString;

                mAnswerMap.get(currentQuestion.getQuestionid()).setAnswerContent(answerStatu);
                mAnswerMap.get(currentQuestion.getQuestionid()).setIfAnswer(ifAnswer);
                mAnswerMap.get(currentQuestion.getQuestionid()).setExamScores(finalScore);
                mAnswerMap.get(currentQuestion.getQuestionid()).setWronganswer(finalwrongString);

                final int finalIfanswer = ifAnswer;
                final double finalScore1 = finalScore;
                parentActivity.setmAnswerMap(mAnswerMap);
                // Only an existing row for this user, test and question is updated; when none is
                // found the change lives only in the in-memory map.
                parentActivity.getRealm().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        ExamAnswerDB examAnswerDB = parentActivity.getRealm().where(ExamAnswerDB.class)
                                .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                                .equalTo("TestId", currentQuestion.getTestid())
                                .equalTo("QuestionId", currentQuestion.getQuestionid())
                                .findFirst();
                        if (null != examAnswerDB && examAnswerDB.isValid()) {
                            examAnswerDB.setAnswerContent(answerStatu);
                            examAnswerDB.setIfAnswer(finalIfanswer);
                            examAnswerDB.setExamScores(finalScore1);
                            examAnswerDB.setWronganswer(finalwrongString);
                        }
                    }
                });
            }
        });

        mAnswerAdapter.notifyDataSetChanged();

        // The previous and next buttons belong to the activity, so each question fragment resets
        // their visibility for its own position; hiding next on the last question keeps goNext
        // from reading past the list.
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

        parentActivity.getTvNext().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext();
            }
        });

        parentActivity.getTvPrevious().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Going back removes this fragment, which triggers onDestroyView and records the
                // time spent here.
                removeFragment();
            }
        });

        // The title button submits the exam: it first adds the time spent so far to this question,
        // persists it, restarts the timer, then asks for confirmation.
        parentActivity.getBtnTitleAnyEvent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long pauseTime = TimeUtils.getNowTimeMills();
                mAnswerMap.get(currentQuestion.getQuestionid()).setLastTime(mAnswerMap.get(currentQuestion.getQuestionid()).getLastTime() + (pauseTime - startTime));
                parentActivity.setmAnswerMap(mAnswerMap);

                parentActivity.getRealm().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {


                        ExamAnswerDB examAnswerDB = realm.where(ExamAnswerDB.class)
                                .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                                .equalTo("TestId", currentQuestion.getTestid())
                                .equalTo("QuestionId", questionId)
                                .findFirst();
                        if (null != examAnswerDB && examAnswerDB.isValid()) {
                            examAnswerDB.setLastTime(mAnswerMap.get(questionId).getLastTime());
                        }
                    }
                });
                startTime = TimeUtils.getNowTimeMills();

                boolean something = false;

                // A question counts as unfinished when it has neither answer content nor a path;
                // one such entry switches to the warning version of the dialog.
                for (Map.Entry<String, ExamAnswerBean> next : mAnswerMap.entrySet()) {
                    if (TextUtils.isEmpty(next.getValue().getAnswerContent()) && TextUtils.isEmpty(next.getValue().getPath())) {

                        something = true;
                        break;

                    }
                }

                if (something) {
                    checkWithoutTitleDiaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到您当前还有题目未完成，是否确认交卷？", "确认交卷", "取消");
                    checkWithoutTitleDiaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {


                        @Override
                        public void okClick() {
                            //友盟统计
                            UMService.functionStats(getHoldingActivity(), "exam_commit_answer");

                            // The upload flag on the parent keeps a second tap from starting
                            // another submission while one is in progress; both dialogs submit the
                            // same way.
                            if (!parentActivity.isUploading()) {

                                mPresenter.saveAnswer(currentQuestion.getTestid(), currentQuestion.getAnswerflag() + "", parentActivity.getClassid(), mAnswerMap, getHoldingActivity());

                            }
                        }

                        @Override
                        public void cancelClick() {

                        }
                    });
                    checkWithoutTitleDiaolg.show();
                } else {
                    checkWithoutTitleDiaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "是否确认交卷？", "确认交卷", "取消");
                    checkWithoutTitleDiaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                        @Override
                        public void okClick() {
                            //友盟统计
                            UMService.functionStats(getHoldingActivity(), "exam_commit_answer");

                            if (!parentActivity.isUploading()) {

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
     * Opens the fragment for the following question, chosen by its type code, and passes it index
     * + 1; a type code other than 1, 2, 3, 4 or 6 opens nothing.
     */
    private void goNext() {

        ExamQuesitonResp.DataBean dataBean = mExamQuestionList.get(index + 1);
        if (dataBean.getQuestiontype() == 1) {
            //单选题
            ExamSingleChoiceQuestionFragment singleChoiceQuestionFragment = new ExamSingleChoiceQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index + 1);
            singleChoiceQuestionFragment.setArguments(bundle);
            addFragment(singleChoiceQuestionFragment);
        } else if (dataBean.getQuestiontype() == 2) {
            ExamMultChoiceQuestionFragment multChoiceQuestionFragment = new ExamMultChoiceQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index + 1);
            multChoiceQuestionFragment.setArguments(bundle);
            addFragment(multChoiceQuestionFragment);
        } else if (dataBean.getQuestiontype() == 3) {
            ExamInputQuestionFragment examInputQuestionFragment = new ExamInputQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index + 1);
            examInputQuestionFragment.setArguments(bundle);
            addFragment(examInputQuestionFragment);
        } else if (dataBean.getQuestiontype() == 4) {//简答题
            ExamShortAnswerQuestionFragment examShortAnswerQuestionFragment = new ExamShortAnswerQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index + 1);
            examShortAnswerQuestionFragment.setArguments(bundle);
            addFragment(examShortAnswerQuestionFragment);
        } else if (dataBean.getQuestiontype() == 6) {//列举题
            ExamEnumQuestionFragment examEnumQuestionFragment = new ExamEnumQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index + 1);
            examEnumQuestionFragment.setArguments(bundle);
            addFragment(examEnumQuestionFragment);
        }
    }


    /**
     * Called by the presenter after a successful submit; the holding activity is closed.
     */
    @Override
    public void commitSuccess() {
        showToast("提交成功");
        getHoldingActivity().finish();
    }

    @Override
    public void commitFailed(String desc) {
        showToast("提交失败，" + desc);
    }

    @Override
    public void deleteSuccess(int deleteIndex) {

    }

    @Override
    public void showMsg(String msg) {
        showToast("" + msg);
    }

    /**
     * Called when the session has expired: user data is cleared and the login screen starts as a
     * new task that clears the current one; any exception on the way is swallowed.
     */
    @Override
    public void goLogin() {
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

    /**
     * Adds the time since startTime to the question's accumulated lastTime and saves it, so each
     * visit to this question adds to the total.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        long pauseTime = TimeUtils.getNowTimeMills();
        mAnswerMap.get(currentQuestion.getQuestionid()).setLastTime(mAnswerMap.get(currentQuestion.getQuestionid()).getLastTime() + (pauseTime - startTime));
        parentActivity.setmAnswerMap(mAnswerMap);

        parentActivity.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {


                ExamAnswerDB examAnswerDB = realm.where(ExamAnswerDB.class)
                        .equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID())
                        .equalTo("TestId", currentQuestion.getTestid())
                        .equalTo("QuestionId", questionId)
                        .findFirst();
                if (null != examAnswerDB && examAnswerDB.isValid()) {
                    examAnswerDB.setLastTime(mAnswerMap.get(questionId).getLastTime());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        String className = this.getClass().getSimpleName();
        UMService.statsStartInFragment("ExamInputQuestionFragment");
    }

    /**
     * Hides the soft keyboard so it does not stay open over the next question or screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        String className = this.getClass().getSimpleName();
        UMService.statsEndInFragment("ExamInputQuestionFragment");
        InputMethodManager im = (InputMethodManager) getHoldingActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(getHoldingActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Returning false leaves back handling to the default behavior.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
    @Override
    public void showProgress() {
    }
    @Override
    public void hideProgress() {
    }

}

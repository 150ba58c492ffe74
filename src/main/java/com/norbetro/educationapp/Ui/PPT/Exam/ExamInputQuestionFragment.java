/*
 * Shows one fill-in-the-blank exam question, chosen by an index into the question list held by the
 * parent exam activity, and grades the typed blanks on every edit. Each edit rewrites this
 * question's entry in the answer map shared with the activity and also updates the matching Realm
 * row. The activity's previous, next and submit controls are rewired to act for this question.
 * Time spent on the question is added to the stored total when the exam is submitted or the view
 * is destroyed. Submission results come back from ExamPresenter through the IExamView callbacks.
 * The "index" argument must be set before the view is created.
 */
package com.norbetro.educationapp.Ui.PPT.Exam;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.norbetro.educationapp.Model.data.InputWrongAnswerBean;
import com.norbetro.educationapp.Model.resp.studyResp.exam.ExamQuesitonResp;
import com.norbetro.educationapp.Presenter.exam.ExamPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.ContentTextUtil;
import com.norbetro.educationapp.Utils.Convert;
import com.norbetro.educationapp.Utils.PrintUtils;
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
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Works only inside an ExamBaseActivity, because initView casts the holding activity to that type
 * and reads the question list, answer map, Realm instance and toolbar buttons from it.
 */
public class ExamInputQuestionFragment extends BaseQuestionFragment implements IExamView {
    @BindView(R.id.exam_input_tv_type_desc)
    TextView examInputTvTypeDesc;
    @BindView(R.id.exam_input_tv_score)
    TextView examInputTvScore;
    @BindView(R.id.exam_input_tv_content)
    TextView examInputTvContent;
    @BindView(R.id.exam_input_rv)
    EducationNoScorllLinearVerticalRecyclerView examInputRv;
    /**
     * Owned by the parent activity; index selects this fragment's question from it, so its order
     * must match the indices passed between question fragments.
     */
    private List<ExamQuesitonResp.DataBean> mExamQuestionList;
    /**
     * Read from the arguments, or from saved state after recreation; it also decides the
     * previous/next button visibility and the index handed to the next fragment.
     */
    private Integer index;
    /**
     * Activity-level flag; when it is 1, only questions whose answerflag is 1 remain editable.
     */
    private Integer isanswer;
    private ExamQuesitonResp.DataBean currentQuestion;
    Unbinder unbinder;
    /**
     * Answers keyed by question id and shared with the parent activity; initView and the edit
     * listener both assume an entry for this question already exists.
     */
    private Map<String, ExamAnswerBean> mAnswerMap;
    private ExamBaseActivity parentActivity;
    private String questionId;
    /**
     * Start of the current timing span; its elapsed time is added to the stored lastTime on submit
     * or in onDestroyView.
     */
    private long startTime;
    /**
     * Per-blank score kept as text with one decimal, later parsed by BigDecimal for partial
     * credit.
     */
    private String blankScore;
    private ExamInputAnswerAdapter mAnswerAdapter;
    private int blankCount;
    /**
     * Correct answers parsed from JSON, one per blank; its size is taken as the number of blanks.
     */
    private List<String> rightAnswer;
    /**
     * The user's answer for each blank, in blank order; the adapter edits it through saveText, and
     * it is serialized as the stored answer.
     */
    private LinkedList<String> mAnswerList = new LinkedList<>();
    private EducationCheckWithoutTitleDiaolg checkWithoutTitleDiaolg;
    private ExamPresenter mPresenter;

    public ExamInputQuestionFragment() {
        rightAnswer = new ArrayList<>();
    }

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        if (savedInstanceState != null) {
            // Saved state wins over the arguments, so a recreated fragment keeps showing the same
            // question.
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
        // The presenter holds this fragment as its view, so submission results arrive in
        // commitSuccess, commitFailed, showMsg or goLogin.
        mPresenter = new ExamPresenter(this);
        startTime = TimeUtils.getNowTimeMills();
        parentActivity = (ExamBaseActivity) getHoldingActivity();
        mExamQuestionList = parentActivity.getmExamQuestionList();
        isanswer = parentActivity.getIsanswer();
        mAnswerMap = parentActivity.getmAnswerMap();
        currentQuestion = mExamQuestionList.get(index);

        examInputTvTypeDesc.setText("填空题" + (index + 1) + "/" + mExamQuestionList.size());
        examInputTvScore.setText("(" + currentQuestion.getScore() + "分)");
        ContentTextUtil contentTextUtil = new ContentTextUtil();
        contentTextUtil.changeText(examInputTvContent, currentQuestion.getQuestioncontent(), getHoldingActivity(), "test");
        examInputTvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());
        // Tapping an image in the question text opens ExamImageFragment on the tapped position,
        // with the full image map, so the user can page through all images.
        contentTextUtil.setmListener(new ContentTextUtil.contextImageClickListener() {
            @Override
            public void ImageClick(Map<Integer, String> imageMap, int currentIndex) {
                ExamImageFragment fragment = new ExamImageFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", currentIndex);
                bundle.putSerializable("map", (Serializable) imageMap);
                fragment.setArguments(bundle);
                addFragment(fragment);
            }
        });

        // Cached so the Realm queries in the timing code can match this question.
        questionId = currentQuestion.getQuestionid();

        PrintUtils.E(currentQuestion.getRightanswer());
        rightAnswer = Convert.fromJson(currentQuestion.getRightanswer(), List.class);
        //每空的平均分
        DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
        // Example: score 6 with three correct answers gives blankCount 3 and blankScore "2.0"; the
        // US symbols keep a dot as the separator, which the BigDecimal parse below requires.
        blankCount = rightAnswer.size();
        blankScore = df.format(currentQuestion.getScore() / blankCount);

        //恢复成上一次答案
        List<String> tempList = Convert.fromJson(mAnswerMap.get(currentQuestion.getQuestionid()).getAnswerContent(), List.class);
        // With no saved answer and an empty list, one empty string is added per blank so every
        // adapter row has a slot.
        if (tempList == null && mAnswerList.isEmpty()) {
            for (int i = 0; i < rightAnswer.size(); i++) {
                mAnswerList.add("");
            }
        } else if (mAnswerList.isEmpty() && rightAnswer.size() == tempList.size()) {
            // The saved answer has exactly one entry per blank, so trimmed copies are restored as
            // they are.
            for (int i = 0; i < tempList.size(); i++) {
                mAnswerList.add(tempList.get(i).trim());
            }
        } else if (mAnswerList.size() != rightAnswer.size()) {
            // Otherwise the saved entries are fitted to the blank count; starting from an empty
            // list, 3 blanks with saved ["x"] gives ["x", "", ""], and extra saved entries are
            // dropped.
            for (int i = 0; i < rightAnswer.size(); i++) {
                if (i < tempList.size()) {
                    mAnswerList.add(tempList.get(i).trim());
                } else {
                    mAnswerList.add("");
                }
            }
        }

        // The adapter receives this same list, so saveText's updates and the rows it shows refer
        // to one set of values.
        mAnswerAdapter = new ExamInputAnswerAdapter(mAnswerList);
        examInputRv.setAdapter(mAnswerAdapter);

        //设置是否能输入
        if (mExamQuestionList.get(0).getIstimeout() == 0) {
            // Input is allowed only while the exam has not timed out (read from the first
            // question), and then either when isanswer is not 1 or when this question's answerflag
            // is 1.
            if (isanswer == 1) {
                if (currentQuestion.getAnswerflag() == 1) {
                    mAnswerAdapter.setCanbefocus(true);
                } else {
                    mAnswerAdapter.setCanbefocus(false);
                }
            } else {
                mAnswerAdapter.setCanbefocus(true);
            }
        } else {
            mAnswerAdapter.setCanbefocus(false);
        }

        mAnswerAdapter.setListener(new ExamInputAnswerAdapter.inputTextListener() {
            @Override
            public void saveText(int position, String content) {
                // A full-width slash is turned into an ASCII slash so the input compares equal to
                // answer keys, which get the same replacement below.
                mAnswerList.set(position, content.replaceAll("／", "/").trim());
                // 1 means at least one blank has text; 2 means every blank is empty.
                int ifAnswer = 2;
                for (int i = 0; i < mAnswerList.size(); i++) {
                    if (!TextUtils.isEmpty(mAnswerList.get(i))) {
                        ifAnswer = 1;
                        break;
                    }
                }
                double finalScore;
                // Collects the blank index and text of each non-empty input that did not match;
                // empty blanks are neither counted as right nor listed as wrong.
                List<InputWrongAnswerBean> wrongList = new ArrayList<>();
                //正确的数量
                int count = 0;
                //排序
                if (currentQuestion.getDisorderflag() == 1) {
                    //区分大小写
                    if (currentQuestion.getCaseflag() == 1) {
                        // Ordered grading compares blank i only with answer i; right ["a","b"] and
                        // input ["b","a"] gives count 0, with both blanks in wrongList.
                        for (int i = 0; i < rightAnswer.size(); i++) {
                            if (rightAnswer.get(i).replaceAll("／", "/").trim().equals(mAnswerList.get(i).trim())) {
                                if (!"".equals(mAnswerList.get(i).trim())) {
                                    count++;
                                }
                            } else {
                                if (!TextUtils.isEmpty(mAnswerList.get(i).trim())) {
                                    wrongList.add(new InputWrongAnswerBean(i, mAnswerList.get(i).trim()));
                                }
                            }
                        }
                    } else {//不区分大小写
                        for (int i = 0; i < rightAnswer.size(); i++) {
                            // Case-insensitive by lowercasing both sides before comparing.
                            if (rightAnswer.get(i).replaceAll("／", "/").trim().toLowerCase().equals(mAnswerList.get(i).trim().toLowerCase())) {
                                if (!"".equals(mAnswerList.get(i).trim().toLowerCase())) {
                                    count++;
                                }
                            } else {
                                if (!TextUtils.isEmpty(mAnswerList.get(i).trim())) {
                                    wrongList.add(new InputWrongAnswerBean(i, mAnswerList.get(i).trim()));
                                }
                            }
                        }
                    }

                } else {//不排序
                    // Marks correct answers already matched, so each correct answer can credit
                    // only one blank; right ["a","b"] and input ["b","b"] gives count 1, and blank
                    // 1 goes to wrongList.
                    boolean[] usedRight = new boolean[rightAnswer.size()];
                    if (currentQuestion.getCaseflag() == 1) {//区分大小写
                        // Each blank takes the first unused correct answer equal to it, so the
                        // blank order does not matter.
                        for (int i = 0; i < mAnswerList.size(); i++) {
                            boolean isRightInput = false;
                            for (int j = 0; j < rightAnswer.size(); j++) {
                                if (!usedRight[j] && rightAnswer.get(j).replaceAll("／", "/").trim().equals(mAnswerList.get(i).trim())) {
                                    if (!"".equals(mAnswerList.get(i).trim())) {
                                        count++;
                                        usedRight[j] = true;
                                        isRightInput = true;
                                        break;
                                    }
                                }
                            }
                            if (!isRightInput) {
                                if (!TextUtils.isEmpty(mAnswerList.get(i).trim())) {
                                    wrongList.add(new InputWrongAnswerBean(i, mAnswerList.get(i).trim()));
                                }
                            }
                        }
                    } else {//不区分大小写
                        for (int i = 0; i < mAnswerList.size(); i++) {
                            boolean isRightInput = false;
                            for (int j = 0; j < rightAnswer.size(); j++) {
                                // Same matching as the case-sensitive loop, with both sides
                                // lowercased.
                                if (!usedRight[j] && rightAnswer.get(j).replaceAll("／", "/").toLowerCase().trim().equals(mAnswerList.get(i).toLowerCase().trim())) {
                                    if (!"".equals(mAnswerList.get(i).toLowerCase().trim())) {
                                        count++;
                                        usedRight[j] = true;
                                        isRightInput = true;
                                        break;
                                    }
                                }
                            }
                            if (!isRightInput) {
                                if (!TextUtils.isEmpty(mAnswerList.get(i).trim())) {
                                    wrongList.add(new InputWrongAnswerBean(i, mAnswerList.get(i).trim()));
                                }
                            }
                        }

                    }
                }

                //未作答为0
                if (ifAnswer == 2) {
                    // A question with all blanks empty scores zero.
                    finalScore = 0;
                } else {
                    if (count == rightAnswer.size()) {
                        // When every blank is right, the full question score is used directly, so
                        // no rounding from blankScore is lost.
                        finalScore = currentQuestion.getScore();
                    } else {
                        //进行精确计算
                        BigDecimal b1 = new BigDecimal(blankScore);
                        // Partial credit is blankScore × count; "2.0" with two right blanks gives
                        // 4.0, computed in BigDecimal and then converted to double.
                        BigDecimal b2 = new BigDecimal(count);
                        finalScore = b1.multiply(b2).doubleValue();
                    }
                }
                // The whole blank list is stored as JSON, including empty blanks, so positions
                // survive the round trip through the restore logic in initView.
                final String answer = Convert.toJson(mAnswerList);
                final String wronganswer;
                if (wrongList.isEmpty()) {
                    // An empty string rather than a JSON empty list marks "no wrong inputs".
                    wronganswer = "";
                } else {
                    wronganswer = Convert.toJson(wrongList);
                }

                // All four fields on the shared bean are updated, and the map is then handed back
                // to the activity so its copy matches.
                mAnswerMap.get(currentQuestion.getQuestionid()).setAnswerContent(answer);
                mAnswerMap.get(currentQuestion.getQuestionid()).setIfAnswer(ifAnswer);
                mAnswerMap.get(currentQuestion.getQuestionid()).setExamScores(finalScore);
                mAnswerMap.get(currentQuestion.getQuestionid()).setWronganswer(wronganswer);
                parentActivity.setmAnswerMap(mAnswerMap);

                final int finalIfanswer = ifAnswer;
                // Only updates an existing row found by user, test and question id; if no valid
                // row exists, nothing is written and only the in-memory map holds the answer.
                parentActivity.getRealm().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        ExamAnswerDB examAnswerDB = parentActivity.getRealm().where(ExamAnswerDB.class).equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID()).equalTo("TestId", currentQuestion.getTestid()).equalTo("QuestionId", currentQuestion.getQuestionid()).findFirst();
                        if (examAnswerDB != null && examAnswerDB.isValid()) {
                            examAnswerDB.setAnswerContent(answer);
                            examAnswerDB.setIfAnswer(finalIfanswer);
                            examAnswerDB.setExamScores(finalScore);
                            examAnswerDB.setWronganswer(wronganswer);
                        }
                    }
                });

            }
        });
        // Refreshes the rows after the list was filled and the focus flag set.
        mAnswerAdapter.notifyDataSetChanged();
        //判断当前是第几题
        if (index == 0) {
            //第一题
            parentActivity.getTvPrevious().setVisibility(View.GONE);
        } else {
            // Previous is hidden on the first question, since there is no earlier one.
            parentActivity.getTvPrevious().setVisibility(View.VISIBLE);
        }

        // Next is hidden on the last question; goNext depends on this because it reads index + 1.
        if (index == mExamQuestionList.size() - 1) {
            //最后一题
            parentActivity.getTvNext().setVisibility(View.GONE);
        } else {
            parentActivity.getTvNext().setVisibility(View.VISIBLE);
        }
        // setOnClickListener replaces whatever listener an earlier question fragment put on the
        // same activity button, so the buttons act for the question now shown.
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
        parentActivity.getBtnTitleAnyEvent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before submitting, the elapsed time is added to this question's lastTime in the
                // map and in Realm; startTime is then reset so onDestroyView does not count the
                // same span again.
                long endTime = TimeUtils.getNowTimeMills();
                mAnswerMap.get(currentQuestion.getQuestionid()).setLastTime(mAnswerMap.get(currentQuestion.getQuestionid()).getLastTime() + (endTime - startTime));
                parentActivity.setmAnswerMap(mAnswerMap);
                parentActivity.getRealm().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        ExamAnswerDB examAnswerDB = realm.where(ExamAnswerDB.class).equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID()).equalTo("TestId", currentQuestion.getTestid()).equalTo("QuestionId", questionId).findFirst();
                        if (examAnswerDB != null && examAnswerDB.isValid()) {
                            examAnswerDB.setLastTime(mAnswerMap.get(questionId).getLastTime());
                        }
                    }
                });
                startTime = TimeUtils.getNowTimeMills();


                //检查答案完成度
                boolean isAllAnswer = true;
                // A question counts as unanswered when both its answer content and its path are
                // empty; one such question is enough to show the warning prompt.
                for (Map.Entry<String, ExamAnswerBean> entry : mAnswerMap.entrySet()) {
                    if (TextUtils.isEmpty(entry.getValue().getAnswerContent()) && TextUtils.isEmpty(entry.getValue().getPath())) {
                        isAllAnswer = false;
                        break;
                    }
                }

                if (!isAllAnswer) {
                    checkWithoutTitleDiaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到您当前还有题目未完成，是否确认交卷？", "确认交卷", "取消");
                    checkWithoutTitleDiaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                        @Override
                        public void okClick() {
                            UMService.functionStats(getHoldingActivity(), "exam_commit_answer");
                            //判断是否已经有其他的提交接口在处理
                            if (!parentActivity.isUploading()) {
                                // Skipped while the activity reports an upload in progress, so a
                                // second tap does not start a second submission; the whole answer
                                // map is sent with this question's test id and answerflag.
                                mPresenter.saveAnswer(currentQuestion.getTestid(), currentQuestion.getAnswerflag() + "", parentActivity.getClassid(), mAnswerMap, getHoldingActivity());
                            }
                        }

                        @Override
                        public void cancelClick() {
                        }
                    });
                    checkWithoutTitleDiaolg.show();
                } else {
                    // When every question has an answer, a plain confirmation is shown instead of
                    // the warning.
                    checkWithoutTitleDiaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "是否确认交卷？", "确认交卷", "取消");
                    checkWithoutTitleDiaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                        @Override
                        public void okClick() {
                            UMService.functionStats(getHoldingActivity(), "exam_commit_answer");
                            //判断是否已经有其他的提交接口在处理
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

    private void goNext() {
        //选择题
        ExamQuesitonResp.DataBean nextQuestion = mExamQuestionList.get(index + 1);
        // Builds the fragment for the next question's type (1, 2, 3, 4 or 6) and passes index + 1;
        // any other type leaves the screen unchanged.
        if (nextQuestion.getQuestiontype() == 1) {
            //加载下一题
            ExamSingleChoiceQuestionFragment fragment = new ExamSingleChoiceQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index + 1);
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (nextQuestion.getQuestiontype() == 2) {//多选题
            //加载下一题
            ExamMultChoiceQuestionFragment fragment = new ExamMultChoiceQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index + 1);
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (nextQuestion.getQuestiontype() == 3) {//填空题
            //加载下一题
            ExamInputQuestionFragment fragment = new ExamInputQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index + 1);
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (nextQuestion.getQuestiontype() == 4) {//问答题
            //加载下一题
            ExamShortAnswerQuestionFragment fragment = new ExamShortAnswerQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index + 1);
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (nextQuestion.getQuestiontype() == 6) {
            //加载下一题
            ExamEnumQuestionFragment fragment = new ExamEnumQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index + 1);
            fragment.setArguments(bundle);
            addFragment(fragment);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings for the destroyed view.
        unbinder.unbind();
        // Adds this view's time to the stored total; a stored 30000 ms plus 12000 ms on screen
        // gives 42000 ms, written to both the map and Realm.
        long endTime = TimeUtils.getNowTimeMills();
        mAnswerMap.get(currentQuestion.getQuestionid()).setLastTime(mAnswerMap.get(currentQuestion.getQuestionid()).getLastTime() + (endTime - startTime));
        parentActivity.setmAnswerMap(mAnswerMap);
        parentActivity.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ExamAnswerDB examAnswerDB = realm.where(ExamAnswerDB.class).equalTo("UserId", EducationApplication.getUserInfo().getUSER_ID()).equalTo("TestId", currentQuestion.getTestid()).equalTo("QuestionId", questionId).findFirst();
                if (examAnswerDB != null && examAnswerDB.isValid()) {
                    examAnswerDB.setLastTime(mAnswerMap.get(questionId).getLastTime());
                }
            }
        });
    }



    @Override
    protected int getLayoutId() {
        return R.layout.exam_input_question_fragment;
    }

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

    @Override
    public void deleteSuccess(int position) {

    }

    @Override
    public void commitSuccess() {
        // On success the holding activity is finished, which closes the exam screen.
        showToast("提交成功");
        getHoldingActivity().finish();
    }

    @Override
    public void commitFailed(String msg) {
        // The presenter's message is appended to the failure text; the user stays on the question
        // and can submit again.
        showToast("提交失败，" + msg);
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg + "");
    }

    @Override
    public void goLogin() {
        // Clears the stored user data and starts LoginActivity with CLEAR_TASK and NEW_TASK, so
        // the existing task's activities are removed; any exception during this is ignored.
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

    @Override
    public void onResume() {
        super.onResume();
        String page_val = getClass().getSimpleName();
        // Starts page statistics under a fixed name; onPause ends the same page.
        UMService.statsStartInFragment("ExamInputQuestionFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        String page_val = getClass().getSimpleName();
        UMService.statsEndInFragment("ExamInputQuestionFragment");
        // Hides the soft keyboard so it does not stay open after the user leaves the question.
        InputMethodManager imm = (InputMethodManager) getHoldingActivity().getSystemService(getHoldingActivity().INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getHoldingActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

}

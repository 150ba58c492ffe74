/*
 * Shows one enumeration question from the list held by the hosting SelfBaseActivity, with one text
 * input per expected answer, grades the entries locally and sends them through
 * SelfQuestionPresenter. The list position comes from the "index" argument or saved state, and
 * initResource builds the question text, per-blank score and answer list for
 * ExamInputAnswerAdapter, whose saveText callback writes edits back into mAnswerList. The
 * activity's previous and next buttons are rewired here to confirm unsaved or unsubmitted answers
 * before leaving. Time spent is added per question id into the activity's shared timeMap on each
 * pause and submit, and the presenter's commitAnswer callback marks the question complete and
 * zeroes that time.
 */
package com.norbetro.educationapp.Ui.PPT.Self;

import android.content.Context;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norbetro.educationapp.Adapter.studyAdapter.exam.ExamInputAnswerAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseQuestionFragment;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfQuestionsResp;
import com.norbetro.educationapp.Presenter.Self.SelfQuestionPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.ContentTextUtil;
import com.norbetro.educationapp.Utils.Convert;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationCheckWithoutTitleDiaolg;
import com.norbetro.educationapp.View.EducationClickableMovementMethod;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 列举题
 */
public class SelfEnumQuestionFragment extends BaseQuestionFragment implements ISelfQuestionView {

    Unbinder unbinder;
    @BindView(R.id.self_input_tv_type_desc)
    TextView selfInputTvTypeDesc;
    @BindView(R.id.self_input_tv_score)
    TextView selfInputTvScore;
    @BindView(R.id.self_input_tv_content)
    TextView selfInputTvContent;
    @BindView(R.id.exam_input_rv)
    EducationNoScorllLinearVerticalRecyclerView examInputRv;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private SelfBaseActivity activity;
    /**
     * Question list owned by the activity; index addresses the question this fragment shows.
     */
    private List<SelfQuestionsResp.DataBean> mDataList;
    /**
     * Milliseconds spent per question id, shared with the activity; onPause and uploadAnswer add
     * to it and commitAnswer sets it back to 0, and each read unboxes the value, so an entry for
     * the current id must already exist.
     */
    private Map<Integer, Long> timeMap;
    /**
     * Clock start set in onResume and after each submit; the span from it to now is what gets
     * added to timeMap.
     */
    private long startTime;
    private int index;
    private SelfQuestionsResp.DataBean firstQueistonBean;
    private SelfQuestionPresenter mPresenter;
    /**
     * Expected answers parsed from JSON; their count sets how many input rows are shown and how
     * the score is split.
     */
    private List<String> rightAnswer;
    private int blankCount;
    /**
     * Per-blank score kept as text so uploadAnswer can build an exact BigDecimal from it.
     */
    private String blankScore;
    private ExamInputAnswerAdapter mAnswerAdapter;
    /**
     * One entry per input row; the adapter is built on this list and saveText edits it in place.
     */
    private LinkedList<String> mAnswerList = new LinkedList<>();
    /**
     * JSON of the last saved answer, compared against the serialized current list to detect
     * unsubmitted edits.
     */
    private String lastAnswer = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view; binding has to follow before any bound view is
        // touched.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Saved state wins over arguments, so a recreated fragment stays on the same question.
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt("index", 0);
        } else {
            index = getArguments().getInt("index", 0);
        }
        initResource();

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("index", index);
    }

    private void initResource() {
        // Assumes the host is a SelfBaseActivity; the cast fails otherwise.
        activity = (SelfBaseActivity) getHoldingActivity();
        mDataList = activity.getmDataList();
        firstQueistonBean = mDataList.get(index);
        mPresenter = new SelfQuestionPresenter(this);

        ContentTextUtil utils = new ContentTextUtil();
        utils.changeText(selfInputTvContent, firstQueistonBean.getQuestioncontent(), getHoldingActivity(), "");
        selfInputTvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());
        timeMap = activity.getTimeMap();
        // Position label is 1-based, e.g. index 2 of 5 questions shows 3/5.
        selfInputTvTypeDesc.setText("列举题" + (index + 1) + "/" + mDataList.size());
        selfInputTvScore.setText("(" + firstQueistonBean.getScore() + "分)");
        timeMap = activity.getTimeMap();

        rightAnswer = Convert.fromJson(firstQueistonBean.getRightanswer(), List.class);
        // US symbols force a dot separator so the formatted text parses as a BigDecimal later; if
        // the score divided by the blank count comes to 3.333…, blankScore is "3.3".
        DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        blankCount = rightAnswer.size();
        blankScore = df.format(firstQueistonBean.getScore() / blankCount);

        // Null when the question has no saved answer.
        List<String> as = (List<String>) Convert.fromJson(firstQueistonBean.getAnswercontent(), List.class);
        lastAnswer = firstQueistonBean.getAnswercontent();
        // Three cases fill the rows: no saved answer gives one empty string per blank, a saved
        // array of the right length is copied trimmed, and otherwise entries are padded with empty
        // strings to the blank count; e.g. 3 expected answers and a saved array of 2 give the two
        // trimmed entries plus "". A list already filled to the right size is left as is.
        if (as == null && mAnswerList.isEmpty()) {
            for (int i = 0; i < rightAnswer.size(); i++) {
                mAnswerList.add("");
            }
        } else if (mAnswerList.isEmpty() && rightAnswer.size() == as.size()) {
            for (int i = 0; i < as.size(); i++) {
                mAnswerList.add(as.get(i).trim());
            }
        } else if (mAnswerList.size() != rightAnswer.size()) {
            for (int i = 0; i < rightAnswer.size(); i++) {
                if (i < as.size()) {
                    mAnswerList.add(as.get(i).trim());
                } else {
                    mAnswerList.add("");
                }
            }
        }
        mAnswerAdapter = new ExamInputAnswerAdapter(mAnswerList);
        examInputRv.setAdapter(mAnswerAdapter);

        mAnswerAdapter.setListener(new ExamInputAnswerAdapter.inputTextListener() {
            @Override
            public void saveText(int position, String text) {
                // Full-width slashes become ASCII and text is trimmed, matching the same
                // normalisation applied to expected answers in uploadAnswer.
                mAnswerList.set(position, text.replaceAll("／", "/").trim());
            }
        });
        mAnswerAdapter.notifyDataSetChanged();
        // Previous is hidden on the first question and next on the last, so gonext past the end is
        // reached only through a submit-free path.
        if (index == 0) {
            activity.getTvPrevious().setVisibility(View.GONE);
        } else {
            activity.getTvPrevious().setVisibility(View.VISIBLE);

        }
        if (index == mDataList.size() - 1) {
            activity.getTvNext().setVisibility(View.GONE);
        } else {
            activity.getTvNext().setVisibility(View.VISIBLE);
        }
        // Next decides by state: submitted with an empty stored answer asks for confirmation,
        // submitted and unchanged moves on at once, submitted but edited offers to submit or move,
        // and never submitted asks for confirmation; the first dialog button does nothing further
        // here.
        activity.getTvNext().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstQueistonBean.isIscomplete()) {
                    if (TextUtils.isEmpty(lastAnswer)) {
                        EducationCheckWithoutTitleDiaolg checkWithoutTitleDiaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到当前小题没有作答，是否继续答题？", "继续答题", "切换题目");
                        checkWithoutTitleDiaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                            @Override
                            public void okClick() {

                            }

                            @Override
                            public void cancelClick() {
                                gonext();
                            }
                        });
                        checkWithoutTitleDiaolg.show();
                    } else {
                        // Works only because lastAnswer and this list go through the same JSON
                        // serialization; a changed entry makes the strings differ.
                        if (lastAnswer.equals(Convert.toJson(mAnswerList))) {
                            gonext();
                        } else {
                            EducationCheckWithoutTitleDiaolg checkWithoutTitleDiaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到当前题答案有修改，是否提交当前答案？", "提交答案", "切换题目");
                            checkWithoutTitleDiaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                                @Override
                                public void okClick() {
                                    // Submitting does not navigate; the user stays on this
                                    // question after the upload.
                                    uploadAnswer();
                                }

                                @Override
                                public void cancelClick() {
                                    gonext();
                                }
                            });
                            checkWithoutTitleDiaolg.show();
                        }
                    }
                } else {
                    EducationCheckWithoutTitleDiaolg checkWithoutTitleDiaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到当前小题没有提交答案，是否继续答题？", "继续答题", "切换题目");
                    checkWithoutTitleDiaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                        @Override
                        public void okClick() {

                        }

                        @Override
                        public void cancelClick() {
                            gonext();
                        }
                    });
                    checkWithoutTitleDiaolg.show();
                }
            }
        });


        // Same decision tree as next, except that leaving calls removeFragment instead of gonext.
        activity.getTvPrevious().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstQueistonBean.isIscomplete()) {
                    if (TextUtils.isEmpty(lastAnswer)) {
                        EducationCheckWithoutTitleDiaolg checkWithoutTitleDiaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到当前小题没有作答，是否继续答题？", "继续答题", "切换题目");
                        checkWithoutTitleDiaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                            @Override
                            public void okClick() {

                            }

                            @Override
                            public void cancelClick() {
                                removeFragment();
                            }
                        });
                        checkWithoutTitleDiaolg.show();
                    } else {
                        if (lastAnswer.equals(Convert.toJson(mAnswerList))) {
                            removeFragment();
                        } else {
                            EducationCheckWithoutTitleDiaolg checkWithoutTitleDiaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到当前题答案有修改，是否提交当前答案？", "提交答案", "切换题目");
                            checkWithoutTitleDiaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                                @Override
                                public void okClick() {
                                    uploadAnswer();
                                }

                                @Override
                                public void cancelClick() {
                                    removeFragment();
                                }
                            });
                            checkWithoutTitleDiaolg.show();
                        }
                    }
                } else {
                    EducationCheckWithoutTitleDiaolg checkWithoutTitleDiaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到当前小题没有提交答案，是否继续答题？", "继续答题", "切换题目");
                    checkWithoutTitleDiaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                        @Override
                        public void okClick() {

                        }

                        @Override
                        public void cancelClick() {
                            removeFragment();
                        }
                    });
                    checkWithoutTitleDiaolg.show();
                }

            }
        });
    }

    /**
     * On the last question the activity finishes; otherwise the next question's type code picks
     * the fragment (1 single choice, 2 multiple choice, 3 input, 4 short answer, 6 enumeration),
     * each given index + 1, and any other code shows a toast and finishes the activity.
     */
    private void gonext() {
        if (index + 1 == mDataList.size()) {
            activity.finish();
        } else {
            switch (mDataList.get(index + 1).getQuestiontype()) {
                case 1:
                    SelfSingleChoiceQuestionFragment singleChoiceQuestionFragment = new SelfSingleChoiceQuestionFragment();
                    Bundle singleBundle = new Bundle();
                    singleBundle.putInt("index", index + 1);
                    singleChoiceQuestionFragment.setArguments(singleBundle);
                    addFragment(singleChoiceQuestionFragment);
                    break;
                case 2:

                    SelfMultChoiceQuestionFragment multChoiceQuestionFragment = new SelfMultChoiceQuestionFragment();
                    Bundle multBundle = new Bundle();
                    multBundle.putInt("index", index + 1);
                    multChoiceQuestionFragment.setArguments(multBundle);
                    addFragment(multChoiceQuestionFragment);
                    break;
                case 3:

                    SelfInputQuestionFragment inputQuestionFragment = new SelfInputQuestionFragment();
                    Bundle bdInput = new Bundle();
                    bdInput.putInt("index", index + 1);
                    inputQuestionFragment.setArguments(bdInput);
                    addFragment(inputQuestionFragment);
                    break;
                case 4:
                    SelfShortAnswerFragment answerFragment = new SelfShortAnswerFragment();
                    Bundle bd4 = new Bundle();
                    bd4.putInt("index", index + 1);
                    answerFragment.setArguments(bd4);
                    addFragment(answerFragment);
                    break;
                case 6:

                    SelfEnumQuestionFragment enumQuestionFragment = new SelfEnumQuestionFragment();
                    Bundle bd = new Bundle();
                    bd.putInt("index", index + 1);
                    enumQuestionFragment.setArguments(bd);
                    addFragment(enumQuestionFragment);
                    break;
                default:
                    showToast("题型错误");
                    activity.finish();
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.self_enum_question_fragment;
    }


    @Override
    public void showProgress() {
        // Skips the dialog while the activity is finishing, so no dialog is attached to a window
        // being torn down.
        if (!getHoldingActivity().isFinishing()) {
            showProgressDialog();

        }
    }

    @Override
    public void hideProgress() {
        if (!getHoldingActivity().isFinishing()) {
            hideProgressDialog();
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        // Clears stored user data, then starts login with CLEAR_TASK and NEW_TASK so the existing
        // activity stack is discarded; any exception is swallowed.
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


    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        uploadAnswer();
    }

    private void uploadAnswer() {
        // A LinkedHashSet keeps first-seen order and drops repeats, so the same answer typed twice
        // is scored and sent once.
        LinkedHashSet<String> ll = new LinkedHashSet(mAnswerList);
        LinkedHashSet<String> wrongSet = new LinkedHashSet<>();
        int censor = 0;
        for (int i = 0; i < mAnswerList.size(); i++) {

            if (TextUtils.isEmpty(mAnswerList.get(i).trim())) {
                censor++;
            }
        }
        // All rows blank stops the upload with a prompt before any grading or time update.
        if (censor == mAnswerList.size()) {
            showToast("请填写答案");
            return;
        }

        int isRight = 0;
        // Each distinct entry counts once if it equals any expected answer after trimming and
        // slash normalisation; non-empty entries with no match are collected in wrongSet.
        for (String s : ll) {
            boolean is = false;
            for (int i = 0; i < rightAnswer.size(); i++) {
                String realAnswers = rightAnswer.get(i).replaceAll("／", "/");
                if (realAnswers.trim().equals(s.trim()) && !"".equals(s.trim())) {
                    is = true;
                    isRight++;
                    break;
                }
            }
            if (!is && !TextUtils.isEmpty(s)) {

                wrongSet.add(s);
            }
        }
        String status;
        double score;
        // Status "2" is all correct, "1" none correct, "3" partial; e.g. blankScore "2.5" with 3
        // matches gives 2.5 × 3 = 7.5 through BigDecimal, avoiding double multiplication error.
        if (isRight == rightAnswer.size()) {
            score = firstQueistonBean.getScore();
            status = "2";
        } else if (isRight == 0) {
            score = 0;
            status = "1";
        } else {
            BigDecimal perScore = new BigDecimal(blankScore);
            score = perScore.multiply(new BigDecimal(isRight)).doubleValue();
            status = "3";
        }
        // Distinct answers are padded with empty strings up to the blank count; e.g. ["a","a",""]
        // with 3 blanks becomes the set {"a",""} and then ["a","",""].
        int s = ll.size();
        LinkedList<String> result = new LinkedList<>(ll);
        if (s != rightAnswer.size()) {

            for (int i = 0; i < rightAnswer.size(); i++) {
                if (i < s) {
                } else {
                    result.add("");
                }
            }
        }
        final String answer = Convert.toJson(result);
        String wrong = "";
        // wrong stays an empty string when every non-empty entry matched.
        if (!wrongSet.isEmpty()) {
            wrong = Convert.toJson(wrongSet);
        }
        // Adds time since startTime to the stored total before sending it, then restarts the clock
        // so that span is not counted again on pause.
        long interval = TimeUtils.getNowTimeMills() - startTime;
        long mapdata = timeMap.get(firstQueistonBean.getQuestionid());
        interval += mapdata;
        timeMap.put(firstQueistonBean.getQuestionid(), interval);
        startTime = TimeUtils.getNowTimeMills();
        UMService.functionStats(getHoldingActivity(), "self_commit_answer");

        mPresenter.commitAnswer(activity.getSelftaughtid() + "", firstQueistonBean.getQuestionid() + "", activity.getClassid() + "", answer, "3", score + "", status, timeMap.get(firstQueistonBean.getQuestionid()) + "", new ArrayList<>(), activity, wrong);

    }

    @Override
    public void commitAnswer(String status, String answer) {
        // Runs after the presenter reports success; marks the question complete, zeroes its stored
        // time since the total was sent, and adopts the returned answer as lastAnswer. Any
        // exception is swallowed, leaving later steps undone.
        try {
            firstQueistonBean.setIscomplete(true);
            showToast("提交成功");
            startTime = TimeUtils.getNowTimeMills();
            timeMap.put(firstQueistonBean.getQuestionid(), 0L);
            lastAnswer = answer;
            // Replaces the list instance; the saveText listener reads the field, so later edits
            // land in this new list that is also given to the adapter.
            mAnswerList = Convert.fromJson(lastAnswer, LinkedList.class);
            // Pads the restored list with empty strings so there is one row per expected answer.
            if (mAnswerList.size() != rightAnswer.size()) {

                for (int i = 0; i < rightAnswer.size(); i++) {
                    if (i < mAnswerList.size()) {

                    } else {
                        mAnswerList.add("");
                    }
                }
            }
            mAnswerAdapter.setNewData(mAnswerList);
            firstQueistonBean.setAnswercontent(answer);
        } catch (Exception e) {

        }
    }

    @Override
    public void deleteSuccess(int position) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts timing each time the question becomes visible.
        startTime = TimeUtils.getNowTimeMills();
        String className = getClass().getSimpleName();
        UMService.statsStartInFragment(className);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Adds the visible span to the question's total, so time keeps accumulating across leaving
        // and returning.
        long interval = TimeUtils.getNowTimeMills() - startTime;
        long mapdata = timeMap.get(firstQueistonBean.getQuestionid());
        interval += mapdata;
        timeMap.put(firstQueistonBean.getQuestionid(), interval);
        // Hides the keyboard using the decor view's window token, which works whichever input row
        // had focus.
        InputMethodManager imm = (InputMethodManager) getHoldingActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getHoldingActivity().getWindow().getDecorView().getWindowToken(), 0);
        String className = getClass().getSimpleName();
        UMService.statsEndInFragment(className);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}

/*
 * Shows one fill-in-the-blank question from the list held by the hosting SelfBaseActivity, chosen
 * by the "index" argument. The learner types one answer per blank, the answers are graded on the
 * device, and they are submitted through SelfQuestionPresenter. initResource reads the question
 * and builds the per-blank answer list, which the adapter edits in place. It also rewires the
 * activity's shared previous and next buttons so that leaving an unsubmitted or changed answer
 * first asks for confirmation. Time on the question is summed in the activity's timeMap by
 * question id: onResume starts the clock, onPause and uploadAnswer add the elapsed span, and a
 * successful commit resets the entry to zero.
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
import com.norbetro.educationapp.Model.data.InputWrongAnswerBean;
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
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 自主辅导 填空题
 */

public class SelfInputQuestionFragment extends BaseQuestionFragment implements ISelfQuestionView {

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
    Unbinder unbinder;
    /**
     * The hosting activity's question list; each question fragment reads its own question at
     * position index.
     */
    private List<SelfQuestionsResp.DataBean> mDataList;
    private SelfBaseActivity activity;
    /**
     * Position of this question in mDataList; the next fragment gets index + 1.
     */
    private int index;
    private SelfQuestionsResp.DataBean firstQueistonBean;
    private ExamInputAnswerAdapter mAnswerAdapter;
    /**
     * Correct text for each blank, parsed from a JSON array; its size is the number of blanks.
     */
    private List<String> rightAnswer;

    /**
     * Elapsed milliseconds per question id, owned by the activity and shared by every question
     * fragment. uploadAnswer and onPause unbox the entry for this question, so an entry must
     * already exist for its id.
     */
    private Map<Integer, Long> timeMap;
    private long startTime;
    /**
     * One slot per blank. The adapter is given this same list object, so edits saved through
     * saveText are what uploadAnswer grades and what the navigation handlers compare against
     * lastAnswer.
     */
    private LinkedList<String> mAnswerList = new LinkedList<>();
    private int blankCount;
    /**
     * Score of a single blank as text. Locale.US keeps the decimal separator a dot, so new
     * BigDecimal(blankScore) in uploadAnswer can parse it.
     */
    private String blankScore;
    /**
     * JSON of the answers last loaded or submitted. An empty value counts as "not answered", and
     * any other difference from the current list counts as an unsaved edit.
     */
    private String lastAnswer = "";

    private SelfQuestionPresenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The saved state takes priority, so a recreated fragment keeps the position it had rather
        // than the one in its arguments.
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
        activity = (SelfBaseActivity) getHoldingActivity();
        mDataList = activity.getmDataList();
        firstQueistonBean = mDataList.get(index);
        mPresenter = new SelfQuestionPresenter(this);

        ContentTextUtil contentTextUtil = new ContentTextUtil();
        TextView contentTv = selfInputTvContent;
        contentTextUtil.changeText(contentTv, firstQueistonBean.getQuestioncontent(), getHoldingActivity(), "");
        contentTv.setMovementMethod(EducationClickableMovementMethod.getInstance());

        timeMap = activity.getTimeMap();

        // For example, the third of five questions shows "填空题3/5".
        selfInputTvTypeDesc.setText("填空题" + (index + 1) + "/" + mDataList.size());
        selfInputTvScore.setText("(" + firstQueistonBean.getScore() + "分)");

        timeMap = activity.getTimeMap();

        rightAnswer = Convert.fromJson(firstQueistonBean.getRightanswer(), List.class);

        DecimalFormat format = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        blankCount = rightAnswer.size();
        // The question score divided by the number of blanks, written with one decimal place by
        // the pattern "0.0".
        blankScore = format.format(firstQueistonBean.getScore() / blankCount);

        List<String> givenAnswer = Convert.fromJson(firstQueistonBean.getAnswercontent(), List.class);
        // The saved answer JSON is kept as it came, before any trimming, as the baseline for
        // change detection.
        lastAnswer = firstQueistonBean.getAnswercontent();

        // Gives mAnswerList exactly one slot per blank. With no saved answer every slot is empty.
        // When the saved count matches the blank count, the trimmed saved answers are used.
        // Otherwise the saved answers are copied, cut off at the blank count or padded with empty
        // strings. For example, 3 blanks with saved ["a"] give ["a", "", ""].
        if (givenAnswer == null && mAnswerList.isEmpty()) {
            for (int i = 0; i < rightAnswer.size(); i++) {
                mAnswerList.add("");
            }
        } else if (mAnswerList.isEmpty() && rightAnswer.size() == givenAnswer.size()) {
            for (int i = 0; i < givenAnswer.size(); i++){
                mAnswerList.add(givenAnswer.get(i).trim());
            }
        } else if (mAnswerList.size() != rightAnswer.size()) {
            for (int i = 0; i < rightAnswer.size(); i++) {
                if (i < givenAnswer.size()) {
                    mAnswerList.add(givenAnswer.get(i).trim());
                } else {
                    mAnswerList.add("");
                }
            }
        }

        mAnswerAdapter = new ExamInputAnswerAdapter(mAnswerList);
        examInputRv.setAdapter(mAnswerAdapter);
        mAnswerAdapter.setListener(new ExamInputAnswerAdapter.inputTextListener() {
            @Override
            public void saveText(int position, String s) {
                // Full-width "／" is turned into "/" and the text is trimmed, the same
                // normalisation uploadAnswer applies to the right answers, so the two compare
                // equal.
                mAnswerList.set(position, s.replaceAll("／", "/").trim());
            }
        });
        mAnswerAdapter.notifyDataSetChanged();

        // The previous and next buttons belong to the activity, so each fragment resets their
        // visibility and replaces their listeners for its own position.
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

        // If the question was submitted and the current answers' JSON equals lastAnswer, the user
        // moves on at once. If it was submitted with changes, a dialog offers to submit or to
        // switch. If it was never submitted, or lastAnswer is empty, the dialog asks before
        // leaving. "继续答题" does nothing, so the user stays on the question.
        activity.getTvNext().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (firstQueistonBean.isIscomplete()) {
                    if (TextUtils.isEmpty(lastAnswer)) {
                        EducationCheckWithoutTitleDiaolg dialog = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到当前小题没有作答，是否继续答题？", "继续答题", "切换题目");
                        dialog.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                            @Override
                            public void okClick() {

                            }

                            @Override
                            public void cancelClick() {
                                gonext();
                            }
                        });
                        dialog.show();
                    } else if (lastAnswer.equals(Convert.toJson(mAnswerList))) {
                        gonext();
                    } else {
                        EducationCheckWithoutTitleDiaolg dialog = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到当前题答案有修改，是否提交当前答案？", "提交答案", "切换题目");
                        dialog.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                            @Override
                            public void okClick() {
                                // Submitting here does not move on; after success lastAnswer
                                // matches, so the next press of the button advances directly.
                                uploadAnswer();
                            }

                            @Override
                            public void cancelClick() {
                                gonext();
                            }
                        });
                        dialog.show();
                    }
                } else {
                    EducationCheckWithoutTitleDiaolg dialog = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到当前小题没有提交答案，是否继续答题？", "继续答题", "切换题目");
                    dialog.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                        @Override
                        public void okClick() {

                        }

                        @Override
                        public void cancelClick() {
                            gonext();
                        }
                    });
                    dialog.show();
                }
            }
        });
        // Works the same way as the next handler, but leaves through removeFragment, going back to
        // the previous question's fragment instead of adding a new one.
        activity.getTvPrevious().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (firstQueistonBean.isIscomplete()) {
                    if (TextUtils.isEmpty(lastAnswer)) {
                        EducationCheckWithoutTitleDiaolg dialog = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到当前小题没有作答，是否继续答题？", "继续答题", "切换题目");
                        dialog.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                            @Override
                            public void okClick() {

                            }

                            @Override
                            public void cancelClick() {
                                removeFragment();
                            }
                        });
                        dialog.show();
                    } else if (lastAnswer.equals(Convert.toJson(mAnswerList))) {
                        removeFragment();
                    } else {
                        EducationCheckWithoutTitleDiaolg dialog = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到当前题答案有修改，是否提交当前答案？", "提交答案", "切换题目");
                        dialog.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                            @Override
                            public void okClick() {
                                uploadAnswer();
                            }

                            @Override
                            public void cancelClick() {
                                removeFragment();
                            }
                        });
                        dialog.show();
                    }
                } else {
                    EducationCheckWithoutTitleDiaolg dialog = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到当前小题没有提交答案，是否继续答题？", "继续答题", "切换题目");
                    dialog.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                        @Override
                        public void okClick() {

                        }

                        @Override
                        public void cancelClick() {
                            removeFragment();
                        }
                    });
                    dialog.show();
                }
            }
        });

    }

    /**
     * On the last question this closes the activity. Otherwise it picks the fragment class from
     * the next question's type, passes it index + 1 and adds it on top.
     */
    private void gonext() {
        if (index+1==mDataList.size()){
            activity.finish();
        }else {
            // 1-单选题、2-多选题、3-填空题、4-问答题
            switch (mDataList.get(index + 1).getQuestiontype()) {
                case 1:
                    SelfSingleChoiceQuestionFragment selfSingleChoiceQuestionFragment = new SelfSingleChoiceQuestionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", index + 1);
                    selfSingleChoiceQuestionFragment.setArguments(bundle);
                    addFragment(selfSingleChoiceQuestionFragment);
                    break;
                case 2:
                    SelfMultChoiceQuestionFragment selfMultChoiceQuestionFragment = new SelfMultChoiceQuestionFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("index", index + 1);
                    selfMultChoiceQuestionFragment.setArguments(bundle1);
                    addFragment(selfMultChoiceQuestionFragment);
                    break;
                case 3:
                    SelfInputQuestionFragment selfInputQuestionFragment = new SelfInputQuestionFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("index", index + 1);
                    selfInputQuestionFragment.setArguments(bundle2);
                    addFragment(selfInputQuestionFragment);
                    break;
                case 4:

                    SelfShortAnswerFragment selfShortAnswerFragment = new SelfShortAnswerFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("index", index + 1);
                    selfShortAnswerFragment.setArguments(bundle3);
                    addFragment(selfShortAnswerFragment);
                    break;
                // Type 6 is handled too and opens SelfEnumQuestionFragment.
                case 6:

                    SelfEnumQuestionFragment selfEnumQuestionFragment = new SelfEnumQuestionFragment();
                    Bundle bundle4 = new Bundle();
                    bundle4.putInt("index", index + 1);
                    selfEnumQuestionFragment.setArguments(bundle4);
                    addFragment(selfEnumQuestionFragment);
                    break;
                // Any other type code shows a toast and closes the whole session.
                default:
                    showToast("题型错误");
                    activity.finish();
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.self_input_quesiton_fragment;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        uploadAnswer();
    }

    /**
     * Grades the answers locally and submits them. It stops with a toast if every blank is empty.
     * A blank counts as right when its trimmed text equals the right answer with "／" normalised to
     * "/". Each non-empty wrong blank is recorded with its position in an InputWrongAnswerBean.
     */
    private void uploadAnswer() {
        ArrayList<InputWrongAnswerBean> results = new ArrayList<>();
        int rightCount = 0;
        // This local count of empty slots hides the blankCount field, which holds the number of
        // blanks.
        int blankCount = 0;

        for (int i = 0; i < mAnswerList.size(); i++) {
            if (TextUtils.isEmpty(mAnswerList.get(i).trim())) {
                blankCount++;
            }
        }

        if (blankCount == mAnswerList.size()) {
            showToast("请填写答案");
            return;
        }

        // Iterates over the right answers, relying on initResource having made mAnswerList the
        // same length.
        for (int i = 0; i < rightAnswer.size(); i++) {
            if (rightAnswer.get(i).replaceAll("／", "/").trim().equals(mAnswerList.get(i).trim())) {
                // A blank whose right answer is empty and whose input is empty matches but earns
                // nothing.
                if (!"".equals(mAnswerList.get(i).trim())) {
                    rightCount++;
                }
            } else {
                if (!TextUtils.isEmpty(mAnswerList.get(i).trim())) {
                    results.add(new InputWrongAnswerBean(i, mAnswerList.get(i).trim()));
                }
            }
        }

        // score_type "2" means all blanks right and full score, "1" means none right and 0, "3"
        // means partial credit. For partial credit, blankScore "1.5" with 2 right blanks gives
        // 3.0. BigDecimal keeps that product exact, for example "0.1" × 3 gives 0.3 rather than
        // 0.30000000000000004.
        double userScore;
        String score_type;
        if (rightCount == rightAnswer.size()) {
            userScore = firstQueistonBean.getScore();
            score_type = "2";
        } else if (rightCount == 0) {
            userScore = 0;
            score_type = "1";
        } else {
            BigDecimal multiply = new BigDecimal(blankScore).multiply(new BigDecimal(rightCount));
            userScore = multiply.doubleValue();
            score_type = "3";

        }
        List<String> answerCards = new ArrayList();

        String jsonAnswer = Convert.toJson(mAnswerList);
        // Empty string when there are no non-empty wrong blanks; otherwise a JSON list of the
        // wrong answers with their positions.
        String jsonError = results.isEmpty() ? "" : Convert.toJson(results);
        // Adds the time since the clock last started to the stored total, then restarts the clock
        // so onPause does not count the same span again.
        long time = TimeUtils.getNowTimeMills() - startTime;
        time += timeMap.get(firstQueistonBean.getQuestionid());
        timeMap.put(firstQueistonBean.getQuestionid(), time);
        startTime = TimeUtils.getNowTimeMills();
        UMService.functionStats(getHoldingActivity(), "self_commit_answer");
        // "3" is the fill-in-the-blank type code, the same code gonext switches on.
        mPresenter.commitAnswer("" + activity.getSelftaughtid(),
                "" + firstQueistonBean.getQuestionid(),
                "" + activity.getClassid(),
                jsonAnswer,
                "3",
                "" + userScore,
                score_type,
                "" + String.valueOf(timeMap.get(firstQueistonBean.getQuestionid()) ),
                answerCards, activity,
                jsonError);
    }

    /**
     * Success callback. Marking the bean complete and storing the submitted JSON in both
     * lastAnswer and the bean lets navigation treat the question as saved and unchanged. A
     * fragment that reopens this question later restores these answers. The time entry is reset to
     * 0, so a later resubmission reports only the time spent after this one.
     */
    @Override
    public void commitAnswer(String result, String msg) {
        try {
            firstQueistonBean.setIscomplete(true);
            showToast("提交成功");

            startTime = TimeUtils.getNowTimeMills();
            timeMap.put(firstQueistonBean.getQuestionid(), 0l);
            lastAnswer = Convert.toJson(mAnswerList);
            firstQueistonBean.setAnswercontent(Convert.toJson(mAnswerList));
        } catch (Exception e) {

        }
    }

    @Override
    public void deleteSuccess(int position) {

    }

    @Override
    public void showProgress() {
        // The progress dialog is skipped while the activity is finishing.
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
        // Clears the stored user, then starts LoginActivity with CLEAR_TASK and NEW_TASK so the
        // login screen replaces every activity in the current task.
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent relogin = new Intent(getHoldingActivity(), LoginActivity.class);
            relogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            relogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(relogin);
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the start of visible time on this question, used by both onPause and uploadAnswer.
        startTime = TimeUtils.getNowTimeMills();
        String label = getClass().getSimpleName();
        UMService.statsStartInFragment("SelfInputQuestionFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Adds the span since startTime to the shared total before the fragment is paused.
        long time = timeMap.get(firstQueistonBean.getQuestionid());
        time += (TimeUtils.getNowTimeMills() - startTime);
        timeMap.put(firstQueistonBean.getQuestionid(), time);
        // Hides the soft keyboard opened by the blank inputs, so it does not stay on screen after
        // this fragment is paused.
        InputMethodManager imm = ((InputMethodManager) getHoldingActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(getHoldingActivity().getWindow().getDecorView().getWindowToken(), 0);
        String label = getClass().getSimpleName();
        UMService.statsEndInFragment("SelfInputQuestionFragment");
    }
}

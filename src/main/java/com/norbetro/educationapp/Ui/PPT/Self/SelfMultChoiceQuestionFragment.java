/*
 * Shows one multiple-choice question from the list held by SelfBaseActivity, lets the user toggle
 * options, grades and submits the selection, and moves to the neighbouring questions. Its position
 * comes from the "index" argument or saved state, and initResource loads the question, rebuilds
 * the options from any stored answer and installs the activity's previous and next button
 * handlers. Selected option indices live in choiceAnswer and are compared, as a sorted JSON array,
 * with lastAnswer to decide whether leaving needs a confirmation dialog. Time spent is summed per
 * question id in the activity's shared time map across resume, pause and submit.
 */
package com.norbetro.educationapp.Ui.PPT.Self;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.educationapp.Adapter.studyAdapter.self.SelfMultChoiceItemAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseQuestionFragment;
import com.norbetro.educationapp.Model.data.CommonChoiceBean;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 多选题
 */
public class SelfMultChoiceQuestionFragment extends BaseQuestionFragment implements ISelfQuestionView {

    @BindView(R.id.tv_question_type)
    TextView tvQuestionType;
    @BindView(R.id.tv_question_count)
    TextView tvQuestionCount;
    @BindView(R.id.tv_question_score)
    TextView tvQuestionScore;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.list_question)
    EducationNoScorllLinearVerticalRecyclerView listQuestion;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Host activity; it supplies the question list, the shared time map, the previous/next buttons
     * and the ids sent with each submit.
     */
    private SelfBaseActivity activity;
    /**
     * Sorted JSON array of the last accepted answer; navigation skips its prompts only when the
     * current selection serializes to exactly this string.
     */
    private String              lastAnswer = "";
    Unbinder unbinder;

    private SelfMultChoiceItemAdapter mAdapter;

    private List<SelfQuestionsResp.DataBean> mDataList;
    /**
     * One row per option; isCheck 0 marks a selected row and 1 an unselected one, and the adapter
     * renders this same list.
     */
    private List<CommonChoiceBean>           mChoiceList = new ArrayList<>();
    /**
     * Position of this question in mDataList; it drives the "n/total" label, the previous/next
     * visibility and the index handed to the next fragment.
     */
    private int index;
    /**
     * 做题的时间
     */
    private long startTime;

    /**
     * The question shown here; because it is the same object held in the activity's list, setting
     * iscomplete and answercontent after a submit is seen by any later fragment for this index.
     */
    private SelfQuestionsResp.DataBean firstQueistonBean;

    private SelfQuestionPresenter mPresenter;


    /**
     * 所有选中答案的集合
     */
    private Set<String> choiceAnswer = new HashSet<>();
    /**
     * 计时
     */
    private Map<Integer, Long> timeMap;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // A restored fragment keeps its saved index; a fresh one reads the "index" argument that
        // gonext sets, falling back to 0.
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
        // Saved so onCreateView can reopen the same question after the fragment is recreated.
        outState.putInt("index", index);
    }

    /**
     * Must run after ButterKnife.bind, since it fills the bound views; initData has to fill
     * mChoiceList before the adapter is created over that list.
     */
    private void initResource() {
        activity = (SelfBaseActivity) getHoldingActivity();
        mDataList = activity.getmDataList();
        firstQueistonBean = mDataList.get(index);
        mPresenter = new SelfQuestionPresenter(this);

        new ContentTextUtil().changeText(tvContent, firstQueistonBean.getQuestioncontent(), getHoldingActivity(), "");
        tvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());
        // Shared map of question id to accumulated milliseconds; this fragment only adds to or
        // resets its own question's entry.
        timeMap = activity.getTimeMap();
        //设置题型
        tvQuestionType.setText("多选题");
        //设置题号
        tvQuestionCount.setText((index + 1) + "/" + mDataList.size());

        tvQuestionScore.setText("(" + firstQueistonBean.getScore() + "分)");

        // Seed the comparison baseline with the stored answer, so revisiting an answered question
        // and leaving it unchanged needs no prompt.
        lastAnswer = firstQueistonBean.getAnswercontent();

        listQuestion.setNestedScrollingEnabled(false);
        // Rebuilds mChoiceList and choiceAnswer from the question's options and stored answer.
        initData();

        mAdapter = new SelfMultChoiceItemAdapter(mChoiceList);
        listQuestion.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();
        listQuestion.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped row: a selected row (0) becomes unselected and its option
                // index leaves choiceAnswer, otherwise it becomes selected and the index is added;
                // the set keeps each index at most once.
                if (mChoiceList.get(position).getIsCheck() == 0) {
                    mChoiceList.get(position).setIsCheck(1);
                    choiceAnswer.remove(mChoiceList.get(position).getIndex());

                } else {
                    mChoiceList.get(position).setIsCheck(0);

                    choiceAnswer.add(mChoiceList.get(position).getIndex());

                }
                mAdapter.notifyDataSetChanged();
            }
        });

        // The first question hides "previous" and the last hides "next"; a one-question list hides
        // both.
        if (index == 0) {
            //第一题
            activity.getTvPrevious().setVisibility(View.GONE);
        } else {
            activity.getTvPrevious().setVisibility(View.VISIBLE);
        }
        if (index == mDataList.size() - 1) {
            //最后一题
            activity.getTvNext().setVisibility(View.GONE);
        } else {
            activity.getTvNext().setVisibility(View.VISIBLE);
        }


        // Leaving forwards: an unsubmitted question or an empty selection asks before moving on,
        // an unchanged answer moves on at once, and a changed answer offers to submit or to move
        // on without submitting.
        activity.getTvNext().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (firstQueistonBean.isIscomplete()) {
                    //做过了
                    if (choiceAnswer.isEmpty()) {
                        //没答案
                        EducationCheckWithoutTitleDiaolg diaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到当前小题没有作答，是否继续答题？", "继续答题", "切换题目");
                        diaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                            @Override
                            public void okClick() {

                            }

                            @Override
                            public void cancelClick() {
                                gonext();

                            }
                        });
                        diaolg.show();

                    } else {

                        // Sorting makes the serialized form independent of tap order, so picking C
                        // then A yields the same string as A then C and can match lastAnswer.
                        String[] userAnserArray = new String[choiceAnswer.size()];
                        choiceAnswer.toArray(userAnserArray);
                        Arrays.sort(userAnserArray, new Comparator<String>() {


                            public int compare(String str1, String str2) {
                                return str1.compareTo(str2);
                            }
                        });

                        String right = Convert.toJson(userAnserArray);

                        // A match means the selection is what was last accepted, so there is
                        // nothing to lose by leaving.
                        if (lastAnswer.equals(right)) {
                            //对比没有改变
                            gonext();
                        } else {

                            //答案更改了
                            EducationCheckWithoutTitleDiaolg diaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到当前题答案有修改，是否提交当前答案？", "提交答案", "切换题目");
                            diaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                                @Override
                                public void okClick() {
                                    // Submitting does not navigate; after a successful submit the
                                    // user stays on this question and presses next again.
                                    uploadAnswer();

                                }

                                @Override
                                public void cancelClick() {
                                    gonext();

                                }
                            });
                            diaolg.show();
                        }

                    }
                } else {
                    //没做过
                    EducationCheckWithoutTitleDiaolg diaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到当前小题没有提交答案，是否继续答题？", "继续答题", "切换题目");
                    // Question never submitted: "continue" just closes the dialog, "switch" moves
                    // on without submitting.
                    diaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                        @Override
                        public void okClick() {

                        }

                        @Override
                        public void cancelClick() {
                            gonext();

                        }
                    });
                    diaolg.show();
                }


            }
        });
        // Mirrors the next handler step for step, but leaves by removeFragment instead of pushing
        // the following question.
        activity.getTvPrevious().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (firstQueistonBean.isIscomplete()) {
                    //做过了
                    if (choiceAnswer.isEmpty()) {
                        //没答案
                        EducationCheckWithoutTitleDiaolg diaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到当前小题没有作答，是否继续答题？", "继续答题", "切换题目");
                        diaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                            @Override
                            public void okClick() {

                            }

                            @Override
                            public void cancelClick() {
                                removeFragment();

                            }
                        });
                        diaolg.show();

                    } else {
                        String[] userAnserArray = new String[choiceAnswer.size()];
                        choiceAnswer.toArray(userAnserArray);
                        Arrays.sort(userAnserArray, new Comparator<String>() {


                            public int compare(String str1, String str2) {
                                return str1.compareTo(str2);
                            }
                        });

                        String right = Convert.toJson(userAnserArray);


                        // Same unchanged-answer check as the next handler, using the sorted JSON
                        // form.
                        if (lastAnswer.equals(right)) {
                            //对比没有改变
                            removeFragment();
                        } else {
                            //答案更改了
                            EducationCheckWithoutTitleDiaolg diaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到当前题答案有修改，是否提交当前答案？", "提交答案", "切换题目");
                            diaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                                @Override
                                public void okClick() {
                                    uploadAnswer();

                                }

                                @Override
                                public void cancelClick() {
                                    removeFragment();

                                }
                            });
                            diaolg.show();
                        }

                    }
                } else {
                    // Never-submitted question going back: "continue" stays, "switch" removes this
                    // fragment without submitting.
                    EducationCheckWithoutTitleDiaolg diaolg = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到当前小题没有提交答案，是否继续答题？", "继续答题", "切换题目");
                    diaolg.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                        @Override
                        public void okClick() {

                        }

                        @Override
                        public void cancelClick() {
                            removeFragment();

                        }
                    });
                    diaolg.show();
                }

            }
        });
    }

    /**
     * Pushes the fragment for the question after this one, choosing the class by its questiontype
     * and passing index + 1 as the "index" argument; after the last question it finishes the
     * activity instead.
     */
    private void gonext() {

        // index + 1 equal to the list size means this was the last question, e.g. index 4 of 5
        // questions.
        if (index + 1 == mDataList.size()) {
            //最后一题
            activity.finish();
        } else {
            int questiontype = mDataList.get(index + 1).getQuestiontype();
            switch (questiontype) {
                case 1:
                    //单选题
                    SelfSingleChoiceQuestionFragment singlequestionFragment = new SelfSingleChoiceQuestionFragment();
                    Bundle singleData = new Bundle();
                    singleData.putInt("index", index + 1);
                    singlequestionFragment.setArguments(singleData);
                    addFragment(singlequestionFragment);

                    break;

                case 2:
                    //多选题
                    SelfMultChoiceQuestionFragment questionFragment = new SelfMultChoiceQuestionFragment();
                    Bundle multData = new Bundle();
                    multData.putInt("index", index + 1);
                    questionFragment.setArguments(multData);
                    addFragment(questionFragment);
                    break;


                case 3:
                    //填空题
                    SelfInputQuestionFragment inputQuestionFragment = new SelfInputQuestionFragment();
                    Bundle inputData = new Bundle();
                    inputData.putInt("index", index + 1);
                    inputQuestionFragment.setArguments(inputData);
                    addFragment(inputQuestionFragment);
                    break;
                case 4:

                    //简答题
                    SelfShortAnswerFragment answerFragment = new SelfShortAnswerFragment();
                    Bundle answerData = new Bundle();
                    answerData.putInt("index", index + 1);
                    answerFragment.setArguments(answerData);
                    addFragment(answerFragment);
                    break;
                case 6:
                    SelfEnumQuestionFragment enumQuestionFragment = new SelfEnumQuestionFragment();
                    Bundle enumData = new Bundle();
                    enumData.putInt("index", index + 1);
                    enumQuestionFragment.setArguments(enumData);
                    addFragment(enumQuestionFragment);
                    break;
                // Any type other than 1, 2, 3, 4 or 6 shows an error toast and ends the whole
                // activity.
                default:
                    showToast("题型错误");
                    activity.finish();
                    break;

            }

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.self_mult_choice_question_fragment;
    }


    /**
     * Clears and refills both collections so the rows and the selection set always reflect the
     * bean's stored answer, then each option becomes one row carrying its content and index.
     */
    private void initData() {


        mChoiceList.clear();
        choiceAnswer.clear();
        for (int i = 0; i < firstQueistonBean.getOptionlist().size(); i++) {
            CommonChoiceBean bean = new CommonChoiceBean();
            // An empty stored answer leaves every row unselected and choiceAnswer empty.
            if (TextUtils.isEmpty(firstQueistonBean.getAnswercontent())) {
                //没做过
                bean.setIsCheck(1);
            } else {
                //做过
                if (firstQueistonBean.getAnswercontent().contains(firstQueistonBean.getOptionlist().get(i).getOptionindex())) {
                    //对应的索引是做过的
                    choiceAnswer.add(firstQueistonBean.getOptionlist().get(i).getOptionindex());
                    // An option counts as previously chosen when its index text appears anywhere
                    // in the stored answer string, e.g. options A and C for a stored answer
                    // containing "A" and "C".
                    bean.setIsCheck(0);


                } else {
                    bean.setIsCheck(1);
                }

            }
            bean.setContent(firstQueistonBean.getOptionlist().get(i).getOptioncontent());
            bean.setIndex(firstQueistonBean.getOptionlist().get(i).getOptionindex());

            mChoiceList.add(bean);
        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; the bound view fields are null afterwards.
        unbinder.unbind();
    }


    /**
     * The commit button submits the current selection without navigating.
     */
    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        uploadAnswer();


    }

    /**
     * Grades locally before sending: an empty selection only shows a toast; otherwise the sorted
     * selection is compared with the sorted right answer to pick score and status.
     */
    private void uploadAnswer() {
        if (choiceAnswer.isEmpty()) {
            showToast("请选择答案");

        } else {

            // The stored right answer is a JSON array, parsed into a list of option indices.
            List<String> rightAnswer = Convert.fromJson(firstQueistonBean.getRightanswer(), List.class);

            //本次用户选的个数
            int userAnswerNum = choiceAnswer.size();
            //选中answer
            String[] userAnserArray = new String[userAnswerNum];
            choiceAnswer.toArray(userAnserArray);
            //正确答案
            String[] rightAnswerArray = new String[rightAnswer.size()];
            rightAnswer.toArray(rightAnswerArray);
            //答案的得分
            double score;
            //批改状态
            String status;


            Arrays.sort(userAnserArray, new Comparator<String>() {


                public int compare(String str1, String str2) {
                    return str1.compareTo(str2);
                }
            });

            Arrays.sort(rightAnswerArray, new Comparator<String>() {


                public int compare(String str1, String str2) {
                    return str1.compareTo(str2);
                }
            });

            // This sorted JSON string is both the answer sent to the server and, after success,
            // the new lastAnswer.
            String answer = Convert.toJson(userAnserArray);


            // Identical sorted arrays mean full marks with status "2", e.g. right ["A","C"] and
            // picked C and A.
            if (!Arrays.equals(userAnserArray, rightAnswerArray)) {

                boolean  right = true;

                for (int i = 0; i < userAnswerNum; i++) {

                    // Each picked index is searched for in the list's toString text; one miss
                    // gives 0 with status "1", while all hits but an unequal set (e.g. picked only
                    // A of A and C) give half marks with status "3".
                    if (!rightAnswer.toString().contains(userAnserArray[i])) {
                        right = false;
                        break;
                    }
                }
                if (right == false) {
                    score = 0;
                    status = "1";
                } else {
                    //部分对
                    //直接写分值
                    score = firstQueistonBean.getScore() / 2.0;

                    // Half marks are rounded half-up to one decimal, e.g. a score of 5 gives 2.5
                    // and a half of 1.25 would be sent as 1.3.
                    BigDecimal b = new BigDecimal(score);
                    score = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();

                    status = "3";
                }
            } else {

                //全部正确
                score = firstQueistonBean.getScore();
                status = "2";
            }
            // Adds the time since the last resume or submit to this question's total and restarts
            // the clock, so onPause will not count the same interval again; the map must already
            // hold an entry for this question id, since its Long is unboxed.
            long nowtime = TimeUtils.getNowTimeMills();
            long temp = nowtime - startTime;

            temp = timeMap.get(firstQueistonBean.getQuestionid()) + temp;

            timeMap.put(firstQueistonBean.getQuestionid(), temp);
            startTime = nowtime;
            UMService.functionStats(getHoldingActivity(), "self_commit_answer");

            // Sends the sorted answer, the locally computed score and status, and the accumulated
            // time in milliseconds; the presenter was built with this fragment as its view.
            mPresenter.commitAnswer(activity.getSelftaughtid() + "", firstQueistonBean.getQuestionid() + "",
                    activity.getClassid() + "", answer, "2", score + "",
                    status, timeMap.get(firstQueistonBean.getQuestionid()) + "", new ArrayList<String>(), activity,"");

        }

    }


    @Override
    public void showProgress() {
        // Skips the dialog once the hosting activity is finishing, since showing a dialog there
        // has no window left to use.
        if (!getHoldingActivity().isFinishing()){
            showProgressDialog();
        }
    }

    @Override
    public void hideProgress() {
        if (!getHoldingActivity().isFinishing()){
            hideProgressDialog();
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void deleteSuccess(int diffId) {

    }

    /**
     * Marks the question complete, stores the sorted JSON selection as both lastAnswer and the
     * bean's answercontent, and zeroes the time entry because its total was just sent, so later
     * time starts counting afresh.
     */
    @Override
    public void commitAnswer(String diffId, String answer) {

        try {
            firstQueistonBean.setIscomplete(true);
            String[] userAnserArray = new String[choiceAnswer.size()];
            choiceAnswer.toArray(userAnserArray);
            Arrays.sort(userAnserArray, new Comparator<String>() {


                public int compare(String str1, String str2) {
                    return str1.compareTo(str2);
                }
            });

            String right = Convert.toJson(userAnserArray);

            showToast("提交成功");
            startTime = TimeUtils.getNowTimeMills();
            timeMap.put(firstQueistonBean.getQuestionid(), 0L);
            lastAnswer = right;
            firstQueistonBean.setAnswercontent(right);
        }catch (Exception e){}

    }


    /**
     * Clears the stored user and opens the login screen; CLEAR_TASK together with NEW_TASK removes
     * the existing activities so login is the only one left.
     */
    @Override
    public void goLogin() {
       try {
           EducationApplication.clearUser();
           EducationApplication.getUserInfo().clearUserInfo();
           showToast("登录信息过期，请重新登录。");
           Intent intent1 = new Intent(getHoldingActivity(), LoginActivity.class);
           intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
           intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
           startActivity(intent1);
       }catch (Exception e){}

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Starts timing this visit; onPause and uploadAnswer measure elapsed time from here.
        startTime = TimeUtils.getNowTimeMills();
        String nameClass = getClass().getSimpleName();
        UMService.statsStartInFragment("SelfMultChoiceQuestionFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Adds the time since the last resume or submit to this question's total in the shared
        // map, so time survives leaving and returning.
        long nowtime = TimeUtils.getNowTimeMills();
        long temp = nowtime - startTime;
        temp = timeMap.get(firstQueistonBean.getQuestionid()) + temp;
        timeMap.put(firstQueistonBean.getQuestionid(), temp);
        String nameClass = getClass().getSimpleName();
        UMService.statsEndInFragment("SelfMultChoiceQuestionFragment");
    }
}

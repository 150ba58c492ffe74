/*
 * Shows one single-choice question taken from the holding SelfBaseActivity's shared question list,
 * lets the user pick one option, and submits it through SelfQuestionPresenter, which reports back
 * through the ISelfQuestionView callbacks such as commitAnswer. The activity's previous and next
 * buttons are rewired here when the fragment is built, so their checks follow the question
 * currently shown. Moving forward creates the fragment matching the next question's type, with the
 * next index in its arguments, and leaving the last question finishes the activity. Time spent is
 * added up per question id in a map owned by the activity, with startTime marking where the
 * current visible span began.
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
import com.norbetro.educationapp.Adapter.studyAdapter.self.SelfSingleChoiceItemAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseQuestionFragment;
import com.norbetro.educationapp.Model.data.CommonChoiceBean;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfQuestionsResp;
import com.norbetro.educationapp.Presenter.Self.SelfQuestionPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.ContentTextUtil;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationCheckWithoutTitleDiaolg;
import com.norbetro.educationapp.View.EducationClickableMovementMethod;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelfSingleChoiceQuestionFragment extends BaseQuestionFragment implements ISelfQuestionView {
    Unbinder unbinder;
    @BindView(R.id.tv_question_type)
    TextView tvQuestionType;
    @BindView(R.id.tv_question_count)
    TextView tvQuestionCount;
    @BindView(R.id.tv_question_score)
    TextView tvQuestionScore;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.list_question)
    EducationNoScorllLinearVerticalRecyclerView listQuestion;


    /**
     * Holding activity, which supplies the shared question list, the time map, the navigation
     * buttons and the ids sent with each submission.
     */
    private SelfBaseActivity activity;
    /**
     * Position of this question in mDataList; it sets the counter text and decides which
     * navigation buttons are shown.
     */
    private int index;

    private SelfSingleChoiceItemAdapter mAdapter;
    /**
     * Adapter rows built from the question's options. isCheck 0 marks the selected row and 1 an
     * unselected one, so after a click exactly one row holds 0.
     */
    private List<CommonChoiceBean> mChoiceList = new ArrayList<>();

    /**
     * Option index currently selected. It stays null until a row is clicked or a saved answer
     * matches an option, and uploadAnswer treats empty as no answer.
     */
    private String choiceItem;

    /**
     * Clock millis at which the current timed span began. It is reset on resume, on each submit
     * attempt and on a successful submission.
     */
    private long startTime;
    /**
     * Shared with the activity and keyed by question id, holding milliseconds not yet reported for
     * each question. Entries are read with unboxing, so an entry for this question's id must exist
     * before onPause or uploadAnswer run.
     */
    private Map<Integer, Long> timeMap;
    private SelfQuestionPresenter mPresenter;
    /**
     * The question shown, mDataList.get(index). Its iscomplete and answercontent are changed in
     * place on a successful submission, so the activity's list sees the change.
     */
    private SelfQuestionsResp.DataBean firstQueistonBean;


    private List<SelfQuestionsResp.DataBean> mDataList;

    /**
     * Answer last accepted by the server, or the saved answer at load; navigation compares it with
     * choiceItem to spot a changed, unsent selection.
     */
    private String lastAnswer = "";

    @Override
    protected int getLayoutId() {
        return R.layout.self_single_choice_question_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Saved state takes precedence over arguments, and either one falls back to 0 when the key
        // is absent.
        if (savedInstanceState != null) {
            //如果非空,有缓存的数据,则要进行数据恢复
            index = savedInstanceState.getInt("index", 0);
        } else {
            //如果为空,则不是我回收了再重新创建,而是新创建的,因此我们要直接的创建
            index = getArguments().getInt("index", 0);
        }


        initResource();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets a recreated fragment reopen the same question.
        outState.putInt("index", index);
    }

    /**
     * Connects this fragment to the activity's data and buttons. It must run after
     * ButterKnife.bind, because it writes to the bound views.
     */
    private void initResource() {

        activity = (SelfBaseActivity) getHoldingActivity();
        mDataList = activity.getmDataList();
        firstQueistonBean = mDataList.get(index);

        mPresenter = new SelfQuestionPresenter(this);


        listQuestion.setNestedScrollingEnabled(false);
        tvQuestionType.setText("单选题");
        // The counter is 1-based: index 2 in a list of 10 shows "3/10".
        tvQuestionCount.setText((index + 1) + "/" + mDataList.size());
        tvQuestionScore.setText("(" + firstQueistonBean.getScore() + "分)");


        ContentTextUtil contentTextUtil = new ContentTextUtil();
        contentTextUtil.changeText(tvContent, firstQueistonBean.getQuestioncontent(), getHoldingActivity(), "");
        tvContent.setMovementMethod(EducationClickableMovementMethod.getInstance());


        timeMap = activity.getTimeMap();
        // Starting from the saved answer means a question answered earlier counts as unchanged
        // until a different option is picked.
        lastAnswer = firstQueistonBean.getAnswercontent();
        //创建适配器并且传递数据
        initData();
        // Built only after initData has filled mChoiceList, so the first draw already shows any
        // preselected row.
        mAdapter = new SelfSingleChoiceItemAdapter(mChoiceList);
        listQuestion.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        //监听事件
        listQuestion.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every row is reset to 1, then only the clicked row is set to 0
                // and its option index kept. Nothing is sent until a submit.
                for (int j = 0; j < mChoiceList.size(); j++) {
                    mChoiceList.get(j).setIsCheck(1);
                }
                mChoiceList.get(position).setIsCheck(0);
                choiceItem = mChoiceList.get(position).getIndex();
                mAdapter.notifyDataSetChanged();
            }
        });


        // The activity's buttons serve every question, so visibility is reset here: previous is
        // hidden on the first question and next on the last, and a one-question list hides both.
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


        // setOnClickListener replaces whatever listener an earlier question left, so this
        // question's state decides what next does.
        activity.getTvNext().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the question is not yet submitted, or was submitted with an empty answer, a
                // dialog asks before leaving. If the selection equals lastAnswer, it moves on at
                // once. Otherwise a dialog offers to submit or to leave. In each dialog,
                // cancelClick (the second button) switches question.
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
                    } else if (lastAnswer.equals(choiceItem)) {
                        // Reached when both strings hold the same option index. If the selection
                        // differs, or is still null after an answer was accepted, equals is false
                        // and the change dialog below appears.
                        gonext();
                    } else {
                        EducationCheckWithoutTitleDiaolg dialog = new EducationCheckWithoutTitleDiaolg(getHoldingActivity(), getHoldingActivity(), "检测到当前题答案有修改，是否提交当前答案？", "提交答案", "切换题目");
                        dialog.setListener(new EducationCheckWithoutTitleDiaolg.onButtonClickListener() {
                            @Override
                            public void okClick() {
                                // uploadAnswer only submits and does not navigate. After success,
                                // pressing next again passes the equality check above.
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


        // Same decisions as the next button, but leaving goes through removeFragment instead of
        // gonext.
        activity.getTvPrevious().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    } else if (lastAnswer.equals(choiceItem)) {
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
     * On the last question it finishes the activity. Otherwise it picks the fragment class from
     * the next question's questiontype and passes index + 1 under "index", the same key this class
     * reads in onCreateView.
     */
    private void gonext() {
        if (index + 1 == mDataList.size()) {
            activity.finish();
        } else {
            switch (mDataList.get(index + 1).getQuestiontype()) {
                case 1:
                    SelfSingleChoiceQuestionFragment singleChoiceQuestionFragment = new SelfSingleChoiceQuestionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", index + 1);
                    singleChoiceQuestionFragment.setArguments(bundle);
                    addFragment(singleChoiceQuestionFragment);
                    break;
                case 2:
                    SelfMultChoiceQuestionFragment multChoiceQuestionFragment = new SelfMultChoiceQuestionFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("index", index + 1);
                    multChoiceQuestionFragment.setArguments(bundle2);
                    addFragment(multChoiceQuestionFragment);
                    break;
                case 3:
                    SelfInputQuestionFragment selfInputQuestionFragment = new SelfInputQuestionFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("index", index + 1);
                    selfInputQuestionFragment.setArguments(bundle3);
                    addFragment(selfInputQuestionFragment);
                    break;
                case 4:
                    SelfShortAnswerFragment selfShortAnswerFragment = new SelfShortAnswerFragment();
                    Bundle bundle4 = new Bundle();
                    bundle4.putInt("index", index + 1);
                    selfShortAnswerFragment.setArguments(bundle4);
                    addFragment(selfShortAnswerFragment);
                    break;
                case 6:
                    SelfEnumQuestionFragment selfEnumQuestionFragment = new SelfEnumQuestionFragment();
                    Bundle bundle6 = new Bundle();
                    bundle6.putInt("index", index + 1);
                    selfEnumQuestionFragment.setArguments(bundle6);
                    addFragment(selfEnumQuestionFragment);
                    break;
                // Type 5, or any value other than 1, 2, 3, 4 and 6, shows an error toast and ends
                // the activity.
                default:
                    showToast("题型错误");
                    activity.finish();
                    break;
            }
        }
    }


    /**
     * Rebuilds mChoiceList in option-list order. A saved answer is matched by exact string
     * equality against each optionindex, which preselects that row and sets choiceItem. With no
     * saved answer or no match, every row stays 1 and choiceItem is left as it was.
     */
    private void initData() {
        mChoiceList.clear();
        for (int i = 0; i < firstQueistonBean.getOptionlist().size(); i++) {
            CommonChoiceBean bean = new CommonChoiceBean();


            if (TextUtils.isEmpty(firstQueistonBean.getAnswercontent())) {
                bean.setIsCheck(1);
            } else {
                if (firstQueistonBean.getAnswercontent().equals(firstQueistonBean.getOptionlist().get(i).getOptionindex())) {
                    bean.setIsCheck(0);
                    choiceItem = firstQueistonBean.getOptionlist().get(i).getOptionindex();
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
        unbinder.unbind();
    }


    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        uploadAnswer();
    }

    /**
     * Grades locally before sending: a choice equal to rightanswer goes with correctness "2" and
     * the question's full score, and anything else with "1" and "0".
     */
    private void uploadAnswer() {
        if (TextUtils.isEmpty(choiceItem)) {
            showToast("请选择答案");
        } else {
            String score;
            String correctness;
            if (choiceItem.equals(firstQueistonBean.getRightanswer())) {
                correctness = "2";
                score = firstQueistonBean.getScore() + "";
            } else {
                correctness = "1";
                score = "0";
            }
            // Worked example: the span started at 10,000 ms with 2,000 ms stored, and a submit at
            // 15,000 stores 7,000. It then restarts the span at 15,000 so onPause does not count
            // those 5,000 ms again. The stored total is what gets sent.
            long nowTime = TimeUtils.getNowTimeMills() - startTime;
            timeMap.put(firstQueistonBean.getQuestionid(), timeMap.get(firstQueistonBean.getQuestionid()) + nowTime);
            startTime = TimeUtils.getNowTimeMills();


            UMService.functionStats(getHoldingActivity(), "self_commit_answer");
            //提交答案
            mPresenter.commitAnswer(activity.getSelftaughtid() + "",
                    firstQueistonBean.getQuestionid() + "",
                    activity.getClassid() + "",
                    choiceItem, "1", score, correctness, timeMap.get(firstQueistonBean.getQuestionid()) + "", new ArrayList<>(), activity, "");
        }
    }

    @Override
    public void deleteSuccess(int index) {

    }

    /**
     * Success callback: marks the question complete, makes choiceItem the accepted answer both
     * here and in the shared bean, then zeroes its time entry and restarts the span so later time
     * is counted afresh. Any exception is swallowed.
     */
    @Override
    public void commitAnswer(String score, String correctness) {
        try {
            firstQueistonBean.setIscomplete(true);
            showToast("提交成功");
            startTime = TimeUtils.getNowTimeMills();
            timeMap.put(firstQueistonBean.getQuestionid(), 0L);
            lastAnswer = choiceItem;
            firstQueistonBean.setAnswercontent(choiceItem);
        } catch (Exception e) {

        }

    }

    @Override
    public void showProgress() {
        // Leaves the progress dialog alone while the holding activity is finishing.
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

    /**
     * Clears the stored user data, then starts LoginActivity with NEW_TASK and CLEAR_TASK, which
     * removes the existing task along with this quiz. Exceptions are swallowed.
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

    @Override
    public void onResume() {
        super.onResume();
        // Starts a timed span each time the fragment resumes and starts the per-fragment stats
        // under this class's simple name.
        startTime = TimeUtils.getNowTimeMills();
        UMService.statsStartInFragment(SelfSingleChoiceQuestionFragment.this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Adds the span since startTime to this question's stored total. Paired with onResume,
        // this counts only time while resumed.
        long nowTime = TimeUtils.getNowTimeMills() - startTime;
        nowTime = timeMap.get(firstQueistonBean.getQuestionid()) + nowTime;
        timeMap.put(firstQueistonBean.getQuestionid(), nowTime);
        UMService.statsEndInFragment(SelfSingleChoiceQuestionFragment.this.getClass().getSimpleName());
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}

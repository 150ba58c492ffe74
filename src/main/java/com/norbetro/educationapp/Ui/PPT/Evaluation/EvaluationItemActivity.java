/*
 * Lists the sub-activities of one evaluation and routes a tap on each to the screen that fits its
 * status. The evaluation id and name come from the launching intent; onResume asks the presenter
 * for the list every time the screen returns, and results arrive through the IEvaluationItemView
 * callbacks, which refill the shared mDataList. For some statuses a tap first requests the
 * question list, and getEvaluationQuestionListSuccess then opens the answering screen using the
 * time and subactivityid stored at tap time. Losing the network briefly fades in a title banner.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.educationapp.Adapter.studyAdapter.evaluation.EvaluationItemAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationAnswerQuestionResp;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationItemResp;
import com.norbetro.educationapp.Presenter.evaluation.EvaluationItemPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.View.Dialog.EducationShowMsgDialog;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：互评活动详情
 */

public class EvaluationItemActivity extends BaseActivity implements IEvaluationItemView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.study_evaluation_item_rv)
    EducationLinearVerticalRecyclerView studyEvaluationItemRv;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    private EvaluationItemPresenter mPresenter;
    private EvaluationItemAdapter mAdapter;
    /**
     * Shared with the adapter and refilled on every list response, so click positions index the
     * most recent list.
     */
    private List<EvaluationItemResp.DataBean> mDataList = new ArrayList<>();
    private String classid;
    private String evaluationid;
    private String evaluationname;
    /**
     * Set on every tap, together with time, before any request; getEvaluationQuestionListSuccess
     * reads both later, so a response is paired with the latest tap rather than with the request
     * that produced it.
     */
    private String subactivityid;
    private String time;
    private AlphaAnimation mHiddenBottomAction;
    private AlphaAnimation mShowBottomAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mevaluation_item);
        ButterKnife.bind(this);
        initResource();
        Log.e("sample.dev activity", "EvaluationItemActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMService.statsStart(this, EvaluationItemActivity.this.getClass().getName());
        // The presenter is created in initResource during onCreate, so it exists by the first
        // onResume; reloading on each resume refreshes statuses after returning from a sub-screen.
        if (mPresenter != null) {
            mPresenter.getEvaluationItemData(evaluationid);
        }
    }

    private void initResource() {
        mPresenter = new EvaluationItemPresenter(this);
        evaluationname = getIntent().getStringExtra("evaluationname");
        classid = getIntent().getStringExtra("classid");
        evaluationid = getIntent().getStringExtra("evaluationid");
        tvTitleMain.setText(evaluationname);
        mAdapter = new EvaluationItemAdapter(mDataList, this);
        studyEvaluationItemRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        initAnimation();
        studyEvaluationItemRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UMService.functionStats(EvaluationItemActivity.this, "evaluation_sub_item_click");
                Intent intent = new Intent();
                // Stored in fields because the question-list path completes asynchronously in
                // getEvaluationQuestionListSuccess.
                time = mDataList.get(position).getEvalutionstartdate();
                subactivityid = mDataList.get(position).getSubactivityid();
                // Status routing: 1 with selectstatus 1 opens question choosing; 1 otherwise and 2
                // fetch questions; 3 only shows a fixed message dialog; 4 and 5 open the
                // mine-judge screen; 6 opens analysis with the name; any other value does nothing.
                switch (mDataList.get(position).getActivitystatus()) {
                    case 1:
                        // For example status 1 with selectstatus 0 skips the choosing screen and
                        // takes the same fetch path as status 2.
                        if (mDataList.get(position).getSelectstatus() == 1) {
                            intent.putExtra("time", time);
                            intent.putExtra("subactivityid", mDataList.get(position).getSubactivityid());
                            intent.setClass(EvaluationItemActivity.this, EvaluationChooseQuesitonActivity.class);
                            EvaluationItemActivity.this.startActivity(intent);
                        } else {
                            // No navigation here; the answering screen opens only if the response
                            // holds at least one question.
                            mPresenter.getEvaluationQuestionList(mDataList.get(position).getSubactivityid());
                        }
                        break;
                    case 2:
                        mPresenter.getEvaluationQuestionList(mDataList.get(position).getSubactivityid());
                        break;
                    case 3:
                        EducationShowMsgDialog dialog = new EducationShowMsgDialog();
                        dialog.title("确认在规定答题时间内，您没有参与答题，因此您无法参与后续的互评活动。");
                        dialog.show(EvaluationItemActivity.this.getSupportFragmentManager());
                        break;
                    case 4:
                        intent.putExtra("subactivityid", mDataList.get(position).getSubactivityid());
                        intent.setClass(EvaluationItemActivity.this, EvaluationMineJudgeActivity.class);
                        EvaluationItemActivity.this.startActivity(intent);
                        break;
                    case 5:
                        intent.putExtra("subactivityid", mDataList.get(position).getSubactivityid());
                        intent.setClass(EvaluationItemActivity.this, EvaluationMineJudgeActivity.class);
                        EvaluationItemActivity.this.startActivity(intent);
                        break;
                    case 6:
                        intent.putExtra("subactivityid", mDataList.get(position).getSubactivityid());
                        intent.putExtra("subactivityname", mDataList.get(position).getSubactivityname());
                        intent.setClass(EvaluationItemActivity.this, EvaluationAnalysisActivity.class);
                        EvaluationItemActivity.this.startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * 初始化隐藏和显示的动画效果
     */
    private void initAnimation() {
        // 渐变显示的动画效果
        mShowBottomAction = new AlphaAnimation(0.0f, 1.0f);
        // Both fades last 1000 ms and are reused each time onNetChange shows or hides the banner.
        mShowBottomAction.setDuration(1000);
        // 渐变隐藏的动画效果
        mHiddenBottomAction = new AlphaAnimation(1.0f, 0.0f);
        mHiddenBottomAction.setDuration(1000);
    }

    @Override
    public void onNetChange(boolean netMobile) {
        super.onNetChange(netMobile);
        // Only a false netMobile shows the banner: it fades in at once and fades out 5000 ms later
        // through a posted Runnable.
        if (!netMobile) {
            llTitle.startAnimation(mShowBottomAction);
            llTitle.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    llTitle.startAnimation(mHiddenBottomAction);
                    llTitle.setVisibility(View.GONE);
                }
            }, 5000);
        }
    }

    @Override
    public void getEvaluationListSuccess(EvaluationItemResp evaluationResp) {
        try {
            // Clearing first keeps refreshes from appending duplicates; null data leaves the list
            // empty.
            mDataList.clear();
            if (evaluationResp.getData() != null) {
                mDataList.addAll(evaluationResp.getData());
            }
            mAdapter.setNewData(mDataList);
            if (!isFinishing()) {
                // The empty view is attached to the recycler's parent so it shows when the list
                // has no rows; skipped while finishing.
                mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) studyEvaluationItemRv.getParent());
            }
        } catch (Exception e) {
            // Any exception is logged and dropped, so the list keeps whatever state it reached.
            Log.e("EvaluationItemActivity", "getEvaluationListSuccess", e);
            return;
        }
    }

    @Override
    public void getEvaluationQuestionListSuccess(EvaluationAnswerQuestionResp evaluationAnswerQuestionResp) {
        try {
            // Null or empty data shows a toast and stays on this screen.
            if (evaluationAnswerQuestionResp.getData() == null || evaluationAnswerQuestionResp.getData().size() == 0) {
                showToast("对应活动没有题目，请确认。");
            } else {
                Intent intent = new Intent();
                // The list instance must implement Serializable or this cast throws, which the
                // catch below logs.
                intent.putExtra("question_list", (Serializable) evaluationAnswerQuestionResp.getData());
                intent.putExtra("time", time);
                intent.putExtra("subactivityid", subactivityid);
                intent.setClass(EvaluationItemActivity.this, EvaluationAnswerQuestionBaseActivity.class);
                EvaluationItemActivity.this.startActivity(intent);
            }
        } catch (Exception e) {
            Log.e("EvaluationItemActivity", "getEvaluationQuestionListSuccess", e);
            return;
        }

    }

    @Override
    public void showProgress() {
        // Progress dialogs are touched only while the activity is not finishing.
        if (!isFinishing()) {
            showProgressDialog("");
        }
    }

    @Override
    public void hideProgress() {
        if (!isFinishing()) {
            hideProgressDialog();
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        // Stored user data is cleared before login opens; CLEAR_TASK with NEW_TASK removes the
        // existing task so login becomes its root.
        EducationApplication.clearUser();
        EducationApplication.getUserInfo().clearUserInfo();
        showToast("登录信息过期，请重新登录。");
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with statsStart in onResume under the same class name.
        UMService.statsEnd(this, EvaluationItemActivity.this.getClass().getName());
    }
}

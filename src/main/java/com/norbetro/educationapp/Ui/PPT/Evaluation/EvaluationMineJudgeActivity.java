package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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
import com.norbetro.educationapp.Adapter.studyAdapter.evaluation.EvaluationJudgeMeAdapter;
import com.norbetro.educationapp.Adapter.studyAdapter.evaluation.EvaluationMineJudgeAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationMeJudgeQuestionResp;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationMineJudgeResp;
import com.norbetro.educationapp.Presenter.evaluation.EvaluationMineJudgePresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：互评（我要评价的同学 / 评价我的同学）
 * Started with the extra subactivityid. Tapping a classmate to judge loads his answers and opens
 * EvaluationMeJudgeBaseActivity; tapping someone who judges me opens the chat with him.
 */
public class EvaluationMineJudgeActivity extends BaseActivity implements IEvaluationMineJudgeView {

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
    @BindView(R.id.tv_mine_judge)
    TextView tvMineJudge;
    @BindView(R.id.rv_mine_judge)
    EducationLinearVerticalRecyclerView rvMineJudge;
    @BindView(R.id.tv_judged_me)
    TextView tvJudgedMe;
    @BindView(R.id.rv_judged_me)
    EducationLinearVerticalRecyclerView rvJudgedMe;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    /**
     * Made in initResource, which onCreate runs before the first onResume.
     */
    private EvaluationMineJudgePresenter mPresenter;
    private EvaluationMineJudgeAdapter mMineJudgeAdapter;
    private EvaluationJudgeMeAdapter mJudgeMeAdapter;
    /**
     * Both lists start empty and go to the adapters at once; getJudgeList replaces the fields with
     * the server's lists and passes those on with setNewData.
     */
    private List<EvaluationMineJudgeResp.DataBean.toevalutionlist> mMineJudgeList = new ArrayList<>();
    private List<EvaluationMineJudgeResp.DataBean.evalutionmelist> mJudgeMeList = new ArrayList<>();
    private String subactivityid;
    /**
     * The classmate tapped last; his answers are opened when getMeJudgeList arrives.
     */
    private String studentname;
    /**
     * Like studentname, set by the last tap on the first list and read in getMeJudgeList; a later
     * tap before the answer arrives overwrites them.
     */
    private String studentid;
    private String evalutorid;
    /**
     * Only 1 or 2, taken from havechat at tap time.
     */
    private int status;
    /**
     * Fade animations for the ll_title banner, built in initAnimation.
     */
    private AlphaAnimation mHiddenBottomAction;
    private AlphaAnimation mShowBottomAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_mine_judge);
        ButterKnife.bind(this);
        initResource();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMService.statsStart(this, getClass().getName());
        // Fetches both lists on every resume, the first one included, so initResource runs no
        // separate load.
        if (mPresenter != null) {
            mPresenter.getMyJudge(subactivityid);
        }
    }

    private void initResource() {
        mPresenter = new EvaluationMineJudgePresenter(this);
        subactivityid = getIntent().getStringExtra("subactivityid");
        tvTitleMain.setText("互评");
        btnTitleAnyEvent.setVisibility(View.GONE);
        mMineJudgeAdapter = new EvaluationMineJudgeAdapter(mMineJudgeList);
        rvMineJudge.setAdapter(mMineJudgeAdapter);
        mJudgeMeAdapter = new EvaluationJudgeMeAdapter(mJudgeMeList);
        rvJudgedMe.setAdapter(mJudgeMeAdapter);
        initAnimation();
        rvMineJudge.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's bean comes from the adapter's current data at the clicked
                // position.
                EvaluationMineJudgeResp.DataBean.toevalutionlist bean = mMineJudgeAdapter.getData().get(position);
                studentname = bean.getUsername();
                studentid = bean.getStudentid();
                evalutorid = bean.getEvalutorid();
                // havechat 1 = no unread message; anything else shows the chat tip on the judge screen.
                status = bean.getHavechat() == 1 ? 1 : 2;
                // The presenter hands its 1st argument on as subactivityid and its 2nd as studentid.
                mPresenter.getMeJudgeList(subactivityid, studentid);
            }
        });
        rvJudgedMe.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                EvaluationMineJudgeResp.DataBean.evalutionmelist bean = mJudgeMeAdapter.getData().get(position);
                String userId = EducationApplication.getUserInfo().getUSER_ID();
                // An unread mark (havechat other than 1) is cleared on the bean at once, so a
                // second tap skips the call, and the presenter is told with type "2".
                if (bean.getHavechat() != 1) {
                    bean.setHavechat(1);
                    mPresenter.removeRedtips(bean.getEvalutorid(), userId, subactivityid, "2");
                }
                // I am the owner of the answer here, so no type is passed (chatuser 1).
                Intent intent = new Intent(EvaluationMineJudgeActivity.this, EvaluationChatActivity.class);
                intent.putExtra("studentname", bean.getUsername());
                // The studentid extra is the signed-in user's own id, since the answers in this
                // chat are his; evalutorid is the classmate's.
                intent.putExtra("studentid", userId);
                intent.putExtra("evalutorid", bean.getEvalutorid());
                intent.putExtra("subactivityid", subactivityid);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_title_any_event})
    public void onViewClicked(View view) {
        // Only btn_back does anything; the title button is hidden in initResource.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化隐藏和显示的动画效果
     */
    private void initAnimation() {
        // Fade in from 0 to 1 and out from 1 to 0, each over 1000 ms.
        mShowBottomAction = new AlphaAnimation(0.0f, 1.0f);
        mShowBottomAction.setDuration(1000);
        mHiddenBottomAction = new AlphaAnimation(1.0f, 0.0f);
        mHiddenBottomAction.setDuration(1000);
    }

    @Override
    public void onNetChange(boolean netMobile) {
        super.onNetChange(netMobile);
        // Only a false flag shows the banner; after 5000 ms the posted Runnable fades it out and
        // sets it GONE.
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
    public void getJudgeList(EvaluationMineJudgeResp resp) {
        // Any exception, e.g. from a null data block, ends in the failure toast; fields already
        // assigned before the throw keep their new values.
        try {
            mMineJudgeList = resp.getData().getMinejudges();
            mJudgeMeList = resp.getData().getJudgedmes();
            mMineJudgeAdapter.setNewData(mMineJudgeList);
            mJudgeMeAdapter.setNewData(mJudgeMeList);
            // Counts come from the adapters, e.g. three classmates to judge give "我要评价的(3)".
            tvMineJudge.setText("我要评价的(" + mMineJudgeAdapter.getData().size() + ")");
            tvJudgedMe.setText("评价我的(" + mJudgeMeAdapter.getData().size() + ")");
        } catch (Exception e) {
            showToast("获取互评列表失败。");
            return;
        }
    }

    @Override
    public void getMeJudgeList(EvaluationMeJudgeQuestionResp resp) {
        // Null or empty data shows a toast and opens nothing.
        if (resp.getData() == null || resp.getData().isEmpty()) {
            showToast("该同学没有答题信息。");
            return;
        }
        // The fields stored by the last tap go along with the answer list, which is cast to
        // Serializable to fit in the intent.
        Intent intent = new Intent(this, EvaluationMeJudgeBaseActivity.class);
        intent.putExtra("studentname", studentname);
        intent.putExtra("subactivityid", subactivityid);
        intent.putExtra("studentid", studentid);
        intent.putExtra("evalutorid", evalutorid);
        intent.putExtra("status", status);
        intent.putExtra("ME_JUDGE_LIST", (Serializable) resp.getData());
        startActivity(intent);
    }

    @Override
    public void showProgress() {
        // Skipped while the activity is finishing, so no dialog is attached to a closing window.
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
        // Clears the stored user and restarts at login as the root of a cleared task; nothing here
        // catches an exception.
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
        // Ends the statistics span opened in onResume under the same class name.
        UMService.statsEnd(this, getClass().getName());
    }
}

/*
 * Shows the items a learner must pick before an evaluation, with a countdown to the deadline, and
 * sends the learner on to the next screen. Each onResume asks the presenter for the item list. The
 * presenter answers through the IEvaluationChooseView callbacks, which refill the adapter and the
 * description text. Tapping an item asks for that item's questions, and the result opens
 * EvaluationChooseBaseActivity. When every item is marked 2 in isselected, the answer list is
 * requested instead, and its result opens EvaluationAnswerQuestionBaseActivity and closes this
 * screen.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.norbetro.educationapp.Adapter.studyAdapter.evaluation.EvaluationChooseTypeAdapter;
import com.norbetro.educationapp.Adapter.studyAdapter.evaluation.EvaluationChooseTypeAdapter2;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EcaluationQuestionTypeResp;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EcaluationQuestionTypeResp2;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationAnswerQuestionResp;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationChooseQuestionResp;
import com.norbetro.educationapp.Presenter.evaluation.EcaluationChooseQuestionPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.Dialog.EducationShowEvalutionDescDialog;
import com.norbetro.educationapp.View.EducationCountDown;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EvaluationChooseQuesitonActivity extends BaseActivity implements IEvaluationChooseView {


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
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    /**
     * Created at most once in initResource, then cancelled and nulled in onDestroy so that no tick
     * or finish callback reaches a destroyed activity.
     */
    private EducationCountDown mCountDown;
    @BindView(R.id.evaluation_question_rv)
    EducationLinearVerticalRecyclerView evaluationQuestionRv;
    @BindView(R.id.tv_balance_time)
    TextView tvBalanceTime;

    private EcaluationChooseQuestionPresenter mPresenter;
    /**
     * Backs mAdapter2, which is the adapter attached to the RecyclerView, so click positions index
     * this data; getQuestioList2 replaces it wholesale.
     */
    private List<EcaluationQuestionTypeResp2.DataBean.QuestionlistBean> mDatalist2 = new ArrayList<>();
    private List<EcaluationQuestionTypeResp.DataBean> mDatalist = new ArrayList<>();
    /**
     * Read from the launching intent; sent with every presenter request and forwarded to both
     * follow-up screens.
     */
    private String subactivityid;
    private EvaluationChooseTypeAdapter mAdapter;
    private List<EvaluationChooseQuestionResp.DataBean> mQuesitonList = new ArrayList<>();

    /**
     * Placeholder text shown until the server's item count arrives; the red span in initResource
     * uses fixed offsets into this text.
     */
    private static final String desc = "教师安排了N道题，每道题均有选择范围，您需要在正式答题前选择好您要具体回答的题目，这些题目一经选择，不允许再次修改题目，请慎重选择！";
    private AlphaAnimation mHiddenBottomAction;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * Deadline string from the intent; parsed with TimeUtils.string2Millis for the countdown and
     * passed on unchanged to the next screens.
     */
    private String time;
    private AlphaAnimation mShowBottomAction;
    private EvaluationChooseTypeAdapter2 mAdapter2;
    /**
     * Filled only by getQuestioList2; while it is null or empty, the description button shows a
     * message dialog instead of the description dialog.
     */
    private String dialogdesc;
    private String fileid;
    /**
     * Together with foldername, captured from the tapped item just before the question request, so
     * getQuestionList forwards the values of the most recent tap.
     */
    private int isselected;
    private String foldername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_choose_quesiton);
        ButterKnife.bind(this);
        initResource();
        Log.e("devuser.example activity", "EvaluationChooseQuesitonActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Runs on every return to this screen, so selections made in the child screen are
            // reread and the all-selected check in the callbacks runs again.
            mPresenter.getEvaluationTypeListData(subactivityid);
        }
        // Paired with statsEnd in onPause so each visible period is reported once.
        UMService.statsStart(this,getClass().getName());

    }


    private void initResource() {
        mPresenter = new EcaluationChooseQuestionPresenter(this);
        subactivityid = getIntent().getStringExtra("subactivityid");
        time = getIntent().getStringExtra("time");
        tvTitleMain.setText("题目选择");

        initAnimation();

        tvDesc.setText(desc);
        mPresenter = new EcaluationChooseQuestionPresenter(this);

        SpannableStringBuilder builder = new SpannableStringBuilder(desc);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_red_tips));
        // Colours characters 50 through 58 red, because the end index is exclusive.
        builder.setSpan(colorSpan, 50, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvDesc.setText(builder);


        mAdapter = new EvaluationChooseTypeAdapter(mDatalist);
        mAdapter2 = new EvaluationChooseTypeAdapter2(mDatalist2);
        evaluationQuestionRv.setAdapter(mAdapter2);
        mAdapter.notifyDataSetChanged();
        mAdapter2.notifyDataSetChanged();
        evaluationQuestionRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The click only records the item's fields and issues the request; navigation waits
            // for the presenter to call getQuestionList.
            isselected=mAdapter2.getData().get(position).getIsselected();
            foldername=mAdapter2.getData().get(position).getChaptername();
                mPresenter.getQuestionList(mAdapter2.getData().get(position).getFolderid(), mAdapter2.getData().get(position).getChapterid(), subactivityid);


            }
        });
        String balanceTime;
        // Uses the server clock held by EducationApplication when it is known, and falls back to
        // the device clock otherwise.
        if (EducationApplication.getServertime() == null) {
            balanceTime = TimeUtils.timeBalance(TimeUtils.string2Millis(time), TimeUtils.getNowTimeMills());
        } else {
            balanceTime = TimeUtils.timeBalance(TimeUtils.string2Millis(time), EducationApplication.getServertime());
        }
        if (!TextUtils.isEmpty(balanceTime)) {
            // A remaining time containing 天 is shown once as static text; any other value is
            // parsed back to milliseconds and counted down live.
            if (!balanceTime.contains("天")) {
                if (mCountDown==null){
                    mCountDown = new EducationCountDown(TimeUtils.string2Millis(balanceTime));
                    mCountDown.setListener(new EducationCountDown.CountDownListener() {
                        @Override
                        public void onTick(String s) {
                            tvBalanceTime.setText("剩余答题时间：" + s);
                        }

                        @Override
                        public void onFinish() {
                            // When the deadline passes, the learner is told and the screen closes,
                            // so no further choice can be made here.
                            showToast("答题时间已经结束。");
                            finish();
                        }
                    });
                    mCountDown.start();
                }
            } else {
                tvBalanceTime.setText("剩余答题时间：" + balanceTime);
            }
        } else {
            // An empty balance string hides the timer row entirely.
            tvBalanceTime.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDown != null) {
            mCountDown.cancel();
            mCountDown = null;
        }
    }

    @OnClick({R.id.btn_back,R.id.tv_desc_dialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_desc_dialog:
                if (dialogdesc==null||"".equals(dialogdesc)){
                    showMsgDialog("该题目没有描述！");
                }
                else {
                    EducationShowEvalutionDescDialog mDialog = new EducationShowEvalutionDescDialog();
                    mDialog.setData(dialogdesc, fileid);
                    mDialog.show(getSupportFragmentManager());
                    //显示描述内容
                }

                break;
        }
    }

    private void initAnimation() {
        mShowBottomAction = new AlphaAnimation(0, 1);
        mShowBottomAction.setDuration(1000);
        mHiddenBottomAction = new AlphaAnimation(1, 0);
        mHiddenBottomAction.setDuration(1000);
    }

    @Override
    public void onNetChange(boolean isNetConnect) {
        super.onNetChange(isNetConnect);
        if (!isNetConnect) {
            // On loss of network, the banner fades in for one second and is faded out again after
            // 5000 ms.
            llTitle.startAnimation(mShowBottomAction);
            llTitle.setVisibility(View.VISIBLE);
            // Created on the main thread, so the delayed hide runs on the UI thread where view
            // changes are allowed.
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
    public void showProgress() {
        // Skips dialog changes once the activity is closing, where showing a dialog could fail.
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
        EducationApplication.clearUser();
        EducationApplication.getUserInfo().clearUserInfo();
        showToast("登录信息过期，请重新登录。");
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK combined with NEW_TASK empties the existing task, so Back cannot return to
        // this screen after logging in again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void getQuestioList(EcaluationQuestionTypeResp resp) {
        // Any exception, including null response data, is logged and reported with a message.
        try {
            mDatalist.clear();
            mDatalist = resp.getData();
            mAdapter.setNewData(mDatalist);
            // The server count replaces N. With a one-digit count the text keeps its length and
            // the span covers the same characters; with a count such as 12, every later character
            // shifts one place right.
            String desc = "教师安排了" + mDatalist.size() + "道题，每道题均有选择范围，您需要在正式答题前选择好您要具体回答的题目，这些题目一经选择，不允许再次修改题目，请慎重选择！";
            tvDesc.setText(desc);
            SpannableStringBuilder builder = new SpannableStringBuilder(desc);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_red_tips));
            builder.setSpan(colorSpan, 50, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvDesc.setText(builder);

            if (!isFinishing()) {
                mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) evaluationQuestionRv.getParent());
            }
            // Counts items already fixed (value 2). Example: states 2, 2, 1 give count 2 against
            // size 3, so nothing more happens. An empty list gives 0 equal to 0 and also triggers
            // the request.
            int count = 0;
            for (int i = 0; i < mDatalist.size(); i++) {
                if (mDatalist.get(i).getIsselected() == 2) {
                    count++;
                }
            }
            if (count == mDatalist.size()) {
                //全部被选择了，直接获取答题列表
                mPresenter.getEvaluationQuestionList(subactivityid);
            }
        } catch (Exception e) {
            Log.e("EvaluationChoose", "getQuestioList failed", e);
            showToast("数据加载失败，请重试。");
        }
    }

    @Override
    public void getQuestionList(EvaluationChooseQuestionResp resp) {
        try {
            Intent intent = new Intent(EvaluationChooseQuesitonActivity.this, EvaluationChooseBaseActivity.class);
            // The cast requires the returned list type to be Serializable; if it is not, the
            // failure is reported below.
            intent.putExtra("question_list", (Serializable) resp.getData());
            intent.putExtra("time", time);
            intent.putExtra("subactivityid", subactivityid);
            // Forwards the tapped item's selection state and chapter name captured in the click
            // handler.
            intent.putExtra("isselected",isselected);
            intent.putExtra("foldername",foldername);
            startActivity(intent);
        } catch (Exception e) {
            Log.e("EvaluationChoose", "getQuestionList failed", e);
            showToast("题目加载失败，请重试。");
        }
    }

    @Override
    public void getEvaluationQuestionListSuccess(EvaluationAnswerQuestionResp resp) {
        try {
            // Null data throws here and is reported by the catch block; an empty list only shows a
            // toast and keeps the screen open.
            if (resp.getData().size() == 0) {
                showToast("对应活动没有题目，请确认。");
            } else {
                Intent intent = new Intent();
                intent.putExtra("question_list", (Serializable) resp.getData());
                intent.putExtra("time", time);
                intent.putExtra("subactivityid", subactivityid);
                intent.setClass(EvaluationChooseQuesitonActivity.this, EvaluationAnswerQuestionBaseActivity.class);
                startActivity(intent);
                // Closes this screen so that Back from the answering screen does not return to
                // item selection.
                finish();
            }
        } catch (Exception e) {
            Log.e("EvaluationChoose", "getEvaluationQuestionListSuccess failed", e);
            showToast("题目加载失败，请重试。");
        }
    }

    @Override
    public void getQuestioList2(EcaluationQuestionTypeResp2 resp) {
        try {
            // Null response parts throw here and are reported by the catch block, so the
            // description fields stay as they were.
            dialogdesc=resp.getData().getSubactivity().getSubactivitydesc();
            fileid=resp.getData().getSubactivity().getImagefileid();
            mDatalist2.clear();
            mDatalist2 = resp.getData().getQuestionlist();
            // Normalises a missing list to empty, so the adapter, the text and the count loop
            // below all see a valid list.
            if (mDatalist2 == null) mDatalist2 = new ArrayList<>();
            mAdapter2.setNewData(mDatalist2);
            String desc = "教师安排了" + mDatalist2.size() + "道题，每道题均有选择范围，您需要在正式答题前选择好您要具体回答的题目，这些题目一经选择，不允许再次修改题目，请慎重选择！";
            tvDesc.setText(desc);
            SpannableStringBuilder builder = new SpannableStringBuilder(desc);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_red_tips));
            builder.setSpan(colorSpan, 50, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvDesc.setText(builder);

            if (!isFinishing()) {
                mAdapter2.setEmptyView(R.layout.layout_no_data, (ViewGroup) evaluationQuestionRv.getParent());
            }
            int count = 0;
            for (int i = 0; i < mDatalist2.size(); i++) {
                if (mDatalist2.get(i).getIsselected() == 2) {
                    count++;
                }
            }
            // Same all-selected rule as getQuestioList, applied to the list the RecyclerView
            // actually shows.
            if (count == mDatalist2.size()) {
                //全部被选择了，直接获取答题列表
                mPresenter.getEvaluationQuestionList(subactivityid);
            }
        } catch (Exception e) {
            Log.e("EvaluationChoose", "getQuestioList2 failed", e);
            showToast("数据加载失败，请重试。");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the stats session started in onResume.
        UMService.statsEnd(this,getClass().getName());
    }
}

/*
 * Shows the list of classmates' work that the current user has evaluated within one sub-activity,
 * along with a level and a count passed in by the caller. onCreate binds the views, and
 * initResource reads the intent extras and builds the presenter and adapter. Each onResume asks
 * the presenter for the list for subactivityid, and the presenter answers through judgeList,
 * showProgress, hideProgress, showMsg or goLogin. Each visible period is timed: onResume stamps
 * startdate, and onPause sends both stamps to saveRecord. Tapping a row opens
 * EvaluationJudgeOthersItemActivity with that row's scores and ids.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.educationapp.Adapter.studyAdapter.evaluation.EvaluationJudgeOthersAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationJudgeOthersListResp;
import com.norbetro.educationapp.Presenter.evaluation.EvaluationJudgeOthersListPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.EducationVerticalSmoothScrollRecycleView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the view interface so the presenter's callbacks land on this activity.
 */
public class EvaluationJudgeOthersListActivity extends BaseActivity implements IEvaluationJudgeOthersListView {
    
    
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
    @BindView(R.id.tv_judge_level)
    TextView tvJudgeLevel;
    @BindView(R.id.tv_judge_count)
    TextView tvJudgeCount;
    @BindView(R.id.rv_list)
    EducationVerticalSmoothScrollRecycleView rvList;
    
    private EvaluationJudgeOthersListPresenter mPresenter;
    /**
     * Starts as the adapter's backing list; judgeList replaces it with the list from each
     * response.
     */
    private List<EvaluationJudgeOthersListResp.DataBean> mDataList = new ArrayList<>();
    /**
     * Read once from the intent; used for fetching, for saveRecord, and forwarded to the item
     * screen.
     */
    private String subactivityid;
    private String level;
    private String count;
    private EvaluationJudgeOthersAdapter mAdapter;
    /**
     * Set in onResume and read by the matching onPause, both formatted by TimeUtils.date2String.
     */
    private String startdate;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_judge_others_list);
        ButterKnife.bind(this);
        initResource();
        Log.e("app.log activity", "EvaluationJudgeOthersListActivity");
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // The stamp is taken before the fetch, so the recorded period includes loading time.
        startdate = TimeUtils.date2String(new Date());
        // The presenter is created in onCreate, which runs before onResume. The list therefore
        // reloads each time the screen comes back to the foreground, including after returning
        // from the item screen.
        if (mPresenter != null) {
            mPresenter.getJudgeOtherList(subactivityid);
        }
        UMService.statsStart(this, this.getClass().getName());
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        String enddate = TimeUtils.date2String(new Date());
        if (mPresenter != null) {
            // Closes the period opened in onResume; the literal "2" is passed to saveRecord
            // unchanged.
            mPresenter.saveRecord(subactivityid, startdate, enddate, "2");
        }
        UMService.statsEnd(this, this.getClass().getName());
    }
    
    private void initResource() {
        // Must exist before onResume runs, or neither the fetch nor the record call happens.
        mPresenter = new EvaluationJudgeOthersListPresenter(this);
        tvTitleMain.setText("我的互评表现");
        level = getIntent().getStringExtra("level");
        count = getIntent().getStringExtra("count");
        subactivityid = getIntent().getStringExtra("subactivityid");
        tvJudgeLevel.setText(level);
        tvJudgeCount.setText(count);
        // Starts over an empty list; rows only appear once judgeList calls setNewData.
        mAdapter = new EvaluationJudgeOthersAdapter(mDataList);
        rvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        
        // The listener is attached to the RecyclerView as an item touch listener. The position
        // indexes mAdapter.getData(), which is the list last given to setNewData.
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UMService.functionStats(EvaluationJudgeOthersListActivity.this, "evaluation_my_expression");
                
                //我对他人的评价
                Intent intent = new Intent(EvaluationJudgeOthersListActivity.this, EvaluationJudgeOthersItemActivity.class);
                //学生昵称,传递学生的昵称
                intent.putExtra("studentname", mAdapter.getData().get(position).getUsername());
                //互评平均分
                intent.putExtra("alljudge", mAdapter.getData().get(position).getStudentlevel());
                //老师评论分
                intent.putExtra("teacherjudge", mAdapter.getData().get(position).getTeacherlevel());
                //自己评论分
                intent.putExtra("mejudge", mAdapter.getData().get(position).getEvalutorlevel());
                //学生作业id
                intent.putExtra("resultid", mAdapter.getData().get(position).getResultid());
                //学生id
                intent.putExtra("studentid", mAdapter.getData().get(position).getStudentid());
                //作业子id
                intent.putExtra("subactivityid", subactivityid);
                //当前评价人id
                intent.putExtra("evalutorid", mAdapter.getData().get(position).getEvalutorid());
                // These extra keys must match what EvaluationJudgeOthersItemActivity reads.
                // "studentname" carries the numbered label set in judgeList, not the name from the
                // server.
                startActivity(intent);
            }
        });
    }
    
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
    
    @Override
    public void judgeList(EvaluationJudgeOthersListResp evaluationJudgeOthersListResp) {
        // Any exception below leaves the adapter's data as it was and shows the "数据加载失败" toast.
        try {
            // Empties the previous list before the field is pointed at the new response list.
            mDataList.clear();
            mDataList = evaluationJudgeOthersListResp.getData();
            // Null response data becomes an empty list, so the loop and setNewData still run and
            // the empty view appears.
            if (mDataList == null) mDataList = new ArrayList<>();
            for (int i = 0; i < mDataList.size(); i++) {
                // Names are replaced by position in server order; for example, three rows become
                // "学生 1", "学生 2" and "学生 3".
                mDataList.get(i).setUsername("学生 " + (i + 1));
            }
            mAdapter.setNewData(mDataList);
            // The empty view is inflated into rvList's parent and is skipped once the activity is
            // finishing.
            if (!isFinishing()) {
                mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvList.getParent());
            }
        } catch (Exception e) {
            mAdapter.notifyDataSetChanged();
            showMsg("数据加载失败");
        }
    }
    
    @Override
    public void showProgress() {
        // Skips the dialog while finishing, since the window may already be going away.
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
        // Clears both stored user records before sending the user to log in.
        EducationApplication.clearUser();
        EducationApplication.getUserInfo().clearUserInfo();
        showToast("登录信息过期，请重新登录。");
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes this and every other activity in the task, so
        // back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}

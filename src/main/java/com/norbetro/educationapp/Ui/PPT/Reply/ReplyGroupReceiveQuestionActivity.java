/*
 * Shows the questions one group has received in a discussion, loads them through a presenter, and
 * lets a switch filter them. onCreate reads discussid, fileName and groupid from saved state or
 * from the launching intent, then initResource sets up the adapter, the switch and row clicks. The
 * presenter is asked for data on every resume and every pull-to-refresh, and it answers through
 * the view callbacks. getGroupQuestionListSuccess splits the result into a full list and a
 * status-1 list, and the ALLorNOSOLVE flag, set by the switch, decides which list the adapter
 * shows. Tapping a row opens a detail screen with that row's fields, and goLogin clears the stored
 * user and reopens login in a fresh task.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kyleduo.switchbutton.SwitchButton;
import com.norbetro.educationapp.Adapter.studyAdapter.reply.ReplyGroupReceiveQuestionAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Http.Configs;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyGroupReceiveQuestionResp;
import com.norbetro.educationapp.Presenter.Reply.ReplyGroupReceiveQuestionPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyGroupReceiveQuestionView;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationSwipeLayout;

import java.util.ArrayList;
import java.util.List;

public class ReplyGroupReceiveQuestionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IReplyGroupReceiveQuestionView {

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
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;
    @BindView(R.id.rv_judge_list)
    EducationLinearVerticalRecyclerView rvJudgeList;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.swipe)
    EducationSwipeLayout swipe;

    /**
     * These identifiers come from the caller and survive recreation; each fetch and the detail
     * screen receive them.
     */
    private String discussid;
    private String fileName;
    private String groupid;
    /**
     * Holds the list from the last response; each success replaces it with the response's own list
     * object.
     */
    private List<ReplyGroupReceiveQuestionResp.DataBean> mDataList = new ArrayList<>();
    /**
     * Holds the entries of mDataList whose status is 1, rebuilt on each success.
     */
    private List<ReplyGroupReceiveQuestionResp.DataBean> mUnSolveList = new ArrayList<>();
    private ReplyGroupReceiveQuestionAdapter mAdapter;
    private ReplyGroupReceiveQuestionPresenter mPresenter;
    /**
     * The flag lives apart from the switch so that a refresh can apply the current filter again.
     */
    private String ALLorNOSOLVE="0";//0为全部，1为未解决的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_group_receive_question);
        ButterKnife.bind(this);

        // After recreation the values come from the bundle written in onSaveInstanceState; on
        // first start they come from the intent extras.
        if (null != savedInstanceState) {
            discussid = savedInstanceState.getString("discussid");
            fileName = savedInstanceState.getString("fileName");
            groupid = savedInstanceState.getString("groupid");
        } else {
            discussid = getIntent().getStringExtra("discussid");
            fileName = getIntent().getStringExtra("fileName");
            groupid = getIntent().getStringExtra("groupid");
        }

        // This must run after ButterKnife.bind, because initResource uses the bound views.
        initResource();

        Log.e("dev.cc activity", "ReplyGroupReceiveQuestionActivity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("discussid", discussid);
        outState.putString("fileName", fileName);
        outState.putString("groupid", groupid);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume reloads the list when the user returns from the detail screen;
        // nothing is fetched if the views or presenter are not set up.
        if (null != swipe && null != mPresenter) {
            mPresenter.getGroupReceiveQuestion(discussid,groupid);
        }
    }

    /**
     * Creates the presenter with this activity as its view and attaches the adapter to mDataList;
     * no data is requested here, since onResume does that.
     */
    private void initResource() {
        mPresenter = new ReplyGroupReceiveQuestionPresenter(this);
        tvTitleMain.setText("本组收到的问题列表");
        swipe.setOnRefreshListener(this);
        mAdapter = new ReplyGroupReceiveQuestionAdapter(mDataList);
        rvJudgeList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling only swaps the list the adapter shows; no request is made.
                if (isChecked) {
                    ALLorNOSOLVE = "1";
                    mAdapter.setNewData(mUnSolveList);
                } else {
                    ALLorNOSOLVE = "0";
                    mAdapter.setNewData(mDataList);
                }
            }
        });

        rvJudgeList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes mAdapter.getData(), which is whichever list is shown, so a tap
                // on a filtered row reads that row's own fields.
                Intent intent = new Intent(ReplyGroupReceiveQuestionActivity.this, ReplyGroupQuestionDetailDetailActivity.class);

                intent.putExtra("discussid", discussid);
                intent.putExtra("groupid", groupid);

                intent.putExtra("groupid", mAdapter.getData().get(position).getGroupid()+"");
                intent.putExtra("status", mAdapter.getData().get(position).getStatus());
                intent.putExtra("fileName", fileName);
                intent.putExtra("ismust",mAdapter.getData().get(position).getIsmust()+"");
                intent.putExtra("chatid",mAdapter.getData().get(position).getChatid());
                intent.putExtra("slideid",mAdapter.getData().get(position).getSlideid());
                intent.putExtra("slideindex",mAdapter.getData().get(position).getSlideindex()+"");
                // The slide path is SERVER_URL with the row's slideurl appended.
                intent.putExtra("slidePath", Configs.SERVER_URL+mAdapter.getData().get(position).getSlideurl());
                startActivity(intent);
            }
        });
    }


    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        if (null != swipe && null != mPresenter) {
            // This is the same request as onResume; the presenter stops the spinner through
            // hideProgress.
            mPresenter.getGroupReceiveQuestion(discussid,groupid);
        }
    }

    //===========================网络请求回调===========================================================
    @Override
    public void getGroupQuestionListSuccess(ReplyGroupReceiveQuestionResp judgeResp) {
        mDataList.clear();
        mUnSolveList.clear();
        // The response list becomes mDataList, and each entry with status 1 is also added to
        // mUnSolveList; statuses [1, 0, 1] give three rows in all and two in the filtered list.
        mDataList = judgeResp.getData();
        for (int i=0;i<mDataList.size();i++){
            if (mDataList.get(i).getStatus()==1){
                mUnSolveList.add(mDataList.get(i));
            }
        }
        // Applying the stored flag keeps the current filter after a refresh.
        if ("1".equals(ALLorNOSOLVE)){
            mAdapter.setNewData(mUnSolveList);
        }else {
            mAdapter.setNewData(mDataList);
        }

        if (null != rvJudgeList) {
            // The empty view is attached to the list's parent and shows when the displayed list
            // has no rows.
            mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvJudgeList.getParent());
        }
    }


    @Override
    public void showProgress() {
        // The refresh spinner doubles as the progress indicator for presenter requests.
        if (null != swipe) {
            swipe.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (null != swipe) {
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        try {
            // The stored user and its info are cleared before the message is shown and login is
            // opened.
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();

            showToast("登录信息过期，请重新登录。");

            Intent intent = new Intent(this, LoginActivity.class);
            // 清空现有任务栈，在新任务中打开登录页
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {

        }
    }
}

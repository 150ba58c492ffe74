/*
 * Shows one student's evaluation detail for a discussion group as a per-slide list with summary
 * figures above it. The discussion, group and student ids and the student name come from saved
 * state or the launching intent, and initResource asks the presenter for the list once the adapter
 * and listeners exist. The presenter answers through getList, which fills the header texts and
 * keeps two lists: every slide, and only the slides with questions. A switch picks which list the
 * adapter shows. Tapping a slide that has questions opens the chat screen for that slide.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kyleduo.switchbutton.SwitchButton;
import com.norbetro.educationapp.Adapter.studyAdapter.reply.ReplyMemberJudgeDetailAdapter;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMemberJudgeDetailResp;
import com.norbetro.educationapp.Presenter.Reply.ReplyMemberJudgeDetailPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyMemberJudgeDetailView;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for its presenter: the presenter drives the progress dialog, toasts and data
 * delivery through the interface methods below.
 */
public class ReplyMemberJudgeDetailActivity extends BaseActivity implements IReplyMemberJudgeDetailView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.tv_title_sub)
    TextView tvTitleSub;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.tv_longtime)
    TextView tvLongtime;
    @BindView(R.id.tv_read_percent)
    TextView tvReadPercent;
    @BindView(R.id.tv_question_count)
    TextView tvQuestionCount;
    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.rv_list)
    EducationLinearVerticalRecyclerView rvList;

    /**
     * Read in onCreate and written in onSaveInstanceState under the same keys, which must match
     * the extras the launcher sets.
     */
    private String discussid, groupid, studentid, studentname;
    private List<ReplyMemberJudgeDetailResp.DataBean.SlidelistBean> mDataList = new ArrayList<>();
    /**
     * Subset of mDataList holding only entries whose chat count is above zero, rebuilt on every
     * response.
     */
    private List<ReplyMemberJudgeDetailResp.DataBean.SlidelistBean> mUnsolveList = new ArrayList<>();
    /**
     * "1" means the switch shows only slides with questions and "0" means all slides; getList
     * reads it so a new response keeps the current switch position.
     */
    private String ALLorNOSOLVE = "0";
    private ReplyMemberJudgeDetailPresenter mPresenter;
    private ReplyMemberJudgeDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_member_judge_detail);
        ButterKnife.bind(this);

        // After recreation the values come back from the keys written in onSaveInstanceState; on a
        // first start they come from intent extras with the same names.
        if (savedInstanceState != null){
            discussid = savedInstanceState.getString("discussid");
            groupid = savedInstanceState.getString("groupid");
            studentid = savedInstanceState.getString("studentid");
            studentname = savedInstanceState.getString("studentname");
        }else {
            discussid = getIntent().getStringExtra("discussid");
            groupid = getIntent().getStringExtra("groupid");
            studentid = getIntent().getStringExtra("studentid");
            studentname = getIntent().getStringExtra("studentname");
        }

        initResource();
        Log.e("jdoe.dd activity","ReplyMemberJudgeDetailActivity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("discussid", discussid);
        outState.putString("groupid", groupid);
        outState.putString("studentid", studentid);
        outState.putString("studentname", studentname);
    }

    private void initResource() {
        // The presenter needs this view before any callback can arrive, so it is created before
        // the request at the end of this method.
        mPresenter = new ReplyMemberJudgeDetailPresenter(this);

        tvTitleMain.setText(studentname + "的评价详情");
        // Switching only swaps the adapter's data between the two cached lists and never fetches
        // again; the flag records the choice for later responses.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    ALLorNOSOLVE = "1";
                    mAdapter.setNewData(mUnsolveList);
                }else {
                    ALLorNOSOLVE = "0";
                    mAdapter.setNewData(mDataList);
                }
            }
        });

        // The adapter starts on the still-empty list; real rows arrive through setNewData in
        // getList.
        mAdapter = new ReplyMemberJudgeDetailAdapter(mDataList);
        rvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the filtered list
                // while the switch is on, so the lookup goes through mAdapter.getData() rather
                // than mDataList.
                if (mAdapter.getData().get(position).getChatcount() == 0){
                    showToast(studentname + "暂未提出问题");
                }else {
                    Intent intent = new Intent(ReplyMemberJudgeDetailActivity.this, ReplyMemberJudgeDetailChatActivity.class);
                    intent.putExtra("discussid", discussid);
                    intent.putExtra("groupid", groupid);
                    // Prefixing with an empty string turns each value into a String, because the
                    // chat screen reads every one of these extras with getStringExtra.
                    intent.putExtra("studentid", "" + studentid);
                    intent.putExtra("studentname", "" + studentname);
                    intent.putExtra("slideid", "" + mAdapter.getData().get(position).getSlideid());
                    intent.putExtra("chatid", mAdapter.getData().get(position).getChatid());
                    intent.putExtra("slideindex", "" + mAdapter.getData().get(position).getSlideindex());
                    startActivity(intent);
                }
            }
        });

        // Issued last, so that the adapter and listeners already exist when the response is
        // delivered.
        mPresenter.getList(discussid, groupid, studentid);
    }

    @Override
    public void getList(ReplyMemberJudgeDetailResp msg) {
        mDataList.clear();
        // The field now refers to the response's own slide list, which both the filter loop below
        // and the switch listener use.
        mDataList = msg.getData().getSlidelist();

        tvTitleSub.setText("目标组：" + msg.getData().getGroupname());
        tvLongtime.setText("本文件阅读时长：" + msg.getData().getLasttime() + "秒");
        // Completeness is shown as slides read over total slides; for example a slide count of 7
        // and a title count of 10 gives "7/10".
        tvReadPercent.setText("阅读完整度：" + msg.getData().getSlidecount() + "/" + msg.getData().getTitlecount());
        tvQuestionCount.setText("提出问题总数：" + msg.getData().getChatcount() + "个");

        mUnsolveList.clear();
        // Keeps slides with at least one question; chat counts 0, 2, 0, 1 leave two entries in
        // mUnsolveList.
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getChatcount() > 0){
                mUnsolveList.add(mDataList.get(i));
            }
        }

        // Shows whichever list matches the switch position at the time the response arrives.
        if ("1".equals(ALLorNOSOLVE)){
            mAdapter.setNewData(mUnsolveList);
        }else {
            mAdapter.setNewData(mDataList);
        }

        // The empty view is attached to the list's parent so the placeholder layout appears when
        // the shown list has no rows.
        if (rvList != null)
            mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvList.getParent());
    }

    @Override
    public void showProgress() {
        // Skips the dialog once the activity is finishing, since its window is about to be
        // removed.
        if (!isFinishing())
            showProgressDialog("");
    }

    @Override
    public void hideProgress() {
            if (!isFinishing())
                hideProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {

    }

    /**
     * The back button closes this screen and returns to the previous one.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Shows one student's must-review list for a discussion, loaded by a presenter that calls back
 * into this activity through the view interface. The ids and the student name come from the
 * launching intent on first start, or from the saved bundle after recreation; onSaveInstanceState
 * writes them back under the same keys. initResource builds the adapter before it requests data,
 * so the getList callback always has an adapter to update. Tapping a row opens the judge detail
 * screen for that row's group, unless the row's chat count is zero, in which case only a toast
 * appears.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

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
import com.norbetro.educationapp.Adapter.studyAdapter.reply.ReplyMemberMustJudgeListAdapter;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMemberMustJudgeListResp;
import com.norbetro.educationapp.Presenter.Reply.ReplyMemberMustJudgeListPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyMemberMustJudgeListView;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ReplyMemberMustJudgeListActivity extends BaseActivity implements IReplyMemberMustJudgeListView {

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
    @BindView(R.id.rv_list)
    EducationLinearVerticalRecyclerView rvList;
    /**
     * These identify the discussion and student whose list is shown. They are read in onCreate and
     * saved in onSaveInstanceState, so a recreated activity asks for the same list.
     */
    private String studentid;
    private String studentname;
    private String discussid;
    private String groupid;

    private ReplyMemberMustJudgeListPresenter mPresenter;
    private ReplyMemberMustJudgeListAdapter mAdapter;
    /**
     * Starts empty so the adapter can be attached before any data arrives; getList then points it
     * at the response's list.
     */
    private List<ReplyMemberMustJudgeListResp.DataBean> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_member_must_judge_list);
        ButterKnife.bind(this);
        // A non-null bundle means the system recreated the activity, so the saved values are used
        // instead of the intent extras.
        if (savedInstanceState != null) {
            //如果有保存的数据，恢复
            discussid = savedInstanceState.getString("discussid");
            groupid = savedInstanceState.getString("groupid");
            studentid = savedInstanceState.getString("studentid");
            studentname = savedInstanceState.getString("studentname");
        } else {//如果没有保存的数据，需要填入新的值
            discussid = getIntent().getStringExtra("discussid");
            groupid = getIntent().getStringExtra("groupid");
            studentid = getIntent().getStringExtra("studentid");
            studentname = getIntent().getStringExtra("studentname");
        }
        initResource();
        Log.e("devtag activity", "ReplyMemberMustJudgeListActivity");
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
        mPresenter = new ReplyMemberMustJudgeListPresenter(this);
        //设置标题
        tvTitleMain.setText(studentname + "的" + "必评列表");
        mAdapter = new ReplyMemberMustJudgeListAdapter(mDataList);
        rvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // The request goes out after the adapter is attached, so the presenter's answer can go
        // straight to the adapter.
        mPresenter.getList(discussid, studentid);


        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A chat count of zero means the student asked no question on the selected defense
                // file, so the screen shows a toast saying so and does not navigate.
                if (mAdapter.getData().get(position).getChatcount() == 0) {
                    showToast("当前选中答辩文件，" + studentname + "未提出问题");
                } else {
                    Intent intent = new Intent(ReplyMemberMustJudgeListActivity.this, ReplyMemberJudgeDetailActivity.class);
                    // The discussion and student come from this screen, but the group id comes
                    // from the tapped row. The "" prefix on the student extras turns a null value
                    // into the text "null".
                    intent.putExtra("discussid", discussid);
                    intent.putExtra("groupid", mAdapter.getData().get(position).getGroupid());
                    intent.putExtra("studentid", "" + studentid);
                    intent.putExtra("studentname", "" + studentname);
                    startActivity(intent);
                }


            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getList(ReplyMemberMustJudgeListResp resp) {
        // The adapter gets the response's own list, so mDataList and the adapter share one list
        // after this call.
        mDataList.clear();
        mDataList = resp.getData();
        mAdapter.setNewData(mDataList);
        // The empty view goes into the list's parent only while the list view is still bound, and
        // it shows when the response has no rows.
        if (rvList != null) {
            mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvList.getParent());
        }
    }

    @Override
    public void showProgress() {
        // The isFinishing check stops a dialog from being shown on a closing activity, where
        // Android can refuse to add the dialog's window.
        if (!isFinishing()) {
            showProgressDialog("");
        }
    }

    @Override
    public void hideProgress() {
        // The same guard applies when dismissing, for the case where the response arrives after
        // the user has left the screen.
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

    }
}

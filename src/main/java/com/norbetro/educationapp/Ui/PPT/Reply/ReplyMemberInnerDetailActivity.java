/*
 * Shows one student's record inside one discussion group. onCreate takes the discussion, group and
 * student ids and the student's name from the saved state or the launching intent. initResource
 * binds the list and asks the presenter for data, and the presenter's callback getList fills the
 * summary texts and the rows. Two lists are kept, the full rows and a copy holding only rows with
 * replies, and the switch picks which one the adapter shows. Tapping a row opens
 * ReplyMemberInnerDetailPageActivity for that row's slide and chat, passing the same ids on.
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
import com.norbetro.educationapp.Adapter.studyAdapter.reply.ReplyMemberInnerDetailAdapter;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMemberInnerDetailResp;
import com.norbetro.educationapp.Presenter.Reply.ReplyMemberInnerDetailPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyMemberInnerDetailView;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 学生在单个小组的表现列表
 */
public class ReplyMemberInnerDetailActivity extends BaseActivity implements IReplyMemberInnerDetailView {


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

    @BindView(R.id.tv_longtime)
    TextView tvLongtime;
    @BindView(R.id.tv_read_percent)
    TextView tvReadPercent;
    @BindView(R.id.tv_question_count)
    TextView tvQuestionCount;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.rv_list)
    EducationLinearVerticalRecyclerView rvList;

    private ReplyMemberInnerDetailPresenter mPresenter;
    private ReplyMemberInnerDetailAdapter mAdapter;
    /**
     * Full row list from the last response; the adapter starts on this empty list, and getList
     * later points the field at the response's own list.
     */
    private List<ReplyMemberInnerDetailResp.DataBean.ListBean> mList = new ArrayList<>();
    private String   discussid, groupid, studentid, studentname;//参数
    //问题筛选
    private List<ReplyMemberInnerDetailResp.DataBean.ListBean> mQuestionList = new ArrayList<>();
    /**
     * Switch state as a string, "1" when only rows with replies are shown; getList reads it so a
     * response that arrives after a toggle still keeps the user's choice.
     */
    private String                                             ALLorNOSOLVE  = "0";//0 全部提问，1 有提问的，默认0

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_reply_member_inner_detail);
	// Views must be bound before initResource, which uses the switch, the list and the title.
	ButterKnife.bind(this);
	// A restored instance reads back the four keys written in onSaveInstanceState, so the ids are
	// kept when the activity is recreated without its intent.
	if (savedInstanceState != null) {
	    discussid = savedInstanceState.getString("discussid");
	    groupid = savedInstanceState.getString("groupid");
	    studentid = savedInstanceState.getString("studentid");
	    studentname = savedInstanceState.getString("studentname");
	} else {
	    discussid = this.getIntent().getStringExtra("discussid");
	    groupid = this.getIntent().getStringExtra("groupid");
	    studentid = this.getIntent().getStringExtra("studentid");
	    studentname = this.getIntent().getStringExtra("studentname");
	}
	initResource();
	Log.e("devuser.example activity", "ReplyMemberInnerDetailActivity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
	// Writes the same four keys that onCreate reads back.
	super.onSaveInstanceState(outState);
	outState.putString("discussid", discussid);
	outState.putString("groupid", groupid);
	outState.putString("studentid", studentid);
	outState.putString("studentname", studentname);
    }

    private void initResource() {
	mPresenter = new ReplyMemberInnerDetailPresenter(this);
	// The listener only swaps which list the adapter holds; it reads the fields at toggle time, so
	// after getList it picks up the newest lists. mAdapter is assigned further down in this
	// method, before any toggle can happen.
	switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
	    @Override
	    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
		    ALLorNOSOLVE = "1";
		    mAdapter.setNewData(mQuestionList);
		} else {
		    ALLorNOSOLVE = "0";
		    mAdapter.setNewData(mList);
		}
	    }
	});
	mAdapter = new ReplyMemberInnerDetailAdapter(mList);
	rvList.setAdapter(mAdapter);
	mAdapter.notifyDataSetChanged();
	tvTitleMain.setText(studentname + "的组内表现");

	rvList.addOnItemTouchListener(new OnItemClickListener() {
	    @Override
	    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Row data comes from mAdapter.getData(), so position indexes the list on screen, filtered
		// or not, rather than mList.
		Intent innerPageIntent = new Intent(ReplyMemberInnerDetailActivity.this, ReplyMemberInnerDetailPageActivity.class);
		//slideid, page,studentid,studentname,discussID
		innerPageIntent.putExtra("slideid", mAdapter.getData().get(position).getSlideid());
		innerPageIntent.putExtra("slideindex", mAdapter.getData().get(position).getSlideindex());
		innerPageIntent.putExtra("discussid", discussid);
		innerPageIntent.putExtra("studentid", studentid);
		innerPageIntent.putExtra("studentname", studentname);
		innerPageIntent.putExtra("groupid", groupid);
		innerPageIntent.putExtra("chatid", mAdapter.getData().get(position).getChatid());
		ReplyMemberInnerDetailActivity.this.startActivity(innerPageIntent);
	    }
	});
	// Starts the load with the ids read in onCreate; results come back through getList.
	mPresenter.getList(discussid, groupid, studentid);
    }


    @Override
    public void goLogin() {

    }

    @Override
    public void getList(ReplyMemberInnerDetailResp resp) {
	// Clearing happens before the field is reassigned, so the old list object that the adapter may
	// still hold is emptied and the filtered list starts from zero.
	mList.clear();
	mQuestionList.clear();
	mList = resp.getData().getList();
	tvLongtime.setText("本组回答总次数：" + resp.getData().getGroupchatcount() + "次");
	tvReadPercent.setText(studentname + "回答总次数：" + resp.getData().getChatcount() + "次");
	tvQuestionCount.setText(studentname + "回答活跃度：" + resp.getData().getActivitylimit() + "%");
	// Builds the filtered list: with chat counts 0, 3 and 1, the second and third rows go into
	// mQuestionList, and the switch-on view shows two rows.
	for (int i = 0; i < mList.size(); i++) {
	    if (mList.get(i).getChatcount() > 0) {
		mQuestionList.add(mList.get(i));
	    }
	}
	// The current switch state decides which list reaches the adapter, the same choice the switch
	// listener makes.
	if ("1".equals(ALLorNOSOLVE)) {
	    mAdapter.setNewData(mQuestionList);
	} else {
	    mAdapter.setNewData(mList);
	}
	if (rvList != null) {
	    // The empty view is set after the data, so a response with no rows shows the no-data
	    // layout inside the list's parent.
	    mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvList.getParent());
	}
    }

    @Override
    public void showProgress() {
	// Dialog calls are skipped once the activity is finishing, so a late presenter callback does
	// not open or close a dialog for a closing screen.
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


    @OnClick(R.id.btn_back)
    public void onViewClicked() {
	finish();
    }
}

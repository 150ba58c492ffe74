/*
 * Shows how one student answered within one group on a single slide. onCreate reads the
 * discussion, group, student, slide and chat ids, the student's name and the slide index from
 * saved state or the launching intent. initResource then sets the titles, the list and the switch
 * before asking the presenter for data. The presenter answers through getList, which fills two
 * summary counts and both row lists: the full one and a copy holding only rows with replies. The
 * switch chooses which list the adapter shows, and tapping a row with replies opens
 * ReplyMemberInnerDetailPageChatActivity for that row's chat.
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
import com.norbetro.educationapp.Adapter.studyAdapter.reply.ReplyMemberInnerDetailPageAdapter;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMemberInnerDetailPageResp;
import com.norbetro.educationapp.Presenter.Reply.ReplyMemberInnerDetailPagePresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyMemberInnerDetailPageView;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 成员在单个页面的组内表现
 */

public class ReplyMemberInnerDetailPageActivity extends BaseActivity implements IReplyMemberInnerDetailPageView {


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
    @BindView(R.id.tv_title_sub)
    TextView tvTitleSub;
    @BindView(R.id.tv_longtime)
    TextView tvLongtime;
    @BindView(R.id.tv_read_percent)
    TextView tvReadPercent;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.rv_list)
    EducationLinearVerticalRecyclerView rvList;


    /**
     * Launch parameters, restored in onCreate and saved in onSaveInstanceState under their own
     * names; chatid here is the one from the calling row, not the one sent on to the chat screen.
     */
    private String                                                 discussid, groupid, studentid, studentname, slideid, chatid, slideindex;
    //问题筛选
    private List<ReplyMemberInnerDetailPageResp.DataBean.ListBean> mDataList     = new ArrayList<>();
    /**
     * Rows whose chat count is above zero, rebuilt on each response.
     */
    private List<ReplyMemberInnerDetailPageResp.DataBean.ListBean> mQuestionList = new ArrayList<>();
    /**
     * "1" while the switch shows only rows with replies; getList checks it so a response arriving
     * after a toggle keeps the user's choice.
     */
    private String                                                 ALLorNOSOLVE  = "0";//0 全部提问，1 有提问的，默认0

    private ReplyMemberInnerDetailPagePresenter mPresenter;
    private ReplyMemberInnerDetailPageAdapter   mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_reply_member_inner_detail_page);
	ButterKnife.bind(this);
	// A restored instance reads the seven keys that onSaveInstanceState writes; otherwise the same
	// names come from the intent extras set by the list screen.
	if (savedInstanceState != null) {
	    discussid = savedInstanceState.getString("discussid");
	    groupid = savedInstanceState.getString("groupid");
	    studentid = savedInstanceState.getString("studentid");
	    studentname = savedInstanceState.getString("studentname");
	    slideid = savedInstanceState.getString("slideid");
	    chatid = savedInstanceState.getString("chatid");
	    slideindex = savedInstanceState.getString("slideindex");
	} else {
	    discussid = this.getIntent().getStringExtra("discussid");
	    groupid = this.getIntent().getStringExtra("groupid");
	    studentid = this.getIntent().getStringExtra("studentid");
	    studentname = this.getIntent().getStringExtra("studentname");
	    slideid = this.getIntent().getStringExtra("slideid");
	    chatid = this.getIntent().getStringExtra("chatid");
	    slideindex = this.getIntent().getStringExtra("slideindex");
	}
	initResource();
	Log.e("devuser.example activity", "ReplyMemberInnerDetailPageActivity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
	// Stores every launch parameter so a recreated activity can rebuild the request without its
	// intent.
	super.onSaveInstanceState(outState);
	outState.putString("discussid", discussid);
	outState.putString("groupid", groupid);
	outState.putString("studentid", studentid);
	outState.putString("studentname", studentname);
	outState.putString("slideid", slideid);
	outState.putString("chatid", chatid);
	outState.putString("slideindex", slideindex);
    }

    private void initResource() {
	mPresenter = new ReplyMemberInnerDetailPagePresenter(this);
	//1、slideid（数据），page（显示用），


	mAdapter = new ReplyMemberInnerDetailPageAdapter(mDataList, studentname);
	// The adapter starts on the empty mDataList and also receives the student's name for its rows;
	// real rows arrive in getList.
	rvList.setAdapter(mAdapter);
	mAdapter.notifyDataSetChanged();
	tvTitleMain.setText(studentname + "的组内表现");
	// The subtitle shows the slide index from the intent, e.g. index 3 gives "第3页", page 3.
	tvTitleSub.setText("第" + slideindex + "页");
	//筛选按钮
	switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
	    @Override
	    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only swaps the adapter's list; the fields are read at toggle time, so the newest lists
		// from getList are used.
		if (isChecked) {
		    ALLorNOSOLVE = "1";
		    mAdapter.setNewData(mQuestionList);
		} else {
		    ALLorNOSOLVE = "0";
		    mAdapter.setNewData(mDataList);
		}
	    }
	});
	rvList.addOnItemTouchListener(new OnItemClickListener() {
	    @Override
	    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
		// The row comes from the list on screen; with the switch on, every row has replies, so the
		// toast branch occurs only in the full list.
		if (mAdapter.getData().get(position).getChatcount() == 0) {
		    showToast(studentname + "对此提问人无任何回答");
		} else {
		    Intent intent = new Intent(ReplyMemberInnerDetailPageActivity.this, ReplyMemberInnerDetailPageChatActivity.class);
		    intent.putExtra("studentid", studentid);
		    intent.putExtra("studentname", studentname);
		    // The chat screen gets this row's chat id, not the chatid this screen was opened with.
		    intent.putExtra("chatid", mAdapter.getData().get(position).getChatid());
		    startActivity(intent);
		}
	    }
	});
	// The ids read in onCreate select the student, group, slide and chat for the request; results
	// come back through getList.
	mPresenter.getList(discussid, groupid, studentid, slideid, chatid);
    }


    @Override
    public void showProgress() {
	// Skips the dialog once the activity is finishing, so a late presenter callback does not touch
	// the dialog of a closing screen.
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

    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
	finish();
    }

    @Override
    public void getList(ReplyMemberInnerDetailPageResp resp) {
	// Both lists are emptied before mDataList is pointed at the response list, so the old list
	// object that the adapter may still hold is cleared too.
	mDataList.clear();
	mQuestionList.clear();
	mDataList = resp.getData().getList();
	tvLongtime.setText("本组成员在本页回答数：" + resp.getData().getTitlecount() + "次");
	tvReadPercent.setText(studentname + "在本页回答数：" + resp.getData().getChatcount() + "次");

	// With chat counts 2, 0 and 5, the first and third rows are copied into mQuestionList, so the
	// filtered view shows two rows.
	for (int i = 0; i < mDataList.size(); i++) {
	    if (mDataList.get(i).getChatcount() > 0) {
		mQuestionList.add(mDataList.get(i));
	    }
	}
	if ("1".equals(ALLorNOSOLVE)) {
	    mAdapter.setNewData(mQuestionList);
	} else {
	    mAdapter.setNewData(mDataList);
	}
	if (rvList != null) {
	    // Set after the data, so an empty response shows the no-data layout in the list's parent.
	    mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvList.getParent());
	}
    }
}

/*
 * Shows a message list with pull-to-refresh and opens a detail screen per message type. A
 * UserMessagePresenter built with this activity as its view is asked for the list on every
 * onResume and on each pull. The IUserMessageView methods here handle its replies: showProgress
 * and hideProgress drive the swipe spinner, messageListSuccess swaps the adapter data and toggles
 * the empty view, and goLogin sends the user to login. Adapter taps go to four callbacks that fill
 * an Intent from mMessageList and start the matching activity.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Adapter.infoAdapter.MessageListAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.infoResp.MessageResp;
import com.norbetro.educationapp.Presenter.userPresenter.UserMessagePresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.MainActivity;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.NotificationUtil;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationSwipeLayout;

import java.util.ArrayList;
import java.util.List;

public class UserMessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IUserMessageView {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.swipe)
    EducationSwipeLayout swipe;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.message_rv)
    EducationLinearVerticalRecyclerView messageRv;

    private UserMessagePresenter mPresenter;
    private MessageListAdapter mAdapter;

    /**
     * Backing list for the adapter. messageListSuccess replaces this reference, and the tap
     * callbacks read the field at tap time, so positions index into whichever list was set last.
     */
    private List<MessageResp.DataBean> mMessageList = new ArrayList<>();
    /**
     * Set from the "pushState" extra in initResource; it decides what the back button does.
     */
    private String pushState = "";

    /**
     * Both ids are required bindings, so the layout must contain ll_permission_push even though no
     * field is bound to it.
     */
    @OnClick({R.id.btn_back, R.id.ll_permission_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // With no pushState extra (null or empty), MainActivity is started before this
                // activity finishes; with any non-empty value, back only finishes.
                if (TextUtils.isEmpty(pushState)) {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.ll_permission_push:
                //前往设置授权页面
                NotificationUtil.goSetting(getApplicationContext());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_message);
        // bind must come after setContentView so the views exist, and initResource relies on the
        // bound swipe, title and recycler view.
        ButterKnife.bind(this);
        initResource();
    }

    private void initResource() {
        mPresenter = new UserMessagePresenter(this);
        swipe.setOnRefreshListener(this);
        tvTitleMain.setText("系统消息");
        // The adapter receives the same list object held in mMessageList, still empty here.
        mAdapter = new MessageListAdapter(mMessageList, this);
        messageRv.setAdapter(mAdapter);
        // getStringExtra returns null when the extra is absent, replacing the "" default;
        // TextUtils.isEmpty treats both alike.
        pushState = getIntent().getStringExtra("pushState");
        mAdapter.setListener(new MessageListAdapter.onItemClickListener() {

            // One Intent is shared by all four callbacks and reused on every tap, so extras from
            // an earlier tap stay on later launches unless the same key is overwritten. For
            // example, a changeInfoMessage launch after a systemMessage tap still carries title,
            // time and message.
            Intent intent = new Intent();

            @Override
            public void systemMessage(int position) {//系统消息
                UMService.functionStats(UserMessageActivity.this, "message_item_click");
                // Only messages with isnew == 1 are passed to saveMessageRecord, with the notice
                // id turned into a string. The + "" on the extras turns a null field into the text
                // "null".
                if (mMessageList.get(position).getIsnew() == 1) {
                    mPresenter.saveMessageRecord(mMessageList.get(position).getNoticeid() + "");
                }
                intent.putExtra("title", mMessageList.get(position).getTitle() + "");
                intent.putExtra("time", mMessageList.get(position).getCreatetime() + "");
                intent.putExtra("message", mMessageList.get(position).getContent() + "");
                intent.setClass(UserMessageActivity.this, SystemMessageActivity.class);
                startActivity(intent);
            }

            @Override
            public void appealExitClassMessage(int position) {//申诉退出班级消息
                // The exit-appeal and info-change callbacks pass only the notice id in its own
                // type and do not call saveMessageRecord.
                intent.putExtra("noticeid", mMessageList.get(position).getNoticeid());
                intent.setClass(UserMessageActivity.this, AppealExitMessageActivity.class);
                startActivity(intent);
            }

            @Override
            public void appealJoinClassessage(int position) {//申诉加入班级消息
                if (mMessageList.get(position).getIsnew() == 1) {
                    mPresenter.saveMessageRecord(mMessageList.get(position).getNoticeid() + "");
                }
                intent.putExtra("title", mMessageList.get(position).getTitle() + "");
                intent.putExtra("time", mMessageList.get(position).getCreatetime() + "");
                intent.putExtra("message", mMessageList.get(position).getContent() + "");
                intent.setClass(UserMessageActivity.this, AppealJoinClassMessageActivity.class);
                startActivity(intent);
            }

            @Override
            public void changeInfoMessage(int position) {//修改用户信息消息
                intent.putExtra("noticeid", mMessageList.get(position).getNoticeid());
                intent.setClass(UserMessageActivity.this, ChangeInfoMessageActivity.class);
                startActivity(intent);
            }
        });
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        mPresenter.getMessageList();
    }

    @Override
    public void messageListSuccess(MessageResp resp) {
        try {
            // Clears the list previously handed to the adapter before the reference is swapped.
            mMessageList.clear();
            // Replaces the list reference with the response data. If getData() returns null,
            // size() throws and the catch shows an empty list and a toast.
            mMessageList = resp.getData();
            if (mMessageList.size() == 0) {
                rlNoData.setVisibility(View.VISIBLE);
            } else {
                rlNoData.setVisibility(View.GONE);
            }
            mAdapter.setNewData(mMessageList);
        } catch (Exception e) {
            mMessageList = new ArrayList<>();
            mAdapter.setNewData(mMessageList);
            rlNoData.setVisibility(View.VISIBLE);
            showToast("消息加载失败");
        }
    }

    @Override
    public void showProgress() {
        swipe.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swipe.setRefreshing(false);
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        // Clears stored user data and opens LoginActivity with CLEAR_TASK and NEW_TASK, which
        // removes the current task's activities. Any exception is swallowed, so a failure part-way
        // silently skips the remaining steps.
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // statsStart here and statsEnd in onPause both use the class name, so each visible period
        // is bracketed by a matching pair.
        UMService.statsStart(this, this.getClass().getName());
        if (mPresenter != null){
            mPresenter.getMessageList();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, this.getClass().getName());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the superclass runs; without setIntent, getIntent keeps returning the original
        // Intent and pushState is not re-read.
        super.onNewIntent(intent);
    }

}

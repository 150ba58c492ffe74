/*
 * Shows one self-study Q&A thread as a scrolling message list and lets the user post replies to
 * it. initResource reads the thread ids from the Intent, asks SelfAskDetailPresenter for the
 * messages, and wires the adapter and the listeners. The presenter answers through the
 * ISelfAskDetailView callbacks. getDetailsSuccess swaps in the fetched messages, sendSuccess
 * clears the input and fetches the thread again, and goLogin sends the user to log in. The adapter
 * renders mMsgData, and every scroll call uses that list's size as its target position.
 */
package com.norbetro.educationapp.Ui.PPT.Self;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Adapter.studyAdapter.self.SelfAskQuestionMessageAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfAskQuestionDetailsResp;
import com.norbetro.educationapp.Presenter.Self.SelfAskDetailPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.SoftKeyBoardListener;
import com.norbetro.educationapp.View.EducationVerticalSmoothScrollRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName SelfAskQuestionDetialsActivity
 * @Description 自学答疑详情
 */
public class SelfAskQuestionDetialsActivity extends BaseActivity implements ISelfAskDetailView {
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
    @BindView(R.id.rv)
    EducationVerticalSmoothScrollRecycleView rv;
    @BindView(R.id.et_notes)
    EditText etNotes;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    private SoftKeyBoardListener listener;

    // 从Intent接收的数据
    private int selftaughtid;
    private int classid;
    private int slideid;
    private String chatid;

    private SelfAskDetailPresenter mPresenter;
    /**
     * Backing list for the adapter. getDetailsSuccess replaces this reference, so code must read
     * mMsgData again rather than keep an older list.
     */
    private List<SelfAskQuestionDetailsResp.DataBean> mMsgData = new ArrayList<>();

    private SelfAskQuestionMessageAdapter mMessageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_ask_question_detials);
        // Binding must come before initResource, which uses tvTitleMain, rv and etNotes; if it ran
        // later, those fields would still be null.
        ButterKnife.bind(this);
        initResource();
        Log.e("alex.dev activity", "SelfAskQuestionDetialsActivity");
    }

    private void initResource() {
        mPresenter = new SelfAskDetailPresenter(this);
        // 接受数据
        selftaughtid = getIntent().getIntExtra("selftaughtid", 0);
        classid = getIntent().getIntExtra("classid", 0);
        slideid = getIntent().getIntExtra("slideid", 0);
        chatid = getIntent().getStringExtra("chatid");
        tvTitleMain.setText("自学答疑");
        // Each id is sent as a string through + "". A missing int extra gives "0", and a missing
        // chatid is null, so it gives the text "null".
        mPresenter.getSelfAskDetails(selftaughtid + "", classid + "", slideid + "", chatid + "");

        // 监听软键盘的弹出和关闭
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Targets position mMsgData.size(), one past the last index, so the newest message
                // stays in view while the keyboard changes the visible height.
                rv.smoothScrollToPosition(mMsgData.size());
            }

            @Override
            public void keyBoardHide(int height) {
                rv.smoothScrollToPosition(mMsgData.size());
            }
        });
        mMessageAdapter = new SelfAskQuestionMessageAdapter(mMsgData, this);
        rv.setAdapter(mMessageAdapter);
        mMessageAdapter.notifyDataSetChanged();
        // 输入文字的监听改变监听
        etNotes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit to the reply text scrolls to the end again, keeping the latest
                // message visible above the input.
                rv.smoothScrollToPosition(mMsgData.size());
            }
        });
    }

    @OnClick({R.id.btn_back,  R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_send:
                // Input that is empty or only whitespace gets a toast and nothing is sent;
                // otherwise the trimmed text goes to the presenter.
                if (etNotes.getText().toString().trim().length() == 0) {
                    showToast("请输入回复信息");
                } else {
                    mPresenter.sendQuesiton(selftaughtid + "", slideid + "", etNotes.getText().toString().trim(), slideid + "");
                }
                break;
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        try {
            // Cached user data is cleared before leaving. CLEAR_TASK together with NEW_TASK starts
            // LoginActivity in a fresh task, so Back cannot return here. Any exception from these
            // steps is caught and ignored.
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
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void getDetailsSuccess(SelfAskQuestionDetailsResp response) {
        mMsgData.clear();
        // A null data field becomes an empty list, so the adapter and the size-based scroll never
        // receive null.
        mMsgData = response.getData() != null ? response.getData() : new ArrayList<SelfAskQuestionDetailsResp.DataBean>();
        mMessageAdapter.setNewData(mMsgData);
        rv.smoothScrollToPosition(mMsgData.size());
    }

    @Override
    public void sendSuccess() {
        etNotes.setText("");
        // The sent reply appears only after the whole thread is reloaded from the presenter;
        // nothing is appended locally.
        mPresenter.getSelfAskDetails(selftaughtid + "", classid + "", slideid + "", chatid + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts a page-stats session keyed by the class name. onPause ends the same key, so the
        // two calls stay paired.
        UMService.statsStart(this, this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, this.getClass().getName());
    }
}

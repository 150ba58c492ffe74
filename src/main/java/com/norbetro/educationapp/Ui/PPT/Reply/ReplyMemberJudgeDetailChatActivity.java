/*
 * Shows the questions one student asked about a single slide: the slide image, the file and group
 * names, and the chat messages. Ids arrive from saved state or the launching intent, the presenter
 * fetches the chat, and getChatList fills the header, loads the image from the server URL plus the
 * returned path, and shows the messages. While the soft keyboard is open the slide image fades out
 * and is hidden, and it comes back when the keyboard closes; in both cases the list scrolls to its
 * end. Tapping the image opens it large, and goLogin clears the stored user and restarts at the
 * login screen.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.Adapter.studyAdapter.reply.ReplyMemberJudgeDetailChatAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Http.Configs;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMemberJudgeDetailChatResp;
import com.norbetro.educationapp.Presenter.Reply.ReplyMemberJudgeDetailChatPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyMemberJudgeDetailChatView;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.SoftKeyBoardListener;
import com.norbetro.educationapp.View.Dialog.EducationShowLargePicDialog;
import com.norbetro.educationapp.View.EducationVerticalSmoothScrollRecycleView;

import java.util.ArrayList;
import java.util.List;

public class ReplyMemberJudgeDetailChatActivity extends BaseActivity implements IReplyMemberJudgeDetailChatView{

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
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.img_ppt)
    SimpleDraweeView imgPpt;
    @BindView(R.id.course_ask_details_rv)
    EducationVerticalSmoothScrollRecycleView courseAskDetailsRv;

    /**
     * Two 500 ms fades, built once in initResource and reused on every keyboard change.
     */
    private AlphaAnimation mShowAction, mHiddenAction;
    private String discussid, groupid, studentid, studentname, slideid, chatid, slideindex;
    private List<ReplyMemberJudgeDetailChatResp.DataBean.ChatlistBean> mChatList = new ArrayList<>();
    private ReplyMemberJudgeDetailChatPresenter mPresenter;
    private ReplyMemberJudgeDetailChatAdapter mAdapter;
    /**
     * Set only in getChatList, so it stays null until the first response arrives.
     */
    private String slidePath;
    private SoftKeyBoardListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_member_judge_detail_chat);
        ButterKnife.bind(this);

        // Restored values use the keys written in onSaveInstanceState, and first starts use the
        // extras set by the evaluation detail screen.
        if (savedInstanceState != null){
            discussid = savedInstanceState.getString("discussid");
            groupid = savedInstanceState.getString("groupid");
            studentid = savedInstanceState.getString("studentid");
            studentname = savedInstanceState.getString("studentname");
            slideid = savedInstanceState.getString("slideid");
            chatid = savedInstanceState.getString("chatid");
            slideindex = savedInstanceState.getString("slideindex");
        }else {
            discussid = getIntent().getStringExtra("discussid");
            groupid = getIntent().getStringExtra("groupid");
            studentid = getIntent().getStringExtra("studentid");
            studentname = getIntent().getStringExtra("studentname");
            slideid = getIntent().getStringExtra("slideid");
            chatid = getIntent().getStringExtra("chatid");
            slideindex = getIntent().getStringExtra("slideindex");
        }

        initResource();
        Log.e("jdoe.dd activity","ReplyMemberJudgeDetailChatActivity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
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
        mPresenter = new ReplyMemberJudgeDetailChatPresenter(this);

        // Alpha 0 to 1 fades the slide image in; the reverse animation fades it out.
        mShowAction = new AlphaAnimation(0, 1);
        mShowAction.setDuration(500);
        mHiddenAction = new AlphaAnimation(1, 0);
        mHiddenAction.setDuration(500);

        tvTitleMain.setText(studentname + "的提问");
        // The adapter starts on the empty list and receives real messages through setNewData in
        // getChatList.
        mAdapter = new ReplyMemberJudgeDetailChatAdapter(mChatList, this);
        courseAskDetailsRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        SoftKeyBoardListener.setListener(ReplyMemberJudgeDetailChatActivity.this,
                new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardShow(int height) {
                        // Hiding the slide image frees vertical space for the messages while the
                        // keyboard covers the lower screen.
                        imgPpt.startAnimation(mHiddenAction);
                        imgPpt.setVisibility(View.GONE);
                        mAdapter.notifyDataSetChanged();
                        // Targets the end of the list so the newest message stays in view above
                        // the keyboard.
                        courseAskDetailsRv.smoothScrollToPosition(mChatList.size());
                    }

                    @Override
                    public void keyBoardHide(int height) {
                        imgPpt.startAnimation(mShowAction);
                        imgPpt.setVisibility(View.VISIBLE);
                        courseAskDetailsRv.smoothScrollToPosition(mChatList.size());
                    }
                });

        // Sent after the adapter and keyboard listener are set up, so the response finds them
        // ready.
        mPresenter.getChat(discussid, groupid, studentid, chatid, slideid);
    }

    /**
     * One handler serves both ids and tells them apart by the clicked view's id.
     */
    @OnClick({R.id.btn_back,R.id.img_ppt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.img_ppt:
                // Opens the enlarged picture from slidePath, the URL built in getChatList.
                new EducationShowLargePicDialog(this, ReplyMemberJudgeDetailChatActivity.this, slidePath, null).show();
                break;
        }
    }

    @Override
    public void getChatList(ReplyMemberJudgeDetailChatResp msg) {
        // The image URL is the configured server address followed by the relative path from the
        // response.
        slidePath = Configs.SERVER_URL + msg.getData().getSlideImage();
        tvFileName.setText("答辩文件：" + msg.getData().getThsisfilename());
        // The page number comes from the intent or saved state, not from the response.
        tvIndex.setText("第" + slideindex + "页");
        tvGroupName.setText("答辩组：" + msg.getData().getGroupname() + "(组长：" + msg.getData().getUsername() + ")");

        imgPpt.setImageURI(Uri.parse(slidePath));

        mChatList.clear();
        // A null chat list becomes an empty list, so the adapter and the size calls below never
        // receive null.
        mChatList = msg.getData().getChatlist() != null ? msg.getData().getChatlist() : new ArrayList<ReplyMemberJudgeDetailChatResp.DataBean.ChatlistBean>();
        mAdapter.setNewData(mChatList);
        // Scrolls to the end so the newest message is visible once the list is filled.
        courseAskDetailsRv.smoothScrollToPosition(mChatList.size());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        try {
            // Both stored login data and cached user info are cleared before the login screen
            // opens.
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(ReplyMemberJudgeDetailChatActivity.this, LoginActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the current task, leaving the login screen
            // as its only activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
        }
    }
}

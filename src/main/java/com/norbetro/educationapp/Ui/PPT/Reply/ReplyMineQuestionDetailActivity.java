/*
 * Shows one question thread about a slide: the slide image, its file name and page number, a chat
 * list and an input box for sending a new question. The eight string parameters come from the
 * saved state when one exists, otherwise from the launching intent, and onSaveInstanceState writes
 * them back under the same keys. initResource builds the presenter and adapter and then requests
 * the chat list by chatid. Results come back through the view interface methods
 * getMineQuestionDetailList, sendAsk, showMsg and goLogin. The isSend flag lets only one save
 * request run at a time: onViewClicked clears it, and sendAsk or showMsg set it again.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.Adapter.studyAdapter.reply.ReplyMineQuestionDetailAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMineQuestionDetailResp;
import com.norbetro.educationapp.Presenter.Reply.ReplyMineQuestionDetailPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyMineQuestionDetailView;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.SoftKeyBoardListener;
import com.norbetro.educationapp.View.Dialog.EducationShowLargePicDialog;
import com.norbetro.educationapp.View.EducationVerticalSmoothScrollRecycleView;

import java.util.ArrayList;
import java.util.List;

public class ReplyMineQuestionDetailActivity extends BaseActivity implements IReplyMineQuestionDetailView {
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
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.img_ppt)
    SimpleDraweeView imgPpt;
    @BindView(R.id.course_ask_details_rv)
    EducationVerticalSmoothScrollRecycleView courseAskDetailsRv;
    @BindView(R.id.et_notes)
    EditText etNotes;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * These ids are read in onCreate and saved in onSaveInstanceState under keys equal to their
     * names; an absent intent extra leaves the field null.
     */
    private String discussid;
    private String ismust;
    private String groupid;
    private String fileName;
    private String chatid;
    private String slideid;
    private String slideindex;
    private String slidePath;

    private ReplyMineQuestionDetailPresenter mPresenter;

    /**
     * Starts empty so the adapter and the scroll targets have a list before the first response
     * arrives. After each response it refers to the same list that was handed to the adapter
     * through setNewData.
     */
    private List<ReplyMineQuestionDetailResp.DataBean> mChatList = new ArrayList<>();
    private ReplyMineQuestionDetailAdapter mAdapter;
    /**
     * True when no save request is pending. With the flag cleared, further taps on send do nothing
     * until sendAsk or showMsg sets it again.
     */
    private boolean isSend= true;

    /**
     * Fade-in and fade-out of 500 ms each, played on the slide image when the soft keyboard hides
     * or shows.
     */
    private AlphaAnimation mShowAction;
    private AlphaAnimation mHiddenAction;
    private SoftKeyBoardListener listener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_question_detail);
        ButterKnife.bind(this);
        // A non-null bundle means the activity is being recreated, so the values saved in
        // onSaveInstanceState take the place of the intent extras.
        if (savedInstanceState != null) {
            discussid = savedInstanceState.getString("discussid");
            ismust = savedInstanceState.getString("ismust");
            groupid = savedInstanceState.getString("groupid");
            fileName = savedInstanceState.getString("fileName");
            chatid = savedInstanceState.getString("chatid");
            slideid = savedInstanceState.getString("slideid");
            slideindex = savedInstanceState.getString("slideindex");
            slidePath = savedInstanceState.getString("slidePath");
        } else {
            discussid = getIntent().getStringExtra("discussid");
            ismust = getIntent().getStringExtra("ismust");
            groupid = getIntent().getStringExtra("groupid");
            fileName = getIntent().getStringExtra("fileName");
            chatid = getIntent().getStringExtra("chatid");
            slideid = getIntent().getStringExtra("slideid");
            slideindex = getIntent().getStringExtra("slideindex");
            slidePath = getIntent().getStringExtra("slidePath");
        }
        // Must run after ButterKnife.bind and after the fields above are set, because it writes
        // into the bound views and uses these ids.
        initResource();
        Log.e("jdoe.dev activity","ReplyMineQuestionDetailActivity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("discussid", discussid);
        outState.putString("ismust", ismust);
        outState.putString("groupid", groupid);
        outState.putString("fileName", fileName);
        outState.putString("chatid", chatid);
        outState.putString("slideid", slideid);
        outState.putString("slideindex", slideindex);
        outState.putString("slidePath", slidePath);
    }

    private void initResource(){
        mPresenter = new ReplyMineQuestionDetailPresenter(this);
        tvTitleMain.setText("疑问解答");
        // String concatenation turns a null fileName or slideindex into the text null.
        tvFileName.setText("答辩文件：" + fileName);
        tvIndex.setText("第" + slideindex + "页");
        imgPpt.setImageURI(Uri.parse(slidePath));
        mShowAction = new AlphaAnimation(0.0f, 1.0f);
        mShowAction.setDuration(500);
        mHiddenAction = new AlphaAnimation(1.0f, 0.0f);
        mHiddenAction.setDuration(500);
        // The adapter starts with the empty list, so the chat area stays empty until the first
        // response.
        mAdapter = new ReplyMineQuestionDetailAdapter(mChatList, this);
        courseAskDetailsRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Hide the slide preview while the keyboard is open to leave room for the chat list
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

                imgPpt.startAnimation(mHiddenAction);
                imgPpt.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
                // The scroll target is the list size, one past the last index; with five messages
                // it is position 5. The same target is used after every change below.
                courseAskDetailsRv.smoothScrollToPosition(mChatList.size());
            }
            @Override
            public void keyBoardHide(int height) {

                imgPpt.startAnimation(mShowAction);
                imgPpt.setVisibility(View.VISIBLE);
                courseAskDetailsRv.smoothScrollToPosition(mChatList.size());
            }
        });

        etNotes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every edit to the input scrolls the chat list to the same end position.
                courseAskDetailsRv.smoothScrollToPosition(mChatList.size());
            }
        });
        // First load of the thread; the reply arrives in getMineQuestionDetailList.
        mPresenter.getReplyMineQuestionChatList(chatid);
    }


    @OnClick({R.id.btn_back, R.id.img_ppt, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.img_ppt:
                // Opens the slide image at slidePath in a larger dialog.
                EducationShowLargePicDialog pic = new EducationShowLargePicDialog(this, this, slidePath, null);
                pic.show();
                break;
            case R.id.tv_send:
                // Whitespace-only input counts as empty, and the same trimmed text is what
                // saveQuestion receives.
                if (TextUtils.isEmpty(etNotes.getText().toString().trim())) {
                    showToast("问题不能为空");
                } else {
                    // While a request is pending a tap is dropped with no toast.
                    if (isSend) {
                        isSend = false;
                        mPresenter.saveQuestion(discussid, groupid, slideid, slideindex, etNotes.getText().toString().trim(), chatid, ismust);
                    }
                }
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getMineQuestionDetailList(ReplyMineQuestionDetailResp resp) {
        // mChatList now refers to the response's list. A null resp ends in the empty catch and
        // null data is ignored, so the screen keeps whatever it showed before.
        try {
            if (resp.getData() == null) {
                return;
            }
            mChatList = resp.getData();
            mAdapter.setNewData(mChatList);
            // Scrolls to the end of the refreshed list so the newest message is in view.
            courseAskDetailsRv.smoothScrollToPosition(mChatList.size());
        } catch (Exception e) {
        }
    }

    @Override
    public void sendAsk() {
        try {
            // Re-enables sending, clears the input and reloads the whole thread so the new
            // question appears. The "" + chatid form turns a null chatid into the text null. Any
            // exception is swallowed.
            isSend = true;
            etNotes.setText("");
            mPresenter.getReplyMineQuestionChatList("" + chatid);
            showToast("发送成功");
        } catch (Exception e) {
        }
    }

    @Override
    public void showMsg(String msg) {
        // Any message shown here also re-enables sending, so the user can press send again.
        isSend = true;
        showToast(msg);
    }

    @Override
    public void goLogin() {
        // Clears the stored user, then starts LoginActivity with CLEAR_TASK and NEW_TASK. Together
        // these flags remove every activity in the task, this one included, before the login
        // screen opens.
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent loginAgain = new Intent(this, LoginActivity.class);
            loginAgain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            loginAgain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(loginAgain);
        } catch (Exception e) {
        }
    }
}

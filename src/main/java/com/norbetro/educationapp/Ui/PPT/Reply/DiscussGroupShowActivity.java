/*
 * Shows the slide a discussion group is presenting, with a live question-and-answer chat about it,
 * driven by DiscussAskDetailsPresenter callbacks. Setup asks for the presenting group; that
 * callback stores the card, group and membership, then asks for the playing slide, whose callback
 * shows the image and page count and starts a 5 s poll for slide changes. Opening the chat
 * requests messages after lasttalkid; each list callback appends them, advances that cursor and,
 * the first time, starts a second 5 s poll. Members answer a message picked by long-press, which
 * puts an @mention in the input, while others post questions. Closing the chat stops only the
 * message poll, and onDestroy stops both.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.Adapter.studyAdapter.reply.DiscussAskDetailAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Http.Configs;
import com.norbetro.educationapp.Model.resp.studyResp.reply.DiscussAskDetailResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.DiscussShowingGroupResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.DiscussShowingSlideResp;
import com.norbetro.educationapp.Presenter.Reply.DiscussAskDetailsPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Course.IDiscussAskDetailView;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.SoftKeyBoardListener;
import com.norbetro.educationapp.View.Dialog.EducationShowLargePicDialog;
import com.norbetro.educationapp.View.Dialog.EducationShowMsgDialog;
import com.norbetro.educationapp.View.EducationVerticalSmoothScrollRecycleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DiscussGroupShowActivity extends BaseActivity implements IDiscussAskDetailView {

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
    @BindView(R.id.img_ppt)
    SimpleDraweeView imgPpt;
    @BindView(R.id.course_ask_details_rv)
    EducationVerticalSmoothScrollRecycleView dicussAskDetailsRv;
    @BindView(R.id.et_notes)
    EditText etNotes;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_page_index)
    TextView tvPageIndex;
    @BindView(R.id.tv_have_question)
    TextView tvHaveQuestion;
    @BindView(R.id.ll_input_text)
    LinearLayout llInputText;
    @BindView(R.id.ll_content_title)
    LinearLayout llContentTitle;
    @BindView(R.id.tv_close_chat)
    TextView tvCloseChat;
    /**
     * Created in initResource; every request goes through it and results return through the
     * IDiscussAskDetailView callbacks below.
     */
    private DiscussAskDetailsPresenter mPresenter;
    /**
     * Message poll; null means not polling. It is created by the first list callback, and set back
     * to null by closing the chat, so reopening the chat starts it again.
     */
    private Timer talkTimer;
    /**
     * Slide poll, created by the first slide response that carries data and cancelled only in
     * onDestroy.
     */
    private Timer imageTimer;
    /**
     * Stays 0 until a slide response arrives, so message requests made before then pass "0" as the
     * slide.
     */
    private int slideid = 0;
    /**
     * Id of the slide whose image was last loaded, so repeated polls of the same slide do not
     * reload the picture.
     */
    private int slideidbefore = 0;
    private int slideindex = 0;
    private int slidequantity = 0;
    /**
     * Starts empty, so the first message request passes ""; only a non-empty batch moves it
     * forward.
     */
    private String lasttalkid = "";//最后一条问答的id
    private String pretalkid = "";//第一条问答的id
    private AlphaAnimation mShowAction, mHiddenAction;
    private String slideimage;
    private DiscussAskDetailAdapter mAdapter;
    /**
     * Chooses between reply and question on send. Group info can only set it to true, and each
     * slide response then overwrites it.
     */
    private boolean ismember = false;
    /**
     * The same list instance is given to the adapter; it is only ever appended to.
     */
    private List<DiscussAskDetailResp.DataBean> mMsgData = new ArrayList<>();
    private String discussname;
    private String discussid;
    private int groupid;
    private int cardid;
    /**
     * Message being answered; 0 means no reply target, which members are not allowed to send with.
     */
    private int chatid = 0;
    private String aiteUserId = "";
    private String aiteUserName = "";
    private String groupname = "";
    //虚拟键盘高度变化监听器
    private SoftKeyBoardListener listener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_group_show);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because it writes to the bound views at once.
        initResource();

        Log.e("yinle.cc activity", "DiscussGroupShowActivity");

    }

    private void initResource() {
        discussname = getIntent().getStringExtra("fileName");
        tvTitleMain.setText(discussname);
        mPresenter = new DiscussAskDetailsPresenter(this);
        discussid = getIntent().getStringExtra("discussid");
        // Starts the chain: group info, then playing slide, then the slide poll.
        mPresenter.getDiscusupInfo(discussid);
        // 500 ms fade-in and fade-out, reused for the slide image when the keyboard hides or
        // shows.
        mShowAction = new AlphaAnimation(0.0f, 1.0f);
        mShowAction.setDuration(500);

        mHiddenAction = new AlphaAnimation(1.0f, 0.0f);
        mHiddenAction.setDuration(500);
        mAdapter = new DiscussAskDetailAdapter(mMsgData, this);
        dicussAskDetailsRv.setAdapter(mAdapter);
        // Long-press picks the reply target, but only for messages from other users, compared by
        // parsing the logged-in USER_ID as an int.
        mAdapter.setLongClickLisenter(position -> {
            //不是当前登录者自己发的消息才能回复。
            if (mMsgData.get(position).getUserid() != Integer.parseInt(EducationApplication.getUserInfo().getUSER_ID())) {
                // With no mention yet, "@name " is put before the typed text; otherwise the old
                // mention is replaced, so "@X hi" becomes "@Y hi" after a long-press on Y's
                // message.
                if ("".equals(aiteUserName)) {
                    aiteUserName = "@" + mMsgData.get(position).getUsername() + " ";
                    etNotes.setText(aiteUserName + etNotes.getText());
                } else {
                    String newAiteUserName = "@" + mMsgData.get(position).getUsername() + " ";
                    String newText = etNotes.getText().toString().replace(aiteUserName, newAiteUserName);
                    aiteUserName = newAiteUserName;
                    etNotes.setText(newText);
                }
                // The target message and its author go with the next send.
                chatid = mMsgData.get(position).getChatid();
                aiteUserId = "" + mMsgData.get(position).getUserid();
            } else {
                showMsg("不能@自己！");
            }
        });
        mAdapter.notifyDataSetChanged();
        // While the keyboard is up, the slide image and page index are hidden to free space; both
        // come back when it hides. Each change scrolls the chat to its end.
        SoftKeyBoardListener.setListener(this,
                new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardShow(int height) {
                        imgPpt.startAnimation(mHiddenAction);
                        imgPpt.setVisibility(View.GONE);
                        mAdapter.notifyDataSetChanged();
                        tvPageIndex.setVisibility(View.GONE);
                        dicussAskDetailsRv.smoothScrollToPosition(mMsgData.size());
                    }

                    @Override
                    public void keyBoardHide(int height) {
                        tvPageIndex.setVisibility(View.VISIBLE);
                        imgPpt.startAnimation(mShowAction);
                        imgPpt.setVisibility(View.VISIBLE);
                        dicussAskDetailsRv.smoothScrollToPosition(mMsgData.size());
                    }
                });
        etNotes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String aite = etNotes.getText().toString();
                //@名字被部分删除时，移除剩余部分并清空回复对象。
                if (!"".equals(aiteUserName) && start < aiteUserName.length() && aite.indexOf(aiteUserName) == -1) {
                    String tmpString = aiteUserName;
                    String tmp = "";
                    for (int i = 0; i < aiteUserName.length(); i++) {
                        if (i != start) {
                            tmp = tmp + tmpString.charAt(i);
                        }
                    }
                    // Clearing aiteUserName before setText matters, because setText fires this
                    // watcher again; with the mention empty, the condition fails and no loop
                    // follows.
                    aiteUserName = "";
                    chatid = 0;
                    aiteUserId = "";
                    aite = aite.replace(tmp, "");
                    etNotes.setText(aite);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the newest messages in view while typing.
                dicussAskDetailsRv.smoothScrollToPosition(mMsgData.size());
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.img_ppt, R.id.tv_send, R.id.tv_have_question, R.id.tv_close_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.img_ppt:
                // slideimage is null until the first slide response has arrived.
                EducationShowLargePicDialog dialog = new EducationShowLargePicDialog(this, this, slideimage, null);
                dialog.show();
                break;
            case R.id.tv_close_chat:
                // Collapses the input back to the "have question" entry and hides the keyboard
                // through the decor view's token. Only the message poll stops, and mMsgData and
                // lasttalkid are kept, so reopening fetches only newer messages.
                tvHaveQuestion.setVisibility(View.VISIBLE);
                llInputText.setVisibility(View.GONE);
                llContentTitle.setVisibility(View.GONE);
                View view2 = this.getWindow().getDecorView();
                InputMethodManager inputmanger = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(view2.getWindowToken(), 0);
                if (talkTimer != null) {
                    talkTimer.purge();
                    talkTimer.cancel();
                    talkTimer = null;
                }
                break;
            case R.id.tv_have_question:
                // Slides the panel up from one own height below to its place over 300 ms. It is
                // posted 100 ms later, after the panel is made visible.
                final TranslateAnimation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f);
                ctrlAnimation.setDuration(300);
                llContentTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvHaveQuestion.setVisibility(View.GONE);
                        llInputText.setVisibility(View.VISIBLE);
                        llContentTitle.setVisibility(View.VISIBLE);
                        llContentTitle.startAnimation(ctrlAnimation);
                    }
                }, 100);
                // Fetches messages after the current cursor; the list callback starts polling if
                // it is not already running.
                mPresenter.getCourseAskDetail(slideid + "", lasttalkid);
                break;
            case R.id.tv_send:
                String message = etNotes.getText().toString().trim();
                // A message that is blank after trim is rejected before any request.
                if (TextUtils.isEmpty(message)) {
                    showToast("问题不能为空。");
                    return;
                }
                message = etNotes.getText().toString().trim();
                String tmpMsg = message;
                // The mention text is removed so that only the body is sent; "@X thanks" with the
                // mention "@X " sends "thanks", while the target goes as chatid and aiteUserId.
                if (!"".equals(aiteUserName)) {
                    tmpMsg = tmpMsg.replace(aiteUserName, "");
                }
                // Members may only reply to a chosen message; non-members post a question, with
                // chatid 0 when there is no target. The input is cleared only in sendMsgSuccess.
                if (ismember) {
                    if (chatid == 0) {
                        showToast("请@您要回复的提问者！");
                        break;
                    }
                    mPresenter.sentReply(discussid + "", groupid + "", slideid, slideindex, chatid, 0, aiteUserId, tmpMsg);
                } else {
                    mPresenter.sentQuestion(discussid + "", groupid + "", slideid, slideindex, chatid, 0, aiteUserId, tmpMsg);
                }
                break;
        }
    }

    /**
     * 获取论坛问答请求成功
     *
     * @param courseAskDetailResp 论坛问答集合
     */
    @Override
    public void getMsgListSuccess(DiscussAskDetailResp courseAskDetailResp) {
        try {
            // An empty or null batch leaves the list and cursor unchanged, but the scroll still
            // happens and the poll still starts.
            List<DiscussAskDetailResp.DataBean> msgData = courseAskDetailResp.getData();
            if (msgData != null && msgData.size() != 0) {
                // The cursor moves to the talkid of the last item in this batch; later requests
                // pass it, so already shown messages are not asked for again.
                lasttalkid = courseAskDetailResp.getData().get(courseAskDetailResp.getData().size() - 1).getTalkid() + "";
                mMsgData.addAll(msgData);
                mAdapter.setNewData(mMsgData);
            }
            dicussAskDetailsRv.smoothScrollToPosition(mMsgData.size());
            // Started only once; the first poll runs 5 s after this callback and then every 5 s,
            // on the Timer's background thread. Any exception in this callback is swallowed.
            if (talkTimer == null) {
                talkTimer = new Timer();
                talkTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mPresenter.getCourseAskDetail(slideid + "", lasttalkid);
                    }
                }, 1000 * 5, 1000 * 5);// 5s
            }
        } catch (Exception e) {
        }
    }

    /**
     * 提问成功
     */
    @Override
    public void sendMsgSuccess() {
        try {
            // The target is reset before setText(""), so the watcher sees no mention and does not
            // try to strip one.
            chatid = 0;
            aiteUserName = "";
            aiteUserId = "";
            etNotes.setText("");
            // Refreshes at once instead of waiting for the next poll, so the sent message appears
            // sooner.
            mPresenter.getCourseAskDetail(slideid + "", lasttalkid);
        } catch (Exception e) {
        }
    }

    /**
     * 获取当前正在演讲的小组的id。
     */
    @Override
    public void getDiscussGroupInfoSuccess(DiscussShowingGroupResp discussShowingGroupResp) {
        // A missing groupinfo means no group is presenting; the dialog's ok closes the activity.
        if (discussShowingGroupResp.getData().getGroupinfo() == null) {
            //提示没有小组在答辩。
            EducationShowMsgDialog educationShowMsgDialog = new EducationShowMsgDialog();
            educationShowMsgDialog.title("没有正在答辩的小组，请稍后查看！");
            educationShowMsgDialog.setOnDialogClickListener(new EducationShowMsgDialog.DialogClickListener() {
                @Override
                public void ok() {
                    finish();
                }
            });
            educationShowMsgDialog.show(getSupportFragmentManager());
        } else {
            cardid = discussShowingGroupResp.getData().getGroupinfo().getCardid();
            groupid = discussShowingGroupResp.getData().getGroupinfo().getGroupid();
            List<DiscussShowingGroupResp.DataBean.GroupinfoBean.EvaluatemembersBean> users = discussShowingGroupResp.getData().getGroupinfo().getEvaluatemembers();
            // Membership is true if any evaluating member's userid equals the logged-in USER_ID;
            // nothing here resets it to false.
            for (DiscussShowingGroupResp.DataBean.GroupinfoBean.EvaluatemembersBean bean : users) {
                if (bean.getUserid() == Integer.parseInt(EducationApplication.getUserInfo().getUSER_ID())) {
                    ismember = true;
                }
            }
            slidequantity = discussShowingGroupResp.getData().getGroupinfo().getThsispagecount();
            mPresenter.getPlayingSlide(cardid, discussid);
        }
    }

    /**
     * 正在演讲的ppt图片
     */
    @Override
    public void getDiscussShowingSlideSuccess(DiscussShowingSlideResp discussShowingSlideResp) {
        // A response without data changes nothing; if none had data before, no slide poll starts.
        if (discussShowingSlideResp.getData() != null) {
            slideid = discussShowingSlideResp.getData().getSlideid();
            slideindex = discussShowingSlideResp.getData().getSlideindex();
            cardid = discussShowingSlideResp.getData().getCardid();
            groupid = discussShowingSlideResp.getData().getGroupid();
            groupname = discussShowingSlideResp.getData().getGroupname();
            tvTitleMain.setText(discussname + "/" + groupname);
            slidequantity = discussShowingSlideResp.getData().getThsispagecount();
            ismember = discussShowingSlideResp.getData().getIsmember() == 1;
            // Shown as index over page count, for example "3/12".
            tvPageIndex.setText(slideindex + "/" + slidequantity);
            // The image is reloaded only when the slide changed or the id is 0. Its URL is
            // REPLY_SHOWING_SLIDE_IMAGE_PATH followed by the slide id.
            if (slideid == 0 || slideid != slideidbefore) {
                slideimage = Configs.REPLY_SHOWING_SLIDE_IMAGE_PATH + slideid;
                imgPpt.setImageURI(Uri.parse(slideimage));
                slideidbefore = slideid;
            }
            if (imageTimer == null) {
                imageTimer = new Timer();
                imageTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mPresenter.getPlayingSlide(cardid, discussid);
                    }
                }, 1000 * 5, 1000 * 5);// 5s
            }
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * 跳转到登录界面
     */
    @Override
    public void goLogin() {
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
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Both timers are cancelled before super.onDestroy, so neither calls the presenter after
        // the activity is gone.
        if (this.talkTimer != null) {
            this.talkTimer.purge();
            this.talkTimer.cancel();
            this.talkTimer = null;
        }
        if (this.imageTimer != null) {
            this.imageTimer.purge();
            this.imageTimer.cancel();
            this.imageTimer = null;
        }
        super.onDestroy();
    }
}

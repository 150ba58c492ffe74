/*
 * Shows the slide a presenting group is currently showing, beside a chat of questions and replies,
 * and keeps both fresh by polling. initResource asks the presenter for group info.
 * getDiscussGroupInfoSuccess either closes the screen through a dialog or requests the playing
 * slide, and getDiscussShowingSlideSuccess then re-requests the slide every 5 seconds on
 * imageTimer. Opening the chat fetches messages after lasttalkid, and getMsgListSuccess appends
 * them and starts a second 5-second poll on talkTimer. Long-pressing a message sets the reply
 * target (chatid, aiteUserId, aiteUserName) that sending uses, and onDestroy stops both timers.
 */
package com.belnedex.edu.Ui.PPT.Reply;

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

import com.belnedex.edu.Adapter.studyAdapter.reply.DiscussAskDetailAdapter;
import com.belnedex.edu.Application.EducationApplication;
import com.belnedex.edu.Base.BaseActivity;
import com.belnedex.edu.Http.Configs;
import com.belnedex.edu.Model.resp.studyResp.reply.DiscussAskDetailResp;
import com.belnedex.edu.Model.resp.studyResp.reply.DiscussShowingGroupResp;
import com.belnedex.edu.Model.resp.studyResp.reply.DiscussShowingSlideResp;
import com.belnedex.edu.Presenter.Reply.DiscussAskDetailsPresenter;
import com.belnedex.edu.R;
import com.belnedex.edu.Ui.PPT.Course.IDiscussAskDetailView;
import com.belnedex.edu.Ui.account.LoginActivity;
import com.belnedex.edu.Utils.SoftKeyBoardListener;
import com.belnedex.edu.View.Dialog.EducationShowLargePicDialog;
import com.belnedex.edu.View.Dialog.EducationShowMsgDialog;
import com.belnedex.edu.View.EducationVerticalSmoothScrollRecycleView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 此页面用于学生提问
 */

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
    @BindView(R.id.ll_input_text)
    LinearLayout llInputText;
    @BindView(R.id.tv_have_question)
    TextView tvHaveQuestion;
    @BindView(R.id.tv_close_chat)
    TextView tvCloseChat;
    @BindView(R.id.ll_content_title)
    LinearLayout llContentTitle;
    @BindView(R.id.tv_page_index)
    TextView tvPageIndex;
    /**
     * talkTimer polls chat messages and imageTimer polls the playing slide. Each is created on its
     * first successful response. talkTimer goes back to null when the chat is closed, and
     * imageTimer only in onDestroy.
     */
    private Timer talkTimer, imageTimer;
    private DiscussAskDetailsPresenter mPresenter;
    private DiscussAskDetailAdapter mAdapter;
    private AlphaAnimation mHiddenAction;
    private AlphaAnimation mShowAction;
    private SoftKeyBoardListener listener;

    private int slideid = 0;//幻灯片id
    private int slideidbefore = 0;//上一次显示的幻灯片id
    private int slideindex = 0;//幻灯片索引
    private int slidequantity = 0;//总页数
    private int cardid, groupid;
    private String lasttalkid = "";//显示最后一条记录的talkid
    private String pretalkid = "";
    /**
     * Whether the current user belongs to the presenting group. It is first set from the group's
     * evaluatemembers, then overwritten by every slide response. Members may only send replies.
     */
    private boolean ismember = false;
    private String slideimage;
    /**
     * Handed to the adapter by reference; in this class messages are only appended to it, so it
     * grows for the life of the screen.
     */
    private List<DiscussAskDetailResp.DataBean> mMsgData = new ArrayList<>();
    /**
     * 0 means no reply target is chosen, which blocks members from sending.
     */
    private int chatid = 0;//要回复的消息的chatid
    private String aiteUserId = "";//要@的人的用户id
    private String aiteUserName = "";//要@的人的用户名
    private String discussid;
    private String discussname;
    private String groupname="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_group_show);
        ButterKnife.bind(this);
        initResource();
        Log.e("app.example activity","DiscussGroupShowActivity");
    }

    /**
     * Reads the fileName and discussid extras, starts the group-info request, then wires the
     * adapter, keyboard and text listeners; the presenter callbacks drive everything after that.
     */
    private void initResource() {

        String name = getIntent().getStringExtra("fileName");
        discussname=name;
        this.tvTitleMain.setText(name);
        mPresenter = new DiscussAskDetailsPresenter(this);

        discussid = getIntent().getStringExtra("discussid");
        mPresenter.getDiscusupInfo(discussid);

        // Half-second fades used to hide the slide image while the keyboard is up and to show it
        // again afterwards.
        mShowAction = new AlphaAnimation(0, 1);
        mShowAction.setDuration(500);
        mHiddenAction = new AlphaAnimation(1, 0);
        mHiddenAction.setDuration(500);

        mAdapter = new DiscussAskDetailAdapter(mMsgData, this);
        dicussAskDetailsRv.setAdapter(mAdapter);
        mAdapter.setLongClickLisenter(new DiscussAskDetailAdapter.LongClickLisenter() {
            @Override
            public void LongClickLisenter(int position) {
                // A long press makes the pressed message's author the reply target, unless that
                // author is the current user (USER_ID parsed as an int). With no mention yet,
                // "@name " is prefixed to the input; otherwise the old mention is swapped in
                // place. For example, "@Ann hi" becomes "@Bob hi" after long-pressing Bob's
                // message.
                if (mMsgData.get(position).getUserid() != Integer.parseInt(EducationApplication.getUserInfo().getUSER_ID())) {
                    String newString="";
                    if("".equals(aiteUserName)){
                        aiteUserName="@"+mMsgData.get(position).getUsername()+" ";
                        etNotes.setText(aiteUserName+etNotes.getText());
                    }else{
                        newString = "@"+mMsgData.get(position).getUsername()+" ";
                        String replaced=etNotes.getText().toString().replace(aiteUserName,newString);
                        aiteUserName=newString;
                        etNotes.setText(replaced);
                    }
                    // The message's chatid and author id go out with the next send; the mention
                    // text itself is stripped before sending.
                    chatid = mMsgData.get(position).getChatid();
                    //记录下aiteuserid
                    aiteUserId = mMsgData.get(position).getUserid()+"";
                } else {
                    showMsg("不能@自己！");
                }
            }
        });

        mAdapter.notifyDataSetChanged();

        // Hides the slide while the keyboard is open to give the chat more room, and scrolls to
        // the newest message both when it opens and when it closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                imgPpt.startAnimation(mHiddenAction);
                imgPpt.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
                dicussAskDetailsRv.smoothScrollToPosition(mMsgData.size());
            }

            @Override
            public void keyBoardHide(int height) {
                imgPpt.startAnimation(mShowAction);
                imgPpt.setVisibility(View.VISIBLE);
                dicussAskDetailsRv.smoothScrollToPosition(mMsgData.size());
            }
        });

        etNotes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int index, int i1, int i2) {
                // index is where the edit starts. If it falls inside the mention and the mention
                // no longer appears whole, the leftover is rebuilt by dropping the character at
                // index from aiteUserName. That leftover is removed from the text and the reply
                // target is cleared. Example: mention "@Ann " in "@Ann hi"; deleting the second n
                // (index 3) leaves "@An hi", cutstr is "@An ", and the text becomes "hi".
                String input = etNotes.getText().toString();
                // 编辑破坏了@用户名时，删除剩余部分并清除@信息
                if (!"".equals(aiteUserName)) {
                    if(index<aiteUserName.length()&&input.indexOf(aiteUserName)==-1){
                        String cutstr="";
                        String oldname = aiteUserName;
                        for (int i=0;i<aiteUserName.length();i++){
                            if(i!=index){
                                cutstr+=oldname.charAt(i);
                            }
                        }
                        // The mention is cleared before setText, so the nested watcher call that
                        // setText triggers skips this branch.
                        aiteUserName = "";
                        chatid = 0;
                        aiteUserId = "";
                        input = input.replace(cutstr,"");
                        etNotes.setText(input);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the newest message in view while typing.
                dicussAskDetailsRv.smoothScrollToPosition(mMsgData.size());
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.tv_have_question,R.id.tv_send, R.id.img_ppt, R.id.tv_close_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_have_question:
                // Slides the input panel up from one of its own heights below into place over 300
                // ms. It starts 100 ms later, when the panel is made visible.
                TranslateAnimation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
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
                // Fetches after lasttalkid, which is empty until the first messages arrive.
                mPresenter.getCourseAskDetail(slideid + "",lasttalkid);
                break;
            case R.id.tv_send:
                // Blank or whitespace-only input is rejected.
                if (TextUtils.isEmpty(etNotes.getText().toString().trim())) {
                    showToast("问题不能为空。");
                } else {
                    String charhistory=etNotes.getText().toString().trim();
                    // The mention text is removed from the message body; the target travels
                    // separately as chatid and aiteUserId.
                    if(!"".equals(aiteUserName)){
                        charhistory = charhistory.replace(aiteUserName,"");
                    }
                    // Group members may only reply and must first pick a target by long-press
                    // (chatid not 0). Others send a question, with or without a target.
                    if(ismember){
                        if(chatid==0){
                            showToast("请@您要回复的提问者！");
                        }else{
                            mPresenter.sentReply("" + discussid, "" + groupid, slideid, slideindex, chatid, 0, aiteUserId, charhistory);
                        }
                    }else{
                        mPresenter.sentQuestion("" + discussid, "" + groupid, slideid, slideindex, chatid, 0, aiteUserId, charhistory);
                    }
                }
                break;
            case R.id.img_ppt:
                new EducationShowLargePicDialog(this, DiscussGroupShowActivity.this, slideimage, null).show();
                break;
            case R.id.tv_close_chat:
                tvHaveQuestion.setVisibility(View.VISIBLE);
                llInputText.setVisibility(View.GONE);
                llContentTitle.setVisibility(View.GONE);
                // Closing the chat hides the keyboard and stops message polling, while imageTimer
                // keeps polling the slide. lasttalkid is kept, so reopening fetches only messages
                // newer than those already listed.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
                if (talkTimer != null) {
                    talkTimer.purge();
                    talkTimer.cancel();
                    talkTimer = null;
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

    /**
     * Appends a page of messages and remembers the last one's talkid, so the next request, whether
     * from the poll or after a send, asks only for newer ones. An empty page changes nothing but
     * the scroll. The first call starts talkTimer, which re-requests every 5 seconds after an
     * initial 5-second wait, on the timer's own thread. Exceptions here are swallowed.
     */
    @Override
    public void getMsgListSuccess(DiscussAskDetailResp resp) {

        try {
            List<DiscussAskDetailResp.DataBean> respdata = resp.getData();
            if (respdata != null && respdata.size() != 0) {
                lasttalkid = resp.getData().get(resp.getData().size() - 1).getTalkid()+"";
                mMsgData.addAll(respdata);
                mAdapter.setNewData(mMsgData);
            }
            dicussAskDetailsRv.smoothScrollToPosition(mMsgData.size());
            if (talkTimer == null) {
                talkTimer = new Timer();
                talkTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mPresenter.getCourseAskDetail(slideid + "",lasttalkid);
                    }
                }, 5000, 5000);
            }
        } catch (Exception e) {
        }
    }

    /**
     * After a successful send, the reply target and input are cleared and new messages are fetched
     * at once instead of waiting for the next poll.
     */
    @Override
    public void sendMsgSuccess() {
        try {
            chatid = 0;
            aiteUserId = "";
            etNotes.setText("");
            aiteUserName = "";
            mPresenter.getCourseAskDetail(slideid + "",lasttalkid);
        } catch (Exception e) {
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    /**
     * Clears the stored user data and opens login with CLEAR_TASK and NEW_TASK, so this screen and
     * the rest of its task leave the back stack.
     */
    @Override
    public void goLogin() {
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(DiscussGroupShowActivity.this, LoginActivity.class);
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

    /**
     * Both polls are stopped before the activity goes away, so no timer task keeps calling the
     * presenter.
     */
    @Override
    protected void onDestroy() {
        if (talkTimer != null) {
            talkTimer.purge();
            talkTimer.cancel();
            talkTimer = null;
        }
        if (imageTimer != null) {
            imageTimer.purge();
            imageTimer.cancel();
            imageTimer = null;
        }
        super.onDestroy();
    }

    /**
     * With no presenting group, a dialog whose OK finishes the screen is shown and nothing else is
     * requested. Otherwise the card and group ids, page count and membership are stored.
     * Membership is true if any evaluator's userid equals the current USER_ID. The playing slide
     * is then requested, which starts the slide poll.
     */
    @Override
    public void getDiscussGroupInfoSuccess(DiscussShowingGroupResp discussShowingGroupResp) {
        if(discussShowingGroupResp.getData().getGroupinfo()==null){
            EducationShowMsgDialog dialog=new EducationShowMsgDialog();
            dialog.title("没有正在答辩的小组，请稍后查看！");
            dialog.setOnDialogClickListener(new EducationShowMsgDialog.DialogClickListener() {
                @Override
                public void ok() {
                    finish();
                }
            });
            dialog.show(getSupportFragmentManager());
        }else{
            cardid=discussShowingGroupResp.getData().getGroupinfo().getCardid();
            groupid=discussShowingGroupResp.getData().getGroupinfo().getGroupid();
            for (DiscussShowingGroupResp.DataBean.GroupinfoBean.EvaluatemembersBean bean:discussShowingGroupResp.getData().getGroupinfo().getEvaluatemembers()) {
                if (bean.getUserid() == Integer.parseInt(EducationApplication.getUserInfo().getUSER_ID())) {
                    ismember = true;
                }
            }
            slidequantity=discussShowingGroupResp.getData().getGroupinfo().getThsispagecount();
            mPresenter.getPlayingSlide(cardid,discussid);
        }
    }

    /**
     * Each slide response overwrites the ids, group name, page count and membership, so later
     * polls use the newest cardid. A null data block leaves everything untouched, and until the
     * first non-null response imageTimer is not started.
     */
    @Override
    public void getDiscussShowingSlideSuccess(DiscussShowingSlideResp discussShowingSlideResp) {
        if(discussShowingSlideResp.getData()!=null){
            slideid = discussShowingSlideResp.getData().getSlideid();//幻灯片id
            slideindex = discussShowingSlideResp.getData().getSlideindex();//幻灯片索引第几页
            cardid=discussShowingSlideResp.getData().getCardid();
            groupid=discussShowingSlideResp.getData().getGroupid();
            groupname = discussShowingSlideResp.getData().getGroupname();
            this.tvTitleMain.setText(discussname+"/"+groupname);
            slidequantity = discussShowingSlideResp.getData().getThsispagecount();
            ismember = discussShowingSlideResp.getData().getIsmember()==1?true:false;

            // Shows the position as index/total, e.g. 3/10.
            tvPageIndex.setText(slideindex+ "/" + slidequantity);
            // The image is reloaded only when the slide changes: two polls returning slideid 12
            // load it once, while slideid 0 reloads on every poll. slideimage keeps the URL for
            // the large-picture dialog.
            if (slideid == 0 || slideid != slideidbefore) {
                slideimage = Configs.REPLY_SHOWING_SLIDE_IMAGE_PATH + slideid;
                imgPpt.setImageURI(Uri.parse(slideimage));
                slideidbefore = slideid;
            }

            // Started only once; each tick re-requests the slide with the latest cardid and
            // discussid.
            if (imageTimer == null) {
                imageTimer = new Timer();
                imageTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mPresenter.getPlayingSlide(cardid,discussid);
                    }
                }, 5000, 5000);
            }
        }
    }
}

/*
 * Shows one student's answers on a single slide. The chat id, student id and name come from saved
 * state or the intent and are passed to the presenter. The presenter's reply arrives through
 * getChatList, which fills the header texts, slide image and answer list. While the soft keyboard
 * is up the slide image fades out and is removed from layout, and the list scrolls to its end;
 * tapping the slide opens an enlarged view of it.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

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
import com.norbetro.educationapp.Adapter.studyAdapter.reply.ReplyMemberInnerDetailPageChatAdapter;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Http.Configs;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMemberInnerDetailPageChatResp;
import com.norbetro.educationapp.Presenter.Reply.ReplyMemberInnerDetailPageChatPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyMemberInnerDetailPageChatView;
import com.norbetro.educationapp.Utils.SoftKeyBoardListener;
import com.norbetro.educationapp.View.Dialog.EducationShowLargePicDialog;
import com.norbetro.educationapp.View.EducationVerticalSmoothScrollRecycleView;

import java.util.ArrayList;
import java.util.List;

public class ReplyMemberInnerDetailPageChatActivity extends BaseActivity implements IReplyMemberInnerDetailPageChatView {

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
    @BindView(R.id.tv_question_count)
    TextView tvQuestionCount;
    @BindView(R.id.img_ppt)
    SimpleDraweeView imgPpt;
    @BindView(R.id.course_ask_details_rv)
    EducationVerticalSmoothScrollRecycleView courseAskDetailsRv;
    /**
     * These three values key the presenter request and are saved in onSaveInstanceState so they
     * survive recreation.
     */
    private String chatid;
    private String studentid;
    private String studentname;

    private ReplyMemberInnerDetailPageChatPresenter mPresenter;

    /**
     * Starts empty and is handed to the adapter; getChatList replaces it with the server list.
     */
    private List<ReplyMemberInnerDetailPageChatResp.DataBean.ListBean> mDataList = new ArrayList<>();
    private ReplyMemberInnerDetailPageChatAdapter mAdapter;

    private SoftKeyBoardListener listener;
    private AlphaAnimation mShowAction;
    private AlphaAnimation mHiddenAction;
    /**
     * Remains empty until getChatList sets it, so tapping the slide before a reply opens the
     * dialog with an empty path.
     */
    private String pathUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_member_inner_detail_page_chat);
        // Must come before initResource, which uses the bound views.
        ButterKnife.bind(this);
        // After recreation the saved bundle wins over the intent; a missing key gives null either
        // way.
        if (null != savedInstanceState) {
            this.chatid = savedInstanceState.getString("chatid");
            this.studentid = savedInstanceState.getString("studentid");
            this.studentname = savedInstanceState.getString("studentname");

        } else {
            this.chatid = getIntent().getStringExtra("chatid");
            this.studentid = getIntent().getStringExtra("studentid");
            this.studentname = getIntent().getStringExtra("studentname");
        }
        initResource();
        Log.e("dev.log activity", "ReplyMemberInnerDetailPageChatActivity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match the ones read in onCreate.
        outState.putString("chatid", chatid);
        outState.putString("studentid", studentid);
        outState.putString("studentname", studentname);
    }

    private void initResource() {

        // The presenter receives this activity as its view and answers through the
        // IReplyMemberInnerDetailPageChatView callbacks below.
        mPresenter = new ReplyMemberInnerDetailPageChatPresenter(this);

        mAdapter = new ReplyMemberInnerDetailPageChatAdapter(mDataList, this);
        courseAskDetailsRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Fade-in and fade-out of 500 ms, used for the slide image when the keyboard hides and
        // shows.
        mShowAction = new AlphaAnimation(0.0f, 1.0f);
        mShowAction.setDuration(500);

        mHiddenAction = new AlphaAnimation(1.0f, 0.0f);
        mHiddenAction.setDuration(500);

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //软键盘弹起
                imgPpt.startAnimation(mHiddenAction);
                // GONE takes the image out of layout, not just out of sight.
                imgPpt.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
                // Position equals the item count, so the scroll aims at the end of the list.
                courseAskDetailsRv.smoothScrollToPosition(mDataList.size());
            }

            @Override
            public void keyBoardHide(int height) {
                //软键盘隐藏
                imgPpt.startAnimation(mShowAction);
                imgPpt.setVisibility(View.VISIBLE);
                courseAskDetailsRv.smoothScrollToPosition(mDataList.size());
            }
        });


        // A null studentname is shown as the text "null" by string concatenation.
        tvTitleMain.setText(studentname + "的回答");
        // The request is sent last, once the adapter and keyboard listener exist to receive its
        // results.
        mPresenter.getList(studentid, chatid);

    }

    @Override
    public void getChatList(ReplyMemberInnerDetailPageChatResp resp) {
        mDataList.clear();
        // Header texts use the reply's counts; for example a slideindex of 3 gives "第3页", page 3.
        tvFileName.setText("第" + resp.getData().getSlideindex() + "页");
        tvIndex.setText("本组成员在本页回答数：" + resp.getData().getTitlecount() + "次");
        tvQuestionCount.setText(studentname + "在本页回答数：" + resp.getData().getChatcount() + "次");

        // Image address is the server base plus the slide's path; the same string is kept in
        // pathUrl for the enlarged view.
        imgPpt.setImageURI(Uri.parse(Configs.SERVER_URL + resp.getData().getSlideImage()));
        pathUrl = Configs.SERVER_URL + resp.getData().getSlideImage();
        // A null list becomes an empty one, so the adapter and the scroll calls never get null.
        mDataList = resp.getData().getList() != null ? resp.getData().getList() : new ArrayList<ReplyMemberInnerDetailPageChatResp.DataBean.ListBean>();
        mAdapter.setNewData(mDataList);
    }

    @Override
    public void showProgress() {
        // Skips the dialog while the activity is closing.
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

    /**
     * Back and slide taps share this handler and are told apart by view id.
     */
    @OnClick({R.id.btn_back, R.id.img_ppt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.img_ppt:
                // Opens the enlarged image of the current slide from pathUrl.
                new EducationShowLargePicDialog(this, this, pathUrl, null).show();
                break;
        }
    }
}

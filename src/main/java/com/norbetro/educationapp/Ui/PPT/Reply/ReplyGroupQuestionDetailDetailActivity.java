/*
 * Lets a user view one slide's question thread for a group, post a question, or mark the question
 * as needing no reply. Nine values identify the thread and the slide. They come from intent extras
 * on first launch and from the saved bundle after recreation, and onSaveInstanceState writes them
 * back under the same keys. initResource builds the presenter and adapter, fills the header,
 * attaches keyboard and text listeners, and asks the presenter for the thread by chatid. The
 * presenter answers through the IReplyGroupQuestionDetailView callbacks. The status field decides
 * whether the title button and back navigation ask for confirmation.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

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
import com.norbetro.educationapp.Adapter.studyAdapter.reply.ReplyGroupQuestionDetailAdapter;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyGroupQuestionDetailResp;
import com.norbetro.educationapp.Presenter.Reply.ReplyGroupQuestionDetailPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyGroupQuestionDetailView;
import com.norbetro.educationapp.Utils.SoftKeyBoardListener;
import com.norbetro.educationapp.View.Dialog.EducationActionSheetDialog;
import com.norbetro.educationapp.View.Dialog.EducationShowLargePicDialog;
import com.norbetro.educationapp.View.EducationVerticalSmoothScrollRecycleView;

import java.util.ArrayList;
import java.util.List;

public class ReplyGroupQuestionDetailDetailActivity extends BaseActivity implements IReplyGroupQuestionDetailView {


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
     * Backing list for the adapter. It is replaced as a whole when a response arrives, and its
     * size is the scroll target in every scroll call here.
     */
    private List<ReplyGroupQuestionDetailResp.DataBean> mDataList = new ArrayList<>();
    private ReplyGroupQuestionDetailAdapter mAdapter;
    private SoftKeyBoardListener listener;


    private String discussid;
    private String ismust;
    private String groupid;
    private String fileName;
    private String chatid;
    private String slideid;
    private String slideindex;
    private String slidePath;
    /**
     * Only the value 1 is tested. It sets the title button text, enables marking the question as
     * no reply, and makes leaving the screen ask for confirmation. Any other value disables all
     * three, and both sendAsk and saveNoReply set it to 2.
     */
    private int status;

    private ReplyGroupQuestionDetailPresenter mPresenter;
    private AlphaAnimation mShowAction;
    private AlphaAnimation mHiddenAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_group_question_detail);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            discussid = savedInstanceState.getString("discussid");
            ismust = savedInstanceState.getString("ismust");
            groupid = savedInstanceState.getString("groupid");
            fileName = savedInstanceState.getString("fileName");
            chatid = savedInstanceState.getString("chatid");
            slideid = savedInstanceState.getString("slideid");
            slideindex = savedInstanceState.getString("slideindex");
            slidePath = savedInstanceState.getString("slidePath");
            // A default of 2 makes a missing status behave like any value other than 1.
            status = savedInstanceState.getInt("status", 2);
        } else {
            discussid = getIntent().getStringExtra("discussid");
            ismust = getIntent().getStringExtra("ismust");
            groupid = getIntent().getStringExtra("groupid");
            fileName = getIntent().getStringExtra("fileName");
            chatid = getIntent().getStringExtra("chatid");
            slideid = getIntent().getStringExtra("slideid");
            slideindex = getIntent().getStringExtra("slideindex");
            slidePath = getIntent().getStringExtra("slidePath");
            status = getIntent().getIntExtra("status", 2);
        }
        initResource();

        Log.e("devlog activity", "ReplyGroupQuestionDetailDetailActivity");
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
        outState.putInt("status", status);
    }

    private void initResource() {
        mPresenter = new ReplyGroupQuestionDetailPresenter(this);
        // With status other than 1 the button shows empty text; its click still reaches
        // onViewClicked but does nothing there.
        if (status == 1) {
            btnTitleAnyEvent.setText("标记为不回复");
        } else {
            btnTitleAnyEvent.setText("");
        }

        // The adapter starts on the empty list; the thread content arrives later through
        // getGroupQuestionDetailList.
        mAdapter = new ReplyGroupQuestionDetailAdapter(mDataList, this);
        courseAskDetailsRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();


        tvTitleMain.setText("疑问回复");
        tvFileName.setText("答辩文件：" + fileName);
        tvIndex.setText("第" + slideindex + "页");
        // The same slidePath is passed to the large-picture dialog when the image is tapped.
        imgPpt.setImageURI(Uri.parse(slidePath));

        // Two 500 ms fades, reused by the keyboard listener: one hides the slide image when the
        // keyboard opens and the other restores it when the keyboard closes.
        mShowAction = new AlphaAnimation(0.0f, 1.0f);
        mShowAction.setDuration(500);
        mHiddenAction = new AlphaAnimation(1.0f, 0.0f);
        mHiddenAction.setDuration(500);


        /**
         * 监听输入软键盘是否显示以及其显示的高度
         */
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Setting the image to GONE lets the list take its space. Notifying the adapter
                // before scrolling keeps the scroll in step with the current items.
                imgPpt.startAnimation(mHiddenAction);
                imgPpt.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
                courseAskDetailsRv.smoothScrollToPosition(mDataList.size());
            }

            @Override
            public void keyBoardHide(int height) {
                imgPpt.startAnimation(mShowAction);
                imgPpt.setVisibility(View.VISIBLE);
                courseAskDetailsRv.smoothScrollToPosition(mDataList.size());
            }
        });

        // 聊天输入框文本变化监听
        etNotes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 每次编辑完输入框中的内容，滚动到底部
                courseAskDetailsRv.smoothScrollToPosition(mDataList.size());
            }
        });

        // Loads the thread for chatid; the results come back through this class's view callbacks.
        mPresenter.getGroupQuestionDetail(chatid);


    }

    @Override
    public void getGroupQuestionDetailList(ReplyGroupQuestionDetailResp resp) {
        try {


            // mDataList is replaced by the response list, or an empty list when there is none, so
            // later scroll targets use the new size. Any exception in this block is swallowed.
            mDataList = resp.getData() != null ? resp.getData() : new ArrayList<ReplyGroupQuestionDetailResp.DataBean>();
            // The adapter is handed the new list object, so the adapter and mDataList keep
            // referring to the same list.
            mAdapter.setNewData(mDataList);
            courseAskDetailsRv.smoothScrollToPosition(mDataList.size());

        } catch (Exception e) {

        }
    }

    @Override
    public void sendAsk() {
        // Resets status to 2, which empties the title button text and removes the back
        // confirmation. It then reloads the thread by chatid so the list is rebuilt, and clears
        // the input box.
        status = 2;
        btnTitleAnyEvent.setText("");
        mPresenter.getGroupQuestionDetail(chatid);
        etNotes.setText("");
    }

    @Override
    public void saveNoReply() {
        // Status is reset before finishing; the screen then closes without any confirmation
        // dialog.
        status = 2;
        finish();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }


    /**
     * The progress and login callbacks are empty, so presenter calls to them have no visible
     * effect on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void goLogin() {

    }

    @Override
    public void onBackPressed() {
        // With status 1, confirming closes the screen and cancel leaves it open. super is not
        // called, so the activity closes only through finish.
        if (status == 1) {
            EducationActionSheetDialog educationActionSheetDialog = new EducationActionSheetDialog(ReplyGroupQuestionDetailDetailActivity.this, "当前问题未被处理，是否确认返回？", "确认", "取消", true, this);
            educationActionSheetDialog.setListener(new EducationActionSheetDialog.OnButtonClickListener() {
                @Override
                public void ok() {
                    finish();
                }

                @Override
                public void cancel() {

                }
            });
            educationActionSheetDialog.show();
        } else {
            finish();

        }
    }


    @OnClick({R.id.btn_back, R.id.btn_title_any_event, R.id.img_ppt, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Same confirm-then-finish behaviour as onBackPressed.
            case R.id.btn_back:

                if (status == 1) {
                    EducationActionSheetDialog educationActionSheetDialog = new EducationActionSheetDialog(ReplyGroupQuestionDetailDetailActivity.this, "当前问题未被处理，是否确认返回？", "确认", "取消", true, this);
                    educationActionSheetDialog.setListener(new EducationActionSheetDialog.OnButtonClickListener() {
                        @Override
                        public void ok() {
                            finish();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    educationActionSheetDialog.show();
                } else {
                    finish();
                }
                break;
            case R.id.btn_title_any_event:

                // Acts only when status is 1. After confirmation it sends the identifying values
                // to saveQuestionno; otherwise the click does nothing.
                if (status == 1) {

                    EducationActionSheetDialog educationActionSheetDialog = new EducationActionSheetDialog(ReplyGroupQuestionDetailDetailActivity.this, "确认标记当前问题无需回复？", "确认", "取消", true, this);
                    educationActionSheetDialog.setListener(new EducationActionSheetDialog.OnButtonClickListener() {
                        @Override
                        public void ok() {
                            mPresenter.saveQuestionno(discussid, groupid, slideid, slideindex, chatid, ismust);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    educationActionSheetDialog.show();

                }
                break;
            case R.id.img_ppt:
                // Opens the slide at slidePath in a large-picture dialog.
                EducationShowLargePicDialog showLargePicDialog = new EducationShowLargePicDialog(this, this, slidePath, null);
                showLargePicDialog.show();
                break;
            case R.id.tv_send:

                // The input is trimmed both for this check and for the send. For example, " hi "
                // is sent as "hi", while whitespace-only text such as "   " shows the
                // empty-question toast and sends no request.
                if (TextUtils.isEmpty(etNotes.getText().toString().trim())) {
                    showToast("问题不能为空");
                } else {
                    mPresenter.saveQuestion(discussid, groupid, slideid, slideindex, etNotes.getText().toString().trim(), chatid, ismust);
                }

                break;
        }
    }
}

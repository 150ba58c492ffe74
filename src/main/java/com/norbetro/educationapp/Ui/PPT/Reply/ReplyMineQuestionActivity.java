/*
 * Lists the current user's own questions in a defense discussion and opens a detail screen for the
 * tapped question. The discussion id, file name, max count and group id come from the intent on
 * first start, or from the saved bundle after recreation. The list is requested in onResume, so it
 * is fetched again each time the screen comes back to the front; the presenter answers through
 * getQuesitonListSuccess, which swaps the adapter's data. When the presenter reports an expired
 * login, goLogin clears the stored user and restarts at the login screen in a new task.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.educationapp.Adapter.studyAdapter.reply.ReplyMineQuestionAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Http.Configs;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMineQuesitonResp;
import com.norbetro.educationapp.Presenter.Reply.ReplyMineQuestionPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyMineQuestionView;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ReplyMineQuestionActivity extends BaseActivity implements IReplyMineQuestionView {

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

    //答辩讨论的id
    private String discussid;
    private String fileName;
    private String maxcount;
    private String groupid;
    private String ALLorITEM = "0";
    @BindView(R.id.rv_mine_question)
    EducationLinearVerticalRecyclerView rvMineQuestion;

    private ReplyMineQuestionPresenter mPresenter;
    private ReplyMineQuestionAdapter mAdapter;
    /**
     * Starts empty so initResource can attach the adapter before any response, and each load
     * replaces it with the response's list.
     */
    private List<ReplyMineQuesitonResp.DataBean> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_mine_question);
        ButterKnife.bind(this);
        // After recreation the saved values win over the intent, using the same four keys that
        // onSaveInstanceState writes.
        if (savedInstanceState != null) {
            //如果有保存的数据，恢复
            discussid = savedInstanceState.getString("discussid");
            fileName = savedInstanceState.getString("fileName");
            maxcount = savedInstanceState.getString("maxcount");
            groupid = savedInstanceState.getString("groupid");
        } else {//如果没有保存的数据，需要填入新的值
            discussid = getIntent().getStringExtra("discussid");
            fileName = getIntent().getStringExtra("fileName");
            maxcount = getIntent().getStringExtra("maxcount");
            groupid = getIntent().getStringExtra("groupid");
        }
        initResource();
        Log.e("devtag activity", "ReplyMineQuestionActivity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("discussid", discussid);
        outState.putString("fileName", fileName);
        outState.putString("maxcount", maxcount);
        outState.putString("groupid", groupid);
    }

    private void initResource() {
        // This builds the presenter and adapter but sends no request; onResume runs after onCreate
        // and loads the list.
        mPresenter = new ReplyMineQuestionPresenter(this);
        mAdapter = new ReplyMineQuestionAdapter(mDataList);
        rvMineQuestion.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        //设置标题
        tvTitleMain.setText("我的提问");

        rvMineQuestion.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every extra except the discussion id comes from the tapped row. The "" prefix
                // turns a null file name, ismust flag or group id into the text "null".
                Intent intent = new Intent(ReplyMineQuestionActivity.this, ReplyMineQuestionDetailActivity.class);
                intent.putExtra("discussid", discussid);
                intent.putExtra("fileName", "" + mAdapter.getData().get(position).getThsisfilename());
                intent.putExtra("ismust", "" + mAdapter.getData().get(position).getIsmust());
                intent.putExtra("groupid", "" + mAdapter.getData().get(position).getGroupid());
                intent.putExtra("chatid", mAdapter.getData().get(position).getChatid());
                intent.putExtra("slideid", mAdapter.getData().get(position).getSlideid());
                intent.putExtra("slideindex", mAdapter.getData().get(position).getSlideindex());
                // The slide url from the row is appended to Configs.SERVER_URL, so the row is
                // expected to hold a path relative to that server address.
                intent.putExtra("slidePath", Configs.SERVER_URL + mAdapter.getData().get(position).getSlideurl());
                startActivity(intent);

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // After onCreate the presenter is set, so every return to this screen sends a fresh
        // request for this discussion's questions.
        if (mPresenter != null) {
            mPresenter.getMineQuestionList(discussid);
        }
    }

    @Override
    public void getQuesitonListSuccess(ReplyMineQuesitonResp resp) {
        // The adapter is handed the response's own list. The empty view goes into the list's
        // parent, so a response with no questions shows the no-data layout.
        if (mDataList != null) mDataList.clear();
        mDataList = resp.getData();
        mAdapter.setNewData(mDataList);
        if (rvMineQuestion != null) {
            mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvMineQuestion.getParent());
        }
    }

    @Override
    public void showProgress() {
        // The isFinishing check stops dialog calls on a closing activity, for example when a load
        // started in onResume finishes after the user leaves.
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
        try {
            // The stored user and its info are cleared before login opens, so the login screen
            // starts without the expired session.
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            // The toast tells the user the login has expired and asks them to log in again.
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(this, LoginActivity.class);
            // CLEAR_TASK together with NEW_TASK removes every activity in the current task, this
            // one included, so pressing back from login cannot return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}

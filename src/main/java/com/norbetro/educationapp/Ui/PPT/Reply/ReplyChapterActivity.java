/*
 * Shows the chapter list for one discussion and group. It reads discussid and groupid from saved
 * state or from the launching intent, asks ReplyChapterPresenter for the list, and fills
 * ReplyChapterAdapter when the presenter calls back through IReplyChapterView. Each chapter's
 * contributor names are joined into one comma-separated string before display. Tapping a row opens
 * ReplyChapterDetailActivity with that row's data; a 500 ms window and the isclickable flag guard
 * the tap.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.educationapp.Adapter.studyAdapter.reply.ReplyChapterAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyChapterResp;
import com.norbetro.educationapp.Presenter.Reply.ReplyChapterPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyChapterView;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReplyChapterActivity extends BaseActivity implements IReplyChapterView {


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
    EducationLinearVerticalRecyclerView rv;


    private ReplyChapterPresenter mPresenter;
    private ReplyChapterAdapter mAdapter;
    /**
     * Ids passed to the presenter. onSaveInstanceState persists them, so a recreated activity
     * requests the same list.
     */
    private String discussid;
    private String groupid;
    /**
     * Time of the last accepted row tap. It starts at 0, so the first tap passes the 500 ms check
     * whenever the clock reading exceeds 500.
     */
    private long currentTime;
    private List<ReplyChapterResp.DataBean> mResponseList = new ArrayList<>();
    /**
     * Cleared when a detail screen is launched and set back to true in onPause and onResume. This
     * blocks further launches from taps until the activity is paused.
     */
    private boolean isclickable = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_chapter);
        ButterKnife.bind(this);
        // A non-null bundle means the activity is being recreated, so the saved ids take
        // precedence over the intent extras.
        if (savedInstanceState != null){
            discussid = savedInstanceState.getString("discussid");
            groupid = savedInstanceState.getString("groupid");
        } else {
            discussid = getIntent().getStringExtra("discussid");
            groupid = getIntent().getStringExtra("groupid");
        }
        initResource();
        Log.e("devtag.example activity", "ReplyChapterActivity");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("discussid", discussid);
        outState.putString("groupid", groupid);
    }

    private void initResource() {
        mPresenter = new ReplyChapterPresenter(this);
        mPresenter.getReplyChapterList(discussid, groupid);
        // The adapter starts with the empty list. Rows appear only after getChapterListSuccess
        // hands it the response data.
        mAdapter = new ReplyChapterAdapter(mResponseList);
        rv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                long nowTimeMills = TimeUtils.getNowTimeMills();
                // Example: with currentTime at 1000, a tap at 1300 is ignored because 300 is not
                // more than 500. A tap at 1600 is accepted and becomes the new currentTime.
                if (nowTimeMills - currentTime > 500) {
                    currentTime = nowTimeMills;
                    if (isclickable) {
                        isclickable = false;
                        Intent intent = new Intent(ReplyChapterActivity.this, ReplyChapterDetailActivity.class);
                        // The row's DataBean is cast to Serializable for the extra, so that class
                        // must implement Serializable or this cast throws ClassCastException.
                        intent.putExtra("chapter_data", (Serializable) mAdapter.getData().get(position));
                        startActivity(intent);
                    }
                }
            }
        });
        tvTitleMain.setText("章节人员");
    }

    @Override
    protected void onResume() {
        super.onResume();
        isclickable = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isclickable = true;
    }

    @Override
    public void getChapterListSuccess(ReplyChapterResp response) {
        mResponseList = response.getData();
        for (int i = 0; i < mResponseList.size(); i++) {
            StringBuilder chapterpeople = new StringBuilder();
            for (int j = 0; j < mResponseList.get(i).getContributors().size(); j++) {
                // Only contributors whose iscontributor is 1 are added to the names.
                if (mResponseList.get(i).getContributors().get(j).getIscontributor() == 1) {
                    chapterpeople.append(mResponseList.get(i).getContributors().get(j).getUsername());
                    chapterpeople.append(",");
                }
            }
            // drop the trailing separator when at least one name was added
            int end = chapterpeople.length() > 0 ? chapterpeople.length() - 1 : 0;
            // Example: names A and B build "A,B," of length 4, so end is 3, giving "A,B". With no
            // qualifying names, end is 0 and the text is empty.
            mResponseList.get(i).setChapterpeople(chapterpeople.toString().substring(0, end));
        }
        // Gives the adapter the new list, which the row-click handler then reads through
        // getData().
        mAdapter.setNewData(mResponseList);
    }

    @Override
    public void showProgress() {
        // Avoids touching the dialog once the activity is finishing.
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

    /**
     * Clears the stored user and user info, shows a toast and starts LoginActivity. Any exception
     * along the way is swallowed, so a failure leaves the user on this screen.
     */
    @Override
    public void goLogin() {
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(this, LoginActivity.class);
            // CLEAR_TASK together with NEW_TASK makes LoginActivity the root of a fresh task,
            // which removes this and earlier activities from the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception ignored) {

        }
    }

    /**
     * Wired to btn_back by the binding class; it only closes this screen.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}

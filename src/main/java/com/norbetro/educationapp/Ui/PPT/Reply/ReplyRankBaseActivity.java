/*
 * Hosts two ranking pages in a pager and switches between them with the title-bar button.
 * changeFlag records which page is shown and, together with the discussion id, survives recreation
 * through the saved state. initResource sets the page, title and button label from changeFlag, and
 * each toggle in onViewClicked updates all three again. Swiping is not used to change pages; every
 * page change here is done with setCurrentItem.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Adapter.studyAdapter.reply.ReplyRankPagerAdapter;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationNoScorllViewPager;

public class ReplyRankBaseActivity extends BaseActivity {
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
    @BindView(R.id.vp_rank)
    EducationNoScorllViewPager vpRank;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    private ReplyRankPagerAdapter mAdapter;
    private String discussId;
    /**
     * false means page 0 (individual) is shown, true means page 1 (group). The flag is written
     * to the saved state.
     */
    private boolean changeFlag = false;

    /**
     * Returns the id taken from the saved state or from the discussid extra.
     */
    public String getDiscussId() {
        return discussId;
    }

    public void setDiscussId(String discussId) {
        this.discussId = discussId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_rank_base);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            discussId = savedInstanceState.getString("discussId");
            changeFlag = savedInstanceState.getBoolean("changeFlag", false);
        } else {
            // The intent key is lower-case discussid while the saved-state key is discussId; each
            // must match its own source.
            discussId = getIntent().getStringExtra("discussid");
        }
        initResource();
        Log.e("jdoe.dev activity","ReplyRankBaseActivity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("discussId", discussId);
        outState.putBoolean("changeFlag", changeFlag);
    }

    private void initResource(){
        mAdapter = new ReplyRankPagerAdapter(getSupportFragmentManager());
        vpRank.setAdapter(mAdapter);
        // A limit of 2 keeps both pages alive, so toggling does not recreate them.
        vpRank.setOffscreenPageLimit(2);
        // Passing false skips the scroll animation, so a recreated activity opens directly on the
        // saved page.
        vpRank.setCurrentItem(changeFlag ? 1 : 0, false);
        tvTitleMain.setText(changeFlag ? "小组完整榜单" : "个人完整榜单");
        btnTitleAnyEvent.setText(changeFlag ? "按人查看" : "按组查看");
    }

    @OnClick({R.id.btn_back, R.id.btn_title_any_event})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_title_any_event:
                // Toggle between the individual ranking (page 0) and the group ranking (page 1)
                if (changeFlag) {
                    // Each branch sets the flag, page, title and label together so that they match
                    // what initResource would show for the same flag.
                    btnTitleAnyEvent.setText("按组查看");
                    changeFlag = false;
                    vpRank.setCurrentItem(0, false);
                    tvTitleMain.setText("个人完整榜单");
                } else {
                    tvTitleMain.setText("小组完整榜单");
                    btnTitleAnyEvent.setText("按人查看");
                    changeFlag = true;
                    vpRank.setCurrentItem(1, false);
                }
                break;
        }
    }
}

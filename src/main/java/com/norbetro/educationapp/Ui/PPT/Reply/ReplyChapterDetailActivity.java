/*
 * Shows one reply chapter: its name and a vertical list of its contributors. The chapter object
 * arrives as a serializable "chapter_data" extra on first launch. onSaveInstanceState writes it
 * back under the same key, so a recreated activity reads it from the saved bundle instead.
 * initRespurce then fills the title, the chapter name and the adapter from it.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Adapter.studyAdapter.reply.ReplyChapterDetailAdapter;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyChapterResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

public class ReplyChapterDetailActivity extends BaseActivity {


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
    @BindView(R.id.rv_teammates)
    EducationLinearVerticalRecyclerView rvTeammates;
    @BindView(R.id.tv_chapter_name)
    TextView tvChapterName;
    /**
     * The only source of the screen's content. It must be non-null by the time initRespurce runs,
     * because both the name and the contributor list are read from it.
     */
    private ReplyChapterResp.DataBean mChapterBean = null;
    private ReplyChapterDetailAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_chapter_detail);
        ButterKnife.bind(this);

        // A saved bundle takes priority over the intent, so after recreation the chapter used is
        // the one onSaveInstanceState stored.
        if (savedInstanceState != null) {
            mChapterBean = (ReplyChapterResp.DataBean) savedInstanceState.getSerializable("chapter_data");
        } else {
            mChapterBean = (ReplyChapterResp.DataBean) getIntent().getSerializableExtra("chapter_data");
        }
        initRespurce();

        Log.e("devlog activity", "ReplyChapterDetailActivity");
    }




    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("chapter_data", mChapterBean);
    }


    private void initRespurce() {
        tvTitleMain.setText("关联人员");
        // Appending "" turns a null chapter name into the text "null" before setText is called.
        tvChapterName.setText(mChapterBean.getChaptername()+"");
        // The adapter gets the contributor list directly; notifyDataSetChanged after setAdapter
        // asks the list to draw those items.
        mAdapter = new ReplyChapterDetailAdapter(mChapterBean.getContributors());
        rvTeammates.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}

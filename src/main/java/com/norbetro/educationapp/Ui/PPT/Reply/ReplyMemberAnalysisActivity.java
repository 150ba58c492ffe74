/*
 * Shows one student's results in a reply discussion: leader score, final teacher score, reading
 * time, question count, reading completion and group activity, each with a class rank and an
 * in-group rank. The four identifying strings come from the launching intent, or from saved state
 * after the activity is recreated, and onSaveInstanceState writes them back. initResource creates
 * the presenter. Each onResume asks it to load the analysis, which comes back through
 * getReplyMemberSuccess and is kept in mResp. Taps open two detail screens with the same four
 * strings, or show the leader or teacher comment in a dialog once data has loaded.
 */
package com.norbetro.educationapp.Ui.PPT.Reply;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMemberAnalysisResp;
import com.norbetro.educationapp.Presenter.Reply.ReplyMemberAnalysisPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyMemberAnalysisView;
import com.norbetro.educationapp.View.Dialog.EducationShowToastDialog;

public class ReplyMemberAnalysisActivity extends BaseActivity implements IReplyMemberAnalysisView {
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
    @BindView(R.id.rl_each)
    RelativeLayout rlEach;
    @BindView(R.id.rl_inner)
    RelativeLayout rlInner;
    @BindView(R.id.tv_leader_score)
    TextView tvLeaderScore;
    @BindView(R.id.tv_group_leader)
    TextView tvGroupLeader;
    @BindView(R.id.tv_class_leader)
    TextView tvClassLeader;
    @BindView(R.id.ll_leader)
    LinearLayout llLeader;
    @BindView(R.id.tv_teacher_score)
    TextView tvTeacherScore;
    @BindView(R.id.tv_group_teacher)
    TextView tvGroupTeacher;
    @BindView(R.id.tv_class_teacher)
    TextView tvClassTeacher;
    @BindView(R.id.ll_teacher)
    LinearLayout llTeacher;
    @BindView(R.id.tv_longtime)
    TextView tvLongtime;
    @BindView(R.id.tv_group_longtime)
    TextView tvGroupLongtime;
    @BindView(R.id.tv_class_longtime)
    TextView tvClassLongtime;
    @BindView(R.id.tv_ask_question)
    TextView tvAskQuestion;
    @BindView(R.id.tv_group_question)
    TextView tvGroupQuestion;
    @BindView(R.id.tv_class_question)
    TextView tvClassQuestion;
    @BindView(R.id.tv_read_percent)
    TextView tvReadPercent;
    @BindView(R.id.tv_group_read_percent)
    TextView tvGroupReadPercent;
    @BindView(R.id.tv_class_read_percent)
    TextView tvClassReadPercent;
    @BindView(R.id.tv_group_precent)
    TextView tvGroupPrecent;
    @BindView(R.id.tv_group_group_precent)
    TextView tvGroupGroupPrecent;
    @BindView(R.id.tv_class_group_precent)
    TextView tvClassGroupPrecent;


    /**
     * Created in initResource with this activity as its view, so results and progress calls come
     * back to the methods below.
     */
    private ReplyMemberAnalysisPresenter mPresenter;

    /**
     * Latest analysis data; null until the first successful load, which is why the comment dialogs
     * check it before use.
     */
    private ReplyMemberAnalysisResp.DataBean mResp;


    /**
     * These four strings identify the analysis to load and are forwarded to both detail screens;
     * any of them is null if the matching extra or saved key is absent.
     */
    private String discussid;
    private String groupid;
    private String studentid;
    private String studentname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_member_analysis);
        ButterKnife.bind(this);
        // Saved state takes priority, so values survive recreation even if the intent is
        // different.
        if (savedInstanceState != null) {
            this.discussid = savedInstanceState.getString("discussid");
            this.groupid = savedInstanceState.getString("groupid");
            this.studentid = savedInstanceState.getString("studentid");
            this.studentname = savedInstanceState.getString("studentname");
        } else {
            this.discussid = getIntent().getStringExtra("discussid");
            this.groupid = getIntent().getStringExtra("groupid");
            this.studentid = getIntent().getStringExtra("studentid");
            this.studentname = getIntent().getStringExtra("studentname");
        }
        // Must follow ButterKnife.bind, because initResource writes to tvTitleMain.
        initResource();
        Log.e("tester.cc activity", "ReplyMemberAnalysisActivity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("discussid", discussid);
        outState.putString("groupid", groupid);
        outState.putString("studentid", studentid);
        outState.putString("studentname", studentname);
    }

    private void initResource() {
        mPresenter = new ReplyMemberAnalysisPresenter(this);
        // String concatenation turns a null studentname into the text "null", giving "null的表现" as
        // the title.
        tvTitleMain.setText(studentname + "的表现");

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, for example after closing a detail screen, so
        // the figures are reloaded each time; the check covers any resume before the presenter is
        // set.
        if (mPresenter != null) {
            mPresenter.getMemberAnalysis(this.discussid, this.groupid, this.studentid);

        }
    }

    @Override
    public void getReplyMemberSuccess(ReplyMemberAnalysisResp resp) {
        // Replaces earlier data, so the comment dialogs always read the most recent response.
        mResp = resp.getData();

        // Only an evaluated flag of exactly 1 shows the score and ranks; any other value, for
        // example 0, shows "组长评价：--" and dashes for both ranks.
        if (mResp.getLeaderscore().getEvaluated() == 1) {
            tvLeaderScore.setText("组长评价：" + mResp.getLeaderscore().getValue() + "分");
            tvClassLeader.setText("班级排名：" + mResp.getLeaderscore().getClassrank());
            tvGroupLeader.setText("组内排名：" + mResp.getLeaderscore().getGrouprank());
        } else {
            tvLeaderScore.setText("组长评价：--");
            tvClassLeader.setText("班级排名：--");
            tvGroupLeader.setText("组内排名：--");
        }

        // The teacher block follows the same rule as the leader block, using its own evaluated
        // flag.
        if (mResp.getTeacherscore().getEvaluated() == 1) {
            tvTeacherScore.setText("最终评价：" + mResp.getTeacherscore().getValue() + "分");
            tvClassTeacher.setText("班级排名：" + mResp.getTeacherscore().getClassrank());
            tvGroupTeacher.setText("组内排名：" + mResp.getTeacherscore().getGrouprank());
        } else {
            tvTeacherScore.setText("最终评价：--");
            tvClassTeacher.setText("班级排名：--");
            tvGroupTeacher.setText("组内排名：--");
        }

        // The remaining four metrics have no evaluated flag and are always printed as value plus
        // unit, for example a value of 12 gives "阅读时长：12分钟".
        tvLongtime.setText("阅读时长：" + mResp.getReadingminutes().getValue() + "分钟");
        tvClassLongtime.setText("班级排名：" + mResp.getReadingminutes().getClassrank());
        tvGroupLongtime.setText("组内排名：" + mResp.getReadingminutes().getGrouprank());

        tvAskQuestion.setText("提问数量：" + mResp.getSubmitquestions().getValue() + "个");
        tvClassQuestion.setText("班级排名：" + mResp.getSubmitquestions().getClassrank());
        tvGroupQuestion.setText("组内排名：" + mResp.getSubmitquestions().getGrouprank());

        tvReadPercent.setText("阅读完整度：" + mResp.getReadingcompletion().getValue() + "%");
        tvClassReadPercent.setText("班级排名：" + mResp.getReadingcompletion().getClassrank());
        tvGroupReadPercent.setText("组内排名：" + mResp.getReadingcompletion().getGrouprank());

        // Here the class rank goes to tvClassGroupPrecent and the in-group rank to
        // tvGroupGroupPrecent, matching the pattern of the other metrics.
        tvGroupPrecent.setText("组内活跃度：" + mResp.getGroupactivity().getValue() + "%");
        tvClassGroupPrecent.setText("班级排名：" + mResp.getGroupactivity().getClassrank());
        tvGroupGroupPrecent.setText("组内排名：" + mResp.getGroupactivity().getGrouprank());

    }

    @Override
    public void showProgress() {
        // Skips the dialog while the activity is finishing, since a load started in onResume may
        // report back after finish() was called.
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
     * One handler for all five clickable views; the binding routes each click here and the switch
     * picks the action by id.
     */
    @OnClick({R.id.btn_back, R.id.rl_each, R.id.rl_inner, R.id.ll_leader, R.id.ll_teacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_each:
                Intent eachIntent = new Intent(this, ReplyMemberMustJudgeListActivity.class);
                eachIntent.putExtra("discussid", discussid);
                eachIntent.putExtra("groupid", groupid);
                // Prefixing "" makes a null studentid or studentname arrive as the text "null",
                // while discussid and groupid are passed unchanged and can arrive as null.
                eachIntent.putExtra("studentid", "" + studentid);
                eachIntent.putExtra("studentname", "" + studentname);
                startActivity(eachIntent);
                break;
            case R.id.rl_inner:
                Intent inerIntent = new Intent(this, ReplyMemberInnerDetailActivity.class);
                inerIntent.putExtra("discussid", discussid);
                inerIntent.putExtra("groupid", groupid);
                inerIntent.putExtra("studentid", "" + studentid);
                inerIntent.putExtra("studentname", "" + studentname);
                startActivity(inerIntent);
                break;
            case R.id.ll_leader:
                // the analysis may not have been loaded yet
                if (mResp != null && !TextUtils.isEmpty(mResp.getLeaderscore().getComment())) {
                    // TextUtils.isEmpty is true for both null and "", so a tap shows nothing when
                    // the leader left no comment.
                    EducationShowToastDialog educationShowToastDialog1 = new EducationShowToastDialog(this, this,
                            mResp.getLeaderscore().getComment(), "组长评价");
                    educationShowToastDialog1.show();
                }
                break;
            case R.id.ll_teacher:
                // The teacher comment follows the same rule: the tap is ignored before data loads
                // or when the comment is empty.
                if (mResp != null && !TextUtils.isEmpty(mResp.getTeacherscore().getComment())) {
                    EducationShowToastDialog educationShowToastDialog2 = new EducationShowToastDialog(this, this,
                            mResp.getTeacherscore().getComment(), "教师评价");
                    educationShowToastDialog2.show();
                }
                break;
        }
    }

}

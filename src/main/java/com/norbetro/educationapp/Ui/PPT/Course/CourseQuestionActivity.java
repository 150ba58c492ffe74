/*
 * Shows the per-question analysis for one teaching record. Summary figures arrive as intent extras
 * and are shown as given. The question list is requested from CourseQuestionPresenter, which
 * answers through the ICourseQuestionListView callbacks: getQuestionListSuccess swaps the
 * adapter's data, and the progress, message and login callbacks drive dialogs, toasts and
 * re-login. Two header buttons choose the sort key and flip a shared sort direction before
 * requesting the list again. onResume and onPause bracket each visible period, and onNetChange
 * briefly fades in a title strip.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Adapter.studyAdapter.course.CourseQuestionAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.course.CourseQuestionResp;
import com.norbetro.educationapp.Presenter.course.CourseQuestionPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CourseQuestionActivity extends BaseActivity implements ICourseQuestionListView{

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
    @BindView(R.id.course_tv_score_all)
    TextView courseTvScoreAll;
    @BindView(R.id.course_tv_answer_count)
    TextView courseTvAnswerCount;
    @BindView(R.id.course_tv_current_score)
    TextView courseTvCurrentScore;
    @BindView(R.id.course_tv_check)
    TextView courseTvCheck;
    @BindView(R.id.tv_questint_count_filter)
    TextView tvQuestintCountFilter;
    @BindView(R.id.view_index)
    View viewIndex;
    @BindView(R.id.iv_index)
    ImageView ivIndex;
    @BindView(R.id.rl_filter_index)
    RelativeLayout rlFilterIndex;
    @BindView(R.id.tv_score_precent_filter)
    TextView tvScorePrecentFilter;
    @BindView(R.id.view_score)
    View viewScore;
    @BindView(R.id.iv_score)
    ImageView ivScore;
    @BindView(R.id.rl_filter_score_precent)
    RelativeLayout rlFilterScorePrecent;
    @BindView(R.id.course_quesiton_lv)
    ListView courseQuesitonLv;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * Built once in initResource over the still empty mDataList; later data reaches it through
     * setNewData.
     */
    private CourseQuestionAdapter mAdapter;

    private CourseQuestionPresenter mPrensenter;
    /**
     * Sent to the presenter as ""+teachingId, so a missing extra goes out as the text "null".
     */
    private String teachingId;
    private String scoreall;
    private String answercount;
    private String currentscore;
    private String checkstatus;
    /**
     * Sort key: 1 after the index header is tapped, 2 after the score header is tapped.
     */
    private int sortby = 1;
    /**
     * Sort direction. Every header tap toggles it between 1 and 2, and both keys share it, so
     * switching keys does not reset it.
     */
    private int sortorder = 1;

    /**
     * Formatted time of the last onResume; onPause reads it as the start of the record.
     */
    private String startdate;
    /**
     * 0 when the extra is absent; only the value 1 makes onPause save a record.
     */
    private int istemp;

    private List<CourseQuestionResp.DataBean> mDataList = new ArrayList<>();
    private AlphaAnimation mShowBottomAction;
    private AlphaAnimation mHiddenBottomAction;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_question);
        // Binding has to follow setContentView, because the views it looks up belong to that
        // layout. It must also precede initResource, which writes to those views.
        ButterKnife.bind(this);
        initResource();
        Log.e("liming.cc activity", "CourseQuestionActivity");
    }

    private void initResource() {
        tvTitleMain.setText("题目分析");
        mPrensenter = new CourseQuestionPresenter(this);
        teachingId = getIntent().getStringExtra("teachingid");
        scoreall = getIntent().getStringExtra("scoreall");
        answercount = getIntent().getStringExtra("answercount");
        currentscore = getIntent().getStringExtra("currentscore");
        checkstatus = getIntent().getStringExtra("checkstatus");
        istemp = getIntent().getIntExtra("istemp",0);
        courseTvScoreAll.setText(scoreall);
        courseTvAnswerCount.setText(answercount);
        courseTvCurrentScore.setText(currentscore);
        courseTvCheck.setText(checkstatus);
        // getQuestionListSuccess calls mAdapter.setNewData, so this request relies on its answer
        // arriving after the adapter is created on the next line.
        mPrensenter.getQuesiton(""+teachingId,""+sortby,""+sortorder);
        mAdapter = new CourseQuestionAdapter(mDataList,CourseQuestionActivity.this,CourseQuestionActivity.this);
        courseQuesitonLv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        initAnimation();
    }

    @OnClick({R.id.btn_back, R.id.rl_filter_index, R.id.rl_filter_score_precent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                CourseQuestionActivity.this.finish();
                break;
            // Worked case: sortorder starts at 1, so the first tap shows the down arrow and
            // requests sortby 1, order 2. A second tap shows the up arrow and requests order 1.
            case R.id.rl_filter_index:
                sortby = 1;
                tvQuestintCountFilter.setTextColor(getResources().getColor(R.color.color_green_deep));
                tvScorePrecentFilter.setTextColor(getResources().getColor(R.color.text_color_common ));
                viewIndex.setVisibility(View.VISIBLE);
                viewScore.setVisibility(View.GONE);
                ivScore.setVisibility(View.GONE);
                ivIndex.setVisibility(View.VISIBLE);
                if(sortorder == 1){
                    ivIndex.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow_new));
                    sortorder = 2;
                }
                else{
                    ivIndex.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow_new));
                    sortorder = 1;
                }
                mPrensenter.getQuesiton(""+teachingId,""+sortby,""+sortorder);
                break;
            // Same toggle on key 2. Because sortorder is shared, tapping here after one index tap
            // (order 2) shows the up arrow and requests sortby 2, order 1.
            case R.id.rl_filter_score_precent:
                sortby = 2;
                tvQuestintCountFilter.setTextColor(getResources().getColor(R.color.text_color_common));
                tvScorePrecentFilter.setTextColor(getResources().getColor(R.color.color_green_deep));
                viewIndex.setVisibility(View.GONE);
                viewScore.setVisibility(View.VISIBLE);
                ivScore.setVisibility(View.VISIBLE);
                ivIndex.setVisibility(View.GONE);
                if(sortorder == 1){
                    ivScore.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow_new));
                    sortorder = 2;
                }
                else {
                    ivScore.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow_new));
                    sortorder = 1;
                }
                mPrensenter.getQuesiton(""+teachingId,""+sortby,""+sortorder);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMService.statsStart(this, getClass().getName());
        // Stored as text through TimeUtils so it can be passed straight to saveRecord.
        startdate = TimeUtils.date2String(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When istemp is 1, each pause sends one record spanning the latest resume up to now, so
        // leaving and returning produces several records.
        String enddate = TimeUtils.date2String(new Date());
        if(istemp == 1){
            mPrensenter.saveRecord(teachingId,startdate,enddate,"3");
        }
        UMService.statsEnd(this, getClass().getName());
    }

    @Override
    public void getQuestionListSuccess(CourseQuestionResp resp) {
        // The field now points to the response list, and the adapter is given that same list. The
        // view jumps back to the first row after every load, including each re-sort.
        mDataList = resp.getData();
        mAdapter.setNewData(mDataList);
        courseQuesitonLv.setSelection(0);
    }

    @Override
    public void showProgress() {
        // Skipped once the activity is finishing, so late presenter callbacks do not touch the
        // dialog of a closing screen.
        if (!CourseQuestionActivity.this.isFinishing()) {
            showProgressDialog("");
        }
    }

    @Override
    public void hideProgress() {
        if (!CourseQuestionActivity.this.isFinishing()) {
            hideProgressDialog();
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        // Clears the stored user before starting LoginActivity. CLEAR_TASK together with NEW_TASK
        // empties the current task, so login becomes its only activity and back cannot return
        // here. Any exception is ignored.
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(CourseQuestionActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Fades of 1000 ms each, created once and reused by every onNetChange call.
     */
    private void initAnimation() {
        mShowBottomAction = new AlphaAnimation(0,1);
        mShowBottomAction.setDuration(1000);
        mHiddenBottomAction = new AlphaAnimation(1,0);
        mHiddenBottomAction.setDuration(1000);
    }

    @Override
    public void onNetChange(boolean netMobile) {
        super.onNetChange(netMobile);
        // When netMobile is false the title strip fades in and, 5000 ms later, fades out and is
        // hidden. Each call posts its own delayed hide.
        if (!netMobile) {
            llTitle.startAnimation(mShowBottomAction);
            llTitle.setVisibility(View.VISIBLE);

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    llTitle.startAnimation(mHiddenBottomAction);
                    llTitle.setVisibility(View.GONE);
                }
            }, 5000);
        }
    }



}

/*
 * Shows the ranking of students for one exam, chosen by the "testid" intent extra. Each onResume
 * asks ExamAnalysisRankPresenter for the ranking, and the results come back through the
 * IExamRankView callbacks below. getExamRankListSuccess splits the students into participants and
 * non-participants, then reapplies the spinner filter and the current sort, and refreshes the
 * spinner counts. Tapping a column header flips the ASC/DESC order, which all columns share, and
 * re-sorts the shown list by student number, score or time; tied students get the same rank. When
 * istemp is 1, each span from resume to pause is reported through saveClick.
 */
package com.norbetro.educationapp.Ui.PPT.Exam;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Adapter.CommonSpinnerAdapter;
import com.norbetro.educationapp.Adapter.studyAdapter.exam.ExamRankAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.exam.ExamRankResp;
import com.norbetro.educationapp.Presenter.exam.ExamAnalysisRankPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class ExamRankActivity extends BaseActivity implements IExamRankView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.rl_spinner)
    RelativeLayout rlSpinner;
    @BindView(R.id.tv_student_no)
    TextView tvStudentNo;
    @BindView(R.id.iv_student_no)
    ImageView ivStudentNo;
    @BindView(R.id.view_student_no)
    View viewStudentNo;
    @BindView(R.id.rl_student_no)
    RelativeLayout rlStudentNo;
    @BindView(R.id.tv_score_no)
    TextView tvScoreNo;
    @BindView(R.id.iv_score_no)
    ImageView ivScoreNo;
    @BindView(R.id.view_score_no)
    View viewScoreNo;
    @BindView(R.id.rl_score_no)
    RelativeLayout rlScoreNo;
    @BindView(R.id.tv_answer_time)
    TextView tvAnswerTime;
    @BindView(R.id.iv_answer_time)
    ImageView ivAnswerTime;
    @BindView(R.id.view_answer_time)
    View viewAnswerTime;
    @BindView(R.id.rl_answer_time)
    RelativeLayout rlAnswerTime;
    @BindView(R.id.exam_rank_rl)
    EducationLinearVerticalRecyclerView examRankRl;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * Shows whichever of the three student lists the spinner selects; sortByCondition sorts and
     * ranks the list this adapter returns from getData().
     */
    private ExamRankAdapter examRankAdapter;
    private CommonSpinnerAdapter spinnerAdapter;
    /**
     * Built with this activity as its view, so its results come back through the callback methods
     * below.
     */
    private ExamAnalysisRankPresenter mPresenter;
    private String testid;
    private String startdate;
    private AlphaAnimation mShowBottomAction;
    private AlphaAnimation mHiddenBottomAction;

    /**
     * Read from the "istemp" extra with a default of 1; only the value 1 makes onPause report the
     * viewing time.
     */
    private int istemp;

    // 学生状态，0 全部， 1，参与，2，未参与
    private String whichStatus = "0";
    /**
     * Sort column used by sortByCondition: 0 student number, 1 score, 2 answer time. It starts at
     * 0, so the first loaded list is sorted by student number.
     */
    private int sortStutus = 0;

    //排序状态，ASC正序/DESC逆序
    private String order = "ASC";

    /**
     * Every student from the last response; the two lists below hold the same objects split by
     * joinstatus.
     */
    private List<ExamRankResp.DataBean.StudentlistBean> mDataList = new ArrayList<>();
    /**
     * Students whose joinstatus is anything other than 2.
     */
    private List<ExamRankResp.DataBean.StudentlistBean> mDataListIn = new ArrayList<>();
    /**
     * Students whose joinstatus is 2.
     */
    private List<ExamRankResp.DataBean.StudentlistBean> mDataListOut = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_rank);
        ButterKnife.bind(this);
        initResource();
        Log.e("devlog activity", "ExamRankActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Taken at every resume so that onPause reports only the latest visible span.
        startdate = TimeUtils.date2String(new Date());
        // Reloads on every resume, so returning to the screen refreshes the ranking under the
        // current filter and sort.
        mPresenter.getExamRank(testid);
        UMService.statsStart(this, this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Compared before the time is reported, so screens opened with istemp other than 1 send
        // nothing.
        if (istemp == 1) {
            String enddate = TimeUtils.date2String(new Date());
            mPresenter.saveClick(testid, startdate, enddate, "EXAM_ANALYSIS_RANK");
        }
        UMService.statsEnd(this, this.getClass().getName());
    }

    private void initResource() {
        tvTitleMain.setText("学生排行");
        mPresenter = new ExamAnalysisRankPresenter(this);
        testid = getIntent().getStringExtra("testid");
        istemp = getIntent().getIntExtra("istemp", 1);
        // Starts on the still-empty mDataList; rows appear only after getExamRankListSuccess fills
        // the lists.
        examRankAdapter = new ExamRankAdapter(mDataList, getApplicationContext());
        examRankRl.setAdapter(examRankAdapter);
        examRankAdapter.notifyDataSetChanged();

        // Spinner
        String[] data = {"全部学生(0)", "已参与学生(0)", "未参与学生(0)"};
        spinnerAdapter = new CommonSpinnerAdapter(data, this, 16, true);
        spinner.setAdapter(spinnerAdapter);
        spinnerAdapter.notifyDataSetChanged();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position matches the whichStatus code it stores: 0 all, 1 participated, 2
                // not participated. The newly chosen list is re-sorted at once with the current
                // column and order.
                switch (position) {
                    case 0:// 全部学生
                        examRankAdapter.setNewData(mDataList);
                        sortByCondition(sortStutus);
                        whichStatus = "0";
                        spinnerAdapter.setmPosition(0);
                        break;
                    case 1:// 已参与学生
                        examRankAdapter.setNewData(mDataListIn);
                        sortByCondition(sortStutus);
                        whichStatus = "1";
                        spinnerAdapter.setmPosition(1);
                        break;
                    case 2:// 未参与学生
                        examRankAdapter.setNewData(mDataListOut);
                        sortByCondition(sortStutus);
                        whichStatus = "2";
                        spinnerAdapter.setmPosition(2);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        initAnimation();
    }

    /**
     * Each header tap highlights its own column, hides the other two arrows and underlines, and
     * flips the shared order before re-sorting.
     */
    @OnClick({R.id.btn_back, R.id.rl_student_no, R.id.rl_score_no, R.id.rl_answer_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_student_no:
                sortStutus = 0;
                tvStudentNo.setTextColor(getResources().getColor(R.color.color_green_deep));
                tvScoreNo.setTextColor(getResources().getColor(R.color.text_color_common));
                tvAnswerTime.setTextColor(getResources().getColor(R.color.text_color_common));
                viewStudentNo.setVisibility(View.VISIBLE);
                viewAnswerTime.setVisibility(View.GONE);
                viewScoreNo.setVisibility(View.GONE);
                ivStudentNo.setVisibility(View.VISIBLE);
                ivAnswerTime.setVisibility(View.GONE);
                ivScoreNo.setVisibility(View.GONE);
                // The order flips on every tap: from ASC the list becomes DESC with a down arrow,
                // otherwise it becomes ASC with an up arrow.
                if ("ASC".equals(order)) {
                    ivStudentNo.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow_new));
                    order = "DESC";
                } else {
                    ivStudentNo.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow_new));
                    order = "ASC";
                }
                sortByCondition(sortStutus);
                break;
            case R.id.rl_score_no:
                sortStutus = 1;
                tvStudentNo.setTextColor(getResources().getColor(R.color.text_color_common));
                tvScoreNo.setTextColor(getResources().getColor(R.color.color_green_deep));
                tvAnswerTime.setTextColor(getResources().getColor(R.color.text_color_common));
                viewStudentNo.setVisibility(View.GONE);
                viewAnswerTime.setVisibility(View.GONE);
                viewScoreNo.setVisibility(View.VISIBLE);
                ivStudentNo.setVisibility(View.GONE);
                ivAnswerTime.setVisibility(View.GONE);
                ivScoreNo.setVisibility(View.VISIBLE);
                if ("ASC".equals(order)) {
                    ivScoreNo.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow_new));
                    order = "DESC";
                } else {
                    ivScoreNo.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow_new));
                    order = "ASC";
                }
                sortByCondition(sortStutus);
                break;
            case R.id.rl_answer_time:
                sortStutus = 2;
                tvStudentNo.setTextColor(getResources().getColor(R.color.text_color_common));
                tvScoreNo.setTextColor(getResources().getColor(R.color.text_color_common));
                tvAnswerTime.setTextColor(getResources().getColor(R.color.color_green_deep));
                viewStudentNo.setVisibility(View.GONE);
                viewAnswerTime.setVisibility(View.VISIBLE);
                viewScoreNo.setVisibility(View.GONE);
                ivStudentNo.setVisibility(View.GONE);
                ivAnswerTime.setVisibility(View.VISIBLE);
                ivScoreNo.setVisibility(View.GONE);
                if ("ASC".equals(order)) {
                    ivAnswerTime.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow_new));
                    order = "DESC";
                } else {
                    ivAnswerTime.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow_new));
                    order = "ASC";
                }
                sortByCondition(sortStutus);
                break;
        }
    }

    /**
     * Sorts the adapter's current list in place by column type and direction, then numbers the
     * rows with shared ranks for ties. Example with scores sorted DESC as 90, 90, 80: the ranks
     * become 1, 1, 3.
     */
    private void sortByCondition(int type) {
        List<ExamRankResp.DataBean.StudentlistBean> dataList = examRankAdapter.getData();
        switch (type) {
            case 0:// 0 按学号排序
                if ("ASC".equals(order)) {
                    Collections.sort(dataList, new Comparator<ExamRankResp.DataBean.StudentlistBean>() {
                        @Override
                        public int compare(ExamRankResp.DataBean.StudentlistBean str1, ExamRankResp.DataBean.StudentlistBean str2) {
                            // Student numbers are compared as strings, so "10" sorts before "9".
                            return str1.getStudentno().compareTo(str2.getStudentno());
                        }
                    });
                } else {
                    Collections.sort(dataList, new Comparator<ExamRankResp.DataBean.StudentlistBean>() {
                        @Override
                        public int compare(ExamRankResp.DataBean.StudentlistBean str1, ExamRankResp.DataBean.StudentlistBean str2) {
                            return str2.getStudentno().compareTo(str1.getStudentno());
                        }
                    });
                }
                // countNo is the rank being handed out. countNum counts how many rows share the
                // current value, so the next distinct value skips over the tied rows.
                int countNo = 0;
                int countNum = 1;
                for (int i = 0; i < dataList.size(); i++) {
                    // A row equal to the one before it takes the same rank and makes the tie group
                    // larger.
                    if (i != 0 && dataList.get(i).getStudentno().equals(dataList.get(i - 1).getStudentno())) {
                        dataList.get(i).setRank(countNo);
                        countNum += 1;
                    } else {
                        // A new value moves the rank forward by the size of the previous group;
                        // for 90, 90, 80 this gives 1 + 2 = 3 at the third row.
                        countNo += countNum;
                        countNum = 1;
                    }
                    // True only for the first row of a group; later tied rows were already given
                    // their rank above.
                    if (countNum == 1) {
                        dataList.get(i).setRank(countNo);
                    }
                }
                examRankAdapter.setNewData(dataList);
                // Scrolls back to the top because the order of the rows has changed.
                examRankRl.smoothScrollToPosition(0);
                break;
            case 1:// 1按成绩排序
                if ("ASC".equals(order)) {
                    Collections.sort(dataList, new Comparator<ExamRankResp.DataBean.StudentlistBean>() {
                        @Override
                        public int compare(ExamRankResp.DataBean.StudentlistBean o1, ExamRankResp.DataBean.StudentlistBean o2) {
                            // Returns only the sign of the score difference, -1, 0 or 1, which
                            // gives ascending order.
                            return o1.getExamscores() - o2.getExamscores() == 0 ? 0 : ((o1.getExamscores() - o2.getExamscores() > 0) ? 1 : -1);
                        }
                    });
                } else {
                    Collections.sort(dataList, new Comparator<ExamRankResp.DataBean.StudentlistBean>() {
                        @Override
                        public int compare(ExamRankResp.DataBean.StudentlistBean o1, ExamRankResp.DataBean.StudentlistBean o2) {
                            // The same comparison with the operands swapped, which gives
                            // descending order.
                            return o2.getExamscores() - o1.getExamscores() == 0 ? 0 : ((o2.getExamscores() - o1.getExamscores() > 0) ? 1 : -1);
                        }
                    });
                }
                int countNo2 = 0;
                int countNum2 = 1;
                for (int i = 0; i < dataList.size(); i++) {
                    // Ties are found by exact equality of scores, so only identical scores share a
                    // rank.
                    if (i != 0 && dataList.get(i).getExamscores() == dataList.get(i - 1).getExamscores()) {
                        dataList.get(i).setRank(countNo2);
                        countNum2 += 1;
                    } else {
                        countNo2 += countNum2;
                        countNum2 = 1;
                    }
                    if (countNum2 == 1) {
                        dataList.get(i).setRank(countNo2);
                    }
                }
                examRankAdapter.setNewData(dataList);
                examRankRl.smoothScrollToPosition(0);
                break;
            case 2:// 2按用时排序
                if ("ASC".equals(order)) {
                    Collections.sort(dataList, new Comparator<ExamRankResp.DataBean.StudentlistBean>() {
                        @Override
                        public int compare(ExamRankResp.DataBean.StudentlistBean o1, ExamRankResp.DataBean.StudentlistBean o2) {
                            // The time difference is cast to int and used directly as the
                            // comparison result.
                            return (int) (o1.getOrdertime() - o2.getOrdertime());
                        }
                    });
                } else {
                    Collections.sort(dataList, new Comparator<ExamRankResp.DataBean.StudentlistBean>() {
                        @Override
                        public int compare(ExamRankResp.DataBean.StudentlistBean o1, ExamRankResp.DataBean.StudentlistBean o2) {
                            return (int) (o2.getOrdertime() - o1.getOrdertime());
                        }
                    });
                }
                int countNo3 = 0;
                int countNum3 = 1;
                for (int i = 0; i < dataList.size(); i++) {
                    // Equal answer times share a rank, using the same tie counting as the other
                    // two columns.
                    if (i != 0 && dataList.get(i).getOrdertime() == dataList.get(i - 1).getOrdertime()) {
                        dataList.get(i).setRank(countNo3);
                        countNum3 += 1;
                    } else {
                        countNo3 += countNum3;
                        countNum3 = 1;
                    }
                    if (countNum3 == 1) {
                        dataList.get(i).setRank(countNo3);
                    }
                }
                examRankAdapter.setNewData(dataList);
                examRankRl.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    public void getExamRankListSuccess(ExamRankResp examRankResp) {
        // Any exception here is logged. A missing student list is shown as an empty one.
        // The screen keeps whatever state it had reached.
        try {
            List<ExamRankResp.DataBean.StudentlistBean> studentlist = examRankResp.getData().getStudentlist();
            // clear() empties the list object the adapter may still be showing, and the
            // students from the response are then copied into it.
            mDataListOut.clear();
            mDataListIn.clear();
            mDataList.clear();
            if (studentlist != null) {
                mDataList.addAll(studentlist);
            }
            // joinstatus 2 means not participated, matching the spinner's third entry; every other
            // value counts as participated.
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).getJoinstatus() == 2) {
                    mDataListOut.add(mDataList.get(i));
                } else {
                    mDataListIn.add(mDataList.get(i));
                }
            }
            // Puts the list for the filter the spinner last chose back into the adapter, so a
            // reload does not reset the user's choice.
            if ("0".equals(whichStatus)) {
                examRankAdapter.setNewData(mDataList);
            } else if ("1".equals(whichStatus)) {
                examRankAdapter.setNewData(mDataListIn);
            } else if ("2".equals(whichStatus)) {
                examRankAdapter.setNewData(mDataListOut);
            }
            // Must follow setNewData, because sortByCondition works on whatever list the adapter
            // holds.
            sortByCondition(sortStutus);
            // The labels carry the list sizes; for example 30 students with 4 of them at
            // joinstatus 2 give 30, 26 and 4.
            String[] data = {"全部学生(" + mDataList.size() + ")", "已参与学生(" + mDataListIn.size() + ")", "未参与学生(" + mDataListOut.size() + ")"};
            spinnerAdapter.setNewData(data);
            // Set after the data, so the layout_no_data view replaces the list whenever the
            // selected list is empty.
            if (examRankRl != null && examRankAdapter != null) {
                examRankAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) examRankRl.getParent());
            }
        } catch (Exception e) {
            Log.e("ExamRankActivity", "getExamRankListSuccess", e);
        }
    }

    @Override
    public void showProgress() {
        // Skipped while the activity is finishing, so no dialog is shown or dismissed on a window
        // that is going away.
        if (!isFinishing()) {
            this.showProgressDialog("");
        }
    }

    @Override
    public void hideProgress() {
        if (!isFinishing()) {
            this.hideProgressDialog();
        }
    }

    @Override
    public void showMsg(String msg) {
        // Shows the presenter's message as a toast.
        this.showToast(msg);
    }

    @Override
    public void goLogin() {
        // Clears the stored user and login data before opening LoginActivity; any exception is
        // ignored, so nothing is opened after a failure.
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent _Intent = new Intent(this, LoginActivity.class);
            // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so
            // Back cannot return to this screen.
            _Intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            _Intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(_Intent);
        } catch (Exception e) {
        }
    }

    // 添加bottombar 出现/隐藏动画
    private void initAnimation() {
        // Both fades last 1000 ms; onNetChange needs them, so they are built at the end of
        // initResource during onCreate.
        mShowBottomAction = new AlphaAnimation(0, 1);
        mShowBottomAction.setDuration(1000);

        mHiddenBottomAction = new AlphaAnimation(1, 0);
        mHiddenBottomAction.setDuration(1000);
    }

    @Override
    public void onNetChange(boolean netWorkState) {
        super.onNetChange(netWorkState);
        if (!netWorkState) {
            llTitle.startAnimation(mShowBottomAction);
            llTitle.setVisibility(View.VISIBLE);
            // Created on the main thread, so the delayed Runnable also runs there and can change
            // the view.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    llTitle.startAnimation(mHiddenBottomAction);
                    llTitle.setVisibility(View.GONE);
                }
            }, 5000);
        }
    }

}

/*
 * Shows a ranked list of students for one sub-activity, with a spinner that filters all,
 * participating or non-participating students and four tappable column headers that re-sort the
 * list. The activity is passed to EvaluationRankPresenter and implements the IEvaluationRankView
 * callbacks getRank, showProgress, hideProgress, showMsg and goLogin; each resume asks the
 * presenter for the ranking again. getRank splits the response into three list fields, and both
 * the spinner listener and onViewClicked hand work to sortByCondition, which sorts whatever list
 * the adapter holds and writes a rank into each row. The fields whichStatus, sortStutus and order
 * keep the current filter, sort key and direction, so a refreshed response appears with the same
 * choices applied. onPause sends the start and end time of each visit back through the presenter.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.educationapp.Adapter.CommonSpinnerAdapter;
import com.norbetro.educationapp.Adapter.studyAdapter.evaluation.EvaluationRankAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationRankResp;
import com.norbetro.educationapp.Presenter.evaluation.EvaluationRankPresenter;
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

/**
 * Screen that fetches, filters, sorts and ranks students for the sub-activity named in the
 * launching Intent, acting as the view for its presenter.
 */
public class EvaluationRankActivity extends BaseActivity implements IEvaluationRankView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    /**
     * Each of the four sort headers has a RelativeLayout tap target, a TextView, an underline View
     * and an arrow ImageView; onViewClicked highlights one header's set and hides the other three.
     */
    @BindView(R.id.view_judge_others)
    View viewJudgeOthers;
    @BindView(R.id.tv_judge_others)
    TextView tvJudgeOthers;
    @BindView(R.id.rl_judge_others)
    RelativeLayout rlJudgeOthers;
    @BindView(R.id.evaluation_rank_rl)
    EducationLinearVerticalRecyclerView evaluationRankRl;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_spinner)
    RelativeLayout rlSpinner;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.iv_student_no)
    ImageView ivStudentNo;
    @BindView(R.id.iv_question_judge)
    ImageView ivQuestionJudge;
    @BindView(R.id.iv_judge_others)
    ImageView ivJudgeOthers;
    @BindView(R.id.view_student_no)
    View viewStudentNo;
    @BindView(R.id.view_question_judge)
    View viewQuestionJudge;
    @BindView(R.id.rl_student_no)
    RelativeLayout rlStudentNo;
    @BindView(R.id.rl_question_judge)
    RelativeLayout rlQuestionJudge;
    @BindView(R.id.iv_all_judge)
    ImageView ivAllJudge;
    @BindView(R.id.view_all_judge)
    View viewAllJudge;
    @BindView(R.id.tv_student_no)
    TextView tvStudentNo;
    @BindView(R.id.tv_question_judge)
    TextView tvQuestionJudge;
    @BindView(R.id.rl_all_judge)
    RelativeLayout rlAllJudge;
    @BindView(R.id.tv_all_judge)
    TextView tvAllJudge;
    /**
     * Created in initResource and used to fetch the ranking on every resume and to save a visit
     * record on every pause.
     */
    private EvaluationRankPresenter mPresenter;

    /**
     * Adapter behind the recycler view; sortByCondition sorts its getData() list, so whichever
     * list was last passed to setNewData is the one that gets re-sorted and ranked.
     */
    private EvaluationRankAdapter mAdapter;

    /**
     * Read from the launching Intent's "subactivityid" extra and passed unchanged to both
     * presenter calls; it is null if the extra is absent.
     */
    private String subactivityid;
    //    0表示全部学生，1表示已参与学生，2表示未参与学生
    private String whichStatus = "0";

    //    0表示按号排序，1表示按评分排序，2表示按他评排序，3表示按总分排序
    private int sortStutus = 0;
    /**
     * Sort direction, "ASC" or "DESC", shared by all four headers. Every header tap flips it, so
     * tapping a different header also reverses the direction instead of starting from ascending;
     * because it starts at "ASC", the first tap sorts descending.
     */
    private String order = "ASC";

    /**
     * Holds the three filter labels with their counts; getRank rebuilds the labels and
     * setmPosition marks the chosen entry.
     */
    private CommonSpinnerAdapter spinnerAdapter;
    /**
     * Every student from the latest response; getRank replaces this reference with the response's
     * own list rather than copying into it.
     */
    private List<EvaluationRankResp.DataBean> mDataList = new ArrayList<>();
    /**
     * Students whose scoreid is not 0, refilled by getRank and shown for spinner position 1.
     */
    private List<EvaluationRankResp.DataBean> mDataListIn = new ArrayList<>();
    /**
     * Students whose scoreid is 0, refilled by getRank and shown for spinner position 2.
     */
    private List<EvaluationRankResp.DataBean> mDataListOut = new ArrayList<>();
    /**
     * Time the screen last resumed, formatted by TimeUtils and paired with the end time in
     * onPause.
     */
    private String startdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_rank);
        ButterKnife.bind(this);
        initResource();
        Log.e("devlog activity", "EvaluationRankActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts timing this visit and re-requests the ranking on every resume, so returning from
        // another screen refreshes the list with the current filter and sort still applied.
        startdate = TimeUtils.date2String(new Date());
        if (mPresenter != null)
            mPresenter.evaluationRank(subactivityid);
        UMService.statsStart(this, getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the visit by sending the resume time, this pause time, the sub-activity id and the
        // literal "3" to the presenter, then stops statistics for this class name.
        String enddate = TimeUtils.date2String(new Date());
        if (mPresenter != null)
            mPresenter.saveRecord(subactivityid, startdate, enddate, "3");
        UMService.statsEnd(this, getClass().getName());
    }

    /**
     * Sets up the title, presenter, adapter and spinner; the adapter starts on the empty mDataList
     * until getRank delivers data.
     */
    private void initResource() {
        tvTitleMain.setText("学生排行");
        mPresenter = new EvaluationRankPresenter(this);
        subactivityid = getIntent().getStringExtra("subactivityid");
        mAdapter = new EvaluationRankAdapter(mDataList, getApplicationContext());
        evaluationRankRl.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Placeholder labels show counts of 0 until getRank rebuilds them with the real list
        // sizes.
        String[] spinnerString = {"全部学生(0)", "已参与学生(0)", "未参与学生(0)"};
        spinnerAdapter = new CommonSpinnerAdapter(spinnerString, EvaluationRankActivity.this, 16, true);
        spinner.setAdapter(spinnerAdapter);
        spinnerAdapter.notifyDataSetChanged();

        // Switches the adapter to the chosen list and re-applies the current sort key and
        // direction, so a filter change keeps the sort; whichStatus records the filter so getRank
        // shows the same list after a refresh.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override

            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                switch (i) {
                    case 0:
                        // setNewData has to run before sortByCondition, because sortByCondition
                        // sorts whatever list the adapter holds at that moment.
                        mAdapter.setNewData(mDataList);
                        sortByCondition(sortStutus);
                        whichStatus = "0";
                        spinnerAdapter.setmPosition(0);
                        break;
                    case 1:
                        mAdapter.setNewData(mDataListIn);
                        sortByCondition(sortStutus);
                        whichStatus = "1";
                        spinnerAdapter.setmPosition(1);
                        break;
                    case 2:
                        mAdapter.setNewData(mDataListOut);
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

    }

    /**
     * Each header case sets the sort key, turns its own text green, shows only its own underline
     * and arrow, flips the shared direction and re-sorts; the back button just finishes the
     * activity.
     */
    @OnClick({ R.id.btn_back, R.id.rl_judge_others,R.id.rl_student_no, R.id.rl_question_judge,  R.id.rl_all_judge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_judge_others:
                sortStutus = 2;
                tvStudentNo.setTextColor(getResources().getColor(R.color.text_color_common));
                tvQuestionJudge.setTextColor(getResources().getColor(R.color.text_color_common));
                tvJudgeOthers.setTextColor(getResources().getColor(R.color.color_green_deep));
                tvAllJudge.setTextColor(getResources().getColor(R.color.text_color_common));

                viewStudentNo.setVisibility(View.GONE);
                viewQuestionJudge.setVisibility(View.GONE);
                viewJudgeOthers.setVisibility(View.VISIBLE);
                viewAllJudge.setVisibility(View.GONE);

                ivStudentNo.setVisibility(View.GONE);
                ivQuestionJudge.setVisibility(View.GONE);
                ivJudgeOthers.setVisibility(View.VISIBLE);
                ivAllJudge.setVisibility(View.GONE);
                // The arrow shows the new direction: down when switching to DESC, up when
                // switching to ASC. The other three headers use the same toggle on the same shared
                // field.
                if ("ASC".equals(order)) {
                    ivJudgeOthers.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow_new));
                    order = "DESC";
                } else {
                    ivJudgeOthers.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow_new));
                    order = "ASC";
                }

                sortByCondition(sortStutus);

                break;
            case R.id.rl_student_no:
                sortStutus = 0;
                tvStudentNo.setTextColor(getResources().getColor(R.color.color_green_deep));
                tvQuestionJudge.setTextColor(getResources().getColor(R.color.text_color_common));
                tvJudgeOthers.setTextColor(getResources().getColor(R.color.text_color_common));
                tvAllJudge.setTextColor(getResources().getColor(R.color.text_color_common));

                viewStudentNo.setVisibility(View.VISIBLE);
                viewQuestionJudge.setVisibility(View.GONE);
                viewJudgeOthers.setVisibility(View.GONE);
                viewAllJudge.setVisibility(View.GONE);

                ivStudentNo.setVisibility(View.VISIBLE);
                ivQuestionJudge.setVisibility(View.GONE);
                ivJudgeOthers.setVisibility(View.GONE);
                ivAllJudge.setVisibility(View.GONE);
                if ("ASC".equals(order)) {
                    ivStudentNo.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow_new));
                    order = "DESC";
                } else {
                    ivStudentNo.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow_new));
                    order = "ASC";
                }

                sortByCondition(sortStutus);
                break;
            case R.id.rl_question_judge:
                sortStutus = 1;
                tvStudentNo.setTextColor(getResources().getColor(R.color.text_color_common));
                tvQuestionJudge.setTextColor(getResources().getColor(R.color.color_green_deep));
                tvJudgeOthers.setTextColor(getResources().getColor(R.color.text_color_common));
                tvAllJudge.setTextColor(getResources().getColor(R.color.text_color_common));

                viewStudentNo.setVisibility(View.GONE);
                viewQuestionJudge.setVisibility(View.VISIBLE);
                viewJudgeOthers.setVisibility(View.GONE);
                viewAllJudge.setVisibility(View.GONE);

                ivStudentNo.setVisibility(View.GONE);
                ivQuestionJudge.setVisibility(View.VISIBLE);
                ivJudgeOthers.setVisibility(View.GONE);
                ivAllJudge.setVisibility(View.GONE);

                if ("ASC".equals(order)) {
                    ivQuestionJudge.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow_new));
                    order = "DESC";
                } else {
                    ivQuestionJudge.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow_new));
                    order = "ASC";
                }

                sortByCondition(sortStutus);
                break;

            case R.id.rl_all_judge:
                sortStutus = 3;
                tvStudentNo.setTextColor(getResources().getColor(R.color.text_color_common));
                tvQuestionJudge.setTextColor(getResources().getColor(R.color.text_color_common));
                tvJudgeOthers.setTextColor(getResources().getColor(R.color.text_color_common));
                tvAllJudge.setTextColor(getResources().getColor(R.color.color_green_deep));

                viewStudentNo.setVisibility(View.GONE);
                viewQuestionJudge.setVisibility(View.GONE);
                viewJudgeOthers.setVisibility(View.GONE);
                viewAllJudge.setVisibility(View.VISIBLE);

                ivStudentNo.setVisibility(View.GONE);
                ivQuestionJudge.setVisibility(View.GONE);
                ivJudgeOthers.setVisibility(View.GONE);
                ivAllJudge.setVisibility(View.VISIBLE);
                if ("ASC".equals(order)) {
                    ivAllJudge.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow_new));
                    order = "DESC";
                } else {
                    ivAllJudge.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow_new));
                    order = "ASC";
                }

                sortByCondition(sortStutus);
                break;
        }
    }

    /**
     * Receives the ranking response, splits it by participation, refreshes the spinner counts,
     * shows the list matching the remembered filter and re-applies the remembered sort.
     */
    @Override
    public void getRank(EvaluationRankResp respone) {
        try {
            // All three lists are cleared first; mDataList is then replaced by the response's
            // list, and the In and Out lists are refilled below so no entries from the previous
            // response remain.
            mDataList.clear();
            mDataListIn.clear();
            mDataListOut.clear();
            // If getData() returns null, the size() call in the loop below throws and the catch
            // block takes over.
            mDataList = respone.getData();

            // A non-zero scoreid puts a student in mDataListIn and a zero scoreid in mDataListOut,
            // so each response entry lands in exactly one of the two.
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).getScoreid() != 0)
                    mDataListIn.add(mDataList.get(i));
                else
                    mDataListOut.add(mDataList.get(i));
            }

            // Example: scoreids 5, 0 and 7 give labels 全部学生(3), 已参与学生(2) and 未参与学生(1).
            String[] spinnerString = {"全部学生(" + mDataList.size() + ")", "已参与学生(" + mDataListIn.size() + ")", "未参与学生(" + mDataListOut.size() + ")"};
            spinnerAdapter.setNewData(spinnerString);

            // Any whichStatus other than "0", "1" or "2" leaves the adapter's data unchanged; the
            // spinner listener only ever sets those three values.
            if ("0".equals(whichStatus)) {
                mAdapter.setNewData(mDataList);
            } else if ("1".equals(whichStatus)) {
                mAdapter.setNewData(mDataListIn);
            } else if ("2".equals(whichStatus)) {
                mAdapter.setNewData(mDataListOut);
            }
            // The no-data layout is attached to the recycler view's parent so the adapter has an
            // empty view for a filter with no students.
            if (evaluationRankRl != null)
                mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) evaluationRankRl.getParent());


            // Ranks are recomputed for the new data using the remembered key and direction.
            sortByCondition(sortStutus);
        }catch (Exception e){
            // On any failure the error is logged, the labels are rebuilt from whatever the lists
            // hold at that point (all zero after a null getData()), and a load-failure toast is
            // shown; the adapter's data is not reset here.
            Log.e("EvaluationRankActivity", "getRank failed", e);
            if (mDataList == null)
                mDataList = new ArrayList<>();
            String[] spinnerString = {"全部学生(" + mDataList.size() + ")", "已参与学生(" + mDataListIn.size() + ")", "未参与学生(" + mDataListOut.size() + ")"};
            spinnerAdapter.setNewData(spinnerString);
            showToast("排行数据加载失败");
        }
    }

    @Override
    public void showProgress() {
        // Progress calls are skipped once the activity is finishing, so no dialog is shown or
        // dismissed for a window that is going away.
        if (isFinishing())
            return;
        showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        if (isFinishing())
            return;
        hideProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        // Clears the stored user and user info and tells the user the login has expired.
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task, this one
        // included, so pressing back cannot return here.
        EducationApplication.clearUser();
        EducationApplication.getUserInfo().clearUserInfo();
        showToast("登录信息过期，请重新登录。");
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Sorts the adapter's current list in place by the key in id and the direction in order, then
     * assigns competition ranks in the sorted order and scrolls to the top. Ranks follow display
     * order, so in ascending score order rank 1 is the lowest score. Any id outside 0 to 3 does
     * nothing.
     */
    private void sortByCondition(int id) {
//        0表示按号排序，1表示按评分排序，2表示按他评排序，3表示按总分排序
        List<EvaluationRankResp.DataBean> list = mAdapter.getData();
        switch (id) {
            case 0:
                // Collections.sort is stable, so entries with equal keys keep the order left by
                // the previous sort or by the response.
                if ("ASC".equals(order)) {
                    //创建一个比较器实例
                    Comparator<EvaluationRankResp.DataBean> comparator = new Comparator<EvaluationRankResp.DataBean>() {
                        @Override
                        public int compare(EvaluationRankResp.DataBean s1, EvaluationRankResp.DataBean s2) {
                            // Student numbers use the compareTo ordering of whatever getStudentno
                            // returns; a null student number throws here, which getRank's catch
                            // block handles when the sort is called from there.
                            return s1.getStudentno().compareTo(s2.getStudentno());
                        }
                    };
//调用Collections类的sort方法进行自定义比较sort(list,comparator)
                    Collections.sort(list, comparator);
                } else {
                    //创建一个比较器实例
                    Comparator<EvaluationRankResp.DataBean> comparator = new Comparator<EvaluationRankResp.DataBean>() {
                        @Override
                        public int compare(EvaluationRankResp.DataBean s1, EvaluationRankResp.DataBean s2) {
                            return s2.getStudentno().compareTo(s1.getStudentno());
                        }
                    };
//调用Collections类的sort方法进行自定义比较sort(list,comparator)
                    Collections.sort(list, comparator);
                }

                // Equal neighbours share the rank of the first in their run, and the next
                // different value skips past the tie: temp holds the last assigned rank and rank
                // counts the tied run. Example: 90, 80, 80, 70 gives ranks 1, 2, 2, 4, because at
                // 70 temp becomes 2 + 2.
                int temp = 0;
                int rank = 1;
                for (int i = 0; i < list.size(); i++) {
                    if (i != 0 && list.get(i).getStudentno().equals(list.get(i - 1).getStudentno())) {
                        list.get(i).setRank(temp);
                        rank++;
                    } else {
                        temp = temp + rank;
                        rank = 1;
                    }
                    if (rank == 1) {
                        list.get(i).setRank(temp);
                    }
                }
                // Hands the sorted and ranked list back to the adapter for display.
                mAdapter.setNewData(list);
                // Scrolls to the first row so the top of the new ranking is visible after every
                // re-sort.
                evaluationRankRl.smoothScrollToPosition(0);
                break;
            case 1:
                if ("ASC".equals(order)) {
                    //创建一个比较器实例
                    Comparator<EvaluationRankResp.DataBean> comparator = new Comparator<EvaluationRankResp.DataBean>() {
                        @Override
                        public int compare(EvaluationRankResp.DataBean s1, EvaluationRankResp.DataBean s2) {
                            // The difference is reduced to -1, 0 or 1, and equal question scores
                            // return 0, so they stay in their previous order.
                            return s1.getQuestionscore() - s2.getQuestionscore() == 0 ? 0 : s1.getQuestionscore() - s2.getQuestionscore() > 0 ? 1 : -1;
                        }
                    };
//调用Collections类的sort方法进行自定义比较sort(list,comparator)
                    Collections.sort(list, comparator);
                } else {
                    //创建一个比较器实例
                    Comparator<EvaluationRankResp.DataBean> comparator = new Comparator<EvaluationRankResp.DataBean>() {
                        @Override
                        public int compare(EvaluationRankResp.DataBean s1, EvaluationRankResp.DataBean s2) {
                            return s2.getQuestionscore() - s1.getQuestionscore() == 0 ? 0 : s2.getQuestionscore() - s1.getQuestionscore() > 0 ? 1 : -1;
                        }
                    };
//调用Collections类的sort方法进行自定义比较sort(list,comparator)
                    Collections.sort(list, comparator);
                }
                int temp1 = 0;
                int rank1 = 1;
                for (int i = 0; i < list.size(); i++) {
                    // Ties are detected with ==, so only exactly equal question scores share a
                    // rank.
                    if (i != 0 && list.get(i).getQuestionscore() == list.get(i - 1).getQuestionscore()) {
                        list.get(i).setRank(temp1);
                        rank1++;
                    } else {
                        temp1 = temp1 + rank1;
                        rank1 = 1;
                    }
                    if (rank1 == 1) {
                        list.get(i).setRank(temp1);
                    }
                }
                mAdapter.setNewData(list);
                evaluationRankRl.smoothScrollToPosition(0);
                break;
            case 2:
                if ("ASC".equals(order)) {
                    //创建一个比较器实例
                    Comparator<EvaluationRankResp.DataBean> comparator = new Comparator<EvaluationRankResp.DataBean>() {
                        @Override
                        public int compare(EvaluationRankResp.DataBean s1, EvaluationRankResp.DataBean s2) {
                            // Same pattern as the question-score case, keyed on
                            // getEvaluttionscore: equal evaluation scores share a rank and the
                            // next distinct score skips the tied count.
                            return s1.getEvaluttionscore() - s2.getEvaluttionscore() == 0 ? 0 : s1.getEvaluttionscore() - s2.getEvaluttionscore() > 0 ? 1 : -1;
                        }
                    };
//调用Collections类的sort方法进行自定义比较sort(list,comparator)
                    Collections.sort(list, comparator);
                } else {
                    //创建一个比较器实例
                    Comparator<EvaluationRankResp.DataBean> comparator = new Comparator<EvaluationRankResp.DataBean>() {
                        @Override
                        public int compare(EvaluationRankResp.DataBean s1, EvaluationRankResp.DataBean s2) {
                            return s2.getEvaluttionscore() - s1.getEvaluttionscore() == 0 ? 0 : s2.getEvaluttionscore() - s1.getEvaluttionscore() > 0 ? 1 : -1;
                        }
                    };
//调用Collections类的sort方法进行自定义比较sort(list,comparator)
                    Collections.sort(list, comparator);
                }

                int temp2 = 0;
                int rank2 = 1;
                for (int i = 0; i < list.size(); i++) {
                    if (i != 0 && list.get(i).getEvaluttionscore() == list.get(i - 1).getEvaluttionscore()) {
                        list.get(i).setRank(temp2);
                        rank2++;
                    } else {
                        temp2 = temp2 + rank2;
                        rank2 = 1;
                    }
                    if (rank2 == 1) {
                        list.get(i).setRank(temp2);
                    }
                }
                mAdapter.setNewData(list);
                evaluationRankRl.smoothScrollToPosition(0);
                break;
            case 3:
                if ("ASC".equals(order)) {
                    //创建一个比较器实例
                    Comparator<EvaluationRankResp.DataBean> comparator = new Comparator<EvaluationRankResp.DataBean>() {
                        @Override
                        public int compare(EvaluationRankResp.DataBean s1, EvaluationRankResp.DataBean s2) {
                            // Total-score case; in DESC order the highest total gets rank 1, for
                            // example totals 95, 95, 80 are ranked 1, 1, 3.
                            return s1.getTotalscore() - s2.getTotalscore() == 0 ? 0 : s1.getTotalscore() - s2.getTotalscore() > 0 ? 1 : -1;
                        }
                    };
//调用Collections类的sort方法进行自定义比较sort(list,comparator)
                    Collections.sort(list, comparator);
                } else {
                    //创建一个比较器实例
                    Comparator<EvaluationRankResp.DataBean> comparator = new Comparator<EvaluationRankResp.DataBean>() {
                        @Override
                        public int compare(EvaluationRankResp.DataBean s1, EvaluationRankResp.DataBean s2) {
                            return s2.getTotalscore() - s1.getTotalscore() == 0 ? 0 : s2.getTotalscore() - s1.getTotalscore() > 0 ? 1 : -1;
                        }
                    };
//调用Collections类的sort方法进行自定义比较sort(list,comparator)
                    Collections.sort(list, comparator);
                }

                // Starting at temp 0 and rank 1 means the first row of any non-empty list gets
                // rank 1; an empty list skips the loop and only resets the adapter data and
                // scroll.
                int temp3 = 0;
                int rank3 = 1;
                for (int i = 0; i < list.size(); i++) {
                    if (i != 0 && list.get(i).getTotalscore() == list.get(i - 1).getTotalscore()) {
                        list.get(i).setRank(temp3);
                        rank3++;
                    } else {
                        temp3 = temp3 + rank3;
                        rank3 = 1;
                    }
                    if (rank3 == 1) {
                        list.get(i).setRank(temp3);
                    }
                }
                mAdapter.setNewData(list);
                evaluationRankRl.smoothScrollToPosition(0);
                break;
        }
    }

}

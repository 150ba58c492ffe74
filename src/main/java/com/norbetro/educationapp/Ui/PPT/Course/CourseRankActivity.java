/*
 * Shows the students of one teaching session as a sortable ranking list that can be filtered by
 * attendance. The presenter loads the rank data for the teaching id from the launching intent and
 * calls back getRankSuccess, which splits the rows into attended and not-attended lists and
 * refreshes the spinner's counts. The spinner chooses which of the three lists the adapter shows,
 * and the column headers choose the sort key and flip the shared sort order. Both paths end in
 * sortByCondition, which sorts the adapter's current list in place and writes shared rank numbers
 * for ties. Visible time between onResume and onPause is sent through the presenter, and a lost
 * connection briefly fades in a title banner.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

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
import com.norbetro.educationapp.Adapter.studyAdapter.course.CourseRankAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.course.CourseRankResp;
import com.norbetro.educationapp.Presenter.course.CourseRankPresenter;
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
 * Acts as the view for CourseRankPresenter, which reports results, progress, messages and expired
 * logins back through the ICourseRankView callbacks below.
 */
public class CourseRankActivity extends BaseActivity implements ICourseRankView {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_student_no)
    TextView tvStudentNo;
    @BindView(R.id.view_student_no)
    View viewStudentNo;
    @BindView(R.id.rl_student_no)
    RelativeLayout rlStudentNo;
    @BindView(R.id.tv_follow_percent)
    TextView tvFollowPercent;
    @BindView(R.id.view_follow_percent)
    View viewFollowPercent;
    @BindView(R.id.rl_follow_percent)
    RelativeLayout rlFollowPercent;
    @BindView(R.id.tv_ask_count)
    TextView tvAskCount;
    @BindView(R.id.view_ask_count)
    View viewAskCount;
    @BindView(R.id.rl_ask_count)
    RelativeLayout rlAskCount;
    @BindView(R.id.course_rank_rv)
    EducationLinearVerticalRecyclerView courseRankRv;

    /**
     * Holds every student row from the last response; getRankSuccess replaces this reference with
     * the response's own list, so the adapter and this field can point at the same list object.
     */
    private List<CourseRankResp.DataBean> mDataList = new ArrayList<>();
    /**
     * Rows whose teaching status is anything other than 1, shown by spinner position 1; filled
     * only in getRankSuccess.
     */
    private List<CourseRankResp.DataBean> mDataon = new ArrayList<>();
    /**
     * Rows whose teaching status equals 1, shown by spinner position 2.
     */
    private List<CourseRankResp.DataBean> mDataout = new ArrayList<>();
    private CourseRankAdapter mAdapter;
    private CourseRankPresenter mPresenter;
    @BindView(R.id.iv_student_no)
    ImageView ivStudentNo;
    @BindView(R.id.iv_follow_percent)
    ImageView ivFollowPercent;
    @BindView(R.id.iv_ask_count)
    ImageView ivAskCount;
    @BindView(R.id.spinner)
    Spinner spinner;
    private CommonSpinnerAdapter spinnerAdapter;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.rl_spinner)
    RelativeLayout rlSpinner;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.rl_score)
    RelativeLayout rlScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.view_score)
    View viewScore;
    @BindView(R.id.iv_score)
    ImageView ivScore;


    /**
     * Read from the intent; 0 hides the score column and is also passed to the row adapter.
     */
    private int haveQuestion;

    /**
     * Selected sort column; the numbers match the cases in sortByCondition, so header order on
     * screen and code order differ (follow rate is 2, question count is 1).
     */
    private int sortStutus = 0;//0考号，1问答数，2到课率,3成绩
    /**
     * Shared by all four columns, so switching columns still flips the direction instead of
     * starting fresh.
     */
    private String order = "ASC";// DESC ASC
    /**
     * Kept as a string so getRankSuccess can re-apply the current filter when new data arrives
     * after the user has moved the spinner.
     */
    private String whichStatus = "0";//哪种spinner状态 0全部 1上课2未上课,
    private String teachingId;

    /**
     * When 1, which is also the default if the intent lacks the extra, onPause saves a viewing
     * record.
     */
    private int istemp;
    /**
     * Set on every onResume so each save in onPause covers only the latest visible stretch.
     */
    private String startdate;
    /**
     * Both animations are built once in initAnimation and reused on every network loss.
     */
    private AlphaAnimation mShowBottomAction;
    private AlphaAnimation mHiddenBottomAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_rank);
        ButterKnife.bind(this);
        initResource();
        Log.e("rank.debug activity", "CourseRankActivity");
    }

    /**
     * Reads the intent extras, starts the rank request, then wires the spinner and list with empty
     * placeholders that getRankSuccess later fills.
     */
    private void initResource() {
        tvTitleMain.setText("学生排行");
        haveQuestion = getIntent().getIntExtra("haveQuestion", 0);
        teachingId = getIntent().getStringExtra("teachingid");
        istemp = getIntent().getIntExtra("istemp", 1);

        // The score header stays visible for any value other than 0.
        if (haveQuestion == 0) {
            rlScore.setVisibility(View.GONE);
        }

        mPresenter = new CourseRankPresenter(this);
        // The request starts before the adapters exist, so the result callback relies on them
        // being set up later in this method; that holds only because the callback arrives after
        // this method returns.
        mPresenter.getRank(teachingId);

        // Placeholder labels with zero counts, shown until the first response replaces them
        // through setNewData.
        String[] strs = new String[3];
        strs[0] = "全部学生(0)";
        strs[1] = "已上课学生(0)";
        strs[2] = "未上课学生(0)";


        spinnerAdapter = new CommonSpinnerAdapter(strs, this, 16, true);//列表的title
        spinner.setAdapter(spinnerAdapter);
        spinnerAdapter.notifyDataSetChanged();

        // The adapter starts with the still-empty mDataList; after a response it is pointed at a
        // list by setNewData instead.
        mAdapter = new CourseRankAdapter(mDataList, haveQuestion, getApplicationContext());
        courseRankRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Each selection swaps the adapter to the matching list and re-sorts it with the current
        // column and direction, so the filter never resets the chosen ordering.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner has exactly three entries, so positions outside 0 to 2 are not
                // expected and fall through without change.
                switch (position) {
                    case 0:
                        mAdapter.setNewData(mDataList);
                        sortByCondition(sortStutus);
                        whichStatus = "0";
                        spinnerAdapter.setmPosition(0);
                        break;
                    case 1:
                        mAdapter.setNewData(mDataon);
                        sortByCondition(sortStutus);
                        whichStatus = "1";
                        spinnerAdapter.setmPosition(1);
                        break;
                    case 2:
                        mAdapter.setNewData(mDataout);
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

    @Override
    protected void onResume() {
        super.onResume();
        // The start time is taken as formatted text; onPause formats its end time the same way
        // before both are sent.
        startdate = TimeUtils.date2String(new Date());
        UMService.statsStart(this, this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMService.statsEnd(this, this.getClass().getName());
        String enddate = TimeUtils.date2String(new Date());
        // The record is sent with the literal type "4", together with the teaching id and the two
        // time strings.
        if (istemp == 1) {
            mPresenter.saveRecord(teachingId, startdate, enddate, "4");
        }
    }

    /**
     * Rebuilds all three lists from the response, relabels the spinner with their sizes,
     * re-applies the current filter and sort, and sets the empty-data layout. Any exception thrown
     * along the way is caught and ignored, leaving the screen in whatever state it had reached.
     */
    @Override
    public void getRankSuccess(CourseRankResp resp) {
        try {
            // Clearing mDataList empties the old list object, which may be the one the adapter is
            // still showing, before the field is pointed at the new data.
            mDataList.clear();
            mDataon.clear();
            mDataout.clear();

            mDataList = resp.getData();
            // Splits by teaching status: a status of 1 goes to the not-attended list, every other
            // value to the attended list. For example, statuses 1, 0, 2 give one not-attended row
            // and two attended rows.
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).getTeachingstatus() == 1) {
                    mDataout.add(mDataList.get(i));
                } else {
                    mDataon.add(mDataList.get(i));
                }
            }

            // Labels show counts, for example 30 rows with 12 of status 1 give all (30), attended
            // (18) and not attended (12).
            String[] strs = new String[3];
            strs[0] = "全部学生(" + mDataList.size() + ")";
            strs[1] = "已上课学生(" + mDataon.size() + ")";
            strs[2] = "未上课学生(" + mDataout.size() + ")";

            spinnerAdapter.setNewData(strs);
            // Restores whichever list the spinner last selected, so a refresh does not jump back
            // to showing all students.
            if ("0".equals(whichStatus)) {
                mAdapter.setNewData(mDataList);
            } else if ("1".equals(whichStatus)) {
                mAdapter.setNewData(mDataon);
            } else if ("2".equals(whichStatus)) {
                mAdapter.setNewData(mDataout);
            }
            // Sorting happens after the list swap because sortByCondition works on whatever list
            // the adapter currently holds.
            sortByCondition(sortStutus);

            // The empty view is attached to the recycler's parent, so it appears whenever the
            // shown list has no rows.
            if (mAdapter != null) {
                mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) courseRankRv.getParent());
            }
        } catch (Exception ae) {
        }
    }

    @Override
    public void showProgress() {
        // Skipped while the activity is finishing, so a late callback does not try to show a
        // dialog on a closing screen.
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
     * Called by the presenter when the session has expired: it wipes the stored user and info,
     * then opens the login screen. The two flags together start login in a fresh task and clear
     * this one, so back does not return here.
     */
    @Override
    public void goLogin() {
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * All four header areas share one pattern: store the column code, highlight that header's
     * text, underline and arrow while hiding the others, flip the direction, then re-sort.
     */
    @OnClick({R.id.btn_back, R.id.rl_student_no, R.id.rl_follow_percent, R.id.rl_ask_count, R.id.rl_score})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_student_no:
                sortStutus = 0;
                tvStudentNo.setTextColor(getResources().getColor(R.color.color_green_deep));
                tvFollowPercent.setTextColor(getResources().getColor(R.color.text_color_common));
                tvAskCount.setTextColor(getResources().getColor(R.color.text_color_common));
                tvScore.setTextColor(getResources().getColor(R.color.text_color_common));
                viewStudentNo.setVisibility(View.VISIBLE);
                viewFollowPercent.setVisibility(View.GONE);
                viewAskCount.setVisibility(View.GONE);
                viewScore.setVisibility(View.GONE);
                ivStudentNo.setVisibility(View.VISIBLE);
                ivFollowPercent.setVisibility(View.GONE);
                ivAskCount.setVisibility(View.GONE);
                ivScore.setVisibility(View.GONE);

                // The arrow shows the new direction: coming from ascending it becomes a down arrow
                // and order becomes descending. Because order is shared, the first click on a new
                // column may sort it descending.
                if ("ASC".equals(order)) {
                    ivStudentNo.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow_new));
                    order = "DESC";
                } else {
                    ivStudentNo.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow_new));
                    order = "ASC";
                }
                sortByCondition(sortStutus);
                break;
            case R.id.rl_follow_percent:
                // Follow rate uses code 2 although its header sits before the question count,
                // which uses code 1.
                sortStutus = 2;
                tvStudentNo.setTextColor(getResources().getColor(R.color.text_color_common));
                tvFollowPercent.setTextColor(getResources().getColor(R.color.color_green_deep));
                tvAskCount.setTextColor(getResources().getColor(R.color.text_color_common));
                tvScore.setTextColor(getResources().getColor(R.color.text_color_common));
                viewStudentNo.setVisibility(View.GONE);
                viewFollowPercent.setVisibility(View.VISIBLE);
                viewAskCount.setVisibility(View.GONE);
                viewScore.setVisibility(View.GONE);
                ivStudentNo.setVisibility(View.GONE);
                ivFollowPercent.setVisibility(View.VISIBLE);
                ivAskCount.setVisibility(View.GONE);
                ivScore.setVisibility(View.GONE);

                if ("ASC".equals(order)) {
                    ivFollowPercent.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow_new));
                    order = "DESC";
                } else {
                    ivFollowPercent.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow_new));
                    order = "ASC";
                }
                sortByCondition(sortStutus);
                break;
            case R.id.rl_ask_count:
                // Question count is sorted by the chat count field of each row.
                sortStutus = 1;
                tvStudentNo.setTextColor(getResources().getColor(R.color.text_color_common));
                tvFollowPercent.setTextColor(getResources().getColor(R.color.text_color_common));
                tvAskCount.setTextColor(getResources().getColor(R.color.color_green_deep));
                tvScore.setTextColor(getResources().getColor(R.color.text_color_common));
                viewStudentNo.setVisibility(View.GONE);
                viewFollowPercent.setVisibility(View.GONE);
                viewAskCount.setVisibility(View.VISIBLE);
                viewScore.setVisibility(View.GONE);
                ivStudentNo.setVisibility(View.GONE);
                ivFollowPercent.setVisibility(View.GONE);
                ivAskCount.setVisibility(View.VISIBLE);
                ivScore.setVisibility(View.GONE);

                if ("ASC".equals(order)) {
                    ivAskCount.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow_new));
                    order = "DESC";
                } else {
                    ivAskCount.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow_new));
                    order = "ASC";
                }
                sortByCondition(sortStutus);
                break;
            case R.id.rl_score:
                sortStutus = 3;
                tvStudentNo.setTextColor(getResources().getColor(R.color.text_color_common));
                tvFollowPercent.setTextColor(getResources().getColor(R.color.text_color_common));
                tvAskCount.setTextColor(getResources().getColor(R.color.text_color_common));
                tvScore.setTextColor(getResources().getColor(R.color.color_green_deep));
                viewStudentNo.setVisibility(View.GONE);
                viewFollowPercent.setVisibility(View.GONE);
                viewAskCount.setVisibility(View.GONE);
                viewScore.setVisibility(View.VISIBLE);
                ivStudentNo.setVisibility(View.GONE);
                ivFollowPercent.setVisibility(View.GONE);
                ivAskCount.setVisibility(View.GONE);
                ivScore.setVisibility(View.VISIBLE);

                if ("ASC".equals(order)) {
                    ivScore.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow_new));
                    order = "DESC";
                } else {
                    ivScore.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow_new));
                    order = "ASC";
                }
                sortByCondition(sortStutus);
                break;
        }
    }

    /**
     * Sorts the list the adapter currently holds in place by the chosen column and direction, then
     * assigns competition ranks so equal keys share a rank and the next rank skips ahead. The list
     * is handed back to the adapter and the view scrolls to the top. Any code other than 0 to 3
     * leaves the list untouched.
     */
    private void sortByCondition(int sortStutus) {
        // Sorting this list directly also reorders mDataList, mDataon or mDataout, whichever the
        // adapter was given.
        List<CourseRankResp.DataBean> data = mAdapter.getData();
        switch (sortStutus) {
            case 0:
                if ("ASC".equals(order)) {//升序
                    // Student numbers are compared as text, so "10" sorts before "9".
                    Collections.sort(data, new Comparator<CourseRankResp.DataBean>() {
                        @Override
                        public int compare(CourseRankResp.DataBean o1, CourseRankResp.DataBean o2) {
                            return o1.getStudentno().compareTo(o2.getStudentno());
                        }
                    });
                } else {
                    Collections.sort(data, new Comparator<CourseRankResp.DataBean>() {
                        @Override
                        public int compare(CourseRankResp.DataBean o1, CourseRankResp.DataBean o2) {
                            return o2.getStudentno().compareTo(o1.getStudentno());
                        }
                    });
                }
                // count is the rank of the current group and index is the size of the run so far.
                // For keys A, A, B the ranks come out as 1, 1, 3: i=0 gives count 1; i=1 matches,
                // keeps rank 1 and makes index 2; i=2 differs, so count becomes 1+2=3.
                int count = 0, index = 1;
                for (int i = 0; i < data.size(); i++) {
                    if (i == 0 || !data.get(i).getStudentno().equals(data.get(i - 1).getStudentno())) {
                        count += index;
                        index = 1;
                    } else {
                        data.get(i).setIndex(count);
                        index++;
                    }
                    if (index == 1) {
                        data.get(i).setIndex(count);
                    }
                }
                // Passing the same sorted list back makes the adapter redraw with the new order
                // and rank numbers.
                mAdapter.setNewData(data);
                courseRankRv.smoothScrollToPosition(0);
                break;
            case 1:
                if ("ASC".equals(order)) {//升序
                    Collections.sort(data, new Comparator<CourseRankResp.DataBean>() {
                        @Override
                        public int compare(CourseRankResp.DataBean o1, CourseRankResp.DataBean o2) {
                            return o1.getChatcount() - o2.getChatcount();
                        }
                    });
                } else {
                    Collections.sort(data, new Comparator<CourseRankResp.DataBean>() {
                        @Override
                        public int compare(CourseRankResp.DataBean o1, CourseRankResp.DataBean o2) {
                            return o2.getChatcount() - o1.getChatcount();
                        }
                    });
                }
                // Same tie ranking as above, with equality tested on the chat count.
                int tcount = 0, tindex = 1;
                for (int i = 0; i < data.size(); i++) {
                    if (i == 0 || !(data.get(i).getChatcount() == data.get(i - 1).getChatcount())) {
                        tcount += tindex;
                        tindex = 1;
                    } else {
                        data.get(i).setIndex(tcount);
                        tindex++;
                    }
                    if (tindex == 1) {
                        data.get(i).setIndex(tcount);
                    }
                }

                mAdapter.setNewData(data);
                courseRankRv.smoothScrollToPosition(0);
                break;
            case 2:
                if ("ASC".equals(order)) {//升序
                    Collections.sort(data, new Comparator<CourseRankResp.DataBean>() {
                        @Override
                        public int compare(CourseRankResp.DataBean o1, CourseRankResp.DataBean o2) {
                            // The difference is reduced to its sign, giving the comparator -1, 0
                            // or 1; descending swaps the operands rather than negating the result.
                            return o1.getFollowrate() - o2.getFollowrate() == 0 ? 0 : o1.getFollowrate() - o2.getFollowrate() > 0 ? 1 : -1;
                        }
                    });
                } else {
                    Collections.sort(data, new Comparator<CourseRankResp.DataBean>() {
                        @Override
                        public int compare(CourseRankResp.DataBean o1, CourseRankResp.DataBean o2) {
                            return o2.getFollowrate() - o1.getFollowrate() == 0 ? 0 : o2.getFollowrate() - o1.getFollowrate() > 0 ? 1 : -1;
                        }
                    });
                }
                // Ranks are shared only when follow rates are exactly equal under ==.
                int fcount = 0, findex = 1;
                for (int i = 0; i < data.size(); i++) {
                    if (i == 0 || !(data.get(i).getFollowrate() == data.get(i - 1).getFollowrate())) {
                        fcount += findex;
                        findex = 1;
                    } else {
                        data.get(i).setIndex(fcount);
                        findex++;
                    }
                    if (findex == 1) {
                        data.get(i).setIndex(fcount);
                    }
                }
                mAdapter.setNewData(data);
                courseRankRv.smoothScrollToPosition(0);
                break;
            case 3:
                if ("ASC".equals(order)) {//升序
                    Collections.sort(data, new Comparator<CourseRankResp.DataBean>() {
                        @Override
                        public int compare(CourseRankResp.DataBean o1, CourseRankResp.DataBean o2) {
                            // Scores are compared by the sign of their difference in the same way
                            // as follow rate.
                            return (o1.getExamscores() - o2.getExamscores()) == 0 ? 0 : (o1.getExamscores() - o2.getExamscores()) > 0 ? 1 : -1;
                        }
                    });
                } else {
                    Collections.sort(data, new Comparator<CourseRankResp.DataBean>() {
                        @Override
                        public int compare(CourseRankResp.DataBean o1, CourseRankResp.DataBean o2) {
                            return (o2.getExamscores() - o1.getExamscores()) == 0 ? 0 : (o2.getExamscores() - o1.getExamscores()) > 0 ? 1 : -1;
                        }
                    });
                }
                // Rank assignment for scores repeats the same competition-ranking loop, for
                // example scores 90, 90, 80 in descending order give ranks 1, 1, 3.
                int count2 = 0, index1 = 1;
                for (int i = 0; i < data.size(); i++) {
                    if (i == 0 || !(data.get(i).getExamscores() == (data.get(i - 1).getExamscores()))) {
                        count2 += index1;
                        index1 = 1;
                    } else {
                        data.get(i).setIndex(count2);
                        index1++;
                    }
                    if (index1 == 1) {
                        data.get(i).setIndex(count2);
                    }
                }
                mAdapter.setNewData(data);
                courseRankRv.smoothScrollToPosition(0);
                break;
        }
    }

    /**
     * Both fades last one second: one from fully transparent to opaque, the other back to
     * transparent.
     */
    private void initAnimation() {
        mShowBottomAction = new AlphaAnimation(0.0f, 1.0f);
        mShowBottomAction.setDuration(1000);
        mHiddenBottomAction = new AlphaAnimation(1.0f, 0f);
        mHiddenBottomAction.setDuration(1000);
    }

    /**
     * Only loss of connection is handled here; regaining it does nothing beyond the base class.
     */
    @Override
    public void onNetChange(boolean isNetConnect) {
        super.onNetChange(isNetConnect);

        // The banner fades in at once, then fades out and is hidden five seconds later.
        if (!isNetConnect) {
            llTitle.startAnimation(mShowBottomAction);
            llTitle.setVisibility(View.VISIBLE);
            // A new Handler is created on each loss, so several quick losses queue several hide
            // tasks, each hiding the banner after its own delay.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    llTitle.startAnimation(mHiddenBottomAction);
                    llTitle.setVisibility(View.GONE);
                }
            }, 5 * 1000); // 5秒后开始调用run方法

        }
    }
}

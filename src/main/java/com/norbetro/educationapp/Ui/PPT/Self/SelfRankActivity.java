/*
 * Shows a ranking of students for one self-study item. The list can be filtered by participation
 * and sorted by one of four columns. The intent extras set the item and class ids, whether the
 * score column appears, and whether time on screen is reported. Each onResume asks
 * SelfRankPresenter for the list, and getSelfRankList splits the result into all, attended and
 * not-attended groups, shows the group picked in the spinner and calls sortByCondition.
 * sortByCondition sorts the adapter's current list in place and writes a tied rank into each row,
 * and onPause sends the time since onResume back through the presenter.
 */
package com.norbetro.educationapp.Ui.PPT.Self;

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
import com.norbetro.educationapp.Adapter.studyAdapter.self.SelfRankAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfRankResp;
import com.norbetro.educationapp.Presenter.Self.SelfRankPresenter;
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
 * Acts as the ISelfRankView the presenter calls back; the fields below are bound by ButterKnife in
 * onCreate and can be used only after that call.
 */
public class SelfRankActivity extends BaseActivity implements ISelfRankView {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.tv_student_no)
    TextView tvStudentNo;
    @BindView(R.id.rl_student_no)
    RelativeLayout rlStudentNo;
    @BindView(R.id.tv_stay_time)
    TextView tvStayTime;
    @BindView(R.id.rl_stay_time)
    RelativeLayout rlStayTime;
    @BindView(R.id.tv_page_count)
    TextView tvPageCount;
    @BindView(R.id.rl_page_count)
    RelativeLayout rlPageCount;
    @BindView(R.id.exam_rank_rl)
    EducationLinearVerticalRecyclerView examRankRl;
    @BindView(R.id.rl_spinner)
    RelativeLayout rlSpinner;
    @BindView(R.id.iv_scroe)
    ImageView ivScroe;
    @BindView(R.id.rl_scroe)
    RelativeLayout rlScroe;
    @BindView(R.id.view_student_no)
    View viewStudentNo;
    @BindView(R.id.view_stay_time)
    View viewStayTime;
    @BindView(R.id.view_page_count)
    View viewPageCount;
    @BindView(R.id.iv_student_no)
    ImageView ivStudentNo;
    @BindView(R.id.iv_stay_time)
    ImageView ivStayTime;
    @BindView(R.id.iv_page_count)
    ImageView ivPageCount;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.view_scroe)
    View viewScroe;

    /**
     * Labels of the participation filter; its strings are rebuilt with group sizes each time a
     * rank list arrives.
     */
    private CommonSpinnerAdapter spinnerAdapter;
    /**
     * Created in initResource with this activity as its view; onResume and onPause both use it, so
     * initResource must have run first.
     */
    private SelfRankPresenter mPresenter;
    /**
     * Its getData() list is the one sortByCondition reorders and ranks; which of the three groups
     * it holds follows the spinner choice.
     */
    private SelfRankAdapter mAdapter;

    //which one of the modules is checked
    private String whichStatus = "0";
    //sort condition,0 by studentno,1 by staytime,2 by pagecount,3 by score
    private int sortStutus = 0;
    //order
    private String order = "ASC";

    /**
     * Every row from the last response. mDataListIn and mDataListOut hold the same row objects
     * split by getAttend(), so setRank on a row in one list changes that row in the others too;
     * ranks are recomputed whenever the shown list changes.
     */
    private List<SelfRankResp.DataBean.ListBean> mDataList = new ArrayList<>();
    /**
     * Rows whose getAttend() is 1, shown at spinner position 1.
     */
    private List<SelfRankResp.DataBean.ListBean> mDataListIn = new ArrayList<>();
    /**
     * Rows with any other attend value, shown at spinner position 2.
     */
    private List<SelfRankResp.DataBean.ListBean> mDataListOut = new ArrayList<>();

    /**
     * Read from the intent in initResource. selftaughtid and classid go to the presenter as
     * strings, type decides whether the score column is visible, and istemp equal to 1 turns on
     * the time report in onPause.
     */
    private int selftaughtid, type, classid, istemp;
    /**
     * Time string taken in onResume; onPause subtracts it from the end time, so it is set before
     * every pause that can follow.
     */
    private String startdate;

    /**
     * Layout and binding come before initResource because that method uses the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_rank);
        ButterKnife.bind(this);
        initResource();
        Log.e("dev.example activity","SelfRankActivity");
    }

    /**
     * Reads the intent, builds the presenter and both adapters, wires the filter listener and
     * prepares the banner animations; no data is loaded here, that waits for onResume.
     */
    private void initResource() {
        tvTitleMain.setText("学生排行");
        // Missing extras fall back to 0, except istemp, which defaults to 1 so reporting is on
        // unless the caller passes another value.
        selftaughtid = getIntent().getIntExtra("selftaughtid", 0);
        type = getIntent().getIntExtra("type", 0);
        classid = getIntent().getIntExtra("classid", 0);
        istemp = getIntent().getIntExtra("istemp", 1);

        // The score header is shown only for type > 0; with type 0 or below it is hidden and no
        // click can set sortStutus to 3.
        if (type > 0) {
            rlScroe.setVisibility(View.VISIBLE);
        } else {
            rlScroe.setVisibility(View.GONE);
        }

        mPresenter = new SelfRankPresenter(this);

        // Starts on the empty mDataList; rows appear only after getSelfRankList delivers data.
        mAdapter = new SelfRankAdapter(mDataList, type, getApplicationContext());
        examRankRl.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Placeholder counts of zero until the first response replaces these labels.
        String[] strings = new String[]{"全部学生(0)", "已参与学生(0)", "未参与学生(0)"};
        spinnerAdapter = new CommonSpinnerAdapter(strings, this, 16, true);
        spinner.setAdapter(spinnerAdapter);
        spinnerAdapter.notifyDataSetChanged();
        // Switching the filter puts the chosen group into the adapter and re-sorts it with the
        // current column and direction, so ranks are counted within that group: a student third
        // among all may be first among those who attended.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        mAdapter.setNewData(mDataList);
                        sortByCondition(sortStutus);
                        // whichStatus keeps the choice so getSelfRankList shows the same group
                        // after a reload.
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
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        initAnimation();
    }

    /**
     * Each header click selects its column, highlights its text, underline view and arrow, hides
     * the other three, flips order and re-sorts. The flip uses the one shared order field whether
     * or not the column was already selected: starting from ASC, the first click on any header
     * sorts DESC, and a click on another header after that sorts ASC.
     */
    @OnClick({R.id.btn_back, R.id.rl_student_no, R.id.rl_stay_time, R.id.rl_page_count, R.id.rl_scroe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_student_no:
                // Student number column; the cases below repeat the same steps for stay time (1),
                // page count (2) and score (3).
                sortStutus = 0;
                tvStudentNo.setTextColor(getResources().getColor(R.color.color_green_deep));
                tvStayTime.setTextColor(getResources().getColor(R.color.text_color_common));
                tvPageCount.setTextColor(getResources().getColor(R.color.text_color_common));
                tvScore.setTextColor(getResources().getColor(R.color.text_color_common));

                viewStudentNo.setVisibility(View.VISIBLE);
                viewStayTime.setVisibility(View.GONE);
                viewPageCount.setVisibility(View.GONE);
                viewScroe.setVisibility(View.GONE);

                ivStudentNo.setVisibility(View.VISIBLE);
                ivStayTime.setVisibility(View.GONE);
                ivPageCount.setVisibility(View.GONE);
                ivScroe.setVisibility(View.GONE);

                // The arrow shows the new direction: down for DESC, up for ASC.
                if ("ASC".equals(order)) {
                    ivStudentNo.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow_new));
                    order = "DESC";
                } else {
                    ivStudentNo.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow_new));
                    order = "ASC";
                }
                sortByCondition(sortStutus);
                break;

            case R.id.rl_stay_time:
                // Stay time column, same highlight and flip with sortStutus 1.
                sortStutus = 1;
                tvStudentNo.setTextColor(getResources().getColor(R.color.text_color_common));
                tvStayTime.setTextColor(getResources().getColor(R.color.color_green_deep));
                tvPageCount.setTextColor(getResources().getColor(R.color.text_color_common));
                tvScore.setTextColor(getResources().getColor(R.color.text_color_common));

                viewStudentNo.setVisibility(View.GONE);
                viewStayTime.setVisibility(View.VISIBLE);
                viewPageCount.setVisibility(View.GONE);
                viewScroe.setVisibility(View.GONE);

                ivStudentNo.setVisibility(View.GONE);
                ivStayTime.setVisibility(View.VISIBLE);
                ivPageCount.setVisibility(View.GONE);
                ivScroe.setVisibility(View.GONE);

                if ("ASC".equals(order)) {
                    ivStayTime.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow_new));
                    order = "DESC";
                } else {
                    ivStayTime.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow_new));
                    order = "ASC";
                }
                sortByCondition(sortStutus);
                break;
            case R.id.rl_page_count:
                sortStutus = 2;
                tvStudentNo.setTextColor(getResources().getColor(R.color.text_color_common));
                tvStayTime.setTextColor(getResources().getColor(R.color.text_color_common));
                tvPageCount.setTextColor(getResources().getColor(R.color.color_green_deep));
                tvScore.setTextColor(getResources().getColor(R.color.text_color_common));

                viewStudentNo.setVisibility(View.GONE);
                viewStayTime.setVisibility(View.GONE);
                viewPageCount.setVisibility(View.VISIBLE);
                viewScroe.setVisibility(View.GONE);

                ivStudentNo.setVisibility(View.GONE);
                ivStayTime.setVisibility(View.GONE);
                ivPageCount.setVisibility(View.VISIBLE);
                ivScroe.setVisibility(View.GONE);

                if ("ASC".equals(order)) {
                    ivPageCount.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow_new));
                    order = "DESC";
                } else {
                    ivPageCount.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow_new));
                    order = "ASC";
                }
                sortByCondition(sortStutus);
                break;
            case R.id.rl_scroe:
                // Score column, reachable only when type > 0 made its header visible.
                sortStutus = 3;
                tvStudentNo.setTextColor(getResources().getColor(R.color.text_color_common));
                tvStayTime.setTextColor(getResources().getColor(R.color.text_color_common));
                tvPageCount.setTextColor(getResources().getColor(R.color.text_color_common));
                tvScore.setTextColor(getResources().getColor(R.color.color_green_deep));

                viewStudentNo.setVisibility(View.GONE);
                viewStayTime.setVisibility(View.GONE);
                viewPageCount.setVisibility(View.GONE);
                viewScroe.setVisibility(View.VISIBLE);

                ivStudentNo.setVisibility(View.GONE);
                ivStayTime.setVisibility(View.GONE);
                ivPageCount.setVisibility(View.GONE);
                ivScroe.setVisibility(View.VISIBLE);

                if ("ASC".equals(order)) {
                    ivScroe.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_arrow_new));
                    order = "DESC";
                } else {
                    ivScroe.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_arrow_new));
                    order = "ASC";
                }
                sortByCondition(sortStutus);
                break;
        }
    }

    /**
     * Sorts the adapter's current list in place by the given column (0 student number, 1 stay
     * time, 2 page count, 3 score) in the direction held by order. It then numbers the rows so
     * equal values share the rank of the first of them and the next different value skips ahead by
     * the size of the tie. Any other condition leaves the list as it is.
     */
    private void sortByCondition(int condition) {
        // Taking the list from the adapter makes the sort apply to whichever of the three groups
        // is on screen.
        List<SelfRankResp.DataBean.ListBean> tempList = mAdapter.getData();
        // rankSame is the rank of the current run of equal values and sameNum its length; starting
        // at 0 and 1 gives the first row rank 1.
        int rankSame = 0;
        int sameNum = 1;
        switch (condition) {
            case 0:
                if ("ASC".equals(order)) {
                    Collections.sort(tempList, new Comparator<SelfRankResp.DataBean.ListBean>() {
                        @Override
                        public int compare(SelfRankResp.DataBean.ListBean o1, SelfRankResp.DataBean.ListBean o2) {
                            return o1.getStudentno().compareTo(o2.getStudentno());
                        }
                    });
                } else {
                    Collections.sort(tempList, new Comparator<SelfRankResp.DataBean.ListBean>() {
                        @Override
                        public int compare(SelfRankResp.DataBean.ListBean o1, SelfRankResp.DataBean.ListBean o2) {
                            return o2.getStudentno().compareTo(o1.getStudentno());
                        }
                    });
                }
                // Trace for values 10, 20, 20, 30: row 0 gets 0+1=1; row 1 differs, so rankSame
                // becomes 1+1=2; row 2 is equal, sameNum becomes 2 and it gets 2; row 3 differs,
                // so rankSame becomes 2+2=4. Ranks read 1, 2, 2, 4, and with DESC the same rule
                // gives rank 1 to the largest value.
                for (int i = 0; i < tempList.size(); i++) {
                    if (i == 0) {
                        rankSame = rankSame + sameNum;
                        sameNum = 1;
                    } else {
                        // A tied row takes the run's rank here, and the sameNum == 1 check below
                        // skips it, so each row gets setRank exactly once.
                        if (tempList.get(i).getStudentno().equals(tempList.get(i - 1).getStudentno())) {
                            sameNum++;
                            tempList.get(i).setRank(rankSame);
                        } else {
                            rankSame = rankSame + sameNum;
                            sameNum = 1;
                        }
                    }
                    // Covers the first row and the first row of each new run, both of which leave
                    // sameNum at 1.
                    if (sameNum == 1) {
                        tempList.get(i).setRank(rankSame);
                    }
                }
                // Handing the sorted list back refreshes rows and ranks; the top row always
                // carries rank 1, and scrolling there brings it into view.
                mAdapter.setNewData(tempList);
                examRankRl.smoothScrollToPosition(0);

                break;
            case 1:
                if ("ASC".equals(order)) {
                    Collections.sort(tempList, new Comparator<SelfRankResp.DataBean.ListBean>() {
                        @Override
                        public int compare(SelfRankResp.DataBean.ListBean o1, SelfRankResp.DataBean.ListBean o2) {
                            // Equal stay times compare as 0, and Collections.sort is stable, so
                            // tied rows keep their previous relative order.
                            return (int) (o1.getLasttime() - o2.getLasttime());
                        }
                    });
                } else {
                    Collections.sort(tempList, new Comparator<SelfRankResp.DataBean.ListBean>() {
                        @Override
                        public int compare(SelfRankResp.DataBean.ListBean o1, SelfRankResp.DataBean.ListBean o2) {
                            return (int) (o2.getLasttime() - o1.getLasttime());
                        }
                    });
                }
                // Same ranking pass as for student numbers, with ties judged by == on
                // getLasttime().
                for (int i = 0; i < tempList.size(); i++) {
                    if (i == 0) {
                        rankSame = rankSame + sameNum;
                        sameNum = 1;
                    } else {
                        if (tempList.get(i).getLasttime() == (tempList.get(i - 1).getLasttime())) {
                            sameNum++;
                            tempList.get(i).setRank(rankSame);
                        } else {
                            rankSame = rankSame + sameNum;
                            sameNum = 1;
                        }
                    }
                    if (sameNum == 1) {
                        tempList.get(i).setRank(rankSame);
                    }
                }
                mAdapter.setNewData(tempList);
                examRankRl.smoothScrollToPosition(0);
                break;
            case 2:
                if ("ASC".equals(order)) {
                    Collections.sort(tempList, new Comparator<SelfRankResp.DataBean.ListBean>() {
                        @Override
                        public int compare(SelfRankResp.DataBean.ListBean o1, SelfRankResp.DataBean.ListBean o2) {
                            // The nested conditional reduces the difference to its sign, -1, 0 or
                            // 1.
                            return (o1.getSlidecount() - o2.getSlidecount()) == 0 ? 0 : ((o1.getSlidecount() - o2.getSlidecount()) > 0 ? 1 : -1);
                        }
                    });
                } else {
                    Collections.sort(tempList, new Comparator<SelfRankResp.DataBean.ListBean>() {
                        @Override
                        public int compare(SelfRankResp.DataBean.ListBean o1, SelfRankResp.DataBean.ListBean o2) {
                            return (o2.getSlidecount() - o1.getSlidecount()) == 0 ? 0 : ((o2.getSlidecount() - o1.getSlidecount()) > 0 ? 1 : -1);
                        }
                    });
                }
                for (int i = 0; i < tempList.size(); i++) {
                    if (i == 0) {
                        rankSame = rankSame + sameNum;
                        sameNum = 1;
                    } else {
                        // Ties here are judged by == on getSlidecount(), with the same rank rule
                        // as above.
                        if (tempList.get(i).getSlidecount() == (tempList.get(i - 1).getSlidecount())) {
                            sameNum++;
                            tempList.get(i).setRank(rankSame);
                        } else {
                            rankSame = rankSame + sameNum;
                            sameNum = 1;
                        }
                    }
                    if (sameNum == 1) {
                        tempList.get(i).setRank(rankSame);
                    }
                }
                mAdapter.setNewData(tempList);
                examRankRl.smoothScrollToPosition(0);
                break;
            case 3:
                if ("ASC".equals(order)) {
                    Collections.sort(tempList, new Comparator<SelfRankResp.DataBean.ListBean>() {
                        @Override
                        public int compare(SelfRankResp.DataBean.ListBean o1, SelfRankResp.DataBean.ListBean o2) {
                            // Same sign reduction for scores; the reverse branch swaps the
                            // operands so higher scores come first.
                            return (o1.getExamscores() - o2.getExamscores()) == 0 ? 0 : ((o1.getExamscores() - o2.getExamscores()) > 0 ? 1 : -1);
                        }
                    });
                } else {
                    Collections.sort(tempList, new Comparator<SelfRankResp.DataBean.ListBean>() {
                        @Override
                        public int compare(SelfRankResp.DataBean.ListBean o1, SelfRankResp.DataBean.ListBean o2) {
                            return (o2.getExamscores() - o1.getExamscores()) == 0 ? 0 : ((o2.getExamscores() - o1.getExamscores()) > 0 ? 1 : -1);
                        }
                    });
                }
                for (int i = 0; i < tempList.size(); i++) {
                    if (i == 0) {
                        rankSame = rankSame + sameNum;
                        sameNum = 1;
                    } else {
                        // Ties are judged by == on getExamscores(), ranked the same way as the
                        // other columns.
                        if (tempList.get(i).getExamscores() == (tempList.get(i - 1).getExamscores())) {
                            sameNum++;
                            tempList.get(i).setRank(rankSame);
                        } else {
                            rankSame = rankSame + sameNum;
                            sameNum = 1;
                        }
                    }
                    if (sameNum == 1) {
                        tempList.get(i).setRank(rankSame);
                    }
                }
                mAdapter.setNewData(tempList);
                examRankRl.smoothScrollToPosition(0);
                break;
            default:

                break;
        }
    }

    /**
     * Presenter callback with a fresh list. It rebuilds the three groups, relabels the spinner
     * with their sizes, shows the group matching whichStatus, sets the no-data view and re-sorts.
     */
    @Override
    public void getSelfRankList(SelfRankResp resp) {
        // Any exception, such as from a response without data, is logged and reported here. A
        // response without data or list is rejected before the lists are cleared, so the screen
        // keeps whatever the adapter last showed.
        try {
            List<SelfRankResp.DataBean.ListBean> newList = resp.getData().getList();
            if (newList == null) {
                throw new IllegalStateException("ranking list missing");
            }
            mDataList.clear();
            mDataListIn.clear();
            mDataListOut.clear();
            // From here mDataList is the response's own list, and the two filtered lists hold its
            // row objects.
            mDataList = newList;
            // Example: rows with attend 1, 0, 1 give labels with the counts 3, 2 and 1.
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).getAttend() == 1) {
                    mDataListIn.add(mDataList.get(i));
                } else {
                    mDataListOut.add(mDataList.get(i));
                }
            }
            // The label order matches the spinner positions and whichStatus values: all, attended,
            // not attended.
            String[] strings = new String[]{"全部学生(" + mDataList.size() + ")", "已参与学生(" + mDataListIn.size() + ")", "未参与学生(" + mDataListOut.size() + ")"};
            spinnerAdapter.setNewData(strings);

            if ("0".equals(whichStatus)) {
                mAdapter.setNewData(mDataList);
            } else if ("1".equals(whichStatus)) {
                mAdapter.setNewData(mDataListIn);
            } else if ("2".equals(whichStatus)) {
                mAdapter.setNewData(mDataListOut);
            }

            // layout_no_data becomes the adapter's empty view, with the list's parent as its
            // container.
            if(null != examRankRl && null != mAdapter) {
                mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup)examRankRl.getParent());
            }

            // Sorting last fills in ranks for the new rows and keeps the column and direction the
            // user picked.
            sortByCondition(sortStutus);
        } catch (Exception e) {
            Log.e("SelfRankActivity", "getSelfRankList", e);
            showMsg("数据加载失败");
        }
    }

    @Override
    public void showProgress() {
        // The dialog is not shown once the activity is finishing; hideProgress uses the same
        // check.
        if (!isFinishing())
            showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        if (!isFinishing())
            hideProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    /**
     * Called when the login has expired. It clears the stored user, shows a message and starts
     * LoginActivity, and any exception is caught and dropped, so the method returns normally.
     */
    @Override
    public void goLogin() {
        try{
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent2 = new Intent(this, LoginActivity.class);
            // Together with NEW_TASK, CLEAR_TASK removes the task's existing activities, so going
            // back from the login screen does not return here.
            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent2);
        }catch (Exception e){

        }
    }

    /**
     * Runs each time the screen comes back, so the list is reloaded and the timing window restarts
     * after every pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //设置自学开始时间
        startdate = TimeUtils.date2String(new Date());
        // Ids go to the presenter as decimal strings; a missing extra sends "0".
        mPresenter.getRank(selftaughtid + "", classid + "");
        UMService.statsStart(this, getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The time report is sent only when istemp is 1, which is the default.
        if (istemp == 1) {
            //设置自学结束时间
            String endTime = TimeUtils.date2String(new Date());
            // The duration is the end value minus the start value, both from string2Millis on the
            // formatted strings. It is sent as a decimal string together with both time strings,
            // the item id and the fixed "4".
            long timestamp = TimeUtils.string2Millis(endTime) - TimeUtils.string2Millis(startdate);
            mPresenter.saveClick(startdate, endTime, selftaughtid + "", timestamp + "", "4");
        }
        UMService.statsEnd(this, getClass().getName());
    }

    private AlphaAnimation mShowBottomAction;
    private AlphaAnimation mHiddenBottomAction;

    /**
     * Two 1000 ms fades, in and out, used by onNetChange for the offline banner.
     */
    private void initAnimation() {
        mShowBottomAction = new AlphaAnimation(0, 1);
        mShowBottomAction.setDuration(1000L);

        mHiddenBottomAction = new AlphaAnimation(1, 0);
        mHiddenBottomAction.setDuration(1000L);
    }

    /**
     * On loss of network the llTitle banner fades in and is shown, then 5000 ms later fades out
     * and is hidden; a regained connection does nothing here beyond the base class.
     */
    @Override
    public void onNetChange(boolean netWorkState) {
        super.onNetChange(netWorkState);
        if (!netWorkState) {
            llTitle.startAnimation(mShowBottomAction);
            llTitle.setVisibility(View.VISIBLE);

            // Each loss posts its own delayed hide, so two losses within 5 seconds leave two
            // pending hides.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    llTitle.startAnimation(mHiddenBottomAction);
                    llTitle.setVisibility(View.GONE);
                }
            }, 5000L);
        }

    }
}

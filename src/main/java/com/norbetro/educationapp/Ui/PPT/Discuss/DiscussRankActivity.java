/*
 * Shows a forum's discussion leaderboard with two tabs, per person and per group. Each tab has its
 * own list and adapter, and they share one recycler view. The presenter fetches the data, and
 * results come back through getSingleGroupList or getGroupList, which load the adapter and re-sort
 * it with the option stored for that tab. The spinner position, read together with isStudent,
 * picks SingleSortByCondition or GroupSortByCondition; both sort the adapter's list in place and
 * write competition-style ranks. Tapping a tab resets its sort option to 0, swaps the spinner
 * labels and adapter, and requests fresh data, and the per-person data is also re-requested on
 * resume.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.norbetro.educationapp.Adapter.studyAdapter.discuss.DiscussRankGroupAdapter;
import com.norbetro.educationapp.Adapter.studyAdapter.discuss.DiscussRankSingleAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussRankGroupResp;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussRankSingleResp;
import com.norbetro.educationapp.Presenter.discuss.DiscussRankPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Discuss.View.IDiscussRankView;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * DiscussRankPresenter is built with this activity and reports back through the IDiscussRankView
 * methods below: the two data callbacks, progress, messages and the expired-login redirect.
 */
public class DiscussRankActivity extends BaseActivity implements IDiscussRankView {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.course_ll_spinner)
    RelativeLayout courseLlSpinner;
    @BindView(R.id.btn_title_any_event)
    Button btnTitleAnyEvent;
    @BindView(R.id.iv_right_scan)
    ImageView ivRightScan;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_student)
    TextView tvStudent;
    @BindView(R.id.view_student)
    View viewStudent;
    @BindView(R.id.rl_student)
    RelativeLayout rlStudent;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.view_group)
    View viewGroup;
    @BindView(R.id.rl_group)
    RelativeLayout rlGroup;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.rv_rank)
    EducationLinearVerticalRecyclerView rvRank;
    private DiscussRankPresenter mPresenter;
    /**
     * Read from the launching intent's "forumid" extra, so it is null when the extra is absent; it
     * is passed unchanged to every presenter request.
     */
    private String forumid;
    /**
     * Each per-person response replaces this field with the response's list, so the sort methods
     * work on the adapter's own list (getData) rather than on this field.
     */
    private List<DiscussRankSingleResp.DataBean> mSingleList = new ArrayList<>();
    private DiscussRankSingleAdapter mSingleAdapter;
    private CommonSpinnerAdapter spinnerAdapter;
    /**
     * Spinner labels for the per-person tab. Index i is the position handed to onItemSelected and
     * matches case i of SingleSortByCondition, so reordering or adding entries needs every
     * listener switch and that method changed to match.
     */
    private String[] single = {"默认排序", "互动总数由高到低", "活跃度由高到低", "被点亮数由高到低", "参与时长由高到低"};
    /**
     * Group tab labels, four entries matching cases 0 to 3 of GroupSortByCondition; the spinner's
     * label array is swapped between this and single when the tab changes.
     */
    private String[] group = {"默认排序", "互动总数由高到低", "被点亮数由高到低", "平均参与时长由高到低"};
    private int isStudent = 0;//0为个人，1为小组
    /**
     * Built once in initResource but attached to rvRank only when the group tab is tapped.
     */
    private DiscussRankGroupAdapter mGroupAdapter;
    private List<DiscussRankGroupResp.DataBean> mGroupList = new ArrayList<>();
    /**
     * Sort option currently applied to per-person rows. It is kept so a fresh response is
     * re-sorted the same way, and it is reset to 0 whenever the per-person tab is entered from the
     * group tab.
     */
    private int SingleStatus = 0;
    /**
     * Sort option for group rows. It is used again by getGroupList and reset to 0 each time the
     * group tab is entered.
     */
    private int GroupStatus = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_rank);
        // Binding has to follow setContentView so the views exist, and has to precede
        // initResource, which uses tvTitleMain, spinner and rvRank.
        ButterKnife.bind(this);
        initResource();
        Log.e("dev.example activity", "DiscussRankActivity");
    }

    /**
     * Per-person data is requested on every resume while the per-person tab is shown, including the
     * first one after onCreate. This is where the initial load comes from, because initResource
     * never fetches.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The group tab is not refreshed on resume; its data is fetched only when that tab is
        // tapped.
        if (mPresenter != null && isStudent == 0) {
            mPresenter.getSingleRankData(forumid);
        }
    }

    /**
     * Sets up the presenter, title, spinner and both adapters without fetching anything. The
     * per-person tab is the starting state because isStudent starts at 0.
     */
    private void initResource() {
        mPresenter = new DiscussRankPresenter(this);
        tvTitleMain.setText("完整榜单");
        forumid = getIntent().getStringExtra("forumid");
        // Starts with the per-person labels to match isStudent's initial value of 0.
        spinnerAdapter = new CommonSpinnerAdapter(single, this, 16, false, "#ffffff");
        spinner.setAdapter(spinnerAdapter);
        spinnerAdapter.notifyDataSetChanged();
        // Each selection records the chosen option for the visible tab, marks that position in the
        // adapter and re-sorts at once. isStudent is read when the callback runs, so this one
        // listener serves both tabs.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (isStudent == 0) {
                    switch (position) {
                        case 0:
                            SingleStatus = 0;
                            spinnerAdapter.setmPosition(0);
                            SingleSortByCondition(SingleStatus);
                            break;
                        case 1:
                            SingleStatus = 1;
                            spinnerAdapter.setmPosition(1);
                            SingleSortByCondition(SingleStatus);
                            break;
                        case 2:
                            SingleStatus = 2;
                            spinnerAdapter.setmPosition(2);
                            SingleSortByCondition(SingleStatus);
                            break;
                        case 3:
                            SingleStatus = 3;
                            spinnerAdapter.setmPosition(3);
                            SingleSortByCondition(SingleStatus);
                            break;
                        case 4:
                            SingleStatus = 4;
                            spinnerAdapter.setmPosition(4);
                            SingleSortByCondition(SingleStatus);
                            break;
                    }
                } else {
                    switch (position) {
                        case 0:
                            GroupStatus = 0;
                            spinnerAdapter.setmPosition(0);
                            GroupSortByCondition(GroupStatus);
                            break;
                        case 1:
                            GroupStatus = 1;
                            spinnerAdapter.setmPosition(1);
                            GroupSortByCondition(GroupStatus);
                            break;
                        case 2:
                            GroupStatus = 2;
                            spinnerAdapter.setmPosition(2);
                            GroupSortByCondition(GroupStatus);
                            break;
                        case 3:
                            GroupStatus = 3;
                            spinnerAdapter.setmPosition(3);
                            GroupSortByCondition(GroupStatus);
                            break;
                        // The group labels have only four entries, so any other position lands
                        // here and is treated as option 0.
                        default:
                            GroupStatus = 0;
                            spinnerAdapter.setmPosition(0);
                            GroupSortByCondition(GroupStatus);
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The per-person adapter is attached first because that tab is shown at start.
        mSingleAdapter = new DiscussRankSingleAdapter(mSingleList, getApplicationContext());
        rvRank.setAdapter(mSingleAdapter);
        mGroupAdapter = new DiscussRankGroupAdapter(mGroupList);
        // The adapter list is still empty at this point, so the ranking loop does nothing; the
        // call only sets empty data and scrolls to the top.
        SingleSortByCondition(SingleStatus);
    }

    /**
     * Handles a per-person response. The old list is emptied and replaced by the response's list,
     * which is then sorted with SingleStatus, so the user's chosen order survives a refresh such
     * as the one onResume triggers.
     */
    @Override
    public void getSingleGroupList(DiscussRankSingleResp resp) {
        // clear() acts on the list the field referred to before the reassignment on the next line.
        mSingleList.clear();
        mSingleList = resp.getData();
        mSingleAdapter.setNewData(mSingleList);
        SingleSortByCondition(SingleStatus);
    }

    /**
     * Handles a group response the same way as the per-person one, re-sorting with GroupStatus so
     * the chosen order is kept across refreshes.
     */
    @Override
    public void getGroupList(DiscussRankGroupResp resp) {
        mGroupList.clear();
        mGroupList = resp.getData();
        mGroupAdapter.setNewData(mGroupList);
        GroupSortByCondition(GroupStatus);
    }

    @Override
    public void showProgress() {
        // The isFinishing check keeps the dialog from being shown on an activity that is already
        // closing.
        if (!isFinishing()) {
            showProgressDialog("");
        }
    }

    @Override
    public void hideProgress() {
        // Skipped when the activity is finishing, mirroring showProgress.
        if (!isFinishing()) {
            hideProgressDialog();
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    /**
     * Clears the stored user and user info, tells the user the login expired, and opens
     * LoginActivity as the root of a new task.
     */
    @Override
    public void goLogin() {
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(this, LoginActivity.class);
            // CLEAR_TASK takes effect only together with NEW_TASK; combined, they remove this
            // activity and the rest of the task, so Back does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            // Any exception during logout is dropped, leaving the user on this screen with no
            // redirect.
            return;
        }
    }

    @OnClick({R.id.btn_back, R.id.rl_student, R.id.rl_group})
    public void onViewClicked(View view) {
        // A tab tap does work only when it switches tabs; tapping the tab already shown fails its
        // if and does nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_student:
                if (isStudent != 0) {
                    SingleStatus = 0;
                    // isStudent is changed before the labels and listener so that any selection
                    // callback fired by setSelection below sorts the per-person list.
                    isStudent = 0;
                    // Swaps the spinner back to the five per-person labels with position 0 marked.
                    spinnerAdapter.setNewData(single, 0);
                    // The replacement listener branches on isStudent in the same way as the one
                    // set in initResource.
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (isStudent == 0) {
                                switch (position) {
                                    case 0:
                                        SingleStatus = 0;
                                        spinnerAdapter.setmPosition(0);
                                        SingleSortByCondition(SingleStatus);
                                        break;
                                    case 1:
                                        SingleStatus = 1;
                                        spinnerAdapter.setmPosition(1);
                                        SingleSortByCondition(SingleStatus);
                                        break;
                                    case 2:
                                        SingleStatus = 2;
                                        spinnerAdapter.setmPosition(2);
                                        SingleSortByCondition(SingleStatus);
                                        break;
                                    case 3:
                                        SingleStatus = 3;
                                        spinnerAdapter.setmPosition(3);
                                        SingleSortByCondition(SingleStatus);
                                        break;
                                    case 4:
                                        SingleStatus = 4;
                                        spinnerAdapter.setmPosition(4);
                                        SingleSortByCondition(SingleStatus);
                                        break;
                                }
                            } else {
                                switch (position) {
                                    case 0:
                                        GroupStatus = 0;
                                        spinnerAdapter.setmPosition(0);
                                        GroupSortByCondition(GroupStatus);
                                        break;
                                    case 1:
                                        GroupStatus = 1;
                                        spinnerAdapter.setmPosition(1);
                                        GroupSortByCondition(GroupStatus);
                                        break;
                                    case 2:
                                        GroupStatus = 2;
                                        spinnerAdapter.setmPosition(2);
                                        GroupSortByCondition(GroupStatus);
                                        break;
                                    case 3:
                                        GroupStatus = 3;
                                        spinnerAdapter.setmPosition(3);
                                        GroupSortByCondition(GroupStatus);
                                        break;
                                    default:
                                        GroupStatus = 0;
                                        spinnerAdapter.setmPosition(0);
                                        GroupSortByCondition(GroupStatus);
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    // Passing false turns off the animation; if the position actually changes, the
                    // listener may still run and sort with option 0.
                    spinner.setSelection(0, false);
                    // Highlights the person tab's label and underline and dims the group tab's.
                    tvStudent.setTextColor(getResources().getColor(R.color.color_green_deep));
                    viewStudent.setVisibility(View.VISIBLE);
                    tvGroup.setTextColor(getResources().getColor(R.color.text_color_common));
                    viewGroup.setVisibility(View.GONE);
                    // Reattaching shows the per-person rows still held; the request below then
                    // replaces them with fresh data.
                    rvRank.setAdapter(mSingleAdapter);
                    mPresenter.getSingleRankData(forumid);
                }
                break;
            case R.id.rl_group:
                if (isStudent != 1) {
                    GroupStatus = 0;
                    // Set before the group labels and listener are installed so that selection
                    // callbacks sort the group list.
                    isStudent = 1;
                    spinnerAdapter.setNewData(group, 0);
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (isStudent == 0) {
                                switch (position) {
                                    case 0:
                                        SingleStatus = 0;
                                        spinnerAdapter.setmPosition(0);
                                        SingleSortByCondition(SingleStatus);
                                        break;
                                    case 1:
                                        SingleStatus = 1;
                                        spinnerAdapter.setmPosition(1);
                                        SingleSortByCondition(SingleStatus);
                                        break;
                                    case 2:
                                        SingleStatus = 2;
                                        spinnerAdapter.setmPosition(2);
                                        SingleSortByCondition(SingleStatus);
                                        break;
                                    case 3:
                                        SingleStatus = 3;
                                        spinnerAdapter.setmPosition(3);
                                        SingleSortByCondition(SingleStatus);
                                        break;
                                    case 4:
                                        SingleStatus = 4;
                                        spinnerAdapter.setmPosition(4);
                                        SingleSortByCondition(SingleStatus);
                                        break;
                                }
                            } else {
                                switch (position) {
                                    case 0:
                                        GroupStatus = 0;
                                        spinnerAdapter.setmPosition(0);
                                        GroupSortByCondition(GroupStatus);
                                        break;
                                    case 1:
                                        GroupStatus = 1;
                                        spinnerAdapter.setmPosition(1);
                                        GroupSortByCondition(GroupStatus);
                                        break;
                                    case 2:
                                        GroupStatus = 2;
                                        spinnerAdapter.setmPosition(2);
                                        GroupSortByCondition(GroupStatus);
                                        break;
                                    case 3:
                                        GroupStatus = 3;
                                        spinnerAdapter.setmPosition(3);
                                        GroupSortByCondition(GroupStatus);
                                        break;
                                    default:
                                        GroupStatus = 0;
                                        spinnerAdapter.setmPosition(0);
                                        GroupSortByCondition(GroupStatus);
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    // Returns the spinner to the first group option to match GroupStatus, which
                    // was just reset to 0.
                    spinner.setSelection(0, false);
                    tvStudent.setTextColor(getResources().getColor(R.color.text_color_common));
                    viewStudent.setVisibility(View.GONE);
                    tvGroup.setTextColor(getResources().getColor(R.color.color_green_deep));
                    viewGroup.setVisibility(View.VISIBLE);
                    // The group adapter is attached here for the first time on the first visit to
                    // this tab.
                    rvRank.setAdapter(mGroupAdapter);
                    // Group data is requested on every switch to this tab, and the response is
                    // sorted with option 0.
                    mPresenter.getGroupListData(forumid);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sorts the group adapter's own list in place, largest first by the field GroupStatus picks,
     * then assigns competition ranks: equal neighbours share a rank, and the next distinct value
     * skips ahead by the size of the tie. The parameter hides the field of the same name, so only
     * the passed value counts. A status outside 0 to 3 leaves the list untouched.
     */
    private void GroupSortByCondition(int GroupStatus) {
        List<DiscussRankGroupResp.DataBean> newdataBeans = mGroupAdapter.getData();
        switch (GroupStatus) {
            case 0://默认排序
                // Option 0 sorts groupid strings in reverse lexicographic order; for example "9"
                // comes before "10" because '9' is greater than '1'. Ranks tie only for identical
                // ids.
                Collections.sort(newdataBeans, new Comparator<DiscussRankGroupResp.DataBean>() {
                    @Override
                    public int compare(DiscussRankGroupResp.DataBean o1, DiscussRankGroupResp.DataBean o2) {
                        return o2.getGroupid().compareTo(o1.getGroupid());
                    }

                });
                // rank holds the last rank handed out and rankNum counts how many rows share it.
                // For values 9, 7, 7, 5: i=0 gives rank 1; i=1 differs, so rank becomes 1+1=2; i=2
                // ties, takes 2, and rankNum becomes 2; i=3 differs, so rank becomes 2+2=4. The
                // result is 1, 2, 2, 4.
                int rank = 0;
                int rankNum = 1;
                for (int i = 0; i < newdataBeans.size(); i++) {
                    if (i != 0 && newdataBeans.get(i).getGroupid().equals(newdataBeans.get(i - 1).getGroupid())) {
                        newdataBeans.get(i).setRank(rank);
                        rankNum++;
                    } else {
                        rank = rank + rankNum;
                        rankNum = 1;
                    }
                    // Only rows that start a new value still have rankNum 1 here; tied rows were
                    // already ranked in the branch above.
                    if (rankNum == 1) {
                        newdataBeans.get(i).setRank(rank);
                    }
                }
                // setNewData gets back the same list that getData returned, now reordered and
                // ranked in place.
                mGroupAdapter.setNewData(newdataBeans);
                // Every re-sort scrolls back to the top so the first rank is in view.
                rvRank.smoothScrollToPosition(0);
                break;
            case 1://互动总数由高到低
                Collections.sort(newdataBeans, new Comparator<DiscussRankGroupResp.DataBean>() {
                    @Override
                    public int compare(DiscussRankGroupResp.DataBean o1, DiscussRankGroupResp.DataBean o2) {
                        // Subtracting o1's count from o2's puts larger interaction counts first;
                        // for counts 3 and 8 it returns 5 for (3, 8), so 8 sorts ahead.
                        return o2.getDetailcount() - o1.getDetailcount();
                    }
                });
                int myRank1 = 0;
                int rankNum1 = 1;
                for (int i = 0; i < newdataBeans.size(); i++) {
                    // The tie test compares the same field the comparator sorted by, so equal
                    // values are adjacent and share a rank.
                    if (i != 0 && newdataBeans.get(i).getDetailcount() == newdataBeans.get(i - 1).getDetailcount()) {
                        newdataBeans.get(i).setRank(myRank1);
                        rankNum1++;
                    } else {
                        myRank1 = myRank1 + rankNum1;
                        rankNum1 = 1;
                    }
                    if (rankNum1 == 1) {
                        newdataBeans.get(i).setRank(myRank1);
                    }
                }
                mGroupAdapter.setNewData(newdataBeans);
                rvRank.smoothScrollToPosition(0);
                break;
            case 2://被点亮数由高到低
                Collections.sort(newdataBeans, new Comparator<DiscussRankGroupResp.DataBean>() {
                    @Override
                    public int compare(DiscussRankGroupResp.DataBean o1, DiscussRankGroupResp.DataBean o2) {
                        // Larger lit counts first, using the same subtraction ordering as option
                        // 1.
                        return o2.getLightdetailcount() - o1.getLightdetailcount();
                    }
                });
                int myRank2 = 0;
                int rankNum2 = 1;
                for (int i = 0; i < newdataBeans.size(); i++) {
                    // Shared ranks follow equal lit counts between neighbouring rows.
                    if (i != 0 && newdataBeans.get(i).getLightdetailcount() == newdataBeans.get(i - 1).getLightdetailcount()) {
                        newdataBeans.get(i).setRank(myRank2);
                        rankNum2++;
                    } else {
                        myRank2 = myRank2 + rankNum2;
                        rankNum2 = 1;
                    }
                    if (rankNum2 == 1) {
                        newdataBeans.get(i).setRank(myRank2);
                    }
                }
                mGroupAdapter.setNewData(newdataBeans);
                rvRank.smoothScrollToPosition(0);
                break;
            case 3://平均参与时长由高到低
                Collections.sort(newdataBeans, new Comparator<DiscussRankGroupResp.DataBean>() {
                    // Turns the difference of the averages into 0, 1 or -1, since compare must
                    // return an int. A positive difference means o2 is larger and sorts first.
                    @Override
                    public int compare(DiscussRankGroupResp.DataBean o1, DiscussRankGroupResp.DataBean o2) {
                        //这里比较的是double
                        return o2.getAvglasttime() - o1.getAvglasttime() == 0 ? 0 : (o2.getAvglasttime() - o1.getAvglasttime() > 0 ? 1 : -1);
                    }
                });
                int myRank3 = 0;
                int rankNum3 = 1;
                for (int i = 0; i < newdataBeans.size(); i++) {
                    // Ties use exact equality on the average time, so two averages that differ
                    // even slightly get different ranks.
                    if (i != 0 && newdataBeans.get(i).getAvglasttime() == newdataBeans.get(i - 1).getAvglasttime()) {
                        newdataBeans.get(i).setRank(myRank3);
                        rankNum3++;
                    } else {
                        myRank3 = myRank3 + rankNum3;
                        rankNum3 = 1;
                    }
                    if (rankNum3 == 1) {
                        newdataBeans.get(i).setRank(myRank3);
                    }
                }
                // Same hand-back and scroll as the other options.
                mGroupAdapter.setNewData(newdataBeans);
                rvRank.smoothScrollToPosition(0);
                break;
            default:
                break;
        }
    }
    /**
     * Per-person counterpart of GroupSortByCondition with five options. Option 0 sorts by userid
     * in reverse string order; options 1 to 4 sort largest first by getDetailcount, getActiverate,
     * getLightdetailcount and getLasttime. Ranks use the same shared-rank numbering, and a status
     * outside 0 to 4 matches no case, leaving the list and scroll position unchanged.
     */
    private void SingleSortByCondition(int status) {
        List<DiscussRankSingleResp.DataBean> newdataBeans = mSingleAdapter.getData();
        switch (status) {
            case 0://默认排序
                Collections.sort(newdataBeans, new Comparator<DiscussRankSingleResp.DataBean>() {
                    @Override
                    public int compare(DiscussRankSingleResp.DataBean o1, DiscussRankSingleResp.DataBean o2) {
                        // Reverse compareTo puts "b" before "a"; rows share a rank only when their
                        // userids are identical.
                        return o2.getUserid().compareTo(o1.getUserid());
                    }
                });
                int rank = 0;
                int rankNum = 1;
                // Same numbering walk as in GroupSortByCondition: for userids "c", "b", "b", ranks
                // come out 1, 2, 2.
                for (int i = 0; i < newdataBeans.size(); i++) {
                    if (i != 0 && newdataBeans.get(i).getUserid().equals(newdataBeans.get(i - 1).getUserid())) {
                        newdataBeans.get(i).setRank(rank);
                        rankNum++;
                    } else {
                        rank = rank + rankNum;
                        rankNum = 1;
                    }
                    if (rankNum == 1) {
                        newdataBeans.get(i).setRank(rank);
                    }
                }
                mSingleAdapter.setNewData(newdataBeans);
                rvRank.smoothScrollToPosition(0);
                break;
            case 1://互动总数由高到低
                Collections.sort(newdataBeans, new Comparator<DiscussRankSingleResp.DataBean>() {
                    @Override
                    public int compare(DiscussRankSingleResp.DataBean o1, DiscussRankSingleResp.DataBean o2) {
                        // Larger interaction counts first, by subtracting o1's count from o2's.
                        return o2.getDetailcount() - o1.getDetailcount();
                    }
                });
                int myRank1 = 0;
                int rankNum1 = 1;
                for (int i = 0; i < newdataBeans.size(); i++) {
                    if (i != 0 && newdataBeans.get(i).getDetailcount() == newdataBeans.get(i - 1).getDetailcount()) {
                        newdataBeans.get(i).setRank(myRank1);
                        rankNum1++;
                    } else {
                        myRank1 = myRank1 + rankNum1;
                        rankNum1 = 1;
                    }
                    if (rankNum1 == 1) {
                        newdataBeans.get(i).setRank(myRank1);
                    }
                }
                mSingleAdapter.setNewData(newdataBeans);
                rvRank.smoothScrollToPosition(0);
                break;
            case 2://活跃度由高到低
                Collections.sort(newdataBeans, new Comparator<DiscussRankSingleResp.DataBean>() {
                    @Override
                    public int compare(DiscussRankSingleResp.DataBean o1, DiscussRankSingleResp.DataBean o2) {
                        // Larger activity rates first, using the same subtraction ordering.
                        return o2.getActiverate() - o1.getActiverate();
                    }
                });
                int myRank2 = 0;
                int rankNum2 = 1;
                for (int i = 0; i < newdataBeans.size(); i++) {
                    // Shared ranks follow equal activity rates between neighbouring rows.
                    if (i != 0 && newdataBeans.get(i).getActiverate() == newdataBeans.get(i - 1).getActiverate()) {
                        newdataBeans.get(i).setRank(myRank2);
                        rankNum2++;
                    } else {
                        myRank2 = myRank2 + rankNum2;
                        rankNum2 = 1;
                    }
                    if (rankNum2 == 1) {
                        newdataBeans.get(i).setRank(myRank2);
                    }
                }
                mSingleAdapter.setNewData(newdataBeans);
                rvRank.smoothScrollToPosition(0);
                break;
            case 3://被点亮数由高到低
                Collections.sort(newdataBeans, new Comparator<DiscussRankSingleResp.DataBean>() {
                    @Override
                    public int compare(DiscussRankSingleResp.DataBean o1, DiscussRankSingleResp.DataBean o2) {
                        // Larger lit counts first.
                        return o2.getLightdetailcount() - o1.getLightdetailcount();
                    }
                });
                int myRank3 = 0;
                int rankNum3 = 1;
                for (int i = 0; i < newdataBeans.size(); i++) {
                    if (i != 0 && newdataBeans.get(i).getLightdetailcount() == newdataBeans.get(i - 1).getLightdetailcount()) {
                        newdataBeans.get(i).setRank(myRank3);
                        rankNum3++;
                    } else {
                        myRank3 = myRank3 + rankNum3;
                        rankNum3 = 1;
                    }
                    if (rankNum3 == 1) {
                        newdataBeans.get(i).setRank(myRank3);
                    }
                }
                mSingleAdapter.setNewData(newdataBeans);
                rvRank.smoothScrollToPosition(0);
                break;
            case 4://参与时长由高到低
                Collections.sort(newdataBeans, new Comparator<DiscussRankSingleResp.DataBean>() {
                    // getLasttime is ordered by the sign of the difference, the same way as the
                    // group average time, with larger values first.
                    @Override
                    public int compare(DiscussRankSingleResp.DataBean o1, DiscussRankSingleResp.DataBean o2) {
                        //这里比较的是double
                        return o2.getLasttime() - o1.getLasttime() == 0 ? 0 : (o2.getLasttime() - o1.getLasttime() > 0 ? 1 : -1);
                    }
                });
                int myRank4 = 0;
                int rankNum4 = 1;
                for (int i = 0; i < newdataBeans.size(); i++) {
                    // Exact equality on the time value decides which neighbouring rows share a
                    // rank.
                    if (i != 0 && newdataBeans.get(i).getLasttime() == newdataBeans.get(i - 1).getLasttime()) {
                        newdataBeans.get(i).setRank(myRank4);
                        rankNum4++;
                    } else {
                        myRank4 = myRank4 + rankNum4;
                        rankNum4 = 1;
                    }
                    if (rankNum4 == 1) {
                        newdataBeans.get(i).setRank(myRank4);
                    }
                }
                // Hands the reordered list back and scrolls to the top, as the other options do.
                mSingleAdapter.setNewData(newdataBeans);
                rvRank.smoothScrollToPosition(0);
                break;
        }
    }

}

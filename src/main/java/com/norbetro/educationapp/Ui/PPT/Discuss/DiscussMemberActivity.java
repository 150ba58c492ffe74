/*
 * Screen that lists a discussion's teachers and students and shows a member ranking the user can
 * reorder through a spinner. onCreate binds the views, and initResource reads the group and forum
 * IDs from the launching intent, creates the presenter and attaches adapters to three initially
 * empty lists. Each onResume asks the presenter for the member list, and the presenter answers
 * through the IDiscussMemberView callbacks. getMemberList swaps in the new lists and re-sorts the
 * ranking with the sort mode held in SingleStatus, which the spinner listener also sets, so the
 * chosen order survives every refresh.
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
import com.norbetro.educationapp.Adapter.studyAdapter.discuss.DiscussMemberRankAdapter;
import com.norbetro.educationapp.Adapter.studyAdapter.discuss.DiscussMemberStudentAdapter;
import com.norbetro.educationapp.Adapter.studyAdapter.discuss.DisucssMemberTeacherAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseActivity;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussMemberResp;
import com.norbetro.educationapp.Presenter.discuss.DiscussMemberPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.PPT.Discuss.View.IDiscussMemberView;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.PrintUtils;
import com.norbetro.educationapp.View.EducationLinearHorizontalRecyclerView;
import com.norbetro.educationapp.View.EducationNoScorllLinearVerticalRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 讨论成员
 */
public class DiscussMemberActivity extends BaseActivity implements IDiscussMemberView {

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
    @BindView(R.id.rv_student_list)
    EducationLinearHorizontalRecyclerView rvStudentList;
    @BindView(R.id.rv_teacher_list)
    EducationLinearHorizontalRecyclerView rvTeacherList;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.course_ll_spinner)
    RelativeLayout courseLlSpinner;
    @BindView(R.id.rv_student_rank_list)
    EducationNoScorllLinearVerticalRecyclerView rvStudentRankList;
    /**
     * The three adapters are created once in initResource and later receive each new list through
     * setNewData.
     */
    private DisucssMemberTeacherAdapter mTeacherAdapter;
    private DiscussMemberStudentAdapter mStudentAdapter;
    private DiscussMemberRankAdapter mSingleAdapter;
    /**
     * Created in initResource; onResume checks for null because the fetch needs it.
     */
    private DiscussMemberPresenter mPresenter;
    /**
     * Read from the intent extras and passed unchanged on every fetch; they stay null if the
     * caller did not supply them.
     */
    private String groupid;
    private String forumid;
    /**
     * Start empty so the adapters have a list to show before the first response; getMemberList
     * replaces these references with the lists from the response.
     */
    private List<DiscussMemberResp.DataBean.studentListBean> studentBeans = new ArrayList<>();
    private List<DiscussMemberResp.DataBean.teacherListBean> teacherBeans = new ArrayList<>();
    private List<DiscussMemberResp.DataBean.memberListBean> mSingleList = new ArrayList<>();

    private CommonSpinnerAdapter spinnerAdapter;
    /**
     * Spinner labels; a label's index is the sort mode handed to SingleSortByCondition (0 default
     * order, 1 interaction total, 2 activity, 3 times lit, 4 participation time, all highest
     * first).
     */
    private String[] single = {"默认排序", "互动总数由高到低", "活跃度由高到低", "被点亮数由高到低", "参与时长由高到低"};
    // 0-默认排序  1-互动总数由高到低   2-活跃度由高到低  3-被点亮数由高到低  4-参与时长由高到低
    private int SingleStatus = 0;

    /**
     * setContentView has to come before ButterKnife.bind, and binding before initResource, because
     * initResource uses the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_member);
        ButterKnife.bind(this);
        initResource();
        Log.e("devtag activity", "DiscussMemberActivity");
    }

    /**
     * Runs after onCreate and again on every return to the foreground, so the member list is
     * reloaded each time the screen is shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null)
            mPresenter.getDiscussMemberList(groupid, forumid);
    }

    /**
     * 初始化数据资源
     */
    private void initResource() {
        mPresenter = new DiscussMemberPresenter(this);
        groupid = getIntent().getStringExtra("groupid");
        forumid = getIntent().getStringExtra("forumid");
        // Nested scrolling is turned off on all three lists, which are then driven by the
        // surrounding scroll container.
        rvStudentRankList.setNestedScrollingEnabled(false);
        rvStudentList.setNestedScrollingEnabled(false);
        rvTeacherList.setNestedScrollingEnabled(false);
        tvTitleMain.setText("讨论成员");
        spinnerAdapter = new CommonSpinnerAdapter(single, this, 14, false, "#EEEEEE");
        spinner.setAdapter(spinnerAdapter);
        spinnerAdapter.notifyDataSetChanged();
        // Android's Spinner also reports the initial selection, so position 0 sorts once at
        // startup, which is harmless on the still empty list.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each case stores the index as the current sort mode, marks the same index as
                // selected in the spinner adapter, then re-sorts and re-ranks the member list; any
                // other index changes nothing.
                switch (i) {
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
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Each adapter wraps the current field list, and that list is swapped for new data when a
        // response arrives.
        mSingleAdapter = new DiscussMemberRankAdapter(mSingleList, getApplicationContext());
        rvStudentRankList.setAdapter(mSingleAdapter);//适配器绑定
        mSingleAdapter.notifyDataSetChanged();//刷新Adapter

        mStudentAdapter = new DiscussMemberStudentAdapter(studentBeans);
        rvStudentList.setAdapter(mStudentAdapter);
        mStudentAdapter.notifyDataSetChanged();

        mTeacherAdapter = new DisucssMemberTeacherAdapter(teacherBeans);
        rvTeacherList.setAdapter(mTeacherAdapter);
        mTeacherAdapter.notifyDataSetChanged();
    }

    /**
     * The back button closes the screen.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取到讨论成员列表
     */
    @Override
    public void getMemberList(DiscussMemberResp resp) {
        // Each clear empties the old list object, which the adapters still hold until setNewData
        // hands them the new list from the response.
        studentBeans.clear();
        studentBeans = resp.getData().getAttenduserlist();
        teacherBeans.clear();
        teacherBeans = resp.getData().getTeacherlist();
        mSingleList.clear();
        mSingleList = resp.getData().getMemberlist();
        mStudentAdapter.setNewData(studentBeans);
        mTeacherAdapter.setNewData(teacherBeans);
        mSingleAdapter.setNewData(mSingleList);
        // Re-applies the current sort mode, so a reload after onResume keeps the order and ranks
        // the user last picked.
        SingleSortByCondition(SingleStatus);
    }

    @Override
    public void showProgress() {
        //如果finish了直接退出
        if (isFinishing()) {
            return;
        }
        showProgressDialog("");
    }

    @Override
    public void hideProgress() {
        //如果finish了直接退出
        if (isFinishing()) {
            return;
        }
        hideProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    /**
     * 登录过期 跳转登录
     */
    @Override
    public void goLogin() {
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intentLogin = new Intent(this, LoginActivity.class);
            intentLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentLogin);
        } catch (Exception e) {
        }
    }

    /**
     * Sorts the adapter's member list in place, highest first, by the key chosen by status, then
     * gives each member a rank in which ties share a rank and the next distinct value skips ahead.
     * Example with keys 9, 7, 7, 5: ranks become 1, 2, 2, 4. An empty list just gets set back into
     * the adapter, and a status outside 0 to 4 leaves everything untouched.
     */
    private void SingleSortByCondition(int status){
        PrintUtils.E(status);
        List<DiscussMemberResp.DataBean.memberListBean> filterList = mSingleAdapter.getData();
        // StuRank is the last rank handed out and UserNum the length of the current run of tied
        // members; the next new value adds UserNum to StuRank.
        int StuRank = 0;
        int UserNum = 1;
        switch (status) {
            case 0:
                // Mode 0 sorts by userid strings in descending order, so only entries sharing a
                // userid tie.
                Collections.sort(filterList, new Comparator<DiscussMemberResp.DataBean.memberListBean>() {
                    @Override
                    public int compare(DiscussMemberResp.DataBean.memberListBean memberListBean, DiscussMemberResp.DataBean.memberListBean t1) {
                        return t1.getUserid().compareTo(memberListBean.getUserid());
                    }
                });
                // For 9, 7, 7, 5 the loop goes: i=0 takes the else branch (rank 1); i=1 differs
                // (rank 1+1=2); i=2 ties, reuses 2 and makes UserNum 2; i=3 differs, so
                // StuRank=2+2=4 and UserNum resets to 1.
                for (int i = 0; i < filterList.size(); i++) {
                    if (i != 0 && filterList.get(i).getUserid().equals(filterList.get(i - 1).getUserid())) {
                        filterList.get(i).setRank(StuRank);
                        UserNum++;
                    } else {
                        StuRank += UserNum;
                        UserNum = 1;
                    }
                    // Only the first member of a run is ranked here; a tied member already got its
                    // rank in the branch above.
                    if(UserNum==1){
                        filterList.get(i).setRank(StuRank);
                    }
                }
                mSingleAdapter.setNewData(filterList);
                // Scrolls back to the top so the first-ranked member is in view after reordering.
                rvStudentRankList.smoothScrollToPosition(0);
                break;
            case 1:
                Collections.sort(filterList, new Comparator<DiscussMemberResp.DataBean.memberListBean>() {
                    @Override
                    public int compare(DiscussMemberResp.DataBean.memberListBean memberListBean, DiscussMemberResp.DataBean.memberListBean t1) {
                        // Subtracting the first argument from the second puts larger interaction
                        // counts first.
                        return t1.getDetailcount()-memberListBean.getDetailcount();
                    }
                });
                for (int i = 0; i < filterList.size(); i++) {
                    if (i != 0 && filterList.get(i).getDetailcount()==(filterList.get(i - 1).getDetailcount())) {
                        filterList.get(i).setRank(StuRank);
                        UserNum++;
                    } else {
                        StuRank += UserNum;
                        UserNum = 1;
                    }
                    if(UserNum==1){
                        filterList.get(i).setRank(StuRank);
                    }
                }
                mSingleAdapter.setNewData(filterList);
                rvStudentRankList.smoothScrollToPosition(0);
                break;
            case 2:
                Collections.sort(filterList, new Comparator<DiscussMemberResp.DataBean.memberListBean>() {
                    @Override
                    public int compare(DiscussMemberResp.DataBean.memberListBean memberListBean, DiscussMemberResp.DataBean.memberListBean t1) {
                        return t1.getActiverate()-memberListBean.getActiverate();
                    }
                });
                for (int i = 0; i < filterList.size(); i++) {
                    if (i != 0 && filterList.get(i).getActiverate()==(filterList.get(i - 1).getActiverate())) {
                        filterList.get(i).setRank(StuRank);
                        UserNum++;
                    } else {
                        StuRank += UserNum;
                        UserNum = 1;
                    }
                    if(UserNum==1){
                        filterList.get(i).setRank(StuRank);
                    }
                }
                mSingleAdapter.setNewData(filterList);
                rvStudentRankList.smoothScrollToPosition(0);
                break;
            case 3:
                Collections.sort(filterList, new Comparator<DiscussMemberResp.DataBean.memberListBean>() {
                    @Override
                    public int compare(DiscussMemberResp.DataBean.memberListBean memberListBean, DiscussMemberResp.DataBean.memberListBean t1) {
                        return t1.getLightdetailcount()-memberListBean.getLightdetailcount();
                    }
                });
                for (int i = 0; i < filterList.size(); i++) {
                    if (i != 0 && filterList.get(i).getLightdetailcount()==(filterList.get(i - 1).getLightdetailcount())) {
                        filterList.get(i).setRank(StuRank);
                        UserNum++;
                    } else {
                        StuRank += UserNum;
                        UserNum = 1;
                    }
                    if(UserNum==1){
                        filterList.get(i).setRank(StuRank);
                    }
                }
                mSingleAdapter.setNewData(filterList);
                rvStudentRankList.smoothScrollToPosition(0);
                break;
            case 4:
                Collections.sort(filterList, new Comparator<DiscussMemberResp.DataBean.memberListBean>() {
                    @Override
                    public int compare(DiscussMemberResp.DataBean.memberListBean memberListBean, DiscussMemberResp.DataBean.memberListBean t1) {
                        // The difference is reduced to its sign so the comparator returns an int;
                        // larger values still come first.
                        return t1.getLasttime()-memberListBean.getLasttime()==0?0:t1.getLasttime()-memberListBean.getLasttime()>0?1:-1;
                    }
                });
                for (int i = 0; i < filterList.size(); i++) {
                    if (i != 0 && filterList.get(i).getLasttime()==(filterList.get(i - 1).getLasttime())) {
                        filterList.get(i).setRank(StuRank);
                        UserNum++;
                    } else {
                        StuRank += UserNum;
                        UserNum = 1;
                    }
                    if(UserNum==1){
                        filterList.get(i).setRank(StuRank);
                    }
                }
                mSingleAdapter.setNewData(filterList);
                rvStudentRankList.smoothScrollToPosition(0);
                break;
        }
    }
}

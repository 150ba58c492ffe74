/*
 * Shows a paged list of discussions for the class chosen in the parent StudyFragment, loaded
 * through DiscussPresenter ten rows at a time into a list shared with DiscussAdapter. Refresh
 * resets page to 1 and load-more raises it. getDiscussListSuccess clears or appends depending on
 * page and sets the load-more state. Tapping a row opens DiscussAnalysisActivity with the row's
 * group and forum ids, subject to a 500 ms gap and a flag reset in onPause.
 */
package com.norbetro.educationapp.Ui.StudyFragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.norbetro.educationapp.Adapter.studyAdapter.discuss.DiscussAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseFragment;
import com.norbetro.educationapp.Model.resp.studyResp.DiscussResp;
import com.norbetro.educationapp.Presenter.discuss.DiscussPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.HomeFragment.StudyFragment;
import com.norbetro.educationapp.Ui.PPT.Discuss.DiscussAnalysisActivity;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * View side of DiscussPresenter, which reports back through getDiscussListSuccess, hideProgress,
 * showMsg and goLogin.
 */
public class StudyDiscussFragment extends BaseFragment implements IDiscussListView {
    @BindView(R.id.study_discuss_rv)
    EducationLinearVerticalRecyclerView studyDiscussRv;
    @BindView(R.id.study_discuss_refresh_layout)
    EducationRefreshLayout studyDiscussRefreshLayout;
    Unbinder unbinder;
    /**
     * 1-based page number; refresh resets it and load-more raises it before each request.
     */
    private int page = 1;

    private DiscussPresenter mPresenter;
    private DiscussAdapter mAdapter;
    /**
     * Held by mAdapter too; the response handler clears it for page 1 and appends otherwise.
     */
    private List<DiscussResp.DataBean> mDataList = new ArrayList<>();
    private List<String> head;
    /**
     * Comes from a cast of getParentFragment(), so this fragment must be nested in a
     * StudyFragment.
     */
    private StudyFragment parentFragment;
    /**
     * Cleared by an accepted tap and set back to true only in onPause while visible.
     */
    private boolean isclickable = true;//防止快速点击
    private String address;
    private double weid;
    private double jingd;
    private String classid;

    /**
     * Time of the last accepted tap; it starts at creation, so taps in the first 500 ms are
     * ignored.
     */
    private long currentTime;//防止快速点击

    @Override
    protected int getLayoutId() {
        return R.layout.study_discuss_fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void getDiscussListSuccess(DiscussResp resp) {

        // Exceptions, including a null data list, end the update without notice.
        try {
            if (page == 1) {
                mDataList.clear();
            }
            // A page shorter than 10 rows is taken to be the last one.
            if (resp.getData().size() < 10) {
                studyDiscussRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            mDataList.addAll(resp.getData());
            mAdapter.setNewData(mDataList);
            mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) studyDiscussRv.getParent());

            // These checks use the total list size and the size of the last page.
            if (mDataList.size() == 0) {
                studyDiscussRefreshLayout.setNoMoreData(true);
            } else if (mDataList.size() < 10 || resp.getData().size() < 10) {
                studyDiscussRefreshLayout.setNoMoreData(true);
            } else {
                // Reached only when both the total and the last page have at least 10 rows, for
                // example 20 rows after a second page of 10.
                studyDiscussRefreshLayout.setNoMoreData(false);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void hideProgress() {
        // Skipped once the activity is finishing or the views have been unbound.
        if ((getHoldingActivity() != null && !getHoldingActivity().isFinishing()) && studyDiscussRefreshLayout != null) {
            studyDiscussRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        // Clears the stored user, shows a login-expired message and starts LoginActivity in a new
        // task that replaces the current one; failures are ignored.
        try {
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(getHoldingActivity(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } catch (Exception e) {
        }
    }

    /**
     * Stores the new class id and starts a refresh, whose listener reloads page 1.
     */
    public void changClassRefresh(String classid) {
        this.classid = classid;


        studyDiscussRefreshLayout.autoRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife has to bind before initResource, which uses the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initResource();
        return rootView;
    }

    private void initResource() {
        parentFragment = (StudyFragment) getParentFragment();
        classid = parentFragment.getClassId();
        mPresenter = new DiscussPresenter(this);
        mAdapter = new DiscussAdapter(mDataList);

        studyDiscussRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        currentTime = TimeUtils.getNowTimeMills();
        studyDiscussRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                final long currentTime2 = TimeUtils.getNowTimeMills();
                // Example: with the last accepted tap at 5000 ms, a tap at 5300 is ignored and a
                // tap at 5600 is accepted and becomes the new reference.
                if ((currentTime2 - StudyDiscussFragment.this.currentTime) > 500) {
                    StudyDiscussFragment.this.currentTime = currentTime2;
                    if (isclickable) {
                        isclickable = false;
                        Intent intent = new Intent(getHoldingActivity(), DiscussAnalysisActivity.class);
                        intent.putExtra("groupid", mAdapter.getData().get(position).getGroupid());
                        intent.putExtra("forumid", mAdapter.getData().get(position).getForumid());
                        startActivity(intent);
                    }
                }
            }
        });
        // Resets to page 1 so the response replaces the list, and turns load-more back on.
        studyDiscussRefreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            parentFragment.getRedTips();
            refreshlayout.setNoMoreData(false);
            // Unlike the course request, the class id comes first here, followed by the page, a
            // page size of 10 and an empty last value.
            mPresenter.getDiscussListData(classid, page + "", "10", "");
        });
        studyDiscussRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request so the response handler sees the page that was asked
                // for.
                page++;
                mPresenter.getDiscussListData(classid, page + "", "10", "");
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only when the presenter exists, at least one id is non-empty and the two ids
        // differ.
        if (isVisibleToUser && (mPresenter != null) && (!TextUtils.isEmpty(this.classid) || !TextUtils.isEmpty(parentFragment.getClassId())) && !TextUtils.equals(this.classid, parentFragment.getClassId())) {
            this.classid = parentFragment.getClassId();
            studyDiscussRefreshLayout.autoRefresh();
            if(studyDiscussRefreshLayout != null){
                studyDiscussRefreshLayout.setNoMoreData(false);
            }
        }
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, even when the class id has not changed.
        if (studyDiscussRefreshLayout != null) {
            studyDiscussRefreshLayout.autoRefresh();
        }
        if (this.getUserVisibleHint()) {
            onVisibilityChangedToUser(true, false);
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.getUserVisibleHint()) {
            // Lets rows be tapped again after coming back from DiscussAnalysisActivity.
            isclickable = true;
            onVisibilityChangedToUser(false, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null.
        unbinder.unbind();
    }

    private void onVisibilityChangedToUser(boolean isVisibleToUser, boolean isHappenedInSetUserVisibleHint) {
    }
}

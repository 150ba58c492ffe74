/*
 * Shows a paged, pull-to-refresh list of self-study entries for the class chosen in the parent
 * StudyFragment, and opens SelfAnalysisActivity when an entry is tapped. onCreateView binds the
 * views and runs initResource, which reads the class id from the parent and wires the adapter and
 * the refresh and load-more listeners to SelfListPresenter. The presenter answers through the
 * ISelfListView callbacks: getSelfListSuccess merges each page into the shared mSelfList, and
 * hideProgress ends the refresh. A reload starts on resume, on a class change, or when the
 * fragment becomes visible with a class id that differs from the parent's.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norbetro.educationapp.Adapter.studyAdapter.SelfAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseFragment;
import com.norbetro.educationapp.Model.resp.studyResp.SelfResp;
import com.norbetro.educationapp.Presenter.Self.SelfListPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.HomeFragment.StudyFragment;
import com.norbetro.educationapp.Ui.PPT.Self.SelfAnalysisActivity;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class StudySelfFragment extends BaseFragment implements ISelfListView {
    @BindView(R.id.study_self_rv)
    EducationLinearVerticalRecyclerView studySelfRv;
    Unbinder unbinder;
    @BindView(R.id.study_self_refresh_layout)
    EducationRefreshLayout studyelfRefreshLayout;
    private SelfListPresenter mPresenter;
    private SelfAdapter mSelfAdapter;
    /**
     * The one list the adapter shows: a page-1 response clears it, and any later page is appended
     * to it.
     */
    private List<SelfResp.DataBean.ListBean> mSelfList = new ArrayList<>();
    /**
     * 1-based page number sent to the presenter as a string. Refresh resets it to 1 and load-more
     * raises it before asking, so getSelfListSuccess can tell a first page (clear the list) from a
     * later one (append).
     */
    private int page = 1;
    private StudyFragment parentFragment;
    /**
     * Class whose entries are listed. It comes from the parent in initResource and is replaced by
     * changClassRefresh or by setUserVisibleHint when the parent's id has changed.
     */
    private String classid;

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.study_self_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initResource();
        return view;

    }

    private void initResource() {
        // This fragment must be a child of StudyFragment. Any other parent fails the cast, and no
        // parent at all fails at getClassId.
        parentFragment = ((StudyFragment) getParentFragment());
        classid = parentFragment.getClassId();
        mPresenter = new SelfListPresenter(this);
        mSelfAdapter = new SelfAdapter(mSelfList);
        studySelfRv.setAdapter(mSelfAdapter);
        mSelfAdapter.notifyDataSetChanged();
        currentTime = TimeUtils.getNowTimeMills();
        // A tap opens the analysis screen only if more than 500 ms have passed since the last
        // accepted tap and isclickable is still true. The flag is cleared here and only set again
        // in onPause, so one tap opens at most one screen.
        studySelfRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                long nowTimeMills = TimeUtils.getNowTimeMills();
                if ((nowTimeMills - currentTime) > 500) {
                    currentTime = nowTimeMills;
                    if (isclickable) {
                        isclickable = false;
                        UMService.functionStats(getHoldingActivity(), "study_self_item_click");
                        Intent intent = new Intent(getHoldingActivity(), SelfAnalysisActivity.class);
                        // Every extra is read from the adapter's data at the tapped position,
                        // which is the same list as mSelfList.
                        intent.putExtra("classid", mSelfAdapter.getData().get(position).getClassid());  //班级ID
                        intent.putExtra("classname", mSelfAdapter.getData().get(position).getClassname());//班级名称
                        intent.putExtra("teachername", mSelfAdapter.getData().get(position).getTeachername());  //教师昵称
                        intent.putExtra("istemp", mSelfAdapter.getData().get(position).getIstemp());
                        intent.putExtra("fileName", mSelfAdapter.getData().get(position).getSelftaughtname());  //标题
                        intent.putExtra("canbeprint", mSelfAdapter.getData().get(position).getCanbeprint());  //是否支持打印
                        intent.putExtra("selftaughtid", mSelfAdapter.getData().get(position).getSelftaughtid());//PPT自学分享的ID
                        startActivity(intent);
                    }
                }
            }
        });
        studyelfRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset paging and the no-more-data flag before asking for page 1. Otherwise a
                // list that once reached its end could not load more after a refresh.
                page = 1;
                refreshlayout.setNoMoreData(false);
                parentFragment.getRedTips();
                // Arguments are class id, page "1", page size "10", and an empty last filter.
                mPresenter.getSelfList(classid, page + "", "10", "");
            }
        });

        studyelfRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request, so page 3 is asked for after pages 1 and
                // 2 have loaded.
                page++;
                mPresenter.getSelfList(classid, page + "", "10", "");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void getSelfListSuccess(SelfResp resp) {
        try {
            // Only a page-1 reply replaces the list; later pages append. For example, a refresh
            // that returns 10 items leaves 10 rows, and a second page of 4 makes 14.
            if (page == 1) {
                mSelfList.clear();
            }
            // A page shorter than the page size of 10 means the server has nothing further, so
            // load-more is closed right away.
            if (((SelfResp) resp).getData().getList().size() < 10) {
                studyelfRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            mSelfList.addAll(((SelfResp) resp).getData().getList());
            mSelfAdapter.setNewData(mSelfList);
            // The empty view is set on every reply, so an empty first page shows the no-data
            // layout.
            mSelfAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) studySelfRv.getParent());
            if (mSelfList.size() == 0) {
                studyelfRefreshLayout.setNoMoreData(true);
                //页面显示无数据
            } else if (mSelfList.size() < 10) {
                studyelfRefreshLayout.setNoMoreData(true);
            } else {
                // With 10 or more rows, the length of the latest page decides. In the 14-row
                // example, the last page had 4 items, 4 < 10, so no more data.
                studyelfRefreshLayout.setNoMoreData(((SelfResp) resp).getData().getList().size() < 10);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
        // The activity may be finishing or the view already unbound when the presenter reports
        // back, so both are checked before touching the layout.
        if (!getHoldingActivity().isFinishing() && studyelfRefreshLayout != null) {
            studyelfRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {
        try {
            // Clears the stored user and opens the login screen as a new task. CLEAR_TASK with
            // NEW_TASK drops the existing back stack, so Back cannot return here.
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(getHoldingActivity(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception ex) {
        }
    }

    public void changClassRefresh(String classId) {
        this.classid = classId;
        // autoRefresh starts the layout's refresh, whose listener reloads page 1 for the new
        // class.
        studyelfRefreshLayout.autoRefresh();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getClass().getSimpleName();
        // mPresenter is only non-null after onCreateView, so hints delivered before the views
        // exist are ignored. A reload happens only when the parent's class id differs from the one
        // last loaded.
        if (isVisibleToUser && mPresenter != null
                && (!TextUtils.isEmpty(classid) || !TextUtils.isEmpty(parentFragment.getClassId()))) {
            if (!TextUtils.equals(classid, parentFragment.getClassId())) {
                classid = parentFragment.getClassId();
                studyelfRefreshLayout.autoRefresh();
            }
        }
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser, true);
        }
    }

    /**
     * One-shot guard for opening the analysis screen; see the item click handler and onPause.
     */
    private boolean isclickable = true;

    private void onVisibilityChangedToUser(boolean isVisibleToUser, boolean isHappenedInSetUserVisibleHint) {
    }

    /**
     * Time of the last accepted item tap, used for the 500 ms debounce.
     */
    private long currentTime;

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, including the return from the analysis screen.
        if (studyelfRefreshLayout != null) {
            studyelfRefreshLayout.autoRefresh();
        }
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            // Re-arms item taps once the screen is left, for example when the analysis screen
            // covers it.
            isclickable = true;
            onVisibilityChangedToUser(false, false);
        }
    }
}

/*
 * Shows a paged list of evaluation items for the class chosen in the parent StudyFragment, and
 * opens EvaluationItemActivity when a row is tapped. A pull-to-refresh resets page to 1 and asks
 * EvaluationPresenter for 10 rows, and load-more advances page and asks again. The presenter
 * answers through the IEvaluationView callbacks, which fill mDataList, the list the adapter was
 * built on. The class id is read from the parent when the view is created and read again on
 * becoming visible or through changClassRefresh, and each change starts an automatic refresh.
 * onCreateView must bind the views before initResource, because initResource attaches the adapter
 * and listeners to them.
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
import com.norbetro.educationapp.Adapter.studyAdapter.EvaluationAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseFragment;
import com.norbetro.educationapp.Model.resp.studyResp.EvaluationListResp;
import com.norbetro.educationapp.Presenter.evaluation.EvaluationPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.HomeFragment.StudyFragment;
import com.norbetro.educationapp.Ui.PPT.Evaluation.EvaluationItemActivity;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生端--学习模块--评价Fragment
 */
public class StudyEvaluationFragment extends BaseFragment implements IEvaluationView {

    @BindView(R.id.study_evaluation_rv)
    EducationLinearVerticalRecyclerView studyEvaluationRv;
    @BindView(R.id.study_course_refresh_layout)
    EducationRefreshLayout studyCourseRefreshLayout;
    Unbinder unbinder;
    /**
     * Built over mDataList in initResource, and given mDataList again on every reply.
     */
    private EvaluationAdapter mAdapter;
    /**
     * 1-based page number sent to the presenter: reset to 1 on refresh and incremented on
     * load-more. A reply while it is 1 replaces the rows instead of appending.
     */
    private int page = 1;
    private List<EvaluationListResp.DataBean> mDataList = new ArrayList<>();
    /**
     * Set by casting getParentFragment in initResource, so the parent must be a StudyFragment. It
     * supplies the class id and the red-tip update.
     */
    private StudyFragment parentFragment;
    private EvaluationPresenter mPresenter;

    private String classid;
    private String address;
    private double jingd;
    private double weid;
    /**
     * Time of the last accepted row tap from TimeUtils.getNowTimeMills. It is seeded in
     * initResource, so a tap within 500 ms of setup is ignored.
     */
    private long currentTime;
    //点击锁
    private boolean isclickable = true;

    /**
     * Presenter callback with one page of rows. Page 1 clears the list first so a refresh replaces
     * it, and later pages append. A reply under 10 rows stops further load-more: replies of 10 and
     * then 4 rows leave 14 rows and no more loading. Any exception, such as a null data list, is
     * caught and ignored.
     */
    @Override
    public void getEvalutionList(EvaluationListResp evaluationListResp) {
        try {
            if(page == 1){
                mDataList.clear();
            }

            if(evaluationListResp.getData().size()<10){
                studyCourseRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            }
            mDataList.addAll(evaluationListResp.getData());
            mAdapter.setNewData(mDataList);
            // The no-data layout is attached to the RecyclerView's parent, and the adapter shows
            // it when there are no rows.
            mAdapter.setEmptyView(R.layout.layout_no_data, ((ViewGroup) studyEvaluationRv.getParent()));
            // The no-more state then follows the total row count: it is set below 10 rows and
            // cleared at 10 or more unless the last page was short.
            if(mDataList.size() == 0){
                studyCourseRefreshLayout.setNoMoreData(true);
            }else if(mDataList.size()<10){
                studyCourseRefreshLayout.setNoMoreData(true);
            }else if(evaluationListResp.getData().size()>=10){
                studyCourseRefreshLayout.setNoMoreData(false);
            }
        }catch (Exception e){

        }
    }

    /**
     * Ends the refresh animation once a request finishes. It is skipped when the activity is gone
     * or finishing, or when unbind has already nulled studyCourseRefreshLayout.
     */
    @Override
    public void hideProgress() {
        if(null!=getHoldingActivity()){
            if(!getHoldingActivity().isFinishing() && null != studyCourseRefreshLayout){
                studyCourseRefreshLayout.refreshComplete();
            }
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    /**
     * Left empty: the refresh header's animation is the only progress shown for this list.
     */
    @Override
    public void showProgress() {

    }

    /**
     * Called when the login has expired. It wipes the stored user data, then starts LoginActivity
     * in a new task that replaces the current one, so Back cannot return here. Failures, such as
     * calling startActivity while detached, are caught and ignored.
     */
    @Override
    public void goLogin(){
        try{
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(getHoldingActivity(), LoginActivity.class);
            // 从当前堆栈清除Activity ，获取根启动。
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }catch (Exception e){

        }
    }

    /**
     * 更改课堂id，刷新当前列表
     */
    public void changClassRefresh(String classid) {
        // The id is stored before autoRefresh because onRefresh reads classid when it builds the
        // request. The views must be bound first, or studyCourseRefreshLayout is null.
        this.classid = classid;
        studyCourseRefreshLayout.autoRefresh();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.study_evaluation_fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the root view; initResource reads them next, so this
        // order is required.
        unbinder = ButterKnife.bind(this, view);
        initResource();
        return view;
    }

    /**
     * Creates the presenter, takes the starting class id from the parent, attaches the adapter,
     * and registers the tap, refresh and load-more listeners.
     */
    private void initResource() {
        mPresenter = new EvaluationPresenter(this);
        parentFragment = ((StudyFragment) getParentFragment());
        classid = parentFragment.getClassId();

        mAdapter = new EvaluationAdapter(mDataList);
        studyEvaluationRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        currentTime = TimeUtils.getNowTimeMills();

        studyEvaluationRv.addOnItemTouchListener(new OnItemClickListener() {
            // 500毫秒内的重复点击被忽略
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                long tempTime = TimeUtils.getNowTimeMills();
                if (tempTime - currentTime > 500) {
                    // currentTime moves on every tap past the 500 ms window, even when isclickable
                    // then blocks it: after an accepted tap at 1000, a tap at 1400 is ignored and
                    // one at 1600 passes the time check.
                    currentTime = tempTime;
                    // The lock is cleared when a row opens and set again only in onPause, so one
                    // tap opens at most one EvaluationItemActivity until the fragment pauses.
                    if(isclickable){
                        isclickable = false;
                        UMService.functionStats(getHoldingActivity(),"study_evaluation_item_click");
                        // position is used directly as an index into mDataList, the list handed to
                        // the adapter.
                        EvaluationListResp.DataBean dataBean = mDataList.get(position);
                        Intent intent = new Intent(getHoldingActivity(), EvaluationItemActivity.class);
                        intent.putExtra("evaluationname", dataBean.getActivityname());
                        intent.putExtra("evaluationid",dataBean.getActivityid());
                        intent.putExtra("classid",dataBean.getClassid());
                        startActivity(intent);
                    }
                }
            }
        });

        studyCourseRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The parent updates its red tips, page goes back to 1, and no-more is cleared so
                // that load-more works again after an earlier short list.
                parentFragment.getRedTips();
                page = 1;
                refreshLayout.setNoMoreData(false);
                mPresenter.getEvaluationListData(page+"","10",classid,"");

            }
        });

        studyCourseRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request, so the reply arrives with page above 1 and
                // is appended.
                page++;
                mPresenter.getEvaluationListData(page+"","10",classid,"");

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only once initResource has run: mPresenter being non-null shows that parentFragment
        // is set, so the later calls on it cannot hit null. Either id being non-empty is enough,
        // so a switch from an empty id to a new one is caught.
        if (isVisibleToUser && (mPresenter != null)&&(!TextUtils.isEmpty(classid) || !TextUtils.isEmpty(parentFragment.getClassId()))){
            if (!TextUtils.equals(classid, parentFragment.getClassId())){ //如果课堂id发生变化
                classid = parentFragment.getClassId();
                if (null != studyCourseRefreshLayout){
                    studyCourseRefreshLayout.autoRefresh();
                    // Clears no-more so load-more is possible for the new class.
                    studyCourseRefreshLayout.setNoMoreData(false);
                }
            }
        }

        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser, true);
            return;
        }

        //setUserVisibleHint()有可能在fragment的生命周期外被调用
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != studyCourseRefreshLayout){
            // Every resume starts an auto-refresh, so coming back from EvaluationItemActivity
            // reloads page 1.
            studyCourseRefreshLayout.autoRefresh();
        }
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            // Releases the tap lock that was set when a row opened an activity, but only while
            // this fragment is the visible page.
            isclickable  = true;
            onVisibilityChangedToUser(false, false);
        }
    }

    @Override
    public void onDestroyView() {
        // The unbind nulls the view fields, which hideProgress and setUserVisibleHint check before
        // touching them.
        super.onDestroyView();
        //解除控件
        unbinder.unbind();
    }

    private void onVisibilityChangedToUser(boolean isVisibleToUser, boolean isHappenedInSetUserVisibleHint) {
    }
}

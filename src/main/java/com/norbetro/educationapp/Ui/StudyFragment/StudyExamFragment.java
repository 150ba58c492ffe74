/*
 * Shows a paged list of exams for the parent StudyFragment's class. Refresh and load-more request
 * 10 rows per page through ExamListPresenter, which reports back through the IExamListView
 * callbacks that fill mExamBean, the list the adapter was built on. Tapping a row with status 2
 * asks the presenter for the exam's questions, sending the parent's location and address;
 * getExamQuesitonSuccess then opens ExamBaseActivity with the row fields saved at tap time. Any
 * other status opens ExamAnalysisActivity directly. isclickable locks row taps from an accepted
 * tap until hideProgress, getExamQuesitonSuccess or onPause clears it.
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
import com.norbetro.educationapp.Adapter.studyAdapter.ExamAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseFragment;
import com.norbetro.educationapp.Model.resp.studyResp.ExamResp;
import com.norbetro.educationapp.Model.resp.studyResp.exam.ExamQuesitonResp;
import com.norbetro.educationapp.Presenter.exam.ExamListPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.Ui.HomeFragment.StudyFragment;
import com.norbetro.educationapp.Ui.PPT.Exam.ExamAnalysisActivity;
import com.norbetro.educationapp.Ui.PPT.Exam.ExamBaseActivity;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生端--学习模块--考试Fragment
 */

public class StudyExamFragment extends BaseFragment implements IExamListView {

    @BindView(R.id.study_exam_rv)
    EducationLinearVerticalRecyclerView studyExamRv;
    @BindView(R.id.study_exam_refresh_layout)
    EducationRefreshLayout studyExamRefreshLayout;
    Unbinder unbinder;

    private List<ExamResp.DataBean> mExamBean = new ArrayList<>();//考试bean

    private ExamAdapter mExamAdapter;
    private StudyFragment parentFragment;
    /**
     * Overwritten with the tapped row's classid on each tap, so the id sent to ExamBaseActivity is
     * the row's. List requests read parentFragment.getClassId() instead.
     */
    private String classid;
    private int page = 1;  //页码
    /**
     * Time of the last accepted row tap. It is seeded in initResource, so taps within 500 ms of
     * setup are ignored.
     */
    private long currentTime;
    /**
     * Holds the last tapped row's testname until getExamQuesitonSuccess passes it on.
     */
    private String fileName;
    private ExamListPresenter mPresenter;

    private boolean isclickable = true;
    /**
     * Holds the last tapped row's randomflag for the same later hand-off.
     */
    private String random;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initResource();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Shows the base class's progress dialog only while the holding activity exists and is not
     * finishing.
     */
    @Override
    public void showProgress() {
        if(null!=getHoldingActivity()){
            if(!getHoldingActivity().isFinishing()){
                showProgressDialog();
            }
        }
    }

    @Override
    public void hideProgress() {
        // Clearing the lock here makes rows tappable again whenever the presenter calls
        // hideProgress, even if the activity check below fails.
        isclickable = true;
        if(null!=getHoldingActivity()){
            if(!getHoldingActivity().isFinishing()){
                hideProgressDialog();
            }
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    /**
     * Wipes the stored user data and restarts at LoginActivity in a fresh task, so Back cannot
     * return here. Any exception, for example from a detached fragment, is caught and ignored.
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
     * Page 1 replaces the rows and later pages append. A reply under 10 rows ends load-more; for
     * example, 10, 10 and then 6 rows stop after the third request. The no-more flag is then set
     * from the total: on below 10 rows, off at 10 or more unless the last page was short.
     */
    @Override
    public void getExamListSuccess(ExamResp examResp) {
        try{
            if(page == 1){
                mExamBean.clear();
            }
            if(examResp.getData().size()<10){
                studyExamRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            }
            mExamBean.addAll(examResp.getData());
            mExamAdapter.setNewData(mExamBean);
            mExamAdapter.setEmptyView(R.layout.layout_no_data, ((ViewGroup) studyExamRv.getParent()));
            if(mExamBean.size() == 0){
                studyExamRefreshLayout.setNoMoreData(true);
            }else if(mExamBean.size()<10){
                studyExamRefreshLayout.setNoMoreData(true);
            }else if(examResp.getData().size()>=10){
                studyExamRefreshLayout.setNoMoreData(false);
            }
        }catch (Exception e){
        }
    }

    @Override
    public void getExamQuesitonSuccess(ExamQuesitonResp examQuesitonResp) {
        try {
            isclickable = true;
            EducationApplication.setServertime(examQuesitonResp.getServertime());
            Intent intent = new Intent(getHoldingActivity(), ExamBaseActivity.class);
            intent.putExtra("EXAM_QUESITON", examQuesitonResp);
            intent.putExtra("FILE_NAME", fileName);
            intent.putExtra("Random", random);
            intent.putExtra("classid", classid);
            startActivity(intent);
        }catch (Exception e){

        }
    }

    /**
     * Ends the refresh animation unless the holding activity is gone or finishing, or the views
     * are unbound.
     */
    @Override
    public void showHideSmartLayout() {
        if(null != getHoldingActivity() && !getHoldingActivity().isFinishing() && null != studyExamRefreshLayout){
            studyExamRefreshLayout.refreshComplete();
        }
    }

    /**
     * 通知考试fragment更改课堂id，刷新当前列表
     */
    public void changClassRefresh(String classid) {
        // The refresh request reads parentFragment.getClassId() rather than this field, so the
        // list always follows the parent. The stored value feeds the comparison in
        // setUserVisibleHint.
        this.classid = classid;
        studyExamRefreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.study_exam_fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    private void initResource() {
        // The parent must be set before classid is read from it, and the presenter must exist
        // before any listener can fire a request.
        parentFragment = ((StudyFragment) getParentFragment());
        mExamAdapter = new ExamAdapter(mExamBean);
        studyExamRv.setAdapter(mExamAdapter);
        mExamAdapter.notifyDataSetChanged();

        mPresenter = new ExamListPresenter(this);
        classid = parentFragment.getClassId();
        currentTime = TimeUtils.getNowTimeMills();
        studyExamRv.addOnItemTouchListener(new OnItemClickListener() {
            // 500毫秒内的重复点击被忽略
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                long tempTime = TimeUtils.getNowTimeMills();
                // Same 500 ms check as above. currentTime advances even when the lock then refuses
                // the tap.
                if (tempTime - currentTime > 500) {
                    currentTime = tempTime;

                    if (isclickable){
                        isclickable = false;
                        UMService.functionStats(getHoldingActivity(),"study_exam_item_click");
                        // These three row fields are kept because the question reply arrives
                        // later, in getExamQuesitonSuccess, and needs them.
                        random = mExamAdapter.getData().get(position).getRandomflag();
                        fileName = mExamAdapter.getData().get(position).getTestname();
                        classid = mExamAdapter.getData().get(position).getClassid();
                        // Status 2 goes to the question request. timeflag 1 sends an empty last
                        // argument, and any other timeflag sends the current time formatted by
                        // TimeUtils.millis2String.
                        if (mExamAdapter.getData().get(position).getStatus() == 2) {
                            if (mExamAdapter.getData().get(position).getTimeflag()==1){
                                // Latitude and longitude go out as strings through String.valueOf;
                                // a latitude of 30.5 is sent as "30.5".
                                mPresenter.getExamQuestion(mExamAdapter.getData().get(position).getTestid(),
                                        String.valueOf(parentFragment.getLatitude()),
                                        String.valueOf(parentFragment.getLogitude()),
                                        parentFragment.getAddress(),
                                        "");
                            }else {
                                mPresenter.getExamQuestion(mExamAdapter.getData().get(position).getTestid(),
                                        String.valueOf(parentFragment.getLatitude()),
                                        String.valueOf(parentFragment.getLogitude()),
                                        parentFragment.getAddress(),
                                        TimeUtils.millis2String(System.currentTimeMillis()));
                            }

                        } else { //否则跳转分析界面
                            // The lock stays set after the analysis screen opens, and onPause
                            // releases it.
                            isclickable = false;
                            Intent intent = new Intent(getHoldingActivity(), ExamAnalysisActivity.class);
                            intent.putExtra("testid", mExamAdapter.getData().get(position).getTestid());
                            intent.putExtra("FILE_NAME", mExamAdapter.getData().get(position).getTestname());
                            intent.putExtra("classid", mExamAdapter.getData().get(position).getClassid());
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        studyExamRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1; //第一页
                parentFragment.getRedTips();
                // Page 1 with 10 rows for the parent's current class. The reply replaces the list
                // because page is already 1.
                mPresenter.getExamList(parentFragment.getClassId(), page + "", "10", "");
                // Clearing no-more lets load-more run again after a short list.
                refreshLayout.setNoMoreData(false);
            }

        });

        studyExamRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request, so getExamListSuccess appends the reply.
                page++;
                mPresenter.getExamList(parentFragment.getClassId(), page + "", "10", "");
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String name = this.getClass().getSimpleName();
        // mPresenter being non-null means initResource has set parentFragment, so the calls on it
        // are reached only after that. On a class change this path only auto-refreshes, and
        // onRefresh is what clears no-more.
        if (isVisibleToUser && (mPresenter != null)&&(!TextUtils.isEmpty(classid) || !TextUtils.isEmpty(parentFragment.getClassId()))){
            if (!TextUtils.equals(classid, parentFragment.getClassId())){ //如果课堂id发生变化
                classid = parentFragment.getClassId();
                if (null != studyExamRefreshLayout){
                    studyExamRefreshLayout.autoRefresh();
                }
            }
        }
        // 1.保证重新回到可视状态的时候, 调用一次可视方法
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser, true);
            // 不再需要走下面了
            return;
        }

        //setUserVisibleHint()有可能在fragment的生命周期外被调用
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != studyExamRefreshLayout){
            // Each resume reloads page 1, including after returning from an exam or analysis
            // screen.
            studyExamRefreshLayout.autoRefresh();
        }
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            // Releases the tap lock only while this fragment is the visible page.
            isclickable = true;
            onVisibilityChangedToUser(false, false);
        }
    }

    private void onVisibilityChangedToUser(boolean isVisibleToUser, boolean isHappenedInSetUserVisibleHint) {
    }
}

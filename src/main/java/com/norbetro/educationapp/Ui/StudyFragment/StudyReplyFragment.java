/*
 * Shows a paged list of reply discussions for the class chosen in the parent StudyFragment and
 * opens one of three activities when an item is tapped. Pull-to-refresh resets page to 1 and
 * load-more increments it; both ask ReplyListPresenter for 10 items, and results come back through
 * getReplyListSuccess into the shared mReplyList. A tap copies the item's fields into instance
 * fields and asks the presenter for the item's latest state. getLastState routes on that returned
 * state, and getLastStateerror routes on the stored status instead. isclickable blocks further
 * taps until hideProgress or onPause sets it back to true.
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
import com.norbetro.educationapp.Adapter.studyAdapter.reply.ReplyListAdapter;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Base.BaseFragment;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyResp;
import com.norbetro.educationapp.Presenter.Reply.ReplyListPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Ui.HomeFragment.StudyFragment;
import com.norbetro.educationapp.Ui.PPT.Reply.DiscussGroupShowActivity;
import com.norbetro.educationapp.Ui.PPT.Reply.ReplyAnalysisActivity;
import com.norbetro.educationapp.Ui.PPT.Reply.ReplyUploadingStageActivity;
import com.norbetro.educationapp.Ui.account.LoginActivity;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the IReplyListView that ReplyListPresenter reports to, so every presenter result arrives
 * through the overridden view methods below.
 */
public class StudyReplyFragment extends BaseFragment implements IReplyListView {

    /**
     * Set in onCreateView and released in onDestroyView, which nulls both bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.study_reply_rv)
    EducationLinearVerticalRecyclerView studyReplyRv;
    @BindView(R.id.study_reply_refresh_layout)
    EducationRefreshLayout studyReplyRefreshLayout;

    private ReplyListAdapter mAdapter;
    /**
     * The adapter is built around this list, and getReplyListSuccess appends to it, clearing it
     * first only for page 1.
     */
    private List<ReplyResp.DataBean> mReplyList = new ArrayList<>();
    private ReplyListPresenter mPresenter;

        /**
         * One-based page number, sent to the presenter as a string; refresh sets it to 1 and
         * load-more increments it before each request.
         */
        private int page = 1;//当前页
      /**
       * Class id this fragment last loaded for; setUserVisibleHint compares it with the parent's
       * id to detect a class change, while requests read the id from the parent directly.
       */
      private String classid;
    private StudyFragment parentFragment;

    @Override
    public void showProgress() {
        // Skips the dialog when the host activity is gone or finishing.
        if (getHoldingActivity() != null && !getHoldingActivity().isFinishing()){
            showProgressDialog();
        }
    }

    @Override
    public void hideProgress() {
        // Re-enables item taps once a presenter request finishes; the tap handler sets this to
        // false.
        isclickable = true;
        if (getHoldingActivity() != null && !getHoldingActivity().isFinishing()){
            hideProgressDialog();
        }
    }

    @Override
    public void showMsg(String msg) {
       showToast(msg);
    }

    @Override
    public void goLogin() {
        // Clears the stored user and starts LoginActivity with CLEAR_TASK and NEW_TASK, so the new
        // login screen starts a fresh task without the existing activities; any exception is
        // ignored.
        try{
            EducationApplication.clearUser();
            EducationApplication.getUserInfo().clearUserInfo();
            showToast("登录信息过期，请重新登录。");
            Intent intent = new Intent(getHoldingActivity(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }catch (Exception e){

        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to happen before initResource, which uses studyReplyRv and
        // studyReplyRefreshLayout.
        unbinder = ButterKnife.bind(this, view);
        initResource();
        return view;
    }

    private void initResource() {
        // Casting means the parent must be a StudyFragment, otherwise a ClassCastException is
        // thrown here.
        parentFragment = (StudyFragment) getParentFragment();
        mAdapter = new ReplyListAdapter(mReplyList);
        studyReplyRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mPresenter = new ReplyListPresenter(this);
        classid = parentFragment.getClassId();
        // Seeds the tap timer, so a tap within 500 ms of setup is ignored.
        currentTime=  TimeUtils.getNowTimeMills();
        studyReplyRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                long currentTime1 = TimeUtils.getNowTimeMills();
                // Debounce: a tap is accepted only if more than 500 ms passed since the last
                // accepted tap. Example: set up at t=1000, a tap at 1400 is dropped (400), a tap
                // at 1600 is accepted (600) and currentTime becomes 1600; dropped taps do not move
                // currentTime.
                if (currentTime1 - currentTime > 500){
                    currentTime = currentTime1;
                    if (isclickable){
                        isclickable = false;
                        // Stored in fields because the presenter's answer arrives later in
                        // getLastState or getLastStateerror, which read them.
                        discussid =mAdapter.getData().get(position).getDiscussid();
                        fileName = mAdapter.getData().get(position).getDiscussname();
                        status = mAdapter.getData().get(position).getStatus();
                        groupid = mAdapter.getData().get(position).getGroupid();
                        isleader = mAdapter.getData().get(position).getIsleader();
                        mPresenter.getReplyItemLastState(discussid);
                    }
                }


            }

        });
        studyReplyRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting first makes the success callback clear the list instead of appending.
                page = 1;
                parentFragment.getRedTips();
                mPresenter.getReplyList(parentFragment.getClassId(),page+"","10","");
                // Re-enables load-more, which a short last page may have switched off.
                refreshLayout.setNoMoreData(false);
            }
        });

        studyReplyRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so after a refresh the first load-more asks for
                // page 2.
                page++;
                mPresenter.getReplyList(parentFragment.getClassId(),page+"","10","");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.study_reply_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    public void getReplyListSuccess(ReplyResp replyResp) {
        try{
            // Page 1 replaces the list; later pages are appended.
            if (page == 1){
                mReplyList.clear();
            }
            // A page with fewer than 10 items is taken as the last one, e.g. 7 items ends
            // load-more.
            if (replyResp.getData().size()<10){
                studyReplyRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            mReplyList.addAll(replyResp.getData());
            // Passes the same list object the adapter already holds, after it has been updated.
            mAdapter.setNewData(mReplyList);
            // Shows the no-data layout in the recycler view's parent when the list is empty; it is
            // set again on every successful load.
            mAdapter.setEmptyView(R.layout.layout_no_data,(ViewGroup) studyReplyRv.getParent());
            // This check uses the accumulated total: a total of 0 to 9 disables load-more, and
            // 10 or more enables it unless the last page was short.
            if (mReplyList.size() == 0){
                studyReplyRefreshLayout.setNoMoreData(true);
            }else if (mReplyList.size()<10){
                studyReplyRefreshLayout.setNoMoreData(true);
            }else if (replyResp.getData().size() >= 10){
                studyReplyRefreshLayout.setNoMoreData(false);
            }
        }catch (Exception e){

        }

    }

    @Override
    public void hideSmartProgress() {
        // Skipped after the activity starts finishing or after onDestroyView has nulled the
        // layout.
        if (!getHoldingActivity().isFinishing() && studyReplyRefreshLayout != null){
            studyReplyRefreshLayout.refreshComplete();
        }
    }

    /**
     * 1、5     进入上传阶段页面
     * 2、3、4、6 进入分析页面
     * 7       进入分组页面
     */
    private String discussid;
    private String fileName;
    private String groupid;
    /**
     * Leader flag of the tapped item, passed on to the analysis screens and to state 5's upload
     * screen.
     */
    private int isleader;
    private int status;
    /**
     * False while a state request is in flight, so a second tap cannot start another one.
     */
    private boolean isclickable = true;
    /**
     * Time in milliseconds of the last accepted tap, used for the 500 ms debounce.
     */
    private long currentTime;
    /**
     * Routes on the state returned by the presenter: 1 and 5 open the upload stage (only 5 adds
     * isleader), 2, 3, 4 and 6 open the analysis screen with status and isleader, 7 opens the
     * group display with only fileName and discussid, and any other value opens nothing.
     */
    @Override
    public void getLastState(int state) {
           switch (state) {
            case 1:
                Intent intent_status = new Intent(getHoldingActivity(), ReplyUploadingStageActivity.class);
                intent_status.putExtra("fileName", fileName);
                intent_status.putExtra("discussid", discussid);
                intent_status.putExtra("groupid", groupid);
                startActivity(intent_status);
                break;
            case 2:
                Intent intent_status2 = new Intent(getHoldingActivity(), ReplyAnalysisActivity.class);
                intent_status2.putExtra("fileName", fileName);
                intent_status2.putExtra("discussid", discussid);
                intent_status2.putExtra("groupid", groupid);
                intent_status2.putExtra("status", state);
                intent_status2.putExtra("isleader", isleader);
                startActivity(intent_status2);
                break;

            case 3:
                Intent intent_status3 = new Intent(getHoldingActivity(), ReplyAnalysisActivity.class);
                intent_status3.putExtra("fileName", fileName);
                intent_status3.putExtra("discussid", discussid);
                intent_status3.putExtra("groupid", groupid);
                intent_status3.putExtra("status", state);
                intent_status3.putExtra("isleader", isleader);
                startActivity(intent_status3);
                break;
            case 4:
                Intent intent_status4 = new Intent(getHoldingActivity(), ReplyAnalysisActivity.class);
                intent_status4.putExtra("fileName", fileName);
                intent_status4.putExtra("discussid", discussid);
                intent_status4.putExtra("groupid", groupid);
                intent_status4.putExtra("status", state);
                intent_status4.putExtra("isleader", isleader);
                startActivity(intent_status4);
                break;

            case 5:
                Intent intent_status5 = new Intent(getHoldingActivity(), ReplyUploadingStageActivity.class);
                intent_status5.putExtra("fileName", fileName);
                intent_status5.putExtra("discussid", discussid);
                intent_status5.putExtra("groupid", groupid);
                intent_status5.putExtra("isleader", isleader);
                startActivity(intent_status5);
                break;
            case 6:
                Intent intent_status6 = new Intent(getHoldingActivity(), ReplyAnalysisActivity.class);
                intent_status6.putExtra("fileName", fileName);
                intent_status6.putExtra("discussid", discussid);
                intent_status6.putExtra("groupid", groupid);
                intent_status6.putExtra("status", state);
                intent_status6.putExtra("isleader", isleader);
                startActivity(intent_status6);
                break;
            case 7:
                Intent intent_status7 = new Intent(getHoldingActivity(), DiscussGroupShowActivity.class);
                intent_status7.putExtra("fileName", fileName);
                intent_status7.putExtra("discussid", discussid);

                startActivity(intent_status7);
                break;
        }
    }
    /**
     * Same routing as getLastState but driven by the status stored from the list item; there is no
     * case 7 here, and case 5 passes no isleader, so status 7 or any unlisted value opens nothing.
     */
    @Override
    public void getLastStateerror() {
        switch (status) {
            case 1:
                Intent intent_status = new Intent(getHoldingActivity(), ReplyUploadingStageActivity.class);
                intent_status.putExtra("fileName", fileName);
                intent_status.putExtra("discussid", discussid);
                intent_status.putExtra("groupid", groupid);
                startActivity(intent_status);
                break;
            case 2:
                Intent intent_status2 = new Intent(getHoldingActivity(), ReplyAnalysisActivity.class);
                intent_status2.putExtra("fileName", fileName);
                intent_status2.putExtra("discussid", discussid);
                intent_status2.putExtra("groupid", groupid);
                intent_status2.putExtra("status", status);
                intent_status2.putExtra("isleader", isleader);
                startActivity(intent_status2);
                break;

            case 3:
                Intent intent_status3 = new Intent(getHoldingActivity(), ReplyAnalysisActivity.class);
                intent_status3.putExtra("fileName", fileName);
                intent_status3.putExtra("discussid", discussid);
                intent_status3.putExtra("groupid", groupid);
                intent_status3.putExtra("status", status);
                intent_status3.putExtra("isleader", isleader);
                startActivity(intent_status3);
                break;
            case 4:
                Intent intent_status4 = new Intent(getHoldingActivity(), ReplyAnalysisActivity.class);
                intent_status4.putExtra("fileName", fileName);
                intent_status4.putExtra("discussid", discussid);
                intent_status4.putExtra("groupid", groupid);
                intent_status4.putExtra("status", status);
                intent_status4.putExtra("isleader", isleader);
                startActivity(intent_status4);
                break;

            case 5:
                Intent intent_status5 = new Intent(getHoldingActivity(), ReplyUploadingStageActivity.class);
                intent_status5.putExtra("fileName", fileName);
                intent_status5.putExtra("discussid", discussid);
                intent_status5.putExtra("groupid", groupid);
                startActivity(intent_status5);
                break;
            case 6:
                Intent intent_status6 = new Intent(getHoldingActivity(), ReplyAnalysisActivity.class);
                intent_status6.putExtra("fileName", fileName);
                intent_status6.putExtra("discussid", discussid);
                intent_status6.putExtra("groupid", groupid);
                intent_status6.putExtra("status", status);
                intent_status6.putExtra("isleader", isleader);
                startActivity(intent_status6);
                break;

        }
    }

    // 切换课程时进行刷新
    public void changClassRefresh(String classId) {
           this.classid = classId;
         studyReplyRefreshLayout.autoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String currenFragmentName = getClass().getSimpleName();
        // 根据条件判断，当成为当前可见 Fragment 时，进行刷新操作
        if (isVisibleToUser) {
             // mPresenter is null until onCreateView runs, so visibility changes before the views
             // exist are ignored.
             if (mPresenter != null) {
                 // Refreshes only when at least one id is non-empty and the two differ. Example:
                 // classid "a" and parent "b" refresh, and classid becomes "b"; both empty or both
                 // "a" do nothing.
                 if ((!TextUtils.isEmpty(classid) || !TextUtils.isEmpty(parentFragment.getClassId())) && !TextUtils.equals(classid, parentFragment.getClassId())) {
                    classid = parentFragment.getClassId();
                    studyReplyRefreshLayout.autoRefresh();
                }
            }
                 }
        // == 当前是否可见 Fragment 相关操作 ==
        if (isResumed()) {
            // 只有已经执行过 onResume() 方法后才触发 onVisibilityChangedToUser 回调
            onVisibilityChangedToUser(isVisibleToUser, true);
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1 through the refresh listener; the null check covers the
        // layout after unbinding.
        if (studyReplyRefreshLayout != null) {
            studyReplyRefreshLayout.autoRefresh();
        }
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true, false);
        }

    }
    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            // Re-enables taps so a request left unfinished when the fragment pauses cannot keep
            // the list blocked.
            isclickable =true;
            onVisibilityChangedToUser(false, false);
        }
    }

    /**
     * No-op hook; both lifecycle paths call it, but it does nothing.
     */
    private void onVisibilityChangedToUser(boolean isVisibleToUser, boolean callbackFromSetUserVisibleHint) {
    }

}

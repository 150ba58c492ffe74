/*
 * Shows a refreshable list of subjects. When a row is tapped, it opens SelectSpecility2Fragment
 * with that row's id under "subjectid". SelectPresenter.getSubjectList is called when the view is
 * created and again on each pull-to-refresh. The presenter answers through the ISelectView
 * methods: getSelectData swaps the list, and showProgress/hideProgress drive the swipe spinner.
 * The back button removes this fragment.
 */
package com.norbetro.educationapp.Ui.Select;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.educationapp.Adapter.infoAdapter.RegionListAdapter;
import com.norbetro.educationapp.Base.BaseFragment;
import com.norbetro.educationapp.Model.resp.infoResp.RegionResp;
import com.norbetro.educationapp.Presenter.SelectPresenter;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.UMService;
import com.norbetro.educationapp.View.EducationLinearVerticalRecyclerView;
import com.norbetro.educationapp.View.EducationSwipeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the presenter's view and the swipe layout's refresh listener.
 */
public class SelectSpecility1Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,ISelectView{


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
    @BindView(R.id.select_specility_rv)
    EducationLinearVerticalRecyclerView selectSpecilityRv;
    @BindView(R.id.select_specility_swipe)
    EducationSwipeLayout selectSpecilitySwipe;

    /**
     * Row taps read from this list by position; getSelectData points it at the latest response
     * list.
     */
    private List<RegionResp.DataBean> mDataList = new ArrayList<>();
    private RegionListAdapter mAdapter;
    private SelectPresenter mPresenter;

    /**
     * 初始化视图控件
     */
    @Override
    protected void initView(View root, Bundle savedInstanceState) {

    }

    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Views must be bound before initResource touches them.
        unbinder = ButterKnife.bind(this, root);
        initResource();

        return root;
    }
    private void initResource() {
        tvTitleMain.setText("专业");
        selectSpecilitySwipe.setOnRefreshListener(this);
        mPresenter = new  SelectPresenter(this);
        // Takes no filter, so the whole subject list is requested.
        mPresenter.getSubjectList();
        mAdapter = new RegionListAdapter(mDataList);
        selectSpecilityRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        selectSpecilityRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectSpecility2Fragment selectSchoolInfoFragment = new SelectSpecility2Fragment();
                Bundle bundle = new Bundle();
                // Only the tapped row's id is passed on: a row with id 7 gives subjectid 7 in the
                // new fragment's arguments.
                bundle.putInt("subjectid",mDataList.get(position).getId());
                selectSchoolInfoFragment.setArguments(bundle);
                hideAndAddFragment(selectSchoolInfoFragment);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, which the null checks in getSelectData and the
        // progress methods allow for.
        unbinder.unbind();

    }

    /**
     * Only btn_back is routed here, so the handler needs no View to tell sources apart.
     */
    @OnClick({R.id.btn_back})
    public void onViewClicked() {
        removeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_specility_common_fragment;
    }
    @Override
    public void onRefresh() {
        // Reloads the full subject list; nothing is cached between refreshes.
        mPresenter.getSubjectList();
    }

    @Override
    public void getSelectData(RegionResp body) {
        mDataList.clear();
        mDataList = body.getData();
        // The adapter gets the same list object that mDataList now refers to, so row taps and the
        // adapter read one list.
        mAdapter.setNewData(mDataList);
        // Shows the no-data layout in the recycler's parent when the result is empty. This is
        // skipped after the views are unbound.
        if (selectSpecilityRv != null)
            mAdapter.setEmptyView(R.layout.layout_no_data, ((ViewGroup) selectSpecilityRv.getParent()));

    }

    @Override
    public void showProgress() {
        // Skips the call if it arrives after onDestroyView has unbound the views.
        if ( selectSpecilitySwipe != null) {
            selectSpecilitySwipe.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (selectSpecilitySwipe != null) {
            selectSpecilitySwipe.setRefreshing(false);

        }
    }

    @Override
    public void goLogin() {

    }

    @Override
    public void showMsg(String s) {
        showToast(s);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Starts a stats record for this screen's simple class name; onPause closes the same
        // record.
        UMService.statsStartInFragment(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        UMService.statsEndInFragment(getClass().getSimpleName());
    }
}

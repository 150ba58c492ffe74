/*
 * Shows a refreshable list of schools for one city and returns the chosen school to the hosting
 * activity. The city id comes from the saved state bundle or the fragment arguments and is written
 * back on state save. It is passed as a string to SelectPresenter.getSchoolList on start and on
 * each pull-to-refresh. The presenter reports back through the ISelectView methods: getSelectData
 * replaces the list, and showProgress/hideProgress toggle the swipe spinner. Tapping a row puts
 * its id and name in an intent, sets RESULT_OK and finishes the activity.
 */
package com.norbetro.educationapp.Ui.Select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
 * Implementing ISelectView lets SelectPresenter push data, progress and messages back here.
 * Implementing OnRefreshListener lets the swipe layout's pull trigger a reload.
 */
public class SelectSchoolSchoolNameFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,ISelectView{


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
    @BindView(R.id.select_school_tv_title_sub)
    TextView selectSchoolTvTitleSub;
    @BindView(R.id.select_school_rv)
    EducationLinearVerticalRecyclerView selectSchoolRv;
    @BindView(R.id.select_school_sl)
    EducationSwipeLayout selectSchoolSl;

    /**
     * Starts as the adapter's backing list. getSelectData later points it at each response's list,
     * so row taps read the current data by position.
     */
    private List<RegionResp.DataBean> mDataList = new ArrayList<>();
    private RegionListAdapter mAdapter;
    private SelectPresenter mPresenter;
    Unbinder unbinder;
    /**
     * The city whose schools are listed. It is 0 when neither the saved state nor the arguments
     * hold a "cityid" key.
     */
    private int cityid;



    @Override
    protected int getLayoutId() {
        return R.layout.select_school_common_fragment;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come before initResource, which writes to tvTitleMain and the other bound
        // views.
        unbinder = ButterKnife.bind(this, root);
        // Saved state takes priority over the arguments, so a recreated fragment keeps the city
        // that onSaveInstanceState stored.
        if (savedInstanceState != null) {        //fragment 退出后
            cityid = savedInstanceState.getInt("cityid", 0);
        }else {
            // On first creation the id comes from the arguments the caller set, and defaults to 0
            // if the key is absent.
            cityid =getArguments().getInt("cityid",0);
        }
        initResource();
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        // Stores cityid under the same key that onCreateView reads, so the request can be repeated
        // after recreation.
        out.putInt("cityid",cityid);
    }

    private void initResource() {
        tvTitleMain.setText("选择学校");
         mPresenter = new  SelectPresenter(this);
        selectSchoolTvTitleSub.setText("学校");
        // Sends the id as text, so cityid 12 is sent as "12"; the result arrives through
        // getSelectData.
        mPresenter.getSchoolList(cityid+"");
        selectSchoolSl.setOnRefreshListener(this);
        // The adapter starts on the empty mDataList, so no rows show until data arrives.
        mAdapter = new RegionListAdapter(mDataList);
        selectSchoolRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        selectSchoolRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Looks up the row by position in mDataList, which getSelectData keeps in step
                // with the adapter's data.
                intent.putExtra("school_code", mDataList.get(position).getId());
                intent.putExtra("school_name", mDataList.get(position).getName());
                // Returns school_code and school_name to whoever started the holding activity for
                // a result, then closes that activity.
                getHoldingActivity().setResult(Activity.RESULT_OK, intent);
                getHoldingActivity().finish();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Later callbacks then see null views, which the null checks
        // in getSelectData and the progress methods guard against.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_back, R.id.btn_title_any_event})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                removeFragment();
                break;
            // The title-event button is routed here but has no action.
            case R.id.btn_title_any_event:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Repeats the first request for the same city; the spinner is switched off through
        // hideProgress.
        mPresenter.getSchoolList(cityid+"");
    }


    @Override
    public void getSelectData(RegionResp body) {
        // Empties the previous list, then points mDataList at the response's list, which is also
        // handed to the adapter.
        mDataList.clear();
        mDataList = body.getData();
        mAdapter.setNewData(body.getData());
        // Attaches the no-data layout to the recycler's parent so an empty result shows it. This
        // is skipped once the views are unbound.
        if (selectSchoolRv != null)
            mAdapter.setEmptyView(R.layout.layout_no_data, ((ViewGroup) selectSchoolRv.getParent()));

    }

    @Override
    public void showProgress() {
        // Skips the call if it arrives after onDestroyView has unbound the views.
        if ( selectSchoolSl != null) {
            selectSchoolSl.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (selectSchoolSl != null) {
            selectSchoolSl.setRefreshing(false);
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
        // Starts a stats record keyed by this class's simple name; onPause ends the same key, so
        // the two calls pair up.
        UMService.statsStartInFragment(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        UMService.statsEndInFragment(getClass().getSimpleName());
    }
}

/*
 * Shows the province list that opens the school selection flow, and on a tap opens the city list
 * for that province. SelectPresenter loads the provinces at creation and on each pull to refresh.
 * It reports back through getSelectData, showProgress and hideProgress, which update the adapter
 * and the swipe spinner. The id of the tapped item goes to SelectSchoolCityFragment as the
 * provinceid argument. Unlike the city step, this fragment takes no arguments and saves no state.
 */
package com.norbetro.educationapp.Ui.Select;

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

public class SelectSchoolProvinceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ISelectView
{
	
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.btn_back)
	Button    btnBack;
	@BindView(R.id.tv_title_main)
	TextView  tvTitleMain;
	@BindView(R.id.iv_right_scan)
	ImageView ivRightScan;
	@BindView(R.id.btn_title_any_event)
	Button    btnTitleAnyEvent;
	@BindView(R.id.select_school_tv_title_sub)
	TextView                            selectSchoolTvTitleSub;
	@BindView(R.id.select_school_rv)
	EducationLinearVerticalRecyclerView selectSchoolRv;
	@BindView(R.id.select_school_sl)
	EducationSwipeLayout                selectSchoolSl;
	Unbinder unbinder;
	
	private List<RegionResp.DataBean> mDataList;
	private RegionListAdapter         mAdapter;
	private SelectPresenter           mPresenter;
	
	public SelectSchoolProvinceFragment()
	{
		mDataList = new ArrayList<>();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = super.onCreateView(inflater, container, savedInstanceState);
		unbinder = ButterKnife.bind(this, view);
		
		initResource();
		return view;
	}
	
	private void initResource()
	{
		// 初始化ActionBar
		tvTitleMain.setText("选择省份");
		// The same shared layout serves the city step, so only the two titles differ.
		selectSchoolTvTitleSub.setText("省份");
		
		// 初始化下拉刷新控件
		selectSchoolSl.setOnRefreshListener(this);
		
		// 加载省份信息
		mPresenter = new SelectPresenter(this);
		mPresenter.getProvinceList();
		
		// The adapter starts on the empty mDataList, and rows appear once getSelectData replaces
		// its data.
		mAdapter = new RegionListAdapter(mDataList);
		selectSchoolRv.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
		
		selectSchoolRv.addOnItemTouchListener(new OnItemClickListener()
		{
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position)
			{
				SelectSchoolCityFragment fragment = new SelectSchoolCityFragment();
				Bundle bundle = new Bundle();
				// The provinceid key must match the one SelectSchoolCityFragment reads. The id
				// comes from the adapter's current data, so it matches the row shown.
				bundle.putInt("provinceid", mAdapter.getData().get(position).getId());
				fragment.setArguments(bundle);
				hideAndAddFragment(fragment);
			}
		});
		
		
	}
	
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.select_school_common_fragment;
	}
	
	@Override
	protected void initView(View view, Bundle savedInstanceState)
	{
	
	}
	
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// After this the bound views are null, which is why the presenter callbacks check for null
		// first.
		unbinder.unbind();
	}
	
	@OnClick({R.id.btn_back, R.id.btn_title_any_event})
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
			case R.id.btn_back:
				removeFragment();
				break;
		}
	}
	
	@Override
	public void onRefresh()
	{
		// A pull repeats the full province load.
		mPresenter.getProvinceList();
	}
	
	@Override
	public void getSelectData(RegionResp regionResp)
	{
		mAdapter.setNewData(regionResp.getData());
		// The empty view is attached only while the list view still exists. It shows when the
		// loaded data has no rows.
		if (selectSchoolRv != null)
		{
			mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) selectSchoolRv.getParent());
		}
	}
	
	@Override
	public void showProgress()
	{
		if (selectSchoolSl != null)
		{
			selectSchoolSl.setRefreshing(true);
		}
	}
	
	@Override
	public void hideProgress()
	{
		if (selectSchoolSl != null)
		{
			selectSchoolSl.setRefreshing(false);
		}
	}
	
	@Override
	public void showMsg(String msg)
	{
		showToast(msg);
	}
	
	@Override
	public void goLogin()
	{
	
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		// The simple class name labels the page in analytics, and the start and end calls pair up
		// between onResume and onPause.
		String className = getClass().getSimpleName();
		UMService.statsStartInFragment(className);

	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		
		String className = getClass().getSimpleName();
		UMService.statsEndInFragment(className);

	}
}

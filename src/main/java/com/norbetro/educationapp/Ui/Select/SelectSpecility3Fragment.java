/*
 * Lists the specialities in one category and returns the tapped one to the activity's caller. The
 * category id comes from saved state or from the "cateid" argument set by
 * `SelectSpecility2Fragment`, and is sent as a string to `SelectPresenter.getSpecilityList`.
 * Responses arrive through `getSelectData`, while `showProgress`/`hideProgress` toggle the swipe
 * spinner. A tap puts the row's name and id into an `Intent` under the keys from
 * `SelectSpecilityActivity`, sets `RESULT_OK` on the holding activity and finishes it.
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

public class SelectSpecility3Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ISelectView {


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
    Unbinder unbinder;

    private SelectPresenter mPresenter;
    /**
     * Category being shown; it is 0 if the key is missing from both saved state and arguments.
     */
    private int cateid;
    /**
     * Replaced by the response list in `getSelectData`; item clicks read from this field, so it
     * must stay the same list the adapter shows.
     */
    private List<RegionResp.DataBean> mDataList = new ArrayList<>();
    private RegionListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Saved state takes priority; without it, the arguments bundle must exist.
        if (savedInstanceState != null) {
            cateid = savedInstanceState.getInt("cateid", 0);
        } else {
            cateid = getArguments().getInt("cateid", 0);
        }
        initResource();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "cateid", the key `onCreateView` reads back.
        outState.putInt("cateid", cateid);
    }

    private void initResource() {
        tvTitleMain.setText("专业");
        selectSpecilitySwipe.setOnRefreshListener(this);
        mPresenter = new SelectPresenter(this);
        // Concatenation turns the id into a string, for example 7 becomes "7".
        mPresenter.getSpecilityList(cateid + "");

        mAdapter = new RegionListAdapter(mDataList);
        selectSpecilityRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Selecting a speciality returns it to the caller and closes the activity
        selectSpecilityRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Reads from `mDataList`, which matches the adapter's rows because `getSelectData`
                // passes this same list to `setNewData`.
                intent.putExtra(SelectSpecilityActivity.SPECILITY_NAME, mDataList.get(position).getName());
                intent.putExtra(SelectSpecilityActivity.SPECILITY_ID, mDataList.get(position).getId());
                // The result and extras go to whatever started the holding activity; `finish()`
                // then closes the whole selection flow, not just this fragment.
                getHoldingActivity().setResult(Activity.RESULT_OK, intent);
                getHoldingActivity().finish();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; later callbacks rely on the null checks below.
        unbinder.unbind();
    }

    /**
     * Both title buttons route here; the `btn_title_any_event` case does nothing.
     */
    @OnClick({R.id.btn_back, R.id.btn_title_any_event})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                removeFragment();
                break;
            case R.id.btn_title_any_event:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reissues the request for the same category.
        mPresenter.getSpecilityList(cateid + "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_specility_common_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void getSelectData(RegionResp resp) {
        // Empties the old list, then points the field and the adapter at the response list.
        mDataList.clear();
        mDataList = resp.getData();
        mAdapter.setNewData(mDataList);
        // Skipped once the view is unbound, since a response may arrive after `onDestroyView`.
        if (null != selectSpecilityRv) {
            mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) selectSpecilityRv.getParent());
        }
    }

    @Override
    public void showProgress() {
        // Guards against a callback after unbinding has nulled the swipe layout.
        if (null != selectSpecilitySwipe)
            selectSpecilitySwipe.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        if (null != selectSpecilitySwipe)
            selectSpecilitySwipe.setRefreshing(false);
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void goLogin() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics start and end are keyed by the simple class name and paired across
        // `onResume`/`onPause`.
        UMService.statsStartInFragment(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        UMService.statsEndInFragment(getClass().getSimpleName());
    }
}

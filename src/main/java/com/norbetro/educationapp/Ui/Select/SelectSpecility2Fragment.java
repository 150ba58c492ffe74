/*
 * Shows the categories that belong to one subject id in a pull-to-refresh list and opens the
 * speciality list for the category the user taps. The subject id comes from saved state or from
 * the fragment arguments and is sent as a string to `SelectPresenter.getCateList`. Results come
 * back through the `ISelectView` callbacks this class implements: `getSelectData` fills the
 * adapter, and `showProgress`/`hideProgress` drive the swipe spinner. A tap builds a
 * `SelectSpecility3Fragment` with the tapped row's id under "cateid" and hands it to the base
 * class's `hideAndAddFragment`.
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

public class SelectSpecility2Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ISelectView {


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
     * Subject whose categories are listed; it falls back to 0 when neither saved state nor
     * arguments hold the key.
     */
    private int subjectid;
    /**
     * Starts empty so the adapter has a list before any response; `getSelectData` later swaps in
     * the response list.
     */
    private List<RegionResp.DataBean> mDataList = new ArrayList<>();
    private RegionListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Butter Knife binding must run before `initResource`, which writes to `tvTitleMain` and
        // the list views right away.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Saved state wins over arguments, so a recreated fragment keeps the id it saved in
        // `onSaveInstanceState`; with no saved state, the arguments bundle must be present.
        if (savedInstanceState != null) {
            subjectid = savedInstanceState.getInt("subjectid", 0);
        } else {
            subjectid = getArguments().getInt("subjectid", 0);
        }
        initResource();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the id under the same "subjectid" key that `onCreateView` reads back.
        outState.putInt("subjectid", subjectid);
    }

    private void initResource() {
        tvTitleMain.setText("专业");
        selectSpecilitySwipe.setOnRefreshListener(this);
        mPresenter = new SelectPresenter(this);
        // The id is turned into a string by concatenation, for example 12 becomes "12".
        mPresenter.getCateList(subjectid + "");

        mAdapter = new RegionListAdapter(mDataList);
        selectSpecilityRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Selecting a category opens the speciality list for that category
        selectSpecilityRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectSpecility3Fragment selectSpecility3Fragment = new SelectSpecility3Fragment();
                Bundle bundle = new Bundle();
                // The id is read from the adapter's current data, which after `setNewData` is the
                // response list, so the position matches the row on screen.
                bundle.putInt("cateid", mAdapter.getData().get(position).getId());
                selectSpecility3Fragment.setArguments(bundle);
                hideAndAddFragment(selectSpecility3Fragment);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which is why the progress callbacks check for null before
        // touching the swipe layout.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh repeats the same category request with the unchanged subject id.
        mPresenter.getCateList(subjectid + "");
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
        // `clear()` empties the previous list before the field is pointed at the response list,
        // which the adapter then shows.
        mDataList.clear();
        mDataList = resp.getData();
        mAdapter.setNewData(mDataList);
        // The empty view is attached only while the list is still bound, because a response can
        // arrive after `onDestroyView` has nulled the field.
        if (null != selectSpecilityRv) {
            mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) selectSpecilityRv.getParent());
        }
    }

    @Override
    public void showProgress() {
        // Null after unbinding, so a late presenter callback does nothing instead of touching a
        // released view.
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

    /**
     * Only `btn_back` is wired here, and it removes this fragment.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        removeFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts and ends the analytics page under the class's simple name, paired with `onPause`.
        UMService.statsStartInFragment(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        UMService.statsEndInFragment(getClass().getSimpleName());
    }
}

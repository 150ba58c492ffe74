/*
 * Shows each region's name as the only bound view of a region_list_recycler_item row.
 * BaseQuickAdapter inflates that layout and calls convert once per bound row.
 */
package com.norbetro.educationapp.Adapter.infoAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.resp.infoResp.RegionResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class RegionListAdapter extends BaseQuickAdapter<RegionResp.DataBean, BaseViewHolder> {

    public RegionListAdapter(List<RegionResp.DataBean> data) {
        super(R.layout.region_list_recycler_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionResp.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}

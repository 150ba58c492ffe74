/*
 * Binds CommonSpinnerData items into common_spinner_recycler_item rows through BaseQuickAdapter,
 * showing each name and a check mark on the selected entry.
 */
package com.norbetro.educationapp.Adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.data.CommonSpinnerData;
import com.norbetro.educationapp.R;

import java.util.List;

public class CommonPopupSpinnerAdapter extends BaseQuickAdapter<CommonSpinnerData, BaseViewHolder> {
    public CommonPopupSpinnerAdapter(List<CommonSpinnerData> data) {
        super(R.layout.common_spinner_recycler_item, data);
    }

    @Override
    protected void convert( BaseViewHolder helper, CommonSpinnerData item) {
        helper.setText(R.id.tv_spinner,item.getName());
        // An isChecked of 0 marks the selected item. Any other value makes the mark INVISIBLE
        // rather than GONE, so it keeps its space and the text does not shift.
        if (item.getIsChecked() == 0) {
            helper.getView(R.id.iv_checked).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_checked).setVisibility(View.INVISIBLE);
        }

    }
}

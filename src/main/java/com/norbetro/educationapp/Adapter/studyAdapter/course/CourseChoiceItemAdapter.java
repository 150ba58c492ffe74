/*
 * Draws a list of choice options from exam_single_choice_recycler_item, each row showing an index
 * label and its content text. The row's colors and background depend on the item's isCheck value,
 * and the base adapter calls convert for each visible or recycled row.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.course;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.data.CommonChoiceBean;
import com.norbetro.educationapp.R;

import java.util.List;

public class CourseChoiceItemAdapter extends BaseQuickAdapter<CommonChoiceBean, BaseViewHolder> {

    public CourseChoiceItemAdapter(List<CommonChoiceBean> data) {
        super(R.layout.exam_single_choice_recycler_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonChoiceBean item) {
        TextView tvContent = helper.getView(R.id.choice_tv_content);
        TextView tvTvIndex = helper.getView(R.id.choice_tv_index);
        tvContent.setText(item.getContent());
        tvTvIndex.setText(item.getIndex());
        // An isCheck of 0 gets the selected background and a separate index color, while any other
        // value gets a black index and the unselected background. Content text is black in both
        // cases, but it is still set in each branch so that recycled rows stay consistent.
        if (item.getIsCheck() == 0) {
            tvContent.setTextColor(Color.parseColor("#000000"));
            tvTvIndex.setTextColor(Color.parseColor("#67C23A"));
            helper.setBackgroundRes(R.id.ll_parent, R.drawable.shape_choice_selected);
        } else {
            tvContent.setTextColor(Color.parseColor("#000000"));
            tvTvIndex.setTextColor(Color.parseColor("#000000"));
            helper.setBackgroundRes(R.id.ll_parent, R.drawable.shape_choice_unselected);
        }
    }
}

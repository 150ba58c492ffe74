/*
 * Renders multiple-choice options from CommonChoiceBean through BaseQuickAdapter, using the exam
 * single-choice row layout; convert sets each option's index and text, then styles the row from
 * its isCheck flag.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.self;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.data.CommonChoiceBean;
import com.norbetro.educationapp.R;

import java.util.List;

public class SelfMultChoiceItemAdapter extends BaseQuickAdapter<CommonChoiceBean, BaseViewHolder> {

    public SelfMultChoiceItemAdapter(List<CommonChoiceBean> data) {
        super(R.layout.exam_single_choice_recycler_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonChoiceBean item) {
        TextView choiceContent = helper.getView(R.id.choice_tv_content);
        TextView choiceIndex = helper.getView(R.id.choice_tv_index);
        choiceContent.setText(item.getContent());
        choiceIndex.setText(item.getIndex());

        // An isCheck of 0 applies the selected background with a coloured index; any other value
        // uses the unselected background with black index text. Both branches set every colour
        // because rows are recycled.
        if (item.getIsCheck() == 0) {
            choiceContent.setTextColor(Color.parseColor("#000000"));
            choiceIndex.setTextColor(Color.parseColor("#67C23A"));
            helper.setBackgroundRes(R.id.ll_parent, R.drawable.shape_choice_selected);
        } else{
            choiceContent.setTextColor(Color.parseColor("#000000"));
            choiceIndex.setTextColor(Color.parseColor("#000000"));
            helper.setBackgroundRes(R.id.ll_parent, R.drawable.shape_choice_unselected);
        }

    }
}

/*
 * Renders CommonChoiceBean options as selectable rows, styled from their isCheck value. An isCheck
 * of 0 gets white text on the selected shape, and any other value gets deep green text on the
 * unselected shape.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.exam;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.data.CommonChoiceBean;
import com.norbetro.educationapp.R;

import java.util.List;

public class ExamMutilChoiceItemAdapter extends BaseQuickAdapter<CommonChoiceBean, BaseViewHolder> {
    public ExamMutilChoiceItemAdapter(List<CommonChoiceBean> data){
        // Reuses the single-choice row layout for each option.
        super(R.layout.exam_single_choice_recycler_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonChoiceBean item) {
        helper.setText(R.id.choice_tv_content,item.getContent());
        if(item.getIsCheck()==0){
            helper.setTextColor(R.id.choice_tv_content,helper.itemView.getContext().getResources().getColor(R.color.color_white));
            helper.setBackgroundRes(R.id.ll_parent, R.drawable.shape_choice_selected);
        } else{
            helper.setTextColor(R.id.choice_tv_content,helper.itemView.getContext().getResources().getColor(R.color.color_green_deep));
            helper.setBackgroundRes(R.id.ll_parent, R.drawable.shape_choice_unselected);
        }
    }
}

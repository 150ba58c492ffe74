/*
 * Renders one answer option of a single-choice question, with an index label and the content text,
 * and marks the chosen option by its colour and background.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.self;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.data.CommonChoiceBean;
import com.norbetro.educationapp.R;

import java.util.List;

public class SelfSingleChoiceItemAdapter extends BaseQuickAdapter<CommonChoiceBean, BaseViewHolder> {

    public SelfSingleChoiceItemAdapter(List<CommonChoiceBean> data) {
        super(R.layout.exam_single_choice_recycler_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonChoiceBean item) {
        TextView tvContent = helper.getView(R.id.choice_tv_content);
        TextView tvIndex = helper.getView(R.id.choice_tv_index);

        tvContent.setText(item.getContent());
        tvIndex.setText(item.getIndex());
        // isCheck 0 gets the selected style, a green index and the selected shape; any other value
        // gets the unselected style. Both branches set every colour and the background because a
        // recycled row would otherwise keep the previous option's look.
        if (item.getIsCheck() == 0){
            tvContent.setTextColor(Color.parseColor("#000000"));
            tvIndex.setTextColor(Color.parseColor("#67C23A"));
            helper.setBackgroundRes(R.id.ll_parent, R.drawable.shape_choice_selected);
        }else {
            tvContent.setTextColor(Color.parseColor("#000000"));
            tvIndex.setTextColor(Color.parseColor("#000000"));
            helper.setBackgroundRes(R.id.ll_parent, R.drawable.shape_choice_unselected);
        }
    }
}

/*
 * Binds one answer option to a recycled row, showing its index and content and styling the row by
 * its isCheck flag. An isCheck of 0 gets white text on shape_choice_selected; any other value gets
 * #00c2a0 text on shape_choice_unselected.
 */
package com.belnedex.edu.Adapter.studyAdapter.self;

import android.graphics.Color;
import android.widget.TextView;

import com.belnedex.edu.Model.data.CommonChoiceBean;
import com.belnedex.edu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelfSingleChoiceItemAdapter extends BaseQuickAdapter<CommonChoiceBean, BaseViewHolder> {

    public SelfSingleChoiceItemAdapter(List<CommonChoiceBean> datas) {
        super(R.layout.exam_single_choice_recycler_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonChoiceBean item) {
        TextView contentTv = helper.getView(R.id.choice_tv_content);
        TextView indexTv = helper.getView(R.id.choice_tv_index);
        contentTv.setText(item.getContent());
        indexTv.setText(item.getIndex());
        // Both branches set both text colors and the background, so a reused row never keeps the
        // previous option's look.
        if (item.getIsCheck() == 0) {
            contentTv.setTextColor(Color.parseColor("#ffffff"));
            indexTv.setTextColor(Color.parseColor("#ffffff"));
            helper.setBackgroundRes(R.id.ll_parent, R.drawable.shape_choice_selected);
        } else {
            contentTv.setTextColor(Color.parseColor("#00c2a0"));
            indexTv.setTextColor(Color.parseColor("#00c2a0"));
            helper.setBackgroundRes(R.id.ll_parent, R.drawable.shape_choice_unselected);
        }


    }
}

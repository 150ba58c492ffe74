/*
 * Renders one answer option of a single-choice exam question, showing the option's index and
 * content and switching the row background and index colour on the option's isCheck value.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.exam;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.data.CommonChoiceBean;
import com.norbetro.educationapp.R;

import java.util.List;

public class ExamSingleChoiceItemAdapter extends BaseQuickAdapter<CommonChoiceBean, BaseViewHolder> {

    public ExamSingleChoiceItemAdapter(List<CommonChoiceBean> data) {
        super(R.layout.exam_single_choice_recycler_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonChoiceBean item) {
        TextView textViewContent = helper.getView(R.id.choice_tv_content);
        TextView textViewIndex = helper.getView(R.id.choice_tv_index);
        textViewContent.setText(item.getContent());
        textViewIndex.setText(item.getIndex());
        // An isCheck of 0 uses the selected background with a separate index colour; any other
        // value uses the unselected background and black index text. The content colour is the
        // same in both branches but is still set in each, so a recycled row never keeps an older
        // colour.
        if (item.getIsCheck() == 0) {
            textViewContent.setTextColor(Color.parseColor("#000000"));
            textViewIndex.setTextColor(Color.parseColor("#67C23A"));
            helper.setBackgroundRes(R.id.ll_parent, R.drawable.shape_choice_selected);
        } else {
            textViewContent.setTextColor(Color.parseColor("#000000"));
            textViewIndex.setTextColor(Color.parseColor("#000000"));
            helper.setBackgroundRes(R.id.ll_parent, R.drawable.shape_choice_unselected);
        }

    }
}

/*
 * Lists the options of one choice question inside a row of the question list, one option per row.
 * Each row shows the option's index and text. Options marked right get the selected background
 * with white text, the others get the unselected background with the common text color, and an
 * icon appears when the student picked that option.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.self;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbetro.educationapp.Model.resp.studyResp.self.SelfQuesitonAnalysisResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class SelfQuestionChoiceChildAdapter extends BaseAdapter {

    private Context                                                     mContext;
    /**
     * Read directly by every method, so it must be non-null.
     */
    private List<SelfQuesitonAnalysisResp.DataBean.ListBean.OptionlistBean>    mDataList;

    public SelfQuestionChoiceChildAdapter(List<SelfQuesitonAnalysisResp.DataBean.ListBean.OptionlistBean> dataList, Context context) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    /**
     * Replaces the list reference, then triggers a rebind of the visible option rows.
     */
    public void setNewData(List<SelfQuesitonAnalysisResp.DataBean.ListBean.OptionlistBean> dataList){
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        childHolder childHolder;
        SelfQuesitonAnalysisResp.DataBean.ListBean.OptionlistBean dataBean = mDataList.get(position);
        // A fresh row is inflated once and its widgets are cached in the tag. Recycled rows reuse
        // that cache.
        if (convertView == null) {
            childHolder = new childHolder();
            convertView = View.inflate(mContext, R.layout.item_student_answer_question_child, null);
            childHolder.tv_option_index = convertView.findViewById(R.id.tv_option_index);
            childHolder.multi_option_content = convertView.findViewById(R.id.multi_option_content);
            childHolder.ic_student_choice = convertView.findViewById(R.id.ic_student_choice);
            childHolder.ll_bg = convertView.findViewById(R.id.ll_bg);
            convertView.setTag(childHolder);
        } else {
            childHolder = (childHolder) convertView.getTag();
        }

        // An option index of B is shown as B. with a trailing dot.
        childHolder.tv_option_index.setText(dataBean.getOptionindex()+".");
        childHolder.multi_option_content.setText(dataBean.getOptioncontent());
        // Both branches set the background and both text colors, so a recycled row never keeps a
        // previous option's styling.
        if(dataBean.isIsright()){//正确答案
            childHolder.ll_bg.setBackgroundResource(R.drawable.shape_choice_selected);
            childHolder.tv_option_index.setTextColor(Color.parseColor("#ffffff"));
            childHolder.multi_option_content.setTextColor(Color.parseColor("#ffffff"));
        }else {//错误答案
            childHolder.ll_bg.setBackgroundResource(R.drawable.shape_choice_unselected);
            childHolder.tv_option_index.setTextColor(mContext.getResources().getColor(R.color.text_color_common));
            childHolder.multi_option_content.setTextColor(mContext.getResources().getColor(R.color.text_color_common));
        }
        // The pick icon does not depend on correctness, so a wrong pick shows the icon on an
        // unselected background.
        if(dataBean.isSelect()){
            childHolder.ic_student_choice.setVisibility(View.VISIBLE);
        }else {
            childHolder.ic_student_choice.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Widget cache for one option row, stored as its tag.
     */
    class childHolder {
        TextView                   tv_option_index;
        TextView                   multi_option_content;
        ImageView ic_student_choice;
        LinearLayout                   ll_bg;

    }
}

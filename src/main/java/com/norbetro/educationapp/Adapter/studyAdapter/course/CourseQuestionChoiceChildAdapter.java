/*
 * Renders the options of one choice question as rows for the nested list in choice-question rows.
 * Each row shows the option's index and text. Its colours, background and icon come from two
 * flags: whether the option is correct (isIsright) and whether the student selected it (isSelect).
 * getView reuses recycled rows through a holder kept in the view tag, and it sets both icons and
 * the background in every branch.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.course;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbetro.educationapp.Model.resp.studyResp.course.CourseQuestionResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class CourseQuestionChoiceChildAdapter extends BaseAdapter {

    /**
     * The options being shown. setNewData swaps in the caller's list and redraws.
     */
    private List<CourseQuestionResp.DataBean.OptionlistBean> mDataList;
    private Context mContext;

    public CourseQuestionChoiceChildAdapter(List<CourseQuestionResp.DataBean.OptionlistBean> mDataList, Context mContext) {
        this.mDataList = mDataList;
        this.mContext = mContext;
    }

    public void setNewData(List<CourseQuestionResp.DataBean.OptionlistBean> mDataList) {
        this.mDataList = mDataList;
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
        CourseQuestionResp.DataBean.OptionlistBean bean = mDataList.get(position);
        childHolder holder;
        if (convertView == null) {
            holder = new childHolder();
            convertView = View.inflate(mContext, R.layout.item_student_answer_question_child, null);
            holder.tv_option_index = convertView.findViewById(R.id.tv_option_index);
            holder.multi_option_content = convertView.findViewById(R.id.multi_option_content);
            holder.ic_student_choice = convertView.findViewById(R.id.ic_student_choice);
            holder.ic_student_choice_wrong = convertView.findViewById(R.id.ic_student_choice_wrong);
            holder.ll_bg = convertView.findViewById(R.id.ll_bg);
            convertView.setTag(holder);
        } else {
            holder = (childHolder) convertView.getTag();
        }

        // Appends a period to the option index. For example, an index of B is shown as "B.".
        holder.tv_option_index.setText(bean.getOptionindex() + ".");
        holder.multi_option_content.setText(bean.getOptioncontent());

        // Correct option: if selected, it gets the check icon and the selected background. If not
        // selected, it gets the wrong icon and the unselected background, which marks a correct
        // answer the student missed.
        if (bean.isIsright()) {
            holder.multi_option_content.setTextColor(Color.parseColor("#000000"));
            if (bean.isSelect()) {
                //已选中
                holder.tv_option_index.setTextColor(Color.parseColor("#67C23A"));
                holder.ll_bg.setBackgroundResource(R.drawable.shape_choice_selected);
                holder.ic_student_choice.setVisibility(View.VISIBLE);
                holder.ic_student_choice_wrong.setVisibility(View.GONE);
            } else {
                //未选
                holder.tv_option_index.setTextColor(Color.parseColor("#F5424A"));
                holder.ll_bg.setBackgroundResource(R.drawable.shape_choice_unselected);
                holder.ic_student_choice_wrong.setVisibility(View.VISIBLE);
                holder.ic_student_choice.setVisibility(View.GONE);
            }
        } else {
            // Incorrect option: if selected, it gets the wrong icon and the selected-wrong
            // background. If not selected, it gets no icon and the unselected background.
            holder.multi_option_content.setTextColor(Color.parseColor("#000000"));
            if (bean.isSelect()) {
                //已选中
                holder.tv_option_index.setTextColor(Color.parseColor("#F5424A"));
                holder.ll_bg.setBackgroundResource(R.drawable.shape_choice_selected_wrong);
                holder.ic_student_choice_wrong.setVisibility(View.VISIBLE);
                holder.ic_student_choice.setVisibility(View.GONE);
            } else {
                //未选
                holder.tv_option_index.setTextColor(Color.parseColor("#000000"));
                holder.ll_bg.setBackgroundResource(R.drawable.shape_choice_unselected);
                holder.ic_student_choice_wrong.setVisibility(View.GONE);
                holder.ic_student_choice.setVisibility(View.GONE);
            }
        }


        return convertView;
    }

    /**
     * Caches the row's child views so getView does not search for them again on each rebind.
     */
    class childHolder {
        TextView tv_option_index;
        TextView multi_option_content;
        ImageView ic_student_choice;
        ImageView ic_student_choice_wrong;
        LinearLayout ll_bg;
    }
}

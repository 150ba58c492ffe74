/*
 * Backs a ListView that shows the answer analysis for one question's options. Each option row
 * shows its index, its text, a background and a tick or wrong icon, picked from two flags: whether
 * the option is right and whether the student selected it. Rows are recycled through a holder kept
 * in the view tag. setNewData swaps the whole list and refreshes.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.exam;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbetro.educationapp.Model.resp.studyResp.exam.ExamAnalysisQuestionResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class ExamQuesitonChoiceChildAdapter extends BaseAdapter {
    private Context mContext;
    private List<ExamAnalysisQuestionResp.DataBean.QuestionlistBean.OptionlistBean> mDataList;


    public ExamQuesitonChoiceChildAdapter(List<ExamAnalysisQuestionResp.DataBean.QuestionlistBean.OptionlistBean> mDataList, Context mContext) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    /**
     * Replaces the list reference rather than copying it. getCount calls size on the list, so it
     * must not be null.
     */
    public void setNewData(List<ExamAnalysisQuestionResp.DataBean.QuestionlistBean.OptionlistBean> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across setNewData.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Fresh views are inflated and have their children looked up once, then cached in the tag.
        // Recycled views read the cached holder back.
        childHolder holder = null;
        ExamAnalysisQuestionResp.DataBean.QuestionlistBean.OptionlistBean itemData = mDataList.get(i);
        if (view ==null){
            holder = new childHolder();
            view =View.inflate(mContext, R.layout.item_student_answer_question_child, null);

            holder.tv_option_index = view.findViewById(R.id.tv_option_index);
            holder.multi_option_content = view.findViewById(R.id.multi_option_content);
            holder.ic_student_choice = view.findViewById(R.id.ic_student_choice);
            holder.ll_bg = view.findViewById(R.id.ll_bg);
            holder.ic_student_choice_wrong = view.findViewById(R.id.ic_student_choice_wrong);

            view.setTag(holder);
        }else{
            holder = (childHolder) view.getTag();
        }

        holder.tv_option_index.setText(itemData.getOptionindex()+".");
        holder.multi_option_content.setText(itemData.getOptioncontent());
        // Each of the four branches sets the index colour, the background and both icons'
        // visibility. A recycled row therefore never keeps state from the option it showed before.
        if (itemData.isIsright()){//选项正确
            holder.multi_option_content.setTextColor(Color.parseColor("#000000"));
            if (itemData.isSelect()){ //选中
                holder.tv_option_index.setTextColor(Color.parseColor("#67C23A"));
                holder.ll_bg.setBackgroundResource(R.drawable.shape_choice_selected);
                holder.ic_student_choice.setVisibility(View.VISIBLE);
                holder.ic_student_choice_wrong.setVisibility(View.GONE);
            }else {
                holder.tv_option_index.setTextColor(Color.parseColor("#F5424A"));
                holder.ll_bg.setBackgroundResource(R.drawable.shape_choice_unselected);
                holder.ic_student_choice_wrong.setVisibility(View.VISIBLE);
                holder.ic_student_choice.setVisibility(View.GONE);
            }
        }else {
            holder.multi_option_content.setTextColor(Color.parseColor("#000000"));
            // A wrong option the student picked gets the same red index and wrong icon, plus the
            // wrong-selected background.
            if (itemData.isSelect()){
                holder.tv_option_index.setTextColor(Color.parseColor("#F5424A"));
                holder.ll_bg.setBackgroundResource(R.drawable.shape_choice_selected_wrong);
                holder.ic_student_choice_wrong.setVisibility(View.VISIBLE);
                holder.ic_student_choice.setVisibility(View.GONE);
            }else {
                holder.tv_option_index.setTextColor(Color.parseColor("#000000"));
                holder.ll_bg.setBackgroundResource(R.drawable.shape_choice_unselected);
                holder.ic_student_choice_wrong.setVisibility(View.GONE);
                holder.ic_student_choice.setVisibility(View.GONE);
            }
        }
        return view;
    }


    /**
     * Caches the row's child views so each recycled row skips the findViewById lookups.
     */
    class childHolder{
        TextView tv_option_index;//选项下标
        TextView multi_option_content;
        ImageView ic_student_choice;//小钩
        /**
         * Background container whose drawable shows whether the option was selected and whether
         * that was right.
         */
        LinearLayout ll_bg;
        /**
         * Shown for both a missed right option and a picked wrong one.
         */
        ImageView ic_student_choice_wrong;
    }


}

/*
 * Lists the individual temporary-schedule entries of one grid cell, each in a schedule_grid_itme
 * card that shows course, class, time span, classroom and teacher. The colour code is fixed when
 * the adapter is built, so every card in the list gets the same background.
 */
package com.norbetro.educationapp.Adapter.scheduleAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.resp.classResp.ScheduleResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class ScheduleInterimMultAdapter extends BaseQuickAdapter<ScheduleResp.DataBean.InterimScheduleBean.InterimScheduleItemBean,BaseViewHolder>{
    /**
     * This is the colour code given to the constructor and never changed afterwards. It holds for
     * every row this adapter draws.
     */
    private int mColor;
    public ScheduleInterimMultAdapter(List<ScheduleResp.DataBean.InterimScheduleBean.InterimScheduleItemBean> data,int color) {
        super(R.layout.schedule_grid_itme, data);
        mColor = color;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleResp.DataBean.InterimScheduleBean.InterimScheduleItemBean item) {
        // The empty-string prefix turns each value into text, so a null field appears as the word
        // null instead of throwing.
        helper.setText(R.id.tv_course_name,""+item.getCoursename());
        helper.setText(R.id.tv_class_name,""+item.getClassname());
        // Start and end times are joined with a tilde, so a start of S and an end of E read S~E.
        helper.setText(R.id.tv_time,item.getStarttime()+"~"+item.getEndtime());
        helper.setText(R.id.tv_class_room,""+item.getClassroom());
        helper.setText(R.id.tv_teacher_name,""+item.getTeachername());
        // Codes 1 to 7 each choose one drawable; any other code, such as 0, uses item_bg.
        switch (mColor) {
            case 1:
                helper.setBackgroundRes(R.id.cardview, R.drawable.item_red);
                break;
            case 2:
                helper.setBackgroundRes(R.id.cardview, R.drawable.item_green);
                break;
            case 3:
                helper.setBackgroundRes(R.id.cardview, R.drawable.item_blue);
                break;
            case 4:
                helper.setBackgroundRes(R.id.cardview, R.drawable.item_orange);
                break;
            case 5:
                helper.setBackgroundRes(R.id.cardview, R.drawable.item_deep_blue);
                break;
            case 6:
                helper.setBackgroundRes(R.id.cardview, R.drawable.item_pink);
                break;
            case 7:
                helper.setBackgroundRes(R.id.cardview, R.drawable.item_purple);
                break;
            default:
                helper.setBackgroundRes(R.id.cardview, R.drawable.item_bg);
                break;
        }
    }
}

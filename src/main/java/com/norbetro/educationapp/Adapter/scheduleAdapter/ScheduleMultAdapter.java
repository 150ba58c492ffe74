/*
 * Lists the individual automatic-schedule entries of one grid cell, each in a schedule_grid_itme
 * card. Each card shows course, class, section range, classroom and teacher. The colour code comes
 * in through the constructor and colours every card alike.
 */
package com.norbetro.educationapp.Adapter.scheduleAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.resp.classResp.ScheduleResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class ScheduleMultAdapter extends BaseQuickAdapter<ScheduleResp.DataBean.ScheduleBean.ScheduleItemBean,BaseViewHolder>{
    /**
     * This colour code is set once in the constructor and applied to every row.
     */
    private int mColor;
    public ScheduleMultAdapter(List<ScheduleResp.DataBean.ScheduleBean.ScheduleItemBean> data,int color) {
        super(R.layout.schedule_grid_itme, data);
        mColor = color;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleResp.DataBean.ScheduleBean.ScheduleItemBean item) {
        helper.setText(R.id.tv_course_name,""+item.getCoursename());
        helper.setText(R.id.tv_class_name,""+item.getClassname());
        // The start and end sections are joined with a tilde, followed by the 节 suffix, so
        // sections 3 and 4 read 3~4节.
        helper.setText(R.id.tv_time,item.getStartsection()+"~"+item.getEndsection()+"节");
        helper.setText(R.id.tv_class_room,""+item.getClassroom());
        helper.setText(R.id.tv_teacher_name,""+item.getTeachername());
        // Codes 1 to 7 map to one drawable each; any other value falls back to item_bg.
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

/*
 * Lists the individual entries of one interim timetable cell, each in a schedule_grid_itme card
 * with course, class, time span, room and teacher. The color code is fixed at construction and
 * applied to every card, so all entries share the cell's color.
 */
package com.belnedex.edu.Adapter.scheduleAdapter;

import com.belnedex.edu.Model.resp.classResp.ScheduleResp;
import com.belnedex.edu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScheduleInterimMultAdapter extends BaseQuickAdapter<ScheduleResp.DataBean.InterimScheduleBean.InterimScheduleItemBean, BaseViewHolder> {
    /**
     * The color code used for every row. It is read on each bind and is set only in the
     * constructor.
     */
    private int mColor;
    public ScheduleInterimMultAdapter(List<ScheduleResp.DataBean.InterimScheduleBean.InterimScheduleItemBean> data,int mColor) {
        super(R.layout.schedule_grid_itme, data);
        this.mColor=mColor;

    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleResp.DataBean.InterimScheduleBean.InterimScheduleItemBean item) {
        // Prefixing with an empty string turns each value into text, so numbers print as digits
        // and a null field prints as null.
        helper.setText(R.id.tv_course_name,""+item.getCoursename());
        helper.setText(R.id.tv_class_name,""+item.getClassname());
        // Start and end times are joined with a tilde. For example, start 08:00 and end 09:40 give
        // 08:00~09:40.
        helper.setText(R.id.tv_time,""+item.getStarttime()+"~"+item.getEndtime());
        helper.setText(R.id.tv_class_room,""+item.getClassroom());
        helper.setText(R.id.tv_teacher_name,""+item.getTeachername());
        // Codes 1 through 7 map to colored drawables, and anything else, including 0, gives
        // item_bg.
        switch (mColor){
            case 1: //红色
                helper.setBackgroundRes(R.id.cardview, R.drawable.item_red);
                break;
            case 2: //绿色
                helper.setBackgroundRes(R.id.cardview, R.drawable.item_green);
                break;
            case 3: //蓝色
                helper.setBackgroundRes(R.id.cardview, R.drawable.item_blue);
                break;
            case 4: //橙色
                helper.setBackgroundRes(R.id.cardview, R.drawable.item_orange);
                break;
            case 5: //深蓝
                helper.setBackgroundRes(R.id.cardview, R.drawable.item_deep_blue);
                break;
            case 6: //粉色
                helper.setBackgroundRes(R.id.cardview, R.drawable.item_pink);
                break;
            case 7: //紫色
                helper.setBackgroundRes(R.id.cardview, R.drawable.item_purple);
                break;
            default:
                helper.setBackgroundRes(R.id.cardview, R.drawable.item_bg);
                break;

        }



    }
}

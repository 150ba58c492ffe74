/*
 * Lists the individual entries of one regular timetable cell in schedule_grid_itme cards, showing
 * course, class, section range, room and teacher. Every card gets the background chosen from the
 * color code passed to the constructor.
 */
package com.belnedex.edu.Adapter.scheduleAdapter;

import com.belnedex.edu.Model.resp.classResp.ScheduleResp;
import com.belnedex.edu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScheduleMultAdapter extends BaseQuickAdapter<ScheduleResp.DataBean.ScheduleBean.ScheduleItemBean, BaseViewHolder> {
    /**
     * A shared color code for every row, set once in the constructor.
     */
    private int mColor;
    public ScheduleMultAdapter(List<ScheduleResp.DataBean.ScheduleBean.ScheduleItemBean> data,int mColor) {
        super(R.layout.schedule_grid_itme, data);
        this.mColor=mColor;

    }


    @Override
    protected void convert(BaseViewHolder helper, ScheduleResp.DataBean.ScheduleBean.ScheduleItemBean item) {

        // The empty-string prefix turns each value into text, so a null field prints as null.
        helper.setText(R.id.tv_course_name, "" + item.getCoursename());
        helper.setText(R.id.tv_class_name, "" + item.getClassname());
        // This shows section numbers rather than clock times. Start section 1 and end section 2
        // give 1~2 followed by the section suffix.
        helper.setText(R.id.tv_time, "" + item.getStartsection() + "~" + item.getEndsection() + "节");
        helper.setText(R.id.tv_class_room, "" + item.getClassroom());
        helper.setText(R.id.tv_teacher_name, "" + item.getTeachername());
        // Values 1 to 7 choose a colored drawable, and other values fall back to item_bg.
        switch (mColor) {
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

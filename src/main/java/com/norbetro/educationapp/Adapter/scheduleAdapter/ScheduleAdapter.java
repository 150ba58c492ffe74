/*
 * Draws one cell of the automatic schedule grid for each ScheduleBean, using the
 * schedule_grid_recycler_view layout. BaseQuickAdapter calls convert with a cell's holder and the
 * bean at that position. From the bean's course text, count and colour code, convert decides what
 * the cell shows, whether the more marker is visible, and whether the card appears and in which
 * colour.
 */
package com.norbetro.educationapp.Adapter.scheduleAdapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.resp.classResp.ScheduleResp;
import com.norbetro.educationapp.R;

import java.util.List;

/**
 * Description:课程适配器(自动排课)
 */

public class ScheduleAdapter extends BaseQuickAdapter<ScheduleResp.DataBean.ScheduleBean,BaseViewHolder> {
    public ScheduleAdapter(List<ScheduleResp.DataBean.ScheduleBean> data) {
        super(R.layout.schedule_grid_recycler_view,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleResp.DataBean.ScheduleBean item) {
        TextView view = helper.getView(R.id.tv_text);
        TextView viewR = helper.getView(R.id.tv_classroom);
        // Text is written only when a course name is present, so an empty or null name leaves both
        // text views as they already were.
        if(!TextUtils.isEmpty(item.getCoursename())){
            // Course and class names are joined with no separator, so course A and class B show as
            // AB.
            view.setText(item.getCoursename()+item.getClassname());
            viewR.setText(item.getClassroom());

        }
        // The more marker shows only for counts above one: a count of 3 shows it, while counts of
        // 0 and 1 hide it.
        if (item.getCount()>1){
            helper.setVisible(R.id.tv_more,true);
        }else {
            helper.setVisible(R.id.tv_more,false);
        }

        // A count of zero hides the card and resets it to item_bg. Any other count shows the card
        // and takes its background from getColor: each value from 1 to 7 picks one drawable, and
        // anything else, such as 0 or 9, falls back to item_bg.
        if (item.getCount()==0){
            helper.setVisible(R.id.cardview,false);
            helper.setBackgroundRes(R.id.cardview,R.drawable.item_bg);
        }else {
            helper.setVisible(R.id.cardview,true);
            switch (item.getColor()){
                case 1:
                    helper.setBackgroundRes(R.id.cardview,R.drawable.item_red);
                    break;
                case 2:
                    helper.setBackgroundRes(R.id.cardview,R.drawable.item_green);
                    break;
                case 3:
                    helper.setBackgroundRes(R.id.cardview,R.drawable.item_blue);
                    break;
                case 4:
                    helper.setBackgroundRes(R.id.cardview,R.drawable.item_orange);
                    break;
                case 5:
                    helper.setBackgroundRes(R.id.cardview,R.drawable.item_deep_blue);
                    break;
                case 6:
                    helper.setBackgroundRes(R.id.cardview,R.drawable.item_pink);
                    break;
                case 7:
                    helper.setBackgroundRes(R.id.cardview,R.drawable.item_purple);
                    break;
                default:
                    helper.setBackgroundRes(R.id.cardview,R.drawable.item_bg);
                    break;
            }
        }

    }
}

/*
 * Draws one cell of the temporary schedule grid for each InterimScheduleBean, using the same cell
 * layout as the automatic schedule. BaseQuickAdapter passes each position's holder and bean to
 * convert. That method fills the course and classroom text, toggles the more marker from the item
 * count, and hides the card or colours it from the bean's colour code.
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
 * Description:课程适配器(临时排课)
 */

public class ScheduleInterimAdapter extends BaseQuickAdapter<ScheduleResp.DataBean.InterimScheduleBean,BaseViewHolder> {
    public ScheduleInterimAdapter(List<ScheduleResp.DataBean.InterimScheduleBean> data) {
        super(R.layout.schedule_grid_recycler_view,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleResp.DataBean.InterimScheduleBean item) {
        TextView view = helper.getView(R.id.tv_text);
        TextView viewR = helper.getView(R.id.tv_classroom);
        // An empty or null course name clears both text views, so a reused cell never keeps the
        // previous item's course or classroom.
        if(TextUtils.isEmpty(item.getCoursename())){
            viewR.setText("");
            view.setText("");
        }else{
            viewR.setText(item.getClassroom());
            // The course name and class name are concatenated directly, so course A with class B
            // reads AB.
            view.setText(item.getCoursename()+item.getClassname());

        }

        // The more marker is visible only when the count exceeds one; counts of 0 and 1 hide it.
        if (item.getCount()>1){
            helper.setVisible(R.id.tv_more,true);
        }else {
            helper.setVisible(R.id.tv_more,false);
        }
        // A zero count hides the card and puts item_bg back. Otherwise the card is shown, and
        // colour codes 1 to 7 each select one drawable, while any other code gives item_bg.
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

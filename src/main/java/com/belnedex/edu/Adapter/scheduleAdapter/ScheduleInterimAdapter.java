/*
 * Binds one cell of the interim timetable grid per InterimScheduleBean, using the same layout and
 * the same count and color rules as the regular schedule cells. convert fills the name and room
 * text, toggles the more-entries marker from count, hides empty cells and maps the color code to a
 * card background.
 */
package com.belnedex.edu.Adapter.scheduleAdapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.belnedex.edu.Model.resp.classResp.ScheduleResp;
import com.belnedex.edu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScheduleInterimAdapter extends BaseQuickAdapter<ScheduleResp.DataBean.InterimScheduleBean, BaseViewHolder> {

    public ScheduleInterimAdapter(List<ScheduleResp.DataBean.InterimScheduleBean> data) {
        super(R.layout.schedule_grid_recycler_view, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleResp.DataBean.InterimScheduleBean item) {
        TextView tvText = helper.getView(R.id.tv_text);
        TextView tvRoom = helper.getView(R.id.tv_classroom);
        // With no course name, both texts are set to empty strings, so a reused cell never shows a
        // previous item's course or room.
        if (TextUtils.isEmpty(item.getCoursename())) {
            tvRoom.setText("");
            tvText.setText("");
        } else {
            tvRoom.setText(item.getClassroom());
            // Course and class names are joined directly. For example, course A plus class B shows
            // AB.
            tvText.setText(item.getCoursename() + item.getClassname());
        }
        // A count of 2 or more shows the marker, and 0 or 1 hide it. Each branch sets visibility
        // explicitly because views are recycled.
        if (item.getCount() > 1) {
            helper.setVisible(R.id.tv_more, true);
        } else {
            helper.setVisible(R.id.tv_more, false);

        }
        // Count 0 hides the card and resets its background to item_bg.
        if (item.getCount() == 0) {
            helper.setVisible(R.id.cardview, false);
            helper.setBackgroundRes(R.id.cardview, R.drawable.item_bg);
        } else {
            helper.setVisible(R.id.cardview, true);
            // Codes 1 through 7 pick a colored drawable, and any other value falls back to
            // item_bg. Example: count 1 and color 5 show the card with the deep blue drawable and
            // no marker.
            switch (item.getColor()) {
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
}

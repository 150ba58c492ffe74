/*
 * Binds upcoming-schedule entries into home rows with course, date, class and teacher text, plus a
 * course-type tag and a time line whose format depends on the type.
 */
package com.belnedex.edu.Adapter.homeAdapter;

import com.belnedex.edu.Model.resp.classResp.ScheduleApproachResp;
import com.belnedex.edu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MineScheduleAdapter extends BaseQuickAdapter<ScheduleApproachResp.DataBean, BaseViewHolder> {

    public MineScheduleAdapter(List<ScheduleApproachResp.DataBean> data) {
        super(R.layout.home_schedule_recycler_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleApproachResp.DataBean item) {

        helper.setText(R.id.tv_specility_name, item.getCoursename());
        helper.setText(R.id.tv_schedule_date, item.getCoursedate());
        helper.setText(R.id.tv_class_name, item.getClassname());
        helper.setText(R.id.tv_teacher_name, item.getTeachername());


        switch (item.getCoursetype()) {

            // Type 1 keeps the tag hidden and prints a section range, so start 3 and end 4 give
            // "3~4节". Type 2 shows the temporary-course tag and prints its start and end time
            // joined by "~".
            case 1:
                helper.setVisible(R.id.tv_student_type, false);
                helper.setText(R.id.tv_student_type, "正式课程");
                helper.setText(R.id.tv_class_time, item.getStartsection()+"~"+item.getEndsection()+"节");
                break;
            case 2:
                helper.setVisible(R.id.tv_student_type, true);
                helper.setText(R.id.tv_student_type, "临时课程");
                helper.setText(R.id.tv_class_time, item.getStarttime()+"~"+item.getEndtime());
                break;
            // Other types only hide the tag. tv_class_time is not written, so it keeps the text
            // the recycled view last had.
            default:
                helper.setVisible(R.id.tv_student_type, false);

        }

    }
}

/*
 * Binds one upcoming-schedule entry on the home page into a row showing course, date, class and
 * teacher. How the class time is shown, and whether the temporary-course tag appears, depends on
 * the coursetype.
 */
package com.norbetro.educationapp.Adapter.homeAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.resp.classResp.ScheduleApproachResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class MineScheduleAdapter extends BaseQuickAdapter<ScheduleApproachResp.DataBean, BaseViewHolder> {
    public MineScheduleAdapter(List<ScheduleApproachResp.DataBean> data){
        super(R.layout.home_schedule_recycler_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleApproachResp.DataBean item) {
        helper.setText(R.id.tv_specility_name, item.getCoursename());
        helper.setText(R.id.tv_schedule_date, item.getCoursedate());
        helper.setText(R.id.tv_class_name, item.getClassname());
        helper.setText(R.id.tv_teacher_name, item.getTeachername());
        // Regular courses (type 1) hide the tag and show a section range. For example,
        // startsection 3 and endsection 4 give "3~4节".
        switch (item.getCoursetype()){
            case 1://正常课程
                helper.setVisible(R.id.tv_student_type, false);
                helper.setText(R.id.tv_student_type, "正式课程");
                helper.setText(R.id.tv_class_time, item.getStartsection()+"~"+item.getEndsection()+"节");
                break;
            // Temporary courses (type 2) show the tag and use start and end times instead of
            // section numbers.
            case 2://临时课程
                helper.setVisible(R.id.tv_student_type, true);
                helper.setText(R.id.tv_student_type, "临时课程");
                helper.setText(R.id.tv_class_time, item.getStarttime()+"~"+item.getEndtime());
                break;
            // Other types only hide the tag; the class-time text stays as the view last held it.
            default:
                helper.setVisible(R.id.tv_student_type, false);
                break;
        }
    }
}

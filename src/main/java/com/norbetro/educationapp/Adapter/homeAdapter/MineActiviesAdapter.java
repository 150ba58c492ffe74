/*
 * Binds one recent-activity entry on the home page into a card. The card shows a course-type
 * label, course and class names, publisher, two dates and a "new" marker. It also shows a status
 * badge whose text, text color and background depend on coursetype and coursestatus together.
 * Colors are resolved through the Context passed to the two-argument constructor. Rows are
 * recycled by the list, so each branch that changes the badge sets its text, color and background
 * together.
 */
package com.norbetro.educationapp.Adapter.homeAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.resp.homePageResp.HomeRecentActivitiesResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class MineActiviesAdapter extends BaseQuickAdapter<HomeRecentActivitiesResp.DataBean, BaseViewHolder> {
    /**
     * Used only to resolve badge text colors with getColor.
     */
    private Context context;
    public MineActiviesAdapter(List<HomeRecentActivitiesResp.DataBean> data){
        super(R.layout.home_activies_recycler_item, data);
    }

    public MineActiviesAdapter(List<HomeRecentActivitiesResp.DataBean> data, Context context){
        super(R.layout.home_activies_recycler_item, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeRecentActivitiesResp.DataBean item) {
        TextView tvCourseType = helper.getView(R.id.tv_course_type);
        // Maps coursetype 1 to 6 to its label. Any other value sets no text, so the view keeps
        // whatever label it already held.
        switch (item.getCoursetype()){
            case 1:
                tvCourseType.setText("授课");
                break;
            case 2:
                tvCourseType.setText("测验");
                break;
            case 3:
                tvCourseType.setText("自学");
                break;
            case 4:
                tvCourseType.setText("作业");
                break;
            case 5:
                tvCourseType.setText("答辩");
                break;
            case 6:
                tvCourseType.setText("讨论");
                break;
        }
        TextView tvSpecilityName = helper.getView(R.id.tv_specility_name);
        helper.setText(R.id.tv_file_name, "课程："+item.getCoursename());
        helper.setText(R.id.tv_file_name2, "班级："+item.getClassname());
        tvSpecilityName.setText(item.getTeachingname());
        // Homework (type 4) labels the start date as the answer deadline and the end date as the
        // peer-review deadline. Every other type labels them as publish time and end time.
        if (item.getCoursetype()==4){
            helper.setText(R.id.tv_start_date,"答题截止时间："+ item.getStartdate());
            helper.setText(R.id.tv_teacher_name, item.getUsername());
            // A null or empty end date is shown as the placeholder text after the label rather
            // than left blank.
            if (item.getEnddate()!=null&&!TextUtils.isEmpty(item.getEnddate())){
                helper.setText(R.id.tv_end_date, "互评截止时间："+item.getEnddate());
            }else {
                helper.setText(R.id.tv_end_date, "互评截止时间："+"暂无");
            }
        }else {
            helper.setText(R.id.tv_start_date,"发布时间："+ item.getStartdate());
            helper.setText(R.id.tv_teacher_name, item.getUsername());
            // Same null-or-empty handling as the homework branch, with the plain end-time label.
            if (item.getEnddate()!=null&&!TextUtils.isEmpty(item.getEnddate())){
                helper.setText(R.id.tv_end_date, "结束时间："+item.getEnddate());
            }else {
                helper.setText(R.id.tv_end_date, "结束时间："+"暂无");
            }
        }

        ImageView tvNewTips = helper.getView(R.id.tv_new_tips);
        // Only isnew 0 hides the marker; any nonzero value shows it.
        if (item.getIsnew() == 0){//隐藏
            tvNewTips.setVisibility(View.GONE);
        }else {//显示
            tvNewTips.setVisibility(View.VISIBLE);
        }
        // 作业页面label特殊显示
        if (item.getCoursetype() == 4){
            // Homework statuses 1 to 5 each have their own text and colors: red for unanswered,
            // gray for not taking part, orange for peer review unfinished, and green for answered
            // or peer review done. Any other status leaves the badge as it was.
            switch (item.getCoursestatus()){
                case 1:
                    helper.setText(R.id.tv_status_tips, "未答题");
                    helper.setTextColor(R.id.tv_status_tips,context.getColor(R.color.color_red_text_home));
                    helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_home_item_red);
                    break;
                case 2:
                    helper.setText(R.id.tv_status_tips, "已答题");
                    helper.setTextColor(R.id.tv_status_tips,context.getColor(R.color.color_white));
                    helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_home_item_green);
                    break;
                case 3:
                    helper.setTextColor(R.id.tv_status_tips,context.getColor(R.color.color_gray_text_home));
                    helper.setText(R.id.tv_status_tips, "未参与答题");
                    helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_home_item_gray);
                    break;
                case 4:
                    helper.setText(R.id.tv_status_tips, "互评已完成");
                    helper.setTextColor(R.id.tv_status_tips,context.getColor(R.color.color_white));
                    helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_home_item_green);
                    break;
                case 5:
                    helper.setText(R.id.tv_status_tips, "互评未完成");
                    helper.setTextColor(R.id.tv_status_tips,context.getColor(R.color.color_white));
                    helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_home_item_orange);
                    break;
            }
        }else if (item.getCoursetype() == 5){ // 答辩
            if (item.getCoursestatus() == 1){
                helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_home_item_green);
                helper.setTextColor(R.id.tv_status_tips, context.getColor(R.color.color_white));
                helper.setText(R.id.tv_status_tips, "上传文件");
            }  else if (item.getCoursestatus() == 2){
                helper.setTextColor(R.id.tv_status_tips, context.getColor(R.color.color_white));
                helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_home_item_green);
                helper.setText(R.id.tv_status_tips, "互评进行中");
            } else if (item.getCoursestatus() == 3){
                helper.setTextColor(R.id.tv_status_tips, context.getColor(R.color.color_white));
                helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_home_item_green);
                helper.setText(R.id.tv_status_tips, "组长评价中");
            }else if (item.getCoursestatus() == 4){
                helper.setTextColor(R.id.tv_status_tips, context.getColor(R.color.color_white));
                helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_home_item_green);
                helper.setText(R.id.tv_status_tips, "教师评价中");
            }else if (item.getCoursestatus() == 5){
                helper.setTextColor(R.id.tv_status_tips, context.getColor(R.color.color_white));
                helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_home_item_green);
                helper.setText(R.id.tv_status_tips, "上传文件");
            }else if (item.getCoursestatus() == 7){
                helper.setTextColor(R.id.tv_status_tips, context.getColor(R.color.color_white));
                helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_home_item_green);
                helper.setText(R.id.tv_status_tips, "正在答辩");
            }else {
                helper.setTextColor(R.id.tv_status_tips, context.getColor(R.color.color_red_text_home));
                helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_home_item_red);
                helper.setText(R.id.tv_status_tips, "已结束");
            }
        } else {
            // For every other course type, only status 2 counts as in progress. For example,
            // coursetype 1 with status 3 shows the red ended badge.
            if (item.getCoursestatus() == 2){
                helper.setTextColor(R.id.tv_status_tips, context.getColor(R.color.color_white));
                helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_home_item_green);
                helper.setText(R.id.tv_status_tips, "进行中");
            }else {
                helper.setTextColor(R.id.tv_status_tips, context.getColor(R.color.color_red_text_home));
                helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_home_item_red);
                helper.setText(R.id.tv_status_tips, "已结束");
            }
        }
    }

}

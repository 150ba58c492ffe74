/*
 * Binds recent-activity entries into home list rows: course, class, teaching name, teacher, two
 * date lines, a "new" badge and a colored status badge. The course type chooses both the date
 * labels and how the status code is read. Type 4 uses answer and peer-review wording, type 5 has
 * its own status ladder, and every other type is either in progress or ended. Badge colors are
 * resolved through the stored context, so convert relies on the context from the two-argument
 * constructor.
 */
package com.belnedex.edu.Adapter.homeAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnedex.edu.Model.resp.homePageResp.HomeRecentActivitiesResp;
import com.belnedex.edu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MineActiviesAdapter extends BaseQuickAdapter<HomeRecentActivitiesResp.DataBean, BaseViewHolder> {
    private Context context;

    public MineActiviesAdapter(List<HomeRecentActivitiesResp.DataBean> data) {
        super(R.layout.home_activies_recycler_item, data);
    }

    /**
     * Keeps the context that convert uses for every context.getColor call on the status badge.
     */
    public MineActiviesAdapter(List<HomeRecentActivitiesResp.DataBean> data, Context context) {
        super(R.layout.home_activies_recycler_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecentActivitiesResp.DataBean item) {
        // Although named tv_status_tips, this local is the tv_specility_name view and shows the
        // teaching name; the real status badge is addressed below by R.id.tv_status_tips.
        TextView tv_status_tips = (TextView) helper.getView(R.id.tv_specility_name);
        helper.setText(R.id.tv_file_name, "课程：" + item.getCoursename());
        helper.setText(R.id.tv_file_name2, "班级：" + item.getClassname());
        tv_status_tips.setText(item.getTeachingname());

        // For type 4 the start date is labelled as the answer deadline and the end date as the
        // peer-review deadline. Other types label them as publish time and end time.
        if (item.getCoursetype()==4){
            helper.setText(R.id.tv_start_date, "答题截止时间：" + item.getStartdate());
            helper.setText(R.id.tv_teacher_name, item.getUsername());
            // A null or empty end date shows the label followed by a "none" placeholder rather
            // than a blank value.
            if (item.getEnddate() == null || TextUtils.isEmpty(item.getEnddate())) {
                helper.setText(R.id.tv_end_date, "互评截止时间：暂无");
            } else {
                helper.setText(R.id.tv_end_date, "互评截止时间：" + item.getEnddate());
            }
        }else {
            helper.setText(R.id.tv_start_date, "发布时间：" + item.getStartdate());
            helper.setText(R.id.tv_teacher_name, item.getUsername());
            if (item.getEnddate() == null || TextUtils.isEmpty(item.getEnddate())) {
                helper.setText(R.id.tv_end_date, "结束时间：暂无");
            } else {
                helper.setText(R.id.tv_end_date, "结束时间：" + item.getEnddate());
            }
        }

        ImageView tv_new_tips = helper.getView(R.id.tv_new_tips);
        // Only an isnew of exactly 0 hides the badge; any other value shows it. Both branches set
        // visibility, so a recycled row never keeps the previous entry's state.
        if(item.getIsnew() == 0){
            tv_new_tips.setVisibility(View.GONE);
        }else {
            tv_new_tips.setVisibility(View.VISIBLE);
        }
        // Type 4 statuses: 1 not answered (red), 2 answered and 4 peer review done (green), 3 did
        // not take part (gray), 5 peer review unfinished (orange). Each case sets text, text color
        // and background together.
        if(item.getCoursetype()==4){
            switch (item.getCoursestatus()) {

                case 1:
                    helper.setText(R.id.tv_status_tips, "未答题");
                    helper.setTextColor(R.id.tv_status_tips, context.getColor(R.color.color_red_text_home));
                    helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_home_item_red);
                    break;
                case 2:
                    helper.setText(R.id.tv_status_tips, "已答题");
                    helper.setTextColor(R.id.tv_status_tips, context.getColor(R.color.color_white));
                    helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_home_item_green);
                    break;
                case 3:
                    helper.setTextColor(R.id.tv_status_tips, context.getColor(R.color.color_gray_text_home));
                    helper.setText(R.id.tv_status_tips, "未参与答题");
                    helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_home_item_gray);
                    break;
                case 4:
                    helper.setText(R.id.tv_status_tips, "互评已完成");
                    helper.setTextColor(R.id.tv_status_tips, context.getColor(R.color.color_white));
                    helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_home_item_green);
                    break;
                case 5:
                    helper.setText(R.id.tv_status_tips, "互评未完成");
                    helper.setTextColor(R.id.tv_status_tips, context.getColor(R.color.color_white));
                    helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_home_item_orange);
                    break;
                // Any other status sets nothing here, so the badge keeps whatever text and colors
                // the recycled view last held.
                default:

                    break;
            }
        }else if (item.getCoursetype()==5){
            if (item.getCoursestatus()==1){
                helper.setBackgroundRes(R.id.tv_status_tips,R.drawable.bg_home_item_green);
                helper.setTextColor(R.id.tv_status_tips,context.getColor(R.color.color_white));
                helper.setText(R.id.tv_status_tips,"上传文件");
            }else if (item.getCoursestatus()==2){
                helper.setTextColor(R.id.tv_status_tips,context.getColor(R.color.color_white));
                helper.setBackgroundRes(R.id.tv_status_tips,R.drawable.bg_home_item_green);
                helper.setText(R.id.tv_status_tips,"互评进行中");
            }else if (item.getCoursestatus()==3){
                helper.setTextColor(R.id.tv_status_tips,context.getColor(R.color.color_white));
                helper.setBackgroundRes(R.id.tv_status_tips,R.drawable.bg_home_item_green);
                helper.setText(R.id.tv_status_tips,"组长评价中");
            }else if (item.getCoursestatus()==4){
                helper.setTextColor(R.id.tv_status_tips,context.getColor(R.color.color_white));
                helper.setBackgroundRes(R.id.tv_status_tips,R.drawable.bg_home_item_green);
                helper.setText(R.id.tv_status_tips,"教师评价中");
            }else if (item.getCoursestatus()==5){
                helper.setTextColor(R.id.tv_status_tips,context.getColor(R.color.color_white));
                helper.setBackgroundRes(R.id.tv_status_tips,R.drawable.bg_home_item_green);
                helper.setText(R.id.tv_status_tips,"上传文件");
            }else if (item.getCoursestatus() == 7){
                helper.setTextColor(R.id.tv_status_tips, context.getColor(R.color.color_white));
                helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_home_item_green);
                helper.setText(R.id.tv_status_tips,"正在答辩");
            }else {
                helper.setTextColor(R.id.tv_status_tips,context.getColor(R.color.color_red_text_home));
                helper.setBackgroundRes(R.id.tv_status_tips,R.drawable.bg_home_item_red);
                helper.setText(R.id.tv_status_tips,"已结束");
            }
        }
        else {
            // Types other than 4 and 5 treat only status 2 as in progress (green); any other
            // value, for example 1 or 3, shows ended in red.
            if (item.getCoursestatus() == 2) {
                helper.setTextColor(R.id.tv_status_tips, context.getColor(R.color.color_white));
                helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_home_item_green);
                helper.setText(R.id.tv_status_tips, "进行中");
            } else {
                helper.setTextColor(R.id.tv_status_tips, context.getColor(R.color.color_red_text_home));
                helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_home_item_red);
                helper.setText(R.id.tv_status_tips, "已结束");
            }

        }

    }
}

/*
 * Binds each course into a study_course_recycler_item card. convert tints the card shadow, labels
 * course, class and teaching name, builds a date range, picks a status badge and fills the
 * enrolment counts. It then toggles the new marker and loads the cover picture into a drawee view.
 * A context passed to the constructor is used for colors; without one, the card's own context is
 * used.
 */
package com.belnedex.edu.Adapter.studyAdapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.cardview.widget.CardView;

import com.belnedex.edu.Model.resp.studyResp.CourseResp;
import com.belnedex.edu.R;
import com.belnedex.edu.Utils.CardUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<CourseResp.DataBean, BaseViewHolder> {

    /**
     * This is null when the single-argument constructor is used.
     */
    private Context context;

    public CourseAdapter(List<CourseResp.DataBean> data) {
        super(R.layout.study_course_recycler_item, data);
    }

    public CourseAdapter(List<CourseResp.DataBean> data, Context context) {
        super(R.layout.study_course_recycler_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseResp.DataBean item) {
        CardView cvContent = helper.getView(R.id.cv_content);
        // Falls back to the view's context so that either constructor works. Context.getColor(int)
        // needs API level 23 or higher.
        Context ctx = context != null ? context : cvContent.getContext();
        CardUtil.setCardShadowColor(cvContent, ctx.getColor(R.color.color_shadow_start), ctx.getColor(R.color.color_shadow_end));

        helper.setText(R.id.tv_file_name, "课程：" + item.getCoursename());
        helper.setText(R.id.tv_file_name2, "班级：" + item.getClassname());
        helper.setText(R.id.tv_specility_name, "" + item.getTeachingname());

        // Builds "start - end" and leaves out missing parts. Start A with no end gives "A - ", no
        // start with end B gives " - B", and neither gives " - ".
        String str = "";
        if (TextUtils.isEmpty(item.getStartdate())) {
            str = str + "";
        } else {
            str = str + item.getStartdate();
        }
        if (TextUtils.isEmpty(item.getEnddate())) {
            str = str + " - ";
        } else {
            str = str + " - " + item.getEnddate();
        }
        helper.setText(R.id.tv_start_date, str);

        // Only status 2 gets the green badge. Every other status shows the ended label in red.
        if (2 == item.getStatus()) {
            helper.setText(R.id.tv_status_tips, "上课中");
            helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_study_item_green);
        } else {
            helper.setText(R.id.tv_status_tips, "已结束");
            helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_study_item_red);
        }
        // The joined count and the class size display as a fraction. For example, 35 and 40 show
        // as 35 and /40.
        helper.setText(R.id.tv_join_quantity, "" + item.getTeachingstudentcount());
        helper.setText(R.id.tv_not_quantity, "/" + item.getClassstudentcount());

        helper.setText(R.id.tv_oncourse_quantity, "" + item.getTeachingstudentcount());
        // The not-joined count is class size minus joined count, so 40 and 35 give 5.
        helper.setText(R.id.tv_outcourse_quantity, "" + (item.getClassstudentcount() - item.getTeachingstudentcount()));


        // Only isnew 0 hides the marker, and any other value shows it.
        if (item.getIsnew() == 0) {
            helper.setVisible(R.id.tv_new_tips, false);
        } else {
            helper.setVisible(R.id.tv_new_tips, true);
        }
        helper.setText(R.id.tv_teacher_name, item.getTeachername());

        // A null or unparsable picture address throws here. The exception is dropped and the image
        // is cleared.
        SimpleDraweeView sdvHolder = helper.getView(R.id.sdv_holder);
        try {
            sdvHolder.setImageURI(Uri.parse(item.getHavepic()));
        } catch (Exception e) {
            sdvHolder.setImageURI((Uri) null);
        }


    }
}

/*
 * Fills each row of the study course list from a CourseResp.DataBean, using the
 * study_course_recycler_item layout. Each row gets a card shadow, course and class labels, a date
 * range, an in-class or ended badge, and student counts. It also sets a new-item marker, the
 * teacher name and a picture loaded from the item's picture string. A context can be supplied;
 * when it is absent, colours are resolved through the card view's own context.
 */
package com.norbetro.educationapp.Adapter.studyAdapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.educationapp.Model.resp.studyResp.CourseResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.CardUtil;

import java.util.List;

/**
 * Description:学习，课程列表适配器
 */

public class CourseAdapter extends BaseQuickAdapter<CourseResp.DataBean, BaseViewHolder> {

    /**
     * This context is null when the one-argument constructor is used; convert then falls back to
     * the card's context.
     */
    private Context context;

    public CourseAdapter(List<CourseResp.DataBean> data) {
        super(R.layout.study_course_recycler_item, data);
    }

    /**
     * The context given here is used only to read the shadow colours.
     */
    public CourseAdapter(List<CourseResp.DataBean> data, Context context) {
        super(R.layout.study_course_recycler_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseResp.DataBean item) {
        CardView cardView = helper.getView(R.id.cv_content);
        // Either context resolves the same colour resources; the fallback lets the single-argument
        // constructor work without a stored context.
        Context ctx = context != null ? context : cardView.getContext();
        CardUtil.setCardShadowColor(cardView, ctx.getColor(R.color.color_shadow_start), ctx.getColor(R.color.color_shadow_end));

        helper.setText(R.id.tv_file_name, "课程：" + item.getCoursename());
        helper.setText(R.id.tv_file_name2, "班级：" + item.getClassname());
        helper.setText(R.id.tv_specility_name, "" + item.getTeachingname());

        // The range always contains the dash. A start of S and an end of E give S - E, a missing
        // end gives S - , and both missing give just the dash with its spaces.
        String str = "";
        if (TextUtils.isEmpty(item.getStartdate())) {
            str = "";
        } else {
            str += item.getStartdate();
        }
        if (TextUtils.isEmpty(item.getEnddate())) {
            str += " - ";
        } else {
            str += " - " + item.getEnddate();
        }
        helper.setText(R.id.tv_start_date, str);

        // Only status 2 counts as in class and gets the green badge; every other status is shown
        // as ended in red.
        if (2 == item.getStatus()) {
            helper.setText(R.id.tv_status_tips, "上课中");
            helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_study_item_green);
        } else {
            helper.setText(R.id.tv_status_tips, "已结束");
            helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_study_item_red);
        }

        helper.setText(R.id.tv_join_quantity, "" + item.getTeachingstudentcount());
        helper.setText(R.id.tv_not_quantity, "/" + item.getClassstudentcount());
        helper.setText(R.id.tv_oncourse_quantity, "" + item.getTeachingstudentcount());
        // The out-of-course count is the class size minus the enrolled count, so 30 and 25 show 5.
        helper.setText(R.id.tv_outcourse_quantity, "" + (item.getClassstudentcount() - item.getTeachingstudentcount()));

        // A zero isnew value hides the new marker, and any other value, such as 1 or 2, shows it.
        if ( item.getIsnew() == 0 ) {
            helper.setVisible(R.id.tv_new_tips, false);
        } else {
            helper.setVisible(R.id.tv_new_tips, true);
        }

        helper.setText(R.id.tv_teacher_name, item.getTeachername());

        // Any exception while parsing or setting the picture URI clears the picture, so binding the rest
        // of the row still completes.
        try {
            SimpleDraweeView draweeView = helper.getView(R.id.sdv_holder);
            draweeView.setImageURI(Uri.parse(item.getHavepic()));
        } catch (Exception e) {
            ((SimpleDraweeView) helper.getView(R.id.sdv_holder)).setImageURI((Uri) null);
        }
    }


}

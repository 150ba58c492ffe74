/*
 * Binds each discussion topic to one list row, filling in the title, class and course labels, a
 * date range, the teacher, the participant count, a status badge, a new-topic marker and a stacked
 * avatar view. The base quick adapter calls convert for every bound row, and every view is set on
 * each call, so nothing from a recycled row carries over.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.discuss;

import com.norbetro.educationapp.Model.resp.studyResp.DiscussResp;
import com.norbetro.educationapp.R;

public class DiscussAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<DiscussResp.DataBean, com.chad.library.adapter.base.BaseViewHolder> {
    public DiscussAdapter(java.util.List<DiscussResp.DataBean> data) {
        super(R.layout.study_discuss_recycler_item, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, DiscussResp.DataBean item) {
        helper.setText(R.id.tv_discuss_theme_name, item.getForumtitle());
        helper.setText(R.id.tv_classname, "班级：" + item.getClassname());
        helper.setText(R.id.tv_coursename, "课程：" + item.getCoursename());
        // The start and planned end dates are always joined with " - ". A start A with no end
        // gives "A - ", and both missing gives " - ".
        java.lang.String date = "";
        if (!android.text.TextUtils.isEmpty(item.getStartdate())) {
            date += item.getStartdate();
        }

        if (android.text.TextUtils.isEmpty(item.getPlanenddate())) {
            date += " - ";
        } else {
            date += " - " + item.getPlanenddate();
        }
        helper.setText(R.id.tv_start_date, date);
        helper.setText(R.id.tv_teacher_name, item.getTeachername());
        helper.setText(R.id.tv_join_quantity, item.getUsercount() + "人");
        // Only status 2 shows the green in-progress badge. Every other value, including unknown
        // ones, shows the red ended badge.
        if (2 == item.getStatus()) {
            helper.setText(R.id.tv_status_tips, "进行中");
            helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_study_item_green);
        } else {
            helper.setText(R.id.tv_status_tips, "已结束");
            helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_study_item_red);
        }
        android.widget.ImageView image = helper.getView(R.id.tv_new_tips);
        // An isnew value of 0 hides the marker, and any other value shows it.
        if (item.getIsnew() == 0) {
            image.setVisibility(android.view.View.GONE);
        } else {
            image.setVisibility(android.view.View.VISIBLE);
        }

        com.norbetro.educationapp.View.PileAvertView avatars = helper.getView(R.id.avatars);

        avatars.setAvertImages(item.getAvatarlist());
    }
}

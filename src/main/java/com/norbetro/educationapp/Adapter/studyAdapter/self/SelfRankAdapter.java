/*
 * Binds one row of a self-study ranking list: the student's avatar, a rank medal or number,
 * participation and grading badges, a partly masked student number, and the score, effective-time
 * and page-count text. BaseQuickAdapter calls convert once for each visible item with that row's
 * view holder. The branches set visibility explicitly each time because rows are recycled and
 * would otherwise keep another student's badges. mType is fixed at construction and decides
 * whether the score and the grading badge can appear at all.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.self;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.GlideApp;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfRankResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.TimeUtils;
import com.norbetro.educationapp.View.CircleImg;

import java.util.List;

public class SelfRankAdapter extends BaseQuickAdapter<SelfRankResp.DataBean.ListBean, BaseViewHolder> {
    /**
     * Display mode: 0 hides both the score and the grading badge; any other value shows the score
     * and lets attendance and check status decide the badge.
     */
    private int mType;
    /**
     * Set only by the three-argument constructor and used only for the Glide request; the resource
     * lookups below use the base adapter's mContext.
     */
    private Context context;

    public SelfRankAdapter(List<SelfRankResp.DataBean.ListBean> data, int type) {
        super(R.layout.self_rank_recycler_item, data);
        mType = type;
    }

    public SelfRankAdapter(List<SelfRankResp.DataBean.ListBean> data, int type, Context context) {
        super(R.layout.self_rank_recycler_item, data);
        mType = type;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfRankResp.DataBean.ListBean item) {
        CircleImg circleImg = helper.getView(R.id.user_head);
        // the two-argument constructor leaves context unset, so fall back to the adapter's context
        GlideApp.with(context != null ? context : mContext).load(Uri.parse(item.getHavepic())).placeholder(R.drawable.iv_holder_user_header).into(circleImg);

        if (mType == 0) {
            helper.setVisible(R.id.tv_self_score, false);
            helper.setVisible(R.id.tv_check_tips, false);
        } else {
            helper.setVisible(R.id.tv_self_score, true);

            // A student who did not take part (attend 2) gets no grading badge, even in score
            // mode.
            if (item.getAttend() == 2) {//未参与
                helper.setVisible(R.id.tv_check_tips, false);
            } else {
                TextView status = helper.getView(R.id.tv_check_tips);
                // Check status 1 shows a red "not yet graded" badge and 2 a green "graded" badge;
                // any other value removes the badge with GONE.
                if (item.getCheckstatus() == 1) {
                    status.setVisibility(View.VISIBLE);
                    status.setText("未被批题");
                    status.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_common_red_radius_11));
                } else if (item.getCheckstatus() == 2) {
                    status.setVisibility(View.VISIBLE);
                    status.setText("已被批题");
                    status.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_common_green_radius_11));
                } else {
                    status.setVisibility(View.GONE);
                }
            }


        }
        //排名
        TextView rankView = helper.getView(R.id.tv_rank);
        ImageView rankIcon = helper.getView(R.id.iv_ranking_top_3);
        // Ranks 1 to 3 show a medal image and hide the number, and other ranks do the reverse;
        // INVISIBLE rather than GONE keeps the space of both views in the layout.
        if (item.getRank() == 1) {
            rankIcon.setImageResource(R.mipmap.ic_ranking_1);
            rankIcon.setVisibility(View.VISIBLE);
            rankView.setVisibility(View.INVISIBLE);
        } else if (item.getRank() == 2) {
            rankIcon.setImageResource(R.mipmap.ic_ranking_2);
            rankIcon.setVisibility(View.VISIBLE);
            rankView.setVisibility(View.INVISIBLE);
        } else if (item.getRank() == 3) {
            rankIcon.setImageResource(R.mipmap.ic_ranking_3);
            rankIcon.setVisibility(View.VISIBLE);
            rankView.setVisibility(View.INVISIBLE);
        } else {
            helper.setText(R.id.tv_rank, item.getRank() + "");

            rankIcon.setVisibility(View.INVISIBLE);
            rankView.setVisibility(View.VISIBLE);
        }


        TextView onCourseTips = helper.getView(R.id.tv_on_course_tips);
        // Any attend value other than 2 is shown as participated here, while the time line below
        // uses the real time only for exactly 1.
        if (item.getAttend() == 2) {//1：参与，2：未参与
            onCourseTips.setText("未参与");
            onCourseTips.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_common_white_st_red_radius_22));
            onCourseTips.setTextColor(mContext.getResources().getColor(R.color.color_red_tips));

        } else {
            onCourseTips.setText("已参与");
            onCourseTips.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_common_white_st_green_radius_22));
            onCourseTips.setTextColor(mContext.getResources().getColor(R.color.color_green_deep));
        }

        // A null or empty student number shows the name alone; otherwise the number is always
        // partly masked and never shown whole.
        if (TextUtils.isEmpty(item.getStudentno()))
            helper.setText(R.id.tv_student_name, item.getStudentname());
        else {
            // Numbers shorter than 8 characters keep all but their last four, so "1234567" becomes
            // "123****"; numbers of four characters or fewer become just "****".
            if (item.getStudentno().length() < 8) {
                if (item.getStudentno().length() > 4) {
                    helper.setText(R.id.tv_student_name, item.getStudentname() + "(" + item.getStudentno().substring(0, item.getStudentno().length() - 4) + "****)");

                } else {
                    helper.setText(R.id.tv_student_name, item.getStudentname() + "(****)");
                }
            } else {
                // Numbers of 8 or more characters keep the first two and the last two, so
                // "12345678" shows as "12****78".
                helper.setText(R.id.tv_student_name, item.getStudentname() + "(" + item.getStudentno().substring(0, 2) + "****" + item.getStudentno().substring(item.getStudentno().length() - 2, item.getStudentno().length()) + ")");
            }
        }
        helper.setText(R.id.tv_self_score, "题目得分：" + item.getExamscores() + "分");
        // Effective time comes from lasttime only when attend is 1; every other value shows a
        // fixed zero seconds.
        if (item.getAttend() == 1) {
            helper.setText(R.id.tv_self_learn_time, "有效时长：" + TimeUtils.minuteToTimeDesc(item.getLasttime()));
        } else {
            helper.setText(R.id.tv_self_learn_time, "有效时长：" + "0秒");
        }

        helper.setText(R.id.tv_self_learn_pages, "总页数：" + item.getSlidecount() + "页");

    }
}

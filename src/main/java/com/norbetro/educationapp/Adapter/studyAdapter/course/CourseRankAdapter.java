/*
 * Binds one row per student in a course ranking: avatar, rank, attendance and grading tags, name
 * with a masked student number, question count and follow rate. Ranks 1 to 3 show a medal image,
 * and other ranks show the number as text. questionCount is fixed at construction; when it is
 * zero, every row hides the score line and the grading tag. The avatar loads through GlideApp
 * using the stored context when one was passed, otherwise mContext.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.course;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.GlideApp;
import com.norbetro.educationapp.Model.resp.studyResp.course.CourseRankResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.CircleImg;

import java.util.List;

public class CourseRankAdapter extends BaseQuickAdapter<CourseRankResp.DataBean, BaseViewHolder> {
    /**
     * Question count of the lesson. Zero hides tv_question_score and tv_check_tips on every row.
     */
    private int questionCount;
    /**
     * Null when the two-argument constructor is used, and the Glide call then falls back to
     * mContext.
     */
    private Context context;

    public CourseRankAdapter(List<CourseRankResp.DataBean> data, int questionCount) {
        super(R.layout.course_rank_recycler_item, data);
        this.questionCount = questionCount;
    }
    /**
     * Only this constructor stores a Context, and Glide below binds to that field when it is set,
     * otherwise to mContext. Resources come from mContext instead.
     */
    public CourseRankAdapter(List<CourseRankResp.DataBean> data, int questionCount,Context context) {
        super(R.layout.course_rank_recycler_item, data);
        this.questionCount = questionCount;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseRankResp.DataBean item) {

        // Both branches set visibility explicitly, because a recycled row may carry the previous
        // row's state.
        if (questionCount == 0) {
            helper.setVisible(R.id.tv_question_score, false);
        } else {
            helper.setVisible(R.id.tv_question_score, true);
            helper.setText(R.id.tv_question_score, "小题得分: " + item.getExamscores() + "分");
        }

        CircleImg userHead = helper.getView(R.id.user_head);
        // The placeholder drawable is shown while the avatar at getHavepic loads.
        GlideApp.with(context != null ? context : mContext)
                .load(Uri.parse(item.getHavepic()))
                .placeholder(R.drawable.iv_holder_user_header)
                .into(userHead);

        TextView tvRank = helper.getView(R.id.tv_rank);
        ImageView ivRankingTop3 = helper.getView(R.id.iv_ranking_top_3);
        // For ranks 1 to 3, tvRank is made INVISIBLE rather than GONE, so it keeps its space and
        // the row layout stays aligned with numbered rows.
        if (item.getIndex() == 1) {
            ivRankingTop3.setImageResource(R.mipmap.ic_ranking_1);
            ivRankingTop3.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.INVISIBLE);
        } else if (item.getIndex() == 2) {
            ivRankingTop3.setImageResource(R.mipmap.ic_ranking_2);
            ivRankingTop3.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.INVISIBLE);
        } else if (item.getIndex() == 3)

        {
            ivRankingTop3.setImageResource(R.mipmap.ic_ranking_3);
            ivRankingTop3.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.INVISIBLE);
        } else

        {
            // Ranks outside 1 to 3 show the number as text and hide the medal. Both visibilities
            // are set again so a recycled top-3 row does not keep its medal.
            helper.setText(R.id.tv_rank, item.getIndex() + "");
            ivRankingTop3.setVisibility(View.INVISIBLE);
            tvRank.setVisibility(View.VISIBLE);
        }
        //学生的上课状况与批题状况   teachingstatus 1:未上课 checkstatus 2:已批题
        TextView tvOnCourseTips = helper.getView(R.id.tv_on_course_tips);
        // Any teachingstatus other than 1 is treated as attended.
        if (item.getTeachingstatus() == 1) {
            tvOnCourseTips.setText("未上课");
            tvOnCourseTips.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_common_white_st_red_radius_22));
            tvOnCourseTips.setTextColor(mContext.getResources().getColor(R.color.color_red_tips));
//          未上课,则不显示已批题/未批题
            helper.setVisible(R.id.tv_check_tips, false);
        } else {
            tvOnCourseTips.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_common_white_st_green_radius_22));
            tvOnCourseTips.setText("已上课");
            tvOnCourseTips.setTextColor(mContext.getResources().getColor(R.color.color_green_deep));
            // The grading tag shows only for attended students when the lesson has questions. Any
            // checkstatus other than 2 is shown as "未被批题".
            if (questionCount == 0) {
                helper.setVisible(R.id.tv_check_tips, false);
            } else {
                helper.setVisible(R.id.tv_check_tips, true);
                if (item.getCheckstatus() == 2) {
                    helper.setText(R.id.tv_check_tips, "已被批题");
                    helper.setBackgroundRes(R.id.tv_check_tips, R.drawable.shape_common_green_radius_11);
                } else {
                    helper.setText(R.id.tv_check_tips, "未被批题");
                    helper.setBackgroundRes(R.id.tv_check_tips, R.drawable.shape_common_red_radius_11);
                }
            }
        }
        //学生姓名展示-学号部分以*遮挡
        if (TextUtils.isEmpty(item.getStudentno())) {
            helper.setText(R.id.tv_student_name, item.getUsername());
        } else {
            // Worked masking: a length of 5 to 7 keeps all but the last four characters, so
            // "123456" becomes "12****". A length of 4 or less becomes "****".
            if (item.getStudentno().length() < 8) {
                if (item.getStudentno().length() > 4)
                    helper.setText(R.id.tv_student_name, item.getUsername() + "(" + item.getStudentno().substring(0, item.getStudentno().length() - 4) + "****)");
                else
                    helper.setText(R.id.tv_student_name, item.getUsername() + "(****)");
            } else {
                // A length of 8 or more keeps the first two and last two characters, so "20190123"
                // displays as name(20****23).
                helper.setText(R.id.tv_student_name, item.getUsername() + "(" + item.getStudentno().substring(0, 2) + "****" + item.getStudentno().substring(item.getStudentno().length() - 2, item.getStudentno().length()) + ")");
            }
        }

        // The values are appended as returned, with no formatting or rounding.
        helper.setText(R.id.tv_ask_question_count, "本次提问: " + item.getChatcount() + "次");
        helper.setText(R.id.tv_follow_percent, "课堂跟随率: " + item.getFollowrate() + "%");
    }


}

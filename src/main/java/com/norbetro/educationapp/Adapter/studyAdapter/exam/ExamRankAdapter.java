/*
 * Binds each student row of an exam ranking list: the head picture, a rank shown as a medal image
 * or a number, participation and marking tags, a masked student number beside the name, and the
 * score and answering time. BaseQuickAdapter inflates exam_rank_recycler_item for every row and
 * calls convert with that row's bean, and convert reads nothing but that bean and the optional
 * context field.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.exam;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.GlideApp;
import com.norbetro.educationapp.Model.resp.studyResp.exam.ExamRankResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.CircleImg;

import java.util.List;

public class ExamRankAdapter extends BaseQuickAdapter<ExamRankResp.DataBean.StudentlistBean, BaseViewHolder> {

    /**
     * Used only for the Glide request; the tag drawables and colours below are still read through
     * mContext.
     */
    private Context context;

    public ExamRankAdapter(List<ExamRankResp.DataBean.StudentlistBean> data) {
        super(R.layout.exam_rank_recycler_item, data);
    }

    /**
     * When a context is passed here, convert loads the head picture with it; otherwise the
     * adapter's own context is used.
     */
    public ExamRankAdapter(List<ExamRankResp.DataBean.StudentlistBean> data, Context context) {
        super(R.layout.exam_rank_recycler_item, data);
        this.context = context;
    }

    /**
     * Each branch sets both the medal image and the rank text visibility, and each tag state sets
     * its own text, background and visibility, because rows are recycled and would otherwise keep
     * the previous student's state.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ExamRankResp.DataBean.StudentlistBean bean) {
        CircleImg user_head = helper.getView(R.id.user_head);
        GlideApp.with(context != null ? context : mContext)
                .load(Uri.parse(bean.getHeadPic()))
                .placeholder(R.drawable.iv_holder_user_header)
                .into(user_head);
        TextView tv_rank = helper.getView(R.id.tv_rank);
        ImageView iv_ranking_top_3 = helper.getView(R.id.iv_ranking_top_3);
        // Ranks 1 to 3 show a medal image and hide the number with INVISIBLE, which keeps its
        // space in the row; any other rank, including 0 or a negative value, is written as text.
        if (bean.getRank() == 1) {
            iv_ranking_top_3.setImageResource(R.mipmap.ic_ranking_1);
            iv_ranking_top_3.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.INVISIBLE);
        } else if (bean.getRank() == 2) {
            iv_ranking_top_3.setImageResource(R.mipmap.ic_ranking_2);
            iv_ranking_top_3.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.INVISIBLE);
        } else if (bean.getRank() == 3) {
            iv_ranking_top_3.setImageResource(R.mipmap.ic_ranking_3);
            iv_ranking_top_3.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.INVISIBLE);
        } else {
            // Concatenating with an empty string turns the int rank into its decimal text, so 12
            // becomes "12".
            helper.setText(R.id.tv_rank, bean.getRank() + "");
            iv_ranking_top_3.setVisibility(View.INVISIBLE);
            tv_rank.setVisibility(View.VISIBLE);
        }

        final TextView tvOnCourseTips = helper.getView(R.id.tv_on_course_tips);
        // A joinstatus of 2 gives the red not-taken-part tag and hides the marking tag; any other
        // value counts as taken part.
        if (bean.getJoinstatus() == 2) {        //未参与
            tvOnCourseTips.setText("未参与");
            tvOnCourseTips.setBackgroundDrawable(mContext.getResources()
                    .getDrawable(R.drawable.shape_common_white_st_red_radius_22));
            tvOnCourseTips.setTextColor(mContext.getResources().getColor(R.color.color_red_tips));
            helper.setVisible(R.id.tv_check_tips, false);

        } else {    //已参与
            tvOnCourseTips.setBackgroundDrawable(mContext.getResources()
                    .getDrawable(R.drawable.shape_common_white_st_green_radius_22));
            tvOnCourseTips.setTextColor(mContext.getResources().getColor(R.color.color_green_deep));
            helper.setVisible(R.id.tv_check_tips, true);

            tvOnCourseTips.setText("已参与");
            // Reached only for students who took part: checkstatus 2 shows the red unmarked tag, 3
            // hides the marking tag that was just made visible, and any other value shows the
            // green marked tag.
            if (bean.getCheckstatus() == 2) {        //未被批题
                helper.setText(R.id.tv_check_tips, "未被批题");
                helper.setBackgroundRes(R.id.tv_check_tips, R.drawable.shape_common_red_radius_11);

            } else if (bean.getCheckstatus() == 3) {        //无需批题
                helper.setVisible(R.id.tv_check_tips, false);

            } else {    //已被批题
                helper.setText(R.id.tv_check_tips, "已被批题");
                helper.setBackgroundRes(R.id.tv_check_tips, R.drawable.shape_common_green_radius_11);

            }
        }

        // The student number is masked by length: null or empty shows the username alone; lengths
        // 5 to 7 drop the last four characters, so "ABCDEF" gives "name(AB****)"; lengths 1 to 4
        // give "name(****)"; 8 or more keep the first and last two, so "ABCDEFGH" gives
        // "name(AB****GH)".
        if (TextUtils.isEmpty(bean.getStudentno())) {
            helper.setText(R.id.tv_student_name, bean.getUsername());

        } else if (bean.getStudentno().length() < 8) {
            if (bean.getStudentno().length() > 4) {
                helper.setText(R.id.tv_student_name, bean.getUsername() + "(" +
                        bean.getStudentno().substring(0, bean.getStudentno().length() - 4) + "****)");
            } else {
                helper.setText(R.id.tv_student_name, bean.getUsername() + "(****)");
            }


        } else {
            helper.setText(R.id.tv_student_name, bean.getUsername() + "(" +
                    bean.getStudentno().substring(0, 2) + "****" + bean.getStudentno()
                    .substring(bean.getStudentno().length() - 2, bean.getStudentno().length()) + ")");
        }
        // Score and duration are shown exactly as the bean holds them, behind fixed score and
        // answer-time labels.
        helper.setText(R.id.tv_score, "测验得分：" + bean.getExamscores() + "分");
        helper.setText(R.id.tv_answer_time, "答题时长：" + bean.getLasttime());
    }
}

/*
 * Binds ranking rows: avatar, question and peer evaluation levels, total level, rank and a masked
 * student number. Ranks 1 to 3 show a medal image in place of the number, while any other rank
 * shows the number as text. The avatar is loaded through the app's Glide API with a placeholder
 * image. Glide uses the context passed to the constructor, or the row view's own context when none
 * was given.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.evaluation;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.GlideApp;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationRankResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.View.CircleImg;

import java.util.List;

public class EvaluationRankAdapter extends BaseQuickAdapter<EvaluationRankResp.DataBean, BaseViewHolder> {

    /**
     * Null when the one-argument constructor is used; convert then falls back to the row view's
     * context.
     */
    private Context context;

    public EvaluationRankAdapter(List<EvaluationRankResp.DataBean> data) {
        super(R.layout.evaluation_rank_rv_item, data);
    }

    public EvaluationRankAdapter(List<EvaluationRankResp.DataBean> data, Context context) {
        super(R.layout.evaluation_rank_rv_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationRankResp.DataBean item) {
        TextView tvOnCourseTips = helper.getView(R.id.tv_on_course_tips);
        helper.setText(R.id.tv_self_learn_time, "题目评价：" + item.getQuestionlevel());
        helper.setText(R.id.tv_self_learn_pages, "互评评价：" + item.getEvalutionlevel());
        helper.setText(R.id.tv_check_tips, item.getTotallevel());
        CircleImg imgHead = helper.getView(R.id.user_head);

        // The placeholder shows while the avatar loads and stays in place if the load does not
        // complete.
        GlideApp.with(context != null ? context : helper.itemView.getContext())
                .load(Uri.parse(item.getAvatar()))
                .placeholder(R.drawable.iv_holder_user_header)
                .into(imgHead);

        TextView tvRank = helper.getView(R.id.tv_rank);
        ImageView ivTop3 = helper.getView(R.id.iv_ranking_top_3);
        // For ranks 1, 2 and 3 the medal replaces the number. INVISIBLE rather than GONE keeps the
        // hidden view's space, so medal rows and numbered rows line up.
        if (item.getRank() == 1) {
            ivTop3.setImageResource(R.mipmap.ic_ranking_1);
            ivTop3.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.INVISIBLE);
        } else if (item.getRank() == 2) {
            ivTop3.setImageResource(R.mipmap.ic_ranking_2);
            ivTop3.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.INVISIBLE);
        } else if (item.getRank() == 3) {
            ivTop3.setImageResource(R.mipmap.ic_ranking_3);
            ivTop3.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.INVISIBLE);
        } else {
            // Concatenating with "" turns the rank into text, e.g. rank 12 shows "12". Both views
            // get their visibility set, so a recycled medal row switches back correctly.
            helper.setText(R.id.tv_rank, "" + item.getRank());
            ivTop3.setVisibility(View.INVISIBLE);
            tvRank.setVisibility(View.VISIBLE);
        }

        // Show the name with the student number partly masked
        if (TextUtils.isEmpty(item.getStudentno())) {
            // Without a student number, only the user name is shown.
            helper.setText(R.id.tv_student_name, item.getUsername());
        } else if (item.getStudentno().length() < 8) {
            // Lengths 5 to 7 keep all but the last four characters, so "1234567" shows as
            // "(123****)".
            if (item.getStudentno().length() > 4) {
                helper.setText(R.id.tv_student_name, item.getUsername()
                        + "(" + item.getStudentno().substring(0, item.getStudentno().length() - 4) + "****)");
            } else {
                // Four characters or fewer are fully hidden as "(****)".
                helper.setText(R.id.tv_student_name, item.getUsername()
                        + "(****)");
            }
        } else {
            // Eight or more characters keep the first and last two, so "20231234" shows as
            // "(20****34)".
            helper.setText(R.id.tv_student_name, item.getUsername()
                    + "(" + item.getStudentno().substring(0, 2) + "****" + item.getStudentno().substring(item.getStudentno().length() - 2, item.getStudentno().length()) + ")");
        }

    }

}

/*
 * Binds each ranking entry to one recycled row: avatar, place, attendance badge, partly masked
 * student number, score, effective time and page count. The type passed at construction decides
 * whether the score and marking-status views show at all. BaseQuickAdapter calls convert for each
 * visible position, and every branch sets both visibility and content, so a reused row never keeps
 * the state of the entry it showed before.
 */
package com.belnedex.edu.Adapter.studyAdapter.self;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnedex.edu.GlideApp;
import com.belnedex.edu.Model.resp.studyResp.self.SelfRankResp;
import com.belnedex.edu.R;
import com.belnedex.edu.Utils.TimeUtils;
import com.belnedex.edu.View.CircleImg;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelfRankAdapter extends BaseQuickAdapter<SelfRankResp.DataBean.ListBean, BaseViewHolder> {
    /**
     * Display mode: 0 hides the score and the marking tip on every row; any other value shows the
     * score and lets attendance and check status decide the tip.
     */
    private int mType;
    /**
     * Used only for the avatar load; all colors and drawables come from mContext.
     */
    private Context context;

    /**
     * This constructor leaves context null, so convert falls back to mContext for the avatar
     * load.
     */
    public SelfRankAdapter(List<SelfRankResp.DataBean.ListBean> datas, int type) {
        super(R.layout.self_rank_recycler_item, datas);
        this.mType = type;
    }

    public SelfRankAdapter(List<SelfRankResp.DataBean.ListBean> datas, int type, Context context) {
        super(R.layout.self_rank_recycler_item, datas);
        this.mType = type;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfRankResp.DataBean.ListBean item) {
        CircleImg headImg = helper.getView(R.id.user_head);
        // The placeholder drawable shows while the avatar URL loads.
        GlideApp.with(context != null ? context : mContext).load(Uri.parse(item.getHavepic())).placeholder(R.drawable.iv_holder_user_header).into(headImg);
        if (mType==0){
            helper.setVisible(R.id.tv_self_score, false);
            helper.setVisible(R.id.tv_check_tips, false);
        }else {
            helper.setVisible(R.id.tv_self_score, true);
            // Entries with attend 2 never show the marking tip, whatever their check status.
            if (item.getAttend() == 2) {//未参与
                helper.setVisible(R.id.tv_check_tips, false);
            } else {
                TextView tipsTextView = helper.getView(R.id.tv_check_tips);
                // Check status 1 picks the red tip and 2 the green one; any other value hides it
                // with GONE, so it takes no space.
                if (item.getCheckstatus() == 1) {//未批题
                    tipsTextView.setVisibility(View.VISIBLE);
                    tipsTextView.setText("未被批题");
                    tipsTextView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_common_red_radius_11));
                } else if (item.getCheckstatus() == 2) {//已批题.
                    tipsTextView.setVisibility(View.VISIBLE);
                    tipsTextView.setText("已被批题");
                    tipsTextView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_common_green_radius_11));
                } else {
                    tipsTextView.setVisibility(View.GONE);
                }
            }
        }

        TextView rankTextView = helper.getView(R.id.tv_rank);
        ImageView topRankingIv = helper.getView(R.id.iv_ranking_top_3);
        // Places 1 to 3 swap the number for a medal image. The number is made INVISIBLE rather
        // than GONE, so the row keeps its width. Any other rank shows the number as text.
        if (item.getRank() == 1) {
            topRankingIv.setImageResource(R.mipmap.ic_ranking_1);
            topRankingIv.setVisibility(View.VISIBLE);
            rankTextView.setVisibility(View.INVISIBLE);
        } else if (item.getRank() == 2) {
            topRankingIv.setImageResource(R.mipmap.ic_ranking_2);
            topRankingIv.setVisibility(View.VISIBLE);
            rankTextView.setVisibility(View.INVISIBLE);
        } else if (item.getRank() == 3) {
            topRankingIv.setImageResource(R.mipmap.ic_ranking_3);
            topRankingIv.setVisibility(View.VISIBLE);
            rankTextView.setVisibility(View.INVISIBLE);
        } else {
            helper.setText(R.id.tv_rank, item.getRank() + "");
            topRankingIv.setVisibility(View.INVISIBLE);
            rankTextView.setVisibility(View.VISIBLE);
        }

        // 参与状态
        TextView attendStatusTv = helper.getView(R.id.tv_on_course_tips);
        // Only attend 2 gets the red badge; every other value, including 0 or 1, gets the green
        // one.
        if (item.getAttend() == 2) {//未参与
            attendStatusTv.setText("未参与");
            attendStatusTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_common_white_st_red_radius_22));
            attendStatusTv.setTextColor(mContext.getResources().getColor(R.color.color_red_tips));
        } else {
            attendStatusTv.setText("已参与");
            attendStatusTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_common_white_st_green_radius_22));
            attendStatusTv.setTextColor(mContext.getResources().getColor(R.color.color_green_deep));
        }
        // With no student number, only the name shows; otherwise part of the number is masked in
        // parentheses after the name.
        if (TextUtils.isEmpty(item.getStudentno()))
            helper.setText(R.id.tv_student_name, item.getStudentname());
        else {
            // Numbers of 5 to 7 characters keep all but the last four, so 123456 becomes
            // Name(12****). Numbers of 4 or fewer show only (****).
            if (item.getStudentno().length() < 8) {
                if (item.getStudentno().length() > 4) {
                    helper.setText(R.id.tv_student_name, item.getStudentname() + "(" + item.getStudentno().substring(0, item.getStudentno().length() - 4) + "****)");
                } else {
                    helper.setText(R.id.tv_student_name, item.getStudentname() + "(" + "****)");
                }
            } else {
                // Numbers of eight or more characters keep the first two and the last two, so
                // 12345678 becomes Name(12****78).
                helper.setText(R.id.tv_student_name, item.getStudentname() + "(" + item.getStudentno().substring(0, 2) + "****" + item.getStudentno().substring(item.getStudentno().length() - 2, item.getStudentno().length()) + ")");
            }
        }

        // Set even when mType is 0, where this view is hidden.
        helper.setText(R.id.tv_self_score, "题目得分：" + item.getExamscores() + "分");
        // 学习时长和页数
        if (item.getAttend() == 1) {
            helper.setText(R.id.tv_self_learn_time, "有效时长：" + TimeUtils.minuteToTimeDesc(item.getLasttime()));
        } else {
            helper.setText(R.id.tv_self_learn_time, "有效时长：0秒");
        }

        helper.setText(R.id.tv_self_learn_pages, "总页数：" + item.getSlidecount() + "页");
    }
}

/*
 * Lists chapters with each chapter's evaluation score. The score text is dark when the score
 * counts as given and red when the chapter shows as not evaluated.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.reply;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyUserJudgeResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class ReplyUserJudgeChapterAdapter extends BaseQuickAdapter<ReplyUserJudgeResp.DataBean, BaseViewHolder> {

    public ReplyUserJudgeChapterAdapter(List<ReplyUserJudgeResp.DataBean> data) {
        super(R.layout.reply_user_judge_chapter_rv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReplyUserJudgeResp.DataBean dataBean) {
        baseViewHolder.setText(R.id.tv_chapter_name,  dataBean.getChaptername());

        // The colour is set in every branch because the TextView is recycled and would otherwise
        // keep the previous row's colour.
        TextView tv_score = baseViewHolder.getView(R.id.tv_score);


        // Worked cases: isEvaluated 1 shows the score in dark even when it is 0; isEvaluated 0
        // with score 0 shows the red label; isEvaluated 0 with score 85 shows 85 in dark.
        if (dataBean.getIsEvaluated() == 1) {
            //已评价  黑色字
            baseViewHolder.setText(R.id.tv_score, dataBean.getEvalutescore() + "");
            tv_score.setTextColor(Color.parseColor("#1b1d1d"));
        } else {
            //未评价后台返回的分数为0 红色字
            if (dataBean.getEvalutescore() == 0) {
                baseViewHolder.setText(R.id.tv_score,"未评价" );
                tv_score.setTextColor(Color.parseColor("#ff4a64"));
            } else {
                // 自己评价过了，后台改了分数（IsEvaluated==0）分数>0也是黑色
                baseViewHolder.setText(R.id.tv_score, dataBean.getEvalutescore() + "");
                tv_score.setTextColor(Color.parseColor("#1b1d1d"));
            }
        }
    }
}

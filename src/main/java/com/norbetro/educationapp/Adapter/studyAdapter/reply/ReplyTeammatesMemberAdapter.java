/*
 * Binds each group member row of the teammates analysis, showing a name, the teacher's final score
 * and the group leader's score. Each score is shown only when its evaluation flag is non-zero. A
 * flag of 0 replaces the number with "--", so an unscored member reads differently from a member
 * scored 0.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.reply;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyTeammatesAnalysisResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class ReplyTeammatesMemberAdapter extends BaseQuickAdapter<ReplyTeammatesAnalysisResp.DataBean.GroupmemberBean, BaseViewHolder> {

    public ReplyTeammatesMemberAdapter(List<ReplyTeammatesAnalysisResp.DataBean.GroupmemberBean> data) {
        super(R.layout.reply_teammates_analysis_member_rv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReplyTeammatesAnalysisResp.DataBean.GroupmemberBean groupmemberBean) {

        if (groupmemberBean.getIsleader() == 1) {
            baseViewHolder.setText(R.id.tv_name, groupmemberBean.getUsername());
        } else {
            baseViewHolder.setText(R.id.tv_name, groupmemberBean.getUsername() + "(组长)");
        }

        // The flag decides what is shown, not the score value: flag 1 with teacherscore 0 shows
        // 0分, while flag 0 shows "--" whatever the score is.
        if (groupmemberBean.getIfteacherevalute() == 0) {
            baseViewHolder.setText(R.id.tv_teacher, "最终评价：--分");
        } else {
            baseViewHolder.setText(R.id.tv_teacher, "最终评价：" + groupmemberBean.getTeacherscore() + "分");
        }

        if (groupmemberBean.getIfleaderevalute() == 0) {
            baseViewHolder.setText(R.id.tv_leader, "组长评价：--分");
        } else {
            baseViewHolder.setText(R.id.tv_leader, "组长评价：" + groupmemberBean.getLeaderscore() + "分");
        }

    }
}

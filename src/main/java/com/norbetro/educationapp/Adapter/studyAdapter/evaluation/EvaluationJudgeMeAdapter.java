/*
 * Fills each row of a people list with the person's name, their evaluation level badge, a marker
 * icon driven by havechat, and a preview of the latest chat message. The list and the row layout
 * are fixed in the constructor, and BaseQuickAdapter calls convert for each bound row.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.evaluation;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationMineJudgeResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class EvaluationJudgeMeAdapter extends BaseQuickAdapter<EvaluationMineJudgeResp.DataBean.evalutionmelist, BaseViewHolder> {

    public EvaluationJudgeMeAdapter(List<EvaluationMineJudgeResp.DataBean.evalutionmelist> datas) {
        super(R.layout.evaluation_judgeme_rv_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationMineJudgeResp.DataBean.evalutionmelist item) {
        helper.setText(R.id.tv_name, item.getUsername());
        TextView judgeLevelTv = helper.getView(R.id.tv_judge_level);
        // A null and an empty level name both count as not evaluated and get the red badge. Any
        // other value is prefixed with a level label on a green badge.
        if (item.getLevelname() == null || TextUtils.isEmpty(item.getLevelname())) {
            helper.setText(R.id.tv_judge_level, "未评价");
            judgeLevelTv.setBackgroundResource(R.drawable.shape_common_red_radius_11);
        } else {
            judgeLevelTv.setBackgroundResource(R.drawable.shape_common_green_radius_11);

            helper.setText(R.id.tv_judge_level, "评价等级：" + item.getLevelname());
        }

        // A havechat value of 1 hides the marker icon; any other value shows it.
        if (item.getHavechat() == 1) {
            helper.setVisible(R.id.iv_tips, false);
        } else {
            helper.setVisible(R.id.iv_tips, true);
        }

        // The null check has to come before the switch, because switching on a null boxed value
        // throws a NullPointerException when it is unboxed.
        if (item.getChatuser() == null) {
            helper.setText(R.id.tv_content, "暂无消息");
        } else {
            // Senders 1, 2 and 3 share one preview rule: chattype 1 shows the message text, and
            // any other chattype shows an image placeholder. Any other sender value falls back to
            // the no-message text.
            switch (item.getChatuser()) {
                case 1:
                    if (item.getChattype() == 1) {
                        helper.setText(R.id.tv_content, item.getChatcontent());
                    } else {
                        helper.setText(R.id.tv_content, "[图片]");
                    }
                    break;
                case 2:
                    if (item.getChattype() == 1) {
                        helper.setText(R.id.tv_content, item.getChatcontent());
                    } else {
                        helper.setText(R.id.tv_content, "[图片]");
                    }
                    break;
                case 3:
                    if (item.getChattype() == 1) {
                        helper.setText(R.id.tv_content, item.getChatcontent());
                    } else {
                        helper.setText(R.id.tv_content, "[图片]");
                    }
                    break;
                default:
                    helper.setText(R.id.tv_content, "暂无消息");
                    break;
            }
        }

    }
}

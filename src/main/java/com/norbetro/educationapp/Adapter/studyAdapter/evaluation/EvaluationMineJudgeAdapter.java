/*
 * Fills each row of a people list with the person's name, a marker icon driven by havechat, an
 * evaluated or not-evaluated badge, and a preview of the latest chat message. The preview follows
 * the same sender and chattype rule as EvaluationJudgeMeAdapter, and each bound row sets every
 * view it changes.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.evaluation;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationMineJudgeResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class EvaluationMineJudgeAdapter extends BaseQuickAdapter<EvaluationMineJudgeResp.DataBean.toevalutionlist, BaseViewHolder> {

    public EvaluationMineJudgeAdapter(List<EvaluationMineJudgeResp.DataBean.toevalutionlist> datas) {
        super(R.layout.evaluation_minejudge_rv_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationMineJudgeResp.DataBean.toevalutionlist item) {
        helper.setText(R.id.tv_name, item.getUsername());

        // A havechat value of 1 hides the marker icon; any other value shows it.
        if (item.getHavechat() == 1) {
            helper.setVisible(R.id.iv_tips, false);
        } else {
            helper.setVisible(R.id.iv_tips, true);
        }

        TextView textView = helper.getView(R.id.tv_status);
        // Only a status of 2 counts as evaluated and gets the green badge. Every other status
        // value shows the red not-evaluated badge.
        if (item.getStatus() == 2) {
            textView.setText("已评价");
            textView.setBackgroundResource(R.drawable.shape_common_green_radius_11);

        } else {
            textView.setText("未评价");
            textView.setBackgroundResource(R.drawable.shape_common_red_radius_11);

        }
        // Checked first because getChatuser() returns a boxed value, and switching on null would
        // throw when it is unboxed.
        if (item.getChatuser() == null) {
            helper.setText(R.id.tv_content, "暂无消息");
        } else {
            // Senders 1 to 3 are handled alike: chattype 1 shows the message text and other types
            // show an image placeholder. Any other sender value shows the no-message text.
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

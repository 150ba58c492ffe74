/*
 * Binds each group member whom the group leader scores to one row. Each row shows a 54 by 54 dp
 * avatar loaded through Fresco, the member name with a leader suffix, the leader's comment text,
 * and a score cell. The score cell weighs two fields, whether the leader has commented and the
 * leader's score, to choose between a not-evaluated label and the score itself. It sets the text
 * color in every branch, so a recycled row does not keep an earlier color.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.reply;

import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norbetro.educationapp.Http.Configs;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyLeaderDevideScoreResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;

import java.util.List;

public class ReplyLeaderDevideScoreMembersAdapter extends BaseQuickAdapter<ReplyLeaderDevideScoreResp.DataBean.EvaluatemembersBean, BaseViewHolder> {

    public ReplyLeaderDevideScoreMembersAdapter(List<ReplyLeaderDevideScoreResp.DataBean.EvaluatemembersBean> data) {
        super(R.layout.reply_leader_devide_score_member_rv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyLeaderDevideScoreResp.DataBean.EvaluatemembersBean item) {

        try {
            // The avatar path is appended to the server address and decoded at 54 by 54 dp in
            // pixels; an exception in this block is caught, so the name, comment and score are
            // still bound.
            SimpleDraweeView draweeView = helper.getView(R.id.user_head);
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(Configs.SERVER_URL + item.getAvatar()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(54), SizeUtils.dp2px(54)))
                    .build();

            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(draweeView.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {

                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        }
                    })
                    .setImageRequest(imageRequest)
                    .build();
            draweeView.setController(controller);
        } catch (Exception e) {
        }

        // Isleader 2 marks the group leader and adds 组长 in brackets after the name; any other
        // value shows the plain name.
        if (item.getIsleader() == 2) {
            helper.setText(R.id.tv_member_name, item.getUsername() + "(组长)");
        } else {
            helper.setText(R.id.tv_member_name, item.getUsername());
        }
        // Concatenating with an empty string turns the comment value into text before it is passed
        // to setText.
        helper.setText(R.id.tv_content, "" + item.getLeaderevalutetext());

        // 是否被点评，0：未点评
        TextView tvMemberScore = helper.getView(R.id.tv_member_score);
        // Trace: not commented with score 0 shows 未评价 in the first color; not commented with score
        // 7 shows 7; commented with score 0 shows 0. Once ifleaderevalute is non-zero, the score
        // is shown whatever its value.
        if (item.getIfleaderevalute() == 0) { // 未被点评
            if (item.getLeaderscore() == 0) {
                helper.setText(R.id.tv_member_score, "未评价");
                tvMemberScore.setTextColor(Color.parseColor("#ff5043"));
            } else {
                // The empty-string prefix turns the score into text for setText.
                helper.setText(R.id.tv_member_score, "" + item.getLeaderscore());
                tvMemberScore.setTextColor(Color.parseColor("#1b1d1d"));
            }
        } else {
            helper.setText(R.id.tv_member_score, "" + item.getLeaderscore());
            tvMemberScore.setTextColor(Color.parseColor("#1b1d1d"));
        }
    }
}

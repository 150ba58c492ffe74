/*
 * Binds one row of the individual ranking list through BaseQuickAdapter, which inflates the rank
 * item layout and calls convert for each entry it shows. A row shows the student with the group in
 * parentheses, reading and question statistics, a medal or number for the rank, the teacher's
 * score badge and an avatar fetched with Fresco. The grouped ranking uses the same layout for its
 * student rows and applies the same rank, score and avatar rules.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.reply;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norbetro.educationapp.Http.Configs;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyRankSingleResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;

import java.util.List;

public class ReplyRankSingleAdapter extends BaseQuickAdapter<ReplyRankSingleResp.DataBean, BaseViewHolder> {

    public ReplyRankSingleAdapter(List<ReplyRankSingleResp.DataBean> data) {
        // Every row uses the single rank layout, so no view-type logic is needed.
        super(R.layout.reply_rank_single_rv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReplyRankSingleResp.DataBean dataBean) {

        // The name is shown as username(groupname); for example, user u1 in group g1 reads u1(g1).
        baseViewHolder.setText(R.id.tv_name, dataBean.getUsername() + "(" + dataBean.getGroupname() + ")");
        // Time and unit are joined without a space; time 12 with unit "min" shows 12min after the
        // label.
        baseViewHolder.setText(R.id.tv_read_time, "总阅读时长: " + dataBean.getTime() + "" + dataBean.getUnit());
        baseViewHolder.setText(R.id.tv_read_percent, "阅读完整度: " + dataBean.getReadingcompletion() + "%");
        baseViewHolder.setText(R.id.tv_question, "总提问量: " + dataBean.getChatcount() + "次");
        baseViewHolder.setText(R.id.tv_answer_percent, "回答问题活跃度: " + dataBean.getChatactivity() + "%");
        ImageView ivTop3 = baseViewHolder.getView(R.id.iv_ranking_top_3);
        TextView tvRank = baseViewHolder.getView(R.id.tv_rank);
        // The top three indexes get a medal image and hide the number; every other index is shown
        // as text. Visibility is set in every branch because the holder is recycled.
        if (dataBean.getIndex() == 1) {
            ivTop3.setImageResource(R.mipmap.ic_ranking_1);
            ivTop3.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
        } else if (dataBean.getIndex() == 2) {
            ivTop3.setImageResource(R.mipmap.ic_ranking_2);
            ivTop3.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
        } else if (dataBean.getIndex() == 3) {
            ivTop3.setImageResource(R.mipmap.ic_ranking_3);
            ivTop3.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
        } else {
            baseViewHolder.setText(R.id.tv_rank, dataBean.getIndex() + "");
            ivTop3.setVisibility(View.GONE);
            tvRank.setVisibility(View.VISIBLE);
        }

                // A score of 0 counts as a real score only when the evaluation flag is 1;
                // otherwise the red unscored badge is shown. Any non-zero score goes straight to
                // the green badge.
                if (dataBean.getTeacherscore() == 0) {
                    if (dataBean.getIfteacherevalute() == 1) {
                        baseViewHolder.setBackgroundRes(R.id.btn_tips, R.drawable.shape_green_radius_15);
                        baseViewHolder.setText(R.id.btn_tips, "最终得分：" + dataBean.getTeacherscore() + "分");
                    } else {
                        baseViewHolder.setBackgroundRes(R.id.btn_tips, R.drawable.shape_red_16);
                        baseViewHolder.setText(R.id.btn_tips, "教师暂未评分");
                    }
                } else {
                    baseViewHolder.setBackgroundRes(R.id.btn_tips, R.drawable.shape_green_radius_15);
                    baseViewHolder.setText(R.id.btn_tips, "最终得分：" + dataBean.getTeacherscore() + "分");
                }

        try {
            // The avatar is requested from Configs.SERVER_URL plus the stored path and decoded at
            // no more than 50dp square. The view's existing controller is passed to the builder so
            // Fresco can reuse it across recycled rows.
            SimpleDraweeView itemViewHeader = baseViewHolder.getView(R.id.user_head);
            Uri uri = Uri.parse(Configs.SERVER_URL + dataBean.getAvatar());
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(50), SizeUtils.dp2px(50)))
                    .build();

            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(itemViewHeader.getController());
            BaseControllerListener<ImageInfo> listener = new BaseControllerListener<>();
            controller.setControllerListener(listener).setImageRequest(request);
            itemViewHeader.setController(controller.build());

        } catch (Exception e) {
            e.getStackTrace();
        }
    }

}

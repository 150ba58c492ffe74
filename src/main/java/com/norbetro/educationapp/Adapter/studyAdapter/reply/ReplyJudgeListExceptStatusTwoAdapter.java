/*
 * Binds each file awaiting evaluation to one row, using the reply_judge_list_rv_item layout. Each
 * row shows a cover thumbnail from Fresco, the file name, a required or optional tag with a
 * matching row background, and an evaluation status tag. There is no display mode: the status tag
 * depends only on whether the item has been evaluated, so every unevaluated item shows the red
 * not-evaluated tag whatever its required flag. convert runs once per row as BaseQuickAdapter
 * binds it, and each if/else sets the same views in both branches so recycled rows are fully
 * restyled.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.reply;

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
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyJudgeListExceptStatusTwoResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;

import java.util.List;

public class ReplyJudgeListExceptStatusTwoAdapter extends BaseQuickAdapter<ReplyJudgeListExceptStatusTwoResp.DataBean, BaseViewHolder> {

    /**
     * Uses the reply_judge_list_rv_item layout, so every view id set in convert must exist in that
     * layout.
     */
    public ReplyJudgeListExceptStatusTwoAdapter(List<ReplyJudgeListExceptStatusTwoResp.DataBean> data) {
        super(R.layout.reply_judge_list_rv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyJudgeListExceptStatusTwoResp.DataBean item) {

        try {
            SimpleDraweeView draweeView = helper.getView(R.id.img_ppt_narrow);
            // Decodes the cover at 80 by 60 dp in pixels, reusing the recycled view's controller;
            // a failure anywhere in this block is caught so the text fields are still bound.
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(Configs.SERVER_URL + item.getCover()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(80), SizeUtils.dp2px(60)))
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
            e.getStackTrace();
        }

        helper.setText(R.id.tv_file_name, item.getThsisfilename());

        TextView tvButtonTips = helper.getView(R.id.btn_tips);
        // Ismust 1 gives the red required tag and the gary_fa row; any other value gives the green
        // optional tag and a white row.
        if (item.getIsmust() == 1) {
            tvButtonTips.setText("必评");
            tvButtonTips.setTextColor(mContext.getResources().getColor(R.color.color_red_deep));
            tvButtonTips.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_common_white_st_red_radius_22));
            helper.setBackgroundRes(R.id.ll_bg, R.color.gary_fa);
        } else {
            tvButtonTips.setText("选评");
            tvButtonTips.setTextColor(mContext.getResources().getColor(R.color.color_green_deep));
            tvButtonTips.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_common_white_st_green_radius_22));
            helper.setBackgroundRes(R.id.ll_bg, R.color.color_white);
        }

        // Isevalute 0 is the only not-evaluated value, and ismust does not change this tag.
        if (item.getIsevalute() == 0) {
            // 未评价
            helper.setBackgroundRes(R.id.tv_tips, R.drawable.shape_common_red_radius_11);
            helper.setText(R.id.tv_tips, "未评价");
        } else {
            // 已评价
            helper.setBackgroundRes(R.id.tv_tips, R.drawable.shape_green_radius_15);
            // For a score printing as 90 and level 良, the text reads 我的评价：90分(良).
            helper.setText(R.id.tv_tips, "我的评价：" + item.getEvalutescore() + "分" + "(" + item.getEvalutelevel() + ")");
        }

    }
}

/*
 * Binds each file awaiting evaluation to one row: a cover thumbnail from Fresco, the file name, a
 * required or optional tag with a matching row background, and an evaluation status tag. The
 * status tag depends on whether the item has been evaluated and on mWhichShow. mWhichShow is a
 * display mode set in the constructor and changeable through setWhichShow. Because
 * BaseQuickAdapter calls convert only as each row is bound, a mode change affects only rows bound
 * after it; rows already on screen keep their old tag until the list is refreshed.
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
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyJudgeListResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;

import java.util.List;

public class ReplyJudgeListAdapter extends BaseQuickAdapter<ReplyJudgeListResp.DataBean, BaseViewHolder> {

    /**
     * Display mode for unevaluated items: 0 marks all of them as not yet evaluated, while any
     * other value greys out the optional ones.
     */
    private int mWhichShow = 0;

    public ReplyJudgeListAdapter(List<ReplyJudgeListResp.DataBean> data, int whichShow) {
        super(R.layout.reply_judge_list_rv_item, data);
        mWhichShow = whichShow;
    }
    /**
     * Only stores the new mode; convert reads it the next time a row is bound.
     */
    public void setWhichShow(int whichShow){
        mWhichShow = whichShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyJudgeListResp.DataBean item) {

        try {
            SimpleDraweeView draweeView = helper.getView(R.id.img_ppt_narrow);
            // The cover path is appended to the server address, and the image is decoded at 80 by
            // 60 dp converted to pixels; any exception in this block is caught so the text fields
            // are still bound.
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
        // Ismust 1 marks the item required and gives the row the gary_fa background; any other
        // value is optional, with a white row. Both branches set text, color and both backgrounds,
        // so a recycled row does not keep the previous item's style.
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

        // Isevalute 0 means not evaluated; any other value counts as evaluated. Trace for mode 1:
        // an optional unevaluated item gets the gray shape and the text 暂不可评价, while a required
        // one gets the red 未评价 tag, the same tag every unevaluated item gets in mode 0.
        if (item.getIsevalute() == 0) {
            // 未评价
            if (mWhichShow == 0) {
                // 未评价统统显示红色
                helper.setBackgroundRes(R.id.tv_tips, R.drawable.shape_common_red_radius_11);
                helper.setText(R.id.tv_tips, "未评价");
            } else {
                if (item.getIsmust() == 1) {
                    // 必评显示红色
                    helper.setBackgroundRes(R.id.tv_tips, R.drawable.shape_common_red_radius_11);
                    helper.setText(R.id.tv_tips, "未评价");
                } else {
                    // 选评显示灰色
                    helper.setBackgroundRes(R.id.tv_tips, R.drawable.shape_gray_deep_16);
                    helper.setText(R.id.tv_tips, "暂不可评价");
                }
            }
        } else {
            // 已评价
            helper.setBackgroundRes(R.id.tv_tips, R.drawable.shape_green_radius_15);
            // Score and level are joined into one label, so a score printing as 85 with level 优
            // shows 我的评价：85分(优).
            helper.setText(R.id.tv_tips, "我的评价：" + item.getEvalutescore() + "分" + "(" + item.getEvalutelevel() + ")");
        }

    }
}

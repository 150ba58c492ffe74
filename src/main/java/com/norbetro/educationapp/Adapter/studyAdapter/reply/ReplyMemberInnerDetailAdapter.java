/*
 * Binds each slide in a member's detail view to one row. Each row shows a slide thumbnail loaded
 * through Fresco from the server address plus the slide image path, the page label, the group's
 * total answer count for that slide, and the member's own answer count. convert runs once per row
 * as BaseQuickAdapter binds it and keeps no state between rows.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.reply;

import android.graphics.drawable.Animatable;
import android.net.Uri;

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
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMemberInnerDetailResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;

import java.util.List;

public class ReplyMemberInnerDetailAdapter extends BaseQuickAdapter<ReplyMemberInnerDetailResp.DataBean.ListBean, BaseViewHolder> {

    public ReplyMemberInnerDetailAdapter(List<ReplyMemberInnerDetailResp.DataBean.ListBean> data) {
        super(R.layout.reply_member_inner_detail_rv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyMemberInnerDetailResp.DataBean.ListBean item) {

        try {
            // The slide image is decoded at 80 by 60 dp in pixels, and setOldController lets
            // Fresco reuse the controller left on a recycled view; an exception here is caught, so
            // the text fields below are still bound.
            SimpleDraweeView draweeView = helper.getView(R.id.img_ppt_narrow);
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(Configs.SERVER_URL + item.getSlideImage()))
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

        // The page label wraps the index, so a slideindex of 2 gives 第2页.
        helper.setText(R.id.tv_file_name, "第" + item.getSlideindex() + "页");
        helper.setText(R.id.tv_question_count, "本组回答总数：" + item.getGroupchatcount() + "次");
        // The member's username leads the count, so a chatcount of 4 reads as that name followed
        // by 回答次数：4次.
        helper.setText(R.id.tv_longtime, item.getUsername() + "回答次数：" + item.getChatcount() + "次");

    }
}

/*
 * Binds each question a reply group has received to one row. Each row shows a slide thumbnail
 * loaded through Fresco from the server address plus the item's slide path, a handled or unhandled
 * tag from status, an unread marker from readstatus, and a required or optional evaluation tag. It
 * also shows the page label, a preview of the last chat message prefixed by who sent it, and the
 * answer date. BaseQuickAdapter calls convert once per row as it binds, with a holder whose views
 * may still hold an earlier item. The if/else pairs therefore set the same views in both branches,
 * so a reused row does not keep the old look.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.reply;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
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
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyGroupReceiveQuestionResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;

import java.util.List;

/**
 * Keeps no state of its own; the list passed to the constructor is held by BaseQuickAdapter, and
 * each element becomes one row.
 */
public class ReplyGroupReceiveQuestionAdapter extends BaseQuickAdapter<ReplyGroupReceiveQuestionResp.DataBean, BaseViewHolder> {

    public ReplyGroupReceiveQuestionAdapter(List<ReplyGroupReceiveQuestionResp.DataBean> data) {
        super(R.layout.reply_group_receive_question_rv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyGroupReceiveQuestionResp.DataBean item) {

        // Any exception while building or attaching the image request is caught here, so the text
        // fields below are still bound.
        try {
            SimpleDraweeView draweeView = helper.getView(R.id.img_ppt_narrow);

            // The request asks Fresco to decode the slide at the thumbnail's size, 80 by 60 dp
            // converted to pixels, rather than at full size, which keeps memory per row small.
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(Configs.SERVER_URL + item.getSlideurl()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(80), SizeUtils.dp2px(60)))
                    .build();

            // Passing the view's current controller lets Fresco reuse it when the row is recycled;
            // the listener overrides onFinalImageSet with an empty body, so a finished load
            // triggers nothing further here.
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

        TextView textView = helper.getView(R.id.tv_tips);
        // Status 1 shows the unhandled tag with the red shape; every other value, including 0,
        // falls to the handled tag with the green shape.
        if (item.getStatus() == 1) {
            textView.setText("未被处理");
            textView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_red_16));
        } else {
            textView.setText("已被处理");
            textView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_green_radius_15));
        }

        // Readstatus 1 shows the rl_red marker; any other value hides it, which also clears a
        // marker left by an earlier item in a recycled row.
        if (item.getReadstatus() == 1) {
            helper.setVisible(R.id.rl_red, true);
        } else {
            helper.setVisible(R.id.rl_red, false);
        }

        TextView tvButtonTips = helper.getView(R.id.btn_tips);
        if (item.getIsmust() == 1) {
            tvButtonTips.setVisibility(View.INVISIBLE);
            tvButtonTips.setText("必评");
            tvButtonTips.setTextColor(mContext.getResources().getColor(R.color.color_red_deep));
            tvButtonTips.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_common_white_st_red_radius_22));
        } else {
            tvButtonTips.setVisibility(View.VISIBLE);
            tvButtonTips.setText("选评");
            tvButtonTips.setTextColor(mContext.getResources().getColor(R.color.color_green_deep));
            tvButtonTips.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_common_white_st_green_radius_22));

        }

        // The page label wraps the index, so a slideindex of 3 gives 第3页.
        helper.setText(R.id.tv_index, "第" + item.getSlideindex() + "页");

        // 最后一条对话的人,1：提问人, 2：显示用户名, 3：教师, 4：助教
        switch (item.getLastchatusertype()) {
            case 1:
                helper.setText(R.id.tv_content, "提问人：" + item.getLastchatcontent());
                break;
            case 2:
                helper.setText(R.id.tv_content, item.getLastchatusername() + "：" + item.getLastchatcontent());
                break;
            case 3:
                helper.setText(R.id.tv_content, "教师：" + item.getLastchatcontent());
                break;
            case 4:
                helper.setText(R.id.tv_content, "助教：" + item.getLastchatcontent());
                break;
        }

        helper.setText(R.id.tv_time, item.getAnswerdate());
    }
}

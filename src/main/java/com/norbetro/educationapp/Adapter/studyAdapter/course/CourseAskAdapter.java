/*
 * Binds each question-thread summary into a list row laid out by course_ask_list_recycler_item: a
 * resized thumbnail loaded through Fresco, the slide page label, an unread dot, a handled or
 * unhandled badge, the question counts, the last message and the ask date. The list is handed to
 * the base adapter on construction, and the base adapter calls convert once for each visible row,
 * including rows it recycles.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.course;

import android.net.Uri;
import android.util.Log;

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
import com.norbetro.educationapp.Model.resp.studyResp.course.CourseAskQuestionResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;

import java.util.List;

public class CourseAskAdapter extends BaseQuickAdapter<CourseAskQuestionResp.DataBean, BaseViewHolder> {

    public CourseAskAdapter(List<CourseAskQuestionResp.DataBean> data) {
        super(R.layout.course_ask_list_recycler_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseAskQuestionResp.DataBean item) {
        try {
            SimpleDraweeView draweeView = helper.getView(R.id.img_news_narrow);
            // The request decodes the image at 80 by 60 dp converted to pixels, so large pictures
            // are not decoded at full size for a small thumbnail.
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(item.getHavepic()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(80), SizeUtils.dp2px(60))).build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(draweeView.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>())
                    .setImageRequest(imageRequest)
                    .build();
            draweeView.setController(controller);
        } catch (Exception e) {
            // If building the request fails, the controller is cleared so the recycled row does
            // not keep showing the previous item's image.
            Log.e("CourseAskAdapter", "Failed to load thumbnail", e);
            ((SimpleDraweeView) helper.getView(R.id.img_news_narrow)).setController(null);
        }
        helper.setText(R.id.tv_page, "第" + item.getSlideindex() + "页");
        // The dot is shown only when studentstatus is exactly 1, and any other value hides it.
        if (item.getStudentstatus() == 1) {
            helper.setVisible(R.id.iv_red_ball, true);
        } else {
            helper.setVisible(R.id.iv_red_ball, false);
        }
        // A status of exactly 1 gets the "not handled" text on the red shape, and every other
        // value gets "handled" on the green shape.
        if (item.getStatus() == 1) {
            helper.setText(R.id.iv_news_tips,"未被处理");
            helper.setBackgroundRes(R.id.iv_news_tips, R.drawable.shape_common_red_radius_11);
        } else {
            helper.setText(R.id.iv_news_tips,"已被处理");
            helper.setBackgroundRes(R.id.iv_news_tips, R.drawable.shape_common_green_radius_11);
        }
        // 发起问题总数
        helper.setText(R.id.tv_question_count, item.getChatcount() + "");
        // 未解决的问题个数
        helper.setText(R.id.tv_quesiton_not_solved_count, item.getChatcount() - item.getDealchatcount() + "");
        helper.setText(R.id.tv_content, item.getLastchatcontent());
        helper.setText(R.id.tv_time, item.getAskdate());
    }
}

/*
 * Fills the slide strip on the lesson screen, with the same layout and binding as the grid: time,
 * page label, a downsampled Fresco thumbnail, a question tag, and a selection marker at mPosition.
 * The difference is that the tag text also gets a color per state, one color for "有题" and another
 * for "已完成". setShowTips changes the selection and rebinds every item.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.course;

import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norbetro.educationapp.Model.resp.courseResp.OnCoursePPTSlideResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;

import java.util.List;

// 在线课堂界面 PPT recyclerView
public class OnCourseSlideAdapter extends BaseQuickAdapter<OnCoursePPTSlideResp.DataBean.SlideBean, BaseViewHolder> {

    /**
     * Zero-based selected position, starting at 0 so the first slide is marked initially.
     */
    private int mPosition = 0;  // 当前选中的位置

    public OnCourseSlideAdapter(List<OnCoursePPTSlideResp.DataBean.SlideBean> data) {
        super(R.layout.oncourse_ppt_slide_recycler_item, data);
    }

    /**
     * A full notifyDataSetChanged is used so that the old and new selected items both rebind.
     */
    public void setShowTips(int mPosition) {
        this.mPosition = mPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, OnCoursePPTSlideResp.DataBean.SlideBean item) {
        helper.setText(R.id.tv_time, item.getTeachingtime());
        helper.setText(R.id.tv_page, "第" + item.getSlideindex() + "页");
        try {
            SimpleDraweeView sdvPpt = helper.getView(R.id.img_ppt);
            // The thumbnail is decoded at roughly 64x48 dp converted to pixels rather than at the
            // source image size.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(item.getHavepic()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(64), SizeUtils.dp2px(48))).build();
            // Reusing the view's old controller lets Fresco update a recycled item in place.
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setOldController(sdvPpt.getController()).setControllerListener(new BaseControllerListener());
            PipelineDraweeController controller = (PipelineDraweeController) controllerBuilder.setImageRequest(imageRequest).build();
            sdvPpt.setController(controller);
        } catch (Exception e) {
            // On failure the controller is cleared so the item does not show a thumbnail left over
            // from its previous binding.
            Log.e("OnCourseSlideAdapter", "Failed to load slide thumbnail", e);
            ((SimpleDraweeView) helper.getView(R.id.img_ppt)).setController(null);
        }
        // Fetched once here so the text color can be set next to each label below.
        TextView tvHasQuestionTips = helper.getView(R.id.iv_has_question_tips);
        if (item.getQuestioncount() == 0) {
            helper.setVisible(R.id.iv_has_question_tips, false);
        } else {
            // The color is set in both branches so a recycled item never keeps the other state's
            // color.
            if (item.getIscomplete() == 0) {
                helper.setText(R.id.iv_has_question_tips, "有题");
                tvHasQuestionTips.setTextColor(Color.parseColor("#ff4a64"));
            } else {
                helper.setText(R.id.iv_has_question_tips, "已完成");
                tvHasQuestionTips.setTextColor(Color.parseColor("#00c2a0"));
            }
            helper.setVisible(R.id.iv_has_question_tips, true);
        }
        // Each item sets the marker visible or hidden explicitly, so only the item at mPosition
        // shows it after a rebind.
        if (mPosition == helper.getAdapterPosition()) {
            helper.setVisible(R.id.iv_selected, true);

        } else {
            helper.setVisible(R.id.iv_selected, false);
        }
    }
}

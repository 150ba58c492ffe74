/*
 * Fills a grid of PPT slide cells. Each cell shows its teaching time, a page label, a Fresco
 * thumbnail decoded at reduced size, a question tag, and a selection marker. Only the cell whose
 * adapter position equals mPosition shows the marker. setShowTips moves the marker and rebinds
 * every cell so the old marker is cleared.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.course;

import android.net.Uri;
import android.util.Log;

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

// 在线课堂 PPT gridView
public class OnCourseGridAdapter extends BaseQuickAdapter<OnCoursePPTSlideResp.DataBean.SlideBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first cell is marked before any setShowTips call.
     */
    private int mPosition = 0;  // 当前选中的位置


    public OnCourseGridAdapter(List<OnCoursePPTSlideResp.DataBean.SlideBean> data) {
        super(R.layout.oncourse_ppt_slide_recycler_item, data);
    }

    /**
     * notifyDataSetChanged rebinds all cells. That is what hides the marker on the previously
     * selected cell, not just shows the new one.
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
            // ResizeOptions ask the pipeline to downsample to about 64x48 dp in pixels. Large
            // slide images are then not decoded at full size for a small cell.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(item.getHavepic()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(64), SizeUtils.dp2px(48))).build();
            // Passing the old controller lets Fresco reuse it for a recycled cell instead of
            // building a fresh one every bind.
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setOldController(sdvPpt.getController()).setControllerListener(new BaseControllerListener());
            PipelineDraweeController controller = (PipelineDraweeController) controllerBuilder.setImageRequest(imageRequest).build();
            sdvPpt.setController(controller);
        } catch (Exception e) {
            // Any failure building the request is logged. The controller is then cleared so a
            // recycled cell does not keep showing the previous slide's image.
            Log.e("OnCourseGridAdapter", "Failed to load slide thumbnail", e);
            ((SimpleDraweeView) helper.getView(R.id.img_ppt)).setController(null);
        }

        // No questions hides the tag. Otherwise iscomplete 0 shows "有题", and any other value shows
        // "已完成".
        if (item.getQuestioncount() == 0) {
            helper.setVisible(R.id.iv_has_question_tips, false);
        } else {
            if (item.getIscomplete() == 0) {
                helper.setText(R.id.iv_has_question_tips, "有题");
            } else {
                helper.setText(R.id.iv_has_question_tips, "已完成");
            }
            helper.setVisible(R.id.iv_has_question_tips, true);
        }
        // Only one cell at a time matches mPosition. Every other cell hides the marker explicitly
        // because views are recycled.
        if (mPosition == helper.getAdapterPosition()) {
            helper.setVisible(R.id.iv_selected, true);

        } else {
            helper.setVisible(R.id.iv_selected, false);
        }
    }
}

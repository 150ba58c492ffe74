/*
 * Shows GIF rows, loading and auto-playing the animation only for items flagged as clicked. When
 * the final image arrives, a Fresco controller listener resizes the view to 240 dp wide, with a
 * height that follows the image's aspect ratio. Items that are not flagged are not touched by
 * convert. Any exception during binding is logged and the row stays as it was.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.evaluation;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.norbetro.educationapp.Model.data.EvaluationGifBean;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;

import java.util.List;

public class GifAdapter extends BaseQuickAdapter<EvaluationGifBean, BaseViewHolder> {

    public GifAdapter(List<EvaluationGifBean> data) {
        super(R.layout.gif_rv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationGifBean item) {
        try {
            // Only flagged items are loaded; for the others, nothing is set on the view.
            if (item.isIsclick()) {
                final SimpleDraweeView draweeView = helper.getView(R.id.frsco_img2);

                Uri uri = Uri.parse(item.getGifurl());

                // This params object is captured here and changed later inside the callback, once
                // the real image size is known.
                final ViewGroup.LayoutParams layoutParams = draweeView.getLayoutParams();

                // Resize the view to 240dp wide, keeping the image's aspect ratio
                ControllerListener controllerListener = new ControllerListener<ImageInfo>() {
                    @Override
                    public void onSubmit(String id, Object callerContext) {

                    }
                    @Override
                    public void onFinalImageSet(
                            String id,
                            ImageInfo imageInfo,
                            Animatable anim) {
                        // With no image info there is nothing to measure, so the view keeps its
                        // laid-out size.
                        if (imageInfo == null) {
                            return;
                        }
                        // x holds the image height and y its width.
                        int x = imageInfo.getHeight();
                        int y = imageInfo.getWidth();
                        layoutParams.width = SizeUtils.dp2px(240);
                        // The int product is divided as float and then truncated. At 3 px per dp
                        // the width is 720 px, and a 400-wide, 300-high image gets 720*300/400 =
                        // 540 px.
                        layoutParams.height = (int) (SizeUtils.dp2px(240) * x / (float) y);
                        draweeView.setLayoutParams(layoutParams);

                    }
                    @Override
                    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

                    }
                    @Override
                    public void onIntermediateImageFailed(String id, Throwable throwable) {

                    }
                    @Override
                    public void onFailure(String id, Throwable throwable) {
                    }
                    @Override
                    public void onRelease(String id) {

                    }
                };

                // Auto-play starts the GIF as soon as it is decoded. Handing over the old
                // controller lets Fresco reuse it for a recycled row.
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .setControllerListener(controllerListener)
                        .setAutoPlayAnimations(true)
                        .setOldController(draweeView.getController())
                        .build();

                draweeView.setController(controller);
            }
        } catch (Exception e) {
            // Failures are only logged, so one bad item does not stop the rest of the list from
            // binding.
            Log.e("GigAdapter", "Failed to bind gif item", e);
        }
    }
}

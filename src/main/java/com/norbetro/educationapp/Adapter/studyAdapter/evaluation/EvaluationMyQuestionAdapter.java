/*
 * Binds one question result per row: index, score rate, teacher level, the student's and the
 * teacher's comments, an optional answer picture and whether a GIF section is shown. Taps on the
 * picture, the GIF label and the answer label are not handled here. Each is forwarded to the
 * single MyQuestionListener with the row's adapter position, read at the moment of the tap. Every
 * click handler reads the listener field when it fires, so the listener can be set or replaced
 * after rows are bound.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.evaluation;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationMyQuestionListResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;

import java.util.List;

public class EvaluationMyQuestionAdapter extends BaseQuickAdapter<EvaluationMyQuestionListResp.DataBean.questionlistBean, BaseViewHolder> {

    /**
     * Receives row taps; while it is null, every tap is ignored.
     */
    private MyQuestionListener listener;

    public MyQuestionListener getListener() {
        return listener;
    }

    public void setListener(MyQuestionListener listener) {
        this.listener = listener;
    }

    public EvaluationMyQuestionAdapter(List<EvaluationMyQuestionListResp.DataBean.questionlistBean> data) {
        super(R.layout.evaluation_my_question_rv_item, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, EvaluationMyQuestionListResp.DataBean.questionlistBean item) {
        // Shown as a question number between the fixed prefix and suffix characters.
        helper.setText(R.id.tv_question_index, "第" + item.getIndex() + "题");
        // The rate is multiplied by 100 and concatenated without rounding or formatting, so the
        // shown digits are whatever the numeric type prints for the product.
        helper.setText(R.id.tv_question_percent, "(" + (item.getScorerate() * 100) +"%)");
        helper.setText(R.id.tv_teacher_level, "教师评价：" + item.getLevelname());
        // The GIF block is shown only when the item has at least one GIF. Both branches set the
        // visibility, so a recycled row never keeps the previous item's state.
        if (item.getGifs().isEmpty()) {
            helper.setVisible(R.id.rl_gif, false);
        } else {
            helper.setVisible(R.id.rl_gif, true);
        }
        // A null or empty comment shows the placeholder "无" instead of a blank field; the
        // teacher's text below follows the same rule.
        if (TextUtils.isEmpty(item.getAnswercomment())) {
            helper.setText(R.id.tv_my_notice, "无");
        } else {
            helper.setText(R.id.tv_my_notice, item.getAnswercomment());
        }
        if (TextUtils.isEmpty(item.getTeachertextevalution())) {
            helper.setText(R.id.tv_teacher_notice, "无");
        } else {
            helper.setText(R.id.tv_teacher_notice, item.getTeachertextevalution());
        }
        try {
            SimpleDraweeView sdv = helper.getView(R.id.sdv_image);
            // The picture is decoded downsampled to about 300x200 dp in pixels, which keeps large
            // uploads from being decoded at full size for a list row.
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(item.getHavepic()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(300), SizeUtils.dp2px(200)))
                    .build();
            // Passing the view's current controller lets Fresco reuse it when a recycled row is
            // rebound.
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(sdv.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>());
            sdv.setController(controller.setImageRequest(request).build());
            // The tap target is attached only after the request was built, so a row whose picture
            // failed to load has no picture tap.
            sdv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is taken at tap time rather than bind time, so it stays
                        // correct after items move. It can be RecyclerView.NO_POSITION while the
                        // row is being removed and is passed on unchanged.
                        listener.showPic(helper.getAdapterPosition());
                    }
                }
            });

        } catch (Exception e) {
            Log.e("EvaluationMyQuestion", "Failed to load picture", e);
            // If parsing or building throws, the image is cleared and the tap handler removed.
            // This stops a recycled row from showing or opening the picture of the item it
            // displayed before.
            SimpleDraweeView sdv = helper.getView(R.id.sdv_image);
            sdv.setImageURI((Uri) null);
            sdv.setOnClickListener(null);
        }
        TextView tvShowGif = helper.getView(R.id.tv_show_gif);
        TextView tvMyAnswer = helper.getView(R.id.tv_my_answer);
        tvShowGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.gifClick(helper.getAdapterPosition());
                }

            }
        });
        tvMyAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.myAnswerClick(helper.getAdapterPosition());
                }

            }
        });

    }

    /**
     * Each method receives the row's adapter position, which the caller resolves against its own
     * data list.
     */
    public interface MyQuestionListener {
        void showPic(int position);
        void gifClick(int position);
        void myAnswerClick(int position);
    }

}

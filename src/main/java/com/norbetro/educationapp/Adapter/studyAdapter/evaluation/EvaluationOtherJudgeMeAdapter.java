/*
 * Binds one peer evaluation of the user's answer per row. It reuses the same row layout as the
 * question adapter but labels the level and the comment heading with the evaluator name given at
 * construction. Taps on the picture, the GIF label and the answer label go to the
 * MyQuestionListener, with the adapter position read when the tap happens. The picture tap handler
 * is attached before the image load is tried, so it stays active even when the picture request
 * fails.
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
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationOtherJudgeListResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;

import java.util.List;

public class EvaluationOtherJudgeMeAdapter extends BaseQuickAdapter<EvaluationOtherJudgeListResp.DataBean, BaseViewHolder> {

    private MyQuestionListener listener;
    /**
     * Evaluator display name, prefixed to both the level label and the comment heading; set once
     * by the constructor.
     */
    private String mName;

    public MyQuestionListener getListener() {
        return listener;
    }

    public void setListener(MyQuestionListener listener) {
        this.listener = listener;
    }

    public EvaluationOtherJudgeMeAdapter(List<EvaluationOtherJudgeListResp.DataBean> data, String name) {
        super(R.layout.evaluation_my_question_rv_item, data);
        mName = name;
    }


    @Override
    protected void convert(final BaseViewHolder helper, EvaluationOtherJudgeListResp.DataBean item) {
        helper.setText(R.id.tv_question_index, "第" + item.getIndex() + "题");
        helper.setText(R.id.tv_question_percent, "(" + (item.getScorerate() * 100) +"%)");
        // With mName N and level name A, the label reads "N的评价：A".
        helper.setText(R.id.tv_teacher_level, mName + "的评价：" + item.getLevelname());
        // At least one GIF shows the GIF block; both branches set visibility, so recycled rows
        // never keep the old state.
        if (item.getGifs().isEmpty()) {
            helper.setVisible(R.id.rl_gif, false);
        } else {
            helper.setVisible(R.id.rl_gif, true);
        }
        if (TextUtils.isEmpty(item.getAnswercomment())) {
            helper.setText(R.id.tv_my_notice, "无");
        } else {
            helper.setText(R.id.tv_my_notice, item.getAnswercomment());
        }
        // The student's text evaluation goes into the same view the teacher text uses in the
        // shared layout. A null or empty value shows "无".
        if (TextUtils.isEmpty(item.getStudenttextevalution())) {
            helper.setText(R.id.tv_teacher_notice, "无");
        } else {
            helper.setText(R.id.tv_teacher_notice, item.getStudenttextevalution());
        }
        // Declared final so the click handler and the catch block both act on this same view.
        final SimpleDraweeView sdv = helper.getView(R.id.sdv_image);
        // Installed before the load attempt, so the picture remains tappable even if building the
        // request throws.
        sdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.showPic(helper.getAdapterPosition());
                }
            }
        });
        try {
            // Decoding is downsampled to about 300x200 dp in pixels to limit memory per row.
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(item.getHavepic()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(300), SizeUtils.dp2px(200)))
                    .build();
            // Handing over the old controller lets Fresco reuse it when a recycled row is rebound.
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(sdv.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>());
            sdv.setController(controller.setImageRequest(request).build());

        } catch (Exception e) {
            Log.e("EvaluationOtherJudgeMe", "Failed to load picture", e);
            // A null controller drops the previously shown image, so a recycled row shows nothing
            // rather than another item's picture.
            sdv.setController(null);
        }
        TextView tvShowGif = helper.getView(R.id.tv_show_gif);
        TextView tvMyAnswer = helper.getView(R.id.tv_my_answer);
        tvShowGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The adapter position is read at tap time, so it follows items that moved
                    // after binding.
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

        // Set on every bind, so the heading always names the current evaluator, e.g. "N的评语：".
        helper.setText(R.id.tv_teacher_notice_tips, mName + "的评语：");


    }

    /**
     * Each callback receives the row's adapter position, which the caller maps to its own data
     * list.
     */
    public interface MyQuestionListener {
        void showPic(int position);
        void gifClick(int position);
        void myAnswerClick(int position);
    }

}

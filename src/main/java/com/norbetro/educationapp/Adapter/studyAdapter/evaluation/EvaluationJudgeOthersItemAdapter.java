/*
 * Binds each question of a student's answers into a row with its number, score rate, three
 * evaluation levels, a comment, an optional GIF section and a question picture loaded through
 * Fresco. No tap is handled here. Each one is forwarded to the MyQuestionListener given to
 * setListener, together with the row's adapter position read at tap time. The student name passed
 * to the constructor labels the comment and answer views.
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
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationJudgeOthersItemResp;
import com.norbetro.educationapp.R;
import com.norbetro.educationapp.Utils.SizeUtils;

import java.util.List;

public class EvaluationJudgeOthersItemAdapter extends BaseQuickAdapter<EvaluationJudgeOthersItemResp.DataBean, BaseViewHolder> {
    /**
     * Stays null until setListener is called. Every click handler checks it, so taps before then
     * do nothing.
     */
    private MyQuestionListener listener;
    private String studentname = "";


    public MyQuestionListener getListener() {
        return listener;
    }

    public void setListener(MyQuestionListener listener) {
        this.listener = listener;
    }


    /**
     * The name is concatenated into labels, so a null name would make them begin with "null".
     */
    public EvaluationJudgeOthersItemAdapter(List<EvaluationJudgeOthersItemResp.DataBean> datas, String studentname) {
        super(R.layout.evaluation_judge_other_item_rv_item, datas);
        this.studentname = studentname;
    }

    @Override
    protected void convert(final BaseViewHolder helper, EvaluationJudgeOthersItemResp.DataBean item) {
        // Numbering is 1-based from the row's adapter position, so the first row (position 0)
        // reads 第1题.
        helper.setText(R.id.tv_question_index, "第" + (helper.getAdapterPosition() + 1) + "题");
        // Multiplying by 100.0 makes the result a double, so it always carries a decimal part. For
        // example, a rate of 1 is shown as (100.0%).
        helper.setText(R.id.tv_question_percent, "(" + item.getScorerate() * 100.0 + "%)");
        helper.setText(R.id.tv_student_notice_tips, studentname + "的留言");
        TextView teacherTv = helper.getView(R.id.tv_teacher_judge);
        // The three levels follow one rule: null shows a not-evaluated text at size 20, and a
        // value is shown at size 24 in scaled pixels. Both branches set the size because row views
        // are recycled.
        if (item.getTeacherlevel() == null) {
            teacherTv.setText("未评价");
            teacherTv.setTextSize(20);
        } else {
            teacherTv.setText(item.getTeacherlevel());
            teacherTv.setTextSize(24);
        }
        TextView studentTv = helper.getView(R.id.tv_me_judge);
        if (item.getStudentlevel() == null) {
            studentTv.setText("未评价");
            studentTv.setTextSize(20);
        } else {
            studentTv.setText(item.getStudentlevel());
            studentTv.setTextSize(24);
        }
        TextView answerTv = helper.getView(R.id.tv_all_judge);
        if (item.getEvalutorlevel() == null) {
            answerTv.setText("未评价");
            answerTv.setTextSize(20);
        } else {
            answerTv.setText(item.getEvalutorlevel());
            answerTv.setTextSize(24);
        }
        // TextUtils.isEmpty treats null and "" alike, so both show the none text.
        if (TextUtils.isEmpty(item.getAnswercomment())) {
            helper.setText(R.id.tv_my_notice, "无");
        } else {
            helper.setText(R.id.tv_my_notice, "" + item.getAnswercomment());
        }

        //判断我的答案是否有gif
        if (item.getGifs().isEmpty()) {
            // Reached when the GIF list is empty. getGifs() must not return null, because isEmpty
            // is called on it directly.
            helper.setVisible(R.id.rl_gif, false);
        } else {
            helper.setVisible(R.id.rl_gif, true);
        }


        //显示题目图片
        try {
            // Any exception while building the picture request clears only the picture and its
            // click listener. The bindings below still run.
            SimpleDraweeView sdv_image = helper.getView(R.id.sdv_image);
            // Uri.parse throws on a null havepic value, and that exception lands in the catch
            // below. The resize options ask Fresco to decode the picture at roughly 300 by 200 dp
            // rather than at full size.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(item.getHavepic()))
                    .setResizeOptions(new ResizeOptions(SizeUtils.dp2px(300), SizeUtils.dp2px(200)))
                    .build();

            // Passing the view's current controller lets Fresco reuse it when the row is rebound,
            // instead of building a new one on each bind.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(sdv_image.getController())
                    .setControllerListener(new BaseControllerListener<>())
                    .setImageRequest(imageRequest)
                    .build();
            sdv_image.setController(controller);
            // The position is read when tapped, not when bound, so it stays correct after rows
            // move. RecyclerView returns -1 if the row has no position at that moment.
            sdv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.showPic(helper.getAdapterPosition());
                    }
                }
            });
        } catch (Exception e) {
            Log.e("EvaluationJudgeOthers", "Failed to load question picture", e);
            // Clearing the controller and the listener keeps a recycled row from showing, or
            // opening, the previous question's picture.
            SimpleDraweeView sdv_image = helper.getView(R.id.sdv_image);
            sdv_image.setController(null);
            sdv_image.setOnClickListener(null);
        }
        TextView gifTv = helper.getView(R.id.tv_show_gif);

        // These are the same level views filled above, so the teacher level and the student level
        // double as buttons that open the matching notes.
        final TextView teacher_notice = helper.getView(R.id.tv_teacher_judge);
        final TextView my_notice = helper.getView(R.id.tv_me_judge);
        final TextView my_answer = helper.getView(R.id.tv_my_answer);
        teacher_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.showTeacherNotice(helper.getAdapterPosition());
                }
            }
        });
        my_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.showMeNotice(helper.getAdapterPosition());
                }
            }
        });
        my_answer.setText(studentname + "的答案");


        //显示动图
        gifTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.gifClick(helper.getAdapterPosition());
                }
            }
        });
        my_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.myAnswerClick(helper.getAdapterPosition());
                }
            }
        });
    }


    /**
     * Callbacks for the five tappable parts of a row. Each receives the row's adapter position, so
     * the host can look up the item in its own list.
     */
    public interface MyQuestionListener {
        void gifClick(int position);

        void myAnswerClick(int position);

        void showTeacherNotice(int position);

        void showMeNotice(int position);

        void showPic(int position);
    }
}

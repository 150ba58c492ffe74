/*
 * Renders one numbered tile per question and marks the tile at the fixed mPosition as current.
 * Each tile's status label comes from its own answerid and, for tiles that are not current, also
 * from the previous question's answerid. The label reads "可答题", "已提交" or "不可答题". mPosition is set
 * only in the constructor, so moving the highlight to another question needs a new adapter.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.course;

import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.resp.studyResp.course.CourseContinueQuestionResp;
import com.norbetro.educationapp.R;

import java.util.List;

// 在线课堂状态下题目item展示
public class CourseQuestionContinueItemAdapter extends BaseQuickAdapter<CourseContinueQuestionResp.DataBean.QuestionBean, BaseViewHolder> {
    /**
     * Zero-based adapter position of the highlighted tile, compared in convert against each
     * holder's position.
     */
    private int mPosition;

    public CourseQuestionContinueItemAdapter(List<CourseContinueQuestionResp.DataBean.QuestionBean> data,int mPosition) {
        super(R.layout.course_quest_item_recycler_item, data);
        this.mPosition = mPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseContinueQuestionResp.DataBean.QuestionBean item) {
        TextView tvQuestionIndex = helper.getView(R.id.tv_quesiton_index);
        TextView tvCompleteStatus = helper.getView(R.id.tv_complete_status);
        RelativeLayout llItem = helper.getView(R.id.ll_item);
        // The label is 1-based, so position 0 shows "1". Prefixing "" makes it a String, so the
        // CharSequence overload of setText runs and not the resource-id one.
        tvQuestionIndex.setText("" + (helper.getAdapterPosition() + 1));

        // The current tile's status depends only on its own answerid. The previous question is not
        // checked, so an unanswered current tile always shows "可答题".
        if (mPosition == helper.getAdapterPosition()) {
            tvQuestionIndex.setTextColor(Color.parseColor("#ffffff"));
            tvCompleteStatus.setTextColor(Color.parseColor("#ffffff"));
            llItem.setBackgroundColor(Color.parseColor("#ffa816"));

            //马上回顾余项状态(id为空,表示未答)
            if (item.getAnswerid() == null) {
                //直接可以答题
                tvCompleteStatus.setText("可答题");
            } else {
                //已提交答案
                tvCompleteStatus.setText("已提交");
            }
        } else {
            // For position 0 the lookup below asks for index -1, and List.get throws for a
            // negative index; the catch turns that into "不可答题".
            try {
                //当前题目answerId为空,且上一道题目已提交,则可答题
                if (item.getAnswerid() == null) {
                    // Example: position 2 is unanswered and position 1 is answered, so it shows
                    // "可答题". If position 1 is also unanswered, it shows "不可答题".
                    if (getData().get(helper.getAdapterPosition() - 1).getAnswerid() != null) {
                        tvCompleteStatus.setText("可答题");
                        tvCompleteStatus.setTextColor(Color.parseColor("#ff5043"));
                    } else {
                        //不可答题
                        tvCompleteStatus.setText("不可答题");
                        tvCompleteStatus.setTextColor(Color.parseColor("#ff5043"));
                    }
                } else {
                    tvCompleteStatus.setText("已提交");
                    tvCompleteStatus.setTextColor(Color.parseColor("#409eff"));
                }

            } catch (Exception e) {
                //没有上一道题目(第一道题目)时,为不可答题
                tvCompleteStatus.setText("不可答题");
                tvCompleteStatus.setTextColor(Color.parseColor("#ff5043"));
            }
            // These colors are reset on every non-current bind because views are recycled. Without
            // the reset, a tile that was once current would keep its white text and highlight
            // background.
            tvQuestionIndex.setTextColor(Color.parseColor("#1b1d1d"));
            llItem.setBackgroundColor(Color.parseColor("#eeeeee"));
        }
    }
}

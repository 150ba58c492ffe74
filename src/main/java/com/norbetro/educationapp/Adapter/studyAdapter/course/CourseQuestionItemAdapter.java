/*
 * Draws the question tiles for the on-course list and marks the tile at the fixed mPosition as
 * current. A tile's itemdesc wins first: "已超时" or "已推送" is shown as written, whatever the answerid
 * is. Only when neither matches does the status fall back to answerid. An answered tile shows
 * "已提交". An unanswered tile shows "可答题" if it is current or the previous tile was answered, and
 * "不可答题" otherwise. The current tile uses highlight colors, and the other tiles get a text color
 * per status.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.course;

import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseResp;
import com.norbetro.educationapp.R;

import java.util.List;

// 点击在线课堂进入题目item展示
public class CourseQuestionItemAdapter extends BaseQuickAdapter<OnCourseResp.DataBean, BaseViewHolder> {
    /**
     * Zero-based position of the highlighted tile. It is fixed at construction because no setter
     * is defined.
     */
    private int mPosition;

    public CourseQuestionItemAdapter(List<OnCourseResp.DataBean> data,int mPosition) {
        super(R.layout.course_quest_item_recycler_item, data);
        this.mPosition = mPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnCourseResp.DataBean item) {
        TextView tvQuestionIndex = helper.getView(R.id.tv_quesiton_index);
        TextView tvCompleteStatus = helper.getView(R.id.tv_complete_status);
        RelativeLayout llItem = helper.getView(R.id.ll_item);
        // Shown 1-based: adapter position 3 displays "4".
        tvQuestionIndex.setText("" + (helper.getAdapterPosition() + 1));

        // The current tile never consults its predecessor. An unanswered current tile whose
        // itemdesc matches neither string shows "可答题".
        if (mPosition == helper.getAdapterPosition()) {
            tvQuestionIndex.setTextColor(Color.parseColor("#ffffff"));
            tvCompleteStatus.setTextColor(Color.parseColor("#ffffff"));
            llItem.setBackgroundColor(Color.parseColor("#ffa816"));

            //马上回顾余项状态1(id为空,表示未答)
            // itemdesc :已超时 ,已推送
            if (item.getAnswerid() == null) {
                //直接可以答题
                if ("已超时".equals(item.getItemdesc())) {
                    // Calling equals on the literal means a null itemdesc just falls through to
                    // the next branch and throws nothing.
                    tvCompleteStatus.setText("已超时");
                } else if ("已推送".equals(item.getItemdesc())) {
                    tvCompleteStatus.setText("已推送");
                } else {
                    tvCompleteStatus.setText("可答题");
                }
            } else {
                //已答题
                if ("已超时".equals(item.getItemdesc())) {
                    tvCompleteStatus.setText("已超时");
                } else if ("已推送".equals(item.getItemdesc())) {
                    tvCompleteStatus.setText("已推送");
                } else
                    tvCompleteStatus.setText("已提交");
            }
        } else {
            //非当前题目的未答
            if (item.getAnswerid() == null) {
                {
                    // A timeout or push status overrides the predecessor check. An unanswered tile
                    // marked "已超时" shows that even if the previous tile was answered.
                    if ("已超时".equals(item.getItemdesc())) {
                        tvCompleteStatus.setText("已超时");
                        tvCompleteStatus.setTextColor(Color.parseColor("#ff5043"));
                    } else if ("已推送".equals(item.getItemdesc())) {
                        tvCompleteStatus.setText("已推送");
                        tvCompleteStatus.setTextColor(Color.parseColor("#ff5043"));
                    } else {
                        //当前题目answerId为空,且上一道题目已提交,则可答题
                        try {
                            // At position 0 this asks for index -1, which List.get rejects with an
                            // exception; the catch below maps that first tile to "不可答题".
                            if (getData().get(helper.getAdapterPosition() - 1).getAnswerid() != null) {
                                tvCompleteStatus.setText("可答题");
                                tvCompleteStatus.setTextColor(Color.parseColor("#ff5043"));
                            } else {
                                //不可答题
                                tvCompleteStatus.setText("不可答题");
                                tvCompleteStatus.setTextColor(Color.parseColor("#ff5043"));
                            }
                        } catch (Exception e) {
                            //没有上一道题目(第一道题目)时,为不可答题
                            tvCompleteStatus.setText("不可答题");
                            tvCompleteStatus.setTextColor(Color.parseColor("#ff5043"));
                        }
                    }
                }
            } else {
                //已提交答案
                if ("已超时".equals(item.getItemdesc())) {
                    // Answered tiles still show "已超时" or "已推送" first. Only an answered tile with
                    // neither itemdesc gets "已提交" in its own color.
                    tvCompleteStatus.setText("已超时");
                    tvCompleteStatus.setTextColor(Color.parseColor("#ff5043"));
                } else if ("已推送".equals(item.getItemdesc())) {
                    tvCompleteStatus.setText("已推送");
                    tvCompleteStatus.setTextColor(Color.parseColor("#ff5043"));

                } else {
                    tvCompleteStatus.setText("已提交");
                    tvCompleteStatus.setTextColor(Color.parseColor("#409eff"));
                }
            }
            // These are reset on each non-current bind so a recycled view that was once
            // highlighted loses its white text and highlight background.
            tvQuestionIndex.setTextColor(Color.parseColor("#1b1d1d"));
            llItem.setBackgroundColor(Color.parseColor("#eeeeee"));
        }
    }
}

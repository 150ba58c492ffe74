/*
 * Fills each row of the study exam list from an ExamResp.DataBean. Each row shows the test name,
 * labelled course, class and publish date, the time limit, the answered count against the total, a
 * status badge and a new-status icon.
 */
package com.norbetro.educationapp.Adapter.studyAdapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.resp.studyResp.ExamResp;
import com.norbetro.educationapp.R;

import java.util.List;

/**
 * Description:学习，考试列表适配器
 */

public class ExamAdapter extends BaseQuickAdapter<ExamResp.DataBean, BaseViewHolder> {

    public ExamAdapter(List<ExamResp.DataBean> data) {
        super(R.layout.study_exam_recycler_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamResp.DataBean item) {
        helper.setText(R.id.tv_specility_name, item.getTestname());
        helper.setText(R.id.tv_file_name, "课程：" + item.getCoursename());
        helper.setText(R.id.tv_file_name2, "班级：" + item.getClassname());
        helper.setText(R.id.tv_start_date, "发布时间：" + item.getStartdate());
        helper.setText(R.id.tv_time_limit, "" + item.getTimelimit());
        helper.setText(R.id.tv_join_quantity, "" + item.getAnswercount());
        // The total is the sum of the two counts parsed from strings, so answered 7 and unanswered
        // 3 give /10. A null or non-numeric count makes Integer.parseInt throw
        // NumberFormatException.
        helper.setText(R.id.tv_not_quantity, "/" + (Integer.parseInt(item.getNoanswercount()) + Integer.parseInt(item.getAnswercount())));

        // Status 2 shows the in-progress badge in green; any other status is shown as ended in
        // red.
        if (2 == item.getStatus()) {
            helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_study_item_green);
            helper.setText(R.id.tv_status_tips, "进行中");
        } else {
            helper.setText(R.id.tv_status_tips, "已结束");
            helper.setBackgroundRes(R.id.tv_status_tips, R.drawable.bg_study_item_red);
        }

        ImageView statusImg = helper.getView(R.id.tv_new_tips);
       // Newstatus 2 removes the icon from layout with GONE; any other value, including 0 or 1,
       // shows it.
       if ( item.getNewstatus()== 2 ) {
           statusImg.setVisibility(View.GONE);
        } else {
           statusImg.setVisibility(View.VISIBLE);
        }

    }

}

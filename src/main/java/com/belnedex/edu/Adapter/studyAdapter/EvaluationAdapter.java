/*
 * Binds each evaluation activity into an evaluation_recyclerview_item row with its name, class and
 * course labels. The status tips view is shown when the item is marked new.
 */
package com.belnedex.edu.Adapter.studyAdapter;

import com.belnedex.edu.Model.resp.studyResp.EvaluationListResp;
import com.belnedex.edu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EvaluationAdapter extends BaseQuickAdapter<EvaluationListResp.DataBean, BaseViewHolder> {


    public EvaluationAdapter(List<EvaluationListResp.DataBean> data) {
        super(R.layout.evaluation_recyclerview_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationListResp.DataBean item) {
        String name = item.getActivityname();
        helper.setText(R.id.tv_evaluation_name, name);
        String className = "班级：" + item.getClassname();
        helper.setText(R.id.tv_class_name, className);
        String courseName = "课程：" + item.getCoursename();
        helper.setText(R.id.tv_course_name, courseName);
        // Only isnew 1 shows the tips, and 0 or any other value hides them. The else branch resets
        // reused rows.
        if (item.getIsnew() == 1) {
            helper.setVisible(R.id.tv_status_tips, true);
        } else {
            helper.setVisible(R.id.tv_status_tips, false);
        }


    }
}

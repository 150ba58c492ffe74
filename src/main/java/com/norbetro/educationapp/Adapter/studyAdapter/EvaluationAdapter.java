/*
 * Fills each row of the course evaluation list with the activity name and labelled class and
 * course names. It also shows a new marker when the item is flagged.
 */
package com.norbetro.educationapp.Adapter.studyAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.resp.studyResp.EvaluationListResp;
import com.norbetro.educationapp.R;

import java.util.List;

/**
 * Description:学习，课程评价适配器
 */

public class EvaluationAdapter extends BaseQuickAdapter<EvaluationListResp.DataBean, BaseViewHolder> {

    public EvaluationAdapter(List<EvaluationListResp.DataBean> data) {
        super(R.layout.evaluation_recyclerview_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationListResp.DataBean item) {
        helper.setText(R.id.tv_evaluation_name, item.getActivityname());
        helper.setText(R.id.tv_class_name, "班级：" + item.getClassname());
        helper.setText(R.id.tv_course_name, "课程：" + item.getCoursename());

        // The marker shows only when isnew is exactly 1; 0, 2 or any other value hides it.
        if(item.getIsnew()==1){
            helper.setVisible(R.id.tv_status_tips, true);
        }else{
            helper.setVisible(R.id.tv_status_tips, false);
        }

    }

}

/*
 * Lists evaluation question types through BaseQuickAdapter: each row shows the chapter name and
 * folder name and a status tag coloured by whether the type has been chosen.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.evaluation;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EcaluationQuestionTypeResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class EvaluationChooseTypeAdapter extends BaseQuickAdapter<EcaluationQuestionTypeResp.DataBean, BaseViewHolder> {

    public EvaluationChooseTypeAdapter(List<EcaluationQuestionTypeResp.DataBean> data) {
        super(R.layout.evaluation_choose_question_rv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EcaluationQuestionTypeResp.DataBean item) {
        helper.setText(R.id.tv_index, item.getChaptername());
        helper.setText(R.id.tv_type, item.getFoldername());
        TextView status = helper.getView(R.id.tv_tips);
        // isselected 2 means chosen and shows 已选择 (selected) on a green background. Any other
        // value shows 未选择 (not selected) on red, and both branches always reset the text and the
        // background of recycled rows.
        if (item.getIsselected() == 2) {
            //已经选择
            status.setText("已选择");
            helper.setBackgroundRes(R.id.tv_tips, R.drawable.shape_common_green_radius_11);
        } else {
            status.setText("未选择");
            helper.setBackgroundRes(R.id.tv_tips, R.drawable.shape_common_red_radius_11);
        }

    }
}

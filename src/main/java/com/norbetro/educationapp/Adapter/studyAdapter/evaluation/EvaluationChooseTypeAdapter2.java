/*
 * Fills each list row with an entry's chapter name, folder name and a selected or not-selected
 * badge. BaseQuickAdapter inflates the row layout given in the constructor and calls convert once
 * per bound row.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.evaluation;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EcaluationQuestionTypeResp2;
import com.norbetro.educationapp.R;

import java.util.List;

public class EvaluationChooseTypeAdapter2 extends BaseQuickAdapter<EcaluationQuestionTypeResp2.DataBean.QuestionlistBean, BaseViewHolder> {

    public EvaluationChooseTypeAdapter2(List<EcaluationQuestionTypeResp2.DataBean.QuestionlistBean> datas) {
        super(R.layout.evaluation_choose_question_rv_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, EcaluationQuestionTypeResp2.DataBean.QuestionlistBean item) {
        helper.setText(R.id.tv_index, item.getChaptername());
        helper.setText(R.id.tv_type, item.getFoldername());
        TextView textView = helper.getView(R.id.tv_tips);
        // Only an isselected value of 2 counts as selected and gets the green badge. Any other
        // value, including 0, gets the red not-selected badge. Both branches set the text and the
        // background, so a recycled row never keeps the previous item's badge.
        if (item.getIsselected() == 2) {
            textView.setText("已选择");
            helper.setBackgroundRes(R.id.tv_tips, R.drawable.shape_common_green_radius_11);

        } else {
            textView.setText("未选择");
            helper.setBackgroundRes(R.id.tv_tips, R.drawable.shape_common_red_radius_11);
        }
    }
}

/*
 * Shows one row per student, with the student's name and three evaluation levels side by side: the
 * student level, the teacher level and the evaluator level.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.evaluation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationJudgeOthersListResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class EvaluationJudgeOthersAdapter extends BaseQuickAdapter<EvaluationJudgeOthersListResp.DataBean, BaseViewHolder> {

    public EvaluationJudgeOthersAdapter(List<EvaluationJudgeOthersListResp.DataBean> datas) {
        super(R.layout.evaluation_judge_others_rv_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationJudgeOthersListResp.DataBean item) {
        helper.setText(R.id.tv_student_name, "" + item.getUsername());
        helper.setText(R.id.tv_all_judge, item.getStudentlevel());
        // Only a missing teacher level is replaced by a dash. The student and evaluator levels are
        // passed to setText as they are.
        if (item.getTeacherlevel() == null) {
            helper.setText(R.id.tv_teacher_judge, "--");

        } else {
            helper.setText(R.id.tv_teacher_judge, item.getTeacherlevel());
        }
        helper.setText(R.id.tv_me_judge, item.getEvalutorlevel());

    }
}

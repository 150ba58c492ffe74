/*
 * Lists students for question analysis. Each row shows an overall-level badge and the student's
 * name with a partly masked student number. A missing level turns the badge red with an
 * unfinished-evaluation text, and a present level turns it green with the level name.
 */
package com.norbetro.educationapp.Adapter.studyAdapter.evaluation;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationMyQuestionListResp;
import com.norbetro.educationapp.R;

import java.util.List;

public class EvaluationQuestionAnalysisChooseStudentAdapter extends BaseQuickAdapter<EvaluationMyQuestionListResp.DataBean.studentBean, BaseViewHolder> {

    public EvaluationQuestionAnalysisChooseStudentAdapter(List<EvaluationMyQuestionListResp.DataBean.studentBean> data) {
        super(R.layout.evaluation_choose_student_rv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationMyQuestionListResp.DataBean.studentBean item) {

        TextView tvStudentLevel = helper.getView(R.id.tv_student_level);
        // A null or empty level gives the red "未完成评价" badge; otherwise the badge is green with the
        // "总评:" prefix. The background is set in both branches, so a recycled row never keeps the
        // other colour.
        if (item.getLevelname() == null || TextUtils.isEmpty(item.getLevelname())) {
            tvStudentLevel.setText("未完成评价");
            tvStudentLevel.setBackgroundResource(R.drawable.shape_common_red_radius_11);
        } else {
            tvStudentLevel.setText("总评:" + item.getLevelname());
            tvStudentLevel.setBackgroundResource(R.drawable.shape_common_green_radius_11);
        }

        // Show the name with the student number partly masked
        if (TextUtils.isEmpty(item.getStudentno())) {
            // With no student number, only the user name is shown.
            helper.setText(R.id.tv_student_name, item.getUsername());
        } else if (item.getStudentno().length() < 8) {
            // Lengths 5 to 7 keep all but the last four characters, so "123456" shows as
            // "(12****)".
            if (item.getStudentno().length() > 4) {
                helper.setText(R.id.tv_student_name, item.getUsername()
                        + "(" + item.getStudentno().substring(0, item.getStudentno().length() - 4) + "****)");
            } else {
                // Four characters or fewer are hidden entirely; "1234" also shows as "(****)".
                helper.setText(R.id.tv_student_name, item.getUsername()
                        + "(****)");
            }
        } else {
            // Eight or more characters keep the first two and the last two, so "12345678" becomes
            // "(12****78)".
            helper.setText(R.id.tv_student_name, item.getUsername()
                    + "(" + item.getStudentno().substring(0, 2) + "****" + item.getStudentno().substring(item.getStudentno().length() - 2, item.getStudentno().length()) + ")");
        }
    }

}

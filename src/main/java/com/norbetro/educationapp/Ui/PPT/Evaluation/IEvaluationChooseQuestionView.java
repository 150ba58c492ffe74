/*
 * Declares callbacks for drawing a question: one signals success, and the other delivers a
 * refresh-count response.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationChooseRefreshCountResp;

/**
 * 抽取题目
 */

public interface IEvaluationChooseQuestionView extends IBaseView {
    void chooseQuestionSuccess();

    void refreshCount(EvaluationChooseRefreshCountResp data);
}

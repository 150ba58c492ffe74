/*
 * Declares callbacks for the evaluation item screen: one delivers the evaluation list and the
 * other the question list, each as a response object.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationAnswerQuestionResp;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationItemResp;

/**
 * 评测元界面
 */

public interface IEvaluationItemView extends IBaseView {


    void getEvaluationListSuccess(EvaluationItemResp data);

    void getEvaluationQuestionListSuccess(EvaluationAnswerQuestionResp data);
}

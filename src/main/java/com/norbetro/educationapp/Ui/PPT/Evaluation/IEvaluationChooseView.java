/*
 * Declares callbacks for the question-selection screen, each carrying one response type.
 * getQuestioList and getQuestioList2 differ only in which question-type response class they
 * receive, so an implementer must handle both. getEvaluationQuestionListSuccess has the same
 * signature as the method of that name in IEvaluationItemView.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EcaluationQuestionTypeResp;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EcaluationQuestionTypeResp2;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationAnswerQuestionResp;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationChooseQuestionResp;

/**
 * 选题界面
 */

public interface IEvaluationChooseView extends IBaseView {


    void getQuestionList(EvaluationChooseQuestionResp evaluationChooseQuestionResp);

    void getQuestioList(EcaluationQuestionTypeResp data);
    void getQuestioList2(EcaluationQuestionTypeResp2 data);

    void getEvaluationQuestionListSuccess(EvaluationAnswerQuestionResp data);
}

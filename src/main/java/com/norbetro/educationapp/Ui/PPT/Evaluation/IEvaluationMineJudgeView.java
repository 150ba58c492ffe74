/*
 * Declares the two callbacks a screen implements to receive the response objects for the "mine
 * judge" evaluation lists, alongside the base view methods.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationMeJudgeQuestionResp;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationMineJudgeResp;

public interface IEvaluationMineJudgeView extends IBaseView{
    void getMeJudgeList(EvaluationMeJudgeQuestionResp resp);
    void getJudgeList(EvaluationMineJudgeResp resp);
}

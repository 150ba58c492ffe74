/*
 * Declares the callbacks for receiving the evaluation "other judge me" list response and a success
 * result carrying a string.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationOtherJudgeListResp;

public interface IEvaluationOtherJudgeMeView extends IBaseView{
    void getList(EvaluationOtherJudgeListResp resp);
    void downOthersSuccess(String stdanswer);
}

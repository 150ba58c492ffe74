/*
 * Declares the callbacks through which a screen receives its evaluation question list response and
 * a success result carrying a string.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationMyQuestionListResp;

public interface IEvaluationMyQuestionListView extends IBaseView {
    void getQuestionList(EvaluationMyQuestionListResp mResp);
    void downOthersSuccess(String stdanswer);
}

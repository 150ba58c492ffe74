/*
 * View contract, extending IBaseView, that receives an evaluation list response through its single
 * callback.
 */
package com.norbetro.educationapp.Ui.StudyFragment;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.EvaluationListResp;

public interface IEvaluationView extends IBaseView {

	void getEvalutionList(EvaluationListResp evaluationListResp);

}

/*
 * Declares the callback an implementing screen receives with analysis data, on top of the base
 * view contract.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationAnalysisResp;

public interface IEvaluationAnalysisView extends IBaseView {

  void getAnalysisSuccess(EvaluationAnalysisResp data);
}

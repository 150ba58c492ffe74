/*
 * Declares the single callback through which a screen receives the evaluation ranking response.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationRankResp;

public interface IEvaluationRankView extends IBaseView{
    void getRank(EvaluationRankResp resp);
}

/*
 * Declares a single callback that delivers the list of others to judge as one response object.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationJudgeOthersListResp;

public interface IEvaluationJudgeOthersListView extends IBaseView {

    void judgeList(EvaluationJudgeOthersListResp data);

}

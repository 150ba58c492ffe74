/*
 * Declares callbacks for judging others' items: one delivers the item-list response, and the other
 * a downloaded file path.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationJudgeOthersItemResp;

public interface IEvaluationJudgeOthersItemView extends IBaseView {
    void getList(EvaluationJudgeOthersItemResp data);

    void downOthersSuccess(String path);
}

/*
 * Declares callbacks for a downloaded path and for a finished judgement.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import com.norbetro.educationapp.Base.IBaseView;

public interface IEvaluationJudgeView extends IBaseView {

    void downOthersSuccess(String path);

    void judgeSuccess();
}

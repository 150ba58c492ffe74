/*
 * Declares one callback delivering the self question analysis response to the implementer.
 */
package com.norbetro.educationapp.Ui.PPT.Self;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfQuesitonAnalysisResp;

public interface ISelfQuestionAnalysisView extends IBaseView {
    void getQuestionListSuccess(SelfQuesitonAnalysisResp resp);
}

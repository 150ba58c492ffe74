/*
 * Declares one callback delivering the self-ask question response to the implementer.
 */
package com.norbetro.educationapp.Ui.PPT.Self;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfAskQuesitonResp;

public interface ISelfAskAnalysisView extends IBaseView {
    void getSelfAskSuccess(SelfAskQuesitonResp resp);

}

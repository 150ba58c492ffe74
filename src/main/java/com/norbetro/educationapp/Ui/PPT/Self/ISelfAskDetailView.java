/*
 * Declares callbacks delivering self-ask question details and a parameterless sendSuccess signal.
 */
package com.norbetro.educationapp.Ui.PPT.Self;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfAskQuestionDetailsResp;

public interface ISelfAskDetailView extends IBaseView {
    void getDetailsSuccess(SelfAskQuestionDetailsResp resp);

    void sendSuccess();
}

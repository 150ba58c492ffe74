/*
 * Declares callbacks delivering the self analysis response and PDF information, plus a
 * parameterless uploadSuccess signal.
 */
package com.norbetro.educationapp.Ui.PPT.Self;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfAnalysisResp;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfPdfInfoResp;

public interface ISelfAnalysisView extends IBaseView {
    void getAnalysisSuccess(SelfAnalysisResp resp);

    void uploadSuccess();

    void getPdfInfo(SelfPdfInfoResp resp);
}

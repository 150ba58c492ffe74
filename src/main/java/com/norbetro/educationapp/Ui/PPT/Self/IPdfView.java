/*
 * Declares callbacks for a PDF view: the self-study questions response, a downloaded file path and
 * a parameterless sendSuccess.
 */
package com.norbetro.educationapp.Ui.PPT.Self;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfQuestionsResp;

public interface IPdfView extends IBaseView {
    void getQuestionSuccess(SelfQuestionsResp resp);

    void onDownLoadSuccess(String filePath);

    void sendSuccess();
}

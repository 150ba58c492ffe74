/*
 * Declares callbacks for reply analysis: a downloaded file path with its chapter id, the analysis
 * response, a last-state int, and a parameterless getLastStateerror.
 */
package com.norbetro.educationapp.Ui.PPT.Reply.View;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyAnalysisResp;

public interface IReplyAnalysisView extends IBaseView {
    void downloadSuccess(String filePath, String chapterId);

    void getAnalysisSuccess(ReplyAnalysisResp resp);

    void getLastState(int state);

    void getLastStateerror();
}

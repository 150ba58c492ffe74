/*
 * Declares callbacks carrying a judge list response, the judging standards and a downloaded file
 * path.
 */
package com.norbetro.educationapp.Ui.PPT.Reply.View;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyJudgeListExceptStatusTwoResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyJudgeStandards;

public interface IReplyJudgeListExceptStatusTwoView extends IBaseView {
    void getJudgeList(ReplyJudgeListExceptStatusTwoResp resp);

    void getStandards(ReplyJudgeStandards standards);

    /**
     * Receives only the path, unlike the download callback in IReplyAnalysisView, which also
     * passes a chapter id.
     */
    void downloadSuccess(String filePath);
}

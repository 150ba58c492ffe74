/*
 * Declares callbacks for teammate analysis: initial data, chapter average scores and a finished
 * download.
 */
package com.norbetro.educationapp.Ui.PPT.Reply.View;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyLeaderDevideScoreChaptersAvgScoreResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyTeammatesAnalysisResp;

public interface IReplyTeammatesAnalysisView extends IBaseView {
    void getInit(ReplyTeammatesAnalysisResp resp);

    void getChaptersAvgScore(ReplyLeaderDevideScoreChaptersAvgScoreResp resp);

    /**
     * Passes both the local path and the file name, matching the download callback in
     * IReplyUploadingView.
     */
    void downSuccess(String filePath, String fileName);
}

/*
 * Declares callbacks delivering initial score-division data and per-chapter average scores, plus a
 * parameterless saveSuccess.
 */
package com.norbetro.educationapp.Ui.PPT.Reply.View;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyLeaderDevideScoreChaptersAvgScoreResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyLeaderDevideScoreResp;

public interface IReplyLeaderDevideScoreView extends IBaseView {
    void getInitData(ReplyLeaderDevideScoreResp resp);

    /**
     * Takes the same response type as IReplyTeammatesAnalysisView.getChaptersAvgScore, so both
     * receive identical average-score data.
     */
    void getChaptersAvgScore(ReplyLeaderDevideScoreChaptersAvgScoreResp resp);

    void saveSuccess();
}

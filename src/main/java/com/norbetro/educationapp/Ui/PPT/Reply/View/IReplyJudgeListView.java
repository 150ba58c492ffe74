/*
 * Declares callbacks for a judge list that receive the list response, judging standards, slide
 * information and a downloaded file path.
 */
package com.norbetro.educationapp.Ui.PPT.Reply.View;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyJudgeListResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyJudgeSlideResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyJudgeStandards;

public interface IReplyJudgeListView extends IBaseView {
    void getJudgeList(ReplyJudgeListResp resp);

    void getStandards(ReplyJudgeStandards standards);

    void getSlideListInfo(ReplyJudgeSlideResp resp);

    void downloadSuccess(String filePath);

    /**
     * Carries no data, so it can be invoked apart from the list and slide callbacks.
     */
    void hideSmartRefresh();
}

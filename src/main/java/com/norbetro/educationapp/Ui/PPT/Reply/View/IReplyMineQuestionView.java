/*
 * Declares one callback delivering the mine question list response to the implementer.
 */
package com.norbetro.educationapp.Ui.PPT.Reply.View;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMineQuesitonResp;

public interface IReplyMineQuestionView extends IBaseView {
    void getQuesitonListSuccess(ReplyMineQuesitonResp resp);
}

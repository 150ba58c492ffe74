/*
 * Declares callbacks for one's own question detail: the detail list response and a parameterless
 * sendAsk, as in the group variant.
 */
package com.norbetro.educationapp.Ui.PPT.Reply.View;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMineQuestionDetailResp;

public interface IReplyMineQuestionDetailView extends IBaseView {
    void getMineQuestionDetailList(ReplyMineQuestionDetailResp resp);

    void sendAsk();
}

/*
 * Declares callbacks for a group question detail: one carries the detail response, while sendAsk
 * and saveNoReply take no arguments.
 */
package com.norbetro.educationapp.Ui.PPT.Reply.View;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyGroupQuestionDetailResp;

public interface IReplyGroupQuestionDetailView extends IBaseView {
    void getGroupQuestionDetailList(ReplyGroupQuestionDetailResp resp);

    void sendAsk();

    void saveNoReply();
}

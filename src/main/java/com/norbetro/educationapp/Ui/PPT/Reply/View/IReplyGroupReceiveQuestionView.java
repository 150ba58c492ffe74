/*
 * Declares one callback handing an implementer the group received-question list response.
 */
package com.norbetro.educationapp.Ui.PPT.Reply.View;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyGroupReceiveQuestionResp;

public interface IReplyGroupReceiveQuestionView extends IBaseView {
    void getGroupQuestionListSuccess(ReplyGroupReceiveQuestionResp resp);
}

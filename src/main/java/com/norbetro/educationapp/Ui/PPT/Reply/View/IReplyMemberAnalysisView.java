/*
 * Declares one callback that delivers the member analysis response to the implementer.
 */
package com.norbetro.educationapp.Ui.PPT.Reply.View;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMemberAnalysisResp;

public interface IReplyMemberAnalysisView extends IBaseView {
    void getReplyMemberSuccess(ReplyMemberAnalysisResp resp);
}

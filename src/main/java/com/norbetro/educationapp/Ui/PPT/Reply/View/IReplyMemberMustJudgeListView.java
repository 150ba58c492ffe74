/*
 * Declares one getList callback delivering the member must-judge list response to the implementer.
 */
package com.norbetro.educationapp.Ui.PPT.Reply.View;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMemberMustJudgeListResp;

public interface IReplyMemberMustJudgeListView extends IBaseView {
    void getList(ReplyMemberMustJudgeListResp resp);
}

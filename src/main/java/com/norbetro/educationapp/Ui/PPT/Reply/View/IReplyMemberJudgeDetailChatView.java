/*
 * Declares one getChatList callback carrying the member judge detail chat response to the
 * implementer.
 */
package com.norbetro.educationapp.Ui.PPT.Reply.View;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMemberJudgeDetailChatResp;

public interface IReplyMemberJudgeDetailChatView extends IBaseView {
    void getChatList(ReplyMemberJudgeDetailChatResp resp);
}

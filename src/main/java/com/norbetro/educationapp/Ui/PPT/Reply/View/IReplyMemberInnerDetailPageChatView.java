/*
 * Declares one callback handing the implementer the chat list response for an inner detail page.
 */
package com.norbetro.educationapp.Ui.PPT.Reply.View;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMemberInnerDetailPageChatResp;

public interface IReplyMemberInnerDetailPageChatView extends IBaseView {
    void getChatList(ReplyMemberInnerDetailPageChatResp resp);
}

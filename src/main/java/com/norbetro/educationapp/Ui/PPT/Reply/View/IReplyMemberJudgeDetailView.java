/*
 * Declares one getList callback delivering the member judge detail response to the implementer.
 */
package com.norbetro.educationapp.Ui.PPT.Reply.View;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMemberJudgeDetailResp;

public interface IReplyMemberJudgeDetailView extends IBaseView {
    void getList(ReplyMemberJudgeDetailResp resp);
}

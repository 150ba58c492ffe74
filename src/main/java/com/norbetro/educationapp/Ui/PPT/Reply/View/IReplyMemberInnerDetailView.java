/*
 * Declares one getList callback whose argument is the member inner detail response.
 */
package com.norbetro.educationapp.Ui.PPT.Reply.View;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMemberInnerDetailResp;

public interface IReplyMemberInnerDetailView extends IBaseView {
    void getList(ReplyMemberInnerDetailResp resp);
}

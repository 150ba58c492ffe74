/*
 * Declares one getList callback carrying the inner detail page response; several member views
 * reuse that name with other types.
 */
package com.norbetro.educationapp.Ui.PPT.Reply.View;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMemberInnerDetailPageResp;

public interface IReplyMemberInnerDetailPageView extends IBaseView {
    void getList(ReplyMemberInnerDetailPageResp resp);
}

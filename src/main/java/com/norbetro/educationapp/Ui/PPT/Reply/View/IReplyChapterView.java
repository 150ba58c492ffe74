/*
 * Declares one callback through which an implementer receives the reply chapter list response.
 */
package com.norbetro.educationapp.Ui.PPT.Reply.View;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyChapterResp;

public interface IReplyChapterView extends IBaseView {
    void getChapterListSuccess(ReplyChapterResp resp);
}

/*
 * Declares two ranking callbacks, one receiving the group ranking response and one receiving the
 * single ranking response.
 */
package com.norbetro.educationapp.Ui.PPT.Reply.View;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyRankGroupResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyRankSingleResp;

public interface IReplyRankView extends IBaseView {
    void getGroupList(ReplyRankGroupResp resp);

    void getSingleList(ReplyRankSingleResp resp);
}

/*
 * Callbacks a presenter uses to deliver the user's own chat responses and to report a completed
 * downOthers action by message id.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss.View;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussMineChatAllResp;

public interface IDiscussChatMineView extends IBaseView {
    void getChatList(DiscussMineChatAllResp resp);
    void downOthersSuccess(String msgId);

    void getMineChatAll(DiscussMineChatAllResp resp);
}

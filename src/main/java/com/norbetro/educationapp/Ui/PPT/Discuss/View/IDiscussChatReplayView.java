/*
 * Callbacks that deliver a chat reply response and report a completed downOthers action by message
 * id.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss.View;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussChatReplayResp;

public interface IDiscussChatReplayView extends IBaseView {
    void getList(DiscussChatReplayResp resp);
    void downOthersSuccess(String msgId);
}

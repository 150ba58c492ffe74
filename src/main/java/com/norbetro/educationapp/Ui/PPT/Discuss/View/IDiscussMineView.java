/*
 * Callbacks for a discussion screen: a presenter delivers the theme response and the others' chat
 * list, and reports a completed downOthers action by message id.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss.View;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussChatOthersResp;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussChatThemeResp;

public interface IDiscussMineView extends IBaseView {
    void getThemeAndLight(DiscussChatThemeResp resp);
    void getChatList(DiscussChatOthersResp resp);

    void downOthersSuccess(String msgId);
}

/*
 * Adds delivery of a MessageResp list result to IBaseView.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.infoResp.MessageResp;

public interface IUserMessageView extends IBaseView {

    void messageListSuccess(MessageResp base);
}

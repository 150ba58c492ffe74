/*
 * Callback contract that adds delivery of a message detail, as UserAppealExitMessageResp, to
 * IBaseView.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.UserAppealExitMessageResp;

public interface IAppealExitMessageView extends IBaseView {
    /**
     * 消息详情
     * @param base
     */
    void messageDetail(UserAppealExitMessageResp base);
}

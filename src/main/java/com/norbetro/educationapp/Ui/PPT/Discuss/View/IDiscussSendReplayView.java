/*
 * Callback that reports a sent reply and carries back a message string.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss.View;

import com.norbetro.educationapp.Base.IBaseView;

public interface IDiscussSendReplayView extends IBaseView {
    void sendSuccess(String msg);
}

/*
 * Callback contract FeedBackActivity implements; sendSuccess is where it thanks the user and
 * closes.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import com.norbetro.educationapp.Base.IBaseView;

public interface IFeedBackView extends IBaseView {

    /**
     * 反馈成功
     */
    void sendSuccess();
}

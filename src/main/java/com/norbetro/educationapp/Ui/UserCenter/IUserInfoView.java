/*
 * Adds updateSuccess, which carries a message string, to IBaseView.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import com.norbetro.educationapp.Base.IBaseView;

public interface IUserInfoView extends IBaseView {
    /**
     * 更新成功
     */
    void updateSuccess(String msg);
}

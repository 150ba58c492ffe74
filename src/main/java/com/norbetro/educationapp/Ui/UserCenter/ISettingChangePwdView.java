/*
 * Adds two success callbacks to IBaseView: one for the password change and one for the phone
 * number update.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import com.norbetro.educationapp.Base.IBaseView;

public interface ISettingChangePwdView extends IBaseView {
    /**
     * 修改密码成功
     */
    void changePwdSuccess();

    /**
     * 更新手机号成功
     */
    void changePhoneSuccess();
}

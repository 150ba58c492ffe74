package com.norbetro.educationapp.Ui.account.accountView;

import com.norbetro.educationapp.Base.IBaseView;

/**
 * Forgotten-password screen, driven by ForgetPresenter.
 */
public interface IForgetView extends IBaseView {
    /** Result of the code check: "2" valid, "0" expired, else wrong. */
    void checkSMsSuccess(String data);
    void modifyPwdSuccess();
}

package com.norbetro.educationapp.Ui.account.accountView;

import com.norbetro.educationapp.Base.IBaseView;

/**
 * Screens that send and check an SMS code, driven by RegisterSendSmsPresenter.
 */
public interface IRegisterSmsView extends IBaseView {
    /** Result of the code check: "2" valid, "0" expired, else wrong. */
    void checkSms(String data);
    void registerSuccess();
}

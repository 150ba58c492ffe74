package com.norbetro.educationapp.Ui.account.accountView;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.accountResp.LoginResp;
import com.norbetro.educationapp.Model.resp.infoResp.ChangeCoreResp;

/**
 * Login screen, driven by AccountPresenter.
 */
public interface ILoginView extends IBaseView {
    void loginSuccess();
    void loginFailed();
    void loginError();
    void loginTokenFailed();
    /** The student number of this account is held by another account. */
    void loginConflict(LoginResp resp);
    /** Logged in, but the account has no student number yet. */
    void loginWithoutUserno(LoginResp resp);
    /** Reply to saving the student number. */
    void changeSuccess(ChangeCoreResp resp);
}

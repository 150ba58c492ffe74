package com.norbetro.educationapp.Ui.account.accountView;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.accountResp.LoginResp;

/**
 * Reset of school, number and name after a conflict, driven by ConflictPresenter.
 */
public interface IConflictView extends IBaseView {
    void reloginSuccess();
    /** The new details conflict again. */
    void reloginFailed(LoginResp resp);
}

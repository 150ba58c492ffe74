package com.norbetro.educationapp.Ui.account.accountView;

import com.norbetro.educationapp.Base.IBaseView;

/**
 * Appeal upload screen, driven by AppealPresenter.
 */
public interface IAppealView extends IBaseView {
    void appealSuccess();
}

package com.norbetro.educationapp.Ui.account.accountView;

import com.norbetro.educationapp.Base.IBaseView;

/**
 * Registration step 1, driven by RegisterPresenter (the reply of the validate call).
 */
public interface IRegisterView extends IBaseView {
    /** Phone and student number are free. */
    void checkSuccess();
    void phoneAlreadyRegister();
    /** The student number is already held by another account. */
    void infoExit();
}

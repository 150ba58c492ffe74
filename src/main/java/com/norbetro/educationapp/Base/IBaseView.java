/*
 * View callbacks for progress display, messages and sending users to login.
 */
package com.norbetro.educationapp.Base;

public interface IBaseView {
    void showProgress();
    void hideProgress();
    void showMsg(String msg);
    void goLogin();
}

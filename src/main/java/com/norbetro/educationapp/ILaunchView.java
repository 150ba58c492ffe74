/*
 * Version-check callbacks; LaunchActivity, which implements them, routes onward on failure or when
 * no newer release exists.
 */
package com.norbetro.educationapp;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.CommonVersionResp;

/**
 * The launch screen, driven by Presenter.CommonPresenter.
 */
public interface ILaunchView extends IBaseView {
    void versionSuccess(CommonVersionResp resp);
    void versionFailed();
}

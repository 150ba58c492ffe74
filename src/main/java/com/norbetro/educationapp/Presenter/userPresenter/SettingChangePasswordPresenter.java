/*
 * Drives the settings screen's password change, phone change and SMS-code request by turning each
 * call into a GET request and routing the parsed reply back to the ISettingChangePwdView held from
 * construction. The two change methods show a progress indicator first and hide it again on any
 * reply or error. They then branch on the response code: 200 goes to the matching success
 * callback, 401 to the login screen, and anything else to the server's message. sendSmsCode runs
 * without a progress indicator and reports only failures.
 */
package com.norbetro.educationapp.Presenter.userPresenter;

import com.norbetro.educationapp.Http.Api.AccountApi;
import com.norbetro.educationapp.Http.Api.CommonApi;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.UserCenter.ISettingChangePwdView;
import com.norbetro.educationapp.Utils.Convert;

/**
 * 设置修改密码界面P层
 */

public class SettingChangePasswordPresenter extends BasePresenter {

    /**
     * Only view this presenter talks to; every callback dereferences it without a null check, so
     * it must be non-null when passed to the constructor.
     */
    private ISettingChangePwdView mView;

    public SettingChangePasswordPresenter(ISettingChangePwdView iView) {
        this.mView = iView;
    }

    public void changePwd(String password) {
        mView.showProgress();
        requestGet(CommonApi.settingChangePwd(password), new EducationResp() {
            @Override
            public void onResp(String res) {
                // Hidden before parsing, so every reply path, including an unparseable one, clears
                // the indicator.
                mView.hideProgress();
                CommonResp resp = Convert.fromJson(res, CommonResp.class);
                if (resp != null) {
                    switch (resp.getCode()) {
                        case 200:
                            mView.changePwdSuccess();
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        // Any other code, for example 500 with msg "x", shows "x" to the user.
                        default:
                            mView.showMsg(resp.getMsg());
                            break;
                    }
                } else {
                    // Null from Convert.fromJson means the body did not parse into a CommonResp,
                    // so a fixed internal-server-error text is shown instead.
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a transport error only the indicator is cleared; no message is shown.
                mView.hideProgress();

            }
        }, mView);
    }

    public void changePhone(String phone, String sms) {
        mView.showProgress();
        // Same flow as changePwd, with the phone number and SMS code both placed into the request
        // built by CommonApi.
        requestGet(CommonApi.settingChangePhone(phone, sms), new EducationResp() {
            @Override
            public void onResp(String res) {
                mView.hideProgress();
                CommonResp resp = Convert.fromJson(res, CommonResp.class);
                if (resp != null) {
                    switch (resp.getCode()) {
                        case 200:
                            mView.changePhoneSuccess();
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(resp.getMsg());
                            break;
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }
        }, mView);
    }

    public void sendSmsCode(String phone) {
        requestGet(AccountApi.sendSmsCodeUrl(phone), new EducationResp() {
            @Override
            public void onResp(String res) {
                CommonResp resp = Convert.fromJson(res, CommonResp.class);
                if (resp != null) {
                    // Success is silent here; only a non-200 code surfaces the server message, and
                    // an unparseable reply shows nothing.
                    if (resp.getCode() != 200) {
                        mView.showMsg(resp.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the two change methods, a transport error is reported with the
                // exception's message.
                mView.showMsg(e.getMessage());
            }
        }, mView);
    }
}

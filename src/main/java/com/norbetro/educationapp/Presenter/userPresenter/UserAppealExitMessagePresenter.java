/*
 * Loads one detail record selected by an id and a type string and hands it to an
 * IAppealExitMessageView. getDetails shows a progress indicator, issues a GET built by CommonApi,
 * and hides the indicator on any reply or error. It then routes code 200 to messageDetail, 401 to
 * login and other codes to the server message.
 */
package com.norbetro.educationapp.Presenter.userPresenter;

import com.norbetro.educationapp.Http.Api.CommonApi;
import com.norbetro.educationapp.Model.resp.UserAppealExitMessageResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.UserCenter.IAppealExitMessageView;
import com.norbetro.educationapp.Utils.Convert;

/**
 * 申诉、撤课、词语修改请求P层
 */

public class UserAppealExitMessagePresenter extends BasePresenter {

    private IAppealExitMessageView mView;


    public UserAppealExitMessagePresenter(IAppealExitMessageView iView) {
        this.mView = iView;
    }

    public void getDetails(String id, String type) {
        mView.showProgress();
        requestGet(CommonApi.getAppealExitMessage(id, type), new EducationResp() {
            @Override
            public void onResp(String res) {
                mView.hideProgress();
                // A reply that fails to parse yields null and falls through to the fixed
                // internal-server-error text below.
                UserAppealExitMessageResp resp = Convert.fromJson(res, UserAppealExitMessageResp.class);
                if (resp != null) {
                    switch (resp.getCode()) {
                        case 200:
                            // The whole response object is passed on, so the view reads the data
                            // fields itself.
                            mView.messageDetail(resp);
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
}

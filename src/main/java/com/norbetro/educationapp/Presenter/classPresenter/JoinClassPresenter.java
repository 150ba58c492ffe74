/*
 * Joins the user to a class by code. userJoinClass shows progress, sends a GET to the join URL
 * through the inherited requestGet and parses the reply into CommonResp, and both callbacks hide
 * progress first.
 */
package com.norbetro.educationapp.Presenter.classPresenter;

import com.norbetro.educationapp.Http.Api.CommonApi;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.JoinClass.IJoinClassView;
import com.norbetro.educationapp.Utils.Convert;

public class JoinClassPresenter extends BasePresenter {
    private IJoinClassView mView;
    public JoinClassPresenter(IJoinClassView iJoinClassView) {
        mView = iJoinClassView;
    }
    public void userJoinClass(String code){
        mView.showProgress();
        requestGet(CommonApi.addCliassUrl(code), new EducationResp() {
            @Override
            public void onResp(String res) {
                mView.hideProgress();
                CommonResp resp = Convert.fromJson(res,CommonResp.class);
                if(resp!=null){
                    // A 200 reply hands the full CommonResp to joinResp, 401 triggers goLogin, and
                    // any other code shows the server message; a null parse result falls to the
                    // fixed fallback message.
                    int state = resp.getCode();
                    switch (state) {
                        case 200:
                            mView.joinResp(resp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(resp.getMsg());
                    }
                }else {
                    mView.showMsg("\u670d\u52a1\u5668\u5185\u90e8\u9519\u8bef");
                }
            }
            @Override
            public void onError(Throwable e) {
                // A failure hides progress without showing any message.
                mView.hideProgress();
            }
        },mView);
    }
}

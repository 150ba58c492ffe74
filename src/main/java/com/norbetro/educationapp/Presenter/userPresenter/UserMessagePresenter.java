/*
 * Fetches the user's message list for an IUserMessageView and reports a message id to the server.
 * getMessageList shows a progress indicator and hides it on any reply or error. It routes code 200
 * to messageListSuccess, 401 to login and other codes to the server message. saveMessageRecord
 * sends a GET carrying one message id and ignores the outcome.
 */
package com.norbetro.educationapp.Presenter.userPresenter;

import com.norbetro.educationapp.Http.Api.CommonApi;
import com.norbetro.educationapp.Model.resp.infoResp.MessageResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.UserCenter.IUserMessageView;
import com.norbetro.educationapp.Utils.Convert;

/**
 * 消息模块P层
 */

public class UserMessagePresenter extends BasePresenter {

    private IUserMessageView mView;

    public UserMessagePresenter(IUserMessageView iView) {
        this.mView = iView;
    }

    public void getMessageList() {
        mView.showProgress();
        requestGet(CommonApi.messageUrl(), new EducationResp() {
            @Override
            public void onResp(String res) {
                mView.hideProgress();
                // An unparseable reply yields null and leads to the fixed internal-server-error
                // text.
                MessageResp resp = Convert.fromJson(res, MessageResp.class);
                if (resp != null) {
                    switch (resp.getCode()) {
                        case 200:
                            // The whole MessageResp is passed on, so the view extracts the list
                            // itself.
                            mView.messageListSuccess(resp);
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
    public void saveMessageRecord(String id) {
        // Both callbacks are empty, so the view hears nothing whether this call succeeds or fails.
        requestGet(CommonApi.messageRecordUrl(id), new EducationResp() {
            @Override
            public void onResp(String result) {

            }
            @Override
            public void onError(Throwable e) {
            }
        }, mView);
    }
}

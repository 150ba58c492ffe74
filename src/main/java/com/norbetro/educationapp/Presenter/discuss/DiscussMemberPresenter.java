/*
 * Fetches the member list of a discussion group and forum for an IDiscussMemberView.
 * getDiscussMemberList shows progress and sends a GET to the URL built from the group and forum
 * ids. When the reply arrives it parses it as DiscussMemberResp and routes by code: 200 hands the
 * list to getMemberList, 401 opens login, and any other code shows the server's message.
 */
package com.norbetro.educationapp.Presenter.discuss;

import com.norbetro.educationapp.Http.Api.DiscussApi;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussMemberResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Discuss.View.IDiscussMemberView;
import com.norbetro.educationapp.Utils.Convert;

public class DiscussMemberPresenter extends BasePresenter {

    private IDiscussMemberView mView;

    public DiscussMemberPresenter(IDiscussMemberView view) {
        this.mView = view;
    }

    public void getDiscussMemberList(String groupId, String forumId) {
        mView.showProgress();
        requestGet(DiscussApi.getDiscussMemberUrl(groupId, forumId), new EducationResp() {
            @Override
            public void onResp(String json) {
                // Progress is dismissed first, so it closes on any reply, even one that does not
                // parse. A null parse result shows the fixed server-error text.
                mView.hideProgress();
                DiscussMemberResp resp = Convert.fromJson(json, DiscussMemberResp.class);
                if (resp != null) {
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            mView.getMemberList(resp);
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

/*
 * Fetches the analysis data for one discussion forum and hands it to an IDiscussAnalysisView.
 * getDiscussAnalysis shows progress and sends a GET to the URL built from the group and forum ids.
 * When the reply arrives it parses the JSON and routes by its code: 200 delivers the data, 401
 * sends the user to login, and any other code shows the server's message.
 */
package com.norbetro.educationapp.Presenter.discuss;

import com.norbetro.educationapp.Http.Api.DiscussApi;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussAnalysisResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Discuss.View.IDiscussAnalysisView;
import com.norbetro.educationapp.Utils.Convert;

public class DiscussAnalysisPresenter extends BasePresenter {

    private IDiscussAnalysisView mView;

    public DiscussAnalysisPresenter(IDiscussAnalysisView view) {
        this.mView = view;
    }

    public void getDiscussAnalysis(String groupId, String forumId) {
        mView.showProgress();
        requestGet(DiscussApi.getDiscussAnalysisUrl(groupId, forumId), new EducationResp() {
            @Override
            public void onResp(String json) {
                // Progress is hidden before parsing, so it closes on every reply, including one
                // that does not parse. A null parse result skips the code switch and shows the
                // fixed server-error text.
                mView.hideProgress();
                DiscussAnalysisResp resp = Convert.fromJson(json, DiscussAnalysisResp.class);
                if (resp != null) {
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            mView.getData(resp);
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

/*
 * Loads a class's discussion rankings into an IDiscussRankView, either per person or per team. The
 * two methods mirror each other: each shows progress, sends a GET for its own ranking URL, hides
 * progress on reply or error, and parses into its own response type. Both route by code: 200
 * delivers the list, 401 opens login, and any other code shows the server's message.
 */
package com.norbetro.educationapp.Presenter.discuss;

import com.norbetro.educationapp.Http.Api.DiscussApi;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussRankGroupResp;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussRankSingleResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Discuss.View.IDiscussRankView;
import com.norbetro.educationapp.Utils.Convert;

public class DiscussRankPresenter extends BasePresenter {

    private IDiscussRankView mView;

    public DiscussRankPresenter(IDiscussRankView view) {
        this.mView = view;
    }

    /**
     * 获取单人排行数据
     */
    public void getSingleRankData(String classId) {

        mView.showProgress();
        requestGet(DiscussApi.getDiscussClassRankUrl(classId), new EducationResp() {
            @Override
            public void onResp(String json) {
                mView.hideProgress();
                // The individual ranking is parsed as DiscussRankSingleResp and reaches the view
                // through getSingleGroupList. A null parse result shows the fixed server-error
                // text.
                DiscussRankSingleResp resp = Convert.fromJson(json, DiscussRankSingleResp.class);
                if (resp != null) {
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            mView.getSingleGroupList(resp);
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

    /**
     * 获取团体排行数据
     */
    public void getGroupListData(String classId) {

        mView.showProgress();
        // Follows the same flow as getSingleRankData but uses the team ranking URL, the
        // DiscussRankGroupResp type and the getGroupList callback, so the view receives the two
        // rankings through separate callbacks.
        requestGet(DiscussApi.getDiscussTeamRankUrl(classId), new EducationResp() {
            @Override
            public void onResp(String json) {
                mView.hideProgress();
                DiscussRankGroupResp resp = Convert.fromJson(json, DiscussRankGroupResp.class);
                if (resp != null) {
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            mView.getGroupList(resp);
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

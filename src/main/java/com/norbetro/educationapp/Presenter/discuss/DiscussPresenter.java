/*
 * Loads one page of the discussion list for a class and user into an IDiscussListView.
 * getDiscussListData sends a GET built from the class id, user id, page size and page index, then
 * parses the reply as DiscussResp. It routes by code: 200 calls getDiscussListSuccess, 401 opens
 * login, and any other code shows the server's message.
 */
package com.norbetro.educationapp.Presenter.discuss;

import com.norbetro.educationapp.Http.Api.DiscussApi;
import com.norbetro.educationapp.Model.resp.studyResp.DiscussResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.StudyFragment.IDiscussListView;
import com.norbetro.educationapp.Utils.Convert;

public class DiscussPresenter extends BasePresenter {

    private IDiscussListView mView;

    public DiscussPresenter(IDiscussListView view) {
        mView = view;
    }

    /**
     * 获取讨论列表数据
     */
    public void getDiscussListData(String classId, String userId, String pageSize, String pageIndex) {
        requestGet(DiscussApi.getDiscussListUrl(classId, userId, pageSize, pageIndex), new EducationResp() {
            @Override
            public void onResp(String json) {
                // Progress is hidden on any reply before parsing, and again on error. A reply that
                // parses to null shows the fixed server-error text.
                mView.hideProgress();
                DiscussResp resp = Convert.fromJson(json, DiscussResp.class);
                if (resp != null) {
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            mView.getDiscussListSuccess(resp);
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

/*
 * Serves a notice screen. getNoticeList loads notices filtered by a class name, getClassList loads
 * the class list, and saveNotiveRecord reports a notice id and a user id to the server. The two
 * loaders show a progress indicator and hide it on any reply or error. They route code 200 to the
 * view's data callback, 401 to login and other codes to the server message.
 */
package com.norbetro.educationapp.Presenter.userPresenter;

import com.norbetro.educationapp.Http.Api.CommonApi;
import com.norbetro.educationapp.Model.resp.classResp.ClassListResp;
import com.norbetro.educationapp.Model.resp.infoResp.NoticeResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.UserCenter.IUserNoticeView;
import com.norbetro.educationapp.Utils.Convert;

/**
 * 通知模块P层
 */

public class UserNoticePresenter extends BasePresenter {


    private IUserNoticeView mView;

    public UserNoticePresenter(IUserNoticeView iView) {
        this.mView = iView;
    }

    public void getNoticeList(String className) {
        mView.showProgress();
        // className goes straight into CommonApi.noticeListUrl as the filter.
        requestGet(CommonApi.noticeListUrl(className), new EducationResp() {
            @Override
            public void onResp(String res) {
                mView.hideProgress();
                // A null result means the body did not parse, which leads to the fixed
                // internal-server-error text.
                NoticeResp resp = Convert.fromJson(res, NoticeResp.class);
                if (resp != null) {
                    switch (resp.getCode()) {
                        case 200:
                            mView.getNotice(resp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(resp.getMsg());
                            break;
                    }
                }else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }
        }, mView);
    }

    public void getClassList() {
        mView.showProgress();
        requestGet(CommonApi.classListUrl(), new EducationResp() {
            @Override
            public void onResp(String res) {
                mView.hideProgress();
                ClassListResp resp = Convert.fromJson(res, ClassListResp.class);
                if (resp != null) {
                    // Same 200/401/other routing as getNoticeList, written as an if-else chain;
                    // the whole ClassListResp goes to the view.
                    if (resp.getCode() == 200) {
                        mView.getClassList(resp);
                    } else if (resp.getCode() == 401) {
                        mView.goLogin();
                    } else {
                        mView.showMsg(resp.getMsg());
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

    public void saveNotiveRecord(String noticeId,String userid){
        // Both callbacks are empty, so the view is never told the result. The user id is supplied
        // by the caller rather than read from EducationApplication.
        requestGet(CommonApi.noticeRecordUrl(noticeId, userid), new EducationResp() {
            @Override
            public void onResp(String result) {

            }
            @Override
            public void onError(Throwable e) {
            }
        }, mView);
    }
}

/*
 * Fetches a class schedule by uuid and hands it to an IScheduleView, using the same sequence of
 * show progress, GET, parse and branch on code as the other class presenters.
 */
package com.norbetro.educationapp.Presenter.classPresenter;

import com.norbetro.educationapp.Http.Api.CommonApi;
import com.norbetro.educationapp.Model.resp.classResp.ScheduleResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.JoinClass.IScheduleView;
import com.norbetro.educationapp.Utils.Convert;

public class SchedulePresenter extends BasePresenter {
    private IScheduleView mView;
    public SchedulePresenter(IScheduleView iScheduleView) {
        mView = iScheduleView;
    }
    public void getScheduleData(String uuid){
        mView.showProgress();
        requestGet(CommonApi.scheduleUrl(uuid), new EducationResp() {
            @Override
            public void onResp(String res) {
                mView.hideProgress();
                ScheduleResp resp = Convert.fromJson(res,ScheduleResp.class);
                // There is no else branch here, so when parsing yields null the view only sees
                // progress hidden and gets no message.
                if(resp!=null){
                    int code = resp.getCode();
                    // A 200 reply delivers the parsed ScheduleResp to getScheduleSuccess, 401
                    // calls goLogin, and any other code shows the server message.
                    switch (code) {
                        case 200:
                            mView.getScheduleSuccess(resp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(resp.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors also end silently, apart from hiding progress.
                mView.hideProgress();
            }
        },mView);
    }
}

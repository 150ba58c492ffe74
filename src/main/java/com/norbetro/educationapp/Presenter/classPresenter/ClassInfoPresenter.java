/*
 * Loads class details, files a request to leave a class, and fetches the state of that request,
 * each as a GET through the inherited requestGet with an EducationResp callback and the view. All
 * three methods follow one pattern: show progress, hide it first in either callback, parse the
 * JSON into a response type, then branch on its code. A 200 reply passes the parsed object or a
 * success signal to IClassInfoView, 401 sends the user to login through goLogin, and any other
 * code shows the server message. A null parse result shows a fixed fallback message, and transport
 * errors only hide progress.
 */
package com.norbetro.educationapp.Presenter.classPresenter;

import com.norbetro.educationapp.Http.Api.CommonApi;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Model.resp.classResp.ClassInfoResp;
import com.norbetro.educationapp.Model.resp.classResp.ExitInfoResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.JoinClass.IClassInfoView;
import com.norbetro.educationapp.Utils.Convert;

public class ClassInfoPresenter extends BasePresenter {
    private IClassInfoView mView;
    public ClassInfoPresenter(IClassInfoView iClassInfoView) {
        mView = iClassInfoView;
    }
    /**
     * Fetches details for the class identified by id. The whole ClassInfoResp is passed to
     * classInfoSuccess, so the view reads the fields it needs.
     */
    public void getClassInfo(String id){
        mView.showProgress();
        requestGet(CommonApi.classInfoUrl(id), new EducationResp() {
            @Override
            public void onResp(String res) {
                mView.hideProgress();
                ClassInfoResp resp = Convert.fromJson(res,ClassInfoResp.class);
                if(resp!=null){
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            mView.classInfoSuccess(resp);
                            break;
                        // 401 is the only code routed to login instead of a message, both here and
                        // in the other two methods.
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

            // A failed request shows no message; the view only loses its progress indicator.
            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }
        },mView);
    }
    /**
     * Sends a leave-class appeal made of classCode and the user's msg. A 200 reply carries no
     * payload to the view, only the appealExitSuccess call.
     */
    public void uploadExitMSG(String classCode,String msg){
        mView.showProgress();
        requestGet(CommonApi.appealExitClassUrl(classCode, msg), new EducationResp() {
            @Override
            public void onResp(String res) {
                mView.hideProgress();
                CommonResp resp = Convert.fromJson(res,CommonResp.class);
                if(resp!=null){
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            mView.appealExitSuccess();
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
                mView.hideProgress();
            }
        },mView);
    }
    /**
     * Looks up the appeal for a class code and passes the parsed ExitInfoResp to exitInfo.
     */
    public void getExitInfo(String code){
        mView.showProgress();
        requestGet(CommonApi.appealInfoUrl(code), new EducationResp() {
            @Override
            public void onResp(String res) {
                mView.hideProgress();
                ExitInfoResp resp = Convert.fromJson(res,ExitInfoResp.class);
                if(resp!=null){
                    // Inside the callback this local shadows the code parameter; the class code
                    // has already been used to build the URL.
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            mView.exitInfo(resp);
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
                mView.hideProgress();
            }
        },mView);
    }
}

/*
 * Changes the user's nickname within a class through a GET built from the class code and the new
 * name, reporting to an IChangeCoreView. Progress is shown before the request and hidden first in
 * both callbacks. A 200 reply passes the parsed ChangeCoreResp to changeSuccess, 401 calls
 * goLogin, other codes show the server message, and a null parse result shows a fixed fallback
 * message.
 */
package com.norbetro.educationapp.Presenter.classPresenter;

import com.norbetro.educationapp.Http.Api.CommonApi;
import com.norbetro.educationapp.Model.resp.infoResp.ChangeCoreResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.UserCenter.IChangeCoreView;
import com.norbetro.educationapp.Utils.Convert;

public class ClassPrivateInfoPresenter extends BasePresenter {
    private IChangeCoreView mView;
    public ClassPrivateInfoPresenter(IChangeCoreView iChangeCoreView) {
        mView = iChangeCoreView;
    }
    public void changeClassPrivateInfo(String classCode,String nickName){
        mView.showProgress();
        requestGet(CommonApi.getChangePrivateInfo(classCode, nickName), new EducationResp() {
            @Override
            public void onResp(String res) {
                mView.hideProgress();
                ChangeCoreResp resp = Convert.fromJson(res,ChangeCoreResp.class);
                if(resp!=null){
                    int state = resp.getCode();
                    switch (state) {
                        case 200:
                            mView.changeSuccess(resp);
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
                // A request failure only hides progress and shows no message.
                mView.hideProgress();
            }
        },mView);
    }
}

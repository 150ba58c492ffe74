/*
 * Checks whether a registration can go ahead by sending the phone, user number and school id to
 * the register-check URL, then drives the registration view from the reply. registerChcek shows
 * progress and issues a GET through the inherited requestGet, passing an EducationResp callback
 * and the view. Both callback branches hide progress before doing anything else. The JSON reply is
 * parsed into RegisterCheckResp; a 200 code is refined by the userexists flag, and any other code
 * shows the server message.
 */
package com.norbetro.educationapp.Presenter.accountPresenter;

import com.norbetro.educationapp.Http.Api.AccountApi;
import com.norbetro.educationapp.Model.resp.accountResp.RegisterCheckResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.account.accountView.IRegisterView;
import com.norbetro.educationapp.Utils.Convert;

public class RegisterPresenter extends BasePresenter {
    private IRegisterView mView;
    public RegisterPresenter(IRegisterView iRegisterView) {
        mView = iRegisterView;
    }
    /**
     * Starts the check without blocking; the outcome reaches the view later through onResp or
     * onError, since the method returns nothing.
     */
    public void registerChcek(String phone,String userNo,String schoolId){
        mView.showProgress();
        requestGet(AccountApi.registerCheckUrl(phone, userNo, schoolId), new EducationResp() {
           @Override
           public void onResp(String res) {
               mView.hideProgress();
               // If Convert.fromJson yields null, the else branch shows a fixed fallback message
               // instead of touching resp.
               RegisterCheckResp resp = Convert.fromJson(res,RegisterCheckResp.class);
               if(resp!=null){
                   int code = resp.getCode();
                   switch (code) {
                       case 200:
                           int userexists = resp.getData().getUserexists();
                           // Only the values 0, 1 and 2 reach the view: 0 calls checkSuccess, 1
                           // calls phoneAlreadyRegister and 2 calls infoExit. Any other value
                           // leaves the view with progress hidden and nothing shown.
                           switch (userexists) {
                               case 0:
                                   mView.checkSuccess();
                                   break;
                               case 1:
                                   mView.phoneAlreadyRegister();
                                   break;
                               case 2:
                                   mView.infoExit();
                                   break;
                           }
                           break;
                       // Every non-200 code, including 400, 401 and 403, ends with resp.getMsg()
                       // being shown, so the separate labels do not change behaviour.
                       case 400:
                       case 403:
                          mView.showMsg(resp.getMsg());
                           break;
                       case 401:
                           mView.showMsg(resp.getMsg());
                           break;
                       default:
                           mView.showMsg(resp.getMsg());
                           break;
                   }
               }else {
                   mView.showMsg("\u670d\u52a1\u5668\u5185\u90e8\u9519\u8bef");
               }
           }

           @Override
           public void onError(Throwable e) {
                mView.hideProgress();
                mView.showMsg(e.getMessage());
           }
       },mView);
    }
}

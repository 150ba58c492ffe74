/*
 * Handles password reset for an IForgetView: sending an SMS code, checking it and setting a new
 * password, each as a GET whose URL carries the phone number. Only modifyPwd shows progress. A
 * null parse gives no feedback in any of the three methods. Network errors are silent in checkSms,
 * only close progress in modifyPwd, and show the exception text in sendSmsCode.
 */
package com.norbetro.educationapp.Presenter.accountPresenter;

import com.norbetro.educationapp.Http.Api.AccountApi;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.account.accountView.IForgetView;
import com.norbetro.educationapp.Utils.Convert;

public class ForgetPresenter extends BasePresenter {

    private IForgetView mView;

    public ForgetPresenter(IForgetView mView) {
        this.mView = mView;
    }

    /**
     * On 200 only the response's data field, not the whole response, goes to checkSMsSuccess; any
     * other code shows the server message.
     */
    public void checkSms(String phone, String code) {
        requestGet(AccountApi.checkSmsUrl(phone,code), new EducationResp() {
            @Override
            public void onResp(String result) {
                CommonResp response = Convert.fromJson(result,CommonResp.class);
                if(response != null){
                    if(response.getCode() == 200){
                        mView.checkSMsSuccess(response.getData());
                    }
                    else{
                        mView.showMsg(response.getMsg());
                    }
                }
            }



            @Override
            public void onError(Throwable e) {

            }
        },mView);
    }

    /**
     * The phone and new password go into the URL from AccountApi.modifyPwdUrl. On 200 the view
     * first shows a fixed message and then gets modifyPwdSuccess; other codes show only the server
     * message.
     */
    public void modifyPwd(String phone, String pwd) {
        mView.showProgress();
        requestGet(AccountApi.modifyPwdUrl(phone,pwd), new EducationResp() {
            @Override
            public void onResp(String result) {
                mView.hideProgress();
                CommonResp response = Convert.fromJson(result,CommonResp.class);
                if(response != null){
                    if(response.getCode() == 200){
                        mView.showMsg("修改成功，请重新登陆");
                        mView.modifyPwdSuccess();
                    }else{
                        mView.showMsg(response.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }
        },mView);
    }

    /**
     * A successful send is silent: only a non-200 code reaches the view, as the server message, so
     * the view hears nothing when the code was sent.
     */
    public void sendSmsCode(String phone) {

        requestGet(AccountApi.sendSmsCodeUrl(phone), new EducationResp() {
            @Override
            public void onResp(String result) {
                CommonResp response = Convert.fromJson(result,CommonResp.class);
                if(response != null){
                    if(response.getCode() != 200){
                        mView.showMsg(response.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showMsg(e.getMessage());
            }
        },mView);
    }
}

/*
 * Handles the SMS step of registration: sending a code to a phone, verifying the code the user
 * typed, and submitting the full registration. Each method issues a GET through the inherited
 * requestGet with an EducationResp callback and the view, parses the JSON into a response type and
 * reports to IRegisterSmsView. Only register shows and hides progress; the two SMS calls run
 * without a progress indicator. A successful registration saves the reply through
 * UserInfo.saveUserInfo before registerSuccess is called.
 */
package com.norbetro.educationapp.Presenter.accountPresenter;

import com.norbetro.educationapp.Http.Api.AccountApi;
import com.norbetro.educationapp.Model.UserInfo;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Model.resp.accountResp.RegisterSuccessResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.account.accountView.IRegisterSmsView;
import com.norbetro.educationapp.Utils.Convert;

public class RegisterSendSmsPresenter extends BasePresenter {
    private IRegisterSmsView mView;
    public RegisterSendSmsPresenter(IRegisterSmsView iRegisterSmsView) {
        mView = iRegisterSmsView;
    }
    /**
     * Verifies the entered SMS code for the account. On 200 the response data object goes to
     * checkSms as it is; any other code shows the server message.
     */
    public void checkSmsCode(String account,String code){
        requestGet(AccountApi.checkSmsUrl(account, code), new EducationResp() {
            @Override
            public void onResp(String res) {
                CommonResp resp = Convert.fromJson(res,CommonResp.class);
                if(resp!=null){
                    // This local shadows the method's code parameter inside the callback, so from
                    // here on code is the status carried in the reply, not the SMS code.
                    int code = resp.getCode();
                    if(code==200){
                        mView.checkSms(resp.getData());
                    }else{
                        mView.showMsg(resp.getMsg());
                    }
                }else{
                    mView.showMsg("\u670d\u52a1\u5668\u5185\u90e8\u9519\u8bef");
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        },mView);
    }
    /**
     * Asks the server to send a code to the phone. Success is silent, and only a non-200 reply
     * shows its message; a null parse result shows nothing at all.
     */
    public void sendSmsCode(String phone){
        requestGet(AccountApi.sendSmsCodeUrl(phone), new EducationResp(){
            @Override
            public void onResp(String res) {
                CommonResp resp = Convert.fromJson(res,CommonResp.class);
                if(resp!=null){
                    int code = resp.getCode();
                    if(code!=200){
                        mView.showMsg(resp.getMsg());
                    }
                }
             }
            @Override
            public void onError(Throwable e) {
              mView.showMsg(e.getMessage());
             }
        },mView);
    }
    /**
     * Submits every registration field, including the SMS code, in a single GET; progress stays
     * visible until either callback runs.
     */
    public void register(String phone,String password,String userName,String schoolId,String userNo,String inviteCode,String smsCode){
        mView.showProgress();
        requestGet(AccountApi.registerUrl(phone, password,userName,schoolId,userNo,inviteCode,smsCode), new EducationResp() {
            @Override
            public void onResp(String res) {
                mView.hideProgress();
                RegisterSuccessResp resp = Convert.fromJson(res,RegisterSuccessResp.class);
                if(resp!=null){
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            // Saving first keeps the order fixed: whatever the view does in
                            // registerSuccess runs after the user data is stored.
                            UserInfo.saveUserInfo(resp);
                            mView.registerSuccess();
                            break;
                        // 400, 403, 401 and any other non-200 code all show the server message.
                        case 400:
                        case 403:
                        case 401:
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
                // Here the message is shown before progress is hidden, the reverse of the order
                // used in onResp.
                mView.showMsg(e.getMessage());
                mView.hideProgress();
            }
        },mView);
    }
}

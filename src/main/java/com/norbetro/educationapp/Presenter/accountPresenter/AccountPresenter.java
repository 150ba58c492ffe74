/*
 * Handles password login and saving a user number for an ILoginView. doLogin maps the login reply
 * onto one of several view outcomes. A non-duplicate login that has a user number is stored
 * through UserInfo.saveUserInfo before success is reported. A missing number or a duplicate
 * session passes the whole reply to the view and stores nothing. saveUserno sends a user id,
 * token, number and school id, and passes the ChangeCoreResp to the view on success.
 */
package com.norbetro.educationapp.Presenter.accountPresenter;

import android.text.TextUtils;

import com.norbetro.educationapp.Http.Api.AccountApi;
import com.norbetro.educationapp.Model.UserInfo;
import com.norbetro.educationapp.Model.resp.accountResp.LoginResp;
import com.norbetro.educationapp.Model.resp.infoResp.ChangeCoreResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.account.accountView.ILoginView;
import com.norbetro.educationapp.Utils.Convert;

public class AccountPresenter extends BasePresenter{

    private ILoginView mView;

    public AccountPresenter(ILoginView mView){
        this.mView = mView;
    }

    public void doLogin(String phone, String pwd) {
        // The phone and password go into the URL built by AccountApi.loginUrl, and the request is
        // a GET.
        mView.showProgress();
        requestGet(AccountApi.loginUrl(phone,pwd), new EducationResp() {
            @Override
            public void onResp(String result) {
                mView.hideProgress();
                LoginResp response = Convert.fromJson(result,LoginResp.class);
                if(response != null){
                    switch (response.getCode()){
                        case 200:
                            // A duplicate value of 0 lets login proceed; any other value sends the
                            // full reply to loginConflict without saving user info.
                            if(response.getData().getDuplicate() == 0){
                                // The user number is trimmed first, so a value of only spaces
                                // counts as missing. That case goes to loginWithoutUserno, and the
                                // stored user info is left as it was.
                                if(TextUtils.isEmpty(response.getData().getUser().getUserno().trim())){
                                    mView.loginWithoutUserno(response);
                                }else{
                                    // Saving comes before loginSuccess so that whatever
                                    // loginSuccess triggers already sees the new user.
                                    UserInfo.saveUserInfo(response);
                                    mView.loginSuccess();
                                }
                            }else{
                                mView.loginConflict(response);
                            }
                            break;
                        // 400 and 403 show the server message, exactly like the default branch.
                        case 400:
                            mView.showMsg(response.getMsg());
                            break;
                        case 403:
                            mView.showMsg(response.getMsg());
                            break;
                        // 401 maps to loginTokenFailed here rather than the goLogin used by the
                        // other presenters.
                        case 401:
                            mView.loginTokenFailed();
                            break;
                        default:
                            mView.showMsg(response.getMsg());
                            break;
                    }
                }else{
                    // An unparsable reply calls loginFailed while a network error calls
                    // loginError, so the view can tell the two apart.
                    mView.loginFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                mView.loginError();
            }
        },mView);
    }


    /**
     * Progress is hidden on reply and on error but never shown here, so callers pair this with
     * their own showProgress call.
     */
    public void saveUserno(String userId,String token, String userNo,String schoolId) {
        requestGet(AccountApi.saveUserNo(userId,token,userNo,schoolId), new EducationResp() {
            @Override
            public void onResp(String result) {
                mView.hideProgress();
                ChangeCoreResp response = Convert.fromJson(result,ChangeCoreResp.class);
                if(response != null){
                    switch (response.getCode()){
                        case 200:
                            mView.changeSuccess(response);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(response.getMsg());
                            break;
                    }
                }else{
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }
        },mView);
    }
}

/*
 * Resubmits a login for an IConflictView, using a user id, name, school id and user number, and
 * stores the user only when the server reports no duplicate session. Progress is shown before the
 * GET and hidden on any reply or network error. A duplicate reply goes back to the view as the
 * full response. 400, 403 and unlisted codes show the server message, and a null parse shows a
 * fixed one.
 */
package com.norbetro.educationapp.Presenter.accountPresenter;

import com.norbetro.educationapp.Http.Api.AccountApi;
import com.norbetro.educationapp.Model.UserInfo;
import com.norbetro.educationapp.Model.resp.accountResp.LoginResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.account.accountView.IConflictView;
import com.norbetro.educationapp.Utils.Convert;

public class ConflictPresenter extends BasePresenter {

    private IConflictView mView;

    public ConflictPresenter(IConflictView mView) {
        this.mView = mView;
    }

    /**
     * The success path follows AccountPresenter.doLogin but has no user number check; the number
     * is supplied as an argument and sent in the URL.
     */
    public void relogin(String userId, String userName,String schoolId,String userNo) {
        mView.showProgress();
        requestGet(AccountApi.reloginUrl(userId,userName,schoolId,userNo), new EducationResp() {
            @Override
            public void onResp(String result) {
                mView.hideProgress();
                LoginResp response = Convert.fromJson(result,LoginResp.class);
                if(response != null){
                    switch (response.getCode()){
                        case 200:
                            // saveUserInfo runs before reloginSuccess so the stored user is in
                            // place when the view proceeds; any non-zero duplicate value skips
                            // saving and calls reloginFailed.
                            if(response.getData().getDuplicate() == 0){
                                UserInfo.saveUserInfo(response);
                                mView.reloginSuccess();
                            }else{
                                mView.reloginFailed(response);
                            }
                            break;
                        case 400:
                            mView.showMsg(response.getMsg());
                            break;
                        case 403:
                            mView.showMsg(response.getMsg());
                            break;
                        case 401:
                            // 401 is ignored here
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

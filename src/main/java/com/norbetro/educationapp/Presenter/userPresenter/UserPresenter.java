/*
 * Backs the home user screen. getRedTips fetches red-tip data and reports it through the pair
 * redTipsS and redTipsF. uploadAvatar posts a new avatar image to the editAvatar URL against an
 * IUserView. The upload uses the 200/401/other routing: success with the reply data, the login
 * screen, or the server message.
 */
package com.norbetro.educationapp.Presenter.userPresenter;

import android.app.Activity;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Api.CommonApi;
import com.norbetro.educationapp.Model.data.ExamFileBean;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Model.resp.UserRedTipsResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.HomeFragment.IUserView;
import com.norbetro.educationapp.Utils.Convert;
import com.norbetro.educationapp.Utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * User P-Layer
 */

public class UserPresenter extends BasePresenter {

    private IUserView mView;


    public UserPresenter(IUserView iView) {
        this.mView = iView;
    }

    public void getRedTips() {
        requestGet(CommonApi.getUserRedTips(), new EducationResp() {
            @Override
            public void onResp(String result) {
                UserRedTipsResp resp = Convert.fromJson(result, UserRedTipsResp.class);
                // Only a parsed reply with code 200 reaches redTipsS. A non-200 code, an
                // unparseable reply and a transport error all end in redTipsF, so the view has a
                // single failure path and gets neither the server message nor a login redirect
                // here.
                if (resp != null) {
                    if (resp.getCode() != 200) {
                        mView.redTipsF();
                    } else {
                        mView.redTipsS(resp);
                    }
                } else {
                    mView.redTipsF();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.redTipsF();
            }
        }, mView);
    }

    public void uploadAvatar(String path, Activity a) {
        String url = CommonApi.editAvatar();
        Map<String, String> params = new HashMap<>();
        // Builds the multipart form fields from the user held by EducationApplication, so a
        // logged-in user must be present.
        params.put("userid", EducationApplication.getUserInfo().getUSER_ID());
        params.put("token", EducationApplication.getUserInfo().getUSER_TOKEN());

        List<ExamFileBean> list = new ArrayList<>();
        ExamFileBean bean = new ExamFileBean();
        bean.setPath(path);
        // The key is "avatar" plus the current millisecond count, for example 12345 gives
        // "avatar12345", so uploads made at different moments get different keys.
        bean.setQuestionId("avatar" + TimeUtils.getNowTimeMills());
        list.add(bean);
        requestPostWithFile(url, new EducationResp() {
            @Override
            public void onResp(String result) {
                CommonResp resp = Convert.fromJson(result, CommonResp.class);
                if (resp != null) {
                    switch (resp.getCode()) {
                        case 200:
                            // The reply's data field is handed to updateSuccess unchanged.
                            mView.updateSuccess(resp.getData());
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
                // A transport error is shown with the exception's message.
                mView.showMsg(e.getMessage());
            }
        }, mView, params, list, "avatar", a, ".png");
    }
}

/*
 * Edits the user's profile fields and avatar for an IUserInfoView. updateUserInfo sends all seven
 * text fields in one GET built by CommonApi. uploadAvatar posts an image file with the user's id
 * and token through requestPostWithFile. Both route reply code 200 to a success path, 401 to login
 * and other codes to the server message, and neither shows a progress indicator.
 */
package com.norbetro.educationapp.Presenter.userPresenter;

import android.app.Activity;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Api.CommonApi;
import com.norbetro.educationapp.Model.data.ExamFileBean;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.UserCenter.IUserInfoView;
import com.norbetro.educationapp.Utils.Convert;
import com.norbetro.educationapp.Utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * User Info Presenter
 */

public class UserInfoPresenter extends BasePresenter {

    private IUserInfoView mView;

    public UserInfoPresenter(IUserInfoView iView) {
        this.mView = iView;
    }

    public void updateUserInfo(String nickname,String gender,String birthday,String telephone,String wechat,String address,String intro) {
        // Arguments go to CommonApi.updateUserUrl in the order nickname, gender, birthday,
        // telephone, wechat, address, intro, which must match its parameter order.
        requestGet(CommonApi.updateUserUrl(nickname, gender, birthday, telephone, wechat, address, intro), new EducationResp() {
            @Override
            public void onResp(String res) {
                CommonResp resp = Convert.fromJson(res, CommonResp.class);
                // An unparseable reply gives null and is dropped here with no message, unlike in
                // uploadAvatar.
                if (resp != null) {
                    switch (resp.getCode()) {
                        case 200:
                            // Success is reported only as a fixed message through showMsg; no view
                            // callback receives new data.
                            mView.showMsg("修改成功");
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(resp.getMsg());
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, mView);

    }

    public void uploadAvatar(String path, Activity a) {
        String url = CommonApi.editAvatar();
        Map<String, String> params = new HashMap<>();
        // User id and token come from EducationApplication, so a logged-in user must be present.
        params.put("userid", EducationApplication.getUserInfo().getUSER_ID());
        params.put("token", EducationApplication.getUserInfo().getUSER_TOKEN());

        List<ExamFileBean> list = new ArrayList<>();
        ExamFileBean bean = new ExamFileBean();
        bean.setPath(path);
        // The key is "avatar" followed by the current millisecond count, for example 12345 gives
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
                // A transport error is shown to the user with the exception's message.
                mView.showMsg(e.getMessage());
            }
        }, mView, params, list, "avatar", a, ".png");
    }
}

/*
 * Sends user feedback text with optional images as a multipart POST. sendFeedBace puts the
 * logged-in user's id and token plus the text into a form map and wraps each image path in an
 * ExamFileBean. It hands both to requestPostWithFile, and the reply code then selects sendSuccess,
 * login, or the server message on the IFeedBackView.
 */
package com.norbetro.educationapp.Presenter.userPresenter;

import android.app.Activity;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Api.CommonApi;
import com.norbetro.educationapp.Model.data.ExamFileBean;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.UserCenter.IFeedBackView;
import com.norbetro.educationapp.Utils.Convert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投诉P层
 */

public class UserFeedPresenter extends BasePresenter {

    private IFeedBackView mView;

    public UserFeedPresenter(IFeedBackView iView) {
        this.mView = iView;
    }

    public void sendFeedBace(String content, List<String> imgs, Activity a) {
        String url = CommonApi.getAppFeed();
        Map<String, String> params = new HashMap<>();
        // Reads the current user from EducationApplication, which must hold a logged-in user or
        // this dereference fails.
        params.put("userid", EducationApplication.getUserInfo().getUSER_ID());
        params.put("token", EducationApplication.getUserInfo().getUSER_TOKEN());
        params.put("content", content);

        List<ExamFileBean> list = new ArrayList<>();
        ExamFileBean bean = null;
        // imgs must be non-null; an empty list sends only the form fields. Each image gets a
        // 1-based key, so three paths become feedback_1, feedback_2 and feedback_3 in list order.
        for (int i = 0; i < imgs.size(); i++) {
            // A fresh bean on each pass keeps the list entries distinct even though the variable
            // is reused.
            bean = new ExamFileBean();
            bean.setPath(imgs.get((i)));
            bean.setQuestionId("feedback_" + (i + 1));
            list.add(bean);
        }
        // The trailing arguments, the label "feedback", the activity and ".png", are passed to the
        // upload helper together with the view, form map and file list.
        requestPostWithFile(url, new EducationResp() {
            @Override
            public void onResp(String result) {
                CommonResp resp = Convert.fromJson(result, CommonResp.class);
                if (resp != null) {
                    switch (resp.getCode()) {
                        case 200:
                            mView.sendSuccess();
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

            }
        }, mView, params, list, "feedback", a, ".png");
    }
}

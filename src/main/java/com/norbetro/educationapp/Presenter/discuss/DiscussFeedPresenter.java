/*
 * Posts a reply to a forum topic as a multipart request that carries text fields and attached
 * files. saveFeed builds the form fields from the logged-in user's id and token plus the forum,
 * group, content and referred reply id. It turns each attachment that has a URL into an
 * ExamFileBean and sends fields and files together through requestPostWithFile. A 200 reply calls
 * feedSuccess.
 */
package com.norbetro.educationapp.Presenter.discuss;

import android.app.Activity;
import android.text.TextUtils;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Api.DiscussApi;
import com.norbetro.educationapp.Model.data.DiscussSendDataBean;
import com.norbetro.educationapp.Model.data.ExamFileBean;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Discuss.View.IDiscussFeedView;
import com.norbetro.educationapp.Utils.Convert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscussFeedPresenter extends BasePresenter {

    private IDiscussFeedView mView;

    public DiscussFeedPresenter(IDiscussFeedView view) {
        this.mView = view;
    }

    public void saveFeed(String forumId, String groupId, String content, String replayId, List<DiscussSendDataBean> data, Activity activity) {
        String url = DiscussApi.feedUrl();
        Map<String, String> map = new HashMap<>();
        map.put("userid", EducationApplication.getUserInfo().getUSER_ID());
        map.put("token", EducationApplication.getUserInfo().getUSER_TOKEN());
        map.put("forumid", forumId);
        map.put("groupid", groupId);
        map.put("content", content);
        map.put("referdetailid", replayId);
        // Only entries with a non-empty URL become upload parts: three attachments of which one
        // has an empty URL yield two ExamFileBeans. The numeric type travels in the questionId
        // field as a string, so type 2 becomes "2". If a name is null, string concatenation sends
        // it as the text "null".
        ArrayList<ExamFileBean> sendData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (!TextUtils.isEmpty(data.get(i).getUrl())) {
                ExamFileBean eb = new ExamFileBean();
                eb.setPath(data.get(i).getUrl());
                eb.setQuestionId("" + data.get(i).getType());
                eb.setFilename("" + data.get(i).getName());
                sendData.add(eb);
            }
        }
        // The beans are sent under the part name "file", with the Activity passed along. onError
        // is empty, so a failed upload shows nothing to the user.
        requestPostWithFile(url, new EducationResp() {
            @Override
            public void onResp(String json) {
                CommonResp resp = Convert.fromJson(json, CommonResp.class);
                if (resp != null) {
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            mView.feedSuccess();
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
        }, mView, map, sendData, "file", activity);
    }
}

/*
 * Posts a new discussion topic as a multipart request with text fields and attached files.
 * sendDiscuss puts the logged-in user's id and token, the forum, the group and the content into
 * form fields. It turns each attachment with a URL into an ExamFileBean and sends fields and files
 * together through requestPostWithFile. Unlike the reply form in DiscussFeedPresenter, it carries
 * no referred reply id.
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
import com.norbetro.educationapp.Ui.PPT.Discuss.View.IDiscussSendReplayView;
import com.norbetro.educationapp.Utils.Convert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscussSendPresenter extends BasePresenter {

    private IDiscussSendReplayView mView;

    public DiscussSendPresenter(IDiscussSendReplayView view) {
        this.mView = view;
    }

    public void sendDiscuss(String forumId, String groupId, String content, List<DiscussSendDataBean> data, Activity activity) {
        String url = DiscussApi.sendUrl();
        Map<String, String> map = new HashMap<>();
        map.put("userid", EducationApplication.getUserInfo().getUSER_ID());
        map.put("token", EducationApplication.getUserInfo().getUSER_TOKEN());
        map.put("forumid", forumId);
        map.put("groupid", groupId);
        map.put("content", content);
        // Attachments with an empty URL are dropped: of four entries where one has no URL, three
        // are uploaded. The type number is sent as questionId text, and a null name is sent as the
        // string "null".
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
        requestPostWithFile(url, new EducationResp() {
            @Override
            public void onResp(String json) {
                CommonResp resp = Convert.fromJson(json, CommonResp.class);
                if (resp != null) {
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            // On success the reply's data field is passed to sendSuccess. onError
                            // below is empty, so a failed upload gives no feedback.
                            mView.sendSuccess(resp.getData());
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

/*
 * Loads and sends chat messages for an evaluation sub-activity through an IEvaluationChatView.
 * getMsgList sends a GET and, on 200, hands the parsed EvaluationChatMsgResp to the view. sendmsg
 * posts the text, its type and sender, the user's id and token, and any images as a multipart
 * request. Both route 401 to login and other codes to the server message, and a body that yields
 * no object shows a fixed message. Neither method shows a progress indicator.
 */
package com.norbetro.educationapp.Presenter.evaluation;

import android.app.Activity;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Api.EvaluationApi;
import com.norbetro.educationapp.Model.data.ExamFileBean;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationChatMsgResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Evaluation.IEvaluationChatView;
import com.norbetro.educationapp.Utils.Convert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluationChatPresenter extends BasePresenter {

    private IEvaluationChatView mView;

    public EvaluationChatPresenter(IEvaluationChatView view) {
        mView = view;
    }

    public void getMsgList(String activityId, String userId,String evaluatorid) {
        String url = EvaluationApi.getEvaluationChat(activityId, userId,evaluatorid);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String s) {
                EvaluationChatMsgResp resp = Convert.fromJson(s, EvaluationChatMsgResp.class);
                if (resp != null) {
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            mView.getChatList(resp);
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

            // Transport errors while loading are ignored; nothing is reported to the view.
            @Override
            public void onError(Throwable throwable) {

            }
        },mView);
    }

    /**
     * userId is sent as studentid, while the userid parameter always comes from the logged-in user
     * in EducationApplication, so the two values can differ.
     */
    public void sendmsg(String userId, String activityId,String chatcontent,String chattype,String chatuser, List<String> imagepath, Activity activity,String evaluatorId)
    {
        String url = EvaluationApi.getSendChatUrl();
        Map<String, String> params = new HashMap<>();
        params.put("userid", EducationApplication.getUserInfo().getUSER_ID());
        params.put("token", EducationApplication.getUserInfo().getUSER_TOKEN());
        params.put("subactivityid", activityId);
        params.put("studentid", userId);
        params.put("chatcontent", chatcontent);
        params.put("chattype", chattype);
        params.put("chatuser", chatuser);
        // The evaluator id is sent under the key evalutorid, spelled as written here.
        params.put("evalutorid",evaluatorId);
        List<ExamFileBean> fileList = new ArrayList<>();
        // imagepath must not be null, and an empty list sends the message with no files. Each
        // image is labelled by its position; for example, the third image gets chatImage2.
        for (int i = 0; i < imagepath.size(); i++) {
            ExamFileBean file = new ExamFileBean();
            file.setPath(imagepath.get(i));
            file.setQuestionId("chatImage" + i);
            fileList.add(file);
        }
        // The strings chatimage and .png are passed through to the inherited requestPostWithFile
        // together with the parameters and image list.
        requestPostWithFile(url, new EducationResp() {
            @Override
            public void onResp(String s) {
                CommonResp resp = Convert.fromJson(s, CommonResp.class);
                if (resp != null) {
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            mView.sendMsg();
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
            public void onError(Throwable throwable) {
                // The throwable's own message is shown, which can be null for exceptions created
                // without one.
                mView.showMsg(throwable.getMessage());
            }
        }, mView, params, fileList,"chatimage",activity,".png");
    }
}

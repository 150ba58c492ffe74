/*
 * Reads the chat thread for one of the user's questions and posts new questions into it.
 * getReplyMineQuestionChatList issues a GET with no progress indicator and hands a 200 reply to
 * the view's detail-list callback. saveQuestion shows the indicator, builds a form map and sends
 * it by POST, and a 200 reply triggers the view's sendAsk. Both route 401 to login and any other
 * code to the server's message.
 */
package com.norbetro.educationapp.Presenter.Reply;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Api.ReplyApi;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMineQuestionDetailResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyMineQuestionDetailView;
import com.norbetro.educationapp.Utils.Convert;

import java.util.HashMap;
import java.util.Map;

public class ReplyMineQuestionDetailPresenter extends BasePresenter {


    private IReplyMineQuestionDetailView mView;

    public ReplyMineQuestionDetailPresenter(IReplyMineQuestionDetailView mView){
        this.mView = mView;
    }

    public void getReplyMineQuestionChatList(String discussId){

        // No progress indicator is shown for this load, and a request failure is silently ignored,
        // so the view gets no callback at all on error.
        requestGet(ReplyApi.getMineQuestionDetail(discussId), new EducationResp() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onResp(String data) {
                ReplyMineQuestionDetailResp resp = Convert.fromJson(data, ReplyMineQuestionDetailResp.class);
                if(null != resp){
                    int code = resp.getCode();
                    switch (code){
                        case 401:
                            mView.goLogin();
                            break;
                        case 200:
                            mView.getMineQuestionDetailList(resp);
                            break;
                        default:
                            mView.showMsg(resp.getMsg());
                            break;
                    }
                }else{
                    mView.showMsg("服务器内部错误");
                }

            }
        }, mView);
    }

    /**
     * 提交问题
     */
    public void saveQuestion(String discussId, String groupId, String slideId, String slideIndex, String content, String chatId, String isMust){

        mView.showProgress();

        // The user id and token are read from the application's stored user info at call time
        // rather than passed in. The remaining keys are the lowercase form names the POST body
        // carries, and a null argument goes into the map as a null value.
        Map<String, String> map = new HashMap<>();
        map.put("userid",EducationApplication.getUserInfo().getUSER_ID());
        map.put("token",EducationApplication.getUserInfo().getUSER_TOKEN());
        map.put("discussid",discussId);
        map.put("slideid",slideId);
        map.put("slideindex",slideIndex);
        map.put("content",content);
        map.put("chatid",chatId);
        map.put("ismust",isMust);
        map.put("groupid",groupId);

        requestPost(ReplyApi.saveReplyQuestion(), new EducationResp() {
            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }

            @Override
            public void onResp(String data) {

                mView.hideProgress();

                CommonResp resp = Convert.fromJson(data, CommonResp.class);
                if(null != resp){

                    int code = resp.getCode();
                    switch (code){
                        case 401:
                            mView.goLogin();
                            break;
                        case 200:
                            // Only a success signal goes to the view here; the response body
                            // itself is not passed on.
                            mView.sendAsk();
                            break;
                        default:
                            mView.showMsg(resp.getMsg());
                            break;
                    }
                }else{
                    mView.showMsg("服务器内部错误");
                }

            }
        }, mView, map);

    }

}

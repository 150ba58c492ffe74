/*
 * Backs a group question detail screen. It loads the question thread for one item id, posts a new
 * question, and marks a question as needing no reply, reporting each outcome to the
 * IReplyGroupQuestionDetailView in mView. Responses are parsed with Convert.fromJson and
 * dispatched on their code: 200 to the matching view method, 401 to login, and other codes to the
 * server message. The two write calls show progress first and hide it in both callbacks, while the
 * detail load shows none.
 */
package com.norbetro.educationapp.Presenter.Reply;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Api.ReplyApi;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyGroupQuestionDetailResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyGroupQuestionDetailView;
import com.norbetro.educationapp.Utils.Convert;

import java.util.HashMap;
import java.util.Map;

public class ReplyGroupQuestionDetailPresenter extends BasePresenter {
    private IReplyGroupQuestionDetailView mView;
    public ReplyGroupQuestionDetailPresenter(IReplyGroupQuestionDetailView mView) {
        this.mView = mView;
    }
    /**
     * Loads the thread for one drid; on success the parsed response goes to
     * getGroupQuestionDetailList.
     */
    public void getGroupQuestionDetail(String drid){
        requestGet(ReplyApi.getGroupQuestionDetail(drid), new EducationResp() {
            @Override
            public void onResp(String Result) {
                ReplyGroupQuestionDetailResp mReplyGroupQuestionDetailResp=Convert.fromJson(Result, ReplyGroupQuestionDetailResp.class);
                // A null parse result shows the fixed internal-error text instead of a list.
                if(mReplyGroupQuestionDetailResp!=null) {
                    switch (mReplyGroupQuestionDetailResp.getCode()) {
                        case 200:
                            mView.getGroupQuestionDetailList(mReplyGroupQuestionDetailResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(mReplyGroupQuestionDetailResp.getMsg());
                            break;
                    }
                }else{
                    mView.showMsg("服务器内部错误");
                }
            }
            // Request errors are ignored here, so the view gets no callback when the load fails.
            @Override
            public void onError(Throwable errot) {

            }
        },mView);
    }

    /**
     * @function 发送问题
     */
    public void saveQuestion(String discussId,String groupId,String slideId,String slideIndex,String content,String chatId,String ismust){
        // Every argument is already a String and goes into the map unchanged.
        // DiscussAskDetailsPresenter.sentReply posts to the same ReplyApi URL but also sends
        // aiteuserid.
        mView.showProgress();
        String toWebUrl=ReplyApi.getGroupQuestionDetailSend();
        Map<String, String> params = new HashMap<>();
        // User id and token come from the application-wide user info at the moment of the call.
        params.put("userid",EducationApplication.getUserInfo().getUSER_ID());
        params.put("token",EducationApplication.getUserInfo().getUSER_TOKEN());
        params.put("discussid",discussId);
        params.put("slideid",slideId);
        params.put("content",content);
        params.put("slideindex",slideIndex);
        params.put("chatid",chatId);
        params.put("ismust",ismust);
        params.put("groupid",groupId);
        requestPost(toWebUrl, new EducationResp() {
            @Override
            public void onResp(String Result) {
                mView.hideProgress();
                CommonResp mCommonResp=Convert.fromJson(Result, CommonResp.class);
                if(mCommonResp!=null){
                    switch (mCommonResp.getCode()){
                        case 200:
                            // Success triggers sendAsk without passing the response on.
                            mView.sendAsk();
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(mCommonResp.getMsg());
                            break;
                    }
                }else{
                    mView.showMsg("服务器内部错误");
                }

            }

            @Override
            public void onError(Throwable errot) {
                mView.hideProgress();
            }
        },mView,params);
    }


    /**
     * @function 无需回复
     */
    public void saveQuestionno(String courseId,String groupId,String drId,String drresultId,String questionPerson,String ismust){
        mView.showProgress();
        // Unlike saveQuestion, this uses a GET, and all six values, including the result id and
        // the asking person, are encoded into the URL by ReplyApi.
        requestGet(ReplyApi.getGroupQuestionDetailno(courseId, groupId, drId, drresultId, questionPerson, ismust), new EducationResp() {
            @Override
            public void onResp(String Result) {
                mView.hideProgress();
                CommonResp mCommonResp=Convert.fromJson(Result, CommonResp.class);
                if(mCommonResp!=null){
                    switch (mCommonResp.getCode()){
                        case 200:
                            mView.saveNoReply();
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(mCommonResp.getMsg());
                            break;
                    }
                }else{
                    mView.showMsg("服务器内部错误");
                }
            }
            @Override
            public void onError(Throwable errot) {
                // As with saveQuestion, a failed request only hides the progress indicator.
                mView.hideProgress();
            }
        },mView);
    }

}

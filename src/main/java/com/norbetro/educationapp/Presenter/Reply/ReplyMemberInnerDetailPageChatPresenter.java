/*
 * Loads the chat entries for one student and chat on a member detail page. getList shows progress
 * and sends a GET to the URL ReplyApi builds. It then hides progress and routes the parsed
 * ReplyMemberInnerDetailPageChatResp by code: 200 to getChatList, 401 to login, other codes to the
 * server's message, and an unparsable body to a fixed error text.
 */
package com.norbetro.educationapp.Presenter.Reply;

import com.norbetro.educationapp.Http.Api.ReplyApi;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMemberInnerDetailPageChatResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyMemberInnerDetailPageChatView;
import com.norbetro.educationapp.Utils.Convert;

public class ReplyMemberInnerDetailPageChatPresenter extends BasePresenter {

    private IReplyMemberInnerDetailPageChatView mView;

    public ReplyMemberInnerDetailPageChatPresenter(IReplyMemberInnerDetailPageChatView view) {
        mView = view;
    }

    /**
     * Only the student and chat ids enter the URL. No discussion or group id is passed.
     */
    public void getList(String studentId, String chatId){
        mView.showProgress();
        String url = ReplyApi.getMemberInnearDetailPageChat(studentId, chatId);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String msg) {
                mView.hideProgress();
                ReplyMemberInnerDetailPageChatResp resp = Convert.fromJson(msg, ReplyMemberInnerDetailPageChatResp.class);
                if(resp != null){
                    int code = resp.getCode();
                    switch (code){
                        case 200:
                            mView.getChatList(resp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(resp.getMsg());
                    }
                }else{
                    // Shown when Convert returns null, meaning the body did not fit
                    // ReplyMemberInnerDetailPageChatResp.
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable error) {
                // No message appears on a transport failure; the list is simply not updated.
                mView.hideProgress();
            }
        },mView);
    }
}

/*
 * Loads the chat shown on a student's judge detail for one slide and chat of a discussion group.
 * One GET is sent while progress is shown. The reply is parsed into ReplyMemberJudgeDetailChatResp
 * and passed on, or it becomes a login redirect or a message.
 */
package com.norbetro.educationapp.Presenter.Reply;

import com.norbetro.educationapp.Http.Api.ReplyApi;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMemberJudgeDetailChatResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyMemberJudgeDetailChatView;
import com.norbetro.educationapp.Utils.Convert;

public class ReplyMemberJudgeDetailChatPresenter extends BasePresenter {

    private IReplyMemberJudgeDetailChatView mView;

    public ReplyMemberJudgeDetailChatPresenter(IReplyMemberJudgeDetailChatView mView) {
        this.mView = mView;
    }

    /**
     * The ids come in as arguments; the token comes from the application's stored user info.
     * 200 goes to getChatList, 401 to login, and other codes show the server message.
     */
    public void getChat(String discussId ,String groupId, String studentId, String chatId ,String slideId){
        mView.showProgress();
        // ReplyApi takes the ids in the order discussId, studentId, groupId, slideId, chatId,
        // which differs from getChat's parameters. Both pairs, studentId with groupId and chatId
        // with slideId, are reordered, and all are strings, so a wrong order would still compile.
        String url = ReplyApi.getMemberJudgeDetailChat(discussId,studentId,groupId,slideId,chatId);
        requestGet(url, new EducationResp(){
            @Override
            public void onResp(String msg) {
                mView.hideProgress();
                // Parsing happens after progress is hidden, so the spinner ends however the body
                // turns out.
                ReplyMemberJudgeDetailChatResp resp = Convert.fromJson(msg, ReplyMemberJudgeDetailChatResp.class);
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
                    // A body that Convert cannot read gets the fixed error text rather than a
                    // server message.
                    mView.showMsg("服务器内部错误");
                }
            }
            @Override
            public void onError(Throwable error) {
                // Only the spinner is cleared on a transport error; no callback tells the view the
                // chat failed to load.
                mView.hideProgress();
            }
        },mView);

    }
}

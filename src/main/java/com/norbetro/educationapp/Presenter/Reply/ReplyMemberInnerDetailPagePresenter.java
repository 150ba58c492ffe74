/*
 * Loads the detail page for one student's reply in a discussion group, narrowed to a slide and a
 * chat. The single request follows the shared presenter pattern: show progress, send the GET, hide
 * progress, parse with Convert, then pass the response or a message to the view.
 */
package com.norbetro.educationapp.Presenter.Reply;

import com.norbetro.educationapp.Http.Api.ReplyApi;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMemberInnerDetailPageResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyMemberInnerDetailPageView;
import com.norbetro.educationapp.Utils.Convert;

public class ReplyMemberInnerDetailPagePresenter extends BasePresenter {

    private IReplyMemberInnerDetailPageView mView;

    public ReplyMemberInnerDetailPagePresenter(IReplyMemberInnerDetailPageView view) {
        mView = view;
    }

    /**
     * slideId and chatId are passed through unchanged as strings. 200 goes to getList, 401 to
     * login, and other codes show the server message.
     */
    public void getList(String discussId ,String groupId , String studentId , String slideId ,String chatId){
        mView.showProgress();
        // ReplyApi receives studentId before groupId, which is not this method's parameter order.
        // Both are strings, so a swapped order would still compile but would request a different
        // student or group.
        String url = ReplyApi.getMemberInnearDetailPage(discussId, studentId , groupId, slideId, chatId);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String msg) {
                mView.hideProgress();
                // A null result means the body did not fit ReplyMemberInnerDetailPageResp and
                // leads to the fixed error text below.
                ReplyMemberInnerDetailPageResp resp = Convert.fromJson(msg, ReplyMemberInnerDetailPageResp.class);
                if(resp != null){
                    int code = resp.getCode();
                    switch (code){
                        case 200:
                            mView.getList(resp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(resp.getMsg());
                    }
                }else{
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable error) {
                // A transport error only clears the spinner, with no message to the user.
                mView.hideProgress();
            }
        },mView);

    }
}

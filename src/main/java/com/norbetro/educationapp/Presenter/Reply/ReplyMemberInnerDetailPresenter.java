/*
 * Loads one student's detail for a discussion group and gives the parsed
 * ReplyMemberInnerDetailResp to the view. It follows the flow of the other reply presenters:
 * progress around a GET, Convert parsing, 200 delivering the data, 401 sending the user to login,
 * and other codes or unreadable bodies shown as messages.
 */
package com.norbetro.educationapp.Presenter.Reply;

import com.norbetro.educationapp.Http.Api.ReplyApi;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMemberInnerDetailResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyMemberInnerDetailView;
import com.norbetro.educationapp.Utils.Convert;

public class ReplyMemberInnerDetailPresenter extends BasePresenter {

    private IReplyMemberInnerDetailView mView;

    public ReplyMemberInnerDetailPresenter(IReplyMemberInnerDetailView view) {
        mView = view;
    }

    public void getList(String discussId ,String groupId , String studentId){
        mView.showProgress();
        // As in the detail-page presenter, studentId is passed to ReplyApi ahead of groupId. Keep
        // this order when editing, since both are plain strings.
        String url = ReplyApi.getMemberInnearDetail(discussId, studentId , groupId);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String msg) {
                mView.hideProgress();
                ReplyMemberInnerDetailResp resp = Convert.fromJson(msg, ReplyMemberInnerDetailResp.class);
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
                    // Reached only when the body cannot be parsed at all; server-side failures
                    // with a readable body take the default branch instead.
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable error) {
                // A failure clears progress without telling the user.
                mView.hideProgress();
            }
        },mView);

    }
}

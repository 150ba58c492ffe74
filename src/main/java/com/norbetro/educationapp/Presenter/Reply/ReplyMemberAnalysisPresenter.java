/*
 * Fetches one student's analysis within a discussion group and hands it to the view.
 * getMemberAnalysis shows progress and sends a GET to the URL ReplyApi builds from the three ids.
 * When the reply arrives it hides progress, parses the body with Convert and routes by code: 200
 * to getReplyMemberSuccess, 401 to login, and anything else to the server's message.
 */
package com.norbetro.educationapp.Presenter.Reply;

import com.norbetro.educationapp.Http.Api.ReplyApi;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMemberAnalysisResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyMemberAnalysisView;
import com.norbetro.educationapp.Utils.Convert;

public class ReplyMemberAnalysisPresenter extends BasePresenter {

    private IReplyMemberAnalysisView mView;

    public ReplyMemberAnalysisPresenter(IReplyMemberAnalysisView mView) {
        this.mView = mView;
    }

    public void getMemberAnalysis(String discussId ,String groupId ,String studentId){
        mView.showProgress();
        // The ids go to ReplyApi in the same order as this method's parameters.
        String url = ReplyApi.getMemberAnalysis(discussId,groupId,studentId);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String msg) {
                mView.hideProgress();
                ReplyMemberAnalysisResp memberAnalysisResp = Convert.fromJson(msg, ReplyMemberAnalysisResp.class);
                if(memberAnalysisResp != null){
                    int code = memberAnalysisResp.getCode();
                    switch (code){
                        case 200:
                            mView.getReplyMemberSuccess(memberAnalysisResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(memberAnalysisResp.getMsg());
                    }
                }else{
                    // Reached when the body is not a readable ReplyMemberAnalysisResp. A fixed
                    // error text is shown instead of a server message.
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable error) {
                // A network failure only clears the spinner; the view keeps whatever it showed
                // before.
                mView.hideProgress();
            }
        },mView);

    }

}

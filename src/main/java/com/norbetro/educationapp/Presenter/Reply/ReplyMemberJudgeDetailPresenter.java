/*
 * Loads one student's judge detail within a discussion and group and hands it to the view. getList
 * shows the progress indicator and sends a GET through the base presenter's requestGet. The
 * callback hides the indicator before acting on the reply, which is routed by its code: 401 sends
 * the user to login, 200 passes the whole response to the view, and any other code shows the
 * server's message.
 */
package com.norbetro.educationapp.Presenter.Reply;

import com.norbetro.educationapp.Http.Api.ReplyApi;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMemberJudgeDetailResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyMemberJudgeDetailView;
import com.norbetro.educationapp.Utils.Convert;

public class ReplyMemberJudgeDetailPresenter extends BasePresenter {

    private IReplyMemberJudgeDetailView mView;

    public ReplyMemberJudgeDetailPresenter(IReplyMemberJudgeDetailView mView){
        this.mView = mView;
    }

    public void getList(String discussId, String groupId, String studentId){

        mView.showProgress();

        // The API takes discussId, studentId, groupId in that order, which differs from this
        // method's parameter order.
        requestGet(ReplyApi.getMemberJudgeDetail(discussId,studentId,groupId), new EducationResp() {
            @Override
            public void onError(Throwable e) {
                // A request failure only hides the indicator, so the user sees no message when the
                // request itself fails.
                mView.hideProgress();
            }

            @Override
            public void onResp(String data) {

                mView.hideProgress();

                ReplyMemberJudgeDetailResp resp = Convert.fromJson(data, ReplyMemberJudgeDetailResp.class);
                if(null != resp){

                    int code = resp.getCode();
                    switch (code){
                        case 401:
                            mView.goLogin();
                            break;
                        case 200:
                            mView.getList(resp);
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

}

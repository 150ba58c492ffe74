/*
 * Loads the list a student must judge in a discussion and passes it to the view. getList shows the
 * progress indicator and sends a GET built from discussId and studentId. Both callbacks hide the
 * indicator first, so it clears whether or not the request succeeds.
 */
package com.norbetro.educationapp.Presenter.Reply;

import com.norbetro.educationapp.Http.Api.ReplyApi;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMemberMustJudgeListResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyMemberMustJudgeListView;
import com.norbetro.educationapp.Utils.Convert;

public class ReplyMemberMustJudgeListPresenter extends BasePresenter {

    private IReplyMemberMustJudgeListView mView;

    public ReplyMemberMustJudgeListPresenter(IReplyMemberMustJudgeListView mView){
        this.mView = mView;
    }

    public void getList(String discussId, String studentId){

        mView.showProgress();

        requestGet(ReplyApi.getMemberMustJudgeList(discussId,studentId), new EducationResp() {
            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }

            @Override
            public void onResp(String data) {

                mView.hideProgress();

                ReplyMemberMustJudgeListResp resp = Convert.fromJson(data, ReplyMemberMustJudgeListResp.class);
                // When parsing yields null, a fixed server-error message is shown. Otherwise 401
                // routes to login, 200 hands the response to the view, and other codes show the
                // server's text.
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

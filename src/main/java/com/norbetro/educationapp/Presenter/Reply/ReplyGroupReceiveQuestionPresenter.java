/*
 * Requests the list of questions a group has received for a course and hands the parsed result to
 * the IReplyGroupReceiveQuestionView in mView. Progress is shown before the GET and hidden in both
 * callbacks. Code 200 delivers the list, 401 sends the view to login, and other codes show the
 * server message.
 */
package com.norbetro.educationapp.Presenter.Reply;

import com.norbetro.educationapp.Http.Api.ReplyApi;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyGroupReceiveQuestionResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyGroupReceiveQuestionView;
import com.norbetro.educationapp.Utils.Convert;

public class ReplyGroupReceiveQuestionPresenter extends BasePresenter {

    private IReplyGroupReceiveQuestionView mView;

    public ReplyGroupReceiveQuestionPresenter(IReplyGroupReceiveQuestionView mView) {
        this.mView = mView;
    }

    /**
     * @function 获取小组问题列表
     */
    public void getGroupReceiveQuestion(String courseId, String groupId) {
        mView.showProgress();
        requestGet(ReplyApi.getGroupReceiveQuestion(courseId, groupId), new EducationResp() {
            @Override
            public void onResp(String Result) {
                mView.hideProgress();
                // A null result from Convert.fromJson leads to the fixed internal-error message
                // below rather than to the view's list method.
                ReplyGroupReceiveQuestionResp mReplyGroupReceiveQuestionResp = Convert.fromJson(Result, ReplyGroupReceiveQuestionResp.class);
                if (mReplyGroupReceiveQuestionResp != null) {
                    switch (mReplyGroupReceiveQuestionResp.getCode()) {
                        case 200:
                            mView.getGroupQuestionListSuccess(mReplyGroupReceiveQuestionResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(mReplyGroupReceiveQuestionResp.getMsg());
                            break;
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }
            @Override
            public void onError(Throwable errot) {
                // Errors only hide progress, with no message to the user.
                mView.hideProgress();
            }
        }, mView);
    }
}

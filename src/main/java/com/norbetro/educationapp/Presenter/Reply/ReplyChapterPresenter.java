/*
 * Fetches the chapter list for a course and group and passes it to the IReplyChapterView in mView,
 * showing progress while the request runs. A parsed code of 200 delivers the whole response
 * object, 401 sends the view to login, and other codes show the server message. A null parse
 * result shows a fixed internal-error text.
 */
package com.norbetro.educationapp.Presenter.Reply;

import com.norbetro.educationapp.Http.Api.ReplyApi;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyChapterResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyChapterView;
import com.norbetro.educationapp.Utils.Convert;

/**
 * @function 问答课程 逻辑
 */

public class ReplyChapterPresenter extends BasePresenter {
    private IReplyChapterView mView;


    public ReplyChapterPresenter(IReplyChapterView view) {
        this.mView = view;
    }

    /**
     * @function 获取章节信息
     */
    public void getReplyChapterList(String courseId, String groupId) {
        // Shown here and hidden at the start of both the response and the error callback.
        mView.showProgress();
        requestGet(ReplyApi.getChapterList(courseId, groupId), new EducationResp() {
            @Override
            public void onResp(String Result) {
                mView.hideProgress();
                ReplyChapterResp mReplyChapterResp = Convert.fromJson(Result, ReplyChapterResp.class);
                if (mReplyChapterResp != null) {
                    switch (mReplyChapterResp.getCode()) {
                        case 200:
                            mView.getChapterListSuccess(mReplyChapterResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(mReplyChapterResp.getMsg());
                            break;
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }
            @Override
            public void onError(Throwable errot) {
                // Errors only close the progress indicator; no message is shown to the user.
                mView.hideProgress();
            }
        }, mView);
    }
}

/*
 * Fetches the user's question list for a group and passes it to the view. getMineQuestionList
 * shows the progress indicator and sends a GET built from groupId. The callback hides the
 * indicator before dispatching on the parsed reply's code.
 */
package com.norbetro.educationapp.Presenter.Reply;

import com.norbetro.educationapp.Http.Api.ReplyApi;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyMineQuesitonResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyMineQuestionView;
import com.norbetro.educationapp.Utils.Convert;

public class ReplyMineQuestionPresenter extends BasePresenter {

    private IReplyMineQuestionView mView;

    public ReplyMineQuestionPresenter(IReplyMineQuestionView mView){
        this.mView = mView;
    }

    /**
     * 获取问题列表
     * @param groupId
     */
    public void getMineQuestionList(String groupId){

        mView.showProgress();

        requestGet(ReplyApi.getMineQuestion(groupId), new EducationResp() {
            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }

            @Override
            public void onResp(String data) {
                mView.hideProgress();
                ReplyMineQuesitonResp resp = Convert.fromJson(data, ReplyMineQuesitonResp.class);
                // A 401 code sends the user to login, 200 hands the response to
                // getQuesitonListSuccess, and any other code shows the server's message. A reply
                // that parses to null shows a fixed server-error message.
                if(null != resp){
                    int code = resp.getCode();
                    switch (code){
                        case 401:
                            mView.goLogin();
                            break;
                        case 200:
                            mView.getQuesitonListSuccess(resp);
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

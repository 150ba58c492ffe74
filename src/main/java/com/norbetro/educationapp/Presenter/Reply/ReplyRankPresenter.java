/*
 * Loads two ranking lists for a discussion: a per-person participation list and a per-group
 * contribution list. getSingleList and getGroupList are independent GET requests. Each shows the
 * progress indicator, hides it in both callbacks, and routes the parsed reply by code to its own
 * view method. Both send a 401 to login and show the server's message for any other non-200 code.
 */
package com.norbetro.educationapp.Presenter.Reply;

import com.norbetro.educationapp.Http.Api.ReplyApi;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyRankGroupResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyRankSingleResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyRankView;
import com.norbetro.educationapp.Utils.Convert;

public class ReplyRankPresenter extends BasePresenter {

    private IReplyRankView mView;

    public ReplyRankPresenter(IReplyRankView mView){
        this.mView = mView;
    }

    /**
     * 获取个人参与分析
     * @param discussId
     */
    public void getSingleList(String discussId){

        // Both methods drive the same progress indicator on the view, so if both are in flight,
        // the first reply to arrive hides it while the other is still pending.
        mView.showProgress();

        requestGet(ReplyApi.getRankSingle(discussId), new EducationResp() {
            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }

            @Override
            public void onResp(String data) {

                mView.hideProgress();

                ReplyRankSingleResp resp = Convert.fromJson(data, ReplyRankSingleResp.class);
                if(null != resp){
                    int code = resp.getCode();
                    switch (code){
                        case 401:
                            mView.goLogin();
                            break;
                        case 200:
                            mView.getSingleList(resp);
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

    /**
     * 获取个人小组贡献度分析
     * @param discussId
     */
    public void getGroupList(String discussId){

        mView.showProgress();

        // Only the endpoint and the response type differ from getSingleList: here the reply is
        // parsed as ReplyRankGroupResp and delivered to the view's getGroupList.
        requestGet(ReplyApi.getRankGroup(discussId), new EducationResp() {
            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }

            @Override
            public void onResp(String data) {

                mView.hideProgress();

                ReplyRankGroupResp resp = Convert.fromJson(data, ReplyRankGroupResp.class);
                // A null parse result, rather than any code, triggers the fixed server-error
                // message.
                if(null != resp){

                    int code = resp.getCode();
                    switch (code){
                        case 401:
                            mView.goLogin();
                            break;
                        case 200:
                            mView.getGroupList(resp);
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

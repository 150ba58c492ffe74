/*
 * Drives a group leader's score-division screen: it loads the starting data and per-chapter
 * average scores for a discussion group, and posts the leader's result back. The two loads are
 * GETs that ReplyApi builds from discussId and groupId. The save is a POST of a form map that also
 * carries the signed-in user's id and token from EducationApplication. Every reply is parsed with
 * Convert and routed the same way: 200 to the view's matching callback, 401 to login, other codes
 * to the server's message, and an unparsable body to a fixed error text. Transport errors only
 * hide the progress indicator.
 */
package com.norbetro.educationapp.Presenter.Reply;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Api.ReplyApi;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyLeaderDevideScoreChaptersAvgScoreResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyLeaderDevideScoreResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyLeaderDevideScoreView;
import com.norbetro.educationapp.Utils.Convert;

import java.util.HashMap;
import java.util.Map;

public class ReplyLeaderDevideScorePresenter extends BasePresenter {

    private IReplyLeaderDevideScoreView mView;

    public ReplyLeaderDevideScorePresenter(IReplyLeaderDevideScoreView mView) {
        this.mView = mView;
    }

    /**
     * Loads the screen's initial data. On 200 the whole parsed response goes to getInitData.
     */
    public void getInit(String discussId, String groupId){
        mView.showProgress();
        String url = ReplyApi.getReplyLeaderInit(discussId, groupId);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String msg) {
                mView.hideProgress();
                ReplyLeaderDevideScoreResp resp = Convert.fromJson(msg, ReplyLeaderDevideScoreResp.class);
                if(resp != null) {
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            mView.getInitData(resp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(resp.getMsg());
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.hideProgress();
            }
        },mView);
    }

    /**
     * Uses the same ids as getInit but a separate endpoint. The two requests are independent, so
     * either may finish first, and each hides progress on its own even if the other is still
     * pending.
     */
    public void getChaptersAvgScore(String discussId, String groupId){
        mView.showProgress();
        String url = ReplyApi.getReplyLeaderChaptersAvgScore(discussId, groupId);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String msg) {
                mView.hideProgress();
                ReplyLeaderDevideScoreChaptersAvgScoreResp resp = Convert.fromJson(msg, ReplyLeaderDevideScoreChaptersAvgScoreResp.class);
                if(resp != null) {
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            mView.getChaptersAvgScore(resp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(resp.getMsg());
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.hideProgress();
            }
        },mView);
    }

    public void saveResult(String discussId, String groupId, String members){
        mView.showProgress();
        String url = ReplyApi.saveLeaderResult();
        // Form fields for the POST. getUserInfo() is dereferenced directly for the id and the
        // token, so this call needs a stored user.
        Map<String,String> params = new HashMap<>();
        params.put("userid", EducationApplication.getUserInfo().getUSER_ID());
        params.put("token",EducationApplication.getUserInfo().getUSER_TOKEN());
        params.put("discussid", discussId);
        params.put("groupid", groupId);
        // members is sent exactly as the caller built it; this presenter neither encodes nor
        // validates it.
        params.put("members", members);
        requestPost(url, new EducationResp() {
            @Override
            public void onResp(String msg) {
                mView.hideProgress();
                // A save only needs the code and message, so the generic CommonResp is enough. On
                // 200, saveSuccess is called with no payload.
                CommonResp resp = Convert.fromJson(msg, CommonResp.class);
                if(resp != null) {
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            mView.saveSuccess();
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(resp.getMsg());
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable error) {
                // A failed POST only hides progress, so the view receives neither saveSuccess nor
                // a message.
                mView.hideProgress();
            }
        },mView, params);
    }


}

/*
 * Loads reply-judging data for one view: the judging standards for a type, the judge list for an
 * item, and the per-slide judge list for a discussion group. It also downloads single files. Each
 * load shows progress, builds a URL through ReplyApi and sends a GET through BasePresenter. When
 * the reply arrives it hides progress, parses the JSON into a typed response and routes by code:
 * 200 delivers the object, 401 sends the user to login, and any other code shows the server's
 * message. A body that does not parse gets a fixed error text, and a transport error only hides
 * progress.
 */
package com.norbetro.educationapp.Presenter.Reply;

import android.os.Handler;

import com.norbetro.educationapp.Http.Api.ReplyApi;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyJudgeListResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyJudgeSlideResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyJudgeStandards;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyJudgeListView;
import com.norbetro.educationapp.Utils.Convert;

public class ReplyJudgeListPresenter extends BasePresenter {

    /**
     * Receives every callback. It is set once in the constructor and never replaced, so all
     * requests from this presenter report to the same view.
     */
    private IReplyJudgeListView mView;

    public ReplyJudgeListPresenter(IReplyJudgeListView mView) {
        this.mView = mView;
    }

    /**
     * type goes to ReplyApi unchanged to build the URL. The parsed ReplyJudgeStandards reaches the
     * view through getStandards only when its code is 200.
     */
    public void getJudgeStandards(String type){
        mView.showProgress();
        String url = ReplyApi.getReplyJudgestandards(type);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String msg) {
                // Progress is hidden before parsing, so the spinner goes away even when the body
                // turns out to be unusable.
                mView.hideProgress();
                // fromJson yields null when the body cannot be read as this type. That case falls
                // to the else branch below, not to the code switch.
                ReplyJudgeStandards standards = Convert.fromJson(msg,ReplyJudgeStandards.class);
                if(standards != null) {
                    int code = standards.getCode();
                    switch (code) {
                        case 200:
                            mView.getStandards(standards);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(standards.getMsg());
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable error) {
                // On a network failure the view only loses its spinner and no message is shown,
                // unlike the case where the body fails to parse.
                mView.hideProgress();
            }
        }, mView);
    }

    /**
     * Same flow as getJudgeStandards, with itemId as the only URL input; success goes to
     * getJudgeList.
     */
    public void getReplyJudgeList(String itemId){
        mView.showProgress();
        String url = ReplyApi.getReplyJudgeList(itemId);
        requestGet(url, new EducationResp(){
            @Override
            public void onResp(String msg) {
                mView.hideProgress();
                ReplyJudgeListResp listResp = Convert.fromJson(msg,ReplyJudgeListResp.class);
                if(listResp != null){
                    int code = listResp.getCode();
                    switch (code) {
                        case 200:
                            mView.getJudgeList(listResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(listResp.getMsg());
                    }
                }else{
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
     * Both ids go to ReplyApi in the order received. Success delivers a ReplyJudgeSlideResp
     * through getSlideListInfo.
     */
    public void getReplyJudgeListSlide(String discussId, String groupId){
        mView.showProgress();
        String url = ReplyApi.getReplyJudgeListSlide(discussId, groupId);
        requestGet(url, new EducationResp(){
            @Override
            public void onResp(String msg) {
                mView.hideProgress();
                ReplyJudgeSlideResp listResp = Convert.fromJson(msg,ReplyJudgeSlideResp.class);
                if(listResp != null){
                    int code = listResp.getCode();
                    switch (code) {
                        case 200:
                            mView.getSlideListInfo(listResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(listResp.getMsg());
                    }
                }else{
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
     * No spinner is shown here. On success the response string goes to downloadSuccess. dirPath,
     * fileName and handler are passed straight through to requestDownLoadSingle.
     */
    public void downLoadFile(final String url, final String dirPath, final String fileName, final Handler handler){
        requestDownLoadSingle(url, new EducationResp() {
            @Override
            public void onResp(String msg) {
                // Unlike the loads above, the string is not parsed or checked for a code before it
                // reaches downloadSuccess.
                mView.downloadSuccess(msg);
            }

            @Override
            public void onError(Throwable error) {
                // Failure shows a short fixed message. There is no spinner to hide because none
                // was shown.
                mView.showMsg("失败");
            }
        }, mView, handler, dirPath, fileName);
    }
}

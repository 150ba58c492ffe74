/*
 * Loads the reply analysis for a course group, downloads attached files, and reads the latest
 * state of a Q&A item, handing each result to the IReplyAnalysisView in mView. The two JSON
 * requests show the view's progress indicator before sending and hide it on both response and
 * error. They route parsed codes the same way: 200 to a success method, 401 to login, anything
 * else to the server message. The download passes its result string and a caller-chosen type tag
 * straight back to the view.
 */
package com.norbetro.educationapp.Presenter.Reply;

import android.os.Handler;

import com.norbetro.educationapp.Http.Api.ReplyApi;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyAnalysisResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyAnalysisView;
import com.norbetro.educationapp.Utils.Convert;

/**
 * @function 问答分析逻辑类
 */

public class ReplyAnalysisPresenter extends BasePresenter {
    private IReplyAnalysisView mView;

    public ReplyAnalysisPresenter(IReplyAnalysisView mView) {
        this.mView = mView;
    }

    /**
     * @function 获取回复分析 数据
     */
    public void getReplyAnalysis(String courseId, String groupId) {
        // Progress is shown before the request so it covers the whole round trip; both callbacks
        // hide it again.
        mView.showProgress();
        requestGet(ReplyApi.getReplyAnalysis(courseId, groupId), new EducationResp() {
            @Override
            public void onResp(String Result) {
                mView.hideProgress();
                ReplyAnalysisResp mReplyAnalysisResp = Convert.fromJson(Result, ReplyAnalysisResp.class);
                if (mReplyAnalysisResp != null) {
                    switch (mReplyAnalysisResp.getCode()) {
                        case 200:
                            mView.getAnalysisSuccess(mReplyAnalysisResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(mReplyAnalysisResp.getMsg());
                            break;
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }
            @Override
            public void onError(Throwable errot) {
                // On failure only the progress indicator is dismissed; no message reaches the
                // view.
                mView.hideProgress();
            }
        }, mView);
    }


    /**
     * @function 下载文件
     */
    public void downLoadFile(String toWebpath, String savePath, String fileName, Handler mHandler,String type){
        // The handler, save path and file name are forwarded to requestDownLoadSingle. The type
        // argument is not sent anywhere; it only travels back with the success callback so the
        // view can tell downloads apart.
        requestDownLoadSingle(toWebpath, new EducationResp() {
            @Override
            public void onResp(String Result) {
                mView.downloadSuccess(Result,type);
            }

            @Override
            public void onError(Throwable errot) {
                mView.showMsg("失败");
            }
        },mView,mHandler,savePath,fileName);
    }

    /**
     * @function 获取问答的状态
     */
    public void getReplyItemLastState(String drId){
        mView.showProgress();
        requestGet(ReplyApi.getReplyItemLastState(drId), new EducationResp() {
            @Override
            public void onResp(String Result) {

                mView.hideProgress();
                CommonResp mCommonResp=Convert.fromJson(Result,CommonResp.class);
                if(mCommonResp!=null){
                    switch (mCommonResp.getCode()){
                        case 200:
                            // The data field is passed through Integer.valueOf and delivered to
                            // the view as the item's last state.
                            mView.getLastState(Integer.valueOf(mCommonResp.getData()));
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(mCommonResp.getMsg());
                            break;
                    }
                }else{
                    // A null parse result and a request error both end in getLastStateerror. The
                    // analysis call above shows a message in that case instead.
                    mView.getLastStateerror();
                }
            }

            @Override
            public void onError(Throwable errot) {
                mView.hideProgress();
                mView.getLastStateerror();
            }
        },mView);
    }

}

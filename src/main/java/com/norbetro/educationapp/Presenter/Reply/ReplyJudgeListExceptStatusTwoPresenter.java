/*
 * Serves an evaluation screen for one Q&A item. It loads the judge list, loads the judging
 * standards, and downloads attached files, reporting each result to the
 * IReplyJudgeListExceptStatusTwoView in mView. The two GET requests share one flow: show progress,
 * hide it on response or error, parse with Convert.fromJson, then dispatch on the code. Code 200
 * goes to the view's data method, 401 to login, and other codes to the server message. The
 * download shows no progress of its own and returns the result string straight to the view.
 */
package com.norbetro.educationapp.Presenter.Reply;

import android.os.Handler;

import com.norbetro.educationapp.Http.Api.ReplyApi;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyJudgeListExceptStatusTwoResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyJudgeStandards;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyJudgeListExceptStatusTwoView;
import com.norbetro.educationapp.Utils.Convert;

public class ReplyJudgeListExceptStatusTwoPresenter extends BasePresenter {
    private IReplyJudgeListExceptStatusTwoView mView;

    public ReplyJudgeListExceptStatusTwoPresenter(IReplyJudgeListExceptStatusTwoView mView) {
        this.mView = mView;
    }

    /**
     * @function获取评测列表
     */
    public void getReplyJudgeList(String drId) {
        mView.showProgress();
        requestGet(ReplyApi.getJudgeListExceptStatusTwo(drId), new EducationResp() {
            @Override
            public void onResp(String Result) {
                mView.hideProgress();
                ReplyJudgeListExceptStatusTwoResp mReplyJudgeListExceptStatusTwoResp = Convert.fromJson(Result, ReplyJudgeListExceptStatusTwoResp.class);
                if (mReplyJudgeListExceptStatusTwoResp != null) {
                    switch (mReplyJudgeListExceptStatusTwoResp.getCode()) {
                        case 200:
                            mView.getJudgeList(mReplyJudgeListExceptStatusTwoResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(mReplyJudgeListExceptStatusTwoResp.getMsg());
                            break;
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable errot) {
                // Failures only close the progress indicator; no message is shown.
                mView.hideProgress();
            }
        }, mView);
    }

    /**
     * @function 下载文件
     */
    public void downLoadFile(String toWebpath, String savePath, String fileName, Handler mHandler) {
        // Unlike ReplyAnalysisPresenter.downLoadFile there is no type tag, so the view gets only
        // the result string from requestDownLoadSingle. Failures show a fixed short text.
        requestDownLoadSingle(toWebpath, new EducationResp() {
            @Override
            public void onResp(String Result) {
                mView.downloadSuccess(Result);
            }

            @Override
            public void onError(Throwable errot) {
                mView.showMsg("失败");
            }
        }, mView, mHandler, savePath, fileName);
    }

    /*
    *@function 获取评测标准
    */
    public void getJudgeStandards(String drId) {
        mView.showProgress();
        requestGet(ReplyApi.getReplyJudgestandards(drId), new EducationResp() {
            @Override
            public void onResp(String Result) {
                mView.hideProgress();
                // The standards are parsed into their own response class, ReplyJudgeStandards,
                // which carries the same code and msg fields used by the dispatch below.
                ReplyJudgeStandards mReplyJudgeStandards = Convert.fromJson(Result, ReplyJudgeStandards.class);
                if (mReplyJudgeStandards != null) {
                    switch (mReplyJudgeStandards.getCode()) {
                        case 200:
                            mView.getStandards(mReplyJudgeStandards);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(mReplyJudgeStandards.getMsg());
                            break;
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable errot) {
                mView.hideProgress();
            }
        }, mView);
    }
}

/*
 * Loads a group's teammate analysis and its per-chapter average scores for a discussion, and
 * downloads single files for the view. getInit and getChaptersAvgScore each show the progress
 * indicator, send a GET, hide the indicator in both callbacks and route the parsed reply by code:
 * 401 to login, 200 to the matching view method, and others to the server's message. downLoadFile
 * hands the URL, target directory, file name and an Android Handler to the base presenter's
 * single-file download and reports the result to the view.
 */
package com.norbetro.educationapp.Presenter.Reply;

import android.os.Handler;

import com.norbetro.educationapp.Http.Api.ReplyApi;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyLeaderDevideScoreChaptersAvgScoreResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyTeammatesAnalysisResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyTeammatesAnalysisView;
import com.norbetro.educationapp.Utils.Convert;

public class ReplyTeammatesAnalysisPresenter extends BasePresenter {

    private IReplyTeammatesAnalysisView mView;

    public ReplyTeammatesAnalysisPresenter(IReplyTeammatesAnalysisView mView){
        this.mView = mView;
    }

    public void getInit(String discussId, String groupId){

        mView.showProgress();

        requestGet(ReplyApi.getTeammatesAnalysis(discussId,groupId), new EducationResp() {
            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }

            @Override
            public void onResp(String data) {
                mView.hideProgress();

                ReplyTeammatesAnalysisResp resp = Convert.fromJson(data, ReplyTeammatesAnalysisResp.class);
                if(null != resp){

                    int code = resp.getCode();
                    switch (code){
                        case 401:
                            mView.goLogin();
                            break;
                        case 200:
                            mView.getInit(resp);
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
     * No progress indicator is shown here. type is not used by the download itself; it is echoed
     * back with the path so the view can tell which download finished, and it is final because the
     * anonymous callback captures it.
     */
    public void downLoadFile(String url, final String dirPath, final String fileName, Handler handler, final String type){

        requestDownLoadSingle(url, new EducationResp() {
            @Override
            public void onError(Throwable e) {
                // A failure shows a fixed short failure message with no detail from the Throwable.
                mView.showMsg("失败");
            }

            @Override
            public void onResp(String path) {
                // The string delivered here is passed to the view as the downloaded file's path.
                mView.downSuccess(path,type);
            }
        }, mView, handler, dirPath, fileName);

    }

    /**
     * 获取小组篇平均得分
     * @param discussId
     * @param groupId
     */
    public void getChaptersAvgScore(String discussId, String groupId){

        mView.showProgress();

        requestGet(ReplyApi.getReplyLeaderChaptersAvgScore(discussId,groupId), new EducationResp() {
            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }

            @Override
            public void onResp(String data) {
                mView.hideProgress();

                // A reply that parses to null shows a fixed server-error message instead of
                // reaching the score callback.
                ReplyLeaderDevideScoreChaptersAvgScoreResp resp = Convert.fromJson(data, ReplyLeaderDevideScoreChaptersAvgScoreResp.class);
                if(null != resp){
                    int code = resp.getCode();
                    switch (code){
                        case 401:
                            mView.goLogin();
                            break;
                        case 200:
                            mView.getChaptersAvgScore(resp);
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

/*
 * Loads a group's uploading-stage information for a discussion and downloads single files for the
 * view. getReplyUploadingStage shows the progress indicator, sends a GET and hides the indicator
 * in both callbacks. It routes the parsed reply 401 to login, 200 to getUploadingStageSuccess,
 * other codes to the server's message, and a null parse to a fixed server-error message.
 * downLoadFile passes the URL, directory, file name and Handler to the base presenter's
 * single-file download without any progress indicator.
 */
package com.norbetro.educationapp.Presenter.Reply;

import android.os.Handler;

import com.norbetro.educationapp.Http.Api.ReplyApi;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyUploadingStageResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyUploadingView;
import com.norbetro.educationapp.Utils.Convert;

public class ReplyUploadingStagePresenter extends BasePresenter {

    private IReplyUploadingView mView;

    public ReplyUploadingStagePresenter(IReplyUploadingView mView){
        this.mView = mView;
    }

    /**
     * 获取上传阶段信息
     * @param discussId
     * @param groupId
     */
    public void getReplyUploadingStage(String discussId, String groupId){

        mView.showProgress();

        requestGet(ReplyApi.getUploadingStage(discussId,groupId), new EducationResp() {
            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }

            @Override
            public void onResp(String data) {
                mView.hideProgress();

                ReplyUploadingStageResp resp = Convert.fromJson(data, ReplyUploadingStageResp.class);
                if(null != resp){

                    int code = resp.getCode();
                    switch (code){
                        case 401:
                            mView.goLogin();
                            break;
                        case 200:
                            mView.getUploadingStageSuccess(resp);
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

    public void downLoadFile(String url, final String dirPath, final String fileName, Handler handler,final String type){

        requestDownLoadSingle(url, new EducationResp() {
            @Override
            public void onError(Throwable e) {
                // Errors show only a fixed failure message.
                mView.showMsg("失败");
            }

            @Override
            public void onResp(String path) {
                // The type argument is returned unchanged with the path so the view can match the
                // result to the request that started it.
                mView.downSuccess(path,type);
            }
        }, mView, handler, dirPath, fileName);

    }

}

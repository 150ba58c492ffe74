/*
 * Backs the self-study analysis screen: it loads the analysis and the PDF file info for a slide,
 * triggers an upload and logs clicks, all through requestGet to the ISelfAnalysisView in mView.
 * The three calls that show progress hide it again in both callbacks, parse the JSON with Convert,
 * and dispatch on the code: 200 goes to a success method and 401 goes to goLogin. saveClick shows
 * nothing and ignores its outcome.
 */
package com.norbetro.educationapp.Presenter.Self;

import com.norbetro.educationapp.Http.Api.SelfApi;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfAnalysisResp;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfPdfInfoResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Self.ISelfAnalysisView;
import com.norbetro.educationapp.Utils.Convert;

/**
 * 描述   :自学PDF分析和上传
 */
public class SelfAnalysisPresenter extends BasePresenter {

    private ISelfAnalysisView mView;

    public  SelfAnalysisPresenter(ISelfAnalysisView view){this.mView=view;}

    /**
     * Fetches the analysis for selfId and slideId. Codes other than 200 and 401 show the server's
     * msg.
     */
    public void getAnalysis(String selfId,String slideId){
        mView.showProgress();
        requestGet(SelfApi.getSelfAnalysisUrl(selfId, slideId), new EducationResp() {
            @Override
            public void onResp(String jsonData) {
                mView.hideProgress();
                SelfAnalysisResp selfAnalysisResp = Convert.fromJson(jsonData,SelfAnalysisResp.class);
                if(selfAnalysisResp!=null){
                    switch (selfAnalysisResp.getCode()){
                        case 200:
                            mView.getAnalysisSuccess(selfAnalysisResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(selfAnalysisResp.getMsg());
                            break;
                    }
                }else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network error gives the view no message, only the hidden progress indicator.
                mView.hideProgress();

            }
        },mView);
    }

    /**
     * Fetches file info for a slide. Only codes 200 and 401 are handled, so any other code hides
     * progress and then produces no callback or message.
     */
    public void getpdfInfo(String slideid){
        mView.showProgress();
        requestGet(SelfApi.getPdfFileInfo(slideid), new EducationResp() {
            @Override
            public void onResp(String jsonData) {
                mView.hideProgress();
                SelfPdfInfoResp selfPdfInfoResp = Convert.fromJson(jsonData,SelfPdfInfoResp.class);
                if(selfPdfInfoResp!=null){
                    switch (selfPdfInfoResp.getCode()){
                        case 200:
                            mView.getPdfInfo(selfPdfInfoResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                    }
                }else {
                    // Only a null parse shows the fixed server-error text in this method.
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }
        },mView);
    }

    /**
     * Asks the server to upload the slide's PDF through a GET request. Success is signalled by
     * uploadSuccess, which receives no data.
     */
    public void upload(String slideId){
        mView.showProgress();
        requestGet(SelfApi.uploadPdf(slideId), new EducationResp() {
            @Override
            public void onResp(String jsonData) {
                mView.hideProgress();
            CommonResp commonResp = Convert.fromJson(jsonData,CommonResp.class);
            if(commonResp!=null){
                switch (commonResp.getCode()){
                    case 200:
                        mView.uploadSuccess();
                        break;
                    case 401:
                        mView.goLogin();
                        break;
                    default:
                        mView.showMsg(commonResp.getMsg());
                        break;
                }
            }else {
                mView.showMsg("服务器内部错误");
            }

            }

            @Override
            public void onError(Throwable e) {
            mView.hideProgress();
            }
        },mView);
    }

    /**
     * Records a click with its content type. Both callbacks are empty, so failures are silent and
     * no progress is shown.
     */
    public void saveClick(String selfId,String slideId,String userId,String slideindex,String content_type){
        requestGet(SelfApi.saveClick(selfId, slideId, slideindex, userId, content_type), new EducationResp() {
            @Override
            public void onResp(String jsonData) {

            }

            @Override
            public void onError(Throwable e) {

            }
        },mView);
    }
}

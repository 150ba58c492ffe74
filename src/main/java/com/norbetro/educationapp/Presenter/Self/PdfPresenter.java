/*
 * Serves the PDF viewing screen: it downloads a file, records viewing times, sends feedback and
 * loads the questions for a slide, with results going to the IPdfView in mView. downLoad and
 * saveRecord never show a progress indicator, while saveFeed and getQuesiton show it before the
 * request and hide it in both callbacks. Parsed replies are dispatched on their code, and 401
 * always leads to goLogin.
 */
package com.norbetro.educationapp.Presenter.Self;

import android.os.Handler;

import com.norbetro.educationapp.Http.Api.SelfApi;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfQuestionsResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Self.IPdfView;
import com.norbetro.educationapp.Utils.Convert;

/**
 * 描述   :下载 保存记录 提问和答疑
 */
public class PdfPresenter extends BasePresenter {

    /**
     * Receives every result. It is set once in the constructor and shared by all request
     * callbacks.
     */
    private IPdfView mView;

    public PdfPresenter(IPdfView view){this.mView=view;}

    /**
     * Downloads fileUrl into dirPath under fileName, and handler is handed to the base download
     * helper along with them. The success callback receives the raw response string, unparsed.
     * This call shows no progress indicator.
     */
    public void downLoad(String fileUrl, String dirPath, String fileName, final Handler handler){
        requestDownLoadSingle(fileUrl, new EducationResp() {
            @Override
            public void onResp(String jsonData) {
                mView.onDownLoadSuccess(jsonData);

            }

            @Override
            public void onError(Throwable e) {
                // Every download failure shows the same fixed text, and the throwable itself is
                // not inspected.
                mView.showMsg("失败");
            }
        }, mView,handler,dirPath,fileName);
    }

    /**
     * Sends the start, end and last times for a slide and ignores both the reply and any error, so
     * the view is never told whether the record was stored.
     */
    public void saveRecord(String selfId,String slideId,String startTime,String endTime,String lastTime){
        requestGet(SelfApi.savepdfrecord(selfId, slideId, startTime, endTime, lastTime), new EducationResp() {
            @Override
            public void onResp(String jsonData) {}

            @Override
            public void onError(Throwable e) {}
        },mView);
    }

    /**
     * Sends feedback text for a slide index. Only fixed texts are shown here, never the server's
     * msg.
     */
    public void saveFeed(String selfId,String slideId,String chatContent,String slideIndex){
        mView.showProgress();
        requestGet(SelfApi.savefeed(selfId, slideId, chatContent, slideIndex), new EducationResp() {
            @Override
            public void onResp(String jsonData) {
                mView.hideProgress();
                CommonResp commonResp = Convert.fromJson(jsonData,CommonResp.class);
                if(commonResp!=null){
                    switch (commonResp.getCode()){
                        case 200:
                            // Success first shows a fixed message and then calls sendSuccess.
                            mView.showMsg("发送成功");
                            mView.sendSuccess();
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            // Any code other than 200 and 401 shows one fixed failure text,
                            // regardless of the server's msg.
                            mView.showMsg("发送失败");
                            break;
                    }
                }else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network error only hides progress, so a failed send shows no failure text,
                // unlike the non-200 reply above.
                mView.hideProgress();
            }
        },mView);
    }

    /**
     * Loads the questions for a slide. On 200 the parsed SelfQuestionsResp goes to
     * getQuestionSuccess.
     */
    public void getQuesiton(String slideId){
        mView.showProgress();
        requestGet(SelfApi.getpdfQuestion(slideId), new EducationResp() {
            @Override
            public void onResp(String jsonData) {
                mView.hideProgress();
                SelfQuestionsResp selfQuestionsResp = Convert.fromJson(jsonData,SelfQuestionsResp.class);
                if(selfQuestionsResp!=null){
                    switch (selfQuestionsResp.getCode()){
                        case 200:
                            mView.getQuestionSuccess(selfQuestionsResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(selfQuestionsResp.getMsg());
                            break;
                    }
                }else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure only hides the progress indicator.
                mView.hideProgress();
            }
        },mView);
    }
}

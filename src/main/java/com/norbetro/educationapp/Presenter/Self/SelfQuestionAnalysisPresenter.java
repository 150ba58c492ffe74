/*
 * Loads the question analysis for a slide and logs clicks, reporting to the
 * ISelfQuestionAnalysisView in mView. getQuestionAnalysis pairs showProgress with hideProgress in
 * both callbacks, parses the reply with Convert and dispatches on its code. saveClick shows
 * nothing and ignores its outcome.
 */
package com.norbetro.educationapp.Presenter.Self;

import com.norbetro.educationapp.Http.Api.SelfApi;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfQuesitonAnalysisResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Self.ISelfQuestionAnalysisView;
import com.norbetro.educationapp.Utils.Convert;

/**
 * 描述   :每章测试题
 */
public class SelfQuestionAnalysisPresenter extends BasePresenter {

    private ISelfQuestionAnalysisView mView;

    public SelfQuestionAnalysisPresenter(ISelfQuestionAnalysisView view){this.mView=view;}

    /**
     * On 200 the parsed SelfQuesitonAnalysisResp goes to getQuestionListSuccess, and 401 routes to
     * goLogin. Other codes show the server's msg, and a null parse shows a fixed server-error
     * message.
     */
    public void getQuestionAnalysis(String selfId,String slideId){
        mView.showProgress();
        requestGet(SelfApi.getQuestionAnalysisUrl(selfId, slideId), new EducationResp() {
            @Override
            public void onResp(String jsonData) {
                mView.hideProgress();
                SelfQuesitonAnalysisResp selfQuesitonAnalysisResp = Convert.fromJson(jsonData,SelfQuesitonAnalysisResp.class);
                if(selfQuesitonAnalysisResp!=null){
                    switch (selfQuesitonAnalysisResp.getCode()){
                        case 200:
                            mView.getQuestionListSuccess(selfQuesitonAnalysisResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(selfQuesitonAnalysisResp.getMsg());
                            break;
                    }
                }else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure only hides the progress indicator, with no message to the
                // user.
                mView.hideProgress();
            }
        },mView);
    }

    /**
     * Records a click with its content type. Both callbacks are empty, so neither success nor
     * failure reaches the view.
     */
    public void saveClick(String selfId,String slideId,String userid,String slideindex,String content_type){
        requestGet(SelfApi.saveClick(selfId, slideId, slideindex, userid, content_type), new EducationResp() {
            @Override
            public void onResp(String jsonData) {

            }

            @Override
            public void onError(Throwable e) {

            }
        },mView);
    }
}

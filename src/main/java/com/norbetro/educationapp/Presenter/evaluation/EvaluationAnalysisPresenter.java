/*
 * Requests an evaluation analysis for an activity and saves a study record, both as GETs through
 * the inherited requestGet. getEvaluationAnalysis shows progress and parses the body as
 * EvaluationAnalysisResp. It sends code 200 to getAnalysisSuccess, 401 to login and other codes to
 * the server message, and a body that yields no object shows a fixed message.
 */
package com.norbetro.educationapp.Presenter.evaluation;

import com.norbetro.educationapp.Http.Api.EvaluationApi;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationAnalysisResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Evaluation.IEvaluationAnalysisView;
import com.norbetro.educationapp.Utils.Convert;

public class EvaluationAnalysisPresenter extends BasePresenter {

    private IEvaluationAnalysisView mView;

    public EvaluationAnalysisPresenter(IEvaluationAnalysisView view) {
        mView = view;
    }

    public void getEvaluationAnalysis(String activityId) {
        mView.showProgress();
        String url = EvaluationApi.getEvaluationAnalysisUrl(activityId);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String s) {
                mView.hideProgress();
                EvaluationAnalysisResp resp = Convert.fromJson(s, EvaluationAnalysisResp.class);
                if (resp != null) {
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            mView.getAnalysisSuccess(resp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(resp.getMsg());
                            break;
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A transport error only clears the progress indicator; no message reaches the
                // view.
                mView.hideProgress();
            }
        },mView);
    }



    /**
     * 保存学习记录
     * @param studentId
     * @param evaluatorId
     * @param subactivityId
     * @param record
     */
    public void saveRecord(String studentId,String evaluatorId,String subactivityId,String record)
    {
        // All four values go to the URL builder, and the only request data handed to requestGet is
        // that URL, so the record travels in the GET URL.
        String url = EvaluationApi.saveRecord(studentId,evaluatorId,subactivityId,record);
        requestGet(url, new EducationResp() {
            // Both callbacks are empty and no progress is shown, so the response and any error are
            // dropped and the caller learns nothing of the outcome.
            @Override
            public void onResp(String s) {
            }

            @Override
            public void onError(Throwable throwable) {

            }
        },mView);
    }

}

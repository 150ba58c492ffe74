/*
 * Fetches the list of other users whom a user can judge, and records a judging visit on the
 * server. getJudgeOtherList shows progress, sends a GET, hides progress in both callbacks, parses
 * EvaluationJudgeOthersListResp and dispatches it to judgeList. saveRecord sends a GET whose
 * result is never read. Both methods use only the view stored by the constructor.
 */
package com.norbetro.educationapp.Presenter.evaluation;

import com.norbetro.educationapp.Http.Api.EvaluationApi;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationJudgeOthersListResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Evaluation.IEvaluationJudgeOthersListView;
import com.norbetro.educationapp.Utils.Convert;

public class EvaluationJudgeOthersListPresenter extends BasePresenter {
    private IEvaluationJudgeOthersListView mView;

    public EvaluationJudgeOthersListPresenter(IEvaluationJudgeOthersListView judgeOthersListList) {
        this.mView=judgeOthersListList;
    }

    public void getJudgeOtherList(String userId){
        mView.showProgress();
        requestGet(EvaluationApi.judgeOthersUrl(userId), new BasePresenter.EducationResp() {
            @Override
            public void onResp(String data) {
                mView.hideProgress();
                // A null parse result is reported with a fixed message in the else branch rather
                // than passed on.
                EvaluationJudgeOthersListResp evaluationJudgeOthersListResp= Convert.fromJson(data,EvaluationJudgeOthersListResp.class);
                if (evaluationJudgeOthersListResp!=null){
                    // For example, a body with code 401 leads only to goLogin; progress was
                    // already hidden, so no further view call happens.
                    switch (evaluationJudgeOthersListResp.getCode()){
                        case 200:
                            mView.judgeList(evaluationJudgeOthersListResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(evaluationJudgeOthersListResp.getMsg());
                            break;
                    }
                }else{
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a transport error the indicator is cleared and nothing else is reported.
                mView.hideProgress();
            }
        },mView);
    }
    public void saveRecord(String userId, String questionId, String activitiId, String evaluateTimesLevel) {
        // Both callbacks are empty, so neither the view nor the caller learns whether the record
        // was saved. The four values go to EvaluationApi.saveRecord in the order received.
        requestGet(EvaluationApi.saveRecord(userId, questionId, activitiId, evaluateTimesLevel), new BasePresenter.EducationResp() {
            @Override
            public void onResp(String data) {

            }

            @Override
            public void onError(Throwable e) {

            }
        }, mView);
    }
}

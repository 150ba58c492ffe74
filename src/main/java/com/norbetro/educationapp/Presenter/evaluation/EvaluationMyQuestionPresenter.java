/*
 * Lists the user's own expressions for judging, records which question was opened, and downloads
 * another user's judgement file. getMyExpression runs the shared path of showing progress, sending
 * a GET, parsing, and dispatching into getQuestionList. saveRecord sends a GET whose callbacks are
 * empty. downLoad passes the directory, file name and Handler to requestDownLoadSingle and
 * forwards its string result to downOthersSuccess.
 */
package com.norbetro.educationapp.Presenter.evaluation;

import android.os.Handler;

import com.norbetro.educationapp.Http.Api.EvaluationApi;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationMyQuestionListResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Evaluation.IEvaluationMyQuestionListView;
import com.norbetro.educationapp.Utils.Convert;

/**
 * 点评我的表达
 */
public class EvaluationMyQuestionPresenter extends BasePresenter {
    /**
     * All three methods report through this view; it is set once in the constructor and must not
     * be null.
     */
    private IEvaluationMyQuestionListView mView;

    public EvaluationMyQuestionPresenter(IEvaluationMyQuestionListView evaluationMyQuestionListView) {
        this.mView = evaluationMyQuestionListView;
    }

    /**
     * 获取表达
     *
     * @param userId
     */
    public void getMyExpression(String userId) {
        // Progress is hidden at the start of both callbacks, so a failed request also clears it.
        mView.showProgress();
        requestGet(EvaluationApi.getEvaluationMyExpression(userId), new BasePresenter.EducationResp() {
            @Override
            public void onResp(String data) {
                mView.hideProgress();
                // A null result means the fixed message in the else branch is shown instead of the
                // server's text.
                EvaluationMyQuestionListResp evaluationMyQuestionListResp = Convert.fromJson(data, EvaluationMyQuestionListResp.class);
                if (evaluationMyQuestionListResp != null) {
                    // Code 200 passes the list to getQuestionList, and 401 calls goLogin. Any
                    // other code, for example 500, shows the response's msg.
                    switch (evaluationMyQuestionListResp.getCode()) {
                        case 200:
                            mView.getQuestionList(evaluationMyQuestionListResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(evaluationMyQuestionListResp.getMsg());
                            break;
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error shows no message; only the indicator is cleared.
                mView.hideProgress();
            }
        }, mView);
    }

    /**
     * 点击题目去点评
     *
     * @param userId
     * @param activitiId
     * @param questionId
     * @param evaluateTimesLevel 经验等级
     */
    public void saveRecord(String userId, String activitiId, String questionId, String evaluateTimesLevel) {
        // Both callbacks are empty, so whether the record was stored is never reported. The values
        // go to EvaluationApi.saveRecord in the order received.
        requestGet(EvaluationApi.saveRecord(userId, activitiId, questionId, evaluateTimesLevel), new BasePresenter.EducationResp() {
            @Override
            public void onResp(String data) {

            }

            @Override
            public void onError(Throwable e) {

            }
        }, mView);
    }

    /**
     * 点评我的表达---点击查看别人的点评
     *
     * @param url
     * @param dirPath
     * @param fileName
     * @param handler
     */
    public void downLoad(String url, String dirPath, String fileName, Handler handler) {
        // No progress indicator is used here. Success forwards the string unchanged, and failure
        // shows a fixed message.
        requestDownLoadSingle(url, new BasePresenter.EducationResp() {
            @Override
            public void onResp(String data) {
                mView.downOthersSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                mView.showMsg("失败");
            }
        }, mView, handler,dirPath, fileName);
    }
}

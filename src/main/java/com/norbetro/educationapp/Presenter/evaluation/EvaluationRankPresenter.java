/*
 * Loads the judging rank for a user, and records entry into judging a user's expression.
 * evaluationRank shows progress, sends a GET, hides progress and parses EvaluationRankResp. It
 * then dispatches by code to getRank, goLogin or a message. saveRecord sends a GET whose outcome
 * is ignored.
 */
package com.norbetro.educationapp.Presenter.evaluation;

import com.norbetro.educationapp.Http.Api.EvaluationApi;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationRankResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Evaluation.IEvaluationRankView;
import com.norbetro.educationapp.Utils.Convert;

public class EvaluationRankPresenter extends BasePresenter {
    private IEvaluationRankView mView;

    public EvaluationRankPresenter(IEvaluationRankView evaluationRankView) {
        this.mView = evaluationRankView;
    }

    public void evaluationRank(String userId) {
        mView.showProgress();
        requestGet(EvaluationApi.getRank(userId), new BasePresenter.EducationResp() {
            @Override
            public void onResp(String data) {
                mView.hideProgress();
                // A null result goes to the else branch, which shows a fixed message.
                EvaluationRankResp evaluationRankResp = Convert.fromJson(data, EvaluationRankResp.class);
                if (evaluationRankResp != null) {
                    // For example, code 200 passes the parsed rank to getRank, 401 calls goLogin,
                    // and 404 shows the response's msg.
                    switch (evaluationRankResp.getCode()) {
                        case 200:
                            mView.getRank(evaluationRankResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(evaluationRankResp.getMsg());
                            break;
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error clears progress only, with no message.
                mView.hideProgress();
            }
        }, mView);
    }

    /**
     * 点击进入点评我的表达
     *  activityId   活动id
     * questionId   题目id
     * userId   用户id
     * evaluateTimesLevel 评论等级
     */
    public void saveRecord(String activityId, String questionId,String userId,  String evaluateTimesLevel) {
        // Both callbacks are empty, so neither success nor failure reaches the view. The four
        // values go to EvaluationApi.saveRecord in the order received.
        requestGet(EvaluationApi.saveRecord(activityId, questionId, userId, evaluateTimesLevel), new BasePresenter.EducationResp() {
            @Override
            public void onResp(String data) {

            }

            @Override
            public void onError(Throwable e) {

            }
        }, mView);
    }
}

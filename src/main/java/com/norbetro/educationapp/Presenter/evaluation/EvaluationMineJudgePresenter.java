/*
 * Loads the user's own judgements at two levels and clears red-tip markers. getMyJudge fetches the
 * overall list as EvaluationMineJudgeResp for getJudgeList. getMeJudgeList fetches the judgements
 * for one question as EvaluationMeJudgeQuestionResp for its view method of the same name. Both
 * follow the same sequence: show progress, GET, hide progress in either callback, parse, then
 * dispatch on code 200, 401 or anything else. removeRedtips sends a GET whose result is ignored,
 * and the calls share nothing but the view.
 */
package com.norbetro.educationapp.Presenter.evaluation;

import com.norbetro.educationapp.Http.Api.EvaluationApi;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationMeJudgeQuestionResp;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationMineJudgeResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Evaluation.IEvaluationMineJudgeView;
import com.norbetro.educationapp.Utils.Convert;

public class EvaluationMineJudgePresenter extends BasePresenter {
    private IEvaluationMineJudgeView mView;

    public EvaluationMineJudgePresenter(IEvaluationMineJudgeView evaluationMineJudgeView) {
        this.mView=evaluationMineJudgeView;
    }
    /**
     * 我的点评列表
     * @param userId
     */
    public void getMyJudge(String userId){
        // The indicator is shown here and hidden at the start of both callbacks, so it never stays
        // on after a reply or an error.
        mView.showProgress();
        requestGet(com.norbetro.educationapp.Http.Api.EvaluationApi.getJudgeListUrl(userId), new BasePresenter.EducationResp() {
            @Override
            public void onResp(String data) {
                mView.hideProgress();
                // A null result skips the code switch and shows a fixed message.
                EvaluationMineJudgeResp evaluationMineJudgeResp= Convert.fromJson(data,EvaluationMineJudgeResp.class);
                if (evaluationMineJudgeResp!=null){
                    // For example, code 200 calls getJudgeList with the parsed list, 401 calls
                    // goLogin, and 403 shows the response's msg.
                    switch (evaluationMineJudgeResp.getCode()){
                        case 200:
                            mView.getJudgeList(evaluationMineJudgeResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(evaluationMineJudgeResp.getMsg());
                            break;
                    }
                }else{
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error clears progress only; the view gets no message.
                mView.hideProgress();
            }
        },mView);
    }
    public void getMeJudgeList(String userId,String questionId){
        mView.showProgress();
        // getJudgeInfoUrl takes questionId first and userId second, the reverse of this method's
        // parameter order.
        requestGet(EvaluationApi.getJudgeInfoUrl(questionId, userId), new BasePresenter.EducationResp() {
            @Override
            public void onResp(String data) {
                mView.hideProgress();
                // A null result is reported with the fixed message below instead of being passed
                // to the view.
                EvaluationMeJudgeQuestionResp evaluationMeJudgeQuestionResp=Convert.fromJson(data,EvaluationMeJudgeQuestionResp.class);
                if (evaluationMeJudgeQuestionResp!=null){
                    switch (evaluationMeJudgeQuestionResp.getCode()){
                        case 200:
                            mView.getMeJudgeList(evaluationMeJudgeQuestionResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(evaluationMeJudgeQuestionResp.getMsg());
                            break;
                    }
                }else{
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a transport error only the indicator is cleared.
                mView.hideProgress();
            }
        },mView);
    }
    public void removeRedtips(String userId, String activitId, String questionId, String evaluateTimesLevel) {
        // Both callbacks are empty, so the outcome of clearing the tip is never shown.
        requestGet(com.norbetro.educationapp.Http.Api.EvaluationApi.removeRedTipsUrl(userId, activitId, questionId, evaluateTimesLevel), new BasePresenter.EducationResp() {
            @Override
            public void onResp(String data) {

            }

            @Override
            public void onError(Throwable e) {

            }
        }, mView);
    }
}

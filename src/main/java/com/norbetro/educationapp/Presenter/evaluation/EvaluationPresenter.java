/*
 * Loads the personal judging home list for an activity, question, user and level, and hands it to
 * the view. The single request shows progress, sends a GET, hides progress in either callback and
 * parses EvaluationListResp. It then sends code 200 to getEvalutionList, 401 to goLogin, and any
 * other code to the server's message.
 */
package com.norbetro.educationapp.Presenter.evaluation;

import com.norbetro.educationapp.Http.Api.EvaluationApi;
import com.norbetro.educationapp.Model.resp.studyResp.EvaluationListResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.StudyFragment.IEvaluationView;
import com.norbetro.educationapp.Utils.Convert;

public class EvaluationPresenter extends BasePresenter {
    /**
     * This is the only target for results, so it must be set by the constructor before the request
     * runs.
     */
    private IEvaluationView mView;
    public EvaluationPresenter(IEvaluationView view){
        this.mView=view;
    }

    /**
     * 个人点评首页列表
     * activityId 活动id
     * questionId 题目id
     * userId 用户id
     * evaluateTimesLevel  评论等级
     */
    public void getEvaluationListData(String activityId, String questionId, String userId, String evaluateTimesLevel){
        mView.showProgress();
        requestGet(EvaluationApi.getEvaluationListUrl(activityId, questionId, userId, evaluateTimesLevel), new BasePresenter.EducationResp() {
            @Override
            public void onResp(String data) {
                mView.hideProgress();
                // A null result is reported with a fixed message in the else branch instead of the
                // server's text.
                EvaluationListResp evaluationListResp= Convert.fromJson(data,EvaluationListResp.class);
                if (evaluationListResp!=null){
                    switch (evaluationListResp.getCode()){
                        case 200:
                            mView.getEvalutionList(evaluationListResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(evaluationListResp.getMsg());
                            break;
                    }
                }else{
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error only hides progress and shows no message.
                mView.hideProgress();
            }
        },mView);
    }
}

/*
 * Loads the sub-activity list for an evaluation activity and the question list for one
 * sub-activity, reporting both to an IEvaluationItemView. Each method shows progress, sends a GET
 * through the inherited requestGet and hides progress when a response or error arrives. It routes
 * the parsed response by code: 200 to the view's success callback, 401 to login and other codes to
 * the server message. A body that yields no object shows a fixed message.
 */
package com.norbetro.educationapp.Presenter.evaluation;

import com.norbetro.educationapp.Http.Api.EvaluationApi;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationAnswerQuestionResp;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationItemResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Evaluation.IEvaluationItemView;
import com.norbetro.educationapp.Utils.Convert;

public class EvaluationItemPresenter extends BasePresenter {

    private IEvaluationItemView mView;

    public EvaluationItemPresenter(IEvaluationItemView view) {
        mView = view;
    }

    /**
     * The activityId selects the sub-activity list through the URL builder. On 200 the
     * EvaluationItemResp goes to getEvaluationListSuccess.
     */
    public void getEvaluationItemData(String activityId) {
        mView.showProgress();
        String url = EvaluationApi.getEvaluationSubListUrl(activityId);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String s) {
                mView.hideProgress();
                EvaluationItemResp resp = Convert.fromJson(s, EvaluationItemResp.class);
                if (resp != null) {
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            mView.getEvaluationListSuccess(resp);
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
                // A transport error only clears progress; the view gets no message.
                mView.hideProgress();
            }
        },mView);
    }

    /**
     * Uses the same URL builder and response type as getEvaluationQuestionList in
     * EcaluationChooseQuestionPresenter, so both views receive an EvaluationAnswerQuestionResp for
     * a given sub-activity.
     */
    public void getEvaluationQuestionList(String subActivityId)
    {
        mView.showProgress();
        String url = EvaluationApi.getEvaluationQuestionListUrl(subActivityId);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String s) {
                mView.hideProgress();
                EvaluationAnswerQuestionResp resp = Convert.fromJson(s, EvaluationAnswerQuestionResp.class);
                if (resp != null) {
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            mView.getEvaluationQuestionListSuccess(resp);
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
                mView.hideProgress();
            }
        },mView);
    }
}

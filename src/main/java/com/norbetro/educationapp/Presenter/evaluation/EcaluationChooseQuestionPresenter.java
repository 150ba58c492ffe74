/*
 * Loads evaluation question data for one screen and passes each parsed result to an
 * IEvaluationChooseView. Each of the three request methods follows the same path. It shows
 * progress, builds a URL through EvaluationApi and sends a GET through the inherited requestGet.
 * On a response it hides progress, parses the body with Convert.fromJson and branches on the code.
 * Code 200 hands the parsed object to the view, 401 sends the user to login, any other code shows
 * the server's message, and a body that yields no object shows a fixed message.
 */
package com.norbetro.educationapp.Presenter.evaluation;

import android.util.Log;

import com.norbetro.educationapp.Http.Api.EvaluationApi;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EcaluationQuestionTypeResp2;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationAnswerQuestionResp;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationChooseQuestionResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Evaluation.IEvaluationChooseView;
import com.norbetro.educationapp.Utils.Convert;

public class EcaluationChooseQuestionPresenter extends BasePresenter {

    /**
     * The view set in the constructor. Every callback in this class reports to it, and it is also
     * passed to requestGet alongside each callback.
     */
    private IEvaluationChooseView mView;


    public EcaluationChooseQuestionPresenter(IEvaluationChooseView view) {
        mView = view;
    }


    /**
     * Fetches the question-type list for an activity through the second URL builder variant. On
     * 200 it hands an EcaluationQuestionTypeResp2 to getQuestioList2.
     */
    public void getEvaluationTypeListData(final String activityId) {
        mView.showProgress();
        String url = EvaluationApi.getEvaluationQuestionTypeListUrl2(activityId);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String s) {
                Log.e("devlog.cc", s);
                // Progress is hidden before parsing, so the indicator clears on every branch
                // below, including the fixed-message one.
                mView.hideProgress();
                EcaluationQuestionTypeResp2 resp = Convert.fromJson(s, EcaluationQuestionTypeResp2.class);
                // A null result from Convert.fromJson skips the code switch and lands in the else
                // branch.
                if (resp != null) {
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            // On success, logs the sub-activity name read from data and then
                            // subactivity, before the view is called.
                            Log.e("devlog.cc222", resp.getData().getSubactivity().getSubactivityname());
                            mView.getQuestioList2(resp);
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
                // A transport error shows no message; hiding the progress indicator is the only
                // effect.
                mView.hideProgress();
            }
        },mView);
    }

    /**
     * Fetches the questions for one activity, type and question type, with the three ids passed to
     * the URL builder in the order received. A 200 response reaches the view as an
     * EvaluationChooseQuestionResp.
     */
    public void getQuestionList(String activityId, String typeId, String questionTypeId) {
        mView.showProgress();
        String url = EvaluationApi.getEvaluationQuestionListUrl(activityId, typeId, questionTypeId);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String s) {
                mView.hideProgress();
                EvaluationChooseQuestionResp resp = Convert.fromJson(s, EvaluationChooseQuestionResp.class);
                if (resp != null) {
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            mView.getQuestionList(resp);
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

    /**
     * Fetches the question list for one sub-activity through the single-argument URL builder. On
     * 200 it delivers an EvaluationAnswerQuestionResp to getEvaluationQuestionListSuccess.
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

/*
 * Lets the user refresh and save the choice of an evaluation question, reporting to an
 * IEvaluationChooseQuestionView. Both methods show progress and send a GET built by EvaluationApi
 * from the question id and sub-activity id. They hide progress on response or error and branch on
 * the parsed response code. A transport error produces no message, only the hidden indicator.
 */
package com.norbetro.educationapp.Presenter.evaluation;

import com.norbetro.educationapp.Http.Api.EvaluationApi;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationChooseRefreshCountResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Evaluation.IEvaluationChooseQuestionView;
import com.norbetro.educationapp.Utils.Convert;

public class EvaluationChoosePresenter extends BasePresenter {

    /**
     * The single view that all callbacks report to; it is set once in the constructor and also
     * passed to requestGet.
     */
    private IEvaluationChooseQuestionView mView;

    public EvaluationChoosePresenter(IEvaluationChooseQuestionView view) {
        mView = view;
    }

    /**
     * Gets the refresh count for the question and activity. On 200 the parsed count response goes to
     * the view; 401 goes to login; other codes show the server message.
     */
    public void getRefresh(String questionId, String subactivityId) {
        mView.showProgress();
        // The question id goes first and the sub-activity id second, matching this method's own
        // parameter order.
        String url = EvaluationApi.getEvaluationRefreshUrl(questionId,subactivityId);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String s) {
                mView.hideProgress();
                EvaluationChooseRefreshCountResp resp = Convert.fromJson(s, EvaluationChooseRefreshCountResp.class);
                if (resp != null) {
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            // The whole parsed response is passed on, so the view reads the count
                            // from it itself.
                            mView.refreshCount(resp);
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
        }, mView);
    }

    /**
     * Saves the chosen question using its question id and sub-activity id. On
     * 200 the view is told the choice succeeded. A body that does not parse shows a fixed message.
     */
    public void saveChooseQuesiton(String questionId, String subactivityId) {
        mView.showProgress();
        String url = EvaluationApi.getSaveEvaluationChooseUrl(questionId,subactivityId);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String s) {
                mView.hideProgress();
                // Parsed as CommonResp, so only the code and message matter here; no payload is
                // read.
                CommonResp resp = Convert.fromJson(s, CommonResp.class);
                if (resp != null) {
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            mView.chooseQuestionSuccess();
                            break;
                        // 401 sends the user to login here, as in getRefresh.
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
        }, mView);
    }
}

/*
 * Presenter that loads the analysis question list for one test into an IExamQuestionView and
 * records click events. getExamList shows progress and hides it in either callback. It then
 * dispatches the parsed response by code: 200 goes to ExamQuestionList, 401 goes to login, and
 * other codes show the server message.
 */
package com.norbetro.educationapp.Presenter.exam;

import com.norbetro.educationapp.Http.Api.ExamApi;
import com.norbetro.educationapp.Model.resp.studyResp.exam.ExamAnalysisQuestionResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Exam.IExamQuestionView;
import com.norbetro.educationapp.Utils.Convert;

public class ExamAnalysisQuestionPresenter extends BasePresenter {
    private IExamQuestionView mView;

    public ExamAnalysisQuestionPresenter(IExamQuestionView mView) {
        this.mView = mView;
    }

    public void getExamList(String testid) {
        mView.showProgress();
        requestGet(ExamApi.getAnalysisQuestion2(testid), new EducationResp() {
            @Override
            public void onResp(String s) {
                mView.hideProgress();
                ExamAnalysisQuestionResp resp = Convert.fromJson(s, ExamAnalysisQuestionResp.class);
                if (resp != null) {
                    switch (resp.getCode()) {
                        case 200:
                            mView.ExamQuestionList(resp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(resp.getMsg());
                            break;
                    }
                } else {
                    // A body that Convert.fromJson cannot turn into a response object gets a
                    // generic server-error message.
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A network error only hides the progress indicator, and no message reaches the
                // user.
                mView.hideProgress();
            }
        }, mView);
    }

    //点击记录
    public void saveClick(String type, String id,String typecode,String clicktag){
        // Both callbacks are empty, so the click log's result is discarded.
        requestGet(ExamApi.saveClick(type,id,typecode,clicktag), new EducationResp() {
            @Override
            public void onResp(String s) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        },mView);
    }

}

/*
 * Presenter for the exam list view. It pages through exams for a course and fetches one exam's
 * questions along with location and class-time values. getExamList calls showHideSmartLayout on
 * the view instead of showing progress, while getExamQuestion uses the progress indicator. Both
 * parse with Convert.fromJson and branch on the response code, with 401 sending the user to login.
 */
package com.norbetro.educationapp.Presenter.exam;

import com.norbetro.educationapp.Http.Api.ExamApi;
import com.norbetro.educationapp.Model.resp.studyResp.ExamResp;
import com.norbetro.educationapp.Model.resp.studyResp.exam.ExamQuesitonResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.StudyFragment.IExamListView;
import com.norbetro.educationapp.Utils.Convert;

public class ExamListPresenter extends BasePresenter {
    private IExamListView mView;

    public ExamListPresenter(IExamListView mView) {
        this.mView = mView;
    }

    /**
     * Paging values are passed through as strings unchanged, and no progress is shown for this
     * request.
     */
    public void getExamList(String courseId,String status,String pageIndex,String pageSize){
        requestGet(ExamApi.getExamList(courseId,status,pageIndex,pageSize), new EducationResp() {
            @Override
            public void onResp(String s) {
                // This runs first on every response and also on error, so the layout is reset even
                // when the body cannot be parsed.
                mView.showHideSmartLayout();
                ExamResp examResp = Convert.fromJson(s, ExamResp.class);
                if (examResp != null) {
                    switch (examResp.getCode()) {
                        case 200:
                            mView.getExamListSuccess(examResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        // Codes other than 200 and 401 are dropped without any message, and so is
                        // an unparseable body.
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.showHideSmartLayout();
            }
        },mView);
    }

    /**
     * Latitude, longitude, address and class time are forwarded untouched to the question request
     * together with the test id.
     */
    public void getExamQuestion(String testId,String latitude,String longitude,String address,String classTime){
        mView.showProgress();
        requestGet(ExamApi.getExamQuesiton(testId,latitude,longitude,address,classTime), new EducationResp() {
            @Override
            public void onResp(String s) {
                ExamQuesitonResp resp = Convert.fromJson(s, ExamQuesitonResp.class);
                if (resp != null) {
                    switch (resp.getCode()) {
                        case 200:
                            // Progress is hidden inside each branch rather than once up front, so
                            // every outcome, including a null parse result, still clears it.
                            mView.hideProgress();
                            mView.getExamQuesitonSuccess(resp);
                            break;
                        case 401:
                            mView.hideProgress();
                            mView.goLogin();
                            break;
                        default:
                            mView.hideProgress();
                            mView.showMsg(resp.getMsg());
                            break;
                    }
                } else {
                    mView.hideProgress();
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A network error clears progress but shows no message.
                mView.hideProgress();
            }
        }, mView);
    }
}

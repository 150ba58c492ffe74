/*
 * Presenter that fetches the ranking for one test and hands it to an IExamRankView, along with a
 * click-logging call. getExamRank shows progress, sends the request, then hides progress. It
 * branches on the response code: 200 delivers the ExamRankResp, 401 triggers login, and any other
 * code shows the server message.
 */
package com.norbetro.educationapp.Presenter.exam;

import com.norbetro.educationapp.Http.Api.ExamApi;
import com.norbetro.educationapp.Model.resp.studyResp.exam.ExamRankResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Exam.IExamRankView;
import com.norbetro.educationapp.Utils.Convert;

public class ExamAnalysisRankPresenter extends BasePresenter {
    private IExamRankView mView;

    public ExamAnalysisRankPresenter(IExamRankView mView) {
        this.mView = mView;
    }

    public void getExamRank(String testid) {
        mView.showProgress();
        requestGet(ExamApi.getExamRank(testid), new EducationResp() {
            @Override
            public void onResp(String s) {
                mView.hideProgress();
                ExamRankResp resp = Convert.fromJson(s, ExamRankResp.class);
                if (resp != null) {
                    switch (resp.getCode()) {
                        case 200:
                            mView.getExamRankListSuccess(resp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(resp.getMsg());
                            break;
                    }
                } else {
                    // An unparseable body (null from Convert.fromJson) falls back to a fixed
                    // server-error text.
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // On a network error, progress is hidden without telling the user what failed.
                mView.hideProgress();
            }
        }, mView);
    }

    //点击记录
    public void saveClick(String type, String id,String typecode,String clicktag){
        // The result is ignored in both callbacks, so a failed click log has no visible effect.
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

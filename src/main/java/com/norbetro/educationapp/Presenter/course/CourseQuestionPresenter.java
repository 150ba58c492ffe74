/*
 * Loads a paged question list by sort id for an ICourseQuestionListView and sends study records.
 * getQuesiton shows progress, GETs the page, hides progress in both callbacks and dispatches on
 * the response code. saveRecord fires a record request whose result is ignored.
 */
package com.norbetro.educationapp.Presenter.course;

import com.norbetro.educationapp.Http.Api.CourseApi;
import com.norbetro.educationapp.Model.resp.studyResp.course.CourseQuestionResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Course.ICourseQuestionListView;
import com.norbetro.educationapp.Utils.Convert;

public class CourseQuestionPresenter extends BasePresenter {

    private ICourseQuestionListView mView;

    public CourseQuestionPresenter(ICourseQuestionListView iCourseQuestionListView) {
        mView = iCourseQuestionListView;
    }

    /**
     * 获取课程题目
     * @param pageSize
     * @param pageIndex
     * @param sortId
     */
    public void getQuesiton (String pageSize,String pageIndex,String sortId) {
        mView.showProgress();
        // Arguments reach CourseApi in the order pageSize, pageIndex, sortId, which matches the
        // method's own parameter order.
        requestGet(CourseApi.getCourseQuestionListUrl(pageSize,pageIndex,sortId), new EducationResp() {
            @Override
            public void onResp(String resultString) {
                mView.hideProgress();
                CourseQuestionResp courseQuestionResp = Convert.fromJson(resultString, CourseQuestionResp.class);
                if (courseQuestionResp != null) {
                    // 200 passes the response to getQuestionListSuccess, 401 redirects to login,
                    // and other codes show the server's message. A null parse result shows a fixed
                    // message.
                    switch (courseQuestionResp.getCode()) {
                        case 200:
                            mView.getQuestionListSuccess(courseQuestionResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(courseQuestionResp.getMsg());
                            break;
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }
            @Override
            public void onError(Throwable e) {
                // Unlike the other list loaders in this package, a transport error here also shows
                // a fixed retry message after hiding progress.
                mView.hideProgress();
                mView.showMsg("网络错误，请稍后重试");
            }
        },mView);
    }

    /**
     * Both callbacks are empty, so no view update follows this request.
     */
    public void saveRecord(String courseId,String fileId,String recordType,String resid){
        requestGet(CourseApi.courseRecordUrl(courseId, fileId, recordType, resid), new EducationResp() {
            @Override
            public void onResp(String resultString) {

            }

            @Override
            public void onError(Throwable e) {

            }
        }, mView);
    }
}

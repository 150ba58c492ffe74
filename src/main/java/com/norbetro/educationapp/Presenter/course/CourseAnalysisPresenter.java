/*
 * Drives a course-analysis screen: it fetches a course's analysis and its follow-up questions with
 * GET requests, hands the parsed result or an error to the ICourseAnalysisView it was built with,
 * and sends study records. Each fetch shows the progress indicator first and hides it in both
 * callbacks. It then maps the response code: 200 delivers the data, 401 sends the user to login,
 * and any other code shows the server's message. A body that parses to null shows a fixed error
 * text instead.
 */
package com.norbetro.educationapp.Presenter.course;

import com.norbetro.educationapp.Http.Api.CourseApi;
import com.norbetro.educationapp.Model.resp.courseResp.CourseAnalysisResp;
import com.norbetro.educationapp.Model.resp.studyResp.course.CourseContinueQuestionResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Course.ICourseAnalysisView;
import com.norbetro.educationapp.Utils.Convert;

public class CourseAnalysisPresenter extends BasePresenter {

    /**
     * View that receives every result; it is set once in the constructor and is also passed to
     * each requestGet call as its last argument.
     */
    private ICourseAnalysisView mView;

    public CourseAnalysisPresenter(ICourseAnalysisView iCourseAnalysisView) {
        mView = iCourseAnalysisView;
    }

    /**
     * 获取分析
     * @param courseId
     */
    public void getCourseAnalysis (String courseId) {
        mView.showProgress();
        requestGet(CourseApi.getCourseAnalysisUrl(courseId), new EducationResp() {
            @Override
            public void onResp(String resultString) {
                mView.hideProgress();
                // A null parse result is handled by the else branch below with a fixed message, so
                // the switch only ever sees a non-null response.
                CourseAnalysisResp courseAnalysisResp  = Convert.fromJson(resultString,CourseAnalysisResp.class);
                if( courseAnalysisResp != null){
                    switch (courseAnalysisResp.getCode()){
                        case 200:
                            mView.getCourseAnalysis(courseAnalysisResp);
                            break;
                        case 401:
                            mView.goLogin();break;
                        default:
                            mView.showMsg(courseAnalysisResp.getMsg());
                            break;
                    }
                }else{
                    mView.showMsg("服务器内部错误");
                }
            }
            @Override
            public void onError(Throwable e) {
                // On a transport error only the progress indicator is hidden; no message is shown
                // to the user.
                mView.hideProgress();
            }
        }, mView);
    }

    /**
     * 继续解析
     * @param questionId
     */
    public void getCourseContinueQuestion (String questionId) {
        mView.showProgress();
        requestGet(CourseApi.getCourseAnalysisContinueQuestionUrl(questionId), new EducationResp() {
            @Override
            public void onResp(String resultString) {
                mView.hideProgress();
                // Same code mapping as getCourseAnalysis, but a 200 result goes to
                // getQuesitonList.
                CourseContinueQuestionResp courseContinueQuestionResp  = Convert.fromJson(resultString,CourseContinueQuestionResp.class);
                if( courseContinueQuestionResp != null){
                    switch (courseContinueQuestionResp.getCode()){
                        case 200:
                            mView.getQuesitonList(courseContinueQuestionResp);
                            break;
                        case 401:
                            mView.goLogin();break;
                        default:
                            mView.showMsg(courseContinueQuestionResp.getMsg());
                            break;
                    }
                }else{
                    mView.showMsg("服务器内部错误");
                }
            }
            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }
        }, mView);
    }

    /**
     * Sends a study record as a GET built from the four ids. Both callbacks are empty and no
     * progress is shown, so neither success nor failure ever reaches the view.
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

/*
 * Fetches the list of questions asked on a course for an ICourseAskView and records course
 * activity. getCourseList shows progress, GETs the list, hides progress in either callback and
 * dispatches on the response code. saveRecord sends a record and ignores the outcome.
 */
package com.norbetro.educationapp.Presenter.course;

import com.norbetro.educationapp.Http.Api.CourseApi;
import com.norbetro.educationapp.Model.resp.studyResp.course.CourseAskQuestionResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Course.ICourseAskView;
import com.norbetro.educationapp.Utils.Convert;

public class CourseAskPresenter extends BasePresenter {

    private ICourseAskView mView;

    public CourseAskPresenter(ICourseAskView iCourseAskView) {
        mView = iCourseAskView;
    }

    /**
     * 获取疑问列表
     * @param courseId
     */
    public void getCourseList (String courseId) {
        mView.showProgress();
        requestGet(CourseApi.getCourseAskListUrl(courseId), new EducationResp() {
            @Override
            public void onResp(String resultString) {
                mView.hideProgress();
                // Code 200 passes the whole response to getCourseAskList, 401 goes to login, and
                // any other code shows the server's msg. A null parse result shows a fixed
                // message.
                CourseAskQuestionResp courseAskQuestionResp = Convert.fromJson(resultString, CourseAskQuestionResp.class);
                if( courseAskQuestionResp != null){
                    switch (courseAskQuestionResp.getCode()){
                        case 200: mView.getCourseAskList(courseAskQuestionResp);break;
                        case 401:mView.goLogin();break;
                        default:mView.showMsg(courseAskQuestionResp.getMsg());break;
                    }
                }else{
                    mView.showMsg("服务器内部错误");
                }
            }
            @Override
            public void onError(Throwable e) {
                // Transport errors only hide the progress indicator; no message is shown.
                mView.hideProgress();
            }
        },mView);
    }

    /**
     * 记录课程
     * @param courseId
     * @param fileId
     * @param recordType
     * @param resid
     */
    public void saveRecord(String courseId,String fileId,String recordType,String resid){
        // Both callbacks are empty, so this call never touches the view.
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

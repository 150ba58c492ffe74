/*
 * Loads a course ranking for an ICourseRankView and sends study records. getRank shows progress,
 * GETs the ranking and hides progress in either callback. It then dispatches 200 to
 * getRankSuccess, 401 to goLogin and other codes to the server message, and shows a fixed message
 * when the body parses to null. saveRecord ignores its outcome.
 */
package com.norbetro.educationapp.Presenter.course;

import com.norbetro.educationapp.Http.Api.CourseApi;
import com.norbetro.educationapp.Model.resp.studyResp.course.CourseRankResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Course.ICourseRankView;
import com.norbetro.educationapp.Utils.Convert;

public class CourseRankPresenter extends BasePresenter {

    private ICourseRankView mView;

    public CourseRankPresenter(ICourseRankView iCourseRankView) {
        mView = iCourseRankView;
    }

    /**
     * 获取排名
     * @param courseId
     */
    public void getRank (String courseId) {
        mView.showProgress();
        // The two extra arguments to getCourseRankUrl are fixed at "1" and "1", so callers cannot
        // choose them.
        requestGet(CourseApi.getCourseRankUrl(courseId,"1","1"), new EducationResp() {
            @Override
            public void onResp(String resultString) {
                mView.hideProgress();
                CourseRankResp courseRankResp = Convert.fromJson(resultString, CourseRankResp.class);
                if( courseRankResp != null){
                    switch (courseRankResp.getCode()){
                        case 200:
                            mView.getRankSuccess(courseRankResp);
                            break;
                        case 401:
                            mView.goLogin();break;
                        default:
                            mView.showMsg(courseRankResp.getMsg());
                            break;
                    }
                }else{
                    mView.showMsg("服务器内部错误");
                }
            }
            @Override
            public void onError(Throwable e) {
                // A transport error only hides progress; the view gets no message.
                mView.hideProgress();
            }
        }, mView);
    }

    /**
     * 记录课程信息
     * @param courseId
     * @param fileId
     * @param recordType
     * @param resid
     */
    public void saveRecord(String courseId,String fileId,String recordType,String resid){
        // Both callbacks are empty, so neither success nor failure reaches the view.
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

/*
 * Loads a paged, filtered course list for an ICourseListView and sends a chapter sign-in.
 * getCourseList shows progress, GETs the list and hides progress in both callbacks. It routes code
 * 200 to getCourseListSuccess, 401 to goLogin and other codes to the server message. courseSign
 * sends its request without touching the view.
 */
package com.norbetro.educationapp.Presenter.course;

import com.norbetro.educationapp.Http.Api.CourseApi;
import com.norbetro.educationapp.Model.resp.studyResp.CourseResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.StudyFragment.ICourseListView;
import com.norbetro.educationapp.Utils.Convert;

public class CourseListPresenter extends BasePresenter {

    private ICourseListView mView;

    public CourseListPresenter(ICourseListView iCourseListView) {
        mView = iCourseListView;
    }

    /**
     * 获取课程列表
     * @param keyword
     * @param page
     * @param pageSize
     * @param classId
     */
    public void getCourseList (String keyword,String page,String pageSize,String classId) {
        // The keyword, paging and class arguments are strings and are forwarded unchanged to
        // CourseApi.
        mView.showProgress();
        requestGet(CourseApi.getCourseListUrl(keyword,page,pageSize,classId), new EducationResp() {
            @Override
            public void onResp(String json) {
                // Progress is hidden before parsing, so the indicator clears even when the body
                // turns out to be unusable.
                mView.hideProgress();
                CourseResp courseResp  = Convert.fromJson(json,CourseResp.class);
                if( courseResp != null){
                    switch (courseResp.getCode()){
                        case 200: mView.getCourseListSuccess(courseResp);break;
                        case 401:mView.goLogin();break;
                        default:mView.showMsg(courseResp.getMsg());break;
                    }
                }else{
                    mView.showMsg("服务器内部错误");
                }

            }

            @Override
            public void onError(Throwable e) {
                // A transport failure only clears the indicator; no message reaches the view.
                mView.hideProgress();
            }
        },mView);
    }

    /**
     * 课程签到
     * @param stageId
     * @param subjectSortId
     * @param subjectId
     * @param chapterId
     */
     public void courseSign(String stageId,String subjectSortId,String subjectId,String chapterId){
        // Both callbacks are empty, so the sign-in result and any failure are dropped.
        requestGet(CourseApi.courseSign(stageId, subjectSortId, subjectId, chapterId), new EducationResp() {
            @Override
            public void onResp(String json) {
            }

            @Override
            public void onError(Throwable e) {
            }
        }, mView);
    }
}

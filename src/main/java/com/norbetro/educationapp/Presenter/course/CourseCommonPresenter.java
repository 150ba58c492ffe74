/*
 * Fetches a course's red-dot notification state for an IStudyView. Unlike the other presenters in
 * this package it has no login redirect. Only code 200 reaches redTips; any other code, a body
 * that parses to null, or a transport error all call getTipsFailed. Every path through the
 * callbacks therefore ends in one of those two view methods.
 */
package com.norbetro.educationapp.Presenter.course;

import com.norbetro.educationapp.Http.Api.CourseApi;
import com.norbetro.educationapp.Model.resp.courseResp.CourseCommonRedTipsResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.HomeFragment.IStudyView;
import com.norbetro.educationapp.Utils.Convert;

public class CourseCommonPresenter extends BasePresenter {

    private IStudyView mView;

    public CourseCommonPresenter(IStudyView studyView) {
        mView = studyView;
    }
    /**
     * 获取最新红点
     * @param courseId
     */
    public void getRedTips(String courseId) {
        // No progress indicator is toggled for this request.
        requestGet(CourseApi.courseRedTips(courseId), new EducationResp() {
            @Override
            public void onResp(String resultString) {

                CourseCommonRedTipsResp courseCommonRedTipsResp = Convert.fromJson(resultString, CourseCommonRedTipsResp.class);
                if (courseCommonRedTipsResp != null) {
                    if (courseCommonRedTipsResp.getCode() == 200) {
                        mView.redTips(courseCommonRedTipsResp);
                    }else{
                        mView.getTipsFailed();
                    }
                }else{
                    mView.getTipsFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.getTipsFailed();
            }
        }, mView);
    }
}

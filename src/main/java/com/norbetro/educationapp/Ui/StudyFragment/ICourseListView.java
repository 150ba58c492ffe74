/*
 * View contract, extending IBaseView, that receives a course list response and a refresh-layout
 * toggle signal.
 */
package com.norbetro.educationapp.Ui.StudyFragment;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.CourseResp;

public interface ICourseListView extends IBaseView {

    // 课程列表
    void getCourseListSuccess(CourseResp courseResp);

    void showHideSmartLayout();

}

/*
 * Receives a course question list response once it has loaded.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.course.CourseQuestionResp;

public interface ICourseQuestionListView extends IBaseView {

    void getQuestionListSuccess(CourseQuestionResp courseQuestionResp);
}

/*
 * Receives the response that holds a course's list of asked questions from the presenter.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.course.CourseAskQuestionResp;

public interface ICourseAskView extends IBaseView {

    void getCourseAskList(CourseAskQuestionResp courseAskQuestionResp);
}

/*
 * Callback contract that lets a presenter hand a course analysis response and a continued-question
 * list to the implementing screen.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.courseResp.CourseAnalysisResp;
import com.norbetro.educationapp.Model.resp.studyResp.course.CourseContinueQuestionResp;

public interface ICourseAnalysisView extends IBaseView {

    void getCourseAnalysis(CourseAnalysisResp courseAnalysisResp);

    void getQuesitonList(CourseContinueQuestionResp courseContinueQuestionResp);
}

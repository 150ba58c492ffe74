/*
 * Receives a course ranking response once it has loaded.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.course.CourseRankResp;

public interface ICourseRankView extends IBaseView {

    void getRankSuccess(CourseRankResp courseRankResp);
}

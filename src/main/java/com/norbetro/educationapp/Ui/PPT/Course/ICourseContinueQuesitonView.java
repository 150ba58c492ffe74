/*
 * Delivers an answer-submission result, a start time to keep, and the list position of a
 * successful deletion.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseCommitResp;

public interface ICourseContinueQuesitonView extends IBaseView {
    void commitAnswer(OnCourseCommitResp onCourseCommitResp);

    void saveStartTime(String time);

    void deleteSuccess(int position);
}

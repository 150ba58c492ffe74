/*
 * Callbacks for an in-class question screen. It receives new question data, answer analysis and a
 * question image URL. It also gets a start time to store, the result of submitting an answer, and
 * the list position of a deleted item.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseAnalysisResp;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseCommitResp;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseResp;

public interface IOnCourseQuesitonView extends IBaseView {
    void pollingQuestionsSuccess(OnCourseResp onCourseResp);

    void pollingAnalysisSuccess(OnCourseAnalysisResp onCourseAnalysisResp);

    void pollingQuestionImageSuccess(String url);

    void saveStartTime(String time);

    void commitAnswer(OnCourseCommitResp onCourseCommitResp);

    void deleteSuccess(int position);
}

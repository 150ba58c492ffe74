/*
 * Receives a course question's loaded message list and is told when sending a message succeeds.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.course.CourseAskDetailResp;

public interface ICourseAskDetailView extends IBaseView {
    void getMsgListSuccess(CourseAskDetailResp courseAskDetailResp);

    void sendMsgSuccess();
}

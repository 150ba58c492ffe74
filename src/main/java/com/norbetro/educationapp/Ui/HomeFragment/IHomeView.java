/*
 * Callbacks the home view implements to receive results: a class list, recent activities, the
 * approaching schedule, evaluation questions and exam questions, plus an update signal that
 * carries no data.
 */
package com.norbetro.educationapp.Ui.HomeFragment;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.classResp.ClassListResp;
import com.norbetro.educationapp.Model.resp.classResp.ScheduleApproachResp;
import com.norbetro.educationapp.Model.resp.homePageResp.HomeRecentActivitiesResp;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationAnswerQuestionResp;
import com.norbetro.educationapp.Model.resp.studyResp.exam.ExamQuesitonResp;

public interface IHomeView extends IBaseView {

    void getClassListSuccess(ClassListResp classListResp);

    void getRecentActivities(HomeRecentActivitiesResp homeRecentActivitiesResp);

    void getScheduleApproach(ScheduleApproachResp response);

    void update();

    void getEvaluationQuestionListSuccess(EvaluationAnswerQuestionResp resp);

    void getExamQuesitonSuccess(ExamQuesitonResp resp);
}

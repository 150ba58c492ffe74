/*
 * View contract, extending IBaseView, with one success callback per searchable category: courses,
 * self items, evaluations, exams and exam questions.
 */
package com.norbetro.educationapp.Ui.StudyFragment;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.CourseResp;
import com.norbetro.educationapp.Model.resp.studyResp.EvaluationListResp;
import com.norbetro.educationapp.Model.resp.studyResp.ExamResp;
import com.norbetro.educationapp.Model.resp.studyResp.SelfResp;
import com.norbetro.educationapp.Model.resp.studyResp.exam.ExamQuesitonResp;

/**
 * Each category has its own response type, so an implementation can handle any subset of result
 * kinds without inspecting a shared payload.
 */
public interface ISearchView extends IBaseView {

    //课程回显
    void getCourseListSuccess(CourseResp courseResp);

    //作业回显
    void getSelfListSuccess(SelfResp selfResp);

    //测试回显
    void getEvaluationListSuccess(EvaluationListResp evaluationListResp);

    //考试回显
    void getExamListSuccess(ExamResp examResp);

    //考试试题回显
    void getExamQuestionSuccess(ExamQuesitonResp examQuesitonResp);


}

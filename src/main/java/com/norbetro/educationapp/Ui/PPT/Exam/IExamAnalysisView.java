/*
 * Callbacks an exam analysis screen must implement: submit success or failure with a message, and
 * delivery of analysis data.
 */
package com.norbetro.educationapp.Ui.PPT.Exam;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.exam.ExamAnalysisResp;

public interface IExamAnalysisView extends IBaseView{
    void commitSuccess();
    void getExamAnalysis(ExamAnalysisResp examAnalysisResp);

    void commitFailed(String msg);

}

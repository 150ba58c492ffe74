/*
 * Declares the view callback that is handed an exam question analysis response, on top of the base
 * view contract.
 */
package com.norbetro.educationapp.Ui.PPT.Exam;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.exam.ExamAnalysisQuestionResp;

public interface IExamQuestionView extends IBaseView {
    void ExamQuestionList(ExamAnalysisQuestionResp examAnalysisQuestionResp);

}

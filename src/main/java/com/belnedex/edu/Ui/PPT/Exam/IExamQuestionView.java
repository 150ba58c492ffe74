/*
 * Declares the callback through which a view receives an exam's question analysis response.
 */
package com.belnedex.edu.Ui.PPT.Exam;

import com.belnedex.edu.Base.IBaseView;
import com.belnedex.edu.Model.resp.studyResp.exam.ExamAnalysisQuestionResp;

public interface IExamQuestionView extends IBaseView {

    public void ExamQuestionList(ExamAnalysisQuestionResp examAnalysisQuestionResp);

}

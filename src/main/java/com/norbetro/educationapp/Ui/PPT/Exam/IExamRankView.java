/*
 * Declares the view callback that is handed an exam rank response, on top of the base view
 * contract.
 */
package com.norbetro.educationapp.Ui.PPT.Exam;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.exam.ExamRankResp;

public interface IExamRankView extends IBaseView {
    void getExamRankListSuccess(ExamRankResp examRankResp);
}

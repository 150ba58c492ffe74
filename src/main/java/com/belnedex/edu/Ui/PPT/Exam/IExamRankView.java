/*
 * Declares the callback through which a view receives an exam ranking list response.
 */
package com.belnedex.edu.Ui.PPT.Exam;

import com.belnedex.edu.Base.IBaseView;
import com.belnedex.edu.Model.resp.studyResp.exam.ExamRankResp;

public interface IExamRankView extends IBaseView {

     void getExamRankListSuccess(ExamRankResp examRankResp);

}

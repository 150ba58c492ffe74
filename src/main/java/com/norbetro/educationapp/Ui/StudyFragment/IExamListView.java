/*
 * View contract, extending IBaseView, with separate callbacks for a loaded exam list and for one
 * exam's questions.
 */
package com.norbetro.educationapp.Ui.StudyFragment;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.ExamResp;
import com.norbetro.educationapp.Model.resp.studyResp.exam.ExamQuesitonResp;

public interface IExamListView extends IBaseView {

    //考试列表
    void getExamListSuccess(ExamResp examResp);

    //获取试题
    void getExamQuesitonSuccess(ExamQuesitonResp questonResp);

    /**
     * Takes no arguments, so the implementation decides on its own whether to show or hide the
     * layout.
     */
    void showHideSmartLayout();

}

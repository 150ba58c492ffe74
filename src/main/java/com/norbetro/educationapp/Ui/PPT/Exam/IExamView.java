package com.norbetro.educationapp.Ui.PPT.Exam;

import com.norbetro.educationapp.Base.IBaseView;

/**
 * View for committing an exam. A failed commit passes the error message, and deleteSuccess passes
 * the position of the deleted item.
 */
public interface IExamView extends IBaseView {
     void commitSuccess();
    void commitFailed(String errormsg);
    void deleteSuccess(int position);
}

/*
 * Declares answer-screen callbacks for PDF deletion, a download with its local path, answer
 * commit, a problem-number check and clearing the question.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import com.norbetro.educationapp.Base.IBaseView;

/**
 * 回答题目
 */

public interface IEvaluationAnswerQuestionView extends IBaseView {

    void deletepdfSuccess();

    void downSuccess(String path);

    void commitAnswerSuccess();

    void checkdata(String problem_num);

    void clearquestion();
}

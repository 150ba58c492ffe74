/*
 * Declares callbacks taking a deleted item's int position and a question and answer string pair.
 */
package com.norbetro.educationapp.Ui.PPT.Self;

import com.norbetro.educationapp.Base.IBaseView;

public interface ISelfQuestionView extends IBaseView {
    void deleteSuccess(int position);

    void commitAnswer(String question, String answer);
}

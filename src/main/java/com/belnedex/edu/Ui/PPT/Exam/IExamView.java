/*
 * View callbacks for deleting the item at a position and for a commit's result.
 */
package com.belnedex.edu.Ui.PPT.Exam;

import com.belnedex.edu.Base.IBaseView;

public interface IExamView extends IBaseView {

     void deleteSuccess(int postion);
     void commitFailed(String msg);
     void commitSuccess();
}

/*
 * View contract, extending IBaseView, that receives a successfully loaded self list response.
 */
package com.norbetro.educationapp.Ui.StudyFragment;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.SelfResp;

public interface ISelfListView extends IBaseView {

    void getSelfListSuccess(SelfResp selfResp);

}

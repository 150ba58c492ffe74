/*
 * View contract, extending IBaseView, that receives a successfully loaded discussion list
 * response.
 */
package com.norbetro.educationapp.Ui.StudyFragment;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.DiscussResp;

public interface IDiscussListView extends IBaseView {

    void getDiscussListSuccess(DiscussResp discussResp);

}

/*
 * Callback a presenter uses to deliver a discussion analysis response to its screen.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss.View;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussAnalysisResp;

public interface IDiscussAnalysisView extends IBaseView {
    void getData(DiscussAnalysisResp resp);
}

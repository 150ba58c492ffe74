/*
 * Declares one callback delivering the self ranking list response.
 */
package com.norbetro.educationapp.Ui.PPT.Self;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfRankResp;

public interface ISelfRankView extends IBaseView {
    void getSelfRankList(SelfRankResp resp);
}

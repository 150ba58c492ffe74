/*
 * Callbacks for a discussion ranking screen; a presenter delivers the group ranking response and
 * the single ranking response through separate methods.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss.View;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussRankGroupResp;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussRankSingleResp;

public interface IDiscussRankView extends IBaseView {
    void getGroupList(DiscussRankGroupResp resp);

    void getSingleGroupList(DiscussRankSingleResp resp);
}

/*
 * Callback through which a presenter delivers the discussion member list response to its screen.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss.View;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussMemberResp;

public interface IDiscussMemberView extends IBaseView {
    void getMemberList(DiscussMemberResp resp);
}

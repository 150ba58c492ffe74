/*
 * View contract through which the join-class presenter returns the server's join response.
 */
package com.norbetro.educationapp.Ui.JoinClass;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.CommonResp;

public interface IJoinClassView extends IBaseView {

    void joinResp(CommonResp resp);

}

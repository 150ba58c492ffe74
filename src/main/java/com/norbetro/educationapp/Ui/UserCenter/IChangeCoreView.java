/*
 * Callback contract that adds a success delivery carrying the ChangeCoreResp result to IBaseView.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.infoResp.ChangeCoreResp;

public interface IChangeCoreView extends IBaseView {
    /**
     * 换核成功
     * @param core
     */
    void changeSuccess(ChangeCoreResp core);
}

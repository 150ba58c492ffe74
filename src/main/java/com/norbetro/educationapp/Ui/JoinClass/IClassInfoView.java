/*
 * Callbacks a class-info presenter uses to deliver loaded class info, exit info, and a successful
 * exit appeal to its view.
 */
package com.norbetro.educationapp.Ui.JoinClass;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.classResp.ClassInfoResp;
import com.norbetro.educationapp.Model.resp.classResp.ExitInfoResp;

public interface IClassInfoView extends IBaseView {

    void classInfoSuccess(ClassInfoResp resp);

    void exitInfo(ExitInfoResp resp);

    void appealExitSuccess();


}

/*
 * View contract through which a presenter delivers a successfully loaded schedule response to its
 * view.
 */
package com.norbetro.educationapp.Ui.JoinClass;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.classResp.ScheduleResp;

public interface IScheduleView extends IBaseView {

    void getScheduleSuccess(ScheduleResp scheduleResp);

}

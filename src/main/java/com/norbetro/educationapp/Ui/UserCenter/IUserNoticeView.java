/*
 * Adds two separate deliveries to IBaseView: a class list as ClassListResp and notices as
 * NoticeResp, each through its own method.
 */
package com.norbetro.educationapp.Ui.UserCenter;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.classResp.ClassListResp;
import com.norbetro.educationapp.Model.resp.infoResp.NoticeResp;

public interface IUserNoticeView extends IBaseView {
    void getClassList(ClassListResp base);

    void getNotice(NoticeResp base);
}

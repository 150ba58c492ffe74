/*
 * View callbacks for user red-tips success or failure, and for an update success that passes a URL
 * string.
 */
package com.norbetro.educationapp.Ui.HomeFragment;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.UserRedTipsResp;

public interface IUserView extends IBaseView {
    void redTipsS(UserRedTipsResp redTipsResp);

    void redTipsF();

    void updateSuccess(String url);
}

/*
 * View callbacks for a course red-tips result, or for a failure to load the tips.
 */
package com.norbetro.educationapp.Ui.HomeFragment;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.courseResp.CourseCommonRedTipsResp;

public interface IStudyView extends IBaseView {
    void redTips(CourseCommonRedTipsResp resp);

    void getTipsFailed();
}

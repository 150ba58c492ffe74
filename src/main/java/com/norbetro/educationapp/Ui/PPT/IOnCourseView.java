/*
 * Callback contract for the in-class screen. Each load result arrives as its own response object,
 * and an empty slide list gets a separate no-argument method instead of an empty response.
 * Implementers must also satisfy IBaseView.
 */
package com.norbetro.educationapp.Ui.PPT;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseBubbleResp;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseCurrentDataResp;
import com.norbetro.educationapp.Model.resp.courseResp.OnCoursePPTSlideResp;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseResp;

/**
 * Description: 课中界面view
 */

public interface IOnCourseView extends IBaseView {

    //获取课件列表成功
    void getCourseListSuccess(OnCoursePPTSlideResp onCoursePPTSlideResp);

    //获取课件列表 数据为空
    void getCourseListNoData();

    //获取气泡
    void getBubble(OnCourseBubbleResp onCourseBubbleResp);

    //获取当前数据
    void getCurrentData(OnCourseCurrentDataResp onCourseCurrentDataResp);

    //获取课中问题列表
    void getQuesitonList(OnCourseResp onCourseResp );

    void savefeedbackSuccess();

    void saveRecord();

}

/*
 * Fetches slide lists, current teaching data, per-slide bubbles and in-class question lists from
 * the course endpoints, and sends slide feedback and slide-view records. Each public method builds
 * a URL, using CourseApi or, for feedback, Configs.SERVER_URL. It issues a GET or POST through the
 * inherited request helpers and parses the JSON reply with Convert.fromJson into a typed response.
 * The anonymous EducationResp callback then routes the result to the IOnCourseView in mView. Code
 * 200 goes to a success method and 401 goes to goLogin in three of the methods. Other codes go to
 * showMsg with the server message, and a null parse result shows a fixed server-error message.
 */
package com.norbetro.educationapp.Presenter.course;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Api.CourseApi;
import com.norbetro.educationapp.Http.Configs;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseBubbleResp;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseCurrentDataResp;
import com.norbetro.educationapp.Model.resp.courseResp.OnCoursePPTSlideResp;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.IOnCourseView;
import com.norbetro.educationapp.Utils.Convert;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state besides the view, so its request methods can be called in any order or overlap.
 * Each reply is handled only by its own callback.
 */
public class OnCoursePresenter extends BasePresenter {
    /**
     * Receives every result and error message, and is also handed to each request helper call.
     */
    private IOnCourseView mView;

    public OnCoursePresenter(IOnCourseView view) {
        mView = view;
    }

    /**
     * Requests the slide list for a point. A 200 reply with zero slides goes to
     * getCourseListNoData instead of getCourseListSuccess, so the view can show an empty state.
     */
    public void getCourseList(String pointId) {
        String url = CourseApi.getListUrl(pointId);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String resp) {
                OnCoursePPTSlideResp onCoursePPTSlideResp = Convert.fromJson(resp, OnCoursePPTSlideResp.class);
                if (onCoursePPTSlideResp != null) {
                    switch (onCoursePPTSlideResp.getCode()) {
                        case 200:
                            if (onCoursePPTSlideResp.getData().getSlidelist().size() == 0) {
                                mView.getCourseListNoData();
                            } else {
                                mView.getCourseListSuccess(onCoursePPTSlideResp);
                            }
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(onCoursePPTSlideResp.getMsg());
                            break;
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Transport failures show the throwable's own message; this call never shows or
                // hides a progress indicator.
                mView.showMsg(throwable.getMessage());
            }
        }, mView);
    }


    /**
     * Shows progress before the request, and both callbacks hide it first, so the indicator is
     * cleared on every outcome. Unlike getCourseList, a 401 here is not routed to goLogin and only
     * shows the server message.
     */
    public void getCurrentData(String teachingId) {
        mView.showProgress();
        String url = CourseApi.getCourseCurrentDataUrl(teachingId);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String resp) {
                mView.hideProgress();
                OnCourseCurrentDataResp onCourseCurrentDataResp = Convert.fromJson(resp, OnCourseCurrentDataResp.class);
                if (onCourseCurrentDataResp != null) {
                    if (onCourseCurrentDataResp.getCode() == 200) {
                        mView.getCurrentData(onCourseCurrentDataResp);
                    } else {
                        mView.showMsg(onCourseCurrentDataResp.getMsg());
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.hideProgress();
                mView.showMsg(throwable.getMessage());
            }
        }, mView);
    }

    /**
     * Posts the chat text for one slide as form fields. It adds the signed-in user's ID and token
     * from EducationApplication, which are read at call time.
     */
    public void saveFeedBack(String teachingId, String slideId, String chatContent) {
        String url = Configs.SERVER_URL + "mteaching/teaching/addchat?";
        Map<String, String> map = new HashMap<>();
        // Concatenating with an empty string turns the values into Strings; a null ID or token
        // would be sent as the text "null".
        map.put("userid", EducationApplication.getUserInfo().getUSER_ID() + "");
        map.put("token", EducationApplication.getUserInfo().getUSER_TOKEN() + "");
        map.put("teachingid", teachingId);
        map.put("slideid", slideId);
        map.put("chatcontent", chatContent);
        requestPost(url, new EducationResp() {
            @Override
            public void onResp(String resp) {
                CommonResp commonResp = Convert.fromJson(resp, CommonResp.class);
                if (commonResp != null) {
                    // 200 reports success; other codes show the server message.
                    if (commonResp.getCode() == 200) {
                        mView.savefeedbackSuccess();
                    } else {
                        mView.showMsg(commonResp.getMsg());
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.showMsg(throwable.getMessage());
            }
        }, mView, map);
    }

    /**
     * Loads bubble data for one slide of a point. A 200 reply passes the whole OnCourseBubbleResp
     * to getBubble, and 401 asks for login.
     */
    public void getBubble(String pointId, String slideId) {
        String url = CourseApi.getBubbleUrl(pointId, slideId);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String resp) {
                OnCourseBubbleResp onCourseBubbleResp = Convert.fromJson(resp, OnCourseBubbleResp.class);
                if (onCourseBubbleResp != null) {
                    switch (onCourseBubbleResp.getCode()) {
                        case 200:
                            mView.getBubble(onCourseBubbleResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(onCourseBubbleResp.getMsg());
                            break;
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.showMsg(throwable.getMessage());
            }
        }, mView);
    }


    /**
     * Sends the course and slide IDs to the record URL. Neither the reply nor a failure is passed
     * to the view, so the caller gets no confirmation either way.
     */
    public void saveRecord(String courseId, String slideId) {
        String url = CourseApi.getRecordUrl(courseId, slideId);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String resp) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, mView);
    }


    /**
     * Fetches the question list for a teaching session and detail. Like getCurrentData, it shows
     * progress and hides it in both callbacks. Like getCourseList, it routes 401 to goLogin.
     */
    public void getCourseQuesitonList(String teachingId, String teachingDetail) {
        mView.showProgress();
        String url = CourseApi.getOnCourseQuesitonListUrl(teachingId, teachingDetail);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String resp) {
                mView.hideProgress();
                OnCourseResp onCourseResp = Convert.fromJson(resp, OnCourseResp.class);
                if (onCourseResp != null) {
                    switch (onCourseResp.getCode()) {
                        case 200:
                            mView.getQuesitonList(onCourseResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(onCourseResp.getMsg());
                            break;
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.hideProgress();
                mView.showMsg(throwable.getMessage());
            }
        }, mView);
    }

}

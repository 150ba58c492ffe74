/*
 * Loads one discussion thread and posts replies to it for an ICourseAskDetailView.
 * getCourseAskDetail fetches the thread by chat id with GET. sentReply builds a parameter map with
 * the current user's id and token from EducationApplication and sends it with requestPost. Both
 * methods map code 200 to a success callback, 401 to goLogin and other codes to the server
 * message, and both show the exception's message on error. Neither method toggles the progress
 * indicator.
 */
package com.norbetro.educationapp.Presenter.course;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Api.CourseApi;
import com.norbetro.educationapp.Http.Configs;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Model.resp.studyResp.course.CourseAskDetailResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Course.ICourseAskDetailView;
import com.norbetro.educationapp.Utils.Convert;

import java.util.HashMap;
import java.util.Map;

public class CourseAskDetailsPresenter extends BasePresenter {

    private ICourseAskDetailView mView;

    public CourseAskDetailsPresenter(ICourseAskDetailView iCourseAskDetailView) {
        mView = iCourseAskDetailView;
    }

    /**
     * 获取讨论列表
     * @param chatId
     */
    public void getCourseAskDetail (String chatId) {
        // No progress indicator is shown or hidden around this request.
        requestGet(CourseApi.getCourseAskDetailUrl(chatId), new EducationResp() {
            @Override
            public void onResp(String resultString) {
                CourseAskDetailResp courseAskDetailResp = Convert.fromJson(resultString, CourseAskDetailResp.class);
                if( courseAskDetailResp != null){
                    switch (courseAskDetailResp.getCode()){
                        case 200: mView.getMsgListSuccess(courseAskDetailResp);break;
                        case 401:mView.goLogin();break;
                        default: mView.showMsg(courseAskDetailResp.getMsg());break;
                    }
                }else{
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Shows the throwable's own message, which can be null when the throwable carries
                // none.
                mView.showMsg(e.getMessage());
            }
        },mView);
    }
    /**
     * 发送消息
     * @param teachingId
     */
    public void sentReply (String teachingId,String chatId,String chatContent) {
        // The endpoint is built here from Configs.SERVER_URL rather than through CourseApi, and
        // the parameters go to requestPost as the map argument.
        String url = Configs.SERVER_URL+"mteaching/teachinganalysis/replychat?";
        Map<String,String> map = new HashMap<>();
        // getUserInfo() is dereferenced directly, so this requires a logged-in user. Concatenating
        // with "" turns every value into a String, and a null argument becomes the text null.
        map.put("userid",""+ EducationApplication.getUserInfo().getUSER_ID());
        map.put("token",""+EducationApplication.getUserInfo().getUSER_TOKEN());
        map.put("teachingid",""+teachingId);
        map.put("chatid",""+chatId);
        map.put("chatcontent",""+chatContent);
        requestPost(url, new EducationResp() {
            @Override
            public void onResp(String resultString) {
                CommonResp commonResp = Convert.fromJson(resultString, CommonResp.class);
                if (commonResp != null) {
                    switch (commonResp.getCode()) {
                        case 200:
                            // On success the view only gets a signal; any refresh of the thread is
                            // up to the view.
                            mView.sendMsgSuccess();
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(commonResp.getMsg());
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showMsg(e.getMessage());
            }
        }, mView, map);
    }
}

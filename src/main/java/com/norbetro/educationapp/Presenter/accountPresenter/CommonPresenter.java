/*
 * Fetches class lists, upcoming schedule, recent activities, exam questions and evaluation
 * questions for an IHomeView, and sends a course sign-in whose reply is ignored. Each fetch shows
 * progress, issues a GET built by CommonApi, ExamApi or EvaluationApi, hides progress, and parses
 * the JSON into a typed response. It then dispatches on the reply code: 200 passes the whole
 * response to a dedicated view method, 401 calls goLogin, and other codes show the server message.
 * A null parse shows a fixed message, while a network error only hides progress and shows nothing.
 */
package com.norbetro.educationapp.Presenter.accountPresenter;

import com.norbetro.educationapp.Http.Api.CommonApi;
import com.norbetro.educationapp.Http.Api.CourseApi;
import com.norbetro.educationapp.Http.Api.EvaluationApi;
import com.norbetro.educationapp.Http.Api.ExamApi;
import com.norbetro.educationapp.Model.resp.classResp.ClassListResp;
import com.norbetro.educationapp.Model.resp.classResp.ScheduleApproachResp;
import com.norbetro.educationapp.Model.resp.homePageResp.HomeRecentActivitiesResp;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationAnswerQuestionResp;
import com.norbetro.educationapp.Model.resp.studyResp.exam.ExamQuesitonResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.HomeFragment.IHomeView;
import com.norbetro.educationapp.Utils.Convert;

public class CommonPresenter extends BasePresenter {

    /**
     * Set once in the constructor; each request type reports to its own method on this view.
     */
    private IHomeView mView;

    public CommonPresenter(IHomeView mView) {
        this.mView = mView;
    }

    /**
     * The if/else chain gives the same three outcomes as the switch statements in the other fetch
     * methods.
     */
    public void getClassList() {
        mView.showProgress();
        requestGet(CommonApi.classListUrl(), new EducationResp() {
            @Override
            public void onResp(String result) {
                mView.hideProgress();
                ClassListResp response = Convert.fromJson(result,ClassListResp.class);
                if(response != null){
                    if(response.getCode() == 200){
                        mView.getClassListSuccess(response);
                    }else if(response.getCode() == 401){
                        mView.goLogin();
                    }else{
                        mView.showMsg(response.getMsg());
                    }
                }else{
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }
        },mView);
    }


    /**
     * Takes no arguments; the URL comes entirely from CommonApi.scheduleApproachUrl, and the
     * parsed ScheduleApproachResp goes whole to getScheduleApproach.
     */
    public void getScheduluList() {
        mView.showProgress();
        requestGet(CommonApi.scheduleApproachUrl(), new EducationResp() {
            @Override
            public void onResp(String result) {
                mView.hideProgress();
                ScheduleApproachResp response = Convert.fromJson(result,ScheduleApproachResp.class);
                if(response != null){
                    switch (response.getCode()){
                        case 200:
                            mView.getScheduleApproach(response);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(response.getMsg());
                            break;
                    }
                }else{
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }
        },mView);
    }

    /**
     * Follows the same show, fetch, hide and dispatch sequence, handing a HomeRecentActivitiesResp
     * to getRecentActivities on 200.
     */
    public void getRecentActivities() {
        mView.showProgress();
        requestGet(CommonApi.getRecentActivities(), new EducationResp() {
            @Override
            public void onResp(String result) {
                mView.hideProgress();
                HomeRecentActivitiesResp response = Convert.fromJson(result,HomeRecentActivitiesResp.class);
                if(response != null){
                    switch (response.getCode()){
                        case 200:
                            mView.getRecentActivities(response);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(response.getMsg());
                            break;
                    }
                }else{
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }
        },mView);
    }





    /**
     * Course sign-in does not report back: no progress is shown and both callbacks are empty, so
     * neither success nor failure reaches the view.
     */
    public void courseSign(String classid,String courseId,String courseName,String courseDate) {
        requestGet(CourseApi.courseSign(classid,courseId,courseName,courseDate), new EducationResp() {
            @Override
            public void onResp(String result) {

            }

            @Override
            public void onError(Throwable e) {

            }
        },mView);
    }

    /**
     * All five values go into the URL built by ExamApi.getExamQuesiton. Unlike the other fetches,
     * progress is hidden inside each branch after parsing rather than before it, so the indicator
     * stays up while the reply is converted. Every branch, including a null parse, still hides it.
     */
    public void getExamQuestion(String testId,String latitude,String longitude,String address,String classTime) {
        mView.showProgress();
        requestGet(ExamApi.getExamQuesiton(testId,latitude,longitude,address,classTime), new EducationResp() {
            @Override
            public void onResp(String result) {
                ExamQuesitonResp response = Convert.fromJson(result,ExamQuesitonResp.class);
                if(response != null){
                    switch (response.getCode()){
                        case 200:
                            mView.hideProgress();
                            mView.getExamQuesitonSuccess(response);
                            break;
                        case 401:
                            mView.hideProgress();
                            mView.goLogin();
                            break;
                        default:
                            mView.hideProgress();
                            mView.showMsg(response.getMsg());
                            break;
                    }
                }else{
                    mView.hideProgress();
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }
        },mView);
    }


    /**
     * evaluationRecordId is placed into the URL by EvaluationApi.getEvaluationQuestionListUrl, and
     * on 200 the whole EvaluationAnswerQuestionResp goes to getEvaluationQuestionListSuccess.
     */
    public void getEvaluationQuestionList(String evaluationRecordId) {
        mView.showProgress();
        requestGet(EvaluationApi.getEvaluationQuestionListUrl(evaluationRecordId), new EducationResp() {
            @Override
            public void onResp(String result) {
                mView.hideProgress();
                EvaluationAnswerQuestionResp response = Convert.fromJson(result,EvaluationAnswerQuestionResp.class);
                if(response != null){
                    switch (response.getCode()){
                        case 200:
                            mView.getEvaluationQuestionListSuccess(response);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(response.getMsg());
                            break;
                    }
                }else{
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }
        },mView);
    }

}

/*
 * Presenter for the exam analysis screen. It fetches analysis data, logs clicks and red-dot
 * status, and submits answers together with local files. Each call goes through the inherited
 * requestGet or requestPostWithFileForExam with an EducationResp callback, and results go to the
 * IExamAnalysisView held in mView. Parsed responses are dispatched on their code: 200 delivers
 * data, 401 sends the user to login, and any other code shows the server message. Progress is
 * shown before getExamAnalysis and saveAnswer and hidden in both their success and error
 * callbacks.
 */
package com.norbetro.educationapp.Presenter.exam;

import android.app.Activity;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Api.ExamApi;
import com.norbetro.educationapp.Model.data.ExamAnswerBean;
import com.norbetro.educationapp.Model.data.ExamFileBean;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Model.resp.studyResp.exam.ExamAnalysisResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Exam.IExamAnalysisView;
import com.norbetro.educationapp.Utils.Convert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamAnalysisPresenter extends BasePresenter {
    private IExamAnalysisView mView;

    public ExamAnalysisPresenter(IExamAnalysisView mView) {
        this.mView = mView;
    }

    /**
     * Both callbacks hide progress, but a body that Convert.fromJson cannot parse (null) and a
     * network error both end with no message to the user.
     */
    public void getExamAnalysis(String testId){
        mView.showProgress();
        requestGet(ExamApi.getExamAnalysis(testId), new EducationResp() {
            @Override
            public void onResp(String s) {
                mView.hideProgress();
                ExamAnalysisResp examAnalysisResp = Convert.fromJson(s, ExamAnalysisResp.class);
                if (examAnalysisResp != null) {
                    switch (examAnalysisResp.getCode()) {
                        case 200:
                            mView.getExamAnalysis(examAnalysisResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(examAnalysisResp.getMsg());
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.hideProgress();
            }
        }, mView);
    }

    //点击记录
    public void saveClick(String type, String id,String typecode,String clicktag){
        // Both callbacks are empty, so the result and any failure of the click log are ignored.
        requestGet(ExamApi.saveClick(type,id,typecode,clicktag), new EducationResp() {
            @Override
            public void onResp(String s) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        },mView);
    }

    //插入红点状态
    public void insertRed(String testid){
        // The red-dot request follows the same pattern as saveClick, and its outcome is discarded.
        requestGet(ExamApi.insertRedStatus(testid), new EducationResp() {
            @Override
            public void onResp(String s) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        },mView);
    }

    //提交考试答案
    public void saveAnswer(String testid, String answerflag,String classid, Map<String,ExamAnswerBean> map, final Activity activity){
        mView.showProgress();
        Map<String,String> params = new HashMap<>();
        List<ExamAnswerBean> beans = new ArrayList<>();
        List<ExamFileBean> fileBeans = new ArrayList<>();
        // Answers are sent in the iteration order of the supplied map's values, so that order
        // depends on the Map implementation the caller passes.
        for (ExamAnswerBean bean : map.values()){
            beans.add(bean);
        }
        // This serializer drops any field whose name contains "Path" (case-sensitive) or
        // "pathList", so path data stays out of the answer JSON and only reaches the server
        // through fileBeans.
        Gson gson = new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        return f.getName().contains("Path") || f.getName().contains("pathList");
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                }).create();
        String json = gson.toJson(beans);


        params.put("testid",testid);
        params.put("userid", EducationApplication.getUserInfo().getUSER_ID());
        params.put("token", EducationApplication.getUserInfo().getUSER_TOKEN());
        params.put("answerflag",answerflag);
        params.put("classid",classid);
        params.put("answer",json);


        for (int i=0;i<beans.size();i++) {
            // getPathList() must return a non-null list for every answer, or this loop throws
            // before the request is built.
            if (!beans.get(i).getPathList().isEmpty()) {
                for (int j=0;j<beans.get(i).getPathList().size();j++) {
                    // Entries beginning with "http:" get no upload entry. Every other path becomes
                    // an ExamFileBean, including one beginning with "https:".
                    if(beans.get(i).getPathList().get(j).startsWith("http:")){
                    }else{
                        ExamFileBean bean = new ExamFileBean();
                        bean.setPath(beans.get(i).getPathList().get(j));

                        bean.setQuestionId(beans.get(i).getQuestionId()+"_"+j);


                        fileBeans.add(bean);
                    }


                }
            }
        }

        // Posts the form params together with the collected files under the part name "testFile",
        // passing the activity and the ".png" extension argument.
        requestPostWithFileForExam(ExamApi.commitAnswerV2(), new EducationResp() {
            @Override
            public void onResp(String s) {
                mView.hideProgress();
                CommonResp commonResp = Convert.fromJson(s, CommonResp.class);
                if (commonResp != null) {
                    switch (commonResp.getCode()) {
                        case 200:
                            mView.commitSuccess();
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.commitFailed(commonResp.getMsg());
                            break;
                    }
                } else {
                    // A body that cannot be parsed gets a fixed server-error text rather than
                    // commitFailed.
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.hideProgress();
                // Unlike getExamAnalysis, a network error here is shown to the user through the
                // throwable's message.
                mView.showMsg(throwable.getMessage());

            }
        }, mView, params, fileBeans,"testFile", activity,".png");
    }
}

/*
 * Handles answering a course question for an ICourseContinueQuesitonView: submitting an answer
 * with attached images, deleting uploaded files, and recording when the user started a question.
 * courseCommitAnswer builds a map from its arguments plus the logged-in user's id and token. It
 * wraps each image path in an ExamFileBean tied to the question id and passes the map and beans to
 * requestPostWithFile. The delete methods show progress, hide it in both callbacks and return the
 * list position on success so the view can remove that item. saveStartTime hands the server's data
 * to the view only on code 200.
 */
package com.norbetro.educationapp.Presenter.course;

import android.app.Activity;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Api.CourseApi;
import com.norbetro.educationapp.Model.data.ExamFileBean;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Model.resp.courseResp.OnCourseCommitResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Course.ICourseContinueQuesitonView;
import com.norbetro.educationapp.Utils.Convert;
import com.norbetro.educationapp.Utils.PrintUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseQuestionContinuePresenter extends BasePresenter {

    private ICourseContinueQuesitonView mView;

    public CourseQuestionContinuePresenter(ICourseContinueQuesitonView iCourseContinueQuesitonView) {
        mView = iCourseContinueQuesitonView;
    }

    /**
     * 提交课程答案
     * @param questionId
     * @param answercontent
     * @param isright
     * @param examscores
     * @param filePath
     */
    public void  courseCommitAnswer(String questionId,String answercontent,String isright,String examscores,List<String> filePath,String lasttime,String startDate,String endDate,Activity activity,String classId,String wronganswer){

        // Map keys are the server's parameter names and values are put as given, so a null
        // argument is stored as a null value.
        String url = CourseApi.saveAnswer2();
        Map<String,String> map = new HashMap<>();
        map.put("questionid", questionId);
        map.put("answercontent", answercontent);
        map.put("isright", isright);
        map.put("examscores", examscores);
        map.put("lasttime",lasttime);
        map.put("startdate",startDate);
        map.put("enddate",endDate);
        // getUserInfo() is dereferenced directly, so this requires a logged-in user.
        map.put("userid", EducationApplication.getUserInfo().getUSER_ID());
        map.put("token", EducationApplication.getUserInfo().getUSER_TOKEN());
        map.put("classid",classId);
        map.put("wronganswer",wronganswer);
        // One ExamFileBean is made per path, in list order; for example, two paths give two beans
        // that both carry this questionId. filePath must not be null, but an empty list is allowed
        // and yields no files.
        List<ExamFileBean> file = new ArrayList<>();
        if(!filePath.isEmpty()){
            for(int i=0;i<filePath.size();i++){
                ExamFileBean examFileBean = new ExamFileBean();
                examFileBean.setQuestionId(questionId);
                examFileBean.setPath(filePath.get(i));
                PrintUtils.E(filePath.get(i));
                file.add(examFileBean);
            }
        }

        // The label "answerimage", the Activity and the ".png" suffix are passed straight to
        // requestPostWithFile along with the map and the file beans.
        requestPostWithFile(url, new EducationResp() {
            @Override
            public void onResp(String resultString) {

                OnCourseCommitResp onCourseCommitResp = Convert.fromJson(resultString, OnCourseCommitResp.class);
                if (onCourseCommitResp != null) {
                    if (onCourseCommitResp.getCode() == 200) {
                        mView.commitAnswer(onCourseCommitResp);
                    }else if(onCourseCommitResp.getCode() == 401){
                        mView.goLogin();
                    }else{
                        mView.showMsg(onCourseCommitResp.getMsg());
                    }
                }else{
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error is reported with a fixed submit-failed text rather than the
                // exception's message. No progress indicator was shown, so there is none to hide.
                mView.showMsg("提交失败");
            }
        }, mView, map, file, "answerimage", activity, ".png");
    }

    //删除文件
    public void deleteFile(String filePath,int position) {

        // Identifies the file by path only; deleteFileNew below also sends a file id.
        String url = CourseApi.deleteFile(filePath);
        mView.showProgress();
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String resultString) {
                mView.hideProgress();
                CommonResp commonResp = Convert.fromJson(resultString, CommonResp.class);
                if (commonResp != null) {
                    switch (commonResp.getCode()) {
                        case 200:
                            // position is the caller's index, returned unchanged so the view can
                            // drop the matching item; the presenter does not check it.
                            mView.deleteSuccess(position);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(commonResp.getMsg());
                            break;
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }


            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }
        }, mView);
    }
    //删除文件
    public void deleteFileNew(String fileId,String filePath,int position) {

        // Same flow as deleteFile, except the URL is built from both fileId and filePath.
        String url = CourseApi.deleteFile2(fileId,filePath);
        mView.showProgress();
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String resultString) {
                mView.hideProgress();
                CommonResp commonResp = Convert.fromJson(resultString, CommonResp.class);
                if (commonResp != null) {
                    switch (commonResp.getCode()) {
                        case 200:
                            mView.deleteSuccess(position);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(commonResp.getMsg());
                            break;
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }


            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }
        }, mView);
    }


    /**
     * Asks the server to note the start time for this question within a teaching session. Only a
     * 200 response reaches the view, with commonResp.getData() as the value. Other codes, bodies
     * that parse to null and errors are all dropped.
     */
    public void saveStartTime(String teachingId,String questionId){

        requestGet(CourseApi.saveQuestiontime(teachingId, questionId), new EducationResp() {
            @Override
            public void onResp(String resultString) {

                CommonResp commonResp = Convert.fromJson(resultString, CommonResp.class);
                if (commonResp != null && commonResp.getCode() == 200) {
                    mView.saveStartTime(commonResp.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, mView);
    }
}

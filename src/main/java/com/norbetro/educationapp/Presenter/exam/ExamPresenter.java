/*
 * Presenter for taking an exam: it submits the answer set with any locally stored files and
 * deletes uploaded files on request. saveAnswer requires the passed activity to be an
 * ExamBaseActivity and marks it as uploading while the post is in flight, clearing the flag in
 * both the response and the error callback. Answers are serialized to JSON without path fields,
 * and each path not starting with "http:" becomes a file part. The two delete methods differ only
 * in the request they build, and both report back the list position they were given.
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
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Exam.ExamBaseActivity;
import com.norbetro.educationapp.Ui.PPT.Exam.IExamView;
import com.norbetro.educationapp.Utils.Convert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamPresenter extends BasePresenter {
    private IExamView mView;

    public ExamPresenter(IExamView mView) {
        this.mView = mView;
    }

    //提交考试答案
    public void saveAnswer(String testid, String answerflag,String classid, Map<String,ExamAnswerBean> map, final Activity activity){
        mView.showProgress();
        // The cast throws ClassCastException if the caller passes any other Activity type. The
        // final reference lets the callbacks reset the uploading flag.
        final ExamBaseActivity mActivity = (ExamBaseActivity) activity;
        mActivity.setUploading(true);
        Map<String,String> params = new HashMap<>();
        List<ExamAnswerBean> beans = new ArrayList<>();
        List<ExamFileBean> fileBeans = new ArrayList<>();
        for (ExamAnswerBean bean : map.values()){
            beans.add(bean);
        }
        Gson gson = new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // Drops fields whose names contain "Path" or "pathList" from the answer
                        // JSON. The match is case-sensitive, so a field named "path" would still
                        // be serialized.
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

        // Precondition: every answer's getPathList() is non-null. Paths starting with "http:" are
        // left out of the upload, and all others are attached.
        for (int i=0;i<beans.size();i++) {
            if (!beans.get(i).getPathList().isEmpty()) {
                for (int j=0;j<beans.get(i).getPathList().size();j++) {
                    if(beans.get(i).getPathList().get(j).startsWith("http:")){
                    }else{
                        ExamFileBean bean = new ExamFileBean();
                        bean.setPath(beans.get(i).getPathList().get(j));
                        // Each file keeps the bare question id, so a question with two local files
                        // yields two ExamFileBean entries with the same id, e.g. both "q7".
                        bean.setQuestionId(beans.get(i).getQuestionId());
                        fileBeans.add(bean);
                    }


                }
            }
        }

        // Files are sent under the part name "testFile" with the ".png" extension argument,
        // alongside the form params built above.
        requestPostWithFileForExam(ExamApi.commitAnswerV2(), new EducationResp() {
            @Override
            public void onResp(String s) {
                mView.hideProgress();
                // Progress and the uploading flag are cleared before the body is parsed, so both
                // are reset even when parsing yields null.
                mActivity.setUploading(false);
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
                    // A null parse result gets a generic server-error message rather than
                    // commitFailed.
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.hideProgress();
                mActivity.setUploading(false);
                // A network error shows the throwable's own message to the user after the
                // uploading flag is cleared.
                mView.showMsg(throwable.getMessage());
            }
        }, mView, params, fileBeans,"testFile", activity,".png");
    }

    /**
     * Asks the server to delete the file at savepath. On code 200 the view removes the item at
     * position; otherwise the same fixed failure text is shown, whether the code was wrong or the
     * body could not be parsed.
     */
    public void deleteFile(String savepath,final int position){
        requestGet(ExamApi.deleteFile(savepath), new EducationResp() {
            @Override
            public void onResp(String s) {
                CommonResp resp = Convert.fromJson(s,CommonResp.class);
                if(resp != null){
                    if(resp.getCode() == 200){
                        mView.deleteSuccess(position);
                    }else{
                        mView.showMsg("删除失败");
                    }
                }else{
                    mView.showMsg("删除失败");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.showMsg(throwable.getMessage());
            }
        },mView);
    }


    /**
     * Same flow as deleteFile, but the request also carries fileCode. position is only passed back
     * to deleteSuccess and is never sent to the server.
     */
    public void deleteFilenew(String savepath,String fileCode,final int position){
        requestGet(ExamApi.deleteFile2(savepath,fileCode), new EducationResp() {
            @Override
            public void onResp(String s) {
                CommonResp resp = Convert.fromJson(s,CommonResp.class);
                if(resp != null){
                    if(resp.getCode() == 200){
                        mView.deleteSuccess(position);
                    }else{
                        mView.showMsg("删除失败");
                    }
                }else{
                    mView.showMsg("删除失败");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.showMsg(throwable.getMessage());
            }
        },mView);
    }
}

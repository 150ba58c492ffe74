/*
 * Sends a student's answer to a self-study question, with any attached image paths, as a multipart
 * POST. It also asks the server to delete an attached file, either by file id or by sqid plus file
 * info. Each method hands its request and an EducationResp callback to the inherited request
 * methods. The parsed reply code then drives ISelfQuestionView: 200 reports success, 401 calls
 * goLogin, and any other code shows the server message. An unparsable reply or a network error
 * shows a fixed message instead.
 */
package com.norbetro.educationapp.Presenter.Self;

import android.app.Activity;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Api.SelfApi;
import com.norbetro.educationapp.Model.data.ExamFileBean;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Self.ISelfQuestionView;
import com.norbetro.educationapp.Utils.Convert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelfQuestionPresenter extends BasePresenter {

    /**
     * Set once in the constructor; every callback in this class reports only to this view.
     */
    private ISelfQuestionView mView;

    public SelfQuestionPresenter(ISelfQuestionView mView){
        this.mView = mView;
    }


    /**
     * Every answer field is sent as a string form field, and userid and token are read from
     * EducationApplication's stored user info at call time. answerContent is final because the
     * success callback passes it back to commitAnswer with the server's data, so the view gets
     * both the reply and what was sent.
     */
    public void commitAnswer(String selftaughtid,String questionId,String classId,final String answerContent,String questionType,String score,String isright,String answerTime,List<String> images,Activity context,String wronganswer){
        String url = SelfApi.selfQuestionCommitAnswerUrl();
        Map<String,String> map = new HashMap<>();
        map.put("userid", EducationApplication.getUserInfo().getUSER_ID());
        map.put("token", EducationApplication.getUserInfo().getUSER_TOKEN());
        map.put("selftaughtid",selftaughtid);
        map.put("questionid",questionId);
        map.put("classid",classId);
        map.put("answercontent",answerContent);
        map.put("questiontype",questionType);
        map.put("score",score);
        map.put("isright",isright);
        map.put("answertime",answerTime);
        map.put("wronganswer",wronganswer);

        // Each image path becomes one ExamFileBean tagged with this question's id, so two paths
        // give two beans with the same questionId. A null or empty images list leaves the list
        // empty, and no file entries are passed.
        List<ExamFileBean> list = new ArrayList<>();
        if(images != null && !images.isEmpty()){
            for(int i = 0;i<images.size();i++){
                ExamFileBean fileBean = new ExamFileBean();
                fileBean.setQuestionId(questionId);
                fileBean.setPath(images.get(i));
                list.add(fileBean);
            }
        }

        // The beans are handed over with the part name "file" and the ".png" suffix, together with
        // the form map, the view and the Activity context.
        requestPostWithFile(url, new EducationResp() {
            @Override
            public void onResp(String result) {
                // A null parse result is reported with the fixed server-error message; reply codes
                // are checked only when conversion produced an object.
                CommonResp response = Convert.fromJson(result,CommonResp.class);
                if(response != null){
                    if(response.getCode() == 200){
                        mView.commitAnswer(response.getData(),answerContent);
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
                mView.showMsg("网络请求失败");
            }
        },mView,map,list,"file",context,".png");
    }


    /**
     * Deletes one attached file by its id, which SelfApi.selfDeleteFile puts into the URL. p is
     * never sent; it is passed back unchanged to deleteSuccess on code 200 so the caller can tell
     * which item the reply belongs to.
     */
    public void deleteFile(String id,int p) {

        requestGet(SelfApi.selfDeleteFile(id), new EducationResp() {
            @Override
            public void onResp(String result) {
                CommonResp response = Convert.fromJson(result,CommonResp.class);
                if(response != null){
                    switch (response.getCode()){
                        case 200:
                            mView.deleteSuccess(p);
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
                mView.showMsg("网络请求失败");
            }
        },mView);
    }

    /**
     * Reply handling matches deleteFile, but the file is named by sqid and fileinfo together, both
     * placed into the URL by SelfApi.selfDeleteFile2; p is again echoed to deleteSuccess.
     */
    public void deleteFile2(String sqid,String fileinfo,int p) {

        requestGet(SelfApi.selfDeleteFile2(sqid,fileinfo), new EducationResp() {
            @Override
            public void onResp(String result) {
                CommonResp response = Convert.fromJson(result,CommonResp.class);
                if(response != null){
                    switch (response.getCode()){
                        case 200:
                            mView.deleteSuccess(p);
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
                mView.showMsg("网络请求失败");
            }
        },mView);
    }



}

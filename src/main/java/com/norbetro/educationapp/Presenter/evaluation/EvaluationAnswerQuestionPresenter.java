/*
 * Drives the evaluation answer screen: downloading a file, submitting answers with attachments,
 * deleting an uploaded PDF, and checking or clearing a chosen question. deletePdf,
 * changeQuestionCheck and changeQuestion send a GET built by EvaluationApi and parse the reply as
 * CommonResp. The last two route 401 to login, while deletePdf treats every non-200 code as
 * failure. commitAnswer instead builds a multipart POST, where the answers become one JSON
 * parameter, the user's id and token come from EducationApplication, and only answers with a local
 * file path add uploads. downLoad and commitAnswer never touch the progress indicator; the other
 * three show it before sending and hide it on response or error.
 */
package com.norbetro.educationapp.Presenter.evaluation;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Api.EvaluationApi;
import com.norbetro.educationapp.Model.data.EvaluationAnswerData;
import com.norbetro.educationapp.Model.data.ExamFileBean;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Evaluation.IEvaluationAnswerQuestionView;
import com.norbetro.educationapp.Utils.Convert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluationAnswerQuestionPresenter extends BasePresenter {

    /**
     * The single view every callback reports to; it is set once in the constructor and also passed
     * into each request call.
     */
    private IEvaluationAnswerQuestionView mView;

    public EvaluationAnswerQuestionPresenter(IEvaluationAnswerQuestionView view) {
        mView = view;
    }

    /**
     * Downloads a single file, passing the handler, directory and file name through to
     * requestDownLoadSingle. On success the view receives the callback string; any error shows a
     * fixed message.
     */
    public void downLoad(String url,String dirPath,String fileName,Handler handler)
    {
        requestDownLoadSingle(url, new EducationResp() {
            @Override
            public void onResp(String s) {
                mView.downSuccess(s);
            }

            @Override
            public void onError(Throwable throwable) {
                mView.showMsg("失败");
            }
        },mView,handler,dirPath,fileName);
    }



    /**
     * Submits every answer in requestMap for the sub-activity given as activityId. The map keys
     * are not sent; only the values, in the map's iteration order, fill both the JSON list and the
     * upload list.
     */
    public void commitAnswer(String activityId, Map<String,EvaluationAnswerData> requestMap,Activity activity) {
        String url = EvaluationApi.saveAnswer();
        Map<String, String> params = new HashMap<>();
        List<EvaluationAnswerData> requestList = new ArrayList<>();
        List<ExamFileBean> fileList = new ArrayList<>();
        for (EvaluationAnswerData data : requestMap.values()) {
            requestList.add(data);
        }
        // local file paths and answer flags are not part of the submitted JSON
        Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // Matching is by substring, so any field whose name merely contains filepath or
                // isanswer is also dropped, not just fields with those exact names.
                return f.getName().contains("filepath") || f.getName().contains("isanswer");
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                // No whole class is excluded; only the named fields are filtered out.
                return false;
            }
        }).create();
        // The answers go as one JSON array string under answerinfo. An empty map yields an empty
        // array, and the request is still sent.
        params.put("answerinfo", gson.toJson(requestList));
        params.put("userid", EducationApplication.getUserInfo().getUSER_ID());
        params.put("token", EducationApplication.getUserInfo().getUSER_TOKEN());
        // The activityId argument is sent under the key subactivityid.
        params.put("subactivityid", activityId);
        for (int i = 0; i < requestList.size(); i++) {
            // Only non-empty paths that do not start with http: become uploads. For example, a
            // local storage path is attached, while an http: address is left out. Each upload
            // carries its answer's question id and file name.
            if (!TextUtils.isEmpty(requestList.get(i).getFilepath()) && !requestList.get(i).getFilepath().startsWith("http:")) {
                ExamFileBean file = new ExamFileBean();
                file.setPath(requestList.get(i).getFilepath());
                file.setQuestionId(requestList.get(i).getQuestionid());
                file.setFilename(requestList.get(i).getFilename());
                fileList.add(file);
            }

        }
        // The parameters, the upload list, the string evaluationanswer, the activity and the .pdf
        // extension all go to the inherited requestPostWithFile, which decides how they are sent.
        requestPostWithFile(url, new EducationResp() {
            @Override
            public void onResp(String s) {
                CommonResp resp = Convert.fromJson(s, CommonResp.class);
                if (resp != null) {
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            mView.commitAnswerSuccess();
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(resp.getMsg());
                            break;
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The throwable's own message is shown, which can be null when the exception
                // carries none.
                mView.showMsg(throwable.getMessage());
            }
        }, mView, params, fileList,"evaluationanswer",activity,".pdf");
    }


    /**
     * Deletes the user's uploaded PDF for the sub-activity. This method takes subactivityId first,
     * but the URL builder takes questionId first.
     */
    public void deletePdf(final String subactivityId,final String questionId) {
        mView.showProgress();
        String url = EvaluationApi.deletePdf(questionId, subactivityId);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String s) {
                mView.hideProgress();
                CommonResp resp = Convert.fromJson(s, CommonResp.class);
                if (resp != null) {
                    int code = resp.getCode();
                    switch (code) {
                        // Any code other than 200, including 401, shows a fixed message instead of
                        // leading to login.
                        case 200:
                            mView.deletepdfSuccess();
                            break;
                        default:
                            mView.showMsg("删除失败");
                            break;
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.hideProgress();
            }
        },mView);
    }

    /**
     * Calls the rechooseQuestionCheck endpoint with the sub-activity and question ids in that
     * order. On 200 the raw data field of the response goes to checkdata for the view to act on.
     */
    public void changeQuestionCheck(final String subactivityId,final String questionId)
    {
        mView.showProgress();
        String url = EvaluationApi.rechooseQuestionCheck(subactivityId,questionId);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String s) {
                mView.hideProgress();
                CommonResp resp = Convert.fromJson(s, CommonResp.class);
                if (resp != null) {
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            mView.checkdata(resp.getData());
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(resp.getMsg());
                            break;
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.hideProgress();
            }
        },mView);
    }



    /**
     * Calls the clearChooseStatus endpoint for the sub-activity and question. On 200 the view is
     * told through clearquestion, with no data passed along.
     */
    public void changeQuestion(final String subactivityId,final String questionId)
    {
        mView.showProgress();
        String url = EvaluationApi.clearChooseStatus(subactivityId,questionId);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String s) {
                mView.hideProgress();
                CommonResp resp = Convert.fromJson(s, CommonResp.class);
                if (resp != null) {
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            mView.clearquestion();
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(resp.getMsg());
                            break;
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.hideProgress();
            }
        },mView);
    }

}

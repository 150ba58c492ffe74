/*
 * Submits a written judgement, downloads a file for the judging screen, and clears a red-tip
 * marker on the server. commitJudge builds the URL from its arguments and also posts a form map
 * with the same values plus the logged-in user's id and token. It then routes the CommonResp code
 * to judgeSuccess, goLogin or a message. removeRedtips ignores its outcome. Every result goes to
 * the view given to the constructor.
 */
package com.norbetro.educationapp.Presenter.evaluation;

import android.os.Handler;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Api.EvaluationApi;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Evaluation.IEvaluationJudgeView;
import com.norbetro.educationapp.Utils.Convert;

import java.util.HashMap;
import java.util.Map;

public class EvaluationJudgePresenter extends BasePresenter {
    private IEvaluationJudgeView mView;

    public EvaluationJudgePresenter(IEvaluationJudgeView evaluationJudgeView) {
        this.mView = evaluationJudgeView;

    }

    public void downLoad(String url, String dirPath, String fileName, Handler handler) {
        // A download shows no progress. Its string result goes unchanged to downOthersSuccess, and
        // a failure shows a fixed message.
        requestDownLoadSingle(url, new BasePresenter.EducationResp() {
            @Override
            public void onResp(String data) {
                mView.downOthersSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                mView.showMsg("失败");
            }
        }, mView,handler, dirPath, fileName);
    }

    /**
     * 提交点评
     *
     * @param studentId     被点评人
     * @param questionId    题目id
     * @param subActivityId 活动id
     * @param level         经验等级
     * @param content       点评内容
     * @param time          点评时间
     */
    public void commitJudge(String studentId, String questionId, String subActivityId, String level, String content, String time) {
        // Progress is shown before the request and is hidden first thing in both callbacks, so it
        // clears whatever the outcome.
        mView.showProgress();
        String url = EvaluationApi.saveEvaluationJudge(studentId, questionId, subActivityId, level, content, time);
        Map<String, String> data = new HashMap<>();
        // The id and token are read from EducationApplication.getUserInfo() at call time, so user
        // info must be present; if it is null, this line throws before any request is sent.
        data.put("userid", EducationApplication.getUserInfo().getUSER_ID());
        data.put("token", EducationApplication.getUserInfo().getUSER_TOKEN());
        // Form keys are sent exactly as spelled here. Renaming a key changes what the server
        // receives, even though the URL carries the same values.
        data.put("subactivityid", subActivityId);
        data.put("level", level);
        data.put("studenttextevalution", content);
        data.put("evalutelasttime", time);
        data.put("questionid", questionId);
        data.put("studentid", studentId);
        requestPost(url, new BasePresenter.EducationResp() {
            @Override
            public void onResp(String data) {
                mView.hideProgress();
                // A null parse result falls through to the fixed message in the else branch.
                CommonResp commonResp = Convert.fromJson(data, CommonResp.class);
                if (commonResp != null) {
                    // On code 200 only judgeSuccess is called, and the view decides what happens
                    // next. A 401 calls goLogin, and any other code shows the server's msg.
                    switch (commonResp.getCode()) {
                        case 200:

                            mView.judgeSuccess();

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
                // A transport error only hides progress, so a failed submit shows no message.
                mView.hideProgress();
            }
        }, mView, data);
    }
    public void removeRedtips(String userId, String activitiId, String questionId, String evaluateTimesLevel) {
        // Both callbacks are empty, so neither success nor failure of clearing the tip reaches the
        // view.
        requestGet(com.norbetro.educationapp.Http.Api.EvaluationApi.removeRedTipsUrl(userId, activitiId, questionId, evaluateTimesLevel), new BasePresenter.EducationResp() {
            @Override
            public void onResp(String data) {

            }

            @Override
            public void onError(Throwable e) {

            }
        }, mView);
    }
}

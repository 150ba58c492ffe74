/*
 * Lists the judgements that others made on one of the user's expressions, and downloads a
 * judgement file. getJudgeMeList requests by user and question id and parses
 * EvaluationOtherJudgeListResp. It then dispatches by code to getList, goLogin or a message.
 * downLoad forwards the download's string result to downOthersSuccess, or shows a fixed message on
 * failure.
 */
package com.norbetro.educationapp.Presenter.evaluation;

import android.os.Handler;

import com.norbetro.educationapp.Http.Api.EvaluationApi;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationOtherJudgeListResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Evaluation.IEvaluationOtherJudgeMeView;
import com.norbetro.educationapp.Utils.Convert;

/**
 * 查看别人点评我的表达---列表页
 */
public class EvaluationOthersJudgeMePresenter extends BasePresenter {
    private IEvaluationOtherJudgeMeView mView;

    public EvaluationOthersJudgeMePresenter(IEvaluationOtherJudgeMeView evaluationOtherJudgeMeView) {
        this.mView = evaluationOtherJudgeMeView;
    }

    /**
     * 别人点评我的表达列表
     *
     * @param userId
     * @param questiondId
     */
    public void getJudgeMeList(String userId, String questiondId) {
        // The indicator shown here is hidden at the start of both callbacks.
        mView.showProgress();
        requestGet(EvaluationApi.getEvaluationOtherJudgeMeUrl(userId, questiondId), new BasePresenter.EducationResp() {
            @Override
            public void onResp(String data) {
                mView.hideProgress();
                // A null result skips the code switch and shows a fixed message.
                EvaluationOtherJudgeListResp evaluationOtherJudgeListResp = Convert.fromJson(data, EvaluationOtherJudgeListResp.class);
                if (evaluationOtherJudgeListResp != null) {
                    // For example, code 401 only calls goLogin, while code 500 shows the
                    // response's msg text.
                    switch (evaluationOtherJudgeListResp.getCode()) {
                        case 200:
                            mView.getList(evaluationOtherJudgeListResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(evaluationOtherJudgeListResp.getMsg());
                            break;
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error clears progress and reports nothing else.
                mView.hideProgress();
            }
        }, mView);
    }

    /**
     * 点评我的表达---点击查看别人的点评
     *
     * @param url
     * @param dirPath
     * @param fileName
     * @param handler
     */
    public void downLoad(String url, String dirPath, String fileName, Handler handler) {
        // Unlike the list request, a download shows no progress, and its result string is passed
        // on unchanged.
        requestDownLoadSingle(url, new BasePresenter.EducationResp() {
            @Override
            public void onResp(String data) {
                mView.downOthersSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                mView.showMsg("失败");
            }
        }, mView, handler, dirPath, fileName);
    }
}

/*
 * Loads one item that other people judge for a student in a sub-activity, and downloads a file for
 * that screen. Each outcome is reported to the view passed to the constructor.
 * getEvaluationJudgeOtherItem shows progress and issues a GET through the inherited requestGet. In
 * either callback it hides progress first, then parses the body into EvaluationJudgeOthersItemResp
 * and routes on its code. downLoad hands the URL, target directory, file name and Handler to
 * requestDownLoadSingle and forwards the callback's string to the view.
 */
package com.norbetro.educationapp.Presenter.evaluation;

import android.os.Handler;

import com.norbetro.educationapp.Http.Api.EvaluationApi;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationJudgeOthersItemResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Evaluation.IEvaluationJudgeOthersItemView;
import com.norbetro.educationapp.Utils.Convert;

public class EvaluationJudgeOtherItemPresenter extends BasePresenter {
    /**
     * Every callback in this class calls this view, so it must be non-null when set by the
     * constructor; a null view throws on the first request.
     */
    private IEvaluationJudgeOthersItemView mView;
    public EvaluationJudgeOtherItemPresenter(IEvaluationJudgeOthersItemView evaluationJudgeOthersItemView){
        this.mView=evaluationJudgeOthersItemView;
    }
    /**
     * 别人点评对象
     * @param studentId
     * @param subactivityId
     */
    public void getEvaluationJudgeOtherItem(String studentId,String subactivityId){
        mView.showProgress();
        requestGet(EvaluationApi.getMyJudgeDetailUrl(studentId, subactivityId), new BasePresenter.EducationResp() {
            @Override
            public void onResp(String data) {
                mView.hideProgress();
                // A null result goes to the else branch below, which shows a fixed message instead
                // of the server's text.
                EvaluationJudgeOthersItemResp evaluationJudgeOthersItemResp= Convert.fromJson(data,EvaluationJudgeOthersItemResp.class);
                if (evaluationJudgeOthersItemResp!=null){
                    // Code 200 hands the whole response to getList, and 401 calls goLogin only.
                    // Any other code, for example 500, shows the response's msg.
                    switch (evaluationJudgeOthersItemResp.getCode()){
                        case 200:
                            mView.getList(evaluationJudgeOthersItemResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(evaluationJudgeOthersItemResp.getMsg());
                            break;
                    }
                }else{
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error only clears the progress indicator; no message reaches the
                // view.
                mView.hideProgress();
            }
        },mView);

    }
    public void downLoad(String url, String dirPath, String fileName, Handler handler) {
        // No progress indicator is shown for a download. Success passes the callback string
        // unchanged to downOthersSuccess, and failure shows a fixed message.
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
}

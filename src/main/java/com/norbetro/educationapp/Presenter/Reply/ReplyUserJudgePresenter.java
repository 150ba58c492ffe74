/*
 * Runs the judging screen for a reply discussion. It fetches the judging standards, fetches the
 * chapters for a group, posts a score and clears scores, and reports each result to the
 * IReplyUserJudgeView held in mView. Every call shows progress, sends the request, and hides
 * progress in whichever callback fires. The reply is then parsed with Convert and dispatched on
 * its code: 200 goes to the view's success method, 401 goes to goLogin, and any other code shows
 * the server's msg. A null parse result shows a fixed server-error message, and a network error
 * only hides the progress.
 */
package com.norbetro.educationapp.Presenter.Reply;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Api.ReplyApi;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyJudgeStandards;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplySaveJudgeResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyUserJudgeResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplyUserJudgeView;
import com.norbetro.educationapp.Utils.Convert;

import java.util.HashMap;
import java.util.Map;

public class ReplyUserJudgePresenter extends BasePresenter {

    /**
     * The view that receives every result, set once in the constructor and used by every method
     * and callback. Any call made with a null view fails at its first showProgress.
     */
    private IReplyUserJudgeView mView;

    public ReplyUserJudgePresenter(IReplyUserJudgeView view){this.mView=view;}

    /**
     * Loads the judging standards for one discussion. Only a 200 reply passes the parsed
     * ReplyJudgeStandards to getStandardsSuccess.
     */
    public void getJudgeStandards(final String discussid){
        mView.showProgress();
        requestGet(ReplyApi.getReplyJudgestandards(discussid), new EducationResp() {
            @Override
            public void onResp(String jsonData) {
                mView.hideProgress();
                // A null result, checked below, is reported with a fixed server-error message
                // instead of being dispatched on a code.
                ReplyJudgeStandards replyJudgeStandards = Convert.fromJson(jsonData,ReplyJudgeStandards.class);
                if(replyJudgeStandards!=null){
                    switch (replyJudgeStandards.getCode()){
                        case 200:
                            mView.getStandardsSuccess(replyJudgeStandards);
                            break;
                        case 401:
                            // 401 routes to goLogin and shows no message.
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(replyJudgeStandards.getMsg());
                            break;
                    }
                }else {
                    mView.showMsg("服务器内部错误");
                }
            }

            // A network failure only clears the progress indicator, with no message or callback,
            // so the view keeps its previous state.
            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }

        },mView);
    }

    /**
     * Fetches chapter data for one discussion and hot group. The dispatch matches
     * getJudgeStandards, with getChaptersSuccess as the target on 200.
     */
    public void getChapterInfo(String discussid,String hotgroupid){
        mView.showProgress();
        requestGet(ReplyApi.getReplyUserJudgeChaptersInfo(discussid, hotgroupid), new EducationResp() {
            @Override
            public void onResp(String jsonData) {
                mView.hideProgress();
                ReplyUserJudgeResp replyUserJudgeResp = Convert.fromJson(jsonData,ReplyUserJudgeResp.class);
                if(replyUserJudgeResp!=null){
                    switch (replyUserJudgeResp.getCode()){
                        case 200:
                            mView.getChaptersSuccess(replyUserJudgeResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(replyUserJudgeResp.getMsg());
                            break;
                    }
                }else {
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
     * Posts the user's scores as a parameter map. userid and token are read from
     * EducationApplication.getUserInfo() at call time, so each save uses whichever user is current
     * then.
     */
    public void saveJudgeScore(String discussid,String groupId,String chapter){
        mView.showProgress();
        String url = ReplyApi.getReplySaveUserJudgeScore();
        Map<String, String> params = new HashMap<>();
        params.put("userid", EducationApplication.getUserInfo().getUSER_ID());
        params.put("token",EducationApplication.getUserInfo().getUSER_TOKEN());
        params.put("discussid",discussid);
        params.put("chapters",chapter);
        // The group id goes out under the key "groupid". The chapter string is sent unchanged
        // under "chapters".
        params.put("groupid",groupId);
        requestPost(url, new EducationResp() {
            @Override
            public void onResp(String jsonData) {
                mView.hideProgress();
                ReplySaveJudgeResp replySaveJudgeResp = Convert.fromJson(jsonData,ReplySaveJudgeResp.class);
                if(replySaveJudgeResp!=null){
                    switch (replySaveJudgeResp.getCode()){
                        case  200:
                            // On 200 the parsed ReplySaveJudgeResp is handed to saveAnswerSuccess.
                            mView.saveAnswerSuccess(replySaveJudgeResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(replySaveJudgeResp.getMsg());
                            break;
                    }
                }else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                // As in the other calls, a failed save gives no message, so the user sees the
                // progress disappear without any error text.
                mView.hideProgress();
            }
        },mView,params);
    }

    /**
     * Clears the scores for a discussion and hot group. The reply is parsed only as a CommonResp,
     * so success carries no data and clearSuccess takes no argument.
     */
    public void getClearJudgeScore(String discussid,String hotgroupid){
        mView.showProgress();
        requestGet(ReplyApi.getClearJudge(discussid,hotgroupid), new EducationResp() {
            @Override
            public void onResp(String jsonData) {
                mView.hideProgress();
                CommonResp commonResp = Convert.fromJson(jsonData,CommonResp.class);
                if(commonResp!=null){
                    switch (commonResp.getCode()){
                        case  200:
                            mView.clearSuccess();
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(commonResp.getMsg());
                            break;
                    }
                }else {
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

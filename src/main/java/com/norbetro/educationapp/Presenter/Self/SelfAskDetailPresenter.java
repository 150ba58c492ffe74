/*
 * Handles a self-study question thread: it loads the thread's details and posts a new question,
 * reporting to the ISelfAskDetailView in mView. Neither call shows a progress indicator.
 * getSelfAskDetails uses a GET URL built by SelfApi, while sendQuesiton builds its URL from
 * Configs.SERVER_URL and passes a parameter map to requestPost. Both parse the reply with Convert
 * and send 200 to a success callback and 401 to goLogin.
 */
package com.norbetro.educationapp.Presenter.Self;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Api.SelfApi;
import com.norbetro.educationapp.Http.Configs;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Model.resp.studyResp.self.SelfAskQuestionDetailsResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Self.ISelfAskDetailView;
import com.norbetro.educationapp.Utils.Convert;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述   :自学答疑详情和提问
 */
public class SelfAskDetailPresenter extends BasePresenter {

    private ISelfAskDetailView mView;

    public  SelfAskDetailPresenter(ISelfAskDetailView view){this.mView=view;}

    /**
     * Loads the thread identified by the self-taught, class, slide and chat ids. On 200 the parsed
     * SelfAskQuestionDetailsResp goes to getDetailsSuccess.
     */
    public void getSelfAskDetails(String selfTaughtId,String classId,String slideId,String chatId){
        requestGet(SelfApi.getAskDetail(selfTaughtId, classId, slideId, chatId), new EducationResp() {
            @Override
            public void onResp(String jsonData) {
                SelfAskQuestionDetailsResp selfAskQuestionDetailsResp = Convert.fromJson(jsonData,SelfAskQuestionDetailsResp.class);
                 if(selfAskQuestionDetailsResp!=null){
                     switch (selfAskQuestionDetailsResp.getCode()){
                         case 200:
                             mView.getDetailsSuccess(selfAskQuestionDetailsResp);
                             break;
                         case 401:
                             mView.goLogin();
                             break;
                         default:
                             mView.showMsg(selfAskQuestionDetailsResp.getMsg());
                             break;
                     }
                 }else {
                     mView.showMsg("服务器内部错误");
                 }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure shows the throwable's own message, unlike the other calls in
                // this package, which only hide progress. Throwable.getMessage can return null.
                mView.showMsg(e.getMessage());
            }
        },mView);
    }

    public void sendQuesiton(String selfId,String slideId,String chatcontent,String slideindex){
        // The endpoint path is written here rather than taken from SelfApi. It already ends in
        // '?', and the values travel in the map handed to requestPost.
        String url = Configs.SERVER_URL + "selftaughtappapi/selftaughtappapi/getquestionchat?";
        Map<String, String> params = new HashMap<>();
        // userid and token are read from the current user info at call time.
        params.put("userid",""+ EducationApplication.getUserInfo().getUSER_ID());
        params.put("token",""+EducationApplication.getUserInfo().getUSER_TOKEN());
        params.put("selftaughtid",""+selfId);
        params.put("slideid",""+slideId);
        params.put("chatcontent",""+chatcontent);
        params.put("slideindex",""+slideindex);
        requestPost(url, new EducationResp() {
            @Override
            public void onResp(String jsonData) {
                CommonResp commonResp = Convert.fromJson(jsonData,CommonResp.class);
                if(commonResp!=null){
                    // Only 200 counts as sent. Any other code except 401 shows a fixed failure
                    // text rather than the server's msg.
                    if(commonResp.getCode()==200){
                        mView.sendSuccess();
                    }else if(commonResp.getCode()==401){
                        mView.goLogin();
                    }else {
                        mView.showMsg("发送失败");
                    }
                }else {
                    mView.showMsg("服务器内部错误");
                }
            }

            // A send that fails on the network is reported as a failed send, and no progress is
            // ever shown for this request.
            @Override
            public void onError(Throwable e) {
                mView.showMsg("发送失败");
            }
        },mView,params);
    }
}

/*
 * Drives the discussion Q&A detail screen by issuing requests through the inherited requestGet and
 * requestPost helpers and routing each parsed reply to the IDiscussAskDetailView held in mView.
 * The response text is parsed with Convert.fromJson into a response class. A code of 200 hands
 * that object, or just a success signal, to the view; 401 sends the view to login; and any other
 * code shows the server's msg text. Two methods read data: the message list, and the shown group
 * or slide. The other two post a message built from the signed-in user's id and token plus the
 * current discussion, group and slide position.
 */
package com.norbetro.educationapp.Presenter.Reply;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Api.ReplyApi;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.DiscussAskDetailResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.DiscussShowingGroupResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.DiscussShowingSlideResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Course.IDiscussAskDetailView;
import com.norbetro.educationapp.Utils.Convert;

import java.util.HashMap;
import java.util.Map;

public class DiscussAskDetailsPresenter extends BasePresenter {
    /**
     * The single view that receives every callback; it is set once in the constructor and never
     * replaced, so each presenter instance serves one screen.
     */
    private IDiscussAskDetailView mView;
    public DiscussAskDetailsPresenter(IDiscussAskDetailView mView) {
        this.mView = mView;
    }
    /**
     * Fetches the message list for one discussion and chat; both ids are used only to build the
     * URL in ReplyApi. A parsed code such as 500 falls to the default branch and shows the
     * server's msg text, while a null parse result shows a fixed internal-error message instead.
     */
    public void getCourseAskDetail(String DiscussId,String chatId){
        requestGet(ReplyApi.getDiscussAskDetailUrl(DiscussId, chatId), new EducationResp() {
            @Override
            public void onResp(String Result) {
                DiscussAskDetailResp mDiscussAskDetailResp= Convert.fromJson(Result, DiscussAskDetailResp.class);
                if(mDiscussAskDetailResp!=null){
                    switch (mDiscussAskDetailResp.getCode()){
                        case 200:
                            mView.getMsgListSuccess(mDiscussAskDetailResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(mDiscussAskDetailResp.getMsg());
                            break;
                    }

                }else{
                    mView.showMsg("服务器内部错误");

                }

            }
            @Override
            public void onError(Throwable errot) {
                // Transport failures surface the throwable's own message rather than a server msg
                // field.
                mView.showMsg(errot.getMessage());
            }
        },mView);
    }

    /**
     * @function 获取大班课实时讨论课堂的信息
     */
    public void getDiscusupInfo(String discussid){
        // Uses the same 200/401/other dispatch as getCourseAskDetail, but success goes to
        // getDiscussGroupInfoSuccess.
        requestGet(ReplyApi.getShowingDiscussGroupInfo(discussid), new EducationResp() {
            @Override
            public void onResp(String Result) {
                DiscussShowingGroupResp mDiscussShowingGroupResp=Convert.fromJson(Result, DiscussShowingGroupResp.class);
                if(mDiscussShowingGroupResp!=null){
                    switch (mDiscussShowingGroupResp.getCode()){
                        case 200:
                            mView.getDiscussGroupInfoSuccess(mDiscussShowingGroupResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(mDiscussShowingGroupResp.getMsg());
                            break;
                    }
                }else{
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable errot) {
                mView.showMsg(errot.getMessage());
            }
        },mView);
    }

    /**
     * Posts a reply to the group question endpoint. The int arguments and the ids are turned into
     * text by string concatenation, so a null discussid or groupid is sent as the text null.
     * content and aiteUserId are put into the map as they are.
     */
    public void sentReply(String discussid,String groupid,int slideid,int slideindex,int chatId,int ismust,String aiteUserId,String content){
        String toWebUrl=ReplyApi.getGroupQuestionDetailSend();
        Map<String, String> params = new HashMap<>();
        // User id and token are read from the application-wide user info at call time, so they
        // reflect whoever is signed in when the post is built.
        params.put("userid",""+ EducationApplication.getUserInfo().getUSER_ID());
        params.put("token",""+EducationApplication.getUserInfo().getUSER_TOKEN());
        params.put("discussid",""+discussid);
        params.put("chatid",""+chatId);
        params.put("groupid",""+groupid);
        params.put("slideid",""+slideid);
        params.put("slideindex",""+slideindex);
        params.put("ismust",""+ismust);
        params.put("content",content);
        params.put("aiteuserid",aiteUserId);
        // On a 200 code the view is only told that sending succeeded; no response data is passed
        // on.
        requestPost(toWebUrl, new EducationResp() {
            @Override
            public void onResp(String Result) {
                CommonResp mCommonResp=Convert.fromJson(Result, CommonResp.class);
                if(mCommonResp!=null){
                    switch (mCommonResp.getCode()){
                        case 200:
                            mView.sendMsgSuccess();
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(mCommonResp.getMsg());
                            break;
                    }
                }

            }

            @Override
            public void onError(Throwable errot) {
                mView.showMsg(errot.getMessage());
            }
        },mView,params);
    }

    /**
     * Loads the slide currently shown in a discussion; the int slideid and the discussid are
     * formatted into the URL by ReplyApi.
     */
    public void getPlayingSlide(int slideid,String discussid){
        requestGet(ReplyApi.getDiscussPlayingSlide(slideid, discussid), new EducationResp() {
            @Override
            public void onResp(String Result) {
                DiscussShowingSlideResp mDiscussShowingSlideResp=Convert.fromJson(Result, DiscussShowingSlideResp.class);
                if(mDiscussShowingSlideResp!=null){
                    switch (mDiscussShowingSlideResp.getCode()){
                        case 200:
                            mView.getDiscussShowingSlideSuccess(mDiscussShowingSlideResp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(mDiscussShowingSlideResp.getMsg());
                            break;
                    }
                }else{
                    mView.showMsg("服务器内部错误");

                }
            }

            @Override
            public void onError(Throwable errot) {
                mView.showMsg(errot.getMessage());
            }
        },mView);
    }

    /**
     * Builds the same ten parameters as sentReply, including aiteuserid, but posts them to the
     * saveReplyQuestion endpoint. Both methods report success through sendMsgSuccess, so the view
     * cannot tell from the callback which of the two finished.
     */
    public void sentQuestion(String discussid,String groupid,int slideid,int slideindex, int chatId,int ismust,String aiteUserId,String content){
        String toWebUrl=ReplyApi.saveReplyQuestion();
        Map<String, String> params = new HashMap<>();
        params.put("userid",""+ EducationApplication.getUserInfo().getUSER_ID());
        params.put("token",""+EducationApplication.getUserInfo().getUSER_TOKEN());
        params.put("discussid",""+discussid);
        params.put("chatid",""+chatId);
        params.put("groupid",""+groupid);
        params.put("slideid",""+slideid);
        params.put("slideindex",""+slideindex);
        params.put("ismust",""+ismust);
        params.put("content",content);
        params.put("aiteuserid",aiteUserId);

       requestPost(toWebUrl, new EducationResp() {
           @Override
           public void onResp(String Result) {
               CommonResp mCommonResp=Convert.fromJson(Result, CommonResp.class);
               if(mCommonResp!=null){
                   switch (mCommonResp.getCode()){
                       case 200:
                           mView.sendMsgSuccess();
                           break;
                       case 401:
                           mView.goLogin();
                           break;
                       default:
                           mView.showMsg(mCommonResp.getMsg());
                           break;
                   }
               }

           }

           @Override
           public void onError(Throwable errot) {
               mView.showMsg(errot.getMessage());
           }
       },mView,params);
    }
}

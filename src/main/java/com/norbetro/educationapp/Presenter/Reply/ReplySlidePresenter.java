/*
 * Sends slide-level activity for a discussion to the server: a saved record for a slide, and a
 * question asked on it. saveRecord fires a GET carrying every value and has no progress indicator;
 * it ignores both the reply and any failure. saveQuestion shows the indicator, POSTs a form map
 * holding the stored user id and token plus the question fields, then routes the parsed reply by
 * code.
 */
package com.norbetro.educationapp.Presenter.Reply;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Api.ReplyApi;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Reply.View.IReplySlideView;
import com.norbetro.educationapp.Utils.Convert;

import java.util.HashMap;
import java.util.Map;

public class ReplySlidePresenter extends BasePresenter {

    private IReplySlideView mView;

    public ReplySlidePresenter(IReplySlideView mView){
        this.mView = mView;
    }

    public void saveRecord(String discussId, String groupId, String slideId, String slideIndex, String content, String duration){

        // Both callbacks are empty, so the caller never learns whether the record was saved.
        requestGet(ReplyApi.saveReplyRecord(discussId,groupId,slideId,slideIndex,content,duration), new EducationResp() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onResp(String data) {

            }
        }, mView);

    }

    /**
     * 保存提问
     * @param discussId
     * @param groupId
     * @param slideId
     * @param slideIndex
     * @param content
     * @param chatId
     * @param isMust
     */
    public void saveQuestion(String discussId, String groupId, String slideId, String slideIndex, String content, String chatId, String isMust){

        mView.showProgress();

        Map<String, String> map = new HashMap<>();
        // The user id and token come from the application's stored user info when the method runs,
        // not from the arguments.
        map.put("userid",EducationApplication.getUserInfo().getUSER_ID());
        map.put("token",EducationApplication.getUserInfo().getUSER_TOKEN());
        map.put("discussid",discussId);
        map.put("slideid",slideId);
        map.put("slideindex",slideIndex);
        map.put("content",content);
        map.put("chatid",chatId);
        map.put("ismust",isMust);
        map.put("groupid",groupId);

        requestPost(ReplyApi.saveReplyQuestion(), new EducationResp() {
            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
            }

            @Override
            public void onResp(String data) {

                mView.hideProgress();

                CommonResp resp = Convert.fromJson(data, CommonResp.class);
                if(null != resp){

                    int code = resp.getCode();
                    switch (code){
                        case 401:
                            mView.goLogin();
                            break;
                        // On success a fixed confirmation message is shown first, then the
                        // response's data is handed to the view's sendQueiston.
                        case 200:
                            mView.showMsg("发送成功");
                            mView.sendQueiston(resp.getData());
                            break;
                        default:
                            mView.showMsg(resp.getMsg());
                            break;
                    }
                }else{
                    // A reply that parses to null shows a fixed server-error message instead.
                    mView.showMsg("服务器内部错误");
                }

            }
        }, mView, map);

    }


}

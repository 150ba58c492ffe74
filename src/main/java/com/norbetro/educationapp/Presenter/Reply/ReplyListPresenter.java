/*
 * Loads one page of the reply list for an item and group, and asks for the group's latest reply
 * state. Both send GETs through BasePresenter and parse the body with Convert. The list request
 * leaves starting progress to the caller and only hides the view's smart progress. The state
 * request shows and hides the ordinary progress. A 401 from either one sends the view to login.
 */
package com.norbetro.educationapp.Presenter.Reply;

import com.norbetro.educationapp.Http.Api.ReplyApi;
import com.norbetro.educationapp.Model.resp.CommonResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.StudyFragment.IReplyListView;
import com.norbetro.educationapp.Utils.Convert;

public class ReplyListPresenter extends BasePresenter {

    private IReplyListView mView;

    public ReplyListPresenter(IReplyListView mView) {
        this.mView = mView;
    }

    /**
     * All four arguments, paging included, go into the URL as strings. No indicator is started
     * here, yet hideSmartProgress runs on both success and error, so a refresh indicator the view
     * started always ends.
     */
    public void getReplyList(String itemId , String groupId , final String pageIndex , String pageSize){
        final String url = ReplyApi.getReplyList(itemId,groupId,pageIndex,pageSize);
        requestGet(url, new EducationResp() {
            @Override
            public void onResp(String msg) {
                mView.hideSmartProgress();
                ReplyResp resp = Convert.fromJson(msg, ReplyResp.class);
                if(resp != null){
                    int code = resp.getCode();
                    switch (code){
                        case 200:
                            mView.getReplyListSuccess(resp);
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(resp.getMsg());
                    }
                }else{
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.hideSmartProgress();
            }
        },mView);
    }

    /**
     * The state request reports failure differently from the list request: both an unparsable body
     * and a transport error reach getLastStateerror.
     */
    public void getReplyItemLastState(String groupId) {
        mView.showProgress();
        requestGet(ReplyApi.getReplyItemLastState(groupId), new EducationResp() {
            @Override
            public void onResp(String msg) {
                mView.hideProgress();
                CommonResp resp = Convert.fromJson(msg, CommonResp.class);
                if(resp != null){
                    int code = resp.getCode();
                    switch (code){
                        case 200:
                            // The data field is turned into an Integer before it reaches
                            // getLastState.
                            mView.getLastState(Integer.valueOf(resp.getData()));
                            break;
                        case 401:
                            mView.goLogin();
                            break;
                        default:
                            mView.showMsg(resp.getMsg());
                    }
                }else{
                    // An unparsable body is reported through getLastStateerror instead of a
                    // message, the same callback a transport error reaches below.
                    mView.getLastStateerror();
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.hideProgress();
                mView.getLastStateerror();
            }
        },mView);

    }
}

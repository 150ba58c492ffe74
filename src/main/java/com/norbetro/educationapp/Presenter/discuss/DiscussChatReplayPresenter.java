/*
 * Loads the paged list of replies under a forum topic for an IDiscussChatReplayView, downloads
 * attachments, and clears a forum group's red marker. The list reply is parsed and routed by code:
 * 200 passes it to getList, 401 opens login, and any other code shows the server message.
 * Downloads and the clear request follow the same pattern as the other discussion presenters.
 */
package com.norbetro.educationapp.Presenter.discuss;

import android.os.Handler;

import com.norbetro.educationapp.Http.Api.DiscussApi;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussChatReplayResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Discuss.View.IDiscussChatReplayView;
import com.norbetro.educationapp.Utils.Convert;

public class DiscussChatReplayPresenter extends BasePresenter {

    private IDiscussChatReplayView mView;

    public DiscussChatReplayPresenter(IDiscussChatReplayView view) {
        mView = view;
    }

    /**
     * 下载文件
     */
    public void downLoad(String url, String path, String fileName, Handler handler) {
        // The string that requestDownLoadSingle reports is handed to downOthersSuccess as is.
        // Errors show a fixed failure text.
        requestDownLoadSingle(url, new EducationResp() {
            @Override
            public void onResp(String json) {
                mView.downOthersSuccess(json);
            }

            @Override
            public void onError(Throwable e) {
                mView.showMsg("失败");
            }
        }, mView, handler, path, fileName);
    }

    /**
     * 获取查看回复评论列表
     */
    public void getChatReplayList(String forumId, String currentPage, String pageSize) {

        // currentPage and pageSize go straight into the reply URL. The reply is parsed as
        // DiscussChatReplayResp, and a null result shows the fixed server-error message.
        requestGet(DiscussApi.getChatReplyUrl(forumId, currentPage, pageSize), new EducationResp() {
            @Override
            public void onResp(String json) {
                mView.hideProgress();
                DiscussChatReplayResp resp = Convert.fromJson(json, DiscussChatReplayResp.class);
                if (resp != null) {
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            mView.getList(resp);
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
            public void onError(Throwable e) {
                mView.hideProgress();
            }
        }, mView);
    }

    /**
     * Both callbacks are empty, and the string tag "clear" replaces the view argument, so the
     * outcome never reaches the screen.
     */
    public void clearRed(String forumId, String groupId) {
        requestGet(DiscussApi.getClearRedUrl(forumId, groupId), new EducationResp() {
            @Override
            public void onResp(String json) {
            }

            @Override
            public void onError(Throwable e) {
            }
        }, "clear");
    }
}

/*
 * Serves the user's own discussion screen through an IDiscussChatMineView. It loads the user's
 * highlighted posts and the full paged list of their topics, downloads attachments, and clears a
 * forum group's red marker. Both list requests show progress, hide it on reply or error, and parse
 * into the same DiscussMineChatAllResp type. They differ only in URL and in the view callback that
 * receives a 200 result; 401 leads to login and any other code shows the server message.
 */
package com.norbetro.educationapp.Presenter.discuss;

import android.os.Handler;

import com.norbetro.educationapp.Http.Api.DiscussApi;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussMineChatAllResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Discuss.View.IDiscussChatMineView;
import com.norbetro.educationapp.Utils.Convert;

public class DiscussMineChatPresenter extends BasePresenter {

    private IDiscussChatMineView mView;

    public DiscussMineChatPresenter(IDiscussChatMineView view) {
        mView = view;
    }

    /**
     * 下载文件
     */
    public void downLoad(String url, String path, String fileName, Handler handler) {
        // The string requestDownLoadSingle reports on success is passed unchanged to
        // downOthersSuccess. Failures show a fixed failure text.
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
     * 获取我的闪光点
     */
    public void getMineChatLight(String forumId) {
        mView.showProgress();
        requestGet(DiscussApi.getDiscussChatMyLight(forumId), new EducationResp() {
            @Override
            public void onResp(String json) {
                mView.hideProgress();
                // The highlights reply uses the same response class as getMineChatAll but goes to
                // getChatList, not getMineChatAll, so the view tells the two lists apart by which
                // callback it receives.
                DiscussMineChatAllResp resp = Convert.fromJson(json, DiscussMineChatAllResp.class);
                if (resp != null) {
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            mView.getChatList(resp);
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
     * 获取我的话题
     */
    public void getMineChatAll(String forumId, String currentPage, String pageSize) {
        mView.showProgress();
        // currentPage and pageSize are forwarded as strings into the URL. A null parse result
        // shows the fixed server-error text instead of reaching the switch.
        requestGet(DiscussApi.getDiscussChatMyAll(forumId, currentPage, pageSize), new EducationResp() {
            @Override
            public void onResp(String json) {
                mView.hideProgress();
                DiscussMineChatAllResp resp = Convert.fromJson(json, DiscussMineChatAllResp.class);
                if (resp != null) {
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            mView.getMineChatAll(resp);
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
     * Both callbacks are empty, and the tag "clear" is passed instead of the view, so neither
     * success nor failure is shown.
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

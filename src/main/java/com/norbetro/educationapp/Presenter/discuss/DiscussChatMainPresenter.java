/*
 * Drives the chat screen for a forum group through an IDiscussMineView. It downloads an attached
 * file, loads the topic together with the user's like count, and pages through another member's
 * posts. Each request goes through BasePresenter and answers through an anonymous EducationResp.
 * Parsed replies are routed by their code: 200 delivers the data, 401 sends the user to login, and
 * any other code shows the server's message.
 */
package com.norbetro.educationapp.Presenter.discuss;

import android.os.Handler;

import com.norbetro.educationapp.Http.Api.DiscussApi;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussChatOthersResp;
import com.norbetro.educationapp.Model.resp.studyResp.discuss.DiscussChatThemeResp;
import com.norbetro.educationapp.Presenter.BasePresenter;
import com.norbetro.educationapp.Ui.PPT.Discuss.View.IDiscussMineView;
import com.norbetro.educationapp.Utils.Convert;

public class DiscussChatMainPresenter extends BasePresenter {

    private IDiscussMineView mView;

    public DiscussChatMainPresenter(IDiscussMineView view) {
        mView = view;
    }

    /**
     * 下载文件
     */
    public void downLoad(String url, String path, String fileName, Handler handler) {
        // Hands the transfer to requestDownLoadSingle with the caller's Handler, target path and
        // file name. On success the string given to onResp is forwarded unparsed to
        // downOthersSuccess, and any error shows a fixed failure message.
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
     * 获取主题 及个人点赞数接口
     */
    public void getThemeAndLight(String forumId, String groupId) {
        // Unlike getChatList, this request shows no progress indicator. Its onError is empty, so a
        // failed request leaves the view unchanged.
        requestGet(DiscussApi.getChatThemeUrl(forumId, groupId), new EducationResp() {
            @Override
            public void onResp(String json) {
                // If the parse result is null, the code switch is skipped and the fixed
                // server-error message is shown instead.
                DiscussChatThemeResp resp = Convert.fromJson(json, DiscussChatThemeResp.class);
                if (resp != null) {
                    int code = resp.getCode();
                    switch (code) {
                        case 200:
                            mView.getThemeAndLight(resp);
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

            }
        }, mView);
    }

    /**
     * 获取别人话题列表接口
     */
    public void getChatList(String forumId, String groupId, String otherId, String pageSize, String pageIndex) {
        mView.showProgress();
        // All paging arguments are passed through as strings. The URL builder receives them in the
        // order forum, group, other user, page size, page index, which differs from the order of
        // this method's parameters only in where the ids sit.
        requestGet(DiscussApi.getChatOthersUrl(forumId, groupId, otherId, pageSize, pageIndex), new EducationResp() {
            @Override
            public void onResp(String json) {
                mView.hideProgress();
                DiscussChatOthersResp resp = Convert.fromJson(json, DiscussChatOthersResp.class);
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
}

/*
 * Sends two GET requests whose replies are ignored: one to the save-last-time URL and one to the
 * clear-red URL, each built from a forum id and a group id.
 */
package com.norbetro.educationapp.Presenter.discuss;

import com.norbetro.educationapp.Http.Api.DiscussApi;
import com.norbetro.educationapp.Presenter.BasePresenter;

public class DiscussBasePresenter extends BasePresenter {

    public void saveTime(String forumId, String groupId) {
        // Both callbacks are empty, and a string tag is passed where other presenters pass the
        // view, so no result or failure reaches the UI.
        requestGet(DiscussApi.getSaveLastTimeUrl(forumId, groupId), new EducationResp() {
            @Override
            public void onResp(String json) {
            }

            @Override
            public void onError(Throwable e) {
            }
        }, "save");
    }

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

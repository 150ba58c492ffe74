/*
 * Callbacks for a discussion question detail screen. It receives the loaded message list, an
 * acknowledgement that a message was sent, the slide shown during the discussion, and the group's
 * information, each as its own response type.
 */
package com.norbetro.educationapp.Ui.PPT.Course;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.reply.DiscussAskDetailResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.DiscussShowingGroupResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.DiscussShowingSlideResp;

public interface IDiscussAskDetailView extends IBaseView {
    void getMsgListSuccess(DiscussAskDetailResp discussAskDetailResp);

    void sendMsgSuccess();

    void getDiscussShowingSlideSuccess(DiscussShowingSlideResp discussShowingSlideResp);

    void getDiscussGroupInfoSuccess(DiscussShowingGroupResp discussShowingGroupResp);
}

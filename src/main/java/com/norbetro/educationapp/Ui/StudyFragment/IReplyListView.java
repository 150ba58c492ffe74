/*
 * View contract, extending IBaseView, for reply lists, an integer last-state code or its failure,
 * and hiding progress.
 */
package com.norbetro.educationapp.Ui.StudyFragment;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyResp;

public interface IReplyListView extends IBaseView {

    void getReplyListSuccess(ReplyResp replyResp);

    void getLastState(int code);
    
    void getLastStateerror();
    
    void hideSmartProgress();

}

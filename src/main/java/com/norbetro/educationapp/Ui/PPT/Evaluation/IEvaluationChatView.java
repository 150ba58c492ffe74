/*
 * Declares chat-screen callbacks: one receives a message-list response, and the other signals a
 * sent message.
 */
package com.norbetro.educationapp.Ui.PPT.Evaluation;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.evaluation.EvaluationChatMsgResp;

public interface IEvaluationChatView extends IBaseView {
    void getChatList(EvaluationChatMsgResp data);

    void sendMsg();
}

/*
 * Declares callbacks for user judging: the standards, the chapters response, the saved-answer
 * response and a parameterless clearSuccess.
 */
package com.norbetro.educationapp.Ui.PPT.Reply.View;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyJudgeStandards;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplySaveJudgeResp;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyUserJudgeResp;

public interface IReplyUserJudgeView extends IBaseView {
    void getStandardsSuccess(ReplyJudgeStandards replyJudgeStandards);

    void getChaptersSuccess(ReplyUserJudgeResp resp);

    /**
     * Receives a response object, so the save result carries data rather than being a bare signal
     * like clearSuccess.
     */
    void saveAnswerSuccess(ReplySaveJudgeResp resp);

    void clearSuccess();
}

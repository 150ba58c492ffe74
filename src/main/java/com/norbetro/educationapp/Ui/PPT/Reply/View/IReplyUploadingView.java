/*
 * Declares callbacks delivering the uploading stage response and a downloaded file's path and
 * name.
 */
package com.norbetro.educationapp.Ui.PPT.Reply.View;

import com.norbetro.educationapp.Base.IBaseView;
import com.norbetro.educationapp.Model.resp.studyResp.reply.ReplyUploadingStageResp;

public interface IReplyUploadingView extends IBaseView {
    void getUploadingStageSuccess(ReplyUploadingStageResp resp);

    void downSuccess(String filePath, String fileName);
}

/*
 * Declares one callback that receives only a chapter id string.
 */
package com.norbetro.educationapp.Ui.PPT.Reply.View;

import com.norbetro.educationapp.Base.IBaseView;

public interface IReplySlideView extends IBaseView {
    void sendQueiston(String chapterId);
}

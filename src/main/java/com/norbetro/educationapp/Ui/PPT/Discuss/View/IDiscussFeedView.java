/*
 * Single callback a presenter invokes once a feed request succeeds.
 */
package com.norbetro.educationapp.Ui.PPT.Discuss.View;

import com.norbetro.educationapp.Base.IBaseView;

public interface IDiscussFeedView extends IBaseView {
    void feedSuccess();
}

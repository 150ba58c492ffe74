/*
 * View callback that receives the server time as a string.
 */
package com.norbetro.educationapp.Ui;

import com.norbetro.educationapp.Base.IBaseView;

public interface ICommonView extends IBaseView {
    void getServerTime(String time);
}

/*
 * Contract a fragment's host activity must implement to receive that fragment.
 */
package com.norbetro.educationapp.Base;

public interface BackHandledInterface {

    public abstract void setSelectedFragment(BaseQuestionFragment baseQuestionFragment);

}

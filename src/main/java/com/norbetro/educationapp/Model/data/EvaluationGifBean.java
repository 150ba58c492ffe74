/*
 * Pairs a GIF URL with a click flag that starts false; the boolean getter is named isIsclick,
 * after the field.
 */
package com.norbetro.educationapp.Model.data;

public class EvaluationGifBean {
    private String gifurl;
    private boolean isclick;

    public String getGifurl() {
        return gifurl;
    }

    public void setGifurl(String gifurl) {
        this.gifurl = gifurl;
    }

    public boolean isIsclick() {
        return isclick;
    }

    public void setIsclick(boolean isclick) {
        this.isclick = isclick;
    }
}

/*
 * An image entry for feedback, made of a URL and an int isHolder flag; the only constructor takes
 * both, so each instance starts with values for them, though the setters can change them later.
 */
package com.norbetro.educationapp.Model.data;

public class FeedBackImageData {
    private String url;
    private int isHolder;

    public FeedBackImageData(String url, int isHolder) {
        this.url = url;
        this.isHolder = isHolder;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsHolder() {
        return isHolder;
    }

    public void setIsHolder(int isHolder) {
        this.isHolder = isHolder;
    }
}

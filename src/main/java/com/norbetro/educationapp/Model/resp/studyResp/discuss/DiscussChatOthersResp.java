package com.norbetro.educationapp.Model.resp.studyResp.discuss;

import java.util.List;

/**
 * Reply of mforum/foruminfo/forumfloors: one page of a group's posts and the number of pages.
 */
public class DiscussChatOthersResp {

    private int code;
    private String msg;
    private int totalpage;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** A post, the same shape as in DiscussMineChatAllResp. */
    public static class DataBean extends DiscussMineChatAllResp.DataBean {
    }
}

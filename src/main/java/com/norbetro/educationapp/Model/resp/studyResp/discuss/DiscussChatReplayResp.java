package com.norbetro.educationapp.Model.resp.studyResp.discuss;

import java.util.List;

/**
 * Reply of mforum/foruminfo/replyfloors: the posts that answered the user's own posts.
 */
public class DiscussChatReplayResp {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** A post, the same shape as in DiscussMineChatAllResp; isnew 1 = unread. */
    public static class DataBean extends DiscussMineChatAllResp.DataBean {
    }
}

package com.norbetro.educationapp.Model.resp.studyResp.discuss;

import java.util.List;

/**
 * Reply of mforum/foruminfo/classrunk: every student of the discussion with the counts the
 * ranking is sorted on (on the phone).
 */
public class DiscussRankSingleResp {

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

    /** A student, the same shape as a member of DiscussMemberResp. */
    public static class DataBean extends DiscussMemberResp.DataBean.memberListBean {
    }
}

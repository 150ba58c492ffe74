/*
 * Holds the discussion list reply read-only: a result code, a message and one row per discussion.
 * Each row has ids, titles, names, dates, a member count, a status, a new mark and avatar URLs.
 * The ids and the member count are text, while status and isnew are ints that read 0 when unset.
 */
package com.norbetro.educationapp.Model.resp.studyResp;

import java.util.List;

/**
 * Reply of mforum/foruminfo/list.
 */
public class DiscussResp {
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

    /**
     * status 2 = open; avatarlist holds member avatar URLs.
     */
    public static class DataBean {
        private String forumid;
        private String groupid;
        private String forumtitle;
        private String classname;
        private String coursename;
        private String teachername;
        private String startdate;
        private String planenddate;
        /**
         * usercount is text, so sorting or summing needs a parse; compared as strings, "10" sorts
         * before "9".
         */
        private String usercount;
        private int status;
        private int isnew;
        /**
         * avatarlist is null rather than empty when unset, and nothing here ties its size to
         * usercount.
         */
        private List<String> avatarlist;

        public String getForumid() {
            return forumid;
        }

        public String getGroupid() {
            return groupid;
        }

        public String getForumtitle() {
            return forumtitle;
        }

        public String getClassname() {
            return classname;
        }

        public String getCoursename() {
            return coursename;
        }

        public String getTeachername() {
            return teachername;
        }

        public String getStartdate() {
            return startdate;
        }

        public String getPlanenddate() {
            return planenddate;
        }

        public String getUsercount() {
            return usercount;
        }

        public int getStatus() {
            return status;
        }

        public int getIsnew() {
            return isnew;
        }

        public List<String> getAvatarlist() {
            return avatarlist;
        }
    }
}

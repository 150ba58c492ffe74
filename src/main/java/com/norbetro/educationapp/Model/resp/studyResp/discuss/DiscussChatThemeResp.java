/*
 * Holds the reply for a discussion's opening screen: one topic block plus the list of lit posts,
 * nested so that getData, then getForuminfo or getFloors, reaches each part. The fields have no
 * setters, so only reflection can fill them, and any object the reply leaves out stays null.
 */
package com.norbetro.educationapp.Model.resp.studyResp.discuss;

import java.util.List;

/**
 * Reply of mforum/foruminfo/forumfloortop: the teacher's topic and the lit posts.
 */
public class DiscussChatThemeResp {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ForumInfoBean foruminfo;
        private List<FloorsBean> floors;

        public ForumInfoBean getForuminfo() {
            return foruminfo;
        }

        public List<FloorsBean> getFloors() {
            return floors;
        }

        public static class ForumInfoBean {
            private String avatar;
            private String teachername;
            private String createtime;
            private String forumcontent;
            /**
             * Unlike the post's getFiles, nothing here replaces a missing list, so getFiles
             * returns null when the reply has no files and callers must check for it.
             */
            private List<fileBean> files;

            public String getAvatar() {
                return avatar;
            }

            public String getTeachername() {
                return teachername;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getForumcontent() {
                return forumcontent;
            }

            public List<fileBean> getFiles() {
                return files;
            }

            /** A file of the topic, the same shape as every other discussion file. */
            public static class fileBean extends DiscussMineChatAllResp.DataBean.FileBean {
            }
        }

        /** A lit post, the same shape as in DiscussMineChatAllResp. */
        public static class FloorsBean extends DiscussMineChatAllResp.DataBean {
        }
    }
}

/*
 * Maps the member reply into three separate lists under one data object: taking-part students,
 * teachers, and all members with their counts. Each list has its own bean class, and the same
 * isleader number means different roles per list, so code must read it against the list it came
 * from. Only rank has a setter, and it is the one value the phone writes back after sorting
 * memberlist.
 */
package com.norbetro.educationapp.Model.resp.studyResp.discuss;

import java.util.List;

/**
 * Reply of mforum/foruminfo/forummember: the students who took part, the teachers, and every
 * member with the counts the ranking is sorted on (on the phone).
 */
public class DiscussMemberResp {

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
        /**
         * Each of the three lists is null when the reply omits it; no getter here puts an empty
         * list in its place.
         */
        private List<studentListBean> attenduserlist;
        private List<teacherListBean> teacherlist;
        private List<memberListBean> memberlist;

        public List<studentListBean> getAttenduserlist() {
            return attenduserlist;
        }

        public List<teacherListBean> getTeacherlist() {
            return teacherlist;
        }

        public List<memberListBean> getMemberlist() {
            return memberlist;
        }

        public static class studentListBean {
            private String avatar;
            private String username;
            /** 2 = group leader. */
            private int isleader;

            public String getAvatar() {
                return avatar;
            }

            public String getUsername() {
                return username;
            }

            public int getIsleader() {
                return isleader;
            }
        }

        /**
         * Same fields as studentListBean, kept as its own type, and its isleader uses the teacher
         * code rather than the leader code.
         */
        public static class teacherListBean {
            private String avatar;
            private String username;
            /** 4 = teacher, anything else = assistant. */
            private int isleader;

            public String getAvatar() {
                return avatar;
            }

            public String getUsername() {
                return username;
            }

            public int getIsleader() {
                return isleader;
            }
        }

        /**
         * DiscussRankSingleResp.DataBean extends this class, so adding, renaming or retyping a
         * field here changes the shape read for the single ranking too.
         */
        public static class memberListBean {
            private String userid;
            private String username;
            private String avatar;
            /** 2 = group leader. */
            private int isleader;
            /** Number of posts. */
            private int detailcount;
            /** Activity in percent. */
            private int activerate;
            /** Number of lit posts. */
            private int lightdetailcount;
            /** Time taken part, in minutes. */
            private long lasttime;
            /** Set on the phone when the list is sorted. */
            private int rank;

            public String getUserid() {
                return userid;
            }

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getIsleader() {
                return isleader;
            }

            public int getDetailcount() {
                return detailcount;
            }

            public int getActiverate() {
                return activerate;
            }

            public int getLightdetailcount() {
                return lightdetailcount;
            }

            public long getLasttime() {
                return lasttime;
            }

            /**
             * Returns 0, the int default, until setRank has run, unless the reply itself carries a
             * rank.
             */
            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }
        }
    }
}

/*
 * Carries the group ranking as a flat list of groups, each with its post counts, average time,
 * member avatars and a rank the phone sets with setRank after sorting; every other field is
 * read-only.
 */
package com.norbetro.educationapp.Model.resp.studyResp.discuss;

import java.util.List;

/**
 * Reply of mforum/foruminfo/teamrunk: every group of the discussion with its counts.
 */
public class DiscussRankGroupResp {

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

    public static class DataBean {
        private String groupid;
        private String groupname;
        private int detailcount;
        private int lightdetailcount;
        /** Average time taken part, in minutes. */
        private double avglasttime;
        /**
         * avatarlist holds plain strings rather than beans, and is null if the reply leaves it
         * out.
         */
        private List<String> avatarlist;
        /** Set on the phone when the list is sorted. */
        private int rank;

        public String getGroupid() {
            return groupid;
        }

        public String getGroupname() {
            return groupname;
        }

        public int getDetailcount() {
            return detailcount;
        }

        public int getLightdetailcount() {
            return lightdetailcount;
        }

        public double getAvglasttime() {
            return avglasttime;
        }

        public List<String> getAvatarlist() {
            return avatarlist;
        }

        /**
         * Returns 0 until setRank runs, since int fields start at 0.
         */
        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }
    }
}

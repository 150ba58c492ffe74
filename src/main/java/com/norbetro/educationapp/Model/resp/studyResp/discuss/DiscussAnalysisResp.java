/*
 * Holds the dashboard reply of one discussion group read-only: a result code, a message and one
 * DataBean. The DataBean has the title, dates, member and post counts, the my-prefixed counts,
 * attendance counts and two red-point marks. There are getters only, so unset fields read 0 or
 * null and getData may be null.
 */
package com.norbetro.educationapp.Model.resp.studyResp.discuss;

/**
 * Reply of mforum/foruminfo/dataindex: the dashboard of one discussion group. The counts are
 * strings because the screen puts them straight into TextViews.
 */
public class DiscussAnalysisResp {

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
        private String forumtitle;
        /** 2 = the discussion is running, anything else = ended. */
        private int status;
        private String startdate;
        private String planenddate;
        private String usercount;
        /**
         * detailcount, lightcount and replycount are text, so adding them with Integer.parseInt
         * throws NumberFormatException on null or an empty string.
         */
        private String detailcount;
        private String lightcount;
        private String replycount;
        private String notseereplycount;
        /**
         * The my-prefixed counts are separate text fields, and nothing here checks them against
         * the totals above.
         */
        private String mydetailcount;
        private String mylightcount;
        private String lasttime;
        /**
         * A share of attendcount and notattendcount needs both parsed and a zero sum guarded: 18
         * and 2 give 18 / 20 = 90%, while 0 and 0 would divide by zero.
         */
        private String attendcount;
        private String notattendcount;
        /** 1 = the main thread has something new. */
        private int mainredpoint;
        /**
         * performanceredpoint is an int like mainredpoint and reads 0 when unset.
         */
        private int performanceredpoint;

        public String getForumtitle() {
            return forumtitle;
        }

        public int getStatus() {
            return status;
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

        public String getDetailcount() {
            return detailcount;
        }

        public String getLightcount() {
            return lightcount;
        }

        public String getReplycount() {
            return replycount;
        }

        public String getNotseereplycount() {
            return notseereplycount;
        }

        public String getMydetailcount() {
            return mydetailcount;
        }

        public String getMylightcount() {
            return mylightcount;
        }

        public String getLasttime() {
            return lasttime;
        }

        public String getAttendcount() {
            return attendcount;
        }

        public String getNotattendcount() {
            return notattendcount;
        }

        public int getMainredpoint() {
            return mainredpoint;
        }

        public int getPerformanceredpoint() {
            return performanceredpoint;
        }
    }
}

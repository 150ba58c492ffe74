/*
 * Holds the test list reply read-only: a result code, a message and one row per test. Each row has
 * ids, names, a start date, a time limit, answered and unanswered counts, and several state codes.
 * Most figures are text; only status, timeflag and newstatus are ints, and they read 0 when unset.
 */
package com.norbetro.educationapp.Model.resp.studyResp;

import java.util.List;

/**
 * Reply of testappapi/testappapi/getTestListInfo.
 */
public class ExamResp {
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
     * status 2 = open; timeflag 1 = no start time to send; newstatus 2 = new.
     */
    public static class DataBean {
        private String testid;
        private String testname;
        private String classid;
        private String classname;
        private String coursename;
        private String startdate;
        /**
         * timelimit is text, and no unit is fixed here.
         */
        private String timelimit;
        /**
         * Both counts are text, so adding them needs Integer.parseInt, which throws
         * NumberFormatException on null or an empty string.
         */
        private String answercount;
        private String noanswercount;
        private int status;
        private int timeflag;
        /**
         * randomflag is a String among int flags, so it must be tested with equals, not ==.
         */
        private String randomflag;
        private int newstatus;

        public String getTestid() {
            return testid;
        }

        public String getTestname() {
            return testname;
        }

        public String getClassid() {
            return classid;
        }

        public String getClassname() {
            return classname;
        }

        public String getCoursename() {
            return coursename;
        }

        public String getStartdate() {
            return startdate;
        }

        public String getTimelimit() {
            return timelimit;
        }

        public String getAnswercount() {
            return answercount;
        }

        public String getNoanswercount() {
            return noanswercount;
        }

        public int getStatus() {
            return status;
        }

        public int getTimeflag() {
            return timeflag;
        }

        public String getRandomflag() {
            return randomflag;
        }

        public int getNewstatus() {
            return newstatus;
        }
    }
}

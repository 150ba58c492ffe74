/*
 * Holds the course list reply read-only: a result code, a message and one DataBean row per course.
 * Each row carries ids, names, dates, a status, four flags and two student counts. With no
 * setters, the fields keep 0 or null unless filled by reflection, so an absent number looks the
 * same as a sent 0.
 */
package com.norbetro.educationapp.Model.resp.studyResp;

import java.util.List;

/**
 * Reply of mteaching/totallist/teaching.
 */
public class CourseResp {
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
     * status 2 = class in progress; havepic is the cover image URL.
     */
    public static class DataBean {
        private int teachingid;
        private String teachingname;
        /**
         * teachingid is an int but classid is text, so the two ids are compared in different ways:
         * == for the int, equals for the String.
         */
        private String classid;
        private String classname;
        private String coursename;
        private String teachername;
        /**
         * startdate and enddate are plain text with no format fixed here, so comparing them as
         * dates needs a parse.
         */
        private String startdate;
        private String enddate;
        private int status;
        private String havepic;
        /**
         * The four flags are ints, and each reads 0 when the reply lacks it.
         */
        private int followflag;
        private int caseflag;
        private int scoreflag;
        private int answerflag;
        /**
         * Both counts are ints, so a ratio must be computed in floating point: in Java 30 / 40
         * gives 0, while 30.0 / 40 gives 0.75. A classstudentcount of 0 must also be guarded.
         */
        private int teachingstudentcount;
        private int classstudentcount;
        private int isnew;

        public int getTeachingid() {
            return teachingid;
        }

        public String getTeachingname() {
            return teachingname;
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

        public String getTeachername() {
            return teachername;
        }

        public String getStartdate() {
            return startdate;
        }

        public String getEnddate() {
            return enddate;
        }

        public int getStatus() {
            return status;
        }

        public String getHavepic() {
            return havepic;
        }

        public int getFollowflag() {
            return followflag;
        }

        public int getCaseflag() {
            return caseflag;
        }

        public int getScoreflag() {
            return scoreflag;
        }

        public int getAnswerflag() {
            return answerflag;
        }

        public int getTeachingstudentcount() {
            return teachingstudentcount;
        }

        public int getClassstudentcount() {
            return classstudentcount;
        }

        public int getIsnew() {
            return isnew;
        }
    }
}

/*
 * Holds the upcoming lessons: code, msg and a list of DataBean entries, each one lesson with
 * course, date, class, teacher and its time span.
 */
package com.norbetro.educationapp.Model.resp.classResp;

import java.util.List;

/**
 * Reply of mbase/schedule/approaching.
 */
public class ScheduleApproachResp {
    private int code;
    private String msg;
    /**
     * null when the reply carries no list, which is not the same as an empty list; check both
     * before iterating.
     */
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
     * coursetype 1 regular (sections), 2 temporary (clock times).
     */
    public static class DataBean {
        private String coursename;
        private String coursedate;
        private String classname;
        private String teachername;
        /**
         * Which pair of fields means anything depends on coursetype: for 1 read startsection and
         * endsection, for 2 read starttime and endtime. An entry without coursetype reads 0 and
         * matches neither case.
         */
        private int coursetype;
        private String startsection;
        private String endsection;
        private String starttime;
        private String endtime;

        public String getCoursename() {
            return coursename;
        }

        public String getCoursedate() {
            return coursedate;
        }

        public String getClassname() {
            return classname;
        }

        public String getTeachername() {
            return teachername;
        }

        public int getCoursetype() {
            return coursetype;
        }

        public String getStartsection() {
            return startsection;
        }

        public String getEndsection() {
            return endsection;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }
    }
}

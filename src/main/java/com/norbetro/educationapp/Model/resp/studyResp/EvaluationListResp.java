/*
 * Holds the evaluation activity list reply read-only: a result code, a message and one row per
 * activity with its id, name, class and course. There are getters only, so unset fields read 0 or
 * null and getData may return null.
 */
package com.norbetro.educationapp.Model.resp.studyResp;

import java.util.List;

/**
 * Reply of mevalution/totallist/activitylist.
 */
public class EvaluationListResp {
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
        private String activityid;
        private String activityname;
        private String classid;
        private String classname;
        private String coursename;
        /**
         * isnew is the only int in the row, and a row that lacks it reads 0.
         */
        private int isnew;

        public String getActivityid() {
            return activityid;
        }

        public String getActivityname() {
            return activityname;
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

        public int getIsnew() {
            return isnew;
        }
    }
}

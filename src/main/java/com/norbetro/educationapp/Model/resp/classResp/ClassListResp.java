/*
 * Holds a list of classes: code, msg and a LinkedList of DataBean entries, each with a class id,
 * class name, teacher, course and the istemp flag.
 */
package com.norbetro.educationapp.Model.resp.classResp;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * Reply of selftaughtappapi/classappapi/getclasslist. data is a LinkedList: callers prepend an all-classes entry.
 */
public class ClassListResp {
    private int code;
    private String msg;
    /**
     * The concrete LinkedList type exposes addFirst. data is null when the reply has none, so
     * guard before prepending.
     */
    private LinkedList<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public LinkedList<DataBean> getData() {
        return data;
    }

    /**
     * Serializable: the class list goes to MineClassListActivity as an extra. istemp 2 = temporary student.
     */
    public static class DataBean implements Serializable {
        private String classid;
        private String classname;
        private String teachername;
        private String coursename;
        private int istemp;

        public String getClassid() {
            return classid;
        }

        /**
         * classid and classname are the only settable fields. This lets a caller build an entry by
         * hand with the default constructor and fill those two, while teachername and coursename
         * stay null and istemp stays 0.
         */
        public void setClassid(String classid) {
            this.classid = classid;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getTeachername() {
            return teachername;
        }

        public String getCoursename() {
            return coursename;
        }

        public int getIstemp() {
            return istemp;
        }
    }
}

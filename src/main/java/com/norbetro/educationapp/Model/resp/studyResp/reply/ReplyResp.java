/*
 * Holds one reply of the class defence list as the client receives it: a response envelope (server
 * time, result code, message, errors, row count and a few descriptive strings) around a list of
 * DataBean rows, one per defence. Each class is a plain bean with a getter and a setter for every
 * field and no other logic. The classes implement Serializable, so a whole reply or a single row
 * can be put into an Intent or Bundle. Int fields that are never set stay 0 and object fields stay
 * null.
 */
package com.norbetro.educationapp.Model.resp.studyResp.reply;

import java.io.Serializable;
import java.util.List;

/**
 * Page of the class's defences (mdiscuss/discuss/list). status is the stage, 1 to 7;
 * isnew 0 hides the NEW badge.
 */
public class ReplyResp implements Serializable {

    /**
     * A long, unlike the other numeric fields, so a millisecond epoch value fits without overflow.
     */
    private long servertime;
    private int code;
    private String msg;
    /**
     * The nested ErrorsBean declares no fields, so this object carries no error detail beyond
     * being present or null.
     */
    private ErrorsBean errors;
    /**
     * Kept apart from data, so it need not equal data.size().
     */
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * Stays null until it is set, so read it with a null check before iterating.
     */
    private List<DataBean> data;

    public long getServertime() {
        return servertime;
    }

    public void setServertime(long servertime) {
        this.servertime = servertime;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ErrorsBean getErrors() {
        return errors;
    }

    public void setErrors(ErrorsBean errors) {
        this.errors = errors;
    }

    public int getTotalrows() {
        return totalrows;
    }

    public void setTotalrows(int totalrows) {
        this.totalrows = totalrows;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(String updatedate) {
        this.updatedate = updatedate;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has no members and exists only so that the errors field has a type that can be serialized.
     */
    public static class ErrorsBean implements Serializable {
    }

    /**
     * One defence row. The ids are Strings, so compare them with equals rather than ==.
     */
    public static class DataBean implements Serializable {

        private String discussid;
        private String discussname;
        private String coursename;
        private String classname;
        private String groupname;
        private String startdate;
        /**
         * The stage number, whose range the class comment gives. A row that never had it set keeps
         * 0, which is outside that range.
         */
        private int status;
        private String groupid;
        /**
         * An int flag, not a boolean, so any non-zero value set by a caller is kept as it is.
         */
        private int isleader;
        private int evalutelimit;
        private int groupquantity;
        /**
         * An int defaults to 0, so a row whose isnew was never set hides the NEW badge.
         */
        private int isnew;

        public String getDiscussid() {
            return discussid;
        }

        public void setDiscussid(String discussid) {
            this.discussid = discussid;
        }

        public String getDiscussname() {
            return discussname;
        }

        public void setDiscussname(String discussname) {
            this.discussname = discussname;
        }

        public String getCoursename() {
            return coursename;
        }

        public void setCoursename(String coursename) {
            this.coursename = coursename;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public int getIsleader() {
            return isleader;
        }

        public void setIsleader(int isleader) {
            this.isleader = isleader;
        }

        public int getEvalutelimit() {
            return evalutelimit;
        }

        public void setEvalutelimit(int evalutelimit) {
            this.evalutelimit = evalutelimit;
        }

        public int getGroupquantity() {
            return groupquantity;
        }

        public void setGroupquantity(int groupquantity) {
            this.groupquantity = groupquantity;
        }

        public int getIsnew() {
            return isnew;
        }

        public void setIsnew(int isnew) {
            this.isnew = isnew;
        }
    }
}

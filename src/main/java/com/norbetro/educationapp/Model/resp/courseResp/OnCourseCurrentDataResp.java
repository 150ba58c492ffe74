/*
 * Carries one reply of the live class figures as a mutable bean. The outer envelope holds server
 * time, result code, message, errors, row count, version, update date and author, and a nested
 * DataBean holds the figures themselves. Each field has a plain getter and setter with no checks,
 * so a value the reply lacks keeps its Java default: 0 for numbers and null for strings and
 * objects. Nothing here creates the nested bean, so callers must check getData for null before
 * reading the figures.
 */
package com.norbetro.educationapp.Model.resp.courseResp;

/**
 * The student's live figures for the running class (mteaching/teaching/teachingdata): asks sent,
 * questions answered of all pushed, and the follow rate in percent.
 */
public class OnCourseCurrentDataResp {

    /**
     * servertime is a long, so values beyond the int limit of 2147483647 fit without overflow;
     * this class fixes no unit for it.
     */
    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Has no fields, so it carries nothing except whether an errors object was set at all.
     */
    public static class ErrorsBean {
    }

    public static class DataBean {

        /**
         * The three counts are ints that read 0 when unset, so a 0 here cannot tell an empty class
         * from a missing value.
         */
        private int chatcount;
        private int answercount;
        private int questioncount;
        /**
         * followrate stays text, unlike the counts beside it, so any arithmetic on it needs a
         * parse that handles null or non-numeric values.
         */
        private String followrate;

        public int getChatcount() {
            return chatcount;
        }

        public void setChatcount(int chatcount) {
            this.chatcount = chatcount;
        }

        public int getAnswercount() {
            return answercount;
        }

        public void setAnswercount(int answercount) {
            this.answercount = answercount;
        }

        public int getQuestioncount() {
            return questioncount;
        }

        public void setQuestioncount(int questioncount) {
            this.questioncount = questioncount;
        }

        public String getFollowrate() {
            return followrate;
        }

        public void setFollowrate(String followrate) {
            this.followrate = followrate;
        }
    }
}

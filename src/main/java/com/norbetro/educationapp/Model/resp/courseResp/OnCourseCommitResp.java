/*
 * Carries the result of storing one in-class answer, inside the shared course-reply envelope
 * (server time, code, message, empty errors, row count, version, update date and author). Every
 * field has a getter and a setter.
 */
package com.norbetro.educationapp.Model.resp.courseResp;

/**
 * Reply to saving an in-class answer (mteaching/teachingquestion/saveanswer): the id of the stored
 * answer and the comma-separated URLs of its uploaded pictures.
 */
public class OnCourseCommitResp {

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

    public static class ErrorsBean {
    }

    public static class DataBean {

        /**
         * answerid is a boxed Long, unlike the primitive numbers elsewhere in these replies. A
         * reply without it yields null instead of 0, and unboxing that null into a long throws a
         * NullPointerException.
         */
        private Long answerid;
        /**
         * Splitting havepic with split(",") gives one entry per picture; for example, two URLs
         * give an array of length 2. It is null when absent, so check it before splitting.
         */
        private String havepic;

        public Long getAnswerid() {
            return answerid;
        }

        public void setAnswerid(Long answerid) {
            this.answerid = answerid;
        }

        public String getHavepic() {
            return havepic;
        }

        public void setHavepic(String havepic) {
            this.havepic = havepic;
        }
    }
}

/*
 * Response wrapper for the bottom navigation red dots: a status code and message, an errors
 * object, row count, version, update date, author and server time around a DataBean that carries
 * one int flag per section. Every member is a plain field with a getter and setter, and reading a
 * flag means going through getData first.
 */
package com.norbetro.educationapp.Model.resp.courseResp;

/**
 * 底部导航栏红点数据
 */
public class CourseCommonRedTipsResp {

    /**
     * Primitive int, so a response without a code reads as 0; the same holds for totalrows.
     */
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    /**
     * Null until set, so getData().getTestred() and similar calls throw a NullPointerException on
     * a response that has no data.
     */
    private DataBean data;
    private String updatedate;
    private String author;
    /**
     * Primitive long, so an absent server time reads as 0 rather than null.
     */
    private long servertime;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    /**
     * Declares no fields, so an instance carries no error detail.
     */
    public static class ErrorsBean {
    }

    public static class DataBean {
        /**
         * discussred : 1
         * forumred : 1
         * evalutionred : 1
         * selftaughtred : 1
         * teachingred : 1
         * testred : 1
         */

        private int discussred;
        /**
         * Each of these flags is a primitive int, so an unset one reads 0, which differs from the
         * sample value 1 in the comment above.
         */
        private int forumred;
        private int evalutionred;
        private int selftaughtred;
        private int teachingred;
        private int testred;

        public int getDiscussred() {
            return discussred;
        }

        public void setDiscussred(int discussred) {
            this.discussred = discussred;
        }

        public int getForumred() {
            return forumred;
        }

        public void setForumred(int forumred) {
            this.forumred = forumred;
        }

        public int getEvalutionred() {
            return evalutionred;
        }

        public void setEvalutionred(int evalutionred) {
            this.evalutionred = evalutionred;
        }

        public int getSelftaughtred() {
            return selftaughtred;
        }

        public void setSelftaughtred(int selftaughtred) {
            this.selftaughtred = selftaughtred;
        }

        public int getTeachingred() {
            return teachingred;
        }

        public void setTeachingred(int teachingred) {
            this.teachingred = teachingred;
        }

        public int getTestred() {
            return testred;
        }

        public void setTestred(int testred) {
            this.testred = testred;
        }
    }
}

/*
 * Holds the message list of one ask thread as a mutable bean. It has the shared reply envelope
 * (server time, code, message, errors, row count, version, update date and author) and a list of
 * DataBean messages. The class keeps the rows in the order of the list it is given and sorts
 * nothing; createtime is text, so any re-ordering needs a parse. Unset fields read 0 or null.
 */
package com.norbetro.educationapp.Model.resp.studyResp.course;

import java.util.List;

/**
 * Messages of one ask thread, oldest first (mteaching/teachinganalysis/chatdetail).
 */
public class CourseAskDetailResp {

    /**
     * A long, so values past the int limit of 2147483647 fit.
     */
    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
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

    /**
     * Stores the given list reference without a copy, so later changes to that list show through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has no fields; it tells only whether an errors object was set.
     */
    public static class ErrorsBean {
    }

    public static class DataBean {

        /**
         * userid is an int compared by value, while username is display text that nothing here
         * makes unique.
         */
        private int userid;
        private String username;
        /**
         * havepic is text and reads null when unset.
         */
        private String havepic;
        private String createtime;
        private String chatcontent;

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHavepic() {
            return havepic;
        }

        public void setHavepic(String havepic) {
            this.havepic = havepic;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getChatcontent() {
            return chatcontent;
        }

        public void setChatcontent(String chatcontent) {
            this.chatcontent = chatcontent;
        }
    }
}

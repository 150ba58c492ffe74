/*
 * Holds one decoded reply as plain mutable state: a header of server time, status code, message,
 * error object, row total, version, update date and author, then a list of DataBean entries. Each
 * entry is one message with talk, chat and user ids, a user name, an avatar, the text, a creation
 * time and a second name string. Every type is a bean of private fields whose setters store the
 * given reference and whose getters return it. Each type implements Serializable, so the whole
 * object graph can go through Java serialization.
 */
package com.norbetro.educationapp.Model.resp.studyResp.reply;

import java.io.Serializable;
import java.util.List;

/**
 * Talks on the slide being presented, after a talk id
 * (mdiscuss/discussdetail/replychatlist); aiteusername is the @-named user, "" when none.
 */
public class DiscussAskDetailResp implements Serializable {

    /**
     * Held as long, unlike the int fields, so a value above Integer.MAX_VALUE (2147483647) fits
     * without overflow.
     */
    private long servertime;
    /**
     * A primitive int that reads 0 until set, so a received 0 and a code that was never filled in
     * look the same.
     */
    private int code;
    private String msg;
    /**
     * ErrorsBean has no fields, so no error detail can be kept here; only null versus a present
     * instance can be told apart.
     */
    private ErrorsBean errors;
    /**
     * Separate from data: nothing here keeps totalrows equal to data.size(), so index the list by
     * its own size.
     */
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * Null until setData is called, so check for null before iterating; an empty list is a
     * separate case meaning zero entries.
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

    /**
     * Keeps the caller's list reference instead of a copy, so later changes to that list show
     * through getData, and changes through getData reach the caller's list.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has no fields; it implements Serializable so that a non-null errors value does not make
     * serializing the outer object fail with NotSerializableException.
     */
    public static class ErrorsBean implements Serializable {
    }

    /**
     * One message of the list; it implements Serializable for the same reason as ErrorsBean,
     * because the outer class holds a list of these.
     */
    public static class DataBean implements Serializable {

        /**
         * The three ids are ints and read 0 until set; userid here is an int, while
         * ReplyGroupQuestionDetailResp keeps userid as a String, so comparing the two needs a
         * conversion.
         */
        private int talkid;
        private int chatid;
        private int userid;
        private String username;
        private String avatar;
        private String chatcontent;
        private String createtime;
        /**
         * The only field in this file with an initializer, so a DataBean that never had
         * setAiteusername called returns an empty string and not null.
         */
        private String aiteusername = "";

        public int getTalkid() {
            return talkid;
        }

        public void setTalkid(int talkid) {
            this.talkid = talkid;
        }

        public int getChatid() {
            return chatid;
        }

        public void setChatid(int chatid) {
            this.chatid = chatid;
        }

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getChatcontent() {
            return chatcontent;
        }

        public void setChatcontent(String chatcontent) {
            this.chatcontent = chatcontent;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getAiteusername() {
            return aiteusername;
        }

        /**
         * Accepts null and then replaces the empty-string default, so code that calls String
         * methods on getAiteusername without a null check depends on callers never passing null.
         */
        public void setAiteusername(String aiteusername) {
            this.aiteusername = aiteusername;
        }
    }
}

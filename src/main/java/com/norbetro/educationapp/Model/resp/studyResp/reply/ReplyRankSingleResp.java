/*
 * Carries per-student ranking figures as a flat list. data is a List of DataBean, and each one
 * holds a student's identity, group, time and count fields, a teacher score, a flag, and index,
 * which no accessor here derives. Accessors only store and return, and all nested classes
 * implement Serializable.
 */
package com.norbetro.educationapp.Model.resp.studyResp.reply;

import java.io.Serializable;
import java.util.List;

/**
 * Every student's figures in a defence (mdiscuss/discussdata/getcompleteranking), the
 * same as a ReplyRankGroupResp member; the screen sorts them and sets index, the rank.
 */
public class ReplyRankSingleResp implements Serializable {

    private long servertime;
    private int code;
    private String msg;
    /**
     * ErrorsBean declares no fields, so it keeps presence only.
     */
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * The getter hands back this same list, so sorting it for ranking reorders the rows seen by
     * every holder of this response.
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

    public static class ErrorsBean implements Serializable {
    }

    public static class DataBean implements Serializable {

        /**
         * userid is a String, so matching a row to a student needs equals, not ==.
         */
        private String userid;
        private String username;
        private String groupname;
        private String avatar;
        /**
         * time and unit are Strings kept apart from the int lasttime; nothing here converts
         * between them or checks that they agree.
         */
        private String time;
        private String unit;
        private int lasttime;
        /**
         * readingcompletion, chatcount, chatactivity and teacherscore are ints, so any average of
         * them computed in int truncates: 7 / 2 gives 3, not 3.5.
         */
        private int readingcompletion;
        private int chatcount;
        private int chatactivity;
        private int teacherscore;
        /**
         * ifteacherevalute and teacherscore both read 0 when never set, so an unset score and a
         * real score of 0 cannot be told apart from teacherscore alone.
         */
        private int ifteacherevalute;
        /**
         * index is 0 in every row until setIndex is called, so rows read before ranking all show
         * the same value. As a non-transient field, it is also written when the bean is
         * serialized.
         */
        private int index;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getLasttime() {
            return lasttime;
        }

        public void setLasttime(int lasttime) {
            this.lasttime = lasttime;
        }

        public int getReadingcompletion() {
            return readingcompletion;
        }

        public void setReadingcompletion(int readingcompletion) {
            this.readingcompletion = readingcompletion;
        }

        public int getChatcount() {
            return chatcount;
        }

        public void setChatcount(int chatcount) {
            this.chatcount = chatcount;
        }

        public int getChatactivity() {
            return chatactivity;
        }

        public void setChatactivity(int chatactivity) {
            this.chatactivity = chatactivity;
        }

        public int getTeacherscore() {
            return teacherscore;
        }

        public void setTeacherscore(int teacherscore) {
            this.teacherscore = teacherscore;
        }

        public int getIfteacherevalute() {
            return ifteacherevalute;
        }

        public void setIfteacherevalute(int ifteacherevalute) {
            this.ifteacherevalute = ifteacherevalute;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}

/*
 * Holds a ranking-style response with a two-level tree under the usual envelope of server time,
 * code, message, errors holder, row count and descriptive strings. data is a list of DataBean
 * groups, each with a group id, a group name and a list of StulistBean member rows. A reader walks
 * data, then each group's stulist, and either list is null when it was never set. Nothing here
 * sorts, ranks or totals anything, so any order comes only from how the lists were filled. All
 * three nested classes implement Serializable so the whole tree can pass through Java
 * serialization.
 */
package com.norbetro.educationapp.Model.resp.studyResp.reply;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so changing its fields changes the derived one and earlier
 * serialized copies stop deserializing.
 */
public class ReplyRankGroupResp implements Serializable {

    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    /**
     * Not tied to data.size(); it holds whatever count was set.
     */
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

    /**
     * Returns the live list, not a copy; it is null until setData runs.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class ErrorsBean implements Serializable{
    }

    /**
     * A group entry; groupid is an int here, unlike the String groupid in
     * ReplyMineQuesitonResp.DataBean.
     */
    public static class DataBean implements Serializable{

        private int groupid;
        private String groupname;
        /**
         * Member rows of this group; each StulistBean also stores its own groupid and groupname,
         * and nothing checks that they match the enclosing group's values.
         */
        private List<StulistBean> stulist;

        public int getGroupid() {
            return groupid;
        }

        public void setGroupid(int groupid) {
            this.groupid = groupid;
        }

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

        /**
         * Hands back the stored list itself, so edits through it reach this group.
         */
        public List<StulistBean> getStulist() {
            return stulist;
        }

        public void setStulist(List<StulistBean> stulist) {
            this.stulist = stulist;
        }

        /**
         * One member row; numeric fields read 0 and Strings read null when never set.
         */
        public static class StulistBean implements Serializable{

            /**
             * time is a String while lasttime is an int; they are stored apart and nothing
             * converts one into the other.
             */
            private String time;
            private String unit;
            private String userid;
            private int groupid;
            private int ifteacherevalute;
            private int teacherscore;
            private String username;
            private int slidecount;
            private int chatcount;
            private int lasttime;
            private String groupname;
            /**
             * readingcompletion and chatactivity are ints with no range enforced, so any int,
             * negatives included, is kept as given.
             */
            private int readingcompletion;
            private int chatactivity;
            private String avatar;
            /**
             * readingminutes and readinghour are independent doubles; nothing keeps one consistent
             * with the other, so 90.0 here can sit beside any hour value.
             */
            private double readingminutes;
            private double readinghour;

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

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public int getGroupid() {
                return groupid;
            }

            public void setGroupid(int groupid) {
                this.groupid = groupid;
            }

            public int getIfteacherevalute() {
                return ifteacherevalute;
            }

            public void setIfteacherevalute(int ifteacherevalute) {
                this.ifteacherevalute = ifteacherevalute;
            }

            public int getTeacherscore() {
                return teacherscore;
            }

            public void setTeacherscore(int teacherscore) {
                this.teacherscore = teacherscore;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public int getSlidecount() {
                return slidecount;
            }

            public void setSlidecount(int slidecount) {
                this.slidecount = slidecount;
            }

            public int getChatcount() {
                return chatcount;
            }

            public void setChatcount(int chatcount) {
                this.chatcount = chatcount;
            }

            public int getLasttime() {
                return lasttime;
            }

            public void setLasttime(int lasttime) {
                this.lasttime = lasttime;
            }

            public String getGroupname() {
                return groupname;
            }

            public void setGroupname(String groupname) {
                this.groupname = groupname;
            }

            public int getReadingcompletion() {
                return readingcompletion;
            }

            public void setReadingcompletion(int readingcompletion) {
                this.readingcompletion = readingcompletion;
            }

            public int getChatactivity() {
                return chatactivity;
            }

            public void setChatactivity(int chatactivity) {
                this.chatactivity = chatactivity;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public double getReadingminutes() {
                return readingminutes;
            }

            public void setReadingminutes(double readingminutes) {
                this.readingminutes = readingminutes;
            }

            public double getReadinghour() {
                return readinghour;
            }

            public void setReadinghour(double readinghour) {
                this.readinghour = readinghour;
            }
        }
    }
}

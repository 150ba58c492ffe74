/*
 * Holds one decoded reply with the usual header of status and metadata fields and a single flat
 * DataBean describing a slide: card, group and slide ids, a group name, a slide index, a page
 * count and an int membership flag. Unlike DiscussShowingGroupResp there is no further nesting, so
 * after a null check on data every value is one getter away. All classes are Serializable beans
 * that store and return references as given.
 */
package com.norbetro.educationapp.Model.resp.studyResp.reply;

import java.io.Serializable;

/**
 * The slide being presented now (mdiscuss/discussdetail/playingslide); ismember 1 when
 * the user is in the presenting group.
 */
public class DiscussShowingSlideResp implements Serializable {

    /**
     * A long so that values past Integer.MAX_VALUE fit; the other numeric header fields are ints.
     */
    private long servertime;
    private int code;
    private String msg;
    /**
     * Has no fields, so only null versus present can be seen.
     */
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * Null until setData is called, so check it before calling any DataBean getter.
     */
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

    public static class ErrorsBean implements Serializable {
    }

    /**
     * Flat record of ints and one string; every int reads 0 until set.
     */
    public static class DataBean implements Serializable {

        private int cardid;
        private int groupid;
        /**
         * Null until set; it is the only object field in DataBean.
         */
        private String groupname;
        private int slideid;
        /**
         * slideindex and thsispagecount are separate ints, and nothing here keeps the index below
         * the page count, so bound the index before using it to pick a page.
         */
        private int slideindex;
        private int thsispagecount;
        /**
         * Kept as an int and not a boolean, so any value can be stored; test it against a specific
         * number, and note that an unset flag reads 0.
         */
        private int ismember;

        public int getCardid() {
            return cardid;
        }

        public void setCardid(int cardid) {
            this.cardid = cardid;
        }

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

        public int getSlideid() {
            return slideid;
        }

        public void setSlideid(int slideid) {
            this.slideid = slideid;
        }

        public int getSlideindex() {
            return slideindex;
        }

        public void setSlideindex(int slideindex) {
            this.slideindex = slideindex;
        }

        public int getThsispagecount() {
            return thsispagecount;
        }

        public void setThsispagecount(int thsispagecount) {
            this.thsispagecount = thsispagecount;
        }

        public int getIsmember() {
            return ismember;
        }

        public void setIsmember(int ismember) {
            this.ismember = ismember;
        }
    }
}

/*
 * Holds one response as plain mutable state: an envelope of server time, integer code, message
 * text, an errors holder, a row count and three descriptive strings, plus a list of DataBean rows.
 * No method computes or checks anything; each getter returns the field exactly as its setter last
 * stored it. Unset fields keep Java defaults, 0 for numbers and null for references. Both nested
 * classes also implement Serializable, which Java serialization requires of every object reachable
 * from a serialized instance.
 */
package com.norbetro.educationapp.Model.resp.studyResp.reply;

import java.io.Serializable;
import java.util.List;


/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field changes it, and copies serialized before the change no longer
 * deserialize.
 */
public class ReplyMineQuesitonResp  implements Serializable {

    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    /**
     * Stored separately from data, so nothing keeps it equal to data.size(); it may hold 40 while
     * data holds 10.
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
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * response; it is null until setData runs.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's reference with no copy or null check, so later changes the caller makes
     * to that list show up here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has no fields, so an instance carries nothing; only whether errors is null or not can
     * differ.
     */
    public static class ErrorsBean implements Serializable{
    }

    /**
     * One row of data; every int field reads 0 when never set, so an unset value cannot be told
     * apart from an explicit 0.
     */
    public static class DataBean implements Serializable{

        /**
         * groupid is a String here, while ReplyRankGroupResp.DataBean holds it as an int, so
         * values need conversion to compare.
         */
        private String groupid;
        private int ismust;
        private String chatid;
        private String slideid;
        private String answerdate;
        private int status;
        private String lastchatcontent;
        private int evalutorseestatus;
        /**
         * slideindex is kept as text, so comparing two rows by it orders Strings, not numbers:
         * "10" comes before "9".
         */
        private String slideindex;
        private int lastchatusertype;
        private String thsisfilename;
        private String lastchatusername;
        private String slideurl;


        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public int getIsmust() {
            return ismust;
        }

        public void setIsmust(int ismust) {
            this.ismust = ismust;
        }

        public String getChatid() {
            return chatid;
        }

        public void setChatid(String chatid) {
            this.chatid = chatid;
        }

        public String getSlideid() {
            return slideid;
        }

        public void setSlideid(String slideid) {
            this.slideid = slideid;
        }

        public String getAnswerdate() {
            return answerdate;
        }

        public void setAnswerdate(String answerdate) {
            this.answerdate = answerdate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getLastchatcontent() {
            return lastchatcontent;
        }

        public void setLastchatcontent(String lastchatcontent) {
            this.lastchatcontent = lastchatcontent;
        }

        public int getEvalutorseestatus() {
            return evalutorseestatus;
        }

        public void setEvalutorseestatus(int evalutorseestatus) {
            this.evalutorseestatus = evalutorseestatus;
        }

        public String getSlideindex() {
            return slideindex;
        }

        public void setSlideindex(String slideindex) {
            this.slideindex = slideindex;
        }

        public int getLastchatusertype() {
            return lastchatusertype;
        }

        public void setLastchatusertype(int lastchatusertype) {
            this.lastchatusertype = lastchatusertype;
        }

        public String getThsisfilename() {
            return thsisfilename;
        }

        public void setThsisfilename(String thsisfilename) {
            this.thsisfilename = thsisfilename;
        }

        public String getLastchatusername() {
            return lastchatusername;
        }

        public void setLastchatusername(String lastchatusername) {
            this.lastchatusername = lastchatusername;
        }

        public String getSlideurl() {
            return slideurl;
        }

        public void setSlideurl(String slideurl) {
            this.slideurl = slideurl;
        }
    }
}

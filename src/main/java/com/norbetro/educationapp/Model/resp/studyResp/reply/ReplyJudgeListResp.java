/*
 * Holds a reply whose payload is a list of DataBean rows, each with a cover, a group id and name,
 * an ismust number, an isevalute number with an evalutelevel String and an evalutescore int, and a
 * thsis file name and id. Like the other reply classes it wraps the payload in envelope status
 * fields and has its own empty ErrorsBean. Getters and setters touch only their own field, with no
 * checks.
 */
package com.norbetro.educationapp.Model.resp.studyResp.reply;

import java.io.Serializable;
import java.util.List;

public class ReplyJudgeListResp implements Serializable {

    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * Stored and returned by reference; an empty list and null are different states, and code that
     * iterates must handle null.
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

        private String cover;
        private String groupid;
        /**
         * ismust and isevalute are ints rather than booleans, so any number set is kept, and a new
         * row reads 0 for both.
         */
        private int ismust;
        private int isevalute;
        /**
         * The level is a String and the score an int, held side by side with nothing mapping one
         * onto the other; setting a score of 90 does not fill in a level.
         */
        private String evalutelevel;
        private int evalutescore;
        /**
         * The same thsisfilename and thsisfileid pair appears in ReplyAnalysisResp.DataBean and
         * ReplyMemberMustJudgeListResp.DataBean, but those are distinct classes, so values must be
         * copied field by field between them.
         */
        private String thsisfilename;
        private String thsisfileid;
        private String groupname;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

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

        public int getIsevalute() {
            return isevalute;
        }

        public void setIsevalute(int isevalute) {
            this.isevalute = isevalute;
        }

        public String getEvalutelevel() {
            return evalutelevel;
        }

        public void setEvalutelevel(String evalutelevel) {
            this.evalutelevel = evalutelevel;
        }

        public int getEvalutescore() {
            return evalutescore;
        }

        public void setEvalutescore(int evalutescore) {
            this.evalutescore = evalutescore;
        }

        public String getThsisfilename() {
            return thsisfilename;
        }

        public void setThsisfilename(String thsisfilename) {
            this.thsisfilename = thsisfilename;
        }

        public String getThsisfileid() {
            return thsisfileid;
        }

        public void setThsisfileid(String thsisfileid) {
            this.thsisfileid = thsisfileid;
        }

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }
    }
}

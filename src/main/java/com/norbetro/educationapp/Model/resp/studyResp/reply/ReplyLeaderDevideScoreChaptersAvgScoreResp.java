/*
 * Holds one decoded reply whose data is a list of DataBean entries, each pairing a chapter name
 * with an int score. The header fields are the same as in the other response classes in this
 * package. Nothing here computes or checks the score; it is stored as received. All types are
 * Serializable beans that keep references as given.
 */
package com.norbetro.educationapp.Model.resp.studyResp.reply;

import java.io.Serializable;
import java.util.List;

/**
 * Peer-review average score of each chapter of a group's thesis
 * (mdiscuss/discussdata/getstudentdiscusschapteravgscore), rounded to whole points.
 */
public class ReplyLeaderDevideScoreChaptersAvgScoreResp implements Serializable {

    /**
     * A long so that values past the int range fit.
     */
    private long servertime;
    private int code;
    private String msg;
    /**
     * Has no fields, so it carries no error detail.
     */
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * Null until setData is called; an empty list means no chapters.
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

        private String chaptername;
        /**
         * An int, so it holds whole numbers only. The field, getter and setter all use the
         * spelling evalutevagscore, so renaming one without the others breaks the getter and
         * setter pairing.
         */
        private int evalutevagscore;

        public String getChaptername() {
            return chaptername;
        }

        public void setChaptername(String chaptername) {
            this.chaptername = chaptername;
        }

        public int getEvalutevagscore() {
            return evalutevagscore;
        }

        public void setEvalutevagscore(int evalutevagscore) {
            this.evalutevagscore = evalutevagscore;
        }
    }
}

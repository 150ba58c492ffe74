/*
 * Holds the response to a save request: the usual envelope fields plus one DataBean instead of a
 * list, with totalrows still stored on its own. Values are only stored and returned, and both
 * nested classes implement Serializable so an instance serializes whole.
 */
package com.norbetro.educationapp.Model.resp.studyResp.reply;

import java.io.Serializable;


/**
 * With no serialVersionUID declared, field changes alter the derived one and break reading older
 * serialized copies.
 */
public class ReplySaveJudgeResp  implements Serializable {

    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    /**
     * A single object here, null until setData runs, so callers check it before reading its
     * fields.
     */
    private DataBean data;
    private String updatedate;
    private String author;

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

    public static class ErrorsBean implements Serializable{
    }

    public static class DataBean implements Serializable{

        /**
         * Each int field reads 0 when never set and evalutelevel reads null, so an absent value
         * looks like an explicit 0.
         */
        private int relationid;
        private int ismust;
        private int isevalute;
        private String evalutelevel;
        /**
         * evalutescore and evalutetotalscore are separate ints with no check relating them;
         * dividing them as ints truncates, e.g. 45 / 50 gives 0, so convert to double first for a
         * fraction.
         */
        private int evalutescore;
        private int evalutetotalscore;

        public int getRelationid() {
            return relationid;
        }

        public void setRelationid(int relationid) {
            this.relationid = relationid;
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

        public int getEvalutetotalscore() {
            return evalutetotalscore;
        }

        public void setEvalutetotalscore(int evalutetotalscore) {
            this.evalutetotalscore = evalutetotalscore;
        }
    }
}

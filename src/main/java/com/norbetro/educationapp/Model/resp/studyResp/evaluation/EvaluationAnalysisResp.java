/*
 * Maps the reply for a finished sub-activity's results: the usual envelope with servertime, code,
 * msg, errors, totalrows and version fields, and one DataBean holding the result values. Levels
 * come as Strings, rates as doubles and counts as ints, each with a getter and setter. Only the
 * nested types implement Serializable; the outer reply does not.
 */
package com.norbetro.educationapp.Model.resp.studyResp.evaluation;

import java.io.Serializable;
import java.util.List;

/**
 * The summary of an ended sub-activity: the student's levels, rates and judging counts.
 */
public class EvaluationAnalysisResp {

    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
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

    /**
     * Empty, so it records no error detail beyond whether the object is present.
     */
    public static class ErrorsBean implements Serializable {
    }

    public static class DataBean implements Serializable {
        /**
         * The three levels are Strings, so the reply's level text is kept as it stands, with no
         * parsing into numbers.
         */
        private String totallevel;
        private String questionlevel;
        private String evalutionlevel;
        /**
         * isforce is the only boxed field, so it stays null when the reply leaves it out while
         * every int and double field falls back to 0; check for null before unboxing, since
         * auto-unboxing a null throws NullPointerException.
         */
        private Integer isforce;
        /**
         * Kept as a String, so no date parsing or time zone is applied here.
         */
        private String overdate;
        /**
         * Rates are doubles; a missing rate reads 0.0, the same as a real rate of zero, so absence
         * cannot be told apart from zero.
         */
        private double questionrate;
        private double evalutionrate;
        /**
         * Three plain ints; a missing count reads 0. With evaluteusercount 12 and classusercount
         * 30 a caller could show 12 of 30, but no ratio is computed in this class.
         */
        private int evalutequantity;
        private int evaluteusercount;
        private int classusercount;

        public String getTotallevel() {
            return totallevel;
        }

        public void setTotallevel(String totallevel) {
            this.totallevel = totallevel;
        }

        public String getQuestionlevel() {
            return questionlevel;
        }

        public void setQuestionlevel(String questionlevel) {
            this.questionlevel = questionlevel;
        }

        public String getEvalutionlevel() {
            return evalutionlevel;
        }

        public void setEvalutionlevel(String evalutionlevel) {
            this.evalutionlevel = evalutionlevel;
        }

        public Integer getIsforce() {
            return isforce;
        }

        public void setIsforce(Integer isforce) {
            this.isforce = isforce;
        }

        public String getOverdate() {
            return overdate;
        }

        public void setOverdate(String overdate) {
            this.overdate = overdate;
        }

        public double getQuestionrate() {
            return questionrate;
        }

        public void setQuestionrate(double questionrate) {
            this.questionrate = questionrate;
        }

        public double getEvalutionrate() {
            return evalutionrate;
        }

        public void setEvalutionrate(double evalutionrate) {
            this.evalutionrate = evalutionrate;
        }

        public int getEvalutequantity() {
            return evalutequantity;
        }

        public void setEvalutequantity(int evalutequantity) {
            this.evalutequantity = evalutequantity;
        }

        public int getEvaluteusercount() {
            return evaluteusercount;
        }

        public void setEvaluteusercount(int evaluteusercount) {
            this.evaluteusercount = evaluteusercount;
        }

        public int getClassusercount() {
            return classusercount;
        }

        public void setClassusercount(int classusercount) {
            this.classusercount = classusercount;
        }

    }

}

/*
 * Maps the reply listing a student's questions in a sub-activity: the usual envelope with one
 * DataBean per question. Each row pairs the reply's values (id, score rate, picture flag, GIF
 * list, comment, pdf, version) with isAnswered, and every field has a getter and setter.
 */
package com.norbetro.educationapp.Model.resp.studyResp.evaluation;

import java.io.Serializable;
import java.util.List;

/**
 * The questions a student answers in a sub-activity, with the answer already uploaded (pdf),
 * the comment and the version of the uploaded file. isAnswered is local state (1 = answered).
 */
public class EvaluationAnswerQuestionResp {

    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
    /**
     * The envelope's version is a separate field from each DataBean's version; setting one does
     * not touch the other.
     */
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class ErrorsBean implements Serializable {
    }

    public static class DataBean implements Serializable {
        private String questionid;
        /**
         * A double, so a missing value reads 0.0, the same as a real zero.
         */
        private double scorerate;
        /**
         * A String, not a boolean, so any flag text from the reply is kept unparsed.
         */
        private String havepic;
        /**
         * Null when the reply omits it; unlike the discussion posts, no getter here returns an
         * empty list in its place.
         */
        private List<String> gifs;
        private String answercomment;
        /**
         * Plain Strings with no link enforced between pdf and version; setting one leaves the
         * other as it was.
         */
        private String pdf;
        private String version;
        /**
         * Starts at 0, the int default, so a fresh row counts as not answered until
         * setIsAnswered(1) runs or the reply itself carries the field.
         */
        private int isAnswered;

        public String getQuestionid() {
            return questionid;
        }

        public void setQuestionid(String questionid) {
            this.questionid = questionid;
        }

        public double getScorerate() {
            return scorerate;
        }

        public void setScorerate(double scorerate) {
            this.scorerate = scorerate;
        }

        public String getHavepic() {
            return havepic;
        }

        public void setHavepic(String havepic) {
            this.havepic = havepic;
        }

        public List<String> getGifs() {
            return gifs;
        }

        public void setGifs(List<String> gifs) {
            this.gifs = gifs;
        }

        public String getAnswercomment() {
            return answercomment;
        }

        public void setAnswercomment(String answercomment) {
            this.answercomment = answercomment;
        }

        public String getPdf() {
            return pdf;
        }

        public void setPdf(String pdf) {
            this.pdf = pdf;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getIsAnswered() {
            return isAnswered;
        }

        public void setIsAnswered(int isAnswered) {
            this.isAnswered = isAnswered;
        }

    }

}

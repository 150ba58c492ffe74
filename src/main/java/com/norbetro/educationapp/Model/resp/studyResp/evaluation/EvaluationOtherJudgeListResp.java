/*
 * Holds one decoded response whose data list carries, per entry, a position index, gif and pdf
 * strings, ids for a result, relation, question and user, a student number and name, a text
 * evaluation, an answer comment, a status, two double scores and two level names. The outer class
 * and both nested classes implement Serializable. Every member is a private field with a plain
 * getter and setter, and nothing is derived or checked, so each read returns the last value set or
 * the Java default.
 */
package com.norbetro.educationapp.Model.resp.studyResp.evaluation;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure, and any
 * field change breaks reading bytes written earlier.
 */
public class EvaluationOtherJudgeListResp implements Serializable {


    private long servertime;

    public long getServertime() {
        return servertime;
    }

    public void setServertime(long servertime) {
        this.servertime = servertime;
    }

    private int code;
    private String msg;
    private ErrorsBean errors;
    /**
     * Set separately from data, so it need not equal data.size().
     */
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * Null until set; the list is kept and returned by reference, not copied.
     */
    private List<DataBean> data;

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

    /**
     * Has no fields; an instance carries no data.
     */
    public static class ErrorsBean implements Serializable {
    }

    /**
     * One entry of data. Fields are declared in scattered places among the accessors, which Java
     * permits for instance fields.
     */
    public static class DataBean implements Serializable {


        private List<String> gifs;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        /**
         * An int defaulting to 0; nothing here assigns or bounds it, so its value is whatever the
         * last setIndex call gave, and unset entries all read 0.
         */
        private int index;

        public List<String> getGifs() {
            return gifs;
        }

        public void setGifs(List<String> gifs) {
            this.gifs = gifs;
        }

        public String getPdf() {
            return pdf;
        }

        public void setPdf(String pdf) {
            this.pdf = pdf;
        }

        private String pdf;

        public String getResultid() {
            return resultid;
        }

        public void setResultid(String resultid) {
            this.resultid = resultid;
        }

        private String resultid;

        public String getHavepic() {
            return havepic;
        }

        public void setHavepic(String havepic) {
            this.havepic = havepic;
        }

        public String getRelationid() {
            return relationid;
        }

        public void setRelationid(String relationid) {
            this.relationid = relationid;
        }

        /**
         * A String rather than a boolean, so callers must compare its text; null when unset.
         */
        private String havepic;




        private String relationid;

        public String getStudentno() {
            return studentno;
        }

        public void setStudentno(String studentno) {
            this.studentno = studentno;
        }

        private String studentno;



        private String studenttextevalution;



        public String getStudenttextevalution() {
            return studenttextevalution;
        }

        public void setStudenttextevalution(String studenttextevalution) {
            this.studenttextevalution = studenttextevalution;
        }


        public String getAnswercomment() {
            return answercomment;
        }

        public void setAnswercomment(String answercomment) {
            this.answercomment = answercomment;
        }

        private String answercomment;

        public String getQuestionname() {
            return questionname;
        }

        public void setQuestionname(String questionname) {
            this.questionname = questionname;
        }

        private String questionname;

        /**
         * An int status defaulting to 0, with no allowed set of values checked here.
         */
        private int evalutestatus;

        public int getEvalutestatus() {
            return evalutestatus;
        }

        public void setEvalutestatus(int evalutestatus) {
            this.evalutestatus = evalutestatus;
        }


        public String getQuestionid() {
            return questionid;
        }

        public void setQuestionid(String questionid) {
            this.questionid = questionid;
        }

        private String questionid;

        public double getScorerate() {
            return scorerate;
        }



        public void setScorerate(double scorerate) {
            this.scorerate = scorerate;
        }

        /**
         * A double defaulting to 0.0, with no range enforced.
         */
        private double scorerate;


        public double getStudentscore() {
            return studentscore;
        }

        public void setStudentscore(double studentscore) {
            this.studentscore = studentscore;
        }



        /**
         * Unlike the studentscore of EvaluationJudgeOthersItemResp.DataBean, which is a String,
         * this one is a double defaulting to 0.0, so moving a value between the two needs a parse
         * or a format step.
         */
        private double studentscore;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        /**
         * userid is a String, so ids are compared with equals, not ==.
         */
        private String userid;
        private String username;


        public String getLevelname() {
            return levelname;
        }

        public void setLevelname(String levelname) {
            this.levelname = levelname;
        }

        /**
         * levelname and levelnameshow are independent Strings: setting one leaves the other
         * unchanged, and either may be null.
         */
        private String levelname;

        public String getLevelnameshow() {
            return levelnameshow;
        }

        public void setLevelnameshow(String levelnameshow) {
            this.levelnameshow = levelnameshow;
        }

        private String levelnameshow;

    }
}

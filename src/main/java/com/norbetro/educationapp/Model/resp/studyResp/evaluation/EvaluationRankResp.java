/*
 * Holds the class ranking response for one sub-activity: the envelope fields plus a list of
 * DataBean rows, one per student. Each row keeps the student's identity, three scores as doubles
 * (question, evaluation, total) with matching level names as text, and a rank the client assigns.
 * Nothing here sorts or ranks, so the list order is whatever the setter was given.
 */
package com.norbetro.educationapp.Model.resp.studyResp.evaluation;

import java.io.Serializable;
import java.util.List;

/**
 * The class ranking of a sub-activity; scoreid 0 means the student did not take part.
 * rank is set locally.
 */
public class EvaluationRankResp {

    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * The getter returns the same list reference it holds, so sorting the returned list in place
     * reorders this bean's data too.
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
         * A row where scoreid was never set also reads 0, so it looks the same as a student who
         * did not take part.
         */
        private long scoreid;
        private String username;
        private String studentno;
        private String avatar;
        /**
         * questionscore, evaluttionscore and totalscore are doubles that read 0.0 when absent, so
         * a missing score and a real zero look the same.
         */
        private double questionscore;
        private double evaluttionscore;
        /**
         * totalscore is stored, not derived: nothing here adds questionscore and evaluttionscore,
         * so the three values are whatever was set.
         */
        private double totalscore;
        /**
         * Level names are strings kept next to the numeric scores; no mapping from score to level
         * exists here.
         */
        private String questionlevel;
        private String evalutionlevel;
        private String totallevel;
        /**
         * rank stays 0 until assigned, and nothing here checks it against totalscore, so two rows
         * with equal totals hold whatever ranks the assigning code gives them.
         */
        private int rank;

        public long getScoreid() {
            return scoreid;
        }

        public void setScoreid(long scoreid) {
            this.scoreid = scoreid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getStudentno() {
            return studentno;
        }

        public void setStudentno(String studentno) {
            this.studentno = studentno;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public double getQuestionscore() {
            return questionscore;
        }

        public void setQuestionscore(double questionscore) {
            this.questionscore = questionscore;
        }

        public double getEvaluttionscore() {
            return evaluttionscore;
        }

        public void setEvaluttionscore(double evaluttionscore) {
            this.evaluttionscore = evaluttionscore;
        }

        public double getTotalscore() {
            return totalscore;
        }

        public void setTotalscore(double totalscore) {
            this.totalscore = totalscore;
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

        public String getTotallevel() {
            return totallevel;
        }

        public void setTotallevel(String totallevel) {
            this.totallevel = totallevel;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

    }

}

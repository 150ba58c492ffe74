/*
 * Holds one decoded response whose data list carries, per entry, ids for a result, a student and
 * an evaluator, a user name, several level and score strings, and one text evaluation. The outer
 * class and both nested classes implement Serializable. Every member is a private field with a
 * plain getter and setter, and nothing is computed or checked, so reads return the last value set
 * or the Java default.
 */
package com.norbetro.educationapp.Model.resp.studyResp.evaluation;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the runtime computes one from the fields and methods, so any
 * change to them makes previously serialized bytes unreadable.
 */
public class EvaluationJudgeOthersListResp implements Serializable {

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
     * Nothing here keeps this equal to data.size(); the two are set separately.
     */
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * Stored and returned by reference with no copy; null until setData runs.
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
     * Has no fields, so any error content mapped into it is not kept.
     */
    public static class ErrorsBean implements Serializable {
    }

    /**
     * One list entry. Every field is a String, ids and scores included, so each reads null until
     * set, and numeric use of a score needs a parse that fails on null or non-numeric text.
     */
    public static class DataBean implements Serializable {


        public String getResultid() {
            return resultid;
        }

        public void setResultid(String resultid) {
            this.resultid = resultid;
        }

        private String resultid;


        /**
         * Fields are declared in a different order from their accessors; Java resolves the names
         * regardless of position, so reordering them changes nothing.
         */
        private String evalutorid;
        private String evalutorlevel;
        private String teacherevalutescore;
        private String username;
        private String studentlevel;
        private String evalutorscore;


        private String studentscore;

        public String getStudentscore() {
            return studentscore;
        }

        public void setStudentscore(String studentscore) {
            this.studentscore = studentscore;
        }

        public String getStudenttextevalution() {
            return studenttextevalution;
        }

        public void setStudenttextevalution(String studenttextevalution) {
            this.studenttextevalution = studenttextevalution;
        }

        private String studenttextevalution;
        private String teacherlevel;
        /**
         * Both ids are Strings, so they are compared by text: equals must be used, since == tests
         * identity.
         */
        private String studentid;

        public String getEvalutorid() {
            return evalutorid;
        }

        public void setEvalutorid(String evalutorid) {
            this.evalutorid = evalutorid;
        }

        public String getStudentid() {
            return studentid;
        }

        public void setStudentid(String studentid) {
            this.studentid = studentid;
        }


        public String getTeacherlevel() {
            return teacherlevel;
        }

        public void setTeacherlevel(String teacherlevel) {
            this.teacherlevel = teacherlevel;
        }

        public String getEvalutorlevel() {
            return evalutorlevel;
        }

        public void setEvalutorlevel(String evalutorlevel) {
            this.evalutorlevel = evalutorlevel;
        }

        public String getTeacherevalutescore() {
            return teacherevalutescore;
        }

        public void setTeacherevalutescore(String teacherevalutescore) {
            this.teacherevalutescore = teacherevalutescore;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getStudentlevel() {
            return studentlevel;
        }

        public void setStudentlevel(String studentlevel) {
            this.studentlevel = studentlevel;
        }

        public String getEvalutorscore() {
            return evalutorscore;
        }

        public void setEvalutorscore(String evalutorscore) {
            this.evalutorscore = evalutorscore;
        }
    }
}

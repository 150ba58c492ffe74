/*
 * Holds one decoded response whose data list carries, per entry, several ids, a question name,
 * level and score values, free-text evaluations, a pdf string and a list of gif strings. The outer
 * class and both nested classes implement Serializable, so a whole instance can go through Java
 * serialization, provided the List objects held in data and gifs are serializable as well. Every
 * member is a private field with a plain getter and setter, with nothing computed or checked, so
 * each getter returns what was last set or the Java default.
 */
package com.norbetro.educationapp.Model.resp.studyResp.evaluation;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field changes it, and bytes written before the change fail with
 * InvalidClassException when read back.
 */
public class EvaluationJudgeOthersItemResp implements Serializable {


    /**
     * long, so values beyond the int range fit; 0 if never set.
     */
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
     * Independent of data: nothing here ties it to data.size().
     */
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * Null until set; setData keeps the given list by reference, and getData hands back that same
     * list, so edits through either are shared.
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
     * Has no fields, so nothing placed in it survives; it serializes as an empty object.
     */
    public static class ErrorsBean implements Serializable {
    }

    /**
     * Most scores here are Strings (teacherevalutescore, evalutorscore, studentscore) while
     * scorerate is a double, so arithmetic that mixes them needs an explicit parse, which throws
     * on null or non-numeric text.
     */
    public static class DataBean implements Serializable {


        private String answercomment;

        public String getResultid() {
            return resultid;
        }

        public void setResultid(String resultid) {
            this.resultid = resultid;
        }

        private String resultid;
        /**
         * A String rather than a boolean, so nothing here limits it to two values; callers must
         * compare its text.
         */
        private String havepic;

        public String getRelationid() {
            return relationid;
        }

        public void setRelationid(String relationid) {
            this.relationid = relationid;
        }

        private String relationid;


        public String getTeacherlevel() {
            return teacherlevel;
        }

        public void setTeacherlevel(String teacherlevel) {
            this.teacherlevel = teacherlevel;
        }

        private String teacherlevel;

        public String getHavepic() {
            return havepic;
        }

        public void setHavepic(String havepic) {
            this.havepic = havepic;
        }

        private String questionid;
        private String teacherevalutescore;
        /**
         * Only numeric field in the entry; defaults to 0.0 when never set, which cannot be told
         * apart from a real zero.
         */
        private double scorerate;
        private String username;

        public String getQuestionname() {
            return questionname;
        }

        public void setQuestionname(String questionname) {
            this.questionname = questionname;
        }

        private String questionname;
        private String evalutorlevelid;
        private String evalutorlevel;
        private String evalutorscore;
        private String studentlevelid;
        private String studentlevel;
        private String studentscore;
        private String pdf;
        private String studenttextevalution;
        private String teachertextevalution;
        /**
         * Null until setGifs is called; the list is stored by reference, so its entries and its
         * Serializable status are those of the list passed in.
         */
        private List<String> gifs;

        public String getTeachertextevalution() {
            return teachertextevalution;
        }

        public void setTeachertextevalution(String teachertextevalution) {
            this.teachertextevalution = teachertextevalution;
        }

        public String getAnswercomment() {
            return answercomment;
        }

        public void setAnswercomment(String answercomment) {
            this.answercomment = answercomment;
        }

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


        public String getStudenttextevalution() {
            return studenttextevalution;
        }

        public void setStudenttextevalution(String studenttextevalution) {
            this.studenttextevalution = studenttextevalution;
        }


        public String getStudentlevelid() {
            return studentlevelid;
        }

        public void setStudentlevelid(String studentlevelid) {
            this.studentlevelid = studentlevelid;
        }

        public String getEvalutorlevelid() {
            return evalutorlevelid;
        }

        public void setEvalutorlevelid(String evalutorlevelid) {
            this.evalutorlevelid = evalutorlevelid;
        }

        public String getEvalutorscore() {
            return evalutorscore;
        }

        public void setEvalutorscore(String evalutorscore) {
            this.evalutorscore = evalutorscore;
        }

        public String getStudentscore() {
            return studentscore;
        }

        public void setStudentscore(String studentscore) {
            this.studentscore = studentscore;
        }


        public String getTeacherevalutescore() {
            return teacherevalutescore;
        }

        public void setTeacherevalutescore(String teacherevalutescore) {
            this.teacherevalutescore = teacherevalutescore;
        }

        public double getScorerate() {
            return scorerate;
        }

        public void setScorerate(double scorerate) {
            this.scorerate = scorerate;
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

        public String getEvalutorlevel() {
            return evalutorlevel;
        }

        public void setEvalutorlevel(String evalutorlevel) {
            this.evalutorlevel = evalutorlevel;
        }

        public String getQuestionid() {
            return questionid;
        }

        public void setQuestionid(String questionid) {
            this.questionid = questionid;
        }


    }
}

/*
 * Holds one answer in an evaluated assignment: the question id, the comment on the answer, an
 * attached file's path and name, a last-time value and an answered flag, with plain getters and
 * setters and no logic tying the fields together.
 */
package com.norbetro.educationapp.Model.data;

/**
 * 点评作业布置具体作业回答内容
 */

public class EvaluationAnswerData {
    private String questionid;

    private String answercomment;

    public String getFilepath() {
        return filepath;
    }

    private String filepath;

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }


    public String getAnswercomment() {
        return answercomment;
    }

    public void setAnswercomment(String answercomment) {
        this.answercomment = answercomment;
    }


    public String getQuestionid() {
        return questionid;
    }

    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }


    /**
     * Boxed Long, so it stays null until set, and unboxing it to long then throws a
     * NullPointerException.
     */
    private Long answerlasttime;

    public Long getAnswerlasttime() {
        return answerlasttime;
    }

    public void setAnswerlasttime(Long answerlasttime) {
        this.answerlasttime = answerlasttime;
    }


    /**
     * Primitive int, so an unset flag reads as 0.
     */
    private int isanswer;

    public int getIsanswer() {
        return isanswer;
    }

    public void setIsanswer(int isanswer) {
        this.isanswer = isanswer;
    }

    private String filename;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}

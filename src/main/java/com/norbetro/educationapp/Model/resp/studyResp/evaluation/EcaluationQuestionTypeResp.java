/*
 * Maps the v1 folder reply: the usual envelope of server time, code, message, errors, row count
 * and version fields, with a list of folder rows as data. Every field has a getter and a setter,
 * so the object can also be built or changed in code. The outer reply is not Serializable; only
 * ErrorsBean and DataBean are, so rows can be serialized on their own but the whole reply cannot.
 */
package com.norbetro.educationapp.Model.resp.studyResp.evaluation;

import java.io.Serializable;
import java.util.List;

/**
 * Question folders of a sub-activity (v1 endpoint): one row per folder, with its chapter and
 * whether a question of it was chosen (isselected 2).
 */
public class EcaluationQuestionTypeResp {

    /**
     * A long, unlike the int fields, so values above the int range fit.
     */
    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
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

    /**
     * Has no fields, so it keeps no error details; a caller can only tell whether errors was
     * present.
     */
    public static class ErrorsBean implements Serializable {
    }

    /**
     * Rows carry only names and the selected flag, no folder or chapter id; the v2
     * QuestionlistBean adds those ids.
     */
    public static class DataBean implements Serializable {
        private String chaptername;
        private String foldername;
        private int isselected;

        public String getChaptername() {
            return chaptername;
        }

        public void setChaptername(String chaptername) {
            this.chaptername = chaptername;
        }

        public String getFoldername() {
            return foldername;
        }

        public void setFoldername(String foldername) {
            this.foldername = foldername;
        }

        public int getIsselected() {
            return isselected;
        }

        public void setIsselected(int isselected) {
            this.isselected = isselected;
        }

    }

}

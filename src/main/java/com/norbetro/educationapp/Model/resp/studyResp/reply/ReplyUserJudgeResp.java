/*
 * Holds the reply listing the chapters of one thesis that a student scores, wrapped in the same
 * envelope fields as the other responses. The DataBean rows serve two purposes: they are shown for
 * scoring and then sent back as the chapters payload. Only chapterid and evalutescore go to the
 * server on that return trip. Every class is a plain Serializable bean with getters and setters.
 */
package com.norbetro.educationapp.Model.resp.studyResp.reply;

import java.io.Serializable;
import java.util.List;

/**
 * Chapters of a thesis to score (mdiscuss/discuss/chapters). The list goes back as the
 * chapters JSON of savestudentevaluate without chaptername and isEvaluated, so chapterid and
 * evalutescore are what the server gets.
 */
public class ReplyUserJudgeResp implements Serializable {

    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * One row per chapter, and the same list later goes out as the chapters payload. Editing a
     * row's score here therefore changes what is saved.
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

    /**
     * Declares no fields, so any error content carries nothing readable through this bean.
     */
    public static class ErrorsBean implements Serializable {
    }

    /**
     * isEvaluated is the client's own flag (1 = scored here or already saved).
     */
    public static class DataBean implements Serializable {

        /**
         * A String id, so compare it with equals. This id is how the server matches each returned
         * score to its chapter.
         */
        private String chapterid;
        private String chaptername;
        /**
         * An int, so scores are whole numbers. A row that has not been scored yet keeps 0, which
         * cannot be told apart from a real score of 0 without isEvaluated.
         */
        private int evalutescore;
        private int isEvaluated;

        public String getChapterid() {
            return chapterid;
        }

        public void setChapterid(String chapterid) {
            this.chapterid = chapterid;
        }

        public String getChaptername() {
            return chaptername;
        }

        public void setChaptername(String chaptername) {
            this.chaptername = chaptername;
        }

        public int getEvalutescore() {
            return evalutescore;
        }

        /**
         * Setting a score does not touch isEvaluated, so callers must set both when a chapter is
         * scored.
         */
        public void setEvalutescore(int evalutescore) {
            this.evalutescore = evalutescore;
        }

        public int getIsEvaluated() {
            return isEvaluated;
        }

        public void setIsEvaluated(int isEvaluated) {
            this.isEvaluated = isEvaluated;
        }
    }
}

/*
 * Holds one decoded reply whose data is a list of theses. Each thesis has a group id, cover, file
 * name and file id as strings, two int flags (ismust, isevalute), an int score, a level string and
 * a list of ChaptersBean entries that each pair a chapter name with an int score. The header
 * fields match the other response classes in this package. Nothing here relates the thesis score
 * to the chapter scores; they are stored exactly as set. All types implement Serializable.
 */
package com.norbetro.educationapp.Model.resp.studyResp.reply;

import java.io.Serializable;
import java.util.List;

/**
 * Theses the user has reviewed (mdiscuss/discuss/evaluatedtheses), with the score
 * given to each chapter.
 */
public class ReplyJudgeListExceptStatusTwoResp implements Serializable {

    /**
     * A long so that values past the int range fit.
     */
    private long servertime;
    private int code;
    private String msg;
    /**
     * Has no fields, so it carries no error detail.
     */
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * Null until setData is called; an empty list means no theses.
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
         * A String here, while DiscussShowingSlideResp and DiscussShowingGroupResp hold groupid as
         * an int, so comparing them needs Integer.parseInt or String.valueOf.
         */
        private String groupid;
        private String cover;
        private String thsisfilename;
        /**
         * Kept as a String, so it is passed on unchanged and needs no numeric parsing.
         */
        private String thsisfileid;
        /**
         * Both flags are ints that read 0 until set, so an unset flag and a received 0 look the
         * same.
         */
        private int ismust;
        private int isevalute;
        /**
         * A whole number, so no fraction can be kept. It is separate from the chapter scores: for
         * chapters scored 80 and 90 a reader averaging them gets (80 + 90) / 2 = 85, but this
         * field holds only what setEvalutescore received.
         */
        private int evalutescore;
        /**
         * A String that is null until set; nothing here derives it from evalutescore.
         */
        private String evalutelevel;
        /**
         * May be null or empty, so check before iterating; its order is the order in which it was
         * set.
         */
        private List<ChaptersBean> chapters;

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getThsisfilename() {
            return thsisfilename;
        }

        public void setThsisfilename(String thsisfilename) {
            this.thsisfilename = thsisfilename;
        }

        public String getThsisfileid() {
            return thsisfileid;
        }

        public void setThsisfileid(String thsisfileid) {
            this.thsisfileid = thsisfileid;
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

        public int getEvalutescore() {
            return evalutescore;
        }

        public void setEvalutescore(int evalutescore) {
            this.evalutescore = evalutescore;
        }

        public String getEvalutelevel() {
            return evalutelevel;
        }

        public void setEvalutelevel(String evalutelevel) {
            this.evalutelevel = evalutelevel;
        }

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public void setChapters(List<ChaptersBean> chapters) {
            this.chapters = chapters;
        }

        /**
         * Passed on in a Bundle, so it is Serializable.
         */
        public static class ChaptersBean implements Serializable {

            private String chaptername;
            /**
             * Shares the name of the thesis-level evalutescore but is a separate int on each
             * chapter, so changing one does not change the other.
             */
            private int evalutescore;

            public String getChaptername() {
                return chaptername;
            }

            public void setChaptername(String chaptername) {
                this.chaptername = chaptername;
            }

            public int getEvalutescore() {
                return evalutescore;
            }

            public void setEvalutescore(int evalutescore) {
                this.evalutescore = evalutescore;
            }
        }
    }
}

/*
 * Holds an upload-status response: the usual envelope and one DataBean with two int indicators, a
 * rate, two file id and name pairs and a chapter count. Every field is returned exactly as stored.
 * Nothing ties an indicator to whether the matching file id or name is set, so an indicator of 0
 * can sit beside a non-null file id. Both nested classes implement Serializable.
 */
package com.norbetro.educationapp.Model.resp.studyResp.reply;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the derived one follows the field set and changes with it.
 */
public class ReplyUploadingStageResp implements Serializable {

    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    /**
     * A single DataBean, null until setData runs, so check it before reading its fields.
     */
    private DataBean data;
    private String updatedate;
    private String author;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    /**
     * Has no fields; only a null versus non-null errors reference can differ.
     */
    public static class ErrorsBean implements Serializable {
    }

    public static class DataBean implements Serializable {

        /**
         * isuploadreport and isuploadthesis are ints that read 0 when unset, so an unset value
         * matches an explicit 0, and any int is accepted.
         */
        private int isuploadreport;
        private int isuploadthesis;
        /**
         * reportrate is a double with no range enforced; this class holds no matching rate for the
         * other file, unlike ReplyTeammatesAnalysisResp.DataBean, which adds thsisrate.
         */
        private double reportrate;
        private String reportfileid;
        private String thsisfileid;
        private String reportfilename;
        private String thsisfilename;
        /**
         * chaptercount reads 0 when unset and is not derived from either file field.
         */
        private int chaptercount;

        public double getReportrate() {
            return reportrate;
        }

        public void setReportrate(double reportrate) {
            this.reportrate = reportrate;
        }

        public int getIsuploadthesis() {
            return isuploadthesis;
        }

        public void setIsuploadthesis(int isuploadthesis) {
            this.isuploadthesis = isuploadthesis;
        }

        public int getIsuploadreport() {
            return isuploadreport;
        }

        public void setIsuploadreport(int isuploadreport) {
            this.isuploadreport = isuploadreport;
        }

        public String getReportfileid() {
            return reportfileid;
        }

        public void setReportfileid(String reportfileid) {
            this.reportfileid = reportfileid;
        }

        public String getThsisfileid() {
            return thsisfileid;
        }

        public void setThsisfileid(String thsisfileid) {
            this.thsisfileid = thsisfileid;
        }

        public String getReportfilename() {
            return reportfilename;
        }

        public void setReportfilename(String reportfilename) {
            this.reportfilename = reportfilename;
        }

        public String getThsisfilename() {
            return thsisfilename;
        }

        public void setThsisfilename(String thsisfilename) {
            this.thsisfilename = thsisfilename;
        }

        public int getChaptercount() {
            return chaptercount;
        }

        public void setChaptercount(int chaptercount) {
            this.chaptercount = chaptercount;
        }
    }
}

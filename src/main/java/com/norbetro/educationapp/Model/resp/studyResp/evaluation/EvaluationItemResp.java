/*
 * Holds one decoded response: a status envelope (code, msg, errors, row count, version, update
 * date, author, servertime) plus a list of DataBean entries, each a flat record of ids, counters,
 * rates, flags and date strings. Every member is a private field with a plain getter and setter,
 * and nothing is computed, validated or converted. Each getter therefore returns exactly what was
 * last set, or the Java default (0, 0.0 or null) if nothing was. Values arrive through the setters
 * or by reflection and are read back through the getters, in any order.
 */
package com.norbetro.educationapp.Model.resp.studyResp.evaluation;

import java.util.List;

public class EvaluationItemResp {


    /**
     * Declared long rather than int so values above 2147483647 fit without overflow; reads 0 when
     * never set.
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
     * Stored apart from data: nothing here keeps it equal to data.size(), so a response may say 40
     * while holding a list of 10 entries.
     */
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * Null until setData is called; the list passed in is kept by reference, so later changes made
     * through either reference show up in the other.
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
     * Declares no fields, so an instance carries no data and anything mapped into it from the
     * response is not kept.
     */
    public static class ErrorsBean {
    }

    /**
     * One entry of data. Fields and accessors are interleaved, and some fields are declared below
     * the methods that use them, which Java allows because instance fields are visible throughout
     * the class body.
     */
    public static class DataBean {


        private String activityid;
        private int activitystatus;
        private int evalutequantity;
        /**
         * Both rates are double and default to 0.0; no range is enforced, so code reading them
         * must not assume they lie within 0 to 1 or 0 to 100.
         */
        private double questionrate;
        private double evalutionrate;

        private String scorelevel;
        /**
         * isnew and selectstatus are plain int values with no allowed set checked here; an unset
         * one reads 0, which cannot be told apart from an explicit 0.
         */
        private int isnew;

        public int getSelectstatus() {
            return selectstatus;
        }

        public void setSelectstatus(int selectstatus) {
            this.selectstatus = selectstatus;
        }

        private int selectstatus;

        private String imagefileid;

        public String getSubactivitydesc() {
            return subactivitydesc;
        }

        public void setSubactivitydesc(String subactivitydesc) {
            this.subactivitydesc = subactivitydesc;
        }

        private String subactivitydesc;

        public String getImagefileid() {
            return imagefileid;
        }

        public void setImagefileid(String imagefileid) {
            this.imagefileid = imagefileid;
        }

        public int getIsnew() {
            return isnew;
        }

        public void setIsnew(int isnew) {
            this.isnew = isnew;
        }

        public String getScorelevel() {
            return scorelevel;
        }

        public void setScorelevel(String scorelevel) {
            this.scorelevel = scorelevel;
        }

        public int getEvalutequantity() {
            return evalutequantity;
        }

        public void setEvalutequantity(int evalutequantity) {
            this.evalutequantity = evalutequantity;
        }

        public double getQuestionrate() {
            return questionrate;
        }

        public void setQuestionrate(double questionrate) {
            this.questionrate = questionrate;
        }

        public double getEvalutionrate() {
            return evalutionrate;
        }

        public void setEvalutionrate(double evalutionrate) {
            this.evalutionrate = evalutionrate;
        }

        public String getActivityid() {
            return activityid;
        }

        public void setActivityid(String activityid) {
            this.activityid = activityid;
        }

        public int getActivitystatus() {
            return activitystatus;
        }

        public void setActivitystatus(int activitystatus) {
            this.activitystatus = activitystatus;
        }

        private String subactivityid;

        public String getSubactivityid() {
            return subactivityid;
        }

        public void setSubactivityid(String subactivityid) {
            this.subactivityid = subactivityid;
        }

        public String getSubactivityname() {
            return subactivityname;
        }

        public void setSubactivityname(String subactivityname) {
            this.subactivityname = subactivityname;
        }

        private String subactivityname;

        public int getClassid() {
            return classid;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }

        public int getTeacherid() {
            return teacherid;
        }

        public void setTeacherid(int teacherid) {
            this.teacherid = teacherid;
        }

        public int getCourseid() {
            return courseid;
        }

        public void setCourseid(int courseid) {
            this.courseid = courseid;
        }

        /**
         * These three ids are int, unlike the String ids above, so a missing value reads 0 rather
         * than null.
         */
        private int classid;
        private int teacherid;
        private int courseid;

        /**
         * Every date here is kept as a raw String with no parsing, so its format is whatever was
         * set, and sorting or comparing them compares text, not time.
         */
        private String createdate;
        private int status;
        private int isdel;
        private String questionissuedate;
        private String evalutionstartdate;

        private String overdate;

        public String getOverdate() {
            return overdate;
        }

        public void setOverdate(String overdate) {
            this.overdate = overdate;
        }


        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIsdel() {
            return isdel;
        }

        public void setIsdel(int isdel) {
            this.isdel = isdel;
        }


        public String getQuestionissuedate() {
            return questionissuedate;
        }

        public void setQuestionissuedate(String questionissuedate) {
            this.questionissuedate = questionissuedate;
        }


        public String getEvalutionstartdate() {
            return evalutionstartdate;
        }

        public void setEvalutionstartdate(String evalutionstartdate) {
            this.evalutionstartdate = evalutionstartdate;
        }

    }
}

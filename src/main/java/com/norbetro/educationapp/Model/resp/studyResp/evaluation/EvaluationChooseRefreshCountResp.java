/*
 * Holds the response for how many swaps remain in a folder. It keeps the shared envelope fields
 * and a single DataBean with the allowed maximum and the count left. Accessors only store and
 * return values and do no parsing or checks.
 */
package com.norbetro.educationapp.Model.resp.studyResp.evaluation;

import java.io.Serializable;
import java.util.List;

/**
 * How many times a student may still swap the offered case of a folder.
 */
public class EvaluationChooseRefreshCountResp {

    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * A single object here, not a list, so callers read one pair of limits rather than iterating;
     * it is null if never set.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Has no fields, so no error detail reaches callers beyond whether the object is null.
     */
    public static class ErrorsBean implements Serializable {
    }

    public static class DataBean implements Serializable {
        /**
         * Both values are strings, so a caller must parse them before comparing: "2" and "0" give
         * 2 and 0, while plain string comparison would put "10" before "9".
         */
        private String maxchoosequantity;
        private String choosequantitylast;

        public String getMaxchoosequantity() {
            return maxchoosequantity;
        }

        public void setMaxchoosequantity(String maxchoosequantity) {
            this.maxchoosequantity = maxchoosequantity;
        }

        public String getChoosequantitylast() {
            return choosequantitylast;
        }

        public void setChoosequantitylast(String choosequantitylast) {
            this.choosequantitylast = choosequantitylast;
        }

    }

}

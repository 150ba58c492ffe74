/*
 * Holds the response listing the cases a student may pick in a folder, using plain getters and
 * setters with no logic of their own. The shared envelope fields (server time, code, message, row
 * count and the rest) sit next to a data list of DataBean entries, one per case. Each entry
 * carries the case id, its folder name, picture links and the pick limits as text. The nested
 * beans implement Serializable while the outer response does not, so only the nested beans can go
 * through Java serialization on their own.
 */
package com.norbetro.educationapp.Model.resp.studyResp.evaluation;

import java.io.Serializable;
import java.util.List;

/**
 * The cases (questions) of one folder to choose from, with how many choices are left.
 */
public class EvaluationChooseQuestionResp {

    /**
     * A long that stays 0 when never set, so a missing value cannot be told apart from a real
     * zero.
     */
    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * Null when never set, and the getter returns this same reference, so callers must guard for
     * null before iterating; an empty list yields no entries.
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
     * Has no fields, so it gives callers no error detail; only null versus non-null can be told
     * apart.
     */
    public static class ErrorsBean implements Serializable {
    }

    public static class DataBean implements Serializable {
        private String questionid;
        private String foldername;
        /**
         * havepic is text rather than a boolean, so callers compare its string value instead of
         * testing it directly.
         */
        private String havepic;
        private List<String> gifs;
        /**
         * A plain int with no range check; a value never set reads as 0.
         */
        private int isselected;
        /**
         * Both pick limits are kept as text, so arithmetic needs Integer.parseInt or similar,
         * which throws NumberFormatException on null, empty or non-numeric text; for example "3"
         * and "1" parse to 3 allowed and 1 left.
         */
        private String maxchoosequantity;
        private String choosequantitylast;

        public String getQuestionid() {
            return questionid;
        }

        public void setQuestionid(String questionid) {
            this.questionid = questionid;
        }

        public String getFoldername() {
            return foldername;
        }

        public void setFoldername(String foldername) {
            this.foldername = foldername;
        }

        public String getHavepic() {
            return havepic;
        }

        public void setHavepic(String havepic) {
            this.havepic = havepic;
        }

        public List<String> getGifs() {
            return gifs;
        }

        public void setGifs(List<String> gifs) {
            this.gifs = gifs;
        }

        public int getIsselected() {
            return isselected;
        }

        public void setIsselected(int isselected) {
            this.isselected = isselected;
        }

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

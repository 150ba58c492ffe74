/*
 * Holds one decoded reply whose data is a list of levels. Each level has a string id and name, two
 * score bounds, two count limits and a running count, all kept as given. The header fields match
 * the other response classes in this package. No method here checks whether a score falls in a
 * level's range or whether a level still has room; callers do that by comparing the getters. All
 * types implement Serializable.
 */
package com.norbetro.educationapp.Model.resp.studyResp.reply;

import java.io.Serializable;
import java.util.List;

/**
 * Evaluation levels of a defence (mdiscuss/discuss/standards): each level's inclusive
 * score range [scorelower, scoreupper], how many files may get it [limitlower, limitupper], and how
 * many this user has given it so far.
 */
public class ReplyJudgeStandards implements Serializable {

    /**
     * A long so that values beyond Integer.MAX_VALUE fit.
     */
    private long servertime;
    private int code;
    private String msg;
    /**
     * ErrorsBean has no fields, so only null versus present can be seen.
     */
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * Null until setData is called; callers looking for the level of a score must loop over it,
     * since there is no lookup here.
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
         * A String, so levels are matched by equals() and not ==.
         */
        private String levelid;
        private String levelname;
        /**
         * Two independent ints, and the setters accept any values, so scorelower above scoreupper
         * is not rejected here. Example with bounds 80 and 89 taken inclusively: 80 <= s && s <=
         * 89 accepts 89 and rejects 90.
         */
        private int scorelower;
        private int scoreupper;
        /**
         * Count bounds kept apart from the score bounds; both read 0 until set, so a limit of 0
         * cannot be told apart from one never filled in.
         */
        private int limitlower;
        private int limitupper;
        /**
         * Compared against the limits by callers: with limitupper 3 and evaluatedcount 3, the test
         * evaluatedcount < limitupper is false, so no room is left.
         */
        private int evaluatedcount;

        public String getLevelid() {
            return levelid;
        }

        public void setLevelid(String levelid) {
            this.levelid = levelid;
        }

        public String getLevelname() {
            return levelname;
        }

        public void setLevelname(String levelname) {
            this.levelname = levelname;
        }

        public int getScorelower() {
            return scorelower;
        }

        public void setScorelower(int scorelower) {
            this.scorelower = scorelower;
        }

        public int getScoreupper() {
            return scoreupper;
        }

        public void setScoreupper(int scoreupper) {
            this.scoreupper = scoreupper;
        }

        public int getLimitlower() {
            return limitlower;
        }

        public void setLimitlower(int limitlower) {
            this.limitlower = limitlower;
        }

        public int getLimitupper() {
            return limitupper;
        }

        public void setLimitupper(int limitupper) {
            this.limitupper = limitupper;
        }

        public int getEvaluatedcount() {
            return evaluatedcount;
        }

        public void setEvaluatedcount(int evaluatedcount) {
            this.evaluatedcount = evaluatedcount;
        }
    }
}

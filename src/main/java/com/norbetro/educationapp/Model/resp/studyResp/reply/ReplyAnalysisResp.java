/*
 * Holds one reply as plain fields: a top-level envelope (server time, code, message, error holder,
 * row count, version, update date and author) and a single DataBean payload of counts, scores,
 * rates, file references and dates. Every method is a getter or setter that reads or writes one
 * field directly, with no checks, conversion or defaults beyond Java's own, so a never-set int or
 * double reads as 0 and a never-set String or bean reads as null. The outer class and both nested
 * classes implement Serializable, so a whole instance, payload included, can go through standard
 * Java serialization. No method depends on another, so calls may come in any order.
 */
package com.norbetro.educationapp.Model.resp.studyResp.reply;

import java.io.Serializable;

public class ReplyAnalysisResp implements Serializable {

    /**
     * The only long field in the envelope; totalrows is an int, so a value above 2147483647 fits
     * here but not there.
     */
    private long servertime;
    private int code;
    private String msg;
    /**
     * Typed as this class's own ErrorsBean, which has no fields, so it can only be present or null
     * and carries no detail; the ErrorsBean classes in the sibling reply classes are separate
     * types and cannot be assigned here.
     */
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    /**
     * A single object rather than a list, unlike the list payloads of
     * ReplyGroupReceiveQuestionResp and ReplyJudgeListResp; a caller must check it for null before
     * reading any field.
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

    public static class ErrorsBean implements Serializable {
    }

    /**
     * Static nested, so it can be created without an outer instance, as new
     * ReplyAnalysisResp.DataBean(); all its fields are primitives or Strings, so it serializes
     * with no further work.
     */
    public static class DataBean implements Serializable {

        /**
         * Scores here are ints, so a fractional score such as 87.5 cannot be held, and an unset
         * score reads as 0, which looks the same as a real score of 0.
         */
        private int comprehensivescore;
        private int evalutelimit;
        private int groupquantity;
        /**
         * File name and file id are two separate Strings; nothing ties them together, so setting
         * one leaves the other unchanged.
         */
        private String reportfilename;
        private String reportfileid;
        private String thsisfilename;
        private String thsisfileid;
        /**
         * Stored as given, so 0.3 stays 0.3, and nothing in this class applies it to any score.
         */
        private double reportrate;
        /**
         * Dates are raw Strings with no parsing or format check, so any comparison or date
         * arithmetic has to parse them first.
         */
        private String leaderevalutestartdate;
        /**
         * An int rather than a boolean, so the setter accepts any number, not only 0 or 1; code
         * reading it as a flag must decide how to treat other values.
         */
        private int ifleaderevalute;
        private int leaderscore;
        private int groupscore;
        private String teacherevalutestartdate;
        private int ifteacherevalute;
        private int teacherscore;
        /**
         * evaluated and havetoevaluate are independent counts; nothing enforces evaluated <=
         * havetoevaluate or derives one from the other, so 3 and 5 are stored as 3 and 5.
         */
        private int evaluated;
        private int havetoevaluate;
        private int asked;
        /**
         * A double while readpages is an int, so minutes may carry a fraction such as 12.5 whereas
         * pages hold whole numbers only.
         */
        private double readminutes;
        private int readpages;
        private int unreadreplies;
        private int receivedissues;
        /**
         * processed and untreated are stored apart with no link to receivedissues; receivedissues
         * 10, processed 7 and untreated 3 are kept exactly, and a set that does not add up is kept
         * just as readily.
         */
        private int processed;
        private int untreated;
        /**
         * participants and nonparticipants are separate counts, and no total or ratio is computed
         * from them here.
         */
        private int participants;
        private int nonparticipants;
        private String enddate;

        public int getComprehensivescore() {
            return comprehensivescore;
        }

        public void setComprehensivescore(int comprehensivescore) {
            this.comprehensivescore = comprehensivescore;
        }

        public int getEvalutelimit() {
            return evalutelimit;
        }

        public void setEvalutelimit(int evalutelimit) {
            this.evalutelimit = evalutelimit;
        }

        public int getGroupquantity() {
            return groupquantity;
        }

        public void setGroupquantity(int groupquantity) {
            this.groupquantity = groupquantity;
        }

        public String getReportfilename() {
            return reportfilename;
        }

        public void setReportfilename(String reportfilename) {
            this.reportfilename = reportfilename;
        }

        public String getReportfileid() {
            return reportfileid;
        }

        public void setReportfileid(String reportfileid) {
            this.reportfileid = reportfileid;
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

        public double getReportrate() {
            return reportrate;
        }

        public void setReportrate(double reportrate) {
            this.reportrate = reportrate;
        }

        public String getLeaderevalutestartdate() {
            return leaderevalutestartdate;
        }

        public void setLeaderevalutestartdate(String leaderevalutestartdate) {
            this.leaderevalutestartdate = leaderevalutestartdate;
        }

        public int getIfleaderevalute() {
            return ifleaderevalute;
        }

        public void setIfleaderevalute(int ifleaderevalute) {
            this.ifleaderevalute = ifleaderevalute;
        }

        public int getLeaderscore() {
            return leaderscore;
        }

        public void setLeaderscore(int leaderscore) {
            this.leaderscore = leaderscore;
        }

        public int getGroupscore() {
            return groupscore;
        }

        public void setGroupscore(int groupscore) {
            this.groupscore = groupscore;
        }

        public String getTeacherevalutestartdate() {
            return teacherevalutestartdate;
        }

        public void setTeacherevalutestartdate(String teacherevalutestartdate) {
            this.teacherevalutestartdate = teacherevalutestartdate;
        }

        public int getIfteacherevalute() {
            return ifteacherevalute;
        }

        public void setIfteacherevalute(int ifteacherevalute) {
            this.ifteacherevalute = ifteacherevalute;
        }

        public int getTeacherscore() {
            return teacherscore;
        }

        public void setTeacherscore(int teacherscore) {
            this.teacherscore = teacherscore;
        }

        public int getEvaluated() {
            return evaluated;
        }

        public void setEvaluated(int evaluated) {
            this.evaluated = evaluated;
        }

        public int getHavetoevaluate() {
            return havetoevaluate;
        }

        public void setHavetoevaluate(int havetoevaluate) {
            this.havetoevaluate = havetoevaluate;
        }

        public int getAsked() {
            return asked;
        }

        public void setAsked(int asked) {
            this.asked = asked;
        }

        public double getReadminutes() {
            return readminutes;
        }

        public void setReadminutes(double readminutes) {
            this.readminutes = readminutes;
        }

        public int getReadpages() {
            return readpages;
        }

        public void setReadpages(int readpages) {
            this.readpages = readpages;
        }

        public int getUnreadreplies() {
            return unreadreplies;
        }

        public void setUnreadreplies(int unreadreplies) {
            this.unreadreplies = unreadreplies;
        }

        public int getReceivedissues() {
            return receivedissues;
        }

        public void setReceivedissues(int receivedissues) {
            this.receivedissues = receivedissues;
        }

        public int getProcessed() {
            return processed;
        }

        public void setProcessed(int processed) {
            this.processed = processed;
        }

        public int getUntreated() {
            return untreated;
        }

        public void setUntreated(int untreated) {
            this.untreated = untreated;
        }

        public int getParticipants() {
            return participants;
        }

        public void setParticipants(int participants) {
            this.participants = participants;
        }

        public int getNonparticipants() {
            return nonparticipants;
        }

        public void setNonparticipants(int nonparticipants) {
            this.nonparticipants = nonparticipants;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }
    }
}

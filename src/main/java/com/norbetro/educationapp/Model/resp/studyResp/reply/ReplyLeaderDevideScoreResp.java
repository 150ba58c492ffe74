/*
 * Holds a reply whose single DataBean payload carries a report score and thsis score, a report
 * rate and thsis rate, a comprehensive score, a group score and a list of EvaluatemembersBean
 * entries. Each member entry has a group-user id, an isleader number, a user name, a leader score,
 * an ifleaderevalute number, leader evaluation text and an avatar. Nothing here computes the
 * comprehensive score from its parts or sums member scores into groupscore; every value is
 * whatever the setters received. All three levels implement Serializable and are reached through
 * nested getters, for example getData().getEvaluatemembers().
 */
package com.norbetro.educationapp.Model.resp.studyResp.reply;

import java.io.Serializable;
import java.util.List;

public class ReplyLeaderDevideScoreResp implements Serializable {

    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    /**
     * A single object, so callers must null-check it before reaching the member list inside.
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

    public static class DataBean implements Serializable {

        /**
         * Scores are ints and rates are doubles; with reportscore 80, reportrate 0.4, thsisscore
         * 90 and thsisrate 0.6 nothing here yields 86, and comprehensivescore keeps its own set
         * value, or 0 if never set.
         */
        private int reportscore;
        private int thsisscore;
        private double reportrate;
        private double thsisrate;
        private int comprehensivescore;
        private int groupscore;
        /**
         * Stored by reference, so the list returned by getEvaluatemembers can be altered in place;
         * the concrete list must be serializable for the payload to serialize.
         */
        private List<EvaluatemembersBean> evaluatemembers;

        public int getReportscore() {
            return reportscore;
        }

        public void setReportscore(int reportscore) {
            this.reportscore = reportscore;
        }

        public int getThsisscore() {
            return thsisscore;
        }

        public void setThsisscore(int thsisscore) {
            this.thsisscore = thsisscore;
        }

        public double getReportrate() {
            return reportrate;
        }

        public void setReportrate(double reportrate) {
            this.reportrate = reportrate;
        }

        public double getThsisrate() {
            return thsisrate;
        }

        public void setThsisrate(double thsisrate) {
            this.thsisrate = thsisrate;
        }

        public int getComprehensivescore() {
            return comprehensivescore;
        }

        public void setComprehensivescore(int comprehensivescore) {
            this.comprehensivescore = comprehensivescore;
        }

        public int getGroupscore() {
            return groupscore;
        }

        public void setGroupscore(int groupscore) {
            this.groupscore = groupscore;
        }

        public List<EvaluatemembersBean> getEvaluatemembers() {
            return evaluatemembers;
        }

        public void setEvaluatemembers(List<EvaluatemembersBean> evaluatemembers) {
            this.evaluatemembers = evaluatemembers;
        }

        /**
         * Static and nested inside DataBean, so it is named
         * ReplyLeaderDevideScoreResp.DataBean.EvaluatemembersBean and can be built without any
         * outer instance.
         */
        public static class EvaluatemembersBean implements Serializable {

            private String groupuserid;
            /**
             * isleader is an int, so any number is kept; nothing checks that only one member in
             * the list has it set.
             */
            private int isleader;
            private String username;
            /**
             * Same names as leaderscore and ifleaderevalute in ReplyAnalysisResp.DataBean, but
             * held per member here, and the two classes share no code.
             */
            private int leaderscore;
            private int ifleaderevalute;
            private String leaderevalutetext;
            private String avatar;

            public String getGroupuserid() {
                return groupuserid;
            }

            public void setGroupuserid(String groupuserid) {
                this.groupuserid = groupuserid;
            }

            public int getIsleader() {
                return isleader;
            }

            public void setIsleader(int isleader) {
                this.isleader = isleader;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public int getLeaderscore() {
                return leaderscore;
            }

            public void setLeaderscore(int leaderscore) {
                this.leaderscore = leaderscore;
            }

            public int getIfleaderevalute() {
                return ifleaderevalute;
            }

            public void setIfleaderevalute(int ifleaderevalute) {
                this.ifleaderevalute = ifleaderevalute;
            }

            public String getLeaderevalutetext() {
                return leaderevalutetext;
            }

            public void setLeaderevalutetext(String leaderevalutetext) {
                this.leaderevalutetext = leaderevalutetext;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}

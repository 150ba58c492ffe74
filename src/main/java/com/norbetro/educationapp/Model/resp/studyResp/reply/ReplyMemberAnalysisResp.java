/*
 * Holds one decoded reply whose single DataBean carries six ScoreBean fields, one per metric. Each
 * ScoreBean holds an int evaluated flag, a String value, two int ranks and a String comment, so
 * every metric has one shape even when parts of it go unused. The header fields mirror the other
 * response classes in this package. Readers go from data to a metric to its fields and check for
 * null at each step, since nothing is created by default. All types implement Serializable.
 */
package com.norbetro.educationapp.Model.resp.studyResp.reply;

import java.io.Serializable;

/**
 * One member's performance in a defence (mdiscuss/discussdata/getstudentdiscussdetail):
 * six metrics, each with its value and its rank in the class and in the group.
 */
public class ReplyMemberAnalysisResp implements Serializable {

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
     * A single object that is null until setData is called.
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

    public static class ErrorsBean implements Serializable {
    }

    /**
     * Six independent references; any of them can be null on its own, so a null metric says
     * nothing about the others.
     */
    public static class DataBean implements Serializable {

        /**
         * All six fields share the ScoreBean type, so the same getters serve every metric and one
         * helper can render any of them.
         */
        private ScoreBean leaderscore;
        private ScoreBean teacherscore;
        private ScoreBean readingminutes;
        private ScoreBean submitquestions;
        private ScoreBean readingcompletion;
        private ScoreBean groupactivity;

        public ScoreBean getLeaderscore() {
            return leaderscore;
        }

        public void setLeaderscore(ScoreBean leaderscore) {
            this.leaderscore = leaderscore;
        }

        public ScoreBean getTeacherscore() {
            return teacherscore;
        }

        public void setTeacherscore(ScoreBean teacherscore) {
            this.teacherscore = teacherscore;
        }

        public ScoreBean getReadingminutes() {
            return readingminutes;
        }

        public void setReadingminutes(ScoreBean readingminutes) {
            this.readingminutes = readingminutes;
        }

        public ScoreBean getSubmitquestions() {
            return submitquestions;
        }

        public void setSubmitquestions(ScoreBean submitquestions) {
            this.submitquestions = submitquestions;
        }

        public ScoreBean getReadingcompletion() {
            return readingcompletion;
        }

        public void setReadingcompletion(ScoreBean readingcompletion) {
            this.readingcompletion = readingcompletion;
        }

        public ScoreBean getGroupactivity() {
            return groupactivity;
        }

        public void setGroupactivity(ScoreBean groupactivity) {
            this.groupactivity = groupactivity;
        }

        /**
         * evaluated (1 = scored) and comment are sent only for leaderscore and teacherscore.
         */
        public static class ScoreBean implements Serializable {

            /**
             * Reads 0 until set, so an unset flag and a received 0 look the same.
             */
            private int evaluated;
            /**
             * A String, so numeric use needs parsing: Integer.parseInt throws
             * NumberFormatException on null or non-numeric text, and Double.parseDouble throws
             * NullPointerException on null.
             */
            private String value;
            /**
             * Two separate ints, one for the class and one for the group, that both read 0 until
             * set, so a 0 rank cannot be told apart from one never filled in.
             */
            private int classrank;
            private int grouprank;
            /**
             * Null until set, so check it before display or string operations.
             */
            private String comment;

            public int getEvaluated() {
                return evaluated;
            }

            public void setEvaluated(int evaluated) {
                this.evaluated = evaluated;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getClassrank() {
                return classrank;
            }

            public void setClassrank(int classrank) {
                this.classrank = classrank;
            }

            public int getGrouprank() {
                return grouprank;
            }

            public void setGrouprank(int grouprank) {
                this.grouprank = grouprank;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }
        }
    }
}

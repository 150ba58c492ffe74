/*
 * Holds a student's report for one finished class. The common envelope (server time, code,
 * message, an empty errors object, row count, version, update date and author) wraps a DataBean of
 * attendance, following, question and grading figures. Every field has a getter and a setter, so
 * an instance can be built or changed in code as well as read from a reply. When a value is
 * absent, an int reads 0 and a String reads null, so each flag documented above shows its negative
 * case.
 */
package com.norbetro.educationapp.Model.resp.courseResp;

/**
 * Summary of one finished class for the student (mteaching/teachinganalysis/index). istemp 1 = the
 * student belongs to the class; isattend 1 = took part; lasttime in minutes ("0" = under one);
 * followtime whole minutes and followrate whole percent following the teacher; checkstatus 2 =
 * graded; isnew 1 = grading not seen yet; unansweredcount questions left to continue.
 */
public class CourseAnalysisResp {

    /**
     * servertime is a long, so it can hold values above the int limit of 2147483647.
     */
    private long servertime;
    private int code;
    private String msg;
    /**
     * ErrorsBean declares no fields, so an instance carries no error detail; the only thing it
     * tells you is whether errors is null.
     */
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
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

    public static class ErrorsBean {
    }

    public static class DataBean {

        private int istemp;
        private int isattend;
        private String startdate;
        /**
         * lasttime is a String, not an int. Compare it to "0" with equals to catch the
         * under-one-minute case before formatting minutes.
         */
        private String lasttime;
        private int slidecount;
        /**
         * followrate is a whole percent, so 0 to 100 is expected, but no range is enforced and
         * nothing here derives it from followtime.
         */
        private int followtime;
        private int followrate;
        /**
         * notseecount, chatcount and dealchatcount are plain counters as sent; none is checked
         * against slidecount or against the others.
         */
        private int notseecount;
        private int chatcount;
        private int dealchatcount;
        /**
         * totalscore and examscores are strings, so a score such as "8.5" is kept exactly as sent
         * and must be parsed before any arithmetic.
         */
        private String totalscore;
        /**
         * answercount and allquestioncount are sent separately. A ratio such as 3 of 5 must be
         * divided in code, and that division has to guard against allquestioncount being 0.
         */
        private int answercount;
        private int allquestioncount;
        private String examscores;
        private int checkstatus;
        private int isnew;
        /**
         * teachingstudentcount and classstudentcount are two separate totals, and no relation
         * between them is enforced here.
         */
        private int teachingstudentcount;
        private int classstudentcount;
        private int unansweredcount;

        public int getIstemp() {
            return istemp;
        }

        public void setIstemp(int istemp) {
            this.istemp = istemp;
        }

        public int getIsattend() {
            return isattend;
        }

        public void setIsattend(int isattend) {
            this.isattend = isattend;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public String getLasttime() {
            return lasttime;
        }

        public void setLasttime(String lasttime) {
            this.lasttime = lasttime;
        }

        public int getSlidecount() {
            return slidecount;
        }

        public void setSlidecount(int slidecount) {
            this.slidecount = slidecount;
        }

        public int getFollowtime() {
            return followtime;
        }

        public void setFollowtime(int followtime) {
            this.followtime = followtime;
        }

        public int getFollowrate() {
            return followrate;
        }

        public void setFollowrate(int followrate) {
            this.followrate = followrate;
        }

        public int getNotseecount() {
            return notseecount;
        }

        public void setNotseecount(int notseecount) {
            this.notseecount = notseecount;
        }

        public int getChatcount() {
            return chatcount;
        }

        public void setChatcount(int chatcount) {
            this.chatcount = chatcount;
        }

        public int getDealchatcount() {
            return dealchatcount;
        }

        public void setDealchatcount(int dealchatcount) {
            this.dealchatcount = dealchatcount;
        }

        public String getTotalscore() {
            return totalscore;
        }

        public void setTotalscore(String totalscore) {
            this.totalscore = totalscore;
        }

        public int getAnswercount() {
            return answercount;
        }

        public void setAnswercount(int answercount) {
            this.answercount = answercount;
        }

        public int getAllquestioncount() {
            return allquestioncount;
        }

        public void setAllquestioncount(int allquestioncount) {
            this.allquestioncount = allquestioncount;
        }

        public String getExamscores() {
            return examscores;
        }

        public void setExamscores(String examscores) {
            this.examscores = examscores;
        }

        public int getCheckstatus() {
            return checkstatus;
        }

        public void setCheckstatus(int checkstatus) {
            this.checkstatus = checkstatus;
        }

        public int getIsnew() {
            return isnew;
        }

        public void setIsnew(int isnew) {
            this.isnew = isnew;
        }

        public int getTeachingstudentcount() {
            return teachingstudentcount;
        }

        public void setTeachingstudentcount(int teachingstudentcount) {
            this.teachingstudentcount = teachingstudentcount;
        }

        public int getClassstudentcount() {
            return classstudentcount;
        }

        public void setClassstudentcount(int classstudentcount) {
            this.classstudentcount = classstudentcount;
        }

        public int getUnansweredcount() {
            return unansweredcount;
        }

        public void setUnansweredcount(int unansweredcount) {
            this.unansweredcount = unansweredcount;
        }
    }
}

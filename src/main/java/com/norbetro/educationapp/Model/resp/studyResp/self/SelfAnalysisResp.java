/*
 * Holds the parsed reply of a self-training analysis request: an envelope with status code,
 * message, server time, count, version and a result flag, plus one nested DataBean of per-plan
 * counters, flags, dates and an exam score. Every member is a plain field with a getter and setter
 * and no logic, so values are exactly what the parser or a caller set. The presenters in this
 * document parse similar response classes with Convert.fromJson and branch on getCode(), treating
 * 200 as the success path.
 */
package com.norbetro.educationapp.Model.resp.studyResp.self;

public class SelfAnalysisResp {

    /**
     * A primitive long, so a missing value leaves it at 0 rather than null.
     */
    private long serverTime;
    /**
     * Status code that callers branch on. The presenters here route 200 to a success callback, and
     * SearchPresenter routes 401 to goLogin. Left unset, it is 0, which matches neither.
     */
    private int code;
    private String msg;
    /**
     * ErrorsBean declares no fields, so no error detail is carried even when errors is set. Unset,
     * errors is null.
     */
    private ErrorsBean errors;
    private int count;
    private String version;
    /**
     * A single object rather than a list, unlike SelfAskQuesitonResp. It stays null if never set,
     * so callers must check it before reading any counter.
     */
    private DataBean data;
    private String updateDate;
    private String author;
    /**
     * A boolean envelope flag that defaults to false. Nothing here ties it to code.
     */
    private boolean result;

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public static class ErrorsBean {

    }

    /**
     * Per-plan statistics. Every counter and flag is an int, so an absent value reads as 0 and
     * cannot be told apart from a real zero. The three String fields stay null when absent.
     */
    public static class DataBean {

        private int questioncount;
        private int stuslidecount;
        /**
         * Flags such as istemp, isuploded, isquestionnew and isasknew are stored as int, not
         * boolean. Comparisons must therefore use the numeric values the server sends.
         */
        private int istemp;
        private int lasttime;
        private int attend;
        private int checkstatus;
        private int isuploded;
        private int classid;
        private int isquestionnew;
        private int notdealcount;
        private int isasknew;
        private int classcount;
        private int answercount;
        //自培计划名称
        private String selftaughtname;
        private int youdealcount;
        /**
         * startdate and enddate are kept as raw Strings. Nothing here parses them or checks their
         * format or order.
         */
        private String enddate;
        //自培id
        private int selftaughtid;
        private String startdate;
        private int instucount;
        //成绩
        private double examscores;
        private int status;
        private int allchatcount;
        private int slidecount;

        /**
         * The getters and setters below follow no grouping. Each pair only reads or writes its
         * field, with no validation or range check.
         */
        public int getIsuploded() {
            return isuploded;
        }

        public void setIsuploded(int isuploded) {
            this.isuploded = isuploded;
        }

        public int getIsquestionnew() {
            return isquestionnew;
        }

        public void setIsquestionnew(int isquestionnew) {
            this.isquestionnew = isquestionnew;
        }

        public int getIsasknew() {
            return isasknew;
        }

        public void setIsasknew(int isasknew) {
            this.isasknew = isasknew;
        }

        public int getAttend() {
            return attend;
        }

        public void setAttend(int attend) {
            this.attend = attend;
        }

        public int getQuestioncount() {
            return questioncount;
        }

        public void setQuestioncount(int questioncount) {
            this.questioncount = questioncount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getAnswercount() {
            return answercount;
        }

        public void setAnswercount(int answercount) {
            this.answercount = answercount;
        }

        public int getStuslidecount() {
            return stuslidecount;
        }

        public void setStuslidecount(int stuslidecount) {
            this.stuslidecount = stuslidecount;
        }

        public int getAllchatcount() {
            return allchatcount;
        }

        public void setAllchatcount(int allchatcount) {
            this.allchatcount = allchatcount;
        }

        public int getYoudealcount() {
            return youdealcount;
        }

        public void setYoudealcount(int youdealcount) {
            this.youdealcount = youdealcount;
        }

        public int getSelftaughtid() {
            return selftaughtid;
        }

        public void setSelftaughtid(int selftaughtid) {
            this.selftaughtid = selftaughtid;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public int getCheckstatus() {
            return checkstatus;
        }

        public void setCheckstatus(int checkstatus) {
            this.checkstatus = checkstatus;
        }

        public int getLasttime() {
            return lasttime;
        }

        public void setLasttime(int lasttime) {
            this.lasttime = lasttime;
        }

        public int getSlidecount() {
            return slidecount;
        }

        public void setSlidecount(int slidecount) {
            this.slidecount = slidecount;
        }

        public int getInstucount() {
            return instucount;
        }

        public void setInstucount(int instucount) {
            this.instucount = instucount;
        }

        public String getSelftaughtname() {
            return selftaughtname;
        }

        public void setSelftaughtname(String selftaughtname) {
            this.selftaughtname = selftaughtname;
        }

        public int getNotdealcount() {
            return notdealcount;
        }

        public void setNotdealcount(int notdealcount) {
            this.notdealcount = notdealcount;
        }

        public int getIstemp() {
            return istemp;
        }

        public void setIstemp(int istemp) {
            this.istemp = istemp;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public int getClasscount() {
            return classcount;
        }

        public void setClasscount(int classcount) {
            this.classcount = classcount;
        }

        public int getClassid() {
            return classid;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }

        /**
         * Returned as a double, so a fractional score such as 87.5 survives. An unset score reads
         * 0.0.
         */
        public double getExamscores() {
            return examscores;
        }

        public void setExamscores(double examscores) {
            this.examscores = examscores;
        }
    }
}

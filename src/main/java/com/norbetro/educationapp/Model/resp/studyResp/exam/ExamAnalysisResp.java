/*
 * Holds one exam record plus a response envelope: a status code, a message, the server time, a row
 * count and version text. All of these are mutable fields read and written through paired getters
 * and setters. The nested DataBean carries the single record's counts, scores, flags, dates and
 * course and class identifiers, and ErrorsBean declares no fields at all. Nothing is computed or
 * validated: each setter stores its argument as given and each getter returns it unchanged, so int
 * and long fields read 0 and object fields read null until set. No call order is required, and
 * unlike the question response classes beside it these types do not implement Serializable.
 */
package com.norbetro.educationapp.Model.resp.studyResp.exam;

/**
 * Instances compare by identity because equals and hashCode are not overridden, so two responses
 * holding equal values are still distinct keys in a hash-based collection.
 */
public class ExamAnalysisResp {

    /**
     * Declared long rather than int, so a value past the int range, such as 1,700,000,000,000,
     * fits without truncation; it reads 0 when never set.
     */
    private long servertime;
    /**
     * Primitive int, so an unset code reads 0 and cannot be told apart from an explicit 0 by this
     * class alone.
     */
    private int code;
    private String msg;
    /**
     * ErrorsBean has no fields, so this reference is either null or an instance that carries no
     * values.
     */
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    /**
     * A single DataBean rather than the List<DataBean> held by ExamQuesitonResp; it stays null
     * until setData is called.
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

    /**
     * Returns the stored reference itself, so changing the returned DataBean changes what this
     * response holds.
     */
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
     * Static nested class, so it keeps no link to an outer ExamAnalysisResp and can be created and
     * filled on its own.
     */
    public static class DataBean {

        /**
         * testid is an int here while ExamQuesitonResp.DataBean stores testid as a String, so
         * matching a record to its questions needs one side converted, for example 42 against
         * "42".
         */
        private int testid;
        private String testname;
        private int usercount;
        private int joincount;
        private int answercount;
        /**
         * The count fields are mixed in type: answercount, checkCount and nocheckCount are int,
         * while noanswercount is a String. Arithmetic combining them needs that string converted
         * first, for example with Integer.parseInt, which throws NumberFormatException on null or
         * non-numeric text.
         */
        private int checkCount;
        private int nocheckCount;
        private String noanswercount;
        private int questioncount;
        /**
         * totalscore and examscores are held as text rather than numbers, so any comparison or sum
         * of scores must convert them first; an unset value is null, not zero.
         */
        private String totalscore;
        private String examscores;
        /**
         * startString and endString sit alongside separate startdate and enddate fields further
         * down; each is stored independently and nothing here keeps them consistent.
         */
        private String startString;
        private String endString;
        private int status;
        private int resultflag;
        private String description;
        /**
         * factlimit is text while the timelimit next to it is an int; the two are stored
         * separately and neither is derived from the other.
         */
        private String factlimit;
        private int timelimit;
        /**
         * These flag fields are String here, whereas fields of the same names in
         * ExamQuesitonResp.DataBean are int. Moving a value between the two classes needs
         * Integer.parseInt one way and String.valueOf the other.
         */
        private String caseflag;
        private String scoreflag;
        private String pasteflag;
        private String randomflag;
        private String timeflag;
        private String answerflag;
        /**
         * sourceid is a String here but an int in ExamQuesitonResp.DataBean, the reverse of how
         * testid differs between them.
         */
        private String sourceid;
        private String courseid;
        private String coursename;
        private int classid;
        private String classname;
        private String startdate;
        private String enddate;
        private int joinstatus;
        /**
         * isdel is stored as a String while nearby status-like fields such as istemp and redstatus
         * are int, so a check on it compares text, not a number.
         */
        private String isdel;
        private int createuserid;
        private String createtime;
        private int istemp;
        private int redstatus;
        private int checkstatus;
        /**
         * newstatus is a String and is independent of the int status field; setting one never
         * updates the other.
         */
        private String newstatus;
        private String orderby;
        private int submitstatus;
        private String courseString;
        private String startsection;
        private String endsection;

        /**
         * Accessors in this class appear in a different order from the field declarations, but
         * every field declared above has exactly one getter and one setter.
         */
        public int getJoinstatus() {
            return joinstatus;
        }

        public void setJoinstatus(int joinstatus) {
            this.joinstatus = joinstatus;
        }

        public int getCheckstatus() {
            return checkstatus;
        }

        public void setCheckstatus(int checkstatus) {
            this.checkstatus = checkstatus;
        }

        public int getRedstatus() {
            return redstatus;
        }

        public void setRedstatus(int redstatus) {
            this.redstatus = redstatus;
        }

        public int getIstemp() {
            return istemp;
        }

        public void setIstemp(int istemp) {
            this.istemp = istemp;
        }

        public String getCoursename() {
            return coursename;
        }

        public void setCoursename(String coursename) {
            this.coursename = coursename;
        }

        public int getQuestioncount() {
            return questioncount;
        }

        public void setQuestioncount(int questioncount) {
            this.questioncount = questioncount;
        }

        public int getSubmitstatus() {
            return submitstatus;
        }

        public void setSubmitstatus(int submitstatus) {
            this.submitstatus = submitstatus;
        }

        public int getTestid() {
            return testid;
        }

        public void setTestid(int testid) {
            this.testid = testid;
        }

        public int getCreateuserid() {
            return createuserid;
        }

        public void setCreateuserid(int createuserid) {
            this.createuserid = createuserid;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getIsdel() {
            return isdel;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * No range check is applied, so a zero or negative timelimit is stored as given.
         */
        public int getTimelimit() {
            return timelimit;
        }

        public void setTimelimit(int timelimit) {
            this.timelimit = timelimit;
        }

        public String getFactlimit() {
            return factlimit;
        }

        public void setFactlimit(String factlimit) {
            this.factlimit = factlimit;
        }

        public String getCaseflag() {
            return caseflag;
        }

        public void setCaseflag(String caseflag) {
            this.caseflag = caseflag;
        }

        public String getScoreflag() {
            return scoreflag;
        }

        public void setScoreflag(String scoreflag) {
            this.scoreflag = scoreflag;
        }

        public String getPasteflag() {
            return pasteflag;
        }

        public void setPasteflag(String pasteflag) {
            this.pasteflag = pasteflag;
        }

        public String getRandomflag() {
            return randomflag;
        }

        public void setRandomflag(String randomflag) {
            this.randomflag = randomflag;
        }

        public String getTimeflag() {
            return timeflag;
        }

        public void setTimeflag(String timeflag) {
            this.timeflag = timeflag;
        }

        public String getAnswerflag() {
            return answerflag;
        }

        public void setAnswerflag(String answerflag) {
            this.answerflag = answerflag;
        }

        public int getResultflag() {
            return resultflag;
        }

        public void setResultflag(int resultflag) {
            this.resultflag = resultflag;
        }

        public String getTestname() {
            return testname;
        }

        public void setTestname(String testname) {
            this.testname = testname;
        }

        public String getEndString() {
            return endString;
        }

        public void setEndString(String endString) {
            this.endString = endString;
        }

        public String getStartString() {
            return startString;
        }

        public void setStartString(String startString) {
            this.startString = startString;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSourceid() {
            return sourceid;
        }

        public void setSourceid(String sourceid) {
            this.sourceid = sourceid;
        }

        public String getCourseid() {
            return courseid;
        }

        public void setCourseid(String courseid) {
            this.courseid = courseid;
        }

        public int getClassid() {
            return classid;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getCourseString() {
            return courseString;
        }

        public void setCourseString(String courseString) {
            this.courseString = courseString;
        }

        public String getStartsection() {
            return startsection;
        }

        public void setStartsection(String startsection) {
            this.startsection = startsection;
        }

        public String getEndsection() {
            return endsection;
        }

        public void setEndsection(String endsection) {
            this.endsection = endsection;
        }

        public int getUsercount() {
            return usercount;
        }

        public void setUsercount(int usercount) {
            this.usercount = usercount;
        }

        public int getAnswercount() {
            return answercount;
        }

        public void setAnswercount(int answercount) {
            this.answercount = answercount;
        }

        public String getNoanswercount() {
            return noanswercount;
        }

        public void setNoanswercount(String noanswercount) {
            this.noanswercount = noanswercount;
        }

        public String getOrderby() {
            return orderby;
        }

        public void setOrderby(String orderby) {
            this.orderby = orderby;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public String getNewstatus() {
            return newstatus;
        }

        public void setNewstatus(String newstatus) {
            this.newstatus = newstatus;
        }

        /**
         * Getter names follow each field's own spelling, so checkCount yields getCheckCount while
         * nocheckCount yields getNocheckCount with a lower-case c.
         */
        public int getCheckCount() {
            return checkCount;
        }

        public void setCheckCount(int checkCount) {
            this.checkCount = checkCount;
        }

        public int getNocheckCount() {
            return nocheckCount;
        }

        public void setNocheckCount(int nocheckCount) {
            this.nocheckCount = nocheckCount;
        }

        public int getJoincount() {
            return joincount;
        }

        public void setJoincount(int joincount) {
            this.joincount = joincount;
        }

        public String getTotalscore() {
            return totalscore;
        }

        public void setTotalscore(String totalscore) {
            this.totalscore = totalscore;
        }

        public String getExamscores() {
            return examscores;
        }

        public void setExamscores(String examscores) {
            this.examscores = examscores;
        }
    }

    /**
     * Declares no fields or methods, so an instance holds no state and the only thing an errors
     * value tells a caller is whether it is present.
     */
    public static class ErrorsBean {
    }
}

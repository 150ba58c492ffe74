/*
 * Holds one response listing student questions raised on course slides. It has a header (server
 * time, result code, message, row total and version, date and author text) and a list of DataBean
 * rows. All state sits in private fields reached through paired getters and setters. These store
 * and return values exactly as given, with no checks or copies, so the list a caller gets back is
 * the same object that was set. Numeric fields that are never set read 0, and object fields read
 * null.
 */
package com.norbetro.educationapp.Model.resp.studyResp.course;

import java.util.List;

public class CourseAskQuestionResp {

    /**
     * A primitive long, so a missing server time reads as 0 and cannot be told apart from a real
     * zero; code and totalrows behave the same way as ints.
     */
    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    /**
     * Kept independently of data: nothing here ties it to data.size(), so a response may report,
     * say, 40 total rows while data holds only 10.
     */
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;

    /**
     * Null until setData is called, so callers that iterate must check for null first; setData
     * keeps the passed list reference rather than copying it.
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
     * Declares no fields, so an errors value carries no detail; the only thing it can tell a
     * caller is whether it is null.
     */
    public static class ErrorsBean {
    }

    /**
     * One question row: where it sits (slideid, slideindex, pptslideid, fileid), who asked and who
     * answers, the ask and answer dates as raw text, the last chat entry, two counters and a
     * student status code.
     */
    public static class DataBean {
        /**
         * Text rather than a boolean, so tests on it must compare strings; nothing here limits
         * which values it may hold.
         */
        private String havepic;
        private int chatid;
        private int teachingid;
        private int slideid;
        /**
         * Student and teacher ids are Strings while chatid, teachingid and slideid are ints, so
         * matching ids of different kinds needs a conversion first.
         */
        private String studentid;
        /**
         * Dates are kept as unparsed strings; any sorting, comparing or formatting of askdate and
         * answerdate is left to the caller.
         */
        private String askdate;
        private String teacherid;
        private String answerdate;
        private int status;
        private int slideindex;
        private String pptslideid;
        private String fileid;
        private String lastchatcontent;
        private String lastchatname;
        private String username;
        private String studentno;
        /**
         * chatcount and dealchatcount are separate ints, and nothing here requires dealchatcount
         * to stay at or below chatcount.
         */
        private int chatcount;
        private int dealchatcount;
        private String details;
        private int studentstatus;

        public String getHavepic() {
            return havepic;
        }

        public void setHavepic(String havepic) {
            this.havepic = havepic;
        }

        public String getLastchatname() {
            return lastchatname;
        }

        public void setLastchatname(String lastchatname) {
            this.lastchatname = lastchatname;
        }

        public int getStudentstatus() {
            return studentstatus;
        }

        public void setStudentstatus(int studentstatus) {
            this.studentstatus = studentstatus;
        }

        public int getChatid() {
            return chatid;
        }

        public void setChatid(int chatid) {
            this.chatid = chatid;
        }

        public int getTeachingid() {
            return teachingid;
        }

        public void setTeachingid(int teachingid) {
            this.teachingid = teachingid;
        }

        public int getSlideid() {
            return slideid;
        }

        public void setSlideid(int slideid) {
            this.slideid = slideid;
        }

        public String getStudentid() {
            return studentid;
        }

        public void setStudentid(String studentid) {
            this.studentid = studentid;
        }

        public String getAskdate() {
            return askdate;
        }

        public void setAskdate(String askdate) {
            this.askdate = askdate;
        }

        public String getTeacherid() {
            return teacherid;
        }

        public void setTeacherid(String teacherid) {
            this.teacherid = teacherid;
        }

        public String getAnswerdate() {
            return answerdate;
        }

        public void setAnswerdate(String answerdate) {
            this.answerdate = answerdate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSlideindex() {
            return slideindex;
        }

        public void setSlideindex(int slideindex) {
            this.slideindex = slideindex;
        }

        public String getPptslideid() {
            return pptslideid;
        }

        public void setPptslideid(String pptslideid) {
            this.pptslideid = pptslideid;
        }

        public String getFileid() {
            return fileid;
        }

        public void setFileid(String fileid) {
            this.fileid = fileid;
        }

        public String getLastchatcontent() {
            return lastchatcontent;
        }

        public void setLastchatcontent(String lastchatcontent) {
            this.lastchatcontent = lastchatcontent;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getStudentno() {
            return studentno;
        }

        public void setStudentno(String studentno) {
            this.studentno = studentno;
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

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        @Override
        public String toString() {

            // Ignores every field except slideindex and builds the Chinese "page N" label:
            // slideindex 3 gives "第3页", and a row whose slideindex was never set gives "第0页". Two
            // rows on the same slide print identically, so this string cannot identify a row.
            return "第" + slideindex + "页";
        }
    }
}

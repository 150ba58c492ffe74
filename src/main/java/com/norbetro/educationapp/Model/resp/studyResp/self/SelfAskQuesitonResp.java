/*
 * Holds the parsed reply listing questions asked within a self-training plan. It uses the same
 * envelope of code, message, server time, count and result as the other response classes, with
 * data as a list of DataBean entries. Each DataBean describes one chat thread on a slide, with
 * ids, dates, counters, status text and the latest chat content. Only DataBean.toString has logic;
 * every other member just reads or writes a field.
 */
package com.norbetro.educationapp.Model.resp.studyResp.self;

import java.util.List;

public class SelfAskQuesitonResp {

    private long serverTime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int count;
    private String version;
    private String updateDate;
    private String author;
    private boolean result;
    /**
     * Because this is a list, an empty reply and a missing one differ. Unset, data is null rather
     * than an empty list, so callers must check for both.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * No fields are declared, so whatever the errors value holds, no detail is kept in this
     * object.
     */
    public static class ErrorsBean {

    }

    /**
     * One asked question. Mixed id types matter when matching records: selftaughtid and slideid
     * are int, while chatid, studentid and teacherid are Strings.
     */
    public static class DataBean {

        /**
         * isnew is an int flag, not a boolean, and reads 0 when absent.
         */
        private int isnew;
        /**
         * dealstatus is an int, while status and studentstatus below are Strings, so each needs
         * its own style of comparison.
         */
        private int dealstatus;
        private String chatid;
        private int selftaughtid;
        private int slideid;
        private String studentid;
        /**
         * askdate, answerdate and createtime stay raw Strings that nothing here parses. Any of
         * them is null when never set.
         */
        private String askdate;
        private String teacherid;
        private String answerdate;
        private String lastchatcontent;
        /**
         * notchatcount and chatcount are separate counters. Nothing here checks how one relates to
         * the other.
         */
        private int notchatcount;
        private int chatcount;
        private String name;
        private String chatcontent;
        private String selftaughtname;
        private String createtime;
        private String studentstatus;
        private String status;
        /**
         * Read by toString. As an unset int, it reads 0.
         */
        private int slideindex;

        public int getIsnew() {
            return isnew;
        }

        public void setIsnew(int isnew) {
            this.isnew = isnew;
        }

        public int getDealstatus() {
            return dealstatus;
        }

        public void setDealstatus(int dealstatus) {
            this.dealstatus = dealstatus;
        }

        public String getChatid() {
            return chatid;
        }

        public void setChatid(String chatid) {
            this.chatid = chatid;
        }

        public int getSelftaughtid() {
            return selftaughtid;
        }

        public void setSelftaughtid(int selftaughtid) {
            this.selftaughtid = selftaughtid;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getSlideindex() {
            return slideindex;
        }

        public void setSlideindex(int slideindex) {
            this.slideindex = slideindex;
        }

        public String getLastchatcontent() {
            return lastchatcontent;
        }

        public void setLastchatcontent(String lastchatcontent) {
            this.lastchatcontent = lastchatcontent;
        }

        public int getNotchatcount() {
            return notchatcount;
        }

        public void setNotchatcount(int notchatcount) {
            this.notchatcount = notchatcount;
        }

        public int getChatcount() {
            return chatcount;
        }

        public void setChatcount(int chatcount) {
            this.chatcount = chatcount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getChatcontent() {
            return chatcontent;
        }

        public void setChatcontent(String chatcontent) {
            this.chatcontent = chatcontent;
        }

        public String getSelftaughtname() {
            return selftaughtname;
        }

        public void setSelftaughtname(String selftaughtname) {
            this.selftaughtname = selftaughtname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getStudentstatus() {
            return studentstatus;
        }

        public void setStudentstatus(String studentstatus) {
            this.studentstatus = studentstatus;
        }

        /**
         * Builds a page label from slideindex alone, such as 第3页 (page 3) for slideindex 3, or 第0页
         * if slideindex was never set. Any list or picker that renders entries through toString
         * shows only the slide position. Two questions on the same slide therefore get identical
         * labels.
         */
        @Override
        public String toString() {
            return "第" + getSlideindex() + "页";
        }
    }
}

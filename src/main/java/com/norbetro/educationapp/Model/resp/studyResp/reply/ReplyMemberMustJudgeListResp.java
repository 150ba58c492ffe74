/*
 * Holds a reply whose payload is a list of DataBean rows, each with a discuss id, a group id, a
 * thsis file name and id, several int scores, slide, chat and title counts, a lasttime value and a
 * slideImage String. The envelope and its own empty ErrorsBean follow the pattern of the other
 * reply classes. Accessors read and write fields directly, and no value is derived from another.
 */
package com.norbetro.educationapp.Model.resp.studyResp.reply;

import java.io.Serializable;
import java.util.List;

public class ReplyMemberMustJudgeListResp implements Serializable {

    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * Returned by reference from getData, so changes through the returned list change this object;
     * it is null until setData is called.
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

        private String discussid;
        private String groupid;
        private String thsisfilename;
        private String thsisfileid;
        private int reportscore;
        private int thsisscore;
        /**
         * Not derived from reportscore and thsisscore: setting those to 40 and 50 leaves
         * totlescore at 0 until it is set itself.
         */
        private int totlescore;
        /**
         * An int, so it holds whole numbers only; an average such as 87.5 must be rounded or
         * truncated by whoever sets it.
         */
        private int evalutevagscore;
        /**
         * slidecount, chatcount and titlecount are independent counts; none is checked against the
         * others or against any list length.
         */
        private int slidecount;
        private int chatcount;
        /**
         * An int with no unit fixed by this class; it is stored and returned unchanged.
         */
        private int lasttime;
        private int titlecount;
        /**
         * The only camel-cased field in these classes; its accessors are getSlideImage and
         * setSlideImage, so JavaBeans-style tools see the property as slideImage, unlike the
         * all-lowercase names beside it.
         */
        private String slideImage;

        public String getDiscussid() {
            return discussid;
        }

        public void setDiscussid(String discussid) {
            this.discussid = discussid;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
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

        public int getTotlescore() {
            return totlescore;
        }

        public void setTotlescore(int totlescore) {
            this.totlescore = totlescore;
        }

        public int getEvalutevagscore() {
            return evalutevagscore;
        }

        public void setEvalutevagscore(int evalutevagscore) {
            this.evalutevagscore = evalutevagscore;
        }

        public int getSlidecount() {
            return slidecount;
        }

        public void setSlidecount(int slidecount) {
            this.slidecount = slidecount;
        }

        public int getChatcount() {
            return chatcount;
        }

        public void setChatcount(int chatcount) {
            this.chatcount = chatcount;
        }

        public int getLasttime() {
            return lasttime;
        }

        public void setLasttime(int lasttime) {
            this.lasttime = lasttime;
        }

        public int getTitlecount() {
            return titlecount;
        }

        public void setTitlecount(int titlecount) {
            this.titlecount = titlecount;
        }

        public String getSlideImage() {
            return slideImage;
        }

        public void setSlideImage(String slideImage) {
            this.slideImage = slideImage;
        }
    }
}

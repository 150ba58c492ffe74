/*
 * Holds a reply whose payload is a list of DataBean rows, each with a group id, chat id, slide id
 * and index, an answer date, status and read-status numbers, the content, user type and user name
 * of a last chat message, and a slide URL. The envelope fields match those of the other reply
 * classes but belong to this class alone, including its own empty ErrorsBean. Every accessor reads
 * or writes one field directly, with no validation or copying.
 */
package com.norbetro.educationapp.Model.resp.studyResp.reply;

import java.io.Serializable;
import java.util.List;

public class ReplyGroupReceiveQuestionResp implements Serializable {

    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * The list reference is stored as passed in; for the object to serialize, the concrete list
     * given to setData must itself be serializable.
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

    /**
     * Returns the stored reference, not a copy, so adding or removing rows through it changes this
     * object's data.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class ErrorsBean implements Serializable {
    }

    public static class DataBean implements Serializable {

        private String groupid;
        private int ismust;
        private String chatid;
        private String slideid;
        /**
         * An int here, while ReplyJudgeSlideResp.SlideBean keeps slideindex as a String, so moving
         * an index between the two needs a conversion.
         */
        private int slideindex;
        private String answerdate;
        /**
         * status and readstatus are two independent ints; neither setter checks a range or updates
         * the other.
         */
        private int status;
        private int readstatus;
        /**
         * The three lastchat fields are set one by one and nothing keeps them consistent, so if
         * callers set them separately the content of one message can sit beside the user name from
         * another.
         */
        private String lastchatcontent;
        private int lastchatusertype;
        private String lastchatusername;
        /**
         * A plain String; no URL parsing or checking happens here.
         */
        private String slideurl;

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public int getIsmust() {
            return ismust;
        }

        public void setIsmust(int ismust) {
            this.ismust = ismust;
        }

        public String getChatid() {
            return chatid;
        }

        public void setChatid(String chatid) {
            this.chatid = chatid;
        }

        public String getSlideid() {
            return slideid;
        }

        public void setSlideid(String slideid) {
            this.slideid = slideid;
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

        public int getReadstatus() {
            return readstatus;
        }

        public void setReadstatus(int readstatus) {
            this.readstatus = readstatus;
        }

        public String getLastchatcontent() {
            return lastchatcontent;
        }

        public void setLastchatcontent(String lastchatcontent) {
            this.lastchatcontent = lastchatcontent;
        }

        public int getSlideindex() {
            return slideindex;
        }

        public void setSlideindex(int slideindex) {
            this.slideindex = slideindex;
        }

        public int getLastchatusertype() {
            return lastchatusertype;
        }

        public void setLastchatusertype(int lastchatusertype) {
            this.lastchatusertype = lastchatusertype;
        }

        public String getLastchatusername() {
            return lastchatusername;
        }

        public void setLastchatusername(String lastchatusername) {
            this.lastchatusername = lastchatusername;
        }

        public String getSlideurl() {
            return slideurl;
        }

        public void setSlideurl(String slideurl) {
            this.slideurl = slideurl;
        }
    }
}

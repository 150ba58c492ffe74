/*
 * Holds a reply whose payload is a list of SlideBean rows, each with a slide id, a chat id and a
 * slide index, all as Strings. The envelope fields and the empty ErrorsBean follow the same
 * pattern as the other reply classes, and each accessor reads or writes one field directly.
 */
package com.norbetro.educationapp.Model.resp.studyResp.reply;

import java.io.Serializable;
import java.util.List;

public class ReplyJudgeSlideResp implements Serializable {

    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * Unlike the sibling reply classes, the list element type is named SlideBean, so code written
     * against a DataBean element must change for this class.
     */
    private List<SlideBean> data;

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

    public List<SlideBean> getData() {
        return data;
    }

    public void setData(List<SlideBean> data) {
        this.data = data;
    }

    public static class ErrorsBean implements Serializable {
    }

    public static class SlideBean implements Serializable {

        private String slideid;
        private String chatid;
        /**
         * A String here, so using it as a number needs parsing: "3" gives 3 with Integer.parseInt,
         * while a non-numeric or null value makes parseInt throw NumberFormatException.
         */
        private String slideindex;

        public String getSlideid() {
            return slideid;
        }

        public void setSlideid(String slideid) {
            this.slideid = slideid;
        }

        public String getChatid() {
            return chatid;
        }

        public void setChatid(String chatid) {
            this.chatid = chatid;
        }

        public String getSlideindex() {
            return slideindex;
        }

        public void setSlideindex(String slideindex) {
            this.slideindex = slideindex;
        }
    }
}

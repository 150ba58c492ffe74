/*
 * Maps the chat reply as an envelope with one DataBean per message. Each message names its sender
 * by id and by role number, states whether it is text or a picture, and carries the content, a
 * picture flag and a send time. All fields have getters and setters, and only the nested types are
 * Serializable.
 */
package com.norbetro.educationapp.Model.resp.studyResp.evaluation;

import java.io.Serializable;
import java.util.List;

/**
 * The chat between an answer's owner and its evaluator (and the teacher).
 * chatuser: 1 owner, 2 evaluator, 3 teacher; chattype: 1 text, 2 picture.
 */
public class EvaluationChatMsgResp {

    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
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

    /**
     * Messages keep the order of the data list; this class does no sorting by senddate.
     */
    public static class DataBean implements Serializable {
        /**
         * chatuserid names the sender directly while chatuser only gives the role, so two messages
         * with the same role can still come from different people.
         */
        private String chatuserid;
        /**
         * Both codes are plain ints; a missing value reads 0, which matches none of the listed
         * codes, so a reader switching on them should handle 0.
         */
        private int chatuser;
        private int chattype;
        private String chatcontent;
        private String havepic;
        /**
         * A long, so values beyond the int range fit; this class fixes no unit for it.
         */
        private long senddate;

        public String getChatuserid() {
            return chatuserid;
        }

        public void setChatuserid(String chatuserid) {
            this.chatuserid = chatuserid;
        }

        public int getChatuser() {
            return chatuser;
        }

        public void setChatuser(int chatuser) {
            this.chatuser = chatuser;
        }

        public int getChattype() {
            return chattype;
        }

        public void setChattype(int chattype) {
            this.chattype = chattype;
        }

        public String getChatcontent() {
            return chatcontent;
        }

        public void setChatcontent(String chatcontent) {
            this.chatcontent = chatcontent;
        }

        public String getHavepic() {
            return havepic;
        }

        public void setHavepic(String havepic) {
            this.havepic = havepic;
        }

        public long getSenddate() {
            return senddate;
        }

        public void setSenddate(long senddate) {
            this.senddate = senddate;
        }

    }

}

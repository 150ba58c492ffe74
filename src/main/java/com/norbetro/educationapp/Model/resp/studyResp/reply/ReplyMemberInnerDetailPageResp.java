/*
 * Lists a per-asker summary for one page of a member's work. The envelope wraps DataBean, whose
 * page totals sit beside a list of ListBean rows, and each row names one asker's thread by chatid
 * with its own counts. Accessors store and return every field unchanged, and each nested class
 * implements Serializable so the graph serializes as one unit.
 */
package com.norbetro.educationapp.Model.resp.studyResp.reply;

import java.io.Serializable;
import java.util.List;

/**
 * A member's answers on one page, per asker
 * (mdiscuss/discussdata/getstudentingroupslide).
 */
public class ReplyMemberInnerDetailPageResp implements Serializable {

    private long servertime;
    private int code;
    private String msg;
    /**
     * ErrorsBean has no fields, so anything stored here carries nothing beyond being non-null.
     */
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * data stays null until setData runs, so code reading getData().getList() must guard both
     * levels.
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
     * DataBean and ListBean both hold titlecount and chatcount, and the page-level pair is set on
     * its own. It is not summed from the rows: rows with chatcount 2 and 3 do not force 5 here.
     */
    public static class DataBean implements Serializable {

        private int titlecount;
        private int chatcount;
        private List<ListBean> list;

        public int getTitlecount() {
            return titlecount;
        }

        public void setTitlecount(int titlecount) {
            this.titlecount = titlecount;
        }

        public int getChatcount() {
            return chatcount;
        }

        public void setChatcount(int chatcount) {
            this.chatcount = chatcount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            /**
             * chatid is a String and nothing checks it for uniqueness, so two rows with the same
             * chatid stay as two separate entries in list.
             */
            private String chatid;
            private String username;
            private int titlecount;
            private int chatcount;

            public String getChatid() {
                return chatid;
            }

            public void setChatid(String chatid) {
                this.chatid = chatid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public int getTitlecount() {
                return titlecount;
            }

            public void setTitlecount(int titlecount) {
                this.titlecount = titlecount;
            }

            public int getChatcount() {
                return chatcount;
            }

            public void setChatcount(int chatcount) {
                this.chatcount = chatcount;
            }
        }
    }
}

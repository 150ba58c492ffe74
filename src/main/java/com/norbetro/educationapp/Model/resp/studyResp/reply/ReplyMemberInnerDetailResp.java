/*
 * Carries a member's per-page answer summary within a group. The envelope holds DataBean, which
 * keeps group-wide and member totals, activitylimit, and a list of ListBean rows, one per page,
 * each with the page's id, index, image and its own counts. Accessors store and return values
 * unchanged, and every nested level implements Serializable.
 */
package com.norbetro.educationapp.Model.resp.studyResp.reply;

import java.io.Serializable;
import java.util.List;

/**
 * A member's answers inside the group, page by page
 * (mdiscuss/discussdata/getstudentingrouplist); activitylimit is a percentage.
 */
public class ReplyMemberInnerDetailResp implements Serializable {

    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * Null until set, so calling getData().getActivitylimit() on an unset response throws
     * NullPointerException.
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

    public static class DataBean implements Serializable {

        /**
         * groupchatcount appears both here and on each ListBean, and the two are set separately,
         * so this total is never recomputed from the rows.
         */
        private int groupchatcount;
        private int chatcount;
        /**
         * As an int it holds whole percents only: 60 stands for 60 percent and 62.5 cannot be
         * kept. It reads 0 when never set.
         */
        private int activitylimit;
        private List<ListBean> list;

        public int getGroupchatcount() {
            return groupchatcount;
        }

        public void setGroupchatcount(int groupchatcount) {
            this.groupchatcount = groupchatcount;
        }

        public int getChatcount() {
            return chatcount;
        }

        public void setChatcount(int chatcount) {
            this.chatcount = chatcount;
        }

        public int getActivitylimit() {
            return activitylimit;
        }

        public void setActivitylimit(int activitylimit) {
            this.activitylimit = activitylimit;
        }

        /**
         * Returns the live list, so sorting it in place reorders the rows for every holder of the
         * same instance.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One page row; its int counts read 0 and its String fields read null when they were never
         * set.
         */
        public static class ListBean implements Serializable {

            private String slideid;
            /**
             * slideindex is a String here, so sorting rows with String.compareTo puts "10" before
             * "9". For page order, parse it with Integer.parseInt first, which throws
             * NumberFormatException on a non-numeric value.
             */
            private String slideindex;
            private String chatid;
            /**
             * slideImage is stored exactly as given; the bean neither checks nor resolves it.
             */
            private String slideImage;
            private int groupchatcount;
            private String username;
            private int chatcount;

            public String getSlideid() {
                return slideid;
            }

            public void setSlideid(String slideid) {
                this.slideid = slideid;
            }

            public String getSlideindex() {
                return slideindex;
            }

            public void setSlideindex(String slideindex) {
                this.slideindex = slideindex;
            }

            public String getChatid() {
                return chatid;
            }

            public void setChatid(String chatid) {
                this.chatid = chatid;
            }

            public String getSlideImage() {
                return slideImage;
            }

            public void setSlideImage(String slideImage) {
                this.slideImage = slideImage;
            }

            public int getGroupchatcount() {
                return groupchatcount;
            }

            public void setGroupchatcount(int groupchatcount) {
                this.groupchatcount = groupchatcount;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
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

/*
 * Holds a member's activity on one thesis. The envelope carries DataBean with groupname, time and
 * count totals, and slidelist, where each SlidelistBean is one page with its thread id, image,
 * asker name, counts, time and checkstatus. Accessors store and return values unchanged and
 * compute or check none of them, and every nested class implements Serializable.
 */
package com.norbetro.educationapp.Model.resp.studyResp.reply;

import java.io.Serializable;
import java.util.List;

/**
 * What a member did on one must-review thesis
 * (mdiscuss/discussdata/getstudentmustdiscussdetail): reading time in seconds, pages read of all pages,
 * questions asked, and each page.
 */
public class ReplyMemberJudgeDetailResp implements Serializable {

    private long servertime;
    private int code;
    private String msg;
    /**
     * ErrorsBean has no fields, so this holds only whether an instance is present.
     */
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * Null until set, and every figure below is read through it.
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

        private String groupname;
        /**
         * An int count of seconds, so 3725 reads as 1 h 2 min 5 s: 3725 / 3600 = 1, the remainder
         * 125 / 60 = 2, and 5 is left. An int holds up to 2147483647.
         */
        private int lasttime;
        /**
         * slidecount and titlecount are kept as given and not counted from slidelist, so
         * slidelist.size() may differ from slidecount. Dividing two of these ints truncates: 3 / 8
         * gives 0, so a percentage needs 3 * 100 / 8 = 37 or double arithmetic.
         */
        private int slidecount;
        private int titlecount;
        private int chatcount;
        private List<SlidelistBean> slidelist;

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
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

        /**
         * Returns the stored list, not a copy; it is null when never set, so a missing page list
         * and an empty one look different to callers.
         */
        public List<SlidelistBean> getSlidelist() {
            return slidelist;
        }

        public void setSlidelist(List<SlidelistBean> slidelist) {
            this.slidelist = slidelist;
        }

        /**
         * checkstatus 1 = the question is not handled yet.
         */
        public static class SlidelistBean implements Serializable {

            /**
             * slideid and chatid are Strings and slideindex is an int, so a row names its page in
             * two ways, and nothing checks that they agree.
             */
            private String slideid;
            private String chatid;
            private int slideindex;
            private String slideImage;
            private String username;
            private int chatcount;
            /**
             * lasttime on a row is set apart from DataBean.lasttime, so summing the rows need not
             * give the total, and int addition wraps silently past 2147483647.
             */
            private int lasttime;
            /**
             * A row built without setCheckstatus reads 0, not 1, so it does not match the
             * not-handled value. Test with == 1 rather than with any nonzero check, since other
             * values are not described.
             */
            private int checkstatus;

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

            public int getSlideindex() {
                return slideindex;
            }

            public void setSlideindex(int slideindex) {
                this.slideindex = slideindex;
            }

            public String getSlideImage() {
                return slideImage;
            }

            public void setSlideImage(String slideImage) {
                this.slideImage = slideImage;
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

            public int getLasttime() {
                return lasttime;
            }

            public void setLasttime(int lasttime) {
                this.lasttime = lasttime;
            }

            public int getCheckstatus() {
                return checkstatus;
            }

            public void setCheckstatus(int checkstatus) {
                this.checkstatus = checkstatus;
            }
        }
    }
}

/*
 * Response wrapper for a class's PPT slide list. It uses the same envelope of code, msg, errors,
 * row count, version, update date, author and server time, around a DataBean with an int
 * teacherposition and a list of SlideBean entries. Each SlideBean describes one slide through ids,
 * counts, dates and int flags. There is no logic beyond getters and setters, so anything derived,
 * such as which slide is current, must be worked out by the caller from the raw fields.
 */
package com.norbetro.educationapp.Model.resp.courseResp;

import java.util.List;

/**
 * 课堂PPT幻灯片列表数据
 */

public class OnCoursePPTSlideResp {

    /**
     * Primitive int, so an absent code reads as 0.
     */
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    /**
     * Null until set; getData().getSlidelist() throws a NullPointerException when data is missing.
     */
    private DataBean data;
    private String updatedate;
    private String author;
    /**
     * Primitive long; an absent server time reads as 0.
     */
    private long servertime;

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
     * Declares no fields, so it carries no error detail.
     */
    public static class ErrorsBean {
    }

    public static class DataBean {

        /**
         * Primitive int, so an unset teacher position reads 0 and cannot be told apart from a real
         * 0.
         */
        private int teacherposition;
        /**
         * Null until set and possibly empty; iterate only after a null check.
         */
        private List<SlideBean> slidelist;

        public int getTeacherposition() {
            return teacherposition;
        }

        public void setTeacherposition(int teacherposition) {
            this.teacherposition = teacherposition;
        }

        public List<SlideBean> getSlidelist() {
            return slidelist;
        }

        public void setSlidelist(List<SlideBean> slidelist) {
            this.slidelist = slidelist;
        }

        /**
         * One slide. Its counts come in two kinds: questioncount is an int, while chatcount,
         * sendcount, sendquestioncount, allchatcount, seecount and notdealcount are Strings, so
         * any arithmetic on them needs parsing first and must handle null or non-numeric text.
         */
        public static class SlideBean {

            private String chatcount;
            private String fileid;
            private String pptslideid;
            private int questioncount;
            private String sendcount;
            /**
             * The send start and end dates, like lasttime, seelasttime and teachingtime, are kept
             * as Strings with no format enforced here, so comparing them as times requires
             * parsing.
             */
            private String sendenddate;
            private String sendstartdate;
            /**
             * A primitive int, unlike the String ids fileid, pptslideid and teachingid.
             */
            private int slideid;
            private String teachingid;
            private String sendquestioncount;
            private String allchatcount;
            private String teachingtime;
            /**
             * iscomplete and iscurrent are int flags, so an unset one reads 0.
             */
            private int iscomplete;
            private String havepic;
            /**
             * slideindex and slideposition are separate ints; nothing here links them to each
             * other or to teacherposition.
             */
            private int slideindex;
            private int iscurrent;
            private int slideposition;
            private String seecount;
            private String lasttime;
            private String seelasttime;
            private String notdealcount;

            public int getSlideid() {
                return slideid;
            }

            public void setSlideid(int slideid) {
                this.slideid = slideid;
            }

            /**
             * Returns the raw String; no conversion to a time happens here.
             */
            public String getLasttime() {
                return lasttime;
            }

            public void setLasttime(String lasttime) {
                this.lasttime = lasttime;
            }

            public String getSeelasttime() {
                return seelasttime;
            }

            public void setSeelasttime(String seelasttime) {
                this.seelasttime = seelasttime;
            }

            public String getSeecount() {
                return seecount;
            }

            public void setSeecount(String seecount) {
                this.seecount = seecount;
            }

            public String getChatcount() {
                return chatcount;
            }

            public void setChatcount(String chatcount) {
                this.chatcount = chatcount;
            }

            public int getSlideindex() {
                return slideindex;
            }

            public void setSlideindex(int slideindex) {
                this.slideindex = slideindex;
            }


            public int getQuestioncount() {
                return questioncount;
            }

            public void setQuestioncount(int questioncount) {
                this.questioncount = questioncount;
            }

            public String getTeachingid() {
                return teachingid;
            }

            public void setTeachingid(String teachingid) {
                this.teachingid = teachingid;
            }


            /**
             * Returns the text as stored and leaves conversion to a number to the caller;
             * Integer.parseInt throws on null or non-numeric text.
             */
            public String getSendquestioncount() {
                return sendquestioncount;
            }

            public void setSendquestioncount(String sendquestioncount) {
                this.sendquestioncount = sendquestioncount;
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


            public String getSendcount() {
                return sendcount;
            }

            public void setSendcount(String sendcount) {
                this.sendcount = sendcount;
            }

            public String getSendstartdate() {
                return sendstartdate;
            }

            public void setSendstartdate(String sendstartdate) {
                this.sendstartdate = sendstartdate;
            }

            public String getSendenddate() {
                return sendenddate;
            }

            public void setSendenddate(String sendenddate) {
                this.sendenddate = sendenddate;
            }

            public String getAllchatcount() {
                return allchatcount;
            }

            public void setAllchatcount(String allchatcount) {
                this.allchatcount = allchatcount;
            }


            public String getNotdealcount() {
                return notdealcount;
            }

            public void setNotdealcount(String notdealcount) {
                this.notdealcount = notdealcount;
            }

            public int getIscomplete() {
                return iscomplete;
            }

            public void setIscomplete(int iscomplete) {
                this.iscomplete = iscomplete;
            }

            public String getTeachingtime() {
                return teachingtime;
            }

            public void setTeachingtime(String teachingtime) {
                this.teachingtime = teachingtime;
            }

            public int getIscurrent() {
                return iscurrent;
            }

            public void setIscurrent(int iscurrent) {
                this.iscurrent = iscurrent;
            }

            public String getHavepic() {
                return havepic;
            }

            public void setHavepic(String havepic) {
                this.havepic = havepic;
            }

            /**
             * The getters and setters copy values straight through, so setting slideposition does
             * not update slideindex or iscurrent.
             */
            public int getSlideposition() {
                return slideposition;
            }

            public void setSlideposition(int slideposition) {
                this.slideposition = slideposition;
            }

        }
    }
}

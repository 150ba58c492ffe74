/*
 * Holds a paged server reply: an envelope (server time, code, message, errors, row count, version,
 * update date, author) wrapping a list of DataBean entries. Each entry carries one question's
 * identifiers, answer state, timing values and an optional list of OptionlistBean choices. Every
 * class here is a plain mutable holder whose fields start at Java defaults (0, false or null).
 * Each setter stores the given value or reference with no check or copy. All four classes
 * implement Serializable, so a whole reply graph can go through Java serialization, provided the
 * List implementations placed in data and optionlist are serializable too.
 */
package com.norbetro.educationapp.Model.resp.courseResp;

import java.io.Serializable;
import java.util.List;

public class OnCourseResp implements Serializable{

    /**
     * Primitive long, so a reply that never sets it reads as 0 rather than null, and callers
     * cannot tell "unset" from a real zero.
     */
    private long servertime;
    /**
     * The int code defaults to 0 when unset; this class gives no value any meaning, so checks on
     * it belong to callers.
     */
    private int code;
    private String msg;
    private ErrorsBean errors;
    /**
     * Nothing here keeps totalrows in step with the size of data; a page of 10 entries out of 50
     * would hold totalrows 50 and a list of size 10.
     */
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * Null until setData runs, so callers must check for null before iterating.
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
        // Returns the stored list itself, so adding or removing entries through it changes this
        // object's contents.
        return data;
    }

    public void setData(List<DataBean> data) {
        // Keeps the caller's list reference; later changes the caller makes to that list also show
        // up here.
        this.data = data;
    }

    /**
     * Declares no fields, so getErrors yields either null or an object with no data; it still
     * implements Serializable, so a non-null value does not stop the outer reply from serializing.
     */
    public static class ErrorsBean implements Serializable {
    }

    /**
     * One question entry. Most fields are plain Strings even where the names suggest numbers or
     * dates, so any numeric or date use requires the caller to parse them and handle null or bad
     * text.
     */
    public static class DataBean implements Serializable{

        private int questionid;
        private int questiontype;
        private String rightanswer;
        /**
         * Stored as a double, so a score such as 2.5 survives as 2.5, unlike the int-typed fields
         * around it.
         */
        private double score;
        private int ranking;
        private String questiontitle;
        private String fatherquestionid;
        private String sourceid;
        private String slideid;
        private String slideindex;
        private String teachingid;
        private String sendflag;
        private String courseid;
        private String fileid;
        private String pptslideid;
        private String addinquestionid;
        /**
         * Unlike the String sendflag above, this flag is an int; the two follow different types,
         * and comparisons must match each one's type.
         */
        private int sendanswerflag;
        private String sendanswerdate;
        private int answertimelimit;
        private String minanswertime;
        private int disorderflag;
        private String answercontent;
        private String examscores;
        private String itemdesc;

        /**
         * Boxed Long, so it can be null; assigning getAnswerid() to a primitive long when it is
         * null throws NullPointerException.
         */
        private Long answerid;
        private String avglasttime;
        private String scorerate;
        private String lasttime;
        private int answerstatus;
        private String havepic;
        private String optiondata;
        private String questioncontent;
        private String options;
        private String analysis;
        /**
         * Structured choices for the question; it sits alongside the String options and optiondata
         * fields, and nothing here keeps these in agreement.
         */
        private List<OptionlistBean> optionlist;

        private String childrenquestion;
        /**
         * Primitive long, so an unset senddate reads 0, while the boxed starttime below reads null
         * when unset.
         */
        private long senddate;
        private Long starttime;

        /**
         * Returns the boxed value unchanged, so null passes through to the caller.
         */
        public Long getStarttime() {
            return starttime;
        }

        /**
         * Accepts null, which clears the value back to its unset state.
         */
        public void setStarttime(Long starttime) {
            this.starttime = starttime;
        }

        public String getItemdesc() {
            return itemdesc;
        }

        public void setItemdesc(String itemdesc) {
            this.itemdesc = itemdesc;
        }

        public int getQuestionid() {
            return questionid;
        }

        public void setQuestionid(int questionid) {
            this.questionid = questionid;
        }

        public int getQuestiontype() {
            return questiontype;
        }

        public void setQuestiontype(int questiontype) {
            this.questiontype = questiontype;
        }

        public String getRightanswer() {
            return rightanswer;
        }

        public void setRightanswer(String rightanswer) {
            this.rightanswer = rightanswer;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public String getQuestiontitle() {
            return questiontitle;
        }

        public void setQuestiontitle(String questiontitle) {
            this.questiontitle = questiontitle;
        }

        public String getFatherquestionid() {
            return fatherquestionid;
        }

        public void setFatherquestionid(String fatherquestionid) {
            this.fatherquestionid = fatherquestionid;
        }

        public String getSourceid() {
            return sourceid;
        }

        public void setSourceid(String sourceid) {
            this.sourceid = sourceid;
        }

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

        public String getTeachingid() {
            return teachingid;
        }

        public void setTeachingid(String teachingid) {
            this.teachingid = teachingid;
        }

        public String getSendflag() {
            return sendflag;
        }

        public void setSendflag(String sendflag) {
            this.sendflag = sendflag;
        }

        public String getCourseid() {
            return courseid;
        }

        public void setCourseid(String courseid) {
            this.courseid = courseid;
        }

        public String getFileid() {
            return fileid;
        }

        public void setFileid(String fileid) {
            this.fileid = fileid;
        }

        public String getPptslideid() {
            return pptslideid;
        }

        public void setPptslideid(String pptslideid) {
            this.pptslideid = pptslideid;
        }

        /**
         * Returns 0 when the value was never set; there is no null to signal absence.
         */
        public long getSenddate() {
            return senddate;
        }

        public void setSenddate(long senddate) {
            this.senddate = senddate;
        }

        public String getAddinquestionid() {
            return addinquestionid;
        }

        public void setAddinquestionid(String addinquestionid) {
            this.addinquestionid = addinquestionid;
        }

        public int getSendanswerflag() {
            return sendanswerflag;
        }

        public void setSendanswerflag(int sendanswerflag) {
            this.sendanswerflag = sendanswerflag;
        }

        public String getSendanswerdate() {
            return sendanswerdate;
        }

        public void setSendanswerdate(String sendanswerdate) {
            this.sendanswerdate = sendanswerdate;
        }

        public int getAnswertimelimit() {
            return answertimelimit;
        }

        public void setAnswertimelimit(int answertimelimit) {
            this.answertimelimit = answertimelimit;
        }

        public String getMinanswertime() {
            return minanswertime;
        }

        public void setMinanswertime(String minanswertime) {
            this.minanswertime = minanswertime;
        }

        public int getDisorderflag() {
            return disorderflag;
        }

        public void setDisorderflag(int disorderflag) {
            this.disorderflag = disorderflag;
        }

        public String getAnswercontent() {
            return answercontent;
        }

        public void setAnswercontent(String answercontent) {
            this.answercontent = answercontent;
        }

        public String getExamscores() {
            return examscores;
        }

        public void setExamscores(String examscores) {
            this.examscores = examscores;
        }

        /**
         * May return null; unbox only after a null check.
         */
        public Long getAnswerid() {
            return answerid;
        }

        public void setAnswerid(Long answerid) {
            this.answerid = answerid;
        }

        public String getAvglasttime() {
            return avglasttime;
        }

        public void setAvglasttime(String avglasttime) {
            this.avglasttime = avglasttime;
        }

        public String getScorerate() {
            return scorerate;
        }

        public void setScorerate(String scorerate) {
            this.scorerate = scorerate;
        }

        public String getLasttime() {
            return lasttime;
        }

        public void setLasttime(String lasttime) {
            this.lasttime = lasttime;
        }

        public int getAnswerstatus() {
            return answerstatus;
        }

        public void setAnswerstatus(int answerstatus) {
            this.answerstatus = answerstatus;
        }

        public String getHavepic() {
            return havepic;
        }

        public void setHavepic(String havepic) {
            this.havepic = havepic;
        }

        public String getOptiondata() {
            return optiondata;
        }

        public void setOptiondata(String optiondata) {
            this.optiondata = optiondata;
        }

        public String getChildrenquestion() {
            return childrenquestion;
        }

        public void setChildrenquestion(String childrenquestion) {
            this.childrenquestion = childrenquestion;
        }

        public String getQuestioncontent() {
            return questioncontent;
        }

        public void setQuestioncontent(String questioncontent) {
            this.questioncontent = questioncontent;
        }

        public String getOptions() {
            return options;
        }

        public void setOptions(String options) {
            this.options = options;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        /**
         * Returns the stored list itself, or null if none was set.
         */
        public List<OptionlistBean> getOptionlist() {
            return optionlist;
        }

        public void setOptionlist(List<OptionlistBean> optionlist) {
            this.optionlist = optionlist;
        }

        /**
         * One selectable option of a question, holding its index label, content text and two
         * boolean states.
         */
        public static class OptionlistBean implements Serializable{

            private String optionindex;
            private String optioncontent;
            /**
             * Primitive boolean defaulting to false, so an option whose correctness was never set
             * reads as not right.
             */
            private boolean isright;
            /**
             * Also defaults to false, so a fresh option starts unselected.
             */
            private boolean isselected;

            public String getOptionindex() {
                return optionindex;
            }

            public void setOptionindex(String optionindex) {
                this.optionindex = optionindex;
            }

            public String getOptioncontent() {
                return optioncontent;
            }

            public void setOptioncontent(String optioncontent) {
                this.optioncontent = optioncontent;
            }

            /**
             * Under JavaBeans naming, a boolean getter isX names property X, so isIsright exposes
             * a property named isright that matches the field; renaming it changes the name that
             * introspection-based code sees.
             */
            public boolean isIsright() {
                return isright;
            }

            public void setIsright(boolean isright) {
                this.isright = isright;
            }

            /**
             * Same naming pattern as isIsright, exposing the property isselected.
             */
            public boolean isIsselected() {
                return isselected;
            }

            /**
             * Sets only this option; nothing here clears other options in the same list, so
             * single-choice behaviour is left to the caller.
             */
            public void setIsselected(boolean isselected) {
                this.isselected = isselected;
            }
        }
    }
}

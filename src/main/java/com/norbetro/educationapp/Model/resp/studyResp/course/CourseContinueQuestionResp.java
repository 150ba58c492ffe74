/*
 * Holds one response that carries questions grouped by slide. Beside the usual header (server
 * time, code, message, row total, metadata) it has a list of DataBean slides. Each slide has its
 * own list of QuestionBean items, and each item may hold OptionlistBean choices. Every type here
 * implements Serializable, so a whole response, nested lists included, can go through Java
 * serialization provided the List objects placed in it are serializable too. Accessors store and
 * return references as given with no validation or copying; DataBean also exposes its fields
 * publicly, so both routes change the same state.
 */
package com.norbetro.educationapp.Model.resp.studyResp.course;

import java.io.Serializable;
import java.util.List;

/**
 * With no declared serialVersionUID, the JVM derives one from the class shape, as it does for each
 * nested class. Adding, removing or retyping a field therefore stops bytes written under the old
 * shape from deserializing.
 */
public class CourseContinueQuestionResp implements Serializable {

    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;

    /**
     * Held by reference only: mutating the list returned by getData, or any nested questions or
     * optionlist list, changes this response itself.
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

    /**
     * Has no fields, so errors can only signal something by being null or non-null.
     */
    public static class ErrorsBean implements Serializable {
    }

    /**
     * One slide: its id and index, a file size, a havepic text value and the questions attached to
     * that slide.
     */
    public static class DataBean implements Serializable{
        /**
         * These fields are public as well as having accessors, so code can write them directly and
         * bypass any rule later added to a setter.
         */
        public int slideid;
        public int slideindex;
        /**
         * An int, so the size it can hold tops out at 2,147,483,647.
         */
        public int filesize;
        public String havepic;

        public int getSlideid() {
            return slideid;
        }

        public void setSlideid(int slideid) {
            this.slideid = slideid;
        }

        public int getSlideindex() {
            return slideindex;
        }

        public void setSlideindex(int slideindex) {
            this.slideindex = slideindex;
        }

        public int getFilesize() {
            return filesize;
        }

        public void setFilesize(int filesize) {
            this.filesize = filesize;
        }

        public String getHavepic() {
            return havepic;
        }

        public void setHavepic(String havepic) {
            this.havepic = havepic;
        }

        public List<QuestionBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionBean> questions) {
            this.questions = questions;
        }

        /**
         * Declared after its accessors, which Java allows; like the other object fields it stays
         * null until set.
         */
        public  List<QuestionBean> questions;

        /**
         * A static nested class, so it keeps no link to an enclosing DataBean. Its own slideid and
         * slideindex are separate copies, and nothing here keeps them equal to the outer slide's
         * values.
         */
        public static class QuestionBean implements Serializable {

            private String analysis;
            private List<OptionlistBean> optionlist;
            /**
             * A boxed Long, so it may be null; unboxing it, as in long t = q.getStarttime(),
             * throws NullPointerException when it was never set. answerid behaves the same way.
             */
            private Long starttime;

            /**
             * Reads QuestionBean's own havepic field, declared just below, not DataBean's field of
             * the same name; a static nested class cannot reach outer instance fields.
             */
            public String getHavepic() {
                return havepic;
            }

            public void setHavepic(String havepic) {
                this.havepic = havepic;
            }

            private String havepic;

            private String questioncontent;

            /**
             * questionid is an int while fatherquestionid, sourceid and addinquestionid are
             * Strings, so linking a question to its parent or source by id needs a conversion.
             */
            private int questionid;
            private int questiontype;
            private String rightanswer;
            /**
             * score and examscores are separate doubles and scorerate is text; no relation among
             * the three is enforced here.
             */
            private double score;
            private int ranking;
            private String questiontitle;
            private String fatherquestionid;
            /**
             * A single String, not a list of QuestionBean, so any child structure in it has to be
             * parsed by the caller.
             */
            private String childrenquestion;
            private String sourceid;
            private int slideid;
            private int slideindex;
            private String teachingid;
            private String sendflag;
            private String courseid;
            private String fileid;
            private String pptslideid;
            /**
             * Dates, durations and limits (senddate, sendanswerdate, answertimelimit,
             * minanswertime, avglasttime, lasttime) are all unparsed text, so any timing
             * arithmetic must convert them first.
             */
            private String senddate;
            private String addinquestionid;
            private String sendanswerflag;
            private String sendanswerdate;
            private String answertimelimit;
            private String minanswertime;
            private String disorderflag;
            private double examscores;
            private Long answerid;
            private String avglasttime;
            private String scorerate;
            private String lasttime;
            private String answerstatus;
            private String answercontent;
            /**
             * Set independently of optionlist; nothing here keeps the two in step.
             */
            private String optiondata;

            public String getChildrenquestion() {
                return childrenquestion;
            }

            public void setChildrenquestion(String childrenquestion) {
                this.childrenquestion = childrenquestion;
            }

            public String getAnalysis() {
                return analysis;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public List<OptionlistBean> getOptionlist() {
                return optionlist;
            }

            public void setOptionlist(List<OptionlistBean> optionlist) {
                this.optionlist = optionlist;
            }

            public String getQuestioncontent() {
                return questioncontent;
            }

            public void setQuestioncontent(String questioncontent) {
                this.questioncontent = questioncontent;
            }

            public Long getStarttime() {
                return starttime;
            }

            public void setStarttime(Long starttime) {
                this.starttime = starttime;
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

            public int getSlideid() {
                return slideid;
            }

            public void setSlideid(int slideid) {
                this.slideid = slideid;
            }

            public int getSlideindex() {
                return slideindex;
            }

            public void setSlideindex(int slideindex) {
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

            public String getSenddate() {
                return senddate;
            }

            public void setSenddate(String senddate) {
                this.senddate = senddate;
            }

            public String getAddinquestionid() {
                return addinquestionid;
            }

            public void setAddinquestionid(String addinquestionid) {
                this.addinquestionid = addinquestionid;
            }

            public String getSendanswerflag() {
                return sendanswerflag;
            }

            public void setSendanswerflag(String sendanswerflag) {
                this.sendanswerflag = sendanswerflag;
            }

            public String getSendanswerdate() {
                return sendanswerdate;
            }

            public void setSendanswerdate(String sendanswerdate) {
                this.sendanswerdate = sendanswerdate;
            }

            public String getAnswertimelimit() {
                return answertimelimit;
            }

            public void setAnswertimelimit(String answertimelimit) {
                this.answertimelimit = answertimelimit;
            }

            public String getMinanswertime() {
                return minanswertime;
            }

            public void setMinanswertime(String minanswertime) {
                this.minanswertime = minanswertime;
            }

            public String getDisorderflag() {
                return disorderflag;
            }

            public void setDisorderflag(String disorderflag) {
                this.disorderflag = disorderflag;
            }

            public String getAnswercontent() {
                return answercontent;
            }

            public void setAnswercontent(String answercontent) {
                this.answercontent = answercontent;
            }

            public double getExamscores() {
                return examscores;
            }

            public void setExamscores(double examscores) {
                this.examscores = examscores;
            }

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

            public String getAnswerstatus() {
                return answerstatus;
            }

            public void setAnswerstatus(String answerstatus) {
                this.answerstatus = answerstatus;
            }

            public String getOptiondata() {
                return optiondata;
            }

            public void setOptiondata(String optiondata) {
                this.optiondata = optiondata;
            }

            /**
             * One answer choice: its index label, its text, whether it is the right choice and
             * whether it is currently selected.
             */
            public static class OptionlistBean implements Serializable{

                private String optionindex;
                private String optioncontent;
                /**
                 * Primitive booleans, so a choice that was never set reads as neither right nor
                 * selected.
                 */
                private boolean isright;
                private boolean isselected;

                /**
                 * The accessor pair is named isSelect/setSelect while the field is isselected.
                 * Under JavaBeans naming the property is therefore "select", whereas a field-based
                 * mapper sees "isselected"; renaming either side changes which name a mapper will
                 * match.
                 */
                public boolean isSelect() {
                    return isselected;
                }

                public void setSelect(boolean select) {
                    isselected = select;
                }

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
                 * Under JavaBeans boolean naming this getter yields the property "isright", which
                 * matches the field name, unlike the select pair above.
                 */
                public boolean isIsright() {
                    return isright;
                }

                public void setIsright(boolean isright) {
                    this.isright = isright;
                }
            }
        }
    }
}

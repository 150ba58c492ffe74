/*
 * Holds a list of question records with the same envelope of code, message, server time, row count
 * and version. Each record carries its text, type, score, answers and flags, plus a nested list of
 * options. Every class here implements Serializable, so an instance can be written with Java
 * object serialization provided each List it holds is itself serializable. The classes only store
 * values: setters keep the reference or value passed and getters return it, with no validation,
 * defaults or copying, and no call order is required.
 */
package com.norbetro.educationapp.Model.resp.studyResp.exam;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes it and makes previously serialized instances fail to
 * deserialize with InvalidClassException.
 */
public class ExamQuesitonResp implements Serializable {

    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * List fields are serialized with their contents, so the runtime list must be serializable, as
     * ArrayList is; one that is not makes writeObject throw NotSerializableException. The list may
     * also be null or empty, and callers iterating it must handle both.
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
     * Returns the stored list itself, not a copy, so adding or removing records through the result
     * changes this response.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Must implement Serializable even though it is empty, because the outer errors field would
     * otherwise make serialization fail whenever errors is non-null.
     */
    public static class ErrorsBean implements Serializable {
    }

    /**
     * Static nested class, serializable apart from the outer response, so a single record can be
     * written or passed on without its envelope.
     */
    public static class DataBean implements Serializable {

        private String questionid;
        private String answerid;
        private int questiontype;
        private String questiontitle;
        private String questioncontent;
        /**
         * score is a double, so fractional points such as 2.5 are kept; scorerate further down is
         * a String and is not computed from score.
         */
        private double score;
        private int istimeout;
        /**
         * istimeout and lasttime are ints stored independently; nothing here sets istimeout from
         * lasttime or timelimit.
         */
        private int lasttime;
        private String rightanswer;
        private String wronganswer;
        /**
         * options holds text while optionlist holds OptionlistBean entries; the class keeps both
         * without linking them, so updating one leaves the other unchanged.
         */
        private String options;
        private String examscores;
        private String answerlist;
        private String analysis;
        /**
         * havepic is a String, while most other flag-like fields in this class are int.
         */
        private String havepic;
        private String testid;
        private String answercontent;
        private int ranking;
        /**
         * fileurls and blankanswerlist hold String lists and are null until set.
         */
        private List<String> fileurls;
        private List<String> blankanswerlist;
        private List<OptionlistBean> optionlist;
        private int timelimit;
        /**
         * These flags are int here but String in ExamAnalysisResp.DataBean, and testid and
         * sourceid also swap types between the two classes. Values copied across need converting,
         * for example Integer.parseInt("1") one way and String.valueOf(1) the other.
         */
        private int caseflag;
        private int scoreflag;
        private int pasteflag;
        private int randomflag;
        private int timeflag;
        private int isanswer;
        private int answerflag;
        private int resultflag;
        private String startdate;
        private String enddate;
        private String testname;
        private String fatherquestionid;
        private int sourceid;
        private String courseid;
        private int disorderflag;
        private String scorerate;

        public int getTimelimit() {
            return timelimit;
        }

        public void setTimelimit(int timelimit) {
            this.timelimit = timelimit;
        }

        public int getCaseflag() {
            return caseflag;
        }

        public void setCaseflag(int caseflag) {
            this.caseflag = caseflag;
        }

        public int getScoreflag() {
            return scoreflag;
        }

        public void setScoreflag(int scoreflag) {
            this.scoreflag = scoreflag;
        }

        public int getPasteflag() {
            return pasteflag;
        }

        public void setPasteflag(int pasteflag) {
            this.pasteflag = pasteflag;
        }

        public int getRandomflag() {
            return randomflag;
        }

        public void setRandomflag(int randomflag) {
            this.randomflag = randomflag;
        }

        public int getTimeflag() {
            return timeflag;
        }

        public void setTimeflag(int timeflag) {
            this.timeflag = timeflag;
        }

        public int getAnswerflag() {
            return answerflag;
        }

        public void setAnswerflag(int answerflag) {
            this.answerflag = answerflag;
        }

        public int getResultflag() {
            return resultflag;
        }

        public void setResultflag(int resultflag) {
            this.resultflag = resultflag;
        }

        public String getTestname() {
            return testname;
        }

        public void setTestname(String testname) {
            this.testname = testname;
        }

        /**
         * Accessor names here differ from the field spelling. Under the JavaBeans convention,
         * getHavePic defines a property named havePic, getBlankAnswerList one named
         * blankAnswerList and getIsAnswer one named isAnswer, while the fields are havepic,
         * blankanswerlist and isanswer.
         */
        public String getHavePic() {
            return havepic;
        }

        public void setHavePic(String havepic) {
            this.havepic = havepic;
        }

        public List<String> getBlankAnswerList() {
            return blankanswerlist;
        }

        public void setBlankAnswerList(List<String> blankanswerlist) {
            this.blankanswerlist = blankanswerlist;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public int getIsAnswer() {
            return isanswer;
        }

        public void setIsAnswer(int isanswer) {
            this.isanswer = isanswer;
        }

        public int getIstimeout() {
            return istimeout;
        }

        public void setIstimeout(int istimeout) {
            this.istimeout = istimeout;
        }

        public String getWronganswer() {
            return wronganswer;
        }

        public void setWronganswer(String wronganswer) {
            this.wronganswer = wronganswer;
        }

        public String getAnswerid() {
            return answerid;
        }

        public void setAnswerid(String answerid) {
            this.answerid = answerid;
        }

        public List<String> getFileurls() {
            return fileurls;
        }

        public void setFileurls(List<String> fileurls) {
            this.fileurls = fileurls;
        }

        public String getQuestionid() {
            return questionid;
        }

        public void setQuestionid(String questionid) {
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

        /**
         * Stored as a String; nothing here checks that it matches the questionid of another record
         * in the list.
         */
        public String getFatherquestionid() {
            return fatherquestionid;
        }

        public void setFatherquestionid(String fatherquestionid) {
            this.fatherquestionid = fatherquestionid;
        }

        public int getSourceid() {
            return sourceid;
        }

        public void setSourceid(int sourceid) {
            this.sourceid = sourceid;
        }

        public String getCourseid() {
            return courseid;
        }

        public void setCourseid(String courseid) {
            this.courseid = courseid;
        }

        public int getDisorderflag() {
            return disorderflag;
        }

        public void setDisorderflag(int disorderflag) {
            this.disorderflag = disorderflag;
        }

        public String getScorerate() {
            return scorerate;
        }

        public void setScorerate(String scorerate) {
            this.scorerate = scorerate;
        }

        public String getAnswerlist() {
            return answerlist;
        }

        public void setAnswerlist(String answerlist) {
            this.answerlist = answerlist;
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

        public int getLasttime() {
            return lasttime;
        }

        public void setLasttime(int lasttime) {
            this.lasttime = lasttime;
        }

        public String getExamscores() {
            return examscores;
        }

        public void setExamscores(String examscores) {
            this.examscores = examscores;
        }

        public String getAnswercontent() {
            return answercontent;
        }

        public void setAnswercontent(String answercontent) {
            this.answercontent = answercontent;
        }

        public String getTestid() {
            return testid;
        }

        public void setTestid(String testid) {
            this.testid = testid;
        }

        /**
         * Returns the stored list reference, so changes made to the options through it apply to
         * this record.
         */
        public List<OptionlistBean> getOptionlist() {
            return optionlist;
        }

        public void setOptionlist(List<OptionlistBean> optionlist) {
            this.optionlist = optionlist;
        }

        /**
         * Must be Serializable because DataBean holds a List of these; a single non-serializable
         * element would stop the whole response from being serialized.
         */
        public static class OptionlistBean implements Serializable {

            private String optionindex;
            private String optioncontent;
            /**
             * Primitive boolean, so an option whose flag was never set reads false.
             */
            private boolean isright;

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
             * The getter name isIsright follows the boolean is-prefix rule, so the JavaBeans
             * property it defines is isright, matching setIsright.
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

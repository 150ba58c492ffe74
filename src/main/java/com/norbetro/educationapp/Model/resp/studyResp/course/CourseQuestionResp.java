/*
 * Holds one reply of the student's class questions as a mutable bean: the shared envelope fields
 * and a list of DataBean questions. Each question has its type, slide position, rank, scores,
 * texts, picture and a list of options. Every setter stores its value as given, with no checks or
 * copies, so lists set here are shared with the caller. Unset numbers read 0 and unset strings and
 * lists read null, so a questiontype of 0 matches none of the listed types.
 */
package com.norbetro.educationapp.Model.resp.studyResp.course;

import java.util.List;

/**
 * The student's questions of one class with answers and analysis (mteaching/teachinganalysis/myquestions).
 * questiontype 1 single, 2 multiple, 3 fill-in, 4 short answer, 6 enumeration; lasttime blank = not answered.
 */
public class CourseQuestionResp {

    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * data is null, not empty, when the reply sets no list.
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

    /**
     * Keeps the given list itself, so later edits to it show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has no fields; it shows only whether an errors object was set.
     */
    public static class ErrorsBean {
    }

    public static class DataBean {

        private int questiontype;
        /**
         * slideindex and ranking are ints that read 0 when unset, so a 0 cannot be told apart from
         * a missing value.
         */
        private int slideindex;
        private int ranking;
        /**
         * score and examscores are text, not numbers, so summing them needs a parse that copes
         * with bad input. Double.parseDouble throws NullPointerException on null and
         * NumberFormatException on "".
         */
        private String score;
        /**
         * An unset lasttime reads null rather than blank, so the not-answered test must cover null
         * as well as the empty string.
         */
        private String lasttime;
        private String examscores;
        private String questioncontent;
        /**
         * rightanswer and answercontent are both free text, and nothing here compares them.
         */
        private String rightanswer;
        private String answercontent;
        private String analysis;
        private String havepic;
        /**
         * optionlist reads null when unset, and setOptionlist keeps the given list itself.
         */
        private List<OptionlistBean> optionlist;

        public int getQuestiontype() {
            return questiontype;
        }

        public void setQuestiontype(int questiontype) {
            this.questiontype = questiontype;
        }

        public int getSlideindex() {
            return slideindex;
        }

        public void setSlideindex(int slideindex) {
            this.slideindex = slideindex;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getLasttime() {
            return lasttime;
        }

        public void setLasttime(String lasttime) {
            this.lasttime = lasttime;
        }

        public String getExamscores() {
            return examscores;
        }

        public void setExamscores(String examscores) {
            this.examscores = examscores;
        }

        public String getQuestioncontent() {
            return questioncontent;
        }

        public void setQuestioncontent(String questioncontent) {
            this.questioncontent = questioncontent;
        }

        public String getRightanswer() {
            return rightanswer;
        }

        public void setRightanswer(String rightanswer) {
            this.rightanswer = rightanswer;
        }

        public String getAnswercontent() {
            return answercontent;
        }

        public void setAnswercontent(String answercontent) {
            this.answercontent = answercontent;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public String getHavepic() {
            return havepic;
        }

        public void setHavepic(String havepic) {
            this.havepic = havepic;
        }

        public List<OptionlistBean> getOptionlist() {
            return optionlist;
        }

        public void setOptionlist(List<OptionlistBean> optionlist) {
            this.optionlist = optionlist;
        }

        /**
         * One option of a question: its index text, its content, and two booleans for whether it
         * is right and whether it is selected.
         */
        public static class OptionlistBean {

            private String optionindex;
            private String optioncontent;
            /**
             * Both booleans read false when unset, so a missing isright looks the same as a wrong
             * option.
             */
            private boolean isright;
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

            public boolean isIsright() {
                return isright;
            }

            public void setIsright(boolean isright) {
                this.isright = isright;
            }

            /**
             * The accessors are named isSelect and setSelect rather than after the field
             * isselected, so a JavaBeans property reader sees this as the property select.
             */
            public boolean isSelect() {
                return isselected;
            }

            /**
             * Overwrites the selection in place, so toggling it changes the row object that is
             * shared through the list.
             */
            public void setSelect(boolean isselected) {
                this.isselected = isselected;
            }
        }
    }
}

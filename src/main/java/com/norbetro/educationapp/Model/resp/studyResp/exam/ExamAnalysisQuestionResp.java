/*
 * Holds the exam analysis response: the envelope fields plus one DataBean with the exam summary
 * and a list of QuestionlistBean entries, each of which may carry an OptionlistBean list of
 * choices. Summary numbers come as strings while each question's own examscores is a double, so
 * totals and per-question scores need different handling. Unlike the evaluation beans, none of the
 * classes here implements Serializable. Accessors only store and return values.
 */
package com.norbetro.educationapp.Model.resp.studyResp.exam;

import java.util.List;

/**
 * The student's answers of one exam with analysis (testappapi/testanalysis/getAnalysisQuestion).
 * checkstatus 1 = graded; index is the question number the screen sets.
 */
public class ExamAnalysisQuestionResp {

    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * A single summary object; when it is null, there is no question list to reach either.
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

    public static class ErrorsBean {
    }

    public static class DataBean {

        /**
         * totalscore, answercount, questioncount and examscores are all strings at this level.
         * Showing "3/10" needs only concatenation, but any arithmetic needs parsing, which throws
         * NumberFormatException on null or non-numeric text.
         */
        private String totalscore;
        private String answercount;
        private String questioncount;
        private String examscores;
        /**
         * An int, so an absent value reads 0, which is not the graded value.
         */
        private int checkstatus;
        /**
         * Null until set; the getter returns the same reference, so changes made through it, such
         * as setting index on entries, stay in this bean.
         */
        private List<QuestionlistBean> questionlist;

        public String getTotalscore() {
            return totalscore;
        }

        public void setTotalscore(String totalscore) {
            this.totalscore = totalscore;
        }

        public String getAnswercount() {
            return answercount;
        }

        public void setAnswercount(String answercount) {
            this.answercount = answercount;
        }

        public String getQuestioncount() {
            return questioncount;
        }

        public void setQuestioncount(String questioncount) {
            this.questioncount = questioncount;
        }

        public String getExamscores() {
            return examscores;
        }

        public void setExamscores(String examscores) {
            this.examscores = examscores;
        }

        public int getCheckstatus() {
            return checkstatus;
        }

        public void setCheckstatus(int checkstatus) {
            this.checkstatus = checkstatus;
        }

        public List<QuestionlistBean> getQuestionlist() {
            return questionlist;
        }

        public void setQuestionlist(List<QuestionlistBean> questionlist) {
            this.questionlist = questionlist;
        }

        public static class QuestionlistBean {

            /**
             * index reads 0 until the screen sets it; setting it to the list position plus one
             * turns positions 0, 1, 2 into numbers 1, 2, 3.
             */
            private int index;
            /**
             * questiontype is a bare int code with no values listed here, so any branching on it
             * happens in the calling code.
             */
            private int questiontype;
            /**
             * score and lasttime are strings kept as received; no parsing or formatting happens
             * here.
             */
            private String score;
            private String lasttime;
            /**
             * This examscores is a double, while the DataBean field of the same name is a string;
             * the names match but the types do not, so copying between them needs conversion.
             */
            private double examscores;
            private String questioncontent;
            private String rightanswer;
            private String answercontent;
            private String analysis;
            /**
             * fileurls may be null or empty, so callers check it before showing attachments.
             */
            private List<String> fileurls;
            /**
             * optionlist may be null, so callers guard it before iterating.
             */
            private List<OptionlistBean> optionlist;

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public int getQuestiontype() {
                return questiontype;
            }

            public void setQuestiontype(int questiontype) {
                this.questiontype = questiontype;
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

            public double getExamscores() {
                return examscores;
            }

            public void setExamscores(double examscores) {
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

            public List<String> getFileurls() {
                return fileurls;
            }

            public void setFileurls(List<String> fileurls) {
                this.fileurls = fileurls;
            }

            public List<OptionlistBean> getOptionlist() {
                return optionlist;
            }

            public void setOptionlist(List<OptionlistBean> optionlist) {
                this.optionlist = optionlist;
            }

            public static class OptionlistBean {

                /**
                 * optionindex is text, so option labels are compared with equals rather than by
                 * number.
                 */
                private String optionindex;
                private String optioncontent;
                /**
                 * isright and isselected default to false. Together they separate four cases:
                 * selected and right, selected and wrong, a right option not selected, and a wrong
                 * option not selected.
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

                /**
                 * isIsright applies the boolean getter pattern to a field that already starts with
                 * "is", so the JavaBeans property name is isright.
                 */
                public boolean isIsright() {
                    return isright;
                }

                public void setIsright(boolean isright) {
                    this.isright = isright;
                }

                /**
                 * The accessor pair is named isSelect/setSelect while the field is isselected.
                 * Tools that read properties through JavaBeans accessors see a property named
                 * select, whereas tools that read fields directly see isselected.
                 */
                public boolean isSelect() {
                    return isselected;
                }

                public void setSelect(boolean isselected) {
                    this.isselected = isselected;
                }
            }
        }
    }
}

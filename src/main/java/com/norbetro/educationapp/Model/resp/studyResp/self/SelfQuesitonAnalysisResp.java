/*
 * Holds the reply of the self-study question analysis. The data wraps a vo with the overall
 * figures and a list of ListBean rows, one per thinking question, and each row carries its options
 * as OptionlistBean entries. All fields are read-only through getters except ListBean.index, which
 * the phone fills in after parsing. Fields with no initialiser are null (objects), 0 (numbers) or
 * false (booleans) when the reply leaves them out.
 */
package com.norbetro.educationapp.Model.resp.studyResp.self;

import java.util.List;

/**
 * Reply of selftaughtappapi/getquestiondetail: the student's answers to the thinking questions,
 * with the right answers, the analysis and the totals.
 */
public class SelfQuesitonAnalysisResp {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply has no vo object, so check it before reading the totals.
         */
        private VoBean vo;
        private List<ListBean> list;

        public VoBean getVo() {
            return vo;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class VoBean {
            /**
             * Both totals are doubles, so fractional scores such as 7.5 are kept.
             */
            private double totalscore;
            private double examscores;
            /** 2 = checked by the teacher. */
            private int checkstatus;

            public double getTotalscore() {
                return totalscore;
            }

            public double getExamscores() {
                return examscores;
            }

            public int getCheckstatus() {
                return checkstatus;
            }
        }

        /**
         * One question of the analysis. The content, answer and picture strings are null when the
         * reply omits them.
         */
        public static class ListBean {
            /** The question number, set on the phone. */
            private int index;
            private int questiontype;
            private double score;
            /** Time spent in minutes, -1 when the question was not answered. */
            private int lasttime;
            private double examscores;
            private String questioncontent;
            private String analysis;
            private String answercontent;
            private String rightanswer;
            private String havepic;
            /**
             * Stays null for a row that has no options in the reply, so guard it before iterating.
             */
            private List<OptionlistBean> optionlist;

            public int getIndex() {
                return index;
            }

            /**
             * The only setter in this file, so the question number is the one value the phone
             * writes after parsing. Number the rows in list order, for example 1, 2, 3.
             */
            public void setIndex(int index) {
                this.index = index;
            }

            public int getQuestiontype() {
                return questiontype;
            }

            public double getScore() {
                return score;
            }

            public int getLasttime() {
                return lasttime;
            }

            public double getExamscores() {
                return examscores;
            }

            public String getQuestioncontent() {
                return questioncontent;
            }

            public String getAnalysis() {
                return analysis;
            }

            public String getAnswercontent() {
                return answercontent;
            }

            public String getRightanswer() {
                return rightanswer;
            }

            public String getHavepic() {
                return havepic;
            }

            public List<OptionlistBean> getOptionlist() {
                return optionlist;
            }

            public static class OptionlistBean {
                private String optionindex;
                private String optioncontent;
                /** The right option. */
                private boolean isright;
                /** The option the student chose. */
                private boolean select;

                public String getOptionindex() {
                    return optionindex;
                }

                public String getOptioncontent() {
                    return optioncontent;
                }

                /**
                 * The getter keeps the field name, so the boolean reads as isIsright.
                 */
                public boolean isIsright() {
                    return isright;
                }

                public boolean isSelect() {
                    return select;
                }
            }
        }
    }
}

package com.norbetro.educationapp.Model.resp.studyResp.self;

import java.util.List;

/**
 * Reply of selftaughtappapi/getstudentrankinglist: every student of the class with what they did
 * in the self-study. The ranking is sorted on the phone.
 */
public class SelfRankResp {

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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /** The avatar URL. */
            private String havepic;
            private String studentno;
            private String studentname;
            /** 1 = took part, 2 = did not. */
            private int attend;
            /** 1 = answers not checked yet, 2 = checked. */
            private int checkstatus;
            private double examscores;
            /** Time spent, in minutes. */
            private int lasttime;
            /** Pages read. */
            private int slidecount;
            /** Set on the phone when the list is sorted. */
            private int rank;

            public String getHavepic() {
                return havepic;
            }

            public String getStudentno() {
                return studentno;
            }

            public String getStudentname() {
                return studentname;
            }

            public int getAttend() {
                return attend;
            }

            public int getCheckstatus() {
                return checkstatus;
            }

            public double getExamscores() {
                return examscores;
            }

            public int getLasttime() {
                return lasttime;
            }

            public int getSlidecount() {
                return slidecount;
            }

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }
        }
    }
}

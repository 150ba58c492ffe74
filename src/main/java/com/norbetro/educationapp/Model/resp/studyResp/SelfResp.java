/*
 * Holds the self-study list reply read-only, with one more level than the other list replies: data
 * is an object whose list holds the rows. Reaching a row takes getData().getList(), and either
 * step can return null when unset, so both need a check.
 */
package com.norbetro.educationapp.Model.resp.studyResp;

import java.util.List;

/**
 * Reply of selftaughtappapi/selftaughtappapi/selftaughtlist.
 */
public class SelfResp {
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

        /**
         * status 1 = in progress; isnew 2 = new.
         */
        public static class ListBean {
            /**
             * selftaughtid and classid are ints here, while several other replies keep classid as
             * text.
             */
            private int selftaughtid;
            private String selftaughtname;
            private int classid;
            private String classname;
            private String coursename;
            private String teachername;
            private int istemp;
            /**
             * canbeprint and sourcetype are text codes, and no values for them are fixed here.
             */
            private String canbeprint;
            private String startdate;
            private String enddate;
            /**
             * instucount and nostucount are ints that read 0 when unset. A share of them needs
             * floating-point division, since 3 / 4 gives 0 in int arithmetic.
             */
            private int instucount;
            private int nostucount;
            private String sourcetype;
            private int isnew;
            private int status;

            public int getSelftaughtid() {
                return selftaughtid;
            }

            public String getSelftaughtname() {
                return selftaughtname;
            }

            public int getClassid() {
                return classid;
            }

            public String getClassname() {
                return classname;
            }

            public String getCoursename() {
                return coursename;
            }

            public String getTeachername() {
                return teachername;
            }

            public int getIstemp() {
                return istemp;
            }

            public String getCanbeprint() {
                return canbeprint;
            }

            public String getStartdate() {
                return startdate;
            }

            public String getEnddate() {
                return enddate;
            }

            public int getInstucount() {
                return instucount;
            }

            public int getNostucount() {
                return nostucount;
            }

            public String getSourcetype() {
                return sourcetype;
            }

            public int getIsnew() {
                return isnew;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}

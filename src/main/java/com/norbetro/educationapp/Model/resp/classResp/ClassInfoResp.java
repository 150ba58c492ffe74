/*
 * Carries the detail of one class. data pairs a classdetail record (course, class, school,
 * teacher, weeks, student count and exit-request status) with stulist, a list of people with name,
 * school, picture and student number. Every member is read through a getter only. Lists and beans
 * are null and ints are 0 when the reply leaves them out.
 */
package com.norbetro.educationapp.Model.resp.classResp;

import java.util.List;

/**
 * Reply of selftaughtappapi/classappapi/getclassdetail.
 */
public class ClassInfoResp {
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

    /**
     * stulist and classdetail are filled independently: nothing here ties the list's size to
     * studentcount, so a screen showing both can see them disagree.
     */
    public static class DataBean {
        private List<StulistBean> stulist;
        private ClassdetailBean classdetail;

        public List<StulistBean> getStulist() {
            return stulist;
        }

        public ClassdetailBean getClassdetail() {
            return classdetail;
        }

        public static class StulistBean {
            private String username;
            private String schoolname;
            /**
             * havepic stays the String the reply gives; nothing here parses or checks it.
             */
            private String havepic;
            private String studentno;

            public String getUsername() {
                return username;
            }

            public String getSchoolname() {
                return schoolname;
            }

            public String getHavepic() {
                return havepic;
            }

            public String getStudentno() {
                return studentno;
            }
        }

        /**
         * username is the teacher. auditstatus 0 no exit request, 1 pending, 2 approved, 3 rejected.
         */
        public static class ClassdetailBean {
            private String coursename;
            private String classname;
            private String schoolname;
            private String username;
            private List<weekBean> weeklist;
            /**
             * studentcount and auditstatus are ints, so a missing value reads 0, and for
             * auditstatus 0 is the no-exit-request state.
             */
            private int studentcount;
            private int auditstatus;

            public String getCoursename() {
                return coursename;
            }

            public String getClassname() {
                return classname;
            }

            public String getSchoolname() {
                return schoolname;
            }

            public String getUsername() {
                return username;
            }

            public List<weekBean> getWeeklist() {
                return weeklist;
            }

            public int getStudentcount() {
                return studentcount;
            }

            public int getAuditstatus() {
                return auditstatus;
            }

            /**
             * Each entry of weeklist carries only weekname, so the list is a sequence of names
             * wrapped in objects.
             */
            public static class weekBean {
                private String weekname;

                public String getWeekname() {
                    return weekname;
                }
            }
        }
    }
}

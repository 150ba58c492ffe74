/*
 * Holds the exam ranking response: the envelope fields plus one DataBean wrapping a studentlist of
 * StudentlistBean rows. Each row keeps a student's number, name, picture reference, join and
 * grading status codes, score, answer time as text and as a long, and a slot for a rank. No class
 * here implements Serializable, and nothing here sorts or validates.
 */
package com.norbetro.educationapp.Model.resp.studyResp.exam;

import java.util.List;

/**
 * Students of one exam with their results (testappapi/testanalysis/getStudentOrder). joinstatus 2 =
 * not taken part; checkstatus 2 = not graded, 3 = needs no grading; ordertime is the answer time used
 * for sorting; rank is computed by the screen.
 */
public class ExamRankResp {

    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * A single wrapper object; when it is null, the student list cannot be reached.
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
         * Null until set. The getter hands out the same reference, so a caller sorting it in place
         * also changes the list this bean returns.
         */
        private List<StudentlistBean> studentlist;

        public List<StudentlistBean> getStudentlist() {
            return studentlist;
        }

        public void setStudentlist(List<StudentlistBean> studentlist) {
            this.studentlist = studentlist;
        }

        public static class StudentlistBean {

            private String studentno;
            private String username;
            /**
             * headPic is a plain string and may be null; nothing here checks it.
             */
            private String headPic;
            /**
             * joinstatus and checkstatus are ints, so absent values read 0, which matches none of
             * the codes named in the class note.
             */
            private int joinstatus;
            private int checkstatus;
            /**
             * examscores is a double that defaults to 0.0, so a row that has not taken part still
             * carries 0.0, and a sort by score places it among any real zero scores.
             */
            private double examscores;
            /**
             * lasttime is display text that only orders correctly as a string when every value
             * shares one fixed-width format; the numeric ordertime beside it compares directly
             * with Long.compare.
             */
            private String lasttime;
            private long ordertime;
            /**
             * rank stays 0 until set. If equal scores are ordered by earlier ordertime first, two
             * rows scoring 90 with ordertime 100 and 200 get rank 1 and rank 2.
             */
            private int rank;

            public String getStudentno() {
                return studentno;
            }

            public void setStudentno(String studentno) {
                this.studentno = studentno;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public int getJoinstatus() {
                return joinstatus;
            }

            public void setJoinstatus(int joinstatus) {
                this.joinstatus = joinstatus;
            }

            public int getCheckstatus() {
                return checkstatus;
            }

            public void setCheckstatus(int checkstatus) {
                this.checkstatus = checkstatus;
            }

            public double getExamscores() {
                return examscores;
            }

            public void setExamscores(double examscores) {
                this.examscores = examscores;
            }

            public String getLasttime() {
                return lasttime;
            }

            public void setLasttime(String lasttime) {
                this.lasttime = lasttime;
            }

            public long getOrdertime() {
                return ordertime;
            }

            public void setOrdertime(long ordertime) {
                this.ordertime = ordertime;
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

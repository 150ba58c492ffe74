/*
 * Holds the ranked student list of one class as a mutable bean. It has the shared envelope fields
 * and one DataBean per student with number, name, picture, ask count, follow rate, score, two
 * status codes and an index. Rates and scores are doubles here, while the live figures reply keeps
 * its follow rate as text. Every field has a setter that stores its value unchecked, so the index
 * can be written onto each row after the list is ordered.
 */
package com.norbetro.educationapp.Model.resp.studyResp.course;

import java.util.List;

/**
 * Students of one class with their figures (mteaching/teachinganalysis/teachingorder). teachingstatus
 * 1 = not in class; checkstatus 2 = graded; index is the rank the screen computes.
 */
public class CourseRankResp {

    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * data reads null when unset, and setData keeps the given list itself, so sorting that list
     * reorders what getData returns.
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
     * Has no fields; it shows only whether errors was set.
     */
    public static class ErrorsBean {
    }

    public static class DataBean {

        /**
         * studentno is text, so leading zeros survive: "0012" stays "0012", where an int would
         * give 12.
         */
        private String studentno;
        private String username;
        private String havepic;
        private int chatcount;
        /**
         * Doubles hold binary fractions, so sums can drift: 0.1 + 0.2 gives 0.30000000000000004.
         * Format these values before display and compare them with Double.compare.
         */
        private double followrate;
        private double examscores;
        /**
         * teachingstatus and checkstatus are ints that read 0 when unset, a value that neither
         * noted state uses.
         */
        private int teachingstatus;
        private int checkstatus;
        /**
         * index reads 0 until set, so when ranks are counted from 1, any row left unranked shows
         * 0.
         */
        private int index;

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

        public String getHavepic() {
            return havepic;
        }

        public void setHavepic(String havepic) {
            this.havepic = havepic;
        }

        public int getChatcount() {
            return chatcount;
        }

        public void setChatcount(int chatcount) {
            this.chatcount = chatcount;
        }

        public double getFollowrate() {
            return followrate;
        }

        public void setFollowrate(double followrate) {
            this.followrate = followrate;
        }

        public double getExamscores() {
            return examscores;
        }

        public void setExamscores(double examscores) {
            this.examscores = examscores;
        }

        public int getTeachingstatus() {
            return teachingstatus;
        }

        public void setTeachingstatus(int teachingstatus) {
            this.teachingstatus = teachingstatus;
        }

        public int getCheckstatus() {
            return checkstatus;
        }

        public void setCheckstatus(int checkstatus) {
            this.checkstatus = checkstatus;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}

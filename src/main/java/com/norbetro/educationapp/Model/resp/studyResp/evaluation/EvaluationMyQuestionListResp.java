/*
 * Holds the response with a student's own answered cases and the classmates who judged them.
 * Unlike the list responses, data is one DataBean that splits into two lists. The questionlist
 * entries hold the answer, the teacher's text and the teacher's score. The othersjudgemelist
 * entries name each judging classmate with a level name. The nested bean class names start with a
 * lower-case letter, which Java allows, and callers refer to them as DataBean.questionlistBean and
 * DataBean.studentBean. The accessors hold no logic.
 */
package com.norbetro.educationapp.Model.resp.studyResp.evaluation;

import java.io.Serializable;
import java.util.List;

/**
 * The student's own answers with the teacher's judgement, and the classmates who judged them.
 * index is local numbering.
 */
public class EvaluationMyQuestionListResp {

    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * A single DataBean rather than a list; when it is null, neither inner list can be reached.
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

    public static class ErrorsBean implements Serializable {
    }

    public static class DataBean implements Serializable {
        /**
         * Null when never set; a caller looping over it must guard for that before calling size or
         * iterating.
         */
        private List<questionlistBean> questionlist;
        /**
         * A separate list with no link to questionlist entries, so its length and order need not
         * match the answered cases.
         */
        private List<studentBean> othersjudgemelist;

        public List<questionlistBean> getQuestionlist() {
            return questionlist;
        }

        public void setQuestionlist(List<questionlistBean> questionlist) {
            this.questionlist = questionlist;
        }

        public List<studentBean> getOthersjudgemelist() {
            return othersjudgemelist;
        }

        public void setOthersjudgemelist(List<studentBean> othersjudgemelist) {
            this.othersjudgemelist = othersjudgemelist;
        }

        public static class questionlistBean implements Serializable {
            private String questionid;
            /**
             * As an int it reads 0 until assigned, so every entry shows 0 if numbering is skipped;
             * numbering in list order gives 1, 2, 3 for three entries.
             */
            private int index;
            /**
             * scorerate and teacherevalutescore are doubles, so absent values read as 0.0, the
             * same as a real zero.
             */
            private double scorerate;
            private String levelname;
            private List<String> gifs;
            private String answercomment;
            /**
             * Teacher text and teacher score are separate fields and nothing here ties them
             * together, so a text can exist with a 0.0 score and the reverse.
             */
            private String teachertextevalution;
            private double teacherevalutescore;
            /**
             * havepic and pdf are plain strings, and nothing here checks that they hold a usable
             * reference.
             */
            private String havepic;
            private String pdf;

            public String getQuestionid() {
                return questionid;
            }

            public void setQuestionid(String questionid) {
                this.questionid = questionid;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public double getScorerate() {
                return scorerate;
            }

            public void setScorerate(double scorerate) {
                this.scorerate = scorerate;
            }

            public String getLevelname() {
                return levelname;
            }

            public void setLevelname(String levelname) {
                this.levelname = levelname;
            }

            public List<String> getGifs() {
                return gifs;
            }

            public void setGifs(List<String> gifs) {
                this.gifs = gifs;
            }

            public String getAnswercomment() {
                return answercomment;
            }

            public void setAnswercomment(String answercomment) {
                this.answercomment = answercomment;
            }

            public String getTeachertextevalution() {
                return teachertextevalution;
            }

            public void setTeachertextevalution(String teachertextevalution) {
                this.teachertextevalution = teachertextevalution;
            }

            public double getTeacherevalutescore() {
                return teacherevalutescore;
            }

            public void setTeacherevalutescore(double teacherevalutescore) {
                this.teacherevalutescore = teacherevalutescore;
            }

            public String getHavepic() {
                return havepic;
            }

            public void setHavepic(String havepic) {
                this.havepic = havepic;
            }

            public String getPdf() {
                return pdf;
            }

            public void setPdf(String pdf) {
                this.pdf = pdf;
            }

        }

        /**
         * One classmate who judged the student's answers. Every field is a string, including
         * userid and studentno, so ids keep any leading zeros and must be compared with equals,
         * not ==.
         */
        public static class studentBean implements Serializable {
            private String userid;
            private String username;
            private String studentno;
            /**
             * This levelname belongs to the classmate's entry and is separate from the levelname
             * on each questionlistBean.
             */
            private String levelname;

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getStudentno() {
                return studentno;
            }

            public void setStudentno(String studentno) {
                this.studentno = studentno;
            }

            public String getLevelname() {
                return levelname;
            }

            public void setLevelname(String levelname) {
                this.levelname = levelname;
            }

        }

    }

}

/*
 * Holds one decoded response whose data is a single DataBean rather than a list; that DataBean in
 * turn holds two lists, one of toevalutionlist records and one of evalutionmelist records. Both
 * record types carry the same ids, user name, chat flag, status, chat content and type, chatuser
 * and send date, and evalutionmelist adds a levelname. Every member is a private field with a
 * plain getter and setter, so reads return what was last set or the Java default. The accessors
 * for the two lists are named differently from the fields they wrap, which matters to any code
 * that maps by name.
 */
package com.norbetro.educationapp.Model.resp.studyResp.evaluation;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike its nested classes, this class does not implement Serializable, so writing a whole
 * instance with ObjectOutputStream throws NotSerializableException; a DataBean on its own can be
 * written.
 */
public class EvaluationMineJudgeResp {


    private long servertime;

    public long getServertime() {
        return servertime;
    }

    public void setServertime(long servertime) {
        this.servertime = servertime;
    }

    private int code;
    private String msg;
    private ErrorsBean errors;
    /**
     * Set apart from data, and data here is not a list, so this count has no size to match against
     * in this class.
     */
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * A single object, null until setData is called; stored by reference, so changes made through
     * getData are seen by every holder of it.
     */
    private DataBean data;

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

    /**
     * Has no fields, so an instance holds nothing.
     */
    public static class ErrorsBean implements Serializable {
    }

    public static class DataBean implements Serializable {
        /**
         * Field names and accessor names differ: getMinejudges and setMinejudges read and write
         * toevalutionlist, and getJudgedmes and setJudgedmes read and write evalutionmelist. A
         * mapper that works on fields sees toevalutionlist and evalutionmelist, while one that
         * works on bean properties sees minejudges and judgedmes, so renaming either side changes
         * which input names are matched.
         */
        private List<toevalutionlist> toevalutionlist;
        private List<evalutionmelist> evalutionmelist;

        public List<toevalutionlist> getMinejudges() {
            return toevalutionlist;
        }

        public void setMinejudges(List<toevalutionlist> minejudges) {
            this.toevalutionlist = minejudges;
        }

        public List<evalutionmelist> getJudgedmes() {
            return evalutionmelist;
        }

        public void setJudgedmes(List<evalutionmelist> judgedmes) {
            this.evalutionmelist = judgedmes;
        }

        /**
         * The class shares its name with the field that holds a list of it; Java allows this
         * because type names and variable names live in separate namespaces.
         */
        public static class toevalutionlist implements Serializable {
            private String evalutorid;
            private String studentid;
            /**
             * An int flag defaulting to 0; no allowed set of values is checked here.
             */
            private int havechat;
            private String username;
            private int status;
            private String chatcontent;
            private int chattype;
            /**
             * chatuser is a boxed Integer, unlike the int fields, so it can be null and an absent
             * value stays distinct from 0; unboxing it into an int while null throws
             * NullPointerException.
             */
            private Integer chatuser;
            /**
             * Kept as a raw String with no parsing, so comparing two of them orders text, not
             * time.
             */
            private String senddate;

            public String getEvalutorid() {
                return evalutorid;
            }

            public void setEvalutorid(String evalutorid) {
                this.evalutorid = evalutorid;
            }


            public String getStudentid() {
                return studentid;
            }

            public void setStudentid(String studentid) {
                this.studentid = studentid;
            }

            public int getHavechat() {
                return havechat;
            }

            public void setHavechat(int havechat) {
                this.havechat = havechat;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getChatcontent() {
                return chatcontent;
            }

            public void setChatcontent(String chatcontent) {
                this.chatcontent = chatcontent;
            }

            public int getChattype() {
                return chattype;
            }

            public void setChattype(int chattype) {
                this.chattype = chattype;
            }

            public Integer getChatuser() {
                return chatuser;
            }

            public void setChatuser(Integer chatuser) {
                this.chatuser = chatuser;
            }

            public String getSenddate() {
                return senddate;
            }

            public void setSenddate(String senddate) {
                this.senddate = senddate;
            }
        }

        /**
         * A separate type from toevalutionlist despite the shared fields, so a value of one cannot
         * be assigned to the other; moving data between them means copying each field.
         */
        public static class evalutionmelist implements Serializable {

            private String evalutorid;

            private String studentid;
            private String username;
            private int havechat;
            private String chatcontent;
            private int chattype;
            /**
             * The one field this record has beyond toevalutionlist; null when never set.
             */
            private String levelname;
            private int status;
            /**
             * Nullable like its counterpart above, so an unset value reads null rather than 0.
             */
            private Integer chatuser;
            private String senddate;

            public String getEvalutorid() {
                return evalutorid;
            }

            public void setEvalutorid(String evalutorid) {
                this.evalutorid = evalutorid;
            }

            public String getStudentid() {
                return studentid;
            }

            public void setStudentid(String studentid) {
                this.studentid = studentid;
            }

            public int getHavechat() {
                return havechat;
            }

            public void setHavechat(int havechat) {
                this.havechat = havechat;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getChatcontent() {
                return chatcontent;
            }

            public void setChatcontent(String chatcontent) {
                this.chatcontent = chatcontent;
            }

            public int getChattype() {
                return chattype;
            }

            public void setChattype(int chattype) {
                this.chattype = chattype;
            }

            public Integer getChatuser() {
                return chatuser;
            }

            public void setChatuser(Integer chatuser) {
                this.chatuser = chatuser;
            }

            public String getSenddate() {
                return senddate;
            }

            public void setSenddate(String senddate) {
                this.senddate = senddate;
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

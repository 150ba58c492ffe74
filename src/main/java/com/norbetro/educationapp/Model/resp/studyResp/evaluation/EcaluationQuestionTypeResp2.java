/*
 * Maps the v2 folder reply, which wraps its content in one data object rather than a list: the
 * sub-activity block and the folder list sit side by side under it, so a caller goes getData, then
 * getSubactivity or getQuestionlist. The envelope fields match the v1 reply one for one, but the
 * two classes share no type, so a change to one is not seen by the other. All nested types are
 * Serializable while the outer reply is not.
 */
package com.norbetro.educationapp.Model.resp.studyResp.evaluation;

import java.io.Serializable;
import java.util.List;

/**
 * Question folders of a sub-activity (v2 endpoint): the sub-activity's description and picture,
 * and one row per folder with whether a question of it was chosen (isselected 2).
 */
public class EcaluationQuestionTypeResp2 {

    private long servertime;
    private int code;
    private String msg;
    /**
     * This ErrorsBean is a distinct class from the v1 one even though both are empty, so the two
     * cannot be assigned to each other.
     */
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * Unlike v1, data is a single object; if the reply lacks it, getData returns null and both
     * sub-parts are out of reach.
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
        private SubactivityBean subactivity;
        /**
         * Null when the reply has no question list; no getter here puts an empty list in its
         * place.
         */
        private List<QuestionlistBean> questionlist;

        public SubactivityBean getSubactivity() {
            return subactivity;
        }

        public void setSubactivity(SubactivityBean subactivity) {
            this.subactivity = subactivity;
        }

        public List<QuestionlistBean> getQuestionlist() {
            return questionlist;
        }

        public void setQuestionlist(List<QuestionlistBean> questionlist) {
            this.questionlist = questionlist;
        }

        public static class SubactivityBean implements Serializable {
            private String subactivityname;
            private String subactivitydesc;
            /**
             * A String like the other two fields, so any id format the reply sends is kept as it
             * stands.
             */
            private String imagefileid;

            public String getSubactivityname() {
                return subactivityname;
            }

            public void setSubactivityname(String subactivityname) {
                this.subactivityname = subactivityname;
            }

            public String getSubactivitydesc() {
                return subactivitydesc;
            }

            public void setSubactivitydesc(String subactivitydesc) {
                this.subactivitydesc = subactivitydesc;
            }

            public String getImagefileid() {
                return imagefileid;
            }

            public void setImagefileid(String imagefileid) {
                this.imagefileid = imagefileid;
            }

        }

        /**
         * Has the v1 row's three fields plus folderid and chapterid, but does not extend the v1
         * DataBean, so code typed for one row class does not accept the other.
         */
        public static class QuestionlistBean implements Serializable {
            private String folderid;
            private String chapterid;
            private String chaptername;
            private String foldername;
            /**
             * An int, so it reads 0 when the reply omits it.
             */
            private int isselected;

            public String getFolderid() {
                return folderid;
            }

            public void setFolderid(String folderid) {
                this.folderid = folderid;
            }

            public String getChapterid() {
                return chapterid;
            }

            public void setChapterid(String chapterid) {
                this.chapterid = chapterid;
            }

            public String getChaptername() {
                return chaptername;
            }

            public void setChaptername(String chaptername) {
                this.chaptername = chaptername;
            }

            public String getFoldername() {
                return foldername;
            }

            public void setFoldername(String foldername) {
                this.foldername = foldername;
            }

            public int getIsselected() {
                return isselected;
            }

            public void setIsselected(int isselected) {
                this.isselected = isselected;
            }

        }

    }

}

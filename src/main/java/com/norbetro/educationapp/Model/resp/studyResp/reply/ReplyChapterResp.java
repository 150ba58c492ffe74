/*
 * Holds one decoded reply whose data is a list of chapters. Each chapter has a name, a list of
 * ContributorsBean entries (a user name and an int contributor flag) and a chapterpeople string.
 * The header fields mirror the other response classes in this package. No method here builds
 * chapterpeople from the contributors; it holds whatever was last passed to setChapterpeople. All
 * types implement Serializable.
 */
package com.norbetro.educationapp.Model.resp.studyResp.reply;

import java.io.Serializable;
import java.util.List;

/**
 * Chapter assignment of a group's thesis (mdiscuss/discuss/chaptersetting): every member
 * of the group with iscontributor 1 when they wrote the chapter.
 */
public class ReplyChapterResp implements Serializable {

    /**
     * A long so that values past the int range fit.
     */
    private long servertime;
    private int code;
    private String msg;
    /**
     * ErrorsBean has no fields, so it carries no detail.
     */
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * Null until setData is called; an empty list means no chapters.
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

    public static class ErrorsBean implements Serializable {
    }

    /**
     * chapterpeople is not sent: the list screen joins the contributors' names into it.
     */
    public static class DataBean implements Serializable {

        private String chaptername;
        /**
         * May be null or empty; each element carries its own flag, so the list can hold users with
         * any flag value, and collecting only contributors means testing getIscontributor() on
         * each.
         */
        private List<ContributorsBean> contributors;
        /**
         * A plain String with no initializer, so it is null until setChapterpeople is called, and
         * changing contributors later does not update it.
         */
        private String chapterpeople;

        public String getChaptername() {
            return chaptername;
        }

        public void setChaptername(String chaptername) {
            this.chaptername = chaptername;
        }

        public List<ContributorsBean> getContributors() {
            return contributors;
        }

        public void setContributors(List<ContributorsBean> contributors) {
            this.contributors = contributors;
        }

        public String getChapterpeople() {
            return chapterpeople;
        }

        public void setChapterpeople(String chapterpeople) {
            this.chapterpeople = chapterpeople;
        }

        /**
         * Implements Serializable because DataBean holds a list of these and the outer response is
         * serialized as a whole.
         */
        public static class ContributorsBean implements Serializable {

            private String username;
            /**
             * An int flag that reads 0 until set, so an unset entry and a received 0 look the
             * same.
             */
            private int iscontributor;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public int getIscontributor() {
                return iscontributor;
            }

            public void setIscontributor(int iscontributor) {
                this.iscontributor = iscontributor;
            }
        }
    }
}

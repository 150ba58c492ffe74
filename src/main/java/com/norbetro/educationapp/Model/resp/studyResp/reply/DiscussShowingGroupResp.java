/*
 * Holds one decoded reply whose payload is a single DataBean and not a list, nested three levels
 * deep. DataBean wraps a GroupinfoBean, which carries card, group and page-count ints plus a list
 * of EvaluatemembersBean entries, each holding only a user id. The header fields match the other
 * response classes in this package. Readers go from data to groupinfo to evaluatemembers, and each
 * step can be null, so every level needs its own check. All types are Serializable beans whose
 * setters keep the references they are given.
 */
package com.norbetro.educationapp.Model.resp.studyResp.reply;

import java.io.Serializable;
import java.util.List;

/**
 * The group presenting now (mdiscuss/discuss/lateststatefordetail); groupinfo is null
 * when no group is presenting.
 */
public class DiscussShowingGroupResp implements Serializable {

    /**
     * A long so that values beyond the int range fit; the other numeric header fields are ints.
     */
    private long servertime;
    private int code;
    private String msg;
    /**
     * ErrorsBean has no fields, so only whether errors is null can be seen.
     */
    private ErrorsBean errors;
    /**
     * Here it sits beside a single data object and not a list, so it is not the size of anything
     * held in this class.
     */
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * A single object that is null until setData is called; getData returns it as stored and
     * creates no default.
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

    /**
     * Only wraps groupinfo, so a non-null data with a null groupinfo is possible and needs its own
     * check after the check on data.
     */
    public static class DataBean implements Serializable {

        private GroupinfoBean groupinfo;

        public GroupinfoBean getGroupinfo() {
            return groupinfo;
        }

        public void setGroupinfo(GroupinfoBean groupinfo) {
            this.groupinfo = groupinfo;
        }

        public static class GroupinfoBean implements Serializable {

            /**
             * These three ints read 0 until set, so a page count of 0 cannot be told apart from
             * one that was never filled in.
             */
            private int cardid;
            private int groupid;
            private int thsispagecount;
            /**
             * May be null or empty; there is no lookup by id, so testing whether a user is listed
             * means looping and comparing each getUserid().
             */
            private List<EvaluatemembersBean> evaluatemembers;

            public int getCardid() {
                return cardid;
            }

            public void setCardid(int cardid) {
                this.cardid = cardid;
            }

            public int getGroupid() {
                return groupid;
            }

            public void setGroupid(int groupid) {
                this.groupid = groupid;
            }

            public int getThsispagecount() {
                return thsispagecount;
            }

            public void setThsispagecount(int thsispagecount) {
                this.thsispagecount = thsispagecount;
            }

            public List<EvaluatemembersBean> getEvaluatemembers() {
                return evaluatemembers;
            }

            public void setEvaluatemembers(List<EvaluatemembersBean> evaluatemembers) {
                this.evaluatemembers = evaluatemembers;
            }

            /**
             * Holds only an int user id and implements Serializable because GroupinfoBean holds a
             * list of these.
             */
            public static class EvaluatemembersBean implements Serializable {

                private int userid;

                public int getUserid() {
                    return userid;
                }

                public void setUserid(int userid) {
                    this.userid = userid;
                }
            }
        }
    }
}

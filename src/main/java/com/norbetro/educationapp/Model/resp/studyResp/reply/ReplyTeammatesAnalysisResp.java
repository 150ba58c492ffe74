/*
 * Holds a group analysis response: the usual envelope plus one DataBean with a group's file ids
 * and names, two rates, three scores and a teacher text. That DataBean carries a list of
 * GroupmemberBean rows with per-member flags and scores. Reaching a member goes data, then
 * groupmember, then an element, and both data and groupmember are null until set. No method
 * derives one value from another, so every score and rate is exactly what was stored. Every nested
 * class implements Serializable so the full tree can be serialized.
 */
package com.norbetro.educationapp.Model.resp.studyResp.reply;

import java.io.Serializable;
import java.util.List;


public class ReplyTeammatesAnalysisResp implements Serializable {

    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    /**
     * A single object, null until setData runs.
     */
    private DataBean data;
    private String updatedate;
    private String author;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    public static class ErrorsBean implements Serializable{
    }

    /**
     * discussid, classid and groupid are Strings here, matching GroupmemberBean, while
     * ReplyRankGroupResp keeps groupid as an int.
     */
    public static class DataBean implements Serializable {

        private String discussid;
        private String classid;
        private String groupid;
        private int ifteacherreportevalute;
        /**
         * reportrate and thsisrate are doubles with no range enforced; 0.85 and 85.0 are both kept
         * as given, so the scale is whatever the setter received.
         */
        private double reportrate;
        private double thsisrate;
        private String reportfilename;
        private String reportfileid;
        private String thsisfilename;
        private String thsisfileid;
        private int reportscore;
        private int thsisscore;
        /**
         * totlescore is stored by itself and never computed from reportscore and thsisscore; with
         * reportscore 30 and thsisscore 50 it still holds whatever was set, not necessarily 80.
         */
        private int totlescore;
        private String reportteacherevalutetext;
        /**
         * Member rows; each also stores discussid, classid and groupid, and nothing checks that
         * those match this DataBean's values.
         */
        private List<GroupmemberBean> groupmember;

        public int getIfteacherreportevalute() {
            return ifteacherreportevalute;
        }

        public void setIfteacherreportevalute(int ifteacherreportevalute) {
            this.ifteacherreportevalute = ifteacherreportevalute;
        }

        public String getDiscussid() {
            return discussid;
        }

        public void setDiscussid(String discussid) {
            this.discussid = discussid;
        }

        public String getClassid() {
            return classid;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public double getReportrate() {
            return reportrate;
        }

        public void setReportrate(double reportrate) {
            this.reportrate = reportrate;
        }

        public double getThsisrate() {
            return thsisrate;
        }

        public void setThsisrate(double thsisrate) {
            this.thsisrate = thsisrate;
        }

        public String getReportfilename() {
            return reportfilename;
        }

        public void setReportfilename(String reportfilename) {
            this.reportfilename = reportfilename;
        }

        public String getReportfileid() {
            return reportfileid;
        }

        public void setReportfileid(String reportfileid) {
            this.reportfileid = reportfileid;
        }

        public String getThsisfilename() {
            return thsisfilename;
        }

        public void setThsisfilename(String thsisfilename) {
            this.thsisfilename = thsisfilename;
        }

        public String getThsisfileid() {
            return thsisfileid;
        }

        public void setThsisfileid(String thsisfileid) {
            this.thsisfileid = thsisfileid;
        }

        public int getReportscore() {
            return reportscore;
        }

        public void setReportscore(int reportscore) {
            this.reportscore = reportscore;
        }

        public int getThsisscore() {
            return thsisscore;
        }

        public void setThsisscore(int thsisscore) {
            this.thsisscore = thsisscore;
        }

        public int getTotlescore() {
            return totlescore;
        }

        public void setTotlescore(int totlescore) {
            this.totlescore = totlescore;
        }

        public String getReportteacherevalutetext() {
            return reportteacherevalutetext;
        }

        public void setReportteacherevalutetext(String reportteacherevalutetext) {
            this.reportteacherevalutetext = reportteacherevalutetext;
        }

        /**
         * Returns the live list, so changes through it alter this object; it is null until
         * setGroupmember runs.
         */
        public List<GroupmemberBean> getGroupmember() {
            return groupmember;
        }

        public void setGroupmember(List<GroupmemberBean> groupmember) {
            this.groupmember = groupmember;
        }

        /**
         * One member's row. isleader, ifleaderevalute and ifteacherevalute are ints, so they read
         * 0 when unset and accept any int, not just 0 or 1.
         */
        public static class GroupmemberBean implements Serializable {

            private String discussid;
            private String classid;
            private String userid;
            private int isleader;
            private String groupid;
            private int ifleaderevalute;
            private int ifteacherevalute;
            /**
             * leaderscore and teacherscore are kept side by side with no combined field; a caller
             * needing a total adds them itself.
             */
            private int leaderscore;
            private int teacherscore;
            private String username;

            public String getDiscussid() {
                return discussid;
            }

            public void setDiscussid(String discussid) {
                this.discussid = discussid;
            }

            public String getClassid() {
                return classid;
            }

            public void setClassid(String classid) {
                this.classid = classid;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public int getIsleader() {
                return isleader;
            }

            public void setIsleader(int isleader) {
                this.isleader = isleader;
            }

            public String getGroupid() {
                return groupid;
            }

            public void setGroupid(String groupid) {
                this.groupid = groupid;
            }

            public int getIfleaderevalute() {
                return ifleaderevalute;
            }

            public void setIfleaderevalute(int ifleaderevalute) {
                this.ifleaderevalute = ifleaderevalute;
            }

            public int getIfteacherevalute() {
                return ifteacherevalute;
            }

            public void setIfteacherevalute(int ifteacherevalute) {
                this.ifteacherevalute = ifteacherevalute;
            }

            public int getLeaderscore() {
                return leaderscore;
            }

            public void setLeaderscore(int leaderscore) {
                this.leaderscore = leaderscore;
            }

            public int getTeacherscore() {
                return teacherscore;
            }

            public void setTeacherscore(int teacherscore) {
                this.teacherscore = teacherscore;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}

/*
 * Holds a server reply with the same envelope fields as the course reply, wrapping a list of
 * DataBean entries. Each entry carries class and course identifiers, names, dates, a cover value
 * and a set of int flags. Every class is a mutable holder whose setters store values and
 * references unchanged, with fields at Java defaults until set. Unlike the course reply, none of
 * these classes implements Serializable, so writing an instance with Java object serialization
 * fails with NotSerializableException.
 */
package com.norbetro.educationapp.Model.resp.homePageResp;

import java.util.List;

public class HomeRecentActivitiesResp {

    /**
     * Primitive long that reads 0 when unset, so a missing time looks the same as a zero time.
     */
    private long servertime;
    private int code;
    private String msg;
    private ErrorsBean errors;
    /**
     * Independent of the length of data; nothing here makes the two agree.
     */
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * Null until setData runs; iterate only after a null check.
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
        // Returns the stored list itself, so changes made through it alter this object.
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has no fields; getErrors returns null or an object that carries nothing.
     */
    public static class ErrorsBean {
    }

    /**
     * One activity entry. Most flags are ints rather than booleans, and setters accept any int, so
     * nothing here limits them to 0 and 1.
     */
    public static class DataBean {

        private int classid;
        private String classname;
        private String cover;
        private String username;
        /**
         * Dates are kept as Strings with no parsing or ordering check; an enddate earlier than
         * startdate is accepted as given.
         */
        private String startdate;
        private int coursetype;
        private String teachingname;
        private String coursename;
        private String enddate;
        private int coursestatus;
        /**
         * An int here, whereas the course reply's DataBean stores teachingid as a String, so
         * moving a value between the two needs explicit conversion.
         */
        private int teachingid;
        private int isleader;
        private int caseflag;
        private int resultflag;
        private int answerflag;
        private int scoreflag;
        private int pasteflag;
        /**
         * Plain int with no unit fixed by this code; 0 is also what an unset value reads as.
         */
        private int timelimit;
        private int followflag;
        private int randomflag;
        private int timeflag;
        /**
         * The only flag-like field kept as a String, so compare it as text rather than as a
         * number.
         */
        private String canbeprint;
        private int groupid;
        private int istemp;
        private int isnew;
        private int selectstatus;
        /**
         * The image reference is a String and the cover field above is a separate String; nothing
         * here ties the two together.
         */
        private String imagefileid;
        private String subactivitydesc;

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

        public int getSelectstatus() {
            return selectstatus;
        }

        public void setSelectstatus(int selectstatus) {
            this.selectstatus = selectstatus;
        }

        public int getIsleader() {
            return isleader;
        }

        public void setIsleader(int isleader) {
            this.isleader = isleader;
        }

        /**
         * Returns 0 when never set, which cannot be told apart from an explicit 0.
         */
        public int getIstemp() {
            return istemp;
        }

        public void setIstemp(int istemp) {
            this.istemp = istemp;
        }

        public int getGroupid() {
            return groupid;
        }

        public void setGroupid(int groupid) {
            this.groupid = groupid;
        }

        public String getCanbeprint() {
            return canbeprint;
        }

        public void setCanbeprint(String canbeprint) {
            this.canbeprint = canbeprint;
        }

        public int getClassid() {
            return classid;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }

        public int getCaseflag() {
            return caseflag;
        }

        public void setCaseflag(int caseflag) {
            this.caseflag = caseflag;
        }

        public int getFollowflag() {
            return followflag;
        }

        public void setFollowflag(int followflag) {
            this.followflag = followflag;
        }

        public int getAnswerflag() {
            return answerflag;
        }

        public void setAnswerflag(int answerflag) {
            this.answerflag = answerflag;
        }

        public int getScoreflag() {
            return scoreflag;
        }

        public void setScoreflag(int scoreflag) {
            this.scoreflag = scoreflag;
        }

        public int getPasteflag() {
            return pasteflag;
        }

        public void setPasteflag(int pasteflag) {
            this.pasteflag = pasteflag;
        }

        public int getRandomflag() {
            return randomflag;
        }

        public void setRandomflag(int randomflag) {
            this.randomflag = randomflag;
        }

        public int getTimeflag() {
            return timeflag;
        }

        public void setTimeflag(int timeflag) {
            this.timeflag = timeflag;
        }

        public int getResultflag() {
            return resultflag;
        }

        public void setResultflag(int resultflag) {
            this.resultflag = resultflag;
        }

        public int getTimelimit() {
            return timelimit;
        }

        public void setTimelimit(int timelimit) {
            this.timelimit = timelimit;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Returns the raw text as stored, or null if it was never set.
         */
        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public int getCoursestatus() {
            return coursestatus;
        }

        public void setCoursestatus(int coursestatus) {
            this.coursestatus = coursestatus;
        }

        public int getTeachingid() {
            return teachingid;
        }

        public void setTeachingid(int teachingid) {
            this.teachingid = teachingid;
        }

        public int getIsnew() {
            return isnew;
        }

        public void setIsnew(int isnew) {
            this.isnew = isnew;
        }

        public int getCoursetype() {
            return coursetype;
        }

        public void setCoursetype(int coursetype) {
            this.coursetype = coursetype;
        }

        public String getTeachingname() {
            return teachingname;
        }

        public void setTeachingname(String teachingname) {
            this.teachingname = teachingname;
        }

        public String getCoursename() {
            return coursename;
        }

        public void setCoursename(String coursename) {
            this.coursename = coursename;
        }

        public String getEnddate() {
            return enddate;
        }

        /**
         * Stores the text unchanged; no check against startdate takes place.
         */
        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }
    }
}

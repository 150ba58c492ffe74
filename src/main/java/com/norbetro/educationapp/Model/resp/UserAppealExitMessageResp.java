package com.norbetro.educationapp.Model.resp;

/**
 * Reply of a result message's detail (mbase/notice/detail): an exit-class appeal (type 2), or a school and student
 * number change (type 4, with the old and the requested school and number).
 */
public class UserAppealExitMessageResp {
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
     * auditstatus 1 approved; any other value is shown as rejected.
     */
    public static class DataBean {
        private int classid;
        private String createtime;
        private String reason;
        private String audittime;
        private String reply;
        private int auditstatus;
        private String title;
        private String oldschoolname;
        private String olduserno;
        private String schoolname;
        private String userno;

        public int getClassid() {
            return classid;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getReason() {
            return reason;
        }

        public String getAudittime() {
            return audittime;
        }

        public String getReply() {
            return reply;
        }

        public int getAuditstatus() {
            return auditstatus;
        }

        public String getTitle() {
            return title;
        }

        public String getOldschoolname() {
            return oldschoolname;
        }

        public String getOlduserno() {
            return olduserno;
        }

        public String getSchoolname() {
            return schoolname;
        }

        public String getUserno() {
            return userno;
        }
    }
}

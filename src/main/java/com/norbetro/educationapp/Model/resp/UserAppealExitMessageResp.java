package com.norbetro.educationapp.Model.resp;

/**
 * Reply of the exit-class appeal message detail.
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
    }
}

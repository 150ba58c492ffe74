/*
 * Holds one class-exit request: code, msg and a DataBean with the student's request and the
 * teacher's answer.
 */
package com.norbetro.educationapp.Model.resp.classResp;

/**
 * Reply of selftaughtappapi/classappapi/getstudentquitedetail.
 */
public class ExitInfoResp {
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
     * The exit request: the student's reason and time, the teacher's reply and time.
     */
    public static class DataBean {
        /**
         * All four values are kept as strings with no date parsing. audittime and reply are null
         * when the reply leaves them out, so check them before showing the teacher's answer.
         */
        private String createtime;
        private String reason;
        private String audittime;
        private String reply;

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
    }
}

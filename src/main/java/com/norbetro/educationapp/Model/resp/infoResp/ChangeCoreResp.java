package com.norbetro.educationapp.Model.resp.infoResp;

/**
 * Reply of mbase/user/updatesensitive.
 */
public class ChangeCoreResp {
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
     * conflict 1: the student number is already held by another account.
     */
    public static class DataBean {
        private int conflict;

        public int getConflict() {
            return conflict;
        }
    }
}

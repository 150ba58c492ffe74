package com.norbetro.educationapp.Model.resp.accountResp;

/**
 * Reply of mbase/user/validate.
 */
public class RegisterCheckResp {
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
     * 0 free to register, 1 phone already registered, 2 student number taken by another account.
     */
    public static class DataBean {
        private int userexists;

        public int getUserexists() {
            return userexists;
        }
    }
}

package com.norbetro.educationapp.Model.resp;

/**
 * Reply of the version check (mbase/user/version?os=1), {code, msg, data}. Only the code is read:
 * 200 means the check succeeded (the release data is not used by the app).
 */
public class CommonVersionResp {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

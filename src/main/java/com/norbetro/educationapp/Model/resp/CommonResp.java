package com.norbetro.educationapp.Model.resp;

/**
 * The backend's plain reply {code, msg, data}: code 200 is success, 401 a bad or
 * expired token; data is a single value as text (a time in millis, a state, a path, ...).
 */
public class CommonResp {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}

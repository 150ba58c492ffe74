package com.norbetro.educationapp.Model.resp;

/**
 * Reply of the version check (mbase/user/version?os=1), {code, msg, data}: data is the newest release
 * for the OS, which LaunchActivity compares with the installed version code.
 */
public class CommonVersionResp {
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

    /** A release: its version code and name, what is new, where to get it, and isforce 1 when older versions may no longer be used. */
    public static class DataBean {
        private int versioncode;
        private String versionname;
        private String content;
        private String url;
        private int isforce;

        public int getVersioncode() {
            return versioncode;
        }

        public String getVersionname() {
            return versionname;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public int getIsforce() {
            return isforce;
        }
    }
}

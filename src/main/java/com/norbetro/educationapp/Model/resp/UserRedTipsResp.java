/*
 * Holder of the unread-count reply in the {code, msg, data} shape, with getters only, so it is
 * filled from outside and read back unchanged.
 */
package com.norbetro.educationapp.Model.resp;

/**
 * Reply of mbase/user/unreadqty.
 */
public class UserRedTipsResp {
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
     * Unread notice (bulletin) and message (notice) counts.
     */
    public static class DataBean {
        /**
         * A count never set reads as 0.
         */
        private int bulletin;
        private int notice;

        public int getBulletin() {
            return bulletin;
        }

        public int getNotice() {
            return notice;
        }
    }
}

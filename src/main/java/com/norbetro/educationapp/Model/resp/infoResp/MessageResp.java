/*
 * Holds the message list reply read-only: a result code, a message and a list of DataBean rows.
 * Neither class has setters or constructors, so the fields keep their defaults of 0 or null unless
 * filled by reflection. getData returns null, not an empty list, when no list was set.
 */
package com.norbetro.educationapp.Model.resp.infoResp;

import java.util.List;

/**
 * Reply of the user message list.
 */
public class MessageResp {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * noticetype 1 system message, 2 exit-class appeal result, 3 join-class result, 4 change-info result.
     */
    public static class DataBean {
        private int noticeid;
        private int noticetype;
        private String title;
        private String content;
        private String createtime;
        /**
         * isnew and applyresult are plain ints, so a row that lacks them reads 0.
         */
        private int isnew;
        private int applyresult;

        public int getNoticeid() {
            return noticeid;
        }

        public int getNoticetype() {
            return noticetype;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getIsnew() {
            return isnew;
        }

        public int getApplyresult() {
            return applyresult;
        }
    }
}

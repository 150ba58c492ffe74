/*
 * Holds the class notice reply read-only: a result code, a message and a list of notice rows, with
 * getters only. Only the row class is Serializable and the outer reply is not, so single rows can
 * go through Java serialization but the whole reply cannot.
 */
package com.norbetro.educationapp.Model.resp.infoResp;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the class notice list.
 */
public class NoticeResp {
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
     * Serializable: passed to NoticeDetailsActivity. istop 2 pinned; browsed 0 unread.
     */
    public static class DataBean implements Serializable {
        /**
         * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
         * changing a field changes it; bulletinid is an int while classid stays text.
         */
        private int bulletinid;
        private String classid;
        private String classname;
        private String title;
        private String content;
        private String publishdate;
        private int istop;
        private int browsed;

        public int getBulletinid() {
            return bulletinid;
        }

        public String getClassid() {
            return classid;
        }

        public String getClassname() {
            return classname;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPublishdate() {
            return publishdate;
        }

        public int getIstop() {
            return istop;
        }

        public int getBrowsed() {
            return browsed;
        }
    }
}

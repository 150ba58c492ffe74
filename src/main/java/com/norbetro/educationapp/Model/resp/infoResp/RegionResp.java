/*
 * Holds a list reply of id and name pairs with getters only. With no setters, its fields stay 0 or
 * null unless filled by reflection, so check getData for null before iterating.
 */
package com.norbetro.educationapp.Model.resp.infoResp;

import java.util.List;

/**
 * Reply of the region/school/subject lists (mbase/common/*): id and name per row.
 */
public class RegionResp {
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

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

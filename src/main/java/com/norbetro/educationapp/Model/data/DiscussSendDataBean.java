package com.norbetro.educationapp.Model.data;

/**
 * One tile of a post or answer being written: a picture (type 0), a GIF (1), a file such as a
 * PDF (2) or the "add" tile (3). url is a local path or a server URL; fileid is the server's id of
 * an uploaded file ("" for a new one).
 */
public class DiscussSendDataBean {
    private String url;
    private int type;
    private String name;
    private String fileid;

    public DiscussSendDataBean(String url, int type, String name) {
        this(url, type, name, "");
    }

    public DiscussSendDataBean(String url, int type, String name, String fileid) {
        this.url = url;
        this.type = type;
        this.name = name;
        this.fileid = fileid;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getFileid() {
        return fileid;
    }
}

/*
 * Flat row model for a grouped ranking list, where group titles and students share one class and
 * type tells them apart. It has no logic: callers fill rows through the setters and read them back
 * through the getters, and nothing checks that the fields fit the row's type.
 */
package com.norbetro.educationapp.Model.data;

/**
 * One row of the defence group ranking: a group title (type 0) or a student of that group (type 1).
 */
public class ReplyGroupDataBean {
    /**
     * Nothing ties the other fields to this value, so a row of either kind may leave any of them
     * null or 0.
     */
    private int type;
    private String groupName;
    private String groupId;
    private String userid;
    private String username;
    private String avatar;
    /**
     * Kept as text exactly as given; nothing here parses or formats it.
     */
    private String time;
    private String unit;
    /**
     * These counters are plain ints, so a value never set reads as 0, the same as a real zero.
     */
    private int chatactivity;
    private int teacherscore;
    private int ifteacherevalute;
    private int readingcompletion;
    private int chatcount;
    /**
     * Set by the caller; nothing here keeps it unique or in order across rows.
     */
    private int index;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getChatactivity() {
        return chatactivity;
    }

    public void setChatactivity(int chatactivity) {
        this.chatactivity = chatactivity;
    }

    public int getTeacherscore() {
        return teacherscore;
    }

    public void setTeacherscore(int teacherscore) {
        this.teacherscore = teacherscore;
    }

    public int getIfteacherevalute() {
        return ifteacherevalute;
    }

    public void setIfteacherevalute(int ifteacherevalute) {
        this.ifteacherevalute = ifteacherevalute;
    }

    public int getReadingcompletion() {
        return readingcompletion;
    }

    public void setReadingcompletion(int readingcompletion) {
        this.readingcompletion = readingcompletion;
    }

    public int getChatcount() {
        return chatcount;
    }

    public void setChatcount(int chatcount) {
        this.chatcount = chatcount;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

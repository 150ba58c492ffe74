/*
 * Holds one member's question thread on a page of another group's work. The envelope carries
 * DataBean with the page image, thsisfilename, groupname and a username, plus chatlist, where each
 * ChatlistBean is one message with its sender fields and content. Each accessor stores or returns
 * its field unchanged, and all nested classes implement Serializable so the whole graph serializes
 * together.
 */
package com.norbetro.educationapp.Model.resp.studyResp.reply;

import java.io.Serializable;
import java.util.List;

/**
 * One question thread of a member on a page of another group's thesis
 * (mdiscuss/discussdata/getstudentdiscusschatdetail); username is that group's leader.
 */
public class ReplyMemberJudgeDetailChatResp implements Serializable {

    private long servertime;
    private int code;
    private String msg;
    /**
     * ErrorsBean declares no fields, so only its presence, never any detail, is held here.
     */
    private ErrorsBean errors;
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * Null until setData is called, and chatlist inside it is set in a separate step, so both data
     * and chatlist need null checks before iterating.
     */
    private DataBean data;

    public long getServertime() {
        return servertime;
    }

    public void setServertime(long servertime) {
        this.servertime = servertime;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ErrorsBean getErrors() {
        return errors;
    }

    public void setErrors(ErrorsBean errors) {
        this.errors = errors;
    }

    public int getTotalrows() {
        return totalrows;
    }

    public void setTotalrows(int totalrows) {
        this.totalrows = totalrows;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(String updatedate) {
        this.updatedate = updatedate;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class ErrorsBean implements Serializable {
    }

    /**
     * The list field is named chatlist here, not list as in ReplyMemberInnerDetailPageChatResp.
     * ChatlistBean has the same six fields as that file's ListBean, but they are separate classes
     * and cannot be assigned to each other.
     */
    public static class DataBean implements Serializable {

        private String slideImage;
        /**
         * thsisfilename is spelled as it stands. Renaming the field changes its accessor names
         * and, because field names are part of the default serialized form, breaks reading
         * previously serialized instances.
         */
        private String thsisfilename;
        private String groupname;
        /**
         * This username sits on DataBean, apart from the username on each ChatlistBean; the two
         * are set independently and need not match.
         */
        private String username;
        private List<ChatlistBean> chatlist;

        public String getSlideImage() {
            return slideImage;
        }

        public void setSlideImage(String slideImage) {
            this.slideImage = slideImage;
        }

        public String getThsisfilename() {
            return thsisfilename;
        }

        public void setThsisfilename(String thsisfilename) {
            this.thsisfilename = thsisfilename;
        }

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public List<ChatlistBean> getChatlist() {
            return chatlist;
        }

        public void setChatlist(List<ChatlistBean> chatlist) {
            this.chatlist = chatlist;
        }

        /**
         * One message; usertype reads 0 until set, and createtime is a String, so ordering by it
         * is only as reliable as its text format.
         */
        public static class ChatlistBean implements Serializable {

            private String createtime;
            private int usertype;
            private String username;
            private String avatar;
            private String chatcontent;
            /**
             * userid is a String, so comparing it with another id needs equals rather than ==,
             * since two equal ids may be distinct String objects.
             */
            private String userid;

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public int getUsertype() {
                return usertype;
            }

            public void setUsertype(int usertype) {
                this.usertype = usertype;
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

            public String getChatcontent() {
                return chatcontent;
            }

            public void setChatcontent(String chatcontent) {
                this.chatcontent = chatcontent;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }
        }
    }
}

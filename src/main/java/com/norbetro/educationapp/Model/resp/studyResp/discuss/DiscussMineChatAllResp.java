package com.norbetro.educationapp.Model.resp.studyResp.discuss;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of mforum/foruminfo/myfloors and mylightfloors: a list of posts. Its DataBean is the post
 * shape that the other thread replies (theme floors, paged floors, replies) share, and its
 * FileBean is the one file class every discussion file list uses, since those lists travel in
 * Intents and are read back as List&lt;FileBean&gt;.
 */
public class DiscussMineChatAllResp {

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
        /** Sent back as referdetailid when replying to this post. */
        private String detailid;
        private String floor;
        private String username;
        private String studentno;
        /** 1 = member, 2 = teacher, 3 = assistant, 4 = group leader. */
        private int usertype;
        /** 2 = lit by the teacher. */
        private int islight;
        private String avatar;
        private String createtime;
        private String content;
        /** 1 = not yet seen. */
        private int isnew;
        private List<FileBean> files = new ArrayList<>();
        /** The quoted post, null when this post quotes nothing. */
        private ReferdetailBean referdetail;

        public String getDetailid() {
            return detailid;
        }

        public String getFloor() {
            return floor;
        }

        public String getUsername() {
            return username;
        }

        public String getStudentno() {
            return studentno;
        }

        public int getUsertype() {
            return usertype;
        }

        public int getIslight() {
            return islight;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getContent() {
            return content;
        }

        public int getIsnew() {
            return isnew;
        }

        public void setIsnew(int isnew) {
            this.isnew = isnew;
        }

        public List<FileBean> getFiles() {
            if (files == null) {
                files = new ArrayList<>();
            }
            return files;
        }

        public ReferdetailBean getReferdetail() {
            return referdetail;
        }

        public static class ReferdetailBean {
            private String floor;
            private String username;
            private String avatar;
            private String createtime;
            private String content;
            private List<FileBean> files = new ArrayList<>();

            public String getFloor() {
                return floor;
            }

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getContent() {
                return content;
            }

            public List<FileBean> getFiles() {
                if (files == null) {
                    files = new ArrayList<>();
                }
                return files;
            }
        }

        public static class FileBean implements Serializable {
            /** 1 and 2 = picture, 3 = GIF, 4 = PDF. */
            private int filetype;
            private String fileurl;
            private String fileid;
            private String filename;
            /** Set on the phone: 0 = the GIF has not been started yet. */
            private int isgifclick;

            public int getFiletype() {
                return filetype;
            }

            public String getFileurl() {
                return fileurl;
            }

            public String getFileid() {
                return fileid;
            }

            public String getFilename() {
                return filename;
            }

            public int getIsgifclick() {
                return isgifclick;
            }

            public void setIsgifclick(int isgifclick) {
                this.isgifclick = isgifclick;
            }
        }
    }
}

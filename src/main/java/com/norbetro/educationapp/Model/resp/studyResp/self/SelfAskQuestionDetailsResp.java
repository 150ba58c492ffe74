package com.norbetro.educationapp.Model.resp.studyResp.self;

import java.util.List;

/**
 * Reply of selftaughtappapi/getquestionchatdetail: the messages of one question thread.
 */
public class SelfAskQuestionDetailsResp {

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
        /** The sender; equal to the user's id for the user's own messages. */
        private String studentid = "";
        private String username;
        /** The sender's avatar URL. */
        private String havepic;
        private String chatcontent;
        private String createtime;

        public String getStudentid() {
            return studentid;
        }

        public String getUsername() {
            return username;
        }

        public String getHavepic() {
            return havepic;
        }

        public String getChatcontent() {
            return chatcontent;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}

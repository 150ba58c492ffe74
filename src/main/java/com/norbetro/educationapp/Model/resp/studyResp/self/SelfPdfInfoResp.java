package com.norbetro.educationapp.Model.resp.studyResp.self;

/**
 * Reply of selftaughtappapi/getslidelist: where the student left the PDF and how many thinking
 * questions the self-study has.
 */
public class SelfPdfInfoResp {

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

    public static class DataBean {
        /** The last page the student read, counted from 1. */
        private int oldslideid;
        private int questioncount;

        public int getOldslideid() {
            return oldslideid;
        }

        public int getQuestioncount() {
            return questioncount;
        }
    }
}

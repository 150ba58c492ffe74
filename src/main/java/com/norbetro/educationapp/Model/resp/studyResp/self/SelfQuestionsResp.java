package com.norbetro.educationapp.Model.resp.studyResp.self;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of selftaughtappapi/getselftaughtquestionlist: the thinking questions of a self-study with
 * the student's saved answers. The list is handed to SelfBaseActivity in an Intent.
 */
public class SelfQuestionsResp {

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

    public static class DataBean implements Serializable {
        private int questionid;
        /** 1 single choice, 2 multiple choice, 3 fill-in, 4 short answer, 6 enumerate. */
        private int questiontype;
        private String questioncontent;
        private double score;
        /** Single choice: the option index; otherwise a JSON array of answers. */
        private String rightanswer;
        /** The student's saved answer, in the same form as rightanswer. */
        private String answercontent;
        /** Comma-separated photo URLs of a short answer. */
        private String havepic;
        /** Set on the phone once the answer has been submitted. */
        private boolean iscomplete;
        private List<OptionlistBean> optionlist;

        public int getQuestionid() {
            return questionid;
        }

        public int getQuestiontype() {
            return questiontype;
        }

        public String getQuestioncontent() {
            return questioncontent;
        }

        public double getScore() {
            return score;
        }

        public String getRightanswer() {
            return rightanswer;
        }

        public String getAnswercontent() {
            return answercontent;
        }

        public void setAnswercontent(String answercontent) {
            this.answercontent = answercontent;
        }

        public String getHavepic() {
            return havepic;
        }

        public void setHavepic(String havepic) {
            this.havepic = havepic;
        }

        public boolean isIscomplete() {
            return iscomplete;
        }

        public void setIscomplete(boolean iscomplete) {
            this.iscomplete = iscomplete;
        }

        public List<OptionlistBean> getOptionlist() {
            return optionlist;
        }

        public static class OptionlistBean implements Serializable {
            private String optionindex;
            private String optioncontent;

            public String getOptionindex() {
                return optionindex;
            }

            public String getOptioncontent() {
                return optioncontent;
            }
        }
    }
}

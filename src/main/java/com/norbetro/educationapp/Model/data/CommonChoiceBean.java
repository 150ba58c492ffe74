package com.norbetro.educationapp.Model.data;

/**
 * One option of a choice question on screen: its letter, its text and whether it is picked (isCheck 0 = picked, 1 = not).
 */
public class CommonChoiceBean {
    private String index;
    private String content;
    private int isCheck;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }
}

/*
 * Pairs an int position with a wrong-answer string; the only constructor takes both, and both
 * setters can replace them afterwards. Nothing here checks that position lies in any range or that
 * the string is non-null.
 */
package com.norbetro.educationapp.Model.data;

public class InputWrongAnswerBean {
    private int position;
    private String wronganswer;


    public InputWrongAnswerBean(int position, String wronganswer) {
        this.position = position;
        this.wronganswer = wronganswer;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getWronganswer() {
        return wronganswer;
    }

    public void setWronganswer(String wronganswer) {
        this.wronganswer = wronganswer;
    }
}

package com.norbetro.educationapp.Model.data;

/**
 * One entry of a drop-down or option list (isChecked 0 = selected, 1 = not).
 */
public class CommonSpinnerData {
    private String name;
    private int isChecked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }
}

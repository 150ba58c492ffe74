/*
 * Realm-stored form of an exam answer, extended with UserId and TestId so a row can be found by
 * user, test and question. The path list is kept as one String instead of a list, and getPathList
 * falls back to converting havepic with Convert.toJson when that String was never set.
 */
package com.norbetro.educationapp.Model.data;

import com.norbetro.educationapp.Utils.Convert;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试入库信息
 */

public class ExamAnswerDB extends RealmObject {
    private String AnswerContent;
    private String QuestionId;
    private int QuestionType;
    private double ExamScores;
    private int IfAnswer;
    private String Path;
    private String havepic;
    /**
     * Stored as one String; once it is set, getPathList and setPathList pass it through unchanged.
     */
    private String pathList;
    private String wronganswer;
    private long lastTime;

    /**
     * These two ids, together with QuestionId, identify whose answer to which test a row holds.
     */
    private String UserId;
    private String TestId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getTestId() {
        return TestId;
    }

    public void setTestId(String testId) {
        TestId = testId;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public String getAnswerContent() {
        return AnswerContent;
    }

    public void setAnswerContent(String answerContent) {
        AnswerContent = answerContent;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public int getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(int questionType) {
        QuestionType = questionType;
    }

    public double getExamScores() {
        return ExamScores;
    }

    public void setExamScores(double examScores) {
        ExamScores = examScores;
    }

    public int getIfAnswer() {
        return IfAnswer;
    }

    public void setIfAnswer(int ifAnswer) {
        IfAnswer = ifAnswer;
    }

    public String getHavepic() {
        return havepic;
    }

    public void setHavepic(String havepic) {
        this.havepic = havepic;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * When pathList is null, this builds a list that holds havepic if havepic is non-null, and
     * returns Convert.toJson of that list without storing it. The field stays null, so every call
     * rebuilds the value. With havepic null, the converted list is empty. Unlike ExamAnswerBean,
     * the fallback reads havepic, not Path, and it also adds an empty havepic.
     */
    public String getPathList() {
        if(pathList == null){
            List<String> list = new ArrayList<>();
            if (havepic != null) {
                list.add(havepic);
            }
            return Convert.toJson(list);
        }
        return pathList;
    }

    public void setPathList(String pathList) {
        this.pathList = pathList;
    }

    public String getWronganswer() {
        return wronganswer;
    }

    public void setWronganswer(String wronganswer) {
        this.wronganswer = wronganswer;
    }
}

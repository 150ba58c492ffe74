/*
 * Holds one exam answer: the typed content, question id and type, score, last-change time, match
 * flag, a single file Path, a local picture value, a list of paths and a wrong-answer string. Only
 * getPathList does more than get or set: it builds its list lazily from Path, so code that set
 * only Path still gets a list back.
 */
package com.norbetro.educationapp.Model.data;

import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ExamAnswerBean {


    /**
     * AnswerContent : 自己填的答案的内容(如果AnswerContent=""标识用户没有填写该题 跟Path=""一样)，多个用，隔开
     * QuestionId :
     * QuestionType : 1是选择题，2填空题，3填空题带文件作答，7写作题带文件作答
     * ExamScores : 分数
     * LastTime : 题目最后修改的时间
     * IfAnswer : 0对比不正确 1对比正确
     * Path :
     *
     * havepic    本地缓存 多张图片的路径  判断后端返回List<String> PathList 后赋值
     * PathList SP存储用户ID+String SharedPrefConstants.KEY_CACHE_USER_ANSWER_AND_KEYPATH(只正对subjectPlatform==19传值) subjectplantform==20使用 workId里面的cachePDF
     * wronganswer 本地提交上去时后，实现找错功能改变answer数据 里面存有序对象数据 起始值 结束值 错误内容 错误原因InputWrongAnswerData
     */

    private String AnswerContent;
    private String QuestionId;
    private int QuestionType;
    private double ExamScores;
    /**
     * Primitive long, so an unset time reads as 0.
     */
    private long LastTime;
    private int IfAnswer;
    private String Path;
    private String havepic;
    /**
     * Starts null; getPathList fills it on its first call, and setPathList(null) makes the next
     * call rebuild it from Path.
     */
    private List<String> pathList;
    private String wronganswer;

    public String getAnswerContent() {
        return AnswerContent;
    }

    public void setAnswerContent(String AnswerContent) {
        this.AnswerContent = AnswerContent;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(String QuestionId) {
        this.QuestionId = QuestionId;
    }

    public int getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(int QuestionType) {
        this.QuestionType = QuestionType;
    }

    public double getExamScores() {
        return ExamScores;
    }

    public void setExamScores(double ExamScores) {
        this.ExamScores = ExamScores;
    }

    public long getLastTime() {
        return LastTime;
    }

    public void setLastTime(long LastTime) {
        this.LastTime = LastTime;
    }

    public int getIfAnswer() {
        return IfAnswer;
    }

    public void setIfAnswer(int IfAnswer) {
        this.IfAnswer = IfAnswer;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String Path) {
        this.Path = Path;
    }

    public String getHavepic() {
        return havepic;
    }

    public void setHavepic(String havepic) {
        this.havepic = havepic;
    }

    /**
     * Logs the current list as JSON at error level. If the list is null, it creates a new list,
     * adds Path only when Path is neither null nor empty, and stores the list. For example, Path
     * "a.jpg" gives ["a.jpg"], while Path "" gives an empty list. Because the built list is kept,
     * a later setPath does not change what this returns.
     */
    public List<String> getPathList() {
        Log.e("FILES5",new Gson().toJson(pathList));
        if(pathList == null){
            pathList = new ArrayList<>();
            Log.e("FILES6","===="+Path);
            if (Path != null && !"".equals(Path)) {
                pathList.add(Path);
            }
        }
        return pathList;
    }

    public void setPathList(List<String> pathList) {
        this.pathList = pathList;
    }

    public String getWronganswer() {
        return wronganswer;
    }

    public void setWronganswer(String wronganswer) {
        this.wronganswer = wronganswer;
    }
}

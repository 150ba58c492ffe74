/*
 * Declares a getter and setter pair for each of twelve fields, in the realmGet$ and realmSet$
 * naming that the Realm library uses for model proxies.
 */
package io.realm;

public interface ExamAnswerDBRealmProxyInterface {
    /**
     * ExamScores is a double, the only floating-point field here.
     */
    public double realmGet$ExamScores();
    public void realmSet$ExamScores(double value);
    public String realmGet$UserId();
    public void realmSet$UserId(String value);
    public int realmGet$QuestionType();
    public void realmSet$QuestionType(int value);
    public String realmGet$QuestionId();
    public void realmSet$QuestionId(String value);
    public String realmGet$TestId();
    public void realmSet$TestId(String value);
    public String realmGet$AnswerContent();
    public void realmSet$AnswerContent(String value);
    /**
     * IfAnswer is an int, not a boolean, so it can hold any integer value.
     */
    public int realmGet$IfAnswer();
    public void realmSet$IfAnswer(int value);
    /**
     * lastTime is a long, the only 64-bit integer field.
     */
    public long realmGet$lastTime();
    public void realmSet$lastTime(long value);
    public String realmGet$Path();
    public void realmSet$Path(String value);
    public String realmGet$havepic();
    public void realmSet$havepic(String value);
    public String realmGet$pathList();
    public void realmSet$pathList(String value);
    public String realmGet$wronganswer();
    public void realmSet$wronganswer(String value);
}

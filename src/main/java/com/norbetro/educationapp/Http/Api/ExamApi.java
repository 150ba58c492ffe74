/*
 * Builds request URLs for the exam endpoints under testappapi/, all rooted at SERVER_URL inherited
 * from Configs. The class holds no state. Every method except commitAnswer, commitAnswerV2 and
 * commitAnswerV3 adds userid and token, read from EducationApplication.getUserInfo() at call time,
 * and then the caller's arguments. The three commit methods return a path ending in "?". Only
 * testname in getExamList passes through Uri.encode; address, coordinates, times and identifiers
 * are appended as given.
 */
package com.norbetro.educationapp.Http.Api;

import android.net.Uri;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Configs;

/**
 * Extends Configs to reach SERVER_URL; all members are static.
 */
public class ExamApi extends Configs {

    /**
     * 考试列表
     *
     * @param classid     班级id
     * @param currentPage 当前页数
     * @param pageSize    每页条数
     * @param testname    搜索关键字
     */
    public static String getExamList(String classid, String currentPage, String pageSize, String testname) {
        // For example, ("7", "2", "10", "x") ends in
        // "&classid=7&currentpage=2&pagesize=10&testname=x". A null argument would be sent as
        // "null".
        return SERVER_URL + "testappapi/testappapi/getTestListInfo?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&classid=" + classid
                + "&currentpage=" + currentPage + "&pagesize=" + pageSize + "&testname=" + Uri.encode(testname);
    }

    /**
     * 获取考试题目详情
     *
     * @param testid    考试id
     * @param latitude  纬度
     * @param longitude 经度
     * @param address   当前地址
     * @param classtime 开始时间
     */
    public static String getExamQuesiton(String testid, String latitude, String longitude, String address, String classtime) {
        // classtime is sent under the key startdate, and address is not encoded, so spaces or & in
        // it go out as is; ("t", "1.5", "2.5", "x", "9") ends in
        // "&testid=t&latitude=1.5&longitude=2.5&address=x&startdate=9".
        return SERVER_URL + "testappapi/testquestion/getTestQuestion?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&testid=" + testid + "&latitude=" + latitude + "&longitude=" + longitude + "&address=" + address + "&startdate=" + classtime;
    }

    public static String getExamQuesiton2(String testid, String latitude, String longitude, String address, String classtime) {
        // Same query as getExamQuesiton; only the getExamTopics path differs.
        return SERVER_URL + "testappapi/testquestion/getExamTopics?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&testid=" + testid + "&latitude=" + latitude + "&longitude=" + longitude + "&address=" + address + "&startdate=" + classtime;
    }

    /**
     * 考试相关信息
     *
     * @param testid 考试id
     */
    public static String getExamAnalysis(String testid) {
        // testid is the only field after the credentials.
        return SERVER_URL + "testappapi/testappapi/getTestInfoById?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&testid=" + testid;
    }

    /**
     * 保存点击答案的log日志
     */
    public static String saveClick(String testid, String classtime, String leavetime, String content) {
        // The parameters go out under other key names: classtime as startdate, leavetime as
        // enddate and content as pageid, in that order after testid.
        return SERVER_URL + "testappapi/testquestion/insertEnterTime?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&testid=" + testid + "&startdate=" + classtime
                + "&enddate=" + leavetime + "&pageid=" + content;
    }

    public static String insertRedStatus(String testid) {
        // Only testid follows the credentials.
        return SERVER_URL + "testappapi/testquestion/insertTestQuestionNew?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&testid=" + testid;
    }

    public static String getAnalysisQuestion(String testid) {
        // Only testid follows the credentials, against testanalysis.
        return SERVER_URL + "testappapi/testanalysis/getAnalysisQuestion?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&testid=" + testid;
    }

    public static String getAnalysisQuestion2(String testid) {
        return SERVER_URL + "testappapi/testanalysis/getAnalysisQuestion?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&testid=" + testid;
    }

    /**
     * 获取考试成绩排名
     */
    public static String getExamRank(String testid) {
        // testid only, against getStudentOrder.
        return SERVER_URL + "testappapi/testanalysis/getStudentOrder?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&testid=" + testid;
    }

    public static String commitAnswer() {
        // Bare path ending in "?"; nothing else is appended here.
        return SERVER_URL+"testappapi/testquestion/saveTestAnswers?";
    }

    public static String commitAnswerV2() {
        // Same bare form as commitAnswer, with the v2 path suffix.
        return SERVER_URL+"testappapi/testquestion/saveTestAnswersv2?";
    }

    public static String commitAnswerV3() {
        // Same bare form again, with the v3 path suffix.
        return SERVER_URL+"testappapi/testquestion/saveTestAnswersv3?";
    }

    public static String deleteFile(String questionid) {
        // questionid only, on the testappapi/file path rather than testquestion.
        return SERVER_URL + "testappapi/file/deleteTestFile?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&questionid=" + questionid;
    }
    public static String deleteFile2(String fileid,String answerid) {
        // fileid comes before answerid, matching the parameter order; ("5", "11") ends in
        // "&fileid=5&answerid=11".
        return SERVER_URL + "testappapi/testquestion/removeAnswerFile?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&fileid=" +
                fileid+"&answerid="+answerid;
    }

}

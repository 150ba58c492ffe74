/*
 * Builds request URLs for the self-study (自学) PDF screens in the same way as ReplyApi. Each static
 * method returns SERVER_URL plus a selftaughtappapi path and a query string, reading the user id
 * and token from EducationApplication.getUserInfo() when called. Nothing is sent here; callers use
 * the returned string. Only getSelfListUrl encodes an argument, through android.net.Uri.encode,
 * while every other argument is concatenated as given. selfQuestionCommitAnswerUrl returns a bare
 * endpoint with no identity parameters.
 */
package com.norbetro.educationapp.Http.Api;

import android.net.Uri;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Configs;

/**
 * Holds only static methods and uses SERVER_URL unqualified through its Configs superclass.
 */
public class SelfApi extends Configs {

    /**
     * 获取自学的列表
     */
    public static String getSelfListUrl(String classId, String currentPage, String pageSize, String selfTaughtName) {
        // Same pattern as ReplyApi: SERVER_URL plus a path without a leading slash, with the user
        // id and token read at call time and arguments appended unescaped
        // except selfTaughtName, which is percent-encoded. Example: classId "12",
        // currentPage "1", pageSize "20" and selfTaughtName "" end the URL with
        // "&classid=12&currentpage=1&pagesize=20&selftaughtname=".
        return SERVER_URL + "selftaughtappapi/selftaughtappapi/selftaughtlist?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&classid=" + classId + "&currentpage=" + currentPage + "&pagesize=" + pageSize + "&selftaughtname=" + Uri.encode(selfTaughtName);
    }

    /**
     * 获取自学PDF的分析数据
     */
    public static String getSelfAnalysisUrl(String selfTaughtId, String classId) {
        // Takes selftaughtid before classid. Both are appended as given.
        return SERVER_URL + "selftaughtappapi/selftaughtappapi/selftaughthome?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&selftaughtid=" + selfTaughtId + "&classid=" + classId;
    }

    /**
     * 获取pdf的文件内容
     */
    public static String getPdfFileUrl(String selfTaughtId) {
        // Addresses the PDF content by selftaughtid alone.
        return SERVER_URL + "selftaughtappapi/selftaughtappapi/getpdf?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&selftaughtid=" + selfTaughtId;
    }

    /**
     * 获取PDF的每一页信息
     */
    public static String getPdfFileInfo(String selfTaughtId) {
        // Same single parameter as getPdfFileUrl, but with the getslidelist path for per-page
        // information.
        return SERVER_URL + "selftaughtappapi/selftaughtappapi/getslidelist?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&selftaughtid=" + selfTaughtId;
    }

    /**
     * 获取pdf的提问
     */
    public static String getpdfQuestion(String selfTaughtId) {
        // Uses only selftaughtid, so the question list is not narrowed by class in the URL.
        return SERVER_URL + "selftaughtappapi/selftaughtappapi/getselftaughtquestionlist?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&selftaughtid=" + selfTaughtId;
    }

    /**
     * 保存pdf的内容
     */
    public static String savepdfrecord(String selfTaughtId, String slideId, String startTime, String endTime, String lastTime) {
        // All three time values are strings appended as given, so their format is whatever the
        // caller passes. Example: startTime "100", endTime "160" and lastTime "60" give
        // "&starttime=100&endtime=160&lasttime=60".
        return SERVER_URL + "selftaughtappapi/selftaughtappapi/addselftaughtrecordendtime?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&selftaughtid=" + selfTaughtId + "&slideid=" + slideId + "&starttime=" + startTime + "&endtime=" + endTime + "&lasttime=" + lastTime;
    }

    /**
     * 提交pdf反馈内容
     */
    public static String savefeed(String selfTaughtId, String slideId, String chatContent, String slideIndex) {
        // chatContent is appended without encoding, unlike selfTaughtName in getSelfListUrl. Text
        // containing &, =, # or spaces therefore changes the query unless the caller encodes it
        // first.
        return SERVER_URL + "selftaughtappapi/selftaughtappapi/getquestionchat?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&selftaughtid=" + selfTaughtId +
                "&slideid=" + slideId + "&chatcontent=" + chatContent + "&slideindex=" + slideIndex;
    }

    /**
     * 上传pdf文件
     */
    public static String uploadPdf(String selfTaughtId) {
        // Also reads the user's phone from getUserInfo() at call time, so the URL reflects whoever
        // is logged in then.
        return SERVER_URL + "selftaughtappapi/selftaughtappapi/uploadlearningfile?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&selftaughtid=" + selfTaughtId + "&phone=" + EducationApplication.getUserInfo().getUSER_PHONE()
                + "&password=123456";
    }

    /**
     * 获取提问列表 -- 页面逻辑是提问者的列表
     */
    public static String getAskList(String selfTaughtId,String classId) {
        // Returns the list of askers for one self-study item in one class.
        return SERVER_URL + "selftaughtappapi/selftaughtappapi/getquestionchatlist?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&selftaughtid=" + selfTaughtId+"&classid="+classId;
    }

    /**
     * 获取某位提问者的详细内容
     */
    public static String getAskDetail(String selfTaughtId,String classId,String slideId,String chatId) {
        // Narrows getAskList to one asker's thread by adding slideid and chatid after classid.
        return SERVER_URL + "selftaughtappapi/selftaughtappapi/getquestionchatdetail?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&selftaughtid=" + selfTaughtId + "&classid=" + classId+"&slideid="+slideId+"&chatid="+chatId;
    }

    /**
     * 获取自学的分析提问 -- 颗粒度更细化到每一页上的答案
     */
    public static String getQuestionAnalysisUrl(String selfTaughtId, String classId) {
        // Same parameters as getSelfAnalysisUrl but with the getquestiondetail path, which works
        // at the level of each page's answers.
        return SERVER_URL + "selftaughtappapi/selftaughtappapi/getquestiondetail?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&selftaughtid=" + selfTaughtId + "&classid=" + classId;
    }

    /***
     * 动态点击率保存
     */
    public static String saveClick(String startDate,String endDate,String lastTime,String selfTaughtId,String pageId){
        // The signature starts with the dates, but the query starts with selftaughtid and ends
        // with pageid. The values are concatenated unescaped, so dates containing spaces change
        // the query.
        return SERVER_URL + "selftaughtappapi/selftaughtappapi/getdatapageclick?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&selftaughtid=" + selfTaughtId + "&startdate=" + startDate+"&enddate="+endDate+"&lasttime="+lastTime+"&pageid="+pageId;
    }

    /***
     * 获取自学的排名信息
     */
    public static String selfRankUrl(String selfTaughtId, String classId) {
        // Ranking for one self-study item within one class, keyed by selftaughtid and classid.
        return SERVER_URL + "selftaughtappapi/selftaughtappapi/getstudentrankinglist?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&selftaughtid=" + selfTaughtId + "&classid=" + classId;
    }

    /**
     * 提交自学反馈
     */
    public static String selfQuestionCommitAnswerUrl(){
        // Bare endpoint ending in "?", so answer data and identity are not part of this URL.
        return SERVER_URL + "selftaughtappapi/selftaughtappapi/getstudentsubmitanswer?";
    }

    /***
     * 上传文件删除 老师栏 添加文件内容
     */
    public static String selfDeleteFile(String fileId){
        // Keyed by fileid alone under the deleteFile path, which has mixed case unlike the other
        // paths in this class.
        return SERVER_URL + "selftaughtappapi/selftaughtappapi/deleteFile?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&fileid=" + fileId;
    }

    /**
     * 上传文件删除 老师栏 添加文件内容
     */
    public static String selfDeleteFile2(String fileId,String mFileId){
        // Uses the deletefilenew path and adds mfileid after fileid. The two ids are separate
        // parameters and are not interchangeable.
        return SERVER_URL + "selftaughtappapi/selftaughtappapi/deletefilenew?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&fileid=" + fileId + "&mfileid=" + mFileId;
    }

}

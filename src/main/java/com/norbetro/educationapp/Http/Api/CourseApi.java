/*
 * Builds URLs for the teaching endpoints: course lists and analysis, follow-up chats, live slides,
 * in-class questions, answers, polling and timing. Every URL starts from HJ_URL inherited from
 * Configs. All methods except saveAnswer and saveAnswer2 add the user id and token read from
 * EducationApplication.getUserInfo() when called, so those need a stored user info object. Ids
 * such as teachingid, slideid and questionid come from the caller and are appended as given, so
 * the same teaching id is shared across the slide, question and polling URLs.
 */
package com.norbetro.educationapp.Http.Api;

import android.net.Uri;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Configs;

public class CourseApi extends Configs{
    //课程记录
    public static String getCourseListUrl(String key, String page, String pagesize, String clsid){
        // Paging values arrive as strings and go in unchanged, and only the search key is encoded;
        // an empty key still sends teachingname with an empty value. Example: page 2 with pagesize
        // 10 gives currentpage=2&pagesize=10.
        return HJ_URL + "mteaching/totallist/teaching?userid="+ EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN()+
                "&classid="+clsid +
                "&currentpage="+page +
                "&pagesize="+pagesize +
                "&teachingname="+Uri.encode(key);
    }
    //课程分析
    public static String getCourseAnalysisUrl(String teachingid){
        return HJ_URL + "mteaching/teachinganalysis/index?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN()+"&teachingid="+teachingid;
    }
    //追问列表
    public static String getCourseAskListUrl(String teachingid){
        // The URL ends with slideindex= and no value, so the list is requested without a slide
        // index.
        return HJ_URL + "mteaching/teachinganalysis/chatlist?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN()+"&teachingid="+teachingid+"&slideindex=";
    }
    //追问详情
    public static String getCourseAskDetailUrl(String chatid){
        return HJ_URL + "mteaching/teachinganalysis/chatdetail?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN()+"&chatid="+chatid;
    }
    //追问回复
    public static String getCourseAskDetailSendUrl(String teachingid,String chatid,String contnet){
        // Needs both the teaching id and the chat id, while getCourseAskDetailUrl needs only the
        // chat id.
        return HJ_URL + "mteaching/teachinganalysis/replychat?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN()+"&teachingid="+teachingid+"&chatid="+chatid + "&chatcontent=" + contnet;
    }
    //我的提问
    public static String getCourseQuestionListUrl(String teachingid,String sortby,String sortorder){
        // sortby and sortorder pass through unchanged, so the values accepted are set by the
        // server; getCourseRankUrl builds the same query against a different path.
        return HJ_URL + "mteaching/teachinganalysis/myquestions?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN()+"&teachingid="+teachingid
                +"&sortby="+sortby +
                "&sortorder="+sortorder;
    }
    //活跃排行
    public static String getCourseRankUrl(String teachingid,String sortby,String sortorder){
        return HJ_URL + "mteaching/teachinganalysis/teachingorder?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN()+"&teachingid="+teachingid
                +"&sortby="+sortby +
                "&sortorder="+sortorder;
    }
    //课程回看
    public static String courseRecordUrl(String teachingid,String startdate,String enddate,String pageid){
        // startdate, enddate and pageid are appended as given, so their format is left to the
        // caller.
        return HJ_URL + "mteaching/teachinganalysis/pagepointrecord?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN()+"&teachingid="+teachingid
                +"&startdate="+startdate +
                "&enddate="+enddate +
                "&pageid="+pageid;
    }
    //课程记录redtips接口
    public static String courseRedTips(String classid){
        return HJ_URL + "mteaching/totallist/redpoint?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN() + "&classid=" + classid;
    }
    //学生签到
    public static String courseSign(String teachingid,String lat,String lon,String add){
        // Arguments come as lat then lon, but the query lists longitude first; since each value is
        // named, the order does not change what is sent.
        return HJ_URL + "mteaching/teaching/sign?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN() + "&teachingid=" + teachingid + "&longitude=" + lon + "&latitude=" + lat + "&address=" + add;
    }
    //教学幻灯片列表
    public static String getListUrl(String teachingid){
        return HJ_URL + "mteaching/teaching/slidelist?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN() + "&teachingid=" + teachingid;
    }
    //当前幻灯片信息
    public static String getCourseCurrentDataUrl(String teachingid){
        return HJ_URL + "mteaching/teaching/teachingdata?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN() + "&teachingid=" + teachingid;
    }
    //课堂提问
    public static String getCourseFeedBackUrl(String teachingid,String slideid,String contnet){
        // The slide id links the question to one slide; the content is appended as given, so a
        // null argument shows as the text null.
        return HJ_URL + "mteaching/teaching/addchat?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN() + "&teachingid=" + teachingid + "&slideid=" + slideid + "&chatcontent=" + contnet;
    }
    //气泡接口
    public static String getBubbleUrl(String teachingid,String slideid){
        return HJ_URL + "mteaching/teaching/bubble?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN() + "&teachingid=" + teachingid + "&slideid=" + slideid;
    }
    //记录页面访问接口
    public static String getRecordUrl(String teachingid,String slideid){
        return HJ_URL + "mteaching/teaching/addsliderecord?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN() + "&teachingid=" + teachingid + "&slideid=" + slideid;
    }
    //课堂问题题目
    public static String getOnCourseQuesitonListUrl(String teachingid,String slideid){
        return HJ_URL + "mteaching/teachingquestion/questionlist?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN() + "&teachingid=" + teachingid + "&slideid=" + slideid;
    }
    //保存答案
    public static String saveAnswer(){
        // Returns only the path with a trailing '?'; no user id, token or answer data is added
        // here, and saveAnswer2 returns the identical string.
        return HJ_URL + "mteaching/teachingquestion/saveanswer?";
    }
    public static String saveAnswer2(){
        return HJ_URL + "mteaching/teachingquestion/saveanswer?";
    }
    //删除文件
    public static String deleteFile(String quesid){
        return HJ_URL + "mteaching/teachingquestion/deleteanswerimage?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN() + "&questionid=" + quesid;
    }
    /**
     * Adds a fileid next to the question id; deleteFile hits the same endpoint with the question
     * id only.
     */
    public static String deleteFile2(String quesid,String fileid){
        return HJ_URL + "mteaching/teachingquestion/deleteanswerimage?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN() + "&questionid=" + quesid + "&fileid=" + fileid;
    }
    //轮询分析
    public static String pollingAnalysis(String quesid){
        // The polling methods build a fresh string on each call, so a caller that repeats them
        // gets the current stored id and token every time.
        return HJ_URL + "mteaching/teachingquestion/timerquestionanalysis?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN() + "&questionid=" + quesid;
    }

    //轮询图片
    public static String pollingImage(String teachingid,String slideid){
        // Takes teachingid before slideid but writes slideid first in the query.
        return HJ_URL + "mteaching/teachingquestion/timerslideimage?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN() + "&slideid=" + slideid + "&teachingid=" + teachingid;
    }

    //轮询question列表
    public static String pollingQuestion(String slideid,String questionids){
        // questionids is one string placed as given, so any joining of several ids happens before
        // this call.
        return HJ_URL + "mteaching/teachingquestion/timerslidequestionlist?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN() + "&slideid=" + slideid + "&questionids=" + questionids;
    }

    //习题倒计时接口
    public static String currentTime(){
        // Takes no ids; only the user id and token are sent.
        return HJ_URL + "mteaching/teaching/systemtime?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN();
    }
    //保存习题开始时间
    public static String saveQuestiontime(String teachingid,String questionid){
        return HJ_URL + "mteaching/teachingquestion/saveanswerstarttime?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN()+ "&teachingid=" + teachingid + "&questionid=" + questionid;
    }

    //未完成习题接口
    public static String getCourseAnalysisContinueQuestionUrl(String teachingid){
        return HJ_URL + "mteaching/teachingquestion/continueanswerslides?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN()+"&teachingid="+teachingid;
    }
}

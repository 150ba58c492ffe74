/*
 * Builds URLs for class, schedule, notice, message, profile, lookup-list, settings and device
 * endpoints. Most methods read the user id and token from EducationApplication.getUserInfo() on
 * every call, so they need a stored user info object, and a null one would throw
 * NullPointerException. The two methods saveOnlineStatus and getRecentActivities start from
 * HJ_URL, while the rest start from SERVER_URL. Nothing is sent here; each method returns a string
 * for the caller's request.
 */
package com.norbetro.educationapp.Http.Api;

import android.net.Uri;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Configs;

public class CommonApi extends Configs {
    //班级列表
    public static String classListUrl(){
        // Example: with user id 12 and token abc the query starts userid=12&token=abc, and the
        // same pair leads most URLs in this class.
        return SERVER_URL+"selftaughtappapi/classappapi/getclasslist?userid="+ EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN();
    }

    //加入班级
    public static String addCliassUrl(String classcode){
        return SERVER_URL+"selftaughtappapi/classappapi/addclass?userid="+ EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN() + "&classcode=" + classcode;
    }
    //查询课表
    public static String scheduleUrl(String date){
        return SERVER_URL+"mbase/schedule/init?userid="+ EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN() + "&startdate=" + date;
    }
    //查询即将上的课
    public static String scheduleApproachUrl(){
        return SERVER_URL+"mbase/schedule/approaching?userid="+ EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN();
    }
    //查询班级详情
    public static String classInfoUrl(String classid){
        return SERVER_URL+"selftaughtappapi/classappapi/getclassdetail?userid="+ EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN()+"&classid="+classid;
    }
    //申请退出班级
    public static String appealExitClassUrl(String classid,String reason){
        // The free-text reason goes through Uri.encode so spaces and Chinese characters survive in
        // the query; the class id is appended as given.
        return SERVER_URL+"selftaughtappapi/classappapi/getstudentquite?userid="+ EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN()+"&classid="+classid + "&reason=" + Uri.encode(reason);
    }
    //申请情况
    public static String appealInfoUrl(String classid){
        return SERVER_URL+"selftaughtappapi/classappapi/getstudentquitedetail?userid="+ EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN()+"&classid="+classid;
    }
    //公告列表
    public static String noticeListUrl(String classid){
        return SERVER_URL+"mbase/bulletin/list?userid="+ EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN() + "&classid=" + classid;
    }
    //公告记录
    public static String noticeRecordUrl(String noticeid,String classid){
        // The notice id is sent under the name bulletinid, together with the class id.
        return SERVER_URL+"mbase/bulletin/browse?userid="+ EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN() + "&bulletinid=" + noticeid + "&classid=" + classid;
    }
    //消息列表
    public static String messageUrl(){
        return SERVER_URL+"mbase/notice/system?userid="+ EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN();
    }
    //消息记录
    public static String messageRecordUrl(String noticeid){
        return SERVER_URL+"mbase/notice/browse?userid="+ EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN() + "&noticeid=" + noticeid;
    }
    //保存个人信息
    public static String updateUserUrl(String name, String gender, String goto_school_year, String SpecialityID, String degree, String constellation, String signature){
        // Only username and signature are encoded; gender, year, speciality id, degree and
        // constellation are appended as given, and a null argument would appear as the text null.
        return SERVER_URL+"mbase/user/update?userid="+ EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN() +
                "&username=" + Uri.encode(name) +
                "&gender=" + gender +
                "&gotoschoolyear=" + goto_school_year +
                "&specialityid=" + SpecialityID +
                "&degree=" + degree +
                "&constellation=" + constellation +
                "&signature=" + Uri.encode(signature);
    }

    /**
     * Returns only the path with a trailing '?' and no user id or token; getProvinceList and
     * getAppFeed follow the same pattern.
     */
    public static String editAvatar(){
        return SERVER_URL + "mbase/user/editavatar?";
    }

    //省份地区
    public static String getProvinceList(){
        return SERVER_URL+"mbase/common/provinces?";
    }
    //城市
    public static String getCityList(String pid){
        // The id passed in becomes the provinceid value; getSchoolList does the same with cityid.
        return SERVER_URL+"mbase/common/cities?provinceid=" + pid;
    }
    //学校
    public static String getSchoolList(String cid){
        return SERVER_URL+"mbase/common/schools?cityid="+cid;
    }
    //学科
    public static String getSubjectList(){
        // The school id comes from the stored user info rather than an argument, so the subject
        // list follows the user's saved school.
        return SERVER_URL+"mbase/common/subjects?userid="+ EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN()+"&schoolid="+EducationApplication.getUserInfo().getUSER_SCHOOL_ID();
    }
    //专业类
    public static String getCateList(String id){
        // The passed id goes first, then the user id and token; getSpecilityList does the same
        // with cateid.
        return SERVER_URL+"mbase/common/cates?subjectid="+id + "&userid="+ EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN();
    }
    //专业
    public static String getSpecilityList(String cid){
        return SERVER_URL+"mbase/common/specialities?cateid="+cid + "&userid="+ EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN();
    }

    //tips
    public static String getUserRedTips(){
        return SERVER_URL+"mbase/user/unreadqty?userid="+ EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN();
    }
    //意见反馈
    public static String getAppFeed(){
        return SERVER_URL+"mbase/feedback/save?";
    }
    //修改个人敏感信息
    public static String getChangePrivateInfo(String schoolid,String userNo){
        // Same endpoint as AccountApi.saveUserNo, but the user id and token are taken from the
        // stored user info.
        return SERVER_URL + "mbase/user/updatesensitive?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN()+"&schoolid="+schoolid+"&userno="+userNo;
    }

    public static String getAppealExitMessage(String noticeid,String noticetype){
        return SERVER_URL+"mbase/notice/detail?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN()+"&noticeid="+noticeid+"&noticetype="+noticetype;
    }
    //修改密码
    public static String settingChangePwd(String pwd){
        return SERVER_URL + "mbase/user/updatepwd?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN()+"&password="+pwd;
    }
    //设置手机号
    public static String settingChangePhone(String phone,String code){
        // The new phone and the code go into one request together with the user's id and token,
        // both appended as given.
        return SERVER_URL + "mbase/user/updatephone?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN()+"&phone="+phone + "&code=" + code;
    }

    public static String saveOnlineStatus(String onlinestatus){
        // The teaching id is read from EducationApplication.getmTeachingid() instead of being
        // passed in, so the URL uses whatever teaching id is held at call time.
        return HJ_URL + "mteaching/teaching/saveonlinerecord?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&teachingid=" + EducationApplication.getmTeachingid() + "&onlinestatus=" + onlinestatus;
    }

    public static String getRecentActivities(){
        return HJ_URL + "mteaching/totallist/recentactivities?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN();
    }

    public static String saveEquipment(){
        // Carries the same device and app fields as AccountApi.registerUrl, read at call time,
        // plus the user id and token.
        return SERVER_URL + "mbase/user/equip?userid="+EducationApplication.getUserInfo().getUSER_ID()+"&token="+EducationApplication.getUserInfo().getUSER_TOKEN()+
                "&imei="+ EducationApplication.getmImei() +
                "&deviceid="+ EducationApplication.getDeviceid() +
                "&osversion="+ EducationApplication.getOsversion() +
                "&mobilemodel="+ EducationApplication.getMobilemodel() +
                "&loginequipment="+ EducationApplication.getLoginequipment() +
                "&umengdevicetoken="+ EducationApplication.getUmengdevicetoken() +
                "&appversion="+ EducationApplication.getAppversion() +
                "&appcode="+ EducationApplication.getAppcode();
    }

    public static String versionupdate(){
        // The os query value is fixed to 1, and no user id or token is added.
        return  SERVER_URL + "mbase/user/version?os=1";
    }
}

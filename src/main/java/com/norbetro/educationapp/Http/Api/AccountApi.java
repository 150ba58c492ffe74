/*
 * Builds the request URLs for account actions such as login, registration checks, SMS codes,
 * password changes and re-login. Each method joins SERVER_URL from Configs with a path and a query
 * string. Every method is static and only returns a string; no request is sent here.
 */
package com.norbetro.educationapp.Http.Api;

import android.net.Uri;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Configs;

public class AccountApi extends Configs {
    //登录
    public static String loginUrl(String phone, String pwd){
        // Only the password goes through Uri.encode, so characters such as & or + in it stay
        // inside the password value.
        return SERVER_URL+"mbase/user/login?phone="+phone+"&password="+Uri.encode(pwd);
    }
    //注册信息核对
    public static String registerCheckUrl(String phone, String loginid, String schoolID){
        return SERVER_URL+"mbase/user/validate?phone="+phone+"&userno="+loginid+"&schoolid="+schoolID;
    }
    //注册
    public static String registerUrl(String phone, String pwd, String name, String schoolID, String loginid,String reginvitcode,String code){
        // The device and app fields are read from EducationApplication each time this is called,
        // so the URL carries whatever values it holds at that moment; only the user name is
        // encoded.
        return SERVER_URL+"mbase/user/register?phone="+phone+"&password="+pwd+"&username="+Uri.encode(name)+"&schoolid="+schoolID+"&userno="+loginid +
                "&imei="+ EducationApplication.getmImei() +
                "&deviceid="+ EducationApplication.getDeviceid() +
                "&osversion="+ EducationApplication.getOsversion() +
                "&mobilemodel="+ EducationApplication.getMobilemodel() +
                "&loginequipment="+ EducationApplication.getLoginequipment() +
                "&umengdevicetoken="+ EducationApplication.getUmengdevicetoken() +
                "&appversion="+ EducationApplication.getAppversion() +
                "&appcode="+ EducationApplication.getAppcode() +
                "&reginvitcode=" +reginvitcode +
                "&code=" + code;
    }
    //发送短信
    public static String sendSmsCodeUrl(String phone){
        return SERVER_URL+"mbase/user/sendsmscode?phone="+phone;
    }

    public static String appealComplainUrl(){
        return SERVER_URL+"mbase/user/complain";
    }
    //重新登录
    public static String reloginUrl(String userid, String username, String schoolid, String userno){
        return SERVER_URL+"mbase/user/relogin?userid="+userid+"&username="+username+"&schoolid="+schoolid+"&userno="+userno;
    }
    //忘记密码
    public static String checkSmsUrl(String phone, String code){
        return SERVER_URL+"mbase/user/validatecode?phone="+phone+"&code="+code;
    }
    //确认新密码
    public static String modifyPwdUrl(String phone,String pwd){
        return SERVER_URL+"mbase/user/modifypassword?phone="+phone+"&password="+pwd;
    }

    /**
     * Takes the user id and token as arguments rather than reading the stored user info, unlike
     * CommonApi.getChangePrivateInfo for the same endpoint.
     */
    public static String saveUserNo(String userId,String token,String userno,String schoolid) {
        return SERVER_URL + "mbase/user/updatesensitive?userid=" + userId + "&token="+token+"&schoolid="+schoolid+"&userno="+userno;
    }
}

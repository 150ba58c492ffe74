/*
 * Keeps the signed-in user's profile in a private SharedPreferences file named "user_info", with
 * one key per field. Each getter reads its key and falls back to a fixed default when the key is
 * absent, and each setter writes one key and commits it with apply(). The two static saveUserInfo
 * overloads fill every field from a login or registration response, turning numeric gender and
 * degree codes into text labels and joining the avatar path onto the server address. clearUserInfo
 * removes every stored key at once, and the location entry is keyed per calendar day, so it resets
 * each day.
 */
package com.norbetro.educationapp.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Configs;
import com.norbetro.educationapp.Model.resp.accountResp.LoginResp;
import com.norbetro.educationapp.Model.resp.accountResp.RegisterSuccessResp;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UserInfo {
    /**
     * Name of the preferences file; the constructor and getPreferences both open this same file,
     * so all instances read and write one shared store.
     */
    private final String USER_INFO = "user_info";
    private final String USER_TOKEN = "user_token";
    private final String USER_ID = "user_id";
    private final String USER_NAME = "user_name";
    private final String USER_PHONE = "user_phone";
    private final String USER_NO = "user_no";
    private final String USER_SCHOOL_NAME = "user_school_name";
    private final String USER_SCHOOL_CODE = "user_school_code";
    private final String USER_SCHOOL_ID = "user_school_id";
    private final String USER_AVATAR = "user_avatar";
    private final String USER_SEX = "user_sex";
    private final String USER_GO_TO_SCHOOL_YEAR = "user_go_to_school_year";
    private final String USER_SPECILITY = "user_specility";
    private final String USER_SPECILITY_ID = "user_specility_id";
    private final String USER_DEGREE = "user_degree";
    private final String USER_CONSTELLATION = "user_constellation";
    private final String USER_SIGNATURE = "user_signature";
    private final String USER_TYPE = "user_type";

    /**
     * The login and registration paths store the response's password under this key, and
     * getUSER_PWD returns it unchanged.
     */
    private final String USER_PWD = "user_pwd";
    private final String USER_AUTH = "user_auth";
    /**
     * Used only as a suffix: the stored key is the current day's date plus ":" plus this value,
     * never this value alone.
     */
    private final String USER_LOCATION = "user_location";

    private SharedPreferences mPreference;
    /**
     * Default returned by every String getter when its key is missing, so callers get "" instead
     * of null for unset fields.
     */
    private String SPACE = "";
    /**
     * Default for USER_AUTH only; USER_TYPE uses its own literal default of 1.
     */
    private int ZERO = 0;

    /**
     * Opens the preferences through the application singleton, so
     * EducationApplication.getInstance() must already be set when a UserInfo is built.
     */
    public UserInfo() {
        mPreference = EducationApplication.getInstance().getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
    }

    /**
     * Every accessor goes through here; if mPreference is ever null, it reopens the same
     * "user_info" file, so reads and writes still reach one store.
     */
    private SharedPreferences getPreferences() {
        if (mPreference == null) {
            mPreference = EducationApplication.getInstance().getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        }
        return mPreference;
    }

    /**
     * Builds today's key with the same pattern as the setter, e.g. "<yyyy-MM-dd>:user_location",
     * so only a value saved on the same local calendar day is found; any earlier day's value stays
     * in the file but yields "".
     */
    public String getUSER_LOCATION() {
        // The formatter uses the device's default time zone, so the day changes at local midnight;
        // a set just before midnight and a get just after use different keys.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Log.e("a-location5", dateFormat.format(date) + ":");
        return getPreferences().getString(dateFormat.format(date) + ":" + USER_LOCATION, SPACE);
    }

    /**
     * Stores the location under the current day's key; a second call on the same day overwrites
     * it, while calls on different days add new keys that only clearUserInfo removes.
     */
    public void setUSER_LOCATION(String user_location) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Log.e("a-location5", dateFormat.format(date) + ":" + user_location);
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(dateFormat.format(date) + ":" + USER_LOCATION, user_location);
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        editor.apply();
    }

    public String getUSER_SCHOOL_ID() {
        return getPreferences().getString(USER_SCHOOL_ID, SPACE);
    }

    public void setUSER_SCHOOL_ID(String schoolid) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(USER_SCHOOL_ID, schoolid);
        editor.apply();
    }

    /**
     * Returns 0 when no auth value has been saved, which is also what clearUserInfo brings it back
     * to.
     */
    public int getUSER_AUTH() {
        return getPreferences().getInt(USER_AUTH, ZERO);
    }

    public void setUSER_AUTH(int user_auth) {

        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(USER_AUTH, user_auth);
        editor.apply();
    }


    public String getUSER_SPECILITY_ID() {
        return getPreferences().getString(USER_SPECILITY_ID, SPACE);
    }

    public void setUSER_SPECILITY_ID(String specilityid) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(USER_SPECILITY_ID, specilityid);
        editor.apply();
    }

    /**
     * Returns "" until a login or registration response has stored a token, and again after
     * clearUserInfo.
     */
    public String getUSER_TOKEN() {
        return getPreferences().getString(USER_TOKEN, SPACE);
    }

    public void setUSER_TOKEN(String token) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(USER_TOKEN, token);
        editor.apply();
    }

    public String getUSER_PWD() {
        return getPreferences().getString(USER_PWD, SPACE);
    }

    public void setUSER_PWD(String pwd) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(USER_PWD, pwd);
        editor.apply();
    }

    public String getUSER_ID() {
        return getPreferences().getString(USER_ID, SPACE);
    }

    public void setUSER_ID(String user_id) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(USER_ID, user_id);
        editor.apply();
    }

    public String getUSER_NAME() {
        return getPreferences().getString(USER_NAME, SPACE);
    }

    public void setUSER_NAME(String user_name) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(USER_NAME, user_name);
        editor.apply();
    }

    public String getUSER_PHONE() {
        return getPreferences().getString(USER_PHONE, SPACE);
    }

    public void setUSER_PHONE(String user_phone) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(USER_PHONE, user_phone);
        editor.apply();
    }

    public String getUSER_NO() {
        return getPreferences().getString(USER_NO, SPACE);
    }

    public void setUSER_NO(String user_no) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(USER_NO, user_no);
        editor.apply();
    }

    public String getUSER_SCHOOL_NAME() {
        return getPreferences().getString(USER_SCHOOL_NAME, SPACE);
    }

    public void setUSER_SCHOOL_NAME(String user_school_name) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(USER_SCHOOL_NAME, user_school_name);
        editor.apply();
    }

    public String getUSER_SCHOOL_CODE() {
        return getPreferences().getString(USER_SCHOOL_CODE, SPACE);
    }

    public void setUSER_SCHOOL_CODE(String user_school_code) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(USER_SCHOOL_CODE, user_school_code);
        editor.apply();
    }

    public String getUSER_AVATAR() {
        return getPreferences().getString(USER_AVATAR, SPACE);
    }

    public void setUSER_AVATAR(String user_avatar) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(USER_AVATAR, user_avatar);
        editor.apply();
    }

    public String getUSER_SEX() {
        return getPreferences().getString(USER_SEX, SPACE);
    }

    public void setUSER_SEX(String user_sex) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(USER_SEX, user_sex);
        editor.apply();
    }

    public String getUSER_GO_TO_SCHOOL_YEAR() {
        return getPreferences().getString(USER_GO_TO_SCHOOL_YEAR, SPACE);
    }

    public void setUSER_GO_TO_SCHOOL_YEAR(String user_go_to_school_year) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(USER_GO_TO_SCHOOL_YEAR, user_go_to_school_year);
        editor.apply();
    }

    public String getUSER_SPECILITY() {
        return getPreferences().getString(USER_SPECILITY, SPACE);
    }

    public void setUSER_SPECILITY(String user_specility) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(USER_SPECILITY, user_specility);
        editor.apply();
    }

    public String getUSER_DEGREE() {
        return getPreferences().getString(USER_DEGREE, SPACE);
    }

    public void setUSER_DEGREE(String user_degree) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(USER_DEGREE, user_degree);
        editor.apply();
    }

    public String getUSER_CONSTELLATION() {
        return getPreferences().getString(USER_CONSTELLATION, SPACE);
    }

    public void setUSER_CONSTELLATION(String user_constellation) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(USER_CONSTELLATION, user_constellation);
        editor.apply();
    }

    public String getUSER_SIGNATURE() {
        return getPreferences().getString(USER_SIGNATURE, SPACE);
    }

    public void setUSER_SIGNATURE(String user_signature) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(USER_SIGNATURE, user_signature);
        editor.apply();
    }

    /**
     * Unlike the other fields, an unset type reads as 1, not 0, so a cleared or fresh store
     * reports type 1.
     */
    public int getUSER_TYPE() {
        return getPreferences().getInt(USER_TYPE, 1);
    }

    public void setUSER_TYPE(int user_type) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(USER_TYPE, user_type);
        editor.apply();
    }

    /**
     * Removes every key in "user_info", including all per-day location entries and the password,
     * so all getters return their defaults afterwards.
     */
    public void clearUserInfo() {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Copies a login response into the instance the application holds, not into a new UserInfo;
     * each setter commits on its own, so if a nested getter such as getSchool() or getSpeciality()
     * returns null, the fields already written stay saved and the rest keep their old values.
     */
    public static void saveUserInfo(LoginResp resp){
        EducationApplication.getUserInfo().setUSER_ID(resp.getData().getUser().getUserid());
        EducationApplication.getUserInfo().setUSER_NAME(resp.getData().getUser().getUsername());
        EducationApplication.getUserInfo().setUSER_PHONE(resp.getData().getUser().getPhone());
        EducationApplication.getUserInfo().setUSER_PWD(resp.getData().getUser().getPassword());
        // Gender code 1 and 2 map to two fixed labels; any other code, including 0, stores the
        // third label.
        if (resp.getData().getUser().getGender()==1){
            EducationApplication.getUserInfo().setUSER_SEX("男");
        }else if (resp.getData().getUser().getGender()==2){
            EducationApplication.getUserInfo().setUSER_SEX("女");
        }else {
            EducationApplication.getUserInfo().setUSER_SEX("保密");
        }
        // The type is taken from the response's current tel type value as an int, replacing the
        // default of 1 that getUSER_TYPE would otherwise return.
        EducationApplication.getUserInfo().setUSER_TYPE(resp.getData().getUser().getCurrentteltype());
        EducationApplication.getUserInfo().setUSER_CONSTELLATION(resp.getData().getUser().getConstellation());
        EducationApplication.getUserInfo().setUSER_GO_TO_SCHOOL_YEAR(resp.getData().getUser().getGotoschoolyear());
        EducationApplication.getUserInfo().setUSER_SIGNATURE(resp.getData().getUser().getSignature());
        EducationApplication.getUserInfo().setUSER_NO(resp.getData().getUser().getUserno());
        EducationApplication.getUserInfo().setUSER_TOKEN(resp.getData().getUser().getToken());
        // The stored avatar is the server base address joined to the returned path; if the path is
        // null, Java string joining stores the base address followed by "null".
        EducationApplication.getUserInfo().setUSER_AVATAR(Configs.SERVER_URL+resp.getData().getUser().getAvatarurl());

        // The school code, id and name all come from one nested school object, so it must be
        // present for any of the three to be written.
        EducationApplication.getUserInfo().setUSER_SCHOOL_CODE(resp.getData().getUser().getSchool().getSchoolcode());
        EducationApplication.getUserInfo().setUSER_SCHOOL_ID(resp.getData().getUser().getSchool().getSchoolid());
        EducationApplication.getUserInfo().setUSER_SCHOOL_NAME(resp.getData().getUser().getSchool().getSchoolname());

        EducationApplication.getUserInfo().setUSER_SPECILITY_ID(resp.getData().getUser().getSpeciality().getSpecialityid());
        EducationApplication.getUserInfo().setUSER_SPECILITY(resp.getData().getUser().getSpeciality().getSpecialityname());
        // Degree codes 1 to 5 each map to a fixed label; there is no default branch, so any other
        // code leaves the previously stored degree in place, e.g. code 0 after an earlier code 2
        // keeps the code-2 label.
        switch (resp.getData().getUser().getDegree()){
            case 1:
                EducationApplication.getUserInfo().setUSER_DEGREE("专科");
                break;
            case 2:
                EducationApplication.getUserInfo().setUSER_DEGREE("本科");
                break;
            case 3:
                EducationApplication.getUserInfo().setUSER_DEGREE("硕士");
                break;
            case 4:
                EducationApplication.getUserInfo().setUSER_DEGREE("博士");
                break;
            case 5:
                EducationApplication.getUserInfo().setUSER_DEGREE("其他");
                break;
        }
    }
    /**
     * Same mapping as the login overload, but the fields sit directly on the registration
     * response's data object rather than under a nested user; the two methods must be changed
     * together to keep the stored values in the same form.
     */
    public static void saveUserInfo(RegisterSuccessResp resp){
        EducationApplication.getUserInfo().setUSER_ID(resp.getData().getUserid());
        EducationApplication.getUserInfo().setUSER_NAME(resp.getData().getUsername());
        EducationApplication.getUserInfo().setUSER_PHONE(resp.getData().getPhone());
        EducationApplication.getUserInfo().setUSER_PWD(resp.getData().getPassword());
        // Same gender mapping as at login: 1 and 2 get their own labels, every other code gets the
        // third label.
        if (resp.getData().getGender()==1){
            EducationApplication.getUserInfo().setUSER_SEX("男");
        }else if (resp.getData().getGender()==2){
            EducationApplication.getUserInfo().setUSER_SEX("女");
        }else {
            EducationApplication.getUserInfo().setUSER_SEX("保密");
        }
        EducationApplication.getUserInfo().setUSER_TYPE(resp.getData().getCurrentteltype());
        EducationApplication.getUserInfo().setUSER_CONSTELLATION(resp.getData().getConstellation());
        EducationApplication.getUserInfo().setUSER_GO_TO_SCHOOL_YEAR(resp.getData().getGotoschoolyear());
        EducationApplication.getUserInfo().setUSER_SIGNATURE(resp.getData().getSignature());
        EducationApplication.getUserInfo().setUSER_NO(resp.getData().getUserno());
        EducationApplication.getUserInfo().setUSER_TOKEN(resp.getData().getToken());
        // As at login, the avatar path is prefixed with Configs.SERVER_URL, so getUSER_AVATAR
        // returns a full address in both cases.
        EducationApplication.getUserInfo().setUSER_AVATAR(Configs.SERVER_URL+resp.getData().getAvatarurl());

        EducationApplication.getUserInfo().setUSER_SCHOOL_CODE(resp.getData().getSchool().getSchoolcode());
        EducationApplication.getUserInfo().setUSER_SCHOOL_ID(resp.getData().getSchool().getSchoolid());
        EducationApplication.getUserInfo().setUSER_SCHOOL_NAME(resp.getData().getSchool().getSchoolname());

        EducationApplication.getUserInfo().setUSER_SPECILITY_ID(resp.getData().getSpeciality().getSpecialityid());
        EducationApplication.getUserInfo().setUSER_SPECILITY(resp.getData().getSpeciality().getSpecialityname());
        // Uses the same degree labels as the login path; unknown codes again leave the earlier
        // degree untouched.
        switch (resp.getData().getDegree()){
            case 1:
                EducationApplication.getUserInfo().setUSER_DEGREE("专科");
                break;
            case 2:
                EducationApplication.getUserInfo().setUSER_DEGREE("本科");
                break;
            case 3:
                EducationApplication.getUserInfo().setUSER_DEGREE("硕士");
                break;
            case 4:
                EducationApplication.getUserInfo().setUSER_DEGREE("博士");
                break;
            case 5:
                EducationApplication.getUserInfo().setUSER_DEGREE("其他");
                break;
        }
    }
}

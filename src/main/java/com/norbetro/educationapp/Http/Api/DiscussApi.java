/*
 * Builds request URLs for the discussion endpoints under mforum/foruminfo/, all rooted at
 * SERVER_URL inherited from Configs. The class holds no state, so calls may come in any order.
 * Every method except feedUrl and sendUrl adds userid and token, read from
 * EducationApplication.getUserInfo() at call time, and then the caller's arguments in a fixed
 * order. feedUrl and sendUrl return only a path ending in "?". No argument is encoded, so callers
 * must pass text that is already fit for a query string.
 */
package com.norbetro.educationapp.Http.Api;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Configs;

/**
 * Extends Configs to reach SERVER_URL; all members are static.
 */
public class DiscussApi extends Configs {

    static String TEST_URL = "http://192.168.100.161:8030/";

    /**
     * 主题列表
     *
     * @param classid     班级Id
     * @param currentPage 当前页数
     * @param pageSize    每页多少条
     * @param forumtitle  搜索关键字
     */
    public static String getDiscussListUrl(String classid, String currentPage, String pageSize,
                                           String forumtitle) {
        // Arguments are joined by plain string concatenation. A null argument becomes the text
        // "null", and any &, = or space in forumtitle goes out as is. For example, ("12", "1",
        // "20", "abc") ends in "&classid=12&currentpage=1&pagesize=20&forumtitle=abc".
        return SERVER_URL + "mforum/foruminfo/list?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&classid=" + classid
                + "&currentpage=" + currentPage + "&pagesize=" + pageSize+ "&forumtitle=" + forumtitle;
    }

    /**
     * 讨论组讨论数据分析
     *
     * @param groupid  所在组id
     * @param forumid  主题id
     */
    public static String getDiscussAnalysisUrl(String groupid, String forumid) {
        // The query order is userid, token, groupid, forumid; for example ("3", "9") ends in
        // "&groupid=3&forumid=9".
        return SERVER_URL + "mforum/foruminfo/dataindex?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&groupid="+groupid+"&forumid="
                +forumid;
    }

    /**
     *  获取主题中我的组的成员
     *
     * @param groupid  所在组id
     * @param forumid  主题id
     */

    public static String getDiscussMemberUrl(String groupid, String forumid) {
        // Same query shape as getDiscussAnalysisUrl, with only the forummember path differing, so
        // groupid comes first both in the parameters and in the output.
        return SERVER_URL + "mforum/foruminfo/forummember?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&groupid="+groupid+"&forumid="
                +forumid;
    }

    /** 讨论课班级排行数据
     *
     * @param forumid  主题id
     */

    public static String getDiscussClassRankUrl(String forumid) {
        // Only forumid follows the credentials; for example "5" ends in "&forumid=5".
        return SERVER_URL + "mforum/foruminfo/classrunk?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()  + "&forumid="
                +forumid;
    }

    /** 讨论课小组排行数据
     *
     * @param forumid  主题id
     */
    public static String getDiscussTeamRankUrl(String forumid) {
        // Same single-field query as getDiscussClassRankUrl, against the teamrunk path.
        return SERVER_URL + "mforum/foruminfo/teamrunk?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()  + "&forumid="
                +forumid;
    }

    /** 讨论课内我点亮的发言
     *
     * @param forumid  主题id
     */
    public static String getDiscussChatMyLight(String forumid) {
        // forumid is the only field after userid and token.
        return SERVER_URL + "mforum/foruminfo/mylightfloors?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()  + "&forumid="
                +forumid;
    }

    /** 讨论课内我的发言
     *
     * @param forumid  主题id
     */
    public static String getDiscussChatMyAll(String forumid,String currentPage, String pageSize) {
        // The paging values are strings copied as given and are not range-checked here; for
        // example ("4", "1", "20") ends in "&forumid=4&currentpage=1&pagesize=20".
        return SERVER_URL + "mforum/foruminfo/myfloors?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()  + "&forumid="
                +forumid+"&currentpage=" + currentPage + "&pagesize=" + pageSize;
    }

    /**
     * Returns the bare path ending in "?" with no userid or token, so whatever the request needs
     * has to be added by the caller.
     */
    public static String feedUrl() {
        return SERVER_URL+"mforum/foruminfo/replycomment?";
    }

    /**
     * Same bare form as feedUrl, for the comment path.
     */
    public static String sendUrl() {
        return SERVER_URL+"mforum/foruminfo/comment?";
    }

    /**
     * Same forumid-plus-paging query as getDiscussChatMyAll, against replyfloors.
     */
    public static String getChatReplyUrl(String forumid,String currentPage, String pageSize) {
        return SERVER_URL + "mforum/foruminfo/replyfloors?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()+ "&forumid="
                +forumid+"&currentpage=" + currentPage + "&pagesize=" + pageSize;
    }

    /**
     * Here forumid is both the first parameter and the first query field, the reverse of
     * getDiscussAnalysisUrl, where groupid leads in both.
     */
    public static String getChatThemeUrl(String forumid,String groupid) {
        return SERVER_URL + "mforum/foruminfo/forumfloortop?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()+ "&forumid="
                +forumid+"&groupid=" + groupid;
    }

    /**
     * groupid is written before forumid in the query even though forumid is the first parameter,
     * and sort is appended last without change; ("4", "2", "1", "10", "0") ends in
     * "&groupid=2&forumid=4&currentpage=1&pagesize=10&sort=0".
     */
    public static String getChatOthersUrl(String forumid,String groupid,String currentPage,String pageSize,
                                          String sort) {
        return SERVER_URL + "mforum/foruminfo/forumfloors?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()+ "&groupid="+groupid+"&forumid="
                +forumid+"&currentpage=" + currentPage + "&pagesize=" + pageSize+ "&sort="+sort;
    }

    /**
     * lasttime goes out in whatever text form the caller produces, so spaces or colons in it are
     * not escaped.
     */
    public static String getSaveLastTimeUrl(String forumid,String lasttime) {
        return SERVER_URL + "mforum/foruminfo/savelasttime?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()+ "&forumid="
                +forumid+"&lasttime=" + lasttime;
    }

    /**
     * type is appended last, after forumid, exactly as passed.
     */
    public static String getClearRedUrl(String forumid,String type) {
        return SERVER_URL + "mforum/foruminfo/removereplyredpoint?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()+ "&forumid="
                +forumid+"&type=" + type;
    }


}

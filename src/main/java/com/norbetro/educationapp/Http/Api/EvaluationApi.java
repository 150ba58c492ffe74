/*
 * Builds request URLs for the evaluation endpoints under mevalution/, all rooted at HJ_URL_TWO
 * inherited from Configs. The class holds no state, so calls may come in any order. saveAnswer,
 * saveEvaluationJudge and getSendChatUrl return a path ending in "?" for the caller to complete.
 * Every other method adds userid and token, read from EducationApplication.getUserInfo() at call
 * time, and then the caller's identifiers. Only activityName in getEvaluationListUrl is
 * percent-encoded; every other argument is concatenated as given, so a null becomes the text
 * "null".
 */
package com.norbetro.educationapp.Http.Api;

import android.net.Uri;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Configs;

/**
 * Extends Configs to reach HJ_URL_TWO; all members are static.
 */
public class EvaluationApi extends Configs {

    /**
     * Parameters are concatenated as given, except activityName, which is percent-encoded because it
     * may hold characters such as spaces or &.
     */
    public static String getEvaluationListUrl(String currentPage, String pageSize, String classId, String activityName) {
        // Uri.encode turns "a b&c" into "a%20b%26c", so the search text cannot split the query; a
        // null activityName gives null from Uri.encode and is sent as "null". classid is appended
        // after the name even though it comes before it in the parameters.
        return HJ_URL_TWO + "mevalution/totallist/activitylist?userid="
                + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&currentpage=" + currentPage + "&pagesize=" + pageSize + "&activityname=" + Uri.encode(activityName)
                + "&classid=" + classId;
    }

    /**
     * A single identifier follows the credentials; for example "42" ends in "&activityid=42".
     */
    public static String getEvaluationSubListUrl(String activityid) {
        return HJ_URL_TWO + "mevalution/activity/itemlist?userid="
                + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&activityid=" + activityid;
    }

    /**
     * Same subactivityid-only query as getEvaluationQuestionTypeListUrl2; only the path differs,
     * so callers can move between the two without changing the argument.
     */
    public static String getEvaluationQuestionTypeListUrl(String subactivityid) {
        return HJ_URL_TWO + "mevalution/question/quesitontypelist?userid="
                + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&subactivityid=" + subactivityid;
    }

    /**
     * The _v2 path, with the same query as the method above.
     */
    public static String getEvaluationQuestionTypeListUrl2(String subactivityid) {
        return HJ_URL_TWO + "mevalution/question/quesitontypelist_v2?userid="
                + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&subactivityid=" + subactivityid;
    }

    /**
     * 获取问题列表
     *
     * @param folderid      题目id
     * @param chapterid     材料id
     * @param subactivityid 子活动id
     */
    public static String getEvaluationQuestionListUrl(String folderid, String chapterid, String subactivityid) {
        // The arguments arrive as folderid, chapterid, subactivityid but are appended as folderid,
        // subactivityid, chapterid; for example ("1", "2", "3") ends in
        // "&folderid=1&subactivityid=3&chapterid=2".
        return HJ_URL_TWO + "mevalution/question/questionlist?userid="
                + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&folderid=" + folderid
                + "&subactivityid=" + subactivityid
                + "&chapterid=" + chapterid;
    }

    /**
     * 刷新题目选中
     *
     * @param questionid    题目id
     * @param subactivityid 子活动id
     */
    public static String getEvaluationRefreshUrl(String questionid, String subactivityid) {
        // questionid is the first parameter but the last query field; ("8", "4") ends in
        // "&subactivityid=4&questionid=8".
        return HJ_URL_TWO + "mevalution/question/refreshquesitonbalancequantity?userid="
                + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&subactivityid=" + subactivityid
                + "&questionid=" + questionid;
    }

    /**
     * 保存选中的题目
     *
     * @param questionid    题目id
     * @param subactivityid 子活动id
     */
    public static String getSaveEvaluationChooseUrl(String questionid, String subactivityid) {
        // Same two fields, in the same order, as getEvaluationRefreshUrl, against
        // savechoosequestion.
        return HJ_URL_TWO + "mevalution/question/savechoosequestion?userid="
                + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&subactivityid=" + subactivityid
                + "&questionid=" + questionid;
    }

    /**
     * 我选择的题目
     *
     * @param subactivityid 子活动id
     */
    public static String getEvaluationQuestionListUrl(String subactivityid) {
        // Overloads getEvaluationQuestionListUrl. A call with one String resolves here and hits
        // choosequestionlist, while a call with three Strings hits questionlist, so the argument
        // count alone picks the endpoint.
        return HJ_URL_TWO + "mevalution/question/choosequestionlist?userid="
                + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&subactivityid=" + subactivityid;
    }

    /**
     * 删除上传的pdf文件
     *
     * @param questionId 题目id
     */
    public static String deletePdf(String questionId, String subactivityid) {
        // Here questionid comes before subactivityid in the query, the reverse of the two question
        // methods above.
        return HJ_URL_TWO + "mevalution/question/deletepdf?userid="
                + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&questionid=" + questionId + "&subactivityid=" + subactivityid;
    }

    /**
     * Bare path ending in "?"; no userid, token or answer fields are added here.
     */
    public static String saveAnswer() {
        return HJ_URL_TWO +"mevalution/question/saveanswer?";
    }

    public static String getJudgeListUrl(String subactivityid) {
        // Only subactivityid follows the credentials, the same shape as getEvaluationAnalysisUrl
        // and getRank.
        return HJ_URL_TWO + "mevalution/judge/userjudgelist?userid="
                + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&subactivityid=" + subactivityid;
    }

    public static String getJudgeInfoUrl(String studentid, String subactivityid) {
        // studentid is the first parameter but is appended after subactivityid; ("6", "9") ends in
        // "&subactivityid=9&studentid=6".
        return HJ_URL_TWO + "mevalution/judge/studentanswerinfo?userid="
                + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&subactivityid=" + subactivityid + "&studentid=" + studentid;
    }

    public static String saveEvaluationJudge(String evaluatorid, String answerid, String subactivityjudgeid,
                                             String subactivityid, String judgecontent, String judgelevel) {
        // Returns the savejudgelevel path ending in "?" with no query appended.
        return HJ_URL_TWO + "mevalution/judge/savejudgelevel?";
    }

    public static String getEvaluationChat(String studentid, String subactivityid, String evaluatorid) {
        // evaluatorid is sent under the key evalutorid, last, after subactivityid and studentid.
        return HJ_URL_TWO + "mevalution/judge/chatdetail?userid="
                + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&subactivityid=" + subactivityid
                + "&studentid=" + studentid
                + "&evalutorid=" + evaluatorid;
    }

    public static String getSendChatUrl() {
        // Bare replychat path ending in "?", like saveAnswer.
        return HJ_URL_TWO + "mevalution/judge/replychat?";
    }

    public static String getEvaluationAnalysisUrl(String subactivityid) {
        // Only subactivityid follows the credentials.
        return HJ_URL_TWO + "mevalution/analysis/analysis?userid="
                + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&subactivityid=" + subactivityid;
    }

    public static String getEvaluationMyExpression(String subactivityid) {
        // Same single-field query as getEvaluationAnalysisUrl, against myanswerexpression.
        return HJ_URL_TWO + "mevalution/analysis/myanswerexpression?userid="
                + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&subactivityid=" + subactivityid;
    }

    public static String getEvaluationOtherJudgeMeUrl(String evaluatorid, String subactivityid) {
        // evaluatorid goes out under the key evalutorid, before subactivityid, matching the
        // parameter order.
        return HJ_URL_TWO + "mevalution/analysis/othersjudgemelist?userid="
                + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&evalutorid=" + evaluatorid
                + "&subactivityid=" + subactivityid;
    }

    /**
     * 清除评价红点
     * @param evalutor  评论人id
     * @param studentid 学生id
     * @param subactivityid 子活动id
     * @param type 红点类型
     */
    public static String removeRedTipsUrl(String evalutor, String studentid, String subactivityid, String type) {
        // The four fields follow the credentials in parameter order; ("1", "2", "3", "4") ends in
        // "&evalutorid=1&studentid=2&subactivityid=3&type=4".
        return HJ_URL_TWO + "mevalution/judge/removeredpoint?userid="
                + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&evalutorid=" + evalutor + "&studentid=" + studentid
                + "&subactivityid=" + subactivityid
                + "&type=" + type;
    }

    /**
     * 我的评价
     */
    public static String judgeOthersUrl(String subactivityid) {
        // subactivityid only, against myjudgeexpression.
        return HJ_URL_TWO + "mevalution/analysis/myjudgeexpression?userid="
                + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&subactivityid=" + subactivityid;
    }
    /**
     * 我的评价详情
     */
    public static String getMyJudgeDetailUrl(String studenid,String subactivityid) {
        // subactivityid is written before studentid, the reverse of the parameter order; ("6",
        // "9") ends in "&subactivityid=9&studentid=6".
        return HJ_URL_TWO + "mevalution/analysis/myjudgedetail?userid="
                + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&subactivityid=" + subactivityid+"&studentid="+studenid;
    }

    public static String getRank(String subactivityid) {
        // Single-field query, the same shape as getJudgeListUrl.
        return HJ_URL_TWO + "mevalution/analysis/rank?userid="
                + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&subactivityid=" + subactivityid;
    }

    public static String saveRecord(String subactivityid,String startdate, String enddate,String pageid) {
        // The four fields keep their parameter order, and the dates go out as raw text, so a space
        // or colon in them is not escaped.
        return HJ_URL_TWO + "mevalution/analysis/pagepointrecord?userid="
                + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&subactivityid=" + subactivityid+"&startdate="+startdate+"&enddate="+enddate+"&pageid="+pageid;
    }

    public static String rechooseQuestionCheck(String subactivityid,String questionid) {
        // Same subactivityid-then-questionid query as clearChooseStatus; only the path differs.
        return HJ_URL_TWO + "mevalution/question/changequestioncheck?userid="
                + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&subactivityid=" + subactivityid+"&questionid="+questionid;
    }

    public static String clearChooseStatus(String subactivityid,String questionid) {
        // The changequestionselect path, taking the same arguments in the same order as
        // rechooseQuestionCheck.
        return HJ_URL_TWO + "mevalution/question/changequestionselect?userid="
                + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()
                + "&subactivityid=" + subactivityid+"&questionid="+questionid;
    }



}

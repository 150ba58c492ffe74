/*
 * Builds the request URLs for the discussion (课题) screens. Each static method joins a base URL
 * from Configs with an endpoint path and a query string, and returns it without sending anything.
 * Most methods read the current user's id and token from EducationApplication.getUserInfo() at
 * call time. That call must return a user object, because its getters are invoked on the result
 * directly. Four methods return a bare endpoint ending in "?" with no identity parameters. The
 * last three start from prefix constants in Configs instead of SERVER_URL.
 */
package com.norbetro.educationapp.Http.Api;

import com.norbetro.educationapp.Application.EducationApplication;
import com.norbetro.educationapp.Http.Configs;

/**
 * 功能：编写http请求url
 */

public class ReplyApi extends Configs {
    /***
     * 获取课堂的课题列表
     *
     */
    public static String getReplyList(String classId, String currentPage, String pageSize, String discussName) {
        // Every path here is appended to SERVER_URL without a leading slash, so SERVER_URL has to
        // end with "/". The user id and token are read from getUserInfo() when the method is
        // called. A URL string kept across a re-login still carries the old token, so build it
        // again right before each request. Arguments are concatenated as given. A null becomes the
        // text "null", and a value holding &, = or spaces changes the query, so callers pass
        // values already in query form. Example: classId "12", currentPage "1", pageSize "10" and
        // discussName "abc" give SERVER_URL +
        // "mdiscuss/discuss/list?userid=<id>&token=<token>&classid=12&currentpage=1&pagesize=10&discussname=abc".
        // An empty discussName still leaves "&discussname=" in the query.
        return SERVER_URL + "mdiscuss/discuss/list?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&classid=" + classId + "&currentpage=" + currentPage + "&pagesize=" + pageSize
                + "&discussname=" + discussName;
    }

    /***
     * 获取课题的最新状态
     *
     */
    public static String getReplyItemLastState(String discussId) {
        // Ends with a single discussid parameter, so discussId "7" gives a URL ending
        // "&discussid=7". A null argument yields "discussid=null", not a missing parameter.
        return SERVER_URL + "mdiscuss/discuss/lateststate?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&discussid=" + discussId;
    }

    /**
     * 获取课题上传状态
     *
     */
    public static String getUploadingStage(String discussId, String groupId) {
        // Sits under discussdetail rather than discuss. The query carries discussid before
        // groupid, so "7" and "3" end the URL with "&discussid=7&groupid=3".
        return SERVER_URL + "mdiscuss/discussdetail/uploading?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&discussid=" + discussId + "&groupid=" + groupId;
    }

    /***
     * 获取课题报告文件
     *
     */
    public static String downReport(String reportFileId) {
        // Gives a download address for one report file. The user id and token are placed in the
        // query string itself, so the returned string holds the token current at the moment of the
        // call.
        return SERVER_URL + "mdiscuss/attachment/report?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&reportfileid=" + reportFileId;
    }

    /***
     * 获取课题论文文件
     *
     */
    public static String downThesis(String thesisFileId) {
        // Same shape as downReport, but it uses attachment/thesis with a thesisfileid parameter,
        // so a report id passed here goes to the thesis path.
        return SERVER_URL + "mdiscuss/attachment/thesis?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&thesisfileid=" + thesisFileId;
    }

    /***
     * 获取课题章节信息
     *
     */
    public static String getChapterList(String discussId, String groupId) {
        // Reads chapter settings for one group within a discussion. Both ids are appended
        // unescaped, in signature order.
        return SERVER_URL + "mdiscuss/discuss/chaptersetting?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&discussid=" + discussId + "&groupid=" + groupId;
    }

    /***
     * 查看自己的分析报告
     *
     */
    public static String getReplyAnalysis(String discussId, String groupId) {
        // Uses the discussdetail/evaluate path with the same discussid and groupid pair as
        // getUploadingStage.
        return SERVER_URL + "mdiscuss/discussdetail/evaluate?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&discussid=" + discussId + "&groupid=" + groupId;
    }

    /***
     * 获取课题的评分列表
     *
     */
    public static String getReplyJudgeList(String discussId) {
        // Takes only a discussion id, so the list it addresses is not narrowed by group in the
        // URL.
        return SERVER_URL + "mdiscuss/discuss/evaluatingtheses?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&discussid=" + discussId;
    }

    /***
     * 获取课题的评分章节信息
     *
     */
    public static String getReplyJudgestandards(String discussId) {
        // Same single-parameter form as getReplyJudgeList, with the standards path.
        return SERVER_URL + "mdiscuss/discuss/standards?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&discussid=" + discussId;
    }

    /***
     * 获取课题评分章节的章节信息
     *
     */
    public static String getReplyJudgeListSlide(String discussId, String groupId) {
        // Adds groupid after discussid, so the slide list is addressed per group, unlike the two
        // discussion-wide calls above.
        return SERVER_URL + "mdiscuss/discuss/thesisslides?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&discussid=" + discussId + "&groupid=" + groupId;
    }

    /***
     * 评分列表浏览记录保存
     *
     */
    public static String saveReplyRecord(String discussId, String groupId, String slideId, String slideIndex, String lastTime, String isMust) {
        // The query order differs from the signature: groupid is appended last, after ismust,
        // while groupId is the second argument. Because every parameter is a String, swapped
        // arguments still compile. Example: discussId "7", groupId "3", slideId "s1", slideIndex
        // "2", lastTime "30" and isMust "1" give a tail of
        // "&discussid=7&slideid=s1&slideindex=2&lasttime=30&ismust=1&groupid=3".
        return SERVER_URL + "mdiscuss/discuss/savebrowsed?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&discussid=" + discussId + "&slideid=" + slideId + "&slideindex=" + slideIndex + "&lasttime=" + lastTime
                + "&ismust=" + isMust + "&groupid=" + groupId;
    }

    /***
     * 保存我的提问
     *
     */
    public static String saveReplyQuestion() {
        // Returns only the endpoint ending in "?", with no userid or token, so any parameters for
        // saving a question are left to the caller.
        return SERVER_URL + "mdiscuss/discuss/doubt?";
    }

    /***
     * 获取组内章节信息
     *
     */
    public static String getReplyUserJudgeChaptersInfo(String discussId, String groupId) {
        // Uses the chapters path, which is distinct from chaptersetting in getChapterList, though
        // both take the same two ids.
        return SERVER_URL + "mdiscuss/discuss/chapters?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&discussid=" + discussId + "&groupid=" + groupId;
    }

    /***
     * 保存同学评分
     *
     */
    public static String getReplySaveUserJudgeScore() {
        // Despite the get prefix, it returns a bare save endpoint ending in "?" and carries no
        // identity parameters.
        return SERVER_URL + "mdiscuss/discuss/savestudentevaluate?";
    }

    /***
     * 查看我的提问
     *
     */
    public static String getMineQuestion(String discussId) {
        // Addresses the current user's own questions, because userid comes from the logged-in user
        // and only discussid is added.
        return SERVER_URL + "mdiscuss/discuss/chatslides?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&discussid=" + discussId;
    }

    /***
     * 查看我的提问详细信息
     *
     */
    public static String getMineQuestionDetail(String chatId) {
        // Keyed by chatId alone, with no discussion or group id in the query.
        return SERVER_URL + "mdiscuss/discuss/chatrecords?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&chatid=" + chatId;
    }

    /***
     * 获取本组收到的提问信息
     *
     */
    public static String getGroupReceiveQuestion(String discussId, String groupId) {
        // Mirrors getMineQuestion but for questions received by a group, so it needs groupid as
        // well.
        return SERVER_URL + "mdiscuss/discuss/receivedquestions?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&discussid=" + discussId + "&groupid=" + groupId;
    }

    /**
     * 获取本组收到得提问详细信息
     */
    public static String getGroupQuestionDetail(String chatId) {
        // The counterpart of getMineQuestionDetail for received questions, using the
        // replychatrecords path with the same chatid parameter.
        return SERVER_URL + "mdiscuss/discuss/replychatrecords?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&chatid=" + chatId;
    }

    /**
     * 发送本组提问详细信息
     */
    public static String getGroupQuestionDetailSend() {
        // Bare endpoint ending in "?", like the other save calls, so the reply content is not part
        // of this URL.
        return SERVER_URL + "mdiscuss/discuss/savereplies?";
    }

    /**
     * 设置不用回复
     */
    public static String getGroupQuestionDetailno(String discussId, String groupId, String slideId, String slideIndex, String chatId, String isMust) {
        // As in saveReplyRecord, groupid is appended after ismust even though groupId is the
        // second argument. chatid takes the place that lasttime holds there.
        return SERVER_URL + "mdiscuss/discuss/noneedreply?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&discussid=" + discussId + "&slideid=" + slideId + "&slideindex=" + slideIndex + "&chatid=" + chatId
                + "&ismust=" + isMust + "&groupid=" + groupId;
    }

    /**
     * 组内评分的界面初始化信息
     */
    public static String getReplyLeaderInit(String discussId, String groupId) {
        // Initial data for the leader's in-group scoring screen. It is keyed by discussid and
        // groupid under leaderevaluate.
        return SERVER_URL + "mdiscuss/leaderevaluate/init?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&discussid=" + discussId + "&groupid=" + groupId;
    }

    /**
     * 获取组内各章节的平均分
     */
    public static String getReplyLeaderChaptersAvgScore(String discussId, String groupId) {
        // Uses the discussdata path family rather than discuss, with the same discussid and
        // groupid pair.
        return SERVER_URL + "mdiscuss/discussdata/getstudentdiscusschapteravgscore?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&discussid=" + discussId + "&groupid=" + groupId;
    }

    /**
     * 保存组长的打分数据
     */
    public static String saveLeaderResult() {
        // Bare endpoint ending in "?" for posting the leader's scores, with no userid or token
        // added here.
        return SERVER_URL + "mdiscuss/leaderevaluate/results?";
    }

    /**
     * 获取所有未评论的课题列表
     */
    public static String getJudgeListExceptStatusTwo(String discussId) {
        // Differs from getReplyJudgeList only by the evaluatedtheses path. Both take only
        // discussId.
        return SERVER_URL + "mdiscuss/discuss/evaluatedtheses?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&discussid=" + discussId;
    }

    /**
     * 获取组内同学情况
     */
    public static String getTeammatesAnalysis(String discussId, String groupId) {
        // Group-wide statistics, keyed by discussid and groupid.
        return SERVER_URL + "mdiscuss/discussdata/discussdatadetail?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&discussid=" + discussId + "&groupid=" + groupId;
    }

    /**
     * 获取组内某个同学的信息
     */
    public static String getMemberAnalysis(String discussId, String groupId, String studentId) {
        // Narrows getTeammatesAnalysis to one student by appending studentid last.
        return SERVER_URL + "mdiscuss/discussdata/getstudentdiscussdetail?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&discussid=" + discussId + "&groupid=" + groupId + "&studentid=" + studentId;
    }

    /**
     * 某个同学某段时间内的信息
     */
    public static String getMemberMustJudgeList(String discussId, String studentId) {
        // Takes no group id, so the student is addressed within the discussion only.
        return SERVER_URL + "mdiscuss/discussdata/getstudentmustdiscusslist?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&discussid=" + discussId + "&studentid=" + studentId;
    }

    /**
     * 获取某个同学组间评论信息
     */
    public static String getMemberJudgeDetail(String discussId, String studentId, String groupId) {
        // The signature order is discussId, studentId, groupId, but the query puts groupid before
        // studentid. Callers must follow the signature, not the URL.
        return SERVER_URL + "mdiscuss/discussdata/getstudentmustdiscussdetail?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&discussid=" + discussId + "&groupid=" + groupId + "&studentid=" + studentId;
    }

    /**
     * 获取某个同学组间评论转发信息
     */
    public static String getMemberJudgeDetailChat(String discussId, String studentId, String groupId, String slideId, String chatId) {
        // Extends getMemberJudgeDetail with slideid and chatid, appended between groupid and
        // studentid.
        return SERVER_URL + "mdiscuss/discussdata/getstudentdiscusschatdetail?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&discussid=" + discussId + "&groupid=" + groupId + "&slideid=" + slideId + "&chatid=" + chatId + "&studentid=" + studentId;
    }

    /**
     * 获取组内的同学组内讨论情况
     */
    public static String getMemberInnearDetail(String discussId, String studentId, String groupId) {
        // Same parameter set and order as getMemberJudgeDetail, with the in-group list path.
        return SERVER_URL + "mdiscuss/discussdata/getstudentingrouplist?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&discussid=" + discussId + "&groupid=" + groupId + "&studentid=" + studentId;
    }

    /**
     * 获取组内的同学组内讨论的评论情况
     */
    public static String getMemberInnearDetailPage(String discussId, String studentId, String groupId, String slideId, String chatId) {
        // Here chatid is appended after studentid, unlike getMemberJudgeDetailChat where it comes
        // before.
        return SERVER_URL + "mdiscuss/discussdata/getstudentingroupslide?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&discussid=" + discussId + "&groupid=" + groupId + "&slideid=" + slideId + "&studentid=" + studentId + "&chatid=" + chatId;
    }

    /**
     * 获取某个单独的评论详情
     */
    public static String getMemberInnearDetailPageChat(String studentId, String chatId) {
        // Carries no discussid or groupid. The comment is identified by chatid together with
        // studentid.
        return SERVER_URL + "mdiscuss/discussdata/getstudentingroupslidedetail?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN()  + "&studentid=" + studentId + "&chatid=" + chatId;
    }

    /**
     * 获取个人排行
     */
    public static String getRankSingle(String discussId) {
        // The sortby and sortorder values are fixed in the string, so callers cannot change the
        // ranking order through this method.
        return SERVER_URL + "mdiscuss/discussdata/getcompleteranking?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&discussid=" + discussId + "&sortby=1&sortorder=1";
    }

    /**
     * 获取组间排行
     */
    public static String getRankGroup(String discussId) {
        // Group ranking counterpart of getRankSingle, with the same fixed sort parameters appended
        // directly after discussid.
        return SERVER_URL + "mdiscuss/discussdata/getgroupcompleteranking?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&discussid=" + discussId+ "&sortby=1&sortorder=1";
    }

    /**
     * 获取清空评论的url
     *
     */
    public static String getClearJudge(String discussId, String groupId) {
        // Targets removestudentevaluate for one group in a discussion. The URL only addresses the
        // call; it does not perform the removal.
        return SERVER_URL + "mdiscuss/discuss/removestudentevaluate?userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&discussid=" + discussId + "&groupid=" + groupId;
    }

    /*-----------------------------------课堂课题学习模块------------------------------------------------------------------------*/

    /***
     * 获取正在分组的课
     */
    public static String getShowingDiscussGroupInfo(String discussId) {

        // Starts from the REPLY_SHOWING_GROUP_INFO prefix and appends "userid=" directly. The
        // prefix must therefore already end with "?" or "&" for the query to parse.
        return REPLY_SHOWING_GROUP_INFO + "userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&discussid=" + discussId;
    }

    /***
     * 获取正在学习的课题的页码
     */
    public static String getDiscussPlayingSlide(Integer cardId, String discussId) {
        // cardId is an Integer, so concatenation writes its decimal form, for example 5 gives
        // "cardid=5". A null gives "cardid=null".
        return REPLY_SHOWING_SLIDE_INFO + "userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&cardid=" + cardId + "&discussid=" + discussId;
    }

    /**
     * 获取提问的详情内容
     */
    public static String getDiscussAskDetailUrl(String slideId, String talkId) {
        // Keyed by slideid and talkid, with no discussion id. It relies on the
        // REPLY_ASK_DETAIL_TALK_LIST prefix ending in a query separator.
        return REPLY_ASK_DETAIL_TALK_LIST + "userid=" + EducationApplication.getUserInfo().getUSER_ID()
                + "&token=" + EducationApplication.getUserInfo().getUSER_TOKEN() + "&slideid=" + slideId + "&talkid=" + talkId;
    }


}

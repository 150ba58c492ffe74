package com.norbetro.educationapp.Http;

public class Configs {
    /**
     * A static final primitive with a constant value, so the compiler inlines it into every class
     * that reads it; a change here takes effect only after those classes are rebuilt too.
     */
    public static final long CLICK_DELAY_DURING_TIME        = 500;
    /**
     * Not final, so any code can reassign it at runtime, and readers see the last assigned value
     * rather than a compiled-in constant.
     */
    public static boolean DEBUG = true;

    public static String HJ_URL_TWO = System.getProperty("edu.server", "http://127.0.0.1:8080/");

    /**
     * Same source as HJ_URL_TWO, but the fields are separate afterwards, so assigning one leaves
     * the others unchanged.
     */
    public static String HJ_URL     = System.getProperty("edu.server", "http://127.0.0.1:8080/");

    /**
     * Declared before the constants built from it. Static initialisers run in textual order, so
     * those constants capture this value once at class load, and later assignments to SERVER_URL
     * do not reach them.
     */
    public static String SERVER_URL     = System.getProperty("edu.server", "http://127.0.0.1:8080/");



    /**
     * The paths in this block sit under the mbase user module. Each ends in ?, so the query
     * follows directly: LOGIN + "a=1" reads mbase/user/login?a=1.
     */
    public static final String     LOGIN                = "mbase/user/login?";                          // 登录
    public static final String     REGISTER             = "mbase/user/register?";                       // 注册
    public static final String     RELOGIN              = "mbase/user/relogin?";                        // 重登录


    /**
     * The class endpoints use the selftaughtappapi/classappapi prefix rather than mbase, the same
     * top-level module as the self-study paths further down.
     */
    public static final String     APPEAL_EXIT_CLASS    = "selftaughtappapi/classappapi/getstudentquite?";         // 申请退课
    public static final String     APPEAL_INFO          = "selftaughtappapi/classappapi/getstudentquitedetail?";         // 申请退课获取信息
    public static final String     CLASS_LIST           = "selftaughtappapi/classappapi/getclasslist?";            // 班级列表
    public static final String     CLASS_INFO           = "selftaughtappapi/classappapi/getclassdetail?";          // 班级详情




    /**
     * Relative, like its neighbours, so it needs a base URL in front before it can be requested.
     */
    public static final String     USER_RED_TIPS       = "mbase/user/unreadqty?";                      // 用户中心 小红点

    public static final String     HOME_ACTIVITES_LIST  = "mteaching/totallist/recentactivities?";      // 主页 活动列表


    /**
     * The three COMMON_ paths span modules: adding a class goes to selftaughtappapi, the online
     * record to mteaching and the schedule to mbase.
     */
    public static final String COMMON_ADD_CLASS          = "selftaughtappapi/classappapi/addclass?";
    public static final String COMMON_ONLINE_STATUS      = "mteaching/teaching/saveonlinerecord?";
    public static final String COMMON_SCHEDULE_APPROACH  = "mbase/schedule/approaching?";


    /**
     * The notice paths share the mbase/notice prefix and differ only in the last segment.
     */
    public static final String MESSAGE_DETAIL          =  "mbase/notice/detail?";           // 网络消息 消息详情
    public static final String SYSTEM_RECORD_LIST      =  "mbase/notice/browse?";
    public static final String SYSTEM_LIST             =  "mbase/notice/system?";


    /**
     * Profile edits and avatar changes are separate mbase/user endpoints; sensitive fields have
     * their own path further down.
     */
    public static final String CHANGE_USER_INFO        = "mbase/user/update?";                            // 修改资料
    public static final String CHANGE_AVATAR           = "mbase/user/editavatar?";                        // 修改头像


    /**
     * The version check is relative like the other mbase/user paths and carries its parameters
     * after the trailing ?.
     */
    public static final String UPDATE_VERSION          = "mbase/user/version?";                           // 更新

    public static final String USER_SECRET_PROTOCOL    = SERVER_URL + "manage/privacyPolicy.html";          // 隐私政策
    /**
     * Built the same way as USER_SECRET_PROTOCOL, so both pages share SERVER_URL's host as it
     * stood at class load.
     */
    public static final String USER_PROTOCOL           = SERVER_URL + "manage/userAgreement.html";          // 用户协议
    /**
     * Relative again, unlike the two page URLs just above, so a base URL must be prefixed.
     */
    public static final String UPDATE_EQUIPMENT        = "mbase/user/equip?";                             // 第三方推送信息


    // 课程安排
    public static final String SCHEDULE_LIST           = "mbase/schedule/init?";


    /**
     * Sending, validating and registration-checking of SMS codes are three separate mbase/user
     * endpoints.
     */
    public static final String SEND_SMS_CODE           = "mbase/user/sendsmscode?";                       // 获取短信验证码
    public static final String CHECK_SMS               = "mbase/user/validatecode?";                      // 校验短信验证码
    public static final String REGISTER_CHECK          = "mbase/user/validate?";                          // 注册验证信息


    // 下拉菜单
    public static final String PROVINCE                = "mbase/common/provinces?";                       // 获取省份列表
    /**
     * The lookup paths in this group all share mbase/common, and the final segment picks the list;
     * CATE, SPECILITY, SCHOOL and SUBJECT follow the same pattern.
     */
    public static final String CITY                    = "mbase/common/cities?";                          // 获取城市列表
    public static final String CATE                    = "mbase/common/cates?";                           // 获取专业列表
    public static final String SPECILITY               = "mbase/common/specialities?";                    // 获取班级列表
    public static final String SCHOOL                  = "mbase/common/schools?";                         // 获取学校列表
    public static final String SUBJECT                 = "mbase/common/subjects?";                        // 获取科目列表

    //课程列表
    public static final String COURSE_LIST             = "mteaching/totallist/teaching?";                 // 课程列表
    /**
     * Sign-in uses mteaching/teaching, while the course list above uses mteaching/totallist.
     */
    public static final String COURSE_SIGN             = "mteaching/teaching/sign?";                      // 听课签到

    /**
     * The current-class data, bubble and slide-list paths sit under mteaching/teaching, next to
     * the sign-in path.
     */
    public static final String COURSE_CURRENT_DATA      = "mteaching/teaching/teachingdata?";              // 获取当前正在上课信息
    public static final String COURSE_BUBBLE            = "mteaching/teaching/bubble?";                    // 听课气泡
    public static final String COURSE_ON                = "mteaching/teaching/slidelist?";                 // 幻灯片列表



    /**
     * The teachingfile segment appears nowhere else in this class; the other course paths use
     * teaching, totallist or teachingquestion.
     */
    public static final String COURSE_LIST_COVER        = "mteaching/teachingfile/cover?";

    /**
     * The question list, answer saving, continuation, image deletion and start-time paths share
     * mteaching/teachingquestion.
     */
    public static final String COURSE_ON_QUESTION       = "mteaching/teachingquestion/questionlist?";      // 获取本节课试题列表
    public static final String COURSE_COMMIT_ANSWER     = "mteaching/teachingquestion/saveanswer?";        // 提交答案
    /**
     * Holds exactly the same path as COURSE_COMMIT_ANSWER, so both names reach one endpoint.
     */
    public static final String COURSE_COMMIT_ANSWER2    = "mteaching/teachingquestion/saveanswer?";        // 提交答案
    public static final String COURSE_CONTINUE_QUESTION = "mteaching/teachingquestion/continueanswerslides?";
    public static final String COURSE_DELETE_FILE       = "mteaching/teachingquestion/deleteanswerimage?"; // 删除图片
    /**
     * Identical to COURSE_DELETE_FILE, so either name reaches the same endpoint.
     */
    public static final String COURSE_DELETE_FILE2      = "mteaching/teachingquestion/deleteanswerimage?"; // 删除图片2
    public static final String COURSE_SAVE_QUESTION_TIME = "mteaching/teachingquestion/saveanswerstarttime?";
    /**
     * The shared red-dot path sits under mteaching/totallist, like the course list.
     */
    public static final String COURSE_COMMON_RED_TIPS    = "mteaching/totallist/redpoint?";                // 公用小红点
    /**
     * Server time is fetched through its own mteaching/teaching path.
     */
    public static final String COURSE_SERVERTIME         = "mteaching/teaching/systemtime?";


    // 课内试题轮询
    public static final String COURSE_POLLING_QUESTION   = "mteaching/teachingquestion/timerslidequestionlist?";
    /**
     * The polling paths share the timer prefix in their last segment under
     * mteaching/teachingquestion, separate from the one-shot question list above.
     */
    public static final String COURSE_POLLING_ANALYSIS   = "mteaching/teachingquestion/timerquestionanalysis?";
    public static final String COURSE_POLLING_IMAGE      = "mteaching/teachingquestion/timerslideimage?";

    // 课程评论
    public static final String COURSE_FEED_BACK         = "mteaching/teaching/addchat?";                    // 发送消息
    /**
     * Chat listing, detail and reply live under teachinganalysis, while sending course feedback
     * uses teaching/addchat.
     */
    public static final String COURSE_ASK_LIST          = "mteaching/teachinganalysis/chatlist?";          // 问答列表
    public static final String COURSE_ASK_DETAILS       = "mteaching/teachinganalysis/chatdetail?";        // 提问详情
    public static final String COURSE_ASK_DETAILS_SEND  = "mteaching/teachinganalysis/replychat?";        // 提问详情发送消息

    // 课后分析
    public static final String COURSE_ANALYSIS         = "mteaching/teachinganalysis/index?";             // 课后分析
    /**
     * The slide-browsing upload goes to mteaching/teaching, not to the teachinganalysis module
     * used by the analysis reads.
     */
    public static final String COURSE_PPT_RECORD       = "mteaching/teaching/addsliderecord?";            // PPT浏览记录上传
    /**
     * Not a path: the values 1 to 4 are short section codes, stored as strings, for the
     * after-class analysis screens.
     */
    public static final String COURSE_ANALYSIS_PAGE    = "1";                                                          // 课后分析 页面浏览
    public static final String COURSE_ANALYSIS_ASK     = "2";                                                          // 课后分析 发表和回复
    public static final String COURSE_ANALYSIS_QUSETION= "3";                                                          // 课后分析 回答问题
    public static final String COURSE_ANALYSIS_RANK    = "4";                                                          // 课后分析 排名


    /**
     * Ranking, browse records and personal questions are read from mteaching/teachinganalysis.
     */
    public static final String COURSE_RANK             = "mteaching/teachinganalysis/teachingorder?";              // 获取排名
    public static final String COURSE_RECORD           = "mteaching/teachinganalysis/pagepointrecord?";            // 获取浏览记录
    public static final String COURSE_QUESTION_LIST    = "mteaching/teachinganalysis/myquestions?";                // 获取我的试题






    // 考试模块
    public static final String EXAM_CLICKS              = "testappapi/testquestion/insertEnterTime?";       // 答题 进入次数
    /**
     * The exam paths use camel-case segments such as insertTestQuestionNew, unlike the lowercase
     * mbase paths, so they must be copied exactly.
     */
    public static final String EXAM_RED_STATUS          = "testappapi/testquestion/insertTestQuestionNew?";  // 检查 答题是否可打开

    // 统计
    public static final String EXAM_LIST                = "testappapi/testappapi/getTestListInfo?";         // 考试列表
    public static final String EXAM_QUESTION            = "testappapi/testquestion/getTestQuestion?";       // 获取试题
    public static final String EXAM_COMMIT              = "testappapi/testquestion/saveTestAnswers?";       // 考试提交
    /**
     * The v2 and v3 submit paths differ from EXAM_COMMIT only by a suffix on the last segment, and
     * all three stay defined side by side.
     */
    public static final String EXAM_COMMIT_V2           = "testappapi/testquestion/saveTestAnswersv2?";       // 考试提交
    public static final String EXAM_COMMIT_V3           = "testappapi/testquestion/saveTestAnswersv3?";       // 考试提交
    public static final String EXAM_ANALYSIS            = "testappapi/testappapi/getTestInfoById?";         // 考试统计
    /**
     * These three hold their own names as text and act as keys rather than paths, unlike the
     * numeric codes used for the course analysis sections.
     */
    public static final String EXAM_ANALYSIS_PAGE       = "EXAM_ANALYSIS_PAGE";
    public static final String EXAM_ANALYSIS_RANK       = "EXAM_ANALYSIS_RANK";
    public static final String EXAM_ANALYSIS_QUSETION   = "EXAM_ANALYSIS_QUSETION";
    public static final String EXAM_DELETE_FILE         = "testappapi/file/deleteTestFile?";                // 删除图片
    /**
     * The second delete path uses testquestion/removeAnswerFile, while EXAM_DELETE_FILE uses the
     * file segment.
     */
    public static final String EXAM_DELETE_FILE2        = "testappapi/testquestion/removeAnswerFile?";      // 删除图片2


    public static final String EXAM_RANK                = "testappapi/testanalysis/getStudentOrder?";       // 获取考试排名
    /**
     * Two more question paths: getExamTopics under testquestion and getAnalysisQuestion under
     * testanalysis.
     */
    public static final String EXAM_QUESTION2           = "testappapi/testquestion/getExamTopics?";         // 获取试题
    public static final String EXAM_QUESTIONS           = "testappapi/testanalysis/getAnalysisQuestion?";   // 获取试题
    /**
     * The same path as EXAM_QUESTIONS, so both names reach one endpoint.
     */
    public static final String EXAM_QUESTIONS2          = "testappapi/testanalysis/getAnalysisQuestion?";   // 获取试题







    // 通知消息
    public static final String NOTICE_LIST              = "mbase/bulletin/list?";                           // 通知消息
    /**
     * Bulletin paths share mbase/bulletin, separate from the mbase/notice paths above.
     */
    public static final String NOTICE_RECORD            = "mbase/bulletin/browse?";                         // 消息记录



    // 反馈模块
    public static final String APP_FEED                 = "mbase/feedback/save?";                           // APP 反馈


    // 申诉
    public static final String APPEAL_COMPLAIN          = "mbase/user/complain";                           //  申诉模块




    // 用户信息修改
    public static final String UPADATE_PRIVATE_INFO        = "mbase/user/updatesensitive?";                // 修改私有信息
    /**
     * Phone and password changes have distinct mbase/user paths; updatepwd and modifypassword are
     * two separate endpoints.
     */
    public static final String SETTING_UPDATE_PHONE        = "mbase/user/updatephone?";                    // 修改手机
    public static final String SETTING_UPDATE_PWD          = "mbase/user/updatepwd?";                      // 修改密码
    public static final String MODIFY_PWD                  = "mbase/user/modifypassword?";                 // 密码修改




    // 自学
    public static final String SELF_LIST                = "selftaughtappapi/selftaughtappapi/selftaughtlist?";        // 自学列表

    /**
     * The PDF and its study-time upload share the selftaughtappapi/selftaughtappapi prefix with
     * the rest of the self-study block.
     */
    public static final String SELF_PDF                 = "selftaughtappapi/selftaughtappapi/getpdf?";                // 自学pdf
    public static final String SELF_PDF_RECORD          = "selftaughtappapi/selftaughtappapi/addselftaughtrecordendtime?"; // 自学上传时长

    // 自学提问
    public static final String SELF_ASK_LSIT            = "selftaughtappapi/selftaughtappapi/getquestionchatlist?";    // 自学提问列表
    /**
     * The question chat list, detail and comment paths differ only in their last segment.
     */
    public static final String SELF_ASK_DETAILS         = "selftaughtappapi/selftaughtappapi/getquestionchatdetail?";  // 自学提问详情
    public static final String SELF_SAVE_FEED           = "selftaughtappapi/selftaughtappapi/getquestionchat?";        // 自学发表评论



    // 自学 统计
    public static final String SELF_ANALYSIS            = "selftaughtappapi/selftaughtappapi/selftaughthome?";         // 自学分析获取数据
    /**
     * Self-study click counts, ranking, questions, question detail and answer submission use the
     * same module prefix.
     */
    public static final String SELF_CLICK_ANALYSIS      = "selftaughtappapi/selftaughtappapi/getdatapageclick?";       // 自学上传点击数量
    public static final String SELF_RANK                = "selftaughtappapi/selftaughtappapi/getstudentrankinglist?";  // 自学排行榜
    public static final String SELF_QUESTION            = "selftaughtappapi/selftaughtappapi/getselftaughtquestionlist?"; //自学试题
    public static final String SELF_QUESTION_ANALYSIS   = "selftaughtappapi/selftaughtappapi/getquestiondetail?";              //自学试题统计
    public static final String SELF_COMMIT_ANSWER       = "selftaughtappapi/selftaughtappapi/getstudentsubmitanswer?";      // 自学提交答案


    // 自学 上传下载
    public static final String SELF_DELETE_FILE         = "selftaughtappapi/selftaughtappapi/deleteFile?";            // 删除自学PDF
    /**
     * A second delete path in the same module, written as deletefilenew, kept next to
     * SELF_DELETE_FILE.
     */
    public static final String SELF_DELETE_FILE2        = "selftaughtappapi/selftaughtappapi/deletefilenew?";
    public static final String SELF_UPLOAD              = "selftaughtappapi/selftaughtappapi/uploadlearningfile?";     // 上传自学资料

    // 自学 PDF
    public static final String SELF_PDF_INFO            = "selftaughtappapi/selftaughtappapi/getslidelist?";




    // 讨论模块
    public static final String REPLY_LIST                               = "mdiscuss/discuss/list?";                         // 回执列表 阶段
    /**
     * The discussion paths use mdiscuss and split into discuss, discussdetail and attachment
     * sub-paths.
     */
    public static final String REPLY_LAST_STATE                         = "mdiscuss/discuss/lateststate?";                  // 团队最近状态
    /**
     * From here several discussion constants are absolute URLs that already contain SERVER_URL,
     * while their neighbours are relative, so prefixing a base again would repeat the host.
     */
    public static final String REPLY_SHOWING_GROUP_INFO                 = SERVER_URL + "mdiscuss/discuss/lateststatefordetail?";       // 获取 实时状态详情
    public static final String REPLY_SHOWING_SLIDE_INFO                 = SERVER_URL + "mdiscuss/discussdetail/playingslide?";           // 获取 幻灯片进度

    public static final String REPLY_SHOWING_SLIDE_IMAGE_PATH           = SERVER_URL + "mdiscuss/attachment/slide?slideid=";               // 获取 页面拼接地址


    /**
     * Absolute, like the two status URLs above, and fixed at class load from SERVER_URL.
     */
    public static final String REPLY_ASK_DETAIL_TALK_LIST               = SERVER_URL + "mdiscuss/discussdetail/replychatlist?";          // 获取问答详情


    /**
     * Relative again; this group covers question slides, uploads, thesis and report downloads, and
     * evaluation progress.
     */
    public static final String REPLY_MINE_QUESTION                      = "mdiscuss/discuss/chatslides?";                   // 我的提问幻灯片
    public static final String REPLY_MINE_QUESTION_DETAIL               = "mdiscuss/discuss/chatrecords?";                  // 我的提问 问题详情
    public static final String REPLY_UPLOADING_STAGE                    = "mdiscuss/discussdetail/uploading?";              // 上传阶段
    public static final String REPLY_DOWN_THESIS                        = "mdiscuss/attachment/thesis?";                    // 下载论文
    public static final String REPLY_DOWN_REPORT                        = "mdiscuss/attachment/report?";                    // 下载报告
    public static final String REPLY_ANALYSIS                           = "mdiscuss/discussdetail/evaluate?";               // 评价进度


    /**
     * The judging paths share mdiscuss/discuss and cover listing, browse records, doubts, slides,
     * standards, scores and clearing.
     */
    public static final String REPLY_JUDGE_LIST                         = "mdiscuss/discuss/evaluatingtheses?";             // 评价列表
    public static final String REPLY_JUDGE_SAVE_RECORD                  = "mdiscuss/discuss/savebrowsed?";                  // 浏览记录提交
    public static final String REPLY_JUDGE_SAVE_QUESTION                = "mdiscuss/discuss/doubt?";                        // 保存提问
    public static final String REPLY_JUDGE_LIST_SLIDE                   = "mdiscuss/discuss/thesisslides?";                 // 幻灯片列表
    public static final String REPLY_JUDGE_STANDARDS                    = "mdiscuss/discuss/standards?";                    // 评价标准
    public static final String REPLY_JUDGE_SAVE_USER_JUDGE_SCORE        = "mdiscuss/discuss/savestudentevaluate?";          // 评分提交
    public static final String REPLY_JUDGE_LIST_EXCEPT_STATUS_TWO       = "mdiscuss/discuss/evaluatedtheses?";              // 评价完成列表
    public static final String REPLY_JUDGE_CHAPTERS_INFO                = "mdiscuss/discuss/chapters?";                     // 讨论组所有分组所有报告详情
    public static final String REPLY_CLEAR_JUDGE                        = "mdiscuss/discuss/removestudentevaluate?";        // 清空评价




    /**
     * Received questions, their detail, skipping and replying form one flow under
     * mdiscuss/discuss.
     */
    public static final String REPLY_GROUP_RECEIVE_QUESTION             = "mdiscuss/discuss/receivedquestions?";           // 团队接收的问题列表
    public static final String REPLY_GROUP_QUESTION_DETIAL              = "mdiscuss/discuss/replychatrecords?";            // 团队接收的问题详情
    public static final String REPLY_GROUP_QUESTION_NO                  = "mdiscuss/discuss/noneedreply?";                 // 忽略本次提问
    public static final String REPLY_GROUP_QUESTION_SEND               = "mdiscuss/discuss/savereplies?";                  // 发表回复


    // 讨论里成员分析
    public static final String REPLY_TEAMMATES_ANALYSIS                 = "mdiscuss/discussdata/discussdatadetail?";        // 团队分析
    /**
     * Member and team analysis, chapter review, rankings and the must-judge detail reads use
     * mdiscuss/discussdata, except the chapter setting, which uses discuss.
     */
    public static final String REPLY_MEMBER_ANALYSIS                    = "mdiscuss/discussdata/getstudentdiscussdetail?";  // 成员分析
    public static final String REPLY_CHAPTER                            = "mdiscuss/discuss/chaptersetting?";               //  章节批阅
    public static final String REPLY_RANK_SINGLE                        = "mdiscuss/discussdata/getcompleteranking?";       // 个人排行
    public static final String REPLY_RANK_GROUP                         = "mdiscuss/discussdata/getgroupcompleteranking?";  // 团队排行
    public static final String REPLY_MEMBER_MUST_JUDGE_LIST             = "mdiscuss/discussdata/getstudentmustdiscusslist?";        // 必评列表
    public static final String REPLY_MEMBER_JUDGE_DETAIL                = "mdiscuss/discussdata/getstudentmustdiscussdetail?";          // 必评详情
    public static final String REPLY_MEMBER_JUDGE_DETAIL_CHAT           = "mdiscuss/discussdata/getstudentdiscusschatdetail?";          // 必评详情对话
    public static final String REPLY_MEMBER_INNER_DETAIL                = "mdiscuss/discussdata/getstudentingrouplist?";                // 组内章节列表
    public static final String REPLY_MEMBER_INNER_DETAIL_PAGE           = "mdiscuss/discussdata/getstudentingroupslide?";               // 展示幻灯片
    public static final String REPLY_MEMBER_INNER_DETAIL_PAGE_CHAT      = "mdiscuss/discussdata/getstudentingroupslidedetail?";         // 展示幻灯片详情


        //领队分组

    public static final String REPLY_LEADER_DEVIDE_SCORE_INIT           = "mdiscuss/leaderevaluate/init?";         // 领队保评阶段 进入
    /**
     * This group mixes sub-paths: entry and result submission use mdiscuss/leaderevaluate, while
     * the chapter averages come from mdiscuss/discussdata.
     */
    public static final String REPLY_LEADER_DEVIDE_SCORE_CHAPTERS_AVESCORE = "mdiscuss/discussdata/getstudentdiscusschapteravgscore?"; // 各章节的评分统计
    public static final String REPLY_LEADER_SAVE_RESULTS                = "mdiscuss/leaderevaluate/results?";       // 领队保评结果提交


    /**
     * An absolute URL ending in fileid=, so appending a file id completes it; it uses the
     * mevalution prefix, like the evaluation paths below.
     */
    public static final String EVALUTION_DESC_IMAGE                     = SERVER_URL + "mevalution/evalutionfile/subactivitydesc?fileid=";


    // 评价模块
    public static final String EVALUATION_LIST                          = "mevalution/totallist/activitylist?";             // 评价列表
    /**
     * The evaluation paths use mevalution, split into totallist, question, analysis, judge and
     * activity sub-paths.
     */
    public static final String EVALUATION_COMMIT_ANSWER                 = "mevalution/question/saveanswer?";                // 答案提交
    public static final String EVALUATION_DELETE_PDF                    = "mevalution/question/deletepdf?";                // 删除试题PDF

    // 新增试题类型接口
    public static final String EVALUATION_QUESITON_TYPE                 = "mevalution/question/quesitontypelist?";          // 试题类型列表
    /**
     * A _v2 variant of the type list; both stay defined, so each caller picks a version by name.
     */
    public static final String EVALUATION_QUESITON_TYPE2                = "mevalution/question/quesitontypelist_v2?";       // 试题类型列表


    /**
     * Saving the chosen question and refreshing the remaining count both use mevalution/question.
     */
    public static final String EVALUATION_SAVE_CHOOSE                   = "mevalution/question/savechoosequestion?";        // 选题保存

    /**
     * The personal expression reads come from mevalution/analysis, like the record and rank paths
     * below.
     */
    public static final String EVALUATION_MY_EXPRESSION                 = "mevalution/analysis/myanswerexpression?";        // 我给出的试题
    public static final String EVALUATION_MY_JUDGE_EXPRESSION           = "mevalution/analysis/myjudgeexpression?";         // 我进行的评价
    public static final String EVALUATION_ANSWER_QUESTION               = "mevalution/question/choosequestionlist?";        // 获取试题详情列表
    public static final String EVALUATION_REFRESH_COUNT                 = "mevalution/question/refreshquesitonbalancequantity?";         // 刷新试题剩余数量


    public static final String EVALUATION_RECORD                        = "mevalution/analysis/pagepointrecord?";           // 获取浏览记录
    public static final String EVALUATION_RANK                          = "mevalution/analysis/rank?";                      // 获取排名





    /**
     * The question list and both change-question paths share mevalution/question; the check path
     * is separate from the change itself.
     */
    public static final String EVALUATION_QUESTION_LIST                 = "mevalution/question/questionlist?";             // 试题列表
    public static final String EVALUATION_CHANGE_QUESTION               = "mevalution/question/changequestionselect?";      // 改题
    public static final String EVALUATION_CHANGE_QUESTION_CHECK         = "mevalution/question/changequestioncheck?";      // 改题 检查

    /**
     * Red-dot clearing and judge listing, detail, sub-activity and judging paths use
     * mevalution/judge, except the sub-list, which uses activity.
     */
    public static final String EVALUATION_REMOVE_RED_TIPS               = "mevalution/judge/removeredpoint?";              // 清除小红点

    public static final String EVALUATION_ME_JUDGE_LIST                 = "mevalution/judge/userjudgelist?";               // 我的评价列表
    public static final String EVALUATION_JUDGED_INFO                   = "mevalution/judge/studentanswerinfo?";           // 讨论对象信息
    public static final String EVALUATION_SUB_LIST                      = "mevalution/activity/itemlist?";                 // 子活动列表
    public static final String EVALUATION_SAVE_JUDGE                    = "mevalution/judge/savejudgelevel?";              // 提交评价


    // 评价统计
    public static final String EVALUATION_ANALYSIS                      = "mevalution/analysis/analysis?";                 // 统计接口
    /**
     * The statistics and judge-detail reads use mevalution/analysis.
     */
    public static final String EVALUATION_JUDGE_OTHER_INFO              = "mevalution/analysis/myjudgedetail?";            // 我的评价详情
    public static final String EVALUATION_OTHER_JUDGE_ME                = "mevalution/analysis/othersjudgemelist?";         // 被他人评价的信息

    // 评价聊天
    public static final String EVALUATION_CHAT_DETAIL                   = "mevalution/judge/chatdetail?";                  // 详情
    /**
     * Chat detail and sending use mevalution/judge, the same sub-path as judging.
     */
    public static final String EVALUATION_SEND_CHAT                     = "mevalution/judge/replychat?";                   // 发送聊天












    // 讨论列表模块
    public static final String DISCUSS_LIST             = "mforum/foruminfo/list?";                        // 讨论列表
    /**
     * Forum paths all share mforum/foruminfo, and only the final segment selects the action.
     */
    public static final String DISCUSS_MEMBER           = "mforum/foruminfo/forummember?";                 // 讨论列表成员(分组)
    public static final String DISCUSS_MY_CHAT_LIGHT    = "mforum/foruminfo/mylightfloors?";               // 我的提问 亮

    public static final String DISCUSS_MY_CHAT_ALL      = "mforum/foruminfo/myfloors?";                    // 我的提问 全部
    public static final String DISCUSS_CHAT_OTHERS      = "mforum/foruminfo/forumfloors?";                 // 他人提问
    public static final String DISCUSS_CHAT_REPLY_LIST  = "mforum/foruminfo/replyfloors?";                 // 回复列表
    public static final String DISCUSS_CHAT_THEME       = "mforum/foruminfo/forumfloortop?";               // 主题
    public static final String DISCUSS_SEND             = "mforum/foruminfo/comment?";                     // 提问回复
    public static final String DISCUSS_FEED             = "mforum/foruminfo/replycomment?";                // 评论回复
    public static final String DISCUSS_MINE_REPLY_RED   = "mforum/foruminfo/removereplyredpoint?";         // 清除小红点
    /**
     * The team and class ranking paths differ only in their last segment.
     */
    public static final String DISCUSS_TEAM_RANK        = "mforum/foruminfo/teamrunk?";                    // 团队排名
    public static final String DISCUSS_CLASS_RANK        = "mforum/foruminfo/classrunk?";                  // 班级排名
    public static final String DISCUSS_SAVE_LASTTIME     = "mforum/foruminfo/savelasttime?";               // 最后的进入时间
    /**
     * A relative mforum path ending in ?, like the rest of this block, so it needs a base URL.
     */
    public static final String DISCUSS_ANALYSIS          = "mforum/foruminfo/dataindex?";
}

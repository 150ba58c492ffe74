package backend;

import static backend.BackendServer.objects;
import static backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The backend stand-in's self-study endpoints (see BackendServer): the self-study list of a class, a self-study's
 * dashboard, its PDF and where the student left it, page time records, feedback and question threads per page,
 * the thinking questions with the student's stored answers (photos kept), their analysis and the class ranking,
 * all computed from the state (seed/self.json) and what the app posts. Also the small helpers DiscussEndpoints
 * shares (dates, users, classes, paging).
 */
final class SelfEndpoints {
    private static final String API = "selftaughtappapi/selftaughtappapi/";

    private SelfEndpoints() {
    }

    static void register(BackendServer server) {
        for (String list : new String[]{"selfstudies", "selfrecords", "selfchats"}) {
            dates(server.list(list));
        }

        server.on(API + "selftaughtlist", req -> {
            JsonObject me = server.user(req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject self : objects(server.list("selfstudies"))) {
                String classid = str(self, "classid");
                if ((req.get("classid").isEmpty() || req.get("classid").equals(classid)) && inClass(server, classid, id(me))
                        && str(self, "selftaughtname").contains(req.get("selftaughtname"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    int attended = attended(server, self).size();
                    row.put("selftaughtid", self.get("selftaughtid").getAsInt());
                    row.put("selftaughtname", str(self, "selftaughtname"));
                    row.put("classid", self.get("classid").getAsInt());
                    row.put("classname", className(server, classid));
                    row.put("coursename", str(self, "coursename"));
                    row.put("teachername", userName(server, str(self, "teacherid")));
                    row.put("istemp", istemp(server, classid, id(me)));
                    row.put("canbeprint", str(self, "canbeprint"));
                    row.put("startdate", str(self, "startdate"));
                    row.put("enddate", str(self, "enddate"));
                    row.put("instucount", attended);
                    row.put("nostucount", students(server, classid).size() - attended);
                    row.put("sourcetype", str(self, "sourcetype"));
                    row.put("isnew", viewed(server, self, id(me), "home") ? 2 : 1);
                    row.put("status", status(self));
                    rows.add(row);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", page(rows, req));
            return BackendServer.ok(data);
        });

        server.on(API + "selftaughthome", req -> {
            JsonObject me = server.user(req);
            JsonObject self = self(server, req);
            String classid = str(self, "classid");
            List<JsonObject> answers = answers(server, self, id(me));
            int dealt = 0;
            int asknew = 0;
            List<JsonObject> chats = chats(server, self, id(me));
            for (JsonObject chat : chats) {
                dealt += dealt(chat) ? 1 : 0;
                asknew |= chat.get("isnew").getAsInt();
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("selftaughtid", self.get("selftaughtid").getAsInt());
            data.put("selftaughtname", str(self, "selftaughtname"));
            data.put("classid", self.get("classid").getAsInt());
            data.put("istemp", istemp(server, classid, id(me)));
            data.put("status", status(self));
            data.put("startdate", str(self, "startdate"));
            data.put("enddate", str(self, "enddate"));
            data.put("slidecount", self.get("slidecount").getAsInt());
            data.put("questioncount", questions(server, self).size());
            data.put("answercount", answers.size());
            data.put("examscores", score(answers));
            data.put("checkstatus", checkstatus(answers));
            data.put("attend", attended(server, self).contains(id(me)) ? 1 : 2);
            data.put("stuslidecount", pagesRead(server, self, id(me)));
            data.put("lasttime", minutes(server, self, id(me)));
            data.put("isuploded", find(server.list("selfuploads"), "selftaughtid", str(self, "selftaughtid"), "userid", id(me)) != null ? 1 : 0);
            data.put("allchatcount", chats.size());
            data.put("youdealcount", dealt);
            data.put("notdealcount", chats.size() - dealt);
            data.put("isasknew", asknew);
            data.put("isquestionnew", viewed(server, self, id(me), "questions") ? 0 : 1);
            data.put("classcount", students(server, classid).size());
            data.put("instucount", attended(server, self).size());
            view(server, self, id(me), "home");
            return BackendServer.ok(data);
        });

        // The PDF itself, downloaded by the app into its own cache.
        server.on(API + "getpdf", req -> {
            server.user(req);
            return server.seedFile(str(self(server, req), "file"));
        });

        // Where the student left the PDF (the page of the latest time record) and the number of questions.
        server.on(API + "getslidelist", req -> {
            JsonObject me = server.user(req);
            JsonObject self = self(server, req);
            int last = 0;
            long latest = Long.MIN_VALUE;
            for (JsonObject record : records(server, self, id(me))) {
                if (millis(str(record, "endtime")) >= latest) {
                    latest = millis(str(record, "endtime"));
                    last = record.get("slideid").getAsInt();
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("oldslideid", last);
            data.put("questioncount", questions(server, self).size());
            return BackendServer.ok(data);
        });

        // The time the student stayed on one page (lasttime in ms); the app sends the page number as slideid.
        server.on(API + "addselftaughtrecordendtime", req -> {
            JsonObject me = server.user(req);
            JsonObject self = self(server, req);
            int page = req.integer("slideid", 0);
            if (page < 1 || page > self.get("slidecount").getAsInt()) {
                return BackendServer.fail(400, "页码错误");
            }
            JsonObject record = new JsonObject();
            record.addProperty("selftaughtid", self.get("selftaughtid").getAsInt());
            record.addProperty("userid", id(me));
            record.addProperty("slideid", page);
            record.addProperty("starttime", req.get("starttime"));
            record.addProperty("endtime", req.get("endtime"));
            record.addProperty("lasttime", Math.max(0, Long.parseLong("0" + req.get("lasttime").replaceAll("[^0-9]", ""))));
            server.list("selfrecords").add(record);
            return BackendServer.ok(null);
        });

        // Time spent on a screen of the self-study (pageid 1 dashboard, 2 my questions, 3 analysis, 4 ranking).
        server.on(API + "getdatapageclick", req -> {
            JsonObject me = server.user(req);
            JsonObject click = new JsonObject();
            click.addProperty("selftaughtid", self(server, req).get("selftaughtid").getAsInt());
            click.addProperty("userid", id(me));
            click.addProperty("pageid", req.get("pageid"));
            click.addProperty("startdate", req.get("startdate"));
            click.addProperty("enddate", req.get("enddate"));
            click.addProperty("lasttime", req.get("lasttime"));
            server.list("selfclicks").add(click);
            return BackendServer.ok(null);
        });

        // The student's question on a page (a new thread, or the next message of the page's thread).
        server.on(API + "getquestionchat", req -> {
            JsonObject me = server.user(req);
            JsonObject self = self(server, req);
            if (req.get("chatcontent").trim().isEmpty()) {
                return BackendServer.fail(400, "信息不能为空");
            }
            int page = req.integer("slideid", 0);
            if (page < 1 || page > self.get("slidecount").getAsInt()) {
                return BackendServer.fail(400, "页码错误");
            }
            JsonObject chat = find(server.list("selfchats"), "selftaughtid", str(self, "selftaughtid"), "studentid", id(me), "slideid", String.valueOf(page));
            if (chat == null) {
                int next = 0;
                for (JsonObject other : objects(server.list("selfchats"))) {
                    next = Math.max(next, Integer.parseInt(str(other, "chatid")));
                }
                chat = new JsonObject();
                chat.addProperty("chatid", String.valueOf(next + 1));
                chat.addProperty("selftaughtid", self.get("selftaughtid").getAsInt());
                chat.addProperty("studentid", id(me));
                chat.addProperty("slideid", page);
                chat.addProperty("isnew", 0);
                chat.add("messages", new JsonArray());
                server.list("selfchats").add(chat);
            }
            JsonObject message = new JsonObject();
            message.addProperty("userid", id(me));
            message.addProperty("chatcontent", req.get("chatcontent").trim());
            message.addProperty("createtime", now());
            chat.getAsJsonArray("messages").add(message);
            return BackendServer.ok(str(chat, "chatid"));
        });

        server.on(API + "getquestionchatlist", req -> {
            JsonObject me = server.user(req);
            JsonObject self = self(server, req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject chat : chats(server, self, id(me))) {
                List<JsonObject> messages = objects(chat.getAsJsonArray("messages"));
                JsonObject first = messages.get(0);
                JsonObject last = messages.get(messages.size() - 1);
                int asked = 0;
                int open = 0;
                String answered = "";
                for (JsonObject message : messages) {
                    if (str(message, "userid").equals(id(me))) {
                        asked++;
                        open++;
                    } else {
                        open = 0;
                        answered = str(message, "createtime");
                    }
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("chatid", str(chat, "chatid"));
                row.put("selftaughtid", self.get("selftaughtid").getAsInt());
                row.put("selftaughtname", str(self, "selftaughtname"));
                row.put("slideid", chat.get("slideid").getAsInt());
                row.put("slideindex", chat.get("slideid").getAsInt());
                row.put("studentid", id(me));
                row.put("teacherid", str(self, "teacherid"));
                row.put("isnew", chat.get("isnew").getAsInt());
                row.put("dealstatus", dealt(chat) ? 1 : 2);
                row.put("chatcount", asked);
                row.put("notchatcount", open);
                row.put("name", userName(server, str(last, "userid")));
                row.put("lastchatcontent", str(last, "chatcontent"));
                row.put("chatcontent", str(first, "chatcontent"));
                row.put("askdate", str(first, "createtime"));
                row.put("createtime", str(first, "createtime"));
                row.put("answerdate", answered);
                row.put("status", dealt(chat) ? "1" : "2");
                row.put("studentstatus", "1");
                rows.add(row);
            }
            return BackendServer.ok(rows);
        });

        // One thread's messages; reading it marks the teacher's answer as seen.
        server.on(API + "getquestionchatdetail", req -> {
            JsonObject me = server.user(req);
            JsonObject chat = find(server.list("selfchats"), "chatid", req.get("chatid"), "studentid", id(me));
            if (chat == null) {
                return BackendServer.fail(404, "提问不存在");
            }
            chat.addProperty("isnew", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject message : objects(chat.getAsJsonArray("messages"))) {
                JsonObject sender = server.find("users", "userid", str(message, "userid"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("studentid", str(message, "userid"));
                row.put("username", str(sender, "username"));
                row.put("havepic", avatar(server, sender));
                row.put("chatcontent", str(message, "chatcontent"));
                row.put("createtime", str(message, "createtime"));
                rows.add(row);
            }
            return BackendServer.ok(rows);
        });

        // The thinking questions with the student's saved answers (the phone scores them).
        server.on(API + "getselftaughtquestionlist", req -> {
            JsonObject me = server.user(req);
            JsonObject self = self(server, req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject question : questions(server, self)) {
                JsonObject answer = answer(server, question, id(me));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("questionid", question.get("questionid").getAsInt());
                row.put("questiontype", question.get("questiontype").getAsInt());
                row.put("questioncontent", str(question, "questioncontent"));
                row.put("score", question.get("score").getAsDouble());
                row.put("rightanswer", str(question, "rightanswer"));
                row.put("answercontent", answer == null ? "" : str(answer, "answercontent"));
                row.put("havepic", answer == null ? "" : photos(answer));
                List<Map<String, Object>> options = new ArrayList<>();
                for (JsonObject option : objects(question.getAsJsonArray("optionlist"))) {
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("optionindex", str(option, "optionindex"));
                    o.put("optioncontent", str(option, "optioncontent"));
                    options.add(o);
                }
                row.put("optionlist", options);
                rows.add(row);
            }
            return BackendServer.ok(rows);
        });

        // Stores (replaces) the answer with the phone's score, adds the uploaded photos; data = the photo URLs.
        server.on(API + "getstudentsubmitanswer", req -> {
            JsonObject me = server.user(req);
            JsonObject self = self(server, req);
            JsonObject question = find(server.list("selfquestions"), "questionid", req.get("questionid"), "selftaughtid", str(self, "selftaughtid"));
            if (question == null) {
                return BackendServer.fail(404, "题目不存在");
            }
            if (status(self) != 1) {
                return BackendServer.fail(400, "自学已结束，不能再提交答案");
            }
            JsonObject answer = answer(server, question, id(me));
            if (answer == null) {
                answer = new JsonObject();
                answer.addProperty("selftaughtid", self.get("selftaughtid").getAsInt());
                answer.addProperty("questionid", question.get("questionid").getAsInt());
                answer.addProperty("userid", id(me));
                answer.addProperty("answertime", 0L);
                answer.add("photos", new JsonArray());
                server.list("selfanswers").add(answer);
            }
            double score;
            try {
                score = Math.min(Double.parseDouble(req.get("score")), question.get("score").getAsDouble());
            } catch (NumberFormatException e) {
                score = 0;
            }
            answer.addProperty("questiontype", req.get("questiontype"));
            answer.addProperty("answercontent", req.get("answercontent"));
            answer.addProperty("score", score);
            answer.addProperty("isright", req.get("isright"));
            answer.addProperty("wronganswer", req.get("wronganswer"));
            answer.addProperty("answertime", answer.get("answertime").getAsLong() + Long.parseLong("0" + req.get("answertime").replaceAll("[^0-9]", "")));
            answer.addProperty("checked", !"4".equals(req.get("isright")));
            JsonArray photos = answer.getAsJsonArray("photos");
            for (BackendServer.Upload upload : req.files.values()) {
                int next = 0;
                for (JsonObject other : objects(server.list("selfanswers"))) {
                    for (JsonObject photo : objects(other.getAsJsonArray("photos"))) {
                        next = Math.max(next, photo.get("fileid").getAsInt());
                    }
                }
                JsonObject photo = new JsonObject();
                photo.addProperty("fileid", next + 1);
                photo.addProperty("url", server.keep(upload));
                photos.add(photo);
            }
            return BackendServer.ok(photos(answer));
        });

        // Removes one stored photo of the student's answer: fileid = the question, mfileid = the photo.
        server.on(API + "deletefilenew", req -> {
            JsonObject me = server.user(req);
            JsonObject answer = find(server.list("selfanswers"), "questionid", req.get("fileid"), "userid", id(me));
            if (answer != null) {
                JsonArray photos = answer.getAsJsonArray("photos");
                for (int i = 0; i < photos.size(); i++) {
                    if (str(photos.get(i).getAsJsonObject(), "fileid").equals(req.get("mfileid"))) {
                        photos.remove(i);
                        return BackendServer.ok(photos(answer));
                    }
                }
            }
            return BackendServer.fail(404, "文件不存在");
        });

        // The student's answers against the right ones, with the totals; reading it clears the red dot.
        server.on(API + "getquestiondetail", req -> {
            JsonObject me = server.user(req);
            JsonObject self = self(server, req);
            List<JsonObject> answers = answers(server, self, id(me));
            double total = 0;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject question : questions(server, self)) {
                total += question.get("score").getAsDouble();
                JsonObject answer = answer(server, question, id(me));
                String given = answer == null ? "" : str(answer, "answercontent");
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("questiontype", question.get("questiontype").getAsInt());
                row.put("score", question.get("score").getAsDouble());
                row.put("lasttime", answer == null ? -1 : (int) (answer.get("answertime").getAsLong() / 60000));
                row.put("examscores", answer == null ? 0 : answer.get("score").getAsDouble());
                row.put("questioncontent", str(question, "questioncontent"));
                row.put("analysis", str(question, "analysis"));
                row.put("answercontent", given);
                row.put("rightanswer", str(question, "rightanswer"));
                row.put("havepic", answer == null ? "" : photos(answer));
                List<Map<String, Object>> options = new ArrayList<>();
                for (JsonObject option : objects(question.getAsJsonArray("optionlist"))) {
                    String index = str(option, "optionindex");
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("optionindex", index);
                    o.put("optioncontent", str(option, "optioncontent"));
                    o.put("isright", chosen(str(question, "rightanswer"), index));
                    o.put("select", chosen(given, index));
                    options.add(o);
                }
                row.put("optionlist", options);
                rows.add(row);
            }
            Map<String, Object> vo = new LinkedHashMap<>();
            vo.put("totalscore", total);
            vo.put("examscores", score(answers));
            vo.put("checkstatus", checkstatus(answers));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("vo", vo);
            data.put("list", rows);
            view(server, self, id(me), "questions");
            return BackendServer.ok(data);
        });

        // Every student of the class with score, time and pages, from the stored answers and records.
        server.on(API + "getstudentrankinglist", req -> {
            server.user(req);
            JsonObject self = self(server, req);
            Set<String> attended = attended(server, self);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String student : students(server, str(self, "classid"))) {
                JsonObject user = server.find("users", "userid", student);
                List<JsonObject> answers = answers(server, self, student);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("havepic", avatar(server, user));
                row.put("studentno", str(user, "userno"));
                row.put("studentname", str(user, "username"));
                row.put("attend", attended.contains(student) ? 1 : 2);
                row.put("checkstatus", checkstatus(answers));
                row.put("examscores", score(answers));
                row.put("lasttime", minutes(server, self, student));
                row.put("slidecount", pagesRead(server, self, student));
                row.put("rank", 0);
                rows.add(row);
            }
            rows.sort((a, b) -> Double.compare((double) b.get("examscores"), (double) a.get("examscores")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", rows);
            return BackendServer.ok(data);
        });

        // Hands the material to the print service for this user (the app then opens the print app).
        server.on(API + "uploadlearningfile", req -> {
            JsonObject me = server.user(req);
            JsonObject self = self(server, req);
            if (!"是".equals(str(self, "canbeprint"))) {
                return BackendServer.fail(400, "该自学资料不允许打印");
            }
            if (find(server.list("selfuploads"), "selftaughtid", str(self, "selftaughtid"), "userid", id(me)) == null) {
                JsonObject upload = new JsonObject();
                upload.addProperty("selftaughtid", self.get("selftaughtid").getAsInt());
                upload.addProperty("userid", id(me));
                upload.addProperty("phone", req.get("phone"));
                upload.addProperty("file", str(self, "file"));
                server.list("selfuploads").add(upload);
            }
            return BackendServer.ok("1");
        });
    }

    // ---- self-study state ----

    private static JsonObject self(BackendServer server, BackendServer.Req req) {
        JsonObject self = server.find("selfstudies", "selftaughtid", req.get("selftaughtid"));
        if (self == null) {
            throw new BackendServer.Refused(404, "自学不存在");
        }
        return self;
    }

    /** 1 while the self-study runs (between its start and end), 2 once it has ended. */
    private static int status(JsonObject self) {
        long now = System.currentTimeMillis();
        return millis(str(self, "startdate")) <= now && now < millis(str(self, "enddate")) ? 1 : 2;
    }

    private static List<JsonObject> questions(BackendServer server, JsonObject self) {
        return where(server.list("selfquestions"), "selftaughtid", str(self, "selftaughtid"));
    }

    private static JsonObject answer(BackendServer server, JsonObject question, String userid) {
        return find(server.list("selfanswers"), "questionid", str(question, "questionid"), "userid", userid);
    }

    private static List<JsonObject> answers(BackendServer server, JsonObject self, String userid) {
        List<JsonObject> answers = where(server.list("selfanswers"), "selftaughtid", str(self, "selftaughtid"));
        answers.removeIf(a -> !str(a, "userid").equals(userid));
        return answers;
    }

    private static List<JsonObject> records(BackendServer server, JsonObject self, String userid) {
        List<JsonObject> records = where(server.list("selfrecords"), "selftaughtid", str(self, "selftaughtid"));
        records.removeIf(r -> !str(r, "userid").equals(userid));
        return records;
    }

    private static List<JsonObject> chats(BackendServer server, JsonObject self, String userid) {
        List<JsonObject> chats = where(server.list("selfchats"), "selftaughtid", str(self, "selftaughtid"));
        chats.removeIf(c -> !str(c, "studentid").equals(userid));
        return chats;
    }

    /** A thread is dealt with once someone other than the student answered its last message. */
    private static boolean dealt(JsonObject chat) {
        JsonArray messages = chat.getAsJsonArray("messages");
        return !str(messages.get(messages.size() - 1).getAsJsonObject(), "userid").equals(str(chat, "studentid"));
    }

    /** Students who read a page or answered a question. */
    private static Set<String> attended(BackendServer server, JsonObject self) {
        Set<String> users = new HashSet<>();
        for (String list : new String[]{"selfrecords", "selfanswers"}) {
            for (JsonObject o : where(server.list(list), "selftaughtid", str(self, "selftaughtid"))) {
                users.add(str(o, "userid"));
            }
        }
        return users;
    }

    private static int pagesRead(BackendServer server, JsonObject self, String userid) {
        Set<String> pages = new HashSet<>();
        for (JsonObject record : records(server, self, userid)) {
            pages.add(str(record, "slideid"));
        }
        return pages.size();
    }

    /** Reading time in whole minutes. */
    private static int minutes(BackendServer server, JsonObject self, String userid) {
        long ms = 0;
        for (JsonObject record : records(server, self, userid)) {
            ms += record.get("lasttime").getAsLong();
        }
        return (int) (ms / 60000);
    }

    private static double score(Collection<JsonObject> answers) {
        double sum = 0;
        for (JsonObject answer : answers) {
            sum += answer.get("score").getAsDouble();
        }
        return Math.round(sum * 10) / 10.0;
    }

    /** 1 while a short answer waits for the teacher's marking, 2 otherwise. */
    private static int checkstatus(Collection<JsonObject> answers) {
        for (JsonObject answer : answers) {
            if (!answer.get("checked").getAsBoolean()) {
                return 1;
            }
        }
        return 2;
    }

    /** The answer's photos as the comma-separated URLs the app keeps, each ending in fileid=ID. */
    private static String photos(JsonObject answer) {
        List<String> urls = new ArrayList<>();
        for (JsonObject photo : objects(answer.getAsJsonArray("photos"))) {
            urls.add(str(photo, "url") + "?fileid=" + str(photo, "fileid"));
        }
        return String.join(",", urls);
    }

    /** Whether an answer ("B" or a JSON array like ["A","C"]) holds the option. */
    private static boolean chosen(String answer, String option) {
        if (answer.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(answer).getAsJsonArray()) {
                if (e.getAsString().equals(option)) {
                    return true;
                }
            }
            return false;
        }
        return answer.equals(option);
    }

    private static boolean viewed(BackendServer server, JsonObject self, String userid, String what) {
        return find(server.list("selfviews"), "selftaughtid", str(self, "selftaughtid"), "userid", userid, "page", what) != null;
    }

    private static void view(BackendServer server, JsonObject self, String userid, String what) {
        if (!viewed(server, self, userid, what)) {
            JsonObject view = new JsonObject();
            view.addProperty("selftaughtid", self.get("selftaughtid").getAsInt());
            view.addProperty("userid", userid);
            view.addProperty("page", what);
            server.list("selfviews").add(view);
        }
    }

    // ---- helpers shared with DiscussEndpoints ----

    static final String DATE = "yyyy-MM-dd HH:mm:ss";

    static String now() {
        return new SimpleDateFormat(DATE).format(System.currentTimeMillis());
    }

    static long millis(String date) {
        try {
            return new SimpleDateFormat(DATE).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Turns each seed field NAME_days (days from now, e.g. -2.5) of the list's objects into NAME, a date. */
    static void dates(JsonArray list) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            for (String key : new ArrayList<>(o.keySet())) {
                if (key.endsWith("_days")) {
                    long at = System.currentTimeMillis() + (long) (o.get(key).getAsDouble() * 86400000L);
                    o.addProperty(key.substring(0, key.length() - 5), new SimpleDateFormat(DATE).format(at));
                } else if (o.get(key).isJsonArray()) {
                    JsonArray inner = o.getAsJsonArray(key);
                    if (inner.size() > 0 && inner.get(0).isJsonObject()) {
                        dates(inner);
                    }
                }
            }
        }
    }


    static String id(JsonObject user) {
        return str(user, "userid");
    }


    static List<JsonObject> where(JsonArray list, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : objects(list)) {
            if (str(o, field).equals(value)) {
                found.add(o);
            }
        }
        return found;
    }

    /** The first object whose fields (pairs of name, value) all equal the values, compared as text. */
    static JsonObject find(JsonArray list, String... pairs) {
        for (JsonObject o : objects(list)) {
            boolean all = true;
            for (int i = 0; i < pairs.length; i += 2) {
                all &= str(o, pairs[i]).equals(pairs[i + 1]);
            }
            if (all) {
                return o;
            }
        }
        return null;
    }

    /** The page the request asks for (currentpage from 1, pagesize). */
    static <T> List<T> page(List<T> all, BackendServer.Req req) {
        int size = Math.max(1, req.integer("pagesize", all.size() == 0 ? 1 : all.size()));
        long from = (long) (Math.max(1, req.integer("currentpage", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    static String userName(BackendServer server, String userid) {
        return str(server.find("users", "userid", userid), "username");
    }

    /** The user's avatar as a full URL (the seed keeps it relative to the server). */
    static String avatar(BackendServer server, JsonObject user) {
        String url = str(user, "avatarurl");
        return url.isEmpty() || url.startsWith("http") ? url : server.url() + url;
    }

    static JsonObject clazz(BackendServer server, String classid) {
        return server.find("classes", "classid", classid);
    }

    static String className(BackendServer server, String classid) {
        return str(clazz(server, classid), "classname");
    }

    /** The class's students (seed/classes.json). */
    static List<String> students(BackendServer server, String classid) {
        List<String> students = new ArrayList<>();
        JsonObject c = clazz(server, classid);
        if (c != null && c.has("students")) {
            for (JsonElement e : c.getAsJsonArray("students")) {
                students.add(e.getAsString());
            }
        }
        return students;
    }

    static boolean inClass(BackendServer server, String classid, String userid) {
        return students(server, classid).contains(userid);
    }

    /** 2 for a temporary student of the class (tempstudents in seed/classes.json), 1 otherwise. */
    static int istemp(BackendServer server, String classid, String userid) {
        JsonObject c = clazz(server, classid);
        return c != null && c.has("tempstudents") && c.get("tempstudents").toString().contains("\"" + userid + "\"") ? 2 : 1;
    }
}

package backend;

import static backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The backend stand-in's live-course endpoints (see BackendServer): the study tab's course list, a teaching's
 * slides (the teacher moves on one slide every "slideseconds" from the start, so the slides shown so far grow with
 * time), sign-in, slide views, questions attached to slides and the answers to them (stored and scored here), asks
 * about a slide and their threads, the review after class and the ranking computed from the stored answers.
 * Seed: course.json. Times in the seed are minutes relative to the server's start ("minutes", "startminutes",
 * "endminutes"; no end = still live); they become "time", "startmillis" and "endmillis" (0 = live) in the state.
 */
final class CourseEndpoints {
    private CourseEndpoints() {
    }

    static void register(BackendServer server) {
        long now = System.currentTimeMillis();
        for (JsonObject t : all(server, "teachings")) {
            t.addProperty("startmillis", now + l(t, "startminutes") * 60000);
            t.addProperty("endmillis", t.has("endminutes") ? now + l(t, "endminutes") * 60000 : 0);
        }
        for (String list : new String[]{"teachinganswers", "teachingsigns", "teachingviews", "teachingchats"}) {
            for (JsonObject o : all(server, list)) {
                o.addProperty("time", now + l(o, "minutes") * 60000);
                if (o.has("messages")) {
                    for (JsonElement m : o.getAsJsonArray("messages")) {
                        m.getAsJsonObject().addProperty("time", now + l(m.getAsJsonObject(), "minutes") * 60000);
                    }
                }
            }
        }

        // ---- the study tab's course list ----
        server.on("mteaching/totallist/teaching", req -> {
            String userid = str(server.user(req), "userid");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : all(server, "teachings")) {
                boolean mine = students(server, str(t, "classid")).contains(userid);
                if (mine && (req.get("classid").isEmpty() || req.get("classid").equals(str(t, "classid")))
                        && str(t, "teachingname").toLowerCase().contains(req.get("teachingname").toLowerCase())) {
                    rows.add(t);
                }
            }
            rows.sort(Comparator.comparingLong((JsonObject t) -> l(t, "startmillis")).reversed());
            List<Object> data = new ArrayList<>();
            for (JsonObject t : page(rows, req)) {
                JsonObject c = server.find("classes", "classid", str(t, "classid"));
                data.add(map("teachingid", i(t, "teachingid"), "teachingname", str(t, "teachingname"), "classid", str(t, "classid"),
                        "classname", c == null ? "" : str(c, "classname"), "coursename", str(t, "coursename"),
                        "teachername", name(server, str(t, "teacherid")), "startdate", fmt(l(t, "startmillis")),
                        "enddate", live(t) ? "" : fmt(l(t, "endmillis")), "status", live(t) ? 2 : 3,
                        "havepic", server.file(str(slides(server, t).get(0), "pic")), "followflag", i(t, "followflag"),
                        "caseflag", i(t, "caseflag"), "scoreflag", i(t, "scoreflag"), "answerflag", i(t, "answerflag"),
                        "teachingstudentcount", attendees(server, t).size(), "classstudentcount", students(server, str(t, "classid")).size(),
                        "isnew", signed(server, t, userid) || !where(server, "pagerecords", "teachingid", t, "userid", userid).isEmpty() ? 0 : 1));
            }
            return BackendServer.ok(data);
        });

        // ---- in class ----
        server.on("mteaching/teaching/sign", req -> {
            JsonObject t = teaching(server, req.get("teachingid"));
            String userid = str(server.user(req), "userid");
            if (!signed(server, t, userid)) {
                server.list("teachingsigns").add(json(map("teachingid", i(t, "teachingid"), "userid", userid,
                        "time", System.currentTimeMillis(), "latitude", req.get("latitude"), "longitude", req.get("longitude"),
                        "address", req.get("address"))));
            }
            return BackendServer.ok(null);
        });
        server.on("mteaching/teaching/slidelist", req -> {
            String userid = str(server.user(req), "userid");
            JsonObject t = teaching(server, req.get("teachingid"));
            List<Object> list = new ArrayList<>();
            List<JsonObject> shown = shown(server, t);
            for (JsonObject slide : shown) {
                List<JsonObject> questions = questions(server, slide);
                int answered = answered(server, questions, userid);
                list.add(map("slideid", i(slide, "slideid"), "slideindex", i(slide, "slideindex"), "teachingid", str(t, "teachingid"),
                        "havepic", server.file(str(slide, "pic")), "teachingtime", new SimpleDateFormat("HH:mm").format(new Date(shownAt(t, slide))),
                        "questioncount", questions.size(), "iscomplete", answered == questions.size() ? 1 : 0));
            }
            return BackendServer.ok(map("teacherposition", shown.size() - 1, "slidelist", list));
        });
        server.on("mteaching/teaching/bubble", req -> {
            String userid = str(server.user(req), "userid");
            List<JsonObject> questions = questions(server, slide(server, req.get("slideid")));
            return BackendServer.ok(map("questioncount", questions.size(), "answercount", answered(server, questions, userid)));
        });
        server.on("mteaching/teaching/addsliderecord", req -> {
            String userid = str(server.user(req), "userid");
            JsonObject t = teaching(server, req.get("teachingid"));
            server.list("teachingviews").add(json(map("teachingid", i(t, "teachingid"), "userid", userid,
                    "slideid", i(slide(server, req.get("slideid")), "slideid"), "time", System.currentTimeMillis())));
            return BackendServer.ok(null);
        });
        server.on("mteaching/teaching/teachingdata", req -> {
            String userid = str(server.user(req), "userid");
            JsonObject t = teaching(server, req.get("teachingid"));
            List<JsonObject> questions = sentQuestions(server, t);
            return BackendServer.ok(map("chatcount", where(server, "teachingchats", "teachingid", t, "studentid", userid).size(),
                    "answercount", answered(server, questions, userid), "questioncount", questions.size(),
                    "followrate", followRate(server, t, userid)));
        });
        server.on("mteaching/teaching/addchat", req -> {
            String userid = str(server.user(req), "userid");
            JsonObject t = teaching(server, req.get("teachingid"));
            JsonObject slide = slide(server, req.get("slideid"));
            if (req.get("chatcontent").trim().isEmpty()) {
                return BackendServer.fail(400, "信息不能为空");
            }
            long time = System.currentTimeMillis();
            JsonArray messages = new JsonArray();
            messages.add(json(map("userid", userid, "chatcontent", req.get("chatcontent").trim(), "time", time)));
            server.list("teachingchats").add(json(map("chatid", nextId(server, "teachingchats", "chatid"), "teachingid", i(t, "teachingid"),
                    "slideid", i(slide, "slideid"), "studentid", userid, "status", 1, "studentstatus", 0, "time", time, "messages", messages)));
            return BackendServer.ok(null);
        });

        // ---- questions and answers ----
        server.on("mteaching/teachingquestion/questionlist", req -> {
            String userid = str(server.user(req), "userid");
            JsonObject slide = slide(server, req.get("slideid"));
            List<Object> data = new ArrayList<>();
            for (JsonObject q : questions(server, slide)) {
                data.add(question(server, q, userid));
            }
            return BackendServer.ok(data);
        });
        server.on("mteaching/teachingquestion/timerslidequestionlist", req -> {
            String userid = str(server.user(req), "userid");
            Set<String> known = new HashSet<>(List.of(req.get("questionids").split(",")));
            List<Object> data = new ArrayList<>();
            for (JsonObject q : questions(server, slide(server, req.get("slideid")))) {
                if (!known.contains(str(q, "questionid"))) {
                    data.add(question(server, q, userid));
                }
            }
            return BackendServer.ok(data);
        });
        server.on("mteaching/teachingquestion/timerslideimage", req -> {
            server.user(req);
            return BackendServer.ok(server.file(str(slide(server, req.get("slideid")), "pic")));
        });
        server.on("mteaching/teachingquestion/timerquestionanalysis", req -> {
            String userid = str(server.user(req), "userid");
            JsonObject q = courseQuestion(server, req.get("questionid"));
            JsonObject answer = answer(server, q, userid);
            return BackendServer.ok(map("sendanswerflag", sendanswerflag(server, q), "havepic", answer == null ? null : pictures(server, answer)));
        });
        server.on("mteaching/teachingquestion/saveanswerstarttime", req -> {
            String userid = str(server.user(req), "userid");
            JsonObject q = courseQuestion(server, req.get("questionid"));
            List<JsonObject> starts = where(server, "teachingstarts", "questionid", q, "userid", userid);
            if (starts.isEmpty()) {
                server.list("teachingstarts").add(json(map("questionid", i(q, "questionid"), "userid", userid, "time", System.currentTimeMillis())));
                starts = where(server, "teachingstarts", "questionid", q, "userid", userid);
            }
            return BackendServer.ok(String.valueOf(l(starts.get(0), "time")));
        });
        server.on("mteaching/teachingquestion/saveanswer", req -> {
            String userid = str(server.user(req), "userid");
            JsonObject q = courseQuestion(server, req.get("questionid"));
            JsonObject t = teaching(server, str(q, "teachingid"));
            JsonObject answer = answer(server, q, userid);
            if (answer != null && live(t) && (i(t, "answerflag") != 1 || sendanswerflag(server, q) != 1)) {
                return BackendServer.fail(400, "答案已提交，不能修改");
            }
            if (answer == null) {
                answer = json(map("answerid", nextId(server, "teachinganswers", "answerid"), "questionid", i(q, "questionid"), "userid", userid));
                server.list("teachinganswers").add(answer);
            }
            double[] graded = grade(i(q, "questiontype"), str(q, "rightanswer"), req.get("answercontent"), d(q, "score"), true, true, true);
            answer.addProperty("answercontent", req.get("answercontent"));
            answer.addProperty("examscores", graded[0]);
            answer.addProperty("isright", (int) graded[1]);
            answer.addProperty("checked", graded[1] != 4);
            answer.addProperty("lasttime", req.integer("lasttime", 0));
            answer.addProperty("wronganswer", req.get("wronganswer"));
            answer.addProperty("time", System.currentTimeMillis());
            for (BackendServer.Upload upload : req.files.values()) {
                server.list("teachingfiles").add(json(map("id", server.nextId("teachingfiles"), "answerid", i(answer, "answerid"), "url", server.keep(upload))));
            }
            return BackendServer.ok(map("answerid", l(answer, "answerid"), "havepic", pictures(server, answer)));
        });
        server.on("mteaching/teachingquestion/deleteanswerimage", req -> {
            String userid = str(server.user(req), "userid");
            JsonObject answer = answer(server, courseQuestion(server, req.get("questionid")), userid);
            if (answer == null) {
                return BackendServer.fail(400, "没有找到该答案");
            }
            JsonArray files = server.list("teachingfiles");
            for (int n = files.size() - 1; n >= 0; n--) {
                JsonObject f = files.get(n).getAsJsonObject();
                if (str(f, "answerid").equals(str(answer, "answerid")) && (req.get("fileid").isEmpty() || str(f, "id").equals(req.get("fileid")))) {
                    files.remove(n);
                }
            }
            return BackendServer.ok(null);
        });
        server.on("mteaching/teachingquestion/continueanswerslides", req -> {
            String userid = str(server.user(req), "userid");
            JsonObject t = teaching(server, req.get("teachingid"));
            List<Object> data = new ArrayList<>();
            for (JsonObject slide : shown(server, t)) {
                List<JsonObject> questions = questions(server, slide);
                if (answered(server, questions, userid) < questions.size()) {
                    List<Object> beans = new ArrayList<>();
                    for (JsonObject q : questions) {
                        beans.add(question(server, q, userid));
                    }
                    data.add(map("slideid", i(slide, "slideid"), "slideindex", i(slide, "slideindex"), "filesize", questions.size(),
                            "havepic", server.file(str(slide, "pic")), "questions", beans));
                }
            }
            return BackendServer.ok(data);
        });

        // ---- after class ----
        server.on("mteaching/teachinganalysis/index", req -> {
            String userid = str(server.user(req), "userid");
            JsonObject t = teaching(server, req.get("teachingid"));
            List<JsonObject> questions = sentQuestions(server, t);
            List<JsonObject> chats = where(server, "teachingchats", "teachingid", t, "studentid", userid);
            int answered = answered(server, questions, userid);
            long end = live(t) ? System.currentTimeMillis() : l(t, "endmillis");
            double total = 0;
            for (JsonObject q : questions) {
                total += d(q, "score");
            }
            return BackendServer.ok(map("istemp", students(server, str(t, "classid")).contains(userid) ? 1 : 0,
                    "isattend", signed(server, t, userid) ? 1 : 0, "startdate", fmt(l(t, "startmillis")),
                    "lasttime", String.valueOf((end - l(t, "startmillis")) / 60000), "slidecount", shown(server, t).size(),
                    "followtime", followRate(server, t, userid) * ((end - l(t, "startmillis")) / 60000) / 100,
                    "followrate", followRate(server, t, userid), "notseecount", count(chats, "studentstatus", 1),
                    "chatcount", chats.size(), "dealchatcount", count(chats, "status", 2), "totalscore", num(total),
                    "answercount", answered, "allquestioncount", questions.size(), "examscores", num(scoreOf(server, t, userid)),
                    "checkstatus", checked(server, t, userid) ? 2 : 1,
                    "isnew", checked(server, t, userid) && where(server, "teachingseen", "teachingid", t, "userid", userid).isEmpty() ? 1 : 0,
                    "teachingstudentcount", attendees(server, t).size(), "classstudentcount", students(server, str(t, "classid")).size(),
                    "unansweredcount", questions.size() - answered));
        });
        server.on("mteaching/teachinganalysis/pagepointrecord", req -> {
            String userid = str(server.user(req), "userid");
            JsonObject t = teaching(server, req.get("teachingid"));
            server.list("pagerecords").add(json(map("teachingid", i(t, "teachingid"), "userid", userid, "pageid", req.get("pageid"),
                    "startdate", req.get("startdate"), "enddate", req.get("enddate"))));
            return BackendServer.ok(null);
        });
        server.on("mteaching/teachinganalysis/myquestions", req -> {
            String userid = str(server.user(req), "userid");
            JsonObject t = teaching(server, req.get("teachingid"));
            if (where(server, "teachingseen", "teachingid", t, "userid", userid).isEmpty() && checked(server, t, userid)) {
                server.list("teachingseen").add(json(map("teachingid", i(t, "teachingid"), "userid", userid)));
            }
            List<JsonObject> questions = sentQuestions(server, t);
            Comparator<JsonObject> order = "2".equals(req.get("sortby"))
                    ? Comparator.comparingDouble(q -> scoreOf(server, q, userid) / Math.max(d(q, "score"), 1))
                    : Comparator.comparingInt((JsonObject q) -> i(slide(server, str(q, "slideid")), "slideindex")).thenComparingInt(q -> i(q, "ranking"));
            questions.sort("2".equals(req.get("sortorder")) ? order.reversed() : order);
            List<Object> data = new ArrayList<>();
            for (JsonObject q : questions) {
                JsonObject a = answer(server, q, userid);
                data.add(map("questiontype", i(q, "questiontype"), "slideindex", i(slide(server, str(q, "slideid")), "slideindex"),
                        "ranking", i(q, "ranking"), "score", num(d(q, "score")), "lasttime", a == null ? "" : fmt(l(a, "time")),
                        "examscores", a == null ? "0" : num(d(a, "examscores")), "questioncontent", str(q, "questioncontent"),
                        "rightanswer", str(q, "rightanswer"), "answercontent", a == null ? "" : str(a, "answercontent"),
                        "analysis", str(q, "analysis"), "havepic", a == null ? "" : pictures(server, a),
                        "optionlist", options(q, a == null ? "" : str(a, "answercontent"))));
            }
            return BackendServer.ok(data);
        });
        server.on("mteaching/teachinganalysis/chatlist", req -> {
            String userid = str(server.user(req), "userid");
            JsonObject t = teaching(server, req.get("teachingid"));
            JsonObject user = server.find("users", "userid", userid);
            List<Object> data = new ArrayList<>();
            for (JsonObject chat : where(server, "teachingchats", "teachingid", t, "studentid", userid)) {
                JsonObject slide = slide(server, str(chat, "slideid"));
                JsonArray messages = chat.getAsJsonArray("messages");
                JsonObject last = messages.get(messages.size() - 1).getAsJsonObject();
                int mine = 0;
                for (JsonElement m : messages) {
                    mine += str(m.getAsJsonObject(), "userid").equals(userid) ? 1 : 0;
                }
                data.add(map("chatid", i(chat, "chatid"), "teachingid", i(t, "teachingid"), "slideid", i(slide, "slideid"),
                        "slideindex", i(slide, "slideindex"), "havepic", server.file(str(slide, "pic")), "studentid", userid,
                        "askdate", fmt(l(chat, "time")), "answerdate", fmt(l(last, "time")), "status", i(chat, "status"),
                        "studentstatus", i(chat, "studentstatus"), "lastchatcontent", str(last, "chatcontent"),
                        "lastchatname", name(server, str(last, "userid")), "username", str(user, "username"), "studentno", str(user, "userno"),
                        "chatcount", messages.size(), "dealchatcount", messages.size() - mine));
            }
            return BackendServer.ok(data);
        });
        server.on("mteaching/teachinganalysis/chatdetail", req -> {
            String userid = str(server.user(req), "userid");
            JsonObject chat = chat(server, req.get("chatid"), userid);
            chat.addProperty("studentstatus", 0);
            List<Object> data = new ArrayList<>();
            for (JsonElement e : chat.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                data.add(map("userid", i(m, "userid"), "username", name(server, str(m, "userid")),
                        "havepic", avatar(server, str(m, "userid")), "createtime", fmt(l(m, "time")), "chatcontent", str(m, "chatcontent")));
            }
            return BackendServer.ok(data);
        });
        server.on("mteaching/teachinganalysis/replychat", req -> {
            String userid = str(server.user(req), "userid");
            JsonObject chat = chat(server, req.get("chatid"), userid);
            if (req.get("chatcontent").trim().isEmpty()) {
                return BackendServer.fail(400, "请输入回复信息");
            }
            chat.getAsJsonArray("messages").add(json(map("userid", userid, "chatcontent", req.get("chatcontent").trim(),
                    "time", System.currentTimeMillis())));
            chat.addProperty("status", 1);
            return BackendServer.ok(null);
        });
        server.on("mteaching/teachinganalysis/teachingorder", req -> {
            server.user(req);
            JsonObject t = teaching(server, req.get("teachingid"));
            List<Object> data = new ArrayList<>();
            for (String student : students(server, str(t, "classid"))) {
                JsonObject user = server.find("users", "userid", student);
                data.add(map("studentno", str(user, "userno"), "username", str(user, "username"), "havepic", avatar(server, student),
                        "chatcount", where(server, "teachingchats", "teachingid", t, "studentid", student).size(),
                        "followrate", followRate(server, t, student), "examscores", scoreOf(server, t, student),
                        "teachingstatus", signed(server, t, student) ? 2 : 1, "checkstatus", checked(server, t, student) ? 2 : 1));
            }
            return BackendServer.ok(data);
        });
    }

    // ---- teachings, slides, questions, answers ----

    static JsonObject teaching(BackendServer server, String teachingid) {
        JsonObject t = server.find("teachings", "teachingid", teachingid);
        if (t == null) {
            throw new BackendServer.Refused(400, "该授课不存在");
        }
        return t;
    }

    static boolean live(JsonObject t) {
        return l(t, "endmillis") == 0 || System.currentTimeMillis() < l(t, "endmillis");
    }

    private static JsonObject slide(BackendServer server, String slideid) {
        JsonObject slide = server.find("teachingslides", "slideid", slideid);
        if (slide == null) {
            throw new BackendServer.Refused(400, "该幻灯片不存在");
        }
        return slide;
    }

    private static List<JsonObject> slides(BackendServer server, JsonObject t) {
        List<JsonObject> slides = where(server, "teachingslides", "teachingid", t);
        slides.sort(Comparator.comparingInt(slide -> i(slide, "slideindex")));
        return slides;
    }

    /** The slides the teacher has shown so far: one more every slideseconds while live, all once the class ended. */
    private static List<JsonObject> shown(BackendServer server, JsonObject t) {
        List<JsonObject> slides = slides(server, t);
        long reached = 1 + (System.currentTimeMillis() - l(t, "startmillis")) / (l(t, "slideseconds") * 1000);
        return live(t) ? slides.subList(0, (int) Math.max(1, Math.min(slides.size(), reached))) : slides;
    }

    private static long shownAt(JsonObject t, JsonObject slide) {
        return l(t, "startmillis") + (i(slide, "slideindex") - 1) * l(t, "slideseconds") * 1000;
    }

    private static List<JsonObject> questions(BackendServer server, JsonObject slide) {
        List<JsonObject> questions = where(server, "teachingquestions", "slideid", slide);
        questions.sort(Comparator.comparingInt(q -> i(q, "ranking")));
        return questions;
    }

    /** The questions of the slides shown so far (the teacher sends a slide's questions with it). */
    private static List<JsonObject> sentQuestions(BackendServer server, JsonObject t) {
        List<JsonObject> questions = new ArrayList<>();
        for (JsonObject slide : shown(server, t)) {
            questions.addAll(questions(server, slide));
        }
        return questions;
    }

    private static JsonObject courseQuestion(BackendServer server, String questionid) {
        JsonObject q = server.find("teachingquestions", "questionid", questionid);
        if (q == null) {
            throw new BackendServer.Refused(400, "该题目不存在");
        }
        return q;
    }

    /** 1 while the teacher has not pushed the answer; every answer counts as pushed once the class is over. */
    private static int sendanswerflag(BackendServer server, JsonObject q) {
        return live(teaching(server, str(q, "teachingid"))) ? i(q, "sendanswerflag") : 2;
    }

    private static JsonObject answer(BackendServer server, JsonObject q, String userid) {
        List<JsonObject> answers = where(server, "teachinganswers", "questionid", q, "userid", userid);
        return answers.isEmpty() ? null : answers.get(0);
    }

    private static int answered(BackendServer server, List<JsonObject> questions, String userid) {
        int n = 0;
        for (JsonObject q : questions) {
            n += answer(server, q, userid) == null ? 0 : 1;
        }
        return n;
    }

    private static double scoreOf(BackendServer server, JsonObject teachingOrQuestion, String userid) {
        double sum = 0;
        List<JsonObject> questions = teachingOrQuestion.has("questionid") ? List.of(teachingOrQuestion) : sentQuestions(server, teachingOrQuestion);
        for (JsonObject q : questions) {
            JsonObject a = answer(server, q, userid);
            sum += a == null ? 0 : d(a, "examscores");
        }
        return sum;
    }

    /** Graded: every answer of the user in this teaching has its score (short answers wait for the teacher). */
    private static boolean checked(BackendServer server, JsonObject t, String userid) {
        for (JsonObject q : sentQuestions(server, t)) {
            JsonObject a = answer(server, q, userid);
            if (a != null && !a.get("checked").getAsBoolean()) {
                return false;
            }
        }
        return true;
    }

    /** The answer's pictures as the app reads them: URLs joined by commas, each ending in "?fileid=ID". */
    private static String pictures(BackendServer server, JsonObject answer) {
        List<String> urls = new ArrayList<>();
        for (JsonObject f : where(server, "teachingfiles", "answerid", answer)) {
            urls.add((f.has("url") ? str(f, "url") : server.file(str(f, "file"))) + "?fileid=" + str(f, "id"));
        }
        return String.join(",", urls);
    }

    /** A question as the answering screens read it, with this user's answer, start time and pictures. */
    private static Map<String, Object> question(BackendServer server, JsonObject q, String userid) {
        JsonObject a = answer(server, q, userid);
        List<JsonObject> starts = where(server, "teachingstarts", "questionid", q, "userid", userid);
        JsonObject slide = slide(server, str(q, "slideid"));
        return map("questionid", i(q, "questionid"), "questiontype", i(q, "questiontype"), "ranking", i(q, "ranking"),
                "questioncontent", str(q, "questioncontent"), "optionlist", options(q, a == null ? "" : str(a, "answercontent")),
                "rightanswer", str(q, "rightanswer"), "score", d(q, "score"), "analysis", str(q, "analysis"),
                "slideid", i(slide, "slideid"), "slideindex", i(slide, "slideindex"), "teachingid", str(q, "teachingid"),
                "sendflag", "1", "answertimelimit", i(q, "answertimelimit"), "sendanswerflag", sendanswerflag(server, q),
                "disorderflag", 0, "answerid", a == null ? null : l(a, "answerid"), "answercontent", a == null ? null : str(a, "answercontent"),
                "examscores", a == null ? null : d(a, "examscores"), "lasttime", a == null ? null : str(a, "lasttime"),
                "havepic", a == null ? null : pictures(server, a), "starttime", starts.isEmpty() ? null : l(starts.get(0), "time"));
    }

    /** A choice question's options with whether the given answer chose each. */
    static List<Object> options(JsonObject q, String answer) {
        List<Object> options = new ArrayList<>();
        if (q.has("optionlist")) {
            List<String> chosen = strings(answer);
            for (JsonElement e : q.getAsJsonArray("optionlist")) {
                JsonObject o = e.getAsJsonObject();
                options.add(map("optionindex", str(o, "optionindex"), "optioncontent", str(o, "optioncontent"),
                        "isright", o.get("isright").getAsBoolean(), "isselected", chosen.contains(str(o, "optionindex"))));
            }
        }
        return options;
    }

    /**
     * Scores an answer against the right answer: {score, status} with status 2 right, 1 wrong, 3 partly right and
     * 4 waiting for the teacher (short answers). Choice answers are option indexes (a JSON array for several);
     * blanks and enumerations are JSON arrays of texts, blanks compared in order when ordered, enumerations in any
     * order; partly right blanks score their share, a right subset of choices half when halfCredit.
     */
    static double[] grade(int type, String right, String answer, double score, boolean caseSensitive, boolean ordered, boolean halfCredit) {
        if (type == 4) {
            return new double[]{0, 4};
        }
        if (type == 1) {
            return right.equals(answer) ? new double[]{score, 2} : new double[]{0, 1};
        }
        List<String> rights = strings(right);
        List<String> answers = strings(answer);
        answers.removeIf(String::isEmpty);
        if (type == 2) {
            if (!answers.isEmpty() && new HashSet<>(answers).equals(new HashSet<>(rights))) {
                return new double[]{score, 2};
            }
            return !answers.isEmpty() && rights.containsAll(answers) && halfCredit ? new double[]{round1(score / 2), 3} : new double[]{0, 1};
        }
        int count = 0;
        List<String> all = strings(answer);
        if (type == 3 && ordered) {
            for (int n = 0; n < rights.size() && n < all.size(); n++) {
                count += !all.get(n).trim().isEmpty() && same(rights.get(n), all.get(n), caseSensitive) ? 1 : 0;
            }
        } else {
            List<String> left = new ArrayList<>(rights);
            for (String a : new LinkedHashSet<>(answers)) {
                for (int n = 0; n < left.size(); n++) {
                    if (same(left.get(n), a, caseSensitive)) {
                        left.remove(n);
                        count++;
                        break;
                    }
                }
            }
        }
        if (count == rights.size()) {
            return new double[]{score, 2};
        }
        return count == 0 ? new double[]{0, 1} : new double[]{round1(round1(score / rights.size()) * count), 3};
    }

    private static boolean same(String right, String answer, boolean caseSensitive) {
        String r = right.replace("／", "/").trim();
        String a = answer.replace("／", "/").trim();
        return caseSensitive ? r.equals(a) : r.equalsIgnoreCase(a);
    }

    private static double round1(double x) {
        return Math.round(x * 10) / 10.0;
    }

    /** A JSON array of texts as a list; any other text as a list of itself (empty for empty text). */
    static List<String> strings(String text) {
        List<String> list = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(text).getAsJsonArray()) {
                list.add(e.isJsonNull() ? "" : e.getAsString());
            }
        } catch (RuntimeException notArray) {
            if (text != null && !text.isEmpty()) {
                list.add(text);
            }
        }
        return list;
    }

    // ---- people ----

    /** The students of a class (classes.json). */
    static List<String> students(BackendServer server, String classid) {
        List<String> students = new ArrayList<>();
        JsonObject c = server.find("classes", "classid", classid);
        if (c != null) {
            for (JsonElement e : c.getAsJsonArray("students")) {
                students.add(e.getAsString());
            }
        }
        return students;
    }

    private static boolean signed(BackendServer server, JsonObject t, String userid) {
        return !where(server, "teachingsigns", "teachingid", t, "userid", userid).isEmpty();
    }

    private static Set<String> attendees(BackendServer server, JsonObject t) {
        Set<String> users = new HashSet<>();
        for (JsonObject sign : where(server, "teachingsigns", "teachingid", t)) {
            users.add(str(sign, "userid"));
        }
        return users;
    }

    /** Share (whole percent) of the slides shown so far that the user looked at. */
    private static int followRate(BackendServer server, JsonObject t, String userid) {
        Set<String> seen = new HashSet<>();
        for (JsonObject view : where(server, "teachingviews", "teachingid", t, "userid", userid)) {
            seen.add(str(view, "slideid"));
        }
        List<JsonObject> shown = shown(server, t);
        int n = 0;
        for (JsonObject slide : shown) {
            n += seen.contains(str(slide, "slideid")) ? 1 : 0;
        }
        return 100 * n / shown.size();
    }

    private static JsonObject chat(BackendServer server, String chatid, String userid) {
        JsonObject chat = server.find("teachingchats", "chatid", chatid);
        if (chat == null || !str(chat, "studentid").equals(userid)) {
            throw new BackendServer.Refused(400, "该提问不存在");
        }
        return chat;
    }

    static String name(BackendServer server, String userid) {
        JsonObject user = server.find("users", "userid", userid);
        return user == null ? "" : str(user, "username");
    }

    static String avatar(BackendServer server, String userid) {
        JsonObject user = server.find("users", "userid", userid);
        String url = user == null ? "" : str(user, "avatarurl");
        return url.isEmpty() || url.startsWith("http") ? url : server.url() + url;
    }

    // ---- small helpers ----

    static List<JsonObject> all(BackendServer server, String list) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : server.list(list)) {
            all.add(e.getAsJsonObject());
        }
        return all;
    }

    /**
     * The objects of a list whose fields equal the given values (field, value, field, value...); a JsonObject value
     * stands for its own field of the same name (e.g. a teaching for "teachingid").
     */
    static List<JsonObject> where(BackendServer server, String list, Object... fieldValues) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : all(server, list)) {
            boolean match = true;
            for (int n = 0; n < fieldValues.length; n += 2) {
                String field = (String) fieldValues[n];
                Object value = fieldValues[n + 1];
                String wanted = value instanceof JsonObject ? str((JsonObject) value, field) : String.valueOf(value);
                match &= str(o, field).equals(wanted);
            }
            if (match) {
                found.add(o);
            }
        }
        return found;
    }

    static int count(List<JsonObject> list, String field, int value) {
        int n = 0;
        for (JsonObject o : list) {
            n += i(o, field) == value ? 1 : 0;
        }
        return n;
    }

    static <T> List<T> page(List<T> rows, BackendServer.Req req) {
        int size = Math.max(1, req.integer("pagesize", 10));
        int from = Math.max(0, (req.integer("currentpage", 1) - 1) * size);
        return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
    }

    static int nextId(BackendServer server, String list, String field) {
        int max = 0;
        for (JsonObject o : all(server, list)) {
            max = Math.max(max, i(o, field));
        }
        return max + 1;
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int n = 0; n < keyValues.length; n += 2) {
            map.put((String) keyValues[n], keyValues[n + 1]);
        }
        return map;
    }

    static JsonObject json(Object o) {
        return BackendServer.GSON.toJsonTree(o).getAsJsonObject();
    }

    static String fmt(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** A score as text: whole numbers without decimals, others with one. */
    static String num(double x) {
        return x == Math.rint(x) ? String.valueOf((long) x) : String.valueOf(round1(x));
    }


    static int i(JsonObject o, String field) {
        return str(o, field).isEmpty() ? 0 : (int) Double.parseDouble(str(o, field));
    }

    static long l(JsonObject o, String field) {
        return str(o, field).isEmpty() ? 0 : (long) Double.parseDouble(str(o, field));
    }

    static double d(JsonObject o, String field) {
        return str(o, field).isEmpty() ? 0 : Double.parseDouble(str(o, field));
    }
}

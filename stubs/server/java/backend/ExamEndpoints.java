package backend;

import static backend.BackendServer.str;
import static backend.CourseEndpoints.d;
import static backend.CourseEndpoints.fmt;
import static backend.CourseEndpoints.i;
import static backend.CourseEndpoints.json;
import static backend.CourseEndpoints.l;
import static backend.CourseEndpoints.map;
import static backend.CourseEndpoints.num;
import static backend.CourseEndpoints.students;
import static backend.CourseEndpoints.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's exam endpoints (see BackendServer): the study tab's exam list, a test's questions (which
 * starts the user's attempt: the time limit counts from then, or from the test's start when timeflag is 1),
 * answers with photos (stored and scored here; short answers wait for the teacher), the summary, question analysis
 * and the ranking computed from the stored answers. Seed: exam.json; its "startminutes"/"endminutes"/"minutes"/
 * "submitminutes" are minutes relative to the server's start, kept as "startmillis"/"endmillis"/"submitmillis".
 * Answers are accepted until 15 minutes after the attempt's time is up (the app offers to resend a saved draft
 * in that time).
 */
final class ExamEndpoints {
    private static final long GRACE = 15 * 60000;

    private ExamEndpoints() {
    }

    static void register(BackendServer server) {
        long now = System.currentTimeMillis();
        for (JsonObject t : CourseEndpoints.all(server, "tests")) {
            t.addProperty("startmillis", now + l(t, "startminutes") * 60000);
            t.addProperty("endmillis", now + l(t, "endminutes") * 60000);
        }
        for (JsonObject a : CourseEndpoints.all(server, "testattempts")) {
            a.addProperty("startmillis", now + l(a, "minutes") * 60000);
            a.addProperty("submitmillis", now + l(a, "submitminutes") * 60000);
        }

        server.on("testappapi/testappapi/getTestListInfo", req -> {
            String userid = str(server.user(req), "userid");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : CourseEndpoints.all(server, "tests")) {
                if (students(server, str(t, "classid")).contains(userid) && (req.get("classid").isEmpty() || req.get("classid").equals(str(t, "classid")))
                        && str(t, "testname").toLowerCase().contains(req.get("testname").toLowerCase()) && l(t, "startmillis") <= System.currentTimeMillis()) {
                    rows.add(t);
                }
            }
            rows.sort(Comparator.comparingLong((JsonObject t) -> l(t, "startmillis")).reversed());
            List<Object> data = new ArrayList<>();
            for (JsonObject t : CourseEndpoints.page(rows, req)) {
                JsonObject c = server.find("classes", "classid", str(t, "classid"));
                int joined = where(server, "testattempts", "testid", t, "submitted", true).size();
                data.add(map("testid", str(t, "testid"), "testname", str(t, "testname"), "classid", str(t, "classid"),
                        "classname", c == null ? "" : str(c, "classname"), "coursename", str(t, "coursename"),
                        "startdate", fmt(l(t, "startmillis")), "timelimit", str(t, "timelimit"), "answercount", String.valueOf(joined),
                        "noanswercount", String.valueOf(students(server, str(t, "classid")).size() - joined),
                        "status", open(t, attempt(server, t, userid)) ? 2 : 3, "timeflag", i(t, "timeflag"),
                        "randomflag", str(t, "randomflag"), "newstatus", attempt(server, t, userid) == null ? 1 : 2));
            }
            return BackendServer.ok(data);
        });

        server.on("testappapi/testquestion/getTestQuestion", req -> {
            String userid = str(server.user(req), "userid");
            JsonObject t = test(server, req.get("testid"));
            JsonObject attempt = attempt(server, t, userid);
            if (attempt == null) {
                if (!open(t, null)) {
                    return BackendServer.fail(400, "测验已结束");
                }
                attempt = json(map("testid", i(t, "testid"), "userid", userid, "submitted", false, "seen", false,
                        "startmillis", i(t, "timeflag") == 1 ? l(t, "startmillis") : System.currentTimeMillis(),
                        "latitude", req.get("latitude"), "longitude", req.get("longitude"), "address", req.get("address")));
                server.list("testattempts").add(attempt);
            }
            List<Object> data = new ArrayList<>();
            for (JsonObject q : questions(server, t)) {
                JsonObject a = answer(server, q, userid);
                data.add(map("questionid", str(q, "questionid"), "questiontype", i(q, "questiontype"), "ranking", i(q, "ranking"),
                        "questioncontent", str(q, "questioncontent"), "score", d(q, "score"), "rightanswer", str(q, "rightanswer"),
                        "analysis", str(q, "analysis"), "optionlist", CourseEndpoints.options(q, ""), "disorderflag", i(q, "disorderflag"),
                        "testid", str(t, "testid"), "testname", str(t, "testname"), "timelimit", i(t, "timelimit"),
                        "startdate", fmt(l(attempt, "startmillis")), "enddate", fmt(l(t, "endmillis")), "answerflag", i(t, "answerflag"),
                        "caseflag", i(t, "caseflag"), "scoreflag", i(t, "scoreflag"), "pasteflag", i(t, "pasteflag"),
                        "randomflag", i(t, "randomflag"), "timeflag", i(t, "timeflag"), "resultflag", i(t, "resultflag"),
                        "isanswer", attempt.get("submitted").getAsBoolean() ? 1 : 0,
                        "answerid", a == null ? "" : str(a, "id"), "answercontent", a == null ? "" : str(a, "answercontent"),
                        "examscores", a == null ? "0" : num(d(a, "examscores")), "lasttime", a == null ? 0 : i(a, "lasttime"),
                        "wronganswer", a == null ? "" : str(a, "wronganswer"), "fileurls", a == null ? new ArrayList<>() : pictures(server, a),
                        "havepic", ""));
            }
            return BackendServer.ok(data);
        });

        server.on("testappapi/testquestion/saveTestAnswersv2", req -> {
            String userid = str(server.user(req), "userid");
            JsonObject t = test(server, req.get("testid"));
            JsonObject attempt = attempt(server, t, userid);
            if (attempt == null || System.currentTimeMillis() > deadline(t, attempt) + GRACE) {
                return BackendServer.fail(400, "测验作答时间已结束");
            }
            if (attempt.get("submitted").getAsBoolean() && i(t, "answerflag") != 1) {
                return BackendServer.fail(400, "测验已提交");
            }
            for (JsonElement e : JsonParser.parseString(req.get("answer")).getAsJsonArray()) {
                JsonObject sent = e.getAsJsonObject();
                JsonObject q = server.find("testquestions", "questionid", str(sent, "QuestionId"));
                if (q == null || !str(q, "testid").equals(str(t, "testid"))) {
                    return BackendServer.fail(400, "题目不存在");
                }
                JsonObject a = answer(server, q, userid);
                if (a == null) {
                    a = json(map("id", server.nextId("testanswers"), "testid", i(t, "testid"), "userid", userid, "questionid", str(q, "questionid")));
                    server.list("testanswers").add(a);
                }
                double[] graded = CourseEndpoints.grade(i(q, "questiontype"), str(q, "rightanswer"), str(sent, "AnswerContent"), d(q, "score"),
                        i(t, "caseflag") == 1, i(q, "disorderflag") == 1, i(t, "scoreflag") == 1);
                a.addProperty("answercontent", str(sent, "AnswerContent"));
                a.addProperty("examscores", graded[0]);
                a.addProperty("checked", graded[1] != 4);
                a.addProperty("lasttime", l(sent, "LastTime"));
                a.addProperty("ifanswer", i(sent, "IfAnswer"));
                a.addProperty("wronganswer", str(sent, "wronganswer"));
            }
            // Parts are named by the question id ("ID_N" when the summary resends a draft).
            for (Map.Entry<String, BackendServer.Upload> upload : req.files.entrySet()) {
                JsonObject q = server.find("testquestions", "questionid", upload.getKey().replaceFirst("_.*", ""));
                JsonObject a = q == null ? null : answer(server, q, userid);
                if (a != null) {
                    server.list("testfiles").add(json(map("id", server.nextId("testfiles"), "answerid", i(a, "id"), "url", server.keep(upload.getValue()))));
                }
            }
            attempt.addProperty("submitted", true);
            attempt.addProperty("submitmillis", System.currentTimeMillis());
            attempt.addProperty("seen", false);
            return BackendServer.ok(null);
        });

        server.on("testappapi/testappapi/getTestInfoById", req -> {
            String userid = str(server.user(req), "userid");
            JsonObject t = test(server, req.get("testid"));
            JsonObject attempt = attempt(server, t, userid);
            List<JsonObject> questions = questions(server, t);
            double total = 0;
            double mine = 0;
            int answered = 0;
            for (JsonObject q : questions) {
                JsonObject a = answer(server, q, userid);
                total += d(q, "score");
                mine += a == null ? 0 : d(a, "examscores");
                answered += a != null && i(a, "ifanswer") == 1 ? 1 : 0;
            }
            boolean submitted = attempt != null && attempt.get("submitted").getAsBoolean();
            JsonObject c = server.find("classes", "classid", str(t, "classid"));
            return BackendServer.ok(map("testid", i(t, "testid"), "testname", str(t, "testname"), "description", str(t, "description"),
                    "usercount", students(server, str(t, "classid")).size(), "joincount", where(server, "testattempts", "testid", t, "submitted", true).size(),
                    "answercount", answered, "questioncount", questions.size(), "totalscore", num(total), "examscores", num(mine),
                    "status", System.currentTimeMillis() < l(t, "endmillis") ? 2 : 3, "resultflag", i(t, "resultflag"),
                    "timelimit", i(t, "timelimit"), "answerflag", str(t, "answerflag"), "caseflag", str(t, "caseflag"), "scoreflag", str(t, "scoreflag"),
                    "randomflag", str(t, "randomflag"), "timeflag", str(t, "timeflag"), "coursename", str(t, "coursename"),
                    "classid", i(t, "classid"), "classname", c == null ? "" : str(c, "classname"),
                    "startdate", fmt(attempt == null ? l(t, "startmillis") : l(attempt, "startmillis")), "enddate", fmt(l(t, "endmillis")),
                    "joinstatus", submitted ? 1 : 0, "istemp", students(server, str(t, "classid")).contains(userid) ? 1 : 0,
                    "redstatus", submitted && !attempt.get("seen").getAsBoolean() ? 1 : 0, "checkstatus", submitted && checked(server, t, userid) ? 1 : 0,
                    "submitstatus", submitted ? 1 : 0, "createuserid", i(t, "createuserid")));
        });
        server.on("testappapi/testquestion/insertTestQuestionNew", req -> {
            JsonObject attempt = attempt(server, test(server, req.get("testid")), str(server.user(req), "userid"));
            if (attempt != null) {
                attempt.addProperty("seen", true);
            }
            return BackendServer.ok(null);
        });
        server.on("testappapi/testquestion/insertEnterTime", req -> {
            String userid = str(server.user(req), "userid");
            server.list("testpagerecords").add(json(map("testid", i(test(server, req.get("testid")), "testid"), "userid", userid,
                    "startdate", req.get("startdate"), "enddate", req.get("enddate"), "pageid", req.get("pageid"))));
            return BackendServer.ok(null);
        });

        server.on("testappapi/testanalysis/getAnalysisQuestion", req -> {
            String userid = str(server.user(req), "userid");
            JsonObject t = test(server, req.get("testid"));
            List<Object> list = new ArrayList<>();
            double total = 0;
            double mine = 0;
            int answered = 0;
            for (JsonObject q : questions(server, t)) {
                JsonObject a = answer(server, q, userid);
                total += d(q, "score");
                mine += a == null ? 0 : d(a, "examscores");
                answered += a != null && i(a, "ifanswer") == 1 ? 1 : 0;
                list.add(map("questiontype", i(q, "questiontype"), "score", num(d(q, "score")),
                        "lasttime", a == null || i(a, "ifanswer") != 1 ? "" : duration(l(a, "lasttime")), "examscores", a == null ? 0 : d(a, "examscores"),
                        "questioncontent", str(q, "questioncontent"), "rightanswer", str(q, "rightanswer"),
                        "answercontent", a == null ? "" : str(a, "answercontent"), "analysis", str(q, "analysis"),
                        "fileurls", a == null ? new ArrayList<>() : pictures(server, a),
                        "optionlist", CourseEndpoints.options(q, a == null ? "" : str(a, "answercontent"))));
            }
            return BackendServer.ok(map("totalscore", num(total), "answercount", String.valueOf(answered), "questioncount", String.valueOf(list.size()),
                    "examscores", num(mine), "checkstatus", checked(server, t, userid) ? 1 : 0, "questionlist", list));
        });
        server.on("testappapi/testanalysis/getStudentOrder", req -> {
            server.user(req);
            JsonObject t = test(server, req.get("testid"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (String student : students(server, str(t, "classid"))) {
                JsonObject user = server.find("users", "userid", student);
                JsonObject attempt = attempt(server, t, student);
                boolean joined = attempt != null && attempt.get("submitted").getAsBoolean();
                double score = 0;
                long time = 0;
                for (JsonObject a : where(server, "testanswers", "testid", t, "userid", student)) {
                    score += d(a, "examscores");
                    time += l(a, "lasttime");
                }
                list.add(map("studentno", str(user, "userno"), "username", str(user, "username"), "headPic", CourseEndpoints.avatar(server, student),
                        "joinstatus", joined ? 1 : 2, "checkstatus", !joined ? 0 : checked(server, t, student) ? 1 : 2,
                        "examscores", score, "lasttime", duration(time), "ordertime", time / 1000));
            }
            list.sort(Comparator.comparingDouble((Map<String, Object> row) -> (Double) row.get("examscores")).reversed());
            for (int n = 0; n < list.size(); n++) {
                boolean tie = n > 0 && list.get(n).get("examscores").equals(list.get(n - 1).get("examscores"));
                list.get(n).put("rank", tie ? list.get(n - 1).get("rank") : n + 1);
            }
            return BackendServer.ok(map("studentlist", list));
        });

        server.on("testappapi/file/deleteTestFile", req -> removeFiles(server, req, "", req.get("questionid")));
        server.on("testappapi/testquestion/removeAnswerFile", req -> removeFiles(server, req, req.get("fileid"), null));
    }

    private static JsonObject test(BackendServer server, String testid) {
        JsonObject t = server.find("tests", "testid", testid);
        if (t == null) {
            throw new BackendServer.Refused(400, "该测验不存在");
        }
        return t;
    }

    private static JsonObject attempt(BackendServer server, JsonObject t, String userid) {
        List<JsonObject> attempts = where(server, "testattempts", "testid", t, "userid", userid);
        return attempts.isEmpty() ? null : attempts.get(0);
    }

    /** When the attempt's time is up: the time limit after its start, and no later than the test's end. */
    private static long deadline(JsonObject t, JsonObject attempt) {
        return Math.min(l(attempt, "startmillis") + l(t, "timelimit") * 60000, l(t, "endmillis"));
    }

    /** Open for this user: the test runs and the user's own time (if started) is not up. */
    private static boolean open(JsonObject t, JsonObject attempt) {
        long now = System.currentTimeMillis();
        return now >= l(t, "startmillis") && now < l(t, "endmillis") && (attempt == null || now < deadline(t, attempt));
    }

    private static List<JsonObject> questions(BackendServer server, JsonObject t) {
        List<JsonObject> questions = where(server, "testquestions", "testid", t);
        questions.sort(Comparator.comparingInt(q -> i(q, "ranking")));
        return questions;
    }

    private static JsonObject answer(BackendServer server, JsonObject q, String userid) {
        List<JsonObject> answers = where(server, "testanswers", "questionid", q, "userid", userid);
        return answers.isEmpty() ? null : answers.get(0);
    }

    /** Graded: every answer of the user has its score (short answers wait for the teacher). */
    private static boolean checked(BackendServer server, JsonObject t, String userid) {
        for (JsonObject a : where(server, "testanswers", "testid", t, "userid", userid)) {
            if (!a.get("checked").getAsBoolean()) {
                return false;
            }
        }
        return true;
    }

    /** The answer's pictures, each URL ending in "?fileid=ID" (the app takes the id after the last "="). */
    private static List<String> pictures(BackendServer server, JsonObject answer) {
        List<String> urls = new ArrayList<>();
        for (JsonObject f : where(server, "testfiles", "answerid", str(answer, "id"))) {
            urls.add((f.has("url") ? str(f, "url") : server.file(str(f, "file"))) + "?fileid=" + str(f, "id"));
        }
        return urls;
    }

    /** Time spent as minutes:seconds. */
    private static String duration(long millis) {
        return String.format("%02d:%02d", millis / 60000, millis / 1000 % 60);
    }

    /** Removes one picture (by file id) or all pictures of the user's answer to a question. */
    private static Object removeFiles(BackendServer server, BackendServer.Req req, String fileid, String questionid) {
        String userid = str(server.user(req), "userid");
        JsonArray files = server.list("testfiles");
        int removed = 0;
        for (int n = files.size() - 1; n >= 0; n--) {
            JsonObject f = files.get(n).getAsJsonObject();
            JsonObject a = server.find("testanswers", "id", str(f, "answerid"));
            if (a != null && str(a, "userid").equals(userid) && (fileid.isEmpty() ? str(a, "questionid").equals(questionid) : str(f, "id").equals(fileid))) {
                files.remove(n);
                removed++;
            }
        }
        return removed == 0 ? BackendServer.fail(400, "删除失败") : BackendServer.ok(null);
    }
}

package backend;

import static backend.BackendServer.objects;
import static backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's evaluation (peer review) endpoints, mevalution/... (see BackendServer). Seed:
 * seed/evaluation.json. An activity of a class has sub-activities; each sub-activity has question folders,
 * each folder offers cases (questions) a student chooses from (selectstatus 1) or answers all (2). Answering
 * runs until answerend, peer review until overend (both set from the seed's hours relative to the start);
 * each student's status is computed from those times and the stored choices, answers and judgements.
 */
final class EvaluationEndpoints {
    private static final long HOUR = 3600000L;
    private static final List<String> LEVELS = Arrays.asList("A", "B", "C", "D");
    private static final int[] SCORES = {95, 85, 75, 60};

    private final BackendServer s;

    private EvaluationEndpoints(BackendServer server) {
        s = server;
    }

    static void register(BackendServer server) {
        // the description picture of a sub-activity, sent as the image file its imagefileid names
        server.on("mevalution/evalutionfile/subactivitydesc", req -> server.seedFile(new java.io.File(req.get("fileid")).getName()));
        long now = System.currentTimeMillis();
        for (JsonObject sub : objects(server.list("evaluationSubactivities"))) {
            sub.addProperty("answerend", now + sub.get("answerhours").getAsLong() * HOUR);
            sub.addProperty("overend", now + sub.get("overhours").getAsLong() * HOUR);
        }
        new EvaluationEndpoints(server).endpoints();
    }

    private void endpoints() {
        s.on("mevalution/totallist/activitylist", req -> {
            String uid = s.user(req).get("userid").getAsString();
            String name = req.get("activityname");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject a : objects(s.list("evaluationActivities"))) {
                JsonObject c = s.find("classes", "classid", str(a, "classid"));
                if (c == null || !members(c).contains(uid) || !str(a, "activityname").contains(name)
                        || !req.get("classid").isEmpty() && !req.get("classid").equals(str(a, "classid"))) {
                    continue;
                }
                int isnew = 0;
                for (JsonObject sub : all("evaluationSubactivities", "activityid", str(a, "activityid"))) {
                    isnew = Math.max(isnew, isnew(sub, uid));
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("activityid", str(a, "activityid"));
                row.put("activityname", str(a, "activityname"));
                row.put("classid", str(a, "classid"));
                row.put("classname", str(c, "classname"));
                row.put("coursename", str(a, "coursename"));
                row.put("isnew", isnew);
                rows.add(row);
            }
            long size = Math.max(1, req.integer("pagesize", 10));
            long from = Math.max(0, req.integer("currentpage", 1) - 1) * size;
            return BackendServer.ok(rows.subList((int) Math.min(from, rows.size()), (int) Math.min(from + size, rows.size())));
        });

        s.on("mevalution/activity/itemlist", req -> {
            String uid = s.user(req).get("userid").getAsString();
            JsonObject a = s.find("evaluationActivities", "activityid", req.get("activityid"));
            JsonObject c = a == null ? null : s.find("classes", "classid", str(a, "classid"));
            if (c == null || !members(c).contains(uid)) {
                return BackendServer.fail(400, "活动不存在");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject sub : all("evaluationSubactivities", "activityid", str(a, "activityid"))) {
                int status = status(sub, uid);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("activityid", str(a, "activityid"));
                row.put("subactivityid", str(sub, "subactivityid"));
                row.put("subactivityname", str(sub, "subactivityname"));
                row.put("activitystatus", status);
                row.put("isnew", isnew(sub, uid));
                row.put("selectstatus", sub.get("selectstatus").getAsInt());
                row.put("subactivitydesc", str(sub, "subactivitydesc"));
                row.put("imagefileid", str(sub, "imagefileid"));
                row.put("questionrate", sub.get("questionrate").getAsDouble());
                row.put("evalutionrate", sub.get("evalutionrate").getAsDouble());
                row.put("evalutequantity", all("evaluationJudges", "subactivityid", str(sub, "subactivityid"), "evalutorid", uid).size());
                row.put("scorelevel", status == 6 && answered(sub, uid) ? level(total(sub, uid)) : "");
                row.put("classid", Integer.parseInt(str(a, "classid")));
                row.put("teacherid", Integer.parseInt(str(c, "teacherid")));
                row.put("courseid", Integer.parseInt(str(a, "courseid")));
                row.put("createdate", str(a, "createdate"));
                row.put("status", 1);
                row.put("isdel", 0);
                row.put("questionissuedate", str(a, "createdate"));
                row.put("evalutionstartdate", date(sub.get("answerend").getAsLong()));
                row.put("overdate", date(sub.get("overend").getAsLong()));
                rows.add(row);
            }
            return BackendServer.ok(rows);
        });

        s.on("mevalution/question/quesitontypelist_v2", req -> {
            String uid = s.user(req).get("userid").getAsString();
            JsonObject sub = sub(req, uid);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("subactivityname", str(sub, "subactivityname"));
            info.put("subactivitydesc", str(sub, "subactivitydesc"));
            info.put("imagefileid", str(sub, "imagefileid"));
            List<Map<String, Object>> folders = new ArrayList<>();
            for (JsonObject f : all("evaluationFolders", "subactivityid", str(sub, "subactivityid"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("folderid", str(f, "folderid"));
                row.put("chapterid", str(f, "chapterid"));
                row.put("chaptername", str(f, "chaptername"));
                row.put("foldername", str(f, "foldername"));
                row.put("isselected", choice(sub, uid, str(f, "folderid")) == null ? 1 : 2);
                folders.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("subactivity", info);
            data.put("questionlist", folders);
            return BackendServer.ok(data);
        });

        s.on("mevalution/question/questionlist", req -> {
            String uid = s.user(req).get("userid").getAsString();
            JsonObject sub = sub(req, uid);
            JsonObject f = one("evaluationFolders", "folderid", req.get("folderid"), "subactivityid", str(sub, "subactivityid"));
            if (f == null) {
                return BackendServer.fail(400, "题目不存在");
            }
            JsonObject mine = choice(sub, uid, str(f, "folderid"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject q : all("evaluationQuestions", "folderid", str(f, "folderid"))) {
                Map<String, Object> row = counts(sub, q);
                row.put("questionid", str(q, "questionid"));
                row.put("foldername", str(f, "foldername"));
                row.put("havepic", url(str(q, "havepic")));
                row.put("gifs", urls(q.getAsJsonArray("gifs")));
                row.put("isselected", mine != null && str(mine, "questionid").equals(str(q, "questionid")) ? 2 : 1);
                rows.add(row);
            }
            return BackendServer.ok(rows);
        });

        s.on("mevalution/question/refreshquesitonbalancequantity", req -> {
            JsonObject sub = sub(req, s.user(req).get("userid").getAsString());
            return BackendServer.ok(counts(sub, question(sub, req.get("questionid"))));
        });

        s.on("mevalution/question/savechoosequestion", req -> {
            String uid = s.user(req).get("userid").getAsString();
            JsonObject sub = sub(req, uid);
            JsonObject q = question(sub, req.get("questionid"));
            if (System.currentTimeMillis() >= sub.get("answerend").getAsLong()) {
                return BackendServer.fail(400, "答题时间已经结束");
            }
            if (choice(sub, uid, str(q, "folderid")) != null) {
                return BackendServer.fail(400, "本题已选择案例");
            }
            if ((int) counts(sub, q).get("choosequantitylast") <= 0) {
                return BackendServer.fail(400, "本案例已被选完");
            }
            JsonObject c = new JsonObject();
            c.addProperty("subactivityid", str(sub, "subactivityid"));
            c.addProperty("userid", uid);
            c.addProperty("folderid", str(q, "folderid"));
            c.addProperty("questionid", str(q, "questionid"));
            s.list("evaluationChoices").add(c);
            return BackendServer.ok("");
        });

        s.on("mevalution/question/choosequestionlist", req -> {
            String uid = s.user(req).get("userid").getAsString();
            JsonObject sub = sub(req, uid);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject q : questions(sub, uid)) {
                JsonObject a = answer(sub, uid, str(q, "questionid"));
                Map<String, Object> row = question(q);
                row.put("answercomment", a == null ? "" : str(a, "answercomment"));
                row.put("pdf", a == null ? "" : url(str(a, "pdf")));
                row.put("version", a == null ? "0" : str(a, "version"));
                rows.add(row);
            }
            return BackendServer.ok(rows);
        });

        // How many choices the other cases of the question's folder have left ("0": no re-choosing).
        s.on("mevalution/question/changequestioncheck", req -> {
            String uid = s.user(req).get("userid").getAsString();
            JsonObject sub = sub(req, uid);
            JsonObject q = question(sub, req.get("questionid"));
            int left = 0;
            for (JsonObject other : all("evaluationQuestions", "folderid", str(q, "folderid"))) {
                if (!str(other, "questionid").equals(str(q, "questionid"))) {
                    left += (int) counts(sub, other).get("choosequantitylast");
                }
            }
            return BackendServer.ok(String.valueOf(left));
        });

        // Gives the chosen case back and drops its answer, so the folder can be chosen again.
        s.on("mevalution/question/changequestionselect", req -> {
            String uid = s.user(req).get("userid").getAsString();
            JsonObject sub = sub(req, uid);
            JsonObject q = question(sub, req.get("questionid"));
            if (System.currentTimeMillis() >= sub.get("answerend").getAsLong()) {
                return BackendServer.fail(400, "答题时间已经结束");
            }
            JsonObject c = choice(sub, uid, str(q, "folderid"));
            if (c == null || !str(c, "questionid").equals(str(q, "questionid"))) {
                return BackendServer.fail(400, "未选择本案例");
            }
            s.list("evaluationChoices").remove(c);
            JsonObject a = answer(sub, uid, str(q, "questionid"));
            if (a != null) {
                s.list("evaluationAnswers").remove(a);
            }
            return BackendServer.ok("");
        });

        // answerinfo: [{questionid, answercomment, answerlasttime, filename}]; a file part per new PDF,
        // named by its questionid.
        s.on("mevalution/question/saveanswer", req -> {
            String uid = s.user(req).get("userid").getAsString();
            JsonObject sub = sub(req, uid);
            if (System.currentTimeMillis() >= sub.get("answerend").getAsLong()) {
                return BackendServer.fail(400, "答题时间已经结束");
            }
            List<String> mine = new ArrayList<>();
            for (JsonObject q : questions(sub, uid)) {
                mine.add(str(q, "questionid"));
            }
            JsonArray info = JsonParser.parseString(req.get("answerinfo")).getAsJsonArray();
            for (JsonObject item : objects(info)) {
                String qid = str(item, "questionid");
                if (!mine.contains(qid)) {
                    return BackendServer.fail(400, "题目不存在");
                }
                if (answer(sub, uid, qid) == null && !req.files.containsKey(qid)) {
                    return BackendServer.fail(400, "请上传答案文件");
                }
            }
            for (JsonObject item : objects(info)) {
                String qid = str(item, "questionid");
                JsonObject a = answer(sub, uid, qid);
                if (a == null) {
                    a = new JsonObject();
                    a.addProperty("subactivityid", str(sub, "subactivityid"));
                    a.addProperty("userid", uid);
                    a.addProperty("questionid", qid);
                    a.addProperty("version", 0);
                    a.addProperty("answerlasttime", 0L);
                    a.addProperty("teacherlevel", "");
                    a.addProperty("teachertextevalution", "");
                    s.list("evaluationAnswers").add(a);
                }
                a.addProperty("answercomment", str(item, "answercomment"));
                a.addProperty("answerlasttime", a.get("answerlasttime").getAsLong() + item.get("answerlasttime").getAsLong());
                BackendServer.Upload pdf = req.files.get(qid);
                if (pdf != null) {
                    a.addProperty("pdf", s.keep(pdf));
                    a.addProperty("filename", pdf.filename);
                    a.addProperty("version", a.get("version").getAsInt() + 1);
                }
            }
            return BackendServer.ok("");
        });

        s.on("mevalution/judge/userjudgelist", req -> {
            String uid = s.user(req).get("userid").getAsString();
            JsonObject sub = sub(req, uid);
            String sid = str(sub, "subactivityid");
            List<Map<String, Object>> toJudge = new ArrayList<>();
            for (JsonObject j : all("evaluationJudges", "subactivityid", sid, "evalutorid", uid)) {
                Map<String, Object> row = pair(j, str(j, "studentid"), "evalutorread");
                row.put("status", judgedAll(sub, uid, str(j, "studentid")) ? 2 : 1);
                toJudge.add(row);
            }
            List<Map<String, Object>> judgesMe = new ArrayList<>();
            for (JsonObject j : all("evaluationJudges", "subactivityid", sid, "studentid", uid)) {
                Map<String, Object> row = pair(j, str(j, "evalutorid"), "studentread");
                boolean done = judgedAll(sub, str(j, "evalutorid"), uid);
                row.put("status", done ? 2 : 1);
                row.put("levelname", done ? level(given(sub, str(j, "evalutorid"), uid)) : "");
                judgesMe.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("toevalutionlist", toJudge);
            data.put("evalutionmelist", judgesMe);
            return BackendServer.ok(data);
        });

        s.on("mevalution/judge/studentanswerinfo", req -> {
            String uid = s.user(req).get("userid").getAsString();
            JsonObject sub = sub(req, uid);
            String student = req.get("studentid");
            if (one("evaluationJudges", "subactivityid", str(sub, "subactivityid"), "evalutorid", uid, "studentid", student) == null) {
                return BackendServer.fail(400, "您不需要评价该同学");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject a : answers(sub, student)) {
                JsonObject j = judgement(sub, uid, student, str(a, "questionid"));
                Map<String, Object> row = question(question(sub, str(a, "questionid")));
                row.put("answercomment", str(a, "answercomment"));
                row.put("pdf", url(str(a, "pdf")));
                row.put("levelname", j == null ? "" : str(j, "level"));
                row.put("studenttextevalution", j == null ? "" : str(j, "studenttextevalution"));
                rows.add(row);
            }
            return BackendServer.ok(rows);
        });

        s.on("mevalution/judge/savejudgelevel", req -> {
            String uid = s.user(req).get("userid").getAsString();
            JsonObject sub = sub(req, uid);
            String student = req.get("studentid");
            long now = System.currentTimeMillis();
            if (one("evaluationJudges", "subactivityid", str(sub, "subactivityid"), "evalutorid", uid, "studentid", student) == null
                    || answer(sub, student, req.get("questionid")) == null) {
                return BackendServer.fail(400, "您不需要评价该答案");
            }
            if (now < sub.get("answerend").getAsLong() || now >= sub.get("overend").getAsLong()) {
                return BackendServer.fail(400, "不在互评时间内");
            }
            if (!LEVELS.contains(req.get("level"))) {
                return BackendServer.fail(400, "请选择评价等级");
            }
            JsonObject j = judgement(sub, uid, student, req.get("questionid"));
            if (j == null) {
                j = new JsonObject();
                j.addProperty("subactivityid", str(sub, "subactivityid"));
                j.addProperty("evalutorid", uid);
                j.addProperty("studentid", student);
                j.addProperty("questionid", req.get("questionid"));
                j.addProperty("evalutelasttime", 0L);
                s.list("evaluationJudgements").add(j);
            }
            j.addProperty("level", req.get("level"));
            j.addProperty("studenttextevalution", req.get("studenttextevalution"));
            j.addProperty("evalutelasttime", j.get("evalutelasttime").getAsLong() + req.integer("evalutelasttime", 0));
            return BackendServer.ok("");
        });

        s.on("mevalution/judge/chatdetail", req -> {
            String uid = s.user(req).get("userid").getAsString();
            JsonObject sub = sub(req, uid);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject m : chat(sub, req.get("studentid"), req.get("evalutorid"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("chatuserid", str(m, "chatuserid"));
                row.put("chatuser", m.get("chatuser").getAsInt());
                row.put("chattype", m.get("chattype").getAsInt());
                row.put("chatcontent", str(m, "chatcontent"));
                row.put("havepic", url(str(m, "havepic")));
                row.put("senddate", m.get("senddate").getAsLong());
                rows.add(row);
            }
            return BackendServer.ok(rows);
        });

        // A text (chattype 1) or a picture (2, the file part "chatimage") between an answer's owner and his evaluator.
        s.on("mevalution/judge/replychat", req -> {
            String uid = s.user(req).get("userid").getAsString();
            JsonObject sub = sub(req, uid);
            JsonObject j = one("evaluationJudges", "subactivityid", str(sub, "subactivityid"),
                    "evalutorid", req.get("evalutorid"), "studentid", req.get("studentid"));
            if (j == null || !uid.equals(str(j, "evalutorid")) && !uid.equals(str(j, "studentid"))) {
                return BackendServer.fail(400, "无法发送消息");
            }
            String pic = "";
            if ("2".equals(req.get("chattype"))) {
                if (req.files.isEmpty()) {
                    return BackendServer.fail(400, "请选择图片");
                }
                pic = s.keep(req.files.values().iterator().next());
            } else if (req.get("chatcontent").trim().isEmpty()) {
                return BackendServer.fail(400, "请输入问题详情");
            }
            JsonObject m = new JsonObject();
            m.addProperty("id", s.nextId("evaluationChats"));
            m.addProperty("subactivityid", str(sub, "subactivityid"));
            m.addProperty("studentid", str(j, "studentid"));
            m.addProperty("evalutorid", str(j, "evalutorid"));
            m.addProperty("chatuserid", uid);
            m.addProperty("chatuser", uid.equals(str(j, "studentid")) ? 1 : 2);
            m.addProperty("chattype", "2".equals(req.get("chattype")) ? 2 : 1);
            m.addProperty("chatcontent", req.get("chatcontent"));
            m.addProperty("havepic", pic);
            m.addProperty("senddate", System.currentTimeMillis());
            s.list("evaluationChats").add(m);
            return BackendServer.ok("");
        });

        // type 1: the evaluator has read the pair's messages; type 2: the answer's owner has.
        s.on("mevalution/judge/removeredpoint", req -> {
            String uid = s.user(req).get("userid").getAsString();
            JsonObject sub = sub(req, uid);
            JsonObject j = one("evaluationJudges", "subactivityid", str(sub, "subactivityid"),
                    "evalutorid", req.get("evalutorid"), "studentid", req.get("studentid"));
            if (j == null) {
                return BackendServer.fail(400, "无法清除提示");
            }
            j.addProperty("1".equals(req.get("type")) ? "evalutorread" : "studentread", System.currentTimeMillis());
            return BackendServer.ok("");
        });

        s.on("mevalution/analysis/analysis", req -> {
            String uid = s.user(req).get("userid").getAsString();
            JsonObject sub = sub(req, uid);
            List<String> students = members(classOf(sub));
            int took = 0;
            for (String student : students) {
                took += answered(sub, student) ? 1 : 0;
            }
            int judged = 0;
            for (JsonObject j : all("evaluationJudges", "subactivityid", str(sub, "subactivityid"), "evalutorid", uid)) {
                judged += all("evaluationJudgements", "subactivityid", str(sub, "subactivityid"), "evalutorid", uid,
                        "studentid", str(j, "studentid")).isEmpty() ? 0 : 1;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("totallevel", answered(sub, uid) ? level(total(sub, uid)) : "E");
            data.put("questionlevel", answered(sub, uid) ? level(questionScore(sub, uid)) : "E");
            data.put("evalutionlevel", judged > 0 ? level(judgeScore(sub, uid)) : "E");
            data.put("isforce", 1);
            data.put("overdate", date(sub.get("overend").getAsLong()));
            data.put("questionrate", sub.get("questionrate").getAsDouble());
            data.put("evalutionrate", sub.get("evalutionrate").getAsDouble());
            data.put("evalutequantity", judged);
            data.put("evaluteusercount", took);
            data.put("classusercount", students.size());
            return BackendServer.ok(data);
        });

        s.on("mevalution/analysis/myanswerexpression", req -> {
            String uid = s.user(req).get("userid").getAsString();
            JsonObject sub = sub(req, uid);
            List<Map<String, Object>> questions = new ArrayList<>();
            for (JsonObject a : answers(sub, uid)) {
                Map<String, Object> row = answerRow(sub, a);
                row.put("levelname", str(a, "teacherlevel"));
                row.put("teachertextevalution", str(a, "teachertextevalution"));
                row.put("teacherevalutescore", score(str(a, "teacherlevel")));
                questions.add(row);
            }
            List<Map<String, Object>> judges = new ArrayList<>();
            for (JsonObject j : all("evaluationJudges", "subactivityid", str(sub, "subactivityid"), "studentid", uid)) {
                String evalutor = str(j, "evalutorid");
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userid", evalutor);
                row.put("username", userField(evalutor, "username"));
                row.put("studentno", userField(evalutor, "userno"));
                row.put("levelname", judgedAll(sub, evalutor, uid) ? level(given(sub, evalutor, uid)) : "");
                judges.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("questionlist", questions);
            data.put("othersjudgemelist", judges);
            return BackendServer.ok(data);
        });

        s.on("mevalution/analysis/othersjudgemelist", req -> {
            String uid = s.user(req).get("userid").getAsString();
            JsonObject sub = sub(req, uid);
            String evalutor = req.get("evalutorid");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject a : answers(sub, uid)) {
                JsonObject j = judgement(sub, evalutor, uid, str(a, "questionid"));
                Map<String, Object> row = answerRow(sub, a);
                row.put("index", rows.size() + 1);
                row.put("userid", evalutor);
                row.put("username", userField(evalutor, "username"));
                row.put("studentno", userField(evalutor, "userno"));
                row.put("evalutestatus", j == null ? 1 : 2);
                row.put("levelname", j == null ? "" : str(j, "level"));
                row.put("levelnameshow", j == null ? "未评价" : str(j, "level"));
                row.put("studenttextevalution", j == null ? "" : str(j, "studenttextevalution"));
                row.put("studentscore", j == null ? 0 : score(str(j, "level")));
                rows.add(row);
            }
            return BackendServer.ok(rows);
        });

        // Per classmate I judged: the level I gave (evalutorlevel), all peers' (studentlevel) and the teacher's.
        s.on("mevalution/analysis/myjudgeexpression", req -> {
            String uid = s.user(req).get("userid").getAsString();
            JsonObject sub = sub(req, uid);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject j : all("evaluationJudges", "subactivityid", str(sub, "subactivityid"), "evalutorid", uid)) {
                String student = str(j, "studentid");
                double mine = given(sub, uid, student);
                double all = peers(sub, student, null);
                double teacher = teacher(sub, student);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("resultid", str(sub, "subactivityid") + "-" + student);
                row.put("evalutorid", uid);
                row.put("studentid", student);
                row.put("username", userField(student, "username"));
                row.put("evalutorlevel", level(mine));
                row.put("evalutorscore", String.valueOf(mine));
                row.put("studentlevel", level(all));
                row.put("studentscore", String.valueOf(all));
                row.put("teacherlevel", teacher > 0 ? level(teacher) : "");
                row.put("teacherevalutescore", String.valueOf(teacher));
                row.put("studenttextevalution", "");
                rows.add(row);
            }
            return BackendServer.ok(rows);
        });

        // Per answer of a student I judged: my level and text (studentlevel, studenttextevalution: a student's
        // judgement, as the detail rows show them), all peers' level (evalutorlevel) and the teacher's.
        s.on("mevalution/analysis/myjudgedetail", req -> {
            String uid = s.user(req).get("userid").getAsString();
            JsonObject sub = sub(req, uid);
            String student = req.get("studentid");
            if (one("evaluationJudges", "subactivityid", str(sub, "subactivityid"), "evalutorid", uid, "studentid", student) == null) {
                return BackendServer.fail(400, "您没有评价该同学");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject a : answers(sub, student)) {
                String qid = str(a, "questionid");
                JsonObject j = judgement(sub, uid, student, qid);
                double all = peers(sub, student, qid);
                Map<String, Object> row = answerRow(sub, a);
                row.put("resultid", str(sub, "subactivityid") + "-" + student);
                row.put("relationid", str(sub, "subactivityid") + "-" + uid + "-" + student);
                row.put("username", userField(student, "username"));
                row.put("teacherlevel", str(a, "teacherlevel"));
                row.put("teacherevalutescore", String.valueOf(score(str(a, "teacherlevel"))));
                row.put("teachertextevalution", str(a, "teachertextevalution"));
                row.put("studentlevelid", j == null ? "" : String.valueOf(LEVELS.indexOf(str(j, "level")) + 1));
                row.put("studentlevel", j == null ? "" : str(j, "level"));
                row.put("studentscore", j == null ? "0" : String.valueOf(score(str(j, "level"))));
                row.put("studenttextevalution", j == null ? "" : str(j, "studenttextevalution"));
                row.put("evalutorlevelid", all > 0 ? String.valueOf(LEVELS.indexOf(level(all)) + 1) : "");
                row.put("evalutorlevel", all > 0 ? level(all) : "");
                row.put("evalutorscore", String.valueOf(all));
                rows.add(row);
            }
            return BackendServer.ok(rows);
        });

        // The class's students by total score, with competition ranks (1, 1, 3).
        s.on("mevalution/analysis/rank", req -> {
            String uid = s.user(req).get("userid").getAsString();
            JsonObject sub = sub(req, uid);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String student : members(classOf(sub))) {
                boolean took = answered(sub, student);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("scoreid", took ? Long.parseLong(str(sub, "subactivityid") + student) : 0L);
                row.put("username", userField(student, "username"));
                row.put("studentno", userField(student, "userno"));
                row.put("avatar", url(userField(student, "avatarurl")));
                row.put("questionscore", took ? questionScore(sub, student) : 0.0);
                row.put("evaluttionscore", judgeScore(sub, student));
                row.put("totalscore", took ? total(sub, student) : 0.0);
                row.put("questionlevel", took ? level(questionScore(sub, student)) : "E");
                row.put("evalutionlevel", level(judgeScore(sub, student)));
                row.put("totallevel", took ? level(total(sub, student)) : "E");
                rows.add(row);
            }
            rows.sort((x, y) -> Double.compare((double) y.get("totalscore"), (double) x.get("totalscore")));
            for (int i = 0; i < rows.size(); i++) {
                boolean tie = i > 0 && rows.get(i).get("totalscore").equals(rows.get(i - 1).get("totalscore"));
                rows.get(i).put("rank", tie ? rows.get(i - 1).get("rank") : i + 1);
            }
            return BackendServer.ok(rows);
        });

        // The time spent on a summary page (pageid 1 my answers, 2 my judging, 3 ranking).
        s.on("mevalution/analysis/pagepointrecord", req -> {
            String uid = s.user(req).get("userid").getAsString();
            JsonObject sub = sub(req, uid);
            JsonObject r = new JsonObject();
            r.addProperty("userid", uid);
            r.addProperty("subactivityid", str(sub, "subactivityid"));
            r.addProperty("startdate", req.get("startdate"));
            r.addProperty("enddate", req.get("enddate"));
            r.addProperty("pageid", req.get("pageid"));
            s.list("evaluationRecords").add(r);
            return BackendServer.ok("");
        });
    }

    // ---- statuses ----

    /**
     * The user's status on a sub-activity: 1 not answered, 2 answered (answering still open), 3 missed,
     * 4 peer review done, 5 peer review not done (peer review open), 6 peer review ended.
     */
    private int status(JsonObject sub, String uid) {
        long now = System.currentTimeMillis();
        if (now < sub.get("answerend").getAsLong()) {
            return answered(sub, uid) ? 2 : 1;
        }
        if (now >= sub.get("overend").getAsLong()) {
            return 6;
        }
        if (!answered(sub, uid)) {
            return 3;
        }
        for (JsonObject j : all("evaluationJudges", "subactivityid", str(sub, "subactivityid"), "evalutorid", uid)) {
            if (!judgedAll(sub, uid, str(j, "studentid"))) {
                return 5;
            }
        }
        return 4;
    }

    /** New to the user: open for answering and not touched yet (no case chosen, nothing answered). */
    private int isnew(JsonObject sub, String uid) {
        boolean touched = !all("evaluationChoices", "subactivityid", str(sub, "subactivityid"), "userid", uid).isEmpty()
                || !answers(sub, uid).isEmpty();
        return status(sub, uid) == 1 && !touched ? 1 : 0;
    }

    // ---- questions, choices and answers ----

    private JsonObject sub(BackendServer.Req req, String uid) {
        JsonObject sub = s.find("evaluationSubactivities", "subactivityid", req.get("subactivityid"));
        if (sub == null || !members(classOf(sub)).contains(uid)) {
            throw new BackendServer.Refused(400, "活动不存在");
        }
        return sub;
    }

    private JsonObject classOf(JsonObject sub) {
        JsonObject a = s.find("evaluationActivities", "activityid", str(sub, "activityid"));
        return s.find("classes", "classid", str(a, "classid"));
    }

    private static List<String> members(JsonObject c) {
        List<String> ids = new ArrayList<>();
        if (c != null) {
            for (JsonElement e : c.getAsJsonArray("students")) {
                ids.add(e.getAsString());
            }
        }
        return ids;
    }

    /** A case of one of the sub-activity's folders, or a 400 reply. */
    private JsonObject question(JsonObject sub, String qid) {
        JsonObject q = s.find("evaluationQuestions", "questionid", qid);
        if (q == null || one("evaluationFolders", "folderid", str(q, "folderid"), "subactivityid", str(sub, "subactivityid")) == null) {
            throw new BackendServer.Refused(400, "题目不存在");
        }
        return q;
    }

    private Map<String, Object> question(JsonObject q) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("questionid", str(q, "questionid"));
        row.put("questionname", str(q, "questionname"));
        row.put("scorerate", s.find("evaluationFolders", "folderid", str(q, "folderid")).get("scorerate").getAsDouble());
        row.put("havepic", url(str(q, "havepic")));
        row.put("gifs", urls(q.getAsJsonArray("gifs")));
        return row;
    }

    private Map<String, Object> answerRow(JsonObject sub, JsonObject a) {
        Map<String, Object> row = question(question(sub, str(a, "questionid")));
        row.put("answercomment", str(a, "answercomment"));
        row.put("pdf", url(str(a, "pdf")));
        return row;
    }

    /** A case's capacity and the choices it has left. */
    private Map<String, Object> counts(JsonObject sub, JsonObject q) {
        int max = q.get("maxchoosequantity").getAsInt();
        int taken = all("evaluationChoices", "subactivityid", str(sub, "subactivityid"), "questionid", str(q, "questionid")).size();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("maxchoosequantity", max);
        row.put("choosequantitylast", Math.max(0, max - taken));
        return row;
    }

    private JsonObject choice(JsonObject sub, String uid, String folderid) {
        return one("evaluationChoices", "subactivityid", str(sub, "subactivityid"), "userid", uid, "folderid", folderid);
    }

    /** The user's questions: the chosen case of each folder, or every case when nothing is chosen. */
    private List<JsonObject> questions(JsonObject sub, String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : all("evaluationFolders", "subactivityid", str(sub, "subactivityid"))) {
            JsonObject c = choice(sub, uid, str(f, "folderid"));
            if (sub.get("selectstatus").getAsInt() != 1) {
                list.addAll(all("evaluationQuestions", "folderid", str(f, "folderid")));
            } else if (c != null) {
                list.add(s.find("evaluationQuestions", "questionid", str(c, "questionid")));
            }
        }
        return list;
    }

    private JsonObject answer(JsonObject sub, String uid, String qid) {
        return one("evaluationAnswers", "subactivityid", str(sub, "subactivityid"), "userid", uid, "questionid", qid);
    }

    private List<JsonObject> answers(JsonObject sub, String uid) {
        return all("evaluationAnswers", "subactivityid", str(sub, "subactivityid"), "userid", uid);
    }

    /** Answered: a PDF for every question of every folder. */
    private boolean answered(JsonObject sub, String uid) {
        int folders = all("evaluationFolders", "subactivityid", str(sub, "subactivityid")).size();
        List<JsonObject> questions = questions(sub, uid);
        if (folders == 0 || questions.size() < folders) {
            return false;
        }
        for (JsonObject q : questions) {
            JsonObject a = answer(sub, uid, str(q, "questionid"));
            if (a == null || str(a, "pdf").isEmpty()) {
                return false;
            }
        }
        return true;
    }

    // ---- judgements and scores ----

    private JsonObject judgement(JsonObject sub, String evalutor, String student, String qid) {
        return one("evaluationJudgements", "subactivityid", str(sub, "subactivityid"), "evalutorid", evalutor,
                "studentid", student, "questionid", qid);
    }

    private boolean judgedAll(JsonObject sub, String evalutor, String student) {
        for (JsonObject a : answers(sub, student)) {
            if (judgement(sub, evalutor, student, str(a, "questionid")) == null) {
                return false;
            }
        }
        return true;
    }

    /** The mean score an evaluator gave a student's answers (0 when none judged). */
    private double given(JsonObject sub, String evalutor, String student) {
        return mean(all("evaluationJudgements", "subactivityid", str(sub, "subactivityid"), "evalutorid", evalutor, "studentid", student));
    }

    /** The mean score of all peers' judgements of a student's answer (or of all his answers when qid is null). */
    private double peers(JsonObject sub, String student, String qid) {
        List<JsonObject> js = all("evaluationJudgements", "subactivityid", str(sub, "subactivityid"), "studentid", student);
        js.removeIf(j -> qid != null && !qid.equals(str(j, "questionid")));
        return mean(js);
    }

    private double teacher(JsonObject sub, String student) {
        double sum = 0;
        int n = 0;
        for (JsonObject a : answers(sub, student)) {
            if (!str(a, "teacherlevel").isEmpty()) {
                sum += score(str(a, "teacherlevel"));
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    private static double mean(List<JsonObject> judgements) {
        double sum = 0;
        for (JsonObject j : judgements) {
            sum += score(str(j, "level"));
        }
        return judgements.isEmpty() ? 0 : sum / judgements.size();
    }

    /** Answer score: each answer's peer mean, weighted by its folder's scorerate. */
    private double questionScore(JsonObject sub, String uid) {
        double sum = 0;
        double weights = 0;
        for (JsonObject a : answers(sub, uid)) {
            double rate = s.find("evaluationFolders", "folderid", str(s.find("evaluationQuestions", "questionid", str(a, "questionid")), "folderid"))
                    .get("scorerate").getAsDouble();
            sum += rate * peers(sub, uid, str(a, "questionid"));
            weights += rate;
        }
        return weights == 0 ? 0 : sum / weights;
    }

    /**
     * Judging score: each judgement due scores 100 less 20 per level away from the teacher's level (or the
     * peers' mean when the teacher gave none); a missing judgement scores 0.
     */
    private double judgeScore(JsonObject sub, String uid) {
        double sum = 0;
        int due = 0;
        for (JsonObject j : all("evaluationJudges", "subactivityid", str(sub, "subactivityid"), "evalutorid", uid)) {
            for (JsonObject a : answers(sub, str(j, "studentid"))) {
                due++;
                JsonObject mine = judgement(sub, uid, str(j, "studentid"), str(a, "questionid"));
                if (mine != null) {
                    String reference = str(a, "teacherlevel").isEmpty()
                            ? level(peers(sub, str(j, "studentid"), str(a, "questionid"))) : str(a, "teacherlevel");
                    sum += 100 - 20 * Math.abs(LEVELS.indexOf(str(mine, "level")) - LEVELS.indexOf(reference));
                }
            }
        }
        return due == 0 ? 0 : sum / due;
    }

    private double total(JsonObject sub, String uid) {
        return sub.get("questionrate").getAsDouble() * questionScore(sub, uid)
                + sub.get("evalutionrate").getAsDouble() * judgeScore(sub, uid);
    }

    private static int score(String level) {
        int i = LEVELS.indexOf(level);
        return i < 0 ? 0 : SCORES[i];
    }

    /** A score's level: A from 90, B from 80, C from 70, D above 0, E for nothing. */
    private static String level(double score) {
        return score >= 90 ? "A" : score >= 80 ? "B" : score >= 70 ? "C" : score > 0 ? "D" : "E";
    }

    // ---- chat ----

    private List<JsonObject> chat(JsonObject sub, String student, String evalutor) {
        List<JsonObject> list = all("evaluationChats", "subactivityid", str(sub, "subactivityid"), "studentid", student, "evalutorid", evalutor);
        list.sort((x, y) -> Long.compare(x.get("senddate").getAsLong(), y.get("senddate").getAsLong()));
        return list;
    }

    /** A row for the other side of a judging pair: his name, the last message and whether unread ones wait. */
    private Map<String, Object> pair(JsonObject j, String other, String readField) {
        JsonObject sub = s.find("evaluationSubactivities", "subactivityid", str(j, "subactivityid"));
        List<JsonObject> messages = chat(sub, str(j, "studentid"), str(j, "evalutorid"));
        String me = other.equals(str(j, "studentid")) ? str(j, "evalutorid") : str(j, "studentid");
        int havechat = 1;
        for (JsonObject m : messages) {
            if (!me.equals(str(m, "chatuserid")) && m.get("senddate").getAsLong() > j.get(readField).getAsLong()) {
                havechat = 2;
            }
        }
        JsonObject last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("evalutorid", str(j, "evalutorid"));
        row.put("studentid", str(j, "studentid"));
        row.put("username", userField(other, "username"));
        row.put("havechat", havechat);
        row.put("chatcontent", last == null ? "" : str(last, "chatcontent"));
        row.put("chattype", last == null ? 0 : last.get("chattype").getAsInt());
        row.put("chatuser", last == null ? null : last.get("chatuser").getAsInt());
        row.put("senddate", last == null ? "" : date(last.get("senddate").getAsLong()));
        return row;
    }

    // ---- state helpers ----

    private String userField(String userid, String field) {
        JsonObject u = s.find("users", "userid", userid);
        return u == null ? "" : str(u, field);
    }

    /** A seed file's name as its URL; URLs (kept uploads) as they are. */
    private String url(String value) {
        return value.isEmpty() || value.startsWith("http") ? value : s.file(value.replaceFirst("^files/", ""));
    }

    private List<String> urls(JsonArray values) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : values) {
            list.add(url(e.getAsString()));
        }
        return list;
    }

    /** The objects of a list whose fields equal the values, given as field, value, field, value... */
    private List<JsonObject> all(String list, String... pairs) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : objects(s.list(list))) {
            boolean match = true;
            for (int i = 0; i < pairs.length; i += 2) {
                match &= str(o, pairs[i]).equals(pairs[i + 1]);
            }
            if (match) {
                found.add(o);
            }
        }
        return found;
    }

    private JsonObject one(String list, String... pairs) {
        List<JsonObject> found = all(list, pairs);
        return found.isEmpty() ? null : found.get(0);
    }



    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}

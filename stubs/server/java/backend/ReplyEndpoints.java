package backend;

import static backend.BackendServer.objects;
import static backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.ToIntFunction;

/**
 * The backend stand-in's group-reply (defence) endpoints (see BackendServer): the defences of my classes and their
 * stage, a group's uploads and chapters, the thesis/report/slide files, the stage dashboard, peer review (theses to
 * review, slides, reading time, questions on a slide, chapter scores judged against the standards), questions and
 * answers between groups, the leader's split of the group score, each member's figures with ranks, the rankings and
 * the live defence's slide and chat. Seed: reply.json.
 * <p>
 * State: replies (a defence: stage "status" 1-7 as stored, dates as hours from the server's start, standards
 * "levels", "live" presentation), replygroups (members with isleader 2 = leader, leader/teacher scores; thesis and
 * report files, "pages", chapters with contributors), replyevaluations (one student's chapter scores for one group's
 * thesis), replychats (a question thread on a slide of a group's thesis: asker, status 1 open / 2 answered / 3 no
 * reply needed, readstatus = unread by the group, seestatus = unread by the asker), replytalks (the thread's messages,
 * usertype 1 asker, 2 defender, 3 teacher) and replybrowses (seconds a student read a page). Ids made here:
 * slideid = groupid * 10 + page, thesis file id = groupid + "1", report file id = groupid + "2". A student's
 * must-reviews are the first "evalutelimit" other groups with a thesis, counting on from the group after their own.
 */
final class ReplyEndpoints {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private ReplyEndpoints() {
    }

    static void register(BackendServer server) {
        LocalDateTime now = LocalDateTime.now();
        for (JsonObject r : objects(server.list("replies"))) {
            for (String date : new String[] {"start", "leader", "teacher", "end"}) {
                r.addProperty(date + "date", now.plusHours(num(r, date + "hours")).format(TIME));
            }
        }
        for (JsonObject t : objects(server.list("replytalks"))) {
            t.addProperty("createtime", now.plusMinutes(num(t, "minutes")).format(TIME));
        }

        // ---- the list and the stage ----

        server.on("mdiscuss/discuss/list", req -> {
            String uid = str(server.user(req), "userid");
            List<Object> rows = new ArrayList<>();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject r : objects(server.list("replies"))) {
                if (groupOf(server, str(r, "discussid"), uid) != null
                        && (req.get("classid").isEmpty() || req.get("classid").equals(str(r, "classid")))
                        && str(r, "discussname").toLowerCase().contains(req.get("discussname").toLowerCase())) {
                    mine.add(r);
                }
            }
            mine.sort(Comparator.comparing((JsonObject r) -> str(r, "startdate")).reversed());
            int size = Math.max(1, req.integer("pagesize", 10));
            int from = (Math.max(1, req.integer("currentpage", 1)) - 1) * size;
            for (JsonObject r : mine.subList(Math.min(from, mine.size()), Math.min(from + size, mine.size()))) {
                JsonObject g = groupOf(server, str(r, "discussid"), uid);
                JsonObject c = server.find("classes", "classid", str(r, "classid"));
                rows.add(map("discussid", str(r, "discussid"), "discussname", str(r, "discussname"),
                        "coursename", c == null ? "" : str(c, "coursename"),
                        "classname", c == null ? "" : str(c, "classname"), "groupname", str(g, "groupname"),
                        "startdate", str(r, "startdate"), "status", num(r, "status"), "groupid", str(g, "groupid"),
                        "isleader", num(member(g, uid), "isleader"), "evalutelimit", num(r, "evalutelimit"),
                        "groupquantity", groups(server, str(r, "discussid")).size(),
                        "isnew", has(r.getAsJsonArray("seenby"), uid) ? 0 : 1));
            }
            return BackendServer.ok(rows);
        });

        // The stage of the defence now; opening it marks it seen (no more NEW badge).
        server.on("mdiscuss/discuss/lateststate", req -> {
            String uid = str(server.user(req), "userid");
            JsonObject r = reply(server, req.get("discussid"));
            mine(server, r, uid);
            if (!has(r.getAsJsonArray("seenby"), uid)) {
                r.getAsJsonArray("seenby").add(uid);
            }
            return BackendServer.ok(str(r, "status"));
        });

        // ---- upload stage, files and chapters ----

        server.on("mdiscuss/discussdetail/uploading", req -> {
            server.user(req);
            JsonObject r = reply(server, req.get("discussid"));
            JsonObject g = group(server, r, req.get("groupid"));
            Map<String, Object> data = files(g);
            data.put("reportrate", r.get("reportrate").getAsDouble());
            data.put("isuploadthesis", str(g, "thesis").isEmpty() ? 0 : 1);
            data.put("isuploadreport", str(g, "report").isEmpty() ? 0 : 1);
            data.put("chaptercount", g.getAsJsonArray("chapters").size());
            return BackendServer.ok(data);
        });

        server.on("mdiscuss/attachment/thesis", req -> attachment(server, req, "thesis", "1", req.get("thesisfileid")));
        server.on("mdiscuss/attachment/report", req -> attachment(server, req, "report", "2", req.get("reportfileid")));
        // The slide image of the live defence (no token: Fresco loads it as a plain image).
        server.on("mdiscuss/attachment/slide", req -> {
            JsonObject slide = slide(server, req.get("slideid"));
            return server.seedFile("reply_slide" + num(slide, "slideindex") + ".png");
        });

        server.on("mdiscuss/discuss/chaptersetting", req -> {
            server.user(req);
            JsonObject g = group(server, reply(server, req.get("discussid")), req.get("groupid"));
            List<Object> rows = new ArrayList<>();
            for (JsonObject ch : objects(g.getAsJsonArray("chapters"))) {
                List<Object> people = new ArrayList<>();
                for (JsonObject m : objects(g.getAsJsonArray("members"))) {
                    people.add(map("username", name(server, str(m, "userid")),
                            "iscontributor", has(ch.getAsJsonArray("contributors"), str(m, "userid")) ? 1 : 0));
                }
                rows.add(map("chaptername", str(ch, "chaptername"), "contributors", people));
            }
            return BackendServer.ok(rows);
        });

        // ---- the stage dashboard ----

        server.on("mdiscuss/discussdetail/evaluate", req -> {
            String uid = str(server.user(req), "userid");
            JsonObject r = reply(server, req.get("discussid"));
            JsonObject g = mine(server, r, uid);
            JsonObject me = member(g, uid);
            String did = str(r, "discussid");
            Map<String, Object> data = files(g);
            int total = groupTotal(server, r, g);
            data.put("comprehensivescore", total);
            data.put("evalutelimit", num(r, "evalutelimit"));
            data.put("groupquantity", groups(server, did).size());
            data.put("reportrate", r.get("reportrate").getAsDouble());
            data.put("leaderevalutestartdate", str(r, "leaderdate"));
            data.put("teacherevalutestartdate", str(r, "teacherdate"));
            data.put("enddate", str(r, "enddate"));
            data.put("groupscore", total * g.getAsJsonArray("members").size());
            data.put("ifleaderevalute", num(me, "ifleaderevalute"));
            data.put("leaderscore", num(me, "leaderscore"));
            data.put("ifteacherevalute", num(me, "ifteacherevalute"));
            data.put("teacherscore", num(me, "teacherscore"));
            int evaluated = 0;
            int must = 0;
            for (JsonObject other : assigned(server, r, uid)) {
                if (must(server, r, uid, str(other, "groupid"))) {
                    must++;
                    evaluated += evaluation(server, did, uid, str(other, "groupid")) == null ? 0 : 1;
                }
            }
            data.put("evaluated", evaluated);
            data.put("havetoevaluate", must);
            int asked = 0;
            int unread = 0;
            int received = 0;
            int untreated = 0;
            for (JsonObject c : objects(server.list("replychats"))) {
                if (str(c, "discussid").equals(did) && str(c, "userid").equals(uid)) {
                    asked++;
                    unread += num(c, "seestatus");
                }
                if (str(c, "groupid").equals(str(g, "groupid"))) {
                    received++;
                    untreated += num(c, "status") == 1 ? 1 : 0;
                }
            }
            data.put("asked", asked);
            data.put("unreadreplies", unread);
            data.put("receivedissues", received);
            data.put("processed", received - untreated);
            data.put("untreated", untreated);
            data.put("readminutes", minutes(seconds(server, did, uid, null)));
            data.put("readpages", pagesRead(server, did, uid, null));
            int participants = 0;
            List<String> students = students(server, did);
            for (String s : students) {
                participants += seconds(server, did, s, null) > 0 || questions(server, did, s, null) > 0 ? 1 : 0;
            }
            data.put("participants", participants);
            data.put("nonparticipants", students.size() - participants);
            return BackendServer.ok(data);
        });

        // ---- peer review ----

        server.on("mdiscuss/discuss/evaluatingtheses", req -> {
            String uid = str(server.user(req), "userid");
            JsonObject r = reply(server, req.get("discussid"));
            List<Object> rows = new ArrayList<>();
            for (JsonObject g : assigned(server, r, uid)) {
                rows.add(thesisRow(server, r, uid, g, false));
            }
            return BackendServer.ok(rows);
        });

        server.on("mdiscuss/discuss/evaluatedtheses", req -> {
            String uid = str(server.user(req), "userid");
            JsonObject r = reply(server, req.get("discussid"));
            List<Object> rows = new ArrayList<>();
            for (JsonObject g : assigned(server, r, uid)) {
                rows.add(thesisRow(server, r, uid, g, true));
            }
            return BackendServer.ok(rows);
        });

        // The standards, each with how many of my must-reviews I gave that level.
        server.on("mdiscuss/discuss/standards", req -> {
            String uid = str(server.user(req), "userid");
            JsonObject r = reply(server, req.get("discussid"));
            List<Object> rows = new ArrayList<>();
            for (JsonObject level : objects(r.getAsJsonArray("levels"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> e : level.entrySet()) {
                    row.put(e.getKey(), e.getValue());
                }
                row.put("evaluatedcount", levelCount(server, r, uid, str(level, "levelid"), null));
                rows.add(row);
            }
            return BackendServer.ok(rows);
        });

        // One row per page of the group's thesis, with my question thread on that page if I asked one.
        server.on("mdiscuss/discuss/thesisslides", req -> {
            String uid = str(server.user(req), "userid");
            JsonObject g = group(server, reply(server, req.get("discussid")), req.get("groupid"));
            List<Object> rows = new ArrayList<>();
            for (int page = 1; page <= num(g, "pages"); page++) {
                JsonObject chat = null;
                for (JsonObject c : objects(server.list("replychats"))) {
                    if (str(c, "groupid").equals(str(g, "groupid")) && num(c, "slideindex") == page && str(c, "userid").equals(uid)) {
                        chat = c;
                    }
                }
                rows.add(map("slideid", "" + slideid(g, page),
                        "chatid", chat == null ? null : str(chat, "id"), "slideindex", "" + page));
            }
            return BackendServer.ok(rows);
        });

        // Reading time of one page, added up per student, group and page.
        server.on("mdiscuss/discuss/savebrowsed", req -> {
            String uid = str(server.user(req), "userid");
            JsonObject r = reply(server, req.get("discussid"));
            JsonObject g = group(server, r, req.get("groupid"));
            int page = req.integer("slideindex", 0);
            int seconds = req.integer("lasttime", 0);
            if (page < 1 || page > num(g, "pages") || seconds <= 0) {
                return BackendServer.fail(400, "浏览记录无效");
            }
            JsonObject record = null;
            for (JsonObject b : objects(server.list("replybrowses"))) {
                if (str(b, "userid").equals(uid) && str(b, "groupid").equals(str(g, "groupid")) && num(b, "slideindex") == page) {
                    record = b;
                }
            }
            if (record == null) {
                record = new JsonObject();
                record.addProperty("discussid", str(r, "discussid"));
                record.addProperty("userid", uid);
                record.addProperty("groupid", str(g, "groupid"));
                record.addProperty("slideindex", page);
                record.addProperty("seconds", 0);
                server.list("replybrowses").add(record);
            }
            record.addProperty("seconds", num(record, "seconds") + seconds);
            return BackendServer.ok(null);
        });

        // A question on a slide: a new thread, or one more message in the thread of that chatid. Answers its chatid.
        server.on("mdiscuss/discuss/doubt", req -> {
            String uid = str(server.user(req), "userid");
            JsonObject r = reply(server, req.get("discussid"));
            if (req.get("content").trim().isEmpty()) {
                return BackendServer.fail(400, "问题不能为空");
            }
            JsonObject chat = server.find("replychats", "id", req.get("chatid"));
            if (chat == null || !str(chat, "discussid").equals(str(r, "discussid"))) {
                JsonObject g = group(server, r, req.get("groupid"));
                int page = req.integer("slideindex", 0);
                if (page < 1 || page > num(g, "pages")) {
                    return BackendServer.fail(400, "幻灯片不存在");
                }
                mine(server, r, uid);
                if (member(g, uid) != null) {
                    return BackendServer.fail(400, "不能向本组提问");
                }
                chat = new JsonObject();
                chat.addProperty("id", server.nextId("replychats"));
                chat.addProperty("discussid", str(r, "discussid"));
                chat.addProperty("groupid", str(g, "groupid"));
                chat.addProperty("slideindex", page);
                chat.addProperty("userid", uid);
                server.list("replychats").add(chat);
            } else if (member(group(server, r, str(chat, "groupid")), uid) != null) {
                return BackendServer.fail(400, "不能向本组提问");
            }
            chat.addProperty("status", 1);
            chat.addProperty("readstatus", 1);
            chat.addProperty("seestatus", 0);
            talk(server, chat, uid, 1, req);
            return BackendServer.ok(str(chat, "id"));
        });

        // The chapters of a group's thesis with the scores I saved for them.
        server.on("mdiscuss/discuss/chapters", req -> {
            String uid = str(server.user(req), "userid");
            JsonObject r = reply(server, req.get("discussid"));
            JsonObject g = group(server, r, req.get("groupid"));
            JsonObject e = evaluation(server, str(r, "discussid"), uid, str(g, "groupid"));
            List<Object> rows = new ArrayList<>();
            for (JsonObject ch : objects(g.getAsJsonArray("chapters"))) {
                Integer score = e == null ? null : chapterScore(e, str(ch, "chapterid"));
                rows.add(map("chapterid", str(ch, "chapterid"), "chaptername", str(ch, "chaptername"),
                        "evalutescore", score == null ? 0 : score, "isEvaluated", score == null ? 0 : 1));
            }
            return BackendServer.ok(rows);
        });

        // Scores a thesis chapter by chapter: every chapter 0-100, the average in a level's range, and for a
        // must-review no more files at that level than the standard allows.
        server.on("mdiscuss/discuss/savestudentevaluate", req -> {
            String uid = str(server.user(req), "userid");
            JsonObject r = reply(server, req.get("discussid"));
            JsonObject g = reviewable(server, r, uid, req.get("groupid"));
            JsonArray posted;
            try {
                posted = JsonParser.parseString(req.get("chapters")).getAsJsonArray();
            } catch (RuntimeException e) {
                return BackendServer.fail(400, "评价数据有误");
            }
            JsonObject e = new JsonObject();
            e.addProperty("discussid", str(r, "discussid"));
            e.addProperty("userid", uid);
            e.addProperty("groupid", str(g, "groupid"));
            JsonArray chapters = new JsonArray();
            for (JsonObject ch : objects(g.getAsJsonArray("chapters"))) {
                Integer score = null;
                for (JsonObject p : objects(posted)) {
                    if (str(p, "chapterid").equals(str(ch, "chapterid"))) {
                        score = num(p, "evalutescore");
                    }
                }
                if (score == null || score < 0 || score > 100) {
                    return BackendServer.fail(400, "请给每一章节评0-100分");
                }
                JsonObject c = new JsonObject();
                c.addProperty("chapterid", str(ch, "chapterid"));
                c.addProperty("evalutescore", score);
                chapters.add(c);
            }
            e.add("chapters", chapters);
            JsonObject level = level(r, score(e));
            if (level == null) {
                return BackendServer.fail(400, "评价分数：" + score(e) + "分不在评价范围之内");
            }
            boolean must = must(server, r, uid, str(g, "groupid"));
            if (must && levelCount(server, r, uid, str(level, "levelid"), str(g, "groupid")) + 1 > num(level, "limitupper")) {
                return BackendServer.fail(400, "评价" + str(level, "levelname") + "的数量已达上限，请修改评价");
            }
            JsonObject old = evaluation(server, str(r, "discussid"), uid, str(g, "groupid"));
            e.addProperty("id", old == null ? server.nextId("replyevaluations") : num(old, "id"));
            server.list("replyevaluations").remove(old);
            server.list("replyevaluations").add(e);
            Map<String, Object> data = map("relationid", num(e, "id"), "ismust", must ? 1 : 0, "isevalute", 1,
                    "evalutelevel", str(level, "levelname"), "evalutescore", score(e));
            int sum = 0;
            for (JsonObject c : objects(chapters)) {
                sum += num(c, "evalutescore");
            }
            data.put("evalutetotalscore", sum);
            return BackendServer.ok(data);
        });

        server.on("mdiscuss/discuss/removestudentevaluate", req -> {
            String uid = str(server.user(req), "userid");
            JsonObject r = reply(server, req.get("discussid"));
            JsonObject g = reviewable(server, r, uid, req.get("groupid"));
            JsonObject e = evaluation(server, str(r, "discussid"), uid, str(g, "groupid"));
            if (e == null) {
                return BackendServer.fail(400, "请先给出评价");
            }
            server.list("replyevaluations").remove(e);
            return BackendServer.ok("");
        });

        // ---- questions: mine, and those my group received ----

        server.on("mdiscuss/discuss/chatslides", req -> {
            String uid = str(server.user(req), "userid");
            JsonObject r = reply(server, req.get("discussid"));
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : chats(server, str(r, "discussid"), null, uid)) {
                Map<String, Object> row = chatRow(server, r, c);
                row.put("evalutorseestatus", num(c, "seestatus"));
                row.put("slideindex", str(c, "slideindex"));
                row.put("thsisfilename", str(group(server, r, str(c, "groupid")), "thsisfilename"));
                rows.add(row);
            }
            return BackendServer.ok(rows);
        });

        // My thread's messages; reading them clears its unread mark.
        server.on("mdiscuss/discuss/chatrecords", req -> {
            String uid = str(server.user(req), "userid");
            JsonObject c = server.find("replychats", "id", req.get("chatid"));
            if (c == null || !str(c, "userid").equals(uid)) {
                return BackendServer.fail(400, "提问不存在");
            }
            c.addProperty("seestatus", 0);
            return BackendServer.ok(talks(server, c, false));
        });

        server.on("mdiscuss/discuss/receivedquestions", req -> {
            String uid = str(server.user(req), "userid");
            JsonObject r = reply(server, req.get("discussid"));
            JsonObject g = group(server, r, req.get("groupid"));
            if (member(g, uid) == null) {
                return BackendServer.fail(400, "您不在该小组中");
            }
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : chats(server, str(r, "discussid"), str(g, "groupid"), null)) {
                Map<String, Object> row = chatRow(server, r, c);
                row.put("readstatus", num(c, "readstatus"));
                row.put("slideindex", num(c, "slideindex"));
                rows.add(row);
            }
            return BackendServer.ok(rows);
        });

        // A thread my group received; reading it clears the group's unread mark.
        server.on("mdiscuss/discuss/replychatrecords", req -> {
            String uid = str(server.user(req), "userid");
            JsonObject c = receivedChat(server, req.get("chatid"), uid);
            c.addProperty("readstatus", 0);
            return BackendServer.ok(talks(server, c, true));
        });

        // A group member answers a thread on the group's thesis (also in the live defence, to an @'d message).
        server.on("mdiscuss/discuss/savereplies", req -> {
            String uid = str(server.user(req), "userid");
            JsonObject c = receivedChat(server, req.get("chatid"), uid);
            if (req.get("content").trim().isEmpty()) {
                return BackendServer.fail(400, "回复不能为空");
            }
            talk(server, c, uid, 2, req);
            c.addProperty("status", 2);
            c.addProperty("readstatus", 0);
            c.addProperty("seestatus", 1);
            return BackendServer.ok("");
        });

        server.on("mdiscuss/discuss/noneedreply", req -> {
            String uid = str(server.user(req), "userid");
            JsonObject c = receivedChat(server, req.get("chatid"), uid);
            if (num(c, "status") != 1) {
                return BackendServer.fail(400, "该问题已处理");
            }
            c.addProperty("status", 3);
            c.addProperty("readstatus", 0);
            return BackendServer.ok("");
        });

        // ---- group scores, the leader's split and each member ----

        server.on("mdiscuss/discussdata/discussdatadetail", req -> {
            server.user(req);
            JsonObject r = reply(server, req.get("discussid"));
            JsonObject g = group(server, r, req.get("groupid"));
            Map<String, Object> data = files(g);
            data.put("discussid", str(r, "discussid"));
            data.put("classid", str(r, "classid"));
            data.put("groupid", str(g, "groupid"));
            data.put("ifteacherreportevalute", g.get("reportscore").isJsonNull() ? 0 : 1);
            data.put("reportrate", r.get("reportrate").getAsDouble());
            data.put("thsisrate", r.get("thsisrate").getAsDouble());
            data.put("reportscore", reportScore(g));
            data.put("thsisscore", thesisScore(server, g));
            data.put("totlescore", groupTotal(server, r, g));
            data.put("reportteacherevalutetext", str(g, "reportcomment"));
            List<Object> members = new ArrayList<>();
            for (JsonObject m : objects(g.getAsJsonArray("members"))) {
                Map<String, Object> row = map("discussid", str(r, "discussid"), "classid", str(r, "classid"),
                        "userid", str(m, "userid"), "isleader", num(m, "isleader"), "groupid", str(g, "groupid"));
                for (String f : new String[] {"ifleaderevalute", "ifteacherevalute", "leaderscore", "teacherscore"}) {
                    row.put(f, num(m, f));
                }
                row.put("username", name(server, str(m, "userid")));
                members.add(row);
            }
            data.put("groupmember", members);
            return BackendServer.ok(data);
        });

        server.on("mdiscuss/discussdata/getstudentdiscusschapteravgscore", req -> {
            server.user(req);
            JsonObject r = reply(server, req.get("discussid"));
            JsonObject g = group(server, r, req.get("groupid"));
            List<Object> rows = new ArrayList<>();
            for (JsonObject ch : objects(g.getAsJsonArray("chapters"))) {
                List<Integer> scores = new ArrayList<>();
                for (JsonObject e : evaluations(server, str(g, "groupid"))) {
                    Integer s = chapterScore(e, str(ch, "chapterid"));
                    if (s != null) {
                        scores.add(s);
                    }
                }
                rows.add(map("chaptername", str(ch, "chaptername"),
                        "evalutevagscore", average(scores)));
            }
            return BackendServer.ok(rows);
        });

        server.on("mdiscuss/leaderevaluate/init", req -> {
            String uid = str(server.user(req), "userid");
            JsonObject r = reply(server, req.get("discussid"));
            JsonObject g = led(server, r, req.get("groupid"), uid);
            Map<String, Object> data = map("reportscore", reportScore(g), "thsisscore", thesisScore(server, g),
                    "reportrate", r.get("reportrate").getAsDouble(), "thsisrate", r.get("thsisrate").getAsDouble(),
                    "comprehensivescore", groupTotal(server, r, g),
                    "groupscore", groupTotal(server, r, g) * g.getAsJsonArray("members").size());
            List<Object> members = new ArrayList<>();
            for (JsonObject m : objects(g.getAsJsonArray("members"))) {
                members.add(map("groupuserid", str(m, "userid"), "isleader", num(m, "isleader"),
                        "username", name(server, str(m, "userid")), "leaderscore", num(m, "leaderscore"),
                        "ifleaderevalute", num(m, "ifleaderevalute"), "leaderevalutetext", str(m, "leadertext"),
                        "avatar", avatar(server, str(m, "userid"))));
            }
            data.put("evaluatemembers", members);
            return BackendServer.ok(data);
        });

        // The leader splits the group score (group total x members) among all members, at most 100 each.
        server.on("mdiscuss/leaderevaluate/results", req -> {
            String uid = str(server.user(req), "userid");
            JsonObject r = reply(server, req.get("discussid"));
            JsonObject g = led(server, r, req.get("groupid"), uid);
            if (num(r, "status") != 3) {
                return BackendServer.fail(400, "当前不是组长评价阶段");
            }
            Map<String, JsonObject> split = new LinkedHashMap<>();
            try {
                for (JsonObject p : objects(JsonParser.parseString(req.get("members")).getAsJsonArray())) {
                    split.put(str(p, "groupuserid"), p);
                }
            } catch (RuntimeException e) {
                return BackendServer.fail(400, "评价数据有误");
            }
            int sum = 0;
            for (JsonObject m : objects(g.getAsJsonArray("members"))) {
                JsonObject p = split.get(str(m, "userid"));
                if (p == null || num(p, "leaderscore") < 0 || num(p, "leaderscore") > 100 || str(p, "leaderevalutetext").length() > 100) {
                    return BackendServer.fail(400, "请给每位组员评0-100分");
                }
                sum += num(p, "leaderscore");
            }
            if (split.size() != g.getAsJsonArray("members").size() || sum != groupTotal(server, r, g) * split.size()) {
                return BackendServer.fail(400, "还有分数未被分配。");
            }
            for (JsonObject m : objects(g.getAsJsonArray("members"))) {
                JsonObject p = split.get(str(m, "userid"));
                m.addProperty("leaderscore", num(p, "leaderscore"));
                m.addProperty("leadertext", str(p, "leaderevalutetext"));
                m.addProperty("ifleaderevalute", 1);
            }
            return BackendServer.ok("");
        });

        // A member's six figures, each ranked in the class (all students of the defence) and in the group.
        server.on("mdiscuss/discussdata/getstudentdiscussdetail", req -> {
            server.user(req);
            JsonObject r = reply(server, req.get("discussid"));
            JsonObject g = group(server, r, req.get("groupid"));
            String sid = req.get("studentid");
            JsonObject m = member(g, sid);
            if (m == null) {
                return BackendServer.fail(400, "该学生不在本组");
            }
            String did = str(r, "discussid");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("leaderscore", figure(server, r, g, sid, s -> num(member(groupOf(server, did, s), s), "leaderscore"),
                    num(m, "ifleaderevalute"), str(m, "leadertext")));
            data.put("teacherscore", figure(server, r, g, sid, s -> num(member(groupOf(server, did, s), s), "teacherscore"),
                    num(m, "ifteacherevalute"), str(m, "teachertext")));
            Map<String, Object> reading = figure(server, r, g, sid, s -> seconds(server, did, s, null), 1, "");
            reading.put("value", "" + minutes(seconds(server, did, sid, null)));
            data.put("readingminutes", reading);
            data.put("submitquestions", figure(server, r, g, sid, s -> questions(server, did, s, null), 1, ""));
            data.put("readingcompletion", figure(server, r, g, sid, s -> completion(server, r, s), 1, ""));
            data.put("groupactivity", figure(server, r, g, sid, s -> activity(server, did, s), 1, ""));
            return BackendServer.ok(data);
        });

        // The theses a member had to review, with what the member read and asked there.
        server.on("mdiscuss/discussdata/getstudentmustdiscusslist", req -> {
            server.user(req);
            JsonObject r = reply(server, req.get("discussid"));
            String sid = req.get("studentid");
            String did = str(r, "discussid");
            List<Object> rows = new ArrayList<>();
            for (JsonObject g : assigned(server, r, sid)) {
                if (!must(server, r, sid, str(g, "groupid"))) {
                    continue;
                }
                String gid = str(g, "groupid");
                JsonObject e = evaluation(server, did, sid, gid);
                rows.add(map("discussid", did, "groupid", gid,
                        "thsisfilename", str(g, "thsisfilename"), "thsisfileid", gid + "1",
                        "reportscore", reportScore(g), "thsisscore", thesisScore(server, g),
                        "totlescore", groupTotal(server, r, g), "evalutevagscore", e == null ? 0 : score(e),
                        "slidecount", pagesRead(server, did, sid, gid), "chatcount", questions(server, did, sid, gid),
                        "lasttime", seconds(server, did, sid, gid), "titlecount", num(g, "pages"),
                        "slideImage", slideImage(1)));
            }
            return BackendServer.ok(rows);
        });

        server.on("mdiscuss/discussdata/getstudentmustdiscussdetail", req -> {
            server.user(req);
            JsonObject r = reply(server, req.get("discussid"));
            JsonObject g = group(server, r, req.get("groupid"));
            String sid = req.get("studentid");
            String did = str(r, "discussid");
            String gid = str(g, "groupid");
            Map<String, Object> data = map("groupname", str(g, "groupname"), "lasttime", seconds(server, did, sid, gid),
                    "slidecount", pagesRead(server, did, sid, gid), "titlecount", num(g, "pages"),
                    "chatcount", questions(server, did, sid, gid));
            List<Object> slides = new ArrayList<>();
            for (int page = 1; page <= num(g, "pages"); page++) {
                List<JsonObject> asked = new ArrayList<>();
                for (JsonObject c : chats(server, did, gid, sid)) {
                    if (num(c, "slideindex") == page) {
                        asked.add(c);
                    }
                }
                slides.add(map("slideid", "" + slideid(g, page),
                        "chatid", asked.isEmpty() ? "" : str(asked.get(0), "id"), "slideindex", page,
                        "slideImage", slideImage(page), "username", name(server, sid), "chatcount", asked.size(),
                        "lasttime", pageSeconds(server, sid, gid, page),
                        "checkstatus", !asked.isEmpty() && num(asked.get(0), "status") == 1 ? 1 : 2));
            }
            data.put("slidelist", slides);
            return BackendServer.ok(data);
        });

        server.on("mdiscuss/discussdata/getstudentdiscusschatdetail", req -> {
            server.user(req);
            JsonObject r = reply(server, req.get("discussid"));
            JsonObject c = server.find("replychats", "id", req.get("chatid"));
            if (c == null || !str(c, "discussid").equals(str(r, "discussid"))) {
                return BackendServer.fail(400, "提问不存在");
            }
            JsonObject g = group(server, r, str(c, "groupid"));
            Map<String, Object> data = map("slideImage", slideImage(num(c, "slideindex")),
                    "thsisfilename", str(g, "thsisfilename"), "groupname", str(g, "groupname"),
                    "username", name(server, leader(g)), "chatlist", talks(server, c, true));
            return BackendServer.ok(data);
        });

        // A member's answers to the questions the group received, page by page.
        server.on("mdiscuss/discussdata/getstudentingrouplist", req -> {
            server.user(req);
            JsonObject r = reply(server, req.get("discussid"));
            JsonObject g = group(server, r, req.get("groupid"));
            String sid = req.get("studentid");
            String gid = str(g, "groupid");
            Map<String, Object> data = new LinkedHashMap<>();
            int groupReplies = replies(server, gid, null, 0, null);
            int mineReplies = replies(server, gid, null, 0, sid);
            data.put("groupchatcount", groupReplies);
            data.put("chatcount", mineReplies);
            data.put("activitylimit", percent(mineReplies, groupReplies));
            List<Object> rows = new ArrayList<>();
            for (int page = 1; page <= num(g, "pages"); page++) {
                List<JsonObject> received = new ArrayList<>();
                for (JsonObject c : chats(server, str(r, "discussid"), gid, null)) {
                    if (num(c, "slideindex") == page) {
                        received.add(c);
                    }
                }
                if (received.isEmpty()) {
                    continue;
                }
                rows.add(map("slideid", "" + slideid(g, page), "slideindex", "" + page,
                        "chatid", str(received.get(0), "id"), "slideImage", slideImage(page),
                        "groupchatcount", replies(server, gid, page, 0, null), "username", name(server, sid),
                        "chatcount", replies(server, gid, page, 0, sid)));
            }
            data.put("list", rows);
            return BackendServer.ok(data);
        });

        server.on("mdiscuss/discussdata/getstudentingroupslide", req -> {
            server.user(req);
            JsonObject slide = slide(server, req.get("slideid"));
            String gid = str(slide, "groupid");
            int page = num(slide, "slideindex");
            String sid = req.get("studentid");
            Map<String, Object> data = map("titlecount", replies(server, gid, page, 0, null),
                    "chatcount", replies(server, gid, page, 0, sid));
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : chats(server, req.get("discussid"), gid, null)) {
                if (num(c, "slideindex") == page) {
                    rows.add(map("chatid", str(c, "id"), "username", name(server, str(c, "userid")),
                            "titlecount", replies(server, gid, null, num(c, "id"), null),
                            "chatcount", replies(server, gid, null, num(c, "id"), sid)));
                }
            }
            data.put("list", rows);
            return BackendServer.ok(data);
        });

        server.on("mdiscuss/discussdata/getstudentingroupslidedetail", req -> {
            server.user(req);
            JsonObject c = server.find("replychats", "id", req.get("chatid"));
            if (c == null) {
                return BackendServer.fail(400, "提问不存在");
            }
            String gid = str(c, "groupid");
            int page = num(c, "slideindex");
            Map<String, Object> data = map("slideindex", page, "titlecount", replies(server, gid, page, 0, null),
                    "chatcount", replies(server, gid, page, 0, req.get("studentid")), "slideImage", slideImage(page),
                    "list", talks(server, c, true));
            return BackendServer.ok(data);
        });

        // ---- rankings ----

        server.on("mdiscuss/discussdata/getcompleteranking", req -> {
            server.user(req);
            JsonObject r = reply(server, req.get("discussid"));
            List<Object> rows = new ArrayList<>();
            for (JsonObject g : groups(server, str(r, "discussid"))) {
                for (JsonObject m : objects(g.getAsJsonArray("members"))) {
                    rows.add(rankRow(server, r, g, m));
                }
            }
            rows.sort(Comparator.comparing((Object row) -> (String) ((Map<?, ?>) row).get("userid")).reversed());
            return BackendServer.ok(rows);
        });

        server.on("mdiscuss/discussdata/getgroupcompleteranking", req -> {
            server.user(req);
            JsonObject r = reply(server, req.get("discussid"));
            List<Object> rows = new ArrayList<>();
            for (JsonObject g : groups(server, str(r, "discussid"))) {
                List<Object> students = new ArrayList<>();
                for (JsonObject m : objects(g.getAsJsonArray("members"))) {
                    Map<String, Object> row = rankRow(server, r, g, m);
                    int seconds = (Integer) row.get("lasttime");
                    row.put("groupid", Integer.parseInt(str(g, "groupid")));
                    row.put("slidecount", pagesRead(server, str(r, "discussid"), str(m, "userid"), null));
                    row.put("readingminutes", minutes(seconds));
                    row.put("readinghour", Math.round(seconds / 360.0) / 10.0);
                    students.add(row);
                }
                rows.add(map("groupid", Integer.parseInt(str(g, "groupid")),
                        "groupname", str(g, "groupname"), "stulist", students));
            }
            return BackendServer.ok(rows);
        });

        // ---- the live defence ----

        server.on("mdiscuss/discuss/lateststatefordetail", req -> {
            server.user(req);
            JsonObject r = reply(server, req.get("discussid"));
            Map<String, Object> data = new LinkedHashMap<>();
            JsonObject live = live(r);
            if (live == null) {
                data.put("groupinfo", null);
            } else {
                JsonObject g = group(server, r, str(live, "groupid"));
                Map<String, Object> info = map("cardid", num(live, "cardid"),
                        "groupid", Integer.parseInt(str(g, "groupid")), "thsispagecount", num(g, "pages"));
                List<Object> members = new ArrayList<>();
                for (JsonObject m : objects(g.getAsJsonArray("members"))) {
                    members.add(Map.of("userid", Integer.parseInt(str(m, "userid"))));
                }
                info.put("evaluatemembers", members);
                data.put("groupinfo", info);
            }
            return BackendServer.ok(data);
        });

        server.on("mdiscuss/discussdetail/playingslide", req -> {
            String uid = str(server.user(req), "userid");
            JsonObject r = reply(server, req.get("discussid"));
            JsonObject live = live(r);
            if (live == null || num(live, "cardid") != req.integer("cardid", -1)) {
                return BackendServer.ok(null);
            }
            JsonObject g = group(server, r, str(live, "groupid"));
            Map<String, Object> data = map("cardid", num(live, "cardid"),
                    "groupid", Integer.parseInt(str(g, "groupid")), "groupname", str(g, "groupname"),
                    "slideid", slideid(g, num(live, "slideindex")), "slideindex", num(live, "slideindex"),
                    "thsispagecount", num(g, "pages"), "ismember", member(g, uid) == null ? 0 : 1);
            return BackendServer.ok(data);
        });

        // The messages on a slide after the given talk id (all when empty).
        server.on("mdiscuss/discussdetail/replychatlist", req -> {
            server.user(req);
            JsonObject slide = slide(server, req.get("slideid"));
            int after = req.integer("talkid", 0);
            List<Object> rows = new ArrayList<>();
            for (JsonObject t : objects(server.list("replytalks"))) {
                JsonObject c = server.find("replychats", "id", str(t, "chatid"));
                if (num(t, "id") > after && str(c, "groupid").equals(str(slide, "groupid"))
                        && num(c, "slideindex") == num(slide, "slideindex")) {
                    rows.add(map("talkid", num(t, "id"), "chatid", num(c, "id"),
                            "userid", Integer.parseInt(str(t, "userid")), "username", name(server, str(t, "userid")),
                            "avatar", avatar(server, str(t, "userid")), "chatcontent", str(t, "content"),
                            "createtime", str(t, "createtime"),
                            "aiteusername", str(t, "aiteuserid").isEmpty() ? "" : name(server, str(t, "aiteuserid"))));
                }
            }
            return BackendServer.ok(rows);
        });
    }

    // ---- state lookups ----

    static JsonObject reply(BackendServer server, String discussid) {
        JsonObject r = server.find("replies", "discussid", discussid);
        if (r == null) {
            throw new BackendServer.Refused(400, "答辩不存在");
        }
        return r;
    }

    static List<JsonObject> groups(BackendServer server, String discussid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : objects(server.list("replygroups"))) {
            if (str(g, "discussid").equals(discussid)) {
                list.add(g);
            }
        }
        list.sort(Comparator.comparingInt(g -> Integer.parseInt(str(g, "groupid"))));
        return list;
    }

    static JsonObject group(BackendServer server, JsonObject reply, String groupid) {
        for (JsonObject g : groups(server, str(reply, "discussid"))) {
            if (str(g, "groupid").equals(groupid)) {
                return g;
            }
        }
        throw new BackendServer.Refused(400, "小组不存在");
    }

    /** The group of the defence that the user is in, or null. */
    static JsonObject groupOf(BackendServer server, String discussid, String userid) {
        for (JsonObject g : groups(server, discussid)) {
            if (member(g, userid) != null) {
                return g;
            }
        }
        return null;
    }

    static JsonObject mine(BackendServer server, JsonObject reply, String userid) {
        JsonObject g = groupOf(server, str(reply, "discussid"), userid);
        if (g == null) {
            throw new BackendServer.Refused(400, "您不在本答辩的小组中");
        }
        return g;
    }

    static JsonObject member(JsonObject group, String userid) {
        if (group == null) {
            return null;
        }
        for (JsonObject m : objects(group.getAsJsonArray("members"))) {
            if (str(m, "userid").equals(userid)) {
                return m;
            }
        }
        return null;
    }

    static String leader(JsonObject group) {
        for (JsonObject m : objects(group.getAsJsonArray("members"))) {
            if (num(m, "isleader") == 2) {
                return str(m, "userid");
            }
        }
        return "";
    }

    /** The user's group, when the user leads it. */
    static JsonObject led(BackendServer server, JsonObject reply, String groupid, String userid) {
        JsonObject g = group(server, reply, groupid);
        if (!leader(g).equals(userid)) {
            throw new BackendServer.Refused(400, "只有组长可以进行组内评价");
        }
        return g;
    }

    static List<String> students(BackendServer server, String discussid) {
        List<String> list = new ArrayList<>();
        for (JsonObject g : groups(server, discussid)) {
            for (JsonObject m : objects(g.getAsJsonArray("members"))) {
                list.add(str(m, "userid"));
            }
        }
        return list;
    }

    /**
     * The theses a student reviews: the other groups with a thesis, from the group after the student's own onwards;
     * the first evalutelimit of them are must-reviews.
     */
    static List<JsonObject> assigned(BackendServer server, JsonObject reply, String userid) {
        List<JsonObject> all = groups(server, str(reply, "discussid"));
        JsonObject own = mine(server, reply, userid);
        int at = all.indexOf(own);
        List<JsonObject> list = new ArrayList<>();
        for (int i = 1; i < all.size(); i++) {
            JsonObject g = all.get((at + i) % all.size());
            if (!str(g, "thesis").isEmpty()) {
                list.add(g);
            }
        }
        return list;
    }

    static boolean must(BackendServer server, JsonObject reply, String userid, String groupid) {
        List<JsonObject> list = assigned(server, reply, userid);
        for (int i = 0; i < list.size() && i < num(reply, "evalutelimit"); i++) {
            if (str(list.get(i), "groupid").equals(groupid)) {
                return true;
            }
        }
        return false;
    }

    /** A group whose thesis the user may score now (peer review stage, assigned to the user). */
    static JsonObject reviewable(BackendServer server, JsonObject reply, String userid, String groupid) {
        if (num(reply, "status") != 2) {
            throw new BackendServer.Refused(400, "学生互评已结束");
        }
        for (JsonObject g : assigned(server, reply, userid)) {
            if (str(g, "groupid").equals(groupid)) {
                return g;
            }
        }
        throw new BackendServer.Refused(400, "您不能评价该答辩文件");
    }

    static JsonObject live(JsonObject reply) {
        return num(reply, "status") == 7 && reply.has("live") ? reply.getAsJsonObject("live") : null;
    }

    /** The slide of that id: {groupid, slideindex}. */
    static JsonObject slide(BackendServer server, String slideid) {
        try {
            int id = Integer.parseInt(slideid.trim());
            JsonObject g = server.find("replygroups", "groupid", "" + id / 10);
            if (g != null && id % 10 >= 1 && id % 10 <= num(g, "pages")) {
                JsonObject slide = new JsonObject();
                slide.addProperty("groupid", str(g, "groupid"));
                slide.addProperty("slideindex", id % 10);
                return slide;
            }
        } catch (NumberFormatException e) {
            // not a slide id
        }
        throw new BackendServer.Refused(400, "幻灯片不存在");
    }

    static int slideid(JsonObject group, int page) {
        return Integer.parseInt(str(group, "groupid")) * 10 + page;
    }

    static String slideImage(int page) {
        return "files/reply_slide" + page + ".png";
    }

    /** A thesis or report file of a group of a defence the user is in, for download. */
    static Object attachment(BackendServer server, BackendServer.Req req, String kind, String suffix, String fileid) {
        String uid = str(server.user(req), "userid");
        for (JsonObject g : objects(server.list("replygroups"))) {
            if ((str(g, "groupid") + suffix).equals(fileid) && !str(g, kind).isEmpty()
                    && groupOf(server, str(g, "discussid"), uid) != null) {
                return server.seedFile(str(g, kind));
            }
        }
        return BackendServer.fail(400, "文件不存在");
    }


    static Map<String, Object> files(JsonObject g) {
        Map<String, Object> data = new LinkedHashMap<>();
        boolean thesis = !str(g, "thesis").isEmpty();
        boolean report = !str(g, "report").isEmpty();
        data.put("thsisfilename", str(g, "thsisfilename"));
        data.put("thsisfileid", thesis ? str(g, "groupid") + "1" : "");
        data.put("reportfilename", str(g, "reportfilename"));
        data.put("reportfileid", report ? str(g, "groupid") + "2" : "");
        return data;
    }

    // ---- evaluations and scores ----

    static List<JsonObject> evaluations(BackendServer server, String groupid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : objects(server.list("replyevaluations"))) {
            if (str(e, "groupid").equals(groupid)) {
                list.add(e);
            }
        }
        return list;
    }

    static JsonObject evaluation(BackendServer server, String discussid, String userid, String groupid) {
        for (JsonObject e : evaluations(server, groupid)) {
            if (str(e, "discussid").equals(discussid) && str(e, "userid").equals(userid)) {
                return e;
            }
        }
        return null;
    }

    static Integer chapterScore(JsonObject evaluation, String chapterid) {
        for (JsonObject c : objects(evaluation.getAsJsonArray("chapters"))) {
            if (str(c, "chapterid").equals(chapterid)) {
                return num(c, "evalutescore");
            }
        }
        return null;
    }

    /** A file's score: the average of its chapter scores, rounded half up. */
    static int score(JsonObject evaluation) {
        List<Integer> scores = new ArrayList<>();
        for (JsonObject c : objects(evaluation.getAsJsonArray("chapters"))) {
            scores.add(num(c, "evalutescore"));
        }
        return average(scores);
    }

    static JsonObject level(JsonObject reply, int score) {
        for (JsonObject level : objects(reply.getAsJsonArray("levels"))) {
            if (num(level, "scorelower") <= score && score <= num(level, "scoreupper")) {
                return level;
            }
        }
        return null;
    }

    /** How many of the user's must-reviews (other than the skipped group) have that level. */
    static int levelCount(BackendServer server, JsonObject reply, String userid, String levelid, String skipGroup) {
        int count = 0;
        for (JsonObject g : assigned(server, reply, userid)) {
            JsonObject e = evaluation(server, str(reply, "discussid"), userid, str(g, "groupid"));
            if (e != null && !str(g, "groupid").equals(skipGroup) && must(server, reply, userid, str(g, "groupid"))) {
                JsonObject level = level(reply, score(e));
                count += level != null && str(level, "levelid").equals(levelid) ? 1 : 0;
            }
        }
        return count;
    }

    static Map<String, Object> thesisRow(BackendServer server, JsonObject reply, String userid, JsonObject g, boolean chapters) {
        JsonObject e = evaluation(server, str(reply, "discussid"), userid, str(g, "groupid"));
        Map<String, Object> row = files(g);
        row.put("cover", slideImage(1));
        row.put("groupid", str(g, "groupid"));
        row.put("groupname", str(g, "groupname"));
        row.put("ismust", must(server, reply, userid, str(g, "groupid")) ? 1 : 0);
        row.put("isevalute", e == null ? 0 : 1);
        row.put("evalutescore", e == null ? 0 : score(e));
        row.put("evalutelevel", e == null ? "" : str(level(reply, score(e)), "levelname"));
        if (chapters) {
            List<Object> list = new ArrayList<>();
            for (JsonObject ch : objects(g.getAsJsonArray("chapters"))) {
                Integer s = e == null ? null : chapterScore(e, str(ch, "chapterid"));
                list.add(map("chaptername", str(ch, "chaptername"), "evalutescore", s == null ? 0 : s));
            }
            row.put("chapters", list);
        }
        return row;
    }

    /** The peer-review score of a group's thesis: the average of the scores it was given. */
    static int thesisScore(BackendServer server, JsonObject g) {
        List<Integer> scores = new ArrayList<>();
        for (JsonObject e : evaluations(server, str(g, "groupid"))) {
            scores.add(score(e));
        }
        return average(scores);
    }

    static int reportScore(JsonObject g) {
        return g.get("reportscore").isJsonNull() ? 0 : g.get("reportscore").getAsInt();
    }

    /** The group's total: the report score and the peer-review score by the defence's weights. */
    static int groupTotal(BackendServer server, JsonObject reply, JsonObject g) {
        double total = reply.get("reportrate").getAsDouble() * reportScore(g)
                + reply.get("thsisrate").getAsDouble() * thesisScore(server, g);
        return (int) Math.round(total);
    }

    static int average(List<Integer> scores) {
        if (scores.isEmpty()) {
            return 0;
        }
        int sum = 0;
        for (int s : scores) {
            sum += s;
        }
        return new BigDecimal(sum).divide(new BigDecimal(scores.size()), 0, RoundingMode.HALF_UP).intValue();
    }

    // ---- questions ----

    /** The threads of a defence, optionally only those on a group's thesis and/or asked by a user, newest first. */
    static List<JsonObject> chats(BackendServer server, String discussid, String groupid, String asker) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : objects(server.list("replychats"))) {
            if (str(c, "discussid").equals(discussid) && (groupid == null || str(c, "groupid").equals(groupid))
                    && (asker == null || str(c, "userid").equals(asker))) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparingInt((JsonObject c) -> num(last(server, c), "id")).reversed());
        return list;
    }

    static JsonObject last(BackendServer server, JsonObject chat) {
        JsonObject last = new JsonObject();
        for (JsonObject t : objects(server.list("replytalks"))) {
            if (str(t, "chatid").equals(str(chat, "id"))) {
                last = t;
            }
        }
        return last;
    }

    static Map<String, Object> chatRow(BackendServer server, JsonObject reply, JsonObject c) {
        JsonObject last = last(server, c);
        JsonObject g = group(server, reply, str(c, "groupid"));
        Map<String, Object> row = map("groupid", str(c, "groupid"),
                "ismust", must(server, reply, str(c, "userid"), str(c, "groupid")) ? 1 : 0, "chatid", str(c, "id"),
                "slideid", "" + slideid(g, num(c, "slideindex")), "answerdate", str(last, "createtime"),
                "status", num(c, "status"), "lastchatcontent", str(last, "content"),
                "lastchatusertype", num(last, "usertype"), "lastchatusername", name(server, str(last, "userid")),
                "slideurl", slideImage(num(c, "slideindex")));
        return row;
    }

    /** A thread on the thesis of a group the user is in. */
    static JsonObject receivedChat(BackendServer server, String chatid, String userid) {
        JsonObject c = server.find("replychats", "id", chatid);
        if (c == null) {
            throw new BackendServer.Refused(400, "提问不存在");
        }
        if (member(server.find("replygroups", "groupid", str(c, "groupid")), userid) == null) {
            throw new BackendServer.Refused(400, "只有答辩小组成员可以处理该问题");
        }
        return c;
    }

    static void talk(BackendServer server, JsonObject chat, String userid, int usertype, BackendServer.Req req) {
        JsonObject t = new JsonObject();
        t.addProperty("id", server.nextId("replytalks"));
        t.addProperty("chatid", num(chat, "id"));
        t.addProperty("userid", userid);
        t.addProperty("usertype", usertype);
        t.addProperty("content", req.get("content").trim());
        t.addProperty("createtime", LocalDateTime.now().format(TIME));
        t.addProperty("aiteuserid", req.get("aiteuserid"));
        server.list("replytalks").add(t);
    }

    static List<Object> talks(BackendServer server, JsonObject chat, boolean people) {
        List<Object> rows = new ArrayList<>();
        for (JsonObject t : objects(server.list("replytalks"))) {
            if (str(t, "chatid").equals(str(chat, "id"))) {
                Map<String, Object> row = map("createtime", str(t, "createtime"), "usertype", num(t, "usertype"));
                if (people) {
                    row.put("username", name(server, str(t, "userid")));
                    row.put("avatar", avatar(server, str(t, "userid")));
                }
                row.put("chatcontent", str(t, "content"));
                row.put("userid", str(t, "userid"));
                rows.add(row);
            }
        }
        return rows;
    }

    /** Threads a student started in a defence (optionally on one group's thesis). */
    static int questions(BackendServer server, String discussid, String userid, String groupid) {
        return chats(server, discussid, groupid, userid).size();
    }

    /** Answers (usertype 2) on a group's thesis: optionally on one page or in one thread, by one member. */
    static int replies(BackendServer server, String groupid, Integer page, int chatid, String userid) {
        int count = 0;
        for (JsonObject t : objects(server.list("replytalks"))) {
            JsonObject c = server.find("replychats", "id", str(t, "chatid"));
            if (num(t, "usertype") == 2 && str(c, "groupid").equals(groupid)
                    && (page == null || num(c, "slideindex") == page) && (chatid == 0 || num(c, "id") == chatid)
                    && (userid == null || str(t, "userid").equals(userid))) {
                count++;
            }
        }
        return count;
    }

    // ---- reading and members' figures ----

    static int seconds(BackendServer server, String discussid, String userid, String groupid) {
        int sum = 0;
        for (JsonObject b : objects(server.list("replybrowses"))) {
            if (str(b, "discussid").equals(discussid) && str(b, "userid").equals(userid)
                    && (groupid == null || str(b, "groupid").equals(groupid))) {
                sum += num(b, "seconds");
            }
        }
        return sum;
    }

    static int pageSeconds(BackendServer server, String userid, String groupid, int page) {
        int sum = 0;
        for (JsonObject b : objects(server.list("replybrowses"))) {
            if (str(b, "userid").equals(userid) && str(b, "groupid").equals(groupid) && num(b, "slideindex") == page) {
                sum += num(b, "seconds");
            }
        }
        return sum;
    }

    static int pagesRead(BackendServer server, String discussid, String userid, String groupid) {
        Set<String> pages = new LinkedHashSet<>();
        for (JsonObject b : objects(server.list("replybrowses"))) {
            if (str(b, "discussid").equals(discussid) && str(b, "userid").equals(userid)
                    && (groupid == null || str(b, "groupid").equals(groupid)) && num(b, "seconds") > 0) {
                pages.add(str(b, "groupid") + "/" + num(b, "slideindex"));
            }
        }
        return pages.size();
    }

    static double minutes(int seconds) {
        return Math.round(seconds / 6.0) / 10.0;
    }

    static int percent(int part, int whole) {
        return whole == 0 ? 0 : Math.round(part * 100f / whole);
    }

    /** The share (%) of the pages of a student's must-review theses that the student read. */
    static int completion(BackendServer server, JsonObject reply, String userid) {
        int read = 0;
        int pages = 0;
        for (JsonObject g : assigned(server, reply, userid)) {
            if (must(server, reply, userid, str(g, "groupid"))) {
                read += pagesRead(server, str(reply, "discussid"), userid, str(g, "groupid"));
                pages += num(g, "pages");
            }
        }
        return percent(read, pages);
    }

    /** The share (%) of the answers of a student's group that the student gave. */
    static int activity(BackendServer server, String discussid, String userid) {
        String gid = str(groupOf(server, discussid, userid), "groupid");
        return percent(replies(server, gid, null, 0, userid), replies(server, gid, null, 0, null));
    }

    /** One figure of a member with its rank in the class and in the group (ties share a rank). */
    static Map<String, Object> figure(BackendServer server, JsonObject reply, JsonObject g, String userid,
                                      ToIntFunction<String> value, int evaluated, String comment) {
        int mine = value.applyAsInt(userid);
        int classrank = 1;
        int grouprank = 1;
        for (String s : students(server, str(reply, "discussid"))) {
            if (value.applyAsInt(s) > mine) {
                classrank++;
                grouprank += member(g, s) != null ? 1 : 0;
            }
        }
        Map<String, Object> f = map("evaluated", evaluated, "value", "" + mine, "classrank", classrank,
                "grouprank", grouprank, "comment", comment);
        return f;
    }

    static Map<String, Object> rankRow(BackendServer server, JsonObject reply, JsonObject g, JsonObject m) {
        String did = str(reply, "discussid");
        String uid = str(m, "userid");
        int seconds = seconds(server, did, uid, null);
        Map<String, Object> row = map("userid", uid, "username", name(server, uid), "groupname", str(g, "groupname"),
                "avatar", avatar(server, uid),
                "time", seconds < 3600 ? "" + minutes(seconds) : "" + Math.round(seconds / 360.0) / 10.0,
                "unit", seconds < 3600 ? "分钟" : "小时", "lasttime", seconds,
                "readingcompletion", completion(server, reply, uid), "chatcount", questions(server, did, uid, null),
                "chatactivity", activity(server, did, uid), "teacherscore", num(m, "teacherscore"),
                "ifteacherevalute", num(m, "ifteacherevalute"));
        return row;
    }

    // ---- JSON helpers ----

    /** A JSON object of the pairs (name, value, ...), in order. */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    static String name(BackendServer server, String userid) {
        JsonObject u = server.find("users", "userid", userid);
        return u == null ? "" : str(u, "username");
    }

    static String avatar(BackendServer server, String userid) {
        JsonObject u = server.find("users", "userid", userid);
        return u == null ? "" : str(u, "avatarurl");
    }


    static boolean has(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }


    static int num(JsonObject o, String field) {
        try {
            return o == null || !o.has(field) || o.get(field).isJsonNull() ? 0 : o.get(field).getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
